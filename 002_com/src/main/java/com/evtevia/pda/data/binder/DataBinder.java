/*
 * Entry point for cross-process calls. It passes requests whose class name matches DataBinderUtil
 * to the shared DataBinderUtil instance, and returns a class-not-found error result for anything
 * else.
 */
package com.evtevia.pda.data.binder;

import com.evtevia.pda.CommonResultsConstant;
import com.evtevia.pda.common.aidl.CommonBinder;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;

public class DataBinder extends CommonBinder {
    public DataBinder(){}
    @Override
    public CommonResults execute(CommonParams params, CommonCallback callback) {
        // The match is an exact string comparison, so a null or differently spelled class name
        // falls through to the error branch.
        if(DataBinderUtil.CLASS_NAME.equals(params.getClassName())){
            return DataBinderUtil.getInstance().execute(params, callback);
        }else{
            return new CommonResults(CommonResultsConstant.ERROR_CLASS_NOT_FOUND.getCode(), CommonResultsConstant.ERROR_CLASS_NOT_FOUND.getMsg());
        }
    }
}
