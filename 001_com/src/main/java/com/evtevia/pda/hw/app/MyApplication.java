/*
 * Sets up the hardware process at startup. It installs logging and crash handlers, then loads the
 * native hardware libraries through SoLoader. Only if that load succeeds does it bind the web
 * service and publish HwBinder to other plugins. It also builds a second-generation safety unit
 * from a module, protocol and essential-method layer, and can probe that unit to record whether
 * the handheld has version 1 or version 2.
 */
package com.evtevia.pda.hw.app;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.evtevia.pda.baselibrary.exception.ExceptionHandler;
import com.evtevia.pda.baselibrary.utils.ErrorLogUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hardware.hardware.A1BSafetyUnitModule2;
import com.evtevia.pda.hardware.model.founation.safetyunit.ISafetyUnit;
import com.evtevia.pda.hardware.model.founation.safetyunit2.CommonSafetyUnit2;
import com.evtevia.pda.hardware.model.founation.safetyunit2.ISafetyUnit2;
import com.evtevia.pda.hardware.protocol.safetyunit.CommonSafetyUnitEssentialMethod;
import com.evtevia.pda.hardware.protocol.safetyunit.SafetyUnitProtocol;
import com.evtevia.pda.hardware.shell.Shell;
import com.evtevia.pda.hardware.util.SoLoader;
import com.evtevia.pda.hw.service.HwBinder;
import com.evtevia.pda.sdk.utils.LogcatHelper;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.WebUtil;

public class MyApplication extends BaseApplication {

    private static MyApplication mApplication;

    private ISafetyUnit safetyUnit = null;

    private ISafetyUnit2 safetyUnit2 = null;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before bindWebAIDL runs, because bindWebAIDL reaches the
        // application through getInstance.
        mApplication = this;
        //异常化处理
        LogUtil.init(false);
        ExceptionHandler.getInstance().init(this);
        ErrorLogUtil.getInstance().init(this);
        LogcatHelper.getInstance(mApplication).start();
        // When the "hw" plugin is known, its native-library directory is passed to SoLoader.
        // Otherwise SoLoader receives null and resolves the libraries itself.
        PluginInfo hwInfo = RePlugin.getPluginInfo("hw");
        boolean result = false;
        if (hwInfo != null) {
            String path = hwInfo.getNativeLibsDir().getPath();
            result = SoLoader.getInstance().init(this, path);
        } else {
            result = SoLoader.getInstance().init(this, null);
        }

        //加载硬件设备底层库成功
        if (result) {
            //绑定web服务
            bindWebAIDL();
            // The binder is registered under the name "HwBinder", so plugins ask RePlugin for it
            // by that exact string.
            RePlugin.registerPluginBinder("HwBinder", new HwBinder());
        }
    }


    public static MyApplication getInstance() {
        if (mApplication == null) {
            return new MyApplication();
        }
        return mApplication;
    }

    /**
     * @description: 描述:绑定webservice
     */
    public static boolean bindWebAIDL() {
        return WebUtil.bind(getInstance());
    }



    /**
     * Builds a fresh unit on every call, replacing any earlier safetyUnit2. The module and the
     * protocol are wrapped in CommonSafetyUnitEssentialMethod, which CommonSafetyUnit2 then uses.
     */
    public void safetyUnit2() {
        A1BSafetyUnitModule2 moduleImp = new A1BSafetyUnitModule2();
        SafetyUnitProtocol protocol = new SafetyUnitProtocol();
        CommonSafetyUnitEssentialMethod essentialMethod = new CommonSafetyUnitEssentialMethod(protocol, moduleImp);
        safetyUnit2 = new CommonSafetyUnit2(essentialMethod);
    }

    private void judgeSafeUnitType() {
        try {
            // A non-zero return from the native init stops here with a toast, and no safety
            // version is stored.
            if (Shell.SecurityUnit_init() != 0) {
                ToastUtils.showToast(this, "打开安全单元失败");
                return;
            }
            StringBuffer handle = new StringBuffer();
            StringBuffer result = new StringBuffer();

            //判断安全单元类型
            safetyUnit2();
            // A zero return from getRandomNum is taken to mean version 2. Any other return keeps
            // the unit as null and stores version 1.
            if (safetyUnit2.getRandomNum("02", "08", handle, result) == 0) {
                LogUtil.e("TL", "假设为安全单元2,获取随机数成功");

                SharepreferenceUtil.setSafeVersion(this, 2);

            } else {
                LogUtil.e("TL", "假设为安全单元2,获取随机数失败");
                safetyUnit2 = null;

                SharepreferenceUtil.setSafeVersion(this, 1);

            }

        } catch (Throwable e) {
            // Any Throwable, including native linkage errors, also falls back to version 1.
            safetyUnit2 = null;

            SharepreferenceUtil.setSafeVersion(this, 1);

            ToastUtils.showToast(this, "无法判断该掌机安全单元类型,请退出重新尝试");
        }

    }

}
