/*
 * Corrects a meter's clock in two writes and reports the clock as it was before and after.
 * executeDiffTask reads the meter time into beginTime, then calls timeSet once per item in a fixed
 * two-item list, and stops at the first failure. timeSet builds each new value from the handset's
 * current clock. When isCurrent is true it gets protected data with a trailing MAC from
 * SecurityUnitManager and sends a class-2 write; otherwise it sends a plain class-3 write.
 * beginTime, endTime and rtnMac are fields shared by the two methods, and endTime is only set
 * inside timeSet.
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
import com.evtevia.pda.business.securityPlugin.app.service.SecurityUnitManager;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.sdk.entity.RegisterInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 设置电表时间任务
 */
public class SetMeterTimeAsyncTask645By1 extends BaseAsyncTask645By1<String> {

    private Context context;

    /**
     * Operator code, passed only to the class-3 write on the non-current path.
     */
    private static final String OPERATOR = "000000";// 二三类操作者

    /**
     * Password, passed to both the class-2 and the class-3 write.
     */
    private static final String PAWD = "000000";// 密码

    private SetMeterTimeBean setMeterTimeBean;

    private List<MeterAuthInfo> meterAuthInfos;

    /**
     * Rebuilt on every executeDiffTask call, and only ITEM_CODE is set on its beans.
     */
    private List<OUT_DATA_BEAN> checkTimeInfos;

    /**
     * Last 8 hex characters of the security unit reply for the item being written; overwritten by
     * each item.
     */
    private String rtnMac;

    /**
     * Meter clock before the write, as yyyy-MM-dd HH:mm:ss; stays unset if the meter's reply
     * cannot be parsed.
     */
    private String beginTime;

    /**
     * Handset time taken on the class-2 path just before the write; the class-3 path never sets
     * it.
     */
    private String endTime;

    public SetMeterTimeAsyncTask645By1(Context context, AsyncTaskCallback callback, SetMeterTimeBean setMeterTimeBean,
                                       List<MeterAuthInfo> meterAuthInfos, List<String> authCodes, RegisterInfo registerInfo) {
        // authCodes and registerInfo go only to the base class and are not kept here.
        super(context, setMeterTimeBean, meterAuthInfos, registerInfo, authCodes, callback);
        this.context = context;
        this.setMeterTimeBean = setMeterTimeBean;
        this.meterAuthInfos = meterAuthInfos;
    }

