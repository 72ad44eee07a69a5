/*
 * Routes hardware requests to the HardwareBinderUtil singleton when the requested class name
 * equals its CLASS_NAME, and otherwise returns the ERROR_CLASS_NOT_FOUND code and message without
 * invoking anything.
 */
package com.evtevia.pda.hw.binder;

import com.evtevia.pda.CommonResultsConstant;
import com.evtevia.pda.common.aidl.CommonBinder;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;

public class HardwareBinder extends CommonBinder {


    @Override
    public CommonResults execute(CommonParams params, CommonCallback callback) {
       // Calling equals on the constant means a null class name falls to the error branch instead
       // of throwing.
       if(HardwareBinderUtil.CLASS_NAME.equals(params.getClassName())) {
           return HardwareBinderUtil.getInstance().execute(params,callback);
       }else {
           return new CommonResults(CommonResultsConstant.ERROR_CLASS_NOT_FOUND.getCode(), CommonResultsConstant.ERROR_CLASS_NOT_FOUND.getMsg());
       }
    }
}
