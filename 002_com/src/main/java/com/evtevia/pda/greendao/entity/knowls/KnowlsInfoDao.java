/*
 * Maps KnowlsInfo objects to and from the KNOWLS_INFO SQLite table for greenDAO's AbstractDao.
 * createTable and dropTable issue the DDL, bindValues puts the four strings into statement
 * parameters for writes, and readEntity builds a new object or refills an existing one from a
 * cursor row. Having no key column, the DAO uses Void as its key type and its key methods report
 * no key. Columns, Property ordinals, bind indexes and cursor offsets share one four-position
 * order and must stay aligned.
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
 * DAO for table "KNOWLS_INFO".
*/
public class KnowlsInfoDao extends AbstractDao<KnowlsInfo, Void> {

    public static final String TABLENAME = "KNOWLS_INFO";

    /**
     * Properties of entity KnowlsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal gives the column position, 0 to 3, and the false flag marks the column as
         * not a primary key.
         */
        public final static Property ABN_TYPE = new Property(0, String.class, "ABN_TYPE", false, "ABN_TYPE");
        public final static Property E_DEV_CODE = new Property(1, String.class, "E_DEV_CODE", false, "E_DEV_CODE");
        public final static Property RSON_CODE = new Property(2, String.class, "RSON_CODE", false, "RSON_CODE");
        public final static Property RSON_NAME = new Property(3, String.class, "RSON_NAME", false, "RSON_NAME");
    }


    public KnowlsInfoDao(DaoConfig config) {
        super(config);
    }
    
    public KnowlsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise creating an existing
        // table fails. The columns have no key or constraints, so duplicate rows are kept.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"KNOWLS_INFO\" (" +
                "\"ABN_TYPE\" TEXT," + // 0: ABN_TYPE
                "\"E_DEV_CODE\" TEXT," + // 1: E_DEV_CODE
                "\"RSON_CODE\" TEXT," + // 2: RSON_CODE
                "\"RSON_NAME\" TEXT);"); // 3: RSON_NAME
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true, so a false flag on a missing table makes
        // SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KNOWLS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KnowlsInfo entity) {
        // clearBindings puts every parameter back to NULL, so skipped null fields end up NULL in
        // the row.
        stmt.clearBindings();
 
        String ABN_TYPE = entity.getABN_TYPE();
        if (ABN_TYPE != null) {
            // The index is the ordinal plus one: ABN_TYPE, ordinal 0, binds at 1, and RSON_NAME,
            // ordinal 3, binds at 4.
            stmt.bindString(1, ABN_TYPE);
        }
 
        String E_DEV_CODE = entity.getE_DEV_CODE();
        if (E_DEV_CODE != null) {
            stmt.bindString(2, E_DEV_CODE);
        }
 
        String RSON_CODE = entity.getRSON_CODE();
        if (RSON_CODE != null) {
            stmt.bindString(3, RSON_CODE);
        }
 
        String RSON_NAME = entity.getRSON_NAME();
        if (RSON_NAME != null) {
            stmt.bindString(4, RSON_NAME);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KnowlsInfo entity) {
        // Identical to the DatabaseStatement version but for Android's SQLiteStatement; both must
        // change together.
        stmt.clearBindings();
 
        String ABN_TYPE = entity.getABN_TYPE();
        if (ABN_TYPE != null) {
            stmt.bindString(1, ABN_TYPE);
        }
 
        String E_DEV_CODE = entity.getE_DEV_CODE();
        if (E_DEV_CODE != null) {
            stmt.bindString(2, E_DEV_CODE);
        }
 
        String RSON_CODE = entity.getRSON_CODE();
        if (RSON_CODE != null) {
            stmt.bindString(3, RSON_CODE);
        }
 
        String RSON_NAME = entity.getRSON_NAME();
        if (RSON_NAME != null) {
            stmt.bindString(4, RSON_NAME);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public KnowlsInfo readEntity(Cursor cursor, int offset) {
        // Columns offset to offset + 3 feed the constructor; with offset 5, ABN_TYPE is column 5
        // and RSON_NAME is column 8, and a NULL column gives null.
        KnowlsInfo entity = new KnowlsInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ABN_TYPE
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // E_DEV_CODE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // RSON_CODE
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // RSON_NAME
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, KnowlsInfo entity, int offset) {
        // Replaces all four fields on the given object, nulls included.
        entity.setABN_TYPE(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setE_DEV_CODE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRSON_CODE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRSON_NAME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(KnowlsInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(KnowlsInfo entity) {
        // There is no key, so this returns null for any entity and hasKey returns false.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(KnowlsInfo entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
