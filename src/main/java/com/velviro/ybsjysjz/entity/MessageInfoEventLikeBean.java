/*
 * Response model with one data object carrying a single count kept as a string.
 */
package com.velviro.ybsjysjz.entity;

public class MessageInfoEventLikeBean extends BaseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String zannum;

        public String getZannum() {
            return zannum;
        }
    }
}
