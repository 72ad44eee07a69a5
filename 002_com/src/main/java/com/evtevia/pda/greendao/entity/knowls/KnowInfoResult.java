/*
 * Carries nine independent string fields with a no-argument constructor, a full constructor and a
 * getter and setter for each; no value is checked, so any field may be null. KnowInfoResultDao
 * fills instances either through the full constructor or through the setters on an existing
 * object.
 */
package com.evtevia.pda.greendao.entity.knowls;

//检修已知信息-检修结果详情实体

public class KnowInfoResult {
    //检修结果实体相关属性
    private String APP_NO;//申请工单号
    private String E_DEV_CODE;//ERP设备编码
    private String APP_TYPE;//维修等级
    private String RSON_CODE;//异常缺陷代码
    private String RSON_NAME;//故障类别描述
    private String AT_CODE;//检修类型代码
    private String RESULT_RECORD;//检修结果记录
    private String INV_TYPE;//调试结果判断
    private String DIA_DESP;//故障描述

    public KnowInfoResult() {
    }

    /**
     * Parameters are taken in the same order as the columns KnowInfoResultDao reads, APP_NO first
     * and DIA_DESP ninth, so swapping two parameters would swap the stored values without any
     * error.
     */
    public KnowInfoResult(String APP_NO, String e_DEV_CODE, String APP_TYPE, String RSON_CODE, String RSON_NAME, String AT_CODE, String RESULT_RECORD, String INV_TYPE, String DIA_DESP) {
        this.APP_NO = APP_NO;
        // The parameter is spelled e_DEV_CODE, differing from the field only in case, so the bare
        // field name already refers to the field and needs no this.
        E_DEV_CODE = e_DEV_CODE;
        this.APP_TYPE = APP_TYPE;
        this.RSON_CODE = RSON_CODE;
        this.RSON_NAME = RSON_NAME;
        this.AT_CODE = AT_CODE;
        this.RESULT_RECORD = RESULT_RECORD;
        this.INV_TYPE = INV_TYPE;
        this.DIA_DESP = DIA_DESP;
    }

    public String getAPP_NO() {
        return APP_NO;
    }

    public void setAPP_NO(String APP_NO) {
        this.APP_NO = APP_NO;
    }

    public String getE_DEV_CODE() {
        return E_DEV_CODE;
    }

    public void setE_DEV_CODE(String e_DEV_CODE) {
        E_DEV_CODE = e_DEV_CODE;
    }

    public String getAPP_TYPE() {
        return APP_TYPE;
    }

    public void setAPP_TYPE(String APP_TYPE) {
        this.APP_TYPE = APP_TYPE;
    }

    public String getRSON_CODE() {
        return RSON_CODE;
    }

    public void setRSON_CODE(String RSON_CODE) {
        this.RSON_CODE = RSON_CODE;
    }

    public String getRSON_NAME() {
        return RSON_NAME;
    }

    public void setRSON_NAME(String RSON_NAME) {
        this.RSON_NAME = RSON_NAME;
    }

    public String getAT_CODE() {
        return AT_CODE;
    }

    public void setAT_CODE(String AT_CODE) {
        this.AT_CODE = AT_CODE;
    }

    public String getRESULT_RECORD() {
        return RESULT_RECORD;
    }

    public void setRESULT_RECORD(String RESULT_RECORD) {
        this.RESULT_RECORD = RESULT_RECORD;
    }

    public String getINV_TYPE() {
        return INV_TYPE;
    }

    public void setINV_TYPE(String INV_TYPE) {
        this.INV_TYPE = INV_TYPE;
    }

    public String getDIA_DESP() {
        return DIA_DESP;
    }

    public void setDIA_DESP(String DIA_DESP) {
        this.DIA_DESP = DIA_DESP;
    }
}
