/*
 * Wraps one shared security-unit model in a process-wide singleton and turns each hardware call
 * into a ReturnResult whose code is the call's return code and whose datas list holds the
 * out-parameter strings in a fixed order. The model is built by getInstance through safetyUnit(),
 * which wires a hardware module, a protocol object and an essential-method layer into a
 * CommonSafetyUnit. Almost every operation first runs sync, which retries the unit's sync up to
 * three times, and then performs its call; the card-type and authority-type getters skip the sync
 * and report code 0. checkUserPasswordWithErrorMsg maps password-check codes to user messages and
 * stores failures through ContentProviderUtil. getSafetyUnitInfo runs a de-init, init, sync, init
 * and identity-read sequence on an RxJava io thread and reports each step through a JSON callback.
 */
package com.evtevia.pda.hw.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evtevia.pda.baselibrary.exception.ExceptionInfo;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.hardware.hardware.A1BSafetyUnitModule;
import com.evtevia.pda.hardware.model.founation.safetyunit.CommonSafetyUnit;
import com.evtevia.pda.hardware.model.founation.safetyunit.ISafetyUnit;
import com.evtevia.pda.hardware.protocol.safetyunit.CommonSafetyUnitEssentialMethod;
import com.evtevia.pda.hardware.protocol.safetyunit.SafetyUnitProtocol;
import com.evtevia.pda.hardware.shell.Shell;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.db.ContentProviderUtil;
import com.evtevia.pda.hw.router.BaseOperateRouter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every operation goes through the static safetyUnit model, so all callers share one model object;
 * the only per-instance state is the four identity buffers and ret, which getSafetyUnitInfo uses.
 */
public class SecurityUnitManager {
    private static final String TAG = "SecurityUnitManager";
    /**
     * Static, so every instance shares it. It stays null until safetyUnit() runs, which
     * getInstance does on first use, so getInstance or safetyUnit must run before any operation
     * here.
     */
    private static ISafetyUnit safetyUnit = null;// 加密机模型

    private static SecurityUnitManager mInstance = null;
    /**
     * Passed to sendBroadcast, so the broadcast reaches only receivers that hold this permission.
     */
    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";

    /**
     * Filled by getSafetyUnitInfo on the worker thread and read by its subscriber on the main
     * thread to build the final result. Name and company come from getOperatorInfo; the two ID
     * buffers come from getSerialNo with the user and work card types.
     */
    private StringBuffer operatorNameBuffer = new StringBuffer();
    private StringBuffer companyBuffer = new StringBuffer();
    private StringBuffer operatorIDBuffer = new StringBuffer();
    private StringBuffer workIDBuffer = new StringBuffer();
    /**
     * Return code shared by the steps of getSafetyUnitInfo's worker. After a full success it holds
     * the last getSerialNo result, and the final callback forwards that value as HW_CODE.
     */
    int ret = 0;


    /**
     * The first call builds both the instance and the static model. Later calls return the same
     * object and do not rebuild the model.
     */
    public static SecurityUnitManager getInstance() {
        if (mInstance == null) {
            mInstance = new SecurityUnitManager();
            safetyUnit();
        }

        return mInstance;
    }

    /***********************
     * 加密机 模型实例化  a1b
     ********************************/
    public static void safetyUnit() {

        // 加密机实例化
        A1BSafetyUnitModule safetyUnitModule = new A1BSafetyUnitModule();// 硬件模块
        // Each call builds a fresh protocol, hardware module and method layer and replaces the
        // static model. Calling it again swaps the model for every user of this class.
        SafetyUnitProtocol safetyUnitProtocol = new SafetyUnitProtocol();// 接口协议
        CommonSafetyUnitEssentialMethod primaryMethod = new CommonSafetyUnitEssentialMethod(
                safetyUnitProtocol, safetyUnitModule);// 基本方法
        safetyUnit = new CommonSafetyUnit(primaryMethod);// 加密机模型
    }


    /**
     * 安全单元初始化
     *
     * @param context
     * @return
     */
    public ReturnResult init(Context context) {
        // Returns the unit's init code directly with an empty datas list. No sync runs first,
        // unlike most operations below.
        int ret = safetyUnit.init();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        returnResult.setDatas(new ArrayList<String>());
        return returnResult;

    }

