/*
 * Exposes a remote security-unit service, reached through an AIDL binder, as string-keyed
 * operations. One process-wide instance requests the connection with bind(). The ServiceConnection
 * later stores the service proxy, and unbind() or a disconnect clears it again. Callers go through
 * execute(), which picks a public method by the name carried in CommonParams. That method reads
 * its string arguments from the params by fixed keys, calls the matching service method, and turns
 * the returned ReturnResult into CommonResults through parseResult. An operation run through
 * execute before the proxy has arrived fails and comes back as code "-2".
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
import com.evtevia.pda.hw.ISecurityUnitManager2;
import com.evtevia.pda.hw.ReturnResult;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Holds one service proxy and one bind flag for the whole process, so every caller shares the same
 * connection state.
 */
public class SecurityUnitV2BinderUtil {

    /**
     * The tag is 23 characters long, which fits the length limit that older Android versions put
     * on log tags.
     */
    private static final String TAG = "SecurityUnitV2BinderUti";

    /**
     * Holds this class's own fully qualified name as a string, so it must be kept in step if the
     * class is renamed or moved.
     */
    static final String CLASS_NAME = "com.evtevia.pda.hw.binder.SecurityUnitV2BinderUtil";

    /**
     * Holder idiom: the JVM initializes Instance only on the first getInstance() call, and class
     * initialization runs once and is synchronized. This gives exactly one instance without
     * explicit locking.
     */
    private static class Instance {
        private static final SecurityUnitV2BinderUtil mInstance = new SecurityUnitV2BinderUtil();
    }

    /**
     * Private so that getInstance() is the only way to reach the shared instance.
     */
    private SecurityUnitV2BinderUtil() {
    }

    public static SecurityUnitV2BinderUtil getInstance() {
        return Instance.mInstance;
    }

    /**
     * Stays null from construction until onServiceConnected runs, and becomes null again after
     * unbind or a disconnect. Every operation method dereferences it without a check.
     */
    private ISecurityUnitManager2 iSecurityUnitManager2 = null;
    /**
     * Set to true as soon as bindService accepts the request, before the proxy exists. A true
     * value therefore does not mean operations can run yet.
     */
    private boolean isBind = false;

    /**
     * Requests a binding and returns whether the system accepted it. The proxy arrives later and
     * asynchronously through mConnection, so callers must not assume operations work as soon as
     * this returns true.
     */
    public boolean bind(Context context) {
        // Skips a second bindService call while a binding request is already recorded, so the same
        // connection object is not registered twice.
        if (isBind) {
            return isBind;
        }
        Intent intent = new Intent("com.evtevia.pda.hw.AIDL_SECURITY_UNIT_2_SERVICE");
        // Setting the package makes the intent explicit, which bindService requires on current
        // Android versions. Without it the call throws, and that exception lands in the catch
        // below.
        intent.setPackage("com.evtevia.pda.hw");
        try {
            // BIND_AUTO_CREATE starts the service if it is not running and keeps it alive while
            // the binding exists.
            isBind = context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e(TAG, "bind: " + e.getMessage() );
            // A thrown exception leaves the instance unbound, so a later bind() call tries again.
            isBind = false;
        }
        return isBind;
    }

    /**
     * Releases the binding and clears the shared state. The fields are reset even when the system
     * call fails, so the instance can always be bound again.
     */
    public void unbind(Context context) {
        try {
            // unbindService throws IllegalArgumentException for a connection that was never
            // registered. The catch keeps an unbind without a prior bind from escaping.
            context.unbindService(mConnection);
        } catch (Exception e) {
            Log.e(TAG, "unbind: " + e.getMessage() );
        }
        isBind = false;
        iSecurityUnitManager2 = null;
    }

