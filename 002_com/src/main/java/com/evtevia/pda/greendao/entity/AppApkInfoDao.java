/*
 * Maps AppApkInfo objects to the APP_APK_INFO table for greenDAO's AbstractDao. The static create
 * and drop methods issue the DDL, and DaoMaster and the migration code call them. For writes,
 * bindValues copies fields into a prepared statement by 1-based index. For reads, the readEntity
 * and readKey methods pull columns by a 0-based cursor offset. Both orders follow the Properties
 * ordinals, so a new column must be added consistently to the Properties, the DDL, both binders
 * and both readers.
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
 * DAO for table "APP_APK_INFO".
*/
public class AppApkInfoDao extends AbstractDao<AppApkInfo, String> {

    /**
     * Table name used by greenDAO when it builds its SQL statements for this entity.
     */
    public static final String TABLENAME = "APP_APK_INFO";

    /**
     * Properties of entity AppApkInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor column position and is one less than the statement bind
         * index; only AppPackage is flagged as the primary key.
         */
        public final static Property AppPackage = new Property(0, String.class, "appPackage", true, "appPackage");
        public final static Property ApkFileState = new Property(1, int.class, "apkFileState", false, "apkFileState");
        public final static Property AppDownloadProgress = new Property(2, String.class, "appDownloadProgress", false, "appDownloadProgress");
        public final static Property AddUpdate = new Property(3, String.class, "addUpdate", false, "addUpdate");
        public final static Property AppName = new Property(4, String.class, "appName", false, "appName");
    }


    public AppApkInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AppApkInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating a table that already exists does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // apkFileState is NOT NULL because it maps to a primitive int; the three optional text
        // columns allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_APK_INFO\" (" + //
                "\"appPackage\" TEXT PRIMARY KEY NOT NULL ," + // 0: appPackage
                "\"apkFileState\" INTEGER NOT NULL ," + // 1: apkFileState
                "\"appDownloadProgress\" TEXT," + // 2: appDownloadProgress
                "\"addUpdate\" TEXT," + // 3: addUpdate
                "\"appName\" TEXT);"); // 4: appName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a missing table does nothing instead of raising an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_APK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppApkInfo entity) {
        // Clearing is required because null fields are skipped below; otherwise a reused statement
        // would keep the previous entity's values in those slots.
        stmt.clearBindings();
 
        String appPackage = entity.getAppPackage();
        if (appPackage != null) {
            // A null package leaves slot 1 as NULL, which the NOT NULL primary key rejects on
            // insert.
            stmt.bindString(1, appPackage);
        }
        // Always bound, since an int cannot be null; it is widened to long for SQLite.
        stmt.bindLong(2, entity.getApkFileState());
 
        String appDownloadProgress = entity.getAppDownloadProgress();
        if (appDownloadProgress != null) {
            stmt.bindString(3, appDownloadProgress);
        }
 
        String addUpdate = entity.getAddUpdate();
        if (addUpdate != null) {
            stmt.bindString(4, addUpdate);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(5, appName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppApkInfo entity) {
        // Same binding as the DatabaseStatement overload, for the Android framework statement
        // type.
        stmt.clearBindings();
 
        String appPackage = entity.getAppPackage();
        if (appPackage != null) {
            stmt.bindString(1, appPackage);
        }
        stmt.bindLong(2, entity.getApkFileState());
 
        String appDownloadProgress = entity.getAppDownloadProgress();
        if (appDownloadProgress != null) {
            stmt.bindString(3, appDownloadProgress);
        }
 
        String addUpdate = entity.getAddUpdate();
        if (addUpdate != null) {
            stmt.bindString(4, addUpdate);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(5, appName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block, so a NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppApkInfo readEntity(Cursor cursor, int offset) {
        // offset lets this entity's five columns start anywhere within a wider cursor row.
        AppApkInfo entity = new AppApkInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appPackage
            cursor.getInt(offset + 1), // apkFileState
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appDownloadProgress
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // addUpdate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // appName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppApkInfo entity, int offset) {
        // Refills an existing instance in place, using the same column layout as the
        // constructor-based overload.
        entity.setAppPackage(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setApkFileState(cursor.getInt(offset + 1));
        entity.setAppDownloadProgress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddUpdate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAppName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(AppApkInfo entity, long rowId) {
        // rowId is ignored because the key is the package name already set on the entity, not
        // SQLite's rowid.
        return entity.getAppPackage();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(AppApkInfo entity) {
        if(entity != null) {
            // Null-safe: a null entity yields a null key instead of throwing.
            return entity.getAppPackage();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppApkInfo entity) {
        // Unlike getKey, a null entity here throws a NullPointerException.
        return entity.getAppPackage() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to run update operations for this entity.
        return true;
    }
    
}
