/*
 * Adapts the remote string callback to a typed one by parsing the JSON into CommonResults before
 * passing it on.
 */
package com.evtevia.pda.common.aidl;

import com.evtevia.pda.common.ICommonCallback;

/**
 * function: 统一AIDL回复实体类
 */
@Deprecated
public abstract class CommonCallback extends ICommonCallback.Stub {
    @Override
    public void callback(String json) {
        callback(new CommonResults(json));
    }
    public abstract void callback(CommonResults results);
}
