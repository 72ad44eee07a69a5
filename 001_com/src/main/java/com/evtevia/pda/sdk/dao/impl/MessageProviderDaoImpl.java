/*
 * Sends a message-state change for one document number to a content provider through
 * PluginProviderClient, and reports whether exactly one row changed.
 */
package com.evtevia.pda.sdk.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.loader.p.PluginProviderClient;

/**
 * 消息通信provider
 */
public class MessageProviderDaoImpl {

    //连接
    private static final String CONTENT_PROVIDER_CONNECT = "content://com.evtevia.pda.data.common.message.connect/";

    //定义标识方法
    private static final String UPDATE_MSG_STATE = "UPDATE_MSG_STATE";

    private Context getContext(){
        return RePlugin.getHostContext();
    }

    /**
     * 修改消息状态
     * @param context 上下文
     * @param msgState 消息状态
     * @param busNo 单据编号
     * @return boolean
     */
    public static boolean updateMsgState(Context context, int msgState, String busNo) {
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + UPDATE_MSG_STATE);
        ContentValues value = new ContentValues();
        value.put("test", "test");
        // msgState is sent as its decimal string, so state 2 becomes "2", and the argument order
        // is state, then busNo.
        int result = PluginProviderClient.update(context, uri, value, null, new String[]{msgState+"",busNo});
        // Only a count of exactly 1 gives true; 0 or more than one changed row gives false.
        if(result == 1){
            return true;
        }else{
            return false;
        }
    }

}
