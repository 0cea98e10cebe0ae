/*
 * Response model whose data is a list of entries with id, name, two path strings and two counters;
 * both counters are strings, and zannum alone can be changed after parsing.
 */
package com.velviro.ybsjysjz.entity;

import java.util.List;

public class GetScenicLiveTvBean extends BaseBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String name;
        public String fileurl;
        public String vpath;
        public String readnum;
        public String zannum;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFileurl() {
            return fileurl;
        }

        public String getVpath() {
            return vpath;
        }

        public String getReadnum() {
            return readnum;
        }

        public String getZannum() {
            return zannum;
        }

        /**
         * The only setter here, letting a caller overwrite the count in place, for example with a
         * value returned by a like request.
         */
        public void setZannum(String zannum) {
            this.zannum = zannum;
        }
    }
}
