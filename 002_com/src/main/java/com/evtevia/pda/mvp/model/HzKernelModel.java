/*
 * Subclasses implement request and report the outcome through responseSuccess or responseError,
 * which forward to the HzDataCallback returned by getListener. Both return quietly when no
 * listener is set. An exception thrown inside the callback is printed and never reaches the
 * caller.
 */
package com.evtevia.pda.mvp.model;

import com.evtevia.pda.mvp.HzBaseModel;

/**
 * MVC通用数据处理模型
 */
public abstract class HzKernelModel<I, O> extends HzBaseModel<HzDataCallback<O>> {


    /**
     * 请求处理
     *
     * @param req 请求参数
     */
    protected abstract void request(I req);


    /**
     * 处理成功逻辑
     *
     * @param output 输出结果信息
     */
    protected void responseSuccess(O output) {
        if (null == getListener()) {
            return;
        }
        try {
            getListener().onSuccess(output);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 处理异常逻辑
     *
     * @param msg 异常描述信息
     */
    protected void responseError(String msg) {
        if (null == getListener()) {
            return;
        }
        try {
            getListener().onFailure(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