    /**
     * 同步
     *
     * @param context
     * @return
     */
    public ReturnResult sync(Context context) {
        ReturnResult returnResult = new ReturnResult();
        // Makes up to three attempts and stops at the first 0. The code kept is the last
        // attempt's: returns of 7, 7, 0 give code 0 after the third try, while 7, 7, 7 give code
        // 7.
        for (int i = 0; i < 3; i++) {
            int ret = safetyUnit.sync();
            returnResult.setCode(ret);
            returnResult.setDatas(new ArrayList<String>());
            if (ret == 0) {
                break;
            }
        }

        return returnResult;
    }

    /**
     * 获取安全单元当前状态
     *
     * @param context
     * @return 返回结果包含 code 与 datas
     * code为返回码
     * datas为list集合，其中 0 为状态信息
     */

    public ReturnResult getStatus(Context context) {
        // The sync result is discarded here and in the operations below, so a failed sync does not
        // stop the call and only the operation's own code reaches the caller. datas[0] is whatever
        // getStatus wrote into the buffer, or "" if it wrote nothing.
        sync(context);
        StringBuffer statusBuffer = new StringBuffer();
        int ret = safetyUnit.getStatus(statusBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(statusBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 获取用户代码和权限
     *
     * @return
     */
    public ReturnResult getUserCodeAndPermission(Context context) {
        sync(context);
        StringBuffer idCodeBuffer = new StringBuffer();
        StringBuffer cardTypeBuffer = new StringBuffer();
        StringBuffer permissionBuffer = new StringBuffer();
        // The unit fills three out-buffers, and datas keeps their order: index 0 is the id code, 1
        // the card type, 2 the permission.
        int ret = safetyUnit.getUserCodeAndPermission(idCodeBuffer, cardTypeBuffer, permissionBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(idCodeBuffer.toString());
        list.add(cardTypeBuffer.toString());
        list.add(permissionBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 注销
     *
     * @param signStr
     * @return
     */
    public ReturnResult logOffTaskSign(Context context, String signStr) {
        sync(context);
        // There is no output data, so the caller sees only the unit's code and an empty list.
        int ret = safetyUnit.logOffTaskSign(signStr);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        returnResult.setDatas(new ArrayList<String>());
        return returnResult;
    }


    /**
     * 注册信息
     *
     * @param context
     * @return
     */
    public ReturnResult registerHostCreatTaskSign(Context context, String taskSign,
                                                  String operator, String cipher, String mac, String randomM) {
        sync(context);
        // All five strings pass through unchanged, and the result carries only the unit's code.
        int result = safetyUnit.registerHostCreatTaskSign(taskSign, operator, cipher, mac, randomM);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        returnResult.setDatas(new ArrayList<String>());
        return returnResult;
    }

    /**
     * 获取随机数
     *
     * @param context
     * @param type
     * @return
     */
    public ReturnResult getRandom1(Context context, String type) {
        sync(context);
        StringBuffer randomBuffer = new StringBuffer();
        // type is passed as given; datas[0] holds the value the unit wrote into randomBuffer.
        int ret = safetyUnit.getRandom1(type, randomBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(randomBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }

    /**
     * 验证用户密码
     *
     * @param context
     * @param password
     * @return
     */

    public ReturnResult checkUserPassword(Context context, String password) {
        sync(context);
        StringBuffer errorNumbBuffer = new StringBuffer();
        // datas[0] is the error-count text from the unit. checkUserPasswordWithErrorMsg reads the
        // same kind of buffer to build user messages.
        int ret = safetyUnit.checkUserPassword(password, errorNumbBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(errorNumbBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 校验随机数1并加密随机数2
     *
     * @param context
     * @param keyType
     * @param meterNo
     * @param esamNo
     * @param enRandom1
     * @param random2
     * @return
     */

    public ReturnResult checkRand1AndEncryptRand2(Context context, String keyType, String meterNo, String esamNo, String enRandom1, String random2) {
        sync(context);
        StringBuffer ciphertextBuffer = new StringBuffer();
        // The five inputs go to the unit in the same order, and the single buffer it writes comes
        // back as datas[0].
        int ret = safetyUnit.checkRand1AndEncryptRand2(keyType, meterNo, esamNo, enRandom1, random2, ciphertextBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(ciphertextBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 下载工作卡密钥密文
     *
     * @param context
     * @param taskSign
     * @param authorityData
     * @param protectCode
     * @return
     */
    public ReturnResult downWorkCardKeyCiphertext(Context context, String taskSign, String authorityData, String protectCode) {
        sync(context);
        int ret = safetyUnit.downWorkCardKeyCiphertext(taskSign, authorityData, protectCode);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        returnResult.setDatas(new ArrayList<String>());
        return returnResult;
    }


    /**
     * 远控认证
     *
     * @param context
     * @param meterNo
     * @param keyType
     * @return
     */

    public ReturnResult remoteAuthentication(Context context, String meterNo, String keyType) {
        sync(context);
        StringBuffer KSessionyBuffer = new StringBuffer();
        StringBuffer RandomBuffer = new StringBuffer();
        // datas follows the argument order of the unit call: index 0 is the session-key buffer,
        // index 1 the random buffer.
        int ret = safetyUnit.remoteAuthentication(meterNo, keyType, KSessionyBuffer, RandomBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(KSessionyBuffer.toString());
        list.add(RandomBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 获取序列号
     *
     * @param context
     * @param cardType
     * @return
     */
    public ReturnResult getSerialNo(Context context, String cardType) {
        sync(context);
        StringBuffer serialNoBuffer = new StringBuffer();
        // cardType selects which serial is read. getSafetyUnitInfo passes the strings from
        // getUserCardType and getWorkCardType here.
        int ret = safetyUnit.getSerialNo(cardType, serialNoBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(serialNoBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 获取操作人信息
     *
     * @param context
     * @return
     */
    public ReturnResult getOperatorInfo(Context context) {
        sync(context);
        StringBuffer nameBuffer = new StringBuffer();
        // These buffers are local and shadow the field of the same name, so this call never
        // touches the buffers that getSafetyUnitInfo fills.
        StringBuffer companyBuffer = new StringBuffer();
        int ret = safetyUnit.getOperatorInfo(nameBuffer, companyBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(nameBuffer.toString());
        list.add(companyBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 随机数加密
     *
     * @param context
     * @param random
     * @return
     */
    public ReturnResult encryptRandom(Context context, String random) {
        sync(context);
        StringBuffer ciphertextBuffer = new StringBuffer();
        // One input and one output: datas[0] is the unit's output buffer, empty if the unit wrote
        // nothing.
        int ret = safetyUnit.encryptRandom(random, ciphertextBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(ciphertextBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 随机解密
     *
     * @param context
     * @param cipher
     * @return
     */
    public ReturnResult decryptRandom(Context context, String cipher) {
        sync(context);
        StringBuffer ciphertextBuffer = new StringBuffer();
        // The buffer named ciphertextBuffer receives the output of decryptRandom, and that output
        // is returned as datas[0].
        int ret = safetyUnit.decryptRandom(cipher, ciphertextBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(ciphertextBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 获取远控指令
     *
     * @param context
     * @param taskSign
     * @param random2
     * @param esamNo
     * @param meterNo
     * @param taskData
     * @param protectCode
     * @param controlCmd
     * @param timeLimit
     * @return
     */
    public ReturnResult getRemoteControlData(Context context, String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode, String controlCmd, String timeLimit) {
        sync(context);
        StringBuffer commandBuffer = new StringBuffer();
        // The eight inputs go straight to the unit in the same order. The command text it writes
        // comes back as the one string in datas[0].
        int ret = safetyUnit.getRemoteControlData(taskSign, random2, esamNo, meterNo, taskData, protectCode, controlCmd, timeLimit, commandBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(commandBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;

    }


    /**
     * 计算保护代码
     *
     * @param context
     * @param taskSign
     * @param data
     * @return
     */
    public ReturnResult computeProtectCode(Context context, String taskSign, String data) {
        sync(context);
        StringBuffer protectCodeBuffer = new StringBuffer();
        // datas[0] carries the unit's output computed from taskSign and data.
        int ret = safetyUnit.computeProtectCode(taskSign, data, protectCodeBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(protectCodeBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 获取设置数据
     *
     * @param context
     * @param taskSign
     * @param random2
     * @param esamNo
     * @param meterNo
     * @param taskData
     * @param protectCode
     * @return
     */
    public ReturnResult getSetData(Context context, String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) {
        sync(context);
        StringBuffer commandBuffer = new StringBuffer();
        // getChargeData, getKeyData and getClockData follow the same shape: sync, one command
        // buffer, the code plus datas[0].
        int ret = safetyUnit.getSetData(taskSign, random2, esamNo, meterNo, taskData, protectCode, commandBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(commandBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;

    }


    /**
     * 获取充值数据
     *
     * @param context
     * @param taskSign
     * @param random2
     * @param esamNo
     * @param meterNo
     * @param taskData
     * @param protectCode
     * @return
     */
    public ReturnResult getChargeData(Context context, String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) {
        sync(context);
        StringBuffer commandBuffer = new StringBuffer();
        int ret = safetyUnit.getChargeData(taskSign, random2, esamNo, meterNo, taskData, protectCode, commandBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(commandBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;

    }


    /**
     * 获取时钟数据
     *
     * @param context
     * @param taskSign
     * @param random2
     * @param esamNo
     * @param meterNo
     * @param taskData
     * @return
     */
    public ReturnResult getClockData(Context context, String taskSign, String random2, String esamNo, String meterNo, String taskData) {
        sync(context);
        StringBuffer commandBuffer = new StringBuffer();
        // Same as getSetData and getChargeData, except that no protectCode is passed to the unit.
        int ret = safetyUnit.getClockData(taskSign, random2, esamNo, meterNo, taskData, commandBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(commandBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;

    }

    /**
     * 修改密码
     *
     * @param context
     * @param oldPassword
     * @param newPassword
     * @return
     */

    public ReturnResult changePassword(Context context, String oldPassword, String newPassword) {
        sync(context);
        // Only the unit's code is returned, and datas is empty.
        int ret = safetyUnit.changePassword(oldPassword, newPassword);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        returnResult.setDatas(new ArrayList<String>());
        return returnResult;
    }


    /**
     * 计算MAC
     *
     * @param context
     * @param data
     * @param randomM
     * @return
     */
    public ReturnResult computeMac(Context context, String data, String randomM) {
        sync(context);
        StringBuffer randomBuffer = new StringBuffer();
        // The buffer named randomBuffer holds whatever computeMac writes, and it is returned as
        // datas[0].
        int ret = safetyUnit.computeMac(data, randomM, randomBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(randomBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 验证MAC
     *
     * @param context
     * @param randomM
     * @param data
     * @param mac
     * @return
     */
    public ReturnResult checkMac(Context context, String randomM, String data, String mac) {
        sync(context);
        StringBuffer numBuffer = new StringBuffer();
        // datas[0] is the count text the unit writes during checkMac; the MAC, randomM and data
        // pass through unchanged.
        int ret = safetyUnit.checkMac(randomM, data, mac, numBuffer);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(numBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 获取安全单元版本
     *
     * @param context
     * @return
     */
    public ReturnResult getVersion(Context context) {
        sync(context);
        StringBuffer versionBuffer = new StringBuffer();
        // datas[0] holds the version text written by the unit.
        int ret = safetyUnit.getVersion(versionBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(versionBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 查询
     *
     * @param context
     * @param cardType
     * @param index
     * @return
     */

    public ReturnResult queryIndexCount(Context context, String cardType, String index) {
        sync(context);
        StringBuffer strBuffer = new StringBuffer();
        // datas[0] holds the text the unit writes for the given cardType and index.
        int ret = safetyUnit.queryIndexCount(cardType, index, strBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(strBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }

    /**
     * 充值/ 过度
     *
     * @param context
     * @param cardType
     * @param index
     * @param count
     * @param mac
     * @return
     */
    public ReturnResult changeCount(Context context, String cardType, String index, String count, String mac) {
        sync(context);
        // changeCount has no output buffer, so datas is an empty list built inline.
        int ret = safetyUnit.changeCount(cardType, index, count, mac);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        returnResult.setDatas(list);
        return returnResult;
    }

    /**
     * 获取密钥数据
     *
     * @param context
     * @param taskSign
     * @param random2
     * @param esamNo
     * @param meterNo
     * @param taskData
     * @param protectCode
     * @return
     */


    public ReturnResult getKeyData(Context context, String taskSign, String random2, String esamNo, String meterNo, String taskData, String protectCode) {
        sync(context);
        StringBuffer dataBuffer = new StringBuffer();
        int ret = safetyUnit.getKeyData(taskSign, random2, esamNo, meterNo, taskData, protectCode, dataBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(dataBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 校验随机数1并加密随机数2
     *
     * @param context
     * @param operate
     * @param meterNo
     * @param esamNo
     * @param random1Cipher
     * @param random2
     * @return
     */
    public ReturnResult commonCheckRand1AndEncryptRandom(Context context, String operate, String meterNo, String esamNo, String random1Cipher, String random2) {
        sync(context);
        StringBuffer dataBuffer = new StringBuffer();
        // Same flow as checkRand1AndEncryptRand2, but it takes an operate string in place of
        // keyType and calls the unit's common variant.
        int ret = safetyUnit.commonCheckRand1AndEncryptRandom(operate, meterNo, esamNo, random1Cipher, random2, dataBuffer);

        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        List<String> list = new ArrayList<>();
        list.add(dataBuffer.toString());
        returnResult.setDatas(list);
        return returnResult;
    }

    /**
     * 文件升级
     *
     * @param context
     * @param path
     * @return
     */

    public ReturnResult fileUpdate(Context context, String path) {
        sync(context);
        // path is handed to the unit unchanged, and only the code is returned.
        int ret = safetyUnit.fileUpdate(path);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(ret);
        returnResult.setDatas(new ArrayList<String>());
        return returnResult;
    }

    /**
     * 获取用户卡类型
     *
     * @param context
     * @return
     */

    public ReturnResult getUserCardType(Context context) {
        // No sync and no unit status code here: the code is fixed at 0 and datas[0] is the unit's
        // type string, which ArrayList accepts even if it is null.
        String cardType = safetyUnit.getUserCardType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> list = new ArrayList<>();
        list.add(cardType);
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 获取工作卡类型
     *
     * @param context
     * @return
     */

    public ReturnResult getWorkCardType(Context context) {
        // Same pattern as getUserCardType. getSafetyUnitInfo uses this value to read the work ID.
        String cardType = safetyUnit.getWorkCardType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> list = new ArrayList<>();
        list.add(cardType);
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 获取公钥类型
     *
     * @param context
     * @return
     */
    public ReturnResult getPublicKeyType(Context context) {
        // The code is a constant 0. Only the type string differs between this getter and the
        // authority-type getters below.
        String type = safetyUnit.getPublicKeyType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> list = new ArrayList<>();
        list.add(type);
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 获取私钥类型
     *
     * @param context
     * @return
     */

    public ReturnResult getPrivateKeyType(Context context) {
        String type = safetyUnit.getPrivateKeyType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> list = new ArrayList<>();
        list.add(type);
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 获取采集授权类 型
     *
     * @param context
     * @return
     */
    public ReturnResult getInfraAuthorityType(Context context) {
        String type = safetyUnit.getInfraAuthorityType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> list = new ArrayList<>();
        list.add(type);
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 控制指令授权类型
     *
     * @param context
     * @return
     */
    public ReturnResult getControlAuthorityType(Context context) {
        String type = safetyUnit.getControlAuthorityType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> list = new ArrayList<>();
        list.add(type);
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 设置参数指令授权类型
     *
     * @param context
     * @return
     */
    public ReturnResult getParam1AuthorityType(Context context) {
        String type = safetyUnit.getParam1AuthorityType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> list = new ArrayList<>();
        list.add(type);
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 参数2指令授权类型
     *
     * @param context
     * @return
     */
    public ReturnResult getParam2AuthorityType(Context context) {
        String type = safetyUnit.getParam2AuthorityType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> list = new ArrayList<>();
        list.add(type);
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 费率设置指令授权类型
     *
     * @param context
     * @return
     */
    public ReturnResult getRate1AuthorityType(Context context) {
        String type = safetyUnit.getRate1AuthorityType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> list = new ArrayList<>();
        list.add(type);
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 费率查询指令授权类型
     *
     * @param context
     * @return
     */
    public ReturnResult getRate2AuthorityType(Context context) {
        String type = safetyUnit.getRate2AuthorityType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> list = new ArrayList<>();
        list.add(type);
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 充值指令授权类型
     *
     * @param context
     * @return
     */
    public ReturnResult getChargeAuthorityType(Context context) {
        // Like the other type getters, this returns code 0 with the unit's string as datas[0].
        String type = safetyUnit.getChargeAuthorityType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> list = new ArrayList<>();
        list.add(type);
        returnResult.setDatas(list);
        return returnResult;
    }


    /**
     * 发送广播的方法
     */
    private void sendBroadcast(Context context, String boradcastName, String datas, int resultCode) {

        // Builds an intent with the given action, puts datas under INTENT_ID and resultCode under
        // CODE, then sends it restricted to BROADCAST_PERMISSION_DISC. sendCallback uses the same
        // two key names in its JSON.
        LogUtil.e("boradcastName", boradcastName);

        LogUtil.e("发送广播");
        Intent intent = new Intent();
        intent.setAction(boradcastName);
        intent.putExtra("INTENT_ID", datas);
        intent.putExtra("CODE", resultCode);
        context.sendBroadcast(intent, BROADCAST_PERMISSION_DISC);
    }


    /**********************************************************************
     * 判断并保存登陆密码验证错误信息
     *
     * @return errorInfo
     ***********************************************************************/
    public String checkUserPasswordWithErrorMsg(Context context, String pwd) {
        // Uses the same three-try sync as sync(), but does not keep the result, so the password
        // check runs whatever the sync outcome.
        for (int i = 0; i < 3; i++) {
            int syncResult = safetyUnit.sync();
            if (syncResult == 0) {
                break;
            }
        }
        StringBuffer errorNumberBuffer = new StringBuffer();//错误次数
        int ret = safetyUnit.checkUserPassword(pwd, errorNumberBuffer);
        // Code 0 is success: the buffer is cleared and the fixed token "checksuccess" is returned
        // instead of a message text.
        if (ret == 0) {
            errorNumberBuffer.setLength(0);
            return "checksuccess";
        }
        // Code 48 is the only case that reads the remaining-count buffer. If it parses to a number
        // of at least 0, a record is saved and the message reports it; for example, buffer "2"
        // gives "密码验证失败,剩余2次". An empty, non-numeric or negative value falls through to the
        // card-disabled message.
        if (ret == 48) {
            if (errorNumberBuffer != null && !"".equals(errorNumberBuffer.toString())) {
                // -1 marks "not parsed", so a parse failure swallowed below leaves it negative and
                // skips the save.
                int errorNumber = -1;
                try {
                    errorNumber = Integer.valueOf(errorNumberBuffer.toString());
                } catch (Exception e) {
                }
                if (errorNumber >= 0) {//保存错误信息
                    ExceptionInfo info = new ExceptionInfo();
                    String msginfo = "密码验证失败," + "剩余" + errorNumber + "次";
                    info.setDetail(msginfo);
                    info.setData("ret = " + ret);
                    // The record is saved with status "未上传" and type "登录", the same values used
                    // for the generic failure record below.
                    info.setStatus("未上传");
                    info.setEtype("登录");
                    ContentProviderUtil.saveExceptionInfo(context, info);
                    LogUtil.e("写入数据库数据", "------------------------硬件模块执行写入数据成功");
                    return msginfo;
                }
            }
            return "错误次数超过最大次数，卡已被禁用，需重新发卡";
        }
        // Any other nonzero code reaches here: a record holding the raw ret is stored and a
        // generic retry message is returned.
        LogUtil.e("data", "写入数据");
        //保存错误信息
        ExceptionInfo info = new ExceptionInfo();
        String error = "登录密码验证错误,请检查你的卡或联系管理员，发生在CheckPwdSyncTask类"
                + " doInBackground方法中,返回值ret=" + ret;
        info.setDetail(error);
        info.setData("ret = " + ret);
        info.setStatus("未上传");
        info.setEtype("登录");
        ContentProviderUtil.saveExceptionInfo(context, info);
        LogUtil.e("写入数据库数据", "------------------------硬件模块执行写入数据成功");
        return "安全单元密码输入错误，请重试";
    }


    /**
     * Runs the whole bring-up on Schedulers.io and delivers the final result on the Android main
     * thread. Progress and failure callbacks are sent from inside map, so they arrive on the io
     * thread; the success callback comes from the subscriber on the main thread.
     */
    @SuppressLint("CheckResult")
    public void getSafetyUnitInfo(BaseOperateRouter.CompleteListener callback) {

        // map returns 1 at the first failing step from sync onward and 0 only when every later
        // step succeeds. The subscriber acts only on 0, because each failure has already been
        // reported with state 0.
        Observable.just(0).map(new Function<Integer, Integer>() {
            @Override
            public Integer apply(Integer s) throws Exception {
                for (int i = 0; i < 3; i++) {

                    // Up to three de-init tries, then up to three init tries through Shell. Their
                    // final codes live in ret only until the sync loop overwrites it, so they do
                    // not by themselves end the sequence.
                    ret = Shell.SecurityUnit_deInit();

                    if (ret == 0) {
                        break;
                    }
                }
                for (int i = 0; i < 3; i++) {

                    ret = Shell.SecurityUnit_init();

                    if (ret == 0) {
                        break;
                    }
                }
                for (int i = 0; i < 3; i++) {
                    // Sync is retried up to three times, and the code left in ret decides whether
                    // the rest of the sequence runs.
                    ret = safetyUnit.sync();

                    if (ret == 0) {
                        break;
                    }
                }
                // State 2 marks a progress message, state 0 a failure and state 1 the final
                // result; HW_CODE carries ret as it stands at that moment.
                sendCallback(callback, "安全模块同步...", 2, ret);
                if (ret != 0) {
                    LogUtil.e(TAG, "安全单元同步失败");
                    sendCallback(callback, "安全单元同步失败...", 0, ret);
                    return 1;
                } else {
                    LogUtil.e(TAG, "安全单元同步成功");
                    // init runs only after a successful sync. The order is sync, init, operator
                    // info, user-card serial, then work-card serial, and a nonzero code at any
                    // step stops the chain.
                    ret = safetyUnit.init();
                    sendCallback(callback, "初始化安全模块...", 2, ret);
                    if (ret != 0) {
                        sendCallback(callback, "初始化安全模块失败...", 0, ret);
                        return 1;
                    }
                    LogUtil.e(TAG, "初始化安全模块成功");
                    sendCallback(callback, "获取操作员信息...", 2, ret);
                    // Fills the name and company fields. The 3-second sleep runs on the io thread
                    // before ret is checked, so it delays every later step.
                    ret = safetyUnit.getOperatorInfo(operatorNameBuffer, companyBuffer);
                    Thread.sleep(3000);

                    if (ret != 0) {
                        sendCallback(callback, "获取操作员姓名失败...", 0, ret);
                        return 1;
                    }
                    // The user card type string from the unit selects which serial is read into
                    // operatorIDBuffer.
                    ret = safetyUnit.getSerialNo(safetyUnit.getUserCardType(), operatorIDBuffer);

                    LogUtil.e(TAG, "获取操作员信息成功");
                    if (ret != 0) {
                        sendCallback(callback, "获取操作员编号失败...", 0, ret);
                        return 1;
                    }
                    sendCallback(callback, "获取业务员信息...", 2, ret);
                    // The work-card serial goes to workIDBuffer, the last value needed for the
                    // final message.
                    ret = safetyUnit.getSerialNo(safetyUnit.getWorkCardType(), workIDBuffer);
                    if (ret != 0) {
                        LogUtil.e(TAG, "获取业务员编号失败");
                        sendCallback(callback, "获取业务员编号失败...", 0, ret);
                        return 1;
                    }
                    LogUtil.e(TAG, "获取业务员编号成功");

                }
                return 0;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer result) throws Exception {
                        Log.e(TAG, "执行结果:" + result);
                        // On success the message is "0;" followed by operator ID, name, company
                        // and work ID joined by ";"; with buffers holding A, B, C and D it is
                        // "0;A;B;C;D". The ret read here is the field the worker set last, which
                        // is 0 after a success.
                        if (result == 0) {
                            Log.e(TAG, "执行结果:" + result + ":" + operatorIDBuffer.toString() + ":"
                                    + operatorNameBuffer.toString() + ":" + companyBuffer.toString() + ":"
                                    + workIDBuffer.toString());
                            sendCallback(callback, result + ";" + operatorIDBuffer.toString() + ";"
                                    + operatorNameBuffer.toString() + ";" + companyBuffer.toString() + ";"
                                    + workIDBuffer.toString(), 1, ret);
                        }
                    }
                });
    }

    /**
     * A null callback makes this a no-op. Otherwise it builds a JSON object with keys INTENT_ID
     * (msg), CODE (state) and HW_CODE (ret), and passes state again as the first argument of
     * complete; for example, ("安全模块同步...", 2, 0) gives complete(2, json) with CODE 2 and HW_CODE
     * 0.
     */
    private void sendCallback(BaseOperateRouter.CompleteListener callback, String msg, int state, int ret) {
        if (callback != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("INTENT_ID", msg);
                jsonObject.put("CODE", state);
                jsonObject.put("HW_CODE", ret);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.complete(state, jsonObject.toString());
        }
    }
}