    /**
     * A single connection object is kept so that bind and unbind hand the system the same
     * instance, which unbindService needs to find the registration.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface returns the local implementation when the service runs in the same
            // process, and a binder proxy otherwise. From this point the operation methods can
            // reach the service.
            iSecurityUnitManager2 = ISecurityUnitManager2.Stub.asInterface(service);
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Marks the instance unbound when the service process goes away, so a later bind()
            // call passes the early-return check and requests a binding again.
            isBind = false;
            iSecurityUnitManager2 = null;
        }
    };

    /**
     * Dispatches by reflection. The method name from the params must exactly match a public method
     * of this class that takes (CommonParams, CommonCallback) and returns CommonResults. Every
     * failure during lookup or invocation becomes a "-2" result instead of an exception.
     */
    public CommonResults execute(CommonParams commonParams, CommonCallback commonCallback) {
        // This read sits outside the try, so a null commonParams throws to the caller rather than
        // producing a "-2" result.
        String methodName = commonParams.getMethodName();
        try {
            // getMethod sees only public methods and matches the name case-sensitively. An unknown
            // name throws NoSuchMethodException, and private helpers such as parseResult cannot be
            // reached this way.
            Method method = this.getClass().getMethod(methodName, CommonParams.class, CommonCallback.class);
            // A RemoteException, or a NullPointerException from a missing proxy, thrown inside the
            // target arrives here wrapped in InvocationTargetException. The catch below handles
            // it.
            return (CommonResults) method.invoke(this, commonParams, commonCallback);
        } catch (Exception e) {
            Log.e(TAG, "execute: " + e.getMessage() );
            // "-2" marks a dispatch or invocation failure. Codes coming from the service are built
            // separately in parseResult.
            return new CommonResults("-2", e.getMessage());
        }
    }

    /**
     * Takes no arguments from the params and forwards the service's result as-is through
     * parseResult.
     */
    public CommonResults getSafeUnitMessage(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        return parseResult(iSecurityUnitManager2.getSafeUnitMessage(), commonCallback);
    }

    /**
     * Lookup key shared by checkUserPassword and unlockSafeUnit.
     */
    private static final String PASSWORD = "password";

    public CommonResults checkUserPassword(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // The value goes to the service exactly as the params return it; nothing here checks it
        // for presence or format.
        String password = commonParams.getString(PASSWORD);
        return parseResult(iSecurityUnitManager2.checkUserPassword(password), commonCallback);
    }

    private static final String OLD_PASSWORD = "oldPassword";
    private static final String NEW_PASSWORD = "newPassword";

    /**
     * Reads both keys first and passes the values in the order old, new, which is the order the
     * service method declares.
     */
    public CommonResults changePassword(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String oldPassword = commonParams.getString(OLD_PASSWORD);
        String newPassword = commonParams.getString(NEW_PASSWORD);
        return parseResult(iSecurityUnitManager2.changePassword(oldPassword, newPassword), commonCallback);
    }

    private static final String M1 = "m1";
    private static final String S1 = "s1";

    /**
     * Forwards the values stored under "m1" and "s1" to the service's loginIdauth in that order.
     */
    public CommonResults loginIdauth(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String m1 = commonParams.getString(M1);
        String s1 = commonParams.getString(S1);
        return parseResult(iSecurityUnitManager2.loginIdauth(m1, s1), commonCallback);
    }

    /**
     * The esamType key is shared by getRandomNum, safyUnitTwoSend, transmitEsamOrder and
     * wsDecryptData.
     */
    private static final String ESAM_TYPE = "esamType";
    private static final String RANDOM_LENGTH = "randomLength";

    public CommonResults getRandomNum(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String esamType = commonParams.getString(ESAM_TYPE);
        // The length is passed as a string; no parsing or range check happens on this side.
        String randomLength = commonParams.getString(RANDOM_LENGTH);
        return parseResult(iSecurityUnitManager2.getRandomNum(esamType, randomLength), commonCallback);
    }

    /**
     * The generic "data" key is read by many operations below, each passing the value to its own
     * service call.
     */
    private static final String DATA = "data";

    public CommonResults lockingSafeUnit(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String data = commonParams.getString(DATA);
        return parseResult(iSecurityUnitManager2.lockingSafeUnit(data), commonCallback);
    }

    private static final String FX_DATA = "fxData";

