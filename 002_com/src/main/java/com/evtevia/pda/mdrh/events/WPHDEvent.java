/*
 * Immutable event carrying a selected goods list together with the position of the group it
 * belongs to.
 */
package com.evtevia.pda.mdrh.events;

import com.evtevia.pda.mdrh.entity.wphd.GoodsInfo;

import java.util.List;

/**
 * 物品核对: 选中的工作票物品回传给所点的分组
 */
public class WPHDEvent {

    private int postition;
    private List<GoodsInfo> list;

    public WPHDEvent(int postition, List<GoodsInfo> list) {
        this.postition = postition;
        this.list = list;
    }

    public int getPostition() {
        return postition;
    }

    public List<GoodsInfo> getList() {
        return list;
    }
}
