/*
 * Reads a meter's clock through the 645 protocol manager and returns it reformatted. Unlike the
 * tasks built on BaseAsyncTask645By2, it performs no authentication. onPreExecute sets the baud
 * rate on the manager instance. doInBackground sends a single time request, then replaces the
 * result's data and JSON payload with the formatted time.
 */
package com.evtevia.pda.business.securityPlugin.app.asynctask;

import android.content.Context;

import com.evtevia.pda.business.securityPlugin.app.config.HZErrorCode;
import com.evtevia.pda.business.securityPlugin.app.entity.BaseMeterParamsBean;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.service.Protocol645Manager;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GetMeterTimeAsyncTask645 extends BaseAsyncTask<String, BaseMeterParamsBean> {
    /**
     * Obtained once per task through the no-argument getInstance; the communication type is passed
     * on each call to getMeterTime instead.
     */
    private Protocol645Manager protocol645Manager = Protocol645Manager.getInstance();

    public GetMeterTimeAsyncTask645(Context context, AsyncTaskCallback callback, BaseMeterParamsBean paramsBean, List<MeterAuthInfo> infoList) {
        super(context, paramsBean, infoList, callback);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        protocol645Manager.setBauRate(meterParam.getBaudRateInteger());
    }

    @Override
    protected ReturnResult doInBackground(String... paramsBean) {
        ReturnResult getTimeResult = protocol645Manager.getMeterTime(context,
                meterParam.getMeterAddress(), meterParam.getCommTypeInteger());
        // Any failed read maps to ERROR_040001. Only a successful read reaches the formatting
        // below, which takes the first data entry as the time.
        if (!isSuccess(getTimeResult)) {
            return getErrorReturnResult(HZErrorCode.ERROR_040001);
        }

        String originalTime = getTimeResult.getDatas().get(0);
        // Converts the 14-digit compact form into a 19-character form with dashes, a space and
        // colons. Both formats use the default locale and are lenient, so out-of-range fields roll
        // over instead of failing.
        SimpleDateFormat preDf = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat nowDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            originalTime = nowDf.format(preDf.parse(originalTime));
            List<String> dataList = new ArrayList<>();
            dataList.add(originalTime);
            getTimeResult.setDatas(dataList);
            getTimeResult.setCode(0);
            getTimeResult.setJsonAble(new com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result()
                    .setReadTime(originalTime));

            return getTimeResult;
        } catch (ParseException e) {
            e.printStackTrace();
            return getErrorReturnResult(HZErrorCode.ERROR_040001.getCode(),
                    String.format("对时间(%s)格式化时错误！", originalTime));
        }
    }
}
