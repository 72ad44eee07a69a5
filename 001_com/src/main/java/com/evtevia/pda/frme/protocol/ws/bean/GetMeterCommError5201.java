/*
 * Success reply for a meter communication check: the meter address plus four result strings named
 * for two 485 ports and two power items.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 表计通信检测
 */

public class GetMeterCommError5201 extends BaseSuccDataBean {
    private String meterAddr;    
    /**
     * Each result is a raw string that the bean neither parses nor validates, so its meaning is
     * fixed by whoever fills it.
     */
    private String first485;
    private String second485;
    private String stopPower;
    private String timePower;
    
    /**
     * Accessors only pass values through, and an item that was never set is returned as null.
     */
    public String getMeterAddr() {
        return meterAddr;
    }

    public void setMeterAddr(String meterAddr) {
        this.meterAddr = meterAddr;
    }

    public String getFirst485() {
        return first485;
    }

    public void setFirst485(String first485) {
        this.first485 = first485;
    }

    public String getSecond485() {
        return second485;
    }

    public void setSecond485(String second485) {
        this.second485 = second485;
    }

    public String getStopPower() {
        return stopPower;
    }

    public void setStopPower(String stopPower) {
        this.stopPower = stopPower;
    }

    public String getTimePower() {
        return timePower;
    }

    public void setTimePower(String timePower) {
        this.timePower = timePower;
    }

}
