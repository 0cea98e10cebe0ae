/*
 * Response model whose data is a list of entries, each holding one int count.
 */
package com.velviro.ybsjysjz.entity;

import java.util.List;

public class LiveLikeBean extends BaseBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int zannum;

        public int getZannum() {
            return zannum;
        }
    }
}
