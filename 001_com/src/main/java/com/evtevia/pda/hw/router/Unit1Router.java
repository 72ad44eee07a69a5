/*
 * Dispatches requests for the security unit to the SecurityUnitManager singleton. The token after
 * the first underscore in the request's method name picks the operation, and that operation's JSON
 * parameter string is parsed with Gson into a typed parameter object before the manager is called.
 * Two names are checked before the switch: one returns the manager's string result unchanged, and
 * the other gives the caller's CompleteListener to the manager and returns null at once. For every
 * other name, the manager's ReturnResult is serialized to JSON and returned synchronously. The
 * router keeps no state between calls, so any required order of operations is up to the manager.
 */
package com.evtevia.pda.hw.router;

import android.content.Context;

import com.google.gson.Gson;
import com.evtevia.pda.hw.ReturnResult;
import com.evtevia.pda.hw.service.SecurityUnitManager;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.model.hardware.request.SingleStringDataParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1ChangeCountParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1ChangePasswordParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1CheckMacParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1CheckRand1AndEncryptRand2Param;
import com.evtevia.pda.model.hardware.request.unit1.Unit1CommonCheckRand1AndEncryptRandomParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1ComputeMacParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1ComputeProtectCodeParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1DownWorkCardKeyCiphertextParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1GetChargeDataParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1GetClockDataParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1GetKeyDataParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1GetRemoteControlDataParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1GetSetDataParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1QueryIndexCountParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1RegisterHostCreatTaskSignParam;
import com.evtevia.pda.model.hardware.request.unit1.Unit1RemoteAuthenticationParam;

/**
 * Handles one request per call. The CompleteListener it receives is used only by the
 * getSafetyUnitInfo branch.
 */
public class Unit1Router extends BaseOperateRouter {

