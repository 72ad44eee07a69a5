/*
 * Wraps a single sealKid string so it can be passed as one request object.
 */
package com.evtevia.pda.model.hardware.request.seal;

public class SealReadParam {
    private String sealKid;

    public String getSealKid() {
        return sealKid;
    }

    public void setSealKid(String sealKid) {
        this.sealKid = sealKid;
    }
}
