/*
 * Runs security-module registration, meter key loading and infrared or remote identity
 * authentication against an electricity meter. init builds a static CommonMeter and a static
 * ISafetyUnit, each a protocol object stacked on a hardware object inside an essential-method
 * wrapper. getInstance runs init on first use, and setInfraTimeOut runs it again with new
 * timeouts. Each public operation calls the security module and the meter in a fixed order and
 * stops at the first non-zero return code. It returns that code through getReturnResult together
 * with either one message naming the failed step or the step outputs. The meter used by the
 * authentication methods is looked up from a commType value through Constant.CommType, not taken
 * from infraMeter.
 */
package com.evtevia.pda.business.securityPlugin.app.service;

import android.content.Context;

import com.evtevia.pda.business.securityPlugin.app.config.Constant;
import com.evtevia.pda.business.securityPlugin.app.entity.MeterAuthorityInfo;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.app.entity.SecurityUnitRegisterInfo;
import com.evtevia.pda.hardware.hardware.A1BInfra;
import com.evtevia.pda.hardware.hardware.A1BSafetyUnitModule;
import com.evtevia.pda.hardware.model.founation.meter.CommonMeter;
import com.evtevia.pda.hardware.model.founation.safetyunit.CommonSafetyUnit;
import com.evtevia.pda.hardware.model.founation.safetyunit.ISafetyUnit;
import com.evtevia.pda.hardware.protocol.p645.CommonP645EssentialMethod;
import com.evtevia.pda.hardware.protocol.p645.P645Protocol;
import com.evtevia.pda.hardware.protocol.safetyunit.CommonSafetyUnitEssentialMethod;
import com.evtevia.pda.hardware.protocol.safetyunit.SafetyUnitProtocol;
import com.evtevia.pda.hardware.util.DataConvert;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础功能类
 */
public class CommonUtilManager {
    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";

    /**
     * Both objects are built by init and replaced each time it runs; every security-module step
     * below goes through safetyUnit.
     */
    private static CommonMeter infraMeter;
    private static ISafetyUnit safetyUnit;

    private static CommonUtilManager mInstance = null;
    /**
     * Both timeouts start at 5000 and are read only when init passes them to A1BInfra.setTimeOut,
     * so a new value has no effect until init runs again.
     */
    private static int receiveTimeOut = 5000;
    private static int sendTimeOut = 5000;

    /**
     * The instance is created and init is run only when no instance exists yet, so the hardware
     * objects exist before the first operation uses them.
     */
    public static CommonUtilManager getInstance() {
        if(mInstance == null){
            mInstance = new CommonUtilManager();
            init();
        }

        return mInstance;
    }

    /**
     * The two timeouts are static, so the change applies to every caller. init then rebuilds both
     * stacks so the new values reach a freshly created A1BInfra.
     */
    public void setInfraTimeOut(int sendTimeOut,int receiveTimeOut){
        this.sendTimeOut = sendTimeOut;
        this.receiveTimeOut = receiveTimeOut;
        init();
    }

    /**
     * Builds two independent stacks: an A1BInfra with the current timeouts, wrapped by
     * P645Protocol and CommonP645EssentialMethod into infraMeter, and an A1BSafetyUnitModule,
     * wrapped by SafetyUnitProtocol and CommonSafetyUnitEssentialMethod into safetyUnit.
     */
    public static void init(){
        A1BInfra a1BInfra=new A1BInfra();
        a1BInfra.setTimeOut(sendTimeOut,receiveTimeOut);
        P645Protocol p645Protocol=new P645Protocol();
        CommonP645EssentialMethod commonP645EssentialMethod=new CommonP645EssentialMethod(p645Protocol,a1BInfra);
        infraMeter=new CommonMeter(commonP645EssentialMethod);

        A1BSafetyUnitModule a1BSafetyUnitModule=new A1BSafetyUnitModule();
        SafetyUnitProtocol safetyUnitProtocol=new SafetyUnitProtocol();
        CommonSafetyUnitEssentialMethod commonSafetyUnitEssentialMethod=new CommonSafetyUnitEssentialMethod(safetyUnitProtocol,a1BSafetyUnitModule);
        safetyUnit=new CommonSafetyUnit(commonSafetyUnitEssentialMethod);
    }

