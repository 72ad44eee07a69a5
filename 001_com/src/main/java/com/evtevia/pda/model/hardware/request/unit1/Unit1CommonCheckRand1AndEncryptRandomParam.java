/*
 * Holds random1Cipher, random2, esamNo, keyType and meterNo as private strings; each is null until
 * its setter runs and the getters return it unchanged.
 */
package com.evtevia.pda.model.hardware.request.unit1;

public class Unit1CommonCheckRand1AndEncryptRandomParam {
    private String random1Cipher;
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


    public String getRandom2() {
        return random2;
    }

    public void setRandom2(String random2) {
        this.random2 = random2;
    }

    /**
     * The property is random1Cipher here, so code moving values from
     * Unit1CheckRand1AndEncryptRand2Param must map enRandom1 to this setter.
     */
    public String getRandom1Cipher() {
        return random1Cipher;
    }

    public void setRandom1Cipher(String random1Cipher) {
        this.random1Cipher = random1Cipher;
    }
}
