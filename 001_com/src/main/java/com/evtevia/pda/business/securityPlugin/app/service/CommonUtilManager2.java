/*
 * Wraps safety-unit calls and meter protocol calls into single operations for 645 and 698
 * electricity meters. For 645 meters it runs identity authentication; for 698 meters it runs
 * session key negotiation, infrared authentication, and secured send, record and read exchanges. A
 * lazily created singleton holds static device objects built by init, and every authentication and
 * 698 method goes through the shared safetyUnit. Each operation checks its inputs, asks the safety
 * unit for randoms, ciphertext or secured frames, and sends them to the meter through the channel
 * picked by CommType or through Protocol698Manager. It then feeds the meter's reply back to the
 * safety unit. Every step reports failure as a nonzero code, and the methods stop at the first
 * one, returning it with a Chinese message in a ReturnResult.
 */
package com.evtevia.pda.business.securityPlugin.app.service;

import android.content.Context;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.app.config.Constant;
import com.evtevia.pda.business.securityPlugin.app.entity.MeterAuthorityInfo;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.hardware.hardware.A1BInfra;
import com.evtevia.pda.hardware.hardware.A1BSafetyUnitModule2;
import com.evtevia.pda.hardware.model.founation.meter.CommonMeter;
import com.evtevia.pda.hardware.model.founation.safetyunit2.CommonSafetyUnit2;
import com.evtevia.pda.hardware.model.founation.safetyunit2.ISafetyUnit2;
import com.evtevia.pda.hardware.protocol.p645.CommonP645EssentialMethod;
import com.evtevia.pda.hardware.protocol.p645.P645Protocol;
import com.evtevia.pda.hardware.protocol.p698.Parser698;
import com.evtevia.pda.hardware.protocol.p698.bean698.DataItem698;
import com.evtevia.pda.hardware.protocol.p698.bean698.Frame698;
import com.evtevia.pda.hardware.protocol.safetyunit.CommonSafetyUnitEssentialMethod;
import com.evtevia.pda.hardware.protocol.safetyunit.SafetyUnitProtocol;
import com.evtevia.pda.hardware.util.DataConvert;
import com.evtevia.pda.sdk.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  安全单元接口调用+通信模块接口 整编
 */
public class CommonUtilManager2{

    /**
     * Default send and receive timeouts handed to the infrared channel in init. Both are static,
     * so a change through setInfraTimeOut applies to every later caller.
     */
    private static int sendTimeOut = 8000;
    private static int receiveTimeOut = 8000;

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static CommonUtilManager2 mInstance;

    /**
     * Rebuilt by every init call from a fresh infrared channel and the 645 protocol.
     */
    private static CommonMeter infraMeter;
    /**
     * Used by every authentication and 698 method below, so init must have run, through
     * getInstance, before any of them is called.
     */
    private static ISafetyUnit2 safetyUnit;

    /**
     * Pattern for the terminal time passed to the safety unit: 14 digits, four for the year, then
     * two each for month, day, hour, minute and second.
     */
    private static final String YYYYMMDD_HHMMSS = "yyyyMMddHHmmss";
    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";

    /**
     * Shared failure texts put into the result list when a step fails; callers read them from
     * getDatas.
     */
    private static final String GET_SAFE_DATAS_FAILED = "从安全单元生成698电能表安全数据失败";
    private static final String SECURITY_UNIT_DECRYPT_FAILED = "安全单元解密数据失败";
    private static final String PARAMS_ERROR = "传入的数据格式不正确";
    private static final String NO_AUTH_DATAS = "无身份认证权限数据或不全";

    /**
     * The first call creates the instance and builds the device objects. Later calls return the
     * same instance without running init again.
     */
    public static CommonUtilManager2 getInstance() {
        if (mInstance == null) {
            mInstance = new CommonUtilManager2();
            init();
        }
        return mInstance;
    }

    /**
     * 设置红外通信接口的发送和接收超时
     * @param sendTimeOut
     * @param receiveTimeOut
     */
    public void setInfraTimeOut(int sendTimeOut,int receiveTimeOut){
        // These assignments write the static timeout fields even though they are this-qualified.
        // init then builds new channel and safety-unit objects that use the new values and replace
        // the earlier ones.
        this.sendTimeOut = sendTimeOut;
        this.receiveTimeOut = receiveTimeOut;
        init();
    }

