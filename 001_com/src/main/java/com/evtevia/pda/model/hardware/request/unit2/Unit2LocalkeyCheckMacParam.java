/*
 * Groups data, mac and randomM, the same fields as Unit1CheckMacParam; values pass through the
 * accessors unchanged and start as null.
 */
package com.evtevia.pda.model.hardware.request.unit2;

public class Unit2LocalkeyCheckMacParam {
    String data;
    String mac;
    String randomM;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getRandomM() {
        return randomM;
    }

    public void setRandomM(String randomM) {
        this.randomM = randomM;
    }
}
