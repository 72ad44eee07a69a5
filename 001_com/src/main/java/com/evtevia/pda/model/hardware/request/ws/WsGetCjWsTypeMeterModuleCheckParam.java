/*
 * Request payload for a meter module check carrying five strings: concentrator and collector
 * addresses, module type, meter type and date, all unchecked and null until set.
 */
package com.evtevia.pda.model.hardware.request.ws;

/**
 * 电表模块信号质量测试
 */
public class WsGetCjWsTypeMeterModuleCheckParam {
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

    /**
     * Addresses are kept as strings, so leading zeros or hex letters survive unchanged.
     */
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

    /**
     * Module type is free text; this class enforces no set of allowed values.
     */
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

    /**
     * Returns null on a new instance until setDate is called.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
