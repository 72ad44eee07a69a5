/*
 * Reads and writes app records through the per-Context database managers that DBCommit hands out.
 * One group of methods works on AppBaseInfo rows, found by appId or appPackage, and another works
 * on AppApkInfo rows, found by appPackage. The save-or-update methods first look a record up by
 * package and then insert or update depending on whether a row came back, so the package name is
 * the matching key. State-only changes skip the entity layer and run raw UPDATE statements on the
 * APP_BASE_INFO and APP_APK_INFO tables.
 */
package com.evtevia.pda.data.dao.impl;

import android.content.Context;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.data.dao.AppBaseDao;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.AppApkInfo;
import com.evtevia.pda.greendao.entity.AppBaseInfo;

import java.util.List;

public class AppBaseDaoImpl implements AppBaseDao
{
    @Override
    public AppBaseInfo getAppBaseInfoByAppId(Context context, String appId)
    {
        // Only the first matching row is used, so any other rows with the same appId are ignored;
        // a null or empty result gives null.
        List<AppBaseInfo> mList = DBCommit.getAppBaseInfoDBManager(context).queryObject(AppBaseInfo.class, " where appId = ?", appId);
        if (mList == null || mList.isEmpty())
        {
            return null;
        }
        return mList.get(0);
    }

    @Override
    public AppBaseInfo getAppBaseInfoByPackageName(Context context, String packageName)
    {
        List<AppBaseInfo> mList = DBCommit.getAppBaseInfoDBManager(context).queryObject(AppBaseInfo.class, " where appPackage = ?", packageName);
        if (mList == null || mList.isEmpty())
        {
            return null;
        }
        return mList.get(0);
    }

    @Override
    public boolean saveOrUpdateAppBaseInfo(Context context, AppBaseInfo appBaseInfo)
    {
        // appBaseInfo must be non-null, because its getters are called here for the log line
        // before any lookup.
        LogUtil.e(appBaseInfo.getAppId()+":"+appBaseInfo.getVerTypeName());
        // The lookup is by appPackage, not appId, so a record with a new appId but a known package
        // takes the update path.
        AppBaseInfo baseInfoByPackageName = getAppBaseInfoByPackageName(context, appBaseInfo.getAppPackage());
        if (baseInfoByPackageName == null)
        {
            return DBCommit.getAppBaseInfoDBManager(context).insertObject(appBaseInfo);
        } else
        {
            return DBCommit.getAppBaseInfoDBManager(context).updateObject(appBaseInfo);
        }
    }

    @Override
    public boolean updateAppBaseInfoApkState(Context context, String appPackage,int apkFileState)
    {
        // The int state becomes a string because execSQL takes String bind arguments; for example,
        // state 2 and package "a.b" bind as {"2", "a.b"}.
        DBCommit.getAppBaseInfoDBManager(context).getCursor().execSQL("UPDATE APP_BASE_INFO SET apkFileState = ? WHERE appPackage = ?", new String[]{apkFileState+"",appPackage});
        // Returns false whatever the statement did, so the result does not tell the caller whether
        // a row changed.
        return false;
    }


    @Override
    public boolean updateAppInfoApkState(Context context, String appPackage,String addUpdate)
    {
        DBCommit.getAppApkInfoDBManager(context).getCursor().execSQL("UPDATE APP_APK_INFO SET addUpdate = ? WHERE appPackage = ?", new String[]{addUpdate,appPackage});
        return false;
    }


    @Override
    public boolean saveOrUpdateAppApkState(Context context, AppApkInfo appApkInfo)
    {
        AppApkInfo baseInfoByPackageName = getAppApkInfoByPackageName(context, appApkInfo.getAppPackage());
        if (baseInfoByPackageName == null)
        {
            return DBCommit.getAppApkInfoDBManager(context).insertObject(appApkInfo);
        } else
        {
            return DBCommit.getAppApkInfoDBManager(context).updateObject(appApkInfo);
        }
    }


    public AppApkInfo getAppApkInfoByPackageName(Context context, String appPackage)
    {
        // Same first-row rule as the AppBaseInfo lookups, applied to APP_APK_INFO by appPackage.
        List<AppApkInfo> mList = DBCommit.getAppApkInfoDBManager(context).queryObject(AppApkInfo.class, " where appPackage = ?", appPackage);
        if (mList == null || mList.isEmpty())
        {
            return null;
        }
        return mList.get(0);
    }

}
