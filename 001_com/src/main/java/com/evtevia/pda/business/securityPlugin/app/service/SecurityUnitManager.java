/*
 * Wraps one shared security-unit instance and exposes each of its operations as a method that
 * returns a ReturnResult holding an integer code and a list of strings. The unit is built once by
 * getInstance through safetyUnit(), which chains a hardware module and a protocol object into a
 * CommonSafetyUnit. Most operations first call sync, ignore its outcome, then call the unit with
 * StringBuffer output parameters and copy their text into datas in a fixed order. The
 * remote-control, set, charge and clock data builders, and all card, key and authority type
 * getters, skip sync. The type getters always report code 0. getInstance must run before any
 * operation, because the unit field stays null until then.
 */
package com.evtevia.pda.business.securityPlugin.app.service;

import android.content.Context;
import android.content.Intent;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.app.entity.ReturnResult;
import com.evtevia.pda.hardware.hardware.A1BSafetyUnitModule;
import com.evtevia.pda.hardware.model.founation.safetyunit.CommonSafetyUnit;
import com.evtevia.pda.hardware.model.founation.safetyunit.ISafetyUnit;
import com.evtevia.pda.hardware.protocol.safetyunit.CommonSafetyUnitEssentialMethod;
import com.evtevia.pda.hardware.protocol.safetyunit.SafetyUnitProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public operation reads the static safetyUnit field, so all instances share one unit and
 * one device connection.
 */
public class SecurityUnitManager {

    // 安全单元接入实例
    private static ISafetyUnit safetyUnit;
    /**
     * Created lazily by getInstance. Building it there is also what creates the static safetyUnit,
     * so an instance made with new, without getInstance, has no unit unless safetyUnit() is called
     * separately.
     */
    private static SecurityUnitManager mInstance = null;
    /**
     * Passed as the receiver permission in sendBroadcast, so only receivers that hold this
     * permission get those intents.
     */
    private final static String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";
    // 公用方法 使用1B 安全单元

    public static SecurityUnitManager getInstance() {
        // The first call creates both the manager and the unit. Every later call returns the same
        // manager and leaves the existing unit in place.
        if (mInstance == null) {
            mInstance = new SecurityUnitManager();
            // Builds the unit only on first creation. Because the field is static, calling
            // safetyUnit() again from elsewhere swaps the unit for every holder of the singleton.
            safetyUnit();
        }
        return mInstance;
    }

    /**
     * Builds a fresh unit chain and stores it in the shared static field, replacing any earlier
     * unit. It is public, so a caller can rebuild the connection objects without creating a new
     * manager.
     */
    public static void safetyUnit() {

        A1BSafetyUnitModule a1BSafetyUnitModule = new A1BSafetyUnitModule();
        SafetyUnitProtocol safetyUnitProtocol = new SafetyUnitProtocol();
        // The protocol and hardware module are handed to CommonSafetyUnitEssentialMethod together.
        // CommonSafetyUnit then reaches the device only through that object.
        CommonSafetyUnitEssentialMethod commonSafetyUnitEssentialMethod = new CommonSafetyUnitEssentialMethod(safetyUnitProtocol, a1BSafetyUnitModule);
        safetyUnit = new CommonSafetyUnit(commonSafetyUnitEssentialMethod);
    }

    /**
     * 初始化安全单元实例
     *
     * @param context 上下文
     */
    public ReturnResult init(Context context) {
        // The unit's init code is returned unchanged. No sync is done before it, unlike most
        // operations below.
        int result = safetyUnit.init();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        // The list is empty but never null, so callers can read datas without a null check.
        returnResult.setDatas(new ArrayList<String>());
        return returnResult;
    }

    /**
     * 安全单元同步方法，最多尝试3次，返回码为0时结束
     */
    public ReturnResult sync(Context context) {
        ReturnResult returnResult = new ReturnResult();
        // Stops early on code 0, otherwise makes up to three attempts. For example, results 5 then
        // 0 give two calls and code 0. Results 1, 2, 3 give three calls, and the reported code is
        // 3, from the last attempt.
        for (int i = 0; i < 3; i++) {
            int result = safetyUnit.sync();
            returnResult.setCode(result);
            // A new empty list is set on each attempt, so the result of sync never carries data.
            returnResult.setDatas(new ArrayList<String>());
            if (result == 0) {
                break;
            }
        }
        return returnResult;
    }

