/*
 * Holds enRandom1, random2, esamNo, keyType and meterNo as private strings for one request.
 */
package com.evtevia.pda.model.hardware.request.unit1;

/**
 * Same five fields as Unit1CommonCheckRand1AndEncryptRandomParam except that this one names its
 * first field enRandom1 where that one uses random1Cipher.
 */
public class Unit1CheckRand1AndEncryptRand2Param {
    private String enRandom1;
    private String random2;
    private String esamNo;
    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }
    private String keyType;

    public String getMeterNo() {
        return meterNo;
    }

    public void setMeterNo(String meterNo) {
        this.meterNo = meterNo;
    }

    private String meterNo;

    public String getEsamNo() {
        return esamNo;
    }

    public void setEsamNo(String esamNo) {
        this.esamNo = esamNo;
    }

    public String getEnRandom1() {
        return enRandom1;
    }

    /**
     * Stores the string as passed; nothing here checks its length or content.
     */
    public void setEnRandom1(String enRandom1) {
        this.enRandom1 = enRandom1;
    }

    public String getRandom2() {
        return random2;
    }

    public void setRandom2(String random2) {
        this.random2 = random2;
    }
}