    /**
     * Forwards the type and the value under "fxData" to the service in that order.
     */
    public CommonResults safyUnitTwoSend(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String esamType = commonParams.getString(ESAM_TYPE);
        String fxData = commonParams.getString(FX_DATA);
        return parseResult(iSecurityUnitManager2.safyUnitTwoSend(esamType, fxData), commonCallback);
    }

    /**
     * Same argument shape as safyUnitTwoSend, but the payload comes from the generic "data" key.
     */
    public CommonResults transmitEsamOrder(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String esamType = commonParams.getString(ESAM_TYPE);
        String data = commonParams.getString(DATA);
        return parseResult(iSecurityUnitManager2.transmitEsamOrder(esamType, data), commonCallback);
    }

    /**
     * Single-argument operation: only the "data" key is read.
     */
    public CommonResults encryptInitialize(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String data = commonParams.getString(DATA);
        return parseResult(iSecurityUnitManager2.encryptInitialize(data), commonCallback);
    }

    /**
     * Single-argument operation: only the "data" key is read.
     */
    public CommonResults resetOflineCounter(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String data = commonParams.getString(DATA);
        return parseResult(iSecurityUnitManager2.resetOflineCounter(data), commonCallback);
    }

    // ===============================================密码算法===============================================

    private static final String RANDOM_M = "randomM";

    /**
     * Reads the "randomM" and "data" keys and passes them in that order. localKeyCheckMac reads
     * the same two keys plus "mac".
     */
    public CommonResults localKeyComputeMac(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String randomM = commonParams.getString(RANDOM_M);
        String data = commonParams.getString(DATA);
        return parseResult(iSecurityUnitManager2.localKeyComputeMac(randomM, data), commonCallback);
    }

    private static final String MAC = "mac";

    /**
     * Reads the same inputs as localKeyComputeMac plus the "mac" value to compare against. The
     * verdict comes back through the service's ReturnResult code.
     */
    public CommonResults localKeyCheckMac(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String randomM = commonParams.getString(RANDOM_M);
        String data = commonParams.getString(DATA);
        String mac = commonParams.getString(MAC);
        return parseResult(iSecurityUnitManager2.localKeyCheckMac(randomM, data, mac), commonCallback);
    }

    /**
     * Unlike the local-key variant, no random value is read here.
     */
    public CommonResults sessionKeyComputeMac(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String data = commonParams.getString(DATA);
        return parseResult(iSecurityUnitManager2.sessionKeyComputeMac(data), commonCallback);
    }

    /**
     * Pairs with sessionKeyComputeMac, adding only the "mac" key.
     */
    public CommonResults sessionKeyCheckMac(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String data = commonParams.getString(DATA);
        String mac = commonParams.getString(MAC);
        return parseResult(iSecurityUnitManager2.sessionKeyCheckMac(data, mac), commonCallback);
    }

    // ===============================================红外算法===============================================

    private static final String METER_NO = "meterNo";
    private static final String ESAM_NO = "esamNo";
    private static final String M_RANDOM1 = "mRandom1";
    private static final String INFRARED_AUTHORITY1 = "infraredAuthority1";
    private static final String INFRARED_AUTHORITY2 = "infraredAuthority2";
    private static final String RANDOM2 = "random2";
    private static final String CUR_TIME = "curTime";
    private static final String TYPE = "type";

    /**
     * Reads seven keys and passes them in the order the service method declares. No key is checked
     * for presence before the call.
     */
    public CommonResults meterInfraredAuthentication(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String meterNo = commonParams.getString(METER_NO);
        String esamNo = commonParams.getString(ESAM_NO);
        String mRandom1 = commonParams.getString(M_RANDOM1);
        String infraredAuthority1 = commonParams.getString(INFRARED_AUTHORITY1);
        String infraredAuthority2 = commonParams.getString(INFRARED_AUTHORITY2);
        String random2 = commonParams.getString(RANDOM2);
        String curTime = commonParams.getString(CUR_TIME);
        return parseResult(iSecurityUnitManager2.meterInfraredAuthentication(meterNo, esamNo, mRandom1, infraredAuthority1, infraredAuthority2, random2, curTime), commonCallback);
    }

