/*
 * Pairs one order type with its BaseTaskInfo list; the list is stored and returned as given, and
 * is null until set.
 */
package com.evtevia.pda.sdk.entity;

import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;

import java.util.List;

/**
 * 一键执行: 同一工单类型的工单
 */
public class WorkOrderGroupBean {

    private String orderType;
    private List<BaseTaskInfo> orderList;

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public List<BaseTaskInfo> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<BaseTaskInfo> orderList) {
        this.orderList = orderList;
    }
}
