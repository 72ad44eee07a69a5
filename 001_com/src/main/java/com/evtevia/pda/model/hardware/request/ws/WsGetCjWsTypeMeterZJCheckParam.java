/*
 * Request payload with four unchecked strings: concentrator and collector addresses, module type
 * and meter type; unlike the similar check payloads it has no date field.
 */
package com.evtevia.pda.model.hardware.request.ws;

/**
 * 电表专变模块信号质量测试
 */
public class WsGetCjWsTypeMeterZJCheckParam {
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
     * Addresses stay as text, so formatting such as leading zeros passes through untouched.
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

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getMeter_type() {
        return meter_type;
    }

    /**
     * Accepts any string, including null, with no check against the other fields.
     */
    public void setMeter_type(String meter_type) {
        this.meter_type = meter_type;
    }
}