    /**
     * Same as meterInfraredAuthentication, with one extra "type" value appended as the last
     * argument.
     */
    public CommonResults meterInfraredAuthentication1(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String meterNo = commonParams.getString(METER_NO);
        String esamNo = commonParams.getString(ESAM_NO);
        String mRandom1 = commonParams.getString(M_RANDOM1);
        String infraredAuthority1 = commonParams.getString(INFRARED_AUTHORITY1);
        String infraredAuthority2 = commonParams.getString(INFRARED_AUTHORITY2);
        String random2 = commonParams.getString(RANDOM2);
        String curTime = commonParams.getString(CUR_TIME);
        String type = commonParams.getString(TYPE);
        return parseResult(iSecurityUnitManager2.meterInfraredAuthentication1(meterNo, esamNo, mRandom1, infraredAuthority1, infraredAuthority2, random2, curTime, type), commonCallback);
    }

    // ===============================================远程安全认证===============================================

    private static final String AUTHENTICATION_AUTHORITY = "authenticationAuthority";
    private static final String KEY_TYPE = "keyType";

    /**
     * Reuses the meterNo and curTime keys shared with the infrared and remote-control operations.
     */
    public CommonResults remoteAuthentication(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String meterNo = commonParams.getString(METER_NO);
        String authenticationAuthority = commonParams.getString(AUTHENTICATION_AUTHORITY);
        String curTime = commonParams.getString(CUR_TIME);
        String keyType = commonParams.getString(KEY_TYPE);
        return parseResult(iSecurityUnitManager2.remoteAuthentication(meterNo, authenticationAuthority, curTime, keyType), commonCallback);
    }

    // ===============================================远程合闸/跳闸/保电===============================================

    private static final String RANDOM = "random";
    private static final String REMOTE_CONTROL_AUTHORITY = "remoteControlAuthority";
    private static final String ORDER_CODE = "orderCode";
    private static final String END_TIME = "endTime";
    private static final String MAC1 = "mac1";
    private static final String IS_PROPRIETARY = "isProprietary";

    /**
     * This is the only operation that reads a boolean. When "isProprietary" is absent it defaults
     * to false, and all other arguments are strings.
     */
    public CommonResults meterControl(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String meterNo = commonParams.getString(METER_NO);
        String random = commonParams.getString(RANDOM);
        String remoteControlAuthority = commonParams.getString(REMOTE_CONTROL_AUTHORITY);
        String orderCode = commonParams.getString(ORDER_CODE);
        String endTime = commonParams.getString(END_TIME);
        String mac1 = commonParams.getString(MAC1);
        String curTime = commonParams.getString(CUR_TIME);
        boolean isProprietary = commonParams.getBoolean(IS_PROPRIETARY, false);
        return parseResult(iSecurityUnitManager2.meterControl(meterNo, random, remoteControlAuthority, orderCode, endTime, mac1, curTime, isProprietary), commonCallback);
    }

    // ===============================================远程参数设置===============================================

    private static final String PARAM_AUTHORITY = "paramAuthority";
    private static final String PARAM_TYPE = "paramType";
    private static final String DATA_SIGN = "dataSign";
    private static final String PARAM_VALUE = "paramValue";

    /**
     * Shares meterNo, random, mac1 and curTime with meterControl, and adds the parameter-specific
     * keys.
     */
    public CommonResults meterParamSet(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String meterNo = commonParams.getString(METER_NO);
        String random = commonParams.getString(RANDOM);
        String paramAuthority = commonParams.getString(PARAM_AUTHORITY);
        String paramType = commonParams.getString(PARAM_TYPE);
        String dataSign = commonParams.getString(DATA_SIGN);
        String paramValue = commonParams.getString(PARAM_VALUE);
        String mac1 = commonParams.getString(MAC1);
        String curTime = commonParams.getString(CUR_TIME);
        return parseResult(iSecurityUnitManager2.meterParamSet(meterNo, random, paramAuthority, paramType, dataSign, paramValue, mac1, curTime), commonCallback);
    }

