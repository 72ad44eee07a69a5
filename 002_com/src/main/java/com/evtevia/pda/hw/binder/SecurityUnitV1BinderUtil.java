/*
 * Connects generic CommonParams requests to a remote ISecurityUnitManager AIDL service. One shared
 * instance binds to that service by action and package. The ServiceConnection stores the typed
 * proxy in mService when the connection arrives and clears it on disconnect. execute picks a
 * public operation by method name through reflection. Each operation reads string arguments from
 * CommonParams by key, makes one remote call and turns the returned ReturnResult into a
 * CommonResults. Operations call mService directly, so bind must have been called and the
 * connection must have arrived before any request runs.
 */
package com.evtevia.pda.hw.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.hw.ISecurityUnitManager;
import com.evtevia.pda.hw.ReturnResult;

import java.lang.reflect.Method;
import java.util.List;

public class SecurityUnitV1BinderUtil {
    /**
     * SecurityUnitV1Binder compares this with CommonParams.getClassName() using exact string
     * equality, so requests reach execute only while callers send this same string.
     */
    static final String CLASS_NAME = "com.evtevia.pda.hw.binder.SecurityUnitV1BinderUtil";

    private static final String TAG = "SecurityUnitV1BinderUti";

    /**
     * Null until onServiceConnected runs, and null again after a disconnect or unbind; every
     * operation method dereferences it without a check.
     */
    private ISecurityUnitManager mService = null;

    /**
     * bind sets this to true as soon as bindService accepts the request, which can happen before
     * onServiceConnected delivers mService. So true alone does not mean mService is set.
     */
    private boolean isBind = false;

    /**
     * Holder idiom: the JVM initializes Instance once, the first time getInstance reads it, so
     * exactly one object is created and only on demand.
     */
    private static class Instance {
        private static final SecurityUnitV1BinderUtil mInstance = new SecurityUnitV1BinderUtil();
    }

    /**
     * Private, so every caller goes through getInstance and shares the same mService and isBind
     * state.
     */
    private SecurityUnitV1BinderUtil() {
    }

    public static SecurityUnitV1BinderUtil getInstance() {
        return Instance.mInstance;
    }

    /**
     * Connects the Android binding callbacks to mService and isBind. Because disconnect resets
     * isBind, the next bind call issues a fresh bindService instead of returning early.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface turns the raw IBinder into the typed interface: the local object when in
            // the same process, otherwise a proxy that forwards over Binder.
            mService = ISecurityUnitManager.Stub.asInterface(service);
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBind = false;
            mService = null;
        }
    };

    public boolean bind(Context context) {
        // Returns early when already marked bound, so repeated calls don't register mConnection a
        // second time.
        if (isBind) {
            return isBind;
        }
        Intent intent = new Intent("com.evtevia.pda.hw.AIDL_SECURITY_UNIT_SERVICE");
        // setPackage makes the intent explicit, which bindService requires for service intents.
        intent.setPackage("com.evtevia.pda.hw");
        try {
            // BIND_AUTO_CREATE starts the service if it is not running. The boolean only reports
            // that the request was accepted, and the proxy arrives later through mConnection.
            isBind = context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            // A failure here, such as a SecurityException, is logged and reported as false instead
            // of propagating to the caller.
            Log.e(TAG, "bind: " + e.getMessage());
            isBind = false;
        }
        return isBind;
    }

    public void unbind(Context context) {
        try {
            // unbindService throws IllegalArgumentException for a connection that is not
            // registered. Catching it lets unbind be called in any state, and both fields are
            // reset afterwards either way.
            context.unbindService(mConnection);
        } catch (Exception e) {
            Log.e(TAG, "unbind: " + e.getMessage());
        }
        isBind = false;
        mService = null;
    }

    /**
     * Result key used by init, sync and getUserCodeAndPermission.
     */
    private static final String RESULT_CODE = "resultCode";

    /**
     * Text placed in every newly built result. A failing service code changes only the code, and
     * this text stays as it is.
     */
    private static final String SUCCESS = "success";

