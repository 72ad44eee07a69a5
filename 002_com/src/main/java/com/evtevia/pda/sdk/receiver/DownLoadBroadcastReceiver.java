/*
 * Registers itself during construction for one broadcast action, guarded by
 * BROADCAST_PERMISSION_DISC, and turns each received Intent into one of three download-status
 * callbacks. onReceive reads the integer CODE extra and the String INTENT_ID extra, then calls
 * onSuccess, onFail or onDownLoading with that id. The receiver stays registered on the stored
 * Context until unregisterReceiver is called.
 */
package com.evtevia.pda.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.sdk.utils.BroadcastUtil;

public abstract class DownLoadBroadcastReceiver extends BroadcastReceiver {

    public static final String BROADCAST_PERMISSION_DISC ="com.evtevia.pda.permissions.COMM_BROADCAST";


    private static final String CODE="CODE";

    private static final String INTENT_ID="INTENT_ID";

    private Context mContext;

    private static final int HTTP_RESPONSE_CODE_SUCCESS=1;//下载成功
    private static final int HTTP_RESPONSE_CODE_FAIL=0;//下载失败
    private static final int HTTP_RESPONSE_CODE_DOWNLOADING =2;//下载中

    /**
     * 不需要处理广播，自己生成名称
     * @param context
     */
    public DownLoadBroadcastReceiver(Context context){
        this.mContext = context;
        String intentName = BroadcastUtil.getInstance().getRandomBoradcastName(context);
        LogUtil.e(intentName);
        registerReceiver(intentName);
    }

    public DownLoadBroadcastReceiver(Context context,String intentName){
        this.mContext = context;
        registerReceiver(intentName);
    }

    private void registerReceiver(String intentName){
        IntentFilter filter = new IntentFilter();
        filter.addAction(intentName);
        LogUtil.d("注册广播");
        mContext.registerReceiver(this,filter, BROADCAST_PERMISSION_DISC,null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing CODE extra falls back to the fail value, so an Intent without it triggers
        // onFail; intentId is null when INTENT_ID is absent.
        int code = intent.getIntExtra(CODE,HTTP_RESPONSE_CODE_FAIL);
        String intentId=intent.getStringExtra(INTENT_ID);

        // Any other code, such as 3, matches no branch and is dropped without a callback.
        if (code == HTTP_RESPONSE_CODE_SUCCESS){
            //成功
            onSuccess(intentId);
        }else if (code == HTTP_RESPONSE_CODE_FAIL){
            //失败
            onFail(intentId);
        }else if (code == HTTP_RESPONSE_CODE_DOWNLOADING){
            //下载中
            onDownLoading(intentId);
        }


    }




    public void unregisterReceiver(){
        // Exceptions are swallowed, so calling this twice or after a failed registration does
        // nothing.
        try{
            mContext.unregisterReceiver(this);
        } catch (Exception e) {

        }

    }

    public abstract void onSuccess(String intentId);
    public abstract void onFail(String intentId);
    public abstract void onDownLoading(String intentId);



}