    // ===============================================远程校时===============================================

    private static final String CHECK_AUTHORITY = "checkAuthority";
    private static final String WEEK = "week";

    /**
     * Reuses dataSign and paramValue from meterParamSet. The week value goes to the service before
     * curTime.
     */
    public CommonResults meterCheckTime(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String meterNo = commonParams.getString(METER_NO);
        String random = commonParams.getString(RANDOM);
        String checkAuthority = commonParams.getString(CHECK_AUTHORITY);
        String dataSign = commonParams.getString(DATA_SIGN);
        String paramValue = commonParams.getString(PARAM_VALUE);
        String mac1 = commonParams.getString(MAC1);
        String week = commonParams.getString(WEEK);
        String curTime = commonParams.getString(CUR_TIME);
        return parseResult(iSecurityUnitManager2.meterCheckTime(meterNo, random, checkAuthority, dataSign, paramValue, mac1, week, curTime), commonCallback);
    }

    // ===============================================远程密钥更新===============================================
    private static final String ATHORITY_DATA = "athorityData";
    private static final String SECRET = "secret";
    private static final String KEY_SIGN = "keySign";

    /**
     * Reads six keys, including the "secret" and "keySign" values, and forwards them in the
     * service's argument order.
     */
    public CommonResults secretUpdate09(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String meterNo = commonParams.getString(METER_NO);
        String random = commonParams.getString(RANDOM);
        String athorityData = commonParams.getString(ATHORITY_DATA);
        String secret = commonParams.getString(SECRET);
        String curTime = commonParams.getString(CUR_TIME);
        String keySign = commonParams.getString(KEY_SIGN);
        return parseResult(iSecurityUnitManager2.secretUpdate09(meterNo, random, athorityData, secret, curTime, keySign), commonCallback);
    }

    private static final String CIPHER = "cipher";

    /**
     * Differs from secretUpdate09 by taking "cipher" instead of "secret" and "keySign".
     */
    public CommonResults secretUpdate13(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String meterNo = commonParams.getString(METER_NO);
        String random = commonParams.getString(RANDOM);
        String athorityData = commonParams.getString(ATHORITY_DATA);
        String cipher = commonParams.getString(CIPHER);
        String curTime = commonParams.getString(CUR_TIME);
        return parseResult(iSecurityUnitManager2.secretUpdate13(meterNo, random, athorityData, cipher, curTime), commonCallback);
    }

    // ===============================================远程充值===============================================

    private static final String ATHORITY_DATA1 = "athorityData1";
    private static final String ATHORITY_DATA2 = "athorityData2";
    private static final String RECHARGE_DATA = "rechargeData";

    /**
     * Passes the "rechargeData" value as the fifth argument.
     */
    public CommonResults meterRecharge1(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String meterNo = commonParams.getString(METER_NO);
        String random = commonParams.getString(RANDOM);
        String athorityData1 = commonParams.getString(ATHORITY_DATA1);
        String athorityData2 = commonParams.getString(ATHORITY_DATA2);
        String rechargeData = commonParams.getString(RECHARGE_DATA);
        String curTime = commonParams.getString(CUR_TIME);
        return parseResult(iSecurityUnitManager2.meterRecharge1(meterNo, random, athorityData1, athorityData2, rechargeData, curTime), commonCallback);
    }

    private static final String TASK_DATA = "taskData";

    /**
     * Same shape as meterRecharge1, except that the fifth argument comes from the "taskData" key.
     */
    public CommonResults meterRecharge(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        String meterNo = commonParams.getString(METER_NO);
        String random = commonParams.getString(RANDOM);
        String athorityData1 = commonParams.getString(ATHORITY_DATA1);
        String athorityData2 = commonParams.getString(ATHORITY_DATA2);
        String taskData = commonParams.getString(TASK_DATA);
        String curTime = commonParams.getString(CUR_TIME);
        return parseResult(iSecurityUnitManager2.meterRecharge(meterNo, random, athorityData1, athorityData2, taskData, curTime), commonCallback);
    }

