/*
 * Implements the IHttpCallbackInterface Stub, so results arrive on whichever thread calls
 * onSuccess or onFailed. Those methods pack each result into a Message and send it to a Handler on
 * the main Looper. The handler unpacks it by its what code and calls the abstract httpSuccess or
 * httpFailed, so subclasses always handle results on the main thread.
 */
package com.evtevia.pda.web.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evtevia.pda.web.IHttpCallbackInterface;

public abstract class HttpCallbackInterface extends IHttpCallbackInterface.Stub {
    /**
     * Tells the two message kinds apart. The handler ignores any other code.
     */
    private final static int MSG_SUCCESS = 101, MSG_FAILED = 102;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MSG_FAILED == msg.what) {
                Bundle data = msg.getData();
                int errorCode = data.getInt("errorCode");
                String errorMsg = data.getString("errorMsg");
                httpFailed(errorCode, errorMsg);
            } else if (MSG_SUCCESS == msg.what) {
                httpSuccess((String) msg.obj);
            }
        }
    };

    @Override
    public void onSuccess(String returnData) {
        Message msg = Message.obtain();
        msg.what = MSG_SUCCESS;
        msg.obj = returnData;
        handler.sendMessage(msg);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        Message msg = Message.obtain();
        msg.what = MSG_FAILED;
        // The code and text go into a Bundle because the result needs two values, and the success
        // path uses the Message's single obj slot.
        Bundle data = new Bundle();
        data.putInt("errorCode", errorCode);
        data.putString("errorMsg", errorMsg);
        msg.setData(data);

        handler.sendMessage(msg);

    }

    public abstract void httpFailed(int errorCode, String errorMsg);

    public abstract void httpSuccess(String returnData);
}
