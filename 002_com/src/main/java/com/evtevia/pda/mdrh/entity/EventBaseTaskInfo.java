/*
 * Pairs a list of SubmitOrder objects with a code string in a simple holder.
 */
package com.evtevia.pda.mdrh.entity;

import com.evtevia.pda.sdk.entity.SubmitOrder;

import java.util.ArrayList;

/**
 * @Description: 事件总线搜索类
 */

public class EventBaseTaskInfo {

    /**
     * The fields are package-private. The code accessors drop the m prefix while the list
     * accessors keep it, and the list is stored by reference, not copied.
     */
    ArrayList<SubmitOrder> mSubmitOrders;
    String mCode;

    public ArrayList<SubmitOrder> getmSubmitOrders() {
        return mSubmitOrders;
    }

    public void setmSubmitOrders(ArrayList<SubmitOrder> mSubmitOrders) {
        this.mSubmitOrders = mSubmitOrders;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String mCode) {
        this.mCode = mCode;
    }
}
