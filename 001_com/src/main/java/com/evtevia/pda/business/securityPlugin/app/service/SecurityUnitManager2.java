/*
 * Wraps one shared safety-unit object in per-operation methods that turn each call's int status
 * and output buffers into a ReturnResult. getInstance creates the manager and, on first use,
 * safetyUnit assembles a hardware module, a protocol object and an essential-method layer into a
 * CommonSafetyUnit2 held in a static field. The operation methods follow one path: create
 * StringBuffers for any outputs, call the matching method on that shared unit, store the returned
 * code, then copy the buffer text into a list in a fixed order so callers read results by index.
 * The static field must be set before any operation runs. Some methods first pass selected inputs
 * through DataConvert.getString with 16, and getSafeUnitMessage also deletes a cached library file
 * when the status is nonzero.
 */
package com.evtevia.pda.business.securityPlugin.app.service;

import android.content.Context;
import android.content.Intent;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.business.securityPlugin.hardware.model.founation.safetyunit2.CommonSafetyUnit2;
import com.evtevia.pda.business.securityPlugin.hardware.model.founation.safetyunit2.ISafetyUnit2;
import com.evtevia.pda.hardware.hardware.A1BSafetyUnitModule2;
import com.evtevia.pda.hardware.protocol.safetyunit.CommonSafetyUnitEssentialMethod;
import com.evtevia.pda.hardware.protocol.safetyunit.SafetyUnitProtocol;
import com.evtevia.pda.hardware.util.DataConvert;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one; any instance made that
 * way still works on the same static safetyUnit2, because none of the methods use per-instance
 * state.
 */
public class SecurityUnitManager2 {
    private static final String BROADCAST_PERMISSION_DISC="com.evtevia.pda.permissions.COMM_BROADCAST";

    /**
     * Lazily created by getInstance; stays null until the first getInstance call.
     */
    private static SecurityUnitManager2 mInstance;
    /**
     * Static, so it is shared by every SecurityUnitManager2 instance; the operation methods
     * dereference it directly and would throw NullPointerException if it were still null.
     */
    private static ISafetyUnit2 safetyUnit2;

    /**
     * The unit is built only on the branch that creates mInstance, so later calls return the same
     * manager without rebuilding the hardware stack.
     */
    public static SecurityUnitManager2 getInstance() {
        if (null == mInstance) {
            mInstance = new SecurityUnitManager2();
            // Runs after mInstance is assigned, so the returned manager is the one whose
            // operations will use the freshly built unit.
            safetyUnit();
        }
        return mInstance;
    }

    /**
     * Returns the shared unit itself, so callers can reach operations this class does not wrap; it
     * is null until getInstance or safetyUnit has run.
     */
    public ISafetyUnit2 getSafetyUnit2() {
        return safetyUnit2;
    }

    /**
     * Public and static, so calling it again replaces safetyUnit2 with a new stack for all
     * callers, including a manager obtained earlier from getInstance.
     */
    public static void safetyUnit() {
        A1BSafetyUnitModule2 iSafetyUnitHardwareModule2 = new A1BSafetyUnitModule2();
        SafetyUnitProtocol iSafetyUnitProtocol = new SafetyUnitProtocol();
        // The essential-method layer receives both the protocol object and the hardware module, so
        // it is the one object that combines the two; the unit on the next line only sees this
        // layer.
        CommonSafetyUnitEssentialMethod iSafetyUnitEssentialMethod = new CommonSafetyUnitEssentialMethod(iSafetyUnitProtocol, iSafetyUnitHardwareModule2);
        safetyUnit2 = new CommonSafetyUnit2(iSafetyUnitEssentialMethod);
    }

