/*
 * Runs the "common" requests against the CommonConfigManager singleton, choosing the call by the
 * part of the method name after the first underscore. handleResult converts the ReturnResult to
 * JSON with Gson and returns null if anything throws. getLoginInfo answers at once. httpGateWay
 * leaves the result null, so Gson returns the text "null", and its real answer arrives later
 * through the CompleteListener, with state 1 on success and 0 on failure.
 */
package com.evtevia.pda.hw.router;

import android.content.Context;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.evtevia.pda.hw.ICommonTransmitCallback;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.service.CommonConfigManager;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.model.hardware.request.common.CommonHttpGateWayParam;

public class CommonUtilRouter extends BaseOperateRouter {

    @Override
    public String handleResult(Context context, RequestBean bean, CompleteListener completeListener) {
        try {
            ReturnResult result = getReturnResult(context, bean, completeListener);
            return new Gson().toJson(result);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private ReturnResult getReturnResult(Context context, RequestBean bean, CompleteListener completeListener) {
        ReturnResult returnResult = null;
        // For example, "common_getLoginInfo" gives "getLoginInfo". A name with no underscore
        // throws ArrayIndexOutOfBoundsException, which handleResult turns into null. An unknown
        // name leaves the result null.
        switch (bean.getMethodName().split("_")[1]) {
            case "getLoginInfo":
                returnResult = CommonConfigManager.getInstance().getLoginInfo(context);
                break;
            case "httpGateWay": {
                Gson gson = new Gson();
                // Gson returns null for null JSON, so the getter calls below would throw and
                // handleResult would return null.
                CommonHttpGateWayParam requestParam = gson.fromJson(bean.getParamJson(), CommonHttpGateWayParam.class);
                CommonConfigManager.getInstance().httpGateWay(context,
                        requestParam.getAPP_TYPE(),
                        requestParam.getPARA_ENCRYPTION(),
                        requestParam.getFilesString(),
                        new ICommonTransmitCallback.Stub() {
                            @Override
                            public void onSuccess(String result) throws RemoteException {
                                // Without a listener the gateway result is dropped, because
                                // nothing else receives it.
                                if (completeListener != null) {
                                    completeListener.complete(1, result);
                                }
                            }

                            @Override
                            public void onFailed(int errCode, String result) throws RemoteException {
                                // errCode is not passed on: the listener only gets state 0 and the
                                // result text.
                                if (completeListener != null) {
                                    completeListener.complete(0, result);
                                }
                            }
                        });
            }
            break;
        }
        return returnResult;
    }
}
