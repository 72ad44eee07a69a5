/*
 * Reads and writes records through a plugin-aware content provider, addressing each table by
 * appending its name to one fixed content URI. Writes turn entity beans into ContentValues with
 * DataConversionUtil and pass them to PluginProviderClient insert, update or delete. Reads query
 * the same URI with selection arguments whose matching the provider decides, then copy named
 * columns into entities or strings. A failed or null query is logged and yields null, false or an
 * empty list depending on the method, while exceptions from most writes reach the caller. The only
 * shared state is constants: the URI parts and a map from "0"/"1" to booleans.
 */
package com.evtevia.pda.sdk.dao.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.loader.p.PluginProviderClient;
import com.evtevia.pda.baselibrary.exception.ExceptionInfo;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.sdk.dao.ContentProviderDao;
import com.evtevia.pda.sdk.entity.AppInfo;
import com.evtevia.pda.sdk.entity.BehaviorTrajectoryInfo;
import com.evtevia.pda.sdk.entity.RegisterInfo;
import com.evtevia.pda.sdk.entity.SharepreferenceInfo;
import com.evtevia.pda.sdk.utils.DataConversionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ContentProvider
 */
public class ContentProviderDaoImpl implements ContentProviderDao {
    private static final String TAG = "ContentProviderDaoImpl";
    /**
     * 获取cursor报错提示
     */
    private static final String GET_CURSOR = "获取cursor报错";
    /**
     * SharepreferenceInfo表名
     */
    private static final String TABLE_SHAREPREFERENCE_INFO = "SHAREPREFERENCE_INFO";
    /**
     * EXCEPTION_INFO表名
     */
    private static final String TABLE_EXCEPTION_INFO = "EXCEPTION_INFO";
    /**
     * AppInfo表名
     */
    private static final String TABLE_APP_INFO = "APP_INFO";
    /**
     * RegisterInfo表名
     */
    private static final String TABLE_REGISTER_INFO = "REGISTER_INFO";
    /**
     * 自定义查询
     */
    private static final String FIND_REGISTER_INFO = "FIND_REGISTER_INFO";
    /**
     * KnowsInfo表名
     */
    private static final String TABLE_KNOWS_INFO = "KNOWS_INFO";

    /**
     * 连接协议网址
     */
    private static final String CONTENT_PROVIDER_CONNECT = "content://com.evtevia.pda.mdrh.common.sharepreference.connect/";

    /**
     * BEHAVIOR_TRAJECTORY_INFO表名
     */
    private static final String BEHAVIOR_TRAJECTORY_INFO = "BEHAVIOR_TRAJECTORY_INFO";

    /**
     * SP type 静态数据0
     */
    public static final String SP_TYPE_BOOLEAN_FALSE = "0";

    /**
     * SP type 静态数据1
     */
    public static final String SP_TYPE_BOOLEAN_TRUE = "1";

    /**
     * sp 数据0-1
     */
    private static final Map<String, Boolean> SP_TYPE_BOOLEAN = new HashMap<>();

    static {
        // Only "0" and "1" are keys, so getSharepreferenceBooleanValue yields true just for "1";
        // any other stored string misses the map and reads as false.
        SP_TYPE_BOOLEAN.put(SP_TYPE_BOOLEAN_FALSE, false);
        SP_TYPE_BOOLEAN.put(SP_TYPE_BOOLEAN_TRUE, true);
    }

    private Context getContext() {
        return RePlugin.getHostContext();
    }

