/*
 * Grants every page's geolocation request at once, without showing a prompt, and does not retain
 * the grant for later requests.
 */
package com.evtevia.pda.mdrh.h5.jsbridge;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

public class MixWebChromeClient extends WebChromeClient {
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        //设置定位允许
        callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }
}
