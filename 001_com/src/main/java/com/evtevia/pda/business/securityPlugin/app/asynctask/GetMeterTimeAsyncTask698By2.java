/*
 * Reads the meter clock over the 698 path. The base class handles the meter number, authentication
 * and connection. readMeterBy698 then sends taskData, extracts the time field from the hex
 * response and attaches a formatted read time to the reply.
 */
package com.evtevia.pda.business.securityPlugin.app.asynctask;

import android.content.Context;
import android.text.TextUtils;

import com.evtevia.pda.business.securityPlugin.app.config.HZErrorCode;
import com.evtevia.pda.business.securityPlugin.app.entity.BaseMeterParamsBean;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.service.CommonUtilManager2;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.apdu.data.DateTimeS;

import java.util.List;

public class GetMeterTimeAsyncTask698By2 extends BaseAsyncTask698By2<String> {

    public GetMeterTimeAsyncTask698By2(Context context, AsyncTaskCallback callback,
                                       BaseMeterParamsBean meterParamsBean, String taskData, List<MeterAuthInfo> infoList) {
        super(context, meterParamsBean, taskData, infoList, callback);
    }

    @Override
    public ReturnResult readMeterBy698(String meterNo, String... param) {
        // taskData must be at least two characters long; its first two are passed as the item code
        // alongside the full payload.
        String itemCode = taskData.substring(0, 2);
        CommonUtilManager2 commonManager = CommonUtilManager2.getInstance();
        ReturnResult result = commonManager.sendData698(context, meterNo, taskData,
                itemCode, meterParam.getCommTypeInteger(), false);

        String responseData = getResultString(result, 0);

        // An empty string from getTime, returned for a missing, short or flagged response, ends
        // the task with ERROR_040001.
        String timeStr = getTime(responseData);
        if (TextUtils.isEmpty(timeStr)) {
            return getErrorReturnResult(HZErrorCode.ERROR_040001);
        }
        DateTimeS dateTime = new DateTimeS(timeStr);
        timeStr = dateTime.format();
        // The returned object is the sendData698 reply itself, so its code and data entries pass
        // through with the read time added.
        result.setJsonAble(new com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result()
                .setReadTime(timeStr));
        return result;
    }

    /**
     * Takes a fixed-offset slice of the response string. A response shorter than 32 characters, or
     * one with "00" at offsets 14 and 15, gives an empty string. Otherwise characters 18 through
     * 31, fourteen in all, are returned; for a 40-character response the last eight are ignored.
     */
    private String getTime(String response) {
        String time = "";
        if (TextUtils.isEmpty(response)) {
            return "";
        }
        if (response.length() < 32 || "00".equals(response.substring(14, 16))) {
            return time;
        }
        time = response.substring(18, 32);
        return time;
    }
}
