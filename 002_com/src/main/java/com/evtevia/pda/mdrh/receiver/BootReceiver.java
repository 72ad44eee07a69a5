/*
 * Reacts to boot and package install, remove and replace broadcasts. On boot it opens
 * SystemInitActivity unless MIP login is enabled. A package change looks up records by package
 * name and, only when some exist, saves them with receiveType 0 for add or replace and 1 for
 * remove. Add and remove also post events and report the first record with "1" or "2", add deletes
 * its downloaded apk, and remove clears the package's patch version preference.
 */
package com.evtevia.pda.mdrh.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.events.InstallAppNumEvent;
import com.evtevia.pda.mdrh.events.UninstallAppEvent;
import com.evtevia.pda.mdrh.ui.activity.SystemInitActivity;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.entity.table.SharepreferenceInfo;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功  能:  开机广播.
 * 描  述:    监听开机广播
 */
public class BootReceiver extends BroadcastReceiver {
    /**
     * Scheme prefix of the package data string, for example "package:com.x" becomes "com.x".
     */
    private static final String PACKAGES = "package:";


    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null) {
            return;
        }

        String action = intent.getAction();

        // A null or empty action is ignored, so the switch never sees null, which would throw.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case Intent.ACTION_BOOT_COMPLETED:
                //监听开机启动
                onBootCompleted(context);
                break;

            case Intent.ACTION_PACKAGE_ADDED:
                //安装一个新的应用
                onPackageAdded(context, intent);
                break;

            case Intent.ACTION_PACKAGE_REMOVED:
                //移除一个应用
                onPackageRemoved(context, intent);
                break;

            case Intent.ACTION_PACKAGE_REPLACED:
                //替换一个新的应用
                onPackageReplaced(context,intent);
                break;
        }
    }

    /**
     * 开机自启动
     */
    private void onBootCompleted(Context context) {
        boolean mipLogin = ZoomSPUtils.getMipLoginEnable();
        if(!mipLogin){
            Log.e("", "监听到开机广播");
            Intent intent = new Intent(context, SystemInitActivity.class);
            // A receiver context is not an Activity, so the new-task flag is needed for
            // startActivity to launch here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    /**
     * 安装一个新的应用时调用
     */
    private void onPackageAdded(Context context, Intent intent) {
        String packageName = intent.getDataString().replace(PACKAGES, "");
        // The lookup result may be null or lack a start activity; any exception here is caught so
        // the bookkeeping below still runs.
        try{
            //如果是有包名的，就可直接打开显示主界面的
            AppBaseInfo appBaseInfoFromDB = ContentProviderUtil.getAppBaseInfoByPackageName(context, packageName);
            // Launches the installed package's SummitActivity with FLAG 2 only when its record
            // names a start activity and the device model isn't "R100A".
            if ((!TextUtils.isEmpty(appBaseInfoFromDB.getAppStartActivity())) && !TextUtils.equals(Build.MODEL, "R100A")) {
                Intent intentAppStart = new Intent();
                ComponentName component = new ComponentName(packageName, "com.evtevia.pda.ui.SummitActivity");
                intentAppStart.putExtra("FLAG", 2);
                intentAppStart.setComponent(component);
                context.startActivity(intentAppStart);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        //获取所有安装了该包名的应用信息
        List<AppBaseInfo> appBaseInfoListBySearchAppName = ContentProviderUtil.getAppBaseInfoListBySearchAppName(context, packageName);

        if (null==appBaseInfoListBySearchAppName || appBaseInfoListBySearchAppName.isEmpty()) {
            return;
        }else{
            LogUtil.i("安装了:" + packageName + "包名的程序,个数:");

            // Posted before the database save, so subscribers may see counts from before this
            // install.
            InstallAppNumEvent installAppNumEvent = new InstallAppNumEvent();
            EventManager.getDefault().post(installAppNumEvent);
            // 0 selects the install or update path in saveOrUpdateAppInstallInfoList;
            // onPackageRemoved passes 1.
            int receiveType = 0;
            //保存进数据库
            ContentProviderUtil.saveOrUpdateAppInstallInfoList(context, appBaseInfoListBySearchAppName, receiveType);

            // Only the first matching record drives the report, the saved version name and the apk
            // cleanup.
            AppBaseInfo appBaseInfoDB = appBaseInfoListBySearchAppName.get(0);
            //上报应用记录
            MarketBusi.getInstance().postAppRecord(context.getApplicationContext(), appBaseInfoDB, "1");

            //保存进SharePreference
            SharepreferenceUtil.saveInstallVersionName(context, appBaseInfoDB.getAppPackage(), appBaseInfoDB.getVerTypeName());

            // 删除本地apk文件
            if(appBaseInfoDB!=null){
                String appFilePath = appBaseInfoDB.getAppFilePath();

                if (appFilePath == null || TextUtils.isEmpty(appFilePath)) {//itcp没有下载地址
                }else {
                    final FileInfo fileInfo = new FileInfo();
                    String apkFileName = "";
                    try {
                        // The file path holds one JSON object, possibly wrapped in a JSON array,
                        // so stripping the brackets lets JSONObject parse it.
                        final JSONObject jsonObject = new JSONObject(appFilePath.replace("[", "").replace("]", ""));
                        fileInfo.setFIDNO(jsonObject.getString("FIDNO"));
                        fileInfo.setFILENAME(jsonObject.getString("FILENAME"));
                        String fileName = fileInfo.getFILENAME();
                        int dotIndex = fileName.lastIndexOf(".");
                        // The local apk name is FIDNO plus the extension from the last dot, for
                        // example FIDNO "12" with "app.v2.apk" gives "12.apk"; a name with no dot
                        // deletes nothing.
                        if (dotIndex >= 0) {
                            apkFileName = fileInfo.getFIDNO() + fileName.substring(dotIndex, fileName.length());
                            deleteApkFile(ConstPath.DOWNLOAD_PATH + apkFileName);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * 删除安装包
     */
    public boolean deleteApkFile(String file) {
        // Returns true only when the path named an existing regular file when checked, which
        // leaves directories untouched.
        boolean flag = false;
        File filee = new File(file);
        // 路径为文件且不为空则进行删除
        if (filee.isFile() && filee.exists()) {
            filee.delete();
            flag = true;
        }
        return flag;
    }
    /**
     * 卸载一个应用时调用
     */
    private void onPackageRemoved(Context context, Intent intent) {
        String packageName = intent.getDataString().replace(PACKAGES, "");
        List<AppBaseInfo> appBaseInfoListBySearchAppName = ContentProviderUtil.getAppBaseInfoListBySearchAppName(context, packageName);

        // Apps with no matching record are skipped entirely, with no events and no report.
        if (null!=appBaseInfoListBySearchAppName && !appBaseInfoListBySearchAppName.isEmpty()) {
            //删除补丁信息
            SharepreferenceInfo sharepreferenceInfo = new SharepreferenceInfo();
            sharepreferenceInfo.setKey(packageName);
            sharepreferenceInfo.setValue("");
            // Writes an empty value under PATCHVERSIONCODE for this package, clearing its stored
            // patch version.
            sharepreferenceInfo.setEditorKey("PATCHVERSIONCODE");
            sharepreferenceInfo.setEditorMode(0);
            sharepreferenceInfo.setType(0);
            ContentProviderUtil.setSharepreference(context,sharepreferenceInfo);

            //移除刷新界面事件
            UninstallAppEvent uninstallAppEvent = new UninstallAppEvent();
            EventManager.getDefault().post(uninstallAppEvent);
            InstallAppNumEvent installAppNumEvent = new InstallAppNumEvent();
            EventManager.getDefault().post(installAppNumEvent);

            // 1 selects removal in saveOrUpdateAppInstallInfoList.
            int receiveType = 1;
            //删除数据库里记录
            ContentProviderUtil.saveOrUpdateAppInstallInfoList(context, appBaseInfoListBySearchAppName, receiveType);
            //上报到后台
            MarketBusi.getInstance().postAppRecord(context, appBaseInfoListBySearchAppName.get(0), "2");
        }
    }

    /**
     * 替换一个新的应用
     */
    private void onPackageReplaced(Context context, Intent intent ) {
        Uri uri = intent.getData();
        // For a package: URI the scheme-specific part is already the bare package name.
        String packageName = uri.getSchemeSpecificPart().replace(PACKAGES, "");
        //获取所有安装了该包名的应用信息
        List<AppBaseInfo> appBaseInfoListBySearchAppName = ContentProviderUtil.getAppBaseInfoListBySearchAppName(context, packageName);
        if (null==appBaseInfoListBySearchAppName || appBaseInfoListBySearchAppName.isEmpty()) {
            return;
        }else{
            LogUtil.i("替换了:" + packageName + "包名的程序,个数:" + appBaseInfoListBySearchAppName.size());
            // Replacement reuses the install path (0) to refresh the stored records, with no event
            // or report.
            int receiveType = 0;
            //保存进数据库
            ContentProviderUtil.saveOrUpdateAppInstallInfoList(context, appBaseInfoListBySearchAppName, receiveType);
        }
    }

}