    /**
     * Builds two independent stacks: an infrared channel with the current timeouts, wrapped by the
     * 645 protocol into infraMeter, and a safety-unit module wrapped by its protocol into
     * safetyUnit. Each call creates fresh objects and overwrites both statics.
     */
    public static void init() {

        A1BInfra infra=new A1BInfra();
        infra.setTimeOut(sendTimeOut,receiveTimeOut);
        P645Protocol protocol645=new P645Protocol();
        CommonP645EssentialMethod  commonP645EssentialMethod=new CommonP645EssentialMethod(protocol645,infra);
        infraMeter = new CommonMeter(commonP645EssentialMethod);

        A1BSafetyUnitModule2 SafetyUnitModule2=new A1BSafetyUnitModule2();
        SafetyUnitProtocol protocolSU=new SafetyUnitProtocol();
        CommonSafetyUnitEssentialMethod commonSafetyUnitEssentialMethod=new CommonSafetyUnitEssentialMethod(protocolSU,SafetyUnitModule2);
        safetyUnit=new CommonSafetyUnit2(commonSafetyUnitEssentialMethod);
    }


    // ------------------645协议下的对电能表操作的总体方法-----------------------

    /**
     * 安全单元与645电能表进行身份认证（透传形式）
     * @param context
     * @param meterAddr 645电能表表号
     * @param random1 随机数1，透传给安全单元
     * @param random2 随机数2，透传给安全单元
     * @param userCardNo 用户号
     * @param meterAuthorityInfo 电能表密钥信息对象
     * @param checkMeterAuthorityInfo 用户密钥信息对象
     * @param CommType 通信方式
     * @return
     */
    public ReturnResult infraIdentity(Context context, String meterAddr, String random1, String random2, String userCardNo, String pwd, MeterAuthorityInfo meterAuthorityInfo, MeterAuthorityInfo checkMeterAuthorityInfo, int CommType){
        // Runs four round trips in a fixed order. The safety unit makes a challenge, and the meter
        // answers with its number, ESAM serial and two ciphertexts. The safety unit then checks
        // the first ciphertext and encrypts the second, and the meter verifies that result. Each
        // step consumes buffers filled by the previous one, so the first nonzero code ends the
        // sequence.
        List<String> datas = new ArrayList<>();
        if (meterAuthorityInfo == null){
            datas.add("传入的红外权限为空");
            return getReturnResult(-1, datas);
        }
        // 获取电能表密钥信息
        String meter_auth = meterAuthorityInfo.AUTH_DATA;
        // Both key records must be non-blank and at least 96 characters long. A null info object,
        // or a blank or shorter record, returns -1 before any device is contacted.
        if (StringUtil.isBlank(meter_auth) || meter_auth.length() < 96){
            datas.add("无红外权限数据或不全");
            return getReturnResult(-1, datas);
        }

        // 获取用户密钥信息
        if (checkMeterAuthorityInfo == null){
            datas.add("传入的身份认证权限对象为空");
            return getReturnResult(-1, datas);
        }
        String check_meter_auth = checkMeterAuthorityInfo.AUTH_DATA;
        if (StringUtil.isBlank(check_meter_auth) || check_meter_auth.length() < 96){
            datas.add(NO_AUTH_DATAS);
            return getReturnResult(-1, datas);
        }

        // Output buffers for the safety unit; only the S part is sent to the meter below, and the
        // M part is not read afterwards.
        StringBuffer stringBufferS = new StringBuffer();
        StringBuffer stringBufferM = new StringBuffer();
        // 从安全单元获取随机数1
        int getRandomNum1flag = safetyUnit.getRandomNum(random1, random2, stringBufferM, stringBufferS);
        if (getRandomNum1flag!=0){
            datas.add("获取随机数1失败");
            return getReturnResult(getRandomNum1flag,datas);
        }

        // 电能表返回的表号、ESAM序列号及随机数数据
        StringBuffer meterNo = new StringBuffer();
        StringBuffer esamNo = new StringBuffer();
        StringBuffer ciper1 = new StringBuffer();
        StringBuffer ciper2 = new StringBuffer();

        // 发起红外认证请求
        int requestFlag = Constant.CommType.getCommType(CommType).getCommonMeter645().infraIdentityReq(meterAddr, stringBufferS.toString(), pwd, meterNo, esamNo, ciper1, ciper2);
        if (requestFlag != 0) {
            datas.add("发起红外认证请求失败");
            return getReturnResult(requestFlag, datas);
        }

        // 当前系统时间
        String terminalTimeReverse = DataConvert.getCurrentTimeString(YYYYMMDD_HHMMSS);
        // The logs show only the lengths of the two key records, not their contents.
        LogUtil.e("TL", "当前时间terminalTime------" + terminalTimeReverse);
        LogUtil.e("TL", "表号meterNo------" + meterNo);
        LogUtil.e("TL", "红外权限infra_auth------" + meter_auth.length());
        LogUtil.e("TL", "esamNo序列号------" + esamNo);
        LogUtil.e("TL", "身份认证权限id_auth------" + check_meter_auth.length());
        LogUtil.e("TL", "电表返回的随机数1密文------" + ciper1);
        LogUtil.e("TL", "电表返回的随机数2------" + ciper2);
        // 安全单元校验随机数1密文并加密随机数2
        StringBuffer randomData = new StringBuffer();
        // The meter number is fitted to 16 characters by changeStringLength before the check. The
        // unit writes the data the meter must verify into randomData.
        int encryptRandomNum2Flag = safetyUnit.meterInfraredAuthentication1(
                DataConvert.changeStringLength(meterNo.toString(), 16),
                esamNo.toString(),
                ciper1.toString(),
                meter_auth,
                check_meter_auth,
                ciper2.toString(),
                terminalTimeReverse,
                userCardNo,
                randomData);
        if (encryptRandomNum2Flag != 0) {
            datas.add("比对随机数1密文及加密随机数2失败");
            return getReturnResult(encryptRandomNum2Flag, datas);
        }


        // 发起安全单元的随机数2 到电能表中验证
        int flag = Constant.CommType.getCommType(CommType).getCommonMeter645().infraIdentity(meterAddr,randomData.toString(),pwd);
        if (flag!=0){
            datas.add("执行红外认证失败");
            return getReturnResult(flag,datas);
        }

        // Reached only with flag 0, so success returns code 0 and an empty list.
        return getReturnResult(flag,datas);
    }

