/*
 * Turns one request for the security unit into a call on the SecurityUnitManager2 singleton, and
 * turns the ReturnResult back into a JSON string. handleResult passes the RequestBean to
 * getReturnResult, which picks the operation from the text after the first underscore of the
 * bean's method name and switches on it. Each case either calls the manager directly or goes
 * through a private helper. The helper parses the bean's param JSON with Gson into a per-operation
 * param class, reads its getters into locals and forwards them unchanged and in a fixed order. The
 * class declares no fields of its own and builds a new Gson for every parse and every response. An
 * unrecognised operation comes back as the JSON text null, and any exception comes back as a null
 * reference.
 */
package com.evtevia.pda.hw.router;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.service.SecurityUnitManager2;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.model.hardware.request.SingleStringDataParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2ChangePasswordParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2CheckUserPasswordParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2GetRandomNumParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2GetRemoteControlDataParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2LinkNegotiationParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2LocalkeyCheckMacParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2LocalkeyComputeMacParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2LoginIdauthParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2MeterCheckTimeParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2MeterControlParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2MeterDataCheck698Param;
import com.evtevia.pda.model.hardware.request.unit2.Unit2MeterEsamParamCheck698Param;
import com.evtevia.pda.model.hardware.request.unit2.Unit2MeterInfraAuthentication1Param;
import com.evtevia.pda.model.hardware.request.unit2.Unit2MeterInfraAuthenticationParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2MeterParamSetParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2MeterRecharge1Param;
import com.evtevia.pda.model.hardware.request.unit2.Unit2MeterRechargeParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2MeterSessionTalk698CheckParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2RemoteAuthenticationParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2SafyUnitTwoSendParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2SealReadCheckTokenTwoParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2SealReadGetMiParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2SealReadGetTokenOneParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2SealUpdateGetMiParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2SealWriteCheckTokenTwoParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2SealWriteGetM1Param;
import com.evtevia.pda.model.hardware.request.unit2.Unit2SealWriteGetMingParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2SealWriteGetTokenOneParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2SecretUpdate09Param;
import com.evtevia.pda.model.hardware.request.unit2.Unit2SecretUpdate13Param;
import com.evtevia.pda.model.hardware.request.unit2.Unit2SessionKeyCheckMacParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2TransmitEsamOrderParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2UnlockSafeUnitParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2WsDecryptDataParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2WsEncryptDataParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2WsSecretXieShangConfirmParam;
import com.evtevia.pda.model.hardware.request.unit2.Unit2WsSecretXieShangParam;

/**
 * 安全单元2.0 接口路由
 */
public class Unit2Router extends BaseOperateRouter {

