/*
 * Corrects a meter's clock with pre-built commands carried in taskData and separated by '#'.
 * readMeterBy698 sends the read command and takes the meter time from a fixed offset in the reply
 * as beginTime. It then sends the set command and, on success, turns the third part into endTime.
 * Both commands go through CommonUtilManager2.sendData698 with the meter's comm type, and each
 * command's function code is its first two characters.
 */
package com.evtevia.pda.business.securityPlugin.app.asynctask;

import android.content.Context;
import android.text.TextUtils;

import com.evtevia.pda.business.securityPlugin.app.entity.BaseMeterParamsBean;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.service.CommonUtilManager2;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.apdu.data.DateTimeS;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置电表时间任务
 */
public class SetMeterTimeAsyncTask698By2 extends BaseAsyncTask698By2<String> {

    private String beginTime;

    private String endTime;

    public SetMeterTimeAsyncTask698By2(Context context, AsyncTaskCallback callback, BaseMeterParamsBean meterInfo, String taskData, List<MeterAuthInfo> meterAuthInfos) {
        super(context, meterInfo, taskData, meterAuthInfos, callback);
    }

    @Override
    public ReturnResult readMeterBy698(String meterNo, String... commInfo) {

        // Fewer than three parts throws ArrayIndexOutOfBoundsException at the index used below.
        String[] datas = taskData.split("#");//  已经拆分好的校时命令  0  校时  1  读取  2  校时时间

        //  先读取时钟数据

        String readData = datas[1];
        String functionS = readData.substring(0, 2);
        ReturnResult readMeterTimeResult = CommonUtilManager2.getInstance().sendData698(context, meterNo, datas[1], functionS, meterParam.getCommTypeInteger(), false);
        if (readMeterTimeResult != null && readMeterTimeResult.getCode() == 0) {
            String meterTime = readMeterTimeResult.getDatas().get(0);
            StringBuffer month = new StringBuffer();
            // A nonzero return means the reply was shorter than 32 characters; beginTime then
            // stays null, but the set command is still sent.
            int parserResult = parserTimeData(meterTime, month);
            if (parserResult == 0) {
                DateTimeS dateTimeS = new DateTimeS(month.toString());
                this.beginTime = dateTimeS.format();
            }

            String setMeterTimeFunction = datas[0].substring(0, 2);
            ReturnResult rtn = CommonUtilManager2.getInstance().sendData698(context, meterNo, datas[0], setMeterTimeFunction, meterParam.getCommTypeInteger(), false);
            if (isSuccess(rtn)) {
                // endTime comes from the supplied third part, not from the meter or the handset,
                // and that part needs at least 14 characters.
                this.endTime = getFormatTime(datas[2]);
                List<String> rtnDatas = new ArrayList<String>();
                rtnDatas.add(this.beginTime + " " + this.endTime);
                rtn.setDatas(rtnDatas);

                com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result result2 = new com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result();
                result2.setCheckTime(beginTime, endTime);
                rtn.setJsonAble(result2);
                return rtn;
            } else {
                String result = getErrorResultString(rtn, 0);
                if (TextUtils.isEmpty(result)) {
                    // Fallback message used when the reply carries no error text.
                    result = "\u65f6\u949f\u6821\u5bf9\u5931\u8d25\uff01";
                }
                return getErrorReturnResult(rtn.getCode(), result);
            }
        } else {
            // -1 stands in as the code when no reply object came back.
            int readCode = readMeterTimeResult == null ? -1 : readMeterTimeResult.getCode();
            return getErrorReturnResult(readCode, "\u8bfb\u53d6\u7535\u8868\u65f6\u949f\u5931\u8d25");
        }
    }

    /**
     * 获取当前的处理时间     参数是  yyyyMMddHHmmss的字符串
     */
    private String getFormatTime(String value) {
        // Characters 0-3 are the year, 4-5 the month, 6-7 the day, 8-9 the hour, 10-11 the minute
        // and 12-13 the second; a shorter value throws StringIndexOutOfBoundsException.
        String formatTime = value.substring(0, 4) + "-" + value.substring(4, 6) + "-" + value.substring(6, 8) + " " +
                value.substring(8, 10) + ":" + value.substring(10, 12) + ":" + value.substring(12, 14);
        return formatTime;
    }

    /**
     * 解析电表时间数据
     * 03 14 07E11109132908 0000
     * 取第9个字节到第15个字节
     * 【返回格式：yyyyMMddHHmmss】
     */
    private int parserTimeData(String meterMsg, StringBuffer time) {
        //从第9个字节开始取
        if (meterMsg.length() < 32) {
            return -1;
        }
        // Skips the first 18 hex characters (9 bytes) and takes the next 14 (7 bytes); the length
        // check above guarantees that slice exists.
        String meterTime = meterMsg.substring(18, 32);
        time.append(meterTime);
        return 0;
    }
}
