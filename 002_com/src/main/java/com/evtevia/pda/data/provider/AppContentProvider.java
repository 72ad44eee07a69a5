/*
 * Exposes the app's greenDAO-backed tables to other apps as a ContentProvider, routing each
 * request by the single path segment of its URI. In query and insert, a path ending in
 * ";packageName" is first cut back to the bare path and the named package is checked with
 * AppManagerUtil. Then query, insert, delete and update all check the Binder calling package
 * through isCallerInvalid. The static UriMatcher turns the path into an int code, and each branch
 * either gets a Database from a DBCommit manager and runs a fixed SQL statement with the caller's
 * selectionArgs rebound, or turns ContentValues or a JSON string into entities and saves them
 * through the util and DAO classes. getSqlString builds the only statement shaped by the caller,
 * for the knowledge table, and accepts just the column, where and sort forms described by the
 * SQL_* patterns.
 */
package com.evtevia.pda.data.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.data.dao.impl.AppInstallDaoImpl;
import com.evtevia.pda.data.dao.impl.BaseTaskDaoImpl;
import com.evtevia.pda.data.util.AppInfoUtil;
import com.evtevia.pda.data.util.AppManagerUtil;
import com.evtevia.pda.data.util.DataConversionUtil;
import com.evtevia.pda.data.util.db.AppBaseInfoUtil;
import com.evtevia.pda.data.util.db.AppDesktopInfoUtil;
import com.evtevia.pda.data.util.db.BehaviorTrajectoryInfoUtil;
import com.evtevia.pda.data.util.db.FileInfoUtil;
import com.evtevia.pda.data.util.db.RegisterInfoUtil;
import com.evtevia.pda.data.util.db.SharepreferenceUtil;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.AppApkInfo;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.entity.AppDesktopInfo;
import com.evtevia.pda.greendao.entity.AppInstallInfo;
import com.evtevia.pda.greendao.entity.BehaviorTrajectoryInfo;
import com.evtevia.pda.greendao.entity.ExceptionInfo;
import com.evtevia.pda.greendao.entity.FileInfo;
import com.evtevia.pda.greendao.entity.MarketDesktopInfo;
import com.evtevia.pda.greendao.entity.MarketDesktopInfoDao;
import com.evtevia.pda.greendao.entity.RegisterInfo;
import com.evtevia.pda.greendao.entity.SharepreferenceInfo;
import com.evtevia.pda.greendao.entity.TaskUpInfo;
import com.evtevia.pda.greendao.entity.TrafficStatsInfo;
import com.evtevia.pda.greendao.entity.knowls.KnowlsInfo;
import com.evtevia.pda.greendao.entity.message.MsgOfflineInfo;
import com.evtevia.pda.greendao.entity.task.BaseTaskInfo;
import com.evtevia.pda.greendao.entity.task.DataBean;
import com.evtevia.pda.greendao.entity.task.TaskConstantInfo;
import com.evtevia.pda.greendao.util.DateUtil;
import com.evtevia.pda.baselibrary.utils.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * Content Provider自定义使用
 * 主要满足应用于应用之间相互数据访问
 * 路径中带有";包名"时，先校验访问应用是否合法，除去非法应用
 * 经Android调用时，调用应用本身也须合法(本应用或同签名应用)
 *
 * 表格查询执行
 * 可以使用getSqlString 执行查询
 */
public class AppContentProvider extends ContentProvider {

    //包名
    private final static String CONTENT_AUTHOR = "com.evtevia.pda.mdrh.common.sharepreference.connect";

    /**
     * The trailing space matters: table names are concatenated directly after it, so "select *
     * from " + "FILE_INFO" gives "select * from FILE_INFO".
     */
    private static final String SELECT_FROM = "select * from ";
    /**
     * Key in ContentValues under which bulk inserts pass their payload as a JSON string; the
     * market desktop, base task, install record and task constant branches of insert all read it.
     */
    private static final String INTENT_ID = "INTENT_ID";
    //自定义查询只接受列名，条件的值只能用?占位
    private static final String SQL_COLUMN = "\\w+";
    /**
     * One comparison whose right side must be the literal "?", so "age >= ?" matches but "age >=
     * 3" or "name = 'x'" do not; the value always arrives through selectionArgs.
     */
    private static final String SQL_CONDITION = "\\w+\\s*(=|!=|<>|<=|>=|<|>|like)\\s*\\?";
    /**
     * The caller's selection must begin with the word "where" itself, followed by one or more
     * conditions joined by and/or; the (?i) prefix makes WHERE, AND, OR and LIKE case-insensitive.
     * Example: "WHERE a = ? AND b like ?" matches, while "where a = ? and" or "a = ?" without
     * "where" fail.
     */
    private static final String SQL_WHERE = "(?i)\\s*where\\s+" + SQL_CONDITION + "(\\s+(and|or)\\s+" + SQL_CONDITION + ")*\\s*";
    /**
     * A single column with optional asc/desc, case-insensitive; "title desc" matches, "title, id"
     * does not, because commas are not allowed. getSqlString adds the "order by" keywords itself.
     */
    private static final String SQL_ORDER = "(?i)\\s*\\w+(\\s+(asc|desc))?\\s*";

    //表名
    //触发的URI请求
    //表名实体
    private static final String TABLE_SHAREPREFERENCE_INFO = "SHAREPREFERENCE_INFO";
    /**
     * These path strings also serve as table names in the SELECT_FROM statements of query
     * (EXCEPTION_INFO, APP_INFO, REGISTER_INFO, APP_BASE_INFO, FILE_INFO), so changing one changes
     * both the route and the SQL.
     */
    private static final String TABLE_EXCEPTION_INFO = "EXCEPTION_INFO";
    private static final String TABLE_APP_INFO = "APP_INFO";
    private static final String TABLE_APP_DESKTOP_INFO = "APP_DESKTOP_INFO";
    private static final String TABLE_REGISTER_INFO = "REGISTER_INFO";
    private static final String TABLE_APP_BASE_INFO = "APP_BASE_INFO";
    private static final String TABLE_KNOWS_INFO = "KNOWS_INFO";
    private static final String TABLE_FILE_INFO = "FILE_INFO";
    private static final String TABLE_MARKET_DESKTOP = "MARKET_DESKTOP";
    /**
     * Route only; its query reads APP_BASE_INFO grouped by category, not a table of this name.
     */
    private static final String TABLE_APP_TYPE = "TABLE_APP_TYPE";
    /**
     * Reads the whole registration table, unlike REGISTER_INFO, which filters by REG_IDX.
     */
    private static final String FIND_REGISTER_INFO = "FIND_REGISTER_INFO";
    //占位符数据名称
    private static final String UPDATE_APP_BASE_INFO_APK_STATE = "UPDATE_APP_BASE_INFO_APK_STATE";
    /**
     * Registered with the code UPDATE_APP_BASE_INFO_APK_ADDUPDATE and handled only in update.
     */
    private static final String UPDATE_APP_BASE_INFO_APK_APPUPDATA = "UPDATE_APP_BASE_INFO_APK_APPUPDATA";
    /**
     * Handled only in update, where it creates or changes one AppApkInfo row per package.
     */
    private static final String SAVE_OR_UPDATE_APP_APK_STATE = "SAVE_OR_UPDATE_APP_APK_STATE";
    /**
     * Handled only in query: it looks up AppApkInfo rows by package.
     */
    private static final String FIND_APP_APK_INFO = "FIND_APP_APK_INFO";
    /**
     * 基础工单表名称
     */
    private static final String BASE_TASK_INFO = "BASE_TASK_INFO";
    /**
     * 应用安装记录表名称
     */
    private static final String APP_INSTALL_INFO = "APP_INSTALL_INFO";
    /**
     * 根据包名获取应用基础信息
     */
    private static final String APP_BASE_INFO_BY_PACKAGENAME = "APP_BASE_INFO_BY_PACKAGENAME";
    /**
     * Despite the name, the query for this route reads the AppApkInfo table filtered by its
     * addUpdate column.
     */
    private static final String APP_BASE_INFO_BY_ADDUPDATA = "APP_BASE_INFO_BY_ADDUPDATA";

