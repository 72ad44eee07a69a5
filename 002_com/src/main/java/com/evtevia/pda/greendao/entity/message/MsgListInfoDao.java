/*
 * Maps MsgListInfo objects to rows of the SQLite table MSG_LIST_INFO for greenDAO, keyed by the
 * caller-supplied string MES_ID. Nine columns are text, and MSG_STATE is a NOT NULL integer.
 * Property ordinals equal cursor offsets and are one less than statement parameter indexes.
 * createTable, both bindValues overloads and both readEntity methods depend on that single column
 * order. The entity's MES_DETAIL field has no column, so it is neither written nor read here.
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
 * DAO for table "MSG_LIST_INFO".
*/
public class MsgListInfoDao extends AbstractDao<MsgListInfo, String> {

    /**
     * Table name exposed to callers; the SQL below spells it inline.
     */
    public static final String TABLENAME = "MSG_LIST_INFO";

    /**
     * Properties of entity MsgListInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * MES_ID at ordinal 0 is the only property flagged true as primary key. MSG_STATE at
         * ordinal 8 is the only one of type int.
         */
        public final static Property MES_ID = new Property(0, String.class, "MES_ID", true, "MES_ID");
        public final static Property MES_TYPE_ID = new Property(1, String.class, "MES_TYPE_ID", false, "MES_TYPE_ID");
        public final static Property MES_CONTENT = new Property(2, String.class, "MES_CONTENT", false, "MES_CONTENT");
        public final static Property MES_FROM_NAME = new Property(3, String.class, "MES_FROM_NAME", false, "MES_FROM_NAME");
        public final static Property MES_FROM_CODE = new Property(4, String.class, "MES_FROM_CODE", false, "MES_FROM_CODE");
        public final static Property MES_TIME = new Property(5, String.class, "MES_TIME", false, "MES_TIME");
        public final static Property MES_TITLE = new Property(6, String.class, "MES_TITLE", false, "MES_TITLE");
        public final static Property MES_CHILD_TYPE_ID = new Property(7, String.class, "MES_CHILD_TYPE_ID", false, "MES_CHILD_TYPE_ID");
        public final static Property MSG_STATE = new Property(8, int.class, "MSG_STATE", false, "MSG_STATE");
        public final static Property USER_CODE = new Property(9, String.class, "USER_CODE", false, "USER_CODE");
    }


    /**
     * Builds the DAO from a DaoConfig without a session.
     */
    public MsgListInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO bound to a DaoSession, which the base class keeps.
     */
    public MsgListInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when asked, so repeated creation does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MSG_STATE is INTEGER NOT NULL, which fits the primitive int that is always bound. MES_ID
        // is a NOT NULL text primary key, so a row with a null MES_ID is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_LIST_INFO\" (" + //
                "\"MES_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: MES_ID
                "\"MES_TYPE_ID\" TEXT," + // 1: MES_TYPE_ID
                "\"MES_CONTENT\" TEXT," + // 2: MES_CONTENT
                "\"MES_FROM_NAME\" TEXT," + // 3: MES_FROM_NAME
                "\"MES_FROM_CODE\" TEXT," + // 4: MES_FROM_CODE
                "\"MES_TIME\" TEXT," + // 5: MES_TIME
                "\"MES_TITLE\" TEXT," + // 6: MES_TITLE
                "\"MES_CHILD_TYPE_ID\" TEXT," + // 7: MES_CHILD_TYPE_ID
                "\"MSG_STATE\" INTEGER NOT NULL ," + // 8: MSG_STATE
                "\"USER_CODE\" TEXT);"); // 9: USER_CODE
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_LIST_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgListInfo entity) {
        // Cleared first so that string fields skipped for being null end up NULL, not left over
        // from the previous entity bound to this statement.
        stmt.clearBindings();
 
        String MES_ID = entity.getMES_ID();
        if (MES_ID != null) {
            // The key goes to parameter 1, which is ordinal 0 plus one.
            stmt.bindString(1, MES_ID);
        }
 
        String MES_TYPE_ID = entity.getMES_TYPE_ID();
        if (MES_TYPE_ID != null) {
            stmt.bindString(2, MES_TYPE_ID);
        }
 
        String MES_CONTENT = entity.getMES_CONTENT();
        if (MES_CONTENT != null) {
            stmt.bindString(3, MES_CONTENT);
        }
 
        String MES_FROM_NAME = entity.getMES_FROM_NAME();
        if (MES_FROM_NAME != null) {
            stmt.bindString(4, MES_FROM_NAME);
        }
 
        String MES_FROM_CODE = entity.getMES_FROM_CODE();
        if (MES_FROM_CODE != null) {
            stmt.bindString(5, MES_FROM_CODE);
        }
 
        String MES_TIME = entity.getMES_TIME();
        if (MES_TIME != null) {
            stmt.bindString(6, MES_TIME);
        }
 
        String MES_TITLE = entity.getMES_TITLE();
        if (MES_TITLE != null) {
            stmt.bindString(7, MES_TITLE);
        }
 
        String MES_CHILD_TYPE_ID = entity.getMES_CHILD_TYPE_ID();
        if (MES_CHILD_TYPE_ID != null) {
            stmt.bindString(8, MES_CHILD_TYPE_ID);
        }
        // Bound unconditionally because an int cannot be null; a default-constructed entity stores
        // 0.
        stmt.bindLong(9, entity.getMSG_STATE());
 
        String USER_CODE = entity.getUSER_CODE();
        if (USER_CODE != null) {
            // USER_CODE goes to parameter 10, after MSG_STATE at 9.
            stmt.bindString(10, USER_CODE);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgListInfo entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; both must bind
        // the same parameters.
        stmt.clearBindings();
 
        String MES_ID = entity.getMES_ID();
        if (MES_ID != null) {
            stmt.bindString(1, MES_ID);
        }
 
        String MES_TYPE_ID = entity.getMES_TYPE_ID();
        if (MES_TYPE_ID != null) {
            stmt.bindString(2, MES_TYPE_ID);
        }
 
        String MES_CONTENT = entity.getMES_CONTENT();
        if (MES_CONTENT != null) {
            stmt.bindString(3, MES_CONTENT);
        }
 
        String MES_FROM_NAME = entity.getMES_FROM_NAME();
        if (MES_FROM_NAME != null) {
            stmt.bindString(4, MES_FROM_NAME);
        }
 
        String MES_FROM_CODE = entity.getMES_FROM_CODE();
        if (MES_FROM_CODE != null) {
            stmt.bindString(5, MES_FROM_CODE);
        }
 
        String MES_TIME = entity.getMES_TIME();
        if (MES_TIME != null) {
            stmt.bindString(6, MES_TIME);
        }
 
        String MES_TITLE = entity.getMES_TITLE();
        if (MES_TITLE != null) {
            stmt.bindString(7, MES_TITLE);
        }
 
        String MES_CHILD_TYPE_ID = entity.getMES_CHILD_TYPE_ID();
        if (MES_CHILD_TYPE_ID != null) {
            stmt.bindString(8, MES_CHILD_TYPE_ID);
        }
        stmt.bindLong(9, entity.getMSG_STATE());
 
        String USER_CODE = entity.getUSER_CODE();
        if (USER_CODE != null) {
            stmt.bindString(10, USER_CODE);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(MsgListInfo entity, long rowId) {
        // MES_ID is a caller-set string, so the rowId is ignored and the entity's current key is
        // returned.
        return entity.getMES_ID();
    } 
    
    @Override
    public String getKey(MsgListInfo entity) {
        // Tolerates a null entity by returning null.
        if(entity != null) {
            return entity.getMES_ID();
        } else {
            return null;
        }
    }

    @Override 
    public boolean hasKey(MsgListInfo entity) {
        // Calls a getter on the entity directly, so callers must pass a non-null entity.
        return entity.getMES_ID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, telling the base class that MsgListInfo has setters, so the in-place
        // readEntity below can be used.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public MsgListInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, in which MSG_STATE precedes USER_CODE. Text
        // columns map SQL NULL to null.
        MsgListInfo entity = new MsgListInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MES_ID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MES_TYPE_ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // MES_CONTENT
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // MES_FROM_NAME
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // MES_FROM_CODE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // MES_TIME
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // MES_TITLE
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // MES_CHILD_TYPE_ID
            cursor.getInt(offset + 8), // MSG_STATE
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // USER_CODE
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MsgListInfo entity, int offset) {
        // Overwrites every persisted field of an existing instance and leaves MES_DETAIL
        // untouched, since it has no column.
        entity.setMES_ID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMES_TYPE_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMES_CONTENT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMES_FROM_NAME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMES_FROM_CODE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMES_TIME(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMES_TITLE(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMES_CHILD_TYPE_ID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMSG_STATE(cursor.getInt(offset + 8));
        entity.setUSER_CODE(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 of this table's block, so with offset 4 it is read from cursor
        // column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
 
}
