/*
 * Routes a call by the class name in its params: only the name held in
 * IDEVBaseBinderUtil.CLASS_NAME is served, by the shared IDEVBaseBinderUtil instance, and any
 * other name returns code "-1" with a message.
 */
package com.velvotor.service.binder;

import com.evtevia.pda.common.aidl.CommonBinder;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;

public class IDEVBaseBinder extends CommonBinder {


    public IDEVBaseBinder() {

    }

    @Override
    public CommonResults execute(CommonParams params, CommonCallback callback) {
        String name = params.getClassName();

        if (IDEVBaseBinderUtil.CLASS_NAME.equals(name)) {
            return IDEVBaseBinderUtil.getInstance().execute(params, callback);
        }

        return new CommonResults("-1", "未找到类" + name);
    }

}
