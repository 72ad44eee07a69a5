package com.qihoo360.replugin;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.qihoo360.replugin.model.PluginInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Qihoo 360's RePlugin (replugin-host-lib / replugin-plugin-lib, not on Maven Central;
 * its class-loader hooks cannot work on a JVM): an in-process plugin host. Built-in plugins are
 * listed in the host's assets/plugins-builtin.json ({"name", "pkg", "ver", "app"}); their code is in
 * the host's own class path, and App.onCreate creates each one's Application class by reflection in
 * the host's process. Installed APKs are read with PackageManager.getPackageArchiveInfo and kept in
 * the "replugin" preferences. Binders are kept by name: global ones from the host, and the ones each
 * plugin publishes. Plugin activities are declared in the host's manifest and start in the same app.
 */
public class RePlugin {

    private static final String TAG = "RePlugin";
    private static final String BUILTIN_LIST = "plugins-builtin.json";
    private static final String META_NAME = "com.qihoo360.plugin.name";

    private static Application sHost;
    private static RePluginConfig sConfig = new RePluginConfig();
    private static Context sPluginContext;
    private static String sLoadingPlugin;
    private static final Map<String, PluginInfo> PLUGINS = new LinkedHashMap<>();
    private static final Map<String, Application> LOADED = new HashMap<>();
    private static final Map<String, IBinderGetter> GLOBAL_BINDERS = new HashMap<>();
    private static final Map<String, IBinder> PLUGIN_BINDERS = new HashMap<>();

    public static class App {

        public static void attachBaseContext(Application app, RePluginConfig config) {
            sHost = app;
            if (config != null) {
                sConfig = config;
            }
            synchronized (PLUGINS) {
                PLUGINS.clear();
                LOADED.clear();
                readBuiltins(app);
                for (Map.Entry<String, ?> e : prefs().getAll().entrySet()) {
                    PluginInfo info = readApk(String.valueOf(e.getValue()));
                    if (info != null) {
                        PLUGINS.put(info.getName(), info);
                    }
                }
            }
        }

        /** Creates the built-in plugins' Application classes, as the plugins start with the host. */
        public static void onCreate() {
            for (PluginInfo info : getPluginInfoList()) {
                if (info.isBuiltin()) {
                    load(info);
                }
            }
        }
    }