    /**
     * Reads the unit's identity and status fields in one call and returns them as a 19-entry list
     * whose indices match the argument order of the unit call below.
     */
    public ReturnResult getSafeUnitMessage(Context context) {
        // Each value is an output parameter: the unit call receives the buffer and this method
        // reads back whatever text is in it after the call, because a Java String argument could
        // not carry a result back.
        StringBuffer ver = new StringBuffer();
        StringBuffer fact = new StringBuffer();
        StringBuffer msg = new StringBuffer();
        StringBuffer dev = new StringBuffer();
        StringBuffer sealedSate = new StringBuffer();
        StringBuffer hideSate = new StringBuffer();
        StringBuffer pic = new StringBuffer();
        StringBuffer esamver = new StringBuffer();
        StringBuffer mangFact = new StringBuffer();
        StringBuffer selfFact = new StringBuffer();
        StringBuffer isAliBabaSafeMod = new StringBuffer();
        StringBuffer dataCIPerVer = new StringBuffer();
        StringBuffer c1KBRestWriteSum = new StringBuffer();
        StringBuffer c64BRestWriteSum = new StringBuffer();
        StringBuffer c16BresWriteSum = new StringBuffer();
        StringBuffer c540Allows = new StringBuffer();
        StringBuffer c1KByteTotalWriteSum = new StringBuffer();
        StringBuffer c64ByteTotalWriteSum = new StringBuffer();
        StringBuffer c16ByteTotalWriteSum = new StringBuffer();
        // The returned code is the only success signal; 0 is treated as success by the check
        // below, and any other value is passed on to the caller unchanged.
        int code = safetyUnit2.getSafeUnitMessage(
                ver, fact, msg, dev, sealedSate,
                hideSate, pic, esamver, mangFact, selfFact,
                isAliBabaSafeMod, dataCIPerVer, c1KBRestWriteSum, c64BRestWriteSum, c16BresWriteSum,
                c540Allows, c1KByteTotalWriteSum, c64ByteTotalWriteSum, c16ByteTotalWriteSum
        );

        // on failure, remove the cached device library from the app files dir
        if (code != 0) {
            // context.getFilesDir() is reached only when code is nonzero, so a null context does
            // not fail on a successful read but would throw NullPointerException on a failed one.
            File libcepri_devFile = new File(context.getFilesDir() + File.separator + "libcepri_dev.so");
            // Checking exists first means a missing file is simply ignored; the boolean from
            // delete is not checked, so a failed deletion does not change the returned result.
            if (libcepri_devFile.exists()){
                libcepri_devFile.delete();
            }

        }

        // The result is assembled whether the call succeeded or failed, so callers get the code
        // and the buffer contents in both cases and must check the code before trusting the data.
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();


        // Indices 0 to 11 hold ver, fact, msg, dev, sealedSate, hideSate, pic, esamver, mangFact,
        // selfFact, isAliBabaSafeMod and dataCIPerVer, in that order; reordering these lines would
        // shift every index a caller reads.
        datas.add(ver.toString());
        datas.add(fact.toString());
        datas.add(msg.toString());
        datas.add(dev.toString());
        datas.add(sealedSate.toString());
        datas.add(hideSate.toString());
        datas.add(pic.toString());
        datas.add(esamver.toString());
        datas.add(mangFact.toString());
        datas.add(selfFact.toString());
        datas.add(isAliBabaSafeMod.toString());
        datas.add(dataCIPerVer.toString());

        // Indices 12 to 18 hold the three remaining-write counts, c540Allows, then the three
        // total-write counts, so for example the 16-byte total write count is datas.get(18).
        datas.add(c1KBRestWriteSum.toString());
        datas.add(c64BRestWriteSum.toString());
        datas.add(c16BresWriteSum.toString());
        datas.add(c540Allows.toString());
        datas.add(c1KByteTotalWriteSum.toString());
        datas.add(c64ByteTotalWriteSum.toString());
        datas.add(c16ByteTotalWriteSum.toString());

        returnResult.setDatas(datas);

        return returnResult;

    }


    /**
     * 验证用户密码
     *
     * @param context
     * @param password the password
     * @return ReturnResult
     */
    public ReturnResult checkUserPassword(Context context, String password) {
        // Filled by the password check; it becomes datas[0] of the result.
        StringBuffer recordRealNumber = new StringBuffer();
        // The password is forwarded as given, and the outcome is carried only in code, so datas[0]
        // is read back even when the check fails.
        int code = safetyUnit2.checkUserPassword(password, recordRealNumber);


        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();

        datas.add(recordRealNumber.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }


    /**
     * * 功 能：修改密码
     * * 输 入：旧密码，新密码
     */
    public ReturnResult changePassword(Context context, String oldPswd, String newPswd) {

        int code = safetyUnit2.changePassword(oldPswd, newPswd);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        // The list is left empty rather than null, so callers can still read getDatas() uniformly;
        // only the code carries information for this operation.
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);

        return returnResult;
    }



    /**
     * * 功 能：登陆认证
     */
    public ReturnResult loginIdauth(Context context, String pswd, String randomA) {
        // The two buffers become datas[0] (retcAlibabaErrorStr) and datas[1] (retcJiamiFactorTxt),
        // in the order they are passed to the unit.
        StringBuffer retcAlibabaErrorStr = new StringBuffer();
        StringBuffer retcJiamiFactorTxt = new StringBuffer();
        int code = safetyUnit2.loginIdauth(pswd, randomA, retcAlibabaErrorStr, retcJiamiFactorTxt);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        // Added in the same order as the unit arguments, so a caller reading datas.get(1) gets
        // retcJiamiFactorTxt.
        datas.add(retcAlibabaErrorStr.toString());
        datas.add(retcJiamiFactorTxt.toString());

        returnResult.setDatas(datas);

        return returnResult;
    }

