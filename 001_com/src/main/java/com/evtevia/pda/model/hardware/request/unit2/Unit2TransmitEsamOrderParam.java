/*
 * Pairs an ESAM type with a data string for an ESAM order transmit call; both accessors pass
 * values through unchanged.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元2.0接口参数类
 */
public class Unit2TransmitEsamOrderParam {


    /**
     * esamType:esam类型
     */
    private String esamType;

    /**
     * Null until setData is called.
     */
    private String data;

    public String getEsamType() {
        return esamType;
    }

    public void setEsamType(String esamType) {
        this.esamType = esamType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
