/*
 * Decides whether apps are present, reads their versions, installs them and launches them, for
 * three install methods selected by a code string. "02" is a RePlugin plugin, "03" is an H5 bundle
 * unzipped into a per-package directory whose index.html marks it installed, and any other value
 * is treated as an ordinary system package. After a plugin or H5 install, the method refreshes the
 * app records through ContentProviderUtil, posts an install record, saves the installed version
 * name and posts RefreshListEvent and InstallAppNumEvent. Before opening an app, the open methods
 * check installation and compare the local version from getAppVersionCode with the value from
 * getVersionOnServer. They then dispatch to MixWebViewActivity, to RePlugin or to an explicit
 * component intent, and can fall back to a start class from LauncherClassName.launcherMapTask. The
 * static getLocal* methods merge system packages, plugins and H5 directories with stored records
 * to build the list returned by getCompanyApps.
 */
package com.evtevia.pda.mdrh.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.model.PluginInfo;
import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.DeviceUtil;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.baselibrary.utils.ZipUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.model.AppBaseInfoModel;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.entity.AppInfoTaskUpload;
import com.evtevia.pda.mdrh.entity.msg.MsgNewData;
import com.evtevia.pda.mdrh.events.HomePageSelectEvent;
import com.evtevia.pda.mdrh.events.InstallAppNumEvent;
import com.evtevia.pda.mdrh.events.RefreshListEvent;
import com.evtevia.pda.mdrh.h5.activity.MixWebViewActivity;
import com.evtevia.pda.sdk.entity.LauncherClassName;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.SharePrefUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppManagerUtil {

    /**
     * Package of the face recognition plugin. After a plugin install of this package, the
     * downloaded APK is copied to ConstPath.FACE_APK_PATH and then deleted, and startFacePlugin
     * opens a fixed activity inside it.
     */
    public static final String FACE_APP_PACKAGE_NAME = "com.evtevia.pda.faceplugin";
    /**
     * Entry page of an H5 app. Its presence under ZipUtil.getStorageAvailable(package) is the only
     * test that an "03" app is installed, and its path is the "webUrl" extra given to
     * MixWebViewActivity.
     */
    private static final String INDEX_HTML = "index.html";
    /**
     * These asset paths, package names and display names are read as parallel arrays in
     * getAppInfoListNeededInstall, so each index must describe the same app across all three.
     */
    private static final String APP_ASSETS_HARDWARE = "apk/hw.apk";
    private static final String APP_ASSETS_GIS = "apk/gis.apk";
    private static final String APP_PACKAGE_NAME_HARDWARE = "com.evtevia.pda.hw";
    private static final String APP_PACKAGE_NAME_GIS = "com.evtevia.pda.gis";
    private static final String APP_NAME_HARDWARE = "硬件服务";
    private static final String APP_NAME_GIS = "GIS服务";
    //app提示语
    public static final String MSG_APP_UPLOAD_ERROR = "应用数据上传有误，请检查";
    public static final String MSG_OPEN_NEED_UPDATE_FIRST = "请先在应用市场更新此应用！";
    public static final String MSG_APP_NO_INSTALL = "应用未安装，请先安装！";
    public static final String MSG_APP_NO_PERMISSION = "对不起,您还没有操作此app的权限!";
    //app状态
    public static final int APP_STATES_NO_INSTALL = 0; // 未安装(且未下载)
    public static final int APP_STATES_DOWNLOADED = 1; //下载未安装
    public static final int APP_STATES_INSTALLED = 2; //已安装
    public static final int APP_STATES_NEED_UPDATE = 3; //需更新
    public static final int APP_STATES_INSTALLED_DOWNLOADED = 4; //已安装下载未安装(更新包新下载)
    public static final int APP_STATES_HAVE_NEW_VERSIOIN = 5; //最新版本
    public static final int APP_STATES_HAVE_NOW_VERSIOIN = 6; //最新版本有更新
    public static final int APP_STATE_HAVE_ADD_VERSION = 7; //历史上架（非当前版本下再没有下架）
    /**
     * Prefix removed from package names before they are used in component names. For example,
     * "package:a.b" becomes "a.b", and a name without the prefix is left unchanged.
     */
    private static final String PKG = "package:";
    /**
     * Used both as the intent extra key for a single task number and as the JSON key for each task
     * in the TASK_DATA array.
     */
    private static final String APP_NO = "APP_NO";
    /**
     * Holds the single instance handed out by getInstance; the per-instance fields below are
     * therefore shared by every caller.
     */
    private static AppManagerUtil mInstance = null;
    private String sizeMarketStr;
    /**
     * Built on the first call to getAppInfoListNeededInstall. Every later call returns this same
     * list object, so a change a caller makes to it is seen by all callers.
     */
    private List<AppBaseInfo> mListNeedInstallApp;
    /**
     * Written only by the "03" branch of the three-argument getAppVersionCode and returned from
     * there. It keeps the last H5 version code read.
     */
    int versionCode;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static AppManagerUtil getInstance() {
        if (mInstance == null) {
            mInstance = new AppManagerUtil();
        }
        return mInstance;
    }

    /**
     * Scans every installed package until one matches the given name, then fills in label,
     * package, version name, version code and icon. Returns null for an empty name or when no
     * installed package matches.
     */
    public AppBaseInfo getAppInfoByPackageName(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        AppBaseInfo mAppBaseInfo = null;
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //遍历已安装应用查找包名
        int i = 0;
        int size = packageInfos.size();
        while (i < size) {
            PackageInfo packageInfo = packageInfos.get(i);
            if (packageInfo.packageName.equals(packageName)) {
                mAppBaseInfo = new AppBaseInfo();
                mAppBaseInfo.setAppName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                mAppBaseInfo.setAppPackage(packageInfo.packageName);
                mAppBaseInfo.setVerSortName(packageInfo.versionName);
                mAppBaseInfo.setVerTypeCode(packageInfo.versionCode);
                mAppBaseInfo.setAppIconLocDrawable(
                        packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
                break;
            }
            i++;
        }
        return mAppBaseInfo;
    }

    /**
     * Collects the downloaded APK files in ConstPath.DOWNLOAD_PATH that can be parsed as packages
     * and that have a stored record for their package. A file without a matching record is
     * skipped, even if it is a valid APK.
     */
    public List<AppBaseInfo> getDownloadFileApks(Context context) {
        List<AppBaseInfo> fileInfos = new ArrayList<AppBaseInfo>();
        File file = new File(ConstPath.DOWNLOAD_PATH);
        for (File childFile : file.listFiles()) {
            if (childFile.isFile()) {
                //以.apk结尾
                String absolutePath = childFile.getAbsolutePath();
                String fileName = childFile.getName();
                // The extension test is case-insensitive, so "X.APK" is accepted as well as
                // "x.apk".
                if (fileName.toLowerCase().endsWith(".apk")) {
                    AppBaseInfo appBaseInfo = new AppBaseInfo();
                    appBaseInfo.setAppFilePath(absolutePath);

                    //获取表中对应的记录的最新版本

                    PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(absolutePath, PackageManager.GET_ACTIVITIES);
                    // getPackageArchiveInfo returns null for a file that is not a readable
                    // package, so such a file is silently left out.
                    if (packageInfo != null) {
                        String packageName = packageInfo.packageName;
                        LogUtil.e("打印市场的数据包名", packageName);
                        AppBaseInfo appBaseInfoByPackageName = ContentProviderUtil.getAppBaseInfoByPackageName(context, packageName);
                        // 需要根据包名取查询下载表
                        if (appBaseInfoByPackageName != null) {
                            appBaseInfo.setAppPackage(packageInfo.packageName);
                            // The label combines the version of the downloaded archive with the
                            // latest version in the stored record. For example, archive "1.0" and
                            // record "1.2" give "版本: 1.0 最新版本: 1.2".
                            appBaseInfo.setVerTypeName("版本: " + packageInfo.versionName + " 最新版本: " + appBaseInfoByPackageName.getVerTypeName());
                            appBaseInfo.setVerTypeCode(packageInfo.versionCode);
                            appBaseInfo.setAppName(appBaseInfoByPackageName.getAppName());
                            appBaseInfo.setAppIcon(appBaseInfoByPackageName.getAppIcon());
                            // pubType is the file name without its last extension. For example,
                            // "123.apk" gives "123", and "a.b.apk" gives "a.b".
                            String pubType = fileName.substring(0, fileName.lastIndexOf("."));
                            appBaseInfo.setPubType(pubType);
                            fileInfos.add(appBaseInfo);
                        }
                    }
                }
            }
        }
        return fileInfos;
    }

    /**
     * Returns only user-installed apps. Every package is converted first, and the flag test below
     * then drops system apps and this app itself.
     */
    public ArrayList<AppBaseInfo> getInstalledAppList(Context context) {

        ArrayList<AppBaseInfo> installedAppList = new ArrayList<AppBaseInfo>();
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        int i = 0;
        int size = packageInfos.size();
        while (i < size) {
            PackageInfo packageInfo = packageInfos.get(i);
            AppBaseInfo mAppBaseInfo = new AppBaseInfo();
            mAppBaseInfo.setAppName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
            mAppBaseInfo.setAppPackage(packageInfo.packageName);
            mAppBaseInfo.setVerSortName(packageInfo.versionName);
            int versionCode = packageInfo.versionCode;
            mAppBaseInfo.setVerTypeCode(versionCode);
            mAppBaseInfo.setAppIconLocDrawable(
                    packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
            //只保留非系统应用且不是本应用
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM)
                    == 0 && !packageInfo.packageName.equals(context.getPackageName())) {
                installedAppList.add(mAppBaseInfo);
            }
            i++;
        }
        return installedAppList;
    }

    /**
     * 同步时创建的额外的应用，需要手动安装的应用列表
     *
     * @return
     */
    public List<AppBaseInfo> getAppInfoListNeededInstall() {
        // The list is built once and then cached in mListNeedInstallApp. Its entries carry only a
        // package, a display name and an assets path.
        if (mListNeedInstallApp == null) {
            mListNeedInstallApp = new ArrayList<>();
            String[] packages = new String[]{APP_PACKAGE_NAME_HARDWARE, APP_PACKAGE_NAME_GIS};
            String[] names = new String[]{APP_NAME_HARDWARE,APP_NAME_GIS};
            String[] assetsPaths = new String[]{APP_ASSETS_HARDWARE, APP_ASSETS_GIS};
            // Index i pairs packages[i], names[i] and assetsPaths[i]; the loop bound comes from
            // names, so all three arrays must have the same length.
            for (int i = 0, len = names.length; i < len; i++) {
                AppBaseInfo info = new AppBaseInfo();
                info.setAppPackage(packages[i]);
                info.setAppName(names[i]);
                info.setAssetsPath(assetsPaths[i]);
                mListNeedInstallApp.add(info);
            }
        }
        return mListNeedInstallApp;
    }

    /***
     * 获取已经安装的APP
     * @param context
     * @param list
     * @return
     */

    public List<AppBaseInfo> getInstalledAppList(Context context, List<AppBaseInfo> list) {
        List<AppBaseInfo> installedAppList = new ArrayList<AppBaseInfo>();
        for (AppBaseInfo appBaseInfo : list) {
            if (isAppInstalled(context, appBaseInfo.getAppPackage(), appBaseInfo.getAppInstallMethod()) && appBaseInfo.getAppPubStatus().equals("1")) {
                installedAppList.add(appBaseInfo);
            }
        }
        return installedAppList;
    }

    /**
     * Same filter as getInstalledAppList, but an entry whose VerSortId equals "02" is also
     * excluded. VerSortId must therefore be non-null for every installed entry.
     */
    public List<AppBaseInfo> getInstalledAppListWithoutSystem(Context context, List<AppBaseInfo> list) {
        List<AppBaseInfo> installedAppList = new ArrayList<AppBaseInfo>();
        for (AppBaseInfo appBaseInfo : list) {
            if (isAppInstalled(context, appBaseInfo.getAppPackage(), appBaseInfo.getAppInstallMethod())
                    && !appBaseInfo.getVerSortId().equals("02")
                    && appBaseInfo.getAppPubStatus().equals("1")) {
                installedAppList.add(appBaseInfo);
            }
        }
        return installedAppList;
    }

    /**
     * Selects installed entries, other than VerSortId "02", whose update state is set and is not
     * "0". Unlike the installed-list filters, this one does not look at the publish status.
     */
    public List<AppBaseInfo> getUpdateAppListWithoutSystem(Context context, List<AppBaseInfo> list) {
        List<AppBaseInfo> updateList = new ArrayList<AppBaseInfo>();
        for (AppBaseInfo appBaseInfo : list) {
            if (isAppInstalled(context, appBaseInfo.getAppPackage(), appBaseInfo.getAppInstallMethod())
                    && !appBaseInfo.getVerSortId().equals("02")
                    && !TextUtils.isEmpty(appBaseInfo.getAppUpdateState())
                    && !appBaseInfo.getAppUpdateState().equals("0")
            ) {

                updateList.add(appBaseInfo);

            }
        }
        return updateList;
    }


    /**
     * @param context
     * @param packageName
     * @param appInstallMethod //方式  //"01"是传统安装，"02"是插件安装,"03"HTML5应用
     * @return
     */
    public boolean isAppInstalled(Context context, String packageName, String appInstallMethod) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        if ("03".equals(appInstallMethod)) {
            String storagePath = ZipUtil.getStorageAvailable(packageName) + File.separator;
            String indexPath = storagePath + INDEX_HTML;
            boolean fileExistsFlag = FileUtils.fileIsExists(indexPath);
            if (fileExistsFlag) {
                return true;
            }
            return false;
        }
        if ("02".equals(appInstallMethod)) {
            return RePlugin.isPluginInstalled(packageName);
        }


        // getPackageInfo throws NameNotFoundException for an unknown package, so the catch is the
        // normal "not installed" path and gives false.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Ignores the install method and returns true if any of the three checks succeeds: system
     * package, RePlugin plugin or H5 index file. All three checks are evaluated before the result
     * is combined.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        String storagePath = ZipUtil.getStorageAvailable(packageName) + File.separator;
        String indexPath = storagePath + INDEX_HTML;
        boolean fileExistsFlag = FileUtils.fileIsExists(indexPath);
        boolean isPluginInstalled = RePlugin.isPluginInstalled(packageName);

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null || isPluginInstalled || fileExistsFlag;
    }

    //验证应用是否可以用，或者有版本更新
    public boolean appInstalled(Context context, String packageName, HashMap<String, Integer> map, String appInstallMethod) {
        boolean appStateFlag = false;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            // For example, a local version of 12 against a map value of 10 gives true, and 9
            // against 10 gives false.
            appStateFlag = getAppVersionCode(context, packageName, appInstallMethod) >= (int) map.get(packageName);
        }
        return appStateFlag;
    }

    /**
     * @param context
     * @param apkAbsolutePath
     * @param packageName
     * @param appInstallMethod //方式 //"01"是传统安装，"02"是插件安装,"03"是HTML5安装"
     */
    public void installApk(Context context, String apkAbsolutePath, String packageName, String appInstallMethod) {
        if ("02".equals(appInstallMethod)) { //插件
            // RePlugin.install returns null when installation fails, and this branch then shows a
            // failure toast.
            PluginInfo pluginInfo = RePlugin.install(apkAbsolutePath);

            if (pluginInfo != null) {
                EventManager.getDefault().post(new RefreshListEvent());
                EventManager.getDefault().post(new InstallAppNumEvent());
                // The stored records for this package are re-saved as installed. The first record
                // is then used for the install record and for the saved version name, so at least
                // one record must exist.
                List<AppBaseInfo> appBaseInfoListBySearchAppName = ContentProviderUtil.getAppBaseInfoListBySearchAppName(context, packageName);
                ContentProviderUtil.saveOrUpdateAppInstallInfoList(context, appBaseInfoListBySearchAppName, 0);
                //写入安装记录表

                AppBaseInfo appBaseInfo = appBaseInfoListBySearchAppName.get(0);
                MarketBusi.getInstance().postAppRecord(context.getApplicationContext(), appBaseInfo, "1");
                SharepreferenceUtil.saveInstallVersionName(context, appBaseInfo.getAppPackage(), appBaseInfo.getVerTypeName());
                // The downloaded APK is deleted only for the face plugin, after it has been copied
                // to ConstPath.FACE_APK_PATH.
                if (FACE_APP_PACKAGE_NAME.equals(packageName)) {
                    //复制人脸识别需要的文件到后台特定的文件夹下
                    FileUtils.copyfile(apkAbsolutePath, ConstPath.FACE_APK_PATH, true);
                    FileUtils.deleteFile(apkAbsolutePath);
                }

            } else {
                ToastUtils.showToast(context, "插件安装失败");
            }

        } else if ("03".equals(appInstallMethod)) {
            // 先删除旧的包名文件夹

            String fileDir = ZipUtil.getStorageAvailable(packageName);
            // The old unpacked directory is removed first, so files from a previous version do not
            // stay next to the new ones.
            FileUtils.deleteDirectory(fileDir);
            boolean unzipFlag = ZipUtil.decompress(apkAbsolutePath, packageName);
            if (unzipFlag) {
                List<AppBaseInfo> appBaseInfoListBySearchAppName = ContentProviderUtil.getAppBaseInfoListBySearchAppName(context, packageName);
                // Updating the record is skipped when no list is returned, but the download is
                // still deleted and both events are still posted after a successful unzip.
                if (appBaseInfoListBySearchAppName != null) {
                    ContentProviderUtil.saveOrUpdateAppInstallInfoList(context, appBaseInfoListBySearchAppName, 0);
                    //写入安装记录表
                    AppBaseInfo appBaseInfo = appBaseInfoListBySearchAppName.get(0);
                    MarketBusi.getInstance().postAppRecord(context, appBaseInfo, "1");
                    SharepreferenceUtil.saveInstallVersionName(context, appBaseInfo.getAppPackage(), appBaseInfo.getVerTypeName());

                }
                //删除下载文件
                FileUtils.deleteFile(apkAbsolutePath);
                EventManager.getDefault().post(new RefreshListEvent());
                EventManager.getDefault().post(new InstallAppNumEvent());
            } else {
                ToastUtils.showToast(context, "H5应用解压失败,请检查原因。");
            }

        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            File file = new File(apkAbsolutePath);
            Uri uri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, "com.evtevia.pda.mdrh.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }


    }

    /**
     * Always installs as a RePlugin plugin, with the same record, event and face-plugin handling
     * as the "02" branch of the other overload. It dismisses the given dialog afterwards, whether
     * the install succeeded or failed.
     */
    public void installApk(Context context, String apkAbsolutePath, String packageName, ProgressDialog progressDialog) {
        PluginInfo pluginInfo = RePlugin.install(apkAbsolutePath);

        if (pluginInfo != null) {
            EventManager.getDefault().post(new RefreshListEvent());
            EventManager.getDefault().post(new InstallAppNumEvent());
            List<AppBaseInfo> appBaseInfoListBySearchAppName = ContentProviderUtil.getAppBaseInfoListBySearchAppName(context, packageName);
            ContentProviderUtil.saveOrUpdateAppInstallInfoList(context, appBaseInfoListBySearchAppName, 0);
            //写入安装记录表
            AppBaseInfo appBaseInfo = appBaseInfoListBySearchAppName.get(0);
            MarketBusi.getInstance().postAppRecord(context.getApplicationContext(), appBaseInfo, "1");
            SharepreferenceUtil.saveInstallVersionName(context, appBaseInfo.getAppPackage(), appBaseInfo.getVerTypeName());
            if (FACE_APP_PACKAGE_NAME.equals(packageName)) {
                //复制人脸识别需要的文件到后台特定的文件夹下
                FileUtils.copyfile(apkAbsolutePath, ConstPath.FACE_APK_PATH, true);
                FileUtils.deleteFile(apkAbsolutePath);
            }

        } else {
            ToastUtils.showToast(context, "插件安装失败");
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 安装assets内部的apk
     *
     * @param context
     * @param apkFileInAssets 安装包路径
     * @param apkName         apk 名字
     */
    public void installAssetsApk(Context context, String apkFileInAssets, String apkName) {
        String apkDirPathInSd = context.getExternalFilesDir("apk") + File.separator;
        copyApkFromAssets(context, apkFileInAssets + apkName, apkDirPathInSd + apkName, new CopyListener() {
            @Override
            public void onCopied(boolean flag) {
                if (flag) {
                    // The copy callback runs on the main thread, so this Handler posts to the main
                    // looper. The installer starts 200 ms after the copy finishes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            String sdPath = apkDirPathInSd + apkName;
                            File file = new File(sdPath);
                            Uri uri = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(context, "com.evtevia.pda.mdrh.fileprovider", file);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                uri = Uri.fromFile(file);
                                // setFlags replaces the whole flag set. It leaves only
                                // FLAG_ACTIVITY_NEW_TASK, which had already been added above.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                            context.startActivity(intent);
                        }
                    }, 200);
                } else {
                    ToastUtils.showToast(context, "复制文件有误，请重新点击安装");
                }
            }
        });
    }

    /**
     * Receives the result of copyApkFromAssets on the main thread. The value is true only when the
     * whole asset was written.
     */
    public interface CopyListener {
        void onCopied(boolean copyFlag);
    }

    /**
     * 将assets中的apk拷贝到本地路径
     *
     * @param context
     * @param assetName
     * @param apkPathInLocal
     */
    @SuppressLint("CheckResult")
    public void copyApkFromAssets(Context context, String assetName, String apkPathInLocal, CopyListener listener) {
        Observable.just(0).map(new Function<Integer, Boolean>() {
            @Override
            public Boolean apply(Integer integer) {
                boolean copyFlag = false;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = context.getAssets().open(assetName);
                    File file = new File(apkPathInLocal);
                    // Any older copy at the target path is removed and an empty file is created
                    // before writing.
                    if (file.exists()) {
                        file.delete();
                    }
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    // read returns -1 at end of stream, which ends the loop; each pass writes
                    // exactly the len bytes just read.
                    while ((len = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                    // Set only after the full copy, so an IOException from open, create, read or
                    // write leaves the result false.
                    copyFlag = true;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The streams are closed in finally, so they are released even after a failed
                    // copy. A failure while closing is only logged and does not change the result.
                    if (fos != null) {
                        try {
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return copyFlag;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean copyFlag) throws Exception {
                        listener.onCopied(copyFlag);
                    }
                });
    }

    /**
     * 启动人脸识别插件
     *
     * @param context
     */
    public void startFacePlugin(Context context) {
        // Opens a fixed activity in the face plugin package with an explicit component and passes
        // the current user code as "userCode". startActivity throws if that package or activity is
        // absent.
        Intent intent = new Intent();
        ComponentName screeningActivity = new ComponentName(FACE_APP_PACKAGE_NAME, "com.evtevia.pda.faceplugin.activity.MarketingFaceLoginGuideActivity");
        intent.setComponent(screeningActivity);
        intent.putExtra("userCode", ZoomSPUtils.getUserCode());
        context.startActivity(intent);
    }

    /**
     * 打开相应的AppActivity
     *
     * @param context
     * @param item
     */
    public void openAppByPackageName(Context context, AppBaseInfo item) {

        String packageName = item.getAppPackage();
        if (TextUtils.isEmpty(packageName)) {
            ToastUtils.showToast(context, "应用包名有误");
            return;
        }
        boolean isInstalled = isAppInstalled(context, item.getAppPackage());
        if (!isInstalled) {//未安装
            ToastUtils.showToast(context, "应用未安装");
            return;
        }
        if ("03".equals(item.getAppInstallMethod())) {
            Intent intent = new Intent(context, MixWebViewActivity.class);
            String path = ZipUtil.getStorageAvailable(packageName) + File.separator + INDEX_HTML;
            intent.putExtra("webUrl", path);
            context.startActivity(intent);
        } else if ("02".equals(item.getAppInstallMethod())) {
            RePlugin.startActivity(context, RePlugin.createIntent(packageName, item.getAppStartActivity()));
        } else {
            //传统的打开方式

            try {
                Intent intent = new Intent();
                // The configured start class is combined with the package after the "package:"
                // prefix is removed.
                ComponentName componentName = new ComponentName(packageName.replace(PKG, ""), item.getAppStartActivity());
                // FLAG 0 marks a plain open. The task-based openers send 1 for a single task and 3
                // for a task list.
                intent.putExtra("FLAG", 0);
                intent.setComponent(componentName);
                context.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                //启动类配置错误时，尝试打开配置好的业务应用启动类
                if (TextUtils.isEmpty(LauncherClassName.launcherMapTask.get(packageName.replace(PKG, "")))) {
                    ToastUtils.show(context, e.getMessage());
                    return;
                }
                try {
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName(packageName.replace(PKG, ""), LauncherClassName.launcherMapTask.get(packageName.replace(PKG, "")));
                    intent.putExtra("FLAG", 0);
                    intent.setComponent(componentName);
                    context.startActivity(intent);
                } catch (Exception ee) {
                    ee.printStackTrace();
                    ToastUtils.show(context, "业务应用启动类配置错误！");
                }
            }
        }

    }

    /***
     * 根据包名打开APP
     */
    public void openAppByPackageName(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            ToastUtils.showToast(context, "应用包名有误");
            return;
        }
        String appInstallMethod = getInstallMethod(packageName);
        if ("03".equals(appInstallMethod)) {
            Intent intent = new Intent(context, MixWebViewActivity.class);
            String path = ZipUtil.getStorageAvailable(packageName) + File.separator + INDEX_HTML;
            intent.putExtra("webUrl", path);
            context.startActivity(intent);
        } else if ("02".equals(appInstallMethod)) {
            RePlugin.startActivity(context, RePlugin.createIntent(packageName, getStartActivity(packageName)));
        } else {
            //传统的打开方式

            try {
                Intent intent = new Intent();
                ComponentName componentName = new ComponentName(packageName.replace(PKG, ""), getStartActivity(packageName));
                intent.putExtra("FLAG", 0);
                intent.setComponent(componentName);
                context.startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                //启动类配置错误时，尝试打开配置好的业务应用启动类
                if (TextUtils.isEmpty(LauncherClassName.launcherMapTask.get(packageName.replace(PKG, "")))) {
                    return;
                }
                try {
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName(packageName.replace(PKG, ""), LauncherClassName.launcherMapTask.get(packageName.replace(PKG, "")));
                    intent.putExtra("FLAG", 0);
                    intent.setComponent(componentName);
                    context.startActivity(intent);
                } catch (Exception ee) {
                    ee.printStackTrace();
                    ToastUtils.show(context, "业务应用启动类配置错误！");
                }
            }
        }

    }

    /**
     * Returns "00" when no record exists. "00" matches neither "02" nor "03", so callers treat the
     * package as an ordinary system app.
     */
    public String getInstallMethod(String packageName) {
        AppBaseInfoModel infoModel = new AppBaseInfoModel();
        AppBaseInfo appBaseInfo = infoModel.queryByKey(packageName);
        if (appBaseInfo == null) {
            return "00";
        } else {
            return appBaseInfo.getAppInstallMethod();
        }

    }

    /**
     * Returns "" when no record exists. A ComponentName with an empty class then fails to launch,
     * which sends callers to their fallback path.
     */
    public String getStartActivity(String packageName) {
        AppBaseInfoModel infoModel = new AppBaseInfoModel();
        AppBaseInfo appBaseInfo = infoModel.queryByKey(packageName);
        if (appBaseInfo == null) {
            return "";
        } else {
            return appBaseInfo.getAppStartActivity();
        }

    }


    /**
     * 单项业务应用逻辑
     *
     * @param context
     * @param packageName   包名
     * @param taskNo        任务编号
     * @param appInstallMet 安装方式
     */
    public void openAppByPackageNameAndTaskNo(Context context, String packageName, String taskNo, String appInstallMet) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        packageName = packageName.replace(PKG, ""); // 去除关键字

        Intent appIntent = new Intent();
        appIntent.putExtra("FLAG", 1);
        appIntent.putExtra(APP_NO, taskNo);

        String pkg = packageName; // 无关键字

        if ("03".equals(appInstallMet)) {
            // h5 应用
            appIntent.setClass(context, MixWebViewActivity.class);
            String path = ZipUtil.getStorageAvailable(pkg) + File.separator + INDEX_HTML;
            appIntent.putExtra("webUrl", path);
            context.startActivity(appIntent);
        } else if ("02".equals(appInstallMet)) {
            // 插件应用
            RePlugin.startActivity(context, RePlugin.createIntent(pkg, getStartActivity(pkg)).putExtras(appIntent));
        } else {
            // 三方原生应用
            try {
                // If no record is found, calling getAppStartActivity on null throws inside the
                // try. That goes to the same launcherMapTask fallback as a bad start class.
                AppBaseInfo baseInfo = ContentProviderUtil.getAppBaseInfoByPackageName(context, pkg);
                //组件类名
                ComponentName componentName = new ComponentName(pkg, baseInfo.getAppStartActivity());
                appIntent.setComponent(componentName);
                context.startActivity(appIntent);

            } catch (Exception e) {
                e.printStackTrace();
                //启动类配置错误时，尝试打开配置好的业务应用启动类
                if (TextUtils.isEmpty(LauncherClassName.launcherMapTask.get(pkg))) {
                    return;
                }

                try {
                    ComponentName componentName = new ComponentName(pkg, LauncherClassName.launcherMapTask.get(pkg));
                    appIntent.setComponent(componentName);
                    context.startActivity(appIntent);
                } catch (Exception ee) {
                    ee.printStackTrace();
                    ToastUtils.show(context, "业务应用启动类配置错误！");
                }
            }
        }
    }

    /**
     * 按任务列表打开业务应用
     *
     * @param context
     * @param packageName   包名
     * @param taskList      任务列表
     * @param appInstallMet 安装方式
     */
    public void openOnkeyAppByPackageNameAndTaskNo(Context context, String packageName, List<BaseTaskInfo> taskList, String appInstallMet) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        packageName = packageName.replace(PKG, ""); // 去除关键字

        Intent appIntent = new Intent();
        appIntent.putExtra("FLAG", 3);
        JSONArray jsonArray = new JSONArray();
        try {
            for (BaseTaskInfo taskinfo : taskList) {
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("APP_TYPE", taskinfo.getWkstTypeCode());
                jsonObj.put(APP_NO, taskinfo.getAppNo());
                jsonArray.put(jsonObj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The array is serialized once. The same string is reused by every branch that sends
        // TASK_DATA.
        appIntent.putExtra("TASK_DATA", jsonArray.toString());

        String pkg = packageName; // 无关键字

        if ("03".equals(appInstallMet)) {
            // h5 应用
            appIntent.setClass(context, MixWebViewActivity.class);
            String path = ZipUtil.getStorageAvailable(pkg) + File.separator + INDEX_HTML;
            appIntent.putExtra("webUrl", path);
            context.startActivity(appIntent);
        } else if ("02".equals(appInstallMet)) {
            // 插件应用
            AppBaseInfo baseInfo = ContentProviderUtil.getAppBaseInfoByPackageName(context, pkg);
            if (baseInfo != null && !TextUtils.isEmpty(baseInfo.getAppStartActivity())) {
                RePlugin.startActivity(context, RePlugin.createIntent(pkg, baseInfo.getAppStartActivity()));
            }
        } else {
            // For a system package with a configured start class, a new explicit intent with FLAG
            // 3 and TASK_DATA is used. Without a configured start class, the package's launcher
            // intent is used instead.
            AppBaseInfo baseInfo = ContentProviderUtil.getAppBaseInfoByPackageName(context, pkg);
            if (baseInfo != null && !TextUtils.isEmpty(baseInfo.getAppStartActivity())) {
                // 三方原生应用
                try {
                    Intent intent = new Intent();
                    ComponentName componentName = new ComponentName(pkg.replace(PKG, ""), baseInfo.getAppStartActivity());
                    intent.putExtra("FLAG", 3);
                    intent.putExtra("TASK_DATA", jsonArray.toString());//传递一个待办列表
                    intent.setComponent(componentName);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "应用打开失败");
                }
            } else {
                try {
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity. The following call then throws, and the catch shows "应用打开失败".
                    Intent appInIntent = context.getPackageManager().getLaunchIntentForPackage(pkg);
                    appInIntent.putExtra("FLAG", 3);
                    appInIntent.putExtra("TASK_DATA", jsonArray.toString());//传递一个待办列表
                    context.startActivity(appInIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(context, "应用打开失败");
                }
            }
        }
    }

    /**
     * 卸载APP
     *
     * @param context
     * @param packageName
     */
    public void uninstallApp(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            Toast.makeText(context, "此应用不可卸载", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // GET_UNINSTALLED_PACKAGES also accepts a package that was uninstalled but whose data
            // was kept. Any other unknown name throws NameNotFoundException.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("卸载应用");
            builder.setMessage("是否卸载该应用？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 卸载应用
                    Uri packageUri = Uri.parse("package:" + packageName);
                    // ACTION_DELETE with a "package:" URI opens the system's uninstall
                    // confirmation for that package.
                    Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
                    context.startActivity(uninstallIntent);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, "此应用不可卸载", Toast.LENGTH_SHORT).show();
        }

    }

    public int getAppStateByAppFilePath(AppBaseInfo appBaseInfo, FileInfo fileInfo) {
        String filename = fileInfo.getFILENAME();
        String fidno = fileInfo.getFIDNO();
        // A FILENAME without a dot names no local file. The local file is DOWNLOAD_PATH plus FIDNO
        // plus the extension from the last dot; for example, FILENAME "app.apk" with FIDNO "123"
        // gives "123.apk".
        if (filename.lastIndexOf(".") < 0) {
            return APP_STATES_NO_INSTALL;
        }
        String postfix = filename.substring(filename.lastIndexOf("."), filename.length());
        String apkFileName = fidno + postfix;
        String filePath = ConstPath.DOWNLOAD_PATH + apkFileName;
        // Only a file at exactly this path counts as downloaded. Without it, the state is
        // APP_STATES_NO_INSTALL.
        boolean hadDownload = new File(filePath).exists();
        if (hadDownload) {
            //验证文件的md5是否匹配
            String md5 = Md5CaculateUtil.getMD5(filePath);
            if (appBaseInfo.getAppFileMD5() != null && md5 != null && appBaseInfo.getAppFileMD5().equals(md5)) {

                //下载的文件是对的
                return APP_STATES_DOWNLOADED;
            }
            //文件被损坏，删除再下载
            FileUtils.deleteFile(filePath);
            return APP_STATES_NO_INSTALL;
        } else {
            //未安装并且未下载
            return APP_STATES_NO_INSTALL;
        }
    }

    /**
     * 返回应用的进程名
     *
     * @param context Context
     * @return 应用的进程名
     */
    public String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有应用
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        // Matches the running processes against this process's pid and returns "" if none of them
        // matches.
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        return "";
    }

    /**
     * 根据包名获取app的icon。
     */
    public Drawable getAppIcon(Context context, String packageName) {
        // Returns null when the package is unknown to PackageManager, so plugins and H5 apps get
        // no icon here.
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.loadIcon(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取app版本名称
     *
     * @param context
     * @param packageName
     * @return
     */
    public String getAppVersionName(Context context, String packageName) {
        // Falls back to the package name itself when the package is unknown, so callers get a
        // non-empty string in that case too.
        String appVer = "";

        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            appVer = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return packageName;
        }
        return appVer;
    }

    /**
     * 获取app版本
     *
     * @param context
     * @param packageName
     * @return
     */
    public int getAppVersionCode(Context context, String packageName, String appInstallMet) {
        int appVer = -1;

        try {
            if ("02".equals(appInstallMet)) {
                appVer = RePlugin.getPluginVersion(packageName);

                return appVer;
            }

            if ("03".equals(appInstallMet)) {
                String json = JsonUtil.readJsonFile(packageName);
                try {
                    JSONObject jsonobject = new JSONObject(json);
                    // The parsed value is also stored in the shared versionCode field. A
                    // NumberFormatException here is not caught by the inner catch; it goes to the
                    // outer catch, which returns -1.
                    versionCode = Integer.parseInt(jsonobject.getString("versionCode").replace(".", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return appVer;
                }
                return versionCode;
            }

            PackageManager packageManager = context.getPackageManager();
            try {
                if (packageName != null && packageName.equals("com.evtevia.pda.mdrh")) {
                    appVer = 310;
                } else {
                    // A non-empty stored PATCHVERSIONCODE value takes priority over the installed
                    // versionCode. For example, a stored "205" gives 205 whatever PackageManager
                    // reports.
                    String versionStr = ContentProviderUtil.getSharepreferenceValue(context, "PATCHVERSIONCODE", packageName);
                    boolean hasValue = !TextUtils.isEmpty(versionStr);
                    if (hasValue) {
                        appVer = Integer.parseInt(versionStr);
                    } else {
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                        appVer = packageInfo.versionCode;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return appVer;
            }
            return appVer;
        } catch (Exception e) {
            e.printStackTrace();
            return appVer;
        }
    }

    /**
     * 获取app版本
     *
     * @param context
     * @param packageName
     * @return
     */
    public int getAppVersionCode(Context context, String packageName) {
        int appVer = -1;
        if (TextUtils.isEmpty(packageName)) {
            return appVer;
        }
        // A package that is not a plugin is expected to give -1 here, and that -1 is what moves
        // the lookup on to the H5 JSON.
        appVer = RePlugin.getPluginVersion(packageName);
        if (appVer == -1) {
            String json = JsonUtil.readJsonFile(packageName);
            try {
                JSONObject jsonobject = new JSONObject(json);
                appVer = Integer.parseInt(jsonobject.getString("versionCode").replace(".", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (appVer == -1) {
                PackageManager packageManager = context.getPackageManager();
                try {
                    if (packageName != null && packageName.equals("com.evtevia.pda.mdrh")) {
                        appVer = 310;
                    } else {
                        String versionStr = ContentProviderUtil.getSharepreferenceValue(context, "PATCHVERSIONCODE", packageName);
                        boolean hasValue = !TextUtils.isEmpty(versionStr);
                        if (hasValue) {
                            appVer = Integer.parseInt(versionStr);
                        } else {
                            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                            appVer = packageInfo.versionCode;
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    return appVer;
                }
            }

        }

        return appVer;
    }

    /**
     * 获取app名称
     *
     * @param context
     * @param packageName
     * @return
     */
    public String getAppName(Context context, String packageName) {
        // Returns the package name itself when the package is unknown, and the loaded label
        // otherwise.
        String appName = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, 0);
            appName = appInfo.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return packageName;
        }
        return appName;
    }

    /**
     * Returns null for an unknown package. It can also return null for a known package that
     * requests no permissions, because PackageInfo then has no requestedPermissions array.
     */
    public String[] getAllPermissions(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the first signature in the hex-character form of toCharsString. For an unknown
     * package it returns the package name instead.
     */
    public String getAppSignature(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return packageName;
        }
    }

    /**
     * Reads the class of the top activity in the first entry of getRunningTasks(1). At least one
     * task must be listed.
     */
    private String getCurrentActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
        return cn.getClassName();
    }

    /**
     * 获取app的证书指纹
     *
     * @param context
     * @return
     */
    public String getCertificateSHA1Fingerprint(Context context) {
        String packageName = context.getPackageName();
        return getCertificateSHA1FingerprintByPackageName(context, packageName);
    }

    /**
     * Hashes the DER encoding of the first signing certificate with SHA-1 and formats the digest
     * as colon-separated hex. It returns "" when there is no signature or when any lookup, parse
     * or hash step fails.
     */
    public String getCertificateSHA1FingerprintByPackageName(Context context, String packageName) {
        Signature[] sigs = null;
        try {
            sigs = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            if (sigs != null && sigs.length > 0) {
                Signature sig = sigs[0];
                byte[] signature = sig.toByteArray();
                ByteArrayInputStream certStream = new ByteArrayInputStream(signature);
                CertificateFactory certFactory = CertificateFactory.getInstance("X509");
                X509Certificate x509Cert = (X509Certificate) certFactory.generateCertificate(certStream);
                MessageDigest md = MessageDigest.getInstance("SHA1");
                if (x509Cert != null) {
                    byte[] certDigest = md.digest(x509Cert.getEncoded());
                    return byte2HexFormatted(certDigest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Integer.toHexString sign-extends a negative byte, so only its last two characters are kept.
     * For example, (byte)0xAB gives "ffffffab", which is cut to "ab". A one-character result is
     * zero-padded, so 0x05 gives "05". The bytes {0x05, 0xAB} therefore format as "05:AB".
     */
    private String byte2HexFormatted(byte[] arr) {
        StringBuilder sb = new StringBuilder(arr.length * 2);
        for (int i = 0; i < arr.length; i++) {
            String hex = Integer.toHexString(arr[i]);
            int len = hex.length();
            if (len == 1) {
                hex = "0" + hex;
            }
            if (len > 2) {
                hex = hex.substring(len - 2, len);
            }
            sb.append(hex.toUpperCase());
            if (i < (arr.length - 1)) {
                sb.append(':');
            }
        }
        return sb.toString();
    }

    /**
     * Parses the archive at the given path and returns its package name, or "" when the file is
     * not a readable package or reading fails. The label, package and version are read into locals
     * but are not returned.
     */
    public String apkInfo(String discription, Context context) {
        String apkName = "";
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(discription, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            try {
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                // 设置安装包路径，才能从安装包中读取应用资源
                appInfo.sourceDir = discription;
                appInfo.publicSourceDir = discription;
                String appName = packageManager.getApplicationLabel(appInfo).toString();
                String packageName = appInfo.packageName;
                String version = packageInfo.versionName;
                return packageInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
                return apkName;
            }

        }
        return apkName;
    }


    //================通知相关=====================
    public void notifyStatus(Context context, Object data) {
        if (data == null) {
            return;
        }
        if (data instanceof MsgNewData.DataBean) {
            MsgNewData.DataBean dataBean = (MsgNewData.DataBean) data;
            String title = dataBean.getMES_TITLE();
            String content = dataBean.getMES_CONTENT();
            //获取NotificationManager实例
            NotificationManager notifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //实例化NotificationCompat.Builde并设置相关属性
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            //必须设置属性，否则不显示通知 builder.setSmallIcon();
            builder.setContentTitle(title)
                    //设置通知内容
                    .setContentText(content).setContentTitle(title)
                    //设置大图标
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), com.evtevia.pda.mdrh.R.mipmap.icon_gantanhao))
                    //设置小图标
                    .setSmallIcon(com.evtevia.pda.mdrh.R.drawable.ic_gzp_icon_di)
                    //设置通知时间
                    .setWhen(System.currentTimeMillis())
                    //首次进入时显示效果
                    .setTicker(content)
                    //设置通知方式：震动
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE);
            //发送通知请求
            notifyManager.notify(10, builder.build());
        }
    }

    /**
     * Checks in a set order: installed, then local version, then server version, then update
     * state. Only then does it open the app, and it adds it to the desktop list when asked. For
     * example, local 5 against server 6 with update state "1" is blocked, while update state "0"
     * opens it anyway. A failed install check or update check also posts HomePageSelectEvent(1).
     */
    public void openApp(Context context, AppBaseInfo appInfo, boolean addToDesktop) {
        // 应用未安装
        boolean appInstalled = isAppInstalled(context, appInfo.getAppPackage(), appInfo.getAppInstallMethod());
        if (!appInstalled) {
            ToastUtils.showToast(context, "应用未安装，请先安装！");
            EventManager.getDefault().post(new HomePageSelectEvent(1));
            return;
        }
        // 获取本地应用的版本号
        int compareVersion = getAppVersionCode(context, appInfo.getAppPackage(), appInfo.getAppInstallMethod());
        // 根据应用类型获取版本号
        int webVersion = getVersionOnServer(appInfo, compareVersion);
        // getVersionOnServer gives 0 when the version text cannot be parsed. Zero or a negative
        // value is treated as bad server data, and the app is not opened.
        if (webVersion <= 0) {
            ToastUtils.showToast(context, "应用数据上传有误，请检查");
            return;
        }
        //获取应用更新状态的类型
        String state = appInfo.getAppUpdateState();
        if (compareVersion != webVersion && (!TextUtils.equals(state, "0"))) {
            ToastUtils.showToast(context, "请先在应用市场更新此应用！");
            EventManager.getDefault().post(new HomePageSelectEvent(1));
            return;
        }
        getInstance().openAppByPackageName(context, appInfo);
        if (addToDesktop) {
            RecentlyUsedUtils.add2DesktopList(context, appInfo);
        }

    }


    /**
     * 发起业务应用控制逻辑
     *
     * @param context
     * @param appInfo
     */
    public void openInitiationApp(Context context, AppBaseInfo appInfo) {
        boolean appInstalled = isAppInstalled(context, appInfo.getAppPackage(), appInfo.getAppInstallMethod());
        if (!appInstalled) {
            ToastUtils.showToast(context, "应用未安装，请先安装！");
            return;
        }
        int compareVersion = getAppVersionCode(context, appInfo.getAppPackage(), appInfo.getAppInstallMethod());
        int webVersion = getVersionOnServer(appInfo, compareVersion);
        if (webVersion <= 0) {
            ToastUtils.showToast(context, "应用数据上传有误，请检查");
            return;
        }
        //获取应用更新状态的类型
        String state = appInfo.getAppUpdateState();
        if (compareVersion != webVersion && (!TextUtils.equals(state, "0"))) {
            ToastUtils.showToast(context, "请先在应用市场更新此应用！");
            return;
        }
        getInstance().openAppByPackageName(context, appInfo);
    }


    /***
     * 打开h5应用
     */
    public void openH5App(@NonNull Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        try {
            Intent intent = new Intent(context, MixWebViewActivity.class);
            String path = ZipUtil.getStorageAvailable(packageName) + File.separator + INDEX_HTML;
            intent.putExtra("webUrl", path);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(context, "打开失败");
        }

    }

    /**
     * 根据应用类型获取版本号
     *
     * @param appInfo
     * @param localVersion
     * @return
     */
    private int getVersionOnServer(AppBaseInfo appInfo, int localVersion) {
        int webVersion = 0;
        //判断是否是标准应用
        String type = appInfo.getUpdType();
        int updTypeVersion = appInfo.getVerTypeCode();

        try {
            if (!TextUtils.isEmpty(type) && !type.equals("1") && localVersion >= updTypeVersion) {
                webVersion = Integer.parseInt(appInfo.getVerCode());
            } else {
                webVersion = updTypeVersion;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return webVersion;
    }

    /**
     * 获取原生应用信息
     */
    public static AppBaseInfo getLocalAppInfo(@NonNull Context context, @NonNull String packageName) {
        PluginInfo pluginInfo = RePlugin.getPluginInfo(packageName);
        if (pluginInfo != null) {
            //插件
            AppBaseInfo appInfo = new AppBaseInfo();
            appInfo.setAppName(pluginInfo.getName());
            appInfo.setAppPackage(pluginInfo.getPackageName());
            appInfo.setAppAlias(pluginInfo.getAlias());
            //版本名称
            appInfo.setVerSortName(pluginInfo.getVersion() + "");
            //版本号
            appInfo.setVerTypeCode(pluginInfo.getVersion());
            return appInfo;
        }
        try {
            PackageManager pm = context.getPackageManager();

            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);

            if (packageInfo != null && packageInfo.applicationInfo != null) {
                AppBaseInfo appInfo = new AppBaseInfo();
                appInfo.setAppName(packageInfo.applicationInfo.loadLabel(pm).toString());
                appInfo.setAppPackage(packageInfo.packageName);
                appInfo.setVerName(packageInfo.versionName);
                appInfo.setVerCode(packageInfo.versionCode + "");
                appInfo.setAppIconLocDrawable(packageInfo.applicationInfo.loadIcon(pm));
                return appInfo;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the stored "serverVersion" text and removes its dots before parsing, so "3.1.0"
     * becomes 310. Returns 0 when the value is missing or cannot be parsed.
     */
    public int getServerVersion(Context context) {
        int serverVersion = 0;
        try {
            String serverVersionStr = SharePrefUtil.getString(context, "serverVersion", "");
            if (!TextUtils.isEmpty(serverVersionStr)) {
                serverVersion = Integer.parseInt(serverVersionStr.replace(".", "").trim());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return serverVersion;
    }

    /**
     * Builds one upload entry per local app from the system, plugin and H5 sources, in that order.
     * A package found in more than one source appears once for each source. Each entry carries the
     * device IMEI, the user code and operation type "3".
     */
    @NonNull
    public static List<AppInfoTaskUpload> getCompanyApps(@NonNull Context context) {
        List<AppInfoTaskUpload> appInfoTaskUploads = new LinkedList<>();
        List<AppBaseInfo> allInstalledApps = getLocalInstalledApp(context);
        allInstalledApps.addAll(getLocalPluginApp(context));
        allInstalledApps.addAll(getLocalWebApp(context));

        String imei = DeviceUtil.getDeviceIMEI(context);
        String userCode = SharepreferenceUtil.getUserCode(context);

        for (AppBaseInfo info : allInstalledApps) {
            AppInfoTaskUpload appInfoTaskUpload = new AppInfoTaskUpload();
            appInfoTaskUpload.setAppId(info.getAppId());
            appInfoTaskUpload.setAppName(info.getAppName());
            appInfoTaskUpload.setDeskName(info.getDeskName());
            appInfoTaskUpload.setAppPubId(info.getAppPubId());
            appInfoTaskUpload.setAppPackage(info.getAppPackage());
            appInfoTaskUpload.setSeriesNo(imei);
            appInfoTaskUpload.setUserCode(userCode);
            appInfoTaskUpload.setAppOptType("3");
            // The operation time is the install time set by the getLocal* methods, written as
            // decimal milliseconds.
            appInfoTaskUpload.setAppOptTime("" + info.getInstallDataTimeLong());
            appInfoTaskUpload.setAppVerOPtAfter(info.getVerTypeName());
            appInfoTaskUpload.setVerTypeCode(info.getVerTypeCode() + "");
            appInfoTaskUploads.add(appInfoTaskUpload);
        }

        return appInfoTaskUploads;
    }

    /**
     * 获取本地安装且包名以com.sgcc.pda开头的应用
     *
     * @param context
     * @return
     */
    public static List<AppBaseInfo> getLocalInstalledApp(@NonNull Context context) {
        // Only packages starting with "com.evtevia.pda" are kept. The first local record is reused,
        // and its name, package and version are overwritten with the system values; without a
        // record, a blank one is filled. Install time is lastUpdateTime.
        PackageManager pm = context.getPackageManager();
        // GET_UNINSTALLED_PACKAGES also lists packages that were uninstalled but whose data was
        // kept, so those can appear in the result too.
        List<ApplicationInfo> applicationInfos = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);

        List<AppBaseInfo> appInfos = new LinkedList<>();
        for (ApplicationInfo applicationInfo : applicationInfos) {
            String packageName = applicationInfo.packageName;
            if (!packageName.startsWith("com.evtevia.pda")) {
                continue;
            }

            List<AppBaseInfo> appBaseInfoList = ContentProviderUtil.getAppBaseInfoListBySearchAppName(context, packageName);
            AppBaseInfo appInfo = null;
            if (appBaseInfoList == null || appBaseInfoList.isEmpty()) {
                appInfo = new AppBaseInfo();
            } else {
                appInfo = appBaseInfoList.get(0);
            }
            appInfo.setAppName(applicationInfo.loadLabel(pm).toString());
            appInfo.setAppPackage(packageName);

            try {
                // If this lookup fails, the entry is still added, keeping whatever version and
                // time its stored record already had.
                PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
                appInfo.setInstallDataTimeLong(packageInfo.lastUpdateTime);
                appInfo.setVerTypeName(packageInfo.versionName);
                appInfo.setVerTypeCode(packageInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            appInfos.add(appInfo);
        }

        return appInfos;
    }

    /**
     * 获取本地的插件应用，且包名以com.sgcc.pda开头
     *
     * @param context
     * @return
     */
    public static List<AppBaseInfo> getLocalPluginApp(@NonNull Context context) {
        List<PluginInfo> pluginInfos = RePlugin.getPluginInfoList();

        List<AppBaseInfo> appInfos = new LinkedList<>();
        for (PluginInfo info : pluginInfos) {
            String packageName = info.getPackageName();
            if (!packageName.startsWith("com.evtevia.pda")) {
                continue;
            }
            List<AppBaseInfo> appBaseInfoList = ContentProviderUtil.getAppBaseInfoListBySearchAppName(context, packageName);
            AppBaseInfo appInfo = null;
            if (appBaseInfoList == null || appBaseInfoList.isEmpty()) {
                appInfo = new AppBaseInfo();
            } else {
                appInfo = appBaseInfoList.get(0);
            }
            appInfo.setVerTypeCode(info.getVersion());

            String path = info.getPath();
            long lastModified = info.getApkFile().lastModified();
            appInfo.setInstallDataTimeLong(lastModified);

            PackageManager pm = context.getPackageManager();
            // Name, package and version name are filled in only when the plugin APK can be parsed.
            // If it cannot, the record's own values remain.
            PackageInfo packageInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                appInfo.setAppName(pm.getApplicationLabel(applicationInfo).toString());
                appInfo.setAppPackage(applicationInfo.packageName);
                appInfo.setVerTypeName(packageInfo.versionName);
            }
            appInfos.add(appInfo);
        }

        return appInfos;
    }

    /**
     * 获取本地的H5应用，且包名以com.sgcc.pda开头
     *
     * @param context
     * @return
     */
    public static List<AppBaseInfo> getLocalWebApp(@NonNull Context context) {
        // Each directory whose name starts with "com.evtevia.pda" is one H5 app, described by its
        // package.json. If that file cannot be read or parsed, the entry is still added with only
        // its record's fields. Missing JSON keys give "" or 0.
        String webAppPath = ZipUtil.getWebAppPath();
        File file = new File(webAppPath);

        List<AppBaseInfo> appInfos = new LinkedList<>();
        if (file.isDirectory()) {
            // Only subdirectories are kept, so plain files in the web app directory are never
            // treated as apps.
            File[] appFiles = file.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isDirectory() && pathname.getName().startsWith("com.evtevia.pda");
                }
            });

            for (File appFile : appFiles) {
                List<AppBaseInfo> appBaseInfoList = ContentProviderUtil.getAppBaseInfoListBySearchAppName(context, appFile.getName());
                AppBaseInfo appInfo = null;
                if (appBaseInfoList == null || appBaseInfoList.isEmpty()) {
                    appInfo = new AppBaseInfo();
                } else {
                    appInfo = appBaseInfoList.get(0);
                }
                // A missing package.json throws IOException, which is only logged. The entry is
                // then added without the JSON fields or install time.
                File packageJson = new File(appFile, "package.json");
                try {
                    String jsonText = readFile(packageJson);
                    JSONObject jsonObject = new JSONObject(jsonText);
                    // optString and optInt return "" and 0 for absent keys, so a partial
                    // package.json does not throw here.
                    appInfo.setAppName(jsonObject.optString("name"));
                    appInfo.setVerTypeName(jsonObject.optString("version"));
                    appInfo.setVerTypeCode(jsonObject.optInt("versionCode"));
                    appInfo.setAppPackage(jsonObject.optString("packageName"));

                    long installDataTimeLong = packageJson.lastModified();
                    appInfo.setInstallDataTimeLong(installDataTimeLong);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                appInfos.add(appInfo);
            }
        }

        return appInfos;
    }

    /**
     * Reads the file as UTF-8 and concatenates lines without their line breaks. That is harmless
     * for JSON, whose structure does not depend on newlines.
     */
    private static String readFile(File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, "utf-8");
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            stringBuilder.append(line);
        }
        return stringBuilder.toString();
    }
}
