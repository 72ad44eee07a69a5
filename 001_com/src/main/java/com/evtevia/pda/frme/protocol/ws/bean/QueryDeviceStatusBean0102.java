/*
 * Holds a device status reply: battery level, battery percentage and a reserved field, all strings
 * stored as given, so callers parse them themselves; fields never set stay null.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * 查询设备状态
 */

public class QueryDeviceStatusBean0102 extends BaseSuccDataBean {
    private String batteryLevel;
    private String batteryPercentage;
    private String theReserved;

    public String getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public String getBatteryPercentage() {
        return batteryPercentage;
    }

    public void setBatteryPercentage(String batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
    }

    public String getTheReserved() {
        return theReserved;
    }

    public void setTheReserved(String theReserved) {
        this.theReserved = theReserved;
    }
}
