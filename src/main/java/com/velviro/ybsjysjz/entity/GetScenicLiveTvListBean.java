/*
 * Response model whose data is a list of entries holding id, scenicname and fileurl strings,
 * returned as stored without checks or copies.
 */
package com.velviro.ybsjysjz.entity;

import java.util.List;

public class GetScenicLiveTvListBean extends BaseBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String scenicname;
        public String fileurl;

        public String getId() {
            return id;
        }

        public String getScenicname() {
            return scenicname;
        }

        public String getFileurl() {
            return fileurl;
        }
    }
}
