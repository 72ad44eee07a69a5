/*
 * Wraps one APP_NO string in a BaseEntity subclass, with a plain getter and setter.
 */
package com.evtevia.pda.mdrh.entity;

import com.evtevia.pda.sdk.entity.BaseEntity;

/**
 * @Description: 对应页面删除使用时间表的AppNo
 */
public class DeleteAppNo extends BaseEntity {
    private String APP_NO;

    public String getAPP_NO() {
        return APP_NO;
    }

    public void setAPP_NO(String value) {
        this.APP_NO = value;
    }
}
