/*
 * Static front for ContentProviderDao. Each public method forwards its arguments unchanged to one
 * shared DAO instance and returns its result, covering string and boolean preference reads,
 * preference writes, and file and register info records. The DAO is a ContentProviderDaoImpl
 * created on first use and reused after that.
 */
package com.evtevia.pda.ssallib.utils.db;

import android.content.Context;

import com.evtevia.pda.ssallib.dao.ContentProviderDao;
import com.evtevia.pda.ssallib.dao.impl.ContentProviderDaoImpl;
import com.evtevia.pda.ssallib.entity.FileInfo;
import com.evtevia.pda.ssallib.entity.RegisterInfo;
import com.evtevia.pda.ssallib.entity.SharepreferenceInfo;

/**
 * 全局的SharepreferenceUtil的操作
 */
public class ContentProviderUtil {
    /**
     * Holds the single DAO shared by all calls; it stays null until getContentProviderDao first
     * runs.
     */
    private static ContentProviderDao contentProviderDao;

    private static ContentProviderDao getContentProviderDao() {
        if (contentProviderDao == null) {
            contentProviderDao = new ContentProviderDaoImpl();
        }
        return contentProviderDao;
    }

    public static void setSharepreference(Context context, SharepreferenceInfo sharepreferenceInfo) {
        getContentProviderDao().setSharepreference(context, sharepreferenceInfo);
    }

    /**
     * Callers such as SharepreferenceUtil pass the group name as key and the entry key as value.
     */
    public static String getSharepreferenceValue(Context context, String key, String value) {
        return getContentProviderDao().getSharepreferenceValue(context, key, value);
    }

    //获取boolean类型的sharepreference
    public static boolean getSharepreferenceBooleanValue(Context context, String key, String value) {
        return getContentProviderDao().getSharepreferenceBooleanValue(context, key, value);
    }

    public static FileInfo getFileInfo(Context context, String name) {
        return getContentProviderDao().getFileInfo(context, name);
    }

    public static void saveFileInfo(Context context, FileInfo fileInfo) {
        getContentProviderDao().saveFileInfo(context, fileInfo);
    }

    public static RegisterInfo getRegisterInfo(Context context){
        return getContentProviderDao().getRegisterInfo(context);
    }


}
