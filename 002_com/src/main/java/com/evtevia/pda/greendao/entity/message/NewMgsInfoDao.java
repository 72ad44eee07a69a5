/*
 * Maps NewMgsInfo objects to the NEW_MGS_INFO table for greenDAO, with MES_ID as a TEXT primary
 * key and MES_TIME_LONG as a non-null INTEGER. bindValues writes the six fields to parameters 1 to
 * 6, and readEntity reads columns offset+0 to offset+5 in the same order. The Property ordinals,
 * the createTable column list and these indexes must therefore match. Because the key is a string
 * held by the entity, getKey, hasKey and updateKeyAfterInsert all read MES_ID rather than a
 * generated row id.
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
 * The String type argument is the key type and matches the MES_ID column.
 */
public class NewMgsInfoDao extends AbstractDao<NewMgsInfo, String> {

    public static final String TABLENAME = "NEW_MGS_INFO";

    /**
     * Properties of entity NewMgsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property MES_CONTENT = new Property(0, String.class, "MES_CONTENT", false, "MES_CONTENT");
        /**
         * The true flag marks this property as the primary key, and its ordinal 1 is why readKey
         * reads column offset+1.
         */
        public final static Property MES_ID = new Property(1, String.class, "MES_ID", true, "MES_ID");
        public final static Property MES_TITLE = new Property(2, String.class, "MES_TITLE", false, "MES_TITLE");
        public final static Property MES_TIME = new Property(3, String.class, "MES_TIME", false, "MES_TIME");
        public final static Property USER_CODE = new Property(4, String.class, "USER_CODE", false, "USER_CODE");
        public final static Property MES_TIME_LONG = new Property(5, long.class, "MES_TIME_LONG", false, "MES_TIME_LONG");
    }


    public NewMgsInfoDao(DaoConfig config) {
        super(config);
    }

    public NewMgsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A TEXT primary key is not an alias for SQLite's rowid, so the row id an insert returns
        // is not the key; MES_TIME_LONG is NOT NULL because the field is a primitive long.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_MGS_INFO\" (" +
                "\"MES_CONTENT\" TEXT," + // 0: MES_CONTENT
                "\"MES_ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: MES_ID
                "\"MES_TITLE\" TEXT," + // 2: MES_TITLE
                "\"MES_TIME\" TEXT," + // 3: MES_TIME
                "\"USER_CODE\" TEXT," + // 4: USER_CODE
                "\"MES_TIME_LONG\" INTEGER NOT NULL );"); // 5: MES_TIME_LONG
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_MGS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewMgsInfo entity) {
        stmt.clearBindings();

        String MES_CONTENT = entity.getMES_CONTENT();
        if (MES_CONTENT != null) {
            stmt.bindString(1, MES_CONTENT);
        }

        // MES_ID must be set before an insert: if it is null, parameter 2 stays NULL after
        // clearBindings and the NOT NULL primary key column rejects the row.
        String MES_ID = entity.getMES_ID();
        if (MES_ID != null) {
            stmt.bindString(2, MES_ID);
        }

        String MES_TITLE = entity.getMES_TITLE();
        if (MES_TITLE != null) {
            stmt.bindString(3, MES_TITLE);
        }

        String MES_TIME = entity.getMES_TIME();
        if (MES_TIME != null) {
            stmt.bindString(4, MES_TIME);
        }

        String USER_CODE = entity.getUSER_CODE();
        if (USER_CODE != null) {
            stmt.bindString(5, USER_CODE);
        }
        // Bound unconditionally because a primitive long cannot be null, so an unset value is
        // stored as 0.
        stmt.bindLong(6, entity.getMES_TIME_LONG());
    }

    /**
     * Same bindings for the plain Android SQLite statement; keep both overloads identical when
     * columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewMgsInfo entity) {
        stmt.clearBindings();

        String MES_CONTENT = entity.getMES_CONTENT();
        if (MES_CONTENT != null) {
            stmt.bindString(1, MES_CONTENT);
        }

        String MES_ID = entity.getMES_ID();
        if (MES_ID != null) {
            stmt.bindString(2, MES_ID);
        }

        String MES_TITLE = entity.getMES_TITLE();
        if (MES_TITLE != null) {
            stmt.bindString(3, MES_TITLE);
        }

        String MES_TIME = entity.getMES_TIME();
        if (MES_TIME != null) {
            stmt.bindString(4, MES_TIME);
        }

        String USER_CODE = entity.getUSER_CODE();
        if (USER_CODE != null) {
            stmt.bindString(5, USER_CODE);
        }
        stmt.bindLong(6, entity.getMES_TIME_LONG());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the key from column offset+1, where MES_ID sits; with offset 0 that is the
        // second column.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    public NewMgsInfo readEntity(Cursor cursor, int offset) {
        // MES_TIME_LONG gets no null check because its column is NOT NULL, while the five TEXT
        // columns map SQL NULL to a null field.
        NewMgsInfo entity = new NewMgsInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MES_CONTENT
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // MES_ID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // MES_TITLE
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // MES_TIME
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // USER_CODE
                cursor.getLong(offset + 5) // MES_TIME_LONG
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewMgsInfo entity, int offset) {
        // Refreshes an existing instance in place, using the same column positions as the
        // constructor-based overload.
        entity.setMES_CONTENT(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMES_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMES_TITLE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMES_TIME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUSER_CODE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMES_TIME_LONG(cursor.getLong(offset + 5));
    }

    @Override
    protected final String updateKeyAfterInsert(NewMgsInfo entity, long rowId) {
        // The rowId argument is ignored because the key is the string the entity already holds, so
        // the returned key is simply MES_ID.
        return entity.getMES_ID();
    }

    @Override
    public String getKey(NewMgsInfo entity) {
        // Null-safe: a null entity yields a null key.
        if (entity != null) {
            return entity.getMES_ID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewMgsInfo entity) {
        // Unlike getKey, this dereferences entity, so it must not be called with null.
        return entity.getMES_ID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
