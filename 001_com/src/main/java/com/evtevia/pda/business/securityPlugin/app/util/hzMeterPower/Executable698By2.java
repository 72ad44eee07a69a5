/*
 * Builds the 698 "By2" tasks, passing null for RegisterInfo. Every factory hands its task the
 * SERVER_DATA string of busiInfo together with the shared bean and the auth list.
 */
package com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower;

import android.content.Context;

import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.business.securityPlugin.app.asynctask.AsyncTaskCallback;
import com.evtevia.pda.business.securityPlugin.app.asynctask.BaseAsyncTask;
import com.evtevia.pda.business.securityPlugin.app.asynctask.GetMeterTimeAsyncTask698By2;
import com.evtevia.pda.business.securityPlugin.app.asynctask.SetMeterTimeAsyncTask698By2;
import com.evtevia.pda.business.securityPlugin.app.asynctask.SwitchOnTimeAsyncTask698By2;
import com.evtevia.pda.business.securityPlugin.app.entity.BaseMeterParamsBean;
import com.evtevia.pda.business.securityPlugin.app.entity.SetMeterTimeBean;
import com.evtevia.pda.business.securityPlugin.greendao.entity.BusiInfo;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;

import java.util.List;

public class Executable698By2 extends Executable {


    public Executable698By2(Context context, String methodName, SetMeterTimeBean setMeterTimeBean,
                            BusiInfo busiInfo, List<MeterAuthInfo> meterAuthInfos, AsyncTaskCallback asyncTaskCallback,
                            IBusinessHwCallback callback) {
        // Like Executable645By2, this variant has no RegisterInfo to pass.
        super(context, methodName, setMeterTimeBean, busiInfo, null, meterAuthInfos, asyncTaskCallback, callback);
    }

    @Override
    protected BaseAsyncTask<String, BaseMeterParamsBean> setMeterTime() {
        // SERVER_DATA is read from busiInfo each time a factory runs, and the base constructor
        // calls exactly one factory.
        return new SetMeterTimeAsyncTask698By2(context, asyncTaskCallback,
                setMeterTimeBean, busiInfo.getSERVER_DATA(), meterAuthInfos);
    }

    @Override
    protected BaseAsyncTask<String, BaseMeterParamsBean> getMeterTime() {
        return new GetMeterTimeAsyncTask698By2(context, asyncTaskCallback,
                setMeterTimeBean, busiInfo.getSERVER_DATA(), meterAuthInfos);
    }

    @Override
    protected BaseAsyncTask<String, BaseMeterParamsBean> switchOn() {
        return new SwitchOnTimeAsyncTask698By2(context, asyncTaskCallback, setMeterTimeBean,
                busiInfo.getSERVER_DATA(), meterAuthInfos);
    }
}
