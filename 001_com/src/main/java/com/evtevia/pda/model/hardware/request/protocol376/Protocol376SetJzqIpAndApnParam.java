/*
 * Plain holder of four text parameters, apn, bip, ip and zdljdz, each a package-private field with
 * a getter and a setter; nothing here checks, converts or fills in any value.
 */
package com.evtevia.pda.model.hardware.request.protocol376;

public class Protocol376SetJzqIpAndApnParam {
    String apn;
    String bip;
    String ip;
    String zdljdz;

    public String getApn() {
        return apn;
    }

    public void setApn(String apn) {
        this.apn = apn;
    }

    public String getBip() {
        return bip;
    }

    public void setBip(String bip) {
        this.bip = bip;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getZdljdz() {
        return zdljdz;
    }

    public void setZdljdz(String zdljdz) {
        this.zdljdz = zdljdz;
    }
}
