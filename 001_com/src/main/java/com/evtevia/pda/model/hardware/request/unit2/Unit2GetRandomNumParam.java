/*
 * Carries the ESAM type and the requested random length for a random-number request, both kept as
 * strings.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * 获取随机数接口参数类：
 * String esamType:esam类型;
 * String randomLength:随机数长度。
 */
public class Unit2GetRandomNumParam {

    private String esamType;

    /**
     * The length is a String, not a number, so no numeric parsing or range check happens here.
     */
    private String randomLength;

    public String getEsamType() {
        return esamType;
    }

    public void setEsamType(String esamType) {
        this.esamType = esamType;
    }

    public String getRandomLength() {
        return randomLength;
    }

    public void setRandomLength(String randomLength) {
        this.randomLength = randomLength;
    }
}
