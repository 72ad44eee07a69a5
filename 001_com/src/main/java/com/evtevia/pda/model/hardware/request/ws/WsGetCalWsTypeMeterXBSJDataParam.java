/*
 * Pairs a meter number with a demand-time type as two unchecked strings for a request.
 */
package com.evtevia.pda.model.hardware.request.ws;

/**
 * Both fields are package-private, so same-package code may bypass the accessors.
 */
public class WsGetCalWsTypeMeterXBSJDataParam {
    /**
     * 电能表表号
     */
    String testMeterAddress;
    /**
     * 需量时间类型
     */
    String xbsjlx;

    public String getTestMeterAddress() {
        return testMeterAddress;
    }

    public void setTestMeterAddress(String testMeterAddress) {
        this.testMeterAddress = testMeterAddress;
    }

    public String getXbsjlx() {
        return xbsjlx;
    }

    public void setXbsjlx(String xbsjlx) {
        this.xbsjlx = xbsjlx;
    }
}
