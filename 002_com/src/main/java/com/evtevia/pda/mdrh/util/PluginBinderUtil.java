/*
 * Publishes the plugin's binders to the host through RePlugin's global binder registry, binds a
 * matching util for each, and undoes both on teardown. Each name constant is a shared key: a
 * register method hands RePlugin a getter that builds a new binder object when called, and its
 * unregister method removes the entry under the same key. Each method also calls bind or unbind on
 * its util's getInstance() singleton with the given context. register and unregister run the same
 * sequence in the same order; the DB and security-plugin steps only bind or unbind and publish
 * nothing.
 */
package com.evtevia.pda.mdrh.util;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.velvotor.service.binder.IDEVBaseBinder;
import com.velvotor.service.binder.IDEVBaseBinderUtil;
import com.qihoo360.replugin.IBinderGetter;
import com.qihoo360.replugin.RePlugin;
import com.evtevia.pda.data.binder.DataBinder;
import com.evtevia.pda.data.binder.DataBinderUtil;
import com.evtevia.pda.h5.businessHw.BaseBusinessHwBinderUtil;
import com.evtevia.pda.h5.db.DBH5BinderUtil;
import com.evtevia.pda.hw.binder.HardwareBinder;
import com.evtevia.pda.hw.binder.HardwareBinderUtil;
import com.evtevia.pda.hw.binder.ScannerBinder;
import com.evtevia.pda.hw.binder.ScannerBinderUtil;
import com.evtevia.pda.hw.binder.SealBinder;
import com.evtevia.pda.hw.binder.SealBinderUtil;
import com.evtevia.pda.hw.binder.SecurityUnitV1Binder;
import com.evtevia.pda.hw.binder.SecurityUnitV1BinderUtil;
import com.evtevia.pda.hw.binder.SecurityUnitV2Binder;
import com.evtevia.pda.hw.binder.SecurityUnitV2BinderUtil;
import com.evtevia.pda.knows.binder.KnowsBinder;
import com.evtevia.pda.knows.binder.KnowsBinderUtil;
import com.evtevia.pda.web.binder.WebBinder;
import com.evtevia.pda.web.binder.WebBinderUtil;

/**
 * 插件提供的Binder注册的工具类
 *
 */
public class PluginBinderUtil {

    /**
     * Registry keys for the global binders. A register method and its unregister method pass the
     * same constant, so the removal targets the entry that was published.
     */
    private static final String BINDER_NAME_IDEVBASE = "IDEVBaseBinder";
    private static final String BINDER_NAME_DATA = "DataBinder";
    private static final String BINDER_NAME_HARDWARE = "HardwareBinder";
    private static final String BINDER_NAME_KNOWS = "KnowsBinder";
    private static final String BINDER_NAME_SCANNER = "ScannerBinder";
    private static final String BINDER_NAME_WEB = "WebBinder";

    /**
     * Keys for the seal binder and the two security-unit binders, used the same way as the keys
     * above.
     */
    private static final String BINDER_NAME_SEAL = "SealBinder";
    private static final String BINDER_NAME_SECURITY_UNIT_V1 = "SecurityUnitV1Binder";
    private static final String BINDER_NAME_SECURITY_UNIT_V2 = "SecurityUnitV2Binder";

    /**
     * 注册Plugin提供的所有Binder
     *
     * @param context : Context
     */
    public static void register(Context context) {
        // Nine of these ten calls publish a named global binder; registerDB only binds its util
        // and adds no registry entry.
        registerIDEVBase(context);
        registerData(context);
        registerDB(context);
        registerHardware(context);
        registerKnows(context);
        registerScanner(context);
        registerSeal(context);
        registerSecurityUnitV1(context);
        registerSecurityUnitV2(context);
        registerWeb(context);

        // Runs last and, like registerDB, only binds a util singleton without publishing anything
        // to RePlugin.
        registerSecurityPlugin(context);
    }

    /**
     * 取消Plugin提供的所有Binder
     *
     * @param context : Context
     */
    public static void unregister(Context context) {
        // Same order as register, not reversed; within each step the registry entry is removed
        // first and the util is unbound second.
        unregisterIDEVBase(context);
        unregisterData(context);
        unregisterDB(context);
        unregisterHardware(context);
        unregisterKnows(context);
        unregisterScanner(context);
        unregisterSeal(context);
        unregisterSecurityUnitV1(context);
        unregisterSecurityUnitV2(context);
        unregisterWeb(context);

        // Mirrors the last step of register, so every util bound there has a matching unbind here.
        unRegisterSecurityPlugin(context);
    }