    @Override
    protected ReturnResult executeDiffTask(String commAddress, String random1, String random2, boolean isCurrent1, String mac1, ReturnResult result, String[] commInfo) {
        // On success, the first data entry holds the meter time as yyyyMMddHHmmss, which is
        // reformatted below.
        ReturnResult meterInfo = Protocol645Manager.getInstance().
                getMeterTime(context, commAddress, 0);// 表时间  获取到格式是yyyyMMddHHmmss的字符串
        if (meterInfo != null && meterInfo.getCode() == 0) {
            String meterTime = meterInfo.getDatas().get(0);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // A parse failure is only printed: beginTime keeps its earlier value and the clock
                // writes still go ahead.
                Date date = sdf.parse(meterTime);
                meterTime = format.format(date);
                if (meterTime != null) {
                    this.beginTime = meterTime;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // 先设置时间，再设置日期
            checkTimeInfos = new ArrayList<>();
            OUT_DATA_BEAN timeBean = new OUT_DATA_BEAN();
            timeBean.setITEM_CODE("04000102");// 当前时间
            checkTimeInfos.add(timeBean);
            OUT_DATA_BEAN dateBean = new OUT_DATA_BEAN();
            dateBean.setITEM_CODE("04000101");// 当前日期
            checkTimeInfos.add(dateBean);

            ReturnResult rtn = null;
            // A failed item returns ERROR_040002 at once, so the date is never written if the time
            // write fails; after the loop rtn holds the date item's result.
            for (int i = 0; i < checkTimeInfos.size(); i++) {
                rtn = timeSet(context, commAddress, random1, random2, mac1, checkTimeInfos.get(i), meterAuthInfos, isCurrent1);
                if (!isSuccess(rtn)) {
                    return getErrorReturnResult(HZErrorCode.ERROR_040002);
                }
            }

            // The before/after pair is attached to the incoming result, while the object returned
            // is rtn, which timeSet has already filled with the same pair.
            com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result result2 = new com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result();
            result2.setCheckTime(beginTime, endTime);
            result.setJsonAble(result2);
            return rtn;
        } else {
            // A missing reply maps to ERROR_040002; otherwise the meter's own nonzero code is
            // passed back with the read-failure message.
            if (meterInfo == null) {
                return getErrorReturnResult(HZErrorCode.ERROR_040002, "\u65f6\u949f\u8bfb\u53d6\u5931\u8d25");
            }
            return getErrorReturnResult(meterInfo.getCode(), "\u65f6\u949f\u8bfb\u53d6\u5931\u8d25");
        }
    }

    /**
     * 写入单个时钟数据项（时间或日期）
     */
    private ReturnResult timeSet(Context context, String commAddress, String random2, String random1, String param1,
                                 OUT_DATA_BEAN field, List<MeterAuthInfo> authData, boolean isCurrent) {
        // A null ITEM_CODE makes the switch throw NullPointerException; an unknown code leaves
        // paramValue empty and only logs.
        String paramValue = "";
        String itemCode = field.ITEM_CODE;
        switch (itemCode) {
            case "04000102":// 当前时间
                // Six digits from the handset clock, e.g. 14:30:05 becomes "143005".
                paramValue = DataConvert.getCurrentTimeString("HHmmss");
                break;
            case "04000101":// 当前日期
                // Date item: yyMMdd from the handset clock followed by whatever
                // DataConvert.getWeekOfDay returns.
                paramValue = DataConvert.getCurrentTimeString("yyMMdd") + DataConvert.getWeekOfDay();
                break;
            default:
                LogUtil.e("\u8bbe\u7f6e\u65f6\u949f\u6570\u636e\u6807\u8bc6\u9519\u8bef");
                break;
        }
        ReturnResult returnResult = null;
        if (isCurrent) {
            // OUT_TIME, DATA_MAC, week and terminalTime are only logged on this path; they do not
            // reach the security unit.
            String outTime = field.OUT_TIME;
            LogUtil.e("TL", "\u4e3b\u7ad9\u4e0b\u53d1\u7684paramValue----------" + outTime);
            String dataMac = field.DATA_MAC;
            String week = DataConvert.getWeekOfDay();
            String terminalTime = DataConvert.getCurrentTimeString("yyyyMMddHHmmss");
            // Taken before the security call and the write, so endTime records when the new value
            // was built.
            this.endTime = DataConvert.getCurrentTimeString("yyyy-MM-dd HH:mm:ss");

            LogUtil.e("TL", "meterNo----------" + commAddress);
            LogUtil.e("TL", "random2----------" + random2);
            LogUtil.e("TL", "\u6570\u636e\u6807\u8bc6----------" + itemCode);
            LogUtil.e("TL", "\u62fc\u63a5\u4e4b\u540e\u7684paramValue----------" + outTime);
            LogUtil.e("TL", "mac----------" + dataMac);
            LogUtil.e("TL", "week----------" + week);
            LogUtil.e("TL", "terminalTime----------" + terminalTime);

            // 标识 + 数据长度 + 数据
            paramValue = itemCode + DataConvert.getHexLength(paramValue, 1) + paramValue;

            // paramValue now holds the item code, then the length string from
            // DataConvert.getHexLength, then the value; only the first auth entry's CODE_IDX is
            // used, so authData must not be empty.
            ReturnResult rtnR = SecurityUnitManager.getInstance().getClockData(context, authData.get(0).getCODE_IDX(),
                    random2, random1, DataConvert.getString(commAddress, 16), paramValue);
            if (rtnR != null && rtnR.getCode() == 0) {
                LogUtil.e("TL", "\u83b7\u53d6\u6821\u65f6\u4efb\u52a1\u6570\u636e\u6210\u529f");

                String rtnString = rtnR.getDatas().get(0);

                // The reply must at least hold the 8-character MAC; e.g. a 24-character reply
                // splits into 16 data characters and an 8-character MAC.
                if (rtnString.length() < 8) {
                    return getErrorReturnResult(rtnR.getCode(), "\u6821\u65f6\u4efb\u52a1\u6570\u636e\u957f\u5ea6\u4e0d\u6b63\u786e");
                }

                //获取加密的mac
                this.rtnMac = rtnString.substring(rtnString.length() - 8, rtnString.length());
                //  获取不包含mac的数据
                String rtnData = rtnString.substring(0, rtnString.length() - 8);

                //  获取校时任务数据成功后进行二类参数时钟校
                returnResult = Protocol645Manager.getInstance().
                        writeClass2Data(context, commAddress, itemCode, PAWD, param1, rtnData.toString(), rtnMac.toString());
                // On success, control falls through to build the before/after result below.
                if (returnResult != null && returnResult.getCode() == 0) {

                } else {
                    if (returnResult == null) {
                        return getErrorReturnResult(HZErrorCode.ERROR_040002, "\u65f6\u949f\u8bbe\u7f6e\u5931\u8d25");
                    }
                    return getErrorReturnResult(returnResult.getCode(), "\u65f6\u949f\u8bbe\u7f6e\u5931\u8d25");
                }

            } else {
                if (rtnR == null) {
                    return getErrorReturnResult(HZErrorCode.ERROR_040002, "\u83b7\u53d6\u6821\u65f6\u4efb\u52a1\u6570\u636e\u5931\u8d25");
                }
                return getErrorReturnResult(rtnR.getCode(), "\u83b7\u53d6\u6821\u65f6\u4efb\u52a1\u6570\u636e\u5931\u8d25");
            }
        } else {
            LogUtil.e("\u6821\u65f6 \u5199\u5165\u4e09\u7c7b\u53c2\u6570");
            // The value goes through DataConvert.strReverse over its full length and is then
            // written with the fixed OPERATOR and PAWD, without any MAC.
            paramValue = DataConvert.strReverse(paramValue, 0, paramValue.length());
            returnResult = Protocol645Manager.getInstance().
                    writeClass3Data(context, commAddress, itemCode, PAWD, OPERATOR, paramValue);

            if (returnResult != null && returnResult.getCode() == 0) {

            } else {
                // The failure text from the reply is appended after a separator; when it is empty,
                // a bare terminator is appended instead.
                String result = getErrorResultString(returnResult, 0);
                if (TextUtils.isEmpty(result)) {
                    result = "!";// 参数设置失败！
                } else {
                    result = "," + "\u9519\u8bef\u539f\u56e0\uff1a" + result;
                }
                return getErrorReturnResult(HZErrorCode.ERROR_040002, "\u65f6\u949f\u8bbe\u7f6e\u5931\u8d25" + result);
            }
        }
        // Reached only after a successful write: the data list is replaced with beginTime and
        // endTime joined by one space, and on the class-3 path endTime is still null at this
        // point.
        List<String> rtnDatas = new ArrayList<String>();
        rtnDatas.add(this.beginTime + " " + this.endTime);
        returnResult.setDatas(rtnDatas);

        com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result result2 = new com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result();
        result2.setCheckTime(beginTime, endTime);
        returnResult.setJsonAble(result2);
        return returnResult;
    }
}