    private static void readBuiltins(Context app) {
        try (InputStream in = app.getAssets().open(BUILTIN_LIST)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONArray list = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                String name = o.getString("name");
                PLUGINS.put(name, new PluginInfo(name, o.getString("pkg"), o.getInt("ver"),
                        app.getPackageCodePath(), libsDir(name), o.optString("app", null), true));
            }
        } catch (Exception e) {
            Log.w(TAG, "no built-in plugins: " + e);
        }
    }

    private static File libsDir(String name) {
        return new File(sHost.getDir("plugins_lib", Context.MODE_PRIVATE), name);
    }

    private static SharedPreferences prefs() {
        return sHost.getSharedPreferences("replugin", Context.MODE_PRIVATE);
    }

    private static PluginInfo readApk(String path) {
        PackageInfo pi = sHost.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_META_DATA);
        if (pi == null || pi.applicationInfo == null) {
            return null;
        }
        Bundle meta = pi.applicationInfo.metaData;
        String alias = meta != null ? meta.getString(META_NAME) : null;
        String name = alias != null ? alias : pi.packageName;
        return new PluginInfo(alias, pi.packageName, pi.versionCode, path, libsDir(name),
                pi.applicationInfo.className, false);
    }

    /** Creates the plugin's Application in this process once; false when its code is not here. */
    private static boolean load(PluginInfo info) {
        synchronized (LOADED) {
            if (LOADED.containsKey(info.getName()) || info.getApplicationClass() == null) {
                return true;
            }
            String before = sLoadingPlugin;
            sLoadingPlugin = info.getName();
            try {
                // The class is looked up with Class.forName on the host's class path, so it must
                // be built into the host; RePlugin would load it through the plugin's own class
                // loader.
                Application app = (Application) Class.forName(info.getApplicationClass()).newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                // The plugin's Application is attached to the host's base context, so its
                // resources and files are the host's; in RePlugin a plugin gets a context of its
                // own.
                attach.invoke(app, sHost.getBaseContext());
                LOADED.put(info.getName(), app);
                sPluginContext = app;
                app.onCreate();
                return true;
            } catch (Throwable e) {
                Log.e(TAG, "plugin " + info.getName() + " failed to start", e);
                return false;
            } finally {
                sLoadingPlugin = before;
            }
        }
    }

    public static PluginInfo install(String path) {
        PluginInfo info = readApk(path);
        if (info == null) {
            return null;
        }
        if (sConfig.isMoveFileWhenInstalling()) {
            File dst = new File(sHost.getDir("plugins", Context.MODE_PRIVATE), info.getName() + ".jar");
            if (!new File(path).renameTo(dst)) {
                return null;
            }
            info = readApk(dst.getPath());
        }
        synchronized (PLUGINS) {
            PluginInfo old = PLUGINS.get(info.getName());
            if (old != null && old.isBuiltin()) {
                return null;
            }
            PLUGINS.put(info.getName(), info);
        }
        prefs().edit().putString(info.getName(), info.getPath()).apply();
        return info;
    }

    public static boolean preload(PluginInfo info) {
        return getPluginInfo(info.getName()) != null && load(info);
    }

    public static boolean uninstall(String pluginName) {
        PluginInfo info = getPluginInfo(pluginName);
        if (info == null || info.isBuiltin()) {
            return false;
        }
        synchronized (PLUGINS) {
            PLUGINS.remove(info.getName());
        }
        prefs().edit().remove(info.getName()).apply();
        return true;
    }

    /** By plugin name or package name; null when no such plugin is installed. */
    public static PluginInfo getPluginInfo(String name) {
        synchronized (PLUGINS) {
            PluginInfo info = PLUGINS.get(name);
            if (info != null) {
                return info;
            }
            for (PluginInfo p : PLUGINS.values()) {
                if (p.getPackageName().equals(name)) {
                    return p;
                }
            }
            return null;
        }
    }

    public static List<PluginInfo> getPluginInfoList() {
        synchronized (PLUGINS) {
            return new ArrayList<>(PLUGINS.values());
        }
    }

    public static boolean isPluginInstalled(String name) {
        return getPluginInfo(name) != null;
    }

    /** -1 when no such plugin is installed. */
    public static int getPluginVersion(String name) {
        PluginInfo info = getPluginInfo(name);
        return info != null ? info.getVersion() : -1;
    }

    public static Intent createIntent(String pluginName, String activityClass) {
        return new Intent().setComponent(new ComponentName(pluginName, activityClass));
    }

    /** The plugin's activities are declared in the host's manifest: they start in this app. */
    public static boolean startActivity(Context context, Intent intent) {
        ComponentName cn = intent.getComponent();
        if (cn == null || !isPluginInstalled(cn.getPackageName())) {
            return false;
        }
        // The component is rewritten to the host's package, with the same class name; RePlugin
        // would route the launch through one of its placeholder activities instead.
        Intent in = new Intent(intent).setClassName(context.getPackageName(), cn.getClassName());
        if (!(context instanceof Activity)) {
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(in);
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "start " + cn.getClassName() + " failed", e);
            return false;
        }
    }

    public static boolean registerGlobalBinderDelayed(String name, IBinderGetter getter) {
        synchronized (GLOBAL_BINDERS) {
            GLOBAL_BINDERS.put(name, getter);
        }
        return true;
    }

    /** The binder a global getter hands out; null when none is registered under the name. */
    public static IBinder getGlobalBinder(String name) {
        IBinderGetter getter;
        synchronized (GLOBAL_BINDERS) {
            getter = GLOBAL_BINDERS.get(name);
        }
        try {
            return getter != null ? getter.get() : null;
        } catch (android.os.RemoteException e) {
            return null;
        }
    }

    public static boolean unregisterGlobalBinder(String name) {
        synchronized (GLOBAL_BINDERS) {
            return GLOBAL_BINDERS.remove(name) != null;
        }
    }

    /** Called by a plugin while it starts: published under that plugin's name. */
    public static boolean registerPluginBinder(String name, IBinder binder) {
        if (sLoadingPlugin == null) {
            return false;
        }
        synchronized (PLUGIN_BINDERS) {
            PLUGIN_BINDERS.put(sLoadingPlugin + "/" + name, binder);
        }
        return true;
    }

    /** Starts the plugin first if it is not running yet. */
    public static IBinder fetchBinder(String pluginName, String binderName) {
        PluginInfo info = getPluginInfo(pluginName);
        if (info == null || !load(info)) {
            return null;
        }
        synchronized (PLUGIN_BINDERS) {
            return PLUGIN_BINDERS.get(info.getName() + "/" + binderName);
        }
    }

    public static Context getHostContext() {
        return sHost;
    }

    /** All plugin code of this build belongs to the plugin that runs in this process (hw). */
    public static Context getPluginContext() {
        return sPluginContext != null ? sPluginContext : sHost;
    }
}
