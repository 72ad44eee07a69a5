/*
 * Persists DiagsInfo objects in the DIAGS_INFO table through greenDAO, as ten nullable TEXT
 * columns with no primary key. createTable and dropTable run the DDL. The two bindValues overloads
 * copy the entity's getters into statement parameters 1 to 10, and the two readEntity methods copy
 * cursor columns offset to offset + 9 back, either into a new object or into an existing one. The
 * Properties ordinals, the CREATE TABLE column list, the bind indexes and the cursor offsets all
 * share one column order, so adding or moving a column means changing each of them. The key
 * methods return null or false because the DAO's key type is Void.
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

public class DiagsInfoDao extends AbstractDao<DiagsInfo, Void> {

    public static final String TABLENAME = "DIAGS_INFO";

    /**
     * Properties of entity DiagsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 9 give each column's position in the table and in the cursor, and no
         * property is flagged as the primary key.
         */
        public final static Property ABN_TYPE = new Property(0, String.class, "ABN_TYPE", false, "ABN_TYPE");
        public final static Property RSON_CODE = new Property(1, String.class, "RSON_CODE", false, "RSON_CODE");
        public final static Property DIA_CODE = new Property(2, String.class, "DIA_CODE", false, "DIA_CODE");
        public final static Property STEP = new Property(3, String.class, "STEP", false, "STEP");
        public final static Property RSON_NAME = new Property(4, String.class, "RSON_NAME", false, "RSON_NAME");
        public final static Property DIA_TYPE = new Property(5, String.class, "DIA_TYPE", false, "DIA_TYPE");
        public final static Property DIA_DESP = new Property(6, String.class, "DIA_DESP", false, "DIA_DESP");
        public final static Property INV_TYPE = new Property(7, String.class, "INV_TYPE", false, "INV_TYPE");
        public final static Property NEXT_RSON = new Property(8, String.class, "NEXT_RSON", false, "NEXT_RSON");
        public final static Property AT_CODE = new Property(9, String.class, "AT_CODE", false, "AT_CODE");
    }


    public DiagsInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession is imported from com.evtevia.pda.greendao.entity, the package that holds
     * TaskUpInfoDao and TrafficStatsInfoDao.
     */
    public DiagsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing if the table already exists; when it is false, execSQL throws in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is NOT NULL, PRIMARY KEY or UNIQUE, so any field may be stored as NULL and
        // duplicate rows are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"DIAGS_INFO\" (" +
                "\"ABN_TYPE\" TEXT," + // 0: ABN_TYPE
                "\"RSON_CODE\" TEXT," + // 1: RSON_CODE
                "\"DIA_CODE\" TEXT," + // 2: DIA_CODE
                "\"STEP\" TEXT," + // 3: STEP
                "\"RSON_NAME\" TEXT," + // 4: RSON_NAME
                "\"DIA_TYPE\" TEXT," + // 5: DIA_TYPE
                "\"DIA_DESP\" TEXT," + // 6: DIA_DESP
                "\"INV_TYPE\" TEXT," + // 7: INV_TYPE
                "\"NEXT_RSON\" TEXT," + // 8: NEXT_RSON
                "\"AT_CODE\" TEXT);"); // 9: AT_CODE
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // DROP TABLE IF EXISTS succeeds on a missing table, while plain DROP TABLE throws there;
        // either way the stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIAGS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DiagsInfo entity) {
        // Clearing first sets all ten parameters back to NULL, so a null field skipped below is
        // written as NULL rather than whatever an earlier bind left.
        stmt.clearBindings();

        String ABN_TYPE = entity.getABN_TYPE();
        if (ABN_TYPE != null) {
            // Parameter n + 1 carries the property with ordinal n; for example, ABN_TYPE at
            // ordinal 0 goes to parameter 1 and AT_CODE at ordinal 9 goes to parameter 10.
            stmt.bindString(1, ABN_TYPE);
        }

        String RSON_CODE = entity.getRSON_CODE();
        if (RSON_CODE != null) {
            stmt.bindString(2, RSON_CODE);
        }

        String DIA_CODE = entity.getDIA_CODE();
        if (DIA_CODE != null) {
            stmt.bindString(3, DIA_CODE);
        }

        String STEP = entity.getSTEP();
        if (STEP != null) {
            stmt.bindString(4, STEP);
        }

        String RSON_NAME = entity.getRSON_NAME();
        if (RSON_NAME != null) {
            stmt.bindString(5, RSON_NAME);
        }

        String DIA_TYPE = entity.getDIA_TYPE();
        if (DIA_TYPE != null) {
            stmt.bindString(6, DIA_TYPE);
        }
        String DIA_DESP = entity.getDIA_DESP();
        if (DIA_DESP != null) {
            stmt.bindString(7, DIA_DESP);
        }
        String INV_TYPE = entity.getINV_TYPE();
        if (INV_TYPE != null) {
            stmt.bindString(8, INV_TYPE);
        }
        String NEXT_RSON = entity.getNEXT_RSON();
        if (NEXT_RSON != null) {
            stmt.bindString(9, NEXT_RSON);
        }
        String AT_CODE = entity.getAT_CODE();
        if (AT_CODE != null) {
            stmt.bindString(10, AT_CODE);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DiagsInfo entity) {
        // This follows the same steps as the DatabaseStatement overload, for Android's
        // SQLiteStatement, so both must bind the same indexes.
        stmt.clearBindings();
        String ABN_TYPE = entity.getABN_TYPE();
        if (ABN_TYPE != null) {
            stmt.bindString(1, ABN_TYPE);
        }

        String RSON_CODE = entity.getRSON_CODE();
        if (RSON_CODE != null) {
            stmt.bindString(2, RSON_CODE);
        }

        String DIA_CODE = entity.getDIA_CODE();
        if (DIA_CODE != null) {
            stmt.bindString(3, DIA_CODE);
        }

        String STEP = entity.getSTEP();
        if (STEP != null) {
            stmt.bindString(4, STEP);
        }

        String RSON_NAME = entity.getRSON_NAME();
        if (RSON_NAME != null) {
            stmt.bindString(5, RSON_NAME);
        }

        String DIA_TYPE = entity.getDIA_TYPE();
        if (DIA_TYPE != null) {
            stmt.bindString(6, DIA_TYPE);
        }
        String DIA_DESP = entity.getDIA_DESP();
        if (DIA_DESP != null) {
            stmt.bindString(7, DIA_DESP);
        }
        String INV_TYPE = entity.getINV_TYPE();
        if (INV_TYPE != null) {
            stmt.bindString(8, INV_TYPE);
        }
        String NEXT_RSON = entity.getNEXT_RSON();
        if (NEXT_RSON != null) {
            stmt.bindString(9, NEXT_RSON);
        }
        String AT_CODE = entity.getAT_CODE();
        if (AT_CODE != null) {
            stmt.bindString(10, AT_CODE);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so no key is read and the cursor is left alone.
        return null;
    }

    /** @inheritdoc */
    @Override
    public DiagsInfo readEntity(Cursor cursor, int offset) {
        // Column offset + i feeds constructor parameter i. With offset 3, as when DIAGS_INFO
        // columns follow three others in a joined row, ABN_TYPE comes from cursor column 3 and
        // AT_CODE from column 12.
        DiagsInfo entity = new DiagsInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ABN_TYPE
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // RSON_CODE
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // DIA_CODE
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // STEP
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // RSON_NAME
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DIA_TYPE
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // DIA_DESP
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // INV_TYPE
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // NEXT_RSON
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // AT_CODE
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DiagsInfo entity, int offset) {
        // Sets every field, so a NULL column clears any value the passed entity already held.
        entity.setABN_TYPE(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRSON_CODE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDIA_CODE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSTEP(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRSON_NAME(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDIA_TYPE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDIA_DESP(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setINV_TYPE(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNEXT_RSON(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAT_CODE(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    /**
     * The insert's rowId is dropped and no key is set on the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(DiagsInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(DiagsInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(DiagsInfo entity) {
        // Returns false for every entity, since none of its fields is a key column.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
