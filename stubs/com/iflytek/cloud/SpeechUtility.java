// Stand-in for the iFlytek MSC speech SDK's entry (com.iflytek.cloud.SpeechUtility): keeps the
// "key=value,key=value" init parameters; the synthesizer can only be created after it.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechUtility {
    private static SpeechUtility utility;
    final Map<String, String> params = new HashMap<>();

    public static synchronized SpeechUtility createUtility(Context context, String initParams) {
        SpeechUtility u = new SpeechUtility();
        for (String kv : initParams.split(",")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                u.params.put(kv.substring(0, i), kv.substring(i + 1));
            }
        }
        utility = u;
        return u;
    }

    /**
     * This stub's getUtility is package-private, while the SDK's is public.
     */
    static synchronized SpeechUtility getUtility() {
        return utility;
    }
}
