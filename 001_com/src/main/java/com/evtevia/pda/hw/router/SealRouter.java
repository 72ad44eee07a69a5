/*
 * Routes seal requests to SealManager, choosing the operation from the method name's token after
 * the first underscore and reading parameters from the request JSON. Reads answer synchronously
 * with the ReturnResult serialized as JSON. Update and write return null at once and report later
 * through the CompleteListener, mapping a result code of 0 to status 1 and any other code to 0.
 * Exceptions raised while dispatching are printed and yield null.
 */
package com.evtevia.pda.hw.router;

import android.content.Context;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.evtevia.pda.hw.ISealCallback;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.service.SealManager;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.model.hardware.request.seal.SealReadByAddrParam;
import com.evtevia.pda.model.hardware.request.seal.SealReadParam;
import com.evtevia.pda.model.hardware.request.seal.SealUpdateParam;
import com.evtevia.pda.model.hardware.request.seal.SealWriteParam;

/**
 * 封印路由
 */
public class SealRouter extends BaseOperateRouter {

    @Override
    public String handleResult(Context context, RequestBean info, CompleteListener completeListener) {
        // The try covers only the work done within this call. An exception thrown inside a
        // callback that runs after this method has returned does not reach this catch.
        try {
            String method = info.getMethodName().split("_")[1];
            switch (method) {
                case "update":
                    SealUpdateParam sealUpdateParam = new Gson().fromJson(info.getParamJson(), SealUpdateParam.class);
                    SealManager.getInstance().sealUpdate(context, sealUpdateParam.getUpdateType(), sealUpdateParam.getSealNo(), new ISealCallback.Stub() {
                        @Override
                        public void onCallback(ReturnResult result) throws RemoteException {
                            if (completeListener != null) {
                                // Example: a result with code 0 gives complete(1, json), and code
                                // 5 gives complete(0, json); the JSON is sent in both cases.
                                completeListener.complete(result.getCode() == 0 ? 1 : 0, new Gson().toJson(result));
                            }
                        }
                    });
                    break;
                case "write":
                    SealWriteParam param = new Gson().fromJson(info.getParamJson(), SealWriteParam.class);
                    SealManager.getInstance().sealWrite(context, param.getSealKeyType(),param.getSealNo(),param.getData(),param.getSealDataAdd(),new ISealCallback.Stub(){
                        @Override
                        public void onCallback(ReturnResult returnResult) throws RemoteException {
                            if (completeListener != null) {
                                // The write callback uses the same code-to-status mapping as
                                // update, so listeners can treat both operations alike.
                                completeListener.complete(returnResult.getCode() == 0 ? 1 : 0, new Gson().toJson(returnResult));
                            }
                        }
                    });
                    break;
                case "read":
                    SealReadParam sealReadParam = new Gson().fromJson(info.getParamJson(), SealReadParam.class);
                    // The read cases block until SealManager returns, and their answer is the
                    // serialized result rather than a listener call.
                    ReturnResult result = SealManager.getInstance().sealRead(sealReadParam.getSealKid());
                    return new Gson().toJson(result);
                case "readByAddr":
                    SealReadByAddrParam sealReadByAddrParam = new Gson().fromJson(info.getParamJson(), SealReadByAddrParam.class);
                    // Reuses the result variable declared in the read case; it stays in scope
                    // across the switch block.
                    result = SealManager.getInstance().sealReadByAddr(sealReadByAddrParam.getSealKid(),sealReadByAddrParam.getAddr());
                    return new Gson().toJson(result);
                default:
                    return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Reached after update or write has registered its callback, so the synchronous answer for
        // those operations is null.
        return null;
    }
}
