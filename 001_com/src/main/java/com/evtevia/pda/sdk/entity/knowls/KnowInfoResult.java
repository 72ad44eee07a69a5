/*
 * Record of a repair result: serial number, material code, process type, fault reason code and
 * name, maintenance code, diagnosis conclusion, operation record and fault-library code. All of
 * these are public strings, plus a private long id. The accessors only read or write the matching
 * field, so setting a public field directly has the same effect as calling its setter. No value is
 * validated or defaulted, and unset strings stay null.
 */
package com.evtevia.pda.sdk.entity.knowls;

/**
 * 修理结果信息
 * 
 */
public class KnowInfoResult {

    /**
     * Primitive long, so a record whose id was never set reports 0 rather than null. It is
     * reachable only through getId and setId.
     */
    private long id;

    /**
     * 流水号
     */
    public String APP_NO;

    /**
     * 物资编码
     */
    public String E_DEV_CODE;

    /**
     * 流程类型
     */
    public String APP_TYPE;

    /**
     * 故障原因代码
     */
    public String RSON_CODE;

    /**
     * 故障原因名称
     */
    public String RSON_NAME;

    /**
     * 巡视维护
     */
    public String AT_CODE;

    /**
     * 诊断结论
     */
    public String DIA_DESP;

    /**
     * 操作内容记录
     */
    public String RESULT_RECORD;

    /**
     * 故障库的故障代码
     */
    public String INV_TYPE;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAPP_NO() {
        return APP_NO;
    }

    public void setAPP_NO(String value) {
        this.APP_NO = value;
    }

    public String getE_DEV_CODE() {
        return E_DEV_CODE;
    }

    public void setE_DEV_CODE(String value) {
        this.E_DEV_CODE = value;
    }

    public String getAPP_TYPE() {
        return APP_TYPE;
    }

    public void setAPP_TYPE(String value) {
        this.APP_TYPE = value;
    }

    public String getRSON_CODE() {
        return RSON_CODE;
    }

    public void setRSON_CODE(String value) {
        this.RSON_CODE = value;
    }

    public String getRSON_NAME() {
        return RSON_NAME;
    }

    public void setRSON_NAME(String value) {
        this.RSON_NAME = value;
    }

    public String getAT_CODE() {
        return AT_CODE;
    }

    public void setAT_CODE(String value) {
        this.AT_CODE = value;
    }

    public String getRESULT_RECORD() {
        return RESULT_RECORD;
    }

    public void setRESULT_RECORD(String value) {
        this.RESULT_RECORD = value;
    }

    public String getINV_TYPE() {
        return INV_TYPE;
    }

    public void setINV_TYPE(String value) {
        this.INV_TYPE = value;
    }

    public String getDIA_DESP() {
        return DIA_DESP;
    }

    public void setDIA_DESP(String value) {
        this.DIA_DESP = value;
    }
}
