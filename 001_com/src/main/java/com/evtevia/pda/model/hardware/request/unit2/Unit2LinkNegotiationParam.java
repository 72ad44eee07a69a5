/*
 * Holds two strings, m1 and s1, for a link negotiation request; the accessors pass them through
 * unchanged and both start as null.
 */
package com.evtevia.pda.model.hardware.request.unit2;

/**
 * @Title: esam解密安全单元2.0接口参数类
 */
public class Unit2LinkNegotiationParam {


    private String m1;

    private String s1;

    public String getM1() {
        return m1;
    }

    public void setM1(String m1) {
        this.m1 = m1;
    }

    public String getS1() {
        return s1;
    }

    public void setS1(String s1) {
        this.s1 = s1;
    }
}
