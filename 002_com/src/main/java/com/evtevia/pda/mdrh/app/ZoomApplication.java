/*
 * Sets up the host application process. attachBaseContext installs multidex and attaches the
 * RePlugin framework using the config from createConfig, and onCreate then finishes RePlugin
 * startup before initialising logging, crash and error handling, the AIDL service bindings, the
 * database helpers and the network-change receiver. It keeps static references to the application,
 * its context and a main-thread Handler so other code can reach them without a Context. The MQTT
 * proxy server is started on a worker thread, but only when isRemoteService() is false.
 * startProxyClient connects to the address and port saved in ZoomSPUtils.
 */
package com.evtevia.pda.mdrh.app;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDex;

import com.velvotor.service.VelvotorServiceManager;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.RePluginCallbacks;
import com.qihoo360.replugin.RePluginConfig;
import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.baselibrary.exception.ExceptionHandler;
import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.baselibrary.utils.ErrorLogUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.data.util.db.DBH5Util;
import com.evtevia.pda.h5.db.DBH5BinderUtil;
import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.mdrh.receiver.NetWorkChangeReceiver;
import com.evtevia.pda.mdrh.util.PluginBinderUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.ssal.mqtt.proxy.client.MqttProxyClient;
import com.evtevia.pda.ssal.mqtt.proxy.server.MqttProxyServer;

public class ZoomApplication extends HZBaseApplication {

    private static final String TAG = "ZoomApplication";

    public static Context mContext;
    public static Application mApplication;
    private static Handler mainHandler;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 这里比 onCreate 更早，可以去加载插件了
        MultiDex.install(base);	// 支持分包
        // MultiDex.install runs first so that classes in secondary dex files can be found.
        // RePlugin is attached here, before onCreate, so the framework exists when
        // RePlugin.App.onCreate is called.
        RePlugin.App.attachBaseContext(this, createConfig());
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Completes the RePlugin startup begun in attachBaseContext, and does so before any of the
        // application setup below.
        RePlugin.App.onCreate();
        //设置登陆开关（true没点击登陆按钮，false:点击了登陆按钮）
        ZoomSPUtils.setIsLogin(false);

        //设置全局
        this.mApplication = this;
        this.mContext = this;
        //初始化mainHandler
        mainHandler = new Handler();
        //初始化
        LogUtil.init(false);

        LogUtil.i(TAG, "model---" + Build.MODEL);
        //初始化全局异常捕获类
        ExceptionHandler.getInstance().init(mContext);
        //全局错误日志处理类
        ErrorLogUtil.getInstance().init(mContext);
        //绑定基础服务AIDL
        AIDLServiceImpl.getInstance().bindService(mContext);
        //绑定系统定制AIDL
        ZoomApplication.bindSystemAIDL();
        //初始化PPU插件进程Aidl
        PluginBinderUtil.register(mContext);
        //初始化数据库工具类
        DBH5Util.getInstance().init(this);

        DBH5BinderUtil.getInstance().bind(this);
        //初始化网络连接变化接收器
        NetWorkChangeReceiver netWorkChangeReceiver = new NetWorkChangeReceiver(this);

        // The proxy server is started only when isRemoteService() returns false. Any other process
        // skips it.
        if (!isRemoteService()) {
            startProxyServer();
        }

    }
    protected RePluginConfig createConfig() { //若需自定义配置，请复写本函数
        RePluginConfig config = new RePluginConfig();
        // 遇到了 PluginClassNotFoundException 时，是否使用宿主的类去尝试加载（对于缺失的类或资源可由宿主进行补齐）
        config.setUseHostClassIfNotFound(true);
        // 安装插件时不移动插件文件
        config.setMoveFileWhenInstalling(false);
        return config;
    }
    protected RePluginCallbacks createCallbacks() {
        return null;
    }

    public static void bindSystemAIDL(){
        // 绑定系统aidl接口
        VelvotorServiceManager.getInstance().bind(getInstance());
    }
    /**
     * The cast succeeds only when the base class's shared instance is a ZoomApplication.
     */
    public static ZoomApplication getInstance() {
        return (ZoomApplication) HZBaseApplication.getInstance();
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static void startProxyServer() {
        // The task runs on a FixedThreadUtil worker, so server startup never blocks onCreate on
        // the main thread.
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                // a running server holds startServer's lock: a second start returns at once
                if (!MqttProxyServer.isStarted) {
                    MqttProxyServer.startServer();
                }
            }
        });
    }

    public static void startProxyClient() {
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                String commIp = ZoomSPUtils.getCommIp();
                // An empty or non-numeric stored port makes parseInt throw NumberFormatException
                // inside the task. In that case connect is never reached.
                int commPort = Integer.parseInt(ZoomSPUtils.getCommPort());
                LogUtil.e("mqtt", "IP=" +  commIp + " port=" + commPort);
                MqttProxyClient.connect(commIp,commPort);
            }
        });

    }

}
