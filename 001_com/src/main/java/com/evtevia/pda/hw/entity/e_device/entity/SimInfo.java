/*
 * Splits the SIM information string reported by a device into its parts: CCID, IMSI, IP, signal
 * value and SIM number.
 */
package com.evtevia.pda.hw.entity.e_device.entity;

public class SimInfo {

    private String ccid;

    private String imsi;

    private String ip;

    private String signalIntensity;

    private String simNo;

    /**
     * Slice widths in characters; together they add up to 44+30+8+4+22 = 108, the only input
     * length fromString accepts.
     */
    public static final int CCID_LENGTH = 44;   //ccid
    public static final int SIGNAL_LENGTH = 4;  //信号
    public static final int SIM_LENGTH = 22;
    public static final int IP_LENGTH = 8;

    public static final int IMEI_LENGTH = 30;

    public String getCcid() {
        return ccid;
    }

    public void setCcid(String ccid) {
        this.ccid = ccid;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getSignalIntensity() {
        return signalIntensity;
    }

    public void setSignalIntensity(String signalIntensity) {
        this.signalIntensity = signalIntensity;
    }

    public String getSimNo() {
        return simNo;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    // ccid + imsi + ip + 信号 + sim卡号
    public void fromString(String param) {
        // A null or wrong-length input returns without touching any field, so earlier values
        // survive and the caller gets no sign of failure.
        if(null==param||param.length()!=CCID_LENGTH+IMEI_LENGTH+IP_LENGTH+SIGNAL_LENGTH+SIM_LENGTH) return;
        setCcid(param.substring(0,CCID_LENGTH));
        // Offsets for a 108-character input: ccid 0–44, imsi 44–74 (width IMEI_LENGTH), ip 74–82,
        // signal 82–86, and simNo from 86 to the end, which is 22 characters.
        setImsi(param.substring(CCID_LENGTH,CCID_LENGTH+IMEI_LENGTH));
        setIp(param.substring(CCID_LENGTH+IMEI_LENGTH,CCID_LENGTH+IMEI_LENGTH+IP_LENGTH));
        setSignalIntensity(param.substring(CCID_LENGTH+IMEI_LENGTH+IP_LENGTH,CCID_LENGTH+IMEI_LENGTH+IP_LENGTH+SIGNAL_LENGTH));
        setSimNo(param.substring(CCID_LENGTH+IMEI_LENGTH+IP_LENGTH+ SIGNAL_LENGTH));
    }

}