    /**
     * 安全模块注册信息
     * @param context
     * @param securityUnitRegisterInfo
     * @return
     */
    public ReturnResult securityRegisterInfo(Context context,SecurityUnitRegisterInfo securityUnitRegisterInfo){
        List<String> data = new ArrayList<String>();
        int ret = -1;
        // Sync is tried up to three times, and the loop stops at the first 0. If all three
        // attempts fail, ret keeps the last failure. For example, returns 5, 5, 7 produce code 7
        // with the sync-failed message.
        for (int i = 0; i < 3; i++) {
            ret =safetyUnit.sync();
            if (ret == 0){
                break;
            }
        }
        if (ret != 0){
            data.add("安全模块同步失败");
            return getReturnResult(ret, data);
        }
        StringBuffer userCode=new StringBuffer();
        StringBuffer userName=new StringBuffer();
        // userPermission is filled by the security module but is not added to the result; only the
        // operator code and name are returned.
        StringBuffer userPermission=new StringBuffer();
        ret =safetyUnit.getUserCodeAndPermission(userCode,userName,userPermission);
        if (ret != 0){
            data.add("获取操作员代码和权限失败");
            return getReturnResult(ret, data);
        }
        String REG_IDX = securityUnitRegisterInfo.getREG_IDX();
        String OPT_CODE = securityUnitRegisterInfo.getOPT_CODE();
        String CODE_CIPHER = securityUnitRegisterInfo.getCODE_CIPHER();
        String MAC = securityUnitRegisterInfo.getMAC();
        String randomM = securityUnitRegisterInfo.getRandomM();
        // Any task sign already held under REG_IDX is logged off first. Its return code is
        // ignored, so registration goes ahead even if nothing was registered there.
        safetyUnit.logOffTaskSign(REG_IDX);
        ret=safetyUnit.registerHostCreatTaskSign(REG_IDX,OPT_CODE,CODE_CIPHER,MAC,randomM);
        if (ret != 0){
            data.add("注册任务标识失败");
            return getReturnResult(ret, data);
        }
        // On success data holds exactly two entries, the operator code followed by the operator
        // name.
        data.add(userCode.toString());
        data.add(userName.toString());
        return getReturnResult(ret, data);
    }

    /**
     * 电表注册权限信息
     * @param context
     * @param meterAuthorityInfo
     * @return
     */
    public ReturnResult meterRegisterAuthInfo(Context context,MeterAuthorityInfo meterAuthorityInfo){
        List<String> data = new ArrayList<String>();
        String keyIDX=meterAuthorityInfo.CODE_IDX;
        // The six fields are concatenated in this exact order into one status string. A null field
        // becomes the text "null" through Java string concatenation.
        String keyCipherStatus=meterAuthorityInfo.DIS_FACTOR+meterAuthorityInfo.AUTH_TYPE+meterAuthorityInfo.PERSIST
                +meterAuthorityInfo.IDX+meterAuthorityInfo.AUTH_IDX+meterAuthorityInfo.AUTH_DATA;
        String keyCipher=meterAuthorityInfo.CODE;
        // Only the return code reports the outcome; on success the data list stays empty.
        int ret = safetyUnit.downWorkCardKeyCiphertext(keyIDX, keyCipherStatus, keyCipher);
        if (ret != 0){
            data.add("注册电表权限信息失败");
            return getReturnResult(ret, data);
        }
        return getReturnResult(ret, data);
    }
    /**
     * 通过红外唤醒身份认证功能
     * @param context
     * @param meterNo
     * @param password
     * @param irCommMode
     * @param commType
     * @return
     */
    public ReturnResult infraIdentity(Context context,String meterNo,String password,String irCommMode,int commType){
        List<String> data = new ArrayList<String>();
        // Four steps in order: random 1 from the security module goes to the meter through
        // infraIdentityReq. The meter returns process id, cipher length, task id and an encrypted
        // random. The security module checks these and encrypts random 2, and the meter then
        // receives the encrypted result through infraIdentity.
        StringBuffer rand_1 = new StringBuffer();
        int ret = safetyUnit.getRandom1("01",rand_1);
        if(ret != 0){
            data.add("获取随机数1失败");
            return getReturnResult(ret, data);
        }
        StringBuffer procID = new StringBuffer();
        StringBuffer cipherLength = new StringBuffer();
        StringBuffer taskID = new StringBuffer();
        StringBuffer encryRand = new StringBuffer();
        // The meter channel is resolved from commType at each meter call; the four output buffers
        // are filled here and read in the next step.
        ret = Constant.CommType.getCommType(commType).getCommonMeter645().infraIdentityReq(meterNo,rand_1.toString(),irCommMode,procID,cipherLength, taskID, encryRand);
        if(ret != 0){
            data.add("发起红外认证请求失败");
            return getReturnResult(ret, data);
        }
        StringBuffer encryRandEncrypted = new StringBuffer();
        ret = safetyUnit.checkRand1AndEncryptRand2(password, procID.toString(), cipherLength.toString(), taskID.toString(), encryRand.toString(), encryRandEncrypted);
        if(ret != 0){
            data.add("比对随机数1密文及加密随机数2失败");
            return getReturnResult(ret, data);
        }
        ret = Constant.CommType.getCommType(commType).getCommonMeter645().infraIdentity(meterNo,encryRandEncrypted.toString(),irCommMode);
        if(ret != 0){
            data.add("执行红外认证失败");
            return getReturnResult(ret, data);
        }
        // A successful infrared authentication returns code 0 with an empty data list.
        return getReturnResult(ret, data);
    }
    /**
     * 通过红外唤醒身份认证功能默认红外
     * @param context
     * @param meterNo
     * @param password
     * @param irCommMode
     * @return
     */
    public ReturnResult infraIdentity(Context context,String meterNo,String password,String irCommMode){
       // Uses Constant.CommType.INFRA as the channel.
       return infraIdentity(context,meterNo,password,irCommMode,Constant.CommType.INFRA.getValue());
    }

