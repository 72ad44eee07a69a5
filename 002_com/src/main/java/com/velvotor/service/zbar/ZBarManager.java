/*
 * Holds the single scan callback for the process: toIntent stores it and opens ZBarActivity, and
 * the activity reads it back through getCallBack when a code arrives. Only one callback is kept,
 * so a later toIntent or setOnScanClickListener replaces the earlier one.
 */
package com.velvotor.service.zbar;

import android.content.Context;
import android.content.Intent;

public class ZBarManager {
    private Context mContext;
    private OnScanClickListener callBack;

    public static ZBarManager getInstance() {
        return ZBarManagerHolder.INSTANCE;
    }

    private static class ZBarManagerHolder {
        static final ZBarManager INSTANCE = new ZBarManager();
    }

    public void init(Context context) {
        mContext = context;
    }

    /**
     * The callback is stored before the activity starts, so it is in place before any scan result
     * is delivered.
     */
    public void toIntent(Context context, OnScanClickListener callBack) {
        this.callBack = callBack;
        context.startActivity(new Intent(context, ZBarActivity.class));
    }

    public void setOnScanClickListener(OnScanClickListener callBack) {
        this.callBack = callBack;
    }

    public interface OnScanClickListener {
        void onResult(String result);
    }

    public OnScanClickListener getCallBack() {
        return callBack;
    }
}