    @Override
    public void setSharepreference(Context context, SharepreferenceInfo sharepreferenceInfo) {
        try {
            // The URI is the fixed prefix plus the table name, so it ends in
            // "/SHAREPREFERENCE_INFO"; the provider picks its table from that last path segment.
            Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_SHAREPREFERENCE_INFO);
            ContentValues beanToContentValues = DataConversionUtil
                    .BeanToContentValues(sharepreferenceInfo);
            //插入
            PluginProviderClient.insert(context, uri, beanToContentValues);
        } catch (Exception e) {
            // Any exception, from the bean conversion or from the insert, is logged at debug level
            // and swallowed, so the caller gets no sign that the write failed.
            Log.d(TAG, "setSharepreference() returned: " + e.getMessage());
        }
    }

    @Override
    public String getSharepreferenceValue(Context context, String sharepreferenceType,
                                          String sharepreferenceKey) {
        String value = null;
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_SHAREPREFERENCE_INFO);//查询地址
        Cursor query;
        try {
            // The selection is null and the arguments go key first, then type; how they are
            // matched is left to the provider, so their order must stay as it is.
            query = PluginProviderClient.query(context, uri, null, null,
                    new String[]{sharepreferenceKey, sharepreferenceType}, null);
        } catch (Exception e) {
            LogUtil.e(TAG, GET_CURSOR);
            return null;
        }
        if (query == null) {
            return null;
        }
        // The loop keeps only the first column of the last row, so with several matching rows the
        // last one wins and with none the result stays null.
        while (query.moveToNext()) {
            value = query.getString(0);
        }
        query.close();
        return value;
    }

    @Override
    public boolean getSharepreferenceBooleanValue(Context context, String sharepreferenceType, String sharepreferenceKey) {
        String value = null;
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_SHAREPREFERENCE_INFO);
        Cursor query;
        try {
            query = PluginProviderClient.query(context, uri, null, null,
                    new String[]{sharepreferenceKey, sharepreferenceType}, null);
        } catch (Exception e) {
            LogUtil.e(TAG, GET_CURSOR);
            return false;
        }
        if (query == null) {
            return false;
        }
        while (query.moveToNext()) {
            value = query.getString(0);
        }
        query.close();
        // Null and "" both return false before the map lookup. "1" gives true; "0", "true" or any
        // other text gives false, because a missing key returns null and Boolean.TRUE.equals(null)
        // is false.
        if (TextUtils.isEmpty(value)) {
            return false;
        } else {
            return Boolean.TRUE.equals(SP_TYPE_BOOLEAN.get(value));
        }
    }

    @Override
    public void saveExceptionInfo(Context context, ExceptionInfo exceptionInfo) {

            // Unlike setSharepreference, there is no try here, so a conversion or insert exception
            // goes to the caller.
            Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_EXCEPTION_INFO);
            ContentValues beanToContentValues = DataConversionUtil
                    .BeanToContentValues(exceptionInfo);

            PluginProviderClient.insert(context, uri, beanToContentValues);

    }

    @Override
    public List<AppInfo> getAppInfoListNeededInstall(Context context) {
        List<AppInfo> appInfoList = new ArrayList<>();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_APP_INFO);//查询地址

        Cursor query;
        try {
            // No projection, selection or arguments are passed, so the provider alone decides
            // which APP_INFO rows come back.
            query = PluginProviderClient.query(context, uri, null,
                    null, null, null);
        } catch (Exception e) {
            LogUtil.e(TAG, GET_CURSOR);
            return appInfoList;
        }
        if (query == null) {
            return appInfoList;
        }
        appInfoList = new ArrayList<>();
        while (query.moveToNext()) {
            AppInfo appInfo = new AppInfo();
            // Columns are fetched by exact name, so each of these names must match a column the
            // provider returns. APP_ICON_LOC is read as a blob and APP_SHOW_NUM as an int.
            appInfo.setAppIcon(query.getString(query.getColumnIndex("APP_ICON")));
            appInfo.setAppIconLoc(query.getBlob(query.getColumnIndex("APP_ICON_LOC")));
            appInfo.setAppName(query.getString(query.getColumnIndex("APP_NAME")));
            appInfo.setAppShowNum(query.getInt(query.getColumnIndex("APP_SHOW_NUM")));
            appInfo.setAssetsPath(query.getString(query.getColumnIndex("ASSETS_PATH")));
            appInfo.setFilePath(query.getString(query.getColumnIndex("FILE_PATH")));
            appInfo.setPackageName(query.getString(query.getColumnIndex("PACKAGE_NAME")));
            appInfoList.add(appInfo);
        }
        query.close();
        return appInfoList;
    }

    @Override
    public List<RegisterInfo> getRegisterInfoList(Context context, String queryValue) {
        List<RegisterInfo> registerInfoList = new ArrayList<>();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_REGISTER_INFO);//查询地址

        Cursor query;
        try {
            // queryValue is the single selection argument, and the provider decides which column
            // it is matched against.
            query = PluginProviderClient.query(context, uri, null,
                    null, new String[]{queryValue}, null);
        } catch (Exception e) {
            LogUtil.e(TAG, GET_CURSOR);
            return registerInfoList;
        }
        if (query == null) {
            return registerInfoList;
        }
        registerInfoList = new ArrayList<>();
        while (query.moveToNext()) {
            RegisterInfo registerInfo = new RegisterInfo();
            registerInfo.setCODE_CIPHER
                    (query.getString(query.getColumnIndex("CODE_CIPHER")));
            registerInfo.setMAC
                    (query.getString(query.getColumnIndex("MAC")));
            registerInfo.setOPT_CODE
                    (query.getString(query.getColumnIndex("OPT_CODE")));
            registerInfo.setREG_IDX
                    (query.getString(query.getColumnIndex("REG_IDX")));
            registerInfo.setRandomM
                    (query.getString(query.getColumnIndex("RandomM")));
            registerInfoList.add(registerInfo);
        }
        query.close();
        return registerInfoList;
    }

    @Override
    public List<String> getKnowsInfoResonNames(Context context) {
        List<String> knowsInfoResonNameList = new ArrayList<>();
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_KNOWS_INFO);//查询地址
        Cursor query;
        try {
            // Only RSON_NAME is requested, with a fixed argument for ABN_TYPE and the results
            // ordered by RSON_CODE. The selection string, including its leading "where", is handed
            // to the provider unchanged.
            query = PluginProviderClient.query(context, uri,
                    new String[]{"RSON_NAME"}, "where ABN_TYPE =? ",
                    new String[]{"4001"}, "RSON_CODE");
        } catch (Exception e) {
            LogUtil.e(TAG, GET_CURSOR);
            return knowsInfoResonNameList;
        }
        if (query == null) {
            return knowsInfoResonNameList;
        }
        knowsInfoResonNameList = new ArrayList<>();
        while (query.moveToNext()) {
            String rson_name = query.getString(query.getColumnIndex("RSON_NAME"));
            knowsInfoResonNameList.add(rson_name);
        }
        query.close();
        return knowsInfoResonNameList;
    }

    @Override
    public RegisterInfo getRegisterInfo(Context context) {
        // FIND_REGISTER_INFO is a custom path segment rather than a table name, and it is sent
        // with an empty argument array.
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_REGISTER_INFO);//查询地址
        Cursor query;
        try {
            query = PluginProviderClient.query(context, uri, null,
                    null, new String[0], null);
        } catch (Exception e) {
            LogUtil.e(TAG, GET_CURSOR);
            return null;
        }
        if (query == null) {
            return null;
        }
        // A RegisterInfo is returned after any successful query, even one with no rows, in which
        // case its fields are never set. With several rows, each row overwrites the fields, so the
        // last row wins.
        RegisterInfo registerInfo = new RegisterInfo();
        while (query.moveToNext()) {
            registerInfo.setREG_IDX
                    (query.getString(query.getColumnIndex("REG_IDX")));

            registerInfo.setOPT_CODE
                    (query.getString(query.getColumnIndex("OPT_CODE")));
            registerInfo.setMAC
                    (query.getString(query.getColumnIndex("MAC")));
            registerInfo.setCODE_CIPHER
                    (query.getString(query.getColumnIndex("CODE_CIPHER")));
            registerInfo.setRandomM
                    (query.getString(query.getColumnIndex("RandomM")));
        }
        query.close();
        return registerInfo;
    }

    @Override
    public void saveBehaviorTrajectoryInfoContext(Context context, BehaviorTrajectoryInfo behaviorTrajectoryInfo) {
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + BEHAVIOR_TRAJECTORY_INFO);
        ContentValues beanToContentValues = DataConversionUtil
                .BeanToContentValues(behaviorTrajectoryInfo);

        // A null result from the conversion skips the insert, but exceptions from the conversion
        // or the insert still reach the caller.
        if (beanToContentValues != null) {
            PluginProviderClient.insert(context, uri, beanToContentValues);
        }

    }

    @Override
    public void deleteBehaviorTrajectoryInfo(Context context, String businessIdentification, String state) {
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + BEHAVIOR_TRAJECTORY_INFO);

        // The selection is null and the arguments go business identification first, then state;
        // the provider decides which rows match and how many are deleted.
        PluginProviderClient.delete(context, uri, null, new String[]{businessIdentification, state});

    }

    @Override
    public boolean updateBehaviorTrajectoryInfo(Context context, String businessIdentification) {
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + BEHAVIOR_TRAJECTORY_INFO);
        ContentValues values = new ContentValues();
        values.put("INTENT_ID", "test");
        // The arguments hold only the business identification, and any exception from the update
        // reaches the caller.
        int update = PluginProviderClient.update(context, uri, values, null,
                new String[]{businessIdentification});
        // The method reports success only when exactly one row changed. For example, zero rows or
        // two matching rows both return false.
        return update == 1;
    }

    @Override
    public ArrayList<BehaviorTrajectoryInfo> getBehaviorTrajectoryInfo(Context context, String businessIdentification, String sonBusinessIdentification) {
        Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + BEHAVIOR_TRAJECTORY_INFO);
        Cursor query;
        try {
            // Here a failed or null query gives null, while a query with no rows gives an empty
            // list, so callers can tell the two cases apart.
            query = PluginProviderClient.query(context, uri, null, null, new String[]{businessIdentification, sonBusinessIdentification}, null);
        } catch (Exception e) {
            LogUtil.e(TAG, GET_CURSOR);
            return null;
        }
        if (query == null) {
            return null;
        }
        ArrayList<BehaviorTrajectoryInfo> behaviorTrajectoryInfoArrayList = new ArrayList<>();
        while (query.moveToNext()) {
            BehaviorTrajectoryInfo info = new BehaviorTrajectoryInfo();
            // Columns in this table use camel-case names, unlike the upper-case names elsewhere,
            // and id is read as a long.
            info.setId(query.getLong(query.getColumnIndex("id")));
            info.setBusinessIdentification
                    (query.getString(query.getColumnIndex("businessIdentification")));
            info.setSonBusinessIdentification
                    (query.getString(query.getColumnIndex("sonBusinessIdentification")));
            info.setContent
                    (query.getString(query.getColumnIndex("content")));
            info.setState
                    (query.getString(query.getColumnIndex("state")));
            info.setInsertionTime
                    (query.getString(query.getColumnIndex("insertionTime")));

            behaviorTrajectoryInfoArrayList.add(info);
        }
        query.close();
        return behaviorTrajectoryInfoArrayList;
    }
}
