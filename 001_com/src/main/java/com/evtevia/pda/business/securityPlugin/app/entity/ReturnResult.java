/*
 * Carries a status code and a list of result strings between Android components as a Parcelable.
 * Only code and datas cross a parcel, in that order; jsonAble and json stay with the instance and
 * are unset after unparcelling. The datas list is final, so setDatas and readFromParcel refill it
 * in place rather than replacing it.
 */
package com.evtevia.pda.business.securityPlugin.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtevia.pda.business.securityPlugin.app.interfaces.JsonAble;

import java.util.ArrayList;
import java.util.List;

/**
 * 返回结果
 */
public class ReturnResult implements Parcelable {
    private int code;
    private final List<String> datas;
    private JsonAble jsonAble;

    private String json;

    public JsonAble getJsonAble() {
        return jsonAble;
    }

    public void setJsonAble(JsonAble jsonAble) {
        this.jsonAble = jsonAble;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public ReturnResult() {
        datas = new ArrayList<>();
    }

    protected ReturnResult(Parcel in) {
        code = in.readInt();
        datas = in.createStringArrayList();
    }


    /**
     * Stores the caller's list itself, so later setDatas, addData or clearDatas calls change that
     * list too.
     */
    public ReturnResult(int code, List<String> datas) {
        this.code = code;
        this.datas = datas;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeStringList(datas);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a null list read from the parcel leaves
     * datas empty.
     */
    public void readFromParcel(Parcel dest) {
        code = dest.readInt();
        ArrayList<String> newData = dest.createStringArrayList();
        datas.clear();
        if (newData != null) {
            datas.addAll(newData);
        }
    }

    public static final Creator<ReturnResult> CREATOR = new Creator<ReturnResult>() {
        @Override
        public ReturnResult createFromParcel(Parcel in) {
            return new ReturnResult(in);
        }

        @Override
        public ReturnResult[] newArray(int size) {
            return new ReturnResult[size];
        }
    };

    /**
     * @return 返回状态
     */
    public int getCode() {
        return code;
    }

    /**
     * 设置返回状态
     *
     * @param code 状态
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 获取返回结果列表
     */
    public List<String> getDatas() {
        return datas;
    }

    /**
     * 设置结果列表
     *
     * @param datas 结果列表
     */
    public void setDatas(List<String> datas) {
        // Copies the given entries after clearing, so the caller's list is not kept; null leaves
        // the list empty.
        this.datas.clear();
        if (datas != null) {
            this.datas.addAll(datas);
        }
    }

    public void clearDatas() {
        this.datas.clear();
    }

    public void addData(String data) {
        this.datas.add(data);
    }

}
