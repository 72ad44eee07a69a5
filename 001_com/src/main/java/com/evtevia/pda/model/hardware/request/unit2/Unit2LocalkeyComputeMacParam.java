/*
 * Carries two strings, randomM and data, for the LocalkeyComputeMac call; the getters return
 * exactly what the setters stored, or null if a setter never ran.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元2.0接口参数类
 */
public class Unit2LocalkeyComputeMacParam {

    private String randomM;
    private String data;

    public String getRandomM() {
        return randomM;
    }

    public void setRandomM(String randomM) {
        this.randomM = randomM;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
