/*
 * Holds the SIM communication parameters sent to a device and serializes them into one fixed-width
 * string, then into bytes with DataConvert.toBytes. fromString appends ten fields in a set order
 * with no reordering or padding, so each value must already be exactly the width it expects. The
 * static width constants carry the same numbers as the checks in fromString, but fromString tests
 * literal lengths, so changing a constant alone changes nothing there.
 */
package com.evtevia.pda.hw.entity.e_device.entity;

import com.evtevia.pda.hardware.util.DataConvert;

/**
 * sim卡参数数据信息
 *
 */

public class SimData {
    /**
     * Character widths matching the lengths fromString checks; the checked widths add up to
     * 8+2+8+4+2+2+32+32+32+2 = 124 characters for a complete result.
     */
    public static final int APNNAME = 32;
    public static final int CSFS = 2;
    public static final int WEB_IP = 8;
    public static final int WEB_PORT = 4;
    public static final int WLZS = 2;
    public static final int XYLX = 2;
    public static final int YYSLX = 2;
    public static final int ZDLJDZ = 8;
    public static final int ZWYHM = 32;
    public static final int ZWYHMM = 32;
    /**
     * 终端逻辑地址
     */
    private String tmnl_address;
    /**
     * 使用规约类型
     */
    private String protocol_type;
    /**
     * 主IP地址
     */
    private String web_ip;
    /**
     * TCP端口号
     */
    private String web_port;
    /**
     * 运营商类型
     */
    private String operators_type;
    /**
     *  网络制式
     */
    private String wlzs_type;
    /**
     *  APN名称
     */
    private String apn_name;
    /**
     * 用户名
     */
    private String network_name;
    /**
     * 密码
     */
    private String network_pwd;
    /**
     *  传输方式
     */
    private String transmission_mode;

    public int Totle_bytes = 61;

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

    /**
     * A null or empty result from fromString is handed to DataConvert.toBytes unchanged.
     */
    public byte[] fromBytes() {
        return DataConvert.toBytes(fromString());
    }

    /**
     * A null tmnl_address returns an empty string, while every later failure returns null, so a
     * caller can tell an unset address apart from a wrong-length or missing field.
     */
    public String fromString() {
        StringBuffer tempBuffer = new StringBuffer();
        /** 终端逻辑地址 **/
        String addr1;
        if (tmnl_address == null) {
            return "";
        }
        if (null == tmnl_address
                || tmnl_address.length() != 8) {
            return null;
        }
        addr1 = tmnl_address;
        tempBuffer.append(addr1);

        /** 使用规约类型 **/
        String addr2;
        if (null == protocol_type
                || protocol_type.length() != 2) {
            return null;
        }
        addr2 = protocol_type;
        tempBuffer.append(addr2);

        /** 主IP地址 **/
        String addr3;
        // web_ip must be 8 characters and web_port 4; both are appended exactly as stored, so any
        // conversion of an address or port into this text form has to happen before the setters
        // are called.
        if (null == web_ip
                || web_ip.length() != 8) {
            return null;
        }
        addr3 = web_ip;
        tempBuffer.append(addr3);

         /** 端口号**/
        String addr4;
        if (null == web_port
                || web_port.length() != 4) {
            return null;
        }
        addr4 = web_port;
        tempBuffer.append(addr4);
        /** 运营商类型 **/
        String addr5;
        if (null == operators_type
                || operators_type.length() != 2) {
            return null;
        }
        addr5 = operators_type;
        tempBuffer.append(addr5);
        /** 网络制式**/
        String addr6;
        if (null == wlzs_type
                || wlzs_type.length() != 2) {
            return null;
        }
        addr6 = wlzs_type;
        tempBuffer.append(addr6);
        /** APN名称**/
        String addr7 ;
        // The APN name, user name and password each need exactly 32 characters; a shorter value is
        // rejected rather than padded, so callers must pad it themselves.
        if (null == apn_name
                || apn_name.length() != 32) {
            return null;
        }
        addr7 = apn_name;
        tempBuffer.append(addr7);
        /** 网络名称**/
        String addr8;
        if (null == network_name
                || network_name.length() != 32) {
            return null;
        }
        addr8 = network_name;
        tempBuffer.append(addr8);
        /** 网络密码**/
        String addr9;
        if (null == network_pwd
                || network_pwd.length() != 32) {
            return null;
        }
        addr9 = network_pwd;
        tempBuffer.append(addr9);
        /** 传输模式**/
        String addr10;
        if (null == transmission_mode
                || transmission_mode.length() != 2) {
            return null;
        }
        addr10 = transmission_mode;
        tempBuffer.append(addr10);
        // On success the result is 124 characters; checks stop at the first bad field, so no
        // partial string is returned.
        return tempBuffer.toString();
    }



}
