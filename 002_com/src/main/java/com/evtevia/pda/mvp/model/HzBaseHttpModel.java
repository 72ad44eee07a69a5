/*
 * Turns an input into a network call: handleInput builds the request entity, OkhttpRequest runs it
 * with a string listener, and handleOutput parses the text before responseSuccess; transport
 * errors reach responseError unparsed.
 */
package com.evtevia.pda.mvp.model;

import com.evtevia.pda.okhttp.bean.OkHttpRequestEntity;
import com.evtevia.pda.okhttp.kernel.OkhttpRequest;
import com.evtevia.pda.okhttp.listener.OkhttpStringRequestListener;

/**
 * 网络数据模型：handleInput 生成请求，handleOutput 解析字符串结果
 */
public abstract class HzBaseHttpModel<I, O> extends HzKernelModel<I, O> {

    protected abstract OkHttpRequestEntity handleInput(I input);

    protected abstract O handleOutput(String response);

    @Override
    protected void request(I input) {
        OkhttpRequest.getInstance().request(handleInput(input), new OkhttpStringRequestListener() {
            @Override
            public void onSuccess(String data) {
                responseSuccess(handleOutput(data));
            }

            @Override
            public void onError(String errMsg) {
                responseError(errMsg);
            }
        });
    }

    protected void cancelRequest(String tag) {
        // The tag must equal the one set on the OkHttpRequestEntity built in handleInput.
        OkhttpRequest.getInstance().cancelRequest(tag);
    }
}
