/*
 * Holds an addr and a sealKid as private strings for one request; both are null until set.
 */
package com.evtevia.pda.model.hardware.request.seal;

public class SealReadByAddrParam {
    private String addr;
    private String sealKid;

    public String getSealKid() {
        return sealKid;
    }

    public void setSealKid(String sealKid) {
        this.sealKid = sealKid;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
