/*
 * Response model whose data holds a list of entries, each with guid, title and type strings plus a
 * list of image strings; getters hand back the stored fields themselves, and nothing is parsed or
 * checked.
 */
package com.velviro.ybsjysjz.entity;

import java.util.List;

public class GetHoteventListBean extends BaseBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String guid;
        public String title;
        public String type;
        public List<String> imgList;

        public String getGuid() {
            return guid;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public List<String> getImgList() {
            return imgList;
        }
    }
}
