/*
 * Gives the app one data-access object that sends every read and write to a content provider. Each
 * method builds its URI from one shared prefix plus a table or operation name, then calls insert,
 * query, update or delete on the Context's ContentResolver. Writes either turn an entity into
 * ContentValues through DataConversionUtil or pack a string, often JSON, under the single
 * INTENT_ID key. Reads walk the returned Cursor and copy named columns into entity objects, by
 * hand or through DataConvert.cursor2VOList. Every query and delete passes a null selection, so
 * any filter travels only as positional selectionArgs. The instance keeps no changing state, only
 * constant strings, so one object can serve any number of calls in any order.
 */
package com.evtevia.pda.sdk.dao.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.exception.ExceptionInfo;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.sdk.dao.ContentProviderDao;
import com.evtevia.pda.greendao.entity.BehaviorTrajectoryInfo;
import com.evtevia.pda.sdk.entity.DataBean;
import com.evtevia.pda.sdk.entity.MsgOfflineInfo;
import com.evtevia.pda.sdk.entity.TaskUpInfo;
import com.evtevia.pda.sdk.entity.TrafficStatsInfo;
import com.evtevia.pda.sdk.entity.table.AppApkInfo;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.entity.table.RegisterInfo;
import com.evtevia.pda.sdk.entity.table.SharepreferenceInfo;
import com.evtevia.pda.sdk.entity.table.UserInfo;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.sdk.utils.DataConvert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于处理数据库操作
 */

public class ContentProviderDaoImpl implements ContentProviderDao {
    /**
     * Tag passed to LogUtil by the read methods when a query throws. The save and delete logs use
     * other LogUtil calls.
     */
    private String logTag = "ContentProviderDaoImpl";

    /**
     * Prefix glued straight onto an exception message with no separator. A message "boom" is
     * logged as "logContentboom".
     */
    private String logContent = "logContent";
    /**
     * Log text written at error level before saveFileInfo, saveRegisterInfo and deleteRegisterInfo
     * reach the resolver. It is only a log line and has no effect on the data.
     */
    private String saveData = "保存文件数据";

    //    数据传递的键
    private String intentId = "INTENT_ID";
    //    获取sp值的类型 为BOOLEAN 时候的状态 0 为false 1 为true
    public static final String SP_TYPE_BOOLEAN_FALSE = "0";
    /**
     * The two stored codes a boolean preference may hold. Any other stored text is read as false
     * by getSharepreferenceBooleanValue.
     */
    public static final String SP_TYPE_BOOLEAN_TRUE = "1";
    /**
     * Lookup from a stored code to a Boolean. get returns null for any key not put in the static
     * block, and the caller treats that null as false.
     */
    private static final Map<String, Boolean> SP_TYPE_BOOLEAN = new HashMap<String, Boolean>();

    static {
        // Filled once when the class loads, before any instance method can run. Nothing in this
        // class adds or removes entries afterwards, so only the keys "0" and "1" are ever present.
        SP_TYPE_BOOLEAN.put(SP_TYPE_BOOLEAN_FALSE, false);
        SP_TYPE_BOOLEAN.put(SP_TYPE_BOOLEAN_TRUE, true);
    }

//    所有数据保存的地址前缀
    private static final String CONTENT_PROVIDER_CONNECT = "content://com.evtevia.pda.mdrh.common.sharepreference.connect/";

//    本应用 数据表
    private final static String BASE_TASK_INFO = "BASE_TASK_INFO";
    /**
     * Path segment for reading the registration record. Saving and deleting that record use
     * TABLE_REGISTER_INFO instead, so reads and writes go to different URIs.
     */
    private final static String FIND_REGISTER_INFO = "FIND_REGISTER_INFO";
    /**
     * Segment used only by getAppBaseInfoByPackageName, which reads one app record by package
     * name. TABLE_APP_BASE_INFO serves the list reads and the saves.
     */
    private final static String APP_BASE_INFO_BY_PACKAGENAME = "APP_BASE_INFO_BY_PACKAGENAME";
    /**
     * One segment shared by setSharepreference and both getters. The same URI is inserted into and
     * queried, with the keys passed as selectionArgs on reads.
     */
    private final static String TABLE_SHAREPREFERENCE_INFO = "SHAREPREFERENCE_INFO";
    /**
     * Target of saveRegisterInfo and deleteRegisterInfo. Changing it moves both the save and the
     * delete, but not getRegisterInfo.
     */
    private final static String TABLE_REGISTER_INFO = "REGISTER_INFO";
    /**
     * Read side for the apk state record, queried by package name. The state is written through
     * SAVE_OR_UPDATE_APP_APK_STATE.
     */
    private final static String FIND_APP_APK_INFO = "FIND_APP_APK_INFO";
    private final static String APP_WARNING_INFO = "APP_WARNING_INFO";
    /**
     * Used both to store an install list with its TYPE value and to read install records back in
     * getAppInstallInfoList.
     */
    private final static String APP_INSTALL_INFO = "APP_INSTALL_INFO";
    /**
     * Shared by getFileInfo, which queries by id, and saveFileInfo, which inserts a whole FileInfo
     * bean.
     */
    private final static String TABLE_FILE_INFO = "FILE_INFO"; //文件信息表名
    /**
     * Serves three calls: a save of a raw string, a wildcard search, and a delete of all rows with
     * no arguments.
     */
    private final static String TABLE_USER_INFO = "USER_INFO";

    /**
     * 应用信息表
     * */
    private final static String TABLE_APP_INFO = "APP_INFO";

    /**
     * app类型信息表
     * */
    private final static String TABLE_APP_TYPE = "TABLE_APP_TYPE";

    /**
     * 我的应用信息表格
     * */
    private final static String TABLE_APP_BASE_INFO = "APP_BASE_INFO";

    /**
     * 应用桌面信息表格
     * */
    private final static String TABLE_APP_DESKTOP_INFO = "APP_DESKTOP_INFO";

    /**
     * 删除桌面信息表格
     * */
    private final static String TABLE_DELETE_DESKTOP_INFO = "TABLE_DELETE_DESKTOP_INFO";

    /**
     * 市场Top表
     * */
    private final static String TABLE_MARKET_DESKTOP = "MARKET_DESKTOP";

    /**
     *获取异常表
     * */
    private final static String TABLE_EXCEPTION_INFO = "EXCEPTION_INFO";

    /**
     * 保存或更新应用安装包状态
     * */
    private final static String SAVE_OR_UPDATE_APP_APK_STATE = "SAVE_OR_UPDATE_APP_APK_STATE";

    /**
     * 更新应用安装包状态
     * */
    private final static String UPDATE_APP_BASE_INFO_APK_STATE = "UPDATE_APP_BASE_INFO_APK_STATE";

    /**
     * 添加/更新 状态方法
     * */
    private final static String UPDATE_APP_BASE_INFO_APK_APPUPDATA = "UPDATE_APP_BASE_INFO_APK_APPUPDATA";

    /**
     * 按添加/更新状态查询应用
     * */
    private final static String APP_BASE_INFO_BY_ADDUPDATA = "APP_BASE_INFO_BY_ADDUPDATA";

    /**
     * 工单上传信息表
     * */
    private final static String TABLE_APP_TASK_UP_INFO = "TABLE_APP_TASK_UP_INFO";

    /**
     * One segment for all four behavior-trajectory calls: insert, delete, update and query. The
     * calls differ only in the resolver method used and in the selectionArgs they pass.
     */
    private final static String BEHAVIOR_TRAJECTORY_INFO = "BEHAVIOR_TRAJECTORY_INFO";

    /**
     * Segment for the required-constant configuration. It is written as one raw string, cleared
     * with no arguments, and read back as rows.
     */
    private final static String TABLE_TASK_CONSTANT_INFO = "TASK_CONSTANT_INFO";