    /**
     * Dispatches to the public method named in the params via reflection.
     */
    public CommonResults execute(CommonParams params, CommonCallback callback) {
        // Example: methodName "getVersion" resolves to getVersion below, which calls
        // mService.getVersion() and returns the parsed result.
        String methodName = params.getMethodName();
        try {
            // getMethod finds only public methods taking exactly (CommonParams, CommonCallback),
            // the signature every operation here uses. Renaming an operation or changing its
            // parameters changes what callers must send. A null name or an unknown name throws
            // here.
            Method method = this.getClass().getMethod(methodName, CommonParams.class, CommonCallback.class);
            return (CommonResults) method.invoke(this, params, callback);
        } catch (Exception e) {
            // This catch handles lookup failures and also exceptions thrown inside the operation,
            // such as RemoteException. invoke wraps those in InvocationTargetException. All of
            // them come back as code "-2" with the exception message.
            Log.e(TAG, "execute: " + e.getMessage());
            return new CommonResults("-2", e.getMessage());
        }
    }

    /**
     * Shared converter. The result starts as code "1" with SUCCESS. A nonzero service code becomes
     * "-" plus that code. Each data string is stored under its zero-based index as key. Example:
     * code 0 with datas ["A1","B2"] gives code "1", "0"→"A1", "1"→"B2". Code 5 with no data gives
     * code "-5" and no entries. A null returnResult gives a bare success.
     */
    private CommonResults parseResult(ReturnResult returnResult) {
        CommonResults results = new CommonResults("1", SUCCESS);
        if (returnResult != null) {
            int code = returnResult.getCode();
            if (code != 0) {
                results.setCode("-" + code);
            }
            List<String> datas = returnResult.getDatas();
            if (datas != null && datas.size() > 0) {
                int count = 0;
                for (String s : datas) {
                    results.addResult(count+"", s);
                    count++;
                }
            }
        }
        return results;
    }

    /**
     * Unlike parseResult, this does not copy the data strings. When the list is non-empty it
     * stores the numeric service code under resultCode. Example: code 0 with one data item gives
     * code "1" and resultCode 0. With an empty list there is no resultCode entry.
     */
    public CommonResults init(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.init();
        CommonResults results = new CommonResults("1", SUCCESS);
        if (returnResult != null) {
            int code = returnResult.getCode();
            if (code != 0) {
                results.setCode("-" + code);
            }
            List<String> datas = returnResult.getDatas();
            if (datas != null && !datas.isEmpty()) {
                results.addResult(RESULT_CODE, returnResult.getCode());
            }
        }
        return results;
    }

    /**
     * Same shape as init: the code is negated into the result code, and the raw int code is added
     * under resultCode only when data is present.
     */
    public CommonResults sync(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.sync();
        CommonResults results = new CommonResults("1", SUCCESS);
        if (returnResult != null) {
            int code = returnResult.getCode();
            if (code != 0) {
                results.setCode("-" + code);
            }
            List<String> datas = returnResult.getDatas();
            if (datas != null && !datas.isEmpty()) {
                results.addResult(RESULT_CODE, code);
            }
        }
        return results;
    }

    private static final String WORK_STATUS = "workStatus";

    /**
     * Only the first data item is kept, under workStatus, and later items are dropped. Example:
     * code 0 with datas ["2","x"] gives code "1" and workStatus "2".
     */
    public CommonResults getStatus(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.getStatus();
        CommonResults results = new CommonResults("1", SUCCESS);
        if (returnResult != null) {
            int code = returnResult.getCode();
            if (code != 0) {
                results.setCode("-" + code);
            }
            List<String> datas = returnResult.getDatas();
            if (datas != null && !datas.isEmpty()) {
                results.addResult(WORK_STATUS, datas.get(0));
            }
        }
        return results;
    }

    /**
     * Adds resultCode before the other checks, as the string "1" for service code 0 or "-" plus
     * the code otherwise (4 gives "-4"). It then stores the first data item under workStatus, like
     * getStatus.
     */
    public CommonResults getUserCodeAndPermission(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.getUserCodeAndPermission();
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult(RESULT_CODE, returnResult.getCode() == 0 ? "1" : "-" + returnResult.getCode());
        if (returnResult != null) {
            int code = returnResult.getCode();
            if (code != 0) {
                results.setCode("-" + code);
            }
            List<String> datas = returnResult.getDatas();
            if (datas != null && !datas.isEmpty()) {
                results.addResult(WORK_STATUS, datas.get(0));
            }
        }
        return results;
    }

    /**
     * Argument key shared by every operation that passes a task sign to the service.
     */
    private static final String TASK_SIGN = "taskSign";
    /**
     * Passes the taskSign string unchanged. Any data the service returns shows up under the index
     * keys "0", "1", and so on, via parseResult.
     */
    public CommonResults logOffTaskSign(CommonParams params, CommonCallback callback) throws RemoteException {
        String taskSign = params.getString(TASK_SIGN);
        ReturnResult returnResult = mService.logOffTaskSign(taskSign);
        return parseResult(returnResult);
    }

