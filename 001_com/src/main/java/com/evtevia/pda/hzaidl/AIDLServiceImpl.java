/*
 * Client-side singleton that binds to the host service by action and package, keeps the resulting
 * IHZAidl object and forwards JSON requests to it. A connection comes either from bindService
 * through the shared ServiceConnection or from a binder passed to bindBinder. Both paths set
 * aidlManager and isBind, and the unbind methods clear them. If post runs before a connection, the
 * null aidlManager throws, and the error reaches the caller both through the callback and as the
 * return value. The helpers wrap every result as ResponseBean JSON, with retCode 0 for failure, 1
 * for success and 2 for progress.
 */
package com.evtevia.pda.hzaidl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.hzaidl.error.HZErrorCode;

public class AIDLServiceImpl
{

    private static final String TAG = "AIDLServiceImpl";
    /**
     * 宿主 mdrh对应的action
     */
    private static final String SERVICE_ACTION = "com.evtevia.pda.hzaidl.service.mdrh";

    /**
     * Lazily created. getInstance checks it a second time inside the class lock so that two racing
     * first calls do not both construct an instance.
     */
    private static AIDLServiceImpl instance;
    /**
     * Null until onServiceConnected or bindBinder sets it, and null again after any unbind or
     * disconnect.
     */
    private IHZAidl aidlManager;

    private boolean isBind = false;

    public boolean isBind()
    {
        return isBind;
    }

    public static AIDLServiceImpl getInstance()
    {
        if (instance == null)
        {
            synchronized (AIDLServiceImpl.class)
            {
                if (instance == null)
                {
                    instance = new AIDLServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Binds to the fixed host package. The return value only says whether the bind request was
     * accepted; aidlManager arrives later, asynchronously, in onServiceConnected.
     */
    public boolean bindService(Context context)
    {
        Intent i = new Intent(SERVICE_ACTION);
        i.setPackage("com.evtevia.pda.mdrh");
        return context.bindService(i, connection, Context.BIND_AUTO_CREATE);
    }

    public boolean bindService(Context context,String targetPackage)
    {
        Intent i = new Intent(SERVICE_ACTION);
        i.setPackage(targetPackage);
        return context.bindService(i, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Clears the proxy and flag directly, so post fails fast immediately after unbinding.
     */
    public void unbindService(Context context)
    {
        context.unbindService(connection);
        aidlManager = null;
        isBind = false;
    }

    /**
     * One connection object is shared by all bind calls, so unbindService receives the same
     * instance that was bound.
     */
    private ServiceConnection connection = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            aidlManager = IHZAidl.Stub.asInterface(service);
            isBind = aidlManager != null ? true : false;
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            aidlManager = null;
            isBind = false;
        }
    };

    /**
     * An existing binding wins: when already bound, the new binder is ignored and true is
     * returned. A null binder while unbound leaves the state unchanged and returns false.
     */
    public boolean bindBinder(IBinder binder)
    {
        if (isBind())
        {
            return isBind;
        }
        if (binder != null)
        {
            aidlManager = IHZAidl.Stub.asInterface(binder);
            isBind = aidlManager != null ? true : false;
        }
        return isBind;

    }


    /**
     * Does the same as bindService(Context): same action, same host package, same shared
     * connection.
     */
    public boolean bindHostAIDL(Context context)
    {
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setPackage("com.evtevia.pda.mdrh");
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Drops the proxy without calling Context.unbindService, which matches a binder supplied
     * through bindBinder.
     */
    public void unbindBinder()
    {
        this.isBind = false;
        aidlManager = null;
    }

    /**
     * Any exception, including a null aidlManager or a RemoteException, first notifies the
     * callback and then returns the same failure JSON: retCode 0, with msgJson holding ERROR_1000.
     */
    public String post(String params, IHZAidlCallback callback)
    {
        try
        {
            return aidlManager.post(params, callback);
        } catch (Exception e)
        {
            e.printStackTrace();
            callbackFail(callback, HZErrorCode.ERROR_1000, e.getMessage(), "");
            return fail(HZErrorCode.ERROR_1000, e.getMessage(), "");
        }
    }

    public String post(RequestBean bean, IHZAidlCallback callback)
    {
        try
        {
            // Gson serialization happens inside the try, so a serialization error takes the same
            // failure path.
            String params = new Gson().toJson(bean);
            return aidlManager.post(params, callback);
        } catch (Exception e)
        {
            e.printStackTrace();
            callbackFail(callback, HZErrorCode.ERROR_1000, e.getMessage(), "");
            return fail(HZErrorCode.ERROR_1000, e.getMessage(), "");
        }
    }

    /**
     * 创建ResponseBean
     */
    private ResponseBean createResponseBean(int retCode, String msgJson, String tag)
    {
        ResponseBean bean = new ResponseBean();
        bean.setRetCode(retCode);
        bean.setMsgJson(msgJson);
        bean.setTag(tag);
        return bean;
    }

    /**
     * hz失败返回值
     *
     * @param errorCode  错误码枚举
     * @param errMessage 错误消息
     * @return json
     */
    private String fail(HZErrorCode errorCode, String errMessage, String tag)
    {
        // The message joins the code's own text and errMessage with a full-width comma. For
        // errMessage "x" it becomes that text, then "，x". A null exception message appends "null".
        CommonErrorBean errorBean = new CommonErrorBean(errorCode.getCode(),
                errorCode.getErrMessage() + "，" + errMessage);
        // msgJson is itself a JSON string, so it appears escaped inside the outer ResponseBean
        // JSON.
        ResponseBean responseBean = createResponseBean(0, new Gson().toJson(errorBean), tag);
        return new Gson().toJson(responseBean);
    }

    private String fail(HZErrorCode errorCode, String tag)
    {
        CommonErrorBean errorBean = new CommonErrorBean(errorCode);
        ResponseBean responseBean = createResponseBean(0, new Gson().toJson(errorBean), tag);
        return new Gson().toJson(responseBean);
    }

    private String fail(String msg, String tag)
    {
        // msg goes into msgJson as given, without wrapping it in a CommonErrorBean.
        ResponseBean responseBean = createResponseBean(0, msg, tag);
        return new Gson().toJson(responseBean);
    }

    private String success(String msg, String tag)
    {
        ResponseBean responseBean = createResponseBean(1, msg, tag);
        return new Gson().toJson(responseBean);
    }

    private void callbackFail(IHZAidlCallback callback, HZErrorCode errorCode, String errMessage,
                              String tag)
    {
        // A null callback is skipped. A RemoteException during delivery is only logged, so a dead
        // client never aborts the caller.
        if (callback != null)
        {
            try
            {
                callback.callback(fail(errorCode, errMessage, tag));
            } catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
    }

    private void callbackFail(IHZAidlCallback callback, HZErrorCode errorCode, String tag)
    {
        if (callback != null)
        {
            try
            {
                callback.callback(fail(errorCode, tag));
            } catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
    }

    private void callbackFail(IHZAidlCallback callback, String msg, String tag)
    {
        if (callback != null)
        {
            try
            {
                callback.callback(fail(msg, tag));
            } catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
    }

    public void callbackSuccess(String msg, IHZAidlCallback callback, String tag)
    {
        if (callback != null)
        {
            try
            {
                callback.callback(success(msg, tag));
            } catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
    }


    public void callbackProgress(String msg, IHZAidlCallback callback, String tag)
    {
        if (callback != null)
        {
            try
            {
                // retCode 2 separates progress reports from success (1) and failure (0).
                ResponseBean responseBean = createResponseBean(2, msg, tag);
                callback.callback(new Gson().toJson(responseBean));
            } catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
    }
}
