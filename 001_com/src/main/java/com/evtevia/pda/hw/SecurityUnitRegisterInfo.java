/*
 * Carries the five string fields of a security-unit registration across processes as a Parcelable.
 * Each field has a plain getter and setter, and writeToParcel and the Parcel constructor move the
 * fields in one fixed order: REG_IDX, OPT_CODE, CODE_CIPHER, MAC, randomM.
 */
package com.evtevia.pda.hw;

import android.os.Parcel;
import android.os.Parcelable;

public class SecurityUnitRegisterInfo implements Parcelable {

    private String REG_IDX;
    private String OPT_CODE;
    private String CODE_CIPHER;
    private String MAC; //mac校验码
    private String randomM; //随机数M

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

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor, because parcels
        // carry no field names. A new field must be added at the same position in both places, or
        // later fields will be read into the wrong slots.
        dest.writeString(this.REG_IDX);
        dest.writeString(this.OPT_CODE);
        dest.writeString(this.CODE_CIPHER);
        dest.writeString(this.MAC);
        dest.writeString(this.randomM);
    }

    public SecurityUnitRegisterInfo() {
    }

    /**
     * Any field may be null, since writeString and readString both carry null strings through.
     */
    protected SecurityUnitRegisterInfo(Parcel in) {
        this.REG_IDX = in.readString();
        this.OPT_CODE = in.readString();
        this.CODE_CIPHER = in.readString();
        this.MAC = in.readString();
        this.randomM = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances, and to allocate arrays of
     * them, when unmarshalling.
     */
    public static final Creator<SecurityUnitRegisterInfo> CREATOR = new Creator<SecurityUnitRegisterInfo>() {
        public SecurityUnitRegisterInfo createFromParcel(Parcel source) {
            return new SecurityUnitRegisterInfo(source);
        }

        public SecurityUnitRegisterInfo[] newArray(int size) {
            return new SecurityUnitRegisterInfo[size];
        }
    };
}
