/*
 * Holds monitoring settings as strings, along with the inherited return code and description, and
 * offers typed getters that parse them when called. Each parsing getter turns a null or empty
 * value into zero or false and otherwise parses the text directly. A value that is not a number
 * therefore throws NumberFormatException to the caller, and no parsed result is cached.
 */
package com.evtevia.pda.sdk.entity;

import android.text.TextUtils;

public class ConditionMonitoringEntity extends BaseEntity {

    private String UP_CPU_IDF;
    private String UP_TFC_IDF;
    private String IS_UPLOAD;//是否上传
    private String CPU_THRESHOLD;//cpu阀值
    private String RUN_SAVE_THRESHOLD;//可用内存阀值
    private String TRAFFIC_THRESHOLD;//流量阀值
    private String LOG_ON_THRESHOLD;//网络阀值
    private String ALL_TRAFFIC;

    public String getUP_CPU_IDF() {
        return UP_CPU_IDF;
    }

    public void setUP_CPU_IDF(String UP_CPU_IDF) {
        this.UP_CPU_IDF = UP_CPU_IDF;
    }

    public int getUP_CPU_IDFInt() {
        // Integer.parseInt accepts only whole numbers, so "5" gives 5 but "5.0" throws.
        return TextUtils.isEmpty(UP_CPU_IDF) ? 0 : Integer.parseInt(UP_CPU_IDF);
    }

    public String getUP_TFC_IDF() {
        return UP_TFC_IDF;
    }

    public void setUP_TFC_IDF(String UP_TFC_IDF) {
        this.UP_TFC_IDF = UP_TFC_IDF;
    }

    public int getUP_TFC_IDFInt() {
        return TextUtils.isEmpty(UP_TFC_IDF) ? 0 : Integer.parseInt(UP_TFC_IDF);
    }

    public String getIS_UPLOAD() {
        return IS_UPLOAD;
    }

    public boolean getIS_UPLOADBoolean() {
        // True only when the text is exactly "1"; "true", " 1" and "2" all give false.
        return TextUtils.isEmpty(IS_UPLOAD) ? false : IS_UPLOAD.equals("1");
    }

    public void setIS_UPLOAD(String IS_UPLOAD) {
        this.IS_UPLOAD = IS_UPLOAD;
    }

    public String getCPU_THRESHOLD() {
        return CPU_THRESHOLD;
    }

    public float getCPU_THRESHOLDFloat() {
        // Float parse of the stored text: "80.5" gives 80.5f, and an empty value gives 0.
        return TextUtils.isEmpty(CPU_THRESHOLD) ? 0 : Float.parseFloat(CPU_THRESHOLD);
    }

    public void setCPU_THRESHOLD(String CPU_THRESHOLD) {
        this.CPU_THRESHOLD = CPU_THRESHOLD;
    }

    public String getRUN_SAVE_THRESHOLD() {
        return RUN_SAVE_THRESHOLD;
    }

    public float getRUN_SAVE_THRESHOLDFloat() {
        return TextUtils.isEmpty(RUN_SAVE_THRESHOLD) ? 0 : Float.parseFloat(RUN_SAVE_THRESHOLD);
    }

    public void setRUN_SAVE_THRESHOLD(String RUN_SAVE_THRESHOLD) {
        this.RUN_SAVE_THRESHOLD = RUN_SAVE_THRESHOLD;
    }

    public String getTRAFFIC_THRESHOLD() {
        return TRAFFIC_THRESHOLD;
    }

    public double getTRAFFIC_THRESHOLDLong() {
        // Despite the name, the result is a double from Double.parseDouble, so "1024.5" gives
        // 1024.5 with no rounding.
        return TextUtils.isEmpty(TRAFFIC_THRESHOLD) ? 0 : Double.parseDouble(TRAFFIC_THRESHOLD);
    }

    public void setTRAFFIC_THRESHOLD(String TRAFFIC_THRESHOLD) {
        this.TRAFFIC_THRESHOLD = TRAFFIC_THRESHOLD;
    }

    public String getLOG_ON_THRESHOLD() {
        return LOG_ON_THRESHOLD;
    }

    public int getLOG_ON_THRESHOLDInt() {
        return TextUtils.isEmpty(LOG_ON_THRESHOLD) ? 0 : Integer.parseInt(LOG_ON_THRESHOLD);
    }

    public void setLOG_ON_THRESHOLD(String LOG_ON_THRESHOLD) {
        this.LOG_ON_THRESHOLD = LOG_ON_THRESHOLD;
    }

    public String getALL_TRAFFIC() {
        // Unlike the other getters, an empty value becomes the display text "--" instead of null
        // or an empty string.
        return TextUtils.isEmpty(ALL_TRAFFIC) ? "--" : ALL_TRAFFIC;
    }

    public double getALL_TRAFFIClong() {
        // Reads the field itself rather than getALL_TRAFFIC, so an empty value gives 0 and "--" is
        // never parsed.
        return TextUtils.isEmpty(ALL_TRAFFIC) ? 0 : Double.parseDouble(ALL_TRAFFIC);
    }

    public void setALL_TRAFFIC(String ALL_TRAFFIC) {
        this.ALL_TRAFFIC = ALL_TRAFFIC;
    }
}
