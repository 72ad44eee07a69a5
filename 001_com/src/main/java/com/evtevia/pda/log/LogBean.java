/*
 * Holds one log event (application, event, operator, device and location fields) as a Parcelable,
 * so that ILogAidlInterface can carry lists of it between processes. The Parcel constructor and
 * writeToParcel must handle the fields in the same order and with the same types. CREATOR is the
 * hook through which the Binder layer rebuilds instances, for example inside createTypedArrayList.
 * The getters and setters only store and return values, with no checks.
 */
package com.evtevia.pda.log;

import android.os.Parcel;
import android.os.Parcelable;

public class LogBean implements Parcelable {
    private String APP_TYPE; // 应用类型
    private String EVENT_TYPE; // 事件类型
    private String OPT_RESULT; // 记录报文
    private String ETIME; // 时间
    private String APP_NO; // 应用版本号
    private String BAR_CODE; // 条码
    private String V_NAME; // 操作员名称
    private String V_CODE; // 操作员代码
    private String OS_VERSION; // 系统版本号
    private String SERIES_NO; // 系列号
    private String OPT_NO;
    private String SN; // sn号
    private String SOFT_TYPE; //服务名
    private String EQUIP_TYPE; //设备信息
    /**
     * These coordinate and distance fields are primitive doubles, so when no setter has run they
     * read 0.0, never null.
     */
    private double GRS_LOT; // 经度
    private double GPS_LAT; // 纬度
    private double GRS_LOT_DV;
    private double GPS_LAT_DV;
    private double DISTANCE; // 偏差值

    /**
     * Builds an empty record, with null strings and 0.0 doubles, for the sender to fill through
     * the setters before it is passed to setLogs.
     */
    public LogBean(){}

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

    /**
     * The parameter is spelled v_NAME, so it differs from the field and the assignment needs no
     * this prefix.
     */
    public void setV_NAME(String v_NAME) {
        V_NAME = v_NAME;
    }

    public String getV_CODE() {
        return V_CODE;
    }

    public void setV_CODE(String v_CODE) {
        V_CODE = v_CODE;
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

    public String getEQUIP_TYPE() {
        return EQUIP_TYPE;
    }

    public void setEQUIP_TYPE(String EQUIP_TYPE) {
        this.EQUIP_TYPE = EQUIP_TYPE;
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

    public double getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(double DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    /**
     * Reads the 14 strings and then the 5 doubles in exactly the order writeToParcel emits them.
     * Any field added to one method must take the same position in the other, or every later value
     * shifts into the wrong field.
     */
    protected LogBean(Parcel in) {
        APP_TYPE = in.readString();
        EVENT_TYPE = in.readString();
        OPT_RESULT = in.readString();
        ETIME = in.readString();
        APP_NO = in.readString();
        BAR_CODE = in.readString();
        V_NAME = in.readString();
        V_CODE = in.readString();
        OS_VERSION = in.readString();
        SERIES_NO = in.readString();
        OPT_NO = in.readString();
        SN = in.readString();
        SOFT_TYPE = in.readString();
        EQUIP_TYPE = in.readString();
        // The doubles follow the strings. Swapping GRS_LOT and GPS_LAT here but not in
        // writeToParcel would silently exchange the two coordinates.
        GRS_LOT = in.readDouble();
        GPS_LAT = in.readDouble();
        GRS_LOT_DV = in.readDouble();
        GPS_LAT_DV = in.readDouble();
        DISTANCE = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(APP_TYPE);
        parcel.writeString(EVENT_TYPE);
        parcel.writeString(OPT_RESULT);
        parcel.writeString(ETIME);
        parcel.writeString(APP_NO);
        parcel.writeString(BAR_CODE);
        parcel.writeString(V_NAME);
        parcel.writeString(V_CODE);
        parcel.writeString(OS_VERSION);
        parcel.writeString(SERIES_NO);
        parcel.writeString(OPT_NO);
        parcel.writeString(SN);
        parcel.writeString(SOFT_TYPE);
        parcel.writeString(EQUIP_TYPE);
        parcel.writeDouble(GRS_LOT);
        parcel.writeDouble(GPS_LAT);
        parcel.writeDouble(GRS_LOT_DV);
        parcel.writeDouble(GPS_LAT_DV);
        parcel.writeDouble(DISTANCE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up a public static field with this exact name, and createTypedArrayList and
     * readTypedList in ILogAidlInterface use it directly.
     */
    public static final Creator<LogBean> CREATOR = new Creator<LogBean>() {
        @Override
        public LogBean createFromParcel(Parcel in) {
            return new LogBean(in);
        }

        @Override
        public LogBean[] newArray(int size) {
            // Used when the framework needs a typed array of records; the slots start out null.
            return new LogBean[size];
        }
    };
}
