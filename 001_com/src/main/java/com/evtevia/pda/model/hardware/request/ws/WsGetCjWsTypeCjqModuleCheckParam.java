/*
 * Request payload for a module check that names a concentrator and a collector address plus module
 * type, meter type and a date field, all as strings with no validation.
 */
package com.evtevia.pda.model.hardware.request.ws;

/**
 * Fields are package-private and start null, and the snake_case field names carry into
 * getMeter_type and setMeter_type.
 */
public class WsGetCjWsTypeCjqModuleCheckParam {
    /**
     * 集中器地址
     */
    String masterNodeAddress;
    /**
     * 采集器地址
     */
    String fromNodeAddress;
    /**
     *   模块类型
     */
    String moduleType;
    /**
     *  电能表类型
     */
    String meter_type;
    /**
     * 通讯速率
     */
    String date;

    public String getMasterNodeAddress() {
        return masterNodeAddress;
    }

    public void setMasterNodeAddress(String masterNodeAddress) {
        this.masterNodeAddress = masterNodeAddress;
    }

    public String getFromNodeAddress() {
        return fromNodeAddress;
    }

    public void setFromNodeAddress(String fromNodeAddress) {
        this.fromNodeAddress = fromNodeAddress;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getMeter_type() {
        return meter_type;
    }

    public void setMeter_type(String meter_type) {
        this.meter_type = meter_type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
