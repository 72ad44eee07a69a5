/*
 * Stores AppInfo rows through DBCommit's app-info manager and matches existing rows by app name.
 * The bulk method takes the list from AppInfoUtil and upserts each entry. When a row already
 * exists, the stored primary key is copied onto the incoming object so that the update replaces
 * that row.
 */
package com.evtevia.pda.data.dao.impl;

import android.content.Context;

import com.evtevia.pda.data.dao.AppDao;
import com.evtevia.pda.data.util.AppInfoUtil;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.AppInfo;

import java.util.List;

public class AppDaoImpl implements AppDao
{

    @Override
    public boolean saveOrUpdateAppInfo(Context context, AppInfo appInfo)
    {
        return false;
    }

    @Override
    public void saveNeededInstallAppInfoList(Context context)
    {
        List<AppInfo> appInfoList = AppInfoUtil.getInstance().getNeedInstallApps();
        for (AppInfo appInfo : appInfoList)
        {
            AppInfo exit = isExit(context, appInfo);
            if (exit == null)
            {
                DBCommit.getAppInfoDBManager(context).insertObject(appInfo);
            } else
            {
                // Copying the stored id lets updateObject target the existing row found by name.
                appInfo.setId(exit.getId());
                DBCommit.getAppInfoDBManager(context).updateObject(appInfo);
            }
        }

    }

    public AppInfo isExit(Context context, AppInfo appInfo)
    {
        // Matches on the APP_NAME column and returns the first hit, or null when the query gives
        // null or no rows.
        List<?> appPackages = DBCommit.getAppInfoDBManager(context).queryObject(AppInfo.class, "where APP_NAME = ?", appInfo.getAppName());
        return appPackages == null || appPackages.isEmpty() ? null : (AppInfo) appPackages.get(0);
    }

    @Override
    public boolean saveAppInfo(Context context, AppInfo appInfo)
    {
        return DBCommit.getAppInfoDBManager(context).insertObject(appInfo);
    }
}
