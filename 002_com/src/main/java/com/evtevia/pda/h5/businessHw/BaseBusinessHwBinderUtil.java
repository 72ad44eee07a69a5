/*
 * Binds this app to a hardware-business AIDL service in a separate package and forwards named
 * requests to it as JSON. execute looks up a public method of the runtime class by the request's
 * method name; subclasses supply such methods, each of which calls postToPlugin with a plugin
 * function name. postToPlugin wraps the function name and parameters in JSON, sends them through
 * the bound IBusinessHw proxy and hands the parsed reply to the caller's callback on the main
 * thread. bind must have reached onServiceConnected before any request can reach the service.
 */
package com.evtevia.pda.h5.businessHw;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.evtevia.pda.CommonResultsFactory;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.IBusinessHw;
import com.evtevia.pda.business.IBusinessHwCallback;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：背壳硬件AIDL调用工具类，解耦业务层
 */

public class BaseBusinessHwBinderUtil {
    private static final String TAG = "BusinessHwBaseBinderUti";
    /**
     * Per-instance flag, set from bindService's return value, so it can be true before
     * onServiceConnected has supplied mService.
     */
    private boolean isBind=false;
    /**
     * 服务绑定连接
     */
    private ServiceConnection mConnection=new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.d(name.getClassName()+"BusinessHw AIDL服务绑定成功");
            // asInterface turns the raw binder into a proxy; it is stored in the static field, so
            // every subclass singleton sees it.
            mService=IBusinessHw.Stub.asInterface(service);
            isBind=true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.d(name.getClassName()+"BusinessHw AIDL服务断开");
            isBind=false;
            mService=null;
        }
    };
    /**
     * Static, so one proxy is shared by the base and every subclass singleton; bind or unbind on
     * any of them changes it for all.
     */
    protected static IBusinessHw mService;


    protected BaseBusinessHwBinderUtil() {
    }

    public IBusinessHw getBindService(){
        return mService;
    }

    private static class Instance{
        private static final BaseBusinessHwBinderUtil mInstance=new BaseBusinessHwBinderUtil();
    }

    public static BaseBusinessHwBinderUtil getInstance() {
        return Instance.mInstance;
    }

    /**
     * A true result means only that the bind was requested; getBindService stays null until
     * onServiceConnected runs.
     */
    public boolean bind(Context context){
        if(isBind){
            return isBind;
        }
        // setPackage restricts the action to that one package, so only its service can answer the
        // bind.
        Intent intent=new Intent("com.evtevia.pda.business.AIDL_BUSINESSHW_SERVICE");
        intent.setPackage("com.evtevia.pda.hw");
        try {
            isBind= context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            LogUtil.e(TAG, "bind: "+e.getMessage());
            isBind=false;
        }
        return isBind;
    }

    /**
     * Exceptions, such as unbinding a connection that was never bound, are logged and swallowed.
     * isBind and mService are then cleared, so a later bind binds again.
     */
    public void unbind(Context context){
        try {
            context.unbindService(mConnection);
        } catch (Exception e) {
            LogUtil.e(TAG, "unbind: "+e.getMessage());
        }
        isBind=false;
        mService=null;
    }

    /**
     * 所有子业务硬件方法将以json对象方式由该方法执行
     * @param params CommonParams 请求参数
     * @return CommonResults 结果
     */
    public CommonResults execute(CommonParams params, CommonCallback callback){
        // getMethod finds only public methods, inherited ones included, whose parameters are
        // exactly (CommonParams, CommonCallback); for example, methodName "inventory" on
        // LableUHFBinderUtil calls inventory(params, callback).
        String methodName=params.getMethodName();
        CommonResults results= CommonResultsFactory.successResults();
        try {
            Method method=this.getClass().getMethod(methodName,CommonParams.class,CommonCallback.class);
            results=(CommonResults)method.invoke(this,params,callback);
        } catch (Exception e) {
            e.printStackTrace();
            results=CommonResultsFactory.methodInvokeExceptionResults();
            if (callback!=null)
                callback.callback(results);
        }
        // A null result from the invoked method is logged with a placeholder instead of its text.
        Log.d(TAG, "发送请求："+params.toJSON()+"\n" +
                "返回结果："+(results==null?"无":results.toString()));
        return results;
    }

    /**
     * 发送信息给插件方法，结果由callback回传
     * @param funcName 插件参数
     * @param params 请求参数
     * @param callback 结果回调
     * @return CommonResults 结果情况描述
     */
    public CommonResults postToPlugin(final String funcName, CommonParams params, final CommonCallback callback){
        // The returned value only reports whether the request could be built; it stays success
        // when the service is unbound or the remote call fails, and those outcomes, like the real
        // reply, reach only the callback.
        CommonResults results=CommonResultsFactory.successResults();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("funcName",funcName);
            // With null params the JSON carries only funcName.
            if (params!=null)
                jsonObject.put("params",new JSONObject(params.getParams()));
        } catch (JSONException e) {
            e.printStackTrace();
            results=CommonResultsFactory.parametersExceptionResults();
            if (callback!=null)
                callback.callback(results);
            // Returns before touching the service, so a bad parameter map never produces a remote
            // call.
            return results;
        }
        if (getBindService()!=null){
            LogUtil.d(TAG, funcName+"执行: "+jsonObject.toString());
            try {
                // A new callback stub is created for each request; each onCallback the service
                // makes is passed on to the caller, so a service that answers several times
                // triggers the callback several times.
                getBindService().post(jsonObject.toString(), new IBusinessHwCallback.Stub() {
                    @Override
                    public void onCallback(final String data) throws RemoteException {
                        // onCallback runs on a binder thread; posting to the main looper makes the
                        // caller's callback run on the UI thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.d(funcName + "结果：" + data);
                                CommonResults results=CommonResultsFactory.successResults();
                                Map<String,Object> resultMap=new HashMap<>();
                                try {
                                    // Each top-level key is copied into the map, e.g.
                                    // {"code":0,"msg":"ok"} gives {code=0, msg=ok}; nested objects
                                    // stay JSONObject values, and if data is not valid JSON the
                                    // map keeps only what was copied and is still reported as
                                    // success.
                                    JSONObject resultObj=new JSONObject(data);
                                    Iterator<String> keys=resultObj.keys();
                                    while (keys.hasNext()){
                                        String key=keys.next();
                                        resultMap.put(key,resultObj.get(key));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                results.setResults(resultMap);
                                if (callback!=null)
                                    callback.callback(results);
                            }
                        });
                    }
                });
            } catch (RemoteException e) {
                e.printStackTrace();
                // A failed binder transaction is reported to the callback as a remote-exception
                // result.
                if (callback!=null)
                    callback.callback(CommonResultsFactory.remoteExceptionResults());
            }
        }else{
            // Reached when no service is connected yet or after unbind; the request is not sent.
            CommonResults errorResults=CommonResultsFactory.serviceExceptionResults();
            if (callback!=null)
                callback.callback(errorResults);
        }
        return results;
    }

}