    /**
     * 安全单元与645电能表进行身份认证（透传形式），使用红外方式
     * @param context
     * @param meterAddr 645电能表表号
     * @param random1 随机数1，透传给安全单元
     * @param random2 随机数2，透传给安全单元
     * @param userCardNo 用户号
     * @param meterAuthorityInfo 电能表密钥信息对象
     * @param checkMeterAuthorityInfo 用户密钥信息对象
     * @return
     */
    public ReturnResult infraIdentity(Context context, String meterAddr, String random1, String random2, String userCardNo, String pwd, MeterAuthorityInfo meterAuthorityInfo, MeterAuthorityInfo checkMeterAuthorityInfo){
        // Same flow with the channel fixed to Constant.CommType.INFRA.
        return infraIdentity(context, meterAddr, random1, random2, userCardNo, pwd, meterAuthorityInfo, checkMeterAuthorityInfo, Constant.CommType.INFRA.getValue());
    }

    /**
     * 安全单元与645电能表进行身份认证（远程形式）
     * @param context
     * @param meterAddr 645电能表表号
     * @param buyNo 购电单号
     * @param userCardNo 用户号
     * @param meterAuthorityInfo 电能表密钥信息对象
     * @param CommType 通信方式
     * @return
     */
    public ReturnResult remoteIdentity(Context context, String meterAddr, String buyNo, String userCardNo, MeterAuthorityInfo meterAuthorityInfo, int CommType){
        // Reads the meter number and has the safety unit build ciphertext and ESAM data from it,
        // the remote key and the purchase number. The meter then checks them. On success the list
        // holds the two values the meter returns.
        List<String> datas = new ArrayList<>();
        // 获取远程密钥信息
        String remote_auth = meterAuthorityInfo.AUTH_DATA;
        // Only the key record is checked here; buyNo and userCardNo are passed on as given.
        if (StringUtil.isBlank(remote_auth) || remote_auth.length() < 96){
            datas.add("无身份认证权限数据或不全");
            return getReturnResult(-1, datas);
        }

        // 获取电能表表号
        StringBuffer stringBuffer = new StringBuffer();
        // The number read here is kept raw in stringBuffer and only reshaped below.
        int flag = Constant.CommType.getCommType(CommType).getCommonMeter645().getMeterNo(meterAddr, stringBuffer);
        if (flag != 0){
            datas.add("读取表号失败");
            return getReturnResult(flag, datas);
        }

        StringBuffer ciper = new StringBuffer();
        StringBuffer esamNo = new StringBuffer();
        // 反转表号并取16位
        String MA = DataConvert.changeStringLength(DataConvert.strReverse(stringBuffer.toString(), 0, stringBuffer.length()),16);

        // 当前时间
        String terminalTime = DataConvert.getCurrentTimeString(YYYYMMDD_HHMMSS);

        // 安全单元密文数据
        int remoteAuthentication = safetyUnit.remoteAuthentication(MA, remote_auth, terminalTime, buyNo, ciper, esamNo);
        if (remoteAuthentication != 0){
            datas.add("获取远程身份数据失败");
            return getReturnResult(remoteAuthentication, datas);
        }

        StringBuffer yhbh_buyNo = new StringBuffer();
        StringBuffer cishu_pay = new StringBuffer();
        // 表端验证密文判断
        int flagEnd = Constant.CommType.getCommType(CommType).getCommonMeter645().identityAuthentication(meterAddr, ciper.toString(), esamNo.toString(), MA, userCardNo, yhbh_buyNo, cishu_pay);
        if (flagEnd != 0){
            datas.add("执行电表身份认证失败");
            return getReturnResult(flagEnd, datas);
        }
        // Order matters to callers: index 0 is yhbh_buyNo and index 1 is cishu_pay.
        datas.add(yhbh_buyNo.toString());
        datas.add(cishu_pay.toString());
        return getReturnResult(flagEnd, datas);
    }


