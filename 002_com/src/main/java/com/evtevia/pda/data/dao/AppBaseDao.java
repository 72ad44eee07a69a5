/*
 * Declares storage operations for app base records and APK records, each called with a Context.
 * Writes report success as a boolean. Lookups return an AppBaseInfo found either by app id or by
 * package name. Two further methods change only the APK state of a record identified by package
 * name: one takes an int state and the other a String.
 */
package com.evtevia.pda.data.dao;

import android.content.Context;

import com.evtevia.pda.greendao.entity.AppApkInfo;
import com.evtevia.pda.greendao.entity.AppBaseInfo;

public interface AppBaseDao {

    /**
     *<p>功能描述：保存或更新App基础信息</p>    
     * @return boolean    
     */
    public boolean saveOrUpdateAppBaseInfo(Context context, AppBaseInfo appBaseInfo);

    /**
     *<p>功能描述：更新app基础信息中的apk路径和下载状态</p>    
     * @return boolean    
     */
    public boolean updateAppBaseInfoApkState(Context context, String appPackage, int apkFileState);

    /**
     *<p>功能描述：根据appId获取app基础信息</p>    
     * @return AppBaseInfo    
     */
    public AppBaseInfo getAppBaseInfoByAppId(Context context, String appId);

    /**
     *<p>功能描述：根据包名获取app基础信息</p>    
     * @return AppBaseInfo    
     */
    public AppBaseInfo getAppBaseInfoByPackageName(Context context, String packageName);

    /**
     *<p>功能描述：更新App应用的apk路径以及下载状态</p>    
     * @return boolean    
     */
    public boolean updateAppInfoApkState(Context context, String appPackage, String addUpdate);

    /**
     *<p>功能描述：保存或更新App应用的apk信息</p>    
     * @return boolean    
     */
    public boolean saveOrUpdateAppApkState(Context context, AppApkInfo appApkInfo);
}
