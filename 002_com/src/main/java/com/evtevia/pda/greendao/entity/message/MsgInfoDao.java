/*
 * Maps MsgInfo objects to rows of the SQLite table MSG_INFO for greenDAO, with nine text columns
 * keyed by the caller-supplied string MES_CHILD_TYPE_ID. The Properties ordinals, the column order
 * in createTable, the parameter indexes in both bindValues overloads and the cursor offsets in
 * both readEntity methods all follow one order. Each parameter index is the ordinal plus one, and
 * each cursor offset is the ordinal. The greenDAO base class calls bindValues when it writes a
 * row, and readEntity or readKey when it reads one. Changing a column means editing every one of
 * those places together.
 */
package com.evtevia.pda.greendao.entity.message;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evtevia.pda.greendao.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MSG_INFO".
*/
public class MsgInfoDao extends AbstractDao<MsgInfo, String> {

    /**
     * Table name used by callers; createTable and dropTable spell the same name inline.
     */
    public static final String TABLENAME = "MSG_INFO";

    /**
     * Properties of entity MsgInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, which is also the cursor offset and is one
         * less than the statement parameter; the fourth argument marks the primary key, which is
         * true only for MES_CHILD_TYPE_ID at ordinal 3.
         */
        public final static Property MES_IMG_ID = new Property(0, String.class, "MES_IMG_ID", false, "MES_IMG_ID");
        public final static Property CHILD_NAME = new Property(1, String.class, "CHILD_NAME", false, "CHILD_NAME");
        public final static Property MES_TYPE_NAME = new Property(2, String.class, "MES_TYPE_NAME", false, "MES_TYPE_NAME");
        public final static Property MES_CHILD_TYPE_ID = new Property(3, String.class, "MES_CHILD_TYPE_ID", true, "MES_CHILD_TYPE_ID");
        public final static Property MES_TYPE_CODE = new Property(4, String.class, "MES_TYPE_CODE", false, "MES_TYPE_CODE");
        public final static Property CHILD_IMG_ID = new Property(5, String.class, "CHILD_IMG_ID", false, "CHILD_IMG_ID");
        public final static Property MES_TYPE_ID = new Property(6, String.class, "MES_TYPE_ID", false, "MES_TYPE_ID");
        public final static Property CHILD_CODE = new Property(7, String.class, "CHILD_CODE", false, "CHILD_CODE");
        public final static Property USER_CODE = new Property(8, String.class, "USER_CODE", false, "USER_CODE");
    }


    /**
     * Builds the DAO from a DaoConfig without a session.
     */
    public MsgInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO bound to a DaoSession, which the base class keeps.
     */
    public MsgInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so running it against
        // an existing table does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must stay in step with the Properties ordinals, the bindValues indexes
        // and the readEntity offsets. If one of them moves alone, values land in the wrong fields.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_INFO\" (" + //
                "\"MES_IMG_ID\" TEXT," + // 0: MES_IMG_ID
                "\"CHILD_NAME\" TEXT," + // 1: CHILD_NAME
                "\"MES_TYPE_NAME\" TEXT," + // 2: MES_TYPE_NAME
                "\"MES_CHILD_TYPE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 3: MES_CHILD_TYPE_ID
                "\"MES_TYPE_CODE\" TEXT," + // 4: MES_TYPE_CODE
                "\"CHILD_IMG_ID\" TEXT," + // 5: CHILD_IMG_ID
                "\"MES_TYPE_ID\" TEXT," + // 6: MES_TYPE_ID
                "\"CHILD_CODE\" TEXT," + // 7: CHILD_CODE
                "\"USER_CODE\" TEXT);"); // 8: USER_CODE
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgInfo entity) {
        // Null fields are skipped below, not bound. Clearing first makes a reused statement store
        // NULL for those fields rather than the previous entity's value.
        stmt.clearBindings();
 
        String MES_IMG_ID = entity.getMES_IMG_ID();
        if (MES_IMG_ID != null) {
            // Parameter 1 is for ordinal 0; the same plus-one rule holds down to USER_CODE at
            // parameter 9.
            stmt.bindString(1, MES_IMG_ID);
        }
 
        String CHILD_NAME = entity.getCHILD_NAME();
        if (CHILD_NAME != null) {
            stmt.bindString(2, CHILD_NAME);
        }
 
        String MES_TYPE_NAME = entity.getMES_TYPE_NAME();
        if (MES_TYPE_NAME != null) {
            stmt.bindString(3, MES_TYPE_NAME);
        }
 
        String MES_CHILD_TYPE_ID = entity.getMES_CHILD_TYPE_ID();
        if (MES_CHILD_TYPE_ID != null) {
            // The key goes to parameter 4. If it is null, the parameter stays NULL and the NOT
            // NULL primary key makes SQLite reject the row.
            stmt.bindString(4, MES_CHILD_TYPE_ID);
        }
 
        String MES_TYPE_CODE = entity.getMES_TYPE_CODE();
        if (MES_TYPE_CODE != null) {
            stmt.bindString(5, MES_TYPE_CODE);
        }
 
        String CHILD_IMG_ID = entity.getCHILD_IMG_ID();
        if (CHILD_IMG_ID != null) {
            stmt.bindString(6, CHILD_IMG_ID);
        }
 
        String MES_TYPE_ID = entity.getMES_TYPE_ID();
        if (MES_TYPE_ID != null) {
            stmt.bindString(7, MES_TYPE_ID);
        }
 
        String CHILD_CODE = entity.getCHILD_CODE();
        if (CHILD_CODE != null) {
            stmt.bindString(8, CHILD_CODE);
        }
 
        String USER_CODE = entity.getUSER_CODE();
        if (USER_CODE != null) {
            // Last parameter, 9, for ordinal 8.
            stmt.bindString(9, USER_CODE);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgInfo entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type;
        // the two must stay identical.
        stmt.clearBindings();
 
        String MES_IMG_ID = entity.getMES_IMG_ID();
        if (MES_IMG_ID != null) {
            stmt.bindString(1, MES_IMG_ID);
        }
 
        String CHILD_NAME = entity.getCHILD_NAME();
        if (CHILD_NAME != null) {
            stmt.bindString(2, CHILD_NAME);
        }
 
        String MES_TYPE_NAME = entity.getMES_TYPE_NAME();
        if (MES_TYPE_NAME != null) {
            stmt.bindString(3, MES_TYPE_NAME);
        }
 
        String MES_CHILD_TYPE_ID = entity.getMES_CHILD_TYPE_ID();
        if (MES_CHILD_TYPE_ID != null) {
            stmt.bindString(4, MES_CHILD_TYPE_ID);
        }
 
        String MES_TYPE_CODE = entity.getMES_TYPE_CODE();
        if (MES_TYPE_CODE != null) {
            stmt.bindString(5, MES_TYPE_CODE);
        }
 
        String CHILD_IMG_ID = entity.getCHILD_IMG_ID();
        if (CHILD_IMG_ID != null) {
            stmt.bindString(6, CHILD_IMG_ID);
        }
 
        String MES_TYPE_ID = entity.getMES_TYPE_ID();
        if (MES_TYPE_ID != null) {
            stmt.bindString(7, MES_TYPE_ID);
        }
 
        String CHILD_CODE = entity.getCHILD_CODE();
        if (CHILD_CODE != null) {
            stmt.bindString(8, CHILD_CODE);
        }
 
        String USER_CODE = entity.getUSER_CODE();
        if (USER_CODE != null) {
            stmt.bindString(9, USER_CODE);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(MsgInfo entity, long rowId) {
        // The key is a string the caller sets, so the SQLite rowId is ignored and the key already
        // on the entity is returned unchanged.
        return entity.getMES_CHILD_TYPE_ID();
    } 
    
    @Override
    public String getKey(MsgInfo entity) {
        // A null entity yields a null key here instead of an exception.
        if(entity != null) {
            return entity.getMES_CHILD_TYPE_ID();
        } else {
            return null;
        }
    }

    @Override 
    public boolean hasKey(MsgInfo entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null.
        return entity.getMES_CHILD_TYPE_ID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, telling the base class that MsgInfo fields can be set after construction,
        // which the three-argument readEntity relies on.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public MsgInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order, and each isNull check turns SQL NULL into
        // Java null. With offset 0 the key comes from column 3.
        MsgInfo entity = new MsgInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MES_IMG_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CHILD_NAME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // MES_TYPE_NAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // MES_CHILD_TYPE_ID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // MES_TYPE_CODE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CHILD_IMG_ID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // MES_TYPE_ID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CHILD_CODE
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // USER_CODE
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MsgInfo entity, int offset) {
        // Refills an existing instance in place, reading the same offsets as the constructor-based
        // readEntity.
        entity.setMES_IMG_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCHILD_NAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMES_TYPE_NAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMES_CHILD_TYPE_ID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMES_TYPE_CODE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCHILD_IMG_ID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMES_TYPE_ID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCHILD_CODE(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUSER_CODE(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at ordinal 3, so with offset 5 (this table's columns starting after five
        // others) it is read from cursor column 8.
        return cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
    }    
 
}
