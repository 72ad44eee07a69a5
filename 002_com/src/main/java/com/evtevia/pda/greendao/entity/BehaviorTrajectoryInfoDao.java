/*
 * Stores BehaviorTrajectoryInfo objects in a SQLite table that has an auto-incremented integer key
 * and five nullable text columns, using greenDAO's AbstractDao. createTable and dropTable manage
 * the schema. bindValues copies an entity into an insert or update statement, readKey and
 * readEntity turn cursor rows back into keys and objects, and updateKeyAfterInsert writes the row
 * id SQLite assigned back into the entity. Column position is the contract that ties these
 * together: the Properties ordinals, the CREATE TABLE order, the bind indexes (ordinal plus one)
 * and the cursor offsets must all agree.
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
* DAO for table "BEHAVIOR_TRAJECTORY_INFO".
*/
public class BehaviorTrajectoryInfoDao extends AbstractDao<BehaviorTrajectoryInfo, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell the name out
     * instead of reading this constant.
     */
    public static final String TABLENAME = "BEHAVIOR_TRAJECTORY_INFO";

    /**
     * Properties of entity BehaviorTrajectoryInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position, so Id at 0 is read at cursor offset + 0 and bound
         * at statement index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property BusinessIdentification = new Property(1, String.class, "businessIdentification", false, "businessIdentification");
        public final static Property SonBusinessIdentification = new Property(2, String.class, "sonBusinessIdentification", false, "sonBusinessIdentification");
        public final static Property Content = new Property(3, String.class, "content", false, "content");
        public final static Property State = new Property(4, String.class, "state", false, "state");
        public final static Property InsertionTime = new Property(5, String.class, "insertionTime", false, "insertionTime");
    }


    /**
     * This form has no session; the second form also passes the DaoSession that this DAO belongs
     * to.
     */
    public BehaviorTrajectoryInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BehaviorTrajectoryInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table changes nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the positions that bindValues and readEntity use. INTEGER
        // PRIMARY KEY AUTOINCREMENT makes id the SQLite row id, so SQLite picks a value never used
        // before when none is supplied.
        db.execSQL("CREATE TABLE " + constraint + "\"BEHAVIOR_TRAJECTORY_INFO\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"businessIdentification\" TEXT," + // 1: businessIdentification
                "\"sonBusinessIdentification\" TEXT," + // 2: sonBusinessIdentification
                "\"content\" TEXT," + // 3: content
                "\"state\" TEXT," + // 4: state
                "\"insertionTime\" TEXT);"); // 5: insertionTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false, SQLite fails if the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEHAVIOR_TRAJECTORY_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity. Each non-null field is bound at
     * its column position plus one, because statement parameters count from 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BehaviorTrajectoryInfo entity) {
        // Clearing first means every null field skipped below binds as NULL, rather than keeping a
        // value set for an earlier entity on the same statement.
        stmt.clearBindings();
 
        // A null id is left unbound, so on insert SQLite assigns the next AUTOINCREMENT value (for
        // example 42 if the highest id ever used is 41), and updateKeyAfterInsert then stores it.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String businessIdentification = entity.getBusinessIdentification();
        if (businessIdentification != null) {
            stmt.bindString(2, businessIdentification);
        }
 
        String sonBusinessIdentification = entity.getSonBusinessIdentification();
        if (sonBusinessIdentification != null) {
            stmt.bindString(3, sonBusinessIdentification);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }
 
        String insertionTime = entity.getInsertionTime();
        if (insertionTime != null) {
            stmt.bindString(6, insertionTime);
        }
    }

    /**
     * Same binding as the DatabaseStatement form, but for a raw Android SQLiteStatement; both
     * forms must use the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BehaviorTrajectoryInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String businessIdentification = entity.getBusinessIdentification();
        if (businessIdentification != null) {
            stmt.bindString(2, businessIdentification);
        }
 
        String sonBusinessIdentification = entity.getSonBusinessIdentification();
        if (sonBusinessIdentification != null) {
            stmt.bindString(3, sonBusinessIdentification);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(5, state);
        }
 
        String insertionTime = entity.getInsertionTime();
        if (insertionTime != null) {
            stmt.bindString(6, insertionTime);
        }
    }

    /**
     * Reads only the key column at the given offset. isNull is checked first, so a NULL key comes
     * back as null rather than as a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BehaviorTrajectoryInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row. With offset 3, id comes from
        // column 3 and insertionTime from column 8. Each SQL NULL becomes a Java null.
        BehaviorTrajectoryInfo entity = new BehaviorTrajectoryInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // businessIdentification
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sonBusinessIdentification
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // state
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // insertionTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BehaviorTrajectoryInfo entity, int offset) {
        // Overwrites every field of an existing object from the row, setting fields back to null
        // where the column is NULL, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBusinessIdentification(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSonBusinessIdentification(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInsertionTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BehaviorTrajectoryInfo entity, long rowId) {
        // rowId is the new row's id because id is the INTEGER PRIMARY KEY; copying it lets the
        // inserted object carry its database key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BehaviorTrajectoryInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BehaviorTrajectoryInfo entity) {
        // Unlike getKey, this reads from entity directly, so entity must not be null. An object
        // whose id has not been set reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true: every column has a setter, which the in-place readEntity relies on.
        return true;
    }
    
}
