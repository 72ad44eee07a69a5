/*
 * Request payload with five unchecked string fields: concentrator and collector addresses, module
 * type, meter type and a date field.
 */
package com.evtevia.pda.model.hardware.request.ws;

/**
 * No constructor is declared, so instances start with every field null and are filled only through
 * the setters or same-package field access.
 */
public class WsGetCjWsTypeCjqZJCheckParam {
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

    /**
     * Stores the string as given; no format is imposed on the date value.
     */
    public void setDate(String date) {
        this.date = date;
    }
}
