/*
 * Static facade over the SealManager singleton. bind and unBind delegate directly, and
 * getSealManager keeps the first non-null manager it gets in a static field.
 */
package com.evtevia.pda.hw;

import android.content.Context;

import com.evtevia.pda.hw.impl.SealManager;

public class SealUtil {
    private static ISealManager mSealManager;

    public static boolean bind(Context context) {
        return SealManager.getInstance().bind(context);
    }

    public static void unBind(Context context) {
        SealManager.getInstance().unBind(context);
    }

    public static ISealManager getSealManager() {
        if (mSealManager == null) {
            mSealManager = SealManager.getInstance().getSealManager();
        }
        return mSealManager;
    }
}
