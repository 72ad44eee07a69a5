/*
 * Carries one authorization record as seven string fields, each read and written through a plain
 * getter and setter with no validation, conversion or defaults. A new instance holds null in every
 * field until its setter runs, and nothing here links one field to another, so callers decide the
 * fill order and any format the values must follow.
 */
package com.evtevia.pda.business.securityPlugin.app.entity;

//密钥表
public class AuthInfoBean {
    public String getDIS_FACTOR() {
        return DIS_FACTOR;
    }

    public void setDIS_FACTOR(String DIS_FACTOR) {
        this.DIS_FACTOR = DIS_FACTOR;
    }

    /**
     * Kept as the raw string passed in; no length or hex check is made.
     */
    private String DIS_FACTOR; //分散因子

    public String getAUTH_TYPE() {
        return AUTH_TYPE;
    }

    public void setAUTH_TYPE(String AUTH_TYPE) {
        this.AUTH_TYPE = AUTH_TYPE;
    }

    private String AUTH_TYPE;  // 授权类型

    public String getPERSIST() {
        return PERSIST;
    }

    public void setPERSIST(String PERSIST) {
        this.PERSIST = PERSIST;
    }

    private String PERSIST;  // 数据标识    0x04000201

    public String getIDX() {
        return IDX;
    }

    public void setIDX(String IDX) {
        this.IDX = IDX;
    }

    private String IDX;  // 校验序号

    public String getAUTH_IDX() {
        return AUTH_IDX;
    }

    public void setAUTH_IDX(String AUTH_IDX) {
        this.AUTH_IDX = AUTH_IDX;
    }

    private String AUTH_IDX;   //授权序列号

    public String getAUTH_DATA() {
        return AUTH_DATA;
    }

    public void setAUTH_DATA(String AUTH_DATA) {
        this.AUTH_DATA = AUTH_DATA;
    }

    private String AUTH_DATA;  // 授权数据

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    private String CODE;  // 密码明文    0x00 0x00 0x00 0x00

}
