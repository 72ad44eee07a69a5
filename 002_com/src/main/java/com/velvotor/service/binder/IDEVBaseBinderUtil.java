/*
 * Serves the calls routed from IDEVBaseBinder by looking up a public method whose name comes from
 * the params and which takes (CommonParams, CommonCallback), then invoking it on one shared
 * instance. Device queries and settings are forwarded to a remote IDEVBaseInterface obtained
 * through bind, so bind must have led to onServiceConnected before those methods run. Camera,
 * gallery, scanning, speech, recording, playback, file saving and network checks run locally
 * against the Activity passed under the "activity" param. Methods that return CommonResults hand
 * their result back through execute; void methods report through the callback, where they report
 * at all.
 */
package com.velvotor.service.binder;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.velvotor.service.IDEVBaseInterface;
import com.velvotor.service.yingxiao.DtsManager;
import com.velvotor.service.yingxiao.MediaPlayerManager;
import com.velvotor.service.yingxiao.baidutts.ITtsManager;
import com.velvotor.service.zbar.ZBarManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.sdk.utils.NetWorkUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class IDEVBaseBinderUtil {
    /**
     * Package-visible so IDEVBaseBinder can compare the requested class name against it; callers
     * must send exactly this string for their call to reach execute.
     */
    static final String CLASS_NAME = "com.velvotor.service.binder.IDEVBaseBinderUtil";

    /**
     * 成功的signMessage
     */
    private static final String SUCCESS = "success";
    /**
     * Result key under which each setter and voice report their outcome: setters store the remote
     * boolean, voice stores an empty string.
     */
    private static final String IS_SUCCESS = "isSuccess";

    private static final String TAG = "IDEVBaseBinderUtil";
    /**
     * Set only by onServiceConnected and cleared on disconnect or unbind; the remote-backed
     * methods read it directly, so a call made before the connection arrives ends in an exception
     * that execute turns into code -2.
     */
    private IDEVBaseInterface mIDEVBaseService = null;
    /**
     * Becomes true as soon as bindService accepts the request, which can be before
     * mIDEVBaseService is set, so a true value does not mean the remote interface is ready.
     */
    private boolean isBind = false;
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the raw IBinder as the typed interface that every remote-backed
            // method below calls.
            mIDEVBaseService = IDEVBaseInterface.Stub.asInterface(service);
            isBind = true;
        }

        // With isBind cleared, the next bind call goes through to bindService again instead of
        // returning early.
        public void onServiceDisconnected(ComponentName name) {
            isBind = false;
            mIDEVBaseService = null;

        }
    };

    /**
     * Captured once when the instance is built; voice uses this field for play, pause and resume
     * while calling init on DtsManager.getInstance() on each call.
     */
    private ITtsManager mTtsManager = DtsManager.getInstance();

    private IDEVBaseBinderUtil() {

    }

    /**
     * Holder idiom: the JVM creates mInstance once, on the first call to getInstance, with
     * class-initialisation locking and no explicit synchronisation.
     */
    private static class Instance {
        private static final IDEVBaseBinderUtil mInstance = new IDEVBaseBinderUtil();
    }


    public static IDEVBaseBinderUtil getInstance() {
        return Instance.mInstance;
    }

    /**
     * Returns early while isBind is true, so repeated calls do not bind twice. The Intent names
     * the service by explicit package and class, and BIND_AUTO_CREATE starts the service if it is
     * not running. A thrown exception is logged and reported as false.
     */
    public boolean bind(Context context) {
        if (isBind) {
            return isBind;
        }
        Intent i = new Intent(IDEVBaseInterface.class.getName());
        i.setClassName("com.velvotor.service", "com.velvotor.service.IDEVBaseServer");
        try {
            isBind = context.bindService(i, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Log.e(TAG, "bind: " + e.getMessage());
            isBind = false;
        }
        return isBind;
    }

    /**
     * State is cleared even when unbindService throws, for example when nothing was bound, so a
     * later bind starts afresh.
     */
    public void unbind(Context context) {
        try {
            context.unbindService(mConnection);
        } catch (Exception e) {
            Log.e(TAG, "unbind: " + e.getMessage());
        }
        isBind = false;
        mIDEVBaseService = null;
    }

    /**
     * Looks up a public method with exactly the (CommonParams, CommonCallback) signature under the
     * requested name. An unknown name, or an exception raised inside the target, lands in the
     * catch and returns code -2 with the exception message. For void targets invoke yields null,
     * so execute returns null and any outcome arrives through the callback.
     */
    public CommonResults execute(CommonParams params, CommonCallback callback) {
        String methodName = params.getMethodName();
        try {
            Method method = this.getClass().getMethod(methodName, CommonParams.class, CommonCallback.class);
            return (CommonResults) method.invoke(IDEVBaseBinderUtil.this, params, callback);
        } catch (Exception e) {
            Log.e(TAG, "execute: " + e.getMessage());
            return new CommonResults("-2", e.getMessage());
        }
    }

    /**
     * Opens PictureSelector in camera mode when isCamera is true, otherwise opens the gallery
     * allowing up to imgNum images (default 1). Neither path uses the callback; the selection is
     * returned to the Activity under request code 188.
     */
    public void takePhoto(CommonParams params, CommonCallback callback) {

        Activity activity = (Activity) params.getParam("activity");
        int imgNum = params.getInt("imgNum", 1);
        boolean isCamera = params.getBoolean("isCamera", false);
        if (isCamera) {
            //调用照相机
            PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(imgNum)
                    .isCamera(true)
                    .imageSpanCount(4)
                    .previewImage(true)// 是否可预览图片 true or false
                    .imageFormat(".png")
                    .sizeMultiplier(0.5f)
                    .compress(true)// 是否压缩 true or false
                    .minimumCompressSize(100)
                    .forResult(188);
        } else {
            // Gallery mode hides the in-grid camera button and turns preview off, unlike the
            // camera branch above.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .maxSelectNum(imgNum)// 最大图片选择数量
                    .isCamera(false)// 是否显示拍照按钮
                    .imageSpanCount(4)// 每行显示个数
                    .previewImage(false)// 是否可预览图片 true or false
                    .imageFormat(".png")
                    .sizeMultiplier(0.5f)
                    .compress(true)// 是否压缩 true or false
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(188);

        }
    }

    /**
     * Passes the dateTime string through unchanged, so its format is whatever the remote service
     * accepts. The result code is "1" even when the remote call returns false, so callers must
     * read isSuccess; the same holds for every setter below.
     */
    public CommonResults setDateTime(CommonParams params, CommonCallback callback) throws RemoteException {
        String dateTime = params.getString("dateTime");
        boolean isSuccess = mIDEVBaseService.setDateTime(dateTime);

        //CommonResults 对应 方法的 signCode，signMessage， 返回值
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult(IS_SUCCESS, isSuccess);
        return results;
    }


    /**
     * Forwards the four APN fields in the order the remote addApn expects.
     */
    public CommonResults addApn(CommonParams params, CommonCallback callback) throws RemoteException {
        String apnName = params.getString("apnName");
        String apn = params.getString("apn");
        String userName = params.getString("userName");
        String password = params.getString("password");

        boolean isSuccess = mIDEVBaseService.addApn(apnName, apn, userName, password);

        //CommonResults 对应 方法的 signCode，signMessage， 返回值
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult(IS_SUCCESS, isSuccess);
        return results;
    }

    /**
     * Identifies the entry by the "apn" param alone; apnName is not sent.
     */
    public CommonResults deleteApn(CommonParams params, CommonCallback callback) throws RemoteException {
        String apn = params.getString("apn");
        boolean isSuccess = mIDEVBaseService.deleteApn(apn);

        //CommonResults 对应 方法的 signCode，signMessage， 返回值
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult(IS_SUCCESS, isSuccess);
        return results;
    }

    /**
     * Each getter below reads no params, asks the remote service for one value and returns it
     * under its own result key, here equipmentType.
     */
    public CommonResults getDeviceModel(CommonParams params, CommonCallback callback) throws RemoteException {

        String deviceModel = mIDEVBaseService.getDeviceModel();

        //CommonResults 对应 方法的 signCode，signMessage， 返回值
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult("equipmentType", deviceModel);
        return results;
    }

    public CommonResults getDeviceSn(CommonParams params, CommonCallback callback) throws RemoteException {


        String deviceSn = mIDEVBaseService.getDeviceSn();

        //CommonResults 对应 方法的 signCode，signMessage， 返回值
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult("equipmentSerialNum", deviceSn);
        return results;
    }

    public CommonResults getOSVersion(CommonParams params, CommonCallback callback) throws RemoteException {


        String osVersion = mIDEVBaseService.getOSVersion();

        //CommonResults 对应 方法的 signCode，signMessage， 返回值
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult("equipmentSystemVersionNum", osVersion);
        return results;
    }

    public CommonResults getDeviceHardVersion(CommonParams params, CommonCallback callback) throws RemoteException {

        String deviceHardVersion = mIDEVBaseService.getDeviceHardVersion();

        //CommonResults 对应 方法的 signCode，signMessage， 返回值
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult("equipmentHwVersionNum", deviceHardVersion);
        return results;
    }


    public CommonResults getProductionDate(CommonParams params, CommonCallback callback) throws RemoteException {


        String productionDate = mIDEVBaseService.getProductionDate();

        //CommonResults 对应 方法的 signCode，signMessage， 返回值
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult("equipmentProductionDate", productionDate);
        return results;
    }


    /**
     * When the mode param is absent, 4 is sent to the remote service.
     */
    public CommonResults setUSBMode(CommonParams params, CommonCallback callback) throws RemoteException {

        int mode = params.getInt("mode", 4);
        boolean isSuccess = mIDEVBaseService.setUSBMode(mode);

        //CommonResults 对应 方法的 signCode，signMessage， 返回值
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult(IS_SUCCESS, isSuccess);
        return results;
    }

    /**
     * The file path is handed to the remote service as given; isSuccess reflects only what that
     * service returns.
     */
    public CommonResults OSUpdate(CommonParams params, CommonCallback callback) throws RemoteException {

        String filePath = params.getString("filePath");
        boolean isSuccess = mIDEVBaseService.OSUpdate(filePath);

        //CommonResults 对应 方法的 signCode，signMessage， 返回值
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult(IS_SUCCESS, isSuccess);
        return results;
    }

    public CommonResults getOSVerifyPercent(CommonParams params, CommonCallback callback) throws RemoteException {


        // Returned as an int under systemCheckPercentage, not as a string like the other getters.
        int percent = mIDEVBaseService.getOSVerifyPercent();

        //CommonResults 对应 方法的 signCode，signMessage， 返回值
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult("systemCheckPercentage", percent);
        return results;
    }


    public CommonResults getServiceVersion(CommonParams params, CommonCallback callback) throws RemoteException {

        String version = mIDEVBaseService.getServiceVersion();

        //CommonResults 对应 方法的 signCode，signMessage， 返回值
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult("basicServiceVersion", version);
        return results;
    }

    /**
     * 设置Home键状态
     */
    public CommonResults setHomeKeyStatus(CommonParams params, CommonCallback callback) throws RemoteException {
        // getBoolean is called without a default, so the value sent when status is missing is
        // whatever CommonParams returns.
        boolean status = params.getBoolean("status");
        boolean isSuccess = mIDEVBaseService.setHomeKeyStatus(status);

        //CommonResults 对应 方法的 signCode，signMessage， 返回值
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult(IS_SUCCESS, isSuccess);
        return results;
    }

    /**
     * 状态栏是否可下拉
     */
    public CommonResults setStatusBarPullable(CommonParams params, CommonCallback callback) throws RemoteException {
        boolean status = params.getBoolean("status");
        boolean isSuccess = mIDEVBaseService.setStatusBarPullable(status);

        //CommonResults 对应 方法的 signCode，signMessage， 返回值
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult(IS_SUCCESS, isSuccess);
        return results;
    }

    /**
     * 语音播报
     *
     * @param params
     * @param callback
     * @return
     * @throws RemoteException
     */
    public CommonResults voice(CommonParams params, CommonCallback callback) throws RemoteException {
        // state "0" always starts data from the beginning; "1" starts data when getPlayState() is
        // 0 and otherwise resumes; any other state, null included, pauses. Example: state "1" with
        // a non-zero play state calls resumeSpeaking and ignores data.
        Activity activity = (Activity) params.getParam("activity");
        String data = params.getString("data");
        String state = params.getString("state");

        // init runs on every call, before any play, pause or resume.
        DtsManager.getInstance().init(activity);
        if ("0".equals(state)) {
            mTtsManager.play(data);
        } else if ("1".equals(state)) {
            if (mTtsManager.getPlayState() == 0) {
                mTtsManager.play(data);
            } else {
                mTtsManager.resumeSpeaking();
            }
        } else {
            mTtsManager.pauseSpeaking();
        }

        //CommonResults 对应 方法的 signCode，signMessage， 返回值
        CommonResults results = new CommonResults("1", SUCCESS);
        results.addResult(IS_SUCCESS, "");
        return results;
    }

    /**
     * Without camera permission it requests that permission (request code 100), shows a toast and
     * never calls the callback, so the caller must call again once permission is granted. With
     * permission, the callback fires later from the scan listener with the scanned text under
     * "BM".
     */
    public void localScan(CommonParams params, CommonCallback callback) throws RemoteException {
        Activity activity = (Activity) params.getParam("activity");

        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission
                .CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 100);
            ToastUtils.show(activity, "请先开启相机权限");
        } else {
            //初始化ZBar插件
            ZBarManager zBarManager = ZBarManager.getInstance();
            zBarManager.init(activity);

            // Created once per call and captured by the listener, which adds the scan result to it
            // and forwards this same object.
            final CommonResults results = new CommonResults("1", SUCCESS);
            //监听扫码返回结果
            zBarManager.toIntent(activity, new ZBarManager.OnScanClickListener() {

                @Override
                public void onResult(String result) {
                    results.addResult("BM", result);
                    callback.callback(results);
                }
            });
        }
    }

    /**
     * A non-empty recordState selects recording and ignores playState; otherwise playState drives
     * playback. The callback is always called with code "1", even when a permission is missing or
     * a state value is unknown; in those cases the result carries no recordState or playState key.
     */
    public void record(CommonParams params, CommonCallback callback) throws RemoteException {
        Activity activity = (Activity) params.getParam("activity");
        String recordState = params.getString("recordState");
        String playState = params.getString("playState");

        MediaPlayerManager mediaPlayerManager = MediaPlayerManager.getInstance();

        CommonResults results = new CommonResults("1", SUCCESS);

        if (!TextUtils.isEmpty(recordState)) {

            // Both permissions are requested together (code 200) whichever one is missing, but the
            // toast names only the first missing one.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission
                    .RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                ToastUtils.show(activity, "请先开启录音权限");
            } else if (ActivityCompat.checkSelfPermission(activity, Manifest.permission
                    .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                ToastUtils.show(activity, "请先开启存储卡读写权限");
            } else {
                // "0" starts recording, "1" stops it and returns the manager's file path, "2"
                // cancels; any other value changes nothing.
                if ("0".equals(recordState)) {
                    mediaPlayerManager.record();
                    results.addResult("recordState", "record");
                } else if ("1".equals(recordState)) {
                    mediaPlayerManager.stopRecord();
                    results.addResult("recordState", "stopRecord");
                    results.addResult("filePath", mediaPlayerManager.getFilePath());
                } else if ("2".equals(recordState)) {
                    mediaPlayerManager.cancleRecord();
                    results.addResult("recordState", "cancleRecord");
                }
            }

        } else {
            String filePath = params.getString("filePath");
            // playState "0" plays filePath when it is given, else replays getFilePath() if that is
            // non-empty; any other playState, null included, stops playback.
            if ("0".equals(playState)) {
                if (!TextUtils.isEmpty(filePath)) {
                    mediaPlayerManager.play(filePath);
                } else if (mediaPlayerManager.getFilePath().length() > 0) {
                    mediaPlayerManager.play();
                }
                // "play" is reported even when neither a filePath nor a stored path was available
                // and nothing was started.
                results.addResult("playState", "play");
            } else {
                mediaPlayerManager.stopPlay();
                results.addResult("playState", "stopPlay");
            }
        }

        callback.callback(results);
    }

    /**
     * 保存base64格式图片到sd卡
     *
     * @param params
     * @param callback
     */
    public void saveBase64File(CommonParams params, CommonCallback callback) {

        // This object is filled and sent only on success; each failure sends a fresh "-2" result
        // instead.
        CommonResults results = new CommonResults("1", SUCCESS);

        try {
            Context context = (Context) params.getParam("activity");

            String base64 = params.getString("base64");

            // Strips the 22-character data-URL prefix "data:image/png;base64," so only the payload
            // is decoded; any other prefix is left in place.
            if (base64.startsWith("data:image/png;base64,")) {
                base64 = base64.substring(22);
            }

            String path = params.getString("path");
            String fileName = params.getString("fileName");
            String toFilePath;
            String baseDir;
            // 判断SDcard是否存在
            boolean sdCardExist = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
            // External storage is the root when mounted; otherwise the app's private files
            // directory, taken from the passed Context, is used.
            if (sdCardExist) {
                // SD卡根目录
                baseDir = Environment.getExternalStorageDirectory()
                        .getAbsolutePath();

            } else {
                baseDir = context.getFilesDir()
                        .getAbsolutePath();
            }
            // path is joined as given; an empty path yields baseDir followed by a trailing
            // separator.
            toFilePath = baseDir + File.separator + path;

            // The target is checked before mkdirs, so a path like "a/../../x" is rejected without
            // creating any directory. The IOException is reported to the callback with code -2.
            if (!isInsideDirectory(baseDir, toFilePath + File.separator + fileName)) {
                throw new IOException("invalid path: " + path + File.separator + fileName);
            }

            // The result of mkdirs is not checked; if the directory is missing, the
            // FileOutputStream below throws FileNotFoundException, which the first catch reports.
            File dir = new File(toFilePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            byte[] decode = Base64.decode(base64, Base64.DEFAULT);

            // FileOutputStream in its default mode replaces any existing file with the same name.
            FileOutputStream fileOutputStream = new FileOutputStream(toFilePath + File.separator + fileName);
            fileOutputStream.write(decode);
            fileOutputStream.close();

            results.addResult("PATH_LOGCAT", toFilePath + File.separator + fileName);
            callback.callback(results);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            callback.callback(new CommonResults("-2", e.getMessage()));
        } catch (IOException e) {
            e.printStackTrace();
            callback.callback(new CommonResults("-2", e.getMessage()));
        }
    }

    /**
     * Canonicalising both paths resolves "..", "." and symbolic links before the comparison.
     * Example: base /sdcard and filePath /sdcard/a/../../x give target /x, which does not start
     * with /sdcard/, so the result is false. A target equal to the base itself is also rejected.
     */
    private static boolean isInsideDirectory(String baseDir, String filePath) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(filePath).getCanonicalPath();
        // Appending a separator keeps a sibling such as /sdcard2 from matching /sdcard; a base
        // that already ends in one, such as the root, is used as is so the separator is not
        // doubled.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * 结束当前 调用的Activity
     * @param params
     * @param callback
     */
    public void finishActivity(CommonParams params, CommonCallback callback) {

        // A null activity is ignored, and the callback is never called either way.
        Activity activity = (Activity) params.getParam("activity");

        if (activity != null) {
            activity.finish();
        }
    }
    
    /**
     * Starts the secure still-image camera action from the passed Activity; nothing is returned
     * and the callback is not used.
     */
    public void openCamera(CommonParams params, CommonCallback callback) {
        Activity activity = (Activity) params.getParam("activity");
        Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE);
        activity.startActivity(intent);
    }
    
    public void isConnect(CommonParams params, CommonCallback callback) {
        Activity activity = (Activity) params.getParam("activity");
        boolean connected = NetWorkUtil.getInstance().isConnected(activity);
        CommonResults results = new CommonResults("1", SUCCESS);
        // The flag is sent as the string "true" or "false", not as a boolean.
        results.addResult("connect", connected + "");
        callback.callback(results);
    }

}
