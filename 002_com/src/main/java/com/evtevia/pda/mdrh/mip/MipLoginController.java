/*
 * Drives sign-in through the OAuth manager. It picks the online or local server from a saved
 * reachability flag, builds an OauthManager for that server with the stored app id and secret, and
 * routes the manager's result messages through a weakly held Handler. A successful user-info reply
 * is parsed, and its namecode, upper-cased, goes to LoginController for the usual password step.
 * pingResult should run before the server choice is relied on: its background ping writes the flag
 * and only afterwards rebuilds the manager and re-registers the handler.
 */
package com.evtevia.pda.mdrh.mip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.peltarex.mam.Internal.sdk.BaseResponse;
import com.peltarex.mam.Internal.sdk.IYDMHAPI;
import com.peltarex.mam.Internal.sdk.IYDMHAPIEventHandler;
import com.peltarex.mam.Internal.sdk.OAuthResponse;
import com.peltarex.mam.Internal.sdk.OauthManager;
import com.peltarex.mam.Internal.sdk.YDMHAPIFactory;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.activity.LoginActivity;
import com.evtevia.pda.mdrh.ydmhapi.YDMHEntryActivity;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MIP登录逻辑
 */
public class MipLoginController {
    /**
     * Null until initOauthManager finds a configured ip and port; handleIntent uses that null to
     * trigger a rebuild.
     */
    private IYDMHAPI mIYdmhApi;
    /**
     * Stays null while no ip or port is configured, which makes mipLogin show its configuration
     * toast instead of starting authentication.
     */
    private OauthManager mOauthManager;
    private Activity mContext;
    /**
     * Created once with the controller, so the same handler instance is re-registered after every
     * rebuild of the manager.
     */
    private MyHandler myHandler = new MyHandler(this);
    /**
     * Preferences file shared with PingTask; under SP_STATUS it holds true only after the last
     * ping of the online ip succeeded.
     */
    private static final String SP_PING_RESULT = "pingresult";
    private static final String SP_STATUS = "status";
    private Dialog dialog;
    /**
     * Starts true and is cleared once the first ping finishes, so only the first pingResult call
     * shows the wait dialog.
     */
    private boolean showDialog = true;

    public MipLoginController(Activity context) {
        mContext = context;

        initOauthManager();
    }

