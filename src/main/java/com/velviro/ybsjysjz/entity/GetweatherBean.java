/*
 * Response model whose data is a list of entries with three string values; field names keep their
 * underscores, since name-based JSON mapping needs them identical to the keys.
 */
package com.velviro.ybsjysjz.entity;

import java.util.List;

public class GetweatherBean extends BaseBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String cond_txt_d;
        public String tmp_max;
        public String tmp_min;

        public String getCond_txt_d() {
            return cond_txt_d;
        }

        public String getTmp_max() {
            return tmp_max;
        }

        public String getTmp_min() {
            return tmp_min;
        }
    }
}