    /**
     * 远程身份认证
     * @param context
     * @param meterNo
     * @param password
     * @param irCommMode
     * @param commType
     * @return
     */
    public ReturnResult remoteIdentity(Context context,String meterNo,String password,String irCommMode,int commType){
        List<String> data = new ArrayList<String>();
        StringBuffer meterNo_r = new StringBuffer();
        // The meter number is read back from the meter addressed by meterNo before any
        // security-module call.
        int ret = Constant.CommType.getCommType(commType).getCommonMeter645().getMeterNo(meterNo,meterNo_r);
        if(ret != 0){
            data.add("读取表号失败");
            return getReturnResult(ret, data);
        }
        StringBuffer taskIDStr = new StringBuffer();
        StringBuffer encryStr = new StringBuffer();
        // The read-back number is reversed over its full length with DataConvert.strReverse, then
        // changeStringLength brings it to 16 characters. That 16-character value feeds
        // remoteAuthentication and is passed again to identityAuthentication.
        meterNo_r = new StringBuffer(DataConvert.strReverse(meterNo_r.toString(),0,meterNo_r.length()));
        String _length16 = DataConvert.changeStringLength(meterNo_r.toString(),16);
        ret = safetyUnit.remoteAuthentication(_length16, password, taskIDStr, encryStr);
        if (ret != 0){
            data.add("获取远程身份数据失败");
            return getReturnResult(ret, data);
        }
        StringBuffer procID_r = new StringBuffer();
        StringBuffer cipherLength_r = new StringBuffer();
        // meterNo still addresses the meter, while _length16 is sent as data alongside the task id
        // and ciphertext from the security module.
        ret = Constant.CommType.getCommType(commType).getCommonMeter645().identityAuthentication(meterNo, taskIDStr.toString(), encryStr.toString(),_length16,irCommMode, procID_r, cipherLength_r);
        if(ret != 0){
            data.add("执行电表身份认证失败");
            return getReturnResult(ret, data);
        }
        // On success data holds the process id followed by the cipher length.
        data.add(procID_r.toString());
        data.add(cipherLength_r.toString());
        return getReturnResult(ret, data);
    }

    /**
     * 远程身份认证，默认红外
     * @param context
     * @param meterNo
     * @param password  密钥
     * @param irCommMode 协议号
     * @return
     */
    public ReturnResult remoteIdentity(Context context,String meterNo,String password,String irCommMode){
        return remoteIdentity(context,meterNo,password,irCommMode,Constant.CommType.INFRA.getValue());
    }

    private ReturnResult getReturnResult(int ret, List<String> data){
        // Every operation exits through here: code 0 means all steps succeeded, any other value is
        // the return code of the step that failed.
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        returnResult.setDatas(data);
        return returnResult;
    }

    //打开红外
    public ReturnResult onInfraInit(Context context, int type){
        ArrayList<String> datas = new ArrayList<>();
        // A new A1BInfra is opened here instead of the one init built; its open result becomes the
        // code and the list stays empty.
        return getReturnResult(new A1BInfra().open(), datas);
    }

    //关闭红外
    public ReturnResult onInfraDeInit(Context context, int type){
        ArrayList<String> datas = new ArrayList<>();
        // The close result of a new A1BInfra becomes the code, with an empty data list.
        return getReturnResult(new A1BInfra().close(), datas);
    }
}
