/*
 * Holds the RT_F text and a list of DESKLISTBean entries, each a flat set of strings plus an int
 * sort value, with no logic beyond getters and setters. The list is stored and returned by
 * reference, and every field is null, or 0 for dSort, until set.
 */
package com.evtevia.pda.mdrh.entity;

import java.util.List;

public class getDeskListBean {
    private String RT_F;
    private List<DESKLISTBean> DESK_LIST;

    public String getRT_F() {
        return RT_F;
    }

    public void setRT_F(String RT_F) {
        this.RT_F = RT_F;
    }

    /**
     * Returns the stored list itself; it is null until setDESK_LIST has been called.
     */
    public List<DESKLISTBean> getDESK_LIST() {
        return DESK_LIST;
    }

    public void setDESK_LIST(List<DESKLISTBean> DESK_LIST) {
        this.DESK_LIST = DESK_LIST;
    }

    public static class DESKLISTBean {
        private String dAuthFlag;
        private String dAuthName;
        private String dIsShow;
        private String dName;
        /**
         * The int defaults to 0 when never set, so unset entries sort together with real 0 values
         * if a caller orders by it.
         */
        private int dSort;
        private String dUplinkUrl;
        private String dId;

        /**
         * The accessors for dAuthFlag are spelled getdAuthFlag/setdAuthFlag with a lowercase d,
         * while every other accessor here uses a capital D, so callers must use this exact
         * spelling.
         */
        public String getdAuthFlag() {
            return dAuthFlag;
        }

        public void setdAuthFlag(String dAuthFlag) {
            this.dAuthFlag = dAuthFlag;
        }

        public String getDAuthName() {
            return dAuthName;
        }

        public void setDAuthName(String dAuthName) {
            this.dAuthName = dAuthName;
        }

        public String getDIsShow() {
            return dIsShow;
        }

        public void setDIsShow(String dIsShow) {
            this.dIsShow = dIsShow;
        }

        public String getDName() {
            return dName;
        }

        public void setDName(String dName) {
            this.dName = dName;
        }

        public int getDSort() {
            return dSort;
        }

        public void setDSort(int dSort) {
            this.dSort = dSort;
        }

        public String getDUplinkUrl() {
            return dUplinkUrl;
        }

        public void setDUplinkUrl(String dUplinkUrl) {
            this.dUplinkUrl = dUplinkUrl;
        }

        public String getDId() {
            return dId;
        }

        public void setDId(String dId) {
            this.dId = dId;
        }
    }
}
