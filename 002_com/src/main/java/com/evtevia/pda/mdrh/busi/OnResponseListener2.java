package com.evtevia.pda.mdrh.busi;

/**
 * 回调接口，返回成功和失败
 */

public interface OnResponseListener2<T> {
    /**
     * @param data 成功返回的数据，如实体
     * @param msg  成功的消息
     */
    void getResponseList(T data, String msg);

    /**
     * @param msg 失败返回的消息
     */
    void getFailMessage(String msg);
}
