/*
 * Maps KnowInfoResult objects to and from the KNOW_INFO_RESULT SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the table, bindValues writes the nine string
 * fields as statement parameters, and the two readEntity methods turn a cursor row into a new
 * object or copy it into an existing one. The table has no key, so the key type is Void: readKey,
 * getKey and updateKeyAfterInsert return null while hasKey returns false. One nine-position order
 * runs through the CREATE columns, Property ordinals, bind indexes, cursor offsets and the
 * KnowInfoResult constructor, and must match in all of them.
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
 * DAO for table "KNOW_INFO_RESULT".
*/
public class KnowInfoResultDao extends AbstractDao<KnowInfoResult, Void> {

    /**
     * The CREATE and DROP statements spell this name out rather than use the constant, so a rename
     * must touch all three places.
     */
    public static final String TABLENAME = "KNOW_INFO_RESULT";

    /**
     * Properties of entity KnowInfoResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 give each column's position; the fourth argument, false for all nine,
         * marks none as primary key, and the property and column names are identical.
         */
        public final static Property APP_NO = new Property(0, String.class, "APP_NO", false, "APP_NO");
        public final static Property E_DEV_CODE = new Property(1, String.class, "E_DEV_CODE", false, "E_DEV_CODE");
        public final static Property APP_TYPE = new Property(2, String.class, "APP_TYPE", false, "APP_TYPE");
        public final static Property RSON_CODE = new Property(3, String.class, "RSON_CODE", false, "RSON_CODE");
        public final static Property RSON_NAME = new Property(4, String.class, "RSON_NAME", false, "RSON_NAME");
        public final static Property AT_CODE = new Property(5, String.class, "AT_CODE", false, "AT_CODE");
        public final static Property RESULT_RECORD = new Property(6, String.class, "RESULT_RECORD", false, "RESULT_RECORD");
        public final static Property INV_TYPE = new Property(7, String.class, "INV_TYPE", false, "INV_TYPE");
        public final static Property DIA_DESP = new Property(8, String.class, "DIA_DESP", false, "DIA_DESP");
    }


    public KnowInfoResultDao(DaoConfig config) {
        super(config);
    }
    
    public KnowInfoResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, making a repeated call harmless;
        // false makes the call fail if the table already exists. All columns are plain TEXT with
        // no key, NOT NULL or UNIQUE constraint, so empty or duplicate rows are accepted.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"KNOW_INFO_RESULT\" (" +
                "\"APP_NO\" TEXT," + // 0: APP_NO
                "\"E_DEV_CODE\" TEXT," + // 1: E_DEV_CODE
                "\"APP_TYPE\" TEXT," + // 2: APP_TYPE
                "\"RSON_CODE\" TEXT," + // 3: RSON_CODE
                "\"RSON_NAME\" TEXT," + // 4: RSON_NAME
                "\"AT_CODE\" TEXT," + // 5: AT_CODE
                "\"RESULT_RECORD\" TEXT," + // 6: RESULT_RECORD
                "\"INV_TYPE\" TEXT," + // 7: INV_TYPE
                "\"DIA_DESP\" TEXT);"); // 8: DIA_DESP
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KNOW_INFO_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KnowInfoResult entity) {
        // Resetting all nine parameters to NULL first means a null getter result leaves its column
        // NULL instead of reusing a value bound earlier on the statement.
        stmt.clearBindings();
 
        String APP_NO = entity.getAPP_NO();
        if (APP_NO != null) {
            // Parameter indexes are ordinal plus one: APP_NO, ordinal 0, is parameter 1, and
            // DIA_DESP, ordinal 8, is parameter 9.
            stmt.bindString(1, APP_NO);
        }
 
        String E_DEV_CODE = entity.getE_DEV_CODE();
        if (E_DEV_CODE != null) {
            stmt.bindString(2, E_DEV_CODE);
        }
 
        String APP_TYPE = entity.getAPP_TYPE();
        if (APP_TYPE != null) {
            stmt.bindString(3, APP_TYPE);
        }
 
        String RSON_CODE = entity.getRSON_CODE();
        if (RSON_CODE != null) {
            stmt.bindString(4, RSON_CODE);
        }
 
        String RSON_NAME = entity.getRSON_NAME();
        if (RSON_NAME != null) {
            stmt.bindString(5, RSON_NAME);
        }
 
        String AT_CODE = entity.getAT_CODE();
        if (AT_CODE != null) {
            stmt.bindString(6, AT_CODE);
        }
 
        String RESULT_RECORD = entity.getRESULT_RECORD();
        if (RESULT_RECORD != null) {
            stmt.bindString(7, RESULT_RECORD);
        }
 
        String INV_TYPE = entity.getINV_TYPE();
        if (INV_TYPE != null) {
            stmt.bindString(8, INV_TYPE);
        }
 
        String DIA_DESP = entity.getDIA_DESP();
        if (DIA_DESP != null) {
            // An empty string is not null and is bound as an empty string; only null is skipped.
            stmt.bindString(9, DIA_DESP);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KnowInfoResult entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; a change to one
        // must be made to both.
        stmt.clearBindings();
 
        String APP_NO = entity.getAPP_NO();
        if (APP_NO != null) {
            stmt.bindString(1, APP_NO);
        }
 
        String E_DEV_CODE = entity.getE_DEV_CODE();
        if (E_DEV_CODE != null) {
            stmt.bindString(2, E_DEV_CODE);
        }
 
        String APP_TYPE = entity.getAPP_TYPE();
        if (APP_TYPE != null) {
            stmt.bindString(3, APP_TYPE);
        }
 
        String RSON_CODE = entity.getRSON_CODE();
        if (RSON_CODE != null) {
            stmt.bindString(4, RSON_CODE);
        }
 
        String RSON_NAME = entity.getRSON_NAME();
        if (RSON_NAME != null) {
            stmt.bindString(5, RSON_NAME);
        }
 
        String AT_CODE = entity.getAT_CODE();
        if (AT_CODE != null) {
            stmt.bindString(6, AT_CODE);
        }
 
        String RESULT_RECORD = entity.getRESULT_RECORD();
        if (RESULT_RECORD != null) {
            stmt.bindString(7, RESULT_RECORD);
        }
 
        String INV_TYPE = entity.getINV_TYPE();
        if (INV_TYPE != null) {
            stmt.bindString(8, INV_TYPE);
        }
 
        String DIA_DESP = entity.getDIA_DESP();
        if (DIA_DESP != null) {
            stmt.bindString(9, DIA_DESP);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so null is returned without touching the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public KnowInfoResult readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 8 in constructor order; with offset 2, APP_NO is column
        // 2 and DIA_DESP is column 10. isNull is tested before getString so SQL NULL becomes Java
        // null.
        KnowInfoResult entity = new KnowInfoResult(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // APP_NO
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // E_DEV_CODE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // APP_TYPE
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // RSON_CODE
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // RSON_NAME
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // AT_CODE
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // RESULT_RECORD
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // INV_TYPE
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // DIA_DESP
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KnowInfoResult entity, int offset) {
        // Same columns as the constructor path, but written through setters, so every field of the
        // passed object is replaced, with null for NULL columns.
        entity.setAPP_NO(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setE_DEV_CODE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAPP_TYPE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRSON_CODE(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRSON_NAME(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAT_CODE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRESULT_RECORD(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setINV_TYPE(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDIA_DESP(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(KnowInfoResult entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(KnowInfoResult entity) {
        // Always null, as is updateKeyAfterInsert, which ignores the rowId the insert produced.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(KnowInfoResult entity) {
        // false here, together with the null key above, reports that no entity of this type has a
        // key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, so AbstractDao treats these entities as updateable.
        return true;
    }
    
}
