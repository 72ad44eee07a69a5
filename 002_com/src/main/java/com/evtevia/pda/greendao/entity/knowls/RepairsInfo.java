/*
 * Carries ten independent strings with a no-argument constructor, a ten-argument constructor that
 * assigns each parameter to the field of the same name, and a getter and setter for each field;
 * nothing is checked, so any field may be null.
 */
package com.evtevia.pda.greendao.entity.knowls;

//已知信息-检修进度表实体(缺陷代码表)

public class RepairsInfo {
    private String ABN_TYPE;//维修类别/发现类别
    private String RSON_CODE;//异常缺陷代码
    private String REPR_CODE;//检修代码
    /**
     * STEP is text, so ordering steps by this field as strings puts "10" before "2"; numeric order
     * needs parsing first.
     */
    private String STEP;//执行步骤
    private String RSON_NAME;//故障类别描述
    private String REP_TYPE;//条目类型
    private String REP_DESP;//检修内容
    private String CHK_DESP;//检测方式/处置
    private String INV_TYPE;//检修方案描述
    private String AT_CODE;//检修取值方式

    /**
     * Leaves all ten fields null until the setters run.
     */
    public RepairsInfo() {
    }

    /**
     * Every parameter is a String, so the compiler cannot catch two arguments passed in the wrong
     * order; callers must follow the declared sequence from ABN_TYPE to AT_CODE.
     */
    public RepairsInfo(String ABN_TYPE, String RSON_CODE, String REPR_CODE, String STEP, String RSON_NAME, String REP_TYPE, String REP_DESP, String CHK_DESP, String INV_TYPE, String AT_CODE) {
        this.ABN_TYPE = ABN_TYPE;
        this.RSON_CODE = RSON_CODE;
        this.REPR_CODE = REPR_CODE;
        this.STEP = STEP;
        this.RSON_NAME = RSON_NAME;
        this.REP_TYPE = REP_TYPE;
        this.REP_DESP = REP_DESP;
        this.CHK_DESP = CHK_DESP;
        this.INV_TYPE = INV_TYPE;
        this.AT_CODE = AT_CODE;
    }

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

    public String getREPR_CODE() {
        return REPR_CODE;
    }

    public void setREPR_CODE(String REPR_CODE) {
        this.REPR_CODE = REPR_CODE;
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

    public String getREP_TYPE() {
        return REP_TYPE;
    }

    public void setREP_TYPE(String REP_TYPE) {
        this.REP_TYPE = REP_TYPE;
    }

    public String getREP_DESP() {
        return REP_DESP;
    }

    public void setREP_DESP(String REP_DESP) {
        this.REP_DESP = REP_DESP;
    }

    public String getCHK_DESP() {
        return CHK_DESP;
    }

    public void setCHK_DESP(String CHK_DESP) {
        this.CHK_DESP = CHK_DESP;
    }

    public String getINV_TYPE() {
        return INV_TYPE;
    }

    public void setINV_TYPE(String INV_TYPE) {
        this.INV_TYPE = INV_TYPE;
    }

    public String getAT_CODE() {
        return AT_CODE;
    }

    public void setAT_CODE(String AT_CODE) {
        this.AT_CODE = AT_CODE;
    }
}
