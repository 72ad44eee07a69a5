package com.evtevia.pda.mdrh.busi;

/**
 * 回调接口，返回成功和失败
 */

public interface OnResponseListener3 {
    /**
     * @param msg 成功的消息
     */
    void getResponseList(String msg);

    /**
     * @param msg 失败返回的消息
     */
    void getFailMessage(String msg);
}
