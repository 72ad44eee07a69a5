/*
 * Client side of the IRequest protocol. bind wraps the binder as a proxy, and get and post then
 * send a Value to the remote side as JSON. While unbound, both calls answer with status -1 and the
 * no-bind tip.
 */
package com.evtevia.pda.common;

import android.os.IBinder;
import android.os.RemoteException;

public class RequestManager extends BaseManager {

    private IRequest iInterface;

    @Override
    public void bind(IBinder binder) {
        if (binder != null) {
            iInterface = IRequest.Stub.asInterface(binder);
            setBind(iInterface != null);
        }
    }

    @Override
    public void unbind() {
        setBind(false);
        iInterface = null;
    }

    public Value get(Value value) {
        if (isBind()) {
            try {
                // A null value is sent as a null string, and the reply string is parsed back into
                // a Value.
                return new Value(iInterface.get(value != null ? value.toJson() : null));
            } catch (RemoteException e) {
            }
        }
        // A failed remote call also reaches this line, so callers get the same no-bind status
        // whether the manager was unbound or the call failed.
        return new Value(-1, Tips.NO_BIND);
    }

    public void post(Value value, Callback callback) {
        if (isBind()) {
            try {
                iInterface.post(value != null ? value.toJson() : null, create(callback));
            } catch (RemoteException e) {
                if (callback != null) {
                    // A remote failure on post is reported through the callback with the same
                    // status -1 and no-bind tip.
                    callback.callback(new Value(-1, Tips.NO_BIND));
                }
            }
        } else if (callback != null) {
            callback.callback(new Value(-1, Tips.NO_BIND));
        }
    }
}