    /**
     * 注册Plugin端为Host提供的IDEVBaseBinder
     *
     * @param context : Context
     */
    public static void registerIDEVBase(Context context) {
        // The getter is registered, not the binder itself; RePlugin calls get() when the binder is
        // requested, so no IDEVBaseBinder is built at this point.
        RePlugin.registerGlobalBinderDelayed(BINDER_NAME_IDEVBASE, new IBinderGetter.Stub() {
            @Override
            public IBinder get() throws RemoteException {
                // Builds a new instance on each get() call; nothing in this method caches the
                // returned object.
                return new IDEVBaseBinder();
            }
        });
        // Binds the shared singleton; unregisterIDEVBase unbinds the same instance, so both calls
        // act on one shared state.
        IDEVBaseBinderUtil.getInstance().bind(context);
    }

    /**
     * 取消注册Plugin端为Host提供的IDEVBaseBinder
     *
     * @param context : Context
     */
    public static void unregisterIDEVBase(Context context) {
        // Same per-pair order as registering: the registry entry first, the util second.
        RePlugin.unregisterGlobalBinder(BINDER_NAME_IDEVBASE);
        IDEVBaseBinderUtil.getInstance().unbind(context);
    }

    /**
     * 注册Plugin端为Host提供的DataBinder
     *
     * @param context : Context
     */
    public static void registerData(Context context) {
        // Same pattern as IDEVBase: a getter that builds a new DataBinder on each get() call is
        // registered under the data key.
        RePlugin.registerGlobalBinderDelayed(BINDER_NAME_DATA, new IBinderGetter.Stub() {
            @Override
            public IBinder get() throws RemoteException {
                return new DataBinder();
            }
        });
        DataBinderUtil.getInstance().bind(context);
    }

    /**
     * 注册 Plugin提供的安全部分功能
     */
    public static void registerSecurityPlugin(Context context) {
        // Binds only. No global binder is registered for this part, so unRegisterSecurityPlugin
        // has no RePlugin entry to remove.
        BaseBusinessHwBinderUtil.getInstance().bind(context);
    }

    /**
     * 取消注册 Plugin提供的安全部分功能
     */
    public static void unRegisterSecurityPlugin(Context context) {
        BaseBusinessHwBinderUtil.getInstance().unbind(context);
    }

    /**
     * 取消注册Plugin端为Host提供的DataBinder
     *
     * @param context : Context
     */
    public static void unregisterData(Context context) {
        // Uses BINDER_NAME_DATA, the constant registerData published under, so the key matches.
        RePlugin.unregisterGlobalBinder(BINDER_NAME_DATA);
        DataBinderUtil.getInstance().unbind(context);
    }

    /**
     * 注册 Plugin端为Host提供的 SQlite功能
     *
     * @param context : Context
     */
    public static void registerDB(Context context) {
        // Only the util binding; this class publishes no named global binder for this feature.
        DBH5BinderUtil.getInstance().bind(context);
    }


    /**
     * 取消注册 Plugin端为Host提供的SQlite功能
     *
     * @param context : Context
     */
    public static void unregisterDB(Context context) {
        DBH5BinderUtil.getInstance().unbind(context);
    }

    /**
     * 注册Plugin端为Host提供的HardwareBinder
     *
     * @param context : Context
     */
    public static void registerHardware(Context context) {
        // get() declares RemoteException because IBinderGetter.Stub is an AIDL stub; this body
        // only constructs the binder.
        RePlugin.registerGlobalBinderDelayed(BINDER_NAME_HARDWARE, new IBinderGetter.Stub() {
            @Override
            public IBinder get() throws RemoteException {
                return new HardwareBinder();
            }
        });
        HardwareBinderUtil.getInstance().bind(context);
    }

    /**
     * 取消注册Plugin端为Host提供的HardwareBinder
     *
     * @param context : Context
     */
    public static void unregisterHardware(Context context) {
        RePlugin.unregisterGlobalBinder(BINDER_NAME_HARDWARE);
        HardwareBinderUtil.getInstance().unbind(context);
    }

    /**
     * 注册Plugin端为Host提供的ScannerBinder
     *
     * @param context : Context
     */
    public static void registerScanner(Context context) {
        // The scanner binder follows the same publish-then-bind pattern; the anonymous stub keeps
        // no state of its own.
        RePlugin.registerGlobalBinderDelayed(BINDER_NAME_SCANNER, new IBinderGetter.Stub() {
            @Override
            public IBinder get() throws RemoteException {
                return new ScannerBinder();
            }
        });
        ScannerBinderUtil.getInstance().bind(context);
    }

