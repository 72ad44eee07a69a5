/*
 * Bundles the settings for a terminal's communication channel as ten independent strings: terminal
 * address, upstream protocol type, server IP and port, carrier, wireless standard, APN name,
 * network name and password, and transmission mode. None is parsed or checked here, so the IP and
 * port stay text, every field is null until its setter runs, and formatting or missing values are
 * left to the code that reads them.
 */
package com.evtevia.pda.model.hardware.request.ws;

/**
 * 通道参数设置
 */
public class WsGetCjWsTypeSendSimDetentParam {
    /**
     * 终端地址
     */
    String tmnl_address;
    /**
     * 上行协议类型
     */
    String protocol_type;
    /**
     * IP地址
     */
    String web_ip;
    /**
     * 端口
     */
    String web_port;
    /**
     * 运营商
     */
    String operators_type;

    /**
     * 无线制式
     */
    String wlzs_type;
    /**
     * APN名称
     */
    String apn_name;
    /**
     * 网络名
     */
    String network_name;
    /**
     * 网络密码
     */
    String network_pwd;
    /**
     * 传输模式
     */
    String transmission_mode;

    public String getTmnl_address() {
        return tmnl_address;
    }

    public void setTmnl_address(String tmnl_address) {
        this.tmnl_address = tmnl_address;
    }

    public String getProtocol_type() {
        return protocol_type;
    }

    public void setProtocol_type(String protocol_type) {
        this.protocol_type = protocol_type;
    }

    public String getWeb_ip() {
        return web_ip;
    }

    /**
     * The IP is stored as a string with no address-format check.
     */
    public void setWeb_ip(String web_ip) {
        this.web_ip = web_ip;
    }

    public String getWeb_port() {
        return web_port;
    }

    /**
     * The port stays text, so a non-numeric or out-of-range value is accepted here.
     */
    public void setWeb_port(String web_port) {
        this.web_port = web_port;
    }

    public String getOperators_type() {
        return operators_type;
    }

    public void setOperators_type(String operators_type) {
        this.operators_type = operators_type;
    }

    public String getWlzs_type() {
        return wlzs_type;
    }

    public void setWlzs_type(String wlzs_type) {
        this.wlzs_type = wlzs_type;
    }

    public String getApn_name() {
        return apn_name;
    }

    public void setApn_name(String apn_name) {
        this.apn_name = apn_name;
    }

    public String getNetwork_name() {
        return network_name;
    }

    public void setNetwork_name(String network_name) {
        this.network_name = network_name;
    }

    public String getNetwork_pwd() {
        return network_pwd;
    }

    /**
     * Stored and returned as given; this class does no masking or encoding of the value.
     */
    public void setNetwork_pwd(String network_pwd) {
        this.network_pwd = network_pwd;
    }

    public String getTransmission_mode() {
        return transmission_mode;
    }

    public void setTransmission_mode(String transmission_mode) {
        this.transmission_mode = transmission_mode;
    }
}
