/*
 * Older client for ICommonBinder. bind turns a binder into a proxy once and keeps it until unbind
 * is called. execute sends CommonParams as JSON with an optional callback and wraps the
 * synchronous reply in CommonResults. Use while unbound yields code "-1", and any exception,
 * including a remote failure, yields "-2" with its message.
 */
package com.evtevia.pda.common.aidl;

import android.os.IBinder;

import com.evtevia.pda.common.ICommonBinder;

/**
 * function: 统一AIDL封装类
 */
@Deprecated
public class CommonManager {
    protected boolean isBind = false;
    private ICommonBinder mCommonBinder;

    public CommonManager() {
    }

    public CommonManager(IBinder binder) {
        bind(binder);
    }

    public void setIBinder(IBinder binder) {
        bind(binder);
    }

    public boolean bind(IBinder binder) {
        // Once bound, later binders are ignored until unbind is called.
        if (isBind) {
            return isBind;
        }
        if (binder != null) {
            mCommonBinder = ICommonBinder.Stub.asInterface(binder);
            isBind = mCommonBinder != null;
        }
        return isBind;
    }

    public void unbind() {
        isBind = false;
        mCommonBinder = null;
    }

    public CommonResults execute(CommonParams params, CommonCallback callback) {
        try {
            if (isBind && mCommonBinder != null) {
                // The callback is passed as the remote callback binder itself, since
                // CommonCallback is an ICommonCallback stub; a null params throws here and is
                // reported as "-2".
                return new CommonResults(mCommonBinder.execute(params.toJSON(), callback));
            }
            return new CommonResults("-1", "AIDL no bind");
        } catch (Exception e) {
            e.printStackTrace();
            return new CommonResults("-2", e.getMessage());
        }
    }

    public boolean isBind() {
        return isBind;
    }
}
