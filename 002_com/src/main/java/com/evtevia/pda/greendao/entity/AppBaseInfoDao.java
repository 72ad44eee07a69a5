/*
 * Maps AppBaseInfo objects to rows of the SQLite table APP_BASE_INFO and back, using greenDAO's
 * AbstractDao with the text column appPackage as the primary key. createTable and dropTable manage
 * the schema. Both bindValues overloads copy an entity into an insert or update statement. The two
 * readEntity overloads and readKey turn a cursor row back into an entity or a key. Four parts rely
 * on one shared column order and must change together: the Properties ordinals, the CREATE TABLE
 * column list, the bind positions (ordinal plus one) and the cursor offsets (ordinal plus the
 * offset argument).
 */
package com.evtevia.pda.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_BASE_INFO".
*/
public class AppBaseInfoDao extends AbstractDao<AppBaseInfo, String> {

    /**
     * Table name used by greenDAO queries; createTable and dropTable spell the same name as
     * separate literals, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "APP_BASE_INFO";

    /**
     * Properties of entity AppBaseInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name; ordinal 0 means appId is read at cursor offset+0 and bound at statement position
         * 1, and its key flag is false.
         */
        public final static Property AppId = new Property(0, String.class, "appId", false, "appId");
        /**
         * The only property whose primary-key flag is true; its ordinal 1 is why readKey reads
         * offset+1 and why both bindValues overloads bind it at position 2.
         */
        public final static Property AppPackage = new Property(1, String.class, "appPackage", true, "appPackage");
        public final static Property VerSortId = new Property(2, String.class, "verSortId", false, "verSortId");
        public final static Property AppUpdateState = new Property(3, String.class, "appUpdateState", false, "appUpdateState");
        public final static Property CreateUserId = new Property(4, String.class, "createUserId", false, "createUserId");
        public final static Property PubTime = new Property(5, String.class, "pubTime", false, "pubTime");
        public final static Property CreateUserName = new Property(6, String.class, "createUserName", false, "createUserName");
        public final static Property VerTypeName = new Property(7, String.class, "verTypeName", false, "verTypeName");
        public final static Property AppPubStatus = new Property(8, String.class, "appPubStatus", false, "appPubStatus");
        public final static Property VerSortName = new Property(9, String.class, "verSortName", false, "verSortName");
        public final static Property AppIcon = new Property(10, String.class, "appIcon", false, "appIcon");
        public final static Property IsNeedInstall = new Property(11, String.class, "isNeedInstall", false, "isNeedInstall");
        public final static Property AppRemark = new Property(12, String.class, "appRemark", false, "appRemark");
        public final static Property AppScreenShot = new Property(13, String.class, "appScreenShot", false, "appScreenShot");
        public final static Property AppPubId = new Property(14, String.class, "appPubId", false, "appPubId");
        public final static Property VerUseState = new Property(15, String.class, "verUseState", false, "verUseState");
        public final static Property AppName = new Property(16, String.class, "appName", false, "appName");
        /**
         * One of the two int-typed properties (with ApkFileState); they map to INTEGER NOT NULL
         * columns, so they are always bound with bindLong and read with getInt without an isNull
         * check.
         */
        public final static Property VerTypeCode = new Property(17, int.class, "verTypeCode", false, "verTypeCode");
        public final static Property AppUnitName = new Property(18, String.class, "appUnitName", false, "appUnitName");
        public final static Property PubRemark = new Property(19, String.class, "pubRemark", false, "pubRemark");
        public final static Property AppUnitId = new Property(20, String.class, "appUnitId", false, "appUnitId");
        public final static Property HardwareVer = new Property(21, String.class, "hardwareVer", false, "hardwareVer");
        public final static Property AppFilePath = new Property(22, String.class, "appFilePath", false, "appFilePath");
        public final static Property AppRequestCode = new Property(23, String.class, "appRequestCode", false, "appRequestCode");
        public final static Property AppStartActivity = new Property(24, String.class, "appStartActivity", false, "appStartActivity");
        public final static Property PubType = new Property(25, String.class, "pubType", false, "pubType");
        public final static Property AppStartPackagename = new Property(26, String.class, "appStartPackagename", false, "appStartPackagename");
        public final static Property VerSortImg = new Property(27, String.class, "verSortImg", false, "verSortImg");
        /**
         * Second int-typed property, ordinal 28, so it is bound at statement position 29 and read
         * from cursor offset+28; a SQL NULL cannot reach it because its column is declared NOT
         * NULL.
         */
        public final static Property ApkFileState = new Property(28, int.class, "apkFileState", false, "apkFileState");
        public final static Property ApkFileSize = new Property(29, String.class, "apkFileSize", false, "apkFileSize");
        public final static Property AddUpdate = new Property(30, String.class, "addUpdate", false, "addUpdate");
        public final static Property VerCode = new Property(31, String.class, "verCode", false, "verCode");
        public final static Property UpdType = new Property(32, String.class, "updType", false, "updType");
        public final static Property DId = new Property(33, String.class, "dId", false, "dId");
        public final static Property AppBugFilePath = new Property(34, String.class, "appBugFilePath", false, "appBugFilePath");
        public final static Property ApkBugFileSize = new Property(35, String.class, "apkBugFileSize", false, "apkBugFileSize");
        public final static Property AppFileMD5 = new Property(36, String.class, "appFileMD5", false, "appFileMD5");
        public final static Property AppBugFileMD5 = new Property(37, String.class, "appBugFileMD5", false, "appBugFileMD5");
        public final static Property IsAuthor = new Property(38, String.class, "isAuthor", false, "isAuthor");
        public final static Property AppInstallMethod = new Property(39, String.class, "appInstallMethod", false, "appInstallMethod");
        public final static Property DeskName = new Property(40, String.class, "deskName", false, "deskName");
        public final static Property RelPageName = new Property(41, String.class, "relPageName", false, "relPageName");
        /**
         * Last ordinal is 42, giving 43 columns in all: bind positions run 1 to 43 and cursor
         * offsets run offset+0 to offset+42, so a new property would take ordinal 43 and need
         * matching entries in the table, bind, read and constructor code.
         */
        public final static Property RelName = new Property(42, String.class, "relName", false, "relName");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession; everything this class does
     * itself still works, since no method here reads the session.
     */
    public AppBaseInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands AbstractDao the DaoSession the DAO belongs to; DaoSession is a type
     * from this same package.
     */
    public AppBaseInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing; with false the same call
        // raises an SQL error when the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, matching the Properties indices. appPackage is TEXT
        // PRIMARY KEY NOT NULL, so SQLite rejects a row whose appPackage was left unbound or is
        // null, and a second row with the same appPackage hits the key conflict. verTypeCode and
        // apkFileState are the only other NOT NULL columns, and they are the two int properties.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_BASE_INFO\" (" + //
                "\"appId\" TEXT," + // 0: appId
                "\"appPackage\" TEXT PRIMARY KEY NOT NULL ," + // 1: appPackage
                "\"verSortId\" TEXT," + // 2: verSortId
                "\"appUpdateState\" TEXT," + // 3: appUpdateState
                "\"createUserId\" TEXT," + // 4: createUserId
                "\"pubTime\" TEXT," + // 5: pubTime
                "\"createUserName\" TEXT," + // 6: createUserName
                "\"verTypeName\" TEXT," + // 7: verTypeName
                "\"appPubStatus\" TEXT," + // 8: appPubStatus
                "\"verSortName\" TEXT," + // 9: verSortName
                "\"appIcon\" TEXT," + // 10: appIcon
                "\"isNeedInstall\" TEXT," + // 11: isNeedInstall
                "\"appRemark\" TEXT," + // 12: appRemark
                "\"appScreenShot\" TEXT," + // 13: appScreenShot
                "\"appPubId\" TEXT," + // 14: appPubId
                "\"verUseState\" TEXT," + // 15: verUseState
                "\"appName\" TEXT," + // 16: appName
                "\"verTypeCode\" INTEGER NOT NULL ," + // 17: verTypeCode
                "\"appUnitName\" TEXT," + // 18: appUnitName
                "\"pubRemark\" TEXT," + // 19: pubRemark
                "\"appUnitId\" TEXT," + // 20: appUnitId
                "\"hardwareVer\" TEXT," + // 21: hardwareVer
                "\"appFilePath\" TEXT," + // 22: appFilePath
                "\"appRequestCode\" TEXT," + // 23: appRequestCode
                "\"appStartActivity\" TEXT," + // 24: appStartActivity
                "\"pubType\" TEXT," + // 25: pubType
                "\"appStartPackagename\" TEXT," + // 26: appStartPackagename
                "\"verSortImg\" TEXT," + // 27: verSortImg
                "\"apkFileState\" INTEGER NOT NULL ," + // 28: apkFileState
                "\"apkFileSize\" TEXT," + // 29: apkFileSize
                "\"addUpdate\" TEXT," + // 30: addUpdate
                "\"verCode\" TEXT," + // 31: verCode
                "\"updType\" TEXT," + // 32: updType
                "\"dId\" TEXT," + // 33: dId
                "\"appBugFilePath\" TEXT," + // 34: appBugFilePath
                "\"apkBugFileSize\" TEXT," + // 35: apkBugFileSize
                "\"appFileMD5\" TEXT," + // 36: appFileMD5
                "\"appBugFileMD5\" TEXT," + // 37: appBugFileMD5
                "\"isAuthor\" TEXT," + // 38: isAuthor
                "\"appInstallMethod\" TEXT," + // 39: appInstallMethod
                "\"deskName\" TEXT," + // 40: deskName
                "\"relPageName\" TEXT," + // 41: relPageName
                "\"relName\" TEXT);"); // 42: relName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists true this yields DROP TABLE IF EXISTS "APP_BASE_INFO", which is a no-op on
        // a missing table; with false, dropping a table that does not exist throws from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_BASE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppBaseInfo entity) {
        // Needed because a null field is written by skipping its bind, not by binding NULL;
        // without the clear, a reused statement would keep the previous entity's value, so an
        // entity with a null appRemark after one with appRemark "x" would be stored with "x".
        stmt.clearBindings();
 
        String appId = entity.getAppId();
        if (appId != null) {
            // Position 1 is ordinal 0; when appId is null nothing is bound, so after clearBindings
            // the parameter stays NULL and the nullable TEXT column receives NULL.
            stmt.bindString(1, appId);
        }
 
        String appPackage = entity.getAppPackage();
        if (appPackage != null) {
            // The key column; if appPackage is null this slot stays NULL and the NOT NULL
            // primary-key constraint makes the write fail.
            stmt.bindString(2, appPackage);
        }
 
        String verSortId = entity.getVerSortId();
        if (verSortId != null) {
            stmt.bindString(3, verSortId);
        }
 
        String appUpdateState = entity.getAppUpdateState();
        if (appUpdateState != null) {
            stmt.bindString(4, appUpdateState);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(5, createUserId);
        }
 
        String pubTime = entity.getPubTime();
        if (pubTime != null) {
            stmt.bindString(6, pubTime);
        }
 
        String createUserName = entity.getCreateUserName();
        if (createUserName != null) {
            stmt.bindString(7, createUserName);
        }
 
        String verTypeName = entity.getVerTypeName();
        if (verTypeName != null) {
            stmt.bindString(8, verTypeName);
        }
 
        String appPubStatus = entity.getAppPubStatus();
        if (appPubStatus != null) {
            stmt.bindString(9, appPubStatus);
        }
 
        String verSortName = entity.getVerSortName();
        if (verSortName != null) {
            stmt.bindString(10, verSortName);
        }
 
        String appIcon = entity.getAppIcon();
        if (appIcon != null) {
            stmt.bindString(11, appIcon);
        }
 
        String isNeedInstall = entity.getIsNeedInstall();
        if (isNeedInstall != null) {
            stmt.bindString(12, isNeedInstall);
        }
 
        String appRemark = entity.getAppRemark();
        if (appRemark != null) {
            stmt.bindString(13, appRemark);
        }
 
        String appScreenShot = entity.getAppScreenShot();
        if (appScreenShot != null) {
            stmt.bindString(14, appScreenShot);
        }
 
        String appPubId = entity.getAppPubId();
        if (appPubId != null) {
            stmt.bindString(15, appPubId);
        }
 
        String verUseState = entity.getVerUseState();
        if (verUseState != null) {
            stmt.bindString(16, verUseState);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            // appName is ordinal 16, so it goes to position 17; the next position belongs to the
            // first int property.
            stmt.bindString(17, appName);
        }
        // verTypeCode is an int property, so it has no null case and is always bound, widened to
        // the long that bindLong takes; a default of 0 is stored as 0, not as NULL.
        stmt.bindLong(18, entity.getVerTypeCode());
 
        String appUnitName = entity.getAppUnitName();
        if (appUnitName != null) {
            // Positions continue as ordinal plus one after the int slot, so appUnitName at ordinal
            // 18 binds at 19.
            stmt.bindString(19, appUnitName);
        }
 
        String pubRemark = entity.getPubRemark();
        if (pubRemark != null) {
            stmt.bindString(20, pubRemark);
        }
 
        String appUnitId = entity.getAppUnitId();
        if (appUnitId != null) {
            stmt.bindString(21, appUnitId);
        }
 
        String hardwareVer = entity.getHardwareVer();
        if (hardwareVer != null) {
            stmt.bindString(22, hardwareVer);
        }
 
        String appFilePath = entity.getAppFilePath();
        if (appFilePath != null) {
            stmt.bindString(23, appFilePath);
        }
 
        String appRequestCode = entity.getAppRequestCode();
        if (appRequestCode != null) {
            stmt.bindString(24, appRequestCode);
        }
 
        String appStartActivity = entity.getAppStartActivity();
        if (appStartActivity != null) {
            stmt.bindString(25, appStartActivity);
        }
 
        String pubType = entity.getPubType();
        if (pubType != null) {
            stmt.bindString(26, pubType);
        }
 
        String appStartPackagename = entity.getAppStartPackagename();
        if (appStartPackagename != null) {
            stmt.bindString(27, appStartPackagename);
        }
 
        String verSortImg = entity.getVerSortImg();
        if (verSortImg != null) {
            stmt.bindString(28, verSortImg);
        }
        // apkFileState, like verTypeCode, is bound unconditionally; its position 29 comes from
        // ordinal 28 plus one.
        stmt.bindLong(29, entity.getApkFileState());
 
        String apkFileSize = entity.getApkFileSize();
        if (apkFileSize != null) {
            stmt.bindString(30, apkFileSize);
        }
 
        String addUpdate = entity.getAddUpdate();
        if (addUpdate != null) {
            stmt.bindString(31, addUpdate);
        }
 
        String verCode = entity.getVerCode();
        if (verCode != null) {
            stmt.bindString(32, verCode);
        }
 
        String updType = entity.getUpdType();
        if (updType != null) {
            stmt.bindString(33, updType);
        }
 
        String dId = entity.getDId();
        if (dId != null) {
            stmt.bindString(34, dId);
        }
 
        String appBugFilePath = entity.getAppBugFilePath();
        if (appBugFilePath != null) {
            stmt.bindString(35, appBugFilePath);
        }
 
        String apkBugFileSize = entity.getApkBugFileSize();
        if (apkBugFileSize != null) {
            stmt.bindString(36, apkBugFileSize);
        }
 
        String appFileMD5 = entity.getAppFileMD5();
        if (appFileMD5 != null) {
            stmt.bindString(37, appFileMD5);
        }
 
        String appBugFileMD5 = entity.getAppBugFileMD5();
        if (appBugFileMD5 != null) {
            stmt.bindString(38, appBugFileMD5);
        }
 
        String isAuthor = entity.getIsAuthor();
        if (isAuthor != null) {
            stmt.bindString(39, isAuthor);
        }
 
        String appInstallMethod = entity.getAppInstallMethod();
        if (appInstallMethod != null) {
            stmt.bindString(40, appInstallMethod);
        }
 
        String deskName = entity.getDeskName();
        if (deskName != null) {
            stmt.bindString(41, deskName);
        }
 
        String relPageName = entity.getRelPageName();
        if (relPageName != null) {
            stmt.bindString(42, relPageName);
        }
 
        String relName = entity.getRelName();
        if (relName != null) {
            // relName is ordinal 42 and binds at position 43, the last of the 43 parameters the
            // statement is expected to hold.
            stmt.bindString(43, relName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppBaseInfo entity) {
        // Clears values left from the previous entity for the same reason as in the other
        // overload, since null fields are again skipped, not bound.
        stmt.clearBindings();
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(1, appId);
        }
 
        String appPackage = entity.getAppPackage();
        if (appPackage != null) {
            // Key column at position 2; an entity with a null appPackage leaves it NULL here too
            // and the insert fails on the NOT NULL primary key.
            stmt.bindString(2, appPackage);
        }
 
        String verSortId = entity.getVerSortId();
        if (verSortId != null) {
            stmt.bindString(3, verSortId);
        }
 
        String appUpdateState = entity.getAppUpdateState();
        if (appUpdateState != null) {
            stmt.bindString(4, appUpdateState);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(5, createUserId);
        }
 
        String pubTime = entity.getPubTime();
        if (pubTime != null) {
            stmt.bindString(6, pubTime);
        }
 
        String createUserName = entity.getCreateUserName();
        if (createUserName != null) {
            stmt.bindString(7, createUserName);
        }
 
        String verTypeName = entity.getVerTypeName();
        if (verTypeName != null) {
            stmt.bindString(8, verTypeName);
        }
 
        String appPubStatus = entity.getAppPubStatus();
        if (appPubStatus != null) {
            stmt.bindString(9, appPubStatus);
        }
 
        String verSortName = entity.getVerSortName();
        if (verSortName != null) {
            stmt.bindString(10, verSortName);
        }
 
        String appIcon = entity.getAppIcon();
        if (appIcon != null) {
            stmt.bindString(11, appIcon);
        }
 
        String isNeedInstall = entity.getIsNeedInstall();
        if (isNeedInstall != null) {
            stmt.bindString(12, isNeedInstall);
        }
 
        String appRemark = entity.getAppRemark();
        if (appRemark != null) {
            stmt.bindString(13, appRemark);
        }
 
        String appScreenShot = entity.getAppScreenShot();
        if (appScreenShot != null) {
            stmt.bindString(14, appScreenShot);
        }
 
        String appPubId = entity.getAppPubId();
        if (appPubId != null) {
            stmt.bindString(15, appPubId);
        }
 
        String verUseState = entity.getVerUseState();
        if (verUseState != null) {
            stmt.bindString(16, verUseState);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(17, appName);
        }
        // Unconditional bind of the int verTypeCode at position 18, mirroring the other overload.
        stmt.bindLong(18, entity.getVerTypeCode());
 
        String appUnitName = entity.getAppUnitName();
        if (appUnitName != null) {
            stmt.bindString(19, appUnitName);
        }
 
        String pubRemark = entity.getPubRemark();
        if (pubRemark != null) {
            stmt.bindString(20, pubRemark);
        }
 
        String appUnitId = entity.getAppUnitId();
        if (appUnitId != null) {
            stmt.bindString(21, appUnitId);
        }
 
        String hardwareVer = entity.getHardwareVer();
        if (hardwareVer != null) {
            stmt.bindString(22, hardwareVer);
        }
 
        String appFilePath = entity.getAppFilePath();
        if (appFilePath != null) {
            stmt.bindString(23, appFilePath);
        }
 
        String appRequestCode = entity.getAppRequestCode();
        if (appRequestCode != null) {
            stmt.bindString(24, appRequestCode);
        }
 
        String appStartActivity = entity.getAppStartActivity();
        if (appStartActivity != null) {
            stmt.bindString(25, appStartActivity);
        }
 
        String pubType = entity.getPubType();
        if (pubType != null) {
            stmt.bindString(26, pubType);
        }
 
        String appStartPackagename = entity.getAppStartPackagename();
        if (appStartPackagename != null) {
            stmt.bindString(27, appStartPackagename);
        }
 
        String verSortImg = entity.getVerSortImg();
        if (verSortImg != null) {
            stmt.bindString(28, verSortImg);
        }
        // Unconditional bind of the int apkFileState at position 29, mirroring the other overload.
        stmt.bindLong(29, entity.getApkFileState());
 
        String apkFileSize = entity.getApkFileSize();
        if (apkFileSize != null) {
            stmt.bindString(30, apkFileSize);
        }
 
        String addUpdate = entity.getAddUpdate();
        if (addUpdate != null) {
            stmt.bindString(31, addUpdate);
        }
 
        String verCode = entity.getVerCode();
        if (verCode != null) {
            stmt.bindString(32, verCode);
        }
 
        String updType = entity.getUpdType();
        if (updType != null) {
            stmt.bindString(33, updType);
        }
 
        String dId = entity.getDId();
        if (dId != null) {
            stmt.bindString(34, dId);
        }
 
        String appBugFilePath = entity.getAppBugFilePath();
        if (appBugFilePath != null) {
            stmt.bindString(35, appBugFilePath);
        }
 
        String apkBugFileSize = entity.getApkBugFileSize();
        if (apkBugFileSize != null) {
            stmt.bindString(36, apkBugFileSize);
        }
 
        String appFileMD5 = entity.getAppFileMD5();
        if (appFileMD5 != null) {
            stmt.bindString(37, appFileMD5);
        }
 
        String appBugFileMD5 = entity.getAppBugFileMD5();
        if (appBugFileMD5 != null) {
            stmt.bindString(38, appBugFileMD5);
        }
 
        String isAuthor = entity.getIsAuthor();
        if (isAuthor != null) {
            stmt.bindString(39, isAuthor);
        }
 
        String appInstallMethod = entity.getAppInstallMethod();
        if (appInstallMethod != null) {
            stmt.bindString(40, appInstallMethod);
        }
 
        String deskName = entity.getDeskName();
        if (deskName != null) {
            stmt.bindString(41, deskName);
        }
 
        String relPageName = entity.getRelPageName();
        if (relPageName != null) {
            stmt.bindString(42, relPageName);
        }
 
        String relName = entity.getRelName();
        if (relName != null) {
            // Final slot, position 43, for relName; this overload ends with the same 43 positions
            // as the other one.
            stmt.bindString(43, relName);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(AppBaseInfo entity, long rowId) {
        return entity.getAppPackage();
    }
    
    @Override
    public String getKey(AppBaseInfo entity) {
        if(entity != null) {
            return entity.getAppPackage();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppBaseInfo entity) {
        // Only checks appPackage for null, so any non-null string, including an empty one, counts
        // as having a key.
        return entity.getAppPackage() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public AppBaseInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally in ordinal order. Text columns go through isNull so
        // SQL NULL becomes Java null. The two int columns call getInt directly, relying on their
        // NOT NULL declaration to always hold a value.
        AppBaseInfo entity = new AppBaseInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appPackage
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // verSortId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appUpdateState
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createUserId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pubTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createUserName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // verTypeName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // appPubStatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // verSortName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // appIcon
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // isNeedInstall
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // appRemark
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // appScreenShot
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // appPubId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // verUseState
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // appName
            cursor.getInt(offset + 17), // verTypeCode
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // appUnitName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // pubRemark
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // appUnitId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // hardwareVer
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // appFilePath
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // appRequestCode
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // appStartActivity
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // pubType
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // appStartPackagename
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // verSortImg
            cursor.getInt(offset + 28), // apkFileState
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // apkFileSize
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // addUpdate
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // verCode
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // updType
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // dId
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // appBugFilePath
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // apkBugFileSize
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // appFileMD5
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // appBugFileMD5
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // isAuthor
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // appInstallMethod
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // deskName
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // relPageName
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42) // relName
        );
        // The entity is returned as read from the row; this method does not attach it to any
        // identity scope.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppBaseInfo entity, int offset) {
        entity.setAppId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // appPackage is reset from the row like any other field, so refreshing an entity from a
        // row with a different key changes that object's key.
        entity.setAppPackage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVerSortId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppUpdateState(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPubTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVerTypeName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAppPubStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVerSortName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAppIcon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsNeedInstall(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAppRemark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAppScreenShot(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAppPubId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVerUseState(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAppName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Read with getInt and no isNull check, matching the INTEGER NOT NULL column; the other
        // int field, apkFileState, is read the same way at offset+28.
        entity.setVerTypeCode(cursor.getInt(offset + 17));
        entity.setAppUnitName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPubRemark(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAppUnitId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHardwareVer(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAppFilePath(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAppRequestCode(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAppStartActivity(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPubType(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAppStartPackagename(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVerSortImg(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setApkFileState(cursor.getInt(offset + 28));
        entity.setApkFileSize(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAddUpdate(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setVerCode(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setUpdType(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setDId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setAppBugFilePath(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setApkBugFileSize(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setAppFileMD5(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setAppBugFileMD5(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setIsAuthor(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setAppInstallMethod(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setDeskName(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setRelPageName(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setRelName(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at ordinal 1, so it is read from offset+1; for offset 0 that is cursor
        // column 1. A NULL column returns null, though the NOT NULL primary key keeps stored rows
        // from holding one.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    
    
}
