/*
 * Reply holding BaseBean's status and message plus a list of food entries. Each entry is a plain
 * record with public fields and getters, and nothing here checks its values.
 */
package com.velviro.ybsjysjz.entity;

import java.util.List;

public class GetFoodListRecommendBean extends BaseBean {

    /**
     * May be null, since nothing here initializes it.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int fid;
        public String name;
        public String fileurl;
        public String cityname;
        public String introduction;

        public int getFid() {
            return fid;
        }

        public String getName() {
            return name;
        }

        public String getFileurl() {
            return fileurl;
        }

        public String getCityname() {
            return cityname;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
