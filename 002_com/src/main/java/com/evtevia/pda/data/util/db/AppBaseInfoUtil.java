/*
 * Static facade that forwards app base records and APK state changes to one AppBaseDao. The
 * private getter creates that DAO on first use and reuses it afterwards. Each public method passes
 * its arguments straight through and returns the DAO's boolean result.
 */
package com.evtevia.pda.data.util.db;

import android.content.Context;

import com.evtevia.pda.data.dao.AppBaseDao;
import com.evtevia.pda.data.dao.impl.AppBaseDaoImpl;
import com.evtevia.pda.greendao.entity.AppApkInfo;
import com.evtevia.pda.greendao.entity.AppBaseInfo;

public class AppBaseInfoUtil {

    static AppBaseDao appBaseDao;

    private static AppBaseDao getAppBaseDao() {
        if (appBaseDao == null) {
            appBaseDao = new AppBaseDaoImpl();
        }
        return appBaseDao;
    }

    /**
     * Despite its name, this saves an AppBaseInfo through saveOrUpdateAppBaseInfo, not through the
     * desktop DAO used by AppDesktopInfoUtil.
     */
    public static  boolean saveOrUpdateAppDesktopInfo(Context context, AppBaseInfo appBaseInfo) {
        return getAppBaseDao().saveOrUpdateAppBaseInfo(context, appBaseInfo);
    }

    public static boolean updateAppBaseInfoApkState(Context context, String appPackage, int apkFileState) {
        return getAppBaseDao().updateAppBaseInfoApkState(context, appPackage, apkFileState);
    }

    /**
     * addUpdate goes to the DAO's updateAppInfoApkState, not updateAppBaseInfoApkState.
     */
    public static boolean updateAppApkInfo(Context context, String appPackage, String addUpdate){
        return getAppBaseDao().updateAppInfoApkState(context, appPackage , addUpdate);
    }


    /**
     * Writes an AppApkInfo entity, while the two methods above change state by package name.
     */
    public static boolean saveOrUpdateAppApkState(Context context, AppApkInfo appApkInfo) {
        return getAppBaseDao().saveOrUpdateAppApkState(context , appApkInfo);
    }
}
