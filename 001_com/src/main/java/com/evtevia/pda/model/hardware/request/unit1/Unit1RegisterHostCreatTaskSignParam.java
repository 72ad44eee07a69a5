/*
 * Groups cipher, mac, operator, randomM and taskSign for one request. Each setter stores its
 * string unchanged and each getter returns it, with null for anything not set.
 */
package com.evtevia.pda.model.hardware.request.unit1;

public class Unit1RegisterHostCreatTaskSignParam {
    /**
     * Package-private fields, so classes in the same package can fill them without the setters.
     */
    String cipher;
    String mac;
    String operator;
    String randomM;
    String taskSign;

    public String getCipher() {
        return cipher;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getRandomM() {
        return randomM;
    }

    public void setRandomM(String randomM) {
        this.randomM = randomM;
    }

    public String getTaskSign() {
        return taskSign;
    }

    public void setTaskSign(String taskSign) {
        this.taskSign = taskSign;
    }
}