    ///============(698)===============================================================
    private static final String KID = "kid";
    private static final String WESAM_NUM = "wesamNum";
    private static final String HHJSQ = "hhjsq";

    //698
    public CommonResults wsSecretXieShang(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Reads the "kid", "wesamNum" and "hhjsq" keys, which wsSecretXieShangConfirm reuses apart
        // from "hhjsq".
        String kid = commonParams.getString(KID);
        String wesamNum = commonParams.getString(WESAM_NUM);
        String hhjsq = commonParams.getString(HHJSQ);
        return parseResult(iSecurityUnitManager2.wsSecretXieShang(kid, wesamNum, hhjsq), commonCallback);
    }

    /**
     * These two keys are exactly "M2" and "Mac2", with capital letters unlike the other keys, so
     * callers must match that spelling.
     */
    private static final String M2 = "M2";
    private static final String MAC2 = "Mac2";

    //698协商密钥,参数回传
    public CommonResults wsSecretXieShangConfirm(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Sends back the values from the earlier wsSecretXieShang step along with "M2" and "Mac2".
        String kid = commonParams.getString(KID);
        String wesamNum = commonParams.getString(WESAM_NUM);
        String m2 = commonParams.getString(M2);
        String mac2 = commonParams.getString(MAC2);
        return parseResult(iSecurityUnitManager2.wsSecretXieShangConfirm(kid, wesamNum, m2, mac2), commonCallback);
    }

    private static final String WS_TYPE = "wsType";

    //数据加密
    public CommonResults wsEncryptData(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Reads its type from the "wsType" key.
        String wsType = commonParams.getString(WS_TYPE);
        String data = commonParams.getString(DATA);
        return parseResult(iSecurityUnitManager2.wsEncryptData(wsType, data), commonCallback);
    }

    //数据解密
    public CommonResults wsDecryptData(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Reads its type from the "esamType" key, not from "wsType" as wsEncryptData does.
        String esamType = commonParams.getString(ESAM_TYPE);
        String data = commonParams.getString(DATA);
        return parseResult(iSecurityUnitManager2.wsDecryptData(esamType, data), commonCallback);
    }

    private static final String SECRET_DATA = "secretData";
    private static final String SECRET_SIGN = "secretSign";
    private static final String SESSION_DATA = "sessionData";

    //设置表安全参数回话协商 参数校验
    public CommonResults meterSessionTalk698Check(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // The argument order is secretData, meterNo, secretSign, sessionData, which differs from
        // the alphabetic or key-declaration order.
        String secretData = commonParams.getString(SECRET_DATA);
        String meterNo = commonParams.getString(METER_NO);
        String secretSign = commonParams.getString(SECRET_SIGN);
        String sessionData = commonParams.getString(SESSION_DATA);
        return parseResult(iSecurityUnitManager2.meterSessionTalk698Check(secretData, meterNo, secretSign, sessionData), commonCallback);
    }

    //设置表安全安全数据
    public CommonResults meterSafeData698(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Reuses the "taskData" key defined for the recharge operations.
        String taskData = commonParams.getString(TASK_DATA);
        return parseResult(iSecurityUnitManager2.meterSafeData698(taskData), commonCallback);
    }

    // 转加密
    public CommonResults meterSafeTransJieMi698(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Single argument taken from the "secretData" key.
        String secretData = commonParams.getString(SECRET_DATA);
        return parseResult(iSecurityUnitManager2.meterSafeTransJieMi698(secretData), commonCallback);
    }

    private static final String DIS_FACTOR = "disFactor";

    //数据加解密
    public CommonResults meterDataCheck698(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Reads "disFactor" and "data" and passes them in that order.
        String disFactor = commonParams.getString(DIS_FACTOR);
        String data = commonParams.getString(DATA);
        return parseResult(iSecurityUnitManager2.meterDataCheck698(disFactor, data), commonCallback);
    }

    private static final String OAD = "oad";

