/*
 * Response model whose data is a list of entries, each pairing a fileurl string with a name
 * string.
 */
package com.velviro.ybsjysjz.entity;

import java.util.List;

public class HomeTopImageBean extends BaseBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String fileurl;
        public String name;

        public String getFileurl() {
            return fileurl;
        }

        public String getName() {
            return name;
        }
    }
}
