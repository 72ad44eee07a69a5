/*
 * Holds one login pair plus an order number, and compares only by order.
 */
package com.evtevia.pda.sdk.entity;

/**
 * One remembered login (user code and password), kept as JSON by ZoomSPUtils. A higher order is a
 * more recent login; the list is sorted by order and reversed, so the latest comes first.
 */
public class HistoryUserBean implements Comparable<HistoryUserBean> {

    private String userCode;
    private String pwd;
    private int order;

    public HistoryUserBean() {
    }

    public HistoryUserBean(String userCode, String pwd) {
        this.userCode = userCode;
        this.pwd = pwd;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public int compareTo(HistoryUserBean o) {
        // Integer.compare sorts ascending without the overflow a subtraction could hit, as with
        // MIN_VALUE against 1; equal orders compare as 0.
        return Integer.compare(order, o.order);
    }
}
