package com.evtevia.pda.mvp.model;

import com.evtevia.pda.mvp.IHzModelCallback;

/**
 * 数据模型接口，接收响应的数据结果
 *
 * @param <O> 响应数据类型
 */
public interface HzDataCallback<O> extends IHzModelCallback {

    /**
     * 当请求执行失败时，返回异常
     *
     * @param msg 异常内容
     */
    void onFailure(String msg);


    /**
     * 当请求执行成功时，返回结果信息
     *
     * @param response 响应的数据结果
     */
    void onSuccess(O response);
}
