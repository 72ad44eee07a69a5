/*
 * Registers the native handlers that a BridgeWebView page can call by name: one per call group
 * (such as jsToJava_Data or jsToJava_Seal), plus a post handler and two app-launch handlers. Most
 * handlers pass the parsed CommonParams to a binder utility's execute. When its CommonCallback
 * fires, they send results.toJSON() back through the page's CallBackFunction on the main looper.
 * The shared singleton keeps two callbacks across calls: the latest jsToJava_IDEVBase one, read
 * through getGetPhotoFunction, and the latest jsToJava_PluginJump one, answered later by
 * faceFecognition. submitFromWeb must run on a BridgeWebView before its page can reach any of
 * these names.
 */
package com.evtevia.pda.mdrh.h5.jsbridge;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.velvotor.service.binder.IDEVBaseBinderUtil;
import com.velvotor.service.yingxiao.DtsManager;
import com.evtevia.pda.CommonResultsFactory;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.data.binder.DataBinderUtil;
import com.evtevia.pda.h5.businessHw.LableUHFBinderUtil;
import com.evtevia.pda.h5.businessHw.SecurityPluginBinderUtil;
import com.evtevia.pda.h5.businessHw.TransformerCalibratorUtil;
import com.evtevia.pda.hw.binder.HardwareBinderUtil;
import com.evtevia.pda.hw.binder.ScannerBinderUtil;
import com.evtevia.pda.hw.binder.SealBinderUtil;
import com.evtevia.pda.hw.binder.SecurityUnitV1BinderUtil;
import com.evtevia.pda.hw.binder.SecurityUnitV2BinderUtil;
import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.knows.binder.KnowsBinderUtil;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.h5.library.BridgeWebView;
import com.evtevia.pda.mdrh.h5.library.CallBackFunction;
import com.evtevia.pda.mdrh.h5.provider.DataProviderUtil;
import com.evtevia.pda.mdrh.h5.task.DBH5Task;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.binder.WebBinderUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 负责注册Js类
 *
 */

public class MixRegisterHandler {

    public static final int REQUEST_CODE_CHOOSE = 23;
    private static final String TAG = "MixRegisterHandler";
    /**
     * Reply target of the most recent jsToJava_PluginJump call, overwritten on each call and never
     * cleared, so faceFecognition always answers that latest call.
     */
    private CallBackFunction callBackFunction;
    /**
     * Set on every jsToJava_IDEVBase call, whatever its method, so it holds the callback of the
     * latest such call rather than only of a photo request.
     */
    private CallBackFunction getPhotoFunction;

    //拍照接口需要
    public CallBackFunction getGetPhotoFunction() {
        return getPhotoFunction;
    }

    /**
     * Holder-class singleton: the JVM creates INSTANCE on first access to SingletonHolder, so
     * creation is lazy and happens once even with concurrent getInstance calls.
     */
    private static class SingletonHolder {
        private static final MixRegisterHandler INSTANCE = new MixRegisterHandler();
    }

    private MixRegisterHandler() {

    }

    public static MixRegisterHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Registers every handler on the given view; calling it again on the same view re-registers
     * the same names, and registerIDEVBaseJS re-runs DtsManager init each time.
     */
    public void submitFromWeb(final BridgeWebView bridgeWebView) {
        registerIDEVBaseJS(bridgeWebView);
        registerDataJS(bridgeWebView);
        registerDBJS(bridgeWebView);
        registerHardwareJS(bridgeWebView);
        registerScannerJS(bridgeWebView);
        registerSealJS(bridgeWebView);
        registerSecurityUnitV1BinderJS(bridgeWebView);
        registerSecurityUnitV2BinderJS(bridgeWebView);
        registerKnowsJS(bridgeWebView);
        registerWebJS(bridgeWebView);
        registerBusinessHw(bridgeWebView);
        registerHZAidlimpl(bridgeWebView);
        registerJumpActivity(bridgeWebView);
        registerJumpPFaceActivity(bridgeWebView);
    }

