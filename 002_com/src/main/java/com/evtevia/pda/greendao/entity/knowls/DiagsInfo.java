/*
 * Holds one row of the DIAGS_INFO table as ten nullable strings behind plain getters and setters,
 * with no checks or derived values; DiagsInfoDao fills it from a cursor and reads it back when
 * binding statements.
 */
package com.evtevia.pda.greendao.entity.knowls;

public class DiagsInfo {
    private String ABN_TYPE; //异常类型
    private String RSON_CODE; //原因代码
    private String DIA_CODE; //诊断代码
    private String STEP; //步骤
    private String RSON_NAME; //原因名称
    private String DIA_TYPE; //判断类型
    private String DIA_DESP; //诊断描述
    private String INV_TYPE; //巡视类型
    private String NEXT_RSON; //下一级原因代码
    private String AT_CODE; //处置代码

    /**
     * Leaves all ten fields null so the setters can fill them afterwards, as
     * DiagsInfoDao.readEntity(cursor, entity, offset) does.
     */
    public DiagsInfo() {}

    /**
     * The parameter order is the column order of DIAGS_INFO, from ABN_TYPE at column 0 to AT_CODE
     * at column 9. DiagsInfoDao.readEntity passes cursor values by position and every parameter is
     * a String, so a swap here would still compile but would store values in the wrong fields.
     */
    public DiagsInfo(String ABN_TYPE, String RSON_CODE, String DIA_CODE, String STEP, String RSON_NAME, String DIA_TYPE, String DIA_DESP, String INV_TYPE, String NEXT_RSON, String AT_CODE) {
        this.ABN_TYPE = ABN_TYPE;
        this.RSON_CODE = RSON_CODE;
        this.DIA_CODE = DIA_CODE;
        this.STEP = STEP;
        this.RSON_NAME = RSON_NAME;
        this.DIA_TYPE = DIA_TYPE;
        this.DIA_DESP = DIA_DESP;
        this.INV_TYPE = INV_TYPE;
        this.NEXT_RSON = NEXT_RSON;
        this.AT_CODE = AT_CODE;
    }

    /**
     * Getter and setter names keep the field names with their underscores, and DiagsInfoDao calls
     * them by these names.
     */
    public String getABN_TYPE() {
        return ABN_TYPE;
    }

    public void setABN_TYPE(String ABN_TYPE) {
        this.ABN_TYPE = ABN_TYPE;
    }

    public String getRSON_CODE() {
        return RSON_CODE;
    }

    public void setRSON_CODE(String RSON_CODE) {
        this.RSON_CODE = RSON_CODE;
    }

    public String getDIA_CODE() {
        return DIA_CODE;
    }

    public void setDIA_CODE(String DIA_CODE) {
        this.DIA_CODE = DIA_CODE;
    }

    public String getSTEP() {
        return STEP;
    }

    public void setSTEP(String STEP) {
        this.STEP = STEP;
    }

    public String getRSON_NAME() {
        return RSON_NAME;
    }

    public void setRSON_NAME(String RSON_NAME) {
        this.RSON_NAME = RSON_NAME;
    }

    public String getDIA_TYPE() {
        return DIA_TYPE;
    }

    public void setDIA_TYPE(String DIA_TYPE) {
        this.DIA_TYPE = DIA_TYPE;
    }

    public String getDIA_DESP() {
        return DIA_DESP;
    }

    public void setDIA_DESP(String DIA_DESP) {
        this.DIA_DESP = DIA_DESP;
    }

    public String getINV_TYPE() {
        return INV_TYPE;
    }

    public void setINV_TYPE(String INV_TYPE) {
        this.INV_TYPE = INV_TYPE;
    }

    public String getNEXT_RSON() {
        return NEXT_RSON;
    }

    public void setNEXT_RSON(String NEXT_RSON) {
        this.NEXT_RSON = NEXT_RSON;
    }

    public String getAT_CODE() {
        return AT_CODE;
    }

    public void setAT_CODE(String AT_CODE) {
        this.AT_CODE = AT_CODE;
    }
}