    /**
     * Returns one of three things: a JSON string, the manager's raw string for
     * checkUserPasswordWithErrorMsg, or null. The two names checked first are compared ignoring
     * case, but the switch in getReturnResult matches exactly. So "GETSTATUS" reaches no case and
     * comes back as the string "null".
     */
    @Override
    public String handleResult(Context context, RequestBean requestBean, CompleteListener listener) {
        // Keeps only the token after the first underscore: "unit1_getStatus" gives "getStatus",
        // and "a_b_c" gives "b". A name with no underscore throws ArrayIndexOutOfBoundsException
        // here, outside the try below, so the exception reaches the caller.
        String methodName = requestBean.getMethodName().split("_")[1];
        if ("checkUserPasswordWithErrorMsg".equalsIgnoreCase(methodName)) {
            // Gson returns null for a null or empty paramJson, so the getData call would then
            // throw NullPointerException. This branch has no try, so that exception also
            // propagates to the caller.
            SingleStringDataParam dataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
            String data = dataParam.getData();
            // The manager's string is returned as is, without a ReturnResult wrapper or a pass
            // through Gson.
            return SecurityUnitManager.getInstance().checkUserPasswordWithErrorMsg(context, data);
        } else if ("getSafetyUnitInfo".equalsIgnoreCase(methodName)) {
            // The answer is delivered through the listener, so the synchronous return value for
            // this name is null.
            SecurityUnitManager.getInstance().getSafetyUnitInfo(listener);
            return null;
        } else {
            // Any exception raised while parsing the parameters or inside the manager call is
            // printed here and becomes a null return. Examples are malformed JSON and a null
            // parameter object.
            try {
                ReturnResult result = getReturnResult(context, requestBean, listener);
                // When getReturnResult matches no name it returns null, and Gson serializes null
                // as the four-character string "null". The caller therefore receives a non-null
                // string, not Java null.
                return new Gson().toJson(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Parses the fields each operation needs and forwards them, in the manager's argument order,
     * to one SecurityUnitManager method. The listener argument is never read here.
     */
    private ReturnResult getReturnResult(Context context, RequestBean requestBean, CompleteListener listener) {
        // Recomputes the same token that handleResult computed. split never yields null elements,
        // so the string switch below cannot fail on a null selector.
        String methodName = requestBean.getMethodName().split("_")[1];

        // A local declared in one case stays in scope for every later case of this switch, and
        // many cases reuse such locals (taskSign, data, meterNo, esamNo, random2, mac, randomM,
        // cardType). Each reuse assigns the local before reading it, as definite assignment
        // requires. A case that declares a shared local must stay above every case that reuses it,
        // or the switch will not compile.
        switch (methodName) {

            case "init":
                return SecurityUnitManager.getInstance().init(context);

            case "sync":
                return SecurityUnitManager.getInstance().sync(context);


            case "getStatus":
                return SecurityUnitManager.getInstance().getStatus(context);

            case "getUserCodeAndPermission":
                return SecurityUnitManager.getInstance().getUserCodeAndPermission(context);

            case "logOffTaskSign":
                // Single-value operations all parse SingleStringDataParam and forward only its
                // data field. This case declares the data local that computeProtectCode,
                // computeMac and checkMac later reassign.
                SingleStringDataParam dataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
                String data = dataParam.getData();
                return SecurityUnitManager.getInstance().logOffTaskSign(context, data);

            // The fields are read in the same order as the manager call takes them: task sign,
            // operator, cipher, MAC, then randomM. All five are Strings, so swapping two arguments
            // would still compile; the order has to be kept by hand.
            case "registerHostCreatTaskSign":
                Unit1RegisterHostCreatTaskSignParam _Unit1RegisterHostCreatTaskSignParam = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit1RegisterHostCreatTaskSignParam.class);
                String taskSign = _Unit1RegisterHostCreatTaskSignParam.getTaskSign();
                String operator = _Unit1RegisterHostCreatTaskSignParam.getOperator();
                String cipher = _Unit1RegisterHostCreatTaskSignParam.getCipher();
                String mac = _Unit1RegisterHostCreatTaskSignParam.getMac();
                String randomM = _Unit1RegisterHostCreatTaskSignParam.getRandomM();
                return SecurityUnitManager.getInstance().registerHostCreatTaskSign(context, taskSign, operator, cipher, mac, randomM);

            case "getRandom1":
                SingleStringDataParam getRandom1DataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
                String random1Type = getRandom1DataParam.getData();
                return SecurityUnitManager.getInstance().getRandom1(context, random1Type);

            case "checkUserPassword":
                SingleStringDataParam checkUserPasswordDataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
                String password = checkUserPasswordDataParam.getData();
                return SecurityUnitManager.getInstance().checkUserPassword(context, password);

            // Declares keyType, meterNo, esamNo and random2, which remoteAuthentication,
            // getRemoteControlData, getSetData, getChargeData, getClockData, getKeyData and
            // commonCheckRand1AndEncryptRandom reassign from their own parameter objects.
            case "checkRand1AndEncryptRand2":
                Unit1CheckRand1AndEncryptRand2Param _Unit1CheckRand1AndEncryptRand2Param = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit1CheckRand1AndEncryptRand2Param.class);
                String keyType = _Unit1CheckRand1AndEncryptRand2Param.getKeyType();
                String meterNo = _Unit1CheckRand1AndEncryptRand2Param.getMeterNo();
                String esamNo = _Unit1CheckRand1AndEncryptRand2Param.getEsamNo();
                String enRandom1 = _Unit1CheckRand1AndEncryptRand2Param.getEnRandom1();
                String random2 = _Unit1CheckRand1AndEncryptRand2Param.getRandom2();
                return SecurityUnitManager.getInstance().checkRand1AndEncryptRand2(context, keyType, meterNo, esamNo, enRandom1, random2);

            case "downWorkCardKeyCiphertext":
                Unit1DownWorkCardKeyCiphertextParam _Unit1DownWorkCardKeyCiphertextParam = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit1DownWorkCardKeyCiphertextParam.class);
                // Reassigns the taskSign declared in the registerHostCreatTaskSign case. Each call
                // runs only one case, so no value from that case carries over.
                taskSign = _Unit1DownWorkCardKeyCiphertextParam.getTaskSign();
                String authorityData = _Unit1DownWorkCardKeyCiphertextParam.getAuthorityData();
                String protectCode = _Unit1DownWorkCardKeyCiphertextParam.getProtectCode();
                return SecurityUnitManager.getInstance().downWorkCardKeyCiphertext(context, taskSign, authorityData, protectCode);

            case "remoteAuthentication":
                Unit1RemoteAuthenticationParam _Unit1RemoteAuthenticationParam = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit1RemoteAuthenticationParam.class);
                meterNo = _Unit1RemoteAuthenticationParam.getMeterNo();
                // keyType here is the String declared in the checkRand1AndEncryptRand2 case.
                keyType = _Unit1RemoteAuthenticationParam.getKeyType();
                return SecurityUnitManager.getInstance().remoteAuthentication(context, meterNo, keyType);

            case "getSerialNo":
                SingleStringDataParam getSerialNoDataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
                String serialNoCardType = getSerialNoDataParam.getData();
                return SecurityUnitManager.getInstance().getSerialNo(context, serialNoCardType);
            case "getOperatorInfo":
                return SecurityUnitManager.getInstance().getOperatorInfo(context);

            case "encryptRandom":
                SingleStringDataParam encryptRandomDataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
                String random = encryptRandomDataParam.getData();
                return SecurityUnitManager.getInstance().encryptRandom(context, random);

            case "decryptRandom":
                SingleStringDataParam decryptRandomDataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
                String randomCipher = decryptRandomDataParam.getData();
                return SecurityUnitManager.getInstance().decryptRandom(context, randomCipher);

            case "getRemoteControlData":
                Unit1GetRemoteControlDataParam _Unit1GetRemoteControlDataParam = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit1GetRemoteControlDataParam.class);
                taskSign = _Unit1GetRemoteControlDataParam.getTaskSign();
                // getRemoteControlData takes random2 before esamNo and meterNo.
                // checkRand1AndEncryptRand2 instead takes meterNo and esamNo first and random2
                // last. Each manager call has its own argument order.
                random2 = _Unit1GetRemoteControlDataParam.getRandom2();
                esamNo = _Unit1GetRemoteControlDataParam.getEsamNo();
                meterNo = _Unit1GetRemoteControlDataParam.getMeterNo();
                String taskData = _Unit1GetRemoteControlDataParam.getTaskData();
                protectCode = _Unit1GetRemoteControlDataParam.getProtectCode();
                String controlCmd = _Unit1GetRemoteControlDataParam.getControlCmd();
                String timeLimit = _Unit1GetRemoteControlDataParam.getTimeLimit();
                return SecurityUnitManager.getInstance().getRemoteControlData(context, taskSign, random2, esamNo, meterNo, taskData, protectCode, controlCmd, timeLimit);

            case "computeProtectCode":
                Unit1ComputeProtectCodeParam _Unit1ComputeProtectCodeParam = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit1ComputeProtectCodeParam.class);
                taskSign = _Unit1ComputeProtectCodeParam.getTaskSign();
                data = _Unit1ComputeProtectCodeParam.getData();
                return SecurityUnitManager.getInstance().computeProtectCode(context, taskSign, data);

