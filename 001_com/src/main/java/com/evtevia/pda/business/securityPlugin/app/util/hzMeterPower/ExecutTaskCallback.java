/*
 * Forwards an async task's finish, progress and failure events to an IBusinessHwCallback through
 * HardwareRouter. A finished ReturnResult is serialised to JSON, logged, and passed on as success.
 */
package com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower;

import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.business.securityPlugin.app.asynctask.AsyncTaskCallback;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.service.HardwareRouter;

public class ExecutTaskCallback implements AsyncTaskCallback {

    IBusinessHwCallback callback;

    public ExecutTaskCallback(IBusinessHwCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTaskExecuteFinish(ReturnResult returnResult) {
        // The result is logged at error level before it is forwarded.
        LogUtil.e(returnResult.getJsonAble().toJson());
        HardwareRouter.callbackSuccess(returnResult.getJsonAble(), callback);
    }

    @Override
    public void onTaskUpdateProgress(String... values) {
        // Only the first progress value is forwarded; a null or empty array is ignored.
        if(null !=values && values.length>=1){
            HardwareRouter.callbackProgress(values[0], callback);
        }
    }

    @Override
    public void onTaskExecuteFailed(int errCode, String errMsg) {
        // Without a message, the numeric code is passed on; with a message, a retry prompt is
        // prefixed and the code is dropped.
        if (TextUtils.isEmpty(errMsg)) {
            HardwareRouter.callbackFail(errCode, errMsg, callback);
        } else {
            HardwareRouter.callbackFail("任务执行失败，请重试！" + errMsg, callback);
        }
    }

}
