// Stand-in for the Baidu face SDK licence client (com.baidu.vis.unified.license, a vendor AAR not on Maven Central).
// Only the device fingerprint is asked for; it is the device's ANDROID_ID. No licence is ever granted here.
package com.baidu.vis.unified.license;

import android.content.Context;
import android.provider.Settings;

public class AndroidLicenser {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