    /**
     * 安全单元与645电能表进行身份认证（远程形式），使用红外方式
     * @param context
     * @param meterAddr 645电能表表号
     * @param buyNo 购电单号
     * @param userCardNo 用户号
     * @param meterAuthorityInfo 电能表密钥信息对象
     * @return
     */
    public ReturnResult remoteIdentity(Context context, String meterAddr, String buyNo, String userCardNo, MeterAuthorityInfo meterAuthorityInfo){
        // Same flow with the channel fixed to Constant.CommType.INFRA.
        return remoteIdentity(context, meterAddr, buyNo, userCardNo, meterAuthorityInfo, Constant.CommType.INFRA.getValue());
    }


    // ----------698协议下的对电能表操作的总体方法-------------------

    /**
     * 与电能表建立会话链接(含密钥协商)
     * @param context
     * @param meterAddr 698电能表表号
     * @param meterAuthorityInfo 密钥信息实体类
     * @param CommType 通信方式
     * @param isEncry 与协制模块通信是否需要加密 true:需要  false:不需要
     * @return
     */
    public ReturnResult makeConnection698(Context context, String meterAddr, MeterAuthorityInfo meterAuthorityInfo, int CommType,boolean isEncry){
        // Negotiates a session in five steps: read the meter number, read the ESAM serial, have
        // the safety unit make M1 and S1, send them to the meter, then have the unit check the
        // meter's reply. When a Protocol698Manager step fails, its result is returned unchanged,
        // so its own messages reach the caller.
        List<String> datas = new ArrayList<>();
        String auth = meterAuthorityInfo.AUTH_DATA;
        String keyType = meterAuthorityInfo.KEY_TYPE;
        String key = meterAuthorityInfo.KEY;
        if (StringUtil.isBlank(auth) || auth.length() < 96){
            datas.add(NO_AUTH_DATAS);
            return getReturnResult(-1, datas);
        }

        // 获取表号
        ReturnResult returnResult = Protocol698Manager.getInstance(CommType).getMeterNum(context,meterAddr,isEncry);
        if (returnResult.getCode() != 0){
            return returnResult;
        }

        String meterNo = returnResult.getDatas().get(0);

        // 获取ESAM序列号
        returnResult = Protocol698Manager.getInstance(CommType).getEsamInfoFrame(context, meterAddr, CommType,isEncry);
        if (returnResult.getCode() != 0) {
            return returnResult;
        }
        String esamSerialNo = returnResult.getDatas().get(0);
        // The serial is read as hex, increased by one and written back as at least eight lowercase
        // hex digits. For example, "0000001f" becomes 31, then 32, then "00000020". A serial above
        // 7fffffff makes Integer.parseInt throw NumberFormatException.
        esamSerialNo = String.format("%08x", (Integer.parseInt(esamSerialNo, 16) + 1));
        // 安全单元产生M1 S1
        StringBuffer stringBuffer = new StringBuffer();
        int meterSessionTalkFlag = safetyUnit.meterSessionTalk698(key, DataConvert.changeStringLength(meterNo, 16), esamSerialNo, stringBuffer);
        if (meterSessionTalkFlag != 0) {
            datas.add("从安全单元获取M1 S1 失败");
            return getReturnResult(meterSessionTalkFlag, datas);
        }
        // The unit's output is split by position: characters 0 to 63 are M1 and 64 to 71 are S1.
        // The buffer therefore needs at least 72 characters, or substring throws.
        String securityM1 = stringBuffer.substring(0, 64);
        String securityS1 = stringBuffer.substring(64, 72);

        // 发送至协制模块执行协商请求
        ReturnResult result = Protocol698Manager.getInstance(CommType).myxs(context, meterAddr, securityM1, securityS1, CommType,isEncry);
        if (result.getCode() != 0) {
            datas.add("安全单元与698电能表会话协商验证失败");
            return getReturnResult(result.getCode(), datas);
        }
        // The reply's first two entries are joined in that order. The unit then checks them with
        // the same key and 16-character meter number used to make M1.
        String eM1 = result.getDatas().get(0);
        String tag = result.getDatas().get(1);
        String eCiper0 = eM1 + tag;
        // 安全单元校验电能表返回的会话协商数据
        meterSessionTalkFlag = safetyUnit.meterSessionTalk698Check(key, DataConvert.changeStringLength(meterNo, 16),
                keyType, eCiper0);
        if (meterSessionTalkFlag != 0) {
            datas.add("密钥协商失败");
            return getReturnResult(meterSessionTalkFlag, datas);
        }

        // Code is 0 here, with an empty list.
        return getReturnResult(meterSessionTalkFlag, datas);
    }