            case "getSetData":
                Unit1GetSetDataParam _Unit1GetSetDataParam = new Gson().fromJson(requestBean.getParamJson(), Unit1GetSetDataParam.class);
                taskSign = _Unit1GetSetDataParam.getTaskSign();
                random2 = _Unit1GetSetDataParam.getRandom2();
                esamNo = _Unit1GetSetDataParam.getEsamNo();
                meterNo = _Unit1GetSetDataParam.getMeterNo();
                taskData = _Unit1GetSetDataParam.getTaskData();
                protectCode = _Unit1GetSetDataParam.getProtectCode();
                return SecurityUnitManager.getInstance().getSetData(context, taskSign, random2, esamNo, meterNo, taskData, protectCode);

            case "getChargeData":
                Unit1GetChargeDataParam _Unit1GetChargeDataParam = new Gson().fromJson(requestBean.getParamJson(), Unit1GetChargeDataParam.class);
                taskSign = _Unit1GetChargeDataParam.getTaskSign();
                random2 = _Unit1GetChargeDataParam.getRandom2();
                esamNo = _Unit1GetChargeDataParam.getEsamNo();
                meterNo = _Unit1GetChargeDataParam.getMeterNo();
                taskData = _Unit1GetChargeDataParam.getTaskData();
                protectCode = _Unit1GetChargeDataParam.getProtectCode();
                return SecurityUnitManager.getInstance().getChargeData(context, taskSign, random2, esamNo, meterNo, taskData, protectCode);

