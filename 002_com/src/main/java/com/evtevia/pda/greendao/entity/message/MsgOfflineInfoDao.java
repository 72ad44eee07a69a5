/*
 * Maps MsgOfflineInfo objects to and from the MSG_OFFLINE_INFO table for greenDAO, using three
 * nullable TEXT columns and no primary key. The two bindValues overloads copy MSG, TOPIC and
 * TIME_ACCEPT into statement parameters 1 to 3. The two readEntity overloads read the same fields
 * back from cursor columns offset+0 to offset+2. The column order in createTable, the Property
 * ordinals and these indexes must therefore stay in step, and every key method reports that no key
 * exists.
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
 * The key type is Void because the table has no key column, so readKey, getKey and
 * updateKeyAfterInsert all return null.
 */
public class MsgOfflineInfoDao extends AbstractDao<MsgOfflineInfo, Void> {

    public static final String TABLENAME = "MSG_OFFLINE_INFO";

    /**
     * Properties of entity MsgOfflineInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the ordinal, which is the cursor column position
         * relative to the offset and one less than the bind index; the last argument is the SQL
         * column name.
         */
        public final static Property MSG = new Property(0, String.class, "MSG", false, "MSG");
        public final static Property TOPIC = new Property(1, String.class, "TOPIC", false, "TOPIC");
        public final static Property TIME_ACCEPT = new Property(2, String.class, "TIME_ACCEPT", false, "TIME_ACCEPT");
    }


    public MsgOfflineInfoDao(DaoConfig config) {
        super(config);
    }

    public MsgOfflineInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_OFFLINE_INFO\" (" +
                "\"MSG\" TEXT," + // 0: MSG
                "\"TOPIC\" TEXT," + // 1: TOPIC
                "\"TIME_ACCEPT\" TEXT);"); // 2: TIME_ACCEPT
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_OFFLINE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgOfflineInfo entity) {
        // Clearing first means a field that is null now is bound as SQL NULL, instead of keeping
        // the value left from the previous entity bound to this reused statement.
        stmt.clearBindings();

        String MSG = entity.getMSG();
        if (MSG != null) {
            stmt.bindString(1, MSG);
        }

        String TOPIC = entity.getTOPIC();
        if (TOPIC != null) {
            stmt.bindString(2, TOPIC);
        }

        String TIME_ACCEPT = entity.getTIME_ACCEPT();
        if (TIME_ACCEPT != null) {
            stmt.bindString(3, TIME_ACCEPT);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the plain Android SQLite statement, so any column
     * change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgOfflineInfo entity) {
        stmt.clearBindings();

        String MSG = entity.getMSG();
        if (MSG != null) {
            stmt.bindString(1, MSG);
        }

        String TOPIC = entity.getTOPIC();
        if (TOPIC != null) {
            stmt.bindString(2, TOPIC);
        }

        String TIME_ACCEPT = entity.getTIME_ACCEPT();
        if (TIME_ACCEPT != null) {
            stmt.bindString(3, TIME_ACCEPT);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public MsgOfflineInfo readEntity(Cursor cursor, int offset) {
        // With offset 0, MSG comes from column 0, TOPIC from column 1 and TIME_ACCEPT from column
        // 2; a SQL NULL in any column gives a null field.
        MsgOfflineInfo entity = new MsgOfflineInfo(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // MSG
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TOPIC
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // TIME_ACCEPT
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MsgOfflineInfo entity, int offset) {
        // Overwrites the fields of an existing instance in place, using the same column layout as
        // the constructor-based overload.
        entity.setMSG(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTOPIC(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTIME_ACCEPT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * There is no row id to carry over, so the rowId argument is ignored and no key is returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(MsgOfflineInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(MsgOfflineInfo entity) {
        return null;
    }

    /**
     * Always false, so no entity of this type is ever treated as having a key.
     */
    @Override
    public boolean hasKey(MsgOfflineInfo entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