    /**
     * 698电能表发送一般数据
     * @param context
     * @param meterAddr 698电能表表号
     * @param cmd 发送的命令
     * @param auth 身份认证权限标识，"00" 时不解密
     * @param CommType 通信方式
     * @param isEncry true 时校验解密后的链路数据
     * @return
     */
    public ReturnResult sendData698(Context context, String meterAddr, String cmd, String auth, int CommType, boolean isEncry){
        // Wraps one command in safety-unit security data, exchanges it with the meter, then
        // decrypts the reply unless auth is "00". auth must be exactly two characters, otherwise
        // -1 is returned with PARAMS_ERROR.
        List<String> datas = new ArrayList<>();
        if (StringUtil.isBlank(cmd) || StringUtil.isBlank(auth) || auth.length()!=2){
            datas.add(PARAMS_ERROR);
            return getReturnResult(-1, datas);
        }

        StringBuffer stringBuffer = new StringBuffer();
        // 安全单元获取698单个命令安全数据
        int safe = safetyUnit.meterSafeData698(cmd, stringBuffer);
        if (safe != 0){
            datas.add(GET_SAFE_DATAS_FAILED);
            return getReturnResult(safe, datas);
        }

        // 安全交互
        ReturnResult returnResult = Protocol698Manager.getInstance(CommType).safeTrans(context, meterAddr, stringBuffer.toString(), CommType,false);
        if (returnResult.getCode() != 0) {
            return returnResult;
        }
        // Clears the list so only reply content goes back to the caller.
        datas.clear();

        // 安全单元解密数据
        String data = returnResult.getDatas().get(0);
        stringBuffer = new StringBuffer();
        // Any two-character auth other than "00" triggers decryption of the reply.
        if (!"00".equals(auth)){
            safe = safetyUnit.meterSafeTransJieMi698(data, stringBuffer);
            if (safe != 0){
                datas.add("安全单元解密失败");
                return getReturnResult(safe, datas);
            }
            // With isEncry the decrypted link data is parsed. On a nonzero code, characters 14 and
            // 15 are turned into a text by paser698Dar, but only if at least 16 characters exist;
            // otherwise the list stays empty.
            if (isEncry){
                Parser698 parser698 = new Parser698();
                int errorcode = parser698.parserLinkData(stringBuffer.toString());
                if (errorcode!=0){
                    if (!StringUtil.isBlank(stringBuffer.toString()) && stringBuffer.length() >= 16){
                        datas.add(parser698.paser698Dar(stringBuffer.substring(14, 16)));
                    }
                    return getReturnResult(errorcode, datas);
                }
                datas.add(stringBuffer.toString());
            }else {
                datas.add(stringBuffer.toString());
            }
        }else {
            // 不解密，直接返回电能表返回的数据
            datas.add(data);
        }

        // The exchange's code, which is 0 at this point.
        return getReturnResult(returnResult.getCode(), datas);
    }