    /**
     * Single URI for clearing, saving and three kinds of traffic query. The three queries differ
     * only by the mode code at the front of their selectionArgs.
     */
    private final static String TABLE_APP_TRAFFICSTATS = "TABLE_APP_TRAFFICSTATS";

    /**
     * 流量查询类型：0 全部，1 月，2 天
     * */
    private final static String TABLE_APP_TRAFFICSTATS_ALL = "0";
    /**
     * Month and day queries send their mode code first and the caller's period second, for example
     * {"1", month} or {"2", day}. The "all" query sends only {"0"}.
     */
    private final static String TABLE_APP_TRAFFICSTATS_MONTH = "1";
    private final static String TABLE_APP_TRAFFICSTATS_DAY = "2";

    /**
     * Segment used both to insert an offline message bean and to query offline messages by topic
     * and time.
     */
    private final static String TABLE_APP_MSG_OFFLINE_INFO = "TABLE_APP_MSG_OFFLINE_INFO";

    //---------------------Content Provider提供缓冲数据表----------------
    @Override
    public void setSharepreference(Context context,SharepreferenceInfo sharepreferenceInfo) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_SHAREPREFERENCE_INFO);

        // The conversion runs outside the try block, so an exception thrown while converting still
        // reaches the caller. Only a failure inside insert is swallowed.
        ContentValues values = DataConversionUtil.BeanToContentValues(sharepreferenceInfo);
        try {
            // A failed insert is dropped without a log and without a return value. A caller cannot
            // tell whether the preference was stored.
            contentResolver.insert(uri, values);
        } catch (Exception e) {
            // 插入失败时忽略
        }
    }

    @Override
    public String getSharepreferenceValue(Context context, String editorKey, String key) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_SHAREPREFERENCE_INFO);
        Cursor cursor = null;
        try {
            // Argument order is key first, then editor key.
            cursor = contentResolver.query(uri, null, null, new String[]{key, editorKey}, null);
        } catch (Exception e) {
            // This getter logs at debug level where the other readers use error level. A failed
            // query then returns null, which the caller cannot tell apart from a missing key.
            LogUtil.d(logTag,logContent + e.getMessage());
            return null;
        }

        String result = null;
        if (cursor == null) {
            return result;
        }

        // Reads column 0 of every row and keeps only the last one. If the cursor holds "a" and
        // then "b", the method returns "b". With no rows the result stays null.
        while (cursor.moveToNext()) {
            result = cursor.getString(0);
        }

        // The close is reached only when the loop finishes normally. The early returns above never
        // opened a cursor, so they have nothing to close.
        cursor.close();
        return result;
    }

    @Override
    public boolean getSharepreferenceBooleanValue(Context context, String editorKey, String key) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_SHAREPREFERENCE_INFO);

        Cursor cursor = null;
        try {
            // Same argument order as getSharepreferenceValue: key, then editor key. Every
            // failure path returns false rather than throwing.
            cursor = contentResolver.query(uri, null, null, new String[]{key, editorKey}, null);
        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            // A failed query is logged and reported as false. That is the same answer as a stored
            // "0", so callers cannot tell the two apart.
            return false;
        }

        if (cursor == null) {
            return false;
        }

        String result = null;
        // As in the string getter, the last row wins. The row value is the text that is then
        // mapped through SP_TYPE_BOOLEAN.
        while (cursor.moveToNext()) {
            result = cursor.getString(0);
        }
        cursor.close();

        // A null or "" result returns false before the map lookup runs. This covers both a missing
        // row and an empty stored value.
        if (TextUtils.isEmpty(result)) {
            return false;
        }

        // Boolean.TRUE.equals also handles the null that the map returns for unknown keys. "1"
        // gives true, "0" gives false, and any other text such as "true" gives false.
        return Boolean.TRUE.equals(SP_TYPE_BOOLEAN.get(result));
    }

    @Override
    public boolean deletAppBaseInfoByAppNo(Context context, String appNo) {
        // Sends the delete to the BASE_TASK_INFO URI, with appNo as the only selectionArg. Nothing
        // catches exceptions here, so a provider failure reaches the caller.
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + BASE_TASK_INFO);

        // ContentResolver.delete returns the number of rows removed. Only exactly one counts as
        // success, so removing 0 rows or 2 rows both return false.
        return contentResolver.delete(uri,null, new String[] {appNo}) == 1;
    }

    /**
     * 保存异常统计信息
     * @param context
     * @param exceptionInfo
     */
    @Override
    public void saveExceptionInfo(Context context, ExceptionInfo exceptionInfo) {
        // Converts the bean and inserts it in one expression. With no try/catch and no null check,
        // any failure in conversion or insert is thrown to the caller.
        context.getContentResolver().insert(Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_EXCEPTION_INFO)
                , DataConversionUtil.BeanToContentValues(exceptionInfo));
    }

    /**
     * 获取异常信息
     * @param context
     * @return
     */
    @Override
    public List<ExceptionInfo> getExceptionInfoList(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_EXCEPTION_INFO);

        Cursor cursor = null;
        try {
            // Queries with no selectionArgs at all, so this read asks for the whole exception
            // table.
            cursor = contentResolver.query(uri, null, null, null, null);
        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            // Both failure paths return null rather than an empty list. Callers must check for
            // null before iterating.
            return null;
        }

        if (cursor == null) {
            return null;
        }

        // Builds the ExceptionInfo list with the shared cursor mapper instead of column-by-column
        // code. The column-to-field matching is therefore done inside DataConvert.
        List<ExceptionInfo> exceptionInfos
                = DataConvert.cursor2VOList(cursor, ExceptionInfo.class);

        cursor.close();
        return exceptionInfos;
    }

    /**
     * 保存应用信息
     * @param context
     * @param appBaseInfo
     */
    @Override
    public void saveAppBaseInfo(Context context, AppBaseInfo appBaseInfo) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_BASE_INFO);

        ContentValues values = DataConversionUtil.BeanToContentValues(appBaseInfo);

        // Skips the insert when conversion yields null, so such a bean is silently not saved.
        if (values != null) {
            contentResolver.insert(uri, values);
        }
    }

    /**
     * 获取应用类型信息表数据 应用集合数据
     * @param context 上下文
     * @return 返回查询到的数据
     */
    @Override
    public List<AppBaseInfo> getAppTypeList(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_TYPE);

        Cursor cursor = null;
        // Created before the query, so every exit returns a list. A failure and an empty table
        // both give an empty list, never null.
        List<AppBaseInfo> appBaseInfoList = new ArrayList<>();
        try {
            cursor = contentResolver.query(uri, null, null, null, null);

        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return appBaseInfoList;
        }

        if (cursor == null) {
            return appBaseInfoList;
        }

        // Copies only four columns per row: sort image, sort id, sort name and install method.
        // Every other AppBaseInfo field stays at its default.
        while (cursor.moveToNext()) {
            AppBaseInfo info = new AppBaseInfo();
            info.setVerSortImg(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_SORT_IMG)));
            info.setVerSortId(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_SORT_ID)));
            info.setVerSortName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_SORT_NAME)));
            info.setAppInstallMethod(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_INSTALL_METHOD)));
            appBaseInfoList.add(info);
        }

        cursor.close();
        return appBaseInfoList;
    }

    /**
     * 获取应用信息表数据 应用集合数据
     * @param context 上下文
     * @return 返回查询到的数据
     */
    @Override
    public List<AppBaseInfo> getAppBaseInfoList(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_BASE_INFO);

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, null, null);

        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            // Unlike getAppTypeList, failure here returns null while an empty table returns an
            // empty list. Callers can use that difference to tell the two cases apart.
            return null;
        }

        if (cursor == null) {
            return null;
        }

        List<AppBaseInfo> appBaseInfos = new ArrayList<>();
        while (cursor.moveToNext()) {
            AppBaseInfo info = new AppBaseInfo();

            // getColumnIndex returns -1 for a name the cursor lacks. So these reads depend on the
            // provider returning every listed column under exactly these names.
            info.setAppIcon(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_ICON)));
            info.setAppName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_NAME)));
            info.setAppPackage(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_PACKAGE)));
            info.setAppFilePath(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_FILE_PATH)));

            info.setAppId(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_ID)));
            info.setVerSortId(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_SORT_ID)));
            info.setVerSortName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_SORT_NAME)));
            info.setVerTypeCode(cursor.getInt(cursor.getColumnIndex(AppBaseInfo.VER_TYPE_CODE)));
            info.setVerTypeName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_TYPE_NAME)));
            info.setAppUnitId(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_UNIT_ID)));

            info.setAppUnitName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_UNIT_NAME)));
            info.setPubRemark(cursor.getString(cursor.getColumnIndex(AppBaseInfo.PUB_REMARK)));
            info.setHardwareVer(cursor.getString(cursor.getColumnIndex(AppBaseInfo.HARDWARE_VER)));
            info.setPubType(cursor.getString(cursor.getColumnIndex(AppBaseInfo.PUB_TYPE)));
            info.setVerSortImg(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_SORT_IMG)));
            info.setPubTime(cursor.getString(cursor.getColumnIndex(AppBaseInfo.PUB_TIME)));

            info.setApkFileSize(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APK_FILE_SIZE)));
            info.setAppPubStatus(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_PUB_STATUS)));
            // The bug file path is set here from APP_BUG_FILE_PATH and again below from
            // APPBUGFILEPATH. The second call runs later, so its value is the one the object
            // keeps.
            info.setAppBugFilePath(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_BUG_FILE_PATH)));
            info.setApkBugFileSize(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APK_BUG_FILE_SIZE)));
            info.setIsAuthor(cursor.getString(cursor.getColumnIndex(AppBaseInfo.IS_AUTHOR)));
            info.setAppInstallMethod(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_INSTALL_METHOD)));

            info.setAppUpdateState(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_UPDATE_STATE)));
            info.setDeskName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.DESK_NAME)));

            info.setRelPageName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.RELPAGENAME)));
            info.setAppFileMD5(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APPFILEMD5)));
            // Because this call follows the APP_BUG_FILE_PATH read above, this column decides the
            // final bug file path.
            info.setAppBugFilePath(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APPBUGFILEPATH)));
            info.setAppBugFileMD5(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APPBUGFILEMD5)));

            info.setAppStartActivity(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_START_ACTIVITY)));
            appBaseInfos.add(info);
        }

        cursor.close();
        return appBaseInfos;
    }

    @Override
    public List<AppBaseInfo> getAppBaseInfoListBySearchAppName(Context context, String searchAppName) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_BASE_INFO);

        Cursor cursor = null;
        try {
            // Uses the same URI as the full list. The only difference is the single searchAppName
            // argument, so any filtering depends on how the provider treats that argument.
            cursor = contentResolver.query(uri, null, null, new String[]{searchAppName}, null);

        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }

        List<AppBaseInfo> appBaseInfos = new ArrayList<>();
        // The mapping loop is wrapped in try. If a row throws partway through, the stack trace is
        // printed, the rows already added are kept, and the cursor is still closed below.
        try {
            while (cursor.moveToNext()) {
                AppBaseInfo info = new AppBaseInfo();

                info.setAppIcon(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_ICON)));
                info.setAppName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_NAME)));
                info.setAppPackage(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_PACKAGE)));
                info.setAppFilePath(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_FILE_PATH)));
                info.setAppId(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_ID)));
                info.setVerSortId(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_SORT_ID)));
                info.setVerSortName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_SORT_NAME)));

                info.setVerTypeCode(cursor.getInt(cursor.getColumnIndex(AppBaseInfo.VER_TYPE_CODE)));
                info.setVerTypeName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_TYPE_NAME)));
                info.setAppUnitId(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_UNIT_ID)));
                info.setAppUnitName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_UNIT_NAME)));
                info.setPubRemark(cursor.getString(cursor.getColumnIndex(AppBaseInfo.PUB_REMARK)));
                info.setHardwareVer(cursor.getString(cursor.getColumnIndex(AppBaseInfo.HARDWARE_VER)));

                info.setPubType(cursor.getString(cursor.getColumnIndex(AppBaseInfo.PUB_TYPE)));
                info.setVerSortImg(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_SORT_IMG)));
                info.setPubTime(cursor.getString(cursor.getColumnIndex(AppBaseInfo.PUB_TIME)));
                info.setApkFileSize(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APK_FILE_SIZE)));
                info.setAppPubStatus(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_PUB_STATUS)));
                info.setUpdType(cursor.getString(cursor.getColumnIndex(AppBaseInfo.UPD_TYPE)));

                info.setVerCode(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_CODE)));
                info.setAppBugFilePath(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_BUG_FILE_PATH)));
                info.setApkBugFileSize(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APK_BUG_FILE_SIZE)));

                info.setAppUpdateState(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_UPDATE_STATE)));
                // These four columns are looked up by literal names rather than AppBaseInfo
                // constants. Renaming a column on the provider side means editing these strings by
                // hand.
                info.setAppPubId(cursor.getString(cursor.getColumnIndex("appPubId")));
                info.setAppFileMD5(cursor.getString(cursor.getColumnIndex("appFileMD5")));
                info.setAppBugFileMD5(cursor.getString(cursor.getColumnIndex("appBugFileMD5")));

                info.setIsAuthor(cursor.getString(cursor.getColumnIndex(AppBaseInfo.IS_AUTHOR)));
                info.setAppInstallMethod(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_INSTALL_METHOD)));
                info.setDeskName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.DESK_NAME)));
                info.setRelName(cursor.getString(cursor.getColumnIndex("relName")));
                info.setRelPageName(cursor.getString(cursor.getColumnIndex("relPageName")));
                info.setAppScreenShot(cursor.getString(cursor.getColumnIndex("appScreenShot")));
                info.setAppStartActivity(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_START_ACTIVITY)));

                appBaseInfos.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        cursor.close();
        return appBaseInfos;
    }

    /**
     *  获得文件标识从文件标识表中
     * @param context 上下文
     * @param id id值
     * @return 文件标识信息表
     */
    @Override
    public FileInfo getFileInfo(Context context, String id) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_FILE_INFO);
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, new String[]{id}, null);
        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }

        // Created before the loop, so this method returns a non-null FileInfo even when no row
        // matches. A caller must check its fields, not the reference, to detect "not found".
        FileInfo info = new FileInfo();

        // With several matching rows each pass overwrites the three fields, so the last row's
        // values are returned.
        while (cursor.moveToNext()) {
            info.setFIDNO(cursor.getString(cursor.getColumnIndex("FIDNO")));
            info.setFILELOCPATH(cursor.getString(cursor.getColumnIndex("FILELOCPATH")));
            info.setFILENAME(cursor.getString(cursor.getColumnIndex("FILENAME")));
        }

        cursor.close();
        return info;
    }

    @Override
    public void saveFileInfo(Context context, FileInfo fileInfo) {
        // Logged before the insert. Insert failures are not caught and go to the caller.
        LogUtil.e(logTag, saveData);
        context.getContentResolver().insert(Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_FILE_INFO)
                , DataConversionUtil.BeanToContentValues(fileInfo));
    }

    @Override
    public void saveRegisterInfo(Context context, RegisterInfo registerInfo) {
        LogUtil.e(logTag, saveData);
        context.getContentResolver().insert(Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_REGISTER_INFO)
                , DataConversionUtil.BeanToContentValues(registerInfo));
    }

    @Override
    public boolean deleteRegisterInfo(Context context) {
        LogUtil.e(logTag, saveData);

        // Deletes with no arguments and returns true only when exactly one row was removed.
        return context.getContentResolver().delete(Uri.parse(
                CONTENT_PROVIDER_CONNECT + TABLE_REGISTER_INFO), null, null) == 1;
    }

    @Override
    public RegisterInfo getRegisterInfo(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_REGISTER_INFO);
        Cursor cursor = null;
        try {
            // Passes an empty array rather than null as selectionArgs, so the provider receives
            // zero arguments.
            cursor = resolver.query(uri, null, null, new String[]{}, null);
        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }

        // Like getFileInfo, this returns an empty RegisterInfo rather than null when no row
        // exists. With several rows, the last row's values are kept.
        RegisterInfo info = new RegisterInfo();

        while (cursor.moveToNext()) {
            info.setREG_IDX(cursor.getString(cursor.getColumnIndex("REG_IDX")));
            info.setOPT_CODE(cursor.getString(cursor.getColumnIndex("OPT_CODE")));
            info.setMAC(cursor.getString(cursor.getColumnIndex("MAC")));
            info.setCODE_CIPHER(cursor.getString(cursor.getColumnIndex("CODE_CIPHER")));
            info.setRandomM(cursor.getString(cursor.getColumnIndex("RandomM")));

        }
        cursor.close();
        return info;
    }

    @Override
    public void saveUserInfoList(Context context, String values) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_USER_INFO);

        ContentValues contentValues = new ContentValues();
        // The caller's string is stored unchanged under the INTENT_ID key. No parsing or checking
        // happens on this side.
        contentValues.put(intentId, values);
        contentResolver.insert(uri, contentValues);
    }

    @Override
    public List<UserInfo.User> getUserInfoList(Context context, String search) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_USER_INFO);

        Cursor cursor = null;
        try {
            // Wraps the search in percent signs on both ends, so "li" is sent as "%li%". A null
            // search becomes "%null%" through string concatenation.
            cursor = contentResolver.query(uri, null, null,
                    new String[]{"%" + search + "%"}, null);
        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }

        // A cursor with zero rows is closed and turned into null, so a failed query and a search
        // with no match both return null.
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }

        // The list is created on the first row only, but the getCount check above guarantees at
        // least one row. The loop therefore always returns a non-null list.
        List<UserInfo.User> userList = null;
        while (cursor.moveToNext()) {
            if (userList == null) {
                userList = new ArrayList<>();
            }

            UserInfo.User user = new UserInfo.User();
            user.setUSER_PINYIN(cursor.getString(cursor.getColumnIndex("USER_PINYIN")));
            user.setUSER_CODE(cursor.getString(cursor.getColumnIndex("USER_CODE")));
            user.setUSER_NAME(cursor.getString(cursor.getColumnIndex("USER_NAME")));
            userList.add(user);
        }

        cursor.close();
        return userList;
    }

    @Override
    public boolean deleteUserInfoList(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_USER_INFO);

        // Deletes every user row with no arguments. Only a count of exactly one gives true, so
        // clearing a table of 5 rows returns false.
        return contentResolver.delete(uri, null, null) == 1;
    }

    @Override
    public void saveMarketDesktopInfo(Context context, List<AppBaseInfo> list) {
        JSONArray jsonArray = new JSONArray();

        // A null list throws NullPointerException here. An empty list still sends an insert, with
        // the value "[]".
        for (AppBaseInfo info : list) {
            JSONObject jsonObject = new JSONObject();
            try {
                // Only these nine fields go into each JSON object. Any other AppBaseInfo data is
                // not sent to the provider by this save.
                jsonObject.put(AppBaseInfo.APP_PACKAGE, info.getAppPackage());
                jsonObject.put(AppBaseInfo.APP_ICON, info.getAppIcon());
                jsonObject.put(AppBaseInfo.APP_ID, info.getAppId());
                jsonObject.put(AppBaseInfo.APP_NAME, info.getAppName());
                jsonObject.put(AppBaseInfo.APP_FILE_PATH, info.getAppFilePath());
                jsonObject.put(AppBaseInfo.UPD_TYPE, info.getUpdType());
                jsonObject.put(AppBaseInfo.VER_CODE, info.getVerCode());
                jsonObject.put(AppBaseInfo.VER_TYPE_CODE, info.getVerTypeCode());
                jsonObject.put(AppBaseInfo.APP_START_ACTIVITY, info.getAppStartActivity());

                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_MARKET_DESKTOP);

        ContentValues values = new ContentValues();
        // The whole array goes in one insert as a single JSON string under INTENT_ID, not as one
        // row per app.
        values.put(intentId, jsonArray.toString());

        contentResolver.insert(uri, values);
    }

    @Override
    public boolean deleteMarketDesktopInfo(Context context, String packageName) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_DELETE_DESKTOP_INFO);

        // Deletion goes to the TABLE_DELETE_DESKTOP_INFO URI, not to MARKET_DESKTOP, and passes
        // packageName as the only argument.
        return contentResolver.delete(uri, null, new String[]{packageName}) == 1;
    }

    /**
     * 按添加/更新状态查询应用
     * @param context 上下文
     * @param isUpdate 状态
     * @return 返回查询到的应用
     */
    @Override
    public List<AppApkInfo> selectAppBaseInfoByAddUpdate(Context context,
                                                         String isUpdate) {
        List<AppApkInfo> apkInfoList= null;
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + APP_BASE_INFO_BY_ADDUPDATA);

        Cursor cursor = null;
        try {
            // The caller's isUpdate code is the only selectionArg. This method does not check or
            // convert the code.
            cursor = contentResolver.query(uri, null, null, new String[]{isUpdate}, null);
        } catch (Exception e) {
            // A failing query returns null without any log, unlike the other readers.
            return null;
        }

        if (cursor == null) {
            return null;
        }

        apkInfoList = new ArrayList<>();
        while (cursor.moveToNext()){
            AppApkInfo apkInfo = new AppApkInfo();
            // Only package, name and add/update state are copied. apkFileState and the download
            // progress stay unset on these objects.
            apkInfo.setAppPackage(cursor.getString(cursor.getColumnIndex(AppApkInfo.APP_PACKAGE)));
            apkInfo.setAppName(cursor.getString(cursor.getColumnIndex(AppApkInfo.APP_NAME)));
            apkInfo.setAddUpdate(cursor.getString(cursor.getColumnIndex(AppApkInfo.ADD_UPDATE)));
            apkInfoList.add(apkInfo);
        }
        cursor.close();
        return apkInfoList;
    }

    @Override
    public List<AppBaseInfo> getMarketTopInfo(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_MARKET_DESKTOP);

        List<AppBaseInfo> marketList = null;

        Cursor cursor = null;
        try {
            // Sends one empty-string argument, where getSortMarketTopInfo sends the caller's
            // appVerSort in the same position on the same URI.
            cursor = contentResolver.query(uri, null, null, new String[]{""}, null);
        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }

        // The list is created only when a first row arrives. An empty result therefore returns
        // null, the same value as a failed query.
        while (cursor.moveToNext()) {
            if (marketList == null) {
                marketList = new ArrayList<>();
            }

            AppBaseInfo appBaseInfo = new AppBaseInfo();
            appBaseInfo.setAppId(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_ID)));
            appBaseInfo.setAppPackage(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_PACKAGE)));
            appBaseInfo.setAppIcon(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_ICON)));
            appBaseInfo.setAppName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_NAME)));
            appBaseInfo.setAppFilePath(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_FILE_PATH)));
            appBaseInfo.setAppPubStatus(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_PUB_STATUS)));

            appBaseInfo.setAppUpdateState(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_UPDATE_STATE)));
            appBaseInfo.setVerTypeCode(cursor.getInt(cursor.getColumnIndex(AppBaseInfo.VER_TYPE_CODE)));
            appBaseInfo.setUpdType(cursor.getString(cursor.getColumnIndex(AppBaseInfo.UPD_TYPE)));
            appBaseInfo.setVerCode(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_CODE)));
            appBaseInfo.setAppStartActivity(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_START_ACTIVITY)));

            marketList.add(appBaseInfo);
        }

        cursor.close();
        return marketList;
    }

    @Override
    public List<AppBaseInfo> getSortMarketTopInfo(Context context, String appVerSort) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_MARKET_DESKTOP);

        List<AppBaseInfo> marketList = null;

        Cursor cursor = null;
        try {
            // Same URI and same argument position as getMarketTopInfo, with the caller's sort
            // value in place of the empty string.
            cursor = contentResolver.query(uri, null, null, new String[]{appVerSort}, null);
        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }

        while (cursor.moveToNext()) {
            if (marketList == null) {
                marketList = new ArrayList<>();
            }

            AppBaseInfo appBaseInfo = new AppBaseInfo();
            appBaseInfo.setAppId(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_ID)));
            appBaseInfo.setAppPackage(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_PACKAGE)));
            appBaseInfo.setAppIcon(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_ICON)));
            appBaseInfo.setAppName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_NAME)));
            appBaseInfo.setAppFilePath(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_FILE_PATH)));
            appBaseInfo.setAppPubStatus(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_PUB_STATUS)));

            appBaseInfo.setAppUpdateState(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_UPDATE_STATE)));
            appBaseInfo.setVerTypeCode(cursor.getInt(cursor.getColumnIndex(AppBaseInfo.VER_TYPE_CODE)));
            // Besides the getMarketTopInfo columns, this reader also copies IS_AUTHOR and
            // APP_INSTALL_METHOD.
            appBaseInfo.setIsAuthor(cursor.getString(cursor.getColumnIndex(AppBaseInfo.IS_AUTHOR)));
            appBaseInfo.setUpdType(cursor.getString(cursor.getColumnIndex(AppBaseInfo.UPD_TYPE)));
            appBaseInfo.setVerCode(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_CODE)));
            appBaseInfo.setAppInstallMethod(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_INSTALL_METHOD)));
            appBaseInfo.setAppStartActivity(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_START_ACTIVITY)));

            marketList.add(appBaseInfo);
        }

        cursor.close();
        return marketList;
    }

    /**更新应用安装包状态*/
    @Override
    public boolean updateAppBaseInfoApkState(Context context, String appPackage,
                                             int apkFileState) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + UPDATE_APP_BASE_INFO_APK_STATE);

        ContentValues contentValues = new ContentValues();
        contentValues.put(intentId, "test");

        // The real inputs travel in selectionArgs as {appPackage, apkFileState}; the int becomes
        // text, so 3 is sent as "3". The ContentValues carry only the INTENT_ID entry. Returns
        // true only when the provider reports exactly one row changed.
        return contentResolver.update(uri, contentValues, null, new String[]
                {appPackage, apkFileState+""}
                ) == 1;
    }

    @Override
    public boolean saveOrUpdateAppApkInfoState(Context context, String appPackageName,
                                               int apkFileState, String appName) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + SAVE_OR_UPDATE_APP_APK_STATE);

        ContentValues values = new ContentValues();
        // As in the other update calls, the ContentValues carry only the INTENT_ID entry. The
        // package, state and name travel in selectionArgs.
        values.put(intentId, "test");

        // Arguments are sent in the order package, state as text, then name. For example, state 2
        // with name "Map" is sent as {pkg, "2", "Map"}.
        int result = contentResolver.update(uri, values, null,
                new String[] {appPackageName, apkFileState+"", appName});

        return result == 1;
    }

    @Override
    public boolean saveOrUpdateAppApkInfoState(Context context, String appPackageName,
                                               int apkFileState, String appName, String appDownloadProgress) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + SAVE_OR_UPDATE_APP_APK_STATE);

        ContentValues values = new ContentValues();
        values.put(intentId, "test");

        // Same URI and order as the three-argument overload, with the download progress appended
        // as a fourth argument. The two overloads differ only in the length of the argument array.
        int result = contentResolver.update(uri, values, null,
                new String[] {appPackageName, apkFileState+"", appName, appDownloadProgress});

        return result == 1;
    }

    @Override
    public boolean saveAddOrUpdateAppBaseInfoState(Context context, String addUpdate,String appPubId) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + UPDATE_APP_BASE_INFO_APK_APPUPDATA);
        ContentValues values = new ContentValues();
        values.put(intentId, "test");

        try {
            // Arguments are sent as {addUpdate, appPubId}. The result is true only when exactly
            // one row is updated.
            int result = contentResolver.update(uri, values, null,
                    new String[]{addUpdate,appPubId});
            return result == 1;
        } catch (Exception e) {
            // The message is fetched and then discarded, so nothing is logged. Any exception,
            // including one from the provider, simply yields false.
            e.getLocalizedMessage();
            return false;
        }
    }

    @Override
    public AppApkInfo getAppApkInfoByPackageName(Context context,
                                                 String appPackageName) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_APP_APK_INFO);

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, new String[]{appPackageName}, null);

        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }

        // As with FileInfo, this returns a non-null AppApkInfo even when no row matched, and the
        // last row wins when several do. apkFileState is read with getInt.
        AppApkInfo appApkInfo = new AppApkInfo();

        while (cursor.moveToNext()) {
            appApkInfo.setApkFileState(cursor.getInt(cursor.getColumnIndex("apkFileState")));
            appApkInfo.setAppPackage(cursor.getString(cursor.getColumnIndex(AppApkInfo.APP_PACKAGE)));
            appApkInfo.setAppDownloadProgress(cursor.getString
                    (cursor.getColumnIndex("appDownloadProgress")));
            appApkInfo.setAppName(cursor.getString(cursor.getColumnIndex(AppApkInfo.APP_NAME)));
            appApkInfo.setAddUpdate(cursor.getString(cursor.getColumnIndex(AppApkInfo.ADD_UPDATE)));

        }

        cursor.close();
        return appApkInfo;
    }

    @Override
    public boolean deletAppBaseInfo(Context context) {
        // Logs a fixed message and then deletes every app base row with no arguments. The result
        // is true only for exactly one deleted row.
        LogUtil.e("保存应用信息");
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_BASE_INFO);

        return contentResolver.delete(uri, null, null) == 1;
    }

    @Override
    public void saveOrUpdateBaseTaskInfo(Context context, List<BaseTaskInfo> taskInfos) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + BASE_TASK_INFO);

        ContentValues values = new ContentValues();
        // The whole task list is serialized by JsonUtil.listToString and then logged in full at
        // error level before the insert. Large lists therefore produce large log lines.
        String taskInfosString = JsonUtil.listToString(taskInfos, BaseTaskInfo.class);
        LogUtil.e("基础工单数据转换字符串:" + taskInfosString);

        values.put(intentId, taskInfosString);
        contentResolver.insert(uri, values);
    }

    @Override
    public List<BaseTaskInfo> getBaseTaskInfoList(Context context, String[] selectArgs) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + BASE_TASK_INFO);

        Cursor cursor = null;
        try {
            // selectArgs come straight from the caller, so the meaning and length of the filter
            // are set by the caller and the provider.
            cursor = contentResolver.query(uri, null, null, selectArgs, null);
        } catch (Exception e) {
            // This catch logs the error but does not return. The cursor stays null, and the check
            // below turns a failure into an empty list.
            LogUtil.e(logTag, logContent + e.getMessage());
        }

        List<BaseTaskInfo> taskInfos = new ArrayList<>();
        if (cursor == null) {
            return taskInfos;
        }

        while (cursor.moveToNext()) {
            BaseTaskInfo info = new BaseTaskInfo();
            info.setAppNo(cursor.getString(cursor.getColumnIndex("appNo")));
            info.setDevType(cursor.getString(cursor.getColumnIndex("devType")));
            info.setBusiName(cursor.getString(cursor.getColumnIndex("busiName")));
            info.setROWNUM(cursor.getString(cursor.getColumnIndex("ROWNUM")));
            info.setOperatorNo(cursor.getString(cursor.getColumnIndex("operatorNo")));
            info.setConsName(cursor.getString(cursor.getColumnIndex("consName")));
            info.setDevAssetNo(cursor.getString(cursor.getColumnIndex("devAssetNo")));
            info.setDevInsAdd(cursor.getString(cursor.getColumnIndex("devInsAdd")));
            info.setConsId(cursor.getString(cursor.getColumnIndex("consId")));
            info.setAppId(cursor.getString(cursor.getColumnIndex(BaseTaskInfo.APP_ID)));
            info.setTgId(cursor.getString(cursor.getColumnIndex("tgId")));
            info.setPriorityLvl(cursor.getString(cursor.getColumnIndex("priorityLvl")));
            info.setTgName(cursor.getString(cursor.getColumnIndex("tgName")));
            info.setVoltCode(cursor.getString(cursor.getColumnIndex("voltCode")));
            info.setTgNo(cursor.getString(cursor.getColumnIndex("tgNo")));
            info.setOrgName(cursor.getString(cursor.getColumnIndex("orgName")));
            info.setWarningDate(cursor.getString(cursor.getColumnIndex("warningDate")));
            info.setActivityNo(cursor.getString(cursor.getColumnIndex("activityNo")));
            info.setOverdureDate(cursor.getString(cursor.getColumnIndex("overdureDate")));
            info.setConsNo(cursor.getString(cursor.getColumnIndex("consNo")));
            info.setAppStatus(cursor.getString(cursor.getColumnIndex("appStatus")));

            info.setProTitle(cursor.getString(cursor.getColumnIndex("proTitle")));
            info.setTimeStamp(cursor.getString(cursor.getColumnIndex("timeStamp")));
            info.setBeginDate(cursor.getString(cursor.getColumnIndex("beginDate")));
            info.setWkstTypeCode(cursor.getString(cursor.getColumnIndex("wkstTypeCode")));
            info.setAppTypeCode(cursor.getString(cursor.getColumnIndex("appTypeCode")));
            info.setElecAddr(cursor.getString(cursor.getColumnIndex("elecAddr")));
            info.setAppSource(cursor.getString(cursor.getColumnIndex("appSource")));
            info.setPlanConsNo(cursor.getString(cursor.getColumnIndex("planConsNo")));
            // Several dates are read twice, once as text and once as a long through getLong. Both
            // forms are copied so the bean keeps each.
            info.setWarningDateLong(cursor.getLong(cursor.getColumnIndex("warningDateLong")));
            info.setOverdureDateLong(cursor.getLong(cursor.getColumnIndex("overdureDateLong")));
            info.setGPSLONGITUDE(cursor.getString(cursor.getColumnIndex("GPSLONGITUDE")));
            info.setGPSLATITUDE(cursor.getString(cursor.getColumnIndex("GPSLATITUDE")));
            info.setLineName(cursor.getString(cursor.getColumnIndex("lineName")));
            info.setLineId(cursor.getString(cursor.getColumnIndex("lineId")));
            info.setLineNo(cursor.getString(cursor.getColumnIndex("lineNo")));
            info.setReciveDateLong(cursor.getLong(cursor.getColumnIndex("reciveDateLong")));
            info.setReciveDate(cursor.getString(cursor.getColumnIndex("reciveDate")));
            info.setBeginDateLong(cursor.getLong(cursor.getColumnIndex("beginDateLong")));

            // alternateField holds JSON. It is parsed into the nested bean only when it is neither
            // null nor empty, otherwise the field stays unset.
            String alternateFieldString
                    = cursor.getString(cursor.getColumnIndex("alternateField"));

            if (!TextUtils.isEmpty(alternateFieldString)) {
                BaseTaskInfo.AlternateFieldBean alternateField = JsonUtil.parseJsonToBean(alternateFieldString, BaseTaskInfo.AlternateFieldBean.class);
                info.setAlternateField(alternateField);
            }

            taskInfos.add(info);
        }

        cursor.close();
        return taskInfos;
    }

    @Override
    public int getSonTaskNumInfo(Context context, String[] selectionArgs) {
        ContentResolver contentResolver = context.getContentResolver();
        // Queries the same BASE_TASK_INFO URI as getBaseTaskInfoList but reads no columns. Only
        // the row count is used.
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + BASE_TASK_INFO);

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, selectionArgs, null);

        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return 0;
        }

        if (cursor == null) {
            return 0;
        }

        // The answer is the number of matching rows. A failed or null query gives 0, the same
        // value as no match.
        int result = cursor.getCount();
        cursor.close();
        return result;
    }

    /**
     * 保存或者更新应用安装信息列表
     * @param context 上下文
     * @param appInstallInfoList 应用安装信息列表
     */
    @Override
    public void saveOrUpdateAppInstallInfoList(Context context, List<AppBaseInfo> appInstallInfoList, int type) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + APP_INSTALL_INFO);

        ContentValues values = new ContentValues();
        // The list JSON and the int TYPE go into the same ContentValues, so the provider receives
        // both values in one insert.
        values.put(intentId, JsonUtil.listToString(appInstallInfoList, AppBaseInfo.class));
        values.put("TYPE", type);
        contentResolver.insert(uri, values);
    }

    @Override
    public List<AppBaseInfo> getAppInstallInfoList(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + APP_INSTALL_INFO);

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, null, null);
            // Logged as soon as query returns without throwing, even if it returned a null cursor.
            LogUtil.e(logTag,"获取cursor成功");
        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }

        List<AppBaseInfo> appBaseInfos = new ArrayList<>();
        while (cursor.moveToNext()) {
            AppBaseInfo info = new AppBaseInfo();

            info.setAppIcon(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_ICON)));
            info.setAppName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_NAME)));
            info.setAppPackage(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_PACKAGE)));
            info.setAppFilePath(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_FILE_PATH)));

            info.setAppId(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_ID)));
            info.setVerSortId(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_SORT_ID)));
            info.setVerSortName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_SORT_NAME)));
            info.setVerTypeCode(cursor.getInt(cursor.getColumnIndex(AppBaseInfo.VER_TYPE_CODE)));
            info.setVerTypeName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_TYPE_NAME)));
            info.setAppUnitId(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_UNIT_ID)));

            info.setAppUnitName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_UNIT_NAME)));
            info.setPubRemark(cursor.getString(cursor.getColumnIndex(AppBaseInfo.PUB_REMARK)));
            info.setHardwareVer(cursor.getString(cursor.getColumnIndex(AppBaseInfo.HARDWARE_VER)));
            info.setPubType(cursor.getString(cursor.getColumnIndex(AppBaseInfo.PUB_TYPE)));
            info.setVerSortImg(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_SORT_IMG)));
            info.setPubTime(cursor.getString(cursor.getColumnIndex(AppBaseInfo.PUB_TIME)));

            info.setApkFileSize(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APK_FILE_SIZE)));
            info.setAppPubStatus(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_PUB_STATUS)));

            // Install time and install type are read by literal column name. installType is read
            // as an int.
            info.setInstallDataTime(cursor.getString(cursor.getColumnIndex("installDataTime")));
            info.setInstallType(cursor.getInt(cursor.getColumnIndex("installType")));

            info.setAppPubId(cursor.getString(cursor.getColumnIndex("appPubId")));
            info.setAppStartActivity(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_START_ACTIVITY)));
            appBaseInfos.add(info);
        }

        cursor.close();
        return appBaseInfos;
    }

    /**
     * 根据包名获得应用信息
     * @param context 上下文
     * @param packageName 包名
     */
    @Override
    public AppBaseInfo getAppBaseInfoByPackageName(Context context, String packageName) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + APP_BASE_INFO_BY_PACKAGENAME);

        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, new String[]{packageName}, null);

        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }

        AppBaseInfo info = null;
        // Uses if rather than while, so only the first matching row is read. No row leaves info
        // null, and that null is returned.
        if (cursor.moveToNext()) {
            info = new AppBaseInfo();
            info.setAppIcon(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_ICON)));
            info.setAppName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_NAME)));
            info.setAppPackage(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_PACKAGE)));
            info.setAppId(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_ID)));

            info.setVerSortId(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_SORT_ID)));
            info.setVerSortName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_SORT_NAME)));
            info.setVerTypeCode(cursor.getInt(cursor.getColumnIndex(AppBaseInfo.VER_TYPE_CODE)));
            info.setVerTypeName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_TYPE_NAME)));

            info.setAppPubStatus(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_PUB_STATUS)));

            info.setAddUpdate(cursor.getString(cursor.getColumnIndex(AppBaseInfo.ADD_UPDATE)));
            info.setVerCode(cursor.getString(cursor.getColumnIndex(AppBaseInfo.VER_CODE)));

            // The desktop id column is read by its literal name "dId", the same key that
            // saveDesktopInfo writes into each JSON entry.
            info.setDId(cursor.getString(cursor.getColumnIndex("dId")));
            info.setAppFilePath(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_FILE_PATH)));
            info.setUpdType(cursor.getString(cursor.getColumnIndex(AppBaseInfo.UPD_TYPE)));
            info.setAppUpdateState(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_UPDATE_STATE)));
            info.setIsAuthor(cursor.getString(cursor.getColumnIndex(AppBaseInfo.IS_AUTHOR)));
            info.setAppInstallMethod(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_INSTALL_METHOD)));
            info.setDeskName(cursor.getString(cursor.getColumnIndex(AppBaseInfo.DESK_NAME)));
            info.setAppStartActivity(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_START_ACTIVITY)));
            info.setApkFileSize(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APK_FILE_SIZE)));
            info.setAppFileMD5(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APPFILEMD5)));
        }

        cursor.close();
        return info;
    }

    /**
     * 插入或者更新桌面应用表的方法
     * @param context 上下文
     * @param appBaseInfoList 应用信息列表
     * @param dId 桌面id
     */
    @Override
    public void saveDesktopInfo(Context context, List<AppBaseInfo> appBaseInfoList, String dId) {
        JSONArray jsonArray = new JSONArray();

        // Builds one JSON object per app, like saveMarketDesktopInfo, but also adds the desktop
        // id, IS_AUTHOR and APP_INSTALL_METHOD.
        for (AppBaseInfo info : appBaseInfoList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(AppBaseInfo.APP_PACKAGE, info.getAppPackage());
                jsonObject.put(AppBaseInfo.APP_ICON, info.getAppIcon());
                jsonObject.put(AppBaseInfo.APP_ID, info.getAppId());
                jsonObject.put(AppBaseInfo.APP_NAME, info.getAppName());
                jsonObject.put(AppBaseInfo.APP_FILE_PATH, info.getAppFilePath());
                // Every entry gets the same dId, taken from the method argument rather than from
                // the AppBaseInfo.
                jsonObject.put("dId", dId);
                jsonObject.put(AppBaseInfo.IS_AUTHOR, info.getIsAuthor());
                jsonObject.put(AppBaseInfo.UPD_TYPE, info.getUpdType());
                jsonObject.put(AppBaseInfo.VER_CODE, info.getVerCode());
                jsonObject.put(AppBaseInfo.VER_TYPE_CODE, info.getVerTypeCode());
                jsonObject.put(AppBaseInfo.APP_INSTALL_METHOD, info.getAppInstallMethod());
                jsonObject.put(AppBaseInfo.APP_START_ACTIVITY, info.getAppStartActivity());

                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ContentResolver contentResolver = context.getContentResolver();
        // Sends the array to the same URI as saveMarketDesktopInfo. The two saves differ only in
        // which keys each JSON entry carries.
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_MARKET_DESKTOP);

        ContentValues values = new ContentValues();
        values.put(intentId, jsonArray.toString());

        contentResolver.insert(uri, values);
    }

    /**
     * 清空流量监控
     * @param context 上下文
     */
    @Override
    public void clearTrafficStatsInfo(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_TRAFFICSTATS);

        // Deletes all traffic rows with no arguments. The returned count is ignored, so the caller
        // gets no result.
        contentResolver.delete(uri, null, null);
    }

    /**
     * 保存流量信息
     * @param context 上下文环境值
     * @param trafficStatsInfo 流量信息
     */
    @Override
    public void saveTrafficStats(Context context,
                                 TrafficStatsInfo trafficStatsInfo) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_TRAFFICSTATS);

        // The converted values go to insert without the null check that saveAppBaseInfo applies.
        contentResolver.insert(uri, DataConversionUtil.BeanToContentValues(trafficStatsInfo));
    }

    /**
     * 获取所有应用的流量监测方法
     * @param context 上下文
     * @return 返回所有应用的流量信息
     */
    @Override
    public List<TrafficStatsInfo> getTrafficStatsInfos(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_TRAFFICSTATS);

        Cursor cursor = null;
        List<TrafficStatsInfo> trafficStatsInfoList = null;
        try {
            // Sends only the "all" mode code, one argument, where the month and day queries send
            // two.
            cursor = contentResolver.query(uri, null, null,
                    new String[]{TABLE_APP_TRAFFICSTATS_ALL}, null);
        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }

        // Rows are mapped by the shared cursor mapper into TrafficStatsInfo objects, and that list
        // is returned as is.
        trafficStatsInfoList = DataConvert.cursor2VOList(cursor, TrafficStatsInfo.class);

        return trafficStatsInfoList;
    }

    @Override
    public List<TrafficStatsInfo> getMonthTrafficMonitorInfos(Context context,
                                                              String month) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_TRAFFICSTATS);

        Cursor cursor = null;
        List<TrafficStatsInfo> trafficStatsInfoList = null;
        try {
            // Mode code first, then the caller's month string, which is passed through without any
            // format check.
            cursor = contentResolver.query(uri, null, null,
                    new String[]{TABLE_APP_TRAFFICSTATS_MONTH, month}, null);
        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }

        trafficStatsInfoList = DataConvert.cursor2VOList(cursor, TrafficStatsInfo.class);

        return trafficStatsInfoList;
    }

    @Override
    public List<TrafficStatsInfo> getDayTrafficMonitorInfos(Context context,
                                                            String day) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_TRAFFICSTATS);

        Cursor cursor = null;
        List<TrafficStatsInfo> trafficStatsInfoList = null;
        try {
            // Mode code first, then the caller's day string. Apart from that pair, the method is
            // the same as the month query.
            cursor = contentResolver.query(uri, null, null,
                    new String[]{TABLE_APP_TRAFFICSTATS_DAY, day}, null);
        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }

        trafficStatsInfoList = DataConvert.cursor2VOList(cursor, TrafficStatsInfo.class);

        return trafficStatsInfoList;
    }

    @Override
    public TaskUpInfo getTaskisUp(Context context, String workNo) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_TASK_UP_INFO);

        Cursor cursor = null;
        TaskUpInfo upInfo = null;
        try {
            // The work number is the only argument. Absence is shown by a null return rather than
            // an empty object.
            cursor = contentResolver.query(uri, null, null,
                    new String[]{workNo},
                    null);
        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }
        while (cursor.moveToNext()) {
            // The object is created only when a row exists, so no match returns null. With several
            // rows the last row's values win.
            if (upInfo == null) {
                upInfo = new TaskUpInfo();
            }
            upInfo.setWorkNo(cursor.getString(cursor.getColumnIndex("workNo")));
            upInfo.setWorkType(cursor.getString(cursor.getColumnIndex("workType")));
            upInfo.setWorkNoUpTime(cursor.getLong(cursor.getColumnIndex("workNoUpTime")));
            // The column "isUpdate" is copied through setUpdate as a string.
            upInfo.setUpdate(cursor.getString(cursor.getColumnIndex("isUpdate")));
        }

        cursor.close();
        return upInfo;
    }

    /**
     * 保存或者更新工单 是否上传标志
     * @param context 上下文环境
     */
    @Override
    public void saveTaskUpInfo(Context context, TaskUpInfo info) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_TASK_UP_INFO);

        ContentValues values = null;
        // Converted in one step. A null conversion result skips the insert silently, as in
        // saveAppBaseInfo.
        values = DataConversionUtil.BeanToContentValues(info);

        if (values != null) {
            contentResolver.insert(uri, values);
        }

    }


    @Override
    public boolean deleteTaskUpInfo(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_TASK_UP_INFO);

        // Clears the upload-flag table with no arguments. Only exactly one deleted row counts as
        // true.
        int i = contentResolver.delete(uri, null, null);
        return i == 1;
    }

    /**
     * 保存必填常量配置表
     * @param context 上下文
     */
    @Override
    public void saveTaskConstantInfo(Context context, String result) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_TASK_CONSTANT_INFO);

        ContentValues values = new ContentValues();
        // The caller's result string is stored unchanged under INTENT_ID. getTaskConstantInfo
        // later reads it back as separate rows with named columns.
        values.put(intentId, result);
        contentResolver.insert(uri, values);
    }

    /**
     * 删除必填常量表
     * @param context 上下文
     */
    @Override
    public void deleteTaskConstantInfo(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_TASK_CONSTANT_INFO);

        // No arguments are sent and the returned count is ignored.
        contentResolver.delete(uri, null, null);
    }

    /**
     * 获得必填常量表
     * @param context 上下文
     * @return 返回结果
     */
    @Override
    public ArrayList<DataBean> getTaskConstantInfo(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_TASK_CONSTANT_INFO);

        Cursor cursor = null;
        try {
            // Queries with null selectionArgs and maps every returned row.
            cursor = contentResolver.query(uri, null, null, null, null);

        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }

        ArrayList<DataBean> beanArrayList = new ArrayList<>();
        while (cursor.moveToNext()) {
            DataBean bean = new DataBean();
            // Two of the four columns are looked up through AppBaseInfo constants even though the
            // target is a DataBean.
            bean.setAppPackage(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_PACKAGE)));
            bean.setMesChildTypeCode(cursor.getString(cursor.getColumnIndex("mesChildTypeCode")));
            bean.setMesChildTypeName(cursor.getString(cursor.getColumnIndex("mesChildTypeName")));
            bean.setAppInstallMethod(cursor.getString(cursor.getColumnIndex(AppBaseInfo.APP_INSTALL_METHOD)));

            beanArrayList.add(bean);
        }

        cursor.close();
        return beanArrayList;
    }

    /**
     * 插入行为轨迹信息表
     * @param context 上下文
     * @param info 行为轨迹的信息类
     */
    @Override
    public void saveBehaviorTrajectoryInfoContext(Context context,
                                                  BehaviorTrajectoryInfo info) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + BEHAVIOR_TRAJECTORY_INFO);

        ContentValues values = null;

        // A null conversion result means no insert and no error for the caller.
        values = DataConversionUtil.BeanToContentValues(
                info);

        if (values != null) {
            contentResolver.insert(uri, values);
        }
    }

    /**
     * 删除行为轨迹信息
     * @param context 上下文
     * @param businessIdentification 大工单
     * @param sonBusinessIdentification 子工单序列化
     */
    @Override
    public void deleteBehaviorTrajectoryInfo(Context context,
                                             String businessIdentification,
                                             String sonBusinessIdentification) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + BEHAVIOR_TRAJECTORY_INFO);

        // Sent as {businessIdentification, sonBusinessIdentification}, in that order. The deleted
        // count is not returned.
        contentResolver.delete(uri, null, new String[]{businessIdentification,
                sonBusinessIdentification});
    }

    /**
     * 更新行为轨迹表状态
     * @param context 上下文
     * @param id 行为轨迹记录ID
     */
    @Override
    public boolean updateBehaviorTrajectoryInfo(Context context,
                                                String id) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + BEHAVIOR_TRAJECTORY_INFO);

        ContentValues contentValues = new ContentValues();
        contentValues.put(intentId, "test");

        // The only argument is id, and the ContentValues carry just the INTENT_ID entry.
        // Returns true only when exactly one row is updated.
        int update = contentResolver.update(uri, contentValues, null, new String[]{id});
        return update == 1;
    }

    /**
     * 获得行为轨迹链数据
     * @param context 上下文
     * @param businessIdentification 大工单
     * @param sonBusinessIdentification 子工单序列化值
     * @return 返回行为轨迹信息
     */
    @Override
    public ArrayList<BehaviorTrajectoryInfo> getBehaviorTrajectoryInfo(Context context,
                                                                       String businessIdentification,
                                                                       String sonBusinessIdentification) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + BEHAVIOR_TRAJECTORY_INFO);

        Cursor cursor = null;

        try {
            // Uses the same two-argument order as the delete above. Keeping the two in step lets a
            // read and a delete target the same records.
            cursor = contentResolver.query(uri, null, null, new String[]{businessIdentification,
                    sonBusinessIdentification}, null);

        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }

        ArrayList<BehaviorTrajectoryInfo> behaviorTrajectoryInfos = new ArrayList<>();

        while (cursor.moveToNext()) {
            BehaviorTrajectoryInfo info = new BehaviorTrajectoryInfo();
            // The record id is read with getLong. The remaining columns, including state and
            // insertion time, are read as text.
            info.setId(cursor.getLong(cursor.getColumnIndex("id")));

            info.setBusinessIdentification(cursor.getString(cursor.getColumnIndex("businessIdentification")));
            info.setSonBusinessIdentification(cursor.getString(cursor.getColumnIndex("sonBusinessIdentification")));
            info.setContent(cursor.getString(cursor.getColumnIndex("content")));
            info.setState(cursor.getString(cursor.getColumnIndex("state")));
            info.setInsertionTime(cursor.getString(cursor.getColumnIndex("insertionTime")));

            behaviorTrajectoryInfos.add(info);
        }

        cursor.close();

        return behaviorTrajectoryInfos;
    }

    @Override
    public void saveMsgOffline(Context context, MsgOfflineInfo info) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_MSG_OFFLINE_INFO);

        ContentValues values = null;
        // Follows the same rule as the other bean saves: a null conversion result skips the
        // insert.
        values = DataConversionUtil.BeanToContentValues(info);

        if (values != null) {
            contentResolver.insert(uri, values);
        }
    }

    @Override
    public ArrayList<MsgOfflineInfo> getMsgOffline(Context context,
                                                   String topic, String time) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_MSG_OFFLINE_INFO);

        Cursor cursor = null;
        try {
            // The argument order is topic first, then time.
            cursor = contentResolver.query(uri, null, null,
                    new String[]{topic, time},
                    null);
        } catch (Exception e) {
            LogUtil.e(logTag, logContent + e.getMessage());
            return null;
        }

        if (cursor == null) {
            return null;
        }

        // A query with no matching rows returns an empty list. null is kept for a failed or null
        // cursor.
        ArrayList<MsgOfflineInfo> msgOfflineList = new ArrayList<>();
        while (cursor.moveToNext()) {
            MsgOfflineInfo info = new MsgOfflineInfo();
            // Only topic, message and accept time are copied into each MsgOfflineInfo.
            info.setTOPIC(cursor.getString(cursor.getColumnIndex("TOPIC")));
            info.setMSG(cursor.getString(cursor.getColumnIndex("MSG")));
            info.setTIME_ACCEPT(cursor.getString(cursor.getColumnIndex("TIME_ACCEPT")));

            msgOfflineList.add(info);
        }

        cursor.close();

        return msgOfflineList;
    }
}