    /**
     * Reads five keys and passes them by position in the order taskSign, operator, cipher, mac,
     * randomM. All are Strings, so a swapped order would still compile. The "randomM" literal
     * matches RANDOM_M declared below.
     */
    public CommonResults registerHostCreatTaskSign(CommonParams params, CommonCallback callback) throws RemoteException {
        String taskSign = params.getString(TASK_SIGN);
        String operator = params.getString("operator");
        String cipher = params.getString("cipher");
        String mac = params.getString("mac");
        String randomM = params.getString("randomM");
        ReturnResult returnResult = mService.registerHostCreatTaskSign(taskSign, operator, cipher, mac, randomM);
        return parseResult(returnResult);
    }

    private static final String CARD_TYPE = "cardType";
    /**
     * Passes only the cardType string. The service's data comes back under index keys.
     */
    public CommonResults getRandom1(CommonParams params, CommonCallback callback) throws RemoteException {
        String cardType = params.getString(CARD_TYPE);
        ReturnResult returnResult = mService.getRandom1(cardType);
        return parseResult(returnResult);
    }

    private static final String PASSWORD = "password";
    /**
     * The password string is passed exactly as given in params.
     */
    public CommonResults checkUserPassword(CommonParams params, CommonCallback callback) throws RemoteException {
        String password = params.getString(PASSWORD);
        ReturnResult returnResult = mService.checkUserPassword(password);
        return parseResult(returnResult);
    }

    private static final String KEY_TYPE = "keyType";
    private static final String METER_NO = "meterNo";
    private static final String ESAM_NO = "esamNo";
    private static final String RANDOM2 = "random2";
    /**
     * Reads the encrypted first random under "enRandom1". commonCheckRand1AndEncryptRandom reads
     * the same argument position under "random1Cipher", so callers must use the key of the method
     * they call.
     */
    public CommonResults checkRand1AndEncryptRand2(CommonParams params, CommonCallback callback) throws RemoteException {
        String keyType = params.getString(KEY_TYPE);
        String meterNo = params.getString(METER_NO);
        String esamNo = params.getString(ESAM_NO);
        String encryptRandom1 = params.getString("enRandom1");
        String random2 = params.getString(RANDOM2);
        ReturnResult returnResult = mService.checkRand1AndEncryptRand2(keyType, meterNo, esamNo, encryptRandom1, random2);
        return parseResult(returnResult);
    }

    private static final String TASK_DATA = "taskData";
    private static final String PROTECT_CODE = "protectCode";
    /**
     * Reads the authority data under "authorityData" and passes it between taskSign and
     * protectCode.
     */
    public CommonResults downWorkCardKeyCiphertext(CommonParams params, CommonCallback callback) throws RemoteException {
        String taskSign = params.getString(TASK_SIGN);
        String authorityData = params.getString("authorityData");
        String protectCode = params.getString(PROTECT_CODE);
        ReturnResult returnResult = mService.downWorkCardKeyCiphertext(taskSign, authorityData, protectCode);
        return parseResult(returnResult);
    }

    /**
     * The service takes meterNo before keyType here, while checkRand1AndEncryptRand2 takes keyType
     * first.
     */
    public CommonResults remoteAuthentication(CommonParams params, CommonCallback callback) throws RemoteException {
        String meterNo = params.getString(METER_NO);
        String keyType = params.getString(KEY_TYPE);
        ReturnResult returnResult = mService.remoteAuthentication(meterNo, keyType);
        return parseResult(returnResult);
    }

    public CommonResults getSerialNo(CommonParams params, CommonCallback callback) throws RemoteException {
        String cardType = params.getString(CARD_TYPE);
        ReturnResult returnResult = mService.getSerialNo(cardType);
        return parseResult(returnResult);
    }

    public CommonResults getOperatorInfo(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.getOperatorInfo();
        return parseResult(returnResult);
    }

    /**
     * encryptRandom reads "random", and decryptRandom below reads "cipher". Each makes a single
     * remote call.
     */
    public CommonResults encryptRandom(CommonParams params, CommonCallback callback) throws RemoteException {
        String random = params.getString("random");
        ReturnResult returnResult = mService.encryptRandom(random);
        return parseResult(returnResult);
    }