    /**
     * 698电能表发送记录型数据
     * @param context
     * @param meterAddr 698电能表表号
     * @param cmd 发送的命令
     * @param auth 身份认证权限标识，"00" 时不解密
     * @param CommType 通信方式
     * @param isEncry 未使用
     * @return
     */
    public ReturnResult sendRecordData698(Context context, String meterAddr, String cmd, String auth, int CommType, boolean isEncry){
        // Same request path and input check as sendData698. After decryption the reply is parsed
        // by parseDongJie, and the up values of the first two data items are returned in order.
        List<String> datas = new ArrayList<>();
        if (StringUtil.isBlank(cmd) || StringUtil.isBlank(auth) || auth.length()!=2){
            datas.add(PARAMS_ERROR);
            return getReturnResult(-1, datas);
        }

        StringBuffer stringBuffer = new StringBuffer();
        // 安全单元获取698单个命令安全数据
        int safe = safetyUnit.meterSafeData698(cmd, stringBuffer);
        if (safe != 0){
            datas.add(GET_SAFE_DATAS_FAILED);
            return getReturnResult(safe, datas);
        }

        // 安全交互
        ReturnResult returnResult = Protocol698Manager.getInstance(CommType).safeTrans(context, meterAddr, stringBuffer.toString(), CommType,false);
        if (returnResult.getCode() != 0) {
            return returnResult;
        }
        datas.clear();

        // 安全单元解密数据
        String data = returnResult.getDatas().get(0);
        StringBuffer decryptBuffer = new StringBuffer();
        if (!"00".equals(auth)){
            safe = safetyUnit.meterSafeTransJieMi698(data, decryptBuffer);
            if (safe == 0){
                Parser698 parser698 = new Parser698();
                Frame698 frame698 = new Frame698();
                frame698.setLinkUserData(DataConvert.toBytes(decryptBuffer.toString()));
                // Needs parseDongJie to yield at least two data items; with fewer, get(1) throws
                // IndexOutOfBoundsException.
                parser698.parseDongJie(frame698);
                datas.add(frame698.getDataItem698().get(0).getUpValue());
                datas.add(frame698.getDataItem698().get(1).getUpValue());
            }else {
                datas.add(SECURITY_UNIT_DECRYPT_FAILED);
                return getReturnResult(safe, datas);
            }

        }else {
            // 不解密，直接返回安全单元生成的安全数据
            datas.add(stringBuffer.toString());
        }

        return getReturnResult(returnResult.getCode(), datas);
    }

    /**
     * 698电能表发送记录型数据，返回解密后的帧数据
     * @param context
     * @param meterAddr 698电能表表号
     * @param cmd 发送的命令
     * @param auth 身份认证权限标识，"00" 时不解密
     * @param CommType 通信方式
     * @param isEncry 未使用
     * @return
     */
    public ReturnResult sendRecordData698ForFrameData(Context context, String meterAddr, String cmd, String auth, int CommType, boolean isEncry){
        // Same request path as sendRecordData698. After decryption it returns the decrypted link
        // data as one unparsed string instead of parsed items.
        List<String> datas = new ArrayList<>();
        if (StringUtil.isBlank(cmd) || StringUtil.isBlank(auth) || auth.length()!=2){
            datas.add(PARAMS_ERROR);
            return getReturnResult(-1, datas);
        }

        StringBuffer stringBuffer = new StringBuffer();
        // 安全单元获取698单个命令安全数据
        int safe = safetyUnit.meterSafeData698(cmd, stringBuffer);
        if (safe != 0){
            datas.add(GET_SAFE_DATAS_FAILED);
            return getReturnResult(safe, datas);
        }

        // 安全交互
        ReturnResult returnResult = Protocol698Manager.getInstance(CommType).safeTrans(context, meterAddr, stringBuffer.toString(), CommType,false);
        if (returnResult.getCode() != 0) {
            return returnResult;
        }
        datas.clear();

        // 安全单元解密数据
        String data = returnResult.getDatas().get(0);
        StringBuffer decryptBuffer = new StringBuffer();
        if (!"00".equals(auth)){
            safe = safetyUnit.meterSafeTransJieMi698(data, decryptBuffer);
            if (safe == 0){
                String linkData = decryptBuffer.toString();
                // An empty decryption adds the failure text, but the returned code stays the
                // exchange's 0. Callers must therefore check the text, not only the code.
                if (!TextUtils.isEmpty(linkData)){
                    datas.add(linkData);
                }else {
                    datas.add(SECURITY_UNIT_DECRYPT_FAILED);
                }
            }else {
                datas.add(SECURITY_UNIT_DECRYPT_FAILED);
                return getReturnResult(safe, datas);
            }

        }else {
            // 不解密，直接返回安全单元生成的安全数据
            datas.add(stringBuffer.toString());
        }

        return getReturnResult(returnResult.getCode(), datas);
    }