   private void registerHZAidlimpl(BridgeWebView bridgeWebView){
       // The post result can come back two ways: directly as post's return value, or later through
       // the IHZAidlCallback, so the page may get an immediate reply, an asynchronous one, or
       // both.
       bridgeWebView.registerHandler("post", new Html5HandlerImpl() {
           @Override
           public void mixHandler(String originalData, CallBackFunction function) {
               String callback = AIDLServiceImpl.getInstance().post(originalData, new IHZAidlCallback.Stub() {
                   @Override
                   public void callback(final String value) {
                       ((Activity)bridgeWebView.getContext()).runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               function.onCallBack(value);
                           }
                       });
                   }
               });
               // An empty or null return means no synchronous answer, so the page waits for the
               // asynchronous callback instead.
               if(!TextUtils.isEmpty(callback)){
                   function.onCallBack(callback);
               }
           }
       });
   }

    /**
     * 传参至java   java传递数据至web
     * @param bridgeWebView
     */
    private void registerIDEVBaseJS(BridgeWebView bridgeWebView) {
        DtsManager.getInstance().init(ZoomApplication.getInstance());
        bridgeWebView.registerHandler("jsToJava_IDEVBase", new MixBridgeHandlerImpl() {
            @Override
            public void mixHandler(final String originalData, final CommonParams data, final CallBackFunction function) {
                // Gives the IDEVBase side the view's context under the key "activity".
                data.addParam("activity", bridgeWebView.getContext());
                getPhotoFunction = function;
                CommonCallback callback = new CommonCallback() {

                    @Override
                    public void callback(final CommonResults results) {
                        Log.d("h5调用", results.toJSON());
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // For the call whose raw data is exactly "takePhoto" no reply is
                                // sent here; that callback stays reachable through
                                // getGetPhotoFunction for the photo result.
                                if (!originalData.equals("takePhoto")) {
                                    function.onCallBack(results.toJSON());
                                }
                            }
                        });
                    }

                };
                // the getters (and an unknown method) answer by their return value, not the callback
                CommonResults returned = IDEVBaseBinderUtil.getInstance().execute(data, callback);
                if (returned != null) {
                    // A synchronous result goes through the same callback, so it is also logged,
                    // posted to the main looper and subject to the takePhoto filter.
                    callback.callback(returned);
                }
            }

        });
    }

    private void registerDataJS(BridgeWebView bridgeWebView) {
        bridgeWebView.registerHandler("jsToJava_Data", new MixBridgeHandlerImpl() {
            @Override
            public void mixHandler(String originalData, CommonParams data, final CallBackFunction function) {
                DataBinderUtil.getInstance().execute(data, new CommonCallback() {
                    @Override
                    public void callback(final CommonResults results) {
                        // Results may arrive on a non-UI thread, while WebView calls must run on
                        // the main thread, so the reply is posted to the main looper; the other
                        // binder groups below use the same pattern.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(results.toJSON());
                            }
                        });
                    }
                });
            }
        });
    }

    private void registerDBJS(BridgeWebView bridgeWebView) {
        bridgeWebView.registerHandler("jsToJava_DB", new MixBridgeHandlerImpl() {
            @Override
            public void mixHandler(String originalData, CommonParams data, CallBackFunction function) {
                // A new DBH5Task per call, given the callback so the task sends its own reply; the
                // handler returns without waiting for it.
                DBH5Task dbH5Task = new DBH5Task(function);
                dbH5Task.execute(data);
            }

        });

    }

    private void registerHardwareJS(BridgeWebView bridgeWebView) {
        bridgeWebView.registerHandler("jsToJava_Hardware", new MixBridgeHandlerImpl() {
            @Override
            public void mixHandler(String originalData, CommonParams data, final CallBackFunction function) {
                HardwareBinderUtil.getInstance().execute(data, new CommonCallback() {
                    @Override
                    public void callback(final CommonResults results) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(results.toJSON());
                            }
                        });
                    }
                });
            }

        });
    }

    private void registerScannerJS(BridgeWebView bridgeWebView) {
        bridgeWebView.registerHandler("jsToJava_Scanner", new MixBridgeHandlerImpl() {
            @Override
            public void mixHandler(String originalData, CommonParams data, final CallBackFunction function) {
                ScannerBinderUtil.getInstance().execute(data, new CommonCallback() {
                    @Override
                    public void callback(final CommonResults results) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(results.toJSON());
                            }
                        });
                    }
                });
            }

        });
    }

    private void registerSealJS(BridgeWebView bridgeWebView) {
        bridgeWebView.registerHandler("jsToJava_Seal", new MixBridgeHandlerImpl() {
            @Override

            public void mixHandler(String originalData, CommonParams data, final CallBackFunction function) {
                SealBinderUtil.getInstance().execute(data, new CommonCallback() {
                    @Override
                    public void callback(final CommonResults results) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(results.toJSON());
                            }
                        });
                    }
                });
            }

        });

    }

    private void registerSecurityUnitV1BinderJS(BridgeWebView bridgeWebView) {
        bridgeWebView.registerHandler("jsToJava_SecurityUnitV1", new MixBridgeHandlerImpl() {
            @Override

            public void mixHandler(String originalData, CommonParams data, final CallBackFunction function) {
                SecurityUnitV1BinderUtil.getInstance().execute(data, new CommonCallback() {
                    @Override
                    public void callback(final CommonResults results) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(results.toJSON());
                            }
                        });
                    }
                });
            }

        });
    }

    private void registerSecurityUnitV2BinderJS(BridgeWebView bridgeWebView) {
        bridgeWebView.registerHandler("jsToJava_SecurityUnitV2", new MixBridgeHandlerImpl() {
            @Override

            public void mixHandler(String originalData, CommonParams data, final CallBackFunction function) {
                SecurityUnitV2BinderUtil.getInstance().execute(data, new CommonCallback() {
                    @Override
                    public void callback(final CommonResults results) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(results.toJSON());
                            }
                        });
                    }
                });
            }

        });

    }

    private void registerKnowsJS(BridgeWebView bridgeWebView) {
        bridgeWebView.registerHandler("jsToJava_Knows", new MixBridgeHandlerImpl() {
            @Override

            public void mixHandler(String originalData, CommonParams data, final CallBackFunction function) {
                KnowsBinderUtil.getInstance().execute(data, new CommonCallback() {
                    @Override
                    public void callback(final CommonResults results) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(results.toJSON());
                            }
                        });
                    }
                });
            }

        });
    }

    private void registerBusinessHw(BridgeWebView bridgeWebView){
        bridgeWebView.registerHandler("jsToJava_BusinessHw", new MixBridgeHandlerImpl() {
            @Override
            public void mixHandler(String originalData, final CommonParams data, final CallBackFunction function) {
                // The sub-utility is chosen by the class name the page sends, compared
                // case-insensitively against three full class names.
                String className = data.getClassName();
                if(!TextUtils.isEmpty(className)){
                    if (className.equalsIgnoreCase("com.evtevia.pda.h5.businessHw.SecurityPluginBinderUtil")) {
                        SecurityPluginBinderUtil.getInstance().execute(data, new CommonCallback() {
                            @Override
                            public void callback(final CommonResults results) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        function.onCallBack(results.toJSON());
                                    }
                                });
                            }
                        });
                    } else if (className.equalsIgnoreCase("com.evtevia.pda.h5.businessHw.TransformerCalibratorUtil")){
                        TransformerCalibratorUtil.getInstance().execute(data, new CommonCallback() {
                            @Override
                            public void callback(final CommonResults results) {
                                // functionTest results are pushed to the page through
                                // MixCallHandler by method name instead of answering this call. If
                                // that push throws, the error goes back through this call's
                                // callback, without posting to the main looper.
                                if(data.getMethodName().equalsIgnoreCase("functionTest")){
                                    try {
                                        MixCallHandler.getInstance().javaToJsCallback(data.getMethodName(),results);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        function.onCallBack(CommonResultsFactory.customErrorResults(e.getLocalizedMessage()).toJSON());
                                    }

                                }else{
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            function.onCallBack(results.toJSON());
                                        }
                                    });
                                }
                            }
                        });
                    } else if (className.equalsIgnoreCase("com.evtevia.pda.h5.businessHw.LableUHFBinderUtil")){
                        LableUHFBinderUtil.getInstance().execute(data, new CommonCallback() {
                            @Override
                            public void callback(final CommonResults results) {
                                // Same rule as functionTest above, here for inventory: results go
                                // out through MixCallHandler.javaToJsCallback, and a push failure
                                // is reported as a custom error through this call's callback.
                                if(data.getMethodName().equalsIgnoreCase("inventory")){
                                    try {
                                        MixCallHandler.getInstance().javaToJsCallback(data.getMethodName(),results);
                                    }catch (Exception e){
                                        e.printStackTrace();
                                        function.onCallBack(CommonResultsFactory.customErrorResults(e.getLocalizedMessage()).toJSON());
                                    }

                                }else{
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            function.onCallBack(results.toJSON());
                                        }
                                    });
                                }
                            }
                        });
                    } else{
                        // A non-empty class name that matches none of the three gets a
                        // class-not-found result naming it.
                        function.onCallBack(CommonResultsFactory.classNotFoundResults(className).toJSON());
                    }
                }else{
                    // A null or empty class name also gets a class-not-found result, built without
                    // a name.
                    function.onCallBack(CommonResultsFactory.classNotFoundResults().toJSON());
                }

            }
        });

    }

    private void registerWebJS(BridgeWebView bridgeWebView) {
        bridgeWebView.registerHandler("jsToJava_Web", new MixBridgeHandlerImpl() {
            @Override

            public void mixHandler(String originalData, CommonParams data, final CallBackFunction function) {
                WebBinderUtil.getInstance().execute(data, new CommonCallback() {
                    @Override
                    public void callback(final CommonResults results) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                function.onCallBack(results.toJSON());
                            }
                        });
                    }
                });
            }

        });

    }

    private void registerProviderJS(BridgeWebView bridgeWebView) {
        bridgeWebView.registerHandler("jsToJava_Provider", new MixBridgeHandlerImpl() {
            @Override

            public void mixHandler(String originalData, CommonParams data, final CallBackFunction function) {
                DataProviderUtil.getInstance().execute(data, new CommonCallback() {
                    @Override
                    public void callback(final CommonResults results) {
                        function.onCallBack(results.toJSON());
                    }
                });
            }

        });

    }


    /**
     * 注册页面跳转
     *
     * @param bridgeWebView
     */
    private void registerJumpActivity(BridgeWebView bridgeWebView) {
        bridgeWebView.registerHandler("jsToJava_Jump", new MixBridgeHandlerImpl() {
            @Override
            public void mixHandler(String originalData, CommonParams data, CallBackFunction function) {
                // The values are cast to String, so each present value must be a String; tgId and
                // stateDate are forwarded as extras even when absent (null).
                Map<String, Object> paramMap = data.getParams();
                String packageName = (String) paramMap.get("packageName");
                String activityName = (String) paramMap.get("startActivity");
                String tgId = (String) paramMap.get("tgId");
                String stateDate = (String) paramMap.get("stateDate");
                // Both the package and the activity name must be non-empty. Outcomes are shown
                // only as toasts, and this handler never calls function, so the page gets no
                // reply.
                if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(activityName)) {
                    try {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(packageName, activityName));
                        // The activity is started from the application context, not an Activity,
                        // which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("tgId", tgId);
                        intent.putExtra("stateDate", stateDate);
                        ZoomApplication.getInstance().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(ZoomApplication.getInstance(), "应用打开失败");
                    }
                } else {
                    ToastUtils.show(ZoomApplication.getInstance(), "包名或者启动类名为空");
                }

            }
        });
    }

    private void registerJumpPFaceActivity(BridgeWebView bridgeWebView) {
        bridgeWebView.registerHandler("jsToJava_PluginJump", new MixBridgeHandlerImpl() {
            @Override
            public void mixHandler(String originalData, CommonParams data, CallBackFunction function) {
                // Stored before any check so that every error path below, which reports through
                // faceFecognition, reaches this call's page callback.
                callBackFunction = function;
                Map<String, Object> paramMap = data.getParams();
                String appPackageName = (String) paramMap.get("appPackageName");
                String startActivity = (String) paramMap.get("startActivity");
                String FLAG = (String) paramMap.get("FLAG");
                if (!TextUtils.isEmpty(appPackageName) && !TextUtils.isEmpty(startActivity)) {
                    try {
                        if (AppManagerUtil.getInstance().isAppInstalled(ZoomApplication.mContext, appPackageName,"01")) {
                            if (TextUtils.equals(appPackageName, "com.evtevia.pda.faceplugin")) {
                                // Only for that one package, a missing license file (per
                                // FileUtils.licenseFileIsExists) stops the launch with an error
                                // reply.
                                if (!FileUtils.licenseFileIsExists()){
                                    Intent intent = new Intent();
                                    intent.putExtra("errorMessage", "未检测到激活文件！");
                                    faceFecognition(intent);
                                    return;
                                }
                            }
                            // The user code is read before launching; an empty one means no
                            // launch, a toast and an error reply.
                            String user_code = ZoomSPUtils.getUserCode();
                            if (TextUtils.isEmpty(user_code)) {
                                ToastUtils.show(ZoomApplication.mContext, "获取账号为空，请重新登录");
                                Intent intent = new Intent();
                                intent.putExtra("errorMessage", "获取账号为空，请重新登录");
                                faceFecognition(intent);
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName(appPackageName, startActivity));
                            // A missing or empty FLAG is sent as "100".
                            intent.putExtra("FLAG", TextUtils.isEmpty(FLAG) ? "100" : FLAG);
                            intent.putExtra("user_code", user_code);
                            // The activity is started for a result from the current top activity,
                            // and no reply is sent here. A success reply needs a later
                            // faceFecognition call with an Intent that carries no errorMessage.
                            ZoomApplication.getInstance().getTopActivity().startActivityForResult(intent, 1234);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("errorMessage", "该应用未安装！");
                            faceFecognition(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Intent intent = new Intent();
                        intent.putExtra("errorMessage", "应用打开失败！");
                        faceFecognition(intent);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("errorMessage", "app包名或者启动类名为空！");
                    faceFecognition(intent);
                }

            }
        });
    }

    /**
     * Answers the stored jsToJava_PluginJump callback. An Intent whose errorMessage extra is empty
     * means success: code "1" with the saved user name and code. Otherwise it returns code "-1",
     * using errorMessage as both msg and a results entry.
     */
    public void faceFecognition(Intent data) {
        // With no stored callback or a null Intent, nothing is sent.
        if (callBackFunction != null && null != data) {
            if (TextUtils.isEmpty(data.getStringExtra("errorMessage"))) {
                Map<String, Object> map = new HashMap<>();
                map.put("userName", ZoomSPUtils.getUserName());
                map.put("userCode", ZoomSPUtils.getUserCode());
                CommonResults commonResults = new CommonResults();
                commonResults.setCode("1");
                commonResults.setMsg("识别成功");
                commonResults.setResults(map);
                callBackFunction.onCallBack(commonResults.toJSON());
            } else {
                Map<String, Object> map = new HashMap<>();
                // The failure branch reads user name and code through SharepreferenceUtil, while
                // success reads them through ZoomSPUtils.
                map.put("userName", SharepreferenceUtil.getUserName(ZoomApplication.mApplication));
                map.put("userCode", SharepreferenceUtil.getUserCode(ZoomApplication.mApplication));
                map.put("errorMessage", data.getStringExtra("errorMessage"));
                CommonResults commonResults = new CommonResults();
                commonResults.setCode("-1");
                commonResults.setMsg(data.getStringExtra("errorMessage"));
                commonResults.setResults(map);
                callBackFunction.onCallBack(commonResults.toJSON());
            }
        }
    }
}
