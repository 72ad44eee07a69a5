/*
 * Keeps one process-wide connection to a remote web service bound over AIDL and exposes its proxy.
 * bind starts the binding and returns at once. The proxy and the optional callback only become
 * available later in onServiceConnected, so getWebManager returns null until then and again after
 * a disconnect. bindflag tracks whether a binding is held; it guards repeated bind and unBind
 * calls and is reset by hand on unbind.
 */
package com.evtevia.pda.web;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

public class WebManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static WebManager mInstance;

    //aidl代理类
    private IWebManager mWebManager = null;

    //判断服务是否断开
    private boolean bindflag = false;

    /**
     * Overwritten on every bind call, even when a binding already exists, and invoked only from
     * onServiceConnected.
     */
    private IWebBindServiceCallBack serviceCallBack;

    //aidl绑定后的回调方法
    ServiceConnection conn = new ServiceConnection() {

        //aidl服务启动后回调
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.e("aidl-log", "onServiceConnected:-webmanager");
            //将标志设为true
            bindflag = true;
            //得到aidl代理类
            mWebManager = IWebManager.Stub.asInterface(binder);
            // When bind is called while already bound, the new callback is only stored; it fires
            // on the next connection, not right away.
            if (serviceCallBack != null) {
                serviceCallBack.onSuccess();
            }
        }

        //aidl服务断开后执行该方法
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("aidl-log", "onServiceDisconnected:-webmanager");
            //将aidl类设为空
            mWebManager = null;
            bindflag = false;
        }
    };

    public static WebManager getInstance(){
        // The double check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from creating two instances.
        if(mInstance==null){
            synchronized (WebManager.class) {
                if(mInstance==null){
                    mInstance = new WebManager();
                }
            }
        }
        return mInstance;
    }

    //获取Aidl代理对象
    public IWebManager getWebManager() {
        return mWebManager;
    }

    /****************************************
     * 功能：绑定aidl服务
     * @param context 上下文
     * @return 是否绑定成功
     * **************************************/
    public boolean bind(Context context) {
        return bind(context, null);
    }

    /**
     * 绑定aidl服务，连接后回调 serviceCallBack
     */
    public boolean bind(Context context, IWebBindServiceCallBack serviceCallBack) {
        this.serviceCallBack = serviceCallBack;
        if (bindflag == false) {
            // Limiting the intent to one package makes it explicit, which bindService requires on
            // newer Android versions.
            Intent intent = new Intent("com.evtevia.pda.web.AIDL_WEB_SERVICE");
            intent.setPackage("com.evtevia.pda.mdrh");
            try {
                // true only means binding has started, so the proxy is still null right after this
                // returns. A SecurityException leaves the flag false, and bind returns false.
                bindflag = context.bindService(intent, conn, Context.BIND_AUTO_CREATE);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return bindflag;
    }

    /****************************************
     * 功能：解绑aidl服务
     * @param context context 上下文
     * **************************************/
    public void unBind(Context context) {
        if (bindflag == true) {
            // Unbinding while not bound would throw, so the flag check guards this call.
            context.unbindService(conn);
            //主动解绑不会回调onServiceDisconnected，需手动复位标志
            bindflag = false;
        }
    }

    /****************************************
     * 功能：判断aidl服务是否可用
     * @return 是否可用
     * **************************************/
    public boolean isRemoteServiceAvailable() {
        // Returns true only when a proxy is held and its binder still reports alive. A dead binder
        // gives false even before onServiceDisconnected clears the proxy.
        return !(conn == null) && !(mWebManager == null) && !(mWebManager.asBinder().isBinderAlive() == false);
    }

    /**
     * Notified once the service connects and the proxy is ready to use.
     */
    public interface IWebBindServiceCallBack {
        void onSuccess();
    }

}
