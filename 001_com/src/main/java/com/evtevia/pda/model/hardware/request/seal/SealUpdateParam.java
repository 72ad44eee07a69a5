/*
 * Holds sealNo and updateType as two strings; updateType is free text here, so no set of allowed
 * values is enforced.
 */
package com.evtevia.pda.model.hardware.request.seal;

public class SealUpdateParam {
    String sealNo;
    String updateType;

    public String getSealNo() {
        return sealNo;
    }

    public void setSealNo(String sealNo) {
        this.sealNo = sealNo;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }
}
