/*
 * Maps RepairsInfo objects to and from the REPAIRS_INFO table through greenDAO's AbstractDao. The
 * table has ten nullable TEXT columns and no key. createTable and dropTable issue the schema SQL.
 * The two bindValues overloads copy the ten getters into statement parameters 1 to 10, and the two
 * readEntity overloads copy cursor columns offset+0 to offset+9 back, through the constructor or
 * the setters. Properties, the CREATE statement, the bindings and the reads all share one column
 * order, so a change to one must be made in all four.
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
 * DAO for table "REPAIRS_INFO".
*/
public class RepairsInfoDao extends AbstractDao<RepairsInfo, Void> {

    /**
     * Matches the quoted table name in the CREATE and DROP statements below, so a rename has to
     * touch all three.
     */
    public static final String TABLENAME = "REPAIRS_INFO";

    /**
     * Properties of entity RepairsInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which equals the column's position in createTable and
         * its cursor offset in readEntity. The fourth argument is false for all ten, so none is a
         * primary key. For example, STEP has ordinal 3, is column 3, and binds at parameter 4.
         */
        public final static Property ABN_TYPE = new Property(0, String.class, "ABN_TYPE", false, "ABN_TYPE");
        public final static Property RSON_CODE = new Property(1, String.class, "RSON_CODE", false, "RSON_CODE");
        public final static Property REPR_CODE = new Property(2, String.class, "REPR_CODE", false, "REPR_CODE");
        public final static Property STEP = new Property(3, String.class, "STEP", false, "STEP");
        public final static Property RSON_NAME = new Property(4, String.class, "RSON_NAME", false, "RSON_NAME");
        public final static Property REP_TYPE = new Property(5, String.class, "REP_TYPE", false, "REP_TYPE");
        public final static Property REP_DESP = new Property(6, String.class, "REP_DESP", false, "REP_DESP");
        public final static Property CHK_DESP = new Property(7, String.class, "CHK_DESP", false, "CHK_DESP");
        public final static Property INV_TYPE = new Property(8, String.class, "INV_TYPE", false, "INV_TYPE");
        public final static Property AT_CODE = new Property(9, String.class, "AT_CODE", false, "AT_CODE");
    }


    /**
     * Passes only the config to AbstractDao; the second constructor also hands over the
     * DaoSession.
     */
    public RepairsInfoDao(DaoConfig config) {
        super(config);
    }
    
    public RepairsInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "REPAIRS_INFO"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has NOT NULL or PRIMARY KEY, so any column may hold NULL and two rows may be
        // identical.
        db.execSQL("CREATE TABLE " + constraint + "\"REPAIRS_INFO\" (" +
                "\"ABN_TYPE\" TEXT," + // 0: ABN_TYPE
                "\"RSON_CODE\" TEXT," + // 1: RSON_CODE
                "\"REPR_CODE\" TEXT," + // 2: REPR_CODE
                "\"STEP\" TEXT," + // 3: STEP
                "\"RSON_NAME\" TEXT," + // 4: RSON_NAME
                "\"REP_TYPE\" TEXT," + // 5: REP_TYPE
                "\"REP_DESP\" TEXT," + // 6: REP_DESP
                "\"CHK_DESP\" TEXT," + // 7: CHK_DESP
                "\"INV_TYPE\" TEXT," + // 8: INV_TYPE
                "\"AT_CODE\" TEXT);"); // 9: AT_CODE
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPAIRS_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RepairsInfo entity) {
        // A null field is skipped rather than bound, so clearing comes first. On a reused
        // statement, a skipped parameter would otherwise keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        String ABN_TYPE = entity.getABN_TYPE();
        if (ABN_TYPE != null) {
            // Statement parameters are 1-based, so ordinal n binds at n+1. ABN_TYPE (ordinal 0)
            // goes to parameter 1 and AT_CODE (ordinal 9) to parameter 10.
            stmt.bindString(1, ABN_TYPE);
        }
 
        String RSON_CODE = entity.getRSON_CODE();
        if (RSON_CODE != null) {
            stmt.bindString(2, RSON_CODE);
        }
 
        String REPR_CODE = entity.getREPR_CODE();
        if (REPR_CODE != null) {
            stmt.bindString(3, REPR_CODE);
        }
 
        String STEP = entity.getSTEP();
        if (STEP != null) {
            stmt.bindString(4, STEP);
        }
 
        String RSON_NAME = entity.getRSON_NAME();
        if (RSON_NAME != null) {
            stmt.bindString(5, RSON_NAME);
        }
 
        String REP_TYPE = entity.getREP_TYPE();
        if (REP_TYPE != null) {
            stmt.bindString(6, REP_TYPE);
        }
 
        String REP_DESP = entity.getREP_DESP();
        if (REP_DESP != null) {
            stmt.bindString(7, REP_DESP);
        }
 
        String CHK_DESP = entity.getCHK_DESP();
        if (CHK_DESP != null) {
            stmt.bindString(8, CHK_DESP);
        }
 
        String INV_TYPE = entity.getINV_TYPE();
        if (INV_TYPE != null) {
            stmt.bindString(9, INV_TYPE);
        }
 
        String AT_CODE = entity.getAT_CODE();
        if (AT_CODE != null) {
            stmt.bindString(10, AT_CODE);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RepairsInfo entity) {
        // Same bindings as the DatabaseStatement overload, written for Android's SQLiteStatement.
        // The two overloads must keep the same indices.
        stmt.clearBindings();
 
        String ABN_TYPE = entity.getABN_TYPE();
        if (ABN_TYPE != null) {
            stmt.bindString(1, ABN_TYPE);
        }
 
        String RSON_CODE = entity.getRSON_CODE();
        if (RSON_CODE != null) {
            stmt.bindString(2, RSON_CODE);
        }
 
        String REPR_CODE = entity.getREPR_CODE();
        if (REPR_CODE != null) {
            stmt.bindString(3, REPR_CODE);
        }
 
        String STEP = entity.getSTEP();
        if (STEP != null) {
            stmt.bindString(4, STEP);
        }
 
        String RSON_NAME = entity.getRSON_NAME();
        if (RSON_NAME != null) {
            stmt.bindString(5, RSON_NAME);
        }
 
        String REP_TYPE = entity.getREP_TYPE();
        if (REP_TYPE != null) {
            stmt.bindString(6, REP_TYPE);
        }
 
        String REP_DESP = entity.getREP_DESP();
        if (REP_DESP != null) {
            stmt.bindString(7, REP_DESP);
        }
 
        String CHK_DESP = entity.getCHK_DESP();
        if (CHK_DESP != null) {
            stmt.bindString(8, CHK_DESP);
        }
 
        String INV_TYPE = entity.getINV_TYPE();
        if (INV_TYPE != null) {
            stmt.bindString(9, INV_TYPE);
        }
 
        String AT_CODE = entity.getAT_CODE();
        if (AT_CODE != null) {
            stmt.bindString(10, AT_CODE);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and every row yields a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RepairsInfo readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus ordinal. With offset 5, for example, ABN_TYPE comes
        // from column 5 and AT_CODE from column 14. isNull is checked first so an SQL NULL becomes
        // a Java null. The constructor arguments must stay in ordinal order.
        RepairsInfo entity = new RepairsInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ABN_TYPE
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // RSON_CODE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // REPR_CODE
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // STEP
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // RSON_NAME
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // REP_TYPE
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // REP_DESP
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CHK_DESP
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // INV_TYPE
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // AT_CODE
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RepairsInfo entity, int offset) {
        // Refills an existing instance in place, using the same offset rule as the overload above.
        // It overwrites every field, setting a field to null where its column is NULL.
        entity.setABN_TYPE(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRSON_CODE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setREPR_CODE(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSTEP(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRSON_NAME(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setREP_TYPE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setREP_DESP(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCHK_DESP(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setINV_TYPE(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAT_CODE(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RepairsInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RepairsInfo entity) {
        // Every entity reports a null key, since the table defines no key column.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RepairsInfo entity) {
        // False for every entity, matching the null key from getKey.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // With true, AbstractDao calls updateKeyAfterInsert after each insert; for this entity
        // that call returns null.
        return true;
    }
    
}