    /**
     * 安全单元状态
     */
    public ReturnResult getStatus(Context context) {
        // The sync result is discarded, so the status query runs even when all three sync attempts
        // failed. The returned code comes only from getStatus.
        sync(context);
        StringBuffer stringBuffer = new StringBuffer();
        // The unit writes the status text into the buffer. If it writes nothing, datas still holds
        // one entry, the empty text.
        int result = safetyUnit.getStatus(stringBuffer);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(stringBuffer.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 得到用户证书信息和权限信息
     *
     * @param context 上下文
     */
    public ReturnResult getUserCodeAndPermission(Context context) {
        sync(context);
        StringBuffer userCode = new StringBuffer();
        StringBuffer permission = new StringBuffer();
        StringBuffer exUserCode = new StringBuffer();
        // Three output buffers are filled by the unit in one call. Their order here decides their
        // positions in datas.
        int result = safetyUnit.getUserCodeAndPermission(userCode, permission, exUserCode);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        // datas[0] is the user code, datas[1] the permission, and datas[2] the extra user code.
        // Callers index by these positions.
        datas.add(userCode.toString());
        datas.add(permission.toString());
        datas.add(exUserCode.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 登出任务签名
     *
     * @param context 上下文
     */
    public ReturnResult logOffTaskSign(Context context, String taskSign) {
        sync(context);
        // taskSign is passed straight through. The result carries only the code and an empty list.
        int result = safetyUnit.logOffTaskSign(taskSign);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        returnResult.setDatas(new ArrayList<String>());
        return returnResult;
    }

    /**
     * 注册上位机，创建任务签名区
     *
     * @param context         上下文
     * @param hostID          包含上位机的16进制ID值
     * @param uid             字节转换成的HEx字符串
     * @param hostType        连接设备类型
     * @param hostDescription 更具设备类型注册上位机，传入的是一串字符串
     * @param taskSign        创建任务签名区生成的taskSign  taskSign
     */
    public ReturnResult registerHostCreatTaskSign(Context context, String hostID, String uid, String hostType, String hostDescription, String taskSign) {
        sync(context);
        // The five strings are passed to the unit in the same order as this method's parameters.
        int result = safetyUnit.registerHostCreatTaskSign(hostID, uid, hostType, hostDescription, taskSign);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        returnResult.setDatas(new ArrayList<String>());
        return returnResult;
    }

    /**
     * 获取随机数1
     *
     * @param context 上下文
     * @param rand2   随机数
     */
    public ReturnResult getRandom1(Context context, String rand2) {
        sync(context);
        StringBuffer rand1 = new StringBuffer();
        // rand2 is the input and rand1 is the output buffer. The unit's parameter order is input
        // first, then output, so swapping them would send an empty value and lose the result.
        int result = safetyUnit.getRandom1(rand2, rand1);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(rand1.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取随机数1
     *
     * @param rand2 随机数
     */
    public ReturnResult getRandom1(String rand2) {
        // Passes a null context. That is accepted here because the context is only forwarded to
        // sync, and sync does not read it.
        return getRandom1(null, rand2);
    }

    /**
     * 用户登录校验密码，返回管理员权限
     *
     * @param context 上下文
     * @param authPwd 密码
     */
    public ReturnResult checkUserPassword(Context context, String authPwd) {
        sync(context);
        StringBuffer permission = new StringBuffer();
        // The password goes in and the permission text returned by the unit becomes datas[0]. A
        // wrong password is reported only through the code.
        int result = safetyUnit.checkUserPassword(authPwd, permission);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<String>();
        datas.add(permission.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 校验主站或厂家手持设备下发的数据;并将随机数2生成密文
     *
     * @param userCardState 用户卡状态
     * @param rand1         随机数1
     * @param signValue     签名值
     * @param exginCount    最大计数器值
     * @param taskTag       任务标识
     * @param context       上下文
     */
    public ReturnResult checkRand1AndEncryptRand2(Context context, String userCardState,
                                                  String rand1, String signValue,
                                                  String exginCount, String taskTag) {
        sync(context);
        StringBuffer rand2 = new StringBuffer();
        // The five inputs keep this method's parameter order. The unit writes its encrypted output
        // into rand2, which becomes datas[0].
        int result = safetyUnit.checkRand1AndEncryptRand2(userCardState, rand1, signValue,
                exginCount, taskTag, rand2);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(rand2.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 装载证书以及主钥匙密文
     *
     * @param context 上下文
     * @param userID  证书
     * @param workMK  主钥匙密文
     */
    public ReturnResult downWorkCardKeyCiphertext(Context context, String userID,
                                                  String workMK, String publicKeyInt) {
        sync(context);
        // All three strings, including publicKeyInt, go to the unit as given. No output is
        // returned besides the code.
        int result = safetyUnit.downWorkCardKeyCiphertext(userID, workMK, publicKeyInt);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        returnResult.setDatas(new ArrayList<String>());
        return returnResult;
    }

    /**
     * 远程身份认证
     *
     * @param context          上下文
     * @param infraAuthority   基础权限
     * @param controlAuthority 控制权限
     */
    public ReturnResult remoteAuthentication(Context context, String infraAuthority, String controlAuthority) {
        sync(context);
        StringBuffer infraAuthorityResult = new StringBuffer();
        StringBuffer controlAuthorityResult = new StringBuffer();
        // The two input authorities are followed by their two output buffers. datas[0] is the
        // basic-authority result and datas[1] the control-authority result.
        int result = safetyUnit.remoteAuthentication(infraAuthority, controlAuthority, infraAuthorityResult, controlAuthorityResult);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<String>();
        datas.add(infraAuthorityResult.toString());
        datas.add(controlAuthorityResult.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 主站下发数据 验证合法性
     *
     * @param domain 主站密文
     */
    public ReturnResult getSerialNo(Context context, String domain) {
        // domain goes in, and the unit's output in serialNo becomes datas[0].
        sync(context);
        // The buffer stays empty if the unit does not append, and datas then holds one empty
        // entry.
        StringBuffer serialNo = new StringBuffer();
        int result = safetyUnit.getSerialNo(domain, serialNo);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(serialNo.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取用户信息
     *
     * @param context 上下文
     */
    public ReturnResult getOperatorInfo(Context context) {
        sync(context);
        StringBuffer operatorCode = new StringBuffer();
        StringBuffer authLevel = new StringBuffer();
        // The operator code and auth level are both written by the unit. They become datas[0] and
        // datas[1] in that order.
        int result = safetyUnit.getOperatorInfo(operatorCode, authLevel);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(operatorCode.toString());
        datas.add(authLevel.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 对称密钥加密随机数
     *
     * @param context 上下文
     * @param rand    随机数
     */
    public ReturnResult encryptRandom(Context context, String rand) {
        sync(context);
        StringBuffer randomEncrypt = new StringBuffer();
        // The plain random value goes in, and the unit's encrypted text becomes the single datas
        // entry.
        int result = safetyUnit.encryptRandom(rand, randomEncrypt);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(randomEncrypt.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 对称密钥加密随机数
     *
     * @param rand 随机数
     */
    public ReturnResult encryptRandom(String rand) {
        // Uses the same null-context forwarding as the getRandom1 overload.
        return encryptRandom(null, rand);
    }

    /**
     * 对称密钥解密随机数
     *
     * @param context 上下文
     * @param rand    随机数
     */
    public ReturnResult decryptRandom(Context context, String rand) {
        sync(context);
        StringBuffer randomDecrypt = new StringBuffer();
        // Mirrors encryptRandom: the input goes in and the decrypted text becomes datas[0].
        int result = safetyUnit.decryptRandom(rand, randomDecrypt);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(randomDecrypt.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取遥控指令数据域
     *
     * @param controlType        控制类型 :合法性验证失败的原因 主站或厂家手持设备合法性验证失败情况；
     *                           Bit0= 0的时候表示为主站。
     *                           Bit0= 1的时候表示为手持设备。
     *                           Bit1=0的时候用户证书验证通过。
     *                           Bit1= 1的时候用户证书验证不通过。
     *                           Bit2=0的时候任务标识校验通过。
     *                           Bit2= 1的时候任务标识校验不通过。
     *                           Bit3=0的时候计数器校验通过。
     *                           Bit3= 1的时候计数器校验不通过。
     *                           Bit4=0的时候签名校验通过。
     *                           Bit4= 1的时候签名校验不通过。
     * @param taskTag            执行单号
     * @param cmdData            属性数据域
     * @param randomNum          随机数
     * @param keyCode            主站或者厂家信息
     * @param userAuthorityValid 用户权限剩余有效时间  单位分钟 00000000~FFFFFFFF
     * @param cardId             用户卡编号(附加项)
     * @param powerId            电表表号
     */
    public ReturnResult getRemoteControlData(Context context,
                                             String controlType,
                                             String taskTag,
                                             String cmdData,
                                             String randomNum,
                                             String keyCode,
                                             String userAuthorityValid,
                                             String cardId,
                                             String powerId) {
        // Unlike most operations, this one does not call sync first. It talks to the unit in
        // whatever state the last call left. getSetData, getChargeData and getClockData follow the
        // same pattern.
        StringBuffer plaintextKeyUserId = new StringBuffer();
        // Eight inputs in declaration order, then the output buffer. Reordering arguments here
        // would silently send fields to the wrong slots, since all are strings.
        int result = safetyUnit.getRemoteControlData(controlType, taskTag, cmdData, randomNum, keyCode, userAuthorityValid, cardId, powerId, plaintextKeyUserId);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(plaintextKeyUserId.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 计算保护字
     *
     * @param context       上下文
     * @param userID        用户信息数据 数据区合计6字节：终端地址使用2字节范围 0x0000-0xFFFF即 0-65535
     *                      控制命令最长为1 字节
     *                      控制命令2 和控制命令3 合计为2 字节
     */
    public ReturnResult computeProtectCode(Context context,
                                           String userID,
                                           String setClockCount) {
        sync(context);
        StringBuffer protectCode = new StringBuffer();
        // userID and setClockCount go in, and the computed protect code is returned as datas[0].
        int result = safetyUnit.computeProtectCode(userID, setClockCount, protectCode);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(protectCode.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取设置参数数据域
     *
     * @param taskTag     执行单号
     * @param cmdData     属性数据域
     * @param randomNum   随机数
     * @param keyCode     密钥代码控制和任务标识相同，未加密
     * @param takeEffect  设置参数类型
     * @param workKeyData 设置参数
     */
    public ReturnResult getSetData(Context context,
                                   String taskTag,
                                   String cmdData,
                                   String randomNum,
                                   String keyCode,
                                   String takeEffect,
                                   String workKeyData) {
        StringBuffer settingInfo = new StringBuffer();
        // Called without a prior sync. The six inputs keep parameter order, and settingInfo
        // receives the built data field.
        int result = safetyUnit.getSetData(taskTag, cmdData, randomNum, keyCode, takeEffect, workKeyData, settingInfo);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(settingInfo.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取参数数据域
     *
     * @param taskTag     执行单号
     * @param cmdData     属性数据域
     * @param randomNum   随机数
     * @param keyCode     密钥代码控制和任务标识相同，未加密
     * @param purch_sum   购电次数
     * @param purch_value 购电金额
     */
    public ReturnResult getChargeData(Context context,
                                      String taskTag,
                                      String cmdData,
                                      String randomNum,
                                      String keyCode,
                                      String purch_sum,
                                      String purch_value) {
        StringBuffer chargeInfo = new StringBuffer();
        // Called without a prior sync. The purchase count and amount follow the key code, and
        // chargeInfo receives the result.
        int result = safetyUnit.getChargeData(taskTag, cmdData, randomNum, keyCode, purch_sum, purch_value, chargeInfo);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(chargeInfo.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取对时数据域
     *
     * @param taskTag   执行单号
     * @param cmdData   属性数据域
     * @param randomNum 随机数
     * @param keyCode   密钥代码控制和任务标识相同，未加密
     * @param ToDTTime  对时时间
     */
    public ReturnResult getClockData(Context context,
                                     String taskTag,
                                     String cmdData,
                                     String randomNum,
                                     String keyCode,
                                     String ToDTTime) {
        StringBuffer plaintextKeyUserId = new StringBuffer();
        // Called without a prior sync. The buffer is named like the remote-control one but
        // receives the clock data field returned by getClockData.
        int result = safetyUnit.getClockData(taskTag, cmdData, randomNum, keyCode, ToDTTime, plaintextKeyUserId);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(plaintextKeyUserId.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 修改口令
     *
     * @param context     上下文
     * @param ordPsw      原口令
     * @param newPassword 新口令
     */
    public ReturnResult changePassword(Context context,
                                       String ordPsw,
                                       String newPassword) {
        sync(context);
        // The old and new passwords are passed in that order. Success or failure is reported only
        // through the code, with an empty datas.
        int result = safetyUnit.changePassword(ordPsw, newPassword);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        returnResult.setDatas(new ArrayList<String>());
        return returnResult;
    }

    /**
     * 计算mac值
     *
     * @param context 上下文
     * @param Mac1    mac1
     * @param Rand1   随机数1
     */
    public ReturnResult computeMac(Context context,
                                   String Mac1,
                                   String Rand1) {
        sync(context);
        StringBuffer key = new StringBuffer();
        // Mac1 and Rand1 are inputs, and the unit's computed value is written into key, which
        // becomes datas[0].
        int result = safetyUnit.computeMac(Mac1, Rand1, key);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(key.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 验证mac值
     *
     * @param context 上下文
     * @param Mac     mac
     * @param Mac1    mac1
     * @param Rand1   随机数1
     */
    public ReturnResult checkMac(Context context,
                                 String Mac,
                                 String Mac1,
                                 String Rand1) {
        sync(context);
        StringBuffer key = new StringBuffer();
        // Three inputs and one output. A failed check is signalled by the code, while datas[0]
        // still carries whatever the unit wrote into key.
        int result = safetyUnit.checkMac(Mac, Mac1, Rand1, key);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(key.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取安全单元版本号
     */
    public ReturnResult getVersion(Context context) {
        sync(context);
        StringBuffer versionInfo = new StringBuffer();
        // The version text written by the unit is the only datas entry.
        int result = safetyUnit.getVersion(versionInfo);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(versionInfo.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取当前计数器
     *
     * @param context         上下文
     * @param taskSign        任务标识
     * @param indexSignLength 索引标示长度
     */
    public ReturnResult queryIndexCount(Context context,
                                        String taskSign,
                                        String indexSignLength) {
        sync(context);
        StringBuffer count = new StringBuffer();
        // taskSign and indexSignLength select the counter, and the unit writes its current value
        // into count.
        int result = safetyUnit.queryIndexCount(taskSign, indexSignLength, count);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(count.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取设置计数器
     *
     * @param context         上下文
     * @param setCount        设置计数器
     * @param taskSign        任务标识
     * @param indexSignLength 索引标示长度
     * @param startCount      开始计数器
     */
    public ReturnResult changeCount(Context context,
                                    String setCount,
                                    String taskSign,
                                    String indexSignLength,
                                    String startCount) {
        sync(context);
        // Four inputs in parameter order with no output buffer. datas is always empty.
        int result = safetyUnit.changeCount(setCount, taskSign, indexSignLength, startCount);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        returnResult.setDatas(new ArrayList<String>());
        return returnResult;
    }

    /**
     * 获取密钥数据域
     *
     * @param taskTag     执行单号
     * @param regionValue 非本区域下装，雇员号始终为0000
     * @param pointNumber 密钥序列号
     * @param remoteRand  主站随机数
     * @param userId      用户主钥匙密文
     * @param terminalId  密钥代码默认为00
     */
    public ReturnResult getKeyData(Context context,
                                   String taskTag,
                                   String regionValue,
                                   String pointNumber,
                                   String remoteRand,
                                   String userId,
                                   String terminalId) {
        sync(context);
        StringBuffer plaintextKeyWorkCardId = new StringBuffer();
        // Six inputs, then the output buffer. The unit's result becomes datas[0].
        int result = safetyUnit.getKeyData(taskTag, regionValue, pointNumber, remoteRand, userId, terminalId, plaintextKeyWorkCardId);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(plaintextKeyWorkCardId.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 校验主站或厂家手持设备下发的数据
     *
     * @param context       上下文
     * @param userCardState 用户卡状态
     * @param randomNum1    随机数1
     * @param signValue     签名值
     * @param exginCount    最大计数器值
     * @param taskTag       任务标识
     */
    public ReturnResult commonCheckRand1AndEncryptRandom(Context context,
                                                         String userCardState,
                                                         String randomNum1,
                                                         String signValue,
                                                         String exginCount,
                                                         String taskTag) {
        sync(context);
        StringBuffer ret = new StringBuffer();
        // The unit receives the same five inputs as checkRand1AndEncryptRand2 and writes its
        // single output into ret.
        int result = safetyUnit.commonCheckRand1AndEncryptRandom(userCardState, randomNum1, signValue, exginCount, taskTag, ret);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        List<String> datas = new ArrayList<>();
        datas.add(ret.toString());
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 文件更新
     * 区域文件下装,微功率载波软件下装
     */
    public ReturnResult fileUpdate(Context context, String fileData) {
        sync(context);
        // fileData is handed to the unit in one call. The code is the only feedback.
        int result = safetyUnit.fileUpdate(fileData);
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(result);
        returnResult.setDatas(new ArrayList<String>());
        return returnResult;
    }

    /**
     * 获取用户卡类型
     */
    public ReturnResult getUserCardType(Context context) {
        // The unit returns the type directly as a string, with no status code, so the result code
        // is fixed at 0 and no sync is done. A null from the unit would be stored as-is, since
        // ArrayList accepts null entries.
        String userCardType = safetyUnit.getUserCardType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> datas = new ArrayList<>();
        datas.add(userCardType);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取用户卡类型
     */
    public ReturnResult getUserCardType() {
        // Passes a null context, which is accepted because the context-taking overload never reads
        // it.
        return getUserCardType(null);
    }

    /**
     * 获取工作卡类型
     */
    public ReturnResult getWorkCardType(Context context) {
        // Holds the work card type despite the local variable's name. As with the other type
        // getters, the code is always 0.
        String userCardType = safetyUnit.getWorkCardType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> datas = new ArrayList<>();
        datas.add(userCardType);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取公钥算法类型
     */
    public ReturnResult getPublicKeyType(Context context) {
        // Returns the public-key algorithm type string from the unit as datas[0], with code 0 and
        // no sync.
        String userCardType = safetyUnit.getPublicKeyType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> datas = new ArrayList<>();
        datas.add(userCardType);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取私钥算法类型
     */
    public ReturnResult getPrivateKeyType(Context context) {
        // Returns the private-key algorithm type string as datas[0]. The code is fixed at 0
        // whatever the unit returns.
        String userCardType = safetyUnit.getPrivateKeyType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> datas = new ArrayList<>();
        datas.add(userCardType);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取基础权限位
     */
    public ReturnResult getInfraAuthorityType(Context context) {
        // The basic-authority bits come back as a string from the unit and are wrapped unchanged.
        String userCardType = safetyUnit.getInfraAuthorityType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> datas = new ArrayList<>();
        datas.add(userCardType);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取控制权限位
     */
    public ReturnResult getControlAuthorityType(Context context) {
        // The control-authority bits are wrapped unchanged, with code 0.
        String userCardType = safetyUnit.getControlAuthorityType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> datas = new ArrayList<>();
        datas.add(userCardType);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取一级基本权限位
     */
    public ReturnResult getParam1AuthorityType(Context context) {
        // Wraps the first-level basic authority string from the unit, with code 0 and no sync.
        String userCardType = safetyUnit.getParam1AuthorityType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> datas = new ArrayList<>();
        datas.add(userCardType);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取二级基本权限位
     */
    public ReturnResult getParam2AuthorityType(Context context) {
        // Same pattern for the second-level basic authority string.
        String userCardType = safetyUnit.getParam2AuthorityType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> datas = new ArrayList<>();
        datas.add(userCardType);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取一级费率权限位
     */
    public ReturnResult getRate1AuthorityType(Context context) {
        // Wraps the first-level rate authority string, with code 0.
        String userCardType = safetyUnit.getRate1AuthorityType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> datas = new ArrayList<>();
        datas.add(userCardType);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取二级费率权限位
     */
    public ReturnResult getRate2AuthorityType(Context context) {
        // Wraps the second-level rate authority string, with code 0.
        String userCardType = safetyUnit.getRate2AuthorityType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> datas = new ArrayList<>();
        datas.add(userCardType);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * 获取购电权限位
     */
    public ReturnResult getChargeAuthorityType(Context context) {
        // Wraps the charge authority string, with code 0. This is the last of the getters that
        // skip sync.
        String userCardType = safetyUnit.getChargeAuthorityType();
        ReturnResult returnResult = new ReturnResult();
        returnResult.setCode(0);
        List<String> datas = new ArrayList<>();
        datas.add(userCardType);
        returnResult.setDatas(datas);
        return returnResult;
    }

    /**
     * Intent  广播方式发送数据(返回值)
     *
     * @param context       上下文
     * @param broadcastName 广播名称
     * @param INTENT_ID     广播内容
     * @param code          返回码
     */
    private void sendBroadcast(Context context, String broadcastName, String INTENT_ID, int code) {
        // Logs the action name and a fixed message through LogUtil.e before the intent is built.
        LogUtil.e("boradcastName", broadcastName);
        LogUtil.e("发送广播");
        Intent intent = new Intent();
        intent.setAction(broadcastName);
        intent.putExtra("INTENT_ID", INTENT_ID);
        // Receivers read the values under the keys INTENT_ID, a string, and CODE, an int. Renaming
        // either key breaks every receiver that reads it.
        intent.putExtra("CODE", code);
        // Unlike the public operations, this path dereferences context, so a null context throws
        // NullPointerException here. Only receivers holding the declared permission are delivered
        // the intent.
        context.sendBroadcast(intent, BROADCAST_PERMISSION_DISC);
    }
}
