/*
 * Static wrapper that saves or updates an AppDesktopInfo through an AppDesktopDao, which is
 * created on the first call and kept in a static field.
 */
package com.evtevia.pda.data.util.db;

import android.content.Context;

import com.evtevia.pda.data.dao.AppDesktopDao;
import com.evtevia.pda.data.dao.impl.AppDesktopDaoImpl;
import com.evtevia.pda.greendao.entity.AppDesktopInfo;

public class AppDesktopInfoUtil {

    static AppDesktopDao appDesktopDao;

    private static AppDesktopDao getAppDesktopDao() {
        if (appDesktopDao == null) {
            appDesktopDao = new AppDesktopDaoImpl();
        }
        return appDesktopDao;
    }

    /**
     * Returns the DAO's boolean result unchanged; nothing is checked here before the call.
     */
    public static  boolean saveOrUpdateAppDesktopInfo(Context context , AppDesktopInfo appDesktopInfo){
        return getAppDesktopDao().saveOrUpdateAppDesktopInfo(context , appDesktopInfo);
    }

}
