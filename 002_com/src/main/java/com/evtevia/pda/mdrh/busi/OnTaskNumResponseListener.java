package com.evtevia.pda.mdrh.busi;

import com.evtevia.pda.mdrh.entity.TaskNumberInfo;

/**
 * 回调接口，返回成功和失败
 */
public interface OnTaskNumResponseListener<T> {
    /**
     * @param numInfo 成功返回的数据,实体
     */
    void getResponseBean(TaskNumberInfo numInfo);

    /**
     * @param msg 失败返回的消息
     */
    void getFailMessage(String msg);
}
