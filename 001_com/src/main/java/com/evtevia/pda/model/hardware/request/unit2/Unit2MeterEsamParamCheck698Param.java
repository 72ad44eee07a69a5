/*
 * Holds the meter number, oad and data strings for a 698 ESAM parameter check; each has a plain
 * accessor pair with no validation.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: 698校验返回的数据及签名
 */
public class Unit2MeterEsamParamCheck698Param {

    private String meterNo;
    /**
     * Kept as an opaque string; nothing in this class parses it.
     */
    private String oad;
    private String data;

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    public String getOad() {
        return oad;
    }

    public void setOad(String oad) {
        this.oad = oad;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
