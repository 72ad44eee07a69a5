/*
 * Writes a bean into a content provider table. Each method builds a content URI from the base
 * authority plus a table name. It then converts the bean to ContentValues with DataConversionUtil
 * and inserts it through PluginProviderClient using RePlugin's plugin context.
 */
package com.evtevia.pda.hw.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.loader.p.PluginProviderClient;
import com.evtevia.pda.baselibrary.exception.ExceptionInfo;
import com.evtevia.pda.hw.dao.ContentProviderDao;
import com.evtevia.pda.hw.entity.AppDesktopInfo;
import com.evtevia.pda.sdk.utils.DataConversionUtil;

public class ContentProviderDaoImpl implements ContentProviderDao {

    private final static String CONTENT_PROVIDER_CONNECT = "content://com.evtevia.pda.mdrh.common.sharepreference.connect/";
    private final static String TABLE_APP_DESKTOP_INFO = "APP_DESKTOP_INFO";
    private final static String TABLE_EXCEPTION_INFO = "EXCEPTION_INFO";

    @Override
    public void saveExceptionInfo(Context context, ExceptionInfo exceptionInfo) {
        context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_EXCEPTION_INFO);
        // Which bean properties become columns is decided by DataConversionUtil.
        ContentValues contentValues = DataConversionUtil.BeanToContentValues(exceptionInfo);
        //PluginProviderClient需要引用插件化支持
        PluginProviderClient.insert(RePlugin.getPluginContext(),uri, contentValues);
    }

    @Override
    public void saveExceptionInfo(Context context, AppDesktopInfo appDesktopInfo) {
        context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_DESKTOP_INFO);
        ContentValues contentValues = DataConversionUtil.BeanToContentValues(appDesktopInfo);
        //PluginProviderClient需要引用插件化支持
        PluginProviderClient.insert(RePlugin.getPluginContext(),uri, contentValues);
    }
}
