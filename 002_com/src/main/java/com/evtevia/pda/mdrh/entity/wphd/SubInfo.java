/*
 * Mutable bean that pairs an assetNo with goods sort ids, name ids and names, plus the CHK_PSON,
 * OK_FLAG and WT_NO values. The uppercase field names are kept as they stand. The accessors store
 * references without checks, so unset fields read as null.
 */
package com.evtevia.pda.mdrh.entity.wphd;

public class SubInfo {

    private String assetNo;
    private String CHK_PSON;
    private String OK_FLAG;
    /**
     * GOODS_SORT is stored separately from GOODS_SORT_ID, and each has its own accessors. Nothing
     * in this class keeps the two consistent, so callers must set both when they change one.
     */
    private String GOODS_SORT;
    private String GOODS_NAME_ID;
    private String GOODS_NAME;
    private String GOODS_SORT_ID;

    private String WT_NO;

    public String getGOODS_NAME() {
        return GOODS_NAME;
    }

    public void setGOODS_NAME(String GOODS_NAME) {
        this.GOODS_NAME = GOODS_NAME;
    }

    public String getGOODS_SORT() {
        return GOODS_SORT;
    }

    public void setGOODS_SORT(String GOODS_SORT) {
        this.GOODS_SORT = GOODS_SORT;
    }

    public String getOK_FLAG() {
        return OK_FLAG;
    }

    public void setOK_FLAG(String OK_FLAG) {
        this.OK_FLAG = OK_FLAG;
    }


    public String getWT_NO() {
        return WT_NO;
    }

    public void setWT_NO(String WT_NO) {
        this.WT_NO = WT_NO;
    }

    public String getCHK_PSON() {
        return CHK_PSON;
    }

    public void setCHK_PSON(String CHK_PSON) {
        this.CHK_PSON = CHK_PSON;
    }

    public String getAssetNo() {
        return assetNo;
    }

    public void setAssetNo(String assetNo) {
        this.assetNo = assetNo;
    }

    public String getGOODS_NAME_ID() {
        return GOODS_NAME_ID;
    }

    public void setGOODS_NAME_ID(String GOODS_NAME_ID) {
        this.GOODS_NAME_ID = GOODS_NAME_ID;
    }

    public String getGOODS_SORT_ID() {
        return GOODS_SORT_ID;
    }

    public void setGOODS_SORT_ID(String GOODS_SORT_ID) {
        this.GOODS_SORT_ID = GOODS_SORT_ID;
    }
}
