/*
 * Builds the 645 "By1" tasks, the only variant that passes RegisterInfo to its set-time and switch
 * tasks. Each of those two tasks also gets a list holding a single operation code. Reading the
 * time uses the shared GetMeterTimeAsyncTask645, which Executable645By2 also uses.
 */
package com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower;

import android.content.Context;

import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.business.securityPlugin.app.asynctask.AsyncTaskCallback;
import com.evtevia.pda.business.securityPlugin.app.asynctask.BaseAsyncTask;
import com.evtevia.pda.business.securityPlugin.app.asynctask.GetMeterTimeAsyncTask645;
import com.evtevia.pda.business.securityPlugin.app.asynctask.SetMeterTimeAsyncTask645By1;
import com.evtevia.pda.business.securityPlugin.app.asynctask.SwitchOnAsyncTask645By1;
import com.evtevia.pda.business.securityPlugin.app.entity.BaseMeterParamsBean;
import com.evtevia.pda.business.securityPlugin.app.entity.SetMeterTimeBean;
import com.evtevia.pda.business.securityPlugin.greendao.entity.BusiInfo;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.sdk.entity.RegisterInfo;

import java.util.ArrayList;
import java.util.List;

public class Executable645By1 extends Executable {

    public Executable645By1(Context context, String methodName, SetMeterTimeBean setMeterTimeBean,
                            BusiInfo busiInfo, RegisterInfo local,
                            List<MeterAuthInfo> meterAuthInfos, AsyncTaskCallback asyncTaskCallback,
                            IBusinessHwCallback callback) {
        // The RegisterInfo received as local is stored by the base class as registerInfo and then
        // handed to the set-time and switch tasks.
        super(context, methodName, setMeterTimeBean, busiInfo, local, meterAuthInfos, asyncTaskCallback, callback);
    }

    @Override
    protected BaseAsyncTask<String, BaseMeterParamsBean> setMeterTime() {
        // A one-element list holding "03", which is passed to the set-time task.
        List<String> optList = new ArrayList<>();
        optList.add("03");
        return new SetMeterTimeAsyncTask645By1(context, asyncTaskCallback,
                setMeterTimeBean, meterAuthInfos, optList, registerInfo);
    }

    @Override
    protected BaseAsyncTask<String, BaseMeterParamsBean> getMeterTime() {
        return new GetMeterTimeAsyncTask645(context, asyncTaskCallback,
                setMeterTimeBean, meterAuthInfos);
    }

    @Override
    protected BaseAsyncTask<String, BaseMeterParamsBean> switchOn() {
        // A one-element list holding "02", which is used by every switching method (on, off,
        // release), since the base class routes all three here.
        List<String> optList = new ArrayList<>();
        optList.add("02");
        return new SwitchOnAsyncTask645By1(context, asyncTaskCallback,
                setMeterTimeBean, meterAuthInfos, optList, registerInfo);
    }
}