    public CommonResults decryptRandom(CommonParams params, CommonCallback callback) throws RemoteException {
        String cipher = params.getString("cipher");
        ReturnResult returnResult = mService.decryptRandom(cipher);
        return parseResult(returnResult);
    }

    /**
     * Eight String arguments, passed by position. The first six follow the same order as
     * getSetData, then come controlCmd and timeLimit. Reordering them would compile but send
     * values to the wrong service parameters.
     */
    public CommonResults getRemoteControlData(CommonParams params, CommonCallback callback) throws RemoteException {
        String taskSign = params.getString(TASK_SIGN);
        String random2 = params.getString(RANDOM2);
        String esamNo = params.getString(ESAM_NO);
        String meterNo = params.getString(METER_NO);
        String taskData = params.getString(TASK_DATA);
        String protectCode = params.getString(PROTECT_CODE);
        String controlCmd = params.getString("controlCmd");
        String timeLimit = params.getString("timeLimit");
        ReturnResult returnResult = mService.getRemoteControlData(taskSign, random2, esamNo, meterNo, taskData, protectCode, controlCmd, timeLimit);
        return parseResult(returnResult);
    }

    /**
     * Passes taskSign and the "data" string in that order.
     */
    public CommonResults computeProtectCode(CommonParams params, CommonCallback callback) throws RemoteException {
        String taskSign = params.getString(TASK_SIGN);
        String data = params.getString("data");
        ReturnResult returnResult = mService.computeProtectCode(taskSign, data);
        return parseResult(returnResult);
    }

    /**
     * getSetData, getChargeData and getKeyData read the same six keys and pass them in the same
     * order.
     */
    public CommonResults getSetData(CommonParams params, CommonCallback callback) throws RemoteException {
        String taskSign = params.getString(TASK_SIGN);
        String random2 = params.getString(RANDOM2);
        String esamNo = params.getString(ESAM_NO);
        String meterNo = params.getString(METER_NO);
        String taskData = params.getString(TASK_DATA);
        String protectCode = params.getString(PROTECT_CODE);
        ReturnResult returnResult = mService.getSetData(taskSign, random2, esamNo, meterNo, taskData, protectCode);
        return parseResult(returnResult);
    }

    public CommonResults getChargeData(CommonParams params, CommonCallback callback) throws RemoteException {
        String taskSign = params.getString(TASK_SIGN);
        String random2 = params.getString(RANDOM2);
        String esamNo = params.getString(ESAM_NO);
        String meterNo = params.getString(METER_NO);
        String taskData = params.getString(TASK_DATA);
        String protectCode = params.getString(PROTECT_CODE);
        ReturnResult returnResult = mService.getChargeData(taskSign, random2, esamNo, meterNo, taskData, protectCode);
        return parseResult(returnResult);
    }

    /**
     * Uses the first five of those six keys and sends no protectCode.
     */
    public CommonResults getClockData(CommonParams params, CommonCallback callback) throws RemoteException {
        String taskSign = params.getString(TASK_SIGN);
        String random2 = params.getString(RANDOM2);
        String esamNo = params.getString(ESAM_NO);
        String meterNo = params.getString(METER_NO);
        String taskData = params.getString(TASK_DATA);
        ReturnResult returnResult = mService.getClockData(taskSign, random2, esamNo, meterNo, taskData);
        return parseResult(returnResult);
    }

    /**
     * Both passwords are forwarded as plain strings, old first and new second.
     */
    public CommonResults changePassword(CommonParams params, CommonCallback callback) throws RemoteException {
        String oldPassword = params.getString("oldPassword");
        String newPassword = params.getString("newPassword");
        ReturnResult returnResult = mService.changePassword(oldPassword, newPassword);
        return parseResult(returnResult);
    }

    private static final String RANDOM_M = "randomM";
    /**
     * Passes data before randomM, while checkMac below passes randomM first, then data and mac.
     * Keep the two orders distinct when editing.
     */
    public CommonResults computeMac(CommonParams params, CommonCallback callback) throws RemoteException {
        String data = params.getString("data");
        String randomM = params.getString(RANDOM_M);
        ReturnResult returnResult = mService.computeMac(data, randomM);
        return parseResult(returnResult);
    }

    public CommonResults checkMac(CommonParams params, CommonCallback callback) throws RemoteException {
        String randomM = params.getString(RANDOM_M);
        String data = params.getString("data");
        String mac = params.getString("mac");
        ReturnResult returnResult = mService.checkMac(randomM, data, mac);
        return parseResult(returnResult);
    }

