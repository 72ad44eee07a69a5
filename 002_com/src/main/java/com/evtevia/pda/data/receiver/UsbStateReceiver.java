/*
 * Reacts to the system USB_STATE broadcast. It reads the "connected" extra and shows a toast
 * saying whether USB mode is on or off. It then posts a UsbInOutEvent carrying the same flag
 * through EventManager's default instance, so other components can react.
 */
package com.evtevia.pda.data.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.data.event.UsbInOutEvent;

/**
 * USB 模式监听
 */

public class UsbStateReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "android.hardware.usb.action.USB_STATE".equals(intent.getAction())) {
            String message = "";
            Bundle bundle = intent.getExtras();
            // A missing "connected" extra reads as false, so it is reported as closed.
            boolean status = bundle.getBoolean("connected");
            if (status) {
                message = "Usb模式已打开";
            } else {
                message = "Usb模式已关闭";
            }
            ToastUtils.show(context,message);

            final UsbInOutEvent usbInOutEvent = new UsbInOutEvent(status);
            EventManager.getDefault().post( usbInOutEvent );
        }
    }



}
