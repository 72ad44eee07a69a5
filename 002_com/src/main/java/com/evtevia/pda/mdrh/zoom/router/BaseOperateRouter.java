/*
 * Defines the contract for every router: take a request's method name and JSON parameters, then
 * either return a string at once or report later through CompleteListener.
 */
package com.evtevia.pda.mdrh.zoom.router;

import android.content.Context;

import com.evtevia.pda.hzaidl.entity.RequestBean;

/**
 * 接口反射方法返回结果的抽象方法
 **/
public abstract class BaseOperateRouter {
    public abstract String handleResult(Context context, RequestBean requestBean, CompleteListener completeListener);

    public interface CompleteListener {
        //0:失败， 1：成功
        void complete(int code, String result);
    }
}