    /**
     * Route used only by delete, to remove market desktop rows for one package.
     */
    private static final String TABLE_DELETE_DESKTOP_INFO = "TABLE_DELETE_DESKTOP_INFO";
    /**
     * Shared by query, insert and delete for the traffic statistics table.
     */
    private static final String TABLE_APP_TRAFFICSTATS = "TABLE_APP_TRAFFICSTATS";
    /**
     * Shared by query, insert and delete for task upload records keyed by workNo.
     */
    private static final String TABLE_APP_TASK_UP_INFO = "TABLE_APP_TASK_UP_INFO";
    /**
     * Query reads all constants, insert replaces them from JSON, delete clears them.
     */
    private static final String TABLE_TASK_CONSTANT_INFO = "TASK_CONSTANT_INFO";
    /**
     * The only route handled by all four operations: query, insert, delete and update.
     */
    private static final String BEHAVIOR_TRAJECTORY_INFO = "BEHAVIOR_TRAJECTORY_INFO";
    /**
     * Query selects messages for one topic accepted after a given time; insert stores one message.
     */
    private static final String TABLE_APP_MSG_OFFLINE_INFO = "TABLE_APP_MSG_OFFLINE_INFO";

    /**
     * 顶部列表的APP ID
     */
    private static final String TOP_APP_ID = "90904";

    /**
     * URI匹配结果标识
     */
    private static final int TABLE_SHAREPREFERENCE_INFO_SUCCESS = 0;
    /**
     * The codes only have to be distinct because UriMatcher.match returns them and the operations
     * compare against them; no route is registered with 8 or 21.
     */
    private static final int TABLE_EXCEPTION_INFO_SUCCESS = 1;
    private static final int TABLE_APP_INFO_SUCCESS = 2;
    private static final int TABLE_APP_DESKTOP_INFO_SUCCESS = 3;

    private static final int TABLE_REGISTER_INFO_SUCCESS = 4;
    private static final int TABLE_APP_BASE_INFO_SUCCESS = 5;
    private static final int TABLE_KNOWS_INFO_SUCCESS = 6;
    private static final int TABLE_FILE_INFO_SUCCESS = 7;
    private static final int TABLE_MARKET_DESKTOP_SUCCESS = 9;
    private static final int TABLE_APP_TYPE_SUCCESS = 10;
    private static final int FIND_REGISTER_INFO_SUCCESS = 11;
    private static final int UPDATE_APP_BASE_INFO_APK_STATE_SUCCESS = 12;
    private static final int SAVE_OR_UPDATE_APP_APK_STATE_SUCCESS = 13;
    private static final int FIND_APP_APK_INFO_SUCCESS = 14;
    private static final int BASE_TASK_INFO_SUCCESS = 15;
    private static final int APP_INSTALL_INFO_SUCCESS = 16;
    private static final int APP_BASE_INFO_BY_PACKAGENAME_SUCCESS = 17;
    /**
     * Code for the UPDATE_APP_BASE_INFO_APK_APPUPDATA path, used only in update.
     */
    private static final int UPDATE_APP_BASE_INFO_APK_ADDUPDATE = 18;
    private static final int APP_BASE_INFO_BY_ADDUPDATA_SUCCESS = 19;
    private static final int TABLE_DELETE_DESKTOP_INFO_SUCCESS = 20;
    private static final int TABLE_APP_TRAFFICSTATS_SUCCESS = 22;
    private static final int TABLE_APP_TASK_UP_INFO_SUCCESS = 23;
    private static final int TABLE_TASK_CONSTANT_INFO_SUCCESS = 24;
    private static final int BEHAVIOR_TRAJECTORY_INFO_SUCCESS = 25;
    /**
     * Name kept as is; it is the code for TABLE_APP_MSG_OFFLINE_INFO in query and insert.
     */
    private static final int TABLE_APP_MSG_OFFLINE_INFO_SUCCWSS = 26;