            // getClockData takes the same five leading fields as getSetData and getChargeData but
            // no protectCode.
            case "getClockData":
                Unit1GetClockDataParam _Unit1GetClockDataParam = new Gson().fromJson(requestBean.getParamJson(), Unit1GetClockDataParam.class);
                taskSign = _Unit1GetClockDataParam.getTaskSign();
                random2 = _Unit1GetClockDataParam.getRandom2();
                esamNo = _Unit1GetClockDataParam.getEsamNo();
                meterNo = _Unit1GetClockDataParam.getMeterNo();
                taskData = _Unit1GetClockDataParam.getTaskData();
                return SecurityUnitManager.getInstance().getClockData(context, taskSign, random2, esamNo, meterNo, taskData);

            case "changePassword":
                Unit1ChangePasswordParam _Unit1ChangePasswordParam = new Gson().fromJson(requestBean.getParamJson(), Unit1ChangePasswordParam.class);
                String oldPassword = _Unit1ChangePasswordParam.getOldPassword();
                String newPassword = _Unit1ChangePasswordParam.getNewPassword();
                return SecurityUnitManager.getInstance().changePassword(context, oldPassword, newPassword);

            case "computeMac":
                Unit1ComputeMacParam _Unit1ComputeMacParam = new Gson().fromJson(requestBean.getParamJson(), Unit1ComputeMacParam.class);
                data = _Unit1ComputeMacParam.getData();
                // computeMac takes data before randomM, while checkMac below takes randomM first.
                // Both reuse the randomM and data locals declared in earlier cases.
                randomM = _Unit1ComputeMacParam.getRandomM();
                return SecurityUnitManager.getInstance().computeMac(context, data, randomM);

            case "checkMac":
                Unit1CheckMacParam _Unit1CheckMacParam = new Gson().fromJson(requestBean.getParamJson(), Unit1CheckMacParam.class);
                randomM = _Unit1CheckMacParam.getRandomM();
                data = _Unit1CheckMacParam.getData();
                mac = _Unit1CheckMacParam.getMac();
                return SecurityUnitManager.getInstance().checkMac(context, randomM, data, mac);

            case "getVersion":
                return SecurityUnitManager.getInstance().getVersion(context);

            case "queryIndexCount":
                Unit1QueryIndexCountParam _Unit1QueryIndexCountParam = new Gson().fromJson(requestBean.getParamJson(), Unit1QueryIndexCountParam.class);
                // Declares cardType and index, which changeCount reassigns from its own parameter
                // object.
                String cardType = _Unit1QueryIndexCountParam.getCardType();
                String index = _Unit1QueryIndexCountParam.getIndex();
                return SecurityUnitManager.getInstance().queryIndexCount(context, cardType, index);

