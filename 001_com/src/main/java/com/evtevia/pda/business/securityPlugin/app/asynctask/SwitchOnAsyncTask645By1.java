/*
 * Carries out a remote switch or protection command on a 645-protocol meter. executeDiffTask first
 * reads the meter's status word. It then has SecurityUnitManager build a control frame that
 * expires at 23:59:59 today and sends it, with up to three attempts. After a successful send it
 * reads the status again. getStatus turns each read of item 04000503 into text. The before and
 * after texts come back as one space-joined entry and as a switch on/off JSON result. beginStatus
 * and afterStatus are overwritten on each run.
 */
package com.evtevia.pda.business.securityPlugin.app.asynctask;

import android.content.Context;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.app.entity.BaseMeterParamsBean;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.service.Protocol645Manager;
import com.evtevia.pda.business.securityPlugin.app.service.SecurityUnitManager;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.utils.NumberConvert;
import com.evtevia.pda.hardware.util.ByteUtils;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.sdk.entity.RegisterInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 远程控制功能 接口：1A是跳闸，1C是允许合闸，3B是保电
 *
 */
public class SwitchOnAsyncTask645By1 extends BaseAsyncTask645By1<String> {

    private Context context;
    //参数，此处用不到接口参数，但是为了和默认的构造函数保持一致，因此也需要接收
    private BaseMeterParamsBean baseMeterParamsBean;
    private List<MeterAuthInfo> meterAuthInfos;
    private String rtnMac;
    private String optType;
    private String beginStatus;
    private String afterStatus;


    public SwitchOnAsyncTask645By1(Context context, AsyncTaskCallback callback, BaseMeterParamsBean baseMeterParamsBean, List<MeterAuthInfo> meterAuthInfos, List<String> taskData, RegisterInfo info) {
        super(context, baseMeterParamsBean, meterAuthInfos, info, taskData, callback);
        this.context = context;
        this.baseMeterParamsBean = baseMeterParamsBean;
        this.meterAuthInfos = meterAuthInfos;
    }

    /**
     * @param commAddr 电表通信地址
     * @param rateParam 控制类型
     * @return 电表状态描述，读取失败时为空串
     */
    private String getStatus(String commAddr, String rateParam) {
        // Reads data item 04000503 through the manager chosen by the meter's communication type.
        // getResultString takes entry 0 of the reply as the raw hex.
        ReturnResult result = Protocol645Manager.getInstance(meterParam.getCommTypeInteger()).commonReadIsNot97(context, commAddr, "04000503");
        String retData = getResultString(result, 0);
        String toBin ="";
        String statusData="";
        String to12Bin = "";
        if (!NumberConvert.isEmpty(retData)) {
            if(result.getDatas().get(0).length()==12){//这个步骤的操作是防止出现错误数据（没有值也会返回成功），比如参数输入错误。
                // Only a 12-character reply is decoded, and the status word is its last four hex
                // characters, from index 8 on.
                statusData = retData.substring(8, retData.length());
                // The character at index 3 of the binary form is the on/off flag and index 10 is
                // the protection flag. With four bits per hex digit, status word 1020 gives
                // 0001000000100000, so toBin is 1 and to12Bin is 1.
                toBin = ByteUtils.HexToBin(statusData).substring(3, 4);
                to12Bin = ByteUtils.HexToBin(statusData).substring(10, 11);
            }else{
                return "";
            }
        }else{
            return "";
        }
        LogUtil.e("tag", "retData = "+retData+" statusData = "+statusData+" toBin = "+toBin+" to12Bin = "+to12Bin);
        String status = "";
        //保电状态
        if ("1".equals(to12Bin)) {
            status = "保电";
        } else if ("0".equals(to12Bin)) {
            status = "保电解除";
        }
        //通断状态
        if (!"3B".equals(rateParam)) {
            if ("1".equals(toBin)) {
                status = "断电";
            } else if ("0".equals(toBin)) {
                status = "导通";
            }
        }
        return status;
    }

    /**
     * tasks[0] is the two-character operation code and tasks[1] is passed on as ext3, so both must
     * be present. A failure comes back as an error result with code -1 when the call gave null,
     * otherwise with that call's code.
     */
    @Override
    protected ReturnResult executeDiffTask(String commAddr, String meterCode,String secret, boolean isMeterSecret,String operator, ReturnResult result, String... tasks) {
        //读取控制前的电表状态
        beginStatus = getStatus(commAddr, tasks[0]);

        LogUtil.e("OPT_TYPEtype", "------" + tasks[0]);
        String optType = tasks[0];
        // The control type is 1C, then the operation code, then 00. For example, operation 1A
        // gives 1C1A00.
        String ctrlType = "1C" + optType + "00";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat sdfshort = new SimpleDateFormat("yyMMdd");
        Date date = new Date(System.currentTimeMillis());
        sdf.format(date);

        String ext3= tasks[1];

        //命令有效期截止到当天 23:59:59
        String meterTime  = sdfshort.format(date) + "235959";
        LogUtil.e("tag", " 获取远程控制命令数据- limitTime = " + meterTime);
        String taskData = ctrlType + meterTime;
        GregorianCalendar gc = new GregorianCalendar();
        gc.add(GregorianCalendar.MINUTE,3);

        LogUtil.e("获取远程控制命令数据");
        LogUtil.e("tag"," 获取远程控制命令数据- taskData = "+taskData+" controlCmd = "+ctrlType);
        // Takes CODE_IDX from the first auth record, so meterAuthInfos must not be empty. The
        // address goes through DataConvert.getString with 16.
        ReturnResult uniformProtocolResult = SecurityUnitManager.getInstance().getRemoteControlData(context, meterAuthInfos.get(0).getCODE_IDX(),
                meterCode, secret, DataConvert.getString(commAddr, 16),
                taskData, ext3, ctrlType,  meterTime);
        if (uniformProtocolResult != null && uniformProtocolResult.getCode() == 0) {
            String dataResult = uniformProtocolResult.getDatas().get(0);
            //下发控制命令，失败时最多重试3次
            int autoRetry = 0;
            // The loop stops at the first reply with code 0. Otherwise ++autoRetry counts 1, 2, 3,
            // and the third failure ends it, so powerOperate runs at most three times in all.
            ReturnResult powerResult;
            do {
                // The operator and the control data are each passed through DataConvert.strReverse
                // over their full length before sending.
                powerResult = Protocol645Manager.getInstance(meterParam.getCommTypeInteger()).powerOperate(context, commAddr, DataConvert.strReverse(operator,0,operator.length()), DataConvert.strReverse(dataResult,0,dataResult.length()));
            }while (((powerResult == null || powerResult.getCode() != 0) && ++autoRetry < 3));

            if (powerResult != null && powerResult.getCode() == 0) {
                // The status is read again only after a successful command. An empty half in the
                // begin-after string means that read failed.
                afterStatus = getStatus(commAddr,tasks[0]);
                List<String> data = new ArrayList<>();
                data.add(beginStatus + " " + afterStatus);
                powerResult.setDatas(data);
                powerResult.setJsonAble(new com.evtevia.pda.business.securityPlugin.app.util.hzMeterPower.Result().setSwitchOnOff(beginStatus,afterStatus));
                return powerResult;
            } else {
                return getErrorReturnResult(powerResult == null ? -1 : powerResult.getCode(), "执行电表控制功能失败");
            }

        } else {
            return getErrorReturnResult(uniformProtocolResult == null ? -1 : uniformProtocolResult.getCode(), "获取远程控制命令数据失败");
        }
    }
}
