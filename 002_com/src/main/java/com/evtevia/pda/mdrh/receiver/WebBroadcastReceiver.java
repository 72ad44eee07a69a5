/*
 * Base class for callbacks that receive web-request results by broadcast. A subclass is built with
 * the action to listen for, registers itself in the constructor, and gets each result through
 * onSuccess or onFail. onReceive reads a numeric status from the CODE extra and a JSON body from
 * the INTENT_ID extra. It parses bodies into BaseEntity and branches on the RT_F field. An RT_F of
 * "8" means the session timed out: it shows a toast and opens SystemInitActivity before onFail.
 * The owner must call unregisterReceiver when done, because the receiver stays registered on the
 * stored context.
 */
package com.evtevia.pda.mdrh.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.ErrorLogUtil;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.ui.activity.SystemInitActivity;
import com.evtevia.pda.sdk.entity.BaseEntity;

public abstract class WebBroadcastReceiver extends BroadcastReceiver
{
    private static final String TAG = "WebBroadcastReceiver";

    /**
     * This is the int extra that holds the request status. When the extra is missing, it reads as
     * HTTP_RESPONSE_CODE_FAIL.
     */
    private static final String CODE = "CODE";

    /**
     * This is the string extra that carries the response JSON handed to the callbacks.
     */
    private static final String INTENT_ID = "INTENT_ID";

    private static final int HTTP_RESPONSE_CODE_FAIL = 0;
    private static final int HTTP_RESPONSE_CODE_SUCCESS = 1;
    private static final int HTTP_RESPONSE_CODE_DOWNLOADING = 2;
    private static final int HTTP_RESPONSE_CODE_SESSION_TIMEOUT = 8;
    private static final int HTTP_REQUEST_CODE_CANCEL = -1;
    private static final int HTTP_REQUEST_NO_NET_WORK = -2;

    /**
     * 广播接收权限
     */
    public static final String BROADCAST_PERMISSION_DISC = "com.evtevia.pda.permissions.COMM_BROADCAST";

    private static final String HTTP_RESPONSE_MESSAGE_SESSION_TIMEOUT = "会话超时，请重新登录！";

    private static final String HTTP_RESPONSE_MESSAGE_NO_NET_WORK = "网络异常!";

    private Context mContext;

    public abstract void onSuccess(String result);

    public abstract void onFail(String result);

    public WebBroadcastReceiver(Context mContext, String action)
    {
        super();
        this.mContext = mContext;
        // Registration happens in this constructor, so the receiver starts listening as soon as it
        // is created, before any subclass constructor body runs.
        registerReceiver(action);
    }

    private void registerReceiver(String action)
    {
        // Without a context nothing is registered, and the object never receives broadcasts.
        if (mContext == null)
        {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        mContext.registerReceiver(this, filter, BROADCAST_PERMISSION_DISC, null);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        int responseCode = intent.getIntExtra(CODE, HTTP_RESPONSE_CODE_FAIL);
        String result = intent.getStringExtra(INTENT_ID);
        switch (responseCode)
        {
            // Download progress is ignored, and so is any code that has no case here.
            case HTTP_RESPONSE_CODE_DOWNLOADING:
            {
            }
            break;
            case HTTP_RESPONSE_CODE_SUCCESS:
            {



                LogUtil.d("web-request",result);
                BaseEntity baseEntity = null;
                try
                {
                    // A parse error is caught and leaves baseEntity null. The check below then
                    // turns that into onFail with the raw body.
                    baseEntity = JsonUtil.parse(result, BaseEntity.class);
                }
                catch (Exception e)
                {
                    LogUtil.e(TAG, "json解析错误，result == " + result);
                }
                if (baseEntity == null)
                {
                    onFail(result);
                    ErrorLogUtil.getInstance().saveException(result,"02APP日志");
                    return;
                }
                String rt_F = baseEntity.getRT_F();
                // An empty or missing RT_F goes to onFail with a fixed message rather than the
                // body.
                if(TextUtils.isEmpty(rt_F)){
                    LogUtil.e("微服务数据出了问题");
                    onFail("微服务出现了问题");
                    ErrorLogUtil.getInstance().saveException(result,"02APP日志");
                }else {
                    // For example, RT_F "1" calls onSuccess with the whole raw body, "8"
                    // (String.valueOf(8)) triggers the re-login path, and any other value passes
                    // RT_D to onFail.
                    if(rt_F.equals("1")){
                        onSuccess(result);
                    }else if(rt_F.equals(String.valueOf(HTTP_RESPONSE_CODE_SESSION_TIMEOUT))){
                        ToastUtils.showToast(context,HTTP_RESPONSE_MESSAGE_SESSION_TIMEOUT);
                        Intent loginIntent = new Intent(context, SystemInitActivity.class);
                        // NEW_TASK lets the activity start from a receiver context that is not an
                        // activity.
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(loginIntent);
                        onFail(baseEntity.getRT_D());
                    }else {
                        ErrorLogUtil.getInstance().saveException(result,"02APP日志");
                        onFail(baseEntity.getRT_D());
                    }
                }
            }
            break;
            case HTTP_RESPONSE_CODE_FAIL:
            {
               try
                {
                    BaseEntity baseEntity = JsonUtil.parse(result, BaseEntity.class);
                    // The failure body is parsed only to detect a session timeout. onFail still
                    // gets the raw body when parse returns null, but if parse throws, onFail is
                    // skipped and only a debug line is logged.
                    if (baseEntity != null && !TextUtils.isEmpty(baseEntity.getRT_F())&&String.valueOf(HTTP_RESPONSE_CODE_SESSION_TIMEOUT).equals(baseEntity.getRT_F()))
                    {
                        ToastUtils.showToast(context, HTTP_RESPONSE_MESSAGE_SESSION_TIMEOUT);
                        Intent loginIntent = new Intent(context, SystemInitActivity.class);
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(loginIntent);
                    }
                    onFail(result);
                }
                catch (Exception e)
                {
                    LogUtil.d(TAG, "json解析错误，result == " + result);
                }
            }
            break;
            case HTTP_REQUEST_CODE_CANCEL:
            {
            }
            break;
            // With no network, onFail receives the fixed network-error message instead of the
            // body.
            case HTTP_REQUEST_NO_NET_WORK:
            {
                ErrorLogUtil.getInstance().saveException(result,"02APP日志");
                onFail(HTTP_RESPONSE_MESSAGE_NO_NET_WORK);
            }
            break;
        }
    }

    public void unregisterReceiver()
    {
        // Exceptions are swallowed here. So a second call, or a call on a receiver whose context
        // was null, does nothing.
        try
        {
            mContext.unregisterReceiver(this);
        }
        catch (Exception e)
        {
        }

    }

}
