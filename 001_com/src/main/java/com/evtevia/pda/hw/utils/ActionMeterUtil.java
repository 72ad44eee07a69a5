/*
 * Maps an action to a channel index: 0 stays 0, and every other value, negatives included, becomes
 * 1. The context argument is never read.
 */
package com.evtevia.pda.hw.utils;

import android.content.Context;

/**
 * 按调用方给的 action 选抄表通道：0 为红外表，其他为 485（串口）表
 */
public class ActionMeterUtil {

    public static int onActionFormatMeter(Context context, int action) {
        return action == 0 ? 0 : 1;
    }
}
