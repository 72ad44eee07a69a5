/*
 * Carries no data; creating an instance only writes a debug log line, so its type alone signals
 * the event.
 */
package com.evtevia.pda.hardware.event;

import android.util.Log;

/**
 * <p>@ClassName:     BlueConnectedEvent
 * <p>@Description:   蓝牙连接成功事件
 */
public class BlueConnectedEvent {

    private static final String TAG = "BlueConnectedEvent";

    public BlueConnectedEvent() {
        Log.d(TAG, "BlueConnectedEvent() returned: ");
    }
}
