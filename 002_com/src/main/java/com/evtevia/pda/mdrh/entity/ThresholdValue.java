/*
 * Holds RT_D and RT_F strings and a list of DataBean entries carrying the same eight threshold and
 * upload settings as ThreSholdDataEntity.DataBean. Here every value is kept only as a string
 * behind a plain getter and setter, with no parsing, no empty-value defaults and no "--"
 * placeholder. Callers that need numbers or flags must convert the text themselves and handle null
 * and empty strings.
 */
package com.evtevia.pda.mdrh.entity;

import java.util.List;

public class ThresholdValue {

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
     * Static nested class, so entries can be created without a ThresholdValue instance.
     */
    public static class DataBean {

        private String ALL_TRAFFIC;
        private String CPU_THRESHOLD;
        private String LOG_ON_THRESHOLD;
        private String RUN_SAVE_THRESHOLD;
        private String TRAFFIC_THRESHOLD;
        private String IS_UPLOAD;
        private String UP_TFC_IDF;
        private String UP_CPU_IDF;

        public String getALL_TRAFFIC() {
            // Returns the raw field, so it may be null or empty, unlike the ThreSholdDataEntity
            // getter, which substitutes "--".
            return ALL_TRAFFIC;
        }

        public void setALL_TRAFFIC(String ALL_TRAFFIC) {
            this.ALL_TRAFFIC = ALL_TRAFFIC;
        }

        public String getCPU_THRESHOLD() {
            return CPU_THRESHOLD;
        }

        public void setCPU_THRESHOLD(String CPU_THRESHOLD) {
            this.CPU_THRESHOLD = CPU_THRESHOLD;
        }

        public String getLOG_ON_THRESHOLD() {
            return LOG_ON_THRESHOLD;
        }

        public void setLOG_ON_THRESHOLD(String LOG_ON_THRESHOLD) {
            this.LOG_ON_THRESHOLD = LOG_ON_THRESHOLD;
        }

        public String getRUN_SAVE_THRESHOLD() {
            return RUN_SAVE_THRESHOLD;
        }

        public void setRUN_SAVE_THRESHOLD(String RUN_SAVE_THRESHOLD) {
            this.RUN_SAVE_THRESHOLD = RUN_SAVE_THRESHOLD;
        }

        public String getTRAFFIC_THRESHOLD() {
            return TRAFFIC_THRESHOLD;
        }

        public void setTRAFFIC_THRESHOLD(String TRAFFIC_THRESHOLD) {
            this.TRAFFIC_THRESHOLD = TRAFFIC_THRESHOLD;
        }

        public String getIS_UPLOAD() {
            // Returned as raw text; turning it into a flag is left to the caller.
            return IS_UPLOAD;
        }

        public void setIS_UPLOAD(String IS_UPLOAD) {
            this.IS_UPLOAD = IS_UPLOAD;
        }

        public String getUP_TFC_IDF() {
            return UP_TFC_IDF;
        }

        public void setUP_TFC_IDF(String UP_TFC_IDF) {
            this.UP_TFC_IDF = UP_TFC_IDF;
        }

        public String getUP_CPU_IDF() {
            return UP_CPU_IDF;
        }

        public void setUP_CPU_IDF(String UP_CPU_IDF) {
            this.UP_CPU_IDF = UP_CPU_IDF;
        }
    }
}
