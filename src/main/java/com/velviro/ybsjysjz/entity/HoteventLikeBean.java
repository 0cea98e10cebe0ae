/*
 * Response model with a single data object holding one count, typed as int here.
 */
package com.velviro.ybsjysjz.entity;

public class HoteventLikeBean extends BaseBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, unlike the string counters in the other beans.
         */
        public int zannum;

        public int getZannum() {
            return zannum;
        }
    }
}
