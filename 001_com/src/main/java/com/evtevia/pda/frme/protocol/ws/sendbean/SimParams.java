/*
 * Holds the SIM and network settings of a terminal as strings and packs them through toString into
 * one fixed-width string. The order is terminal address, protocol type, web IP, web port, operator
 * type, network state, APN name, user name, password and transmission mode. Each part must already
 * have its exact width; toString checks only the length, not the content.
 */
package com.evtevia.pda.frme.protocol.ws.sendbean;

public class SimParams {

    public int Totle_bytes = 61;

    /**
     * These widths, in characters, hold the same values that toString checks as literals, so a
     * change here has to be made in toString too.
     */
    public static final int ZDLJDZ = 8;
    public static final int WEB_IP = 8;
    public static final int WEB_PORT = 4;
    public static final int CSFS = 2;
    public static final int YYSLX = 2;
    public static final int WLZS = 2;
    public static final int APNNAME = 32;
    public static final int ZWYHM = 32;
    public static final int ZWYHMM = 32;
    public static final int XYLX = 2;
    private String tmnl_address;//终端地址
    private String protocol_type;//协议类型
    private String web_ip;//web服务器地址
    private String web_port;//web 服务器端口
    private String operators_type;//运营商类型
    private String wlzs_type;//网络状态
    private String apn_name;//APN名称
    private String network_name;//网络用户名
    private String network_pwd;//网络密码
    private String transmission_mode;//传输方式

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

    public void setWeb_ip(String web_ip) {
        this.web_ip = web_ip;
    }

    public String getWeb_port() {
        return web_port;
    }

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

    public void setNetwork_pwd(String network_pwd) {
        this.network_pwd = network_pwd;
    }

    public String getTransmission_mode() {
        return transmission_mode;
    }

    public void setTransmission_mode(String transmission_mode) {
        this.transmission_mode = transmission_mode;
    }

    @Override
    public String toString() {
        // A null terminal address gives "", but one of the wrong length gives null, so callers can
        // get two different failure values.
        StringBuffer stringBuilder = new StringBuffer();
        if (tmnl_address == null) return "";
        if (tmnl_address.length() != 8) return null;
        stringBuilder.append(tmnl_address);
        // Every later field must be set before calling, because its length is read without a null
        // check.
        if (protocol_type.length() != 2) return null;
        stringBuilder.append(protocol_type);
        if (web_ip.length() != 8) return null;
        stringBuilder.append(web_ip);
        if (web_port.length() != 4) return null;
        stringBuilder.append(web_port);
        if (operators_type.length() != 2) return null;
        stringBuilder.append(operators_type);
        if (wlzs_type.length() != 2) return null;
        stringBuilder.append(wlzs_type);
        // The three 32-character parts must be padded by the caller to full width; for example, a
        // shorter APN name gives null.
        if (apn_name.length() != 32) return null;
        stringBuilder.append(apn_name);
        if (network_name.length() != 32) return null;
        stringBuilder.append(network_name);
        if (network_pwd.length() != 32) return null;
        stringBuilder.append(network_pwd);
        if (transmission_mode.length() != 2) return null;
        stringBuilder.append(transmission_mode);
        // On success the result is 8+2+8+4+2+2+32+32+32+2 = 124 characters long.
        return stringBuilder.toString();
    }
}
