/*
 * Maps TaskUpInfo objects to rows of the TASK_UP_INFO table with greenDAO, keyed by the workNo
 * string. createTable and dropTable run the DDL. The two bindValues overloads copy entity fields
 * into statement parameters 1 to 4, and readKey and the readEntity methods copy cursor columns
 * back, starting at an offset the caller gives. Each method addresses columns by position, so the
 * Properties ordinals, the CREATE TABLE column list, the bind indexes and the cursor offsets must
 * keep one order.
 */
package com.evtevia.pda.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TaskUpInfoDao extends AbstractDao<TaskUpInfo, String> {

    public static final String TABLENAME = "TASK_UP_INFO";

    /**
     * Properties of entity TaskUpInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 give each column's position, and WorkNo is the only property flagged as
         * the primary key.
         */
        public final static Property WorkNo = new Property(0, String.class, "workNo", true, "workNo");
        public final static Property WorkType = new Property(1, String.class, "workType", false, "workType");
        public final static Property WorkNoUpTime = new Property(2, long.class, "workNoUpTime", false, "workNoUpTime");
        public final static Property IsUpdate = new Property(3, String.class, "isUpdate", false, "isUpdate");
    }


    public TaskUpInfoDao(DaoConfig config) {
        super(config);
    }

    public TaskUpInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because workNo is TEXT PRIMARY KEY NOT NULL, SQLite rejects a second row with the same
        // workNo and a row with none; workNoUpTime is NOT NULL to match its primitive long field.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_UP_INFO\" (" +
                "\"workNo\" TEXT PRIMARY KEY NOT NULL ," + // 0: workNo
                "\"workType\" TEXT," + // 1: workType
                "\"workNoUpTime\" INTEGER NOT NULL ," + // 2: workNoUpTime
                "\"isUpdate\" TEXT);"); // 3: isUpdate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_UP_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskUpInfo entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below because it is
        // null does not keep a value bound for an earlier entity.
        stmt.clearBindings();

        String workNo = entity.getWorkNo();
        if (workNo != null) {
            stmt.bindString(1, workNo);
        }

        String workType = entity.getWorkType();
        if (workType != null) {
            stmt.bindString(2, workType);
        }
        // This is bound without a check because the getter returns a primitive long, which cannot
        // be null.
        stmt.bindLong(3, entity.getWorkNoUpTime());

        String isUpdate = entity.getIsUpdate();
        if (isUpdate != null) {
            stmt.bindString(4, isUpdate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskUpInfo entity) {
        // This does the same binding as the DatabaseStatement overload, for Android's
        // SQLiteStatement, so the two must change together.
        stmt.clearBindings();

        String workNo = entity.getWorkNo();
        if (workNo != null) {
            stmt.bindString(1, workNo);
        }

        String workType = entity.getWorkType();
        if (workType != null) {
            stmt.bindString(2, workType);
        }
        stmt.bindLong(3, entity.getWorkNoUpTime());

        String isUpdate = entity.getIsUpdate();
        if (isUpdate != null) {
            stmt.bindString(4, isUpdate);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset + 0, the workNo column; the offset lets the entity start
        // partway through a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public TaskUpInfo readEntity(Cursor cursor, int offset) {
        TaskUpInfo entity = new TaskUpInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // workNo
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // workType
                cursor.getLong(offset + 2), // workNoUpTime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // isUpdate
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TaskUpInfo entity, int offset) {
        entity.setWorkNo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setWorkType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getLong needs no null check here because the column is declared NOT NULL.
        entity.setWorkNoUpTime(cursor.getLong(offset + 2));
        entity.setIsUpdate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(TaskUpInfo entity, long rowId) {
        // The key is workNo itself, not the SQLite row id, so rowId is ignored and the entity's
        // own value is returned unchanged.
        return entity.getWorkNo();
    }

    @Override
    public String getKey(TaskUpInfo entity) {
        if (entity != null) {
            return entity.getWorkNo();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskUpInfo entity) {
        // Unlike getKey, this dereferences entity without a null check, so a null entity throws
        // NullPointerException.
        return entity.getWorkNo() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
