/*
 * Base class that, at construction, chooses one async meter task by method name and later runs it
 * through execute(). Subclasses supply the task factories for their protocol variant. The
 * constructor stores the shared inputs in protected fields before it calls a factory, because the
 * factories read those fields.
 */
package com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower;

import android.content.Context;

import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.business.securityPlugin.app.asynctask.AsyncTaskCallback;
import com.evtevia.pda.business.securityPlugin.app.asynctask.BaseAsyncTask;
import com.evtevia.pda.business.securityPlugin.app.config.HZErrorCode;
import com.evtevia.pda.business.securityPlugin.app.entity.BaseMeterParamsBean;
import com.evtevia.pda.business.securityPlugin.app.entity.SetMeterTimeBean;
import com.evtevia.pda.business.securityPlugin.app.service.HardwareRouter;
import com.evtevia.pda.business.securityPlugin.greendao.entity.BusiInfo;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.sdk.entity.RegisterInfo;

import java.util.List;

public abstract class Executable {

    /**
     * Used to name this class in the error message when the method name is unknown.
     */
    public final  static String CLASS_NAME  ="com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Executable";
    protected Context context;
    protected SetMeterTimeBean setMeterTimeBean;
    protected BusiInfo busiInfo;
    protected RegisterInfo registerInfo;

    /**
     * Chosen once in the constructor and run by execute().
     */
    private BaseAsyncTask<String, BaseMeterParamsBean> asyncTask;

    /**
     * The first task parameter; it is set only for the three switching methods and stays null for
     * the time methods.
     */
    private String optType;
    protected List<MeterAuthInfo> meterAuthInfos;
    protected AsyncTaskCallback asyncTaskCallback;


    public Executable(Context context, String method, SetMeterTimeBean setMeterTimeBean,
                      BusiInfo busiInfo, RegisterInfo registerInfo,
                      List<MeterAuthInfo> meterAuthInfos, AsyncTaskCallback asyncTaskCallback,
                      IBusinessHwCallback callback) {
        // These assignments must come before the switch, because the subclass factories read
        // context, setMeterTimeBean, busiInfo, registerInfo, meterAuthInfos and asyncTaskCallback.
        this.context = context;
        this.setMeterTimeBean = setMeterTimeBean;
        this.busiInfo = busiInfo;
        this.registerInfo = registerInfo;
        this.meterAuthInfos = meterAuthInfos;
        this.asyncTaskCallback = asyncTaskCallback;

        switch (method) {
            case "setMeterTime":
                asyncTask = setMeterTime();
                break;
            case "getMeterTime":
                asyncTask = getMeterTime();
                break;
            // switchOn, switchOff and powerRelease all build the task from the switchOn() factory
            // and differ only in optType, which reaches the task as its first parameter.
            case "switchOn":
                asyncTask = switchOn();
                optType = "1C";
                break;
            case "switchOff":
                asyncTask = switchOn();
                optType = "1A";
                break;
            case "powerRelease":
                asyncTask = switchOn();
                optType = "3B";
                break;
            // For an unknown name, no task is built and failure is reported at once through the
            // callback with code 020066.
            default:
                String msg = String.format("在类(%1$s)中未找到方法(%2$s)", CLASS_NAME, method);
                HardwareRouter.callbackFail(HZErrorCode.ERROR_020066.getCode(), msg, callback);
                break;
        }
    }

    public void execute() {
        // The task gets two parameters: optType (null for the time methods) and the protected code
        // from busiInfo.
        asyncTask.execute(new String[]{optType, busiInfo.getPROTECTED_CODE()});
    }


    protected abstract BaseAsyncTask<String, BaseMeterParamsBean> setMeterTime();
    protected abstract BaseAsyncTask<String, BaseMeterParamsBean> getMeterTime();
    protected abstract BaseAsyncTask<String, BaseMeterParamsBean> switchOn();


}
