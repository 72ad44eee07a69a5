/*
 * Holds one optional result listener and passes success or error strings to it. If no listener is
 * set, results are silently dropped.
 */
package com.evtevia.pda.ssallib.model;

import com.evtevia.pda.ssallib.model.callback.IDataCallback;

/**
 * 数据处理基类
*/

public abstract class BaseModel {

    /**
     * 数据返回的结果接口
     */
    private IDataCallback mListener;

    /**
     * 获取接口
     */
    protected IDataCallback getListener() {
        return mListener;
    }

    /**
     * 设置结果接口
     */
    public void setListener(IDataCallback listener) {
        mListener = listener;
    }

    /**
     * 返回成功数据
     */
    protected void responseSuccess(String result) {
        if (getListener() == null) {
            return;
        }
        // An exception thrown by the listener is printed and swallowed, so it never reaches the
        // code that delivered the response.
        try {
            getListener().onSuccess(result);
        }
        catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Same null check and exception handling as responseSuccess, but for failure text.
     */
    protected void responseError(String msg) {
        if (getListener() == null) {
            return;
        }
        try {
            getListener().onFailure(msg);
        }
        catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
