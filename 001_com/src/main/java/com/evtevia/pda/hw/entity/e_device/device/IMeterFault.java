/*
 * Declares a meter fault lookup that returns a String, with or without a Context.
 */
package com.evtevia.pda.hw.entity.e_device.device;

import android.content.Context;

/**
 * 电表故障； 计量出错
 */

public interface IMeterFault {

    String getMeterFault(Context context, String faultData);
    String getMeterFault(String faultData);

}
