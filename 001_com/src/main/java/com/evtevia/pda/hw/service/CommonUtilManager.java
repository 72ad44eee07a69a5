/*
 * Runs the security-unit and meter authentication sequences that a client needs before it works on
 * an electricity meter. init wires the static channels: a P645 protocol object shared by an
 * infrared meter and a serial meter, plus a safety unit over its own module. The public methods
 * chain these calls step by step. Each step writes its outputs into StringBuffers, and the first
 * non-zero code stops the sequence and returns that code with a message. Newer meters go through
 * Protocol698Manager instead of the 645 meter objects. Every method reports through
 * getReturnResult, where code 0 means success.
 */
package com.evtevia.pda.hw.service;

import android.content.Context;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.hardware.A1BInfra;
import com.evtevia.pda.hardware.hardware.A1BSafetyUnitModule;
import com.evtevia.pda.hardware.hardware.A1BSerial;
import com.evtevia.pda.hardware.model.founation.meter.CommonMeter;
import com.evtevia.pda.hardware.model.founation.safetyunit.CommonSafetyUnit;
import com.evtevia.pda.hardware.model.founation.safetyunit.ISafetyUnit;
import com.evtevia.pda.hardware.protocol.p645.CommonP645EssentialMethod;
import com.evtevia.pda.hardware.protocol.p645.P645Protocol;
import com.evtevia.pda.hardware.protocol.p698.Parser698;
import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.Frame698;
import com.evtevia.pda.hardware.protocol.safetyunit.CommonSafetyUnitEssentialMethod;
import com.evtevia.pda.hardware.protocol.safetyunit.SafetyUnitProtocol;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.model.hardware.request.unit2Complex.MeterAuthorityInfo;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.SecurityUnitRegisterInfo;
import com.evtevia.pda.hw.utils.ActionMeterUtil;
import com.evtevia.pda.sdk.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CommonUtilManager {
    private static CommonUtilManager mInstance;

    /**
     * init runs only when the instance is first created, so the static channels exist before any
     * method uses them.
     */
    public static CommonUtilManager getInstance(){
        if (mInstance == null){
            mInstance = new CommonUtilManager();
            init();
        }
        return mInstance;

    }
    /**
     * These channels are static and are rebuilt by every init call, so all callers share whichever
     * set was built last.
     */
    private static CommonMeter infraMeter;
    private static  CommonMeter serialMeter;
    private static ISafetyUnit safetyUnit;
    /**
     * 广播发送权限
     */
    private final static String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";
    private final static String TAG645 = "645-------------";
    /**
     * 8 * 1000 gives 8000 for both values; they are applied only to the infrared channel in init.
     */
    private static int sendTimeOut = 8 * 1000;
    private static int receiveTimeOut = 8 * 1000;

    /**
     * Builds three stacks. The infrared and serial meters share a single P645Protocol instance but
     * use different transports, and the safety unit gets its own protocol and module.
     */
    public static void init(){
        A1BInfra a1BInfra = new A1BInfra();
        a1BInfra.setTimeOut(sendTimeOut,receiveTimeOut);
        LogUtil.e("CommonUtilManager：发送，接收" + sendTimeOut + "  " + receiveTimeOut);
        P645Protocol p645Protocol = new P645Protocol();
        CommonP645EssentialMethod commonP645EssentialMethod = new CommonP645EssentialMethod(p645Protocol,a1BInfra);
        infraMeter = new CommonMeter(commonP645EssentialMethod);
        A1BSerial a1BSerial = new A1BSerial();
        CommonP645EssentialMethod commonSerialP645EssentialMethod = new CommonP645EssentialMethod(p645Protocol,a1BSerial);
        serialMeter = new CommonMeter(commonSerialP645EssentialMethod);
        A1BSafetyUnitModule a1BSafetyUnitModule = new A1BSafetyUnitModule();
        SafetyUnitProtocol safetyUnitProtocol = new SafetyUnitProtocol();
        CommonSafetyUnitEssentialMethod commonSafetyUnitEssentialMethod = new CommonSafetyUnitEssentialMethod(safetyUnitProtocol,a1BSafetyUnitModule);
        safetyUnit = new CommonSafetyUnit(commonSafetyUnitEssentialMethod);
    }
    /**
     * Stores the new values and rebuilds every channel, including the serial meter and the safety
     * unit, not only the infrared one.
     */
    public void setInfraTimeOut(int send,int receive){
        sendTimeOut = send;
        receiveTimeOut = receive;
        init();
    }


    /**
     * 注册安全单元注册标识
     * @param context
     * @param securityUnitRegisterInfo 注册信息
     * @return 返回码 int，错误信息 String
     */
    public ReturnResult securityRegisterInfo(Context context, SecurityUnitRegisterInfo securityUnitRegisterInfo){
        ReturnResult returnResult;
        List<String> datas = new ArrayList<>();
        int syncResult = -1;
        // Tries sync up to three times and stops at the first 0. If all three fail, the last
        // failure code is the one returned.
        for(int i =0;i<3;i++){
            syncResult = safetyUnit.sync();
            if (syncResult == 0){
                break;
            }
        }
        if (syncResult != 0){
            datas.add("安全模块同步失败");
            returnResult = getReturnResult(syncResult,datas);
            return returnResult;
        }
        int result;
        StringBuffer userCode = new StringBuffer();
        StringBuffer permission = new StringBuffer();
        StringBuffer zpUserType = new StringBuffer();
        // The three buffers are filled by the safety unit; only userCode and permission are
        // returned on success, and zpUserType is dropped.
        result = safetyUnit.getUserCodeAndPermission(userCode,permission,zpUserType);
        if (result != 0){
            datas.add("获取操作员代码和权限失败");
            returnResult = getReturnResult(result,datas);
            return returnResult;
        }
        String REG_IDX = securityUnitRegisterInfo.getREG_IDX();
        String OPT_CODE = securityUnitRegisterInfo.getOPT_CODE();
        String CODE_CIPHER = securityUnitRegisterInfo.getCODE_CIPHER();
        String MAC = securityUnitRegisterInfo.getMAC();
        String RANDOM_M = securityUnitRegisterInfo.getRandomM();
        // Any existing task sign for this index is logged off before registering. The result of
        // that call is not checked, so registration goes ahead either way.
        safetyUnit.logOffTaskSign(REG_IDX);
        result = safetyUnit.registerHostCreatTaskSign(REG_IDX,OPT_CODE,CODE_CIPHER,MAC,RANDOM_M);
        if (result != 0){
            datas.add("注册任务标识失败");
            returnResult = getReturnResult(result,datas);
            return returnResult;
        }
        // On success datas holds user code then permission, and the code is 0.
        datas.add(userCode.toString());
        datas.add(permission.toString());

        returnResult = getReturnResult(result,datas);
        return returnResult;

    }

    /**
     * 注册电表密钥信息
     * @param context
     * @param meterAuthorityInfo 密钥信息
     * @return 返回码 int,错误信息
     */
    public ReturnResult meterRegisterAuthInfo(Context context, MeterAuthorityInfo meterAuthorityInfo){
        ReturnResult returnResult;
        int result;
        List<String> datas = new ArrayList<>();
        String CODE_IDX = meterAuthorityInfo.CODE_IDX;
        // Plain string concatenation in this fixed order, with no separators; a null field would
        // appear as the text "null" in the joined data.
        String authData = meterAuthorityInfo.DIS_FACTOR+meterAuthorityInfo.AUTH_TYPE+meterAuthorityInfo.PERSIST+meterAuthorityInfo.IDX+meterAuthorityInfo.AUTH_IDX+meterAuthorityInfo.AUTH_DATA;
        String CODE = meterAuthorityInfo.CODE;
        // A single call; on success the result carries code 0 and an empty list.
        result = safetyUnit.downWorkCardKeyCiphertext(CODE_IDX,authData,CODE);
        if (result!=0){
            datas.add("注册电表权限信息失败");
            returnResult = getReturnResult(result,datas);
            return returnResult;
        }
        returnResult = getReturnResult(result,datas);
        return returnResult;
    }

    /**
     * 身份认证
     * @param context
     * @param METER_ADDR 表地址
     * @param REG_IDX 注册标识
     * @param AUTH_TYPE 认证方式
     * @return 返回码 int,错误信息
     */
    public ReturnResult infraIdentity(Context context,String METER_ADDR,String REG_IDX,String AUTH_TYPE){
        ReturnResult returnResult;
        int result = -1;
        List<String> datas = new ArrayList<>();
        /*1.从安全单元获取随机数1：T_RAN*/
        StringBuffer t_ran1 = new StringBuffer();
        // Step 1 asks the safety unit for random number 1 with the fixed argument "01"; t_ran1 is
        // then sent to the meter in step 2.
        result = safetyUnit.getRandom1("01",t_ran1);
        LogUtil.e(TAG645+"获取随机数1");
        if (result!=0){
            datas.add("获取随机数1失败");
            returnResult = getReturnResult(result,datas);
            return returnResult;
        }
        /*2.发起红外认证请求 请求随机数1密文、请求随机数2密文、离散因子加密数据、上报随机数密文*/
        StringBuffer ComRan1Cip = new StringBuffer();
        StringBuffer ComRan2Cip = new StringBuffer();
        StringBuffer ComDisCip = new StringBuffer();
        StringBuffer ReportRandomCiper = new StringBuffer();
        // The meter fills four ciphers that step 3 passes to the safety unit in this same order.
        result = infraMeter.infraIdentityReq(METER_ADDR,t_ran1.toString(),AUTH_TYPE,ComRan1Cip,ComRan2Cip,ComDisCip,ReportRandomCiper);
        LogUtil.e(TAG645+"红外认证请求");
        if (result!=0){
            datas.add("发起红外认证请求失败");
            returnResult = getReturnResult(result,datas);
            return returnResult;
        }
        /*3.安全模块比对随机数1密文并加密随机数2*/
        StringBuffer encryptedRandom2 = new StringBuffer();
        // The safety unit checks the meter's cipher of random 1 and, if it matches, encrypts
        // random 2 into encryptedRandom2 for the meter.
        result = safetyUnit.checkRand1AndEncryptRand2(REG_IDX,ComRan1Cip.toString(),ComRan2Cip.toString(),ComDisCip.toString(),ReportRandomCiper.toString(),encryptedRandom2);
        LogUtil.e(TAG645+"比对随机数1密文及加密随机数2");
        if (result!=0){
            datas.add("比对随机数1密文及加密随机数2失败");
            returnResult = getReturnResult(result,datas);
            return returnResult;
        }
        /*4.发起红外认证,传输加密随机数2密文*/
        result = infraMeter.infraIdentity(METER_ADDR,encryptedRandom2.toString(),AUTH_TYPE);
        LogUtil.e(TAG645+"执行红外认证");
        if (result!=0){
            datas.add("执行红外认证失败");
            returnResult = getReturnResult(result,datas);
            return returnResult;
        }

        returnResult = getReturnResult(result,datas);
        return returnResult;
    }

    /**
     * 远程身份认证
     * @param context
     * @param METER_ADDR 表地址
     * @param REG_IDX 注册标识
     * @param OPT_CODE 操作员代码
     * @return 返回码 int,错误信息
     */
    public ReturnResult remoteIdentity(Context context,String METER_ADDR,String REG_IDX,String OPT_CODE,int type){
        ReturnResult returnResult;
        int result = -1;
        List<String> datas = new ArrayList<>();
        /*获取电表表号*/
        StringBuffer meterNo = new StringBuffer();
        // A return of 0 from onActionFormatMeter selects the infrared meter and anything else
        // selects the serial one. The same test is repeated before the authentication call below.
        if (ActionMeterUtil.onActionFormatMeter(context,type) == 0){
            result = infraMeter.getMeterNo(METER_ADDR,meterNo);
        }else {
            result = serialMeter.getMeterNo(METER_ADDR,meterNo);
        }
        if (result !=0 ){
            datas.add("读取表号失败");
            returnResult = getReturnResult(result,datas);
            return returnResult;
        }
        /*获取随机数密文1，随机数密文2*/
        StringBuffer ranCiper1 = new StringBuffer();
        StringBuffer ranCiper2 = new StringBuffer();
        // The meter number is reversed and then brought to 16 characters by DataConvert; this same
        // string is used for both the safety-unit call and the meter call.
        String meterNoReverse = DataConvert.strReverse(meterNo.toString(),0,meterNo.length());
        meterNoReverse = DataConvert.changeStringLength(meterNoReverse,16);
        // The safety unit fills the two random ciphers that the meter then checks in the next
        // step.
        result = safetyUnit.remoteAuthentication(meterNoReverse,REG_IDX,ranCiper1,ranCiper2);
        if (result != 0 ){
            datas.add("获取远程身份数据失败");
            returnResult = getReturnResult(result,datas);
            return returnResult;
        }
        /*电表认证，返回：随机密文2认证密文，管理密码认证密文*/
        StringBuffer meterRCiper2AuthCiper =  new StringBuffer();
        StringBuffer meterPasswordCiper = new StringBuffer();
        if (ActionMeterUtil.onActionFormatMeter(context,type) == 0) {
            result = infraMeter.identityAuthentication(METER_ADDR, ranCiper1.toString(), ranCiper2.toString(), meterNoReverse, OPT_CODE, meterRCiper2AuthCiper, meterPasswordCiper);
        }else {
            result = serialMeter.identityAuthentication(METER_ADDR, ranCiper1.toString(), ranCiper2.toString(), meterNoReverse, OPT_CODE, meterRCiper2AuthCiper, meterPasswordCiper);
        }
        if (result != 0){
            datas.add("执行电表身份认证失败");
            returnResult = getReturnResult(result,datas);
            return returnResult;
        }
        // On success datas holds the random-2 authentication cipher, then the management password
        // cipher.
        datas.add(meterRCiper2AuthCiper.toString());
        datas.add(meterPasswordCiper.toString());
        returnResult = getReturnResult(result,datas);
        return returnResult;
    }
    /**
     * Builds a result from a code and a list; every method in this class returns through it.
     */
    private ReturnResult getReturnResult(int code,List<String> datas){
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * Opens a new A1BInfra or A1BSerial object, chosen by the same onActionFormatMeter test,
     * rather than the transports held by the static meters. The result carries only the open code.
     */
    public ReturnResult onInfraInit(Context context,int type){
        ArrayList<String> datas = new ArrayList<>();
        int result ;
        if (ActionMeterUtil.onActionFormatMeter(context, type) == 0) {
            result = new A1BInfra().open();
        } else {
            result = new A1BSerial().open();
        }
        return getReturnResult(result,datas);
    }
    /**
     * Mirrors onInfraInit: closes a newly created transport object of the chosen kind and returns
     * only its code.
     */
    public ReturnResult onInfraDeInit(Context context,int type){
        ArrayList<String> datas = new ArrayList<>();
        int result ;
        if (ActionMeterUtil.onActionFormatMeter(context, type) == 0) {
            result = new A1BInfra().close();
        } else {
            result = new A1BSerial().close();
        }
        return getReturnResult(result,datas);
    }
    /**
     * 新协议身份认证
     * @param context
     * @param METER_ADDR 表地址
     * @param REG_IDX 注册标识
     * @param type 表模式
     * @return 返回码 int,错误信息
     */
    public ReturnResult infraIdentityV1(Context context,String METER_ADDR,String REG_IDX,int type){
        ReturnResult returnResult;
        int result = -1;
        List<String> datas = new ArrayList<>();
        /*1.从安全单元获取随机数1：T_RAN*/
        StringBuffer t_ran1 = new StringBuffer();
        result = safetyUnit.getRandom1("01",t_ran1);
        if (result!=0){
            datas.add("获取随机数1失败");
            returnResult = getReturnResult(result,datas);
            return returnResult;
        }
        /*2.发起红外认证请求 请求随机数1密文、请求随机数2密文、离散因子加密数据、上报随机数密文*/
        ReturnResult random1CipherResult = Protocol698Manager.getInstance().infraGetRandom1Ciper(context,METER_ADDR,t_ran1.toString(),type,false);
        if (random1CipherResult.getCode()!=0){
            result = -1;
            datas.add("发起红外认证请求失败");
            returnResult = getReturnResult(result,datas);
            return returnResult;
        }
        /*3.安全模块比对随机数1密文并加密随机数2*/
        StringBuffer encryptedRandom2 = new StringBuffer();
        // The four ciphers are read by index 0 to 3 and must be in this order: random 1, random 2,
        // dispersion factor, report random.
        String ComRan1Cip = random1CipherResult.getDatas().get(0);
        String ComRan2Cip = random1CipherResult.getDatas().get(1);
        String ComDisCip = random1CipherResult.getDatas().get(2);
        String ReportRandomCiper = random1CipherResult.getDatas().get(3);
        result = safetyUnit.checkRand1AndEncryptRand2(REG_IDX,ComRan1Cip.toString(),ComRan2Cip.toString(),ComDisCip.toString(),ReportRandomCiper.toString(),encryptedRandom2);
        if (result!=0){
            datas.add("比对随机数1密文及加密随机数2失败");
            returnResult = getReturnResult(result,datas);
            return returnResult;
        }
        /*4.发起红外认证,传输加密随机数2密文*/
        ReturnResult random2CheckResult = Protocol698Manager.getInstance().infraCheckRandom2Ciper(context,METER_ADDR,encryptedRandom2.toString(),type,false);
        if (random2CheckResult.getCode()!=0){
            datas.add("执行红外认证失败");
            // Unlike step 2, a failure here passes on the manager's own code.
            returnResult = getReturnResult(random2CheckResult.getCode(),datas);
            return returnResult;
        }
        // Reaching this line means step 3 returned 0, so the code is 0 and datas is empty.
        returnResult = getReturnResult(result,datas);
        return returnResult;
    }


    /**
     * 支持透明转发的新协议电表与安全单元交互获取随机数密文
     *
     * @param mContext 上下文
     * @param meteraddr 表地址
     * @param ranciper1 安全单元获取的随机数密文
     * @param failType 模块类型
     * @param isCache 未使用，固定不读缓存
     * @return errorcode=0  success
     */
    public ReturnResult sendRecordData698V1(final Context mContext, final String meteraddr , String ranciper1, int failType, boolean isCache) {
        List<String> datas = new ArrayList<>();
        // 判断数据格式是否正确
        if (StringUtil.isBlank(ranciper1)) {
            datas.add("传入的数据格式不正确");
            return getReturnResult(-1,datas);
        }
        // 透明转发发送安全单元读取的随机数密文
        ReturnResult returnResult = Protocol698Manager.getInstance().safeTrans(mContext, meteraddr, ranciper1,failType, false);

        // A null or failed forward result is handed back unchanged, so a caller can receive null
        // from this method.
        if (returnResult==null || returnResult.getCode()!=0){
            return returnResult;
        }
        // The first entry is the returned frame as a string; DataConvert.toBytes turns it into the
        // link user data that the parser reads.
        String data = returnResult.getDatas().get(0);

        Parser698 parser = new Parser698();
        Frame698 f698Return = new Frame698();
        f698Return.setLinkUserData(DataConvert.toBytes(data));
        /*解析报文得到随机数密文和MAC**/
        parser.parseDongJie(f698Return);
        String encrpRandom = f698Return.getDataItem698().get(0).getUpValue();
        String signedMac = f698Return.getDataItem698().get(1).getUpValue();
        datas.add(encrpRandom);
        datas.add(signedMac);
        return getReturnResult(0,datas);
    }
    /**
     * 支持透明转发的新协议电表与安全单元交互获取随机数密文，安全单元加密随机数不进行解析
     *
     * @param mContext 上下文
     * @param meteraddr 表地址
     * @param ranciper1 安全单元获取的随机数密文
     * @param failType 模块类型
     * @param isCache 未使用，固定不读缓存
     * @return 转发成功时返回码为-1，数据为转发返回的报文
     */
    public ReturnResult sendRecordData698ForFrameDataV1(final Context mContext, final String meteraddr , String ranciper1, int failType, boolean isCache) {
        List<String> datas = new ArrayList<>();
        // 判断数据格式是否正确
        if (StringUtil.isBlank(ranciper1)) {
            datas.add("传入的数据格式不正确");
            return getReturnResult(-1,datas);
        }
        // 透明转发发送安全单元读取的随机数密文
        ReturnResult returnResult = Protocol698Manager.getInstance().safeTrans(mContext, meteraddr, ranciper1,failType, false);
        if (returnResult==null || returnResult.getCode()!=0){
            return returnResult;
        }
        String data = returnResult.getDatas().get(0);

        // A non-empty frame is returned as is, and an empty one is replaced by a message.
        if (!TextUtils.isEmpty(data)) {
            datas.add(data);
        } else {
            datas.add("安全单元解密数据失败");
        }
        // The code is always -1 here, both when a frame is returned and when it is empty, so
        // callers must tell the two apart by the data.
        return getReturnResult(-1, datas);
    }
}
