package com.evtevia.pda.ssallib.model.callback;

/**
 * 数据返回回调
 */
public interface IDataCallback {

    /**
     * 数据返回成功
     */
    void onSuccess(String result);

    /**
     * 数据返回错误
     */
    void onFailure(String error);
}
