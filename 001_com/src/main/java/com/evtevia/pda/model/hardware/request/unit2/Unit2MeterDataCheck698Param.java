/*
 * Carries disFactor and data as two strings for a 698 check call; both are stored and returned
 * unchanged and read null until set.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: 698校验返回的数据及签名
 */
public class Unit2MeterDataCheck698Param {

    private String disFactor;//分散因子
    private String data;

    public String getDisFactor() {
        return disFactor;
    }

    public void setDisFactor(String disFactor) {
        this.disFactor = disFactor;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
