/*
 * Holds SIM card details from a reply as three strings (ccid, imei and ip), stored as given with
 * no format check; fields never set stay null.
 */
package com.evtevia.pda.frme.protocol.ws.bean;

/**
 * SIM卡信息
 */

public class GetSimCardInfo2201 extends BaseSuccDataBean {
    private String ccid;
    private String imei;
    private String ip;

    public String getCcid() {
        return ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
