/*
 * Holds RT_D and RT_F strings and a list of DataBean threshold entries. Each DataBean keeps its
 * eight values as strings and adds typed accessors that turn them into int, float, double or
 * boolean. Every typed accessor first uses TextUtils.isEmpty, so a null or zero-length field gives
 * 0 or false instead of a parse error. Non-empty text is handed straight to the Java parse
 * methods, so malformed text still throws NumberFormatException.
 */
package com.evtevia.pda.mdrh.entity;

import android.text.TextUtils;

import java.util.List;

public class ThreSholdDataEntity {

    private String RT_D;
    private String RT_F;
    /**
     * Null until setData is called; the setter keeps the given list reference.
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

    public static class DataBean {

        private String RUN_SAVE_THRESHOLD;
        private String UP_CPU_IDF;
        private String TRAFFIC_THRESHOLD;
        private String UP_TFC_IDF;
        private String IS_UPLOAD;
        private String CPU_THRESHOLD;
        private String LOG_ON_THRESHOLD;
        private String ALL_TRAFFIC;

        public String getUP_CPU_IDF() {
            return UP_CPU_IDF;
        }

        public void setUP_CPU_IDF(String UP_CPU_IDF) {
            this.UP_CPU_IDF = UP_CPU_IDF;
        }

        /**
         * Empty or null gives 0; "15" gives 15; "1.5" or " 15" throws NumberFormatException
         * because Integer.parseInt accepts neither a fraction nor surrounding spaces.
         */
        public int getUP_CPU_IDFInt() {
            return TextUtils.isEmpty(UP_CPU_IDF) ? 0 : Integer.parseInt(UP_CPU_IDF);
        }

        public String getUP_TFC_IDF() {
            return UP_TFC_IDF;
        }

        public void setUP_TFC_IDF(String UP_TFC_IDF) {
            this.UP_TFC_IDF = UP_TFC_IDF;
        }

        /**
         * Same rule as getUP_CPU_IDFInt: empty gives 0, any other text must be a plain integer.
         */
        public int getUP_TFC_IDFInt() {
            return TextUtils.isEmpty(UP_TFC_IDF) ? 0 : Integer.parseInt(UP_TFC_IDF);
        }

        public String getIS_UPLOAD() {
            return IS_UPLOAD;
        }

        /**
         * True only when the text equals "1" exactly; "0", "true", "01" and empty all give false,
         * and no input throws.
         */
        public boolean getIS_UPLOADBoolean() {
            return TextUtils.isEmpty(IS_UPLOAD) ? false : IS_UPLOAD.equals("1");
        }

        public void setIS_UPLOAD(String IS_UPLOAD) {
            this.IS_UPLOAD = IS_UPLOAD;
        }

        public String getCPU_THRESHOLD() {
            return CPU_THRESHOLD;
        }

        /**
         * Empty gives 0f; "80.5" gives 80.5f; text such as "80%" throws NumberFormatException.
         */
        public float getCPU_THRESHOLDFloat() {
            return TextUtils.isEmpty(CPU_THRESHOLD) ? 0 : Float.parseFloat(CPU_THRESHOLD);
        }

        public void setCPU_THRESHOLD(String CPU_THRESHOLD) {
            this.CPU_THRESHOLD = CPU_THRESHOLD;
        }

        public String getRUN_SAVE_THRESHOLD() {
            return RUN_SAVE_THRESHOLD;
        }

        /**
         * Same empty-to-zero rule as getCPU_THRESHOLDFloat, returning a float.
         */
        public float getRUN_SAVE_THRESHOLDFloat() {
            return TextUtils.isEmpty(RUN_SAVE_THRESHOLD) ? 0 : Float.parseFloat(RUN_SAVE_THRESHOLD);
        }

        public void setRUN_SAVE_THRESHOLD(String RUN_SAVE_THRESHOLD) {
            this.RUN_SAVE_THRESHOLD = RUN_SAVE_THRESHOLD;
        }

        public String getTRAFFIC_THRESHOLD() {
            return TRAFFIC_THRESHOLD;
        }

        /**
         * Despite the Long in its name this returns a double via Double.parseDouble, so "1024"
         * gives 1024.0 and "1.5" gives 1.5.
         */
        public double getTRAFFIC_THRESHOLDLong() {
            return TextUtils.isEmpty(TRAFFIC_THRESHOLD) ? 0 : Double.parseDouble(TRAFFIC_THRESHOLD);
        }

        public void setTRAFFIC_THRESHOLD(String TRAFFIC_THRESHOLD) {
            this.TRAFFIC_THRESHOLD = TRAFFIC_THRESHOLD;
        }

        public String getLOG_ON_THRESHOLD() {
            return LOG_ON_THRESHOLD;
        }

        /**
         * Empty gives 0; other text must parse as an int or this throws NumberFormatException.
         */
        public int getLOG_ON_THRESHOLDInt() {
            return TextUtils.isEmpty(LOG_ON_THRESHOLD) ? 0 : Integer.parseInt(LOG_ON_THRESHOLD);
        }

        public void setLOG_ON_THRESHOLD(String LOG_ON_THRESHOLD) {
            this.LOG_ON_THRESHOLD = LOG_ON_THRESHOLD;
        }

        public String getALL_TRAFFIC() {
            // Unlike the other string getters, this one never returns null or empty: an unset or
            // empty value comes back as the display placeholder "--".
            return TextUtils.isEmpty(ALL_TRAFFIC) ? "--" : ALL_TRAFFIC;
        }

        /**
         * Reads the raw field, not getALL_TRAFFIC, so the "--" placeholder is never parsed; empty
         * gives 0.0.
         */
        public double getALL_TRAFFIClong() {
            return TextUtils.isEmpty(ALL_TRAFFIC) ? 0 : Double.parseDouble(ALL_TRAFFIC);
        }

        public void setALL_TRAFFIC(String ALL_TRAFFIC) {
            this.ALL_TRAFFIC = ALL_TRAFFIC;
        }
    }
}
