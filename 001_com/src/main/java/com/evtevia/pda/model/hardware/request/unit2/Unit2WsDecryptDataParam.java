/*
 * Carries the encryptData and wsType strings for a decrypt call; the getters return exactly what
 * the setters stored and read null until set.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元接口参数类
 */
public class Unit2WsDecryptDataParam {

    /**
     * 密文数据
     */
    private String encryptData;

    /**
     * 编码类型
     */
    private String wsType;

    public String getEncryptData() {
        return encryptData;
    }

    public void setEncryptData(String encryptData) {
        this.encryptData = encryptData;
    }

    public String getWsType() {
        return wsType;
    }

    /**
     * Any string is accepted; no list of allowed types is checked.
     */
    public void setWsType(String wsType) {
        this.wsType = wsType;
    }
}
