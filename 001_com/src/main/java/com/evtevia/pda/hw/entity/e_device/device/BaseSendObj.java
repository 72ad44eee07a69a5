/*
 * Broadcasts a frame's string form to any receiver registered for the "bluesend" action, carried
 * in the Intent extra "name". The two send overloads do the same thing for the two frame types,
 * WSFrame and Frame.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;
import android.content.Intent;

import com.evtevia.pda.frme.protocol.ws.WSFrame;
import com.evtevia.pda.hardware.frame.edevice.Frame;

class BaseSendObj {
    /**
     * The action string is also the log tag. CHJCImpl, CarrierDetentImpl and EnvirParamImpl repeat
     * the same literal, so a change here must be repeated there to keep every broadcast on one
     * action.
     */
    public static final String TAG = "bluesend";
    int type = -1;
    int control = 0x40;

    public void send(Context mContext, WSFrame wsFrame) {
        Intent intent = new Intent();
        intent.setAction(TAG);
        intent.putExtra("name", wsFrame.getFrameString());
        mContext.sendBroadcast(intent);
    }

    public void send(Context mContext, Frame frame) {
        Intent intent = new Intent();
        intent.setAction(TAG);
        intent.putExtra("name", frame.getFrameString());
        mContext.sendBroadcast(intent);
    }
}
