/*
 * Pairs the ESAM type with fxData for a send call; both strings are stored and returned as given
 * and read null until set.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元接口参数类
 */
public class Unit2SafyUnitTwoSendParam {

    /**
     * esamType:esam类型
     */
    private String esamType;
    /**
     * 密文指令
     */
    private String fxData;

    public String getEsamType() {
        return esamType;
    }

    public void setEsamType(String esamType) {
        this.esamType = esamType;
    }

    public String getFxData() {
        return fxData;
    }

    /**
     * No check is made on length or content.
     */
    public void setFxData(String fxData) {
        this.fxData = fxData;
    }
}
