/*
 * Abstract receiver that subclasses extend to get the result of a web request delivered as a
 * broadcast. A constructor registers the instance for one action guarded by a custom permission.
 * onReceive then reads an integer code and a result string from the intent and calls onSuccess or
 * onFail. Registration only happens when a user id is stored; otherwise the welcome screen is
 * launched instead and the receiver stays unregistered. For code 1 the body is parsed into
 * BaseEntity and dispatched on RT_F, where "8" unregisters and returns the user to the welcome
 * screen. The registration lasts until unregisterReceiver is called.
 */
package com.evtevia.pda.sdk.receiver;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.sdk.entity.BaseEntity;
import com.evtevia.pda.sdk.utils.BroadcastUtil;
import com.evtevia.pda.sdk.utils.JsonUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

/**
 * web服务请求接收广播类
 *
 */

@SuppressWarnings("WeakerAccess")
public abstract class WebBroadcastReceiver extends BroadcastReceiver {
    //自有应用广播权限
    public static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";
    /**
     * Extra keys read by onReceive: INTENT_ID carries the result text and CODE the outcome code. A
     * sender must use these exact keys or the defaults apply.
     */
    private static final String INTENT_ID = "INTENT_ID";
    private static final String CODE = "CODE";
    /**
     * HTTP请求结果Message.what值公共信息（取消，失败，网络异常，会话超时）
     */
    private static final int HTTP_REQUEST_CODE_CANCEL = -1;
    /**
     * onReceive tests only for this value, 1 and 0. Any other code, such as the cancel value -1,
     * calls neither callback.
     */
    private static final int HTTP_REQUEST_NO_NET_WORK = -2;
    private static final String HTTP_RESPONSE_MESSAGE_SESSION_TIMEOUT = "会话超时，请重新登录！";
    private static final String HTTP_RESPONSE_MESSAGE_NO_NET_WORK = "网络异常!";

    /**
     * HTTP请求结果Message.obj中的Map的key和自定义结果码公共枚举
     */
    private static final int HTTP_RESPONSE_CODE_FAIL = 0;
    /**
     * A CODE of 1 means a body arrived and must still be checked through RT_F. A CODE of 0 is
     * passed straight to onFail.
     */
    private static final int HTTP_RESPONSE_CODE_SUCCESS = 1;
    private static final int HTTP_RESPONSE_CODE_SESSION_TIMEOUT = 8;
    private static final int HTTP_RESPONSE_CODE_DOWNLOADING = 2;
    //上下文
    private Context mContext;

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public WebBroadcastReceiver(Context context) {
        // Stored before registering, because registerReceiver uses it for the login check, the
        // redirect and the registration itself.
        mContext = context;
        // The action is generated here rather than passed in, so a reply only arrives if the
        // sender broadcasts to the same name.
        String action = BroadcastUtil.getInstance().getRandomBoradcastName(context);
        LogUtil.e(action);
        registerReceiver(action);
    }

    /**
     * 构造
     *
     * @param context 上下文
     * @param action  广播标识
     */
    public WebBroadcastReceiver(Context context, String action) {
        mContext = context;
        registerReceiver(action);
    }

    /**
     * 注册广播
     *
     * @param action 广播标识
     */
    private void registerReceiver(String action) {
        //判断登录状态
        if (TextUtils.isEmpty(SharepreferenceUtil.getUid(mContext))) {
            //跳转闪屏页
            try {
                // With no stored uid, the user is sent to another package's welcome screen by
                // explicit class name. FLAG_ACTIVITY_NEW_TASK is required because the context need
                // not be an Activity.
                Intent intent = new Intent();
                intent.setClassName("com.evtevia.pda.mdrh", "com.evtevia.pda.mdrh.ui.activity.WelcomeActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                // An Activity context is finished so the calling screen closes once the welcome
                // screen opens.
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            } catch (ActivityNotFoundException e) {
                // If the target activity cannot be found, the error is only printed. The receiver
                // remains unregistered and no callback is ever made.
                e.printStackTrace();
            }
        } else {
            // The permission argument means only senders holding BROADCAST_PERMISSION_DISC can
            // deliver to this receiver.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(action);
            LogUtil.e("注册广播");
            //注册广播
            mContext.registerReceiver(this, intentFilter, BROADCAST_PERMISSION_DISC, null);
        }
    }

    /**
     * A missing CODE extra defaults to 0 and is treated as failure. Example: CODE 1 with RT_F "1"
     * calls onSuccess with the raw text, CODE 1 with RT_F "0" calls onFail with the raw text, and
     * CODE -2 calls onFail with the network-error message.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        //获取状态码
        int code = intent.getIntExtra(CODE, 0);
        //获取请求结果
        String result = intent.getStringExtra(INTENT_ID);
        //进行请求结果的判断
        if (code == HTTP_RESPONSE_CODE_SUCCESS) {
            //成功
            LogUtil.e("web-request", result);
            // Parsed only to read RT_F. Both callbacks receive the unparsed string, so subclasses
            // parse it again themselves. An unparseable body goes to onFail unchanged.
            BaseEntity entity = JsonUtil.parse(result, BaseEntity.class);
            if (entity == null) {
                onFail(result);
            } else {
                String RT_F = entity.getRT_F();
                // An absent or empty RT_F gets a fixed message instead of the body. The check also
                // keeps the switch below from throwing NullPointerException on a null string.
                if (TextUtils.isEmpty(RT_F)) {
                    onFail("微服务出现问题");
                    return;
                }
                switch (RT_F) {
                    case "1":
                        onSuccess(result);
                        break;
                    // Session timeout: the receiver unregisters before showing the toast and the
                    // welcome screen, and neither onSuccess nor onFail is called.
                    case "8":
                        unregisterReceiver();
                        ToastUtils.showToast(context, HTTP_RESPONSE_MESSAGE_SESSION_TIMEOUT);
                        //登录超时，跳转闪屏页
                        Intent welcomeIntent = new Intent();
                        welcomeIntent.setClassName("com.evtevia.pda.mdrh", "com.evtevia.pda.mdrh.ui.activity.WelcomeActivity");
                        welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Uses the broadcast context, which is not an Activity, hence the NEW_TASK
                        // flag set above.
                        context.startActivity(welcomeIntent);
                        break;
                    default:
                        onFail(result);
                        break;
                }
            }
        } else if (code == HTTP_RESPONSE_CODE_FAIL) {
            //失败
            onFail(result);
        } else if (code == HTTP_REQUEST_NO_NET_WORK) {
            //网络异常
            onFail(HTTP_RESPONSE_MESSAGE_NO_NET_WORK);
        }
    }

    /**
     * 注销广播
     */
    public void unregisterReceiver() {
        // Caught because Android throws IllegalArgumentException when unregistering a receiver
        // that is not registered. This happens after the login check skipped registration, or on a
        // second call following the session-timeout path.
        try {
            mContext.unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("注销广播");
    }

    /**
     * 成功逻辑处理
     *
     * @param data 成功的请求结果数据字符串
     */
    public abstract void onSuccess(String data);

    /**
     * 失败逻辑处理
     */
    public abstract void onFail(String data);

}
