/*
 * Holds two String values of a response, a result flag and a description, behind plain getters and
 * setters with no validation or defaults.
 */
package com.evtevia.pda.ssallib.entity;

/**
 * Description  统一返回结果类
 */
public class HZBaseResponse {
    // 请求结果标志
    private String RT_F;
    // 返回描述
    private String RT_D;

    public String getRT_F() {
        return RT_F;
    }

    public void setRT_F(String RT_F) {
        this.RT_F = RT_F;
    }

    public String getRT_D() {
        return RT_D;
    }

    public void setRT_D(String RT_D) {
        this.RT_D = RT_D;
    }
}