    /**
     * 安全单元与698电能表进行红外认证
     * @param context
     * @param cmd 传给安全单元的用户数据
     * @param meterAddr 698电能表表号
     * @param infraMeterAuthorityInfo 电能表密钥信息对象
     * @param checkMeterAuthorityInfo 用户密钥信息对象
     * @param CommType 通信方式
     * @param isEncry 与协制模块通信是否需要加密 true:需要  false:不需要
     * @return
     */
    public ReturnResult infraIdentity698(Context context, String cmd, String meterAddr, MeterAuthorityInfo infraMeterAuthorityInfo, MeterAuthorityInfo checkMeterAuthorityInfo, int CommType, boolean isEncry){
        // Infrared authentication over 698 through Protocol698Manager. The safety unit makes a
        // challenge, the meter returns four values, the unit checks them and produces data, and
        // the meter verifies that data.
        List<String> datas = new ArrayList<>();
        // 获取电能表密钥信息
        String meter_auth = infraMeterAuthorityInfo.AUTH_DATA;

        // 获取用户密钥信息
        String check_meter_auth = checkMeterAuthorityInfo.AUTH_DATA;

        // Both info objects are read before these checks, so only their AUTH_DATA values are
        // tested for blank or fewer than 96 characters. Either failure returns -1 with the same
        // message.
        if (StringUtil.isBlank(meter_auth) || meter_auth.length() < 96){
            datas.add("无红外认证权限数据或不全");
            return getReturnResult(-1, datas);
        }
        if (StringUtil.isBlank(check_meter_auth) || check_meter_auth.length() < 96){
            datas.add("无红外认证权限数据或不全");
            return getReturnResult(-1, datas);
        }

        StringBuffer stringBufferS = new StringBuffer();
        StringBuffer stringBufferM = new StringBuffer();
        // 从安全单元获取随机数1
        int getRandomNum1flag = safetyUnit.getRandomNum("02","08", stringBufferM, stringBufferS);
        if (getRandomNum1flag!=0){
            datas.add("从安全单元生成随机数失败");
            return getReturnResult(getRandomNum1flag,datas);
        }

        // 用协制模块发送随机数请求
        ReturnResult o568Result = Protocol698Manager.getInstance(CommType).infraGetRandom1Ciper(context, meterAddr, stringBufferS.toString(), CommType,isEncry);
        if (o568Result.getCode() != 0) {
            return o568Result;
        }

        StringBuffer stringBufferC = new StringBuffer();
        // The reply entries are read by position. Entry 0 goes through DataConvert.getString with
        // 16; entries 1 to 3 are used as returned.
        String random1 = DataConvert.getString(o568Result.getDatas().get(0),16);
        String random2Ciper = o568Result.getDatas().get(1);
        String ESAM = o568Result.getDatas().get(2);
        String tag0 = o568Result.getDatas().get(3);

        // 当前系统时间
        String terminalTime = DataConvert.getCurrentTimeString(YYYYMMDD_HHMMSS);

        // Argument order differs from the 645 call: random1, the random2 ciphertext and ESAM come
        // first, tag0 is sixth and cmd is last. The unit fills stringBufferC for the meter check.
        int checkRandom1Ciper = safetyUnit.meterInfraredAuthentication1(random1,random2Ciper,ESAM,meter_auth,check_meter_auth,tag0,terminalTime,cmd,stringBufferC);
        if (checkRandom1Ciper != 0){
            datas.add("安全单元校验随机数1密文并加密随机数2失败");
            return getReturnResult(checkRandom1Ciper,datas);
        }

        // 执行身份认证
        ReturnResult o568ResultCheck = Protocol698Manager.getInstance(CommType).infraCheckRandom2Ciper(context, meterAddr,stringBufferC.toString(), CommType,isEncry);
        if (o568ResultCheck.getCode() != 0) {
            return o568ResultCheck;
        }

        // On success the random2 ciphertext and tag0 are appended after the check's own entries,
        // so callers find them as the last two items.
        o568ResultCheck.getDatas().add(random2Ciper);
        o568ResultCheck.getDatas().add(tag0);

        return o568ResultCheck;
    }

