// Stand-in for the MIP mobile-portal SDK (com.peltarex.mam): the app's link to the portal app.
package com.peltarex.mam.Internal.sdk;

import android.content.Intent;

public interface IYDMHAPI {

    String ACTION_AUTH = "com.peltarex.mam.Internal.action.AUTH";
    String EXTRA_APPID = "ydmh_appid";
    String EXTRA_ERR_CODE = "ydmh_err_code";
    String EXTRA_AUTH_CODE = "ydmh_auth_code";
    String EXTRA_STATE = "ydmh_state";

    String getAppId();

    /** Hands an answer intent of the portal to the handler; false when the intent holds none. */
    boolean handleIntent(Intent intent, IYDMHAPIEventHandler handler);
}
