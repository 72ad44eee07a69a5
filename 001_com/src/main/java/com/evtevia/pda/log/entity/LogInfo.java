/*
 * Holds the same nineteen log fields as LogBean: fourteen strings followed by five doubles. It
 * does not implement Parcelable, so it cannot be passed to ILogAidlInterface.setLogs as it is.
 * Sending one through that interface means copying its values into a LogBean. All access goes
 * through the paired getters and setters, which store and return values without checks or
 * conversion.
 */
package com.evtevia.pda.log.entity;

/**
 * 日志信息
 */
public class LogInfo {

    /**
     * No constructor is declared, so a new instance starts with every string null until a setter
     * runs.
     */
    private String APP_TYPE;
    private String EVENT_TYPE;
    private String OPT_RESULT;
    private String ETIME;
    private String APP_NO;
    private String BAR_CODE;
    private String V_NAME;
    private String V_CODE;
    private String OS_VERSION;
    private String SERIES_NO;
    private String OPT_NO;
    private String SN;
    private String SOFT_TYPE;
    private String EQUIP_TYPE;
    /**
     * Primitive doubles default to 0.0, so a coordinate that was never set looks the same as an
     * actual value of zero.
     */
    private double GRS_LOT;
    private double GPS_LAT;
    private double GRS_LOT_DV;
    private double GPS_LAT_DV;
    private double DISTANCE;

    public String getAPP_TYPE() {
        return APP_TYPE;
    }

    public void setAPP_TYPE(String APP_TYPE) {
        this.APP_TYPE = APP_TYPE;
    }

    public String getEVENT_TYPE() {
        return EVENT_TYPE;
    }

    public void setEVENT_TYPE(String EVENT_TYPE) {
        this.EVENT_TYPE = EVENT_TYPE;
    }

    public String getOPT_RESULT() {
        return OPT_RESULT;
    }

    public void setOPT_RESULT(String OPT_RESULT) {
        this.OPT_RESULT = OPT_RESULT;
    }

    public String getETIME() {
        return ETIME;
    }

    public void setETIME(String ETIME) {
        this.ETIME = ETIME;
    }

    public String getAPP_NO() {
        return APP_NO;
    }

    public void setAPP_NO(String APP_NO) {
        this.APP_NO = APP_NO;
    }

    public String getBAR_CODE() {
        return BAR_CODE;
    }

    public void setBAR_CODE(String BAR_CODE) {
        this.BAR_CODE = BAR_CODE;
    }

    public String getV_NAME() {
        return V_NAME;
    }

    public void setV_NAME(String V_NAME) {
        this.V_NAME = V_NAME;
    }

    public String getV_CODE() {
        return V_CODE;
    }

    public void setV_CODE(String V_CODE) {
        this.V_CODE = V_CODE;
    }

    public String getOS_VERSION() {
        return OS_VERSION;
    }

    public void setOS_VERSION(String OS_VERSION) {
        this.OS_VERSION = OS_VERSION;
    }

    public String getSERIES_NO() {
        return SERIES_NO;
    }

    public void setSERIES_NO(String SERIES_NO) {
        this.SERIES_NO = SERIES_NO;
    }

    public String getOPT_NO() {
        return OPT_NO;
    }

    public void setOPT_NO(String OPT_NO) {
        this.OPT_NO = OPT_NO;
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public String getSOFT_TYPE() {
        return SOFT_TYPE;
    }

    public void setSOFT_TYPE(String SOFT_TYPE) {
        this.SOFT_TYPE = SOFT_TYPE;
    }

    public double getGRS_LOT() {
        return GRS_LOT;
    }

    public void setGRS_LOT(double GRS_LOT) {
        this.GRS_LOT = GRS_LOT;
    }

    public double getGPS_LAT() {
        return GPS_LAT;
    }

    public void setGPS_LAT(double GPS_LAT) {
        this.GPS_LAT = GPS_LAT;
    }

    public double getGRS_LOT_DV() {
        return GRS_LOT_DV;
    }

    public void setGRS_LOT_DV(double GRS_LOT_DV) {
        this.GRS_LOT_DV = GRS_LOT_DV;
    }

    public double getGPS_LAT_DV() {
        return GPS_LAT_DV;
    }

    public void setGPS_LAT_DV(double GPS_LAT_DV) {
        this.GPS_LAT_DV = GPS_LAT_DV;
    }

    /**
     * DISTANCE is stored exactly as given; nothing here derives it from the coordinate fields.
     */
    public double getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(double DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    /**
     * These accessors come after the doubles even though the field is declared among the strings;
     * accessor order has no effect on behaviour.
     */
    public String getEQUIP_TYPE() {
        return EQUIP_TYPE;
    }

    public void setEQUIP_TYPE(String EQUIP_TYPE) {
        this.EQUIP_TYPE = EQUIP_TYPE;
    }
}
