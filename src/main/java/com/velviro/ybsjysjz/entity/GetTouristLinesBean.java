/*
 * Response model whose data is a list of entries with guid, mc, lname, llogo and playday strings;
 * none is parsed, so even playday reaches callers as text.
 */
package com.velviro.ybsjysjz.entity;

import java.util.List;

public class GetTouristLinesBean extends BaseBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String guid;
        public String mc;
        public String lname;
        public String llogo;
        public String playday;

        public String getGuid() {
            return guid;
        }

        public String getMc() {
            return mc;
        }

        public String getLname() {
            return lname;
        }

        public String getLlogo() {
            return llogo;
        }

        public String getPlayday() {
            return playday;
        }
    }
}