    //设置表安全参数
    public CommonResults meterEsamParamCheck698(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Passes meterNo, then the "oad" value, then the generic data.
        String meterNo = commonParams.getString(METER_NO);
        String oad = commonParams.getString(OAD);
        String data = commonParams.getString(DATA);
        return parseResult(iSecurityUnitManager2.meterEsamParamCheck698(meterNo, oad, data), commonCallback);
    }

    /**
     * The key is spelled "radom", and callers must use exactly that spelling.
     */
    private static final String UID = "uid";
    private static final String RADOM = "radom";

    //===============读卡器===============
    //读卡器安全认证 步骤1
    public CommonResults sealReadGetTokenOne(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // First step of a two-step exchange. Its result is returned by index through parseResult,
        // and the caller passes it on under the "token" key to sealReadCheckTokenTwo.
        String kid = commonParams.getString(KID);
        String uid = commonParams.getString(UID);
        String radom = commonParams.getString(RADOM);
        return parseResult(iSecurityUnitManager2.sealReadGetTokenOne(kid, uid, radom), commonCallback);
    }

    private static final String TOKEN = "token";

    //读卡器安全认证 步骤2
    public CommonResults sealReadCheckTokenTwo(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Reads "kid", "uid" and "token" in that order.
        String kid = commonParams.getString(KID);
        String uid = commonParams.getString(UID);
        String token = commonParams.getString(TOKEN);
        return parseResult(iSecurityUnitManager2.sealReadCheckTokenTwo(kid, uid, token), commonCallback);
    }

    //读卡器探测返回 取密
    public CommonResults sealReadgetMi(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Same three inputs as sealReadgetMing. Only the service method called differs.
        String kid = commonParams.getString(KID);
        String uid = commonParams.getString(UID);
        String data = commonParams.getString(DATA);
        return parseResult(iSecurityUnitManager2.sealReadgetMi(kid, uid, data), commonCallback);
    }

    //读卡器探测返回 取明
    public CommonResults sealReadgetMing(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Same three inputs as sealReadgetMi.
        String kid = commonParams.getString(KID);
        String uid = commonParams.getString(UID);
        String data = commonParams.getString(DATA);
        return parseResult(iSecurityUnitManager2.sealReadgetMing(kid, uid, data), commonCallback);
    }

    //===============写卡器===============

    //写卡器安全认证 步骤1
    public CommonResults sealWriteGetTokenOne(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Uses DATE and AUTH, which are declared further down. Method bodies may refer to fields
        // declared later in the class, so the order is legal.
        String uid = commonParams.getString(UID);
        String radom = commonParams.getString(RADOM);
        String date = commonParams.getString(DATE);
        String auth = commonParams.getString(AUTH);
        return parseResult(iSecurityUnitManager2.sealWriteGetTokenOne(uid, radom, date, auth), commonCallback);
    }

    //写卡器安全认证 步骤2
    public CommonResults sealWriteCheckTokenTwo(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Writer-side counterpart of sealReadCheckTokenTwo. It takes the date and auth values
        // instead of "kid".
        String uid = commonParams.getString(UID);
        String token = commonParams.getString(TOKEN);
        String date = commonParams.getString(DATE);
        String auth = commonParams.getString(AUTH);
        return parseResult(iSecurityUnitManager2.sealWriteCheckTokenTwo(uid, token, date, auth), commonCallback);
    }

    /**
     * Shared by all writer operations above and below this declaration.
     */
    private static final String DATE = "date";
    private static final String AUTH = "auth";

    //写卡 准备
    public CommonResults sealWritegetM1(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Passes uid, data, date and auth in that order. sealWritegetM2 and sealUpdategetMi read
        // the same four keys.
        String uid = commonParams.getString(UID);
        String data = commonParams.getString(DATA);
        String date = commonParams.getString(DATE);
        String auth = commonParams.getString(AUTH);
        return parseResult(iSecurityUnitManager2.sealWritegetM1(uid, data, date, auth), commonCallback);
    }

