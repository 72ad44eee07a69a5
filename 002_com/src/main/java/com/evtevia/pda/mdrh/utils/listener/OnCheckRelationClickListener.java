/*
 * Handles a button click for one market app: depending on state it installs, runs, or hands a list
 * to the guide app, and for other states it first checks the app's declared dependencies. The
 * constructor asks MarketBusi for the market app list and keeps it in allAppList, which
 * getMarketState and getAppBaseInfo search by package name. For the dependency check, each
 * RelAppInfo parsed from relPageName is compared with the installed version and the market
 * version, producing parallel lists of app info and status. If all are installed, or none are
 * declared, the click goes straight to OnMarketBtnClickListener; otherwise CheckRelationDialog
 * lets the user confirm, after which the main app and the chosen dependencies are passed to that
 * listener.
 */
package com.evtevia.pda.mdrh.utils.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.baselibrary.utils.ZipUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.entity.MinVersionStatus;
import com.evtevia.pda.mdrh.entity.RelAppInfo;
import com.evtevia.pda.mdrh.events.HomeEvent;
import com.evtevia.pda.mdrh.h5.activity.MixWebViewActivity;
import com.evtevia.pda.mdrh.ui.dialog.CheckRelationDialog;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.sdk.entity.table.AppApkInfo;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OnCheckRelationClickListener implements View.OnClickListener {
    private static final String TAG = "cj";
    private static final String PKG_MDRH = "com.evtevia.pda.mdrh";
    private static final String MSG_APP_NO_PERMISSION = "对不起,您还没有操作此app的权限!";
    private Context context;
    private AppBaseInfo appBaseInfo;
    private FileInfo fileInfo;
    private Button btn;
    private int position;
    private int state;
    private String packageName;
    /**
     * Null until a click sees a fileInfo whose FILENAME has a dot, and used only for the plain APK
     * install in state 1.
     */
    private String fileLocPath;
    /**
     * Starts empty and is replaced by the list passed to getResponseList; until then, or if the
     * request fails, getMarketState returns 0 for every package and getAppBaseInfo returns null.
     */
    private List<AppBaseInfo> allAppList = new ArrayList<>();

    public OnCheckRelationClickListener(final Context context, AppBaseInfo appBaseInfo, FileInfo fileInfo, Button btn, int state, String packageName) {
        this.context = context;
        this.appBaseInfo = appBaseInfo;
        this.fileInfo = fileInfo;
        this.btn = btn;
        this.state = state;
        this.packageName = packageName;

        // The market list is requested once, when the listener is built; later clicks reuse
        // whatever list has been delivered by then.
        MarketBusi.getInstance().getAllMarketAppList(context, false, new OnResponseListener<AppBaseInfo>() {
            @Override
            public void getResponseList(List<AppBaseInfo> list, String info) {
                allAppList = list;
            }

            @Override
            public void getFailMessage(String info) {

            }
        });
    }

    @Override
    public void onClick(final View v) {
        if (fileInfo != null && fileInfo.getFILENAME().lastIndexOf(".") >= 0) {
            String filename = fileInfo.getFILENAME();
            // Example: FILENAME "a.apk" with FIDNO "123" gives DOWNLOAD_PATH + "123.apk". With no
            // fileInfo, or a FILENAME without a dot, fileLocPath keeps its earlier value or null.
            String suffix = filename.substring(filename.lastIndexOf("."), filename.length());
            String fileNameTmp = fileInfo.getFIDNO() + suffix;
            fileLocPath = ConstPath.DOWNLOAD_PATH + fileNameTmp;
        }

        switch (state) {
            case 1://安装
                // Install method "03" opens index.html from the storage folder of packageName in
                // MixWebViewActivity instead of installing an APK.
                if ("03".equals(appBaseInfo.getAppInstallMethod())) {
                    Intent intent = new Intent(context, MixWebViewActivity.class);
                    intent.putExtra("webUrl", ZipUtil.getStorageAvailable(packageName) + File.separator + "index.html");
                    context.startActivity(intent);
                } else {
                    // fileLocPath comes from the block at the top of onClick and may still be null
                    // here.
                    AppManagerUtil.getInstance().installApk(context, fileLocPath, appBaseInfo.getAppPackage(), appBaseInfo.getAppInstallMethod());
                }
                break;
            case 2://运行
                AppManagerUtil.getInstance().openAppByPackageName(context, appBaseInfo);
                break;
            case 7:
                // The list from the content provider is passed as a Serializable extra, so the
                // returned list object must be Serializable or the cast throws ClassCastException.
                List<AppApkInfo> appList = ContentProviderUtil.getAppBaseInfoByAddUpdate(context, "0");
                Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.evtevia.pda.guide");
                // When the guide package has no launch intent, nothing is posted or started.
                if (intent == null) {
                    break;
                }
                intent.putExtra("FLAG", (Serializable) appList);
                EventManager.getDefault().post(new HomeEvent());
                context.startActivity(intent);
                break;
            default:
                String relPageName = appBaseInfo.getRelPageName();
                // relPageName holds a JSON array of RelAppInfo; empty or "[]" means no
                // dependencies, so the normal market action runs directly.
                if (TextUtils.isEmpty(relPageName) || relPageName.equals("[]")) {
                    new OnMarketBtnClickListener(context, appBaseInfo, fileInfo, state, packageName).onClick(v);
                    return;
                }
                List<AppBaseInfo> list = new ArrayList<>();
                List<MinVersionStatus> minVersionStatuses = new ArrayList<>();

                Gson gson = new Gson();
                Type type = new TypeToken<List<RelAppInfo>>() {
                }.getType();
                List<RelAppInfo> appInfos = gson.fromJson(relPageName, type);

                for (int i = 0; i < appInfos.size(); i++) {
                    RelAppInfo relAppInfo = appInfos.get(i);
                    // This local packageName shadows the field only inside the loop; the
                    // OnMarketBtnClickListener calls after the loop use the field.
                    String packageName = relAppInfo.getPackageName();
                    String minRelVersionCode = relAppInfo.getMinRelVersionCode();
                    String appName = relAppInfo.getAppName();
                    int minVersionCode;
                    // A blank minimum counts as 0, so any installed version passes; a non-numeric
                    // value makes parseInt throw NumberFormatException.
                    if (!TextUtils.isEmpty(minRelVersionCode)) {
                        minVersionCode = Integer.parseInt(minRelVersionCode);
                    } else {
                        minVersionCode = 0;
                    }
                    // Every branch below adds exactly one entry to list and one to
                    // minVersionStatuses, so the two lists stay parallel by index for the dialog.
                    if (AppManagerUtil.getInstance().isAppInstalled(context, packageName)) {//如果已经安装  再判断安装版本之后返回
                        int appVersionCode = AppManagerUtil.getInstance().getAppVersionCode(context, packageName);
                        // Example: installed 5 with minimum 7 looks the package up in the market;
                        // a market verTypeCode of 8 gives state 1 and 6 gives state 2.
                        if (appVersionCode < minVersionCode) {//安装依赖项
                            int marketState = getMarketState(packageName, minVersionCode);
                            if (marketState == 0) {//市场没有应用
                                AppBaseInfo baseInfo = new AppBaseInfo();
                                baseInfo.setAppName(appName);
                                list.add(baseInfo);
                                minVersionStatuses.add(new MinVersionStatus(minRelVersionCode, "未发布"));
                            } else if (marketState == 1) {//市场有应用 版本高
                                // States 1 and 2 only occur when allAppList has a matching
                                // package, so getAppBaseInfo returns a non-null entry here.
                                list.add(getAppBaseInfo(packageName));
                                minVersionStatuses.add(new MinVersionStatus(minRelVersionCode, "版本高"));
                            } else if (marketState == 2) {//市场有应用 版本低
                                list.add(getAppBaseInfo(packageName));
                                minVersionStatuses.add(new MinVersionStatus(minRelVersionCode, "版本低"));
                            }
                        } else {//已安装
                            // An empty AppBaseInfo is added only to keep the two lists aligned.
                            AppBaseInfo baseInfo = new AppBaseInfo();
                            list.add(baseInfo);
                            minVersionStatuses.add(new MinVersionStatus(minRelVersionCode, "已安装"));
                        }
                    } else {//没有安装
                        int marketState = getMarketState(packageName, minVersionCode);
                        if (marketState == 0) {//市场没有应用
                            AppBaseInfo baseInfo = new AppBaseInfo();
                            baseInfo.setAppName(appName);
                            list.add(baseInfo);
                            minVersionStatuses.add(new MinVersionStatus(minRelVersionCode, "未发布"));
                        } else if (marketState == 1) {//市场有应用 版本高
                            list.add(getAppBaseInfo(packageName));
                            minVersionStatuses.add(new MinVersionStatus(minRelVersionCode, "版本高"));
                        } else if (marketState == 2) {//市场有应用 版本低
                            list.add(getAppBaseInfo(packageName));
                            minVersionStatuses.add(new MinVersionStatus(minRelVersionCode, "版本低"));
                        }
                    }
                }
                // checkAllInstalled is also true when relPageName parsed to an empty array.
                if (checkAllInstalled(minVersionStatuses)) {
                    //全部安装  触发安装或运行
                    new OnMarketBtnClickListener(context, appBaseInfo, fileInfo, state, packageName).onClick(v);
                    return;
                }
                CheckRelationDialog dialog = new CheckRelationDialog(context, list, minVersionStatuses);
                dialog.show();
                dialog.setOnActionListener(new CheckRelationDialog.OnActionListener() {
                    @Override
                    public void confirm(List<String> pkgList) {
                        LogUtil.e(TAG, "confirm: " + new Gson().toJson(pkgList));
                        //触发安装或运行主依赖包
                        new OnMarketBtnClickListener(context, appBaseInfo, fileInfo, state, packageName).onClick(v);
                        //如果检测到依赖项需要下载更新  触发下载
                        for (int i = 0; i < pkgList.size(); i++) {
                            String pkgName = pkgList.get(i);
                            // Each selected package is looked up in allAppList again, and its
                            // FileInfo is rebuilt from appFilePath rather than taken from the
                            // outer field, which this local shadows.
                            AppBaseInfo baseInfo = getAppBaseInfo(pkgName);
                            FileInfo fileInfo = getFileInfo(baseInfo);
                            int appStateByAppFilePath = AppManagerUtil.getInstance().getAppStateByAppFilePath(baseInfo, fileInfo);
                            // Result 1 only shows a toast; any other result starts the market
                            // action with state 0 for that dependency.
                            if (appStateByAppFilePath == 1) {
                                ToastUtils.show(context, baseInfo.getAppName() + "已下载");
                            } else {
                                new OnMarketBtnClickListener(context, baseInfo, fileInfo, 0, pkgName).onClick(v);
                            }
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
        }
    }


    private FileInfo getFileInfo(AppBaseInfo appBaseInfo) {
        FileInfo fileInfo = new FileInfo();
        String appFilePath = appBaseInfo.getAppFilePath();
        // An empty path returns a blank FileInfo; otherwise every bracket is removed, so "[{...}]"
        // becomes "{...}" and the path must hold one object whose values contain no brackets.
        if (!TextUtils.isEmpty(appFilePath)) {
            String replace = appFilePath.replace("[", "");
            String fileInfoJson = replace.replace("]", "");
            //重新解析成 仅需的部分
            fileInfo = new Gson().fromJson(fileInfoJson, FileInfo.class);
        }
        return fileInfo;
    }

    /**
     * 设置安装包本地下载路径
     *
     * @param fileInfo
     * @return
     */
    private String getFileLocalPath(FileInfo fileInfo) {
        String name = fileInfo.getFILENAME();
        // FILENAME must contain a dot, since lastIndexOf returns -1 otherwise and substring(-1)
        // throws StringIndexOutOfBoundsException.
        String suf = name.substring(name.lastIndexOf("."));
        String fileNameTmp = fileInfo.getFIDNO() + suf;
        return ConstPath.DOWNLOAD_PATH + fileNameTmp;
    }

    /**
     * 校验已安装版本是否与市场版本一致
     *
     * @param context
     * @param appBaseInfo
     * @return
     */
    private boolean isVersionEqual(Context context, AppBaseInfo appBaseInfo) {
        int installedApkVersionCode = AppManagerUtil.getInstance().getAppVersionCode(context, appBaseInfo.getAppPackage(), appBaseInfo.getAppInstallMethod());
        String verCode;
        // When UpdType is set and is not "1", the target is verCode once the installed code
        // reaches verTypeCode, else verTypeCode; for example UpdType "2", installed 10,
        // verTypeCode 9 and verCode "12" compares 10 with 12 and returns false.
        if (!TextUtils.isEmpty(appBaseInfo.getUpdType()) && !appBaseInfo.getUpdType().equals("1")) {
            if (installedApkVersionCode >= appBaseInfo.getVerTypeCode()) {
                verCode = appBaseInfo.getVerCode();
            } else {
                verCode = String.valueOf(appBaseInfo.getVerTypeCode());
            }
        } else {
            verCode = String.valueOf(appBaseInfo.getVerTypeCode());
        }
        if (TextUtils.isEmpty(verCode)) {
            return false;
        } else {
            // verCode must be numeric here, or Integer.valueOf throws NumberFormatException.
            return installedApkVersionCode == Integer.valueOf(verCode);
        }
    }

    private int getMarketState(String packageName, int minVersionCode) {
        List<AppBaseInfo> marketMatches = new ArrayList<>();
        // Collects every market entry with this package, but only the first one's verTypeCode
        // decides the state; with minimum 7, a first match of 6 returns 2 and a match of 7 returns
        // 1.
        for (int i = 0; i < allAppList.size(); i++) {
            AppBaseInfo baseInfo = allAppList.get(i);
            if (packageName.equals(baseInfo.getAppPackage())) {
                marketMatches.add(baseInfo);
            }
        }
        if (marketMatches.size() == 0) {
            return 0;//市场不存在
        } else {
            if (marketMatches.get(0).getVerTypeCode() < minVersionCode) {
                return 2;//市场版本低于所需版本
            } else {
                return 1;//市场版本不低于所需版本
            }
        }
    }

    private AppBaseInfo getAppBaseInfo(String packageName) {
        // Returns the first entry with this package, or null when allAppList has none.
        for (int i = 0; i < allAppList.size(); i++) {
            AppBaseInfo baseInfo = allAppList.get(i);
            if (packageName.equals(baseInfo.getAppPackage())) {
                return baseInfo;
            }
        }
        return null;
    }

    private boolean checkAllInstalled(List<MinVersionStatus> minVersionStatuses) {
        // An empty status list counts as all installed.
        boolean isAllInstalled = true;
        for (int i = 0; i < minVersionStatuses.size(); i++) {
            String status = minVersionStatuses.get(i).getStatus();
            if (!"已安装".equals(status)) {
                isAllInstalled = false;
                break;
            }
        }
        return isAllInstalled;
    }

}
