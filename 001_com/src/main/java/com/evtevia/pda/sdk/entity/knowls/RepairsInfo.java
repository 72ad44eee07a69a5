package com.evtevia.pda.sdk.entity.knowls;

/**
 * 修理内容类
 * 
 */
public class RepairsInfo {
    /**
     * id is a primitive long that defaults to 0, and every other field is a public String that
     * defaults to null. The accessors add no checks, so a field that was never set reads null.
     */
    private long id;

    /**
     * 异常分类
     */
    public String ABN_TYPE;

    /**
     * 故障代码
     */
    public String RSON_CODE;

    /**
     * 修理代码
     */
    public String REPR_CODE;

    /**
     * 故障步骤
     */
    public String STEP;

    /**
     * 故障原因名称
     */
    public String RSON_NAME;

    /**
     * 修理类型
     */
    public String REP_TYPE;

    /**
     * 修理描述
     */
    public String REP_DESP;

    /**
     * 检查描述
     */
    public String CHK_DESP;

    /**
     * 连带故障
     */
    public String INV_TYPE;

    /**
     * 附加说明
     */
    public String AT_CODE;

    /**
     * @return id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id 要设置的 id
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @return aBN_TYPE
     */
    public String getABN_TYPE() {
        return ABN_TYPE;
    }

    /**
     * @param value 要设置的 aBN_TYPE
     */
    public void setABN_TYPE(String value) {
        this.ABN_TYPE = value;
    }

    /**
     * @return rSON_CODE
     */
    public String getRSON_CODE() {
        return RSON_CODE;
    }

    /**
     * @param value 要设置的 rSON_CODE
     */
    public void setRSON_CODE(String value) {
        this.RSON_CODE = value;
    }

    /**
     * @return rEPR_CODE
     */
    public String getREPR_CODE() {
        return REPR_CODE;
    }

    /**
     * @param value 要设置的 rEPR_CODE
     */
    public void setREPR_CODE(String value) {
        this.REPR_CODE = value;
    }

    /**
     * @return sTEP
     */
    public String getSTEP() {
        // STEP is a String. Ordered as text, "10" comes before "2", so parse it for numeric order.
        return STEP;
    }

    /**
     * @param value 要设置的 sTEP
     */
    public void setSTEP(String value) {
        this.STEP = value;
    }

    /**
     * @return rSON_NAME
     */
    public String getRSON_NAME() {
        return RSON_NAME;
    }

    /**
     * @param value 要设置的 rSON_NAME
     */
    public void setRSON_NAME(String value) {
        this.RSON_NAME = value;
    }

    /**
     * @return rEP_TYPE
     */
    public String getREP_TYPE() {
        return REP_TYPE;
    }

    /**
     * @param value 要设置的 rEP_TYPE
     */
    public void setREP_TYPE(String value) {
        this.REP_TYPE = value;
    }

    /**
     * @return rEP_DESP
     */
    public String getREP_DESP() {
        return REP_DESP;
    }

    /**
     * @param value 要设置的 rEP_DESP
     */
    public void setREP_DESP(String value) {
        this.REP_DESP = value;
    }

    /**
     * @return cHK_DESP
     */
    public String getCHK_DESP() {
        return CHK_DESP;
    }

    /**
     * @param value 要设置的 cHK_DESP
     */
    public void setCHK_DESP(String value) {
        this.CHK_DESP = value;
    }

    /**
     * @return iNV_TYPE
     */
    public String getINV_TYPE() {
        return INV_TYPE;
    }

    /**
     * @param value 要设置的 iNV_TYPE
     */
    public void setINV_TYPE(String value) {
        this.INV_TYPE = value;
    }

    /**
     * @return aT_CODE
     */
    public String getAT_CODE() {
        return AT_CODE;
    }

    /**
     * @param value 要设置的 aT_CODE
     */
    public void setAT_CODE(String value) {
        this.AT_CODE = value;
    }

}
