/*
 * Builds an ExceptionInfo record and inserts it through DBCommit. The record holds the device
 * model, the Android release, the app version, the user code, a formatted time and the error
 * fields the caller passes in. The app version is read from PackageManager once and kept in
 * fields, so later saves on the same instance reuse it.
 */
package com.evtevia.pda.data.dao.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.evtevia.pda.data.dao.ExceptionDao;
import com.evtevia.pda.data.util.db.ExceptionInfoUtil;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.ExceptionInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class ExceptionDaoImpl implements ExceptionDao {

    private static ExceptionInfoUtil mInstance;

    private String versionName;
    private String versionCode;
    /**
     * Formats ctime as year-month-day hour:minute:second in the device's default time zone.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    private void collectDeviceInfo(Context ctx) {
        // The PackageManager query is skipped once versionName is set; after NameNotFoundException
        // both fields stay null, and the query runs again on the next save.
        if (TextUtils.isEmpty(versionName)) {
            try {
                PackageManager packageManager = ctx.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(),
                        PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    // A null versionName is stored as the text "null", which is non-empty, so the
                    // check above treats it as already loaded.
                    versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
                    // versionCode is cached as text, but only versionName is copied into the
                    // record.
                    versionCode = packageInfo.versionCode + "";
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean saveExceptionInfo(Context context, String userCode, String errorInfo, String data, String errorMsgType, String errorType) {

        collectDeviceInfo(context);

        ExceptionInfo exceptionInfo = new ExceptionInfo();
        exceptionInfo.setDev_info(Build.MODEL);
        // For example, release "11" is stored as "android11".
        exceptionInfo.setOs_version("android" + Build.VERSION.RELEASE);
        exceptionInfo.setApp_version(versionName);
        exceptionInfo.setUserid(userCode);
        exceptionInfo.setCtime(simpleDateFormat.format(new Date(System.currentTimeMillis())));
        exceptionInfo.setDetail(errorInfo);
        exceptionInfo.setData(data);
        // errorMsgType is stored in status and errorType in etype.
        exceptionInfo.setStatus(errorMsgType);
        exceptionInfo.setEtype(errorType);
        //利用GreenDAO框架存储异常数据
        return DBCommit.getExceptionInfoDBManager(context).insertObject(exceptionInfo);
    }
}
