/*
 * Pairs an integer code with a list of strings and makes the pair Parcelable, so it can be written
 * to and rebuilt from an Android Parcel.
 */
package com.evtevia.pda.ssallib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReturnResult implements Parcelable {
    private int code;
    private List<String> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getDatas() {
        return datas;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is code, then list; the Parcel constructor and readFromParcel read in
        // that same order, so all three must change together.
        parcel.writeInt(this.code);
        parcel.writeStringList(this.datas);
    }

    public ReturnResult() {

    }

    protected ReturnResult(Parcel in) {
        this.code = in.readInt();
        // A list written as null comes back as null.
        this.datas = in.createStringArrayList();
    }

    /**
     * Refills this existing instance from a parcel instead of creating a new one, reading the same
     * fields in the same order as the constructor.
     */
    public void readFromParcel(Parcel reply) {
        this.code = reply.readInt();
        this.datas = reply.createStringArrayList();
    }

    public static final Creator<ReturnResult> CREATOR = new Creator<ReturnResult>() {
        @Override
        public ReturnResult createFromParcel(Parcel source) {
            return new ReturnResult(source);
        }

        @Override
        public ReturnResult[] newArray(int size) {
            return new ReturnResult[size];
        }
    };
}
