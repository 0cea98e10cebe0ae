/*
 * Response model whose data is a list of entries with guid, mtitle and sname strings and an image
 * list; the getters return the stored list and values without copying.
 */
package com.velviro.ybsjysjz.entity;

import java.util.List;

public class GetMethodListBean extends BaseBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String guid;
        public String mtitle;
        public String sname;
        public List<String> imgList;

        public String getGuid() {
            return guid;
        }

        public String getMtitle() {
            return mtitle;
        }

        public String getSname() {
            return sname;
        }

        public List<String> getImgList() {
            return imgList;
        }
    }
}
