/*
 * Immutable record of one inventoried tag: its UII text and signal strength, exactly as given to
 * the constructor.
 */
package com.evtevia.pda.business.uhf.entity;

/**
 * 盘点到的标签
 */
public class RFIDInfoBean {
    private final String uiiStr;
    private final int rssi;

    public RFIDInfoBean(String uiiStr, int rssi) {
        this.uiiStr = uiiStr;
        this.rssi = rssi;
    }

    public String getUiiStr() {
        return uiiStr;
    }

    public int getRssi() {
        return rssi;
    }
}
