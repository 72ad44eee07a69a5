/*
 * Fetches the app-market catalogue through WebControllerImpl AIDL callbacks, keeps the latest
 * accepted reply in mAppMarketInfo, and turns it into lists for callers: installed market apps,
 * installed apps whose version differs from the target, categories of published apps, and system
 * apps that need updating. When a list builder gets no reply, or a reply with no apps, it falls
 * back to the copy read through ContentProviderUtil. saveAppBaseInfoListToDB rewrites that table
 * and then clears the cache, so the next cached call fetches again. The class also sets up one
 * action button per app (open, update, install, download, restart) from install, version and
 * download state, confirms and deletes downloaded packages, starts uninstall, and uploads
 * operation records. All state lives in the single instance from getInstance, so desk queries and
 * the general market query overwrite each other's cached reply, told apart by mDeskQueryKey.
 */
package com.evtevia.pda.mdrh.busi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.evtevia.pda.apimodel.response.AppMarketInfo;
import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.model.AppBaseInfoModel;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.down.DownUtils;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.listener.OnCheckRelationClickListener;
import com.evtevia.pda.sdk.entity.table.AppApkInfo;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类用于请求服务器市场数据，并处理
 */
public class MarketBusi {
    /**
     * Lazily created by getInstance; every caller shares this one instance and therefore one
     * cached market reply.
     */
    private static MarketBusi mInstance;
    private String apkStr;

    private AppApkInfo appApkInfoByPackageName;
    /**
     * Category id of system apps; market lists drop this category, and the force-update scan also
     * compares an app's install method against this same "02" text.
     */
    public static final String VER_SORT_ID_SYSTEM = "02";
    public static final String VER_SORT_ID_FIELD = "09";
    /**
     * Last reply with RT_F "1" from getAppMarketInfo or getDeskAppInfo. The get*List methods reuse
     * it when isUpdate is false. saveAppBaseInfoListToDB nulls it after rewriting the database.
     */
    private AppMarketInfo mAppMarketInfo;
    /**
     * funcCode and groupId of the desk query whose reply is held in mAppMarketInfo, or null when it
     * holds the general market list.
     */
    private String mDeskQueryKey;
    private static final String MSG_LIST_EMPTY = "暂无应用数据";
    private static final String MSG_REQUEST_FAIL = "获取数据失败！";
    private static final String ERR_REQUEST_APPMARKET_INFO = "暂时没有可更新的应用";
    private static final String MSG_REQUEST_SUCCESS = "获取成功！";
    /**
     * Keys read from an app's file-path JSON: FIDNO names the downloaded file, FILENAME supplies
     * its extension.
     */
    public static final String F_ID_NO = "FIDNO";
    public static final String FILE_NAME = "FILENAME";
    private static final String UPLOAD_APP_SUCCESS = "上传app操作记录成功";
    private static final String UPLOAD_APP_FAIL = "上传app操作记录失败";

    /**
     * The method is synchronized, so concurrent first calls cannot build two instances.
     */
    public synchronized static MarketBusi getInstance() {
        if (mInstance == null) {
            mInstance = new MarketBusi();
        }
        return mInstance;
    }

    /**
     * Flattens every category's app list into one list, stamping the category name and image on
     * each app, then replaces the stored table with it.
     */
    @SuppressLint("CheckResult")
    public void commenSaveAppBaseInfoDB(Context context, AppMarketInfo appMarketInfo) {
        if (appMarketInfo != null) {
            int appListInfoSize = appMarketInfo.getAPP_LIST().size();
            List<AppBaseInfo> list = new ArrayList<>();
            for (int i = 0; i < appListInfoSize; i++) {
                List<AppBaseInfo> appList = appMarketInfo.getAPP_LIST().get(i).getAppList();
                String verSortName = appMarketInfo.getAPP_LIST().get(i).getVerSortName();
                String verSortImg = appMarketInfo.getAPP_LIST().get(i).getVerSortImg();
                // Categories with a null or empty app list add nothing, but their siblings are
                // still collected.
                if (appList != null && !appList.isEmpty()) {
                    for (AppBaseInfo appBaseInfo : appList) {
                        appBaseInfo.setVerSortName(verSortName);
                        appBaseInfo.setVerSortImg(verSortImg);
                        list.add(appBaseInfo);
                    }
                }
            }
            // Reached even when no app was collected, in which case the save clears the stored
            // table and writes nothing back.
            saveAppBaseInfoListToDB(context, list);
        }
    }


