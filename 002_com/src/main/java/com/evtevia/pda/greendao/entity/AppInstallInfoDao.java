/*
 * Maps AppInstallInfo objects to the APP_INSTALL_INFO SQLite table through greenDAO. createTable
 * and dropTable manage the schema. The two bindValues overloads copy an entity's 33 fields into
 * statement parameters for writes, and the two readEntity overloads copy a cursor row back into a
 * new or existing entity. All four paths share one fixed column order, the ordinals in Properties,
 * so adding, removing or moving a column means changing the DDL, both binders, both readers and
 * Properties together. The table has no primary key, so every key method returns null or false.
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
 * Void as the key type marks an entity with no key column, so each key hook below returns null or
 * false to match.
 */
public class AppInstallInfoDao extends AbstractDao<AppInstallInfo, Void> {

    /**
     * Same table name as the literal quoted in createTable and dropTable; renaming one without the
     * others would send queries and schema changes to different tables.
     */
    public static final String TABLENAME = "APP_INSTALL_INFO";

    /**
     * Properties of entity AppInstallInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It equals the cursor offset used in readEntity
         * and is one less than the parameter index used in bindValues, because SQLite parameters
         * count from 1. For example, AppName has ordinal 16, is read from offset + 16 and is bound
         * at index 17. The fourth argument, false, means the property is not a primary key, and
         * the last argument is the column name in the table.
         */
        public final static Property AppId = new Property(0, String.class, "appId", false, "appId");
        public final static Property AppPackage = new Property(1, String.class, "appPackage", false, "appPackage");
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
         * int rather than String: this column is created INTEGER NOT NULL, bound with bindLong and
         * read with getInt without a null check, since a primitive cannot hold null.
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
         * Also a primitive int mapped to a NOT NULL INTEGER column; it goes through the same
         * unconditional bind and read path as VerTypeCode.
         */
        public final static Property ApkFileState = new Property(28, int.class, "apkFileState", false, "apkFileState");
        public final static Property ApkFileSize = new Property(29, String.class, "apkFileSize", false, "apkFileSize");
        public final static Property InstallDataTime = new Property(30, String.class, "installDataTime", false, "installDataTime");
        /**
         * long, so it is read with getLong rather than getInt and keeps the full 64-bit value;
         * getInt would cut off values past the int range.
         */
        public final static Property InstallDataTimeLong = new Property(31, long.class, "installDataTimeLong", false, "installDataTimeLong");
        /**
         * Last ordinal, 32, so a full row takes 33 statement parameters and 33 cursor columns.
         */
        public final static Property InstallType = new Property(32, int.class, "installType", false, "installType");
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling this
        // on a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are listed in ordinal order, and readEntity relies on that order because it
        // reads by position. Only the four primitive-backed columns carry NOT NULL, while every
        // TEXT column accepts NULL, matching the null checks in bindValues. No column is declared
        // PRIMARY KEY, so SQLite's implicit rowid is the only row identity.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_INSTALL_INFO\" (" +
                "\"appId\" TEXT," + // 0: appId
                "\"appPackage\" TEXT," + // 1: appPackage
                "\"verSortId\" TEXT," + // 2: VerSortId
                "\"appUpdateState\" TEXT," + // 3: AppUpdateState
                "\"createUserId\" TEXT," + // 4: CreateUserId
                "\"pubTime\" TEXT," + // 5: PubTime
                "\"createUserName\" TEXT," + // 6: CreateUserName
                "\"verTypeName\" TEXT," + // 7: VerTypeName
                "\"appPubStatus\" TEXT," + // 8: AppPubStatus
                "\"verSortName\" TEXT," + // 9: VerSortName
                "\"appIcon\" TEXT," + // 10: AppIcon
                "\"isNeedInstall\" TEXT," + // 11: isNeedInstall
                "\"appRemark\" TEXT," + // 12: appRemark
                "\"appScreenShot\" TEXT," + // 13: AppScreenShot
                "\"appPubId\" TEXT," + // 14: AppPubId
                "\"verUseState\" TEXT," + // 15: VerUseState
                "\"appName\" TEXT," + // 16: AppName
                "\"verTypeCode\" INTEGER NOT NULL ," + // 17: VerTypeCode
                "\"appUnitName\" TEXT," + // 18: AppUnitName
                "\"pubRemark\" TEXT," + // 19: PubRemark
                "\"appUnitId\" TEXT," + // 20: AppUnitId
                "\"hardwareVer\" TEXT," + // 21: HardwareVer
                "\"appFilePath\" TEXT," + // 22: AppFilePath
                "\"appRequestCode\" TEXT," + // 23: AppRequestCode
                "\"appStartActivity\" TEXT," + // 24: AppStartActivity
                "\"pubType\" TEXT," + // 25: PubType
                "\"appStartPackagename\" TEXT," + // 26: AppStartPackagename
                "\"verSortImg\" TEXT," + // 27: VerSortImg
                "\"apkFileState\" INTEGER NOT NULL ," + // 28: ApkFileState
                "\"apkFileSize\" TEXT," + // 29: ApkFileSize
                "\"installDataTime\" TEXT," + // 30: InstallDataTime
                "\"installDataTimeLong\" INTEGER NOT NULL ," + // 31: InstallDataTimeLong
                "\"installType\" INTEGER NOT NULL );"); // 32: InstallType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping an absent table does nothing rather than failing;
        // any rows in the table are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_INSTALL_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Builds the DAO from a DaoConfig alone, without a session.
     */
    public AppInstallInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-aware form, which passes the owning DaoSession to the base class.
     */
    public AppInstallInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppInstallInfo entity) {
        // Statements can be reused across entities, and null String fields below are skipped
        // rather than bound. Clearing first resets every parameter to NULL, so a skipped field is
        // written as NULL instead of keeping the value bound for the previous entity.
        stmt.clearBindings();

        // Each String field follows the same pattern: it is bound at ordinal + 1 when non-null,
        // and otherwise the parameter stays NULL from the clear above.
        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(1, AppId);
        }

        String AppPackage = entity.getAppPackage();
        if (AppPackage != null) {
            stmt.bindString(2, AppPackage);
        }

        String VerSortId = entity.getVerSortId();
        if (VerSortId != null) {
            stmt.bindString(3, VerSortId);
        }

        String AppUpdateState = entity.getAppUpdateState();
        if (AppUpdateState != null) {
            stmt.bindString(4, AppUpdateState);
        }

        String CreateUserId = entity.getCreateUserId();
        if (CreateUserId != null) {
            stmt.bindString(5, CreateUserId);
        }

        String PubTime = entity.getPubTime();
        if (PubTime != null) {
            stmt.bindString(6, PubTime);
        }

        String CreateUserName = entity.getCreateUserName();
        if (CreateUserName != null) {
            stmt.bindString(7, CreateUserName);
        }

        String VerTypeName = entity.getVerTypeName();
        if (VerTypeName != null) {
            stmt.bindString(8, VerTypeName);
        }

        String AppPubStatus = entity.getAppPubStatus();
        if (AppPubStatus != null) {
            stmt.bindString(9, AppPubStatus);
        }

        String VerSortName = entity.getVerSortName();
        if (VerSortName != null) {
            stmt.bindString(10, VerSortName);
        }

        String AppIcon = entity.getAppIcon();
        if (AppIcon != null) {
            stmt.bindString(11, AppIcon);
        }

        String IsNeedInstall = entity.getIsNeedInstall();
        if (IsNeedInstall != null) {
            stmt.bindString(12, IsNeedInstall);
        }

        String AppRemark = entity.getAppRemark();
        if (AppRemark != null) {
            stmt.bindString(13, AppRemark);
        }

        String AppScreenShot = entity.getAppScreenShot();
        if (AppScreenShot != null) {
            stmt.bindString(14, AppScreenShot);
        }

        String AppPubId = entity.getAppPubId();
        if (AppPubId != null) {
            stmt.bindString(15, AppPubId);
        }

        String VerUseState = entity.getVerUseState();
        if (VerUseState != null) {
            stmt.bindString(16, VerUseState);
        }

        String AppName = entity.getAppName();
        if (AppName != null) {
            stmt.bindString(17, AppName);
        }
        // Primitive getter, so it is bound without a null check; a default int 0 is stored as 0,
        // not NULL, which satisfies the NOT NULL column.
        stmt.bindLong(18, entity.getVerTypeCode());

        String AppUnitName = entity.getAppUnitName();
        if (AppUnitName != null) {
            stmt.bindString(19, AppUnitName);
        }

        String PubRemark = entity.getPubRemark();
        if (PubRemark != null) {
            stmt.bindString(20, PubRemark);
        }

        String AppUnitId = entity.getAppUnitId();
        if (AppUnitId != null) {
            stmt.bindString(21, AppUnitId);
        }

        String HardwareVer = entity.getHardwareVer();
        if (HardwareVer != null) {
            stmt.bindString(22, HardwareVer);
        }

        String AppFilePath = entity.getAppFilePath();
        if (AppFilePath != null) {
            stmt.bindString(23, AppFilePath);
        }

        String AppRequestCode = entity.getAppRequestCode();
        if (AppRequestCode != null) {
            stmt.bindString(24, AppRequestCode);
        }

        String AppStartActivity = entity.getAppStartActivity();
        if (AppStartActivity != null) {
            stmt.bindString(25, AppStartActivity);
        }

        String PubType = entity.getPubType();
        if (PubType != null) {
            stmt.bindString(26, PubType);
        }

        String AppStartPackagename = entity.getAppStartPackagename();
        if (AppStartPackagename != null) {
            stmt.bindString(27, AppStartPackagename);
        }

        String VerSortImg = entity.getVerSortImg();
        if (VerSortImg != null) {
            stmt.bindString(28, VerSortImg);
        }
        // Parameter 29 is ordinal 28, the second NOT NULL int column, bound unconditionally like
        // VerTypeCode.
        stmt.bindLong(29, entity.getApkFileState());

        String ApkFileSize = entity.getApkFileSize();
        if (ApkFileSize != null) {
            stmt.bindString(30, ApkFileSize);
        }

        String InstallDataTime = entity.getInstallDataTime();
        if (InstallDataTime != null) {
            stmt.bindString(31, InstallDataTime);
        }
        // Bound as a 64-bit long, so no narrowing happens between the entity field and the INTEGER
        // column.
        stmt.bindLong(32, entity.getInstallDataTimeLong());
        // Index 33 is the last parameter, matching ordinal 32, the final column in createTable.
        stmt.bindLong(33, entity.getInstallType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppInstallInfo entity) {
        // Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement.
        // The base class may use either one, so any change in parameter order or null handling
        // must be made in both methods.
        stmt.clearBindings();

        String AppId = entity.getAppId();
        if (AppId != null) {
            stmt.bindString(1, AppId);
        }

        String AppPackage = entity.getAppPackage();
        if (AppPackage != null) {
            stmt.bindString(2, AppPackage);
        }

        String VerSortId = entity.getVerSortId();
        if (VerSortId != null) {
            stmt.bindString(3, VerSortId);
        }

        String AppUpdateState = entity.getAppUpdateState();
        if (AppUpdateState != null) {
            stmt.bindString(4, AppUpdateState);
        }

        String CreateUserId = entity.getCreateUserId();
        if (CreateUserId != null) {
            stmt.bindString(5, CreateUserId);
        }

        String PubTime = entity.getPubTime();
        if (PubTime != null) {
            stmt.bindString(6, PubTime);
        }

        String CreateUserName = entity.getCreateUserName();
        if (CreateUserName != null) {
            stmt.bindString(7, CreateUserName);
        }

        String VerTypeName = entity.getVerTypeName();
        if (VerTypeName != null) {
            stmt.bindString(8, VerTypeName);
        }

        String AppPubStatus = entity.getAppPubStatus();
        if (AppPubStatus != null) {
            stmt.bindString(9, AppPubStatus);
        }

        String VerSortName = entity.getVerSortName();
        if (VerSortName != null) {
            stmt.bindString(10, VerSortName);
        }

        String AppIcon = entity.getAppIcon();
        if (AppIcon != null) {
            stmt.bindString(11, AppIcon);
        }

        String IsNeedInstall = entity.getIsNeedInstall();
        if (IsNeedInstall != null) {
            stmt.bindString(12, IsNeedInstall);
        }

        String AppRemark = entity.getAppRemark();
        if (AppRemark != null) {
            stmt.bindString(13, AppRemark);
        }

        String AppScreenShot = entity.getAppScreenShot();
        if (AppScreenShot != null) {
            stmt.bindString(14, AppScreenShot);
        }

        String AppPubId = entity.getAppPubId();
        if (AppPubId != null) {
            stmt.bindString(15, AppPubId);
        }

        String VerUseState = entity.getVerUseState();
        if (VerUseState != null) {
            stmt.bindString(16, VerUseState);
        }

        String AppName = entity.getAppName();
        if (AppName != null) {
            stmt.bindString(17, AppName);
        }
        // As in the other overload, the primitive value is bound with no null check.
        stmt.bindLong(18, entity.getVerTypeCode());

        String AppUnitName = entity.getAppUnitName();
        if (AppUnitName != null) {
            stmt.bindString(19, AppUnitName);
        }

        String PubRemark = entity.getPubRemark();
        if (PubRemark != null) {
            stmt.bindString(20, PubRemark);
        }

        String AppUnitId = entity.getAppUnitId();
        if (AppUnitId != null) {
            stmt.bindString(21, AppUnitId);
        }

        String HardwareVer = entity.getHardwareVer();
        if (HardwareVer != null) {
            stmt.bindString(22, HardwareVer);
        }

        String AppFilePath = entity.getAppFilePath();
        if (AppFilePath != null) {
            stmt.bindString(23, AppFilePath);
        }

        String AppRequestCode = entity.getAppRequestCode();
        if (AppRequestCode != null) {
            stmt.bindString(24, AppRequestCode);
        }

        String AppStartActivity = entity.getAppStartActivity();
        if (AppStartActivity != null) {
            stmt.bindString(25, AppStartActivity);
        }

        String PubType = entity.getPubType();
        if (PubType != null) {
            stmt.bindString(26, PubType);
        }

        String AppStartPackagename = entity.getAppStartPackagename();
        if (AppStartPackagename != null) {
            stmt.bindString(27, AppStartPackagename);
        }

        String VerSortImg = entity.getVerSortImg();
        if (VerSortImg != null) {
            stmt.bindString(28, VerSortImg);
        }
        // Ordinal 28 again at index 29; keep it aligned with the DatabaseStatement version.
        stmt.bindLong(29, entity.getApkFileState());

        String ApkFileSize = entity.getApkFileSize();
        if (ApkFileSize != null) {
            stmt.bindString(30, ApkFileSize);
        }

        String InstallDataTime = entity.getInstallDataTime();
        if (InstallDataTime != null) {
            stmt.bindString(31, InstallDataTime);
        }
        stmt.bindLong(32, entity.getInstallDataTimeLong());
        // Final parameter, identical to the other overload; both must end at index 33.
        stmt.bindLong(33, entity.getInstallType());
    }

    /**
     * No key column exists, so there is nothing to read and null is returned whatever the cursor
     * holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public AppInstallInfo readEntity(Cursor cursor, int offset) {
        // Arguments go positionally to the AppInstallInfo all-fields constructor, so their order
        // must match that constructor's parameters as well as the column order. offset is where
        // this entity's columns start in the cursor row, which lets the same code read rows where
        // other columns come first; with offset 0, AppName comes from column 16. SQL NULL in a
        // TEXT column becomes Java null through the isNull check, while the four NOT NULL columns
        // are read directly as primitives.
        AppInstallInfo entity = new AppInstallInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // AppId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // AppPackage
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // VerSortId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // AppUpdateState
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CreateUserId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PubTime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CreateUserName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // VerTypeName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // AppPubStatus
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // VerSortName
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // AppIcon
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // IsNeedInstall
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // AppRemark
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // AppScreenShot
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // AppPubId
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // VerUseState
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // AppName
                cursor.getInt(offset + 17), // VerTypeCode
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // AppUnitName
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // PubRemark
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // AppUnitId
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // HardwareVer
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // AppFilePath
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // AppRequestCode
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // AppStartActivity
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // PubType
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // AppStartPackagename
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // VerSortImg
                cursor.getInt(offset + 28), // ApkFileState
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // ApkFileSize
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // InstallDataTime
                cursor.getLong(offset + 31), // InstallDataTimeLong
                cursor.getInt(offset + 32) // InstallType
        );
        // Returns a new instance on each call; the overload below fills an existing one instead.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppInstallInfo entity, int offset) {
        // Fills a caller-supplied entity in place with the same column-to-field mapping as the
        // constructing reader. It overwrites every field, setting a field to null where its TEXT
        // column is NULL.
        entity.setAppId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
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
        // No isNull check: the column is NOT NULL and the setter takes a primitive int.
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
        // Same direct getInt read for the second NOT NULL int column, ordinal 28.
        entity.setApkFileState(cursor.getInt(offset + 28));
        entity.setApkFileSize(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setInstallDataTime(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // getLong keeps the full 64-bit stored value.
        entity.setInstallDataTimeLong(cursor.getLong(offset + 31));
        entity.setInstallType(cursor.getInt(offset + 32));
    }

    /**
     * After an insert the base class passes the SQLite rowId here so a key field could be set.
     * With no key field, the rowId is ignored and the entity is left unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(AppInstallInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Returns null for every entity because the entity carries no key; lookups have to filter on
     * column values, for example through the Properties constants.
     */
    @Override
    public Void getKey(AppInstallInfo entity) {
        return null;
    }

    /**
     * Returns false for every entity, consistent with getKey returning null.
     */
    @Override
    public boolean hasKey(AppInstallInfo entity) {
        return false;
    }

    /**
     * Tells the base class that instances are mutable, so it may write into them, as the fill-in
     * readEntity overload does.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
