/*
 * Request payload for a reactive test run: a meter number, a scheme type and two power-factor
 * values, all held as unvalidated strings that start null.
 */
package com.evtevia.pda.model.hardware.request.ws;

/**
 * 电流校验无功测试参数
 */
public class WsGetCalWsTypeMeterJXCWDataParam {
    /**
     * 电能表表号
     */
    String testMeterAddress;
    /**
     * 方案类型
     */
    String fzlx;
    /**
     * 功率因数1
     */
    String glys1;
    /**
     * 功率因数2
     */
    String glys2;

    public String getTestMeterAddress() {
        return testMeterAddress;
    }

    public void setTestMeterAddress(String testMeterAddress) {
        this.testMeterAddress = testMeterAddress;
    }

    public String getFzlx() {
        return fzlx;
    }

    public void setFzlx(String fzlx) {
        this.fzlx = fzlx;
    }

    public String getGlys1() {
        return glys1;
    }

    /**
     * Power factors are kept as text, so any numeric parsing or range check falls to the code that
     * reads them.
     */
    public void setGlys1(String glys1) {
        this.glys1 = glys1;
    }

    public String getGlys2() {
        return glys2;
    }

    public void setGlys2(String glys2) {
        this.glys2 = glys2;
    }
}
