/*
 * Five-string request payload: concentrator and collector addresses, module type, meter type and a
 * date field, each stored as given with no validation or default beyond null.
 */
package com.evtevia.pda.model.hardware.request.ws;

/**
 * 集抄模块信号质量测试参数
 */
public class WsGetCjWsTypeJzqModuleCheckParam {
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

    /**
     * Accessor names keep the snake_case spelling, so accessor-based bean tools see a property
     * named meter_type.
     */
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
     * No parsing or format check; any string, including null, is accepted.
     */
    public void setDate(String date) {
        this.date = date;
    }
}
