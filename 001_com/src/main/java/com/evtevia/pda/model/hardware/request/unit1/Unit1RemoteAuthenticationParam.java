/*
 * Holds keyType and meterNo as plain strings; neither is checked or converted, and both stay null
 * until set.
 */
package com.evtevia.pda.model.hardware.request.unit1;

public class Unit1RemoteAuthenticationParam {
    String keyType;
    String meterNo;

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }
}
