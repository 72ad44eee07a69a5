/*
 * Routes execute requests to the SecurityUnitV2BinderUtil singleton only when the class name
 * equals the literal string checked here. Any other name returns code "-1" with a message naming
 * the class.
 */
package com.evtevia.pda.hw.binder;

import com.evtevia.pda.common.aidl.CommonBinder;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;

public class SecurityUnitV2Binder extends CommonBinder {
    /**
     * 通用指令执行入口
     */
    @Override
    public CommonResults execute(CommonParams params, CommonCallback callback) {
        String className = params.getClassName();
        if ("com.evtevia.pda.hw.binder.SecurityUnitV2BinderUtil".equals(className)) {
            return SecurityUnitV2BinderUtil.getInstance().execute(params, callback);
        }
        return new CommonResults("-1", "未找到类" + className);
    }
}
