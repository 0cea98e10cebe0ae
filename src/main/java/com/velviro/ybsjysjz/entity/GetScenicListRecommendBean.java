/*
 * Response model whose data is a list of entries with five string values each, guid among them; if
 * mapped through JsonUtils' Gson, field names must match the JSON keys exactly, so renaming one
 * silently leaves it null.
 */
package com.velviro.ybsjysjz.entity;

import java.util.List;

public class GetScenicListRecommendBean extends BaseBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String guid;
        public String sname;
        public String slevel;
        public String slogo;
        public String saddress;

        public String getGuid() {
            return guid;
        }

        public String getSname() {
            return sname;
        }

        public String getSlevel() {
            return slevel;
        }

        public String getSlogo() {
            return slogo;
        }

        public String getSaddress() {
            return saddress;
        }
    }
}
