// Stand-in for the MIP mobile-portal SDK (com.peltarex.mam): reads the portal's answers out of intents.
package com.peltarex.mam.Internal.sdk;

import android.content.Context;
import android.content.Intent;

public class YDMHAPIFactory {

    public static IYDMHAPI createYDMHAPI(Context context, final String appId) {
        return new IYDMHAPI() {
            @Override
            public String getAppId() {
                return appId;
            }

            @Override
            public boolean handleIntent(Intent intent, IYDMHAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -4);
                resp.authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
                resp.mState = intent.getStringExtra(EXTRA_STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