            case "changeCount":
                Unit1ChangeCountParam _Unit1ChangeCountParam = new Gson().fromJson(requestBean.getParamJson(), Unit1ChangeCountParam.class);
                cardType = _Unit1ChangeCountParam.getCardType();
                index = _Unit1ChangeCountParam.getIndex();
                String count = _Unit1ChangeCountParam.getCount();
                mac = _Unit1ChangeCountParam.getMac();
                return SecurityUnitManager.getInstance().changeCount(context, cardType, index, count, mac);
            // getKeyData reads the same six fields, in the same order, as getSetData and
            // getChargeData, and forwards them to a different manager method.
            case "getKeyData":
                Unit1GetKeyDataParam _Unit1GetKeyDataParam = new Gson().fromJson(requestBean.getParamJson(), Unit1GetKeyDataParam.class);
                taskSign = _Unit1GetKeyDataParam.getTaskSign();
                random2 = _Unit1GetKeyDataParam.getRandom2();
                esamNo = _Unit1GetKeyDataParam.getEsamNo();
                meterNo = _Unit1GetKeyDataParam.getMeterNo();
                taskData = _Unit1GetKeyDataParam.getTaskData();
                protectCode = _Unit1GetKeyDataParam.getProtectCode();
                return SecurityUnitManager.getInstance().getKeyData(context, taskSign, random2, esamNo, meterNo, taskData, protectCode);

            // The random1Cipher value is declared only here; the other fields reuse locals from
            // earlier cases.
            case "commonCheckRand1AndEncryptRandom":
                Unit1CommonCheckRand1AndEncryptRandomParam _Unit1CommonCheckRand1AndEncryptRandomParam = new Gson()
                        .fromJson(requestBean.getParamJson(), Unit1CommonCheckRand1AndEncryptRandomParam.class);
                keyType = _Unit1CommonCheckRand1AndEncryptRandomParam.getKeyType();
                meterNo = _Unit1CommonCheckRand1AndEncryptRandomParam.getMeterNo();
                esamNo = _Unit1CommonCheckRand1AndEncryptRandomParam.getEsamNo();
                String random1Cipher = _Unit1CommonCheckRand1AndEncryptRandomParam.getRandom1Cipher();
                random2 = _Unit1CommonCheckRand1AndEncryptRandomParam.getRandom2();
                return SecurityUnitManager.getInstance().commonCheckRand1AndEncryptRandom(context, keyType, meterNo, esamNo, random1Cipher, random2);

            case "fileUpdate":
                SingleStringDataParam fileUpdateDataParam = new Gson().fromJson(requestBean.getParamJson(), SingleStringDataParam.class);
                // The data field is passed to the manager as a file path, unchanged.
                String filePath = fileUpdateDataParam.getData();
                return SecurityUnitManager.getInstance().fileUpdate(context, filePath);

            // These remaining cases take no parameters, so paramJson is never parsed for them.
            case "getUserCardType":
                return SecurityUnitManager.getInstance().getUserCardType(context);

            case "getWorkCardType":
                return SecurityUnitManager.getInstance().getWorkCardType(context);

            case "getPublicKeyType":
                return SecurityUnitManager.getInstance().getPublicKeyType(context);

            case "getPrivateKeyType":
                return SecurityUnitManager.getInstance().getPrivateKeyType(context);

            case "getInfraAuthorityType":
                return SecurityUnitManager.getInstance().getInfraAuthorityType(context);

            case "getControlAuthorityType":
                return SecurityUnitManager.getInstance().getControlAuthorityType(context);

            case "getParam1AuthorityType":
                return SecurityUnitManager.getInstance().getParam1AuthorityType(context);

            case "getParam2AuthorityType":
                return SecurityUnitManager.getInstance().getParam2AuthorityType(context);

            case "getRate1AuthorityType":
                return SecurityUnitManager.getInstance().getRate1AuthorityType(context);

            case "getRate2AuthorityType":
                return SecurityUnitManager.getInstance().getRate2AuthorityType(context);

            case "getChargeAuthorityType":
                return SecurityUnitManager.getInstance().getChargeAuthorityType(context);
        }
        // Reached only when no case matches; handleResult turns this null into the JSON string
        // "null".
        return null;
    }

}
