package com.evtevia.pda.hw;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 电表通信权限信息
 */
public class MeterAuthorityInfo implements Parcelable {

    /**
     * These fields are public as well as behind getters, so callers can set them directly. All are
     * Strings and may be null.
     */
    public String CODE_IDX;
    public String AUTH_NUM;
    public String DIS_FACTOR;
    public String AUTH_TYPE;
    public String PERSIST;
    public String IDX;
    public String AUTH_IDX;
    public String AUTH_DATA;
    public String CODE;
    public String KEY;
    public String KEY_TYPE;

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

    public String getDIS_FACTOR() {
        return DIS_FACTOR;
    }

    public void setDIS_FACTOR(String DIS_FACTOR) {
        this.DIS_FACTOR = DIS_FACTOR;
    }

    public String getAUTH_TYPE() {
        return AUTH_TYPE;
    }

    public void setAUTH_TYPE(String AUTH_TYPE) {
        this.AUTH_TYPE = AUTH_TYPE;
    }

    public String getPERSIST() {
        return PERSIST;
    }

    public void setPERSIST(String PERSIST) {
        this.PERSIST = PERSIST;
    }

    public String getIDX() {
        return IDX;
    }

    public void setIDX(String IDX) {
        this.IDX = IDX;
    }

    public String getAUTH_IDX() {
        return AUTH_IDX;
    }

    public void setAUTH_IDX(String AUTH_IDX) {
        this.AUTH_IDX = AUTH_IDX;
    }

    public String getAUTH_DATA() {
        return AUTH_DATA;
    }

    public void setAUTH_DATA(String AUTH_DATA) {
        this.AUTH_DATA = AUTH_DATA;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    /**
     * This explicit no-argument constructor leaves every field null. It must stay, because
     * declaring the Parcel constructor removes the implicit default one.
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

    @Override
    public int describeContents() {
        // No file descriptors are held, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in MeterAuthorityInfo(Parcel). A new field has
        // to go at the same position in both, or every later field comes back shifted.
        dest.writeString(this.CODE_IDX);
        dest.writeString(this.AUTH_NUM);
        dest.writeString(this.DIS_FACTOR);
        dest.writeString(this.AUTH_TYPE);
        dest.writeString(this.PERSIST);
        dest.writeString(this.IDX);
        dest.writeString(this.AUTH_IDX);
        dest.writeString(this.AUTH_DATA);
        dest.writeString(this.CODE);
        dest.writeString(this.KEY);
        dest.writeString(this.KEY_TYPE);
    }

    protected MeterAuthorityInfo(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. A null field written
        // with writeString comes back as null.
        this.CODE_IDX = in.readString();
        this.AUTH_NUM = in.readString();
        this.DIS_FACTOR = in.readString();
        this.AUTH_TYPE = in.readString();
        this.PERSIST = in.readString();
        this.IDX = in.readString();
        this.AUTH_IDX = in.readString();
        this.AUTH_DATA = in.readString();
        this.CODE = in.readString();
        this.KEY = in.readString();
        this.KEY_TYPE = in.readString();
    }

    public static final Parcelable.Creator<MeterAuthorityInfo> CREATOR = new Parcelable.Creator<MeterAuthorityInfo>() {
        @Override
        public MeterAuthorityInfo createFromParcel(Parcel source) {
            // This delegates to the protected Parcel constructor, which is why the creator sits
            // inside this class.
            return new MeterAuthorityInfo(source);
        }

        @Override
        public MeterAuthorityInfo[] newArray(int size) {
            // The array comes back filled with nulls for the framework to populate.
            return new MeterAuthorityInfo[size];
        }
    };
}