    /**
     * 初始化onCreate和onNewIntent的OauthManager(用户管理 OAuth 登录认证相关方法类)
     */
    public void initOauthManager() {
        // The flag defaults to false, so before any ping has run the local server address is used.
        SharedPreferences sp = mContext.getSharedPreferences(SP_PING_RESULT, Context.MODE_PRIVATE);
        boolean isOnlineNet = sp.getBoolean(SP_STATUS, false);
        String ip = "";
        String port = "";
        if (isOnlineNet) {
            ip = ZoomSPUtils.getMipOnlineIp();
            port = ZoomSPUtils.getMipOnlinePort();
            // A missing ip or port returns before anything is assigned, leaving any manager and
            // API object from an earlier call in place.
            if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port)) {
                return;
            }
            mOauthManager = new OauthManager(String.format("http://%1$s:%2$s/up/appstore/rest/user", ip, port));
        } else {
            ip = ZoomSPUtils.getMipLocalIp();
            port = ZoomSPUtils.getMipLocalPort();
            if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port)) {
                return;
            }
            mOauthManager = new OauthManager(String.format("http://%1$s:%2$s/up/appstore/rest/user", ip, port));
        }
        // Both branches share the same app id and secret; only the server address differs.
        String appID = ZoomSPUtils.getMipAppId();
        String secret = ZoomSPUtils.getMipAppSecret();
        mOauthManager.setAppid(appID);
        mOauthManager.setSecretString(secret);
        mIYdmhApi = YDMHAPIFactory.createYDMHAPI(mContext, appID);
    }

    /**
     * 初始化消息的handler
     */
    public void registerHandler() {
        // Does nothing when no manager exists, so it only takes effect after a successful
        // initOauthManager.
        if (mOauthManager != null) {
            mOauthManager.clearHandler();
            mOauthManager.registerHandler(myHandler);
        }
    }

    /**
     * Handler
     */
    private static class MyHandler extends Handler {
        /**
         * The weak reference lets the controller, and the Activity it holds, be collected while
         * messages are still queued; messages arriving after that are dropped.
         */
        private final WeakReference<MipLoginController> weakReference;

        private MyHandler(MipLoginController controller) {
            weakReference = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            MipLoginController outer = weakReference.get();
            if (outer != null) {
                outer.handleMessage(msg);
            }
        }
    }

    /**
     * 处理MIP认证消息
     */
    private void handleMessage(Message msg) {
        // Codes 1 and 2 are the authentication result, 3 and 4 the user-info result, and any other
        // code is ignored. Codes 1, 2 and 4 finish the host only when it is a YDMHEntryActivity,
        // and any other host activity stays open.
        switch (msg.what) {
            case 1://认证成功
                OAuthResponse oauthResponse = (OAuthResponse) msg.obj;
                mOauthManager.achieveUserInfo(oauthResponse.accessToken, oauthResponse.mamid, mContext);
                if (mContext instanceof YDMHEntryActivity) {
                    mContext.finish();
                }
                break;

            case 2://认证失败
                OAuthResponse failedResponse = (OAuthResponse) msg.obj;
                Toast.makeText(mContext, failedResponse.resultDesc, Toast.LENGTH_LONG).show();
                if (mContext instanceof YDMHEntryActivity) {
                    mContext.finish();
                }
                break;

            case 3://获取用户信息成功
                String info = (String) msg.obj;
                LogUtil.d(info);
                // Only this case continues into the normal login flow, and it does not finish the
                // host activity.
                mipLoginResult(info);
                break;

            case 4://获取用户信息失败
                BaseResponse baseResponse = (BaseResponse) msg.obj;
                Toast.makeText(mContext, baseResponse.resultDesc, Toast.LENGTH_LONG).show();
                if (mContext instanceof YDMHEntryActivity) {
                    mContext.finish();
                }
                break;
        }
    }

    /**
     * 唤起mip登录
     */
    public void mipLogin() {
        // Null here means initOauthManager found no ip or port configured.
        if (mOauthManager == null) {
            ToastUtils.show(mContext, "请先配置IP和端口");
            return;
        }
        // A false return is reported to the user as the store app not being installed.
        boolean isSucess = mOauthManager.ydmhAuth(mIYdmhApi, mContext);
        if (!isSucess) {
            ToastUtils.show(mContext, "请先安装移动商店");
        }
    }

    /**
     * 调用普通登录逻辑
     */
    public void normalLogin() {
        // Reusing the current intent carries its extras over to LoginActivity.
        Intent intent = mContext.getIntent();
        intent.setClass(mContext, LoginActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Forwards the intent when the API object exists; otherwise it rebuilds the manager and
     * handler, and this intent itself is not processed.
     */
    public void handleIntent(Intent intent, IYDMHAPIEventHandler handler) {
        if (mIYdmhApi != null) {
            mIYdmhApi.handleIntent(intent, handler);
        } else {
            initOauthManager();
            registerHandler();
        }
    }

    /**
     * 获取accessToken调用
     */
    public void accessToken(String accessToken) {
        // Throws NullPointerException if no manager has been built yet, so it needs a configured
        // ip and port.
        mOauthManager.accessToken(accessToken);
    }

    /**
     * 解析用户登录后的信息进行跟普通登录一样的逻辑
     */
    private void mipLoginResult(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            // optString yields an empty string for absent keys, so a reply without "code" falls
            // into the error toast branch showing the "msg" text.
            String code = jsonObject.optString("code");
            String message = jsonObject.optString("msg");
            JSONObject data = jsonObject.optJSONObject("data");
            if (TextUtils.equals(code, "000000")) {
                // A success code without a data object ends silently; of the data fields only
                // namecode is passed on, upper-cased.
                if (data != null) {
                    String isc_namecode = data.optString("isc_namecode");
                    String name = data.optString("name");
                    String comment = data.optString("comment");
                    String namecode = data.optString("namecode");
                    LoginController controller = new LoginController(mContext, namecode.toUpperCase());
                    controller.dispatchPwdInput();
                }
            } else {
                ToastUtils.show(mContext, message);
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only printed; the user gets no message.
            e.printStackTrace();
        }
    }

    /**
     * 检查更新版本信息
     */
    private void checkVersion() {
        SharedPreferences sp = mContext.getSharedPreferences(SP_PING_RESULT, Context.MODE_PRIVATE);
        boolean isOnlineNet = sp.getBoolean(SP_STATUS, false);
        String versionUrl;
        if (isOnlineNet) {
            String onlineIP = ZoomSPUtils.getMipOnlineIp();
            String onlinePort = ZoomSPUtils.getMipOnlinePort();
            versionUrl = String.format("http://%1$s:%2$s/up/appstore/rest/pc/getCheckUpdateVersion.do", onlineIP,
                    onlinePort);
        } else {
            String localIP = ZoomSPUtils.getMipLocalIp();
            String localPort = ZoomSPUtils.getMipLocalPort();
            versionUrl = String.format("http://%1$s:%2$s/up/appstore/rest/pc/getCheckUpdateVersion.do", localIP,
                    localPort);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appcode", ZoomSPUtils.getMipAppCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void pingResult() {
        showWaitDialog();
        // The dialog is shown before the task starts and dismissed in onPostExecute on the UI
        // thread.
        new PingTask().execute();
    }

    private void showWaitDialog() {
        if (showDialog) {
            dialog = new Dialog(mContext, R.style.progress_dialog);
            View view = LayoutInflater.from(mContext).inflate(R.layout.wait_dialog, null);
            dialog.setContentView(view);
            // Not cancellable, so the user waits until the ping completes.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private class PingTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            Runtime runtime = Runtime.getRuntime();
            Process process = null;
            int exit = -1;
            String onlineIP = ZoomSPUtils.getMipOnlineIp();
            SharedPreferences sp = mContext.getSharedPreferences(SP_PING_RESULT, Context.MODE_PRIVATE);
            try {
                // "-c 1 -w 1" sends one packet with a one-second deadline; exit code 0 means a
                // reply came back, and that alone marks the online server reachable.
                process = runtime.exec("ping -c 1 -w 1 " + onlineIP);
                if (process == null) {
                    sp.edit().putBoolean(SP_STATUS, false).apply();
                } else {
                    exit = process.waitFor();//阻塞
                    if (exit == 0) {//网络可达
                        sp.edit().putBoolean(SP_STATUS, true).apply();
                    } else {//网络不可达
                        sp.edit().putBoolean(SP_STATUS, false).apply();
                    }
                }
            } catch (Exception e) {
                // Any failure to start or wait for the process is stored as unreachable.
                sp.edit().putBoolean(SP_STATUS, false).apply();
            } finally {
                // Sent from finally, so listeners hear of every finished ping whatever its
                // outcome, after the flag has been written.
                mContext.sendBroadcast(new Intent("com.peltarex.mam.Internal.vote.action.pingresult"));
                if (process != null) {
                    process.destroy();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs after the flag is written, so the rebuilt manager points at the server the ping
            // chose; re-registering binds myHandler to that new manager.
            initOauthManager();
            registerHandler();
            showDialog = false;
            dismissDialog();
        }
    }
}
