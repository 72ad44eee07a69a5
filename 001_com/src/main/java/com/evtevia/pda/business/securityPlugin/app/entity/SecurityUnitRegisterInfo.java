/*
 * Holds register index, operation code, operand cipher, MAC and randomM strings and moves them
 * across Android parcels. writeToParcel and the Parcel constructor must handle the five fields in
 * the same order, because a parcel is read back by position; adding a field means adding it at the
 * same place in both.
 */
package com.evtevia.pda.business.securityPlugin.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityUnitRegisterInfo implements Parcelable{
    private  String REG_IDX; //寄存器号
    private String OPT_CODE; //操作码
    private String CODE_CIPHER; //被操作值密文
    private String MAC; //MAC
    private String randomM;

    public String getREG_IDX() {
        return REG_IDX;
    }

    public void setREG_IDX(String REG_IDX) {
        this.REG_IDX = REG_IDX;
    }

    public String getOPT_CODE() {
        return OPT_CODE;
    }

    public void setOPT_CODE(String OPT_CODE) {
        this.OPT_CODE = OPT_CODE;
    }

    public String getCODE_CIPHER() {
        return CODE_CIPHER;
    }

    public void setCODE_CIPHER(String CODE_CIPHER) {
        this.CODE_CIPHER = CODE_CIPHER;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    public String getRandomM() {
        return randomM;
    }

    public void setRandomM(String randomM) {
        this.randomM = randomM;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order here is REG_IDX, OPT_CODE, CODE_CIPHER, MAC, randomM; null values are written as
        // such and read back as null.
        parcel.writeString(this.REG_IDX);
        parcel.writeString(this.OPT_CODE);
        parcel.writeString(this.CODE_CIPHER);
        parcel.writeString(this.MAC);
        parcel.writeString(this.randomM);
    }

    public SecurityUnitRegisterInfo() {
    }

    protected SecurityUnitRegisterInfo(Parcel in) {
        this.REG_IDX = in.readString();
        this.OPT_CODE = in.readString();
        this.CODE_CIPHER = in.readString();
        this.MAC = in.readString();
        this.randomM = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a parcel; newArray
     * only allocates an array of nulls.
     */
    public static final Parcelable.Creator<SecurityUnitRegisterInfo> CREATOR = new Parcelable.Creator<SecurityUnitRegisterInfo>() {
        @Override
        public SecurityUnitRegisterInfo createFromParcel(Parcel source) {
            return new SecurityUnitRegisterInfo(source);
        }

        @Override
        public SecurityUnitRegisterInfo[] newArray(int size) {
            return new SecurityUnitRegisterInfo[size];
        }
    };
}
