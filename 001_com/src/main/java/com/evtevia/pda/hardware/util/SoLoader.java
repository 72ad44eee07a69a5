/*
 * Finds and loads the native library by trying candidate paths in priority order, stopping at the
 * first file that exists and loads. An init overload must run first: it builds every path and
 * stores the context, and loadSo(String...) throws if init never ran. After a successful load,
 * NewProtocol is initialized and the winning location may be saved in shared preferences, which
 * the no-argument loadSo() reads back to choose its second candidate. A temporary copy in the app
 * files directory can be trial-loaded and then promoted or deleted by renameTemp2Dev.
 */
package com.evtevia.pda.hardware.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.io.File;
import java.util.Locale;

public class SoLoader {
    private static final String TAG = "SoLoader";
    private String FILE_NAME_NEW = "libcepri_dev.so";
    private String FILE_NAME_OLD = "libcepri.so";
    private String FILE_NAME_TEMP = "libcepri_temp.so";
    private boolean isHasInit;
    private Context mContext;

    /**
     * 正式地址
     */
    private String installDirSoPath;

    /**
     * 临时地址
     */
    private String installDirTempSoPath;

    /**
     * 优先级1 arm so库加载地址
     */
    private String armSoPath;

    /**
     * 优先级2 系统根目录 新规范地址
     */
    private String systemSoPath_new;

    /**
     * 优先级2.5 系统根目录 旧规范地址
     */
    private String systemSoPath_old;

    public SoLoader() {
        Log.d(TAG, "SoLoader() returned: ");
    }

    private static class SingletonHolder {
        private static final SoLoader mInstance = new SoLoader();
    }

    public static SoLoader getInstance() {
        return SingletonHolder.mInstance;
    }

    /**
     * 初始化 Application中初始化 so 加载是否成功
     *
     * @param context
     */
    public boolean init(Context context) {
        // Set first so the guard in loadSo(String...) passes; both overloads build the same paths
        // except armSoPath.
        isHasInit = true;
        installDirSoPath = getLibsDir(context) + File.separator + FILE_NAME_NEW;
        installDirTempSoPath = getLibsDir(context) + File.separator + FILE_NAME_TEMP;
        // The file name depends on the device model, e.g. model M9 yields
        // /data/data/<package>/lib/libcepri_M9.so.
        armSoPath = getArmSoPath(context) + getSoName();
        systemSoPath_new = "/system/lib/" + FILE_NAME_NEW;
        systemSoPath_old = "/system/lib/" + FILE_NAME_OLD;
        // Must be stored before loadSo(), which reads preferences and initializes NewProtocol
        // through it.
        mContext = context;
        return loadSo();
    }

    /**
     * 初始化 Application中初始化 so 加载是否成功
     *
     * @param context
     * @param pulginSoDirPath 插件的so释放路径
     */
    public boolean init(Context context, String pulginSoDirPath) {
        isHasInit = true;
        installDirSoPath = getLibsDir(context) + File.separator + FILE_NAME_NEW;
        installDirTempSoPath = getLibsDir(context) + File.separator + FILE_NAME_TEMP;
        // A null plugin directory falls back to the package lib path used by the one-argument
        // init.
        if (pulginSoDirPath != null){
            //如果pulginSoDirPath不为空，则使用插件指定的so库释放路径
            armSoPath = pulginSoDirPath + File.separator + getSoName();
        } else {
            LogUtil.e(TAG,"init: 未使用插件的so释放路径");
            armSoPath = getArmSoPath(context) + getSoName();
        }
        systemSoPath_new = "/system/lib/" + FILE_NAME_NEW;
        systemSoPath_old = "/system/lib/" + FILE_NAME_OLD;
        mContext = context;
        return loadSo();
    }

    /**
     * 获取临时 so 库地址
     */
    public String getInstallDirTempSoPath() {
        return installDirTempSoPath;
    }

    /**
     * Becomes true on a successful load and false when a load attempt fails; a call where no
     * candidate file exists leaves it unchanged.
     */
    public static boolean isLoadSuccess;


    /**
     * 加载临时路径so
     */
    public boolean loadTempSo() {
        return loadSo(getInstallDirTempSoPath());
    }

    /**
     * 加载so库
     *
     * @return 是否加载成功
     */
    public boolean loadSo(String... soPaths) {
        if (!isHasInit) {
            throw new RuntimeException("please init at Application");
        }
        if (soPaths == null || soPaths.length == 0) {
            return false;
        }
        // Missing files are skipped; the first path that loads wins, so later paths are never
        // loaded.
        for (String soPath : soPaths) {
            if (FileUtils.fileIsExists(soPath)) {
                if (loadLibrary(soPath)) {
                    isLoadSuccess = true;
                    LogUtil.e("cj", "loadSo success!  Path:" + soPath);
                    NewProtocol.getInstance().init(mContext);
                    // Only the arm path and the new system path are recorded, as "1" and "2"; a
                    // load from the files-dir copy or the old system path keeps the earlier stored
                    // value.
                    if (soPath.equals(armSoPath)) {
                        SharepreferenceUtil.setSoLoadAddress(mContext, "1");
                    }
                    if (soPath.equals(systemSoPath_new)) {
                        SharepreferenceUtil.setSoLoadAddress(mContext, "2");
                    }
                    return true;
                } else {
                    isLoadSuccess = false;
                }
            }
        }
        return false;
    }

    public boolean loadSo() {
        int safeOrderNum = SharepreferenceUtil.getSafeOrderNum(mContext);
        // A value of 3 defers to the address saved by the last recorded load; any result other
        // than 1 selects the new system path.
        if (safeOrderNum == 3) {
            safeOrderNum = SharepreferenceUtil.getSoLoadAddress(mContext);
        }
        String systemAddress = null;
        switch (safeOrderNum) {
            case 1: //data/data/xxx/lib/
                systemAddress = armSoPath;
                break;
            case 2:  //2 /system/lib
                systemAddress = systemSoPath_new;
                break;
            default:
                systemAddress = systemSoPath_new;
                break;
        }
        // The files-dir copy always comes first. With order 1, armSoPath appears twice and the new
        // system path is never tried.
        return loadSo(installDirSoPath, systemAddress, systemSoPath_old, armSoPath);
    }

    /**
     * 转正 本地临时机不 正式地址
     */
    public boolean renameTemp2Dev() {
        // A missing temp file counts as success. A temp copy that fails to load is deleted,
        // returning whether the delete worked; one that loads is renamed over the formal path.
        if (FileUtils.fileIsExists(installDirTempSoPath)) {
            if (!loadTempSo()) {
                return FileUtils.deleteFile(installDirTempSoPath);
            }
            return new File(installDirTempSoPath).renameTo(new File(installDirSoPath));
        }
        return true;
    }

    //========= 文件路径 =======//

    private String getSoName() {
        return "libcepri_" + Build.MODEL + ".so";
    }

    private File getLibsDir(Context context) {
        return context.getFilesDir();
    }

    private String getArmSoPath(Context context) {
        return String.format(Locale.CHINA, "/data/data/%s/lib/", context.getPackageName());
    }

    private boolean loadLibrary(String path) {
        // Catching Throwable turns link errors into false, so the caller moves on to the next
        // path.
        try {
            System.load(path);
            CommonFunc.log(SoLoader.this.getClass().getName() + "so Load success：" + path);
            Log.d("loadSo", "成功加载：" + path);
            return true;
        } catch (Throwable ex) {
            Log.d("loadSo", "加载失败：" + path + "\n" + ex.getMessage());
            return false;
        }
    }
}
