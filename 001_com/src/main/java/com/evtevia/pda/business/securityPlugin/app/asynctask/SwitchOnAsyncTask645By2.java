/*
 * Runs the same remote control flow as the 645By1 task, but the control frame comes from
 * SecurityUnitManager2.meterControl. The flow is: read the status, build the command, make up to
 * three send attempts, read the status again. Instead of an auth record index, it sends the
 * AUTH_DATA of authority 02, the operation code plus 00, the end-of-day meter time, tasks[1] and
 * the current time as yyyyMMddHHmmss. The operator comes from SharedPrefsUtils, not from a
 * parameter. Begin and after status texts are returned as one list entry and as a JSON switch
 * result.
 */
package com.evtevia.pda.business.securityPlugin.app.asynctask;

import android.content.Context;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.app.entity.BaseMeterParamsBean;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.service.Protocol645Manager;
import com.evtevia.pda.business.securityPlugin.app.service.SecurityUnitManager2;
import com.evtevia.pda.business.securityPlugin.app.util.SharedPrefsUtils;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.business.securityPlugin.hardware.protocol.frame698.utils.NumberConvert;
import com.evtevia.pda.hardware.util.ByteUtils;
import com.evtevia.pda.hardware.util.DataConvert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 远程控制功能 接口：1A是跳闸，1C是允许合闸，3B是保电
 *
 */
public class SwitchOnAsyncTask645By2 extends BaseAsyncTask645By2<String> {

    private Context context;
    //参数，此处用不到接口参数，但是为了和默认的构造函数保持一致，因此也需要接收
    private BaseMeterParamsBean baseMeterParamsBean;
    private List<MeterAuthInfo> meterAuthInfos;
    private String rtnMac;
    private String optType;
    private String beginStatus;
    private String afterStatus;


    public SwitchOnAsyncTask645By2(Context context, AsyncTaskCallback callback, BaseMeterParamsBean baseMeterParamsBean, List<MeterAuthInfo> meterAuthInfos) {
        super(context, baseMeterParamsBean, meterAuthInfos, callback);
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
        // Reads item 04000503 with the manager for the meter's communication type and takes reply
        // entry 0 as hex.
        ReturnResult result = Protocol645Manager.getInstance(meterParam.getCommTypeInteger()).commonReadIsNot97(context, commAddr, "04000503");
        String retData = getResultString(result, 0);
        String toBin ="";
        String statusData="";
        String to12Bin = "";
        if (!NumberConvert.isEmpty(retData)) {
            if(result.getDatas().get(0).length()==12){
                // A 12-character reply keeps its last four hex characters as the status word. Any
                // other length returns an empty string.
                statusData = retData.substring(8, retData.length());
                // Index 3 of the binary form is on/off and index 10 is protection. With four bits
                // per hex digit, 1020 becomes 0001000000100000 and both flags are 1.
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
     * tasks[0] must hold the operation code and tasks[1] the value sent as ext3. A null reply from
     * either call gives error code -1.
     */
    @Override
    protected ReturnResult executeDiffTask(String commAddr, String meterCode,String secret, boolean isMeterSecret, ReturnResult result, String... tasks) {
        //读取控制前的电表状态
        beginStatus = getStatus(commAddr, tasks[0]);

        LogUtil.e("OPT_TYPEtype", "------" + tasks[0]);
        String optType = tasks[0];
        String ctrlType = "1C" + optType + "00";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        SimpleDateFormat sdfshort = new SimpleDateFormat("yyMMdd");
        Date date = new Date(System.currentTimeMillis());
        // dataVerifyInfo is the full timestamp, formatted from the same Date as the meter time.
        String dataVerifyInfo =sdf.format(date);

        String ext3= tasks[1];

        //命令有效期截止到当天 23:59:59
        String meterTime  = sdfshort.format(date) + "235959";
        LogUtil.e("tag", " 获取远程控制命令数据- limitTime = " + meterTime);
        String taskData = ctrlType + meterTime;
        GregorianCalendar gc = new GregorianCalendar();
        gc.add(GregorianCalendar.MINUTE,3);

        LogUtil.e("获取远程控制命令数据");
        LogUtil.e("tag"," 获取远程控制命令数据- taskData = "+taskData+" controlCmd = "+ctrlType);
        // getAuthority("02") must return a record, and its AUTH_DATA is sent as the meter code
        // list.
        String meterCodeList = getAuthority("02").getAUTH_DATA();
        // Here the code is the operation code followed by 00, with no 1C prefix. For example, 1A
        // gives 1A00.
        String codeData = optType+"00";
        ReturnResult uniformProtocolResult = SecurityUnitManager2.getInstance().meterControl(context, commAddr,
                meterCode, meterCodeList, codeData,  meterTime,  ext3,  dataVerifyInfo);
        if (uniformProtocolResult != null && uniformProtocolResult.getCode() == 0) {
            //控制命令数据由两段返回数据拼接而成
            String dataResult = uniformProtocolResult.getDatas().get(0)+uniformProtocolResult.getDatas().get(1);
            //下发控制命令，失败时最多重试3次
            int autoRetry = 0;
            // The do-while makes at most three attempts: autoRetry reaches 3 on the third failure
            // and the loop ends.
            ReturnResult powerResult;
            do {
                // The operator is read from SharedPrefsUtils on each attempt. It is reversed with
                // strReverse over its full length, together with the control data.
                powerResult = Protocol645Manager.getInstance(meterParam.getCommTypeInteger()).powerOperate(context, commAddr, DataConvert.strReverse(SharedPrefsUtils.getOperator(context),0,SharedPrefsUtils.getOperator(context).length()), DataConvert.strReverse(dataResult,0,dataResult.length()));
            }while (((powerResult == null || powerResult.getCode() != 0) && ++autoRetry < 3));

            if (powerResult != null && powerResult.getCode() == 0) {
                // The second status read happens only after the command succeeded.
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
