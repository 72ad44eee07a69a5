/*
 * Mutable bean for one goods entry. It holds sort and name ids, display names, a selected flag and
 * an integer sort weight. A nested comparator orders entries by that weight so the highest weight
 * comes first.
 */
package com.evtevia.pda.mdrh.entity.wphd;

import java.util.Comparator;

public class GoodsInfo {
    private String goodsSortId;
    private String goodsNameId;
    private String goodsSortName;
    private String seltFlag; //是否已选
    private String goodsName;
    private int sort;

    public String getGoodsSortId() {
        return goodsSortId;
    }

    public void setGoodsSortId(String goodsSortId) {
        this.goodsSortId = goodsSortId;
    }

    public String getGoodsNameId() {
        return goodsNameId;
    }

    public void setGoodsNameId(String goodsNameId) {
        this.goodsNameId = goodsNameId;
    }

    public String getGoodsSortName() {
        return goodsSortName;
    }

    public void setGoodsSortName(String goodsSortName) {
        this.goodsSortName = goodsSortName;
    }


    public String getSeltFlag() {
        return seltFlag;
    }

    public void setSeltFlag(String seltFlag) {
        this.seltFlag = seltFlag;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * 按sort降序排列
     */
    public static class GoodsInfoSort implements Comparator<GoodsInfo> {

        @Override
        public int compare(GoodsInfo goodsInfo1, GoodsInfo goodsInfo2) {
            // Subtracting the first weight from the second gives a negative result when the first
            // weight is larger. For example, sorts of 5 and 3 give 3 - 5 = -2, so the entry with 5
            // is placed first. Equal weights give 0.
            return goodsInfo2.getSort() - goodsInfo1.getSort();
        }
    }
}
