/*
 * Holds four independent strings with a no-argument constructor, a full constructor and a getter
 * and setter for each; KnowlsInfoDao builds instances through the full constructor and refills
 * them through the setters.
 */
package com.evtevia.pda.greendao.entity.knowls;

//已知信息实体(异常缺陷代码表)

public class KnowlsInfo {
    private String ABN_TYPE;//维修类别/发现类别
    private String E_DEV_CODE;//ERP设备编码
    private String RSON_CODE;//异常缺陷代码
    private String RSON_NAME;//故障类别

    /**
     * Parameters follow the table's column order, ABN_TYPE first and RSON_NAME last, matching the
     * order in which KnowlsInfoDao passes them.
     */
    public KnowlsInfo(String ABN_TYPE, String e_DEV_CODE, String RSON_CODE, String RSON_NAME) {
        this.ABN_TYPE = ABN_TYPE;
        E_DEV_CODE = e_DEV_CODE;
        this.RSON_CODE = RSON_CODE;
        this.RSON_NAME = RSON_NAME;
    }

    public KnowlsInfo() {
    }

    public String getABN_TYPE() {
        return ABN_TYPE;
    }

    public void setABN_TYPE(String ABN_TYPE) {
        this.ABN_TYPE = ABN_TYPE;
    }

    public String getE_DEV_CODE() {
        return E_DEV_CODE;
    }

    public void setE_DEV_CODE(String e_DEV_CODE) {
        E_DEV_CODE = e_DEV_CODE;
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
}
