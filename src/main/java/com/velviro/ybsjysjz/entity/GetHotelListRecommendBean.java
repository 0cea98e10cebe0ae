/*
 * Reply carrying BaseBean's status and message plus a list of hotel entries. Every entry field is
 * a String with a getter, and nothing here sets or checks those fields.
 */
package com.velviro.ybsjysjz.entity;

import java.util.List;

public class GetHotelListRecommendBean extends BaseBean {

    /**
     * Null unless filled in, since no initializer sets it.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String guid;
        public String hname;
        public String hlevel;
        public String hlogo;
        public String haddress;

        public String getGuid() {
            return guid;
        }

        public String getHname() {
            return hname;
        }

        public String getHlevel() {
            return hlevel;
        }

        public String getHlogo() {
            return hlogo;
        }

        public String getHaddress() {
            return haddress;
        }
    }
}
