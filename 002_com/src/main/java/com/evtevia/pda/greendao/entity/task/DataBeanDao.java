/*
 * Maps DataBean objects to the DATA_BEAN table through greenDAO's AbstractDao, with four nullable
 * TEXT columns and no key column, hence the Void key type. One column order is shared by the
 * Properties ordinals, the CREATE TABLE statement, the 1-based bind indexes in both bindValues
 * methods and the 0-based cursor offsets in both readEntity methods. For example, mesChildTypeCode
 * is ordinal 1, bind index 2 and cursor offset + 1. Adding or moving a column means changing all
 * of these together.
 */
package com.evtevia.pda.greendao.entity.task;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evtevia.pda.greendao.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DATA_BEAN".
*/
public class DataBeanDao extends AbstractDao<DataBean, Void> {

    public static final String TABLENAME = "DATA_BEAN";

    /**
     * Properties of entity DataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, the Java type, the field name, the primary-key flag
         * (false for all four) and the column name. Here the column name is the same camelCase
         * name that is quoted in the SQL.
         */
        public final static Property AppPackage = new Property(0, String.class, "appPackage", false, "appPackage");
        public final static Property MesChildTypeCode = new Property(1, String.class, "mesChildTypeCode", false, "mesChildTypeCode");
        public final static Property MesChildTypeName = new Property(2, String.class, "mesChildTypeName", false, "mesChildTypeName");
        public final static Property AppInstallMethod = new Property(3, String.class, "appInstallMethod", false, "appInstallMethod");
    }

    
    public DataBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "DATA_BEAN"
        // (...), so calling it when the table already exists does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DATA_BEAN\" (" + //
                "\"appPackage\" TEXT," + // 0: appPackage
                "\"mesChildTypeCode\" TEXT," + // 1: mesChildTypeCode
                "\"mesChildTypeName\" TEXT," + // 2: mesChildTypeName
                "\"appInstallMethod\" TEXT);"); // 3: appInstallMethod
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataBean entity) {
        // Null fields are skipped rather than bound, so clearing first is what turns them into SQL
        // NULL. Without it, a reused statement would keep the previous entity's value at that
        // index.
        stmt.clearBindings();
 
        String appPackage = entity.getAppPackage();
        if (appPackage != null) {
            stmt.bindString(1, appPackage);
        }
 
        String mesChildTypeCode = entity.getMesChildTypeCode();
        if (mesChildTypeCode != null) {
            stmt.bindString(2, mesChildTypeCode);
        }
 
        String mesChildTypeName = entity.getMesChildTypeName();
        if (mesChildTypeName != null) {
            stmt.bindString(3, mesChildTypeName);
        }
 
        String appInstallMethod = entity.getAppInstallMethod();
        if (appInstallMethod != null) {
            stmt.bindString(4, appInstallMethod);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement variant above, but for the platform
     * SQLiteStatement. The two methods must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DataBean entity) {
        stmt.clearBindings();
 
        String appPackage = entity.getAppPackage();
        if (appPackage != null) {
            stmt.bindString(1, appPackage);
        }
 
        String mesChildTypeCode = entity.getMesChildTypeCode();
        if (mesChildTypeCode != null) {
            stmt.bindString(2, mesChildTypeCode);
        }
 
        String mesChildTypeName = entity.getMesChildTypeName();
        if (mesChildTypeName != null) {
            stmt.bindString(3, mesChildTypeName);
        }
 
        String appInstallMethod = entity.getAppInstallMethod();
        if (appInstallMethod != null) {
            stmt.bindString(4, appInstallMethod);
        }
    }

    /**
     * There is no key column to read, so every row yields a null key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public DataBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the four reads use
        // offset through offset + 3. Each NULL column becomes a null field.
        DataBean entity = new DataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appPackage
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mesChildTypeCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mesChildTypeName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // appInstallMethod
        );
        return entity;
    }
     
    /**
     * Overwrites all four fields of an existing instance from the cursor, setting to null each
     * field whose column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, DataBean entity, int offset) {
        entity.setAppPackage(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMesChildTypeCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMesChildTypeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppInstallMethod(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * The SQLite row id is discarded because DataBean has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(DataBean entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(DataBean entity) {
        return null;
    }

    /**
     * Always false, since no entity carries a key.
     */
    @Override
    public boolean hasKey(DataBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