    /**
     * 获取服务器市场数据
     *
     * @param context  上下文
     * @param listener 请求结果监听器
     */
    public void getAppMarketInfo(Context context, OnResponseListener2 listener) {
        // Empty strings are passed for the first two request arguments; the reply arrives later in
        // callback, on whatever thread the AIDL stub is invoked on.
        WebControllerImpl.getIntance().getAppList(context, "", "", new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                // A retCode of 1 means the request itself succeeded; the payload in msgJson must
                // still be non-empty and carry RT_F "1" to count as data.
                if (responseBean.getRetCode() == 1) {
                    if (TextUtils.isEmpty(responseBean.getMsgJson())) {
                        listener.getFailMessage(ERR_REQUEST_APPMARKET_INFO);
                        return;
                    }
                    LogUtil.e("market", "MarketBusi,all" + responseBean.getMsgJson());
                    AppMarketInfo appMarketInfo = JsonUtil.parse(responseBean.getMsgJson(), AppMarketInfo.class);
                    if (appMarketInfo != null) {
                        String rt_F = appMarketInfo.getRT_F();
                        // Only RT_F exactly "1" is accepted; null, empty or any other value is
                        // reported with the "no updatable apps" message.
                        if (!TextUtils.isEmpty(rt_F) && rt_F.equals("1")) {
                            //保存一份应用市场数据
                            mAppMarketInfo = appMarketInfo;
                            // Clearing the desk key marks the cache as the general market list, so
                            // getAllDeskDetail will not reuse it for a desk query.
                            mDeskQueryKey = null;
                            listener.getResponseList(appMarketInfo, MSG_REQUEST_SUCCESS);
                        } else {
                            listener.getFailMessage(ERR_REQUEST_APPMARKET_INFO);
                        }
                    }
                } else {
                    // On a failed request, msgJson is read as a CommonErrorBean and only its msg
                    // text reaches the listener.
                    CommonErrorBean bean = JsonUtil.parseJsonToBean(responseBean.getMsgJson(), CommonErrorBean.class);
                    listener.getFailMessage(bean.getMsg());
                }
            }
        });
    }

    //获取所有可更新的系统应用
    public void getAllForceInstallSystemAppList(final Context context, final OnResponseListener listener) {
        // Fetches fresh market data on every call and reports the system apps that need installing
        // or updating. The full reply is then saved to the database on a background thread.
        getAppMarketInfo(context, new OnResponseListener2<AppMarketInfo>() {
            @Override
            public void getResponseList(final AppMarketInfo appMarketInfo, String msg) {
                if (appMarketInfo != null) {
                    List<AppBaseInfo> allUpdateableSystemAppList = getAllForceInstallSystemAppListSuccess(context, appMarketInfo);
                    if (allUpdateableSystemAppList.isEmpty()) {
                        listener.getFailMessage("暂无需要更新的应用");
                    } else {
                        listener.getResponseList(allUpdateableSystemAppList, MSG_REQUEST_SUCCESS);
                    }
                    // The save runs after the listener has already been given its result, and it
                    // ends by clearing mAppMarketInfo.
                    FixedThreadUtil.executeThread(new Runnable() {
                        @Override
                        public void run() {
                            MarketBusi.this.commenSaveAppBaseInfoDB(context, appMarketInfo);
                            LogUtil.d("------线程执行次数------");
                        }
                    });
                } else {
                    if (listener != null) {
                        listener.getFailMessage(ERR_REQUEST_APPMARKET_INFO);
                    }
                }
            }

            @Override
            public void getFailMessage(String msg) {
                // Whatever the fetch failure message was, the caller receives the generic "fetch
                // failed" text instead.
                if (listener != null) {
                    listener.getFailMessage(MSG_REQUEST_FAIL);
                }
            }
        });
    }

    /**
     * 加载所有的强制更新应用
     *
     * @param context
     * @param appMarketInfo
     * @return
     */
    public List<AppBaseInfo> getAllForceInstallSystemAppListSuccess(Context context, AppMarketInfo appMarketInfo) {
        // Scans only the system category ("02"). The market app's own package qualifies whatever
        // its install method; any other package needs install method "02". Qualifying apps are
        // passed to addUpdateList, which decides whether they need action.
        List<AppBaseInfo> allAppList = getAppList(appMarketInfo);
        List<AppBaseInfo> allForceInstallSystemAppList = new ArrayList<>();
        for (AppBaseInfo appBaseInfo : allAppList) {
            if (TextUtils.equals(VER_SORT_ID_SYSTEM, appBaseInfo.getVerSortId())) {
                // The package name here is a literal, so a build with a different application id
                // would not match this branch.
                if (TextUtils.equals("com.evtevia.pda.mdrh", appBaseInfo.getAppPackage())) {
                    addUpdateList(context, allForceInstallSystemAppList, appBaseInfo);
                } else if (VER_SORT_ID_SYSTEM.equals(appBaseInfo.getAppInstallMethod())) {
                    addUpdateList(context, allForceInstallSystemAppList, appBaseInfo);
                }
            }
        }
        return allForceInstallSystemAppList;
    }

    /**
     * If the app is installed, it is added with state 1 only when checkVersion finds the installed
     * version below the target. If it is not installed, the matching local entries from
     * getAppInfoListNeededInstall are added with state 0 instead of the market entry.
     */
    private void addUpdateList(Context context, List<AppBaseInfo> allForceInstallSystemAppList, AppBaseInfo appBaseInfo) {
        if (AppManagerUtil.getInstance().isAppInstalled(context, appBaseInfo.getAppPackage(),
                appBaseInfo.getAppInstallMethod())) {
            if (checkVersion(context, appBaseInfo)) {
                //已安装，且待更新(可用)
                appBaseInfo.setSystemInstallState(1);
                allForceInstallSystemAppList.add(appBaseInfo);
            }
        } else {
            // Every local entry with the same package is added, so one market app can contribute
            // several list items.
            for (AppBaseInfo baseInfo : AppManagerUtil.getInstance().getAppInfoListNeededInstall()) {
                if (baseInfo.getAppPackage().equals(appBaseInfo.getAppPackage())) {
                    //本地有安装包，可更新（不可用）
                    baseInfo.setSystemInstallState(0);
                    allForceInstallSystemAppList.add(baseInfo);
                }
            }
            // This package is added with state 1 even though it is not installed, on top of any
            // state-0 entries added by the loop above.
            if (TextUtils.equals(appBaseInfo.getAppPackage(), "com.evtevia.pda.faceplugin")) {
                appBaseInfo.setSystemInstallState(1);
                allForceInstallSystemAppList.add(appBaseInfo);
            }

        }
    }

    /**
     * @param context
     * @param baseInfo 费强制更新应用 ，当再次安装后会发现版本是安装包对应的版本，那么就视为不需要更新
     * @return
     */
    private boolean isVersionEqual(Context context, AppBaseInfo baseInfo) {

        // Returns true only when the installed version code equals the target version code, chosen
        // as in checkVersion; parseUpdateAppList and initViewComplete use it to decide whether an
        // app counts as changed.
        int version = AppManagerUtil.getInstance().getAppVersionCode(context, baseInfo.getAppPackage(),
                baseInfo.getAppInstallMethod());
        String versionCode;
        // Target rule: with an empty or "1" update type, or an installed version below
        // verTypeCode, the target is verTypeCode. Otherwise it is verCode. Example: installed 8,
        // updType "2", verTypeCode 7, verCode "9" gives target 9, so the versions are not equal.
        if (TextUtils.isEmpty(baseInfo.getUpdType()) || baseInfo.getUpdType().equals("1")
                || version < baseInfo.getVerTypeCode()) {
            versionCode = baseInfo.getVerTypeCode() + "";
        } else {
            versionCode = baseInfo.getVerCode();
        }

        if (TextUtils.isEmpty(versionCode)) {
            return false;
        }
        // verCode must be numeric text here, since Integer.valueOf throws NumberFormatException on
        // anything else.
        if (version == Integer.valueOf(versionCode)) {
            return true;
        }
        return false;
    }


    /**
     * @param context
     * @param baseInfo 费强制更新应用 ，当再次安装后会发现版本是安装包对应的版本，那么就视为不需要更新
     * @return
     */
    public boolean checkVersion(Context context, AppBaseInfo baseInfo) {

        // Same target rule as isVersionEqual, but answers whether the installed version is
        // strictly lower. Example: installed 5, updType "2", verTypeCode 7 gives target 7, so the
        // result is true. Installed 9 with target 9 gives false.
        int version = AppManagerUtil.getInstance().getAppVersionCode(context, baseInfo.getAppPackage(),
                baseInfo.getAppInstallMethod());
        String versionCode;
        if (TextUtils.isEmpty(baseInfo.getUpdType()) || baseInfo.getUpdType().equals("1")
                || version < baseInfo.getVerTypeCode()) {
            versionCode = baseInfo.getVerTypeCode() + "";
        } else {
            versionCode = baseInfo.getVerCode();
        }

        if (TextUtils.isEmpty(versionCode)) {
            return false;
        }
        // A missing version code returns false above, so an app with no target version never
        // counts as needing an update.
        if (version < Integer.valueOf(versionCode)) {
            return true;
        }
        return false;
    }

    /**
     * Flattens the reply's categories into one list and never returns null. A null reply, or one
     * with no categories, yields an empty list, which callers treat as the signal to read the
     * database copy.
     */
    private List<AppBaseInfo> getAppList(AppMarketInfo appMarketInfo) {
        List<AppBaseInfo> allAppList = new ArrayList<>();
        if (appMarketInfo == null) {
            return allAppList;
        }
        List<AppMarketInfo.AppListInfo> appListInfoList = appMarketInfo.getAPP_LIST();
        if (appListInfoList == null || appListInfoList.isEmpty()) {
            return allAppList;
        }
        for (AppMarketInfo.AppListInfo appListInfo : appListInfoList) {
            List<AppBaseInfo> appList = appListInfo.getAppList();
            if (appList == null || appList.isEmpty()) {
                continue;
            }
            String verSortName = appListInfo.getVerSortName();
            String verSortImg = appListInfo.getVerSortImg();
            //循环添加类别信息
            for (AppBaseInfo appBaseInfo : appList) {
                // Mutates the app objects held inside the reply, so the cached mAppMarketInfo
                // carries these category fields afterwards.
                appBaseInfo.setVerSortName(verSortName);
                appBaseInfo.setVerSortImg(verSortImg);
                allAppList.add(appBaseInfo);
            }
        }
        return allAppList;
    }

    /**
     * 获取已安装的的应用
     *
     * @param context  上下文
     * @param listener 结果监听器
     */
    public void getInstalledAppList(final Context context, boolean isUpdate, final OnResponseListener listener) {
        // With isUpdate false and a cached reply, the listener is called before this method
        // returns. Otherwise it is called later from the fetch callback, and a failed fetch still
        // builds the list from the database copy by passing null.
        if (isUpdate || mAppMarketInfo == null) {
            getAppMarketInfo(context, new OnResponseListener2<AppMarketInfo>() {
                @Override
                public void getResponseList(AppMarketInfo appMarketInfo, String msg) {
                    parseInstalledAppList(context, appMarketInfo, listener);
                }

                @Override
                public void getFailMessage(String msg) {
                    parseInstalledAppList(context, null, listener);
                }
            });
        } else {
            parseInstalledAppList(context, mAppMarketInfo, listener);
        }
    }

    /**
     * @param context  上下文
     * @param listener 结果监听器
     */
    public void getUpdateAppList(final Context context, boolean isUpdate, final OnResponseListener listener) {
        // Same cache-or-fetch pattern as getInstalledAppList, but lists installed apps whose
        // version differs from the target.
        if (isUpdate || mAppMarketInfo == null) {
            getAppMarketInfo(context, new OnResponseListener2<AppMarketInfo>() {
                @Override
                public void getResponseList(AppMarketInfo appMarketInfo, String msg) {
                    parseUpdateAppList(context, appMarketInfo, listener);
                }

                @Override
                public void getFailMessage(String msg) {
                    parseUpdateAppList(context, null, listener);
                }
            });
        } else {
            parseUpdateAppList(context, mAppMarketInfo, listener);
        }
    }


    /**
     * Same cache-or-fetch pattern, producing category groups of published apps for the market
     * screen.
     */
    public void getAllMarketAppListWithType(final Context context, boolean isUpdate, final OnResponseListener listener) {
        if (isUpdate || mAppMarketInfo == null) {
            getAppMarketInfo(context, new OnResponseListener2<AppMarketInfo>() {
                @Override
                public void getResponseList(AppMarketInfo appMarketInfo, String msg) {
                    parseMarketAppListType(context, appMarketInfo, listener);
                }

                @Override
                public void getFailMessage(String msg) {
                    parseMarketAppListType(context, null, listener);
                }
            });
        } else {
            parseMarketAppListType(context, mAppMarketInfo, listener);
        }
    }

    /**
     * 获取已安装的的应用
     * 2 appUpdateState
     */
    public List<AppBaseInfo> getInstalledAndDownloadAppList(Context context) {
        // Works only from the stored database list, not the cached reply. It marks each non-system
        // app as installed ("2") or downloaded ("1"), keeps only published ones, and drops apps
        // that are neither installed nor found as a downloaded file.
        List<AppBaseInfo> resultList = new ArrayList<>();
        List<AppBaseInfo> resultAllList = ContentProviderUtil.getAppBaseInfoList(context);
        if (resultAllList == null) {
            return resultList;
        }
        // The installed set comes from AppManagerUtil checking the stored list against the device,
        // excluding system apps.
        List<AppBaseInfo> installedAppList = AppManagerUtil.getInstance()
                .getInstalledAppListWithoutSystem(context, ContentProviderUtil.getAppBaseInfoList(context));
        for (int i = 0; i < resultAllList.size(); i++) {
            AppBaseInfo appBaseInfo = resultAllList.get(i);
            if (TextUtils.equals(VER_SORT_ID_SYSTEM, appBaseInfo.getVerSortId())) {
                continue;
            }
            String apkFilePathStr = appBaseInfo.getAppFilePath();
            FileInfo apkFilePath = new FileInfo();
            if (!TextUtils.isEmpty(apkFilePathStr)) {
                try {
                    // The stored path is a one-element JSON array; stripping the brackets leaves a
                    // single object. optString yields empty text for a missing key, so a partial
                    // object does not throw.
                    apkFilePathStr = apkFilePathStr.replace("[", "").replace("]", "");
                    JSONObject jsonObject = new JSONObject(apkFilePathStr);
                    apkFilePath.setFIDNO(jsonObject.optString(F_ID_NO));
                    apkFilePath.setFILENAME(jsonObject.optString(FILE_NAME));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            boolean isInstalled = false;
            // On a package match the installed entry's pubTime is copied over, and the loop stops
            // at the first match.
            for (int j = 0; j < installedAppList.size(); j++) {
                if (appBaseInfo.getAppPackage().equals(installedAppList.get(j).getAppPackage())) {
                    appBaseInfo.setAppUpdateState("4");//4待升级
                    appBaseInfo.setPubTime(installedAppList.get(j).getPubTime());
                    isInstalled = true;
                    break;
                }
            }

            // For installed apps the state ends as "2", replacing the value set inside the loop.
            if (isInstalled) {
                appBaseInfo.setAppUpdateState("2");//2已安装
            } else {

                String apkFileName = apkFilePath.getFILENAME();
                if (TextUtils.isEmpty(apkFileName) || apkFileName.lastIndexOf('.') < 0) {
                    continue;
                }
                // Worked example: FIDNO "123" with FILENAME "demo.apk" gives "123.apk", looked up
                // under ConstPath.DOWNLOAD_PATH. A FILENAME without a dot is skipped above, before
                // substring could run.
                String mFileName = apkFilePath.getFIDNO()
                        + apkFileName.substring(apkFileName.lastIndexOf('.'), apkFileName.length());
                String mPath = ConstPath.DOWNLOAD_PATH + mFileName;
                File tempPath = new File(mPath);
                if (!tempPath.exists()) {
                    continue;
                }
                appBaseInfo.setAppUpdateState("1");//已下载
            }

            // getAppPubStatus must be non-null here; only status "1" (published) enters the
            // result.
            if (appBaseInfo.getAppPubStatus().equals("1")) { //1 发布
                resultList.add(appBaseInfo);
            }

        }
        return resultList;
    }

    /**
     * 获取所有服务器推送的应用
     *
     * @param context  上下文
     * @param listener 请求结果监听器
     */
    public void getAllMarketAppList(final Context context, boolean isUpdate, final OnResponseListener<AppBaseInfo> listener) {
        // Same cache-or-fetch pattern; the result is the flat list of non-system market apps.
        if (isUpdate || mAppMarketInfo == null) {
            getAppMarketInfo(context, new OnResponseListener2<AppMarketInfo>() {
                @Override
                public void getResponseList(AppMarketInfo appMarketInfo, String msg) {
                    parseMarketAppList(context, appMarketInfo, listener);
                }

                @Override
                public void getFailMessage(String msg) {
                    parseMarketAppList(context, null, listener);
                }
            });
        } else {
            parseMarketAppList(context, mAppMarketInfo, listener);
        }
    }

    /**
     * Uses the reply's flat list, or the database list when the reply yields none. It removes
     * system-category apps and reports failure when nothing remains.
     */
    private void parseMarketAppList(Context context, AppMarketInfo appMarketInfo, OnResponseListener listener) {
        List<AppBaseInfo> allAppList = getAppList(appMarketInfo);
        if (allAppList.isEmpty()) {
            allAppList = ContentProviderUtil.getAppBaseInfoList(context);
        }
        if (allAppList == null) {
            allAppList = new ArrayList<>();
        }
        //去除系统应用
        List<AppBaseInfo> allMarketAppList = new ArrayList<>();
        for (AppBaseInfo appBaseInfo : allAppList) {
            // Calls equals on the category id, so each app needs a non-null verSortId.
            if (!appBaseInfo.getVerSortId().equals(VER_SORT_ID_SYSTEM)) {
                allMarketAppList.add(appBaseInfo);
            }
        }
        if (listener != null) {
            if (allMarketAppList.isEmpty()) {
                listener.getFailMessage(MSG_REQUEST_FAIL);
            } else {
                listener.getResponseList(allMarketAppList, MSG_REQUEST_SUCCESS);
            }
        }
    }

    /**
     * Builds one AppListInfo per displayable category. With a reply, it filters the reply's own
     * categories; with null, it rebuilds categories from the stored type list and groups stored
     * apps by verSortId.
     */
    private void parseMarketAppListType(Context context, AppMarketInfo appMarketInfo, OnResponseListener listener) {
        List<AppMarketInfo.AppListInfo> arrayList = new ArrayList<>();
        if (appMarketInfo != null) {
            List<AppMarketInfo.AppListInfo> appListInfoList = appMarketInfo.getAPP_LIST();
            if (appListInfoList != null && !appListInfoList.isEmpty()) {
                for (AppMarketInfo.AppListInfo appListInfo : appListInfoList) {
                    List<AppBaseInfo> appList = appListInfo.getAppList();
                    // Skips categories with no name, the system category "02", or no apps at all.
                    if (TextUtils.isEmpty(appListInfo.getVerSortName()) || TextUtils.equals(appListInfo.getVerSortId(), "02") ||
                            appList == null || appList.isEmpty()) {
                        continue;
                    }
                    List<AppBaseInfo> publishedApps = new ArrayList<>();
                    for (AppBaseInfo appBaseInfo : appList) {
                        if (TextUtils.equals(appBaseInfo.getAppPubStatus(), "1")) {
                            publishedApps.add(appBaseInfo);
                        }
                    }
                    // Replaces the category's list inside the passed reply, which may be the
                    // cached mAppMarketInfo. A category whose apps are all unpublished is still
                    // added, with an empty list.
                    appListInfo.setAppList(publishedApps);
                    arrayList.add(appListInfo);
                }
            }
        } else {
            // Database path: the type list gives each category's id, name and image, and the app
            // table supplies its published members.
            List<AppBaseInfo> baseInfos = ContentProviderUtil.getAppBaseInfoList(context);
            List<AppBaseInfo> appType = ContentProviderUtil.getAppTypeList(context);
            if (appType != null && baseInfos != null) {
                for (AppBaseInfo appBaseInfo : appType) {
                    String verSortId = appBaseInfo.getVerSortId();
                    if (verSortId.equals("02")) {
                        continue;
                    }
                    AppMarketInfo.AppListInfo appListInfo = new AppMarketInfo.AppListInfo();
                    appListInfo.setVerSortId(verSortId);
                    appListInfo.setVerSortImg(appBaseInfo.getVerSortImg());
                    appListInfo.setVerSortName(appBaseInfo.getVerSortName());

                    List<AppBaseInfo> publishedApps = new ArrayList<>();
                    for (AppBaseInfo baseInfo : baseInfos) {
                        if (TextUtils.equals(baseInfo.getVerSortId(), verSortId)
                                && TextUtils.equals(baseInfo.getAppPubStatus(), "1")) {
                            publishedApps.add(baseInfo);
                        }
                    }

                    appListInfo.setAppList(publishedApps);
                    arrayList.add(appListInfo);
                }
            }
        }

        if (listener != null) {
            if (arrayList.isEmpty()) {
                listener.getFailMessage(MSG_REQUEST_FAIL);
            } else {
                listener.getResponseList(arrayList, MSG_REQUEST_SUCCESS);
            }
        }
    }


    /**
     * Keeps apps that are installed on the device, are outside the system category, and are
     * published, attaching each one's local icon. Falls back to the database list when the reply
     * yields no apps.
     */
    private void parseInstalledAppList(Context context, AppMarketInfo appMarketInfo, OnResponseListener listener) {
        List<AppBaseInfo> allInstalledAppList = new ArrayList<>();
        List<AppBaseInfo> allAppList = getAppList(appMarketInfo);
        if (allAppList.isEmpty()) {
            allAppList = ContentProviderUtil.getAppBaseInfoList(context);
        }
        if (allAppList != null && !allAppList.isEmpty()) {
            for (AppBaseInfo appBaseInfo : allAppList) {
                String appPackage = appBaseInfo.getAppPackage();
                if (!AppManagerUtil.getInstance().isAppInstalled(context, appPackage,
                        appBaseInfo.getAppInstallMethod())) {
                    continue;
                }
                //市场应用中系统应用不展示
                if (TextUtils.equals(appBaseInfo.getVerSortId(), VER_SORT_ID_SYSTEM)) {
                    continue;
                }
                if (TextUtils.equals(appBaseInfo.getAppPubStatus(), "1")) {
                    appBaseInfo.setAppIconLocDrawable(AppManagerUtil.getInstance().getAppIcon(context, appPackage));
                    allInstalledAppList.add(appBaseInfo);
                }
            }
        }
        if (listener != null) {
            if (allInstalledAppList.isEmpty()) {
                listener.getFailMessage(MSG_REQUEST_FAIL);
            } else {
                listener.getResponseList(allInstalledAppList, MSG_REQUEST_SUCCESS);
            }
        }
    }


    /**
     * Same filter as parseInstalledAppList plus a version check. An empty result is reported with
     * the "no updatable apps" message rather than the generic failure text.
     */
    private void parseUpdateAppList(Context context, AppMarketInfo appMarketInfo, OnResponseListener listener) {
        List<AppBaseInfo> allInstalledAppList = new ArrayList<>();
        List<AppBaseInfo> allAppList = getAppList(appMarketInfo);
        if (allAppList.isEmpty()) {
            allAppList = ContentProviderUtil.getAppBaseInfoList(context);
        }
        if (allAppList != null && !allAppList.isEmpty()) {
            for (AppBaseInfo appBaseInfo : allAppList) {
                String appPackage = appBaseInfo.getAppPackage();
                if (!AppManagerUtil.getInstance().isAppInstalled(context, appPackage,
                        appBaseInfo.getAppInstallMethod())) {
                    continue;
                }
                //市场应用中系统应用不展示
                if (TextUtils.equals(appBaseInfo.getVerSortId(), VER_SORT_ID_SYSTEM)) {
                    continue;
                }
                if (TextUtils.equals(appBaseInfo.getAppPubStatus(), "1")) {
                    // Any installed version that differs from the target lists the app, whether it
                    // is higher or lower. So does an app whose target version is missing, since
                    // isVersionEqual then returns false.
                    if (!isVersionEqual(context, appBaseInfo)) {  //安装更新
                        appBaseInfo.setAppIconLocDrawable(AppManagerUtil.getInstance().getAppIcon(context, appPackage));
                        allInstalledAppList.add(appBaseInfo);
                    }
                }
            }
        }
        if (listener != null) {
            if (allInstalledAppList.isEmpty()) {
                listener.getFailMessage(ERR_REQUEST_APPMARKET_INFO);
            } else {
                listener.getResponseList(allInstalledAppList, MSG_REQUEST_SUCCESS);
            }
        }
    }


    /**
     * 将AppBaseInfo实体类保存到数据库
     */
    public void saveAppBaseInfoListToDB(Context context, List<AppBaseInfo> appBaseInfoList) {
        // The save goes ahead only when USB communication is enabled or the device has a network
        // connection; otherwise the stored table and the cache are left untouched.
        if (!ZoomSPUtils.getCommUsbEnable() && !NetWorkUtil.getInstance().isConnected(context)) {
            return;
        }
        AppBaseInfoModel appBaseInfoModel = new AppBaseInfoModel();
        // The whole table is deleted before inserting, so apps absent from the new list disappear
        // from the stored copy.
        appBaseInfoModel.deleteAll();
        appBaseInfoModel.insertOrReplace(appBaseInfoList);
        // Clearing the cache after the write makes the next get*List call fetch again instead of
        // reusing the reply the write came from.
        MarketBusi.getInstance().setAppMarketInfoToNull();
    }

    /**
     * Chooses the button for a settled (not downloading) app. An installed app whose version
     * differs shows an update or restart button, one whose version matches shows Open, and an app
     * that is not installed goes to initViewNotInstalled.
     */
    private void initViewComplete(Context context, Button btn, AppBaseInfo appBaseInfo) {
        String packageName = appBaseInfo.getAppPackage();
        if (AppManagerUtil.getInstance().isAppInstalled(context, packageName, appBaseInfo.getAppInstallMethod())) {
            if (!isVersionEqual(context, appBaseInfo)) {
                AppApkInfo appApkInfo = ContentProviderUtil.getAppApkInfoByPackageName(context, packageName);
                // Only an AppApkInfo whose addUpdate is exactly "0" leads to the restart button; a
                // missing record or any other value leads to an update button.
                if (appApkInfo == null
                        || appApkInfo.getAddUpdate() == null
                        || !appApkInfo.getAddUpdate().equals("0")) {
                    // An empty or "1" update type uses the full package from appFilePath; any
                    // other type uses the incremental package from appBugFilePath.
                    if (TextUtils.isEmpty(appBaseInfo.getUpdType()) || appBaseInfo.getUpdType().equals("1")) {
                        initViewUpdate(context, btn, "全量更新", appBaseInfo, appBaseInfo.getAppFilePath());
                    } else {
                        initViewUpdate(context, btn, "增量更新", appBaseInfo, appBaseInfo.getAppBugFilePath());
                    }

                } else {
                    initViewRestart(context, btn, appBaseInfo);
                }
            } else {
                initViewOpen(context, btn, appBaseInfo);
            }
        } else {
            initViewNotInstalled(context, btn, appBaseInfo);
        }
    }


    /**
     * Shows the restart button; the click handling, selected by mode 7, lives in
     * OnCheckRelationClickListener.
     */
    private void initViewRestart(final Context context, Button btn, final AppBaseInfo appBaseInfo) {
        final String packagename = appBaseInfo.getAppPackage();
        btn.setText("重启");
        btn.setBackgroundResource(R.drawable.btn_blue_line_green_2);
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        btn.setOnClickListener(new OnCheckRelationClickListener(context, appBaseInfo,
                null, btn, 7, packagename));
    }


    /**
     * Parses the given package path into a FileInfo, then shows Install with mode 1 when the
     * package is already downloaded, or the given update label with mode 5 otherwise. On a JSON
     * error the FileInfo keeps whatever fields were set before the exception.
     */
    private void initViewUpdate(final Context context, Button btn, String btnText, final AppBaseInfo
            appBaseInfo, String apkFilePathStr) {
        final String packagename = appBaseInfo.getAppPackage();
        FileInfo apkFilePath = new FileInfo();//设置压缩包名称
        if (!TextUtils.isEmpty(apkFilePathStr)) {//安装包路径
            try {
                apkFilePathStr = apkFilePathStr.replace("[", "").replace("]", "");
                JSONObject jsonObject = new JSONObject(apkFilePathStr);
                apkFilePath.setFIDNO(jsonObject.getString(F_ID_NO));
                apkFilePath.setFILENAME(jsonObject.getString(FILE_NAME));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // isDownloaded always inspects appFilePath, even when this call was given the incremental
        // path.
        if (isDownloaded(appBaseInfo)) {
            btn.setText("安装");
            btn.setBackgroundResource(R.drawable.btn_blue_line_green_2);
            btn.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            btn.setOnClickListener(new OnCheckRelationClickListener(context,
                    appBaseInfo, apkFilePath, btn,
                    1, packagename));
        } else {//初始化操作
            btn.setText(btnText);
            btn.setBackgroundResource(R.drawable.btn_blue_line_green_2);
            btn.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            btn.setOnClickListener(new OnCheckRelationClickListener(context,
                    appBaseInfo, apkFilePath, btn,
                    5, packagename));
        }
    }

    private void initViewOpen(Context context, Button btn, final AppBaseInfo appBaseInfo) {
        btn.setText("打开");
        btn.setBackgroundResource(R.drawable.btn_blue_line_green_main);
        btn.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManagerUtil.getInstance().openAppByPackageName(context, appBaseInfo);
            }
        });
    }

    /**
     * Parses appFilePath and asks AppManagerUtil for the file's state; only state 1 counts as
     * downloaded. Empty paths return false without a lookup.
     */
    private boolean isDownloaded(AppBaseInfo appBaseInfo) {
        String apkPath = appBaseInfo.getAppFilePath();
        if (!TextUtils.isEmpty(apkPath)) {
            FileInfo apkFilePath = new FileInfo();
            try {
                apkPath = apkPath.replace("[", "").replace("]", "");
                JSONObject jsonObject = new JSONObject(apkPath);
                apkFilePath.setFIDNO(jsonObject.getString(F_ID_NO));
                apkFilePath.setFILENAME(jsonObject.getString(FILE_NAME));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            int state = AppManagerUtil.getInstance().getAppStateByAppFilePath(appBaseInfo, apkFilePath);
            if (state == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used for apps that are not installed. With an empty file path the button is left as it was,
     * with no new text or listener.
     */
    private void initViewNotInstalled(Context context, Button btn, AppBaseInfo appBaseInfo) {
        String apkFilePathStr = appBaseInfo.getAppFilePath();
        if (!TextUtils.isEmpty(apkFilePathStr)) {
            FileInfo apkFilePath = new FileInfo();
            try {
                apkFilePathStr = apkFilePathStr.replace("[", "").replace("]", "");
                JSONObject jsonObject = new JSONObject(apkFilePathStr);
                apkFilePath.setFIDNO(jsonObject.getString(F_ID_NO));
                apkFilePath.setFILENAME(jsonObject.getString(FILE_NAME));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            int state = AppManagerUtil.getInstance().getAppStateByAppFilePath(appBaseInfo, apkFilePath);
            // State 1 shows Install and state 0 shows Download with the main style. Any other
            // state keeps the current text but still passes that state to the click listener.
            switch (state) {
                case 1:
                    btn.setText("安装");
                    break;
                case 0:
                    btn.setText("下载");
                    btn.setBackgroundResource(R.drawable.btn_blue_line_green_main);
                    btn.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    break;
            }
            String packagename = appBaseInfo.getAppPackage();
            btn.setOnClickListener(new OnCheckRelationClickListener(context,
                    appBaseInfo, apkFilePath, btn, state, packagename));
        }
    }

    /**
     * While a download is in progress, the button becomes Download again only when DownUtils
     * reports zero active downloads; otherwise it is disabled and shows "downloading" in the
     * download colour.
     */
    private void initViewDownloading(Context context, Button btn, AppBaseInfo appBaseInfo) {
        if (DownUtils.getInstance().getDownloadingNum() == 0) {
            btn.setText("下载");
            btn.setEnabled(true);
            btn.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            FileInfo fileInfo = DownUtils.getInstance().getFileInfo(appBaseInfo);
            btn.setOnClickListener(new OnCheckRelationClickListener(context,
                    appBaseInfo, fileInfo, btn,
                    0, appBaseInfo.getAppPackage()));
        } else {
            btn.setText("下载中");
            btn.setEnabled(false);
            btn.setTextColor(ContextCompat.getColor(context, R.color.download));
        }
    }

    /**
     * Entry point for list rows. It re-enables the button first, because initViewDownloading may
     * have disabled it on an earlier bind of the same view.
     */
    public void initBtn(Context context, Button btn, AppBaseInfo appBaseInfo) {
        btn.setEnabled(true);
        AppApkInfo appApkInfo = ContentProviderUtil.getAppApkInfoByPackageName(context, appBaseInfo
                .getAppPackage());
        // A missing AppApkInfo counts as file state 0, which sends the app down the settled path.
        int apkFileStatus = appApkInfo != null ? appApkInfo.getApkFileState() : 0;
        //为 1 时表示下载中
        if (apkFileStatus == 1) {
            initViewDownloading(context, btn, appBaseInfo);
        } else {
            initViewComplete(context, btn, appBaseInfo);
        }
    }

    /***
     * 删除安装包提示并执行相应操作
     *
     * @param context      context
     * @param appBaseInfo  根据其获取安装包相应的存放位置
     * @param onResponseListener 操作回调
     */
    public void deleteApk(final Context context, final AppBaseInfo appBaseInfo, final OnResponseListener
            onResponseListener) {
        // Asks for confirmation, then deletes the downloaded package named by the app's file-path
        // JSON and reports the result through the listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("删除安装包");
        builder.setMessage("是否删除安装包？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String appFilePath = appBaseInfo.getAppFilePath();
                try {
                    appFilePath = appFilePath.replace("[", "").replace("]", "");
                    JSONObject jsonObjectApkFilePath = new JSONObject(appFilePath);
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setFIDNO(jsonObjectApkFilePath.getString(F_ID_NO));
                    fileInfo.setFILENAME(jsonObjectApkFilePath.getString(FILE_NAME));
                    // The deleted file is DOWNLOAD_PATH plus FIDNO plus ".apk". Example: FIDNO
                    // "123" deletes "123.apk".
                    boolean isDeleteSuccess = FileUtils.deleteFile(ConstPath.DOWNLOAD_PATH +
                            fileInfo.getFIDNO() + ".apk");
                    LogUtil.e("删除位置:" + ConstPath.DOWNLOAD_PATH + fileInfo.getFIDNO());
                    if (isDeleteSuccess) {
                        onResponseListener.getResponseList(null, "删除成功!");
                    } else {
                        onResponseListener.getFailMessage("删除失败!");
                    }
                } catch (JSONException e) {
                    // On a JSON error neither listener method is called; the dialog is still
                    // dismissed.
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        // Cancelling reports through getFailMessage, so callers see a cancel the same way as a
        // failed delete, told apart only by the message text.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                onResponseListener.getFailMessage("取消操作!");
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * @param context
     * @param filePath           根据参数filePath删除对应安装包
     * @param onResponseListener
     */
    public void deleteApkByFilePath(final Context context, final String filePath, final OnResponseListener
            onResponseListener) {
        // Same confirmation flow as deleteApk, but deletes exactly the given path.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("删除安装包");
        builder.setMessage("是否删除安装包？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                boolean isDeleteSuccess = FileUtils.deleteFile(filePath);
                if (isDeleteSuccess) {
                    onResponseListener.getResponseList(null, "删除成功!");
                } else {
                    onResponseListener.getFailMessage("删除失败!");
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                onResponseListener.getFailMessage("取消操作!");
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 卸载应用
     *
     * @param context            上下文等
     * @param appPackage         应用包名
     * @param onResponseListener 卸载结果
     */
    public void uninstallApp(Context context, String appPackage, OnResponseListener onResponseListener) {
        // An empty package name is rejected before any intent is built.
        if (TextUtils.isEmpty(appPackage)) {
            onResponseListener.getFailMessage("此应用不可卸载");
            return;
        }
        //拿到卸载应用包名
        Uri packageUri = Uri.parse("package:" + appPackage);
        Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);
        // NEW_TASK is required when the context is not an Activity, or startActivity throws.
        uninstallIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(uninstallIntent);
        // Success is reported as soon as the system uninstall screen is started, not after the
        // user confirms or the package is removed.
        onResponseListener.getResponseList(null, "卸载成功");
    }

    /**
     * 获取服务器市场数据
     *
     * @param context  上下文
     * @param listener 请求结果监听器
     */
    public void getAllDeskDetail(final Context context, String funcCode, ArrayList<String> groupId, boolean isUpdate,
                                 final OnResponseListener listener) {
        // The cached reply is reused only when it came from a desk query with the same key.
        // Example: funcCode "A1" with groupId [g1, g2] gives key "A1[g1, g2]" through ArrayList's
        // toString, so a different order of the same ids refetches.
        if (isUpdate || mAppMarketInfo == null || !TextUtils.equals(mDeskQueryKey, funcCode + groupId)) {
            getDeskAppInfo(context, funcCode, groupId, new OnResponseListener2<AppMarketInfo>() {
                @Override
                public void getResponseList(AppMarketInfo appMarketInfo, String msg) {
                    parseMarketAppListType(context, appMarketInfo, listener);
                }

                @Override
                public void getFailMessage(String msg) {
                    parseMarketAppListType(context, null, listener);
                }
            });
        } else {
            parseMarketAppListType(context, mAppMarketInfo, listener);
        }
    }

    /**
     * The database save is started only when RT_F is "1". The save ends by clearing
     * mAppMarketInfo and runs alongside the assignment
     * below, so the cache can be empty right after this reply.
     */
    public void getDeskAppInfo(final Context context, String funcCode, ArrayList<String> groupId, final
    OnResponseListener2 listener) {
        // The key is built before the request, so the callback stores the key of this request even
        // if another desk query starts meanwhile.
        final String deskQueryKey = funcCode + groupId;

        // An empty string fills the first request argument; funcCode and groupId pass through
        // unchanged.
        WebControllerImpl.getIntance().getDeskAppList(context, "", funcCode, groupId, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String json) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    if (TextUtils.isEmpty(responseBean.getMsgJson())) {
                        listener.getFailMessage(ERR_REQUEST_APPMARKET_INFO);
                        return;
                    }
                    final AppMarketInfo appMarketInfo = JsonUtil.parse(responseBean.getMsgJson(), AppMarketInfo.class);

                    if (appMarketInfo != null) {
                        String rt_F = appMarketInfo.getRT_F();
                        if (!TextUtils.isEmpty(rt_F) && rt_F.equals("1")) {
                            FixedThreadUtil.executeThread(new Runnable() {
                                @Override
                                public void run() {
                                    MarketBusi.this.commenSaveAppBaseInfoDB(context, appMarketInfo);
                                }
                            });
                            //保存一份应用市场数据
                            mAppMarketInfo = appMarketInfo;
                            mDeskQueryKey = deskQueryKey;
                            listener.getResponseList(appMarketInfo, MSG_REQUEST_SUCCESS);
                        } else {
                            listener.getFailMessage(ERR_REQUEST_APPMARKET_INFO);
                        }
                    }
                } else {
                    // Unlike getAppMarketInfo, a failed request passes the raw msgJson to the
                    // listener instead of a parsed error message.
                    listener.getFailMessage(responseBean.getMsgJson());
                }
            }
        });

    }


    /**
     * Uploads one operation record with the current time and the stored previous version name. The
     * three codes "0", "1" and "2" each send a request; any other code sends nothing, and replies
     * are only logged.
     */
    public void postAppRecord(final Context context, final AppBaseInfo appBaseInfo, String appRecord) {
        switch (appRecord) {
            case "0":
                WebControllerImpl.getIntance().upLoadAppRecord(context, appBaseInfo.getAppId(),
                        appBaseInfo.getAppPubId(),
                        appRecord, DateUtil.getNowTime(), appBaseInfo.getAppPackage(),
                        SharepreferenceUtil.getBeforeVersionName(context, appBaseInfo.getAppPackage()),
                        appBaseInfo.getVerTypeName(), appBaseInfo.getDeskName(),
                        new IHZAidlCallback.Stub() {
                            @Override
                            public void callback(String json) throws RemoteException {
                                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                                if (responseBean.getRetCode() == 1) {
                                    LogUtil.d(UPLOAD_APP_SUCCESS + responseBean.getMsgJson());
                                } else {
                                    LogUtil.d(UPLOAD_APP_FAIL + responseBean.getMsgJson());
                                }
                            }
                        });
                break;
            case "1":
                WebControllerImpl.getIntance().upLoadAppRecord(context, appBaseInfo.getAppId(),
                        appBaseInfo.getAppPubId(),
                        appRecord, DateUtil.getNowTime(), appBaseInfo.getAppPackage(),
                        SharepreferenceUtil.getBeforeVersionName(context, appBaseInfo.getAppPackage()),
                        appBaseInfo.getVerTypeName(), appBaseInfo.getDeskName(),
                        new IHZAidlCallback.Stub() {
                            @Override
                            public void callback(String json) throws RemoteException {
                                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                                if (responseBean.getRetCode() == 1) {
                                    LogUtil.d(UPLOAD_APP_SUCCESS + responseBean.getMsgJson());
                                } else {
                                    LogUtil.d(UPLOAD_APP_FAIL + responseBean.getMsgJson());
                                }
                            }
                        });
                break;
            // Code "2" sends an empty version type name, where "0" and "1" send the app's
            // verTypeName.
            case "2":
                WebControllerImpl.getIntance().upLoadAppRecord(context, appBaseInfo.getAppId(),
                        appBaseInfo.getAppPubId(),
                        appRecord, DateUtil.getNowTime(), appBaseInfo.getAppPackage(),
                        SharepreferenceUtil.getBeforeVersionName(context, appBaseInfo.getAppPackage()),
                        "", appBaseInfo.getDeskName(),
                        new IHZAidlCallback.Stub() {
                            @Override
                            public void callback(String json) throws RemoteException {
                                ResponseBean responseBean = JsonUtil.parseJsonToBean(json, ResponseBean.class);
                                if (responseBean.getRetCode() == 1) {
                                    LogUtil.d(UPLOAD_APP_SUCCESS + responseBean.getMsgJson());
                                } else {
                                    LogUtil.d(UPLOAD_APP_FAIL + responseBean.getMsgJson());
                                }
                            }
                        });
                break;
        }
    }

    /**
     * An empty install method defaults to "01".
     */
    private String getAppInstallMethod(AppBaseInfo app) {
        if (TextUtils.isEmpty(app.getAppInstallMethod()))
            return "01";
        return app.getAppInstallMethod();
    }

    /**
     * Drops the cached reply so the next get*List or desk call fetches again;
     * saveAppBaseInfoListToDB calls this after each database rewrite.
     */
    public void setAppMarketInfoToNull() {
        mAppMarketInfo = null;
    }
}
