/*
 * Corrects a meter's clock using clock items supplied in SetMeterTimeBean, and reports the clock
 * as it was before and after. executeDiffTask reads the meter time into beginTime, then calls
 * timeSet for each OUT_DATA_BEAN from getCheckTimeData, in list order. When isCurrent is true,
 * timeSet has SecurityUnitManager2 turn the bean's OUT_TIME and DATA_MAC, together with the
 * class-"03" authority data, into a length, a payload and a MAC. It checks these against each
 * other and sends a class-2 write. Otherwise it sends a class-3 write of a value built from the
 * handset clock. Both paths set endTime, which executeDiffTask reads after the loop.
 */
package com.evtevia.pda.business.securityPlugin.app.asynctask;

import android.content.Context;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.app.config.HZErrorCode;
import com.evtevia.pda.business.securityPlugin.app.entity.OUT_DATA_BEAN;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.entity.SetMeterTimeBean;
import com.evtevia.pda.business.securityPlugin.app.service.Protocol645Manager;
import com.evtevia.pda.business.securityPlugin.app.service.SecurityUnitManager2;
import com.evtevia.pda.business.securityPlugin.app.util.SharedPrefsUtils;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.hardware.util.DataConvert;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设置电表时间任务
 */
public class SetMeterTimeAsyncTask645By2 extends BaseAsyncTask645By2<String> {

    private Context context;

    private static final String OPERATOR = "000000";// 二三类操作者

    private static final String PAWD = "000000";// 密码

    private SetMeterTimeBean setMeterTimeBean;

    private List<MeterAuthInfo> meterAuthInfos;

    /**
     * Third entry of the security unit reply, sent as the MAC of the class-2 write; overwritten by
     * each item.
     */
    private String rtnMac;

    /**
     * Format for endTime on both write paths; it matches the output format used for beginTime.
     */
    private static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Meter clock before the writes; stays unset if the meter's reply cannot be parsed.
     */
    private String beginTime;

    private String endTime;

    public SetMeterTimeAsyncTask645By2(Context context, AsyncTaskCallback callback, SetMeterTimeBean setMeterTimeBean,
                                       List<MeterAuthInfo> meterAuthInfos) {
        super(context, setMeterTimeBean, meterAuthInfos, callback);
        this.context = context;
        this.setMeterTimeBean = setMeterTimeBean;
        this.meterAuthInfos = meterAuthInfos;
    }

