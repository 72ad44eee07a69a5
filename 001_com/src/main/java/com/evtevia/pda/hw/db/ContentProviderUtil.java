/*
 * Static facade that creates one ContentProviderDaoImpl on first use and forwards each save call
 * to it.
 */
package com.evtevia.pda.hw.db;

import android.content.Context;

import com.evtevia.pda.baselibrary.exception.ExceptionInfo;
import com.evtevia.pda.hw.dao.ContentProviderDao;
import com.evtevia.pda.hw.dao.impl.ContentProviderDaoImpl;
import com.evtevia.pda.hw.entity.AppDesktopInfo;

public class ContentProviderUtil {

    private static ContentProviderDao contentProviderDao;

    /**
     * The check is not synchronized, so two threads making the first call together could each
     * build an instance.
     */
    private static ContentProviderDao getContentProviderDao() {
        if (contentProviderDao == null) {
            contentProviderDao = new ContentProviderDaoImpl();
        }
        return contentProviderDao;
    }

    public static void saveExceptionInfo(Context context, ExceptionInfo exceptionInfo) {
        getContentProviderDao().saveExceptionInfo(context, exceptionInfo);
    }

    public static void saveAppDesktopInfo(Context context, AppDesktopInfo appDesktopInfo) {
        // This resolves to the AppDesktopInfo overload of saveExceptionInfo, so the row goes to
        // the APP_DESKTOP_INFO table, not to EXCEPTION_INFO.
        getContentProviderDao().saveExceptionInfo(context, appDesktopInfo);
    }
}