    /**
     * 取消注册Plugin端为Host提供的ScannerBinder
     *
     * @param context : Context
     */
    public static void unregisterScanner(Context context) {
        RePlugin.unregisterGlobalBinder(BINDER_NAME_SCANNER);
        ScannerBinderUtil.getInstance().unbind(context);
    }

    /**
     * The seal, V1 and V2 methods below repeat the publish-then-bind pattern, each under its own
     * key constant.
     */
    public static void registerSeal(Context context) {
        RePlugin.registerGlobalBinderDelayed(BINDER_NAME_SEAL, new IBinderGetter.Stub() {
            @Override
            public IBinder get() throws RemoteException {
                return new SealBinder();
            }
        });
        SealBinderUtil.getInstance().bind(context);
    }

    /**
     * Undoes registerSeal: removes the seal key, then unbinds the SealBinderUtil singleton.
     */
    public static void unregisterSeal(Context context) {
        RePlugin.unregisterGlobalBinder(BINDER_NAME_SEAL);
        SealBinderUtil.getInstance().unbind(context);
    }

    /**
     * V1 and V2 are separate registry entries with separate utils; register wires both, and
     * unregister removes each one separately.
     */
    public static void registerSecurityUnitV1(Context context) {
        RePlugin.registerGlobalBinderDelayed(BINDER_NAME_SECURITY_UNIT_V1, new IBinderGetter.Stub() {
            @Override
            public IBinder get() throws RemoteException {
                return new SecurityUnitV1Binder();
            }
        });
        SecurityUnitV1BinderUtil.getInstance().bind(context);
    }

    public static void unregisterSecurityUnitV1(Context context) {
        RePlugin.unregisterGlobalBinder(BINDER_NAME_SECURITY_UNIT_V1);
        SecurityUnitV1BinderUtil.getInstance().unbind(context);
    }

    /**
     * Independent of V1: removing one security-unit key leaves the other entry and its bound util
     * untouched.
     */
    public static void registerSecurityUnitV2(Context context) {
        RePlugin.registerGlobalBinderDelayed(BINDER_NAME_SECURITY_UNIT_V2, new IBinderGetter.Stub() {
            @Override
            public IBinder get() throws RemoteException {
                return new SecurityUnitV2Binder();
            }
        });
        SecurityUnitV2BinderUtil.getInstance().bind(context);
    }

    public static void unregisterSecurityUnitV2(Context context) {
        RePlugin.unregisterGlobalBinder(BINDER_NAME_SECURITY_UNIT_V2);
        SecurityUnitV2BinderUtil.getInstance().unbind(context);
    }

    /**
     * 注册Plugin端为Host提供的KnowsBinder
     *
     * @param context : Context
     */
    public static void registerKnows(Context context) {
        // The knows binder is published and bound in the same two steps as the others;
        // unregisterKnows reverses both.
        RePlugin.registerGlobalBinderDelayed(BINDER_NAME_KNOWS, new IBinderGetter.Stub() {
            @Override
            public IBinder get() throws RemoteException {
                return new KnowsBinder();
            }
        });
        KnowsBinderUtil.getInstance().bind(context);
    }

    /**
     * 取消注册Plugin端为Host提供的KnowsBinder
     *
     * @param context : Context
     */
    public static void unregisterKnows(Context context) {
        RePlugin.unregisterGlobalBinder(BINDER_NAME_KNOWS);
        KnowsBinderUtil.getInstance().unbind(context);
    }

    /**
     * 注册Plugin端为Host提供的WebBinder
     *
     * @param context : Context
     */
    public static void registerWeb(Context context) {
        // Last named binder published by register; registerSecurityPlugin still runs after it.
        RePlugin.registerGlobalBinderDelayed(BINDER_NAME_WEB, new IBinderGetter.Stub() {
            @Override
            public IBinder get() throws RemoteException {
                return new WebBinder();
            }
        });
        WebBinderUtil.getInstance().bind(context);
    }

    /**
     * 取消注册Plugin端为Host提供的WebBinder
     *
     * @param context : Context
     */
    public static void unregisterWeb(Context context) {
        // Last key removal in unregister; unRegisterSecurityPlugin runs after it and only unbinds.
        RePlugin.unregisterGlobalBinder(BINDER_NAME_WEB);
        WebBinderUtil.getInstance().unbind(context);
    }

}
