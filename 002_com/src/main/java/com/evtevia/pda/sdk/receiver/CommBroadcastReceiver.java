/*
 * Registers itself during construction for exactly one broadcast action and hands every received
 * Intent to the subclass through getReceiver. Registration requires senders to hold
 * BROADCAST_PERMISSION_DISC, and the instance stays registered on the stored Context until
 * unregisterReceiver is called.
 */
package com.evtevia.pda.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.sdk.utils.BroadcastUtil;

public abstract class CommBroadcastReceiver extends BroadcastReceiver {

    public static final String BROADCAST_PERMISSION_DISC ="com.evtevia.pda.permissions.COMM_BROADCAST";

    private Context mContext;

    /**
     * 不需要处理广播，自己生成名称
     * @param context
     */
    public CommBroadcastReceiver(Context context){
        this.mContext = context;
        String intentName = BroadcastUtil.getInstance().getRandomBoradcastName(context);
        LogUtil.d(intentName);
        registerReceiver(intentName);
    }

    public CommBroadcastReceiver(Context context,String intentName){
        this.mContext = context;
        registerReceiver(intentName);
    }

    private void registerReceiver(String intentName){
        IntentFilter filter = new IntentFilter();
        filter.addAction(intentName);
        // A null scheduler makes onReceive run on the main thread, and the permission argument
        // drops broadcasts from senders that lack it.
        mContext.registerReceiver(this,filter,BROADCAST_PERMISSION_DISC,null);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        getReceiver(intent);
    }

    /**
     * Not guarded, so calling it a second time makes Context throw IllegalArgumentException.
     */
    public void unregisterReceiver(){
        mContext.unregisterReceiver(this);
    }

    public abstract void getReceiver(Intent intent);

}
