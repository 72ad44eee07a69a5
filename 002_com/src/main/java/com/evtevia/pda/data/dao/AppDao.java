/*
 * Declares storage for AppInfo records: a plain save and a save-or-update, both returning a
 * success flag, plus a void method that takes only a Context and so must gather its own data.
 */
package com.evtevia.pda.data.dao;

import android.content.Context;

import com.evtevia.pda.greendao.entity.AppInfo;

public interface AppDao {

    /**
     *<p>功能描述：保存App信息</p>    
     * @return boolean    
     */
    public boolean saveAppInfo(Context context, AppInfo appInfo);

    /**
     *<p>功能描述：保存或更新应用</p>    
     * @return boolean    
     */
    public boolean saveOrUpdateAppInfo(Context context, AppInfo appInfo);

    /**
     *<p>功能描述：保存升级信息</p>    
     * @return void    
     */
    public void saveNeededInstallAppInfoList(Context context);
}
