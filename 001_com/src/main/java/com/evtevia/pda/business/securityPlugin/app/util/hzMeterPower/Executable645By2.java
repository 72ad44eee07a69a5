/*
 * Builds the 645 "By2" tasks, passing null for RegisterInfo. Before building the set-time task, it
 * reads the WEEK string of busiInfo as a JSON list of OUT_DATA_BEAN and stores the list on the
 * shared setMeterTimeBean. Reading the time and switching need no extra data beyond the bean and
 * the auth list.
 */
package com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower;

import android.content.Context;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.business.securityPlugin.app.asynctask.AsyncTaskCallback;
import com.evtevia.pda.business.securityPlugin.app.asynctask.BaseAsyncTask;
import com.evtevia.pda.business.securityPlugin.app.asynctask.GetMeterTimeAsyncTask645;
import com.evtevia.pda.business.securityPlugin.app.asynctask.SetMeterTimeAsyncTask645By2;
import com.evtevia.pda.business.securityPlugin.app.asynctask.SwitchOnAsyncTask645By2;
import com.evtevia.pda.business.securityPlugin.app.entity.BaseMeterParamsBean;
import com.evtevia.pda.business.securityPlugin.app.entity.OUT_DATA_BEAN;
import com.evtevia.pda.business.securityPlugin.app.entity.SetMeterTimeBean;
import com.evtevia.pda.business.securityPlugin.greendao.entity.BusiInfo;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;

import java.lang.reflect.Type;
import java.util.List;

public class Executable645By2 extends Executable {

    public Executable645By2(Context context, String methodName, SetMeterTimeBean setMeterTimeBean,
                            BusiInfo busiInfo, List<MeterAuthInfo> meterAuthInfos, AsyncTaskCallback asyncTaskCallback,
                            IBusinessHwCallback callback) {
        // This variant has no RegisterInfo, so registerInfo is null in the base class.
        super(context, methodName, setMeterTimeBean, busiInfo, null, meterAuthInfos, asyncTaskCallback, callback);
    }

    @Override
    protected BaseAsyncTask<String, BaseMeterParamsBean> setMeterTime() {
        List<OUT_DATA_BEAN> data_beanList;
        // The parsed list is stored on the shared setMeterTimeBean, so the task created next reads
        // it from there.
        data_beanList = getCheckTimeDataFromJson(busiInfo);
        setMeterTimeBean.setCheckTimeData(data_beanList);
        return new SetMeterTimeAsyncTask645By2(context, asyncTaskCallback,
                setMeterTimeBean, meterAuthInfos);
    }

    @Override
    protected BaseAsyncTask<String, BaseMeterParamsBean> getMeterTime() {
        return new GetMeterTimeAsyncTask645(context, asyncTaskCallback,
                setMeterTimeBean, meterAuthInfos);
    }

    @Override
    protected BaseAsyncTask<String, BaseMeterParamsBean> switchOn() {
        return new SwitchOnAsyncTask645By2(context, asyncTaskCallback,
                setMeterTimeBean, meterAuthInfos);
    }

    @Nullable
    private List<OUT_DATA_BEAN> getCheckTimeDataFromJson(BusiInfo busiInfo) {
        List<OUT_DATA_BEAN> data_beanList;
        String jsonData = busiInfo.getWEEK();

        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures the generic List<OUT_DATA_BEAN> type, so Gson
        // builds OUT_DATA_BEAN elements instead of generic maps.
        Type type = new TypeToken<List<OUT_DATA_BEAN>>() {}.getType();
        data_beanList = gson.fromJson(jsonData, type);

        return data_beanList;
    }
}
