/*
 * Older service-side dispatcher for ICommonBinder. The incoming JSON becomes CommonParams. Its
 * class name is loaded through the stored class loader, and its public method taking CommonParams
 * and CommonCallback is invoked on a new instance. The target may return a CommonResults directly
 * and may also answer through the callback. Lookup or invocation failures, including a missing
 * class loader, produce code "-2" with the exception message.
 */
package com.evtevia.pda.common.aidl;

import android.os.RemoteException;

import com.evtevia.pda.common.ICommonBinder;
import com.evtevia.pda.common.ICommonCallback;

import java.lang.reflect.Method;

/**
 * function: 统一AIDL接口实体类
 */
@Deprecated
public class CommonBinder extends ICommonBinder.Stub {
    private ClassLoader mClassLoader;

    public CommonBinder() {
    }

    public CommonBinder(ClassLoader classLoader) {
        this.mClassLoader = classLoader;
    }

    @Override
    public String execute(String json, final ICommonCallback callback) {
        CommonParams params = new CommonParams(json);
        // The local callback wraps the remote one, so target methods deal only with CommonResults;
        // with a null remote callback, their replies go nowhere.
        CommonResults results = execute(params, new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
                if (callback != null) {
                    try {
                        callback.callback(results.toJSON());
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // A target that returns null is answered with an empty string.
        return results != null ? results.toJSON() : "";
    }

    public CommonResults execute(CommonParams params, CommonCallback callback) {
        try {
            Class<?> cls = mClassLoader.loadClass(params.getClassName());
            // Unlike getDeclaredMethod, getMethod requires the method to be public but also finds
            // inherited ones.
            Method method = cls.getMethod(params.getMethodName(), CommonParams.class, CommonCallback.class);
            Object instance = cls.newInstance();
            return (CommonResults) method.invoke(instance, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return new CommonResults("-2", e.getMessage());
        }
    }

    public void setClassLoader(ClassLoader classLoader) {
        this.mClassLoader = classLoader;
    }

    public ClassLoader getClassLoader() {
        return mClassLoader;
    }
}
