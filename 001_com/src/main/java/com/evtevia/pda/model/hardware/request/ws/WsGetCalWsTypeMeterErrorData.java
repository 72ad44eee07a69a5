/*
 * Carries two strings, a meter number and a pulse constant, for one request; both start null and
 * are stored exactly as given.
 */
package com.evtevia.pda.model.hardware.request.ws;

/**
 * 电能表误差数据
 */
public class WsGetCalWsTypeMeterErrorData {
    /**
     * 电能表表号
     */
    String testMeterAddress;
    /**
     * 触发脉冲常数
     */
    String pulseNum;

    public String getTestMeterAddress() {
        return testMeterAddress;
    }

    public void setTestMeterAddress(String testMeterAddress) {
        this.testMeterAddress = testMeterAddress;
    }

    public String getPulseNum() {
        return pulseNum;
    }

    /**
     * The pulse constant is kept as text, so no parsing happens here.
     */
    public void setPulseNum(String pulseNum) {
        this.pulseNum = pulseNum;
    }
}