    //写卡 写入
    public CommonResults sealWritegetM2(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Same four inputs as sealWritegetM1. Only the service method called differs.
        String uid = commonParams.getString(UID);
        String data = commonParams.getString(DATA);
        String date = commonParams.getString(DATE);
        String auth = commonParams.getString(AUTH);
        return parseResult(iSecurityUnitManager2.sealWritegetM2(uid, data, date, auth), commonCallback);
    }

    //写卡 查询
    public CommonResults sealWritegetMing(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // The encrypted value is read under the literal key "mi", which is not backed by a named
        // constant like the others.
        String uid = commonParams.getString(UID);
        String mi = commonParams.getString("mi");
        String date = commonParams.getString(DATE);
        String auth = commonParams.getString(AUTH);
        return parseResult(iSecurityUnitManager2.sealWritegetMing(uid, mi, date, auth), commonCallback);
    }

    //读卡器 探测修改
    public CommonResults sealUpdategetMi(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Same four inputs as the writer operations.
        String uid = commonParams.getString(UID);
        String data = commonParams.getString(DATA);
        String date = commonParams.getString(DATE);
        String auth = commonParams.getString(AUTH);
        return parseResult(iSecurityUnitManager2.sealUpdategetMi(uid, data, date, auth), commonCallback);
    }

    private static final String TASK_SIGN = "taskSign";
    private static final String PROTECT_CODE = "protectCode";
    private static final String CONTROL_CMD = "controlCmd";
    private static final String TIME_LIMIT = "timeLimit";

    //获取远程控制拼接报文
    public CommonResults getRemoteControlData(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Reads eight keys. random2, esamNo, meterNo and taskData reuse keys defined for earlier
        // operations.
        String taskSign = commonParams.getString(TASK_SIGN);
        String random2 = commonParams.getString(RANDOM2);
        String esamNo = commonParams.getString(ESAM_NO);
        String meterNo = commonParams.getString(METER_NO);
        String taskData = commonParams.getString(TASK_DATA);
        String protectCode = commonParams.getString(PROTECT_CODE);
        String controlCmd = commonParams.getString(CONTROL_CMD);
        String timeLimit = commonParams.getString(TIME_LIMIT);
        return parseResult(iSecurityUnitManager2.getRemoteControlData(taskSign, random2, esamNo, meterNo, taskData,
                protectCode, controlCmd, timeLimit), commonCallback);
    }

    private static final String CLEARRNM = "clearrnm";

    //安全单元解锁
    public CommonResults unlockSafeUnit(CommonParams commonParams, CommonCallback commonCallback) throws RemoteException {
        // Passes the "clearrnm" value and the value under the shared "password" key.
        String clearrnm = commonParams.getString(CLEARRNM);
        String password = commonParams.getString(PASSWORD);
        return parseResult(iSecurityUnitManager2.unlockSafeUnit(clearrnm, password), commonCallback);
    }

    /**
     * Turns the service's ReturnResult into a CommonResults. A zero code becomes "1"/"success"
     * with every data string stored under its list index. A non-zero code becomes the code
     * prefixed with "-" and the message "failed". A null result becomes an empty code with
     * "failed".
     */
    private CommonResults parseResult(ReturnResult result, CommonCallback commonCallback) {
        // Starts from the success state, so the branches below only have to override it.
        CommonResults commonResults = new CommonResults("1", "success");
        if (result != null) {
            if (result.getCode() == 0) {
                List<String> datas = result.getDatas();
                // A zero code with a null or empty list still counts as success, just without
                // entries.
                if (datas != null && !datas.isEmpty()) {
                    int i = 0;
                    for (String str : datas) {
                        // Indices are stored as strings, for example datas ["A","B"] gives entries
                        // "0"→"A" and "1"→"B".
                        commonResults.addResult(String.valueOf(i), str);
                        i++;
                    }
                }
            } else {
                // The code is prefixed as text, so service code 5 becomes "-5". No numeric
                // negation takes place.
                commonResults.setCode("-" + result.getCode());
                commonResults.setMsg("failed");
            }
        } else {
            // An empty code marks a call where the service returned no result object at all.
            commonResults.setCode("");
            commonResults.setMsg("failed");
        }
        return commonResults;
    }


}
