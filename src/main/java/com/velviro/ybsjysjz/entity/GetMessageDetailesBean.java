/*
 * Response model for one detail record: data is a single object, not a list, holding an image list
 * and a dozen text values, all kept as strings exactly as received.
 */
package com.velviro.ybsjysjz.entity;

import java.util.List;

public class GetMessageDetailesBean extends BaseBean {

    /**
     * Stays null when the response carries no data object, so callers must check it before reading
     * any detail.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<String> imgList;
        public String title;
        public String subtitle;
        public String type;
        /**
         * A count kept as text, so any arithmetic needs parsing first.
         */
        public String upnum;
        public String address;
        public String jointime;
        public String holdcompany;
        public String survey;
        public String h5url;
        public String content;
        /**
         * lat and lng stay strings; a caller must parse them to doubles before passing them to
         * anything numeric, such as NavigationUtils.navigate, and an empty or non-numeric value
         * fails there.
         */
        public String lat;
        public String lng;

        public List<String> getImgList() {
            return imgList;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getType() {
            return type;
        }

        public String getUpnum() {
            return upnum;
        }

        public String getAddress() {
            return address;
        }

        public String getJointime() {
            return jointime;
        }

        public String getHoldcompany() {
            return holdcompany;
        }

        public String getSurvey() {
            return survey;
        }

        public String getH5url() {
            return h5url;
        }

        public String getContent() {
            return content;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
