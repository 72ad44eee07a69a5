/*
 * Holds two String values, m1 and s1, behind plain getters and setters, with no validation or
 * conversion of either.
 */
package com.evtevia.pda.ssallib.entity;

/**
 * @Description: Unit2LinkNegotiationParam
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
