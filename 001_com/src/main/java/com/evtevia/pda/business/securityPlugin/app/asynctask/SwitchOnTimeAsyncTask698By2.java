/*
 * Runs a remote switch or protection command on a 698-protocol meter, using two prebuilt frames in
 * taskData separated by '#'. The part after # reads the status word and the part before it is the
 * control command. readMeterBy698 reads the status first and may stop there in the cases coded
 * below, either with an error or with a success result and no command sent. Otherwise it sends the
 * control frame. On success it reads the status again and returns both texts as one space-joined
 * entry and as a switch on/off JSON result.
 */
package com.evtevia.pda.business.securityPlugin.app.asynctask;

import android.content.Context;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.app.entity.BaseMeterParamsBean;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.service.CommonUtilManager2;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.utils.NumberConvert;
import com.evtevia.pda.hardware.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程控制功能 接口：1A是跳闸，1C是允许合闸，3B是保电
 *
 */
public class SwitchOnTimeAsyncTask698By2 extends BaseAsyncTask698By2<String> {

    /**
     * Status text before and after the command, kept in fields and overwritten during each run.
     */
    private String beginStatus;
    private String afterStatus;

    public SwitchOnTimeAsyncTask698By2(Context context, AsyncTaskCallback callback, BaseMeterParamsBean baseMeterParamsBean,String address, List<MeterAuthInfo> meterAuthInfos) {
        super(context, baseMeterParamsBean,address,meterAuthInfos,callback);
    }

    /**
     * tasks[0] is the operation code compared with 1A, 1C and 3B. taskData must split into at
     * least two parts.
     */
    @Override
    public ReturnResult readMeterBy698(String commAddr,String... tasks) {

        int commTypeInteger = meterParam.getCommTypeInteger();
        String[] taskDataArray = taskData.split("#");

        //第一次读取电表状态
        ReturnResult firstResult = CommonUtilManager2.getInstance().sendData698(context,commAddr,taskDataArray[1],taskDataArray[1].substring(0,2),commTypeInteger,false);
        String retData = getResultString(firstResult, 0);
        // A reply shorter than 44 characters leaves beginStatus empty, and the command is still
        // sent.
        if (!NumberConvert.isEmpty(retData) && retData.length() >= 44) {
            // Characters 40 to 43 form the status word. Index 4 of its binary form is on/off and
            // index 12 is protection. With four bits per hex digit, 0800 gives 0000100000000000,
            // so on/off is 1 and protection is 0.
            String statusData = retData.substring(40, 44);
            String toBin = ByteUtils.HexToBin(statusData).substring(4, 5);
            String to12Bin = ByteUtils.HexToBin(statusData).substring(12, 13);
            LogUtil.e("tag", "retData = " + retData + " statusData = " + statusData + " toBin = " + toBin + " to12Bin = " + to12Bin);
            //保电状态
            if ("1".equals(to12Bin)) {
                beginStatus = "保电";
                // A 1A command is refused with code -1 while protection is set, before anything is
                // sent.
                if ("1A".equals(tasks[0])) {
                    return getErrorReturnResult(-1, "电表为保电状态");
                }
            } else if ("0".equals(to12Bin)) {
                beginStatus = "保电解除";
                // When protection reads 0 and the command is 3B, firstResult goes to
                // setReturnResult with 0 and no command is sent.
                if ("3B".equals(tasks[0])) {
                    List<String> data = new ArrayList();
                    data.add(beginStatus + " " + "保电解除");
                    firstResult.setJsonAble(new com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result().setSwitchOnOff(beginStatus,"保电解除"));
                    return setReturnResult(firstResult,0,data);
                }
            }

            //通断状态，已处于目标状态时不再下发命令
            if (!"3B".equals(tasks[0])) {
                // On/off 1 with command 1A, or 0 with command 1C, returns at once with the same
                // text before and after.
                if ("1".equals(toBin)) {
                    beginStatus = "断电";
                    if ("1A".equals(tasks[0])) {
                        List<String> data2 = new ArrayList();
                        data2.add(beginStatus + " " + "断电");
                        firstResult.setJsonAble(new com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result().setSwitchOnOff(beginStatus,"断电"));
                        return setReturnResult(firstResult,0,data2);
                    }
                } else if ("0".equals(toBin)) {
                    beginStatus = "导通";
                    if ("1C".equals(tasks[0])) {
                        List<String> data2 = new ArrayList();
                        data2.add(beginStatus + " " + "导通");
                        firstResult.setJsonAble(new com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result().setSwitchOnOff(beginStatus,"导通"));
                        return setReturnResult(firstResult,0,data2);
                    }
                }
            }

        } else {
            beginStatus = "";
        }

        //下发控制命令
        ReturnResult secondResult = CommonUtilManager2.getInstance().sendData698(context,commAddr,taskDataArray[0],taskDataArray[0].substring(0,2),commTypeInteger,false);
        if (secondResult != null && secondResult.getCode() == 0) {

            //控制后再次读取电表状态
            String thirdResultData = getResultString(CommonUtilManager2.getInstance().sendData698(context,commAddr,taskDataArray[1],taskDataArray[1].substring(0,2),commTypeInteger,false), 0);
            if (!NumberConvert.isEmpty(thirdResultData) && thirdResultData.length() >= 44) {
                String statusData2 = thirdResultData.substring(40, 44);
                String toBin2 = ByteUtils.HexToBin(statusData2).substring(4, 5);
                String to12Bin2 = ByteUtils.HexToBin(statusData2).substring(12, 13);
                LogUtil.e("tag", "retData2 = " + thirdResultData + " statusData2 = " + statusData2 + " toBin2 = " + toBin2 + " to12Bin2 = " + to12Bin2);
                //保电状态
                if ("1".equals(to12Bin2)) {
                    afterStatus = "保电";
                } else if ("0".equals(to12Bin2)) {
                    afterStatus = "保电解除";
                }

                // As in the first read, for commands other than 3B the on/off text replaces the
                // protection text.
                if (!"3B".equals(tasks[0])) {
                    if ("1".equals(toBin2)) {
                        afterStatus = "断电";
                    } else if ("0".equals(toBin2)) {
                        afterStatus = "导通";
                    }
                }
            } else {
                afterStatus = "";
            }

            List<String> data = new ArrayList();
            data.add(beginStatus + " " + afterStatus);
            // The control reply is returned with its data replaced by the single begin-after
            // entry.
            secondResult.setDatas(data);
            secondResult.setJsonAble(new com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result().setSwitchOnOff(beginStatus,afterStatus));
            return secondResult;
        } else {
            return getErrorReturnResult(secondResult == null ? -1 : secondResult.getCode(), "执行电表控制功能失败");
        }
    }
}
