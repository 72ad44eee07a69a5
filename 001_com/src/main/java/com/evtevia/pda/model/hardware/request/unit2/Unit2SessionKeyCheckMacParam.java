/*
 * Pairs data with mac and nothing else; unlike the local-key MAC holder, it has no randomM field.
 */
package com.evtevia.pda.model.hardware.request.unit2;

public class Unit2SessionKeyCheckMacParam {
    String data;
    String mac;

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
}
