/*
 * Stores TrafficStatsInfo objects in the TRAFFIC_STATS_INFO table through greenDAO, keeping every
 * field as a nullable TEXT column. The table declares no primary key, so the DAO's key type is
 * Void. readKey, getKey and updateKeyAfterInsert all return null and hasKey returns false, which
 * leaves no key that maps a stored row back to an entity. Writes go through the two bindValues
 * overloads, which fill parameters 1 to 7 in column order, and reads go through readEntity, which
 * takes columns offset to offset + 6 in the same order.
 */
package com.evtevia.pda.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TrafficStatsInfoDao extends AbstractDao<TrafficStatsInfo, Void> {

    public static final String TABLENAME = "TRAFFIC_STATS_INFO";

    /**
     * Properties of entity TrafficStatsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Every property is flagged false for the primary key, and each field name equals its
         * column name, capital letters included.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "id");
        public final static Property PackageName = new Property(1, String.class, "PackageName", false, "PackageName");
        public final static Property InputTime = new Property(2, String.class, "InputTime", false, "InputTime");
        public final static Property RCount = new Property(3, String.class, "RCount", false, "RCount");
        public final static Property DCount = new Property(4, String.class, "DCount", false, "DCount");
        public final static Property TotalCount = new Property(5, String.class, "TotalCount", false, "TotalCount");
        public final static Property Flg = new Property(6, String.class, "Flg", false, "Flg");
    }


    public TrafficStatsInfoDao(DaoConfig config) {
        super(config);
    }

    public TrafficStatsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is PRIMARY KEY or UNIQUE, so inserting the same values twice yields two rows.
        // The counts are TEXT, so ordering by them compares strings, and "10" sorts before "9".
        db.execSQL("CREATE TABLE " + constraint + "\"TRAFFIC_STATS_INFO\" (" +
                "\"id\" TEXT," + // 0: id
                "\"PackageName\" TEXT," + // 1: PackageName
                "\"InputTime\" TEXT," + // 2: InputTime
                "\"RCount\" TEXT," + // 3: RCount
                "\"DCount\" TEXT," + // 4: DCount
                "\"TotalCount\" TEXT," + // 5: TotalCount
                "\"Flg\" TEXT);"); // 6: Flg
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRAFFIC_STATS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrafficStatsInfo entity) {
        // This resets every parameter to NULL first, so a null field, which is skipped below, is
        // stored as NULL instead of a value left over from an earlier bind.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the matching Properties ordinal: id is ordinal 0
            // and parameter 1, and Flg is ordinal 6 and parameter 7.
            stmt.bindString(1, id);
        }

        String PackageName = entity.getPackageName();
        if (PackageName != null) {
            stmt.bindString(2, PackageName);
        }

        String InputTime = entity.getInputTime();
        if (InputTime != null) {
            stmt.bindString(3, InputTime);
        }

        String RCount = entity.getRCount();
        if (RCount != null) {
            stmt.bindString(4, RCount);
        }

        String DCount = entity.getDCount();
        if (DCount != null) {
            stmt.bindString(5, DCount);
        }

        String TotalCount = entity.getTotalCount();
        if (TotalCount != null) {
            stmt.bindString(6, TotalCount);
        }

        String Flg = entity.getFlg();
        if (Flg != null) {
            stmt.bindString(7, Flg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrafficStatsInfo entity) {
        // This mirrors the DatabaseStatement overload for Android's SQLiteStatement, so indexes
        // and null handling must stay identical in both.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String PackageName = entity.getPackageName();
        if (PackageName != null) {
            stmt.bindString(2, PackageName);
        }

        String InputTime = entity.getInputTime();
        if (InputTime != null) {
            stmt.bindString(3, InputTime);
        }

        String RCount = entity.getRCount();
        if (RCount != null) {
            stmt.bindString(4, RCount);
        }

        String DCount = entity.getDCount();
        if (DCount != null) {
            stmt.bindString(5, DCount);
        }

        String TotalCount = entity.getTotalCount();
        if (TotalCount != null) {
            stmt.bindString(6, TotalCount);
        }

        String Flg = entity.getFlg();
        if (Flg != null) {
            stmt.bindString(7, Flg);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so the cursor is not touched.
        return null;
    }

    /** @inheritdoc */
    @Override
    public TrafficStatsInfo readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, and a SQL NULL becomes a null field
        // rather than a string.
        TrafficStatsInfo entity = new TrafficStatsInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PackageName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // InputTime
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // RCount
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DCount
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // TotalCount
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // Flg
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrafficStatsInfo entity, int offset) {
        // Overwrites all seven fields of the given entity, setting to null any field whose column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInputTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRCount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDCount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTotalCount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFlg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * The rowId from the insert is discarded, so the entity holds no key after it is inserted.
     */
    @Override
    protected final Void updateKeyAfterInsert(TrafficStatsInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(TrafficStatsInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(TrafficStatsInfo entity) {
        // Returns false for every entity, whatever its id field holds, because id is not a key
        // column.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
