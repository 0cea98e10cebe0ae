/*
 * Response model for release information: one data object whose five values all stay strings.
 */
package com.velviro.ybsjysjz.entity;

public class VersionBean extends BaseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A string, so comparing it with the int from AppUtils.getVersionCode requires parsing it
         * first.
         */
        public String versioncode;
        public String versionname;
        public String appurl;
        /**
         * Kept as text; callers decide which values mean an update is required.
         */
        public String isupdate;
        public String content;

        public String getVersioncode() {
            return versioncode;
        }

        public String getVersionname() {
            return versionname;
        }

        public String getAppurl() {
            return appurl;
        }

        public String getIsupdate() {
            return isupdate;
        }

        public String getContent() {
            return content;
        }
    }
}
