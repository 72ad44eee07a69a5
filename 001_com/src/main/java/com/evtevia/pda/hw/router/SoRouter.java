/*
 * Answers the "getCompany" request with the company value from the native Shell library as a
 * string. It returns null for any other method and for any exception.
 */
package com.evtevia.pda.hw.router;

import android.content.Context;

import com.evtevia.pda.hardware.shell.Shell;
import com.evtevia.pda.hzaidl.entity.RequestBean;

public class SoRouter extends BaseOperateRouter {

    @Override
    public String handleResult(Context context, RequestBean info, CompleteListener listener) {
        try {
            String method = info.getMethodName().split("_")[1];
            switch (method) {
                case "getCompany":
                    // Concatenating with an empty string turns whatever the call returns into its
                    // string form.
                    return "" + Shell.LibInfo_getCompany();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
