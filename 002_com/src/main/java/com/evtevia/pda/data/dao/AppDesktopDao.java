/*
 * Declares a single save-or-update of an AppDesktopInfo record that reports success as a boolean.
 */
package com.evtevia.pda.data.dao;

import android.content.Context;

import com.evtevia.pda.greendao.entity.AppDesktopInfo;

public interface AppDesktopDao {

    /**
     *<p>功能描述：保存或更新桌面信息</p>    
     * @return boolean    
     */
    public boolean saveOrUpdateAppDesktopInfo(Context context, AppDesktopInfo appDesktopInfo);
}
