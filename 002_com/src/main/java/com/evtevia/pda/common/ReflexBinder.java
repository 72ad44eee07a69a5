/*
 * Serves IRequest calls by reflection. The request JSON is parsed into a Value, and its class and
 * method names select a method declared on the resolved class. That method is invoked on a new
 * instance made with the no-argument constructor. get expects a method that takes a Value and
 * returns the reply string. post expects a method that takes a Value and an ICallback and answers
 * through the callback. Any failure in lookup, construction or invocation becomes a Value with
 * status -2 and the exception message.
 */
package com.evtevia.pda.common;

import android.os.RemoteException;

import java.lang.reflect.Method;

public class ReflexBinder extends RequestBinder {
    /**
     * Resolves the requested class names; the no-argument constructor leaves it null.
     */
    private ClassLoader classLoader;

    public ReflexBinder() {
    }

    public ReflexBinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    @Override
    public String get(String request) {
        Value value = new Value(request);
        try {
            String className = value.getClassName();
            String methodName = value.getMethodName();

            Class<?> cls = createClass(className);
            Method method = createMethod(cls, methodName, Value.class);
            Object instance = cls.newInstance();

            //反射回调
            return (String) method.invoke(instance, value);
        } catch (Exception e) {
            // For example, an unknown method name yields status -2, with the NoSuchMethodException
            // message as the tips.
            return new Value(-2, e.getMessage()).toJson();
        }
    }

    @Override
    public void post(String request, ICallback callback) throws RemoteException {
        Value value = new Value(request);
        try {
            String className = value.getClassName();
            String methodName = value.getMethodName();

            Class<?> cls = createClass(className);
            Method method = createMethod(cls, methodName, Value.class, ICallback.class);
            Object instance = cls.newInstance();

            //反射回调
            method.invoke(instance, value, callback);
        } catch (Exception e) {
            callback.callback(new Value(-2, e.getMessage()).toJson());
        }
    }

    private Class createClass(String className) throws ClassNotFoundException {
        // Without a class loader, the lookup stays on this binder's own class whatever name was
        // requested.
        return getClassLoader() != null ? getClassLoader().loadClass(className) : getClass();

    }

    private Method createMethod(Class<?> cls, String methodName, Class<?>... argType) throws NoSuchMethodException {
        // getDeclaredMethod finds only methods declared on that class itself, matched by exact
        // parameter types, and may return non-public ones.
        return cls.getDeclaredMethod(methodName, argType);
    }

    private ClassLoader getClassLoader() {
        return classLoader;
    }
}
