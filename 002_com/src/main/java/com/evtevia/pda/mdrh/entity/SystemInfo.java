/*
 * Pairs the RT_D and RT_F strings with a list of DataBean entries, each holding two strings named
 * MC and BM. All accessors are plain reads and writes.
 */
package com.evtevia.pda.mdrh.entity;

import java.util.List;

public class SystemInfo {

    private String RT_D;
    private String RT_F;
    /**
     * Null until setData is called; the setter keeps the caller's list reference.
     */
    private List<DataBean> data;

    public String getRT_D() {
        return RT_D;
    }

    public void setRT_D(String RT_D) {
        this.RT_D = RT_D;
    }

    public String getRT_F() {
        return RT_F;
    }

    public void setRT_F(String RT_F) {
        this.RT_F = RT_F;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be built independently of a SystemInfo.
     */
    public static class DataBean {

        private String MC;
        private String BM;

        public String getMC() {
            return MC;
        }

        public void setMC(String MC) {
            this.MC = MC;
        }

        public String getBM() {
            return BM;
        }

        public void setBM(String BM) {
            this.BM = BM;
        }
    }
}
