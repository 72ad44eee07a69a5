/*
 * Drives the security unit and a few system settings for the hardware service. One shared instance
 * is created lazily, together with a static ISafetyUnit built from the A1B module and its
 * protocol, and that pair backs every call. getSafetyUnitInfo runs a reset, sync, init and
 * card-read sequence on an IO thread and reports each step as a broadcast, keeping operator and
 * work data in instance buffers. checkUserPassword verifies a password against the same unit and
 * records failures through ContentProviderUtil. Date and APN changes go to the platform service,
 * and copy moves a downloaded native library into app storage.
 */
package com.evtevia.pda.hw.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.exception.ExceptionInfo;
import com.evtevia.pda.baselibrary.utils.FileUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.velvotor.service.VelvotorServiceManager;
import com.evtevia.pda.hardware.hardware.A1BSafetyUnitModule;
import com.evtevia.pda.hardware.model.founation.safetyunit.CommonSafetyUnit;
import com.evtevia.pda.hardware.model.founation.safetyunit.ISafetyUnit;
import com.evtevia.pda.hardware.protocol.safetyunit.CommonSafetyUnitEssentialMethod;
import com.evtevia.pda.hardware.protocol.safetyunit.SafetyUnitProtocol;
import com.evtevia.pda.hardware.shell.Shell;
import com.evtevia.pda.hw.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class HardwareManager {
    private static final String TAG = "Safety-log";
    /**
     * Created on the first getInstance call; that same call builds safetyUnit, so the unit exists
     * before any instance method uses it.
     */
    private static HardwareManager mInstance;
    private static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";
    /**
     * Static and shared by all callers; every method here that talks to the unit goes through this
     * one object.
     */
    private static ISafetyUnit safetyUnit;
    /**
     * These four buffers are filled by the unit during getSafetyUnitInfo and read later on the
     * main thread to build the success broadcast; they belong to the instance, not to a single
     * call.
     */
    private StringBuffer operatorNameBuffer = new StringBuffer();
    private StringBuffer companyBuffer = new StringBuffer();
    private StringBuffer operatorIDBuffer = new StringBuffer();
    private StringBuffer workIDBuffer = new StringBuffer();
    private String safetyUnitMsg;
    /**
     * Latest hardware return code from getSafetyUnitInfo, also sent as HW_CODE, so each broadcast
     * carries the value left by the last step; checkUserPassword uses its own local ret instead.
     */
    int ret = 0;

    public static HardwareManager getInstance() {
        if (mInstance == null) {
            mInstance = new HardwareManager();
            safetyUnit();
        }
        return mInstance;
    }

    /**
     * Wires the module and protocol into CommonSafetyUnitEssentialMethod and wraps that in
     * CommonSafetyUnit; calling it again replaces the static unit for every caller.
     */
    public static void safetyUnit() {
        A1BSafetyUnitModule safetyUnitModule = new A1BSafetyUnitModule();
        SafetyUnitProtocol safetyUnitProtocol = new SafetyUnitProtocol();
        CommonSafetyUnitEssentialMethod essentialMethod = new CommonSafetyUnitEssentialMethod(safetyUnitProtocol, safetyUnitModule);
        safetyUnit = new CommonSafetyUnit(essentialMethod);
    }

    @SuppressLint("CheckResult")
    /**
     * 获取安全单元信息
     * @param safetyBoradcastName:传过来服务接收广播的名字
     */
    public void getSafetyUnitInfo(Context context, String safetyBoradcastName) {
        // The whole sequence runs in map on Schedulers.io() because it blocks on native calls and
        // a 3000 ms sleep; it returns 0 only when every step succeeded and 1 at the first failure.
        Observable.just(0).map(new Function<Integer, Integer>() {
            @Override
            public Integer apply(Integer integer) throws Exception {
                // Each of the three loops tries up to three times and stops at the first 0; only
                // the sync result is tested afterwards, since sync overwrites ret from the deinit
                // and init loops.
                for (int i = 0; i < 3; i++) {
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
                    ret = safetyUnit.sync();
                    if (ret == 0) {
                        break;
                    }
                }
                // CODE values used here: 2 for a progress step, 0 for a failure, 1 for the final
                // result; HW_CODE carries the current ret.
                sendBroadcast(context, safetyBoradcastName, "安全模块同步...", 2, ret);
                if (ret != 0) {
                    LogUtil.e(TAG, "安全单元同步失败");
                    sendBroadcast(context, safetyBoradcastName, "安全单元同步失败...", 0, ret);
                    return 1;
                }

                LogUtil.e(TAG, "安全单元同步成功");
                ret = safetyUnit.init();
                sendBroadcast(context, safetyBoradcastName, "初始化安全模块...", 2, ret);
                if (ret != 0) {
                    sendBroadcast(context, safetyBoradcastName, "初始化安全模块失败...", 0, ret);
                    return 1;
                }

                LogUtil.e(TAG, "初始化安全模块成功");
                sendBroadcast(context, safetyBoradcastName, "获取操作员信息...", 2, ret);
                ret = safetyUnit.getOperatorInfo(operatorNameBuffer, companyBuffer);
                // The wait comes before ret is checked, so a failed operator read also takes three
                // seconds before its failure broadcast.
                Thread.sleep(3000);
                if (ret != 0) {
                    sendBroadcast(context, safetyBoradcastName, "获取操作员姓名失败...", 0, ret);
                    return 1;
                }

                // Both serial numbers come from getSerialNo; only the card type differs, the user
                // card here and the work card for the work number below.
                ret = safetyUnit.getSerialNo(safetyUnit.getUserCardType(), operatorIDBuffer);
                LogUtil.e(TAG, "获取操作员信命成功");
                if (ret != 0) {
                    sendBroadcast(context, safetyBoradcastName, "获取操作员编号失败...", 0, ret);
                    return 1;
                }
                sendBroadcast(context, safetyBoradcastName, "获取业务员信息...", 2, ret);
                ret = safetyUnit.getSerialNo(safetyUnit.getWorkCardType(), workIDBuffer);
                if (ret != 0) {
                    LogUtil.e(TAG, "获取业务员编号失败");
                    sendBroadcast(context, safetyBoradcastName, "获取业务员编号失败...", 0, ret);
                    return 1;
                }
                LogUtil.e(TAG, "获取业务员编号成功");
                return 0;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        Log.e(TAG, "执行结果:" + integer);
                        if (integer == 0) {
                            Log.e(TAG, "执行结果:" + integer + ":" + operatorIDBuffer.toString() + ":" + operatorNameBuffer.toString() + ":" + companyBuffer.toString() + ":" + workIDBuffer.toString());
                            sendBroadcast(context, safetyBoradcastName, integer + ";" + operatorIDBuffer.toString() + ";" + operatorNameBuffer.toString() + ";" + companyBuffer.toString() + ";" + workIDBuffer.toString(), 1, ret);
                        }
                    }
                });
    }

    public int computeMac(String icId, String macup, StringBuffer mac) {
        return safetyUnit.computeMac(icId, macup, mac);
    }

    /**
     * Syncs the unit up to three times without using the result, then checks the password. A
     * return of 0 gives the fixed string checksuccess, and 48 means a wrong password with
     * errorCount holding the remaining tries as text. Any other code saves an exception record and
     * falls through to the generic retry message.
     */
    public String checkUserPassword(Context context, String user_password) {
        StringBuffer errorCount = new StringBuffer();
        for (int i = 0; i < 3; i++) {
            int systemStatus = safetyUnit.sync();
            if (systemStatus == 0) {
                break;
            }
        }
        int ret = safetyUnit.checkUserPassword(user_password, errorCount);
        if (ret == 0) {
            errorCount.setLength(0);
            return "checksuccess";
        } else if (ret == 48) {
            if (errorCount != null && !"".equals(errorCount.toString())) {
                // Starts at -1 so an unparsable count is treated like an exhausted one: errorCount
                // "2" saves a record and reports 2 tries left, while "abc" gives the card-disabled
                // message.
                int text = -1;
                try {
                    text = Integer.valueOf(errorCount.toString());
                } catch (Exception e) {
                }
                if (text >= 0) {
                    ExceptionInfo exceptionInfo = new ExceptionInfo();
                    exceptionInfo.setDetail("安全单元密码验证失败,剩余" + text + "次");
                    exceptionInfo.setData("ret = " + ret);
                    exceptionInfo.setStatus("未上传");
                    exceptionInfo.setEtype("登录");
                    ContentProviderUtil.saveExceptionInfo(context, exceptionInfo);
                    LogUtil.e("写入数据库数据", "------------------------硬件模块执行写入数据成功");
                    return "安全单元密码验证失败," + "剩余" + text + "次";
                } else {
                    return "错误次数超过最大次数，卡已被禁用，需重新发卡";
                }
            } else {
                return "错误次数超过最大次数，卡已被禁用，需重新发卡";
            }
        } else {
            LogUtil.e("data", "写入数据");
            ExceptionInfo exceptionInfo = new ExceptionInfo();
            exceptionInfo.setDetail("登录密码验证错误,请检查你的卡或联系管理员，发生在CheckPwdSyncTask类 doInBackground方法中,返回值ret=" + ret);
            exceptionInfo.setData("ret = " + ret);
            exceptionInfo.setStatus("未上传");
            exceptionInfo.setEtype("登录");
            ContentProviderUtil.saveExceptionInfo(context, exceptionInfo);
            LogUtil.e("写入数据库数据", "------------------------硬件模块执行写入数据成功");
        }
        return "安全单元密码输入错误，请重试";
    }

    /**
     * Returns false both when the platform service is not available and when the remote call
     * throws; otherwise the service's own answer is returned.
     */
    public boolean setDateTime(String dateTime) {
        try {
            if (VelvotorServiceManager.getInstance().getVelvotorService() != null) {
                return VelvotorServiceManager.getInstance().getVelvotorService().setDateTime(dateTime);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same null and RemoteException handling as setDateTime; the four APN values are passed
     * through unchanged.
     */
    public boolean addApn(String apnName, String apnKey, String apnUser, String apnPassword) {
        try {
            if (VelvotorServiceManager.getInstance().getVelvotorService() != null) {
                return VelvotorServiceManager.getInstance().getVelvotorService().addApn(apnName, apnKey, apnUser, apnPassword);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 广播
     *
     * @param context
     * @param boradcastName
     * @param INTENT_ID
     * @param CODE
     */

    private void sendBroadcast(Context context, String boradcastName, String INTENT_ID, int CODE, int HW_CODE) {
        LogUtil.e("boradcastName", boradcastName);
        LogUtil.e("发送广播");
        Intent intent = new Intent();
        intent.setAction(boradcastName);
        intent.putExtra("INTENT_ID", INTENT_ID);
        intent.putExtra("CODE", CODE);
        intent.putExtra("HW_CODE", HW_CODE);
        // Only receivers holding BROADCAST_PERMISSION_DISC get these intents. The action is the
        // name the client passed in, and the extras INTENT_ID, CODE and HW_CODE carry the message,
        // the step status and the hardware return code.
        context.sendBroadcast(intent, BROADCAST_PERMISSION_DISC);
    }

    //复制so库
    public boolean copy(Context context) {
        // Copies libcepri_dev.so from the download folder into the app's files directory. The
        // result is true only when the copy succeeded and the source was then deleted; if the
        // source no longer exists after copying, deleted stays false and the call reports false
        // even though the copy returned true.
        String targetPath = context.getFilesDir().getAbsolutePath()
                + File.separator + "libcepri_dev.so";
        String sourcePath = (ConstPath.SO_DOWNLOAD_PATH + "libcepri_dev.so");
        boolean copied = FileUtils.copyfile(sourcePath, targetPath, true);
        File sourceFile = new File(sourcePath);
        boolean deleted = false;
        if (copied && sourceFile.exists()) {
            deleted = FileUtil.deleteFile(sourcePath);
        }
        return copied && deleted;
    }

    public int getCompany() {
        return Shell.LibInfo_getCompany();
    }
}
