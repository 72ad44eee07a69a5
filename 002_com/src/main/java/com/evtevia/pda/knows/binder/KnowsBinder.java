/*
 * Routes a generic CommonBinder call by class name. Only KnowsBinderUtil's name is served, and
 * method dispatch is passed to its singleton. Any other name yields code "-1" with the class name
 * in the message.
 */
package com.evtevia.pda.knows.binder;

import com.evtevia.pda.common.aidl.CommonBinder;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;

public class KnowsBinder extends CommonBinder {
    @Override
    public CommonResults execute(final CommonParams params, final CommonCallback callback) {
        String className = params.getClassName();
        if (KnowsBinderUtil.CLASS_NAME.equals(className)) {
            return KnowsBinderUtil.getInstance().execute(params, callback);
        } else {
            return new CommonResults("-1", "未找到类" + className);
        }
    }
}