    /**
     * 占位匹配符
     * 注册后的基本委托动作
     */
    static UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        /**
         * 注册表名
         * 注册请求地址
         */
        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_SHAREPREFERENCE_INFO, TABLE_SHAREPREFERENCE_INFO_SUCCESS);
        // Each path is registered without wildcards, so only an exact single segment such as
        // "/FILE_INFO" matches; a path still carrying ";package" gets UriMatcher.NO_MATCH (-1),
        // which is why query and insert rebuild the URI before matching.
        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_EXCEPTION_INFO, TABLE_EXCEPTION_INFO_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_APP_INFO, TABLE_APP_INFO_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_APP_DESKTOP_INFO, TABLE_APP_DESKTOP_INFO_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_APP_BASE_INFO, TABLE_APP_BASE_INFO_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_KNOWS_INFO, TABLE_KNOWS_INFO_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_FILE_INFO, TABLE_FILE_INFO_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_REGISTER_INFO, TABLE_REGISTER_INFO_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_MARKET_DESKTOP, TABLE_MARKET_DESKTOP_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_APP_TYPE, TABLE_APP_TYPE_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, FIND_REGISTER_INFO, FIND_REGISTER_INFO_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, UPDATE_APP_BASE_INFO_APK_STATE, UPDATE_APP_BASE_INFO_APK_STATE_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, UPDATE_APP_BASE_INFO_APK_APPUPDATA, UPDATE_APP_BASE_INFO_APK_ADDUPDATE);
        mUriMatcher.addURI(CONTENT_AUTHOR, SAVE_OR_UPDATE_APP_APK_STATE, SAVE_OR_UPDATE_APP_APK_STATE_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, FIND_APP_APK_INFO, FIND_APP_APK_INFO_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, BASE_TASK_INFO, BASE_TASK_INFO_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, APP_INSTALL_INFO, APP_INSTALL_INFO_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, APP_BASE_INFO_BY_PACKAGENAME, APP_BASE_INFO_BY_PACKAGENAME_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, APP_BASE_INFO_BY_ADDUPDATA, APP_BASE_INFO_BY_ADDUPDATA_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_DELETE_DESKTOP_INFO, TABLE_DELETE_DESKTOP_INFO_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_APP_TRAFFICSTATS, TABLE_APP_TRAFFICSTATS_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_APP_TASK_UP_INFO, TABLE_APP_TASK_UP_INFO_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_TASK_CONSTANT_INFO, TABLE_TASK_CONSTANT_INFO_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, BEHAVIOR_TRAJECTORY_INFO, BEHAVIOR_TRAJECTORY_INFO_SUCCESS);
        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_APP_MSG_OFFLINE_INFO, TABLE_APP_MSG_OFFLINE_INFO_SUCCWSS);
    }

    /**
     * No setup happens here; every operation obtains its Database or manager from DBCommit with
     * getContext() at call time.
     */
    @Override
    public boolean onCreate() {
        return false;
    }

    /**
     * desc   : 执行查询
     * current   : 可以进行自定义查询方式，返回数据
     */
    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {

            //地址切换内部属性
            String path = uri.getPath();
            // Example: "/APP_BASE_INFO;com.example.app" splits into "/APP_BASE_INFO" and
            // "com.example.app"; a path without ';' gives one part and skips the package check.
            String[] pathParts = path.split(";");
            if (pathParts.length > 1) {
                // Rebuilds the URI from the part before ';' so that the matcher sees the
                // registered path; anything after a second ';' is ignored.
                uri = Uri.parse("content://" + uri.getAuthority() + pathParts[0]);
                String packageName = pathParts[1];
                LogUtil.d(packageName);
                // A package that fails validation makes the whole query return null before any
                // database access.
                boolean isValidate = AppManagerUtil.getInstance().validateApp(getContext(), packageName);
                if (!isValidate) {
                    LogUtil.d("访问应用不合法");
                    return null;

                }
            }
            // The second check is on the real Binder caller; in-process calls have no calling
            // package and pass.
            if (isCallerInvalid()) {
                return null;
            }
            // An unregistered path yields -1, matches no branch and ends at the final return null.
            int code = mUriMatcher.match(uri);
            //表名称接收返回数据
            if (code == TABLE_SHAREPREFERENCE_INFO_SUCCESS) {
                // The table name comes from the manager; selectionArgs must supply the key first
                // and the EDITOR_KEY second, in that order, for the two placeholders.
                String sqlShare = "select value from " + DBCommit.getSharepreferenceInfoDBManager(getContext()).getTableName(SharepreferenceInfo.class) + " where key = ? and EDITOR_KEY =? ";
                Database db = DBCommit.getSharepreferenceInfoDBManager(getContext()).getCursor();
                if (db != null) {
                    return db.rawQuery(sqlShare, selectionArgs);
                }
                return null;
            } else if (code == TABLE_APP_INFO_SUCCESS) {
                //更新一边app安装信息
                AppInfoUtil.getInstance().saveNeedInstallAppInfoList(getContext());
                //应用信息的存储，安装相关，首先存放所有数据
                AppInfoUtil.getInstance().getNeedInstallApps();
                // The statement has no placeholders, so callers pass null selectionArgs; the two
                // AppInfoUtil calls above run on every request, so the install list is refreshed
                // before it is read.
                String sqlShare = SELECT_FROM + TABLE_APP_INFO + "";

                Database db = DBCommit.getAppInfoDBManager(getContext()).getCursor();
                if (db != null) {
                    LogUtil.d("请求数据", "请求成功");
                    return db.rawQuery(sqlShare, selectionArgs);
                }
                LogUtil.d("请求数据", "请求失败，数据空为空");
                return null;
            } else if (code == TABLE_REGISTER_INFO_SUCCESS) {
                //注册信息表
                String sqlRegister = SELECT_FROM + TABLE_REGISTER_INFO + " where REG_IDX = ?  ";
                // selectionArgs carries a single REG_IDX value for the one placeholder.
                Database db = DBCommit.getRegisterInfoInstance(getContext()).getCursor();
                if (db != null) {
                    LogUtil.d("请求数据", "请求注册信息成功");
                    return db.rawQuery(sqlRegister, selectionArgs);
                }
                LogUtil.d("请求数据", "请求注册信息失败，数据空为空");
                return null;
            } else if (code == TABLE_APP_BASE_INFO_SUCCESS) {
                //应用基础信息表
                String sqlAppBase = SELECT_FROM + TABLE_APP_BASE_INFO + " where appPubStatus = '1'";
                //0.如果selectionArgs不空该为模糊查询
                if (selectionArgs != null) {
                    //?为占位符
                    sqlAppBase += " AND appName like ?  OR appPackage = ?";
                }
                // With arguments, the SQL reads "where appPubStatus = '1' AND appName like ? OR
                // appPackage = ?"; AND binds tighter than OR, so a package match returns the row
                // whatever its publish status.
                Database db = DBCommit.getAppBaseInfoDBManager(getContext()).getCursor();
                if (db != null) {
                    LogUtil.d("请求数据", "请求应用基础成功,sql:" + sqlAppBase);
                    if (selectionArgs != null) {
                        // Only the first argument is used and bound to both placeholders:
                        // ["%map%"] searches appName like "%map%" or appPackage equal to "%map%";
                        // any wildcards must be supplied by the caller.
                        String value = selectionArgs[0];
                        LogUtil.d("请求数据", "请求成功,包名:" + value);

                        String[] args = {value, value};

                        return db.rawQuery(sqlAppBase, args);
                    } else {
                        // No placeholders remain in this form, so selectionArgs is null here.
                        return db.rawQuery(sqlAppBase, selectionArgs);
                    }
                }
                LogUtil.d("请求数据", "请求失败，应用基础数据空为空");
                return null;

            } else if (code == TABLE_KNOWS_INFO_SUCCESS) {
                //知识自定义查找功能
                String sqlKnows = getSqlString(DBCommit.getKnowsInfoDBManager(getContext()).getTableName(KnowlsInfo.class), projection, selection, sortOrder);
                // sqlKnows is empty when getSqlString rejects the projection, selection or sort
                // order, and then the query returns null; otherwise selectionArgs fill the "?"
                // marks of the validated where clause.
                Database db = DBCommit.getKnowsInfoDBManager(getContext()).getCursor();
                if (db != null && !TextUtils.isEmpty(sqlKnows)) {
                    LogUtil.d("请求数据", "请求成功");
                    return db.rawQuery(sqlKnows, selectionArgs);
                }
                LogUtil.d("请求数据", "请求失败，数据空为空");
                return null;
            } else if (code == TABLE_FILE_INFO_SUCCESS) {
                // Looks up file records by FIDNO, with selectionArgs holding that single value.
                String sqlRegister = SELECT_FROM + TABLE_FILE_INFO + " where FIDNO = ?  ";
                Database db = DBCommit.getFileInfoDBManager(getContext()).getCursor();
                if (db != null) {
                    return db.rawQuery(sqlRegister, selectionArgs);
                }
                LogUtil.d("请求数据", "请求失败，数据空为空");
                return null;
            } else if (code == TABLE_MARKET_DESKTOP_SUCCESS) {
                //桌面应用表
                LogUtil.d("获取桌面应用数据");
                // selectionArgs must be a non-null array with at least one element; a null or
                // empty first element selects every desktop entry of the current user instead of
                // one dId.
                String dId = selectionArgs[0];
                String sqlDesktop = null;
                String[] desktopArgs;
                if (dId != null && !TextUtils.isEmpty(dId)) {
                    // Joins desktop rows to published base info by package, so an entry whose app
                    // is not published, or has no base info row, is left out.
                    sqlDesktop = "SELECT a.appPubStatus,a.appUpdateState,a.verTypeCode,b.* FROM APP_BASE_INFO a,MARKET_DESKTOP_INFO b " +
                            " WHERE a.appPackage = b.appPackage AND a.appPubStatus = '1' and b.userCode= ? and b.dId= ?";
                    // The user code comes from SharepreferenceUtil, not from the caller; the
                    // caller's dId is bound second to match the placeholder order.
                    desktopArgs = new String[]{String.valueOf(SharepreferenceUtil.getUserCode(getContext())), selectionArgs[0]};
                } else {
                    sqlDesktop = "SELECT a.appPubStatus,a.appUpdateState,a.verTypeCode,b.* FROM APP_BASE_INFO a,MARKET_DESKTOP_INFO b " +
                            " WHERE a.appPackage = b.appPackage AND a.appPubStatus = '1' and b.userCode= ?";
                    desktopArgs = new String[]{String.valueOf(SharepreferenceUtil.getUserCode(getContext()))};
                }
                // The market desktop manager's database is used for a join that also reads
                // APP_BASE_INFO.
                Database db = DBCommit.getMarketDesktopInfoDBManager(getContext()).getCursor();
                if (db != null) {
                    return db.rawQuery(sqlDesktop, desktopArgs);
                }
                LogUtil.d("获取应用桌面", "请求失败，数据空为空");
                return null;
            } else if (code == TABLE_APP_TYPE_SUCCESS) {
                //应用分类
                Database db = DBCommit.getAppBaseInfoDBManager(getContext()).getCursor();
                // GROUP BY verSortId returns one row per category; under SQLite rules the other,
                // non-aggregated columns come from one row of that group.
                if (db != null) {
                    LogUtil.d("请求数据", "请求应用基础成功");
                    return db.rawQuery("SELECT verSortId,verSortName,verSortImg,appInstallMethod FROM APP_BASE_INFO where appPubStatus = '1' GROUP BY verSortId",
                            selectionArgs);
                }
                LogUtil.d("请求数据", "请求失败，应用基础数据空为空");
                return null;
            } else if (code == FIND_REGISTER_INFO_SUCCESS) {
                //注册用户查询
                //注册信息表
                // 客户端不带参数查询(取已保存的注册信息)
                String sqlRegister = SELECT_FROM + DBCommit.getRegisterInfoInstance(getContext()).getTableName(RegisterInfo.class);
                // No filter: every stored registration row is returned, and selectionArgs should
                // be null.
                Database db = DBCommit.getRegisterInfoInstance(getContext()).getCursor();
                if (db != null) {
                    LogUtil.d("请求数据", "请求注册信息成功");
                    return db.rawQuery(sqlRegister, selectionArgs);
                }
                LogUtil.d("请求数据", "请求注册信息失败，数据空为空");
                return null;
            } else if (code == FIND_APP_APK_INFO_SUCCESS) {
                //应用Apk存储信息——查询Apk是否存在
                String sql = SELECT_FROM + DBCommit.getAppApkInfoDBManager(getContext()).getTableName(AppApkInfo.class) +
                        " where appPackage = ?";
                // Only selectionArgs[0] is bound; String.valueOf turns a null element into the
                // text "null", which is what then gets compared with appPackage.
                Database db = DBCommit.getAppApkInfoDBManager(getContext()).getCursor();
                if (db != null) {
                    LogUtil.d("请求数据", "请求appapkinfo成功");
                    return db.rawQuery(sql, new String[]{String.valueOf(selectionArgs[0])});
                }
                LogUtil.d("请求数据", "请求appapkinfo失败");
                return null;
            } else if (code == APP_BASE_INFO_BY_ADDUPDATA_SUCCESS) {
                //应用Apk存储信息——按addUpdate查询
                String sql = SELECT_FROM + DBCommit.getAppApkInfoDBManager(getContext()).getTableName(AppApkInfo.class) +
                        " where addUpdate = ?";
                // The same single-argument pattern as FIND_APP_APK_INFO, but matched against
                // addUpdate.
                Database db = DBCommit.getAppApkInfoDBManager(getContext()).getCursor();
                if (db != null) {
                    LogUtil.d("请求数据", "请求APPBaseInfo成功");
                    return db.rawQuery(sql, new String[]{String.valueOf(selectionArgs[0])});
                }
                return null;
            } else if (code == BASE_TASK_INFO_SUCCESS) {
                //取出所有的数据
                int taskType = Integer.parseInt(selectionArgs[0]);
                // selectionArgs[0] selects the filter in the switch below; non-numeric text throws
                // NumberFormatException from parseInt above before the database is touched.
                Database db = DBCommit.getBaseTaskInfoDBManager(getContext()).getCursor();
                if (db == null) {
                    LogUtil.d("请求数据", "请求BASE_TASK_INFO失败");
                    return null;
                }
                // Rows are matched against the upper-cased user code from preferences, never a
                // caller-supplied one, so stored USER_CODE values must be upper case to be found.
                String userCode = SharepreferenceUtil.getUserCode(getContext()).toUpperCase();
                LogUtil.d("请求数据", "请求BASE_TASK_INFO数据--" + userCode);
                Cursor baseTaskInfos;
                String[] args;
                String sql;
                // Cases 0 to 12 each bind the user code plus the needed values from
                // selectionArgs[1] onwards; any other taskType breaks out and reaches the final
                // return null.
                switch (taskType) {
                    //按照开始时间升序排序
                    case 0:
                        // Open orders (ORDER_STATE 0) of the user, earliest begin time first.
                        sql = "SELECT * FROM BASE_TASK_INFO WHERE USER_CODE = ? AND ORDER_STATE = 0 ORDER BY beginDateLong ASC";
                        args = new String[]{
                                userCode};
                        baseTaskInfos = db.rawQuery(sql, args);
                        return baseTaskInfos;
                    //已超期
                    case 1:
                        // selectionArgs[1] is the reference time: an order with an overdue time
                        // before it, and not 0, counts as overdue.
                        sql = "SELECT * FROM BASE_TASK_INFO WHERE overdureDateLong < ? AND overdureDateLong != 0 AND USER_CODE = ? AND ORDER_STATE = 0";
                        args = new String[]{
                                selectionArgs[1],
                                userCode};
                        baseTaskInfos = db.rawQuery(sql, args);
                        return baseTaskInfos;
                    //即将到期
                    case 2:
                        // The same reference time is bound twice, so a row is selected when
                        // warning < t < overdue; with warning 100, overdue 200 and t 150 the row
                        // matches, while t 250 falls to case 1.
                        sql = "SELECT * FROM BASE_TASK_INFO WHERE overdureDateLong > ? AND warningDateLong < ? AND USER_CODE = ? AND ORDER_STATE = 0 AND overdureDateLong != 0 AND warningDateLong != 0";
                        args = new String[]{
                                selectionArgs[1],selectionArgs[1],
                                userCode};
                        baseTaskInfos = db.rawQuery(sql, args);
                        return baseTaskInfos;
                    //未到期
                    case 3:
                        // Selects rows whose warning time is after the reference time or unset
                        // (0); SQLite accepts "==" as equality.
                        sql = "SELECT * FROM BASE_TASK_INFO WHERE (warningDateLong > ? or warningDateLong == 0)AND USER_CODE = ? AND ORDER_STATE = 0 ";
                        args = new String[]{
                                selectionArgs[1],
                                userCode};
                        baseTaskInfos = db.rawQuery(sql, args);
                        return baseTaskInfos;
                    //根据应用类型和订单状态筛选
                    case 4:
                        // Needs three arguments: taskType, then appTypeCode at index 1 and
                        // ORDER_STATE at index 2; unlike most cases, closed orders can be
                        // returned.
                        sql = "SELECT * FROM BASE_TASK_INFO WHERE USER_CODE = ? AND appTypeCode = ? AND ORDER_STATE = ?";
                        args = new String[]{
                                userCode,
                                selectionArgs[1],
                                selectionArgs[2]};
                        baseTaskInfos = db.rawQuery(sql, args);
                        return baseTaskInfos;
                    //根据appNo查找
                    case 5:
                        // No ORDER_STATE filter, so both open and finished orders with that appNo
                        // are returned.
                        sql = "SELECT * FROM BASE_TASK_INFO WHERE USER_CODE = ? AND appNo = ? ";
                        args = new String[]{
                                userCode,
                                selectionArgs[1]};
                        baseTaskInfos = db.rawQuery(sql, args);
                        return baseTaskInfos;
                    //根据资产编号查找
                    case 6:
                        // Open orders of the user for one asset number, taken from
                        // selectionArgs[1].
                        sql = "SELECT * FROM BASE_TASK_INFO WHERE  USER_CODE = ? AND devAssetNo = ? AND ORDER_STATE = 0";
                        args = new String[]{
                                userCode,
                                selectionArgs[1]};
                        baseTaskInfos = db.rawQuery(sql, args);
                        return baseTaskInfos;
                    //按时间进行排序
                    case 7:
                        // Sorted by overdue time and then by begin time; rows with overdue 0 sort
                        // first in ascending order.
                        sql = "SELECT * FROM BASE_TASK_INFO WHERE  USER_CODE = ?  AND ORDER_STATE = 0  ORDER BY overdureDateLong , beginDateLong";
                        args = new String[]{userCode};
                        baseTaskInfos = db.rawQuery(sql, args);
                        return baseTaskInfos;
                    //按名称排序
                    case 8:
                        // Open orders sorted by tgName, using SQLite's default text collation.
                        sql = "SELECT * FROM BASE_TASK_INFO WHERE  USER_CODE = ? AND ORDER_STATE = 0 ORDER BY tgName ";
                        args = new String[]{
                                userCode};
                        baseTaskInfos = db.rawQuery(sql, args);
                        return baseTaskInfos;
                    //已完成
                    case 9:
                        // Finished orders (ORDER_STATE 1) of the user; nothing beyond the taskType
                        // is read from selectionArgs.
                        sql = "SELECT * FROM BASE_TASK_INFO WHERE USER_CODE = ? AND ORDER_STATE = 1";
                        args = new String[]{
                                userCode};
                        baseTaskInfos = db.rawQuery(sql, args);
                        return baseTaskInfos;
                    //根据工单类型进行筛选
                    case 10:
                        // One work type code from selectionArgs[1]; case 12 handles several.
                        sql = "SELECT * FROM BASE_TASK_INFO WHERE wkstTypeCode = ?  AND  ORDER_STATE = 0 AND USER_CODE = ?";
                        args = new String[]{
                                selectionArgs[1],
                                userCode};
                        baseTaskInfos = db.rawQuery(sql, args);
                        return baseTaskInfos;
                    //全部数据
                    case 11:
                        // Every open order of the user, with no ordering clause.
                        sql = "SELECT * FROM BASE_TASK_INFO WHERE USER_CODE = ? AND ORDER_STATE = 0";
                        args = new String[]{
                                userCode};
                        baseTaskInfos = db.rawQuery(sql, args);
                        return baseTaskInfos;
                    //根据多个工单类型进行筛选
                    case 12:
                        // Builds one placeholder per argument after index 0: ["12","A","B"] gives
                        // "(?,?)" and codeArgs ["A","B"].
                        StringBuilder taskCodes = new StringBuilder("(");
                        List<String> codeArgs = new ArrayList<>();
                        for (int i = 1; i < selectionArgs.length; i++) {
                            taskCodes.append("?,");
                            codeArgs.add(String.valueOf(selectionArgs[i]));
                        }
                        // Removes the trailing comma only when a placeholder was added; with only
                        // the taskType argument the list stays "()", and SQLite evaluates "IN ()"
                        // as false, so no rows come back.
                        if (taskCodes.length() > 1) {
                            taskCodes.deleteCharAt(taskCodes.length() - 1);
                        }
                        String placeholders = taskCodes.append(")").toString();
                        sql = "SELECT * FROM BASE_TASK_INFO WHERE wkstTypeCode IN" + placeholders + "  AND  ORDER_STATE = 0 AND USER_CODE = ?";
                        LogUtil.d("SQL", sql);
                        // The user code goes last because its placeholder follows the IN list in
                        // the SQL.
                        codeArgs.add(userCode);
                        args = codeArgs.toArray(new String[0]);
                        baseTaskInfos = db.rawQuery(sql, args);
                        return baseTaskInfos;
                    // Breaks to the common return null at the end of query.
                    default:
                        break;
                }
            } else if (code == APP_INSTALL_INFO_SUCCESS) {
                //应用安装记录查询
                String sql = SELECT_FROM + DBCommit.getAppInstallInfoDBManager(getContext()).getTableName(AppInstallInfo.class) +
                        " where appPubStatus = '1' ORDER BY installDataTimeLong DESC";
                // Only published install records are returned, newest installDataTimeLong first;
                // the statement has no placeholders.
                Database db = DBCommit.getAppInstallInfoDBManager(getContext()).getCursor();
                if (db != null) {
                    LogUtil.d("请求数据", "请求appinstallinfo成功");
                    return db.rawQuery(sql, selectionArgs);
                }
                LogUtil.d("请求数据", "请求appinstallinfo失败");
                return null;
            } else if (code == TABLE_EXCEPTION_INFO_SUCCESS) {
                //取出异常数据
                Database db = DBCommit.getExceptionInfoDBManager(getContext()).getCursor();
                // Returns every exception row; selectionArgs should be null because the statement
                // has no placeholders.
                if (db != null) {
                    LogUtil.d("请求数据", "请求EXCEPTION_INFO成功");
                    return db.rawQuery(SELECT_FROM + TABLE_EXCEPTION_INFO, selectionArgs);
                } else {
                    LogUtil.d("请求数据", "请求EXCEPTION_INFO失败");
                    return null;
                }
            } else if (code == APP_BASE_INFO_BY_PACKAGENAME_SUCCESS) {
                //通过包名查询应用详情
                LogUtil.d("通过包名请求应用详情", "通过包名请求应用详情开始");
                // selectionArgs is bound directly to the single appPackage placeholder, so exactly
                // one package name is expected.
                Database db = DBCommit.getAppBaseInfoDBManager(getContext()).getCursor();
                String sql = "SELECT * FROM APP_BASE_INFO WHERE appPackage = ?";
                LogUtil.d("通过包名请求应用详情", sql);
                return db.rawQuery(sql, selectionArgs);
            } else if (code == TABLE_APP_TRAFFICSTATS_SUCCESS) {
                //取出流量监控后数据
                if (selectionArgs == null) {
                    // Without arguments there is no way to choose a traffic query, so null is
                    // returned.
                    return null;
                }
                Database db = DBCommit.getTrafficStatsInfoManager(getContext()).getCursor();
                String sql = "";
                // "0" reads all rows, "1" reads one package ordered by InputTime, and "2" reads
                // one package for the current date; any other value leaves sql as the empty
                // string.
                switch (selectionArgs[0]) {
                    case "0": {
                        sql = "SELECT * FROM TRAFFIC_STATS_INFO";
                        break;
                    }
                    case "1": {
                        sql = "select * from TRAFFIC_STATS_INFO where PackageName =? order by  InputTime";
                        break;
                    }
                    case "2": {
                        // The date from DateUtil.getDate() is concatenated into the SQL rather
                        // than bound; both sides go through SQLite datetime() before they are
                        // compared.
                        sql = "select * from TRAFFIC_STATS_INFO where PackageName = ? and datetime(InputTime)=datetime('" + DateUtil.getDate() + "')  order by  InputTime";
                        break;
                    }
                }
                // Mode "0" binds nothing; the other modes bind selectionArgs[1] as the package, so
                // they need a two-element array.
                return db.rawQuery(sql, "0".equals(selectionArgs[0]) ? null : new String[]{selectionArgs[1]});
            } else if (code == TABLE_APP_TASK_UP_INFO_SUCCESS) {
                //按工单号查询上传信息
                String sql = SELECT_FROM + DBCommit.getTaskUpInfoManager(getContext()).getTableName(TaskUpInfo.class) +
                        " where workNo = ?";
                // Upload records for the work number in selectionArgs[0]; a null element is bound
                // as the text "null" by String.valueOf.
                Database db = DBCommit.getTaskUpInfoManager(getContext()).getCursor();
                if (db != null) {
                    LogUtil.d("请求数据", "请求TaskUpInfo成功");
                    return db.rawQuery(sql, new String[]{String.valueOf(selectionArgs[0])});
                }
                LogUtil.d("请求数据", "请求TaskUpInfo失败");
                return null;
            } else if (code == TABLE_TASK_CONSTANT_INFO_SUCCESS) {
                //查询工单常量
                String sql = SELECT_FROM + DBCommit.getTaskConstantManager(getContext()).getTableName(DataBean.class);
                // All stored task constants; the caller's selectionArgs are ignored.
                Database db = DBCommit.getTaskConstantManager(getContext()).getCursor();
                if (db != null) {
                    return db.rawQuery(sql, null);
                }
                return null;
            } else if (code == BEHAVIOR_TRAJECTORY_INFO_SUCCESS) {
                //查询行为轨迹
                String tableName = DBCommit.getBehaviorTrajectoryManager(getContext()).getTableName(BehaviorTrajectoryInfo.class);
                // selectionArgs must hold two elements even when the second is empty: ["login",
                // ""] filters only on businessIdentification, while ["login", "step1"] also
                // filters on the child identifier.
                String sonBusinessIdentification = selectionArgs[1];
                String sql;
                if (TextUtils.isEmpty(sonBusinessIdentification)) {
                    sql = SELECT_FROM + tableName + " where businessIdentification = ?";
                } else {
                    sql = SELECT_FROM + tableName + " where businessIdentification = ? and sonBusinessIdentification = ?";
                }

                Database db = DBCommit.getBehaviorTrajectoryManager(getContext()).getCursor();
                if (db != null) {
                    // The argument count is chosen by the same emptiness test used to build the
                    // SQL, so placeholders and arguments always agree.
                    if (TextUtils.isEmpty(sonBusinessIdentification)) {
                        return db.rawQuery(sql, new String[]{selectionArgs[0]});
                    } else {
                        return db.rawQuery(sql, new String[]{selectionArgs[0], selectionArgs[1]});
                    }
                }
                return null;
            } else if (code == TABLE_APP_MSG_OFFLINE_INFO_SUCCWSS) {
                //取出某个时间段的数据
                String tableName = DBCommit.getMsgOfflineManager(getContext()).getTableName(MsgOfflineInfo.class);
                // selectionArgs is [topic, time]; rows of that topic accepted strictly after the
                // time are returned.
                String topic = selectionArgs[0];
                String time = selectionArgs[1];
                String sql = SELECT_FROM + tableName + " WHERE TOPIC = ? and TIME_ACCEPT > ?";
                Database db = DBCommit.getMsgOfflineManager(getContext()).getCursor();
                if (db != null) {
                    // Both values are bound as text, so TIME_ACCEPT is compared by SQLite's type
                    // rules for its stored column type.
                    return db.rawQuery(sql, new String[]{topic, time});
                }
                return null;
            }

            // Reached for unmatched URIs and for BASE_TASK_INFO with an unknown taskType.
            return null;
    }

    /**
     * desc   : 执行输入
     * current   : 可以进行自定义值输入，返回uri
     */
    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
            //解析输入的URI地址
            String path = uri.getPath();
            // Insert applies the same ";package" handling as query before matching.
            LogUtil.d(path);
            String[] pathParts = path.split(";");
            if (pathParts.length > 1) {
                uri = Uri.parse("content://" + uri.getAuthority() + pathParts[0]);
                String packageName = pathParts[1];
                LogUtil.d(packageName);
                boolean isValidate = AppManagerUtil.getInstance().validateApp(getContext(), packageName);
                if (!isValidate) {
                    LogUtil.d("访问应用不合法");
                    return null;

                }
            }
            // A caller from another package must also pass validateApp, or nothing is written.
            if (isCallerInvalid()) {
                return null;
            }
            //解析代码
            int code = mUriMatcher.match(uri);
            // Each branch converts the values to its own entity and writes it; the outcome is only
            // logged, because insert never returns a URI.
            if (code == TABLE_SHAREPREFERENCE_INFO_SUCCESS) {
                //解析配置信息
                SharepreferenceInfo info = DataConversionUtil.contentValuesToSharepreferenceInfo(values);
                // DataConversionUtil maps the ContentValues to a SharepreferenceInfo, which
                // SharepreferenceUtil then stores.
                boolean result = SharepreferenceUtil.setCommBean(getContext(), info);
                if (result) {
                    LogUtil.i("写入数据", "添加成功");
                } else {
                    LogUtil.d("写入数据", "添加失败");
                }
            } else if (code == TABLE_EXCEPTION_INFO_SUCCESS) {
                LogUtil.d("写入错误信息");
                //存入异常信息
                //解析异常信息配置表
                ExceptionInfo exceptionInfo = DataConversionUtil.contentValuesToExceptionInfo(getContext(), values);
                // The conversion gets the context as well as the values before the exception
                // record is inserted as a single object.
                boolean isExceptionSuccess = DBCommit.getExceptionInfoDBManager(getContext()).insertObject(exceptionInfo);
                if (isExceptionSuccess) {
                    LogUtil.d("写入数据", "添加异常信息成功");
                } else {
                    LogUtil.d("写入数据", "添加异常信息失败");
                }

            } else if (code == TABLE_APP_DESKTOP_INFO_SUCCESS) {
                //写入APP的相关数据
                AppDesktopInfo desktopInfo = DataConversionUtil.contentValuesToAppDesktopInfo(getContext(), values);
                // Delegates to a save-or-update helper, so repeated inserts can update an existing
                // desktop entry rather than add a copy.
                boolean isSaveDesktopSuccess = AppDesktopInfoUtil.saveOrUpdateAppDesktopInfo(getContext(), desktopInfo);
                if (isSaveDesktopSuccess) {
                    LogUtil.d("写入数据", "添加app桌面信息成功");
                } else {
                    LogUtil.d("写入数据", "添加app桌面信息失败");
                }
            } else if (code == TABLE_REGISTER_INFO_SUCCESS) {
                //写入注册信息相关接口
                RegisterInfo info = DataConversionUtil.contentValuesToRegisterInfo(getContext(), values);
                // The registration record is built from values and saved through RegisterInfoUtil.
                boolean isSaveSuccess = RegisterInfoUtil.saveRegister(getContext(), info);
                if (isSaveSuccess) {
                    LogUtil.d("写入数据", "添加注册信息成功");
                } else {
                    LogUtil.d("写入数据", "添加注册信息失败");
                }
            } else if (code == TABLE_APP_BASE_INFO_SUCCESS) {
                //应用基础信息
                AppBaseInfo baseInfo = DataConversionUtil.contentValuesToAppBaseInfo(values);
                // The method name is the one AppBaseInfoUtil exposes; it stores the converted
                // AppBaseInfo.
                boolean isSaveSuccess = AppBaseInfoUtil.saveOrUpdateAppDesktopInfo(getContext(), baseInfo);
                if (isSaveSuccess) {
                    LogUtil.d("写入数据", "添加应用基础信息成功");
                } else {
                    LogUtil.d("写入数据", "添加应用基础信息失败");
                }

            } else if (code == TABLE_FILE_INFO_SUCCESS) {
                //文件信息
                FileInfo info = DataConversionUtil.contentValuesToFileInfo(values);
                // File records also go through a save-or-update helper.
                boolean isSaveSuccess = FileInfoUtil.saveOrUpdateFileInfo(getContext(), info);
                if (isSaveSuccess) {
                    LogUtil.d("写入数据file", "文件信息添加成功");
                } else {
                    LogUtil.d("写入数据file", "文件添加失败");
                }
            } else if (code == TABLE_MARKET_DESKTOP_SUCCESS) {
                //缓存PDA的市场更新表
                //解析data数据
                String data = values.get(INTENT_ID).toString();
                // The INTENT_ID value must be present, since toString() is called on it above; an
                // empty JSON string stops the insert before any delete.
                if (TextUtils.isEmpty(data)) {
                    return null;
                }
                // Before inserting, old rows are removed with a greenDAO delete query: a null or
                // empty list deletes rows whose dId is TOP_APP_ID, otherwise rows sharing the
                // first element's dId are deleted, on the assumption that the whole list belongs
                // to that one desktop; cached entities are not detached.
                List<MarketDesktopInfo> desktopInfos_login = JsonUtil.parseList(data, MarketDesktopInfo.class);
                //通过应用id去删除不需要的数据
                if (desktopInfos_login == null || desktopInfos_login.isEmpty()) {
                    //删除置顶数据
                    DBCommit.getMarketDesktopInfoDBManager(getContext()).mDaoSession.getDao(MarketDesktopInfo.class).queryBuilder().where(MarketDesktopInfoDao.Properties.DId.eq(TOP_APP_ID)).buildDelete().executeDeleteWithoutDetachingEntities();
                } else {
                    //根据第一条数据的桌面标识删除旧数据
                    if (desktopInfos_login.get(0).getDId() != null && !TextUtils.isEmpty(desktopInfos_login.get(0).getDId())) {
                        //根据ID去删除该类的数据
                        DBCommit.getMarketDesktopInfoDBManager(getContext()).mDaoSession.getDao(MarketDesktopInfo.class).queryBuilder().where(MarketDesktopInfoDao.Properties.DId.eq(desktopInfos_login.get(0).getDId())).buildDelete().executeDeleteWithoutDetachingEntities();
                    }
                }
                // A parse failure stops here after the delete, while an empty list carries on and
                // inserts nothing.
                if (desktopInfos_login == null) {
                    return null;
                }
                List<MarketDesktopInfo> desktopInfos_insert = new ArrayList<>();
                for (MarketDesktopInfo info : desktopInfos_login) {
                    // Each entry is stamped with the current user code so that the userCode filter
                    // in the MARKET_DESKTOP query can find it.
                    info.setUserCode(SharepreferenceUtil.getUserCode(getContext()));
                    desktopInfos_insert.add(info);
                }
                // All entries are written in one call through the manager's multi-object insert.
                if (DBCommit.getMarketDesktopInfoDBManager(getContext()).insertMultObject(desktopInfos_insert, MarketDesktopInfo.class)) {
                    LogUtil.d("写入市场桌面数据", "文件信息添加成功");
                } else {
                    LogUtil.d("写入市场桌面数据", "文件添加失败");
                }
            } else if (code == BASE_TASK_INFO_SUCCESS) {
                LogUtil.d("添加基础订单数据:");
                // The null check comes before the cast, because the cast below throws
                // ClassCastException for a non-String value.
                if (values.get(INTENT_ID) == null) {
                    return null;
                }
                String taskDate = (String) values.get(INTENT_ID);
                if (TextUtils.isEmpty(taskDate)) {
                    return null;
                }
                // The JSON must be an array of BaseTaskInfo; a null or empty result writes
                // nothing.
                List<BaseTaskInfo> infos = JsonUtil.parseList(taskDate, BaseTaskInfo.class);
                if (infos == null || infos.isEmpty()) {
                    return null;
                }
                // Save-or-update, so orders already stored are replaced rather than duplicated.
                BaseTaskDaoImpl.getInstance().saveOrUpdateBaseTaskInfoList(getContext(), infos);
            } else if (code == APP_INSTALL_INFO_SUCCESS) {
                LogUtil.d("添加应用安装/卸载信息:" + values.get(INTENT_ID));
                if (values.get(INTENT_ID) == null) {
                    return null;
                }
                String appInfoStr = (String) values.get(INTENT_ID);
                // TYPE is read and unboxed before the empty check, so values must contain an
                // integer TYPE or this line throws NullPointerException.
                int type = (int) values.getAsInteger("TYPE");
                if (TextUtils.isEmpty(appInfoStr)) {
                    return null;
                }
                List<AppInstallInfo> infos = JsonUtil.parseList(appInfoStr, AppInstallInfo.class);
                if (infos == null || infos.isEmpty()) {
                    return null;
                }
                // The list and TYPE are handed on together; how TYPE affects the records is
                // decided in AppInstallDaoImpl.
                AppInstallDaoImpl.getInstance().saveAppInstallInfoList(getContext(), infos, type);
            } else if (code == TABLE_APP_TRAFFICSTATS_SUCCESS) {
                //监控各个APP的流量数据
                TrafficStatsInfo info = (TrafficStatsInfo) DataConversionUtil.contentValuesObject(values, TrafficStatsInfo.class);
                // The entity is built from values by DataConversionUtil and inserted as one row.
                DBCommit.getTrafficStatsInfoManager(getContext()).insertObject(info);
            } else if (code == TABLE_APP_TASK_UP_INFO_SUCCESS) {
                //保存工单上传信息
                TaskUpInfo taskUpInfo = (TaskUpInfo) DataConversionUtil.contentValuesObject(values, TaskUpInfo.class);
                // One upload record per insert call.
                DBCommit.getTaskUpInfoManager(getContext()).insertObject(taskUpInfo);
            } else if (code == TABLE_TASK_CONSTANT_INFO_SUCCESS) {
                //保存工单常量
                //解析data数据
                String data = values.get(INTENT_ID).toString();
                // INTENT_ID must be present here too, because toString() is called on it above;
                // empty JSON writes nothing.
                if (TextUtils.isEmpty(data)) {
                    return null;
                }
                TaskConstantInfo taskConstantInfo = JsonUtil.parse(data, TaskConstantInfo.class);
                // The parsed object and its data list are used directly, so the JSON must contain
                // a data array.
                List<TaskConstantInfo.DataBean> datas = taskConstantInfo.getData();
                List<DataBean> taskConstant = new ArrayList<>();
                // Copies four fields from each nested bean into the persisted DataBean entity.
                for (TaskConstantInfo.DataBean bean : datas) {
                    DataBean dataBean = new DataBean();
                    dataBean.setAppPackage(bean.getAppPackage());
                    dataBean.setMesChildTypeCode(bean.getMesChildTypeCode());
                    dataBean.setMesChildTypeName(bean.getMesChildTypeName());
                    dataBean.setAppInstallMethod(bean.getAppInstallMethod());
                    taskConstant.add(dataBean);
                }
                // All constants are saved in one batch through saveMultObject.
                DBCommit.getTaskConstantManager(getContext()).saveMultObject(taskConstant, DataBean.class);
            } else if (code == BEHAVIOR_TRAJECTORY_INFO_SUCCESS) {
                BehaviorTrajectoryInfo info = (BehaviorTrajectoryInfo) DataConversionUtil.contentValuesObject(values, BehaviorTrajectoryInfo.class);
                // Nothing is written when the conversion yields null.
                if (info != null) {
                    DBCommit.getBehaviorTrajectoryManager(getContext()).insertObject(info);
                }
            } else if (code == TABLE_APP_MSG_OFFLINE_INFO_SUCCWSS) {
                MsgOfflineInfo msgOfflineInfo = (MsgOfflineInfo) DataConversionUtil.contentValuesObject(values, MsgOfflineInfo.class);
                // As above, a null conversion result is skipped.
                if (msgOfflineInfo != null) {
                    DBCommit.getMsgOfflineManager(getContext()).insertObject(msgOfflineInfo);
                }
            }
            // The result is always null, so callers cannot learn from the return value whether the
            // write succeeded.
            return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
            // Delete does not strip a ";package" suffix, so the URI must already be the bare
            // registered path to match.
            LogUtil.d("删除数据");
            if (isCallerInvalid()) {
                return 0;
            }
            // Unmatched codes fall into default and report 0.
            int code = mUriMatcher.match(uri);
            boolean result = false;
            switch (code) {
                case TABLE_REGISTER_INFO_SUCCESS:
                    //清空注册信息
                    result = DBCommit.getRegisterInfoInstance(getContext()).deleteAll(RegisterInfo.class);
                    break;
                case TABLE_APP_BASE_INFO_SUCCESS:
                    //删除表数据
                    result = DBCommit.getAppBaseInfoDBManager(getContext()).deleteAll(AppBaseInfo.class);
                    break;
                case BASE_TASK_INFO_SUCCESS:
                    //删除表数据
                    result = DBCommit.getBaseTaskInfoDBManager(getContext()).deleteBaseTaskInfo(selectionArgs[0]);
                    break;
                case TABLE_DELETE_DESKTOP_INFO_SUCCESS:
                    //删除指定的桌面数据
                    String appPackage = selectionArgs[0];
                    result = DBCommit.getMarketDesktopInfoDBManager(getContext()).deleteMarketDeskTopInfo(appPackage);
                    break;
                case TABLE_APP_TRAFFICSTATS_SUCCESS:
                    // Clears the whole traffic table regardless of arguments.
                    result = DBCommit.getTrafficStatsInfoManager(getContext()).deleteAll(TrafficStatsInfo.class);
                    break;
                case TABLE_APP_TASK_UP_INFO_SUCCESS:
                    result = DBCommit.getTaskUpInfoManager(getContext()).deleteAll(TaskUpInfo.class);
                    break;
                case TABLE_TASK_CONSTANT_INFO_SUCCESS:
                    result = DBCommit.getTaskConstantManager(getContext()).deleteAll(DataBean.class);
                    break;
                case BEHAVIOR_TRAJECTORY_INFO_SUCCESS:
                    // Needs businessIdentification and the child identifier in selectionArgs;
                    // result is not set here, so this case reports 0 whatever the manager did.
                    DBCommit.getBehaviorTrajectoryManager(getContext()).deleteBehaviorTrajectoryInfoFromBusinessIdentification(selectionArgs[0], selectionArgs[1]);
                    break;
                default:
                    break;
            }


            // Reports 1 when the chosen manager call returned true, else 0, not the number of rows
            // removed.
            return result ? 1 : 0;
    }

    /**
     * desc   : 数据更新
     * current   : 可以进行自定义更新方式，返回
     */
    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
            // Like delete, update matches the URI as given, with no ";package" handling.
            if (isCallerInvalid()) {
                return 0;
            }
            // Only the SAVE_OR_UPDATE_APP_APK_STATE branch sets result, so the other branches
            // always report 0.
            int code = mUriMatcher.match(uri);
            boolean result = false;
            // Expects [package, state], with the state parsed as an int; non-numeric text throws
            // NumberFormatException.
            if (code == UPDATE_APP_BASE_INFO_APK_STATE_SUCCESS) {
                //更新数据
                AppBaseInfoUtil.updateAppBaseInfoApkState(getContext(), selectionArgs[0], Integer.parseInt(selectionArgs[1]));
            } else if (code == SAVE_OR_UPDATE_APP_APK_STATE_SUCCESS) {
                //更新数据
                AppApkInfo apkInfo;
                // Looks up existing APK state rows for the package in selectionArgs[0].
                List<AppApkInfo> apkInfoList = DBCommit.getAppApkInfoDBManager(getContext()).queryObject(AppApkInfo.class, " where appPackage = ?", selectionArgs[0]);
                // Reuses the first stored row when there is one, otherwise starts a new entity, so
                // a package keeps one updated record instead of gaining duplicates.
                if (apkInfoList != null && apkInfoList.size() > 0 && apkInfoList.get(0) != null) {
                    apkInfo = apkInfoList.get(0);
                } else {
                    apkInfo = new AppApkInfo();
                }
                // Argument layout is [package, state, progress, optional name]: ["com.a", "2",
                // "45"] sets state 2 and progress "45" and leaves the name as stored.
                apkInfo.setAppPackage(selectionArgs[0]);
                apkInfo.setApkFileState(Integer.parseInt(selectionArgs[1]));
                apkInfo.setAppDownloadProgress(selectionArgs[2]);
                //更新参数名称
                if (selectionArgs.length > 3) {
                    if (!TextUtils.isEmpty(selectionArgs[3])) {
                        apkInfo.setAppName(selectionArgs[3]);
                    }
                }
                // The helper's boolean becomes the 1 or 0 returned by update.
                result = AppBaseInfoUtil.saveOrUpdateAppApkState(getContext(), apkInfo);
            } else if (code == UPDATE_APP_BASE_INFO_APK_ADDUPDATE) {
                //更新字段
                AppBaseInfoUtil.updateAppApkInfo(getContext(), selectionArgs[0], selectionArgs[1]);
            } else if (code == BEHAVIOR_TRAJECTORY_INFO_SUCCESS) {
                // Loads the record whose id is in selectionArgs[0] and passes it to the update
                // helper; the changes made are decided in BehaviorTrajectoryInfoUtil.
                BehaviorTrajectoryInfo trajectoryInfo = BehaviorTrajectoryInfoUtil.getBehaviorTrajectoryInfoById(getContext(), selectionArgs[0]);
                BehaviorTrajectoryInfoUtil.updateBehaviorTrajectoryInfo(getContext(), trajectoryInfo);
            }
            // Reports 1 only after a successful APK state save.
            return result ? 1 : 0;
    }


    /**
     * desc   : 获取类型
     * current   : 可以自定义返回数据类型
     */
    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // Returns the same constant for every URI.
        return "3";
    }

    /**
     * 经Android调用时，调用应用本身须合法(本应用或同签名应用)；进程内直接调用时没有调用应用
     */
    private boolean isCallerInvalid() {
        // During a Binder call this gives the calling package; for a direct in-process call it is
        // null, which is treated as valid.
        String callingPackage = getCallingPackage();
        // Only a non-null package that fails validateApp is refused.
        if (callingPackage != null && !AppManagerUtil.getInstance().validateApp(getContext(), callingPackage)) {
            LogUtil.d("访问应用不合法");
            return true;
        }
        return false;
    }

    /**
     * @param table         表名称
     * @param projection    表字段名称(列名)
     * @param selection     筛选条件(where 列 比较符 ?，可用 and/or 连接)
     * @param sortOrder     排序方式(列名，可带 asc/desc)
     * @return 语句；有一部分不合上述形式时为空串
     * 获取字符串数据信息
     */
    public String getSqlString(String table, @Nullable String[] projection,
                               @Nullable String selection, @Nullable String sortOrder) {
        // The builder also serves as the empty result when the table name is missing.
        StringBuffer sqlBuffer = new StringBuffer();
        // An empty table name yields an empty string, which the caller treats as a rejected query.
        if (TextUtils.isEmpty(table)) {
            return sqlBuffer.toString();
        }
        sqlBuffer.append("select ");
        // A null or empty projection selects every column.
        if (projection == null || projection.length == 0) {
            sqlBuffer.append("* ");
        } else {
            for (int i = 0; i < projection.length; i++) {
                // One invalid or null column rejects the whole statement rather than dropping that
                // column.
                if (projection[i] == null || !projection[i].matches(SQL_COLUMN)) {
                    return "";
                }
                // Example: ["title", "id"] becomes "select title , id ".
                if (i == projection.length - 1) {
                    sqlBuffer.append(projection[i] + " ");
                } else {
                    sqlBuffer.append(projection[i] + " , ");
                }
            }
        }
        // The table name is inserted as given; it comes from the DBCommit manager, not from the
        // caller.
        sqlBuffer.append("from " + table + " ");
        // The selection is appended verbatim, which is why SQL_WHERE requires it to start with
        // "where".
        if (!TextUtils.isEmpty(selection)) {
            if (!selection.matches(SQL_WHERE)) {
                return "";
            }
            sqlBuffer.append(selection + " ");
        }
        if (!TextUtils.isEmpty(sortOrder)) {
            // Example: table KNOWS_INFO, no projection, selection "where id = ?" and sortOrder "id
            // desc" give "select * from KNOWS_INFO where id = ? order by id desc ".
            if (!sortOrder.matches(SQL_ORDER)) {
                return "";
            }
            sqlBuffer.append("order by " + sortOrder + " ");
        }
        return sqlBuffer.toString();
    }
}