    /**
     * 698电能表获取一般数据
     * @param context
     * @param meterAddr 698电能表表号
     * @param cmd 发送的命令
     * @param auth 身份认证权限标识，"00" 时不解密
     * @param CommType 通信方式
     * @param isEncry true 时校验解密后的链路数据
     * @return
     */
    public ReturnResult sendReadData698(Context context, String meterAddr, String cmd, String auth, int CommType, boolean isEncry){
        // Reads current data along the same request path. Each parsed data item becomes an
        // "oad=value" entry. When it reaches the end it always returns code 0, with "无数据" as the
        // only entry if no items were parsed.
        List datas = new ArrayList<>();
        if (StringUtil.isBlank(cmd) || StringUtil.isBlank(auth) || auth.length() != 2){
            datas.add(PARAMS_ERROR);
            return getReturnResult(-1, datas);
        }

        StringBuffer stringBuffer = new StringBuffer();
        // 安全单元获取698单个命令安全数据
        int safe = safetyUnit.meterSafeData698(cmd, stringBuffer);
        if (safe != 0){
            datas.add(GET_SAFE_DATAS_FAILED);
            return getReturnResult(safe, datas);
        }

        // 安全交互
        ReturnResult result = Protocol698Manager.getInstance(CommType).safeTrans(context, meterAddr, stringBuffer.toString(), CommType,false);
        if (result.getCode() != 0) {
            return result;
        }
        datas.clear();

        // 安全单元解密数据
        String data = result.getDatas().get(0);
        // Fresh buffer for the decrypted text, so the secured request built above is not mixed
        // into it.
        stringBuffer = new StringBuffer();
        Parser698 parser698 = new Parser698();
        if (!"00".equals(auth)){
            safe = safetyUnit.meterSafeTransJieMi698(data, stringBuffer);
            if (safe != 0){
                datas.add("安全单元解密失败");
                return getReturnResult(safe, datas);
            }

            if (isEncry){
                int parserLinkDataResult =  parser698.parserLinkData(stringBuffer.toString());
                if (parserLinkDataResult != 0){
                    if (!StringUtil.isBlank(stringBuffer.toString()) && stringBuffer.length() >= 16){
                        datas.add(parser698.paser698Dar(stringBuffer.substring(14, 16)));
                    }
                    return getReturnResult(parserLinkDataResult, datas);
                }
                Frame698 frame = new Frame698();
                frame.setLinkUserData(DataConvert.toBytes(stringBuffer.toString()));

                // Characters 2 and 3 are read as one hex byte and set as the frame's option count
                // before parseReadCurrent runs; "05" gives 5. Values above 7f make Byte.parseByte
                // throw NumberFormatException.
                String masterInformation = stringBuffer.substring(2, 4);
                frame.setOptCount(Byte.parseByte(masterInformation, 16));
                parser698.parseReadCurrent(frame);

                if (frame.getDataItem698() != null && frame.getDataItem698().size() > 0){
                    List<DataItem698> dataItem698List = frame.getDataItem698();
                    for (DataItem698 dataItem698 : dataItem698List){
                        datas.add(dataItem698.getOad() + "=" +dataItem698.getUpValue());
                    }
                }else {
                    datas.add("无数据");
                }
            }else {
                // Without isEncry the decrypted data is parsed directly, and parserLinkData is not
                // run.
                Frame698 frame = new Frame698();
                frame.setLinkUserData(DataConvert.toBytes(stringBuffer.toString()));

                String masterInformation = stringBuffer.substring(2, 4);
                frame.setOptCount(Byte.parseByte(masterInformation, 16));
                parser698.parseReadCurrent(frame);

                if (frame.getDataItem698() != null && frame.getDataItem698().size() > 0){
                    List<DataItem698> dataItem698List = frame.getDataItem698();
                    for (DataItem698 dataItem698 : dataItem698List){
                        datas.add(dataItem698.getOad() + "=" +dataItem698.getUpValue());
                    }
                }else {
                    datas.add("无数据");
                }
            }
        }else {
            // 不解密，直接解析电能表返回的数据
            Frame698 frame = new Frame698();
            frame.setLinkUserData(DataConvert.toBytes(data));

            // Same count taken from the undecrypted reply.
            String masterInformation = data.substring(2, 4);
            frame.setOptCount(Byte.parseByte(masterInformation, 16));
            parser698.parseReadCurrent(frame);

            if (frame.getDataItem698() != null && frame.getDataItem698().size() > 0){
                List<DataItem698> dataItem698List = frame.getDataItem698();
                for (DataItem698 dataItem698 : dataItem698List){
                    // Unlike the decrypted branches, the data type is placed between the OAD and
                    // "=".
                    datas.add(dataItem698.getOad() + dataItem698.getDataType() + "=" +dataItem698.getUpValue());
                }
            }else {
                datas.add("无数据");
            }
        }

        return getReturnResult(0, datas);
    }


    /**
     * 用于返回处理
     * @param code
     * @param datas
     * @return
     */
    private ReturnResult getReturnResult(int code, List<String> datas){
        // Every result in this class is built here from a code and a message or data list.
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 打开红外通道，获取通道申请返回码
     * @param commType
     * @param context
     *
     */
    public ReturnResult onInfraInit(Context context, int commType) {
        // Opens a new infrared channel object, separate from the one init builds, and returns its
        // open code with an empty list.
        List<String> datas = new ArrayList<String>();
        A1BInfra infra = new A1BInfra();
        return getReturnResult(infra.open(), datas);
    }



    /**
     * 关闭红外通道
     * @param context
     * @param commType
     *
     */
    private ReturnResult onInfraDeInit(Context context, int commType) {
        // Closes through another fresh A1BInfra object and returns its close code with an empty
        // list.
        List<String> datas = new ArrayList<String>();
        A1BInfra infra = new A1BInfra();
        return getReturnResult(infra.close(), datas);
    }
}