    /**
     * * 功 能：申请随机数
     */
    public ReturnResult getRandomNum(String randomA, String randomB) {
        // Unlike most operations here this one takes no Context; the two inputs go straight to the
        // unit and the two buffers come back as datas[0] (randomStrC) and datas[1] (randomSig_r).
        StringBuffer randomStrC = new StringBuffer();
        StringBuffer randomSig_r = new StringBuffer();
        int code = safetyUnit2.getRandomNum(randomA, randomB, randomStrC, randomSig_r);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(randomStrC.toString());
        datas.add(randomSig_r.toString());

        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：锁定SafeUnit
     */
    public ReturnResult lockingSafeUnit(Context context, String pswd) {


        // Only the code is returned; the result list stays empty.
        int code = safetyUnit2.lockingSafeUnit(pswd);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：透传用户指令，返回安全单元的结果
     */
    public ReturnResult safyUnitTwoSend(Context context, String getUserPCmd, String getUserRCmd) {

        // Carries the unit's reply to the forwarded command pair; it becomes datas[0].
        StringBuffer result = new StringBuffer();

        int code = safetyUnit2.safyUnitTwoSend(getUserPCmd, getUserRCmd, result);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(result.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }



    /**
     * Convenience overload for callers without a Context; passing null is accepted because the
     * three-argument version hands only the two command strings and the buffer to the unit.
     */
    public ReturnResult safyUnitTwoSend(String getUserPCmd, String getUserRCmd) {
        return safyUnitTwoSend(null, getUserPCmd, getUserRCmd);
    }


    /**
     * * 功 能：发送ESAM指令
     */
    public ReturnResult transmitEsamOrder(Context context, String getUserPCmd, String getUserRCmd) {
        // Two outputs: driverResult and result, listed in that order below.
        StringBuffer driverResult = new StringBuffer();
        StringBuffer result = new StringBuffer();

        // datas[0] is driverResult and datas[1] is result.
        int code = safetyUnit2.transmitEsamOrder(getUserPCmd, getUserRCmd, driverResult, result);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(driverResult.toString());
        datas.add(result.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：交易初始化
     */
    public ReturnResult encryptInitialize(String strEsamNo) {


        // Takes only the ESAM number; no Context is needed since nothing here touches the file
        // system.
        StringBuffer sharkHandData = new StringBuffer();
        // datas[0] is sharkHandData.
        int code = safetyUnit2.encryptInitialize(strEsamNo, sharkHandData);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(sharkHandData.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：重置计数器
     * * 输 入：密码
     */
    public ReturnResult resetOflineCounter(String pswd) {

        // Only the code is returned; the result list stays empty.
        int code = safetyUnit2.resetOflineCounter(pswd);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：应用加密
     */
    public ReturnResult applicationEncrypt(Context context, String strData) {

        // The two buffers become datas[0] (messageZL) and datas[1] (messageData).
        StringBuffer messageZL = new StringBuffer();
        StringBuffer messageData = new StringBuffer();
        int code = safetyUnit2.applicationEncrypt(strData, messageZL, messageData);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(messageZL.toString());
        datas.add(messageData.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：应用解密
     */
    public ReturnResult applicationDeciphering(Context context, String strMix) {

        // The single buffer becomes datas[0]; on a nonzero code it holds whatever the unit left in
        // it, so callers must check the code first.
        StringBuffer dataPlaintText = new StringBuffer();
        int code = safetyUnit2.applicationDeciphering(strMix, dataPlaintText);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(dataPlaintText.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：本地密钥计算MAC
     */
    public ReturnResult localKeyComputeMac(Context context, String getUserPCmd, String getUserRCmd) {

        // The two command strings are forwarded unchanged and the computed value comes back as
        // datas[0].
        StringBuffer dataHexStr = new StringBuffer();
        int code = safetyUnit2.localKeyComputeMac(getUserPCmd, getUserRCmd, dataHexStr);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(dataHexStr.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：本地密钥校验MAC
     */
    public ReturnResult localKeyCheckMac(Context context, String keyIndex, String checkData, String srcMac) {

        // Even though this is a check, the unit also returns text through dataHexStr, which
        // becomes datas[0]; the pass or fail outcome is in the code.
        StringBuffer dataHexStr = new StringBuffer();
        int code = safetyUnit2.localKeyCheckMac(keyIndex, checkData, srcMac, dataHexStr);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(dataHexStr.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：会话密钥计算MAC
     */
    public ReturnResult sessionKeyComputeMac(Context context, String getUserPCmd) {

        // One input and one output: the command string goes in and datas[0] holds the unit's
        // value.
        StringBuffer dataHexStr = new StringBuffer();
        int code = safetyUnit2.sessionKeyComputeMac(getUserPCmd, dataHexStr);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(dataHexStr.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：会话密钥校验MAC
     */
    public ReturnResult sessionKeyCheckMac(Context context, String getUserPCmd, String dataHexStr) {

        // The value in dataHexStr is an input here, while result is the output returned as
        // datas[0].
        StringBuffer result = new StringBuffer();
        int code = safetyUnit2.sessionKeyCheckMac(getUserPCmd, dataHexStr, result);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(result.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：表端红外认证
     */
    public ReturnResult meterInfraredAuthentication(Context context, String meterAddr, String meterAddrAgain,
                                                    String meterUserNum, String time, String serverMac, String randomNum, String meterRandomnum) {

        StringBuffer result = new StringBuffer();
        // Only meterAddr is passed through DataConvert.getString with 16; meterAddrAgain and the
        // remaining strings are forwarded as received, and result becomes datas[0].
        int code = safetyUnit2.meterInfraredAuthentication(DataConvert.getString(meterAddr, 16), meterAddrAgain,
                meterUserNum, time, serverMac, randomNum, meterRandomnum, result);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(result.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：表端红外认证1
     */
    public ReturnResult meterInfraredAuthentication1(Context context, String meterAddr, String meterRandomNo1,
                                                     String meterUserNum, String time, String serverMacFromUserPCmd, String serverMacFromUserRCmd, String randomNumFromUserPCmd, String randomNumFromUserRCmd) {

        StringBuffer result = new StringBuffer();
        // Same conversion rule as meterInfraredAuthentication: only meterAddr goes through
        // DataConvert.getString with 16, all other inputs pass unchanged, and result becomes
        // datas[0].
        int code = safetyUnit2.meterInfraredAuthentication1(DataConvert.getString(meterAddr, 16), meterRandomNo1,
                meterUserNum, time, serverMacFromUserPCmd, serverMacFromUserRCmd, randomNumFromUserPCmd, randomNumFromUserRCmd, result);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(result.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：远程认证
     */
    public ReturnResult remoteAuthentication(Context context, String meterAddr, String getUserPCmd, String getUserRCmd,
                                             String getMeterRandomNum) {

        StringBuffer meterCmd = new StringBuffer();
        StringBuffer appMacAddr = new StringBuffer();

        // Only meterAddr is converted with DataConvert.getString and 16; the two command strings
        // and the meter random value are forwarded as received.
        int code = safetyUnit2.remoteAuthentication(DataConvert.getString(meterAddr, 16), getUserPCmd, getUserRCmd,
                getMeterRandomNum, meterCmd, appMacAddr);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        // datas[0] is meterCmd and datas[1] is appMacAddr, matching the order of the two output
        // buffers in the unit call.
        datas.add(meterCmd.toString());
        datas.add(appMacAddr.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }

    /**
     * * 功 能：电表的合闸，跳闸等操作
     */
    public ReturnResult meterControl(Context context, String usrPCmd, String meterAddr, String powder, String powerDatecutoff,
                                     String powerRatio, String meterusrPRCmd, String strSafeEnable) {

        StringBuffer meterCmd = new StringBuffer();
        StringBuffer appMacAddr = new StringBuffer();

        // Here the converted argument is usrPCmd, not meterAddr: usrPCmd goes through
        // DataConvert.getString with 16, while meterAddr and the other parameters pass unchanged.
        int code = safetyUnit2.meterControl(DataConvert.getString(usrPCmd, 16), meterAddr, powder, powerDatecutoff,
                powerRatio, meterusrPRCmd, strSafeEnable, meterCmd, appMacAddr);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        // datas[0] is meterCmd and datas[1] is appMacAddr.
        datas.add(meterCmd.toString());
        datas.add(appMacAddr.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：电表参数设置
     */
    public ReturnResult meterParamSet(Context context, String usrPCmd, String meterRecord, String powerRealPrice,
                                      String meterPRMac, String tradeInfos, String focusnum, String typeid, String result) {

        // Three outputs; note that the String parameter named result is an input passed to the
        // unit, separate from these buffers.
        StringBuffer meterCmd = new StringBuffer();
        StringBuffer appMacAddr = new StringBuffer();
        StringBuffer display_info = new StringBuffer();

        // Only usrPCmd is converted with DataConvert.getString and 16; the remaining seven
        // strings, including the input named result, are forwarded unchanged before the three
        // buffers.
        int code = safetyUnit2.meterParamSet(DataConvert.getString(usrPCmd, 16), meterRecord, powerRealPrice, meterPRMac,
                tradeInfos, focusnum, typeid, result, meterCmd, appMacAddr, display_info);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        // datas[0] is meterCmd, datas[1] is appMacAddr and datas[2] is display_info.
        datas.add(meterCmd.toString());
        datas.add(appMacAddr.toString());
        datas.add(display_info.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：电表校时
     */
    public ReturnResult meterCheckTime(Context context, String usrPCmd, String meterNumber, String timeEsam,
                                       String timeSType, String timeJJU, String timeMac, String meterAddress, String stringtimeUserCmdR) {

        StringBuffer meterCmd = new StringBuffer();
        StringBuffer appMacAddr = new StringBuffer();
        StringBuffer display_info = new StringBuffer();

        // Only usrPCmd is converted with DataConvert.getString and 16; meterNumber, the time
        // fields, timeMac, meterAddress and stringtimeUserCmdR are forwarded as given.
        int code = safetyUnit2.meterCheckTime(DataConvert.getString(usrPCmd, 16), meterNumber, timeEsam, timeSType,
                timeJJU, timeMac, meterAddress, stringtimeUserCmdR, meterCmd, appMacAddr, display_info);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        // datas[0] is meterCmd, datas[1] is appMacAddr and datas[2] is display_info, the same
        // layout as meterParamSet.
        datas.add(meterCmd.toString());
        datas.add(appMacAddr.toString());
        datas.add(display_info.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：更改/获取 表安全存储区对称秘钥
     */
    public ReturnResult secretUpdate09(Context context, String usrPCmd, String sid, String time,
                                       String meterAddress, String stringtimeUserCmdR, String usrPRCmd) {

        StringBuffer meterCmd = new StringBuffer();
        StringBuffer appMacAddr = new StringBuffer();

        // Only usrPCmd is converted with DataConvert.getString and 16; sid, time, meterAddress and
        // both command strings pass unchanged, and the result holds meterCmd then appMacAddr.
        int code = safetyUnit2.secretUpdate09(DataConvert.getString(usrPCmd, 16), sid, time,
                meterAddress, stringtimeUserCmdR, usrPRCmd, meterCmd, appMacAddr);


        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(meterCmd.toString());
        datas.add(appMacAddr.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：下装CA证书
     */
    public ReturnResult secretUpdate13(Context context, String usrPCmd, String information, String meterAddressn,
                                       String meterNum, String usrPRCmd) {

        StringBuffer meterCmd = new StringBuffer();
        StringBuffer appMacAddr = new StringBuffer();

        // Only usrPCmd is converted with DataConvert.getString and 16; the result list holds
        // meterCmd at index 0 and appMacAddr at index 1.
        int code = safetyUnit2.secretUpdate13(DataConvert.getString(usrPCmd, 16), information, meterAddressn,
                meterNum, usrPRCmd, meterCmd, appMacAddr);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(meterCmd.toString());
        datas.add(appMacAddr.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 功 能：1型电力交易数据回填，返回发给表的数据
     * * 输入参数：
     * * cmd13_rand 交易指令随机数
     * * cmd13_tradmsg 交易信息字
     * * cmd13_remobil_msg 费额密文
     * * cmd13_remobil_mac 费额密文的mac
     * * cmd13_key_token 密钥密文
     * * cmd13_key_mac key_token的mac
     * * 输出参数：
     * * cmd13_meterCmd 给表的数据
     * * cmd13_Appmac APP的MAC
     */
    public ReturnResult meterRecharge1(Context context, String cmd13_rand, String cmd13_tradmsg,
                                       String cmd13_remobil_msg,
                                       String cmd13_remobil_mac,
                                       String cmd13_key_token,
                                       String cmd13_key_mac) {

        // Five outputs, listed below in this declaration order: meter command, app MAC, then the
        // SPCmd random value, message and MAC at indices 2 to 4.
        StringBuffer cmd13_meterCmd = new StringBuffer();
        StringBuffer cmd13_Appmac = new StringBuffer();
        StringBuffer cmd13_SPCmd_rand = new StringBuffer();
        StringBuffer cmd13_SPCmd_msg = new StringBuffer();
        StringBuffer cmd13_SPCmd_mac = new StringBuffer();

        // Only cmd13_rand is converted with DataConvert.getString and 16; the five other inputs
        // are forwarded unchanged, followed by the five output buffers.
        int code = safetyUnit2.meterRecharge1(
                DataConvert.getString(cmd13_rand, 16),
                cmd13_tradmsg,
                cmd13_remobil_msg,
                cmd13_remobil_mac,
                cmd13_key_token,
                cmd13_key_mac,
                cmd13_meterCmd,
                cmd13_Appmac,
                cmd13_SPCmd_rand,
                cmd13_SPCmd_msg,
                cmd13_SPCmd_mac);


        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        // The index order must stay aligned with the javadoc's output list; cmd13_SPCmd_mac, for
        // example, is datas.get(4).
        datas.add(cmd13_meterCmd.toString());
        datas.add(cmd13_Appmac.toString());
        datas.add(cmd13_SPCmd_rand.toString());
        datas.add(cmd13_SPCmd_msg.toString());
        datas.add(cmd13_SPCmd_mac.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * 函数名称: meterRecharge
     * 功 能：2型方案电力交易数据回填，返回发给表的数据
     * 输出参数：
     * cmd01_Appmac ：发给表数据
     *
     * @return: 返回结果
     */
    public ReturnResult meterRecharge(Context context, String cmd01_userPCmd, String cmd01_usrRandom,
                                      String cmd01_data05, String cmd01_RCmd4, String cmd01_RCmd5, String cmd01_getSafeData
    ) {

        // Single output returned as datas[0].
        StringBuffer cmd01_Appmac = new StringBuffer();
        // Only cmd01_userPCmd is converted with DataConvert.getString and 16; the other five
        // inputs go to the unit as received.
        int code = safetyUnit2.meterRecharge(
                DataConvert.getString(cmd01_userPCmd, 16),
                cmd01_usrRandom,
                cmd01_data05,
                cmd01_RCmd4,
                cmd01_RCmd5,
                cmd01_getSafeData,
                cmd01_Appmac);


        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(cmd01_Appmac.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * 函数名称: meterSessionTalk698
     * 功 能：698协议的会话秘钥更新
     * 输入参数：
     * getEnceye698 esam序列号
     * MeterNo 电表表号
     * getSessionEnceye698 协商的会话秘钥
     * 输出参数：
     * cmd64_Appmac  返回需要发送给表的数据
     */
    public ReturnResult meterSessionTalk698(Context context, String getEnceye698, String MeterNo, String getSessionEnceye698) {

        StringBuffer cmd64_Appmac = new StringBuffer();

        // The converted value is the second argument: MeterNo goes through DataConvert.getString
        // with 16 while the ESAM serial and session key string pass unchanged.
        int code = safetyUnit2.meterSessionTalk698(
                getEnceye698,
                DataConvert.getString(MeterNo, 16),
                getSessionEnceye698,
                cmd64_Appmac);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(cmd64_Appmac.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数名称: wsSecretXieShang
     * * 功 能：安全认证服务（1）密钥协商
     * * 输入参数：
     * * wsTimeData  UTC 日期和时间
     * * wsData  esam 下发的数据
     * * wsMeterNum 表号
     * * 输出参数：
     * * wsKeyHash  密钥密文
     * * wsDataMac app mac
     */

    public ReturnResult wsSecretXieShang(Context context, String wsTimeData, String wsData, String wsMeterNum) {

        StringBuffer wsKeyHash = new StringBuffer();
        StringBuffer wsDataMac = new StringBuffer();

        // None of the inputs is converted here, including the meter number; the outputs are
        // wsKeyHash at datas[0] and wsDataMac at datas[1].
        int code = safetyUnit2.wsSecretXieShang(
                wsTimeData,
                wsData,
                wsMeterNum,
                wsKeyHash,
                wsDataMac);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(wsKeyHash.toString());
        datas.add(wsDataMac.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数说明：wsSecretXieShangConfirm
     * * 函数功能：安全认证服务（2）密钥协商确认
     * * 输入参数
     * * wsTimeData 密钥协商时的 wsTimeData
     * * wsQuickTradeSetMac 密钥协商返回的 wsDataMac
     * * getUsrRcmdDefend 服务器返回的数据
     * * wsMeterNum 表号
     * * 输出参数:无
     */

    public ReturnResult wsSecretXieShangConfirm(Context context, String wsTimeData,
                                                String wsQuickTradeSetMac,
                                                String getUsrRcmdDefend,
                                                String wsMeterNum) {

        // Only the code is returned; per the javadoc, wsTimeData and wsQuickTradeSetMac are
        // expected to come from an earlier wsSecretXieShang call, and this method does not check
        // that.
        int code = safetyUnit2.wsSecretXieShangConfirm(
                wsTimeData,
                wsQuickTradeSetMac,
                getUsrRcmdDefend,
                wsMeterNum);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数说明：wsEncryptData
     * * 函数功能：安全单元数据密文加密服务
     * * 输入参数
     * * getEnceye698  ESAM序列号
     * * plaintext 原文
     * * 输出参数:
     * * ciphertext 密文
     * * APPMAC APPMAC原文
     */
    public ReturnResult wsEncryptData(Context context, String getEnceye698, String plaintext) {

        StringBuffer ciphertext = new StringBuffer();
        StringBuffer APPMAC = new StringBuffer();

        // Inputs pass unconverted; ciphertext becomes datas[0] and APPMAC datas[1].
        int code = safetyUnit2.wsEncryptData(getEnceye698,
                plaintext,
                ciphertext,
                APPMAC);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(ciphertext.toString());
        datas.add(APPMAC.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数说明：wsDecryptData
     * * 函数功能：安全单元数据密文解密服务
     * * 输入参数
     * * getEnceye698  ESAM序列号
     * * randomcodeCipher 密文
     * * 输出参数:
     * * randomcode 密文原文
     * * decodeMAC mac
     */
    public ReturnResult wsDecryptData(Context context, String getEnceye698, String randomcodeCipher) {

        StringBuffer randomcode = new StringBuffer();
        StringBuffer decodeMAC = new StringBuffer();

        // Inputs pass unconverted; randomcode becomes datas[0] and decodeMAC datas[1].
        int code = safetyUnit2.wsDecryptData(getEnceye698,
                randomcodeCipher, randomcode, decodeMAC);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(randomcode.toString());
        datas.add(decodeMAC.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数说明：meterSessionTalk698Check
     * * 函数功能：698协议会话密钥更新校验
     * * 输入参数
     * * getEnceye698  ESAM序列号
     * * MeterNo  电表表号
     * * getSessionEnceye698 协商密钥
     * * cmd64_Recivemac  表返回的数据
     */
    public ReturnResult meterSessionTalk698Check(Context context, String getEnceye698,
                                                 String MeterNo,
                                                 String getSessionEnceye698,
                                                 String cmd64_Recivemac) {

        // MeterNo is converted with DataConvert.getString and 16, as in meterSessionTalk698; only
        // the code is returned and the list is empty.
        int code = safetyUnit2.meterSessionTalk698Check(getEnceye698,
                DataConvert.getString(MeterNo, 16),
                getSessionEnceye698,
                cmd64_Recivemac);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数说明：meterSafeData698
     * * 函数功能：698协议的安全数据上送
     * * 输入参数
     * * getEnceye698  ESAM序列号
     * * 输出参数:
     * * lastReturnCode  返回表数据
     */
    public ReturnResult meterSafeData698(Context context, String getEnceye698) {

        StringBuffer lastReturnCode = new StringBuffer();

        // The ESAM serial is forwarded unchanged and lastReturnCode becomes datas[0].
        int code = safetyUnit2.meterSafeData698(getEnceye698,
                lastReturnCode);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(lastReturnCode.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数说明：meterSafeTransJieMi698
     * * 函数功能：698协议的安全传输-解密
     * * 输入参数
     * * MeterReturnCode  表安全数据
     * * 输出参数:
     * * UserForwordCode  原文数据
     */
    public ReturnResult meterSafeTransJieMi698(Context context, String MeterReturnCode) {

        StringBuffer UserForwordCode = new StringBuffer();
        // The meter data string is forwarded unchanged and UserForwordCode becomes datas[0].
        int code = safetyUnit2.meterSafeTransJieMi698(MeterReturnCode,
                UserForwordCode);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(UserForwordCode.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数说明：meterDataCheck698
     * * 函数功能：698协议的安全数据校验
     * * 输入参数
     * * MeterNo  电表表号
     * * UserForwordCode 上送的原文数据
     */
    public ReturnResult meterDataCheck698(Context context, String MeterNo,
                                          String UserForwordCode) {

        StringBuffer lastReturnCode = new StringBuffer();
        // MeterNo is forwarded here without DataConvert.getString, unlike meterSessionTalk698Check
        // and meterEsamParamCheck698; lastReturnCode becomes datas[0].
        int code = safetyUnit2.meterDataCheck698(MeterNo,
                UserForwordCode, lastReturnCode);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(lastReturnCode.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数说明：meterEsamParamCheck698
     * * 函数功能：698协议的终端配置参数校验
     * * 输入参数
     * * MeterNo  电表表号
     * * AIMTable   ESAMTable
     * * PT_Table   PTTable
     */
    public ReturnResult meterEsamParamCheck698(Context context,
                                               String MeterNo,
                                               String AIMTable,
                                               String PT_Table) {

        // MeterNo is converted with DataConvert.getString and 16 while the two table strings pass
        // unchanged; only the code is returned.
        int code = safetyUnit2.meterEsamParamCheck698(DataConvert.getString(MeterNo, 16),
                AIMTable,
                PT_Table);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数说明：sealReadGetTokenOne
     * * 函数功能：读封印信息
     * * 输出参数:
     * * userCmd_01
     */
    public ReturnResult sealReadGetTokenOne(Context context,
                                            String strMeterNum,
                                            String userPCmd_01,
                                            String strMima
    ) {

        // All three inputs pass unchanged; userCmd_01 becomes datas[0].
        StringBuffer userCmd_01 = new StringBuffer();
        int code = safetyUnit2.sealReadGetTokenOne(strMeterNum,
                userPCmd_01,
                strMima,
                userCmd_01);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(userCmd_01.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数说明：sealReadCheckTokenTwo
     * * 函数功能：读封印信息，校验返回结果
     *
     * @return: 返回结果
     */
    public ReturnResult sealReadCheckTokenTwo(Context context,
                                              String returnAimMsg,
                                              String getAimRcmd,
                                              String strMeterNum,
                                              String sealSafedata
    ) {

        // Only the code is returned; the list is empty.
        int code = safetyUnit2.sealReadCheckTokenTwo(returnAimMsg,
                getAimRcmd,
                strMeterNum,
                sealSafedata);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数说明：sealReadgetMi
     * * 函数功能：读封印信息,第二步
     * * 输出参数:
     * * strMi 密文
     *
     * @return: 返回结果
     */
    public ReturnResult sealReadgetMi(Context context,
                                      String userPRCmd_02,
                                      String userPRCmd_3,
                                      String strMeterNum
    ) {
        StringBuffer strMi = new StringBuffer();
        // All inputs pass unchanged; strMi becomes datas[0].
        int code = safetyUnit2.sealReadgetMi(userPRCmd_02,
                userPRCmd_3,
                strMeterNum,
                strMi);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(strMi.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数说明：sealReadgetMing
     * * 函数功能：读封印信息,第三步
     */
    public ReturnResult sealReadgetMing(Context context,
                                        String userPRCmd_02,
                                        String userPRCmd_3,
                                        String strMeterNum
    ) {
        StringBuffer strMi = new StringBuffer();
        // Same shape as sealReadgetMi but calls the unit's sealReadgetMing; the buffer is also
        // named strMi and becomes datas[0].
        int code = safetyUnit2.sealReadgetMing(userPRCmd_02,
                userPRCmd_3,
                strMeterNum,
                strMi);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(strMi.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数说明：sealWriteGetTokenOne
     * * 函数功能：封印刻写第一步
     *
     * @return: 返回结果
     */
    public ReturnResult sealWriteGetTokenOne(Context context,
                                             String strMeterNum,
                                             String pswd,
                                             String userCmd_01,
                                             String strTechnicianNumber) {

        StringBuffer result = new StringBuffer();
        // The four inputs, including pswd, are forwarded as given; result becomes datas[0].
        int code = safetyUnit2.sealWriteGetTokenOne(strMeterNum,
                pswd,
                userCmd_01,
                strTechnicianNumber,
                result);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(result.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数说明：sealWriteCheckTokenTwo
     * * 函数功能：封印刻写，校验返回结果
     *
     * @return: 返回结果
     */
    public ReturnResult sealWriteCheckTokenTwo(Context context,
                                               String returnAimMsg,
                                               String getAimRcmd,
                                               String strMeterNum,
                                               String sealSafedata) {

        // Only the code is returned; the list is empty.
        int code = safetyUnit2.sealWriteCheckTokenTwo(returnAimMsg,
                getAimRcmd,
                strMeterNum,
                sealSafedata);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数功能：封印刻写第三步
     * * 输入参数
     * * aims_msg_02 指令MM
     * * aim_msg_03 指令MR
     * * getMeterNum - meterNum
     * * secret 对称密钥
     * * 输出参数:
     * * result 返回结果
     *
     * @return: 返回结果
     */
    public ReturnResult sealWritegetM1(Context context,
                                       String aims_msg_02,
                                       String aim_msg_03,
                                       String getMeterNum,
                                       String secret) {

        StringBuffer result = new StringBuffer();
        // The secret string is passed as the fourth argument before the output buffer; result
        // becomes datas[0].
        int code = safetyUnit2.sealWritegetM1(aims_msg_02,
                aim_msg_03,
                getMeterNum,
                secret, result);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(result.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数功能：封印刻写第四步
     *
     * @return: 返回结果
     */
    public ReturnResult sealWritegetM2(Context context,
                                       String aims_msg_02,
                                       String aim_msg_03,
                                       String getMeterNum,
                                       String secret) {

        StringBuffer result = new StringBuffer();
        // Same argument layout as sealWritegetM1 but calls sealWritegetM2; result becomes
        // datas[0].
        int code = safetyUnit2.sealWritegetM2(aims_msg_02,
                aim_msg_03,
                getMeterNum,
                secret, result);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(result.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数功能：封印刻写第五步
     *
     * @return: 返回结果
     */
    public ReturnResult sealWritegetMing(Context context,
                                         String aims_msg_02,
                                         String aim_msg_03,
                                         String getMeterNum,
                                         String secret) {

        StringBuffer result = new StringBuffer();
        // Same argument layout as sealWritegetM1 but calls sealWritegetMing; result becomes
        // datas[0].
        int code = safetyUnit2.sealWritegetMing(aims_msg_02,
                aim_msg_03,
                getMeterNum,
                secret, result);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(result.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数功能：封印更新第二步
     * * 输入参数
     * * aims_msg_02 指令MM
     * * aim_msg_03 指令MR
     * * getMeterNum - meterNum
     * * secret 对称密钥
     * * 输出参数:
     * * result 指令密文
     *
     * @return: 返回结果
     */
    public ReturnResult sealUpdategetMi(Context context,
                                        String aims_msg_02,
                                        String aim_msg_03,
                                        String getMeterNum,
                                        String secret) {

        StringBuffer result = new StringBuffer();
        // Same argument layout as the seal-write steps but calls sealUpdategetMi; result becomes
        // datas[0].
        int code = safetyUnit2.sealUpdategetMi(aims_msg_02,
                aim_msg_03,
                getMeterNum,
                secret, result);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(result.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数功能：获取远程业务的安全数据
     * * 输出参数:
     * * cmd3 指令密文
     *
     * @return: 返回结果
     */
    public ReturnResult getRemoteControlData(Context context,
                                             String cmd1,
                                             String cmd2,
                                             String cmd4,
                                             String code2,
                                             String code3,
                                             String code4,
                                             String time,
                                             String meterNum) {

        StringBuffer cmd3 = new StringBuffer();
        // The eight inputs are forwarded unchanged in declaration order, with cmd3 last as the
        // output returned in datas[0]; the local code is the unit's status, distinct from the
        // String inputs code2 to code4.
        int code = safetyUnit2.getRemoteControlData(cmd1,
                cmd2,
                cmd4,
                code2,
                code3,
                code4,
                time,
                meterNum, cmd3);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(cmd3.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * * 函数功能：解锁模块 unLockSafe
     * * 返回 code
     */
    public ReturnResult unLockSafe(String newPswd, String changePsw) {

        StringBuffer result = new StringBuffer();
        // The two strings are joined into one argument, so for newPswd "ab" and changePsw "cd" the
        // unit receives "abcd"; no separator is inserted between them.
        int code = safetyUnit2.unlockSafeUnit(newPswd + changePsw);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(code);
        List<String> datas = new ArrayList<>();
        datas.add(result.toString());
        returnResult.setDatas(datas);

        return returnResult;
    }


    /**
     * 发送广播
     *
     * @param context
     * @param broadcastName
     * @param intentID
     */
    private void sendBroadcast(Context context, String broadcastName, String intentID, int code) {
        LogUtil.e("boradcastName", broadcastName);
        LogUtil.e("发送广播");
        Intent intent = new Intent();
        intent.setAction(broadcastName);
        intent.putExtra("INTENT_ID", intentID);
        intent.putExtra("CODE", code);
        context.sendBroadcast(intent,BROADCAST_PERMISSION_DISC);
    }

}
