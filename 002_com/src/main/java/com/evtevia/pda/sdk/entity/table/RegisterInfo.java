/*
 * Holds the registration values REG_IDX, OPT_CODE, CODE_CIPHER, MAC and randomM as text, each set
 * and read through its own accessor with no checks.
 */
package com.evtevia.pda.sdk.entity.table;

/**
 * <p>Description: 注册信息(上电,MAC地址校验)</p>
 */

public class RegisterInfo {
    /**
     * REG_IDX : 524
     * OPT_CODE : 7
     * CODE_CIPHER : 77661
     * MAC : 5a8ac87048265d0b365a82d2de4ba663e2dea598956f2181a70f9851d28bf27a
     * randomM : 15000_random_9800
     */
    private String REG_IDX; //注册生成序号 uuid
    private String OPT_CODE;
    private String CODE_CIPHER;
    /**
     * Stored and returned exactly as given; no length or hex format is checked here.
     */
    private String MAC;
    private String randomM;

    public String getREG_IDX() {
        return REG_IDX;
    }

    public void setREG_IDX(String REG_IDX) {
        this.REG_IDX = REG_IDX;
    }

    public String getOPT_CODE() {
        return OPT_CODE;
    }

    public void setOPT_CODE(String OPT_CODE) {
        this.OPT_CODE = OPT_CODE;
    }

    public String getCODE_CIPHER() {
        return CODE_CIPHER;
    }

    public void setCODE_CIPHER(String CODE_CIPHER) {
        this.CODE_CIPHER = CODE_CIPHER;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    /**
     * The getter is named getRandomM, so java.beans tools map this property as randomM, matching
     * the field name.
     */
    public String getRandomM() {
        return randomM;
    }

    public void setRandomM(String randomM) {
        this.randomM = randomM;
    }

}
