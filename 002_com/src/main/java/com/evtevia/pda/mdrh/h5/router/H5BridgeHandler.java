/*
 * Base for WebView bridge handlers that receive a JSON request string from the page. The string is
 * logged and parsed into a RequestBean with Gson. Subclasses then get both the raw string and the
 * parsed bean through mixHandler. Any exception during parsing or inside mixHandler is answered on
 * the same callback with a JSON error response.
 */
package com.evtevia.pda.mdrh.h5.router;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.hzaidl.error.HZErrorCode;
import com.evtevia.pda.mdrh.h5.library.BridgeHandler;
import com.evtevia.pda.mdrh.h5.library.CallBackFunction;

public abstract class H5BridgeHandler implements BridgeHandler {

    private static final String TAG = "H5BridgeHandler";

    @Override
    public void handler(String params, CallBackFunction function) {
        LogUtil.e(TAG, "收到H5请求: " + params);
        RequestBean bean = null;
        try {
            // A malformed string throws here; valid JSON with missing fields still yields a bean
            // whose fields may be null.
            bean = new Gson().fromJson(params, RequestBean.class);
            mixHandler(params, bean, function);
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown by a subclass's mixHandler also end up here and are reported with
            // the same parse-failure text.
            function.onCallBack(fail(HZErrorCode.ERROR_1000, "入参解析失败", null));
        }
    }

    /**
     * Receives the raw string as well as the parsed bean, so subclasses can re-parse fields the
     * bean does not model.
     */
    public abstract void mixHandler(String params, RequestBean bean, CallBackFunction function);

    private ResponseBean createResponseBean(int retCode, String msgJson, String tag) {
        ResponseBean responseBean = new ResponseBean();
        responseBean.setRetCode(retCode);
        responseBean.setMsgJson(msgJson);
        responseBean.setTag(tag);
        return responseBean;
    }

    /**
     * Builds a double-encoded reply: the CommonErrorBean is serialised into msgJson, then the
     * whole ResponseBean is serialised again, with retCode 0 marking failure and the error text
     * joined with a full-width comma.
     */
    private String fail(HZErrorCode code, String errMessage, String tag) {
        CommonErrorBean errorBean = new CommonErrorBean(code.getCode(), code.getErrMessage() + "，" + errMessage);
        ResponseBean responseBean = createResponseBean(0, new Gson().toJson(errorBean), tag);
        return new Gson().toJson(responseBean);
    }

}
