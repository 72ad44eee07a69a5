/*
 * An abstract base for Binder-backed managers. Subclasses implement bind and unbind and record
 * their state through setBind. create turns a local Callback into an ICallback stub that wraps
 * each incoming JSON string in a Value.
 */
package com.evtevia.pda.common;

import android.os.IBinder;

/**
 * AIDL 封装的基类：bind 取对方的 binder，unbind 放开；create 把 Callback 包成跨进程的 ICallback
 */
public abstract class BaseManager {
    private boolean isBind = false;

    public abstract void bind(IBinder binder);

    public abstract void unbind();

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    protected ICallback create(final Callback callback) {
        return new ICallback.Stub() {
            @Override
            public void callback(String json) {
                // A null Callback makes the stub drop results silently instead of throwing.
                if (callback != null) {
                    callback.callback(new Value(json));
                }
            }
        };
    }
}
