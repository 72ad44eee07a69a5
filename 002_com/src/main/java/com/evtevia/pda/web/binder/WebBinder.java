/*
 * Routes a request to WebBinderUtil when its class name equals WebBinderUtil.CLASS_NAME; any other
 * name, including null, gets code -1 and a message naming that class.
 */
package com.evtevia.pda.web.binder;

import com.evtevia.pda.common.aidl.CommonBinder;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;

/**
 * @Desc: 网络
 */
public class WebBinder extends CommonBinder {

    @Override
    public CommonResults execute(CommonParams params, CommonCallback callback) {
        String className = params.getClassName();
        if (WebBinderUtil.CLASS_NAME.equals(className)) {
            return WebBinderUtil.getInstance().execute(params, callback);
        } else {
            return new CommonResults("-1", "未找到类" + className);
        }
    }

}
