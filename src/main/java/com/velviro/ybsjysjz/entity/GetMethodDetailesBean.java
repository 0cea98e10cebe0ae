/*
 * Response model for one detail record: data is a single object with an image list and four string
 * values, including a count kept as text and an h5url string.
 */
package com.velviro.ybsjysjz.entity;

import java.util.List;

public class GetMethodDetailesBean extends BaseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<String> imgList;
        public String sname;
        public String mtitle;
        /**
         * Held as a string, so incrementing it locally means parsing and reformatting.
         */
        public String fabulousnum;
        public String h5url;

        public List<String> getImgList() {
            return imgList;
        }

        public String getSname() {
            return sname;
        }

        public String getMtitle() {
            return mtitle;
        }

        public String getFabulousnum() {
            return fabulousnum;
        }

        public String getH5url() {
            return h5url;
        }
    }
}
