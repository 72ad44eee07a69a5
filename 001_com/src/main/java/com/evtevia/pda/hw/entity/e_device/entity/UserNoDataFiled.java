/*
 * Mutable holder for a user number string. fromString returns the same value as getUserNo, which
 * is null until set.
 */
package com.evtevia.pda.hw.entity.e_device.entity;

/**
 * 串户检测数据域: 用户编号
 */
public class UserNoDataFiled {
    private String userNo;

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String fromString() {
        return userNo;
    }
}
