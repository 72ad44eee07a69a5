/*
 * Plain bean for terminal registration data: a verification index, an operation code typed in by
 * hand, one scanned by the terminal, the terminal MAC address and a random number. It only stores
 * and returns these strings. Nothing is validated, and unset values stay null.
 */
package com.evtevia.pda.sdk.entity;

/**
 * 注册信息
 *
 */
public class RegisterInfo {

    /**
     * 注册验证序号
     */
    private String REG_IDX;

    /**
     * 手动输入的操作码
     */
    private String OPT_CODE;

    /**
     * 终端扫描的操作码
     */
    private String CODE_CIPHER;
    /**
     * 终端mac地址
     */
    private String MAC;

    /**
     * 随机数
     */
    private String randomM;

    public String getREG_IDX() {
        return REG_IDX;
    }

    public void setREG_IDX(String value) {
        this.REG_IDX = value;
    }

    public String getOPT_CODE() {
        return OPT_CODE;
    }

    public void setOPT_CODE(String value) {
        this.OPT_CODE = value;
    }

    public String getCODE_CIPHER() {
        return CODE_CIPHER;
    }

    public void setCODE_CIPHER(String value) {
        this.CODE_CIPHER = value;
    }

    public String getMAC() {
        return MAC;
    }

    public void setMAC(String value) {
        this.MAC = value;
    }

    public String getRandomM() {
        return randomM;
    }

    public void setRandomM(String randomM) {
        this.randomM = randomM;
    }
}