    @Override
    protected ReturnResult executeDiffTask(String commAddress, String random1, String random2, boolean isCurrent1, ReturnResult result, String[] commInfo) {
        // On success, the first data entry holds the meter time as yyyyMMddHHmmss.
        ReturnResult meterInfo = Protocol645Manager.getInstance().
                getMeterTime(context, commAddress, 0);
        if (meterInfo != null && meterInfo.getCode() == 0) {
            String meterTime = meterInfo.getDatas().get(0);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(meterTime);
                meterTime = format.format(date);
                if (meterTime != null) {
                    this.beginTime = meterTime;
                }
            } catch (ParseException e) {
                // A parse failure is only printed, and the writes still go ahead.
                e.printStackTrace();
            }

            ReturnResult rtn = null;
            List<OUT_DATA_BEAN> checkTimeData = setMeterTimeBean.getCheckTimeData();
            // A null list returns ERROR_040005 before any write; an empty list runs the loop zero
            // times, so rtn is returned as null.
            if (checkTimeData != null) {
                for (int i = 0; i < checkTimeData.size(); i++) {
                    // Each call's result replaces rtn and the loop continues regardless, so the
                    // value returned is the last item's; the operator comes from SharedPrefsUtils
                    // rather than OPERATOR.
                    rtn = timeSet(context, commAddress, random1, random2, SharedPrefsUtils.getOperator(context), checkTimeData.get(i), meterAuthInfos, isCurrent1);
                }
            } else {
                // 没有数据，无法下发校时，提示参数错误
                return getErrorReturnResult(HZErrorCode.ERROR_040005);
            }
            com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result result2 = new com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result();
            result2.setCheckTime(beginTime, endTime);
            result.setJsonAble(result2);
            return rtn;
        } else {
            // A missing reply falls back to ERROR_040002's code; otherwise the meter's own code is
            // used.
            int errorCode = meterInfo != null ? meterInfo.getCode() : HZErrorCode.ERROR_040002.getCode();
            return getErrorReturnResult(errorCode, "\u65f6\u949f\u8bfb\u53d6\u5931\u8d25");
        }
    }

    /**
     * 写入单个时钟数据项（时间或日期）
     */
    private ReturnResult timeSet(Context context, String commAddress, String random2, String random1, String operator,
                                 OUT_DATA_BEAN field, List<MeterAuthInfo> authData, boolean isCurrent) {
        ReturnResult returnResult;
        String paramValue = "";
        String itemCode = field.ITEM_CODE;  // 数据标识
        // A null ITEM_CODE throws NullPointerException here; paramValue feeds only the class-3
        // path, and an unknown code leaves it empty.
        switch (itemCode) {
            case "04000101":// 当前日期
                paramValue = DataConvert.getCurrentTimeString("yyMMdd") + DataConvert.getWeekOfDay();
                break;
            case "04000102":// 当前时间
                paramValue = DataConvert.getCurrentTimeString("HHmmss");
                break;
            default:
                LogUtil.e("\u8bbe\u7f6e\u65f6\u949f\u6570\u636e\u6807\u8bc6\u9519\u8bef");
                break;
        }

        if (isCurrent) {
            String outTime = field.OUT_TIME;
            LogUtil.e("TL", "\u4e3b\u7ad9\u4e0b\u53d1\u7684paramValue----------" + outTime);
            String dataMac = field.DATA_MAC;
            String week = DataConvert.getWeekOfDay();
            String terminalTime = DataConvert.getCurrentTimeString("yyyyMMddHHmmss");
            // Set before the security call, so on this path endTime marks when the request was
            // built.
            this.endTime = DataConvert.getCurrentTimeString(YYYY_MM_DD_HH_MM_SS);
            LogUtil.e("TL", "meterNo----------" + commAddress);
            LogUtil.e("TL", "random2----------" + random2);
            // getAuthority("03") must return an entry, since its AUTH_DATA is read here for the
            // log and again for the call.
            LogUtil.e("TL", "param2_auth----------" + getAuthority("03").getAUTH_DATA().length());
            LogUtil.e("TL", "\u6570\u636e\u6807\u8bc6----------" + itemCode);
            LogUtil.e("TL", "\u62fc\u63a5\u4e4b\u540e\u7684paramValue----------" + outTime);
            LogUtil.e("TL", "mac----------" + dataMac);
            LogUtil.e("TL", "week----------" + week);
            LogUtil.e("TL", "terminalTime----------" + terminalTime);


            // The master-station time and MAC from the bean, the weekday and the handset time as
            // yyyyMMddHHmmss all go to the security unit along with random2 and the authority
            // data.
            ReturnResult rtnR = SecurityUnitManager2.getInstance().meterCheckTime(context, commAddress,
                    random2, getAuthority("03").getAUTH_DATA(), itemCode,
                    outTime, dataMac, week, terminalTime);
            String timeRtn = getResultString(rtnR, 0);    // 数据长度（十六进制字节数）
            String statusRtn = getResultString(rtnR, 1);  // 校时数据
            rtnMac = getResultString(rtnR, 2);            // rtnMac
            // Reply parts in order: the total length in hex bytes, the payload and the MAC; any
            // empty part aborts this item.
            if (TextUtils.isEmpty(timeRtn) || TextUtils.isEmpty(statusRtn) || TextUtils.isEmpty(rtnMac)) {
                return getErrorReturnResult(rtnR.getCode(), "\u83b7\u53d6\u6821\u65f6\u4efb\u52a1\u6570\u636e\u5931\u8d25");
            }
            LogUtil.e("TL", "\u83b7\u53d6\u6821\u65f6\u4efb\u52a1\u6570\u636e\u6210\u529f");

            // 数据长度需等于总长度减去mac长度
            if (statusRtn.length() != (Integer.parseInt(timeRtn, 16) * 2 - rtnMac.length())) {
                // The length covers payload and MAC: e.g. a length of "0C" is 12 bytes or 24 hex
                // characters, which less an 8-character MAC requires a 16-character payload; a
                // non-hex length throws NumberFormatException.
                return getErrorReturnResult(rtnR.getCode(), "\u6821\u65f6\u4efb\u52a1\u6570\u636e\u957f\u5ea6\u4e0d\u6b63\u786e");
            }

            //  获取校时任务数据成功后进行二类参数时钟校
            returnResult = Protocol645Manager.getInstance().
                    writeClass2Data(context, commAddress, itemCode, PAWD, operator, statusRtn.toString(), rtnMac.toString());
            // On failure, the reply's error text is appended after a separator, or a bare
            // terminator if there is none, under ERROR_040002.
            if (!isSuccess(returnResult)) {
                String result = getErrorResultString(returnResult, 0);
                if (TextUtils.isEmpty(result)) {
                    result = "!";// 参数设置失败！
                } else {
                    result = "," + "\u539f\u56e0\uff1a" + result;
                }
                return getErrorReturnResult(HZErrorCode.ERROR_040002.getCode(), "\u65f6\u949f\u8bbe\u7f6e\u5931\u8d25" + result);
            }
        } else {
            LogUtil.d("\u6821\u65f6 \u5199\u5165\u4e09\u7c7b\u53c2\u6570");
            // On this path endTime is taken just before the class-3 write, which uses the fixed
            // OPERATOR and PAWD and the value after DataConvert.strReverse.
            this.endTime = DataConvert.getCurrentTimeString(YYYY_MM_DD_HH_MM_SS);
            returnResult = Protocol645Manager.getInstance().
                    writeClass3Data(context, commAddress, itemCode, PAWD, OPERATOR, DataConvert.strReverse(paramValue, 0, paramValue.length()));

            if (isSuccess(returnResult)) {

            } else {
                String result = getErrorResultString(returnResult, 0);
                if (TextUtils.isEmpty(result)) {
                    result = "!";// 参数设置失败！
                } else {
                    result = "," + "\u539f\u56e0\uff1a" + result;
                }
                return getErrorReturnResult(HZErrorCode.ERROR_040002.getCode(), "\u65f6\u949f\u8bbe\u7f6e\u5931\u8d25" + result);
            }
        }

        // The data list is replaced by beginTime and endTime joined by one space, and the same
        // pair is attached as the JSON result.
        List<String> rtnDatas = new ArrayList<>();
        rtnDatas.add(this.beginTime + " " + this.endTime);
        returnResult.setDatas(rtnDatas);

        com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result result2 = new com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result();
        result2.setCheckTime(beginTime, endTime);
        returnResult.setJsonAble(result2);
        return returnResult;
    }
}
