/*
 * Maps InstrsInfo objects to and from the INSTRS_INFO SQLite table for greenDAO's AbstractDao,
 * which calls the overrides here. createTable and dropTable run the DDL, bindValues copies the
 * five strings into statement parameters for writes, and the readEntity overloads build or refill
 * an object from a cursor row. The table has no key column, so the key type is Void and the key
 * methods return null or false. The CREATE column order, the Property ordinals, the bind indexes
 * and the cursor offsets share one five-position sequence and must change together.
 */
package com.evtevia.pda.greendao.entity.knowls;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evtevia.pda.greendao.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "INSTRS_INFO".
*/
public class InstrsInfoDao extends AbstractDao<InstrsInfo, Void> {

    public static final String TABLENAME = "INSTRS_INFO";

    /**
     * Properties of entity InstrsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal is the column's position in the table, and the flag is false for all five.
         */
        public final static Property FILE_TYPE = new Property(0, String.class, "FILE_TYPE", false, "FILE_TYPE");
        public final static Property FILE_NAME = new Property(1, String.class, "FILE_NAME", false, "FILE_NAME");
        public final static Property FILE_ID = new Property(2, String.class, "FILE_ID", false, "FILE_ID");
        public final static Property FILE_URL = new Property(3, String.class, "FILE_URL", false, "FILE_URL");
        public final static Property FILE_SIZE = new Property(4, String.class, "FILE_SIZE", false, "FILE_SIZE");
    }


    public InstrsInfoDao(DaoConfig config) {
        super(config);
    }
    
    public InstrsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS and an existing table is
        // left alone; with false, SQLite reports an error if the table exists. No column is
        // PRIMARY KEY or UNIQUE, so identical rows may coexist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INSTRS_INFO\" (" +
                "\"FILE_TYPE\" TEXT," + // 0: FILE_TYPE
                "\"FILE_NAME\" TEXT," + // 1: FILE_NAME
                "\"FILE_ID\" TEXT," + // 2: FILE_ID
                "\"FILE_URL\" TEXT," + // 3: FILE_URL
                "\"FILE_SIZE\" TEXT);"); // 4: FILE_SIZE
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSTRS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InstrsInfo entity) {
        // Clearing sets every parameter back to NULL, so a null field is written as NULL rather
        // than keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        String FILE_TYPE = entity.getFILE_TYPE();
        if (FILE_TYPE != null) {
            // Bind indexes start at 1 while ordinals start at 0, so ordinal n binds at n + 1:
            // FILE_ID, ordinal 2, binds at 3.
            stmt.bindString(1, FILE_TYPE);
        }
 
        String FILE_NAME = entity.getFILE_NAME();
        if (FILE_NAME != null) {
            stmt.bindString(2, FILE_NAME);
        }
 
        String FILE_ID = entity.getFILE_ID();
        if (FILE_ID != null) {
            stmt.bindString(3, FILE_ID);
        }
 
        String FILE_URL = entity.getFILE_URL();
        if (FILE_URL != null) {
            stmt.bindString(4, FILE_URL);
        }
 
        String FILE_SIZE = entity.getFILE_SIZE();
        if (FILE_SIZE != null) {
            stmt.bindString(5, FILE_SIZE);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InstrsInfo entity) {
        // Same steps as the DatabaseStatement overload, for Android's own statement type; keep the
        // two identical.
        stmt.clearBindings();
 
        String FILE_TYPE = entity.getFILE_TYPE();
        if (FILE_TYPE != null) {
            stmt.bindString(1, FILE_TYPE);
        }
 
        String FILE_NAME = entity.getFILE_NAME();
        if (FILE_NAME != null) {
            stmt.bindString(2, FILE_NAME);
        }
 
        String FILE_ID = entity.getFILE_ID();
        if (FILE_ID != null) {
            stmt.bindString(3, FILE_ID);
        }
 
        String FILE_URL = entity.getFILE_URL();
        if (FILE_URL != null) {
            stmt.bindString(4, FILE_URL);
        }
 
        String FILE_SIZE = entity.getFILE_SIZE();
        if (FILE_SIZE != null) {
            stmt.bindString(5, FILE_SIZE);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so null comes back for any row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public InstrsInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: at offset 0 columns 0 to 4 are
        // read, while at offset 3 FILE_TYPE is column 3 and FILE_SIZE is column 7. A SQL NULL is
        // checked first and stays Java null.
        InstrsInfo entity = new InstrsInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // FILE_TYPE
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // FILE_NAME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // FILE_ID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // FILE_URL
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // FILE_SIZE
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InstrsInfo entity, int offset) {
        // Overwrites every field of an existing object from the same positions, setting null where
        // the column is NULL.
        entity.setFILE_TYPE(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFILE_NAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFILE_ID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFILE_URL(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFILE_SIZE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(InstrsInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(InstrsInfo entity) {
        // No key exists for this entity, so null is returned, just as updateKeyAfterInsert ignores
        // rowId and leaves the entity unchanged.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(InstrsInfo entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
