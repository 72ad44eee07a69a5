/*
 * Serves web requests that arrive as CommonParams/CommonCallback pairs: it reflects on the
 * requested method name and forwards the extracted values to a remote IWebManager service. bind()
 * starts a connection to that service in an explicitly named package, the ServiceConnection fills
 * mService and isBind once the system reports the link, and unbind() clears both. execute() needs
 * onServiceConnected to have run, because every handler dereferences mService. Handlers return a
 * code 1 result as soon as the service call returns, and the callback handlers wrap the
 * CommonCallback in an IHttpCallbackInterface stub that reports the real outcome later.
 */
package com.evtevia.pda.web.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.IHttpCallbackInterface;
import com.evtevia.pda.web.IWebManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class WebBinderUtil {

    /**
     * Must equal this class's fully qualified name, because WebBinder compares the caller's class
     * name against it before routing a request here.
     */
    static final String CLASS_NAME = "com.evtevia.pda.web.binder.WebBinderUtil";
    private static final String BROADCAST_NAME = "broadcastName";
    private static final String SUCCESS = "success";
    private static final String SERVER_NAME = "serverName";
    private static final String IMAGES = "images";
    private static final String REQUEST_PARAMS = "requestParams";
    private static final String METHOD_NAME = "methodName";
    private static final String FILE_PATHS = "filePaths";
    private static final String APP_TYPE = "app_type";
    private static final String APP_NO = "app_no";
    private static final String FILE_ID = "fileId";
    private static final String FILE_NAME = "fileName";
    private static final String RESULT_JSON = "resultJson";
    private static final String TAG = "WebBinderUtil";
    /**
     * mService is null until onServiceConnected runs, and becomes null again after a disconnect or
     * unbind. mContext is replaced on every bind call and is read by the callback handlers to look
     * up the UID.
     */
    private IWebManager mService = null;
    private Context mContext;
    private boolean isBind = false;
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface turns the raw binder into an IWebManager, returning a proxy for a remote
            // service or the local object when both run in the same process.
            mService = IWebManager.Stub.asInterface(service);
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Runs when the service's process goes away. Until onServiceConnected runs again,
            // handlers meet a null mService, and the resulting NullPointerException reaches
            // execute's catch.
            isBind = false;
            mService = null;
        }
    };

    private WebBinderUtil() {
    }

    /**
     * The holder class is initialised on the first call, so the single instance is created lazily,
     * and the JVM's class initialisation makes that creation thread-safe.
     */
    public static WebBinderUtil getInstance() {
        return WebBinderUtil.Instance.mInstance;
    }

    public boolean bind(Context context) {
        this.mContext = context;
        // The early return comes after mContext has been replaced, so the most recent context is
        // the one used for later UID lookups.
        if (isBind) {
            return isBind;
        } else {
            Intent intent = new Intent("com.evtevia.pda.web.AIDL_WEB_SERVICE");
            // 从 Android 5.0开始 隐式Intent绑定服务的方式已不能使用 需要指定包名
            intent.setPackage("com.evtevia.pda.mdrh");
            try {
                // A true result only means the binding was accepted; mService stays null until
                // onServiceConnected runs later. A thrown exception, such as a SecurityException,
                // leaves isBind false.
                isBind = context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                e.printStackTrace();
                isBind = false;
            }
        }
        return isBind;
    }

    public void unbind(Context context) {
        try {
            // unbindService throws IllegalArgumentException when this connection isn't registered,
            // for example after a failed bind. That exception is printed and ignored so the state
            // below is still reset.
            context.unbindService(mConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // unbindService does not trigger onServiceDisconnected, so reset the state here
        isBind = false;
        mService = null;
    }

    public CommonResults execute(CommonParams params, CommonCallback callback) {
        String methodName = params.getMethodName();
        try {
            // getMethod finds only public methods whose parameters are exactly (CommonParams,
            // CommonCallback), so params.getMethodName() must name one of the handlers below, and
            // bind and unbind can't be reached this way. The @Deprecated handlers stay reachable
            // because the annotation isn't checked.
            Method method = this.getClass().getMethod(methodName, CommonParams.class, CommonCallback.class);
            return (CommonResults) method.invoke(this, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure ends here with code -2: an unknown name gives NoSuchMethodException, and
            // an exception thrown inside a handler arrives wrapped in InvocationTargetException.
            // In the wrapped case the message is the wrapper's, not the handler's.
            return new CommonResults("-2", e.getMessage());
        }
    }

    @Deprecated
    public CommonResults postData(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        String methodName = params.getString(METHOD_NAME);
        String requestParams = params.getString(REQUEST_PARAMS);
        // Handlers read fixed keys from params and pass the values to the service by position. The
        // code 1 reply only confirms the service accepted the call and carries no result data.
        mService.postData(broadcastName, methodName, requestParams);
        return new CommonResults("1", SUCCESS);
    }

    @Deprecated
    public CommonResults requestCustomerUrl(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        String url = params.getString("url");
        mService.requestCustomerUrl(broadcastName, url);
        return new CommonResults("1", SUCCESS);
    }

    @Deprecated
    public CommonResults downloadComm(CommonParams params, CommonCallback callback)
            throws RemoteException {
        int type = params.getInt("type");
        String broadcastName = params.getString(BROADCAST_NAME);
        String serverName = params.getString(SERVER_NAME);
        String functionName = params.getString("functionName");
        String fileId = params.getString(FILE_ID);
        String fileName = params.getString(FILE_NAME);

        // The arguments are positional: serverName, fileId and fileName fill the slots
        // WebUtil.downloadComm names methodName, requestParams and serverNum.
        mService.downloadComm(type, broadcastName, serverName, functionName, fileId, fileName);
        return new CommonResults("1", SUCCESS);
    }

    @Deprecated
    public CommonResults downloadFile(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        String fileUrl = params.getString("fileUrl");
        String filePath = params.getString("filePath");
        mService.downloadFile(broadcastName, fileUrl, filePath);
        return new CommonResults("1", SUCCESS);
    }

    @Deprecated
    public CommonResults downloadFile2(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        int type = params.getInt("type");
        String serverName = params.getString(SERVER_NAME);
        String fileId = params.getString(FILE_ID);
        String fileName = params.getString(FILE_NAME);
        mService.downloadFile2(broadcastName, type, serverName, fileId, fileName);
        return new CommonResults("1", SUCCESS);
    }

    @Deprecated
    public CommonResults upFileImg(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        String appNo = params.getString(APP_NO);
        String appType = params.getString(APP_TYPE);
        String imgs = params.getString("imgs");
        String filePaths = params.getString(FILE_PATHS);
        // appNo and appType occupy the positions WebUtil.upFileImg names methodName and fileStr,
        // followed by imgs and filePaths.
        mService.upFileImg(broadcastName, appNo, appType, imgs, filePaths);
        return new CommonResults("1", SUCCESS);
    }

    @Deprecated
    public CommonResults cancel(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        // The interface method is spelled cancle, while the name callers pass to execute is
        // cancel.
        mService.cancle(broadcastName);
        return new CommonResults("1", SUCCESS);
    }

    @Deprecated
    public CommonResults getLoginHandsetDate(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        mService.getLoginHandsetDate(broadcastName);
        return new CommonResults("1", SUCCESS);
    }

    @Deprecated
    public CommonResults logout(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        mService.logout(broadcastName);
        return new CommonResults("1", SUCCESS);
    }

    @Deprecated
    public CommonResults upFileImg2(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        String appNo = params.getString(APP_NO);
        String appType = params.getString(APP_TYPE);
        String imgs = params.getString("imgs");
        String filePaths = params.getString(FILE_PATHS);
        mService.upFileImg2(broadcastName, appNo, appType, imgs, filePaths);
        return new CommonResults("1", SUCCESS);
    }

    @Deprecated
    public CommonResults saveGQH(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        String meetingId = params.getString("meetingId");
        String orderIds = params.getString("orderIds");
        String filePaths = params.getString(FILE_PATHS);
        mService.saveGQH(broadcastName, meetingId, orderIds, filePaths);
        return new CommonResults("1", SUCCESS);
    }

    @Deprecated
    public CommonResults setModuleInfo(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        String assetNo = params.getString("assetNo");
        String deviceType = params.getString("deviceType");
        String oldModuleNum = params.getString("oldModuleNum");
        String oldModuleTypeNo = params.getString("oldModuleTypeNo");
        String oldModuleFactoryName = params.getString("oldModuleFactoryName");
        String newModuleTypeNo = params.getString("newModuleTypeNo");
        String newModuleFactoryNo = params.getString("newModuleFactoryNo");
        String newModuleFactoryName = params.getString("newModuleFactoryName");
        String newModuleNum = params.getString("newModuleNum");
        String reason = params.getString("reason");
        String images = params.getString(IMAGES);
        String testResult = params.getString("testResult");
        String operUSERNO = params.getString("operUSERNO");
        String operDT = params.getString("operDT");
        // All fifteen values are strings, each read under its own key and forwarded in this exact
        // order. setModuleInfoNew below repeats the same extraction and differs only in the
        // service method it calls.
        mService.setModuleInfo(broadcastName, assetNo, deviceType, oldModuleNum, oldModuleTypeNo, oldModuleFactoryName, newModuleTypeNo, newModuleFactoryNo, newModuleFactoryName, newModuleNum, reason, images, testResult, operUSERNO, operDT);
        return new CommonResults("1", SUCCESS);
    }
    @Deprecated
    public CommonResults setModuleInfoNew(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        String assetNo = params.getString("assetNo");
        String deviceType = params.getString("deviceType");
        String oldModuleNum = params.getString("oldModuleNum");
        String oldModuleTypeNo = params.getString("oldModuleTypeNo");
        String oldModuleFactoryName = params.getString("oldModuleFactoryName");
        String newModuleTypeNo = params.getString("newModuleTypeNo");
        String newModuleFactoryNo = params.getString("newModuleFactoryNo");
        String newModuleFactoryName = params.getString("newModuleFactoryName");
        String newModuleNum = params.getString("newModuleNum");
        String reason = params.getString("reason");
        String images = params.getString(IMAGES);
        String testResult = params.getString("testResult");
        String operUSERNO = params.getString("operUSERNO");
        String operDT = params.getString("operDT");
        mService.setModuleInfoNew(broadcastName, assetNo, deviceType, oldModuleNum, oldModuleTypeNo, oldModuleFactoryName, newModuleTypeNo, newModuleFactoryNo, newModuleFactoryName, newModuleNum, reason, images, testResult, operUSERNO, operDT);
        return new CommonResults("1", SUCCESS);
    }

    @Deprecated
    public CommonResults saveSBZC(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        String input = params.getString("input");
        String filePaths = params.getString(FILE_PATHS);
        mService.saveSBZC(broadcastName, input, filePaths);
        return new CommonResults("1", SUCCESS);
    }

    @Deprecated
    public CommonResults uploadPramsAndImages(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        String methodName = params.getString(METHOD_NAME);
        String serverName = params.getString(SERVER_NAME);
        String requestParams = params.getString(REQUEST_PARAMS);
        String images = params.getString(IMAGES);
        mService.uploadPramsAndImages(broadcastName, methodName, serverName, requestParams, images);
        return new CommonResults("1", SUCCESS);
    }

    @Deprecated
    public CommonResults downloadFile3(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        int type = params.getInt("type");
        String serverName = params.getString(SERVER_NAME);
        String fileId = params.getString(FILE_ID);
        String fileName = params.getString(FILE_NAME);
        String progress = params.getString("progress");
        boolean isCancel = params.getBoolean("isCancel");

        // progress and isCancel fill the positions WebUtil.downloadFile3 names fileNum and isAdd.
        mService.downloadFile3(broadcastName, type, serverName, fileId, fileName, progress, isCancel);
        return new CommonResults("1", SUCCESS);
    }

    @Deprecated
    public CommonResults downloadFileReal(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        String requestParams = params.getString(REQUEST_PARAMS);
        String serverName = params.getString(SERVER_NAME);
        String webMethod = params.getString("webMethod");

        // requestParams, serverName and webMethod fill the positions WebUtil.downloadFileReal
        // names url, fileName and serverName.
        mService.downloadFileReal(broadcastName, requestParams, serverName, webMethod);
        return new CommonResults("1", SUCCESS);
    }

    public CommonResults postDataCallback(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String methodName = params.getString("methodName");
        String serverName = params.getString(SERVER_NAME);
        String requestParams = params.getString(REQUEST_PARAMS);

        // The request body is built here, not by the caller. methodName and requestParams are
        // joined with a question mark (a.do and id=7 give a.do?id=7), and that string is
        // hex-encoded into REQUEST_PARM alongside SERVER_NAME, the UID and a fixed MAC value.
        JSONObject json = new JSONObject();
        try {
            json.put("SERVER_NAME", serverName);
            LogUtil.i("请求参数：" + methodName + "?" + requestParams);
            json.put("REQUEST_PARM", DataConversionUtil.str2HexStr(methodName + "?" + requestParams));
            // The UID is read through mContext, so bind must have been called beforehand to set
            // it.
            json.put("UID", SharepreferenceUtil.getUid(mContext));
            json.put("MAC", "12345");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The stub outlives this call: the service invokes it later, on a binder thread, and it
        // turns the outcome into a CommonResults for the caller's callback.
        IHttpCallbackInterface httpCallback = new IHttpCallbackInterface.Stub() {
            @Override
            public void onSuccess(String resultJson) throws RemoteException {
                CommonResults results = new CommonResults("1", SUCCESS);
                // Success carries the raw response string under resultJson, with code 1.
                results.addResult(RESULT_JSON, resultJson);
                if (callback != null) {
                    callback.callback(results);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) throws RemoteException {
                // The code is the service's errorCode with a minus sign prefixed as text, so 500
                // becomes -500 and -1 becomes --1. With a null callback the outcome is dropped.
                CommonResults results = new CommonResults("-" + errorCode, errorMsg);
                if (callback != null) {
                    callback.callback(results);
                }
            }
        };
        // The service is always asked for commFront.do, and the caller's methodName travels only
        // inside REQUEST_PARM. The code 1 returned below confirms only the hand-off; the real
        // result arrives later through callback.
        mService.postDataCallback("commFront.do", json.toString(), httpCallback);
        return new CommonResults("1", SUCCESS);
    }

    public CommonResults uploadPramsAndImagesNoBroadcast(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String methodName = params.getString(METHOD_NAME);
        String serverName = params.getString(SERVER_NAME);
        String requestParams = params.getString(REQUEST_PARAMS);
        String images = params.getString(IMAGES);
        IHttpCallbackInterface httpCallback = new IHttpCallbackInterface.Stub() {
            @Override
            public void onSuccess(String resultJson) throws RemoteException {
                CommonResults results = new CommonResults("1", SUCCESS);
                results.addResult(RESULT_JSON, resultJson);
                if (callback != null) {
                    callback.callback(results);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) throws RemoteException {
                CommonResults results = new CommonResults("-" + errorCode, errorMsg);
                if (callback != null) {
                    callback.callback(results);
                }
            }
        };
        // Unlike postDataCallback, nothing is encoded; the caller's values are forwarded as they
        // are, with images in the position WebUtil names serviceNum.
        mService.uploadPramsAndImagesNoBroadcast(methodName, serverName, requestParams, images, httpCallback);
        return new CommonResults("1", SUCCESS);
    }

    public CommonResults upFileImgNoBroadcast(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String appNo = params.getString(APP_NO);
        String appType = params.getString(APP_TYPE);
        String imgs = params.getString("imgs");
        String filePaths = params.getString(FILE_PATHS);
        IHttpCallbackInterface httpCallback = new IHttpCallbackInterface.Stub() {
            @Override
            public void onSuccess(String resultJson) throws RemoteException {
                CommonResults results = new CommonResults("1", SUCCESS);
                results.addResult(RESULT_JSON, resultJson);
                if (callback != null) {
                    callback.callback(results);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) throws RemoteException {
                CommonResults results = new CommonResults("-" + errorCode, errorMsg);
                if (callback != null) {
                    callback.callback(results);
                }
            }
        };
        // appNo, appType, imgs and filePaths fill the positions WebUtil.upFileImgNoBroadcast names
        // methodName, fileStr, requestParams and serviceNum.
        mService.upFileImgNoBroadcast(appNo, appType, imgs, filePaths, httpCallback);
        return new CommonResults("1", SUCCESS);
    }

    public CommonResults otherPostDataCallback(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String methodName = params.getString(METHOD_NAME);
        String requestParams = params.getString(REQUEST_PARAMS);
        IHttpCallbackInterface httpCallback = new IHttpCallbackInterface.Stub() {
            @Override
            public void onSuccess(String resultJson) throws RemoteException {
                CommonResults results = new CommonResults("1", SUCCESS);
                results.addResult(RESULT_JSON, resultJson);
                if (callback != null) {
                    callback.callback(results);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) throws RemoteException {
                CommonResults results = new CommonResults("-" + errorCode, errorMsg);
                if (callback != null) {
                    callback.callback(results);
                }
            }
        };
        // methodName and requestParams reach the service unchanged, whereas postDataCallback wraps
        // them into a commFront.do request body.
        mService.otherPostDataCallback(methodName, requestParams, httpCallback);
        return new CommonResults("1", SUCCESS);
    }

    public CommonResults downloadUpfileFile(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String broadcastName = params.getString(BROADCAST_NAME);
        int type = params.getInt("type");
        String serverName = params.getString(SERVER_NAME);
        String fileId = params.getString(FILE_ID);
        String fileName = params.getString(FILE_NAME);
        // Uses the same key-to-position mapping as downloadFile2, but forwards to
        // downloadUpfileFile.
        mService.downloadUpfileFile(broadcastName, type, serverName, fileId, fileName);
        return new CommonResults("1", SUCCESS);
    }

    public CommonResults postHeaderDataCallback(CommonParams params, CommonCallback callback)
            throws RemoteException {
        String methodName = params.getString("methodName");
        String serverName = params.getString(SERVER_NAME);
        String header = params.getString("header");
        String requestParams = params.getString(REQUEST_PARAMS);

        // Builds the same JSON body as postDataCallback; the header value is the only addition.
        JSONObject json = new JSONObject();
        try {
            json.put("SERVER_NAME", serverName);
            LogUtil.i("请求参数：" + methodName + "?" + requestParams);
            json.put("REQUEST_PARM", DataConversionUtil.str2HexStr(methodName + "?" + requestParams));
            json.put("UID", SharepreferenceUtil.getUid(mContext));
            json.put("MAC", "12345");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IHttpCallbackInterface httpCallback = new IHttpCallbackInterface.Stub() {
            @Override
            public void onSuccess(String resultJson) throws RemoteException {
                CommonResults results = new CommonResults("1", SUCCESS);
                results.addResult(RESULT_JSON, resultJson);
                if (callback != null) {
                    callback.callback(results);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) throws RemoteException {
                CommonResults results = new CommonResults("-" + errorCode, errorMsg);
                if (callback != null) {
                    callback.callback(results);
                }
            }
        };
        // A null or empty header is sent as an empty string, so the service never receives null in
        // that position.
        mService.postHeaderDataCallback("commFront.do", TextUtils.isEmpty(header) ? "" : header, json.toString(), httpCallback);
        return new CommonResults("1", SUCCESS);
    }

    private static class Instance {
        private static final WebBinderUtil mInstance = new WebBinderUtil();
    }

}
