/*
 * Routes scanner requests to the ScannerBinderUtil singleton when the requested class name equals
 * its CLASS_NAME, and otherwise returns code "-1" with a message ending in the unmatched class
 * name, which reads "null" when none was given.
 */
package com.evtevia.pda.hw.binder;

import com.evtevia.pda.common.aidl.CommonBinder;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;

public class ScannerBinder extends CommonBinder {

    @Override
    public CommonResults execute(CommonParams params, CommonCallback callback) {
        String className = params.getClassName();
        if(ScannerBinderUtil.CLASS_NAME.equals(className)) {
            return ScannerBinderUtil.getInstance().execute(params,callback);
        }else {
            return new CommonResults("-1","未找到类"+className);
        }
    }

}
