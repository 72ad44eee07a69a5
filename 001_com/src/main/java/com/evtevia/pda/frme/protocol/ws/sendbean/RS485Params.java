/*
 * Holds the RS485 serial settings as strings and joins them through toString into one string, in a
 * fixed order and with no separators between the parts.
 */
package com.evtevia.pda.frme.protocol.ws.sendbean;

import android.support.annotation.NonNull;
import android.text.TextUtils;

//设置RS485波特类参数
public class RS485Params {
    private String botelv;//波特率
    private String jiaoyanType;//校验位
    private String databit;//数据位
    private String stopbit;//停止位
    /**
     * Fifth and last part of the toString result; like the other parts, it must be non-empty or
     * the whole result is empty.
     */
    private String longTime;

    public String getLongTime() {
        return longTime;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }

    public String getBotelv() {
        return botelv;
    }


    public void setBotelv(String botelv) {
        this.botelv = botelv;
    }

    public String getJiaoyanType() {
        return jiaoyanType;
    }

    public void setJiaoyanType(String jiaoyanType) {
        this.jiaoyanType = jiaoyanType;
    }

    public String getDatabit() {
        return databit;
    }

    public void setDatabit(String databit) {
        this.databit = databit;
    }

    public String getStopbit() {
        return stopbit;
    }

    public void setStopbit(String stopbit) {
        this.stopbit = stopbit;
    }

    @NonNull
    @Override
    public String toString() {
        // The parts are joined back to back, so a reader can split the result only if it already
        // knows each part's width; e.g. "A1","B","C","D","E" gives "A1BCDE". The first null or
        // empty part makes the method return "" instead of null, which keeps the @NonNull
        // contract.
        StringBuilder stringBuilder = new StringBuilder();
        //依次拼接：波特率、校验位、数据位、停止位、longTime，任一为空则返回空串
        if (!TextUtils.isEmpty(botelv)) {
            stringBuilder.append(botelv);
        }else{
            return "";
        }
        if (!TextUtils.isEmpty(jiaoyanType)) {
            stringBuilder.append(jiaoyanType);
        }else{
            return "";
        }
        if (!TextUtils.isEmpty(databit)) {
            stringBuilder.append(databit);
        }else{
            return "";
        }
        if (!TextUtils.isEmpty(stopbit)) {
            stringBuilder.append(stopbit);
        }else{
            return "";
        }
        if (!TextUtils.isEmpty(longTime)) {
            stringBuilder.append(longTime);
        }else{
            return "";
        }
        return stringBuilder.toString();
    }
}
