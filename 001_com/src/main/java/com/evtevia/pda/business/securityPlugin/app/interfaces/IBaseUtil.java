/*
 * Declares one routing call taking a context, flag and parameter strings, and a callback.
 */
package com.evtevia.pda.business.securityPlugin.app.interfaces;

import android.content.Context;

import com.evtevia.pda.business.IBusinessHwCallback;

public interface IBaseUtil {
    void doRouting(Context context,String flag,String params, IBusinessHwCallback callback);
}