    /**
     * Entry point for the base router. The caller can get two different failure results here. If
     * getReturnResult returns null for an unrecognised operation, Gson's toJson(null) does not
     * throw; it yields the four-character string null. If any exception is thrown while parsing or
     * inside the manager, the catch below turns it into a Java null, so callers must test for
     * both.
     */
    @Override
    public String handleResult(Context context, RequestBean requestBean, CompleteListener listener) {
        try {
            // Everything that can fail is inside this one call. That includes an index error from
            // a method name with no underscore, a NullPointerException from a missing param JSON,
            // and a JsonSyntaxException from malformed JSON. All of them are handled by the catch
            // below.
            ReturnResult result = getReturnResult(context, requestBean, listener);
            // A new Gson instance serializes the result on each call. If result is null, this line
            // still returns text, the string null, rather than throwing.
            return new Gson().toJson(result);
        } catch (Exception e) {
            // The exception is only printed to the stack trace output. The caller gets null with
            // no error code or message attached.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Chooses the operation from the bean's method name and returns whatever the manager returns
     * for it. Only the second underscore-separated segment is used. A name such as X_meterControl
     * reaches the meterControl case, and X_meterControl_extra reaches it too, because the third
     * segment is ignored. Matching is exact and case-sensitive. For example, sealReadgetMi reaches
     * its helper, but sealReadGetMi matches no case and falls through to the null at the end.
     */
    private ReturnResult getReturnResult(Context context, RequestBean requestBean, CompleteListener listener) {
        String methodName = requestBean.getMethodName();
        // split takes a regular expression, but an underscore has no special meaning in one, so
        // this splits at each literal underscore. Trailing empty segments are dropped. A name with
        // no underscore and a name like X_ both give a one-element array, so split[1] throws
        // ArrayIndexOutOfBoundsException, and handleResult turns that into null. A null method
        // name throws NullPointerException here, with the same outcome.
        String[] split = methodName.split("_");
        // trim removes whitespace around the segment, so X_ meterControl still matches. Whitespace
        // inside the segment is kept and would stop any case from matching.
        methodName = split[1].trim();
        switch (methodName) {
            // This is the one case that reads no param JSON, so a request for it needs no payload.
            // It goes straight to the manager with only the Context.
            case "getSafeUnitMessage":
                return SecurityUnitManager2.getInstance().getSafeUnitMessage(context);
            case "checkUserPassword":
                return checkUserPassword(context, requestBean);
            case "changePassword":
                return changePassword(context, requestBean);
            case "loginIdauth":
                return loginIdauth(context, requestBean);
            case "getRandomNum":
                return getRandomNum(context, requestBean);
            case "lockingSafeUnit":
                return lockingSafeUnit(context, requestBean);
            case "safyUnitTwoSend":
                return safyUnitTwoSend(context, requestBean);
            case "transmitEsamOrder":
                return transmitEsamOrder(context, requestBean);
            case "encryptInitialize":
                return encryptInitialize(context, requestBean);
            case "resetOflineCounter":
                return resetOflineCounter(context, requestBean);
            case "localKeyComputeMac":
                return localKeyComputeMac(context, requestBean);
            case "localKeyCheckMac":
                return localKeyCheckMac(context, requestBean);
            case "sessionKeyComputeMac":
                return sessionKeyComputeMac(context, requestBean);
            case "sessionKeyCheckMac":
                return sessionKeyCheckMac(context, requestBean);
            case "meterInfraredAuthentication":
                return meterInfraredAuthentication(context, requestBean);
            case "meterInfraredAuthentication1":
                return meterInfraredAuthentication1(context, requestBean);
            case "remoteAuthentication":
                return remoteAuthentication(context, requestBean);
            case "meterControl":
                return meterControl(context, requestBean);
            case "meterParamSet":
                return meterParamSet(context, requestBean);
            case "meterCheckTime":
                return meterCheckTime(context, requestBean);
            case "secretUpdate09":
                return secretUpdate09(context, requestBean);
            case "secretUpdate13":
                return secretUpdate13(context, requestBean);
            case "meterRecharge1":
                return meterRecharge1(context, requestBean);
            case "meterRecharge":
                return meterRecharge(context, requestBean);
            case "wsSecretXieShang":
                return wsSecretXieShang(context, requestBean);
            case "wsSecretXieShangConfirm":
                return wsSecretXieShangConfirm(context, requestBean);
            case "wsEncryptData":
                return wsEncryptData(context, requestBean);
            case "wsDecryptData":
                return wsDecryptData(context, requestBean);
            case "meterSessionTalk698Check":
                return meterSessionTalk698Check(context, requestBean);
            case "meterSafeData698":
                return meterSafeData698(context, requestBean);
            case "meterSafeTransJieMi698":
                return meterSafeTransJieMi698(context, requestBean);
            case "meterDataCheck698":
                return meterDataCheck698(context, requestBean);
            case "meterEsamParamCheck698":
                return meterEsamParamCheck698(context, requestBean);
            case "sealReadGetTokenOne":
                return sealReadGetTokenOne(context, requestBean);
            case "sealReadCheckTokenTwo":
                return sealReadCheckTokenTwo(context, requestBean);
            case "sealReadgetMi":
                return sealReadgetMi(context, requestBean);
            case "sealReadgetMing":
                return sealReadgetMing(context, requestBean);
            case "sealWriteGetTokenOne":
                return sealWriteGetTokenOne(context, requestBean);
            case "sealWriteCheckTokenTwo":
                return sealWriteCheckTokenTwo(context, requestBean);
            case "sealWritegetM1":
                return sealWritegetM1(context, requestBean);
            case "sealWritegetM2":
                return sealWritegetM2(context, requestBean);
            case "sealWritegetMing":
                return sealWritegetMing(context, requestBean);
            case "sealUpdategetMi":
                return sealUpdategetMi(context, requestBean);
            case "getRemoteControlData":
                return getRemoteControlData(context, requestBean);
            // The label unlockSafeUnit routes to a helper named unlockSafeUnitParam. This is the
            // one case whose helper name differs from its label, so searching for the operation by
            // helper name misses it.
            case "unlockSafeUnit":
                return unlockSafeUnitParam(context, requestBean);
            case "linkNegotiation":
                return linkNegotiation(context, requestBean);
        }
        // Reached for any name that matches no case. handleResult then serializes this null to the
        // string null instead of reporting an error.
        return null;
    }

    /**
     * 解锁加密机
     */
    private ReturnResult unlockSafeUnitParam(Context context, RequestBean requestBean) {
        // Every helper in this class follows the same pattern: Gson maps the param JSON onto a
        // param class, and the getters feed the manager call. If the param JSON is null, Gson
        // returns null instead of an object, the first getter throws NullPointerException, and
        // handleResult reports null. This call and linkNegotiation pass no Context to the manager.
        Unit2UnlockSafeUnitParam unit2UnlockSafeUnitParam = new Gson().fromJson(requestBean.getParamJson(), Unit2UnlockSafeUnitParam.class);
        String clearrnm = unit2UnlockSafeUnitParam.getClearrnm();
        String password = unit2UnlockSafeUnitParam.getPassword();
        return SecurityUnitManager2.getInstance().unLockSafe(clearrnm, password);
    }

    /**
     * 获取远程控制操作数据
     */
    private ReturnResult getRemoteControlData(Context context, RequestBean requestBean) {
        // Eight strings are forwarded by position: taskSign, random2, esamNo, meterNo, taskData,
        // protectCode, controlCmd, timeLimit. The manager's parameter list must keep this order,
        // because swapping two String arguments still compiles and would silently send the wrong
        // value.
        Unit2GetRemoteControlDataParam unit2GetRemoteControlDataParam = new Gson().fromJson(requestBean.getParamJson(), Unit2GetRemoteControlDataParam.class);
        String taskSign = unit2GetRemoteControlDataParam.getTaskSign();
        String random2 = unit2GetRemoteControlDataParam.getRandom2();
        String esamNo = unit2GetRemoteControlDataParam.getEsamNo();
        String meterNo = unit2GetRemoteControlDataParam.getMeterNo();
        String taskData = unit2GetRemoteControlDataParam.getTaskData();
        String protectCode = unit2GetRemoteControlDataParam.getProtectCode();
        String controlCmd = unit2GetRemoteControlDataParam.getControlCmd();
        String timeLimit = unit2GetRemoteControlDataParam.getTimeLimit();
        return SecurityUnitManager2.getInstance().getRemoteControlData(context, taskSign, random2,
                esamNo, meterNo, taskData, protectCode, controlCmd, timeLimit);
    }

    /**
     * 封印更新：获取密文
     */
    private ReturnResult sealUpdategetMi(Context context, RequestBean requestBean) {
        // The update step and every write step forward date and auth after their step-specific
        // value. The read steps instead start with kid and take no date or auth. Here the
        // step-specific value is data, giving the order uid, data, date, auth.
        Unit2SealUpdateGetMiParam unit2SealUpdateGetMiParam = new Gson().fromJson(requestBean.getParamJson(), Unit2SealUpdateGetMiParam.class);
        String uid = unit2SealUpdateGetMiParam.getUid();
        String data = unit2SealUpdateGetMiParam.getData();
        String date = unit2SealUpdateGetMiParam.getDate();
        String auth = unit2SealUpdateGetMiParam.getAuth();
        return SecurityUnitManager2.getInstance().sealUpdategetMi(context, uid, data, date, auth);
    }

    /**
     * 封印写入：获取明文
     */
    private ReturnResult sealWritegetMing(Context context, RequestBean requestBean) {
        // The ciphertext is read from a key named mi, not data. A request that puts it under data
        // leaves mi unset, and Gson's unset value is what reaches the manager.
        Unit2SealWriteGetMingParam unit2SealWriteGetMingParam = new Gson().fromJson(requestBean.getParamJson(), Unit2SealWriteGetMingParam.class);
        String uid = unit2SealWriteGetMingParam.getUid();
        String mi = unit2SealWriteGetMingParam.getMi();
        String date = unit2SealWriteGetMingParam.getDate();
        String auth = unit2SealWriteGetMingParam.getAuth();
        return SecurityUnitManager2.getInstance().sealWritegetMing(context, uid, mi, date, auth);
    }

    /**
     * 封印写入：获取密文m2
     */
    private ReturnResult sealWritegetM2(Context context, RequestBean requestBean) {
        // The M2 step parses into Unit2SealWriteGetM1Param, the same class as the M1 step. Both
        // steps therefore accept the same keys (uid, data, date, auth) and differ only in which
        // manager method receives them. A change to that class affects both operations.
        Unit2SealWriteGetM1Param unit2SealWriteGetM1Param = new Gson().fromJson(requestBean.getParamJson(), Unit2SealWriteGetM1Param.class);
        String uid = unit2SealWriteGetM1Param.getUid();
        String data = unit2SealWriteGetM1Param.getData();
        String date = unit2SealWriteGetM1Param.getDate();
        String auth = unit2SealWriteGetM1Param.getAuth();
        return SecurityUnitManager2.getInstance().sealWritegetM2(context, uid, data, date, auth);
    }

    /**
     * 封印写入：获取密文m1
     */
    private ReturnResult sealWritegetM1(Context context, RequestBean requestBean) {
        // Forwards uid, data, date and auth in that order, matching sealWritegetM2 argument for
        // argument.
        Unit2SealWriteGetM1Param unit2SealWriteGetM1Param = new Gson().fromJson(requestBean.getParamJson(), Unit2SealWriteGetM1Param.class);
        String uid = unit2SealWriteGetM1Param.getUid();
        String data = unit2SealWriteGetM1Param.getData();
        String date = unit2SealWriteGetM1Param.getDate();
        String auth = unit2SealWriteGetM1Param.getAuth();
        return SecurityUnitManager2.getInstance().sealWritegetM1(context, uid, data, date, auth);
    }

    /**
     * 封印写入：校验token2
     */
    private ReturnResult sealWriteCheckTokenTwo(Context context, RequestBean requestBean) {
        // The value to verify comes from the token key. uid, date and auth use the same key names
        // as the other write steps, so one client-side object can serve several of them.
        Unit2SealWriteCheckTokenTwoParam unit2SealWriteCheckTokenTwoParam = new Gson().fromJson(requestBean.getParamJson(), Unit2SealWriteCheckTokenTwoParam.class);
        String uid = unit2SealWriteCheckTokenTwoParam.getUid();
        String token = unit2SealWriteCheckTokenTwoParam.getToken();
        String date = unit2SealWriteCheckTokenTwoParam.getDate();
        String auth = unit2SealWriteCheckTokenTwoParam.getAuth();
        return SecurityUnitManager2.getInstance().sealWriteCheckTokenTwo(context, uid, token, date, auth);
    }

    /**
     * 封印写入：获取token1
     */
    private ReturnResult sealWriteGetTokenOne(Context context, RequestBean requestBean) {
        // The random value is forwarded as the string the JSON held. The router does not check its
        // length, hex format or presence, and leaves that to the manager.
        Unit2SealWriteGetTokenOneParam unit2SealWriteGetTokenOneParam = new Gson().fromJson(requestBean.getParamJson(), Unit2SealWriteGetTokenOneParam.class);
        String uid = unit2SealWriteGetTokenOneParam.getUid();
        String random = unit2SealWriteGetTokenOneParam.getRandom();
        String date = unit2SealWriteGetTokenOneParam.getDate();
        String auth = unit2SealWriteGetTokenOneParam.getAuth();
        return SecurityUnitManager2.getInstance().sealWriteGetTokenOne(context, uid, random, date, auth);
    }

    /**
     * 封印读取：获取明文
     */
    private ReturnResult sealReadgetMing(Context context, RequestBean requestBean) {
        // Retrieving the plaintext reuses Unit2SealReadGetMiParam, so its JSON keys are kid, uid
        // and data, exactly as for sealReadgetMi. Only the manager method that receives them
        // differs.
        Unit2SealReadGetMiParam unit2SealReadGetMiParam = new Gson().fromJson(requestBean.getParamJson(), Unit2SealReadGetMiParam.class);
        String kid = unit2SealReadGetMiParam.getKid();
        String uid = unit2SealReadGetMiParam.getUid();
        String data = unit2SealReadGetMiParam.getData();
        return SecurityUnitManager2.getInstance().sealReadgetMing(context, kid, uid, data);
    }

    /**
     * 封印读取：获取密文
     */
    private ReturnResult sealReadgetMi(Context context, RequestBean requestBean) {
        // kid comes first in the argument list for all four read steps. The write and update steps
        // start with uid instead, so the two families are not interchangeable.
        Unit2SealReadGetMiParam unit2SealReadGetMiParam = new Gson().fromJson(requestBean.getParamJson(), Unit2SealReadGetMiParam.class);
        String kid = unit2SealReadGetMiParam.getKid();
        String uid = unit2SealReadGetMiParam.getUid();
        String data = unit2SealReadGetMiParam.getData();
        return SecurityUnitManager2.getInstance().sealReadgetMi(context, kid, uid, data);
    }

    /**
     * 封印读取：校验token2
     */
    private ReturnResult sealReadCheckTokenTwo(Context context, RequestBean requestBean) {
        // The token being checked comes last, after kid and uid, following the read-step order.
        Unit2SealReadCheckTokenTwoParam unit2SealReadCheckTokenTwoParam = new Gson().fromJson(requestBean.getParamJson(), Unit2SealReadCheckTokenTwoParam.class);
        String kid = unit2SealReadCheckTokenTwoParam.getKid();
        String uid = unit2SealReadCheckTokenTwoParam.getUid();
        String token = unit2SealReadCheckTokenTwoParam.getToken();
        return SecurityUnitManager2.getInstance().sealReadCheckTokenTwo(context, kid, uid, token);
    }

    /**
     * 封印读取：获取token1
     */
    private ReturnResult sealReadGetTokenOne(Context context, RequestBean requestBean) {
        // Forwards kid, uid and random in that order. The random string is not inspected here.
        Unit2SealReadGetTokenOneParam unit2SealReadGetTokenOneParam = new Gson().fromJson(requestBean.getParamJson(), Unit2SealReadGetTokenOneParam.class);
        String kid = unit2SealReadGetTokenOneParam.getKid();
        String uid = unit2SealReadGetTokenOneParam.getUid();
        String random = unit2SealReadGetTokenOneParam.getRandom();
        return SecurityUnitManager2.getInstance().sealReadGetTokenOne(context, kid, uid, random);
    }

    /**
     * 698.45 电能表ESAM参数校验
     */
    private ReturnResult meterEsamParamCheck698(Context context, RequestBean requestBean) {
        // The oad value is passed through as text between meterNo and data. No parsing or
        // validation of it happens in this router.
        Unit2MeterEsamParamCheck698Param unit2MeterEsamParamCheck698Param = new Gson().fromJson(requestBean.getParamJson(), Unit2MeterEsamParamCheck698Param.class);
        String meterNo = unit2MeterEsamParamCheck698Param.getMeterNo();
        String oad = unit2MeterEsamParamCheck698Param.getOad();
        String data = unit2MeterEsamParamCheck698Param.getData();
        return SecurityUnitManager2.getInstance().meterEsamParamCheck698(context, meterNo, oad, data);
    }

    /**
     * 698.45 数据校验
     */
    private ReturnResult meterDataCheck698(Context context, RequestBean requestBean) {
        // Only disFactor and data are forwarded. Unlike most meter operations in this class, there
        // is no meterNo or time field.
        Unit2MeterDataCheck698Param unit2MeterDataCheck698Param = new Gson().fromJson(requestBean.getParamJson(), Unit2MeterDataCheck698Param.class);
        String disFactor = unit2MeterDataCheck698Param.getDisFactor();
        String data = unit2MeterDataCheck698Param.getData();
        return SecurityUnitManager2.getInstance().meterDataCheck698(context, disFactor, data);
    }

    /**
     * 698 透明转发 解密698.45数据
     */
    private ReturnResult meterSafeTransJieMi698(Context context, RequestBean requestBean) {
        // This decryption and the encryption helper below share SingleStringDataParam. Its single
        // data key carries the whole frame as one string.
        SingleStringDataParam singleStringDataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
        String data = singleStringDataParam.getData();
        return SecurityUnitManager2.getInstance().meterSafeTransJieMi698(context, data);
    }

    /**
     * 698 透明转发 加密698.45数据
     */
    private ReturnResult meterSafeData698(Context context, RequestBean requestBean) {
        // The data string is encrypted by the manager as given. No framing is added here.
        SingleStringDataParam singleStringDataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
        String data = singleStringDataParam.getData();
        return SecurityUnitManager2.getInstance().meterSafeData698(context, data);
    }

    /**
     * 会话连接检测
     */
    private ReturnResult meterSessionTalk698Check(Context context, RequestBean requestBean) {
        // The manager receives secretData, meterNo, secretSign and sessionData in the same order
        // the getters read them. Keeping the two lists aligned avoids silent swaps between String
        // arguments.
        Unit2MeterSessionTalk698CheckParam unit2MeterSessionTalk698CheckParam = new Gson().fromJson(requestBean.getParamJson(), Unit2MeterSessionTalk698CheckParam.class);
        String secretData = unit2MeterSessionTalk698CheckParam.getSecretData();
        String meterNo = unit2MeterSessionTalk698CheckParam.getMeterNo();
        String secretSign = unit2MeterSessionTalk698CheckParam.getSecretSign();
        String sessionData = unit2MeterSessionTalk698CheckParam.getSessionData();
        return SecurityUnitManager2.getInstance().meterSessionTalk698Check(context, secretData, meterNo, secretSign, sessionData);
    }

    /**
     * 外向加密机解密数据
     */
    private ReturnResult wsDecryptData(Context context, RequestBean requestBean) {
        // The wsType key also appears in wsEncryptData. Both helpers forward it unchanged as the
        // first value after the Context, followed by the payload.
        Unit2WsDecryptDataParam unit2WsDecryptDataParam = new Gson().fromJson(requestBean.getParamJson(), Unit2WsDecryptDataParam.class);
        String wsType = unit2WsDecryptDataParam.getWsType();
        String encryptData = unit2WsDecryptDataParam.getEncryptData();
        return SecurityUnitManager2.getInstance().wsDecryptData(context, wsType, encryptData);
    }

    /**
     * 外向加密机加密数据
     */
    private ReturnResult wsEncryptData(Context context, RequestBean requestBean) {
        // The plaintext comes from the data key here. The decrypt helper reads its input from
        // encryptData instead.
        Unit2WsEncryptDataParam unit2WsEncryptDataParam = new Gson().fromJson(requestBean.getParamJson(), Unit2WsEncryptDataParam.class);
        String wsType = unit2WsEncryptDataParam.getWsType();
        String data = unit2WsEncryptDataParam.getData();
        return SecurityUnitManager2.getInstance().wsEncryptData(context, wsType, data);
    }

    /**
     * 外向加密机确认协商
     */
    private ReturnResult wsSecretXieShangConfirm(Context context, RequestBean requestBean) {
        // The confirm step reads kid and wesamNum, the same keys as wsSecretXieShang, plus m2 and
        // mac2. The router keeps no state between the two calls, so any link between them is held
        // by the caller and the manager.
        Unit2WsSecretXieShangConfirmParam unit2WsSecretXieShangConfirmParam = new Gson().fromJson(requestBean.getParamJson(), Unit2WsSecretXieShangConfirmParam.class);
        String kid = unit2WsSecretXieShangConfirmParam.getKid();
        String wesamNum = unit2WsSecretXieShangConfirmParam.getWesamNum();
        String m2 = unit2WsSecretXieShangConfirmParam.getM2();
        String mac2 = unit2WsSecretXieShangConfirmParam.getMac2();
        return SecurityUnitManager2.getInstance().wsSecretXieShangConfirm(context, kid, wesamNum, m2, mac2);
    }

    /**
     * 外向加密机密钥协商
     */
    private ReturnResult wsSecretXieShang(Context context, RequestBean requestBean) {
        // kid, wesamNum and hhjsq are forwarded in read order without inspection.
        Unit2WsSecretXieShangParam unit2WsSecretXieShangParam = new Gson().fromJson(requestBean.getParamJson(), Unit2WsSecretXieShangParam.class);
        String kid = unit2WsSecretXieShangParam.getKid();
        String wesamNum = unit2WsSecretXieShangParam.getWesamNum();
        String hhjsq = unit2WsSecretXieShangParam.getHhjsq();
        return SecurityUnitManager2.getInstance().wsSecretXieShang(context, kid, wesamNum, hhjsq);
    }

    /**
     * 电能表充值
     */
    private ReturnResult meterRecharge(Context context, RequestBean requestBean) {
        // The recharge payload is read from the taskData key and stored under the local name
        // rechargeData. meterRecharge1 reads the same position from a rechargeData key instead, so
        // callers of the two operations must send the payload under different JSON keys.
        Unit2MeterRechargeParam unit2MeterRechargeParam = new Gson().fromJson(requestBean.getParamJson(), Unit2MeterRechargeParam.class);
        String meterNo = unit2MeterRechargeParam.getMeterNo();
        String random = unit2MeterRechargeParam.getRandom();
        String athorityData1 = unit2MeterRechargeParam.getAthorityData1();
        String athorityData2 = unit2MeterRechargeParam.getAthorityData2();
        String rechargeData = unit2MeterRechargeParam.getTaskData();
        String curTime = unit2MeterRechargeParam.getCurTime();
        return SecurityUnitManager2.getInstance().meterRecharge(context, meterNo, random, athorityData1, athorityData2, rechargeData, curTime);
    }

    /**
     * 电能表充值1
     */
    private ReturnResult meterRecharge1(Context context, RequestBean requestBean) {
        // Apart from the param class and the key holding the payload, this matches meterRecharge.
        // It forwards six strings in the order meterNo, random, athorityData1, athorityData2,
        // rechargeData, curTime.
        Unit2MeterRecharge1Param unit2MeterRecharge1Param = new Gson().fromJson(requestBean.getParamJson(), Unit2MeterRecharge1Param.class);
        String meterNo = unit2MeterRecharge1Param.getMeterNo();
        String random = unit2MeterRecharge1Param.getRandom();
        String athorityData1 = unit2MeterRecharge1Param.getAthorityData1();
        String athorityData2 = unit2MeterRecharge1Param.getAthorityData2();
        String rechargeData = unit2MeterRecharge1Param.getRechargeData();
        String curTime = unit2MeterRecharge1Param.getCurTime();
        return SecurityUnitManager2.getInstance().meterRecharge1(context, meterNo, random, athorityData1, athorityData2, rechargeData, curTime);
    }

    /**
     * 09密钥更新
     */
    private ReturnResult secretUpdate09(Context context, RequestBean requestBean) {
        // The 09 variant carries secret and a trailing keySign, while secretUpdate13 carries
        // cipher and no key sign. Both keep meterNo, random and athorityData in the first three
        // positions and curTime fifth.
        Unit2SecretUpdate09Param unit2SecretUpdate09Param = new Gson().fromJson(requestBean.getParamJson(), Unit2SecretUpdate09Param.class);
        String meterNo = unit2SecretUpdate09Param.getMeterNo();
        String random = unit2SecretUpdate09Param.getRandom();
        String athorityData = unit2SecretUpdate09Param.getAthorityData();
        String secret = unit2SecretUpdate09Param.getSecret();
        String curTime = unit2SecretUpdate09Param.getCurTime();
        String keySign = unit2SecretUpdate09Param.getKeySign();
        return SecurityUnitManager2.getInstance().secretUpdate09(context, meterNo, random, athorityData, secret, curTime, keySign);
    }

    /**
     * 13密钥更新
     */
    private ReturnResult secretUpdate13(Context context, RequestBean requestBean) {
        // Five strings are forwarded in the order they are read. cipher takes the fourth position,
        // which secretUpdate09 gives to secret.
        Unit2SecretUpdate13Param unit2SecretUpdate13Param = new Gson().fromJson(requestBean.getParamJson(), Unit2SecretUpdate13Param.class);
        String meterNo = unit2SecretUpdate13Param.getMeterNo();
        String random = unit2SecretUpdate13Param.getRandom();
        String athorityData = unit2SecretUpdate13Param.getAthorityData();
        String cipher = unit2SecretUpdate13Param.getCipher();
        String curTime = unit2SecretUpdate13Param.getCurTime();
        return SecurityUnitManager2.getInstance().secretUpdate13(context, meterNo, random, athorityData, cipher, curTime);
    }

    /**
     * 电能表对时
     */
    private ReturnResult meterCheckTime(Context context, RequestBean requestBean) {
        // Time setting reads its authority from checkAuthority and forwards week as its own string
        // just before curTime. Otherwise its argument shape follows meterParamSet (meterNo,
        // random, authority, dataSign, paramValue, mac1), which makes the two easy to confuse when
        // editing.
        Unit2MeterCheckTimeParam unit2MeterCheckTimeParam = new Gson().fromJson(requestBean.getParamJson(), Unit2MeterCheckTimeParam.class);
        String meterNo = unit2MeterCheckTimeParam.getMeterNo();
        String random = unit2MeterCheckTimeParam.getRandom();
        String checkAuthority = unit2MeterCheckTimeParam.getCheckAuthority();
        String dataSign = unit2MeterCheckTimeParam.getDataSign();
        String paramValue = unit2MeterCheckTimeParam.getParamValue();
        String mac1 = unit2MeterCheckTimeParam.getMac1();
        String week = unit2MeterCheckTimeParam.getWeek();
        String curTime = unit2MeterCheckTimeParam.getCurTime();
        return SecurityUnitManager2.getInstance().meterCheckTime(context, meterNo, random, checkAuthority, dataSign, paramValue, mac1, week, curTime);
    }

    /**
     * 参数设置
     */
    private ReturnResult meterParamSet(Context context, RequestBean requestBean) {
        // paramType sits between the authority and dataSign, making eight strings in all.
        // meterCheckTime has no such field and uses week in its place near the end.
        Unit2MeterParamSetParam unit2MeterParamSetParam = new Gson().fromJson(requestBean.getParamJson(), Unit2MeterParamSetParam.class);
        String meterNo = unit2MeterParamSetParam.getMeterNo();
        String random = unit2MeterParamSetParam.getRandom();
        String paramAuthority = unit2MeterParamSetParam.getParamAuthority();
        String paramType = unit2MeterParamSetParam.getParamType();
        String dataSign = unit2MeterParamSetParam.getDataSign();
        String paramValue = unit2MeterParamSetParam.getParamValue();
        String mac1 = unit2MeterParamSetParam.getMac1();
        String curTime = unit2MeterParamSetParam.getCurTime();
        return SecurityUnitManager2.getInstance().meterParamSet(context, meterNo, random, paramAuthority, paramType, dataSign, paramValue, mac1, curTime);
    }

    /**
     * 远程控制
     */
    private ReturnResult meterControl(Context context, RequestBean requestBean) {
        // agMeter is the only non-string value that any helper in this class forwards. What it
        // holds when the key is absent depends on how Unit2MeterControlParam declares it.
        Unit2MeterControlParam unit2MeterControlParam = new Gson().fromJson(requestBean.getParamJson(), Unit2MeterControlParam.class);
        String meterNo = unit2MeterControlParam.getMeterNo();
        String random = unit2MeterControlParam.getRandom();
        String remoteControlAuthority = unit2MeterControlParam.getRemoteControlAuthority();
        String orderCode = unit2MeterControlParam.getOrderCode();
        String endTime = unit2MeterControlParam.getEndTime();
        String mac1 = unit2MeterControlParam.getMac1();
        String curTime = unit2MeterControlParam.getCurTime();
        boolean agMeter = unit2MeterControlParam.isAgMeter();
        return SecurityUnitManager2.getInstance().meterControl(context, meterNo, random, remoteControlAuthority,
                orderCode, endTime, mac1, curTime, agMeter);
    }

    /**
     * 远程身份认证
     */
    private ReturnResult remoteAuthentication(Context context, RequestBean requestBean) {
        // This authentication sends no random number or ESAM number, unlike the infrared flows.
        // keyType is passed last, after curTime.
        Unit2RemoteAuthenticationParam unit2RemoteAuthenticationParam = new Gson().fromJson(requestBean.getParamJson(), Unit2RemoteAuthenticationParam.class);
        String meterNo = unit2RemoteAuthenticationParam.getMeterNo();
        String authenticationAuthority = unit2RemoteAuthenticationParam.getAuthenticationAuthority();
        String curTime = unit2RemoteAuthenticationParam.getCurTime();
        String keyType = unit2RemoteAuthenticationParam.getKeyType();
        return SecurityUnitManager2.getInstance().remoteAuthentication(context, meterNo, authenticationAuthority, curTime, keyType);
    }

    /**
     * 红外身份认证（带类型）
     */
    private ReturnResult meterInfraredAuthentication1(Context context, RequestBean requestBean) {
        // Uses the same seven fields as meterInfraredAuthentication plus type, which is passed
        // last. The local variable keeps the non-typed name but holds a
        // Unit2MeterInfraAuthentication1Param.
        Unit2MeterInfraAuthentication1Param unit2MeterInfraAuthenticationParam = new Gson().fromJson(requestBean.getParamJson(), Unit2MeterInfraAuthentication1Param.class);
        String meterNo = unit2MeterInfraAuthenticationParam.getMeterNo();
        String esamNo = unit2MeterInfraAuthenticationParam.getEsamNo();
        String mRandom1 = unit2MeterInfraAuthenticationParam.getmRandom1();
        String infraredAuthority1 = unit2MeterInfraAuthenticationParam.getInfraredAuthority1();
        String infraredAuthority2 = unit2MeterInfraAuthenticationParam.getInfraredAuthority2();
        String random2 = unit2MeterInfraAuthenticationParam.getRandom2();
        String curTime = unit2MeterInfraAuthenticationParam.getCurTime();
        String type = unit2MeterInfraAuthenticationParam.getType();

        return SecurityUnitManager2.getInstance().meterInfraredAuthentication1(context, meterNo, esamNo, mRandom1,
                infraredAuthority1, infraredAuthority2, random2, curTime, type);
    }

    /**
     * 红外身份认证
     */
    private ReturnResult meterInfraredAuthentication(Context context, RequestBean requestBean) {
        // Seven strings are forwarded in read order: meterNo, esamNo, mRandom1,
        // infraredAuthority1, infraredAuthority2, random2, curTime. The mRandom1 getter is spelled
        // getmRandom1.
        Unit2MeterInfraAuthenticationParam unit2MeterInfraAuthenticationParam = new Gson().fromJson(requestBean.getParamJson(), Unit2MeterInfraAuthenticationParam.class);
        String meterNo = unit2MeterInfraAuthenticationParam.getMeterNo();
        String esamNo = unit2MeterInfraAuthenticationParam.getEsamNo();
        String mRandom1 = unit2MeterInfraAuthenticationParam.getmRandom1();
        String infraredAuthority1 = unit2MeterInfraAuthenticationParam.getInfraredAuthority1();
        String infraredAuthority2 = unit2MeterInfraAuthenticationParam.getInfraredAuthority2();
        String random2 = unit2MeterInfraAuthenticationParam.getRandom2();
        String curTime = unit2MeterInfraAuthenticationParam.getCurTime();
        return SecurityUnitManager2.getInstance().meterInfraredAuthentication(context, meterNo, esamNo, mRandom1,
                infraredAuthority1, infraredAuthority2, random2, curTime);
    }

    /**
     * 会话协商密钥计算MAC
     */
    private ReturnResult sessionKeyComputeMac(Context context, RequestBean requestBean) {
        // The MAC is requested over data alone. No random value is sent, in contrast to
        // localKeyComputeMac.
        SingleStringDataParam singleStringDataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
        String data = singleStringDataParam.getData();
        return SecurityUnitManager2.getInstance().sessionKeyComputeMac(context, data);
    }

    /**
     * 会话协商密钥校验MAC
     */
    private ReturnResult sessionKeyCheckMac(Context context, RequestBean requestBean) {
        // data and then mac are forwarded. Whatever verification result comes back is returned in
        // the manager's ReturnResult unchanged.
        Unit2SessionKeyCheckMacParam unit2SessionKeyCheckMacParam = new Gson().fromJson(requestBean.getParamJson(), Unit2SessionKeyCheckMacParam.class);
        String data = unit2SessionKeyCheckMacParam.getData();
        String mac = unit2SessionKeyCheckMacParam.getMac();
        return SecurityUnitManager2.getInstance().sessionKeyCheckMac(context, data, mac);
    }

    /**
     * 本地密钥计算MAC
     */
    private ReturnResult localKeyComputeMac(Context context, RequestBean requestBean) {
        // randomM comes before data in the manager call. localKeyCheckMac uses the same leading
        // order.
        Unit2LocalkeyComputeMacParam unit2LocalkeyComputeMacParam = new Gson().fromJson(requestBean.getParamJson(), Unit2LocalkeyComputeMacParam.class);
        String randomM = unit2LocalkeyComputeMacParam.getRandomM();
        String data = unit2LocalkeyComputeMacParam.getData();
        return SecurityUnitManager2.getInstance().localKeyComputeMac(context, randomM, data);
    }

    /**
     * 本地密钥校验MAC
     */
    private ReturnResult localKeyCheckMac(Context context, RequestBean requestBean) {
        // The fields are read as data, randomM, mac but passed as randomM, data, mac. When
        // editing, keep the order of the call, not the order of the reads.
        Unit2LocalkeyCheckMacParam unit2LocalkeyCheckMacParam = new Gson().fromJson(requestBean.getParamJson(), Unit2LocalkeyCheckMacParam.class);
        String data = unit2LocalkeyCheckMacParam.getData();
        String randomM = unit2LocalkeyCheckMacParam.getRandomM();
        String mac = unit2LocalkeyCheckMacParam.getMac();
        return SecurityUnitManager2.getInstance().localKeyCheckMac(context, randomM, data, mac);
    }

    /**
     * 清零脱机计数器
     */
    private ReturnResult resetOflineCounter(Context context, RequestBean requestBean) {
        // The whole request is the single data string. Any meaning it has is decided by the
        // manager.
        SingleStringDataParam singleStringDataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
        String data = singleStringDataParam.getData();
        return SecurityUnitManager2.getInstance().resetOflineCounter(context, data);
    }

    /**
     * 初始化加密串
     */
    private ReturnResult encryptInitialize(Context context, RequestBean requestBean) {
        // Shares SingleStringDataParam with five other helpers, so the payload key is data here as
        // well.
        SingleStringDataParam singleStringDataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
        String data = singleStringDataParam.getData();
        return SecurityUnitManager2.getInstance().encryptInitialize(context, data);
    }

    /**
     * 透传（加密机指令）
     */
    private ReturnResult transmitEsamOrder(Context context, RequestBean requestBean) {
        // esamType and data are forwarded as raw strings. The router adds no framing, length
        // prefix or checks before the manager sends them.
        Unit2TransmitEsamOrderParam unit2TransmitEsamOrderParam = new Gson().fromJson(requestBean.getParamJson(), Unit2TransmitEsamOrderParam.class);
        String esamType = unit2TransmitEsamOrderParam.getEsamType();
        String data = unit2TransmitEsamOrderParam.getData();
        return SecurityUnitManager2.getInstance().transmitEsamOrder(context, esamType, data);
    }

    /**
     * 第二次发送
     */
    private ReturnResult safyUnitTwoSend(Context context, RequestBean requestBean) {
        // Uses esamType as transmitEsamOrder does, but the payload key is fxData rather than data.
        Unit2SafyUnitTwoSendParam unit2SafyUnitTwoSendParam = new Gson().fromJson(requestBean.getParamJson(), Unit2SafyUnitTwoSendParam.class);
        String esamType = unit2SafyUnitTwoSendParam.getEsamType();
        String fxData = unit2SafyUnitTwoSendParam.getFxData();
        return SecurityUnitManager2.getInstance().safyUnitTwoSend(context, esamType, fxData);
    }

    /**
     * 锁定加密机
     */
    private ReturnResult lockingSafeUnit(Context context, RequestBean requestBean) {
        // Locking takes one data string. Unlocking instead reads clearrnm and password from its
        // own param class and calls the manager without a Context.
        SingleStringDataParam singleStringDataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
        String data = singleStringDataParam.getData();
        return SecurityUnitManager2.getInstance().lockingSafeUnit(context, data);
    }

    /**
     * 获取随机数
     */
    private ReturnResult getRandomNum(Context context, RequestBean requestBean) {
        Unit2GetRandomNumParam unit2GetRandomNumParam = new Gson().fromJson(requestBean.getParamJson(), Unit2GetRandomNumParam.class);
        // Both values are Strings. When either field is missing from the JSON, Gson leaves it
        // null, and null is what gets forwarded to the unit.
        String esamType = unit2GetRandomNumParam.getEsamType();
        String randomLength = unit2GetRandomNumParam.getRandomLength();
        // randomLength reaches the manager as a String, not a number. Any numeric parsing or range
        // check happens outside this router.
        return SecurityUnitManager2.getInstance().getRandomNum(context, esamType, randomLength);
    }

    /**
     * 登录身份认证
     */
    private ReturnResult loginIdauth(Context context, RequestBean requestBean) {
        // m1 and s1 are the same keys linkNegotiation reads. This call also passes the Context and
        // goes to the manager's loginIdauth.
        Unit2LoginIdauthParam unit2LoginIdauthParam = new Gson().fromJson(requestBean.getParamJson(), Unit2LoginIdauthParam.class);
        String m1 = unit2LoginIdauthParam.getM1();
        String s1 = unit2LoginIdauthParam.getS1();
        return SecurityUnitManager2.getInstance().loginIdauth(context, m1, s1);
    }

    /**
     * 修改密码
     */
    private ReturnResult changePassword(Context context, RequestBean requestBean) {
        // The old password goes first and the new one second. Swapping the two getters would still
        // compile, because both are strings.
        Unit2ChangePasswordParam unit2ChangePasswordParam = new Gson().fromJson(requestBean.getParamJson(), Unit2ChangePasswordParam.class);
        String oldPassword = unit2ChangePasswordParam.getOldPassword();
        String newPassword = unit2ChangePasswordParam.getNewPassword();
        return SecurityUnitManager2.getInstance().changePassword(context, oldPassword, newPassword);
    }

    /**
     * 用户密码校验
     */
    private ReturnResult checkUserPassword(Context context, RequestBean requestBean) {
        // Only the password key is read. Gson ignores any other keys present in the JSON.
        Unit2CheckUserPasswordParam unit2CheckUserPasswordParam = new Gson().fromJson(requestBean.getParamJson(), Unit2CheckUserPasswordParam.class);
        String password = unit2CheckUserPasswordParam.getPassword();
        return SecurityUnitManager2.getInstance().checkUserPassword(context, password);
    }

    /**
     * 链路协商
     */
    private ReturnResult linkNegotiation(Context context, RequestBean requestBean) {
        // As with unLockSafe, this manager call receives no Context, only the m1 and s1 strings as
        // parsed.
        Unit2LinkNegotiationParam unit2LinkNegotiationParam = new Gson().fromJson(requestBean.getParamJson(), Unit2LinkNegotiationParam.class);
        String m1 = unit2LinkNegotiationParam.getM1();
        String s1 = unit2LinkNegotiationParam.getS1();
        return SecurityUnitManager2.getInstance().linkNegotiation(m1, s1);
    }

}
