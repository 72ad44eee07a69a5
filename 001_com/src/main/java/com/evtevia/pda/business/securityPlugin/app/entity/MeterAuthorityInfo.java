/*
 * Carries a meter authorization record, including key fields, as eleven public strings that can be
 * set directly or through getters and setters, and travels between Android components as a
 * Parcelable. writeToParcel writes the eleven fields in a fixed sequence and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence, so the two lists
 * must change together.
 */
package com.evtevia.pda.business.securityPlugin.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MeterAuthorityInfo implements Parcelable {
    public String CODE_IDX; //密钥索引

    public String getCODE_IDX() {
        return CODE_IDX;
    }

    public void setCODE_IDX(String CODE_IDX) {
        this.CODE_IDX = CODE_IDX;
    }

    public String getAUTH_NUM() {
        return AUTH_NUM;
    }

    public void setAUTH_NUM(String AUTH_NUM) {
        this.AUTH_NUM = AUTH_NUM;
    }

    public String AUTH_NUM;  //授权用戶

    public String getDIS_FACTOR() {
        return DIS_FACTOR;
    }

    public void setDIS_FACTOR(String DIS_FACTOR) {
        this.DIS_FACTOR = DIS_FACTOR;
    }

    public String DIS_FACTOR; //分散因子

    public String getAUTH_TYPE() {
        return AUTH_TYPE;
    }

    public void setAUTH_TYPE(String AUTH_TYPE) {
        this.AUTH_TYPE = AUTH_TYPE;
    }

    public String AUTH_TYPE;  // 授权类型

    public String getPERSIST() {
        return PERSIST;
    }

    public void setPERSIST(String PERSIST) {
        this.PERSIST = PERSIST;
    }

    public String PERSIST;  // 数据标识    0x04000201

    public String getIDX() {
        return IDX;
    }

    public void setIDX(String IDX) {
        this.IDX = IDX;
    }

    public String IDX;  // 校验序号

    public String getAUTH_IDX() {
        return AUTH_IDX;
    }

    public void setAUTH_IDX(String AUTH_IDX) {
        this.AUTH_IDX = AUTH_IDX;
    }

    public String AUTH_IDX;   //授权序列号

    public String getAUTH_DATA() {
        return AUTH_DATA;
    }

    public void setAUTH_DATA(String AUTH_DATA) {
        this.AUTH_DATA = AUTH_DATA;
    }

    public String AUTH_DATA;  // 授权数据

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String CODE;  // 密码明文    0x00 0x00 0x00 0x00

    /**
     * Leaves every field null until setters or direct assignment fill them.
     */
    public MeterAuthorityInfo() {
    }

    public String getKEY() {
        return KEY;
    }

    public void setKEY(String KEY) {
        this.KEY = KEY;
    }

    public String getKEY_TYPE() {
        return KEY_TYPE;
    }

    public void setKEY_TYPE(String KEY_TYPE) {
        this.KEY_TYPE = KEY_TYPE;
    }

    /**
     * Written to the parcel after CODE, so they stay last in both read and write order unless both
     * change together.
     */
    public String KEY;
    public String KEY_TYPE;

    /**
     * Reads by position, not by name: swapping two lines here without the same swap in
     * writeToParcel puts, say, the AUTH_NUM value into CODE_IDX. Null fields come back as null,
     * since writeString and readString both carry null.
     */
    protected MeterAuthorityInfo(Parcel in) {
        CODE_IDX = in.readString();
        AUTH_NUM = in.readString();
        DIS_FACTOR = in.readString();
        AUTH_TYPE = in.readString();
        PERSIST = in.readString();
        IDX = in.readString();
        AUTH_IDX = in.readString();
        AUTH_DATA = in.readString();
        CODE = in.readString();
        KEY = in.readString();
        KEY_TYPE = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel and to size arrays of
     * them; without it the class cannot be unparcelled.
     */
    public static final Creator<MeterAuthorityInfo> CREATOR = new Creator<MeterAuthorityInfo>() {
        @Override
        public MeterAuthorityInfo createFromParcel(Parcel in) {
            return new MeterAuthorityInfo(in);
        }

        @Override
        public MeterAuthorityInfo[] newArray(int size) {
            return new MeterAuthorityInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the contents, which holds since every field is
        // a string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CODE_IDX);
        dest.writeString(AUTH_NUM);
        dest.writeString(DIS_FACTOR);
        dest.writeString(AUTH_TYPE);
        dest.writeString(PERSIST);
        dest.writeString(IDX);
        dest.writeString(AUTH_IDX);
        dest.writeString(AUTH_DATA);
        dest.writeString(CODE);
        dest.writeString(KEY);
        dest.writeString(KEY_TYPE);
    }
}