    public CommonResults getVersion(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.getVersion();
        return parseResult(returnResult);
    }

    /**
     * index is forwarded as a String, with no numeric parsing on this side.
     */
    public CommonResults queryIndexCount(CommonParams params, CommonCallback callback) throws RemoteException {
        String cardType = params.getString(CARD_TYPE);
        String index = params.getString("index");
        ReturnResult returnResult = mService.queryIndexCount(cardType, index);
        return parseResult(returnResult);
    }

    /**
     * index and count stay Strings, and mac is passed last, after cardType, index and count.
     */
    public CommonResults changeCount(CommonParams params, CommonCallback callback) throws RemoteException {
        String cardType = params.getString(CARD_TYPE);
        String index = params.getString("index");
        String count = params.getString("count");
        String mac = params.getString("mac");
        ReturnResult returnResult = mService.changeCount(cardType, index, count, mac);
        return parseResult(returnResult);
    }

    /**
     * Same six keys in the same order as getSetData.
     */
    public CommonResults getKeyData(CommonParams params, CommonCallback callback) throws RemoteException {
        String taskSign = params.getString(TASK_SIGN);
        String random2 = params.getString(RANDOM2);
        String esamNo = params.getString(ESAM_NO);
        String meterNo = params.getString(METER_NO);
        String taskData = params.getString(TASK_DATA);
        String protectCode = params.getString(PROTECT_CODE);
        ReturnResult returnResult = mService.getKeyData(taskSign, random2, esamNo, meterNo, taskData, protectCode);
        return parseResult(returnResult);
    }

    /**
     * Same argument order as checkRand1AndEncryptRand2, but the cipher of the first random is read
     * under "random1Cipher".
     */
    public CommonResults commonCheckRand1AndEncryptRandom(CommonParams params, CommonCallback callback) throws RemoteException {
        String keyType = params.getString(KEY_TYPE);
        String meterNo = params.getString(METER_NO);
        String esamNo = params.getString(ESAM_NO);
        String random1Cipher = params.getString("random1Cipher");
        String random2 = params.getString(RANDOM2);
        ReturnResult returnResult = mService.commonCheckRand1AndEncryptRandom(keyType, meterNo, esamNo, random1Cipher, random2);
        return parseResult(returnResult);
    }

    /**
     * Forwards only the fileName string to the service.
     */
    public CommonResults fileUpdate(CommonParams params, CommonCallback callback) throws RemoteException {
        String fileName = params.getString("fileName");
        ReturnResult returnResult = mService.fileUpdate(fileName);
        return parseResult(returnResult);
    }

    /**
     * Parameterless query. It calls the service method of the same name, and the returned data
     * comes back under index keys.
     */
    public CommonResults getUserCardType(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.getUserCardType();
        return parseResult(returnResult);
    }

    public CommonResults getWorkCardType(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.getWorkCardType();
        return parseResult(returnResult);
    }

    /**
     * The key-type and authority-type getters from here to the end all follow the same pattern:
     * one parameterless remote call, then parseResult.
     */
    public CommonResults getPublicKeyType(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.getPublicKeyType();
        return parseResult(returnResult);
    }

    public CommonResults getPrivateKeyType(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.getPrivateKeyType();
        return parseResult(returnResult);
    }

    public CommonResults getInfraAuthorityType(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.getInfraAuthorityType();
        return parseResult(returnResult);
    }

    public CommonResults getControlAuthorityType(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.getControlAuthorityType();
        return parseResult(returnResult);
    }

    /**
     * Same pattern as the getters above, so a nonzero service code n comes back as result code
     * "-n".
     */
    public CommonResults getParam1AuthorityType(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.getParam1AuthorityType();
        return parseResult(returnResult);
    }

    public CommonResults getParam2AuthorityType(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.getParam2AuthorityType();
        return parseResult(returnResult);
    }

    public CommonResults getRate1AuthorityType(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.getRate1AuthorityType();
        return parseResult(returnResult);
    }

    public CommonResults getRate2AuthorityType(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.getRate2AuthorityType();
        return parseResult(returnResult);
    }

    /**
     * Last getter. Like all the rest, it needs mService to be connected before execute reaches it.
     */
    public CommonResults getChargeAuthorityType(CommonParams params, CommonCallback callback) throws RemoteException {
        ReturnResult returnResult = mService.getChargeAuthorityType();
        return parseResult(returnResult);
    }
}
