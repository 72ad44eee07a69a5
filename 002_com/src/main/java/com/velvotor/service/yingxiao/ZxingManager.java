/*
 * Hands a scan-result callback to the scanning screen through a singleton. toIntent stores the
 * listener and starts CaptureActivity, which can fetch it with getCallBack. Only one listener is
 * held, so each toIntent or setOnScanClickListener call replaces the previous one.
 */
package com.velvotor.service.yingxiao;

import android.content.Context;
import android.content.Intent;

import com.velvotor.service.zxing.CaptureActivity;

/**
 *
 * 扫码管理类
 */
public class ZxingManager {
    private Context mContext;
    private static class ZxingManagerHolder{
        final static ZxingManager INSTANCE = new ZxingManager();
    }
    public static ZxingManager getInstance(){
        return ZxingManagerHolder.INSTANCE;
    }
    private OnScanClickListener callBack;
    public void init(Context context){
        this.mContext = context;
    }
    /**
     * Starts the activity with the context passed here, not the one stored by init.
     */
    public void toIntent(Context mContext, OnScanClickListener listener) {
        this.callBack = listener;
        Intent intent = new Intent(mContext, CaptureActivity.class);
        mContext.startActivity(intent);
    }
    public void setOnScanClickListener(OnScanClickListener listener){
        this.callBack = listener;
    }
    public OnScanClickListener getCallBack(){
        return callBack;
    }
    public interface OnScanClickListener {
        /**
         * 扫码结果
         */
        void onResult(String result);
    }
}
