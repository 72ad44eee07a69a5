/*
 * Stores BusiInfo objects in a SQLite table of seventeen text columns, keyed by the ORDER_FLAG
 * string, using greenDAO's AbstractDao. createTable and dropTable manage the schema. The two
 * bindValues overloads copy an entity's fields into an insert or update statement, and readKey and
 * the two readEntity forms turn cursor rows back into keys and objects. Because the key is text
 * supplied by the caller, nothing is taken from the database after an insert. The Properties
 * ordinals, the CREATE TABLE column order, the bind indexes (ordinal plus one) and the cursor
 * offsets must stay in step; changing one without the others shifts every later value into the
 * wrong column.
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
* DAO for table "BusiInfo".
*/
public class BusiInfoDao extends AbstractDao<BusiInfo, String> {

    /**
     * Must match the quoted table name in createTable and dropTable, which repeat it literally
     * instead of reading this constant.
     */
    public static final String TABLENAME = "BusiInfo";

    /**
     * Properties of entity BusiInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * ORDER_FLAG is the only property marked as primary key. Each ordinal is the column's
         * position, so KEYS at 16 is read at cursor offset + 16 and bound at statement index 17.
         */
        public final static Property ORDER_FLAG = new Property(0, String.class, "ORDER_FLAG", true, "ORDER_FLAG");
        public final static Property TASK_TYPE = new Property(1, String.class, "TASK_TYPE", false, "TASK_TYPE");
        public final static Property TASK_DATA = new Property(2, String.class, "TASK_DATA", false, "TASK_DATA");
        public final static Property METER_NO = new Property(3, String.class, "METER_NO", false, "METER_NO");
        public final static Property TERMINAL_ADDRESS = new Property(4, String.class, "TERMINAL_ADDRESS", false, "TERMINAL_ADDRESS");
        public final static Property READ_DATES = new Property(5, String.class, "READ_DATES", false, "READ_DATES");
        public final static Property METER_AGREEMENT = new Property(6, String.class, "METER_AGREEMENT", false, "METER_AGREEMENT");
        public final static Property CUSTOM_ID = new Property(7, String.class, "CUSTOM_ID", false, "CUSTOM_ID");
        public final static Property RECHARGE_MONEY = new Property(8, String.class, "RECHARGE_MONEY", false, "RECHARGE_MONEY");
        public final static Property RECHARGE_TIME = new Property(9, String.class, "RECHARGE_TIME", false, "RECHARGE_TIME");
        public final static Property DEADLY_TIME = new Property(10, String.class, "DEADLY_TIME", false, "DEADLY_TIME");
        public final static Property WEEK = new Property(11, String.class, "WEEK", false, "WEEK");
        public final static Property PROTECTED_CODE = new Property(12, String.class, "PROTECTED_CODE", false, "PROTECTED_CODE");
        public final static Property SERVER_DATA = new Property(13, String.class, "SERVER_DATA", false, "SERVER_DATA");
        public final static Property MAC1 = new Property(14, String.class, "MAC1", false, "MAC1");
        public final static Property MAC2 = new Property(15, String.class, "MAC2", false, "MAC2");
        public final static Property KEYS = new Property(16, String.class, "KEYS", false, "KEYS");
    }


    /**
     * This form has no session; the second form also passes the DaoSession that this DAO belongs
     * to.
     */
    public BusiInfoDao(DaoConfig config) {
        super(config);
    }
    
    public BusiInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table changes nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ORDER_FLAG is TEXT PRIMARY KEY NOT NULL without AUTOINCREMENT, so SQLite never generates
        // it. An insert with a null ORDER_FLAG fails the NOT NULL constraint, and a second insert
        // with an ORDER_FLAG already in the table fails the primary key's uniqueness. All other
        // columns are nullable text.
        db.execSQL("CREATE TABLE " + constraint + "\"BusiInfo\" (" + //
                "\"ORDER_FLAG\" TEXT PRIMARY KEY NOT NULL ," + // 0: ORDER_FLAG
                "\"TASK_TYPE\" TEXT," + // 1: TASK_TYPE
                "\"TASK_DATA\" TEXT," + // 2: TASK_DATA
                "\"METER_NO\" TEXT," + // 3: METER_NO
                "\"TERMINAL_ADDRESS\" TEXT," + // 4: TERMINAL_ADDRESS
                "\"READ_DATES\" TEXT," + // 5: READ_DATES
                "\"METER_AGREEMENT\" TEXT," + // 6: METER_AGREEMENT
                "\"CUSTOM_ID\" TEXT," + // 7: CUSTOM_ID
                "\"RECHARGE_MONEY\" TEXT," + // 8: RECHARGE_MONEY
                "\"RECHARGE_TIME\" TEXT," + // 9: RECHARGE_TIME
                "\"DEADLY_TIME\" TEXT," + // 10: DEADLY_TIME
                "\"WEEK\" TEXT," + // 11: WEEK
                "\"PROTECTED_CODE\" TEXT," + // 12: PROTECTED_CODE
                "\"SERVER_DATA\" TEXT," + // 13: SERVER_DATA
                "\"MAC1\" TEXT," + // 14: MAC1
                "\"MAC2\" TEXT," + // 15: MAC2
                "\"KEYS\" TEXT);"); // 16: KEYS
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false, SQLite fails if the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BusiInfo\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity. Each field is bound at its
     * column position plus one, because statement parameters count from 1, so ORDER_FLAG goes to 1
     * and KEYS to 17.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BusiInfo entity) {
        // Clearing first means every null field skipped below binds as NULL, rather than keeping a
        // value set for an earlier entity on the same statement.
        stmt.clearBindings();
 
        // When ORDER_FLAG is null, parameter 1 stays NULL and the NOT NULL key column makes SQLite
        // reject the insert.
        String ORDER_FLAG = entity.getORDER_FLAG();
        if (ORDER_FLAG != null) {
            stmt.bindString(1, ORDER_FLAG);
        }
 
        // The remaining fields follow one pattern: a null value is skipped and stays NULL, and any
        // other value is bound as text, including an empty string.
        String TASK_TYPE = entity.getTASK_TYPE();
        if (TASK_TYPE != null) {
            stmt.bindString(2, TASK_TYPE);
        }
 
        String TASK_DATA = entity.getTASK_DATA();
        if (TASK_DATA != null) {
            stmt.bindString(3, TASK_DATA);
        }
 
        String METER_NO = entity.getMETER_NO();
        if (METER_NO != null) {
            stmt.bindString(4, METER_NO);
        }
 
        String TERMINAL_ADDRESS = entity.getTERMINAL_ADDRESS();
        if (TERMINAL_ADDRESS != null) {
            stmt.bindString(5, TERMINAL_ADDRESS);
        }
 
        String READ_DATES = entity.getREAD_DATES();
        if (READ_DATES != null) {
            stmt.bindString(6, READ_DATES);
        }
 
        String METER_AGREEMENT = entity.getMETER_AGREEMENT();
        if (METER_AGREEMENT != null) {
            stmt.bindString(7, METER_AGREEMENT);
        }
 
        String CUSTOM_ID = entity.getCUSTOM_ID();
        if (CUSTOM_ID != null) {
            stmt.bindString(8, CUSTOM_ID);
        }
 
        String RECHARGE_MONEY = entity.getRECHARGE_MONEY();
        if (RECHARGE_MONEY != null) {
            stmt.bindString(9, RECHARGE_MONEY);
        }
 
        String RECHARGE_TIME = entity.getRECHARGE_TIME();
        if (RECHARGE_TIME != null) {
            stmt.bindString(10, RECHARGE_TIME);
        }
 
        String DEADLY_TIME = entity.getDEADLY_TIME();
        if (DEADLY_TIME != null) {
            stmt.bindString(11, DEADLY_TIME);
        }
 
        String WEEK = entity.getWEEK();
        if (WEEK != null) {
            stmt.bindString(12, WEEK);
        }
 
        String PROTECTED_CODE = entity.getPROTECTED_CODE();
        if (PROTECTED_CODE != null) {
            stmt.bindString(13, PROTECTED_CODE);
        }
 
        String SERVER_DATA = entity.getSERVER_DATA();
        if (SERVER_DATA != null) {
            stmt.bindString(14, SERVER_DATA);
        }
 
        String MAC1 = entity.getMAC1();
        if (MAC1 != null) {
            stmt.bindString(15, MAC1);
        }
 
        String MAC2 = entity.getMAC2();
        if (MAC2 != null) {
            stmt.bindString(16, MAC2);
        }
 
        String KEYS = entity.getKEYS();
        if (KEYS != null) {
            stmt.bindString(17, KEYS);
        }
    }

    /**
     * Same binding as the DatabaseStatement form, but for a raw Android SQLiteStatement; both
     * forms must use the same indexes for the same fields.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BusiInfo entity) {
        stmt.clearBindings();
 
        String ORDER_FLAG = entity.getORDER_FLAG();
        if (ORDER_FLAG != null) {
            stmt.bindString(1, ORDER_FLAG);
        }
 
        String TASK_TYPE = entity.getTASK_TYPE();
        if (TASK_TYPE != null) {
            stmt.bindString(2, TASK_TYPE);
        }
 
        String TASK_DATA = entity.getTASK_DATA();
        if (TASK_DATA != null) {
            stmt.bindString(3, TASK_DATA);
        }
 
        String METER_NO = entity.getMETER_NO();
        if (METER_NO != null) {
            stmt.bindString(4, METER_NO);
        }
 
        String TERMINAL_ADDRESS = entity.getTERMINAL_ADDRESS();
        if (TERMINAL_ADDRESS != null) {
            stmt.bindString(5, TERMINAL_ADDRESS);
        }
 
        String READ_DATES = entity.getREAD_DATES();
        if (READ_DATES != null) {
            stmt.bindString(6, READ_DATES);
        }
 
        String METER_AGREEMENT = entity.getMETER_AGREEMENT();
        if (METER_AGREEMENT != null) {
            stmt.bindString(7, METER_AGREEMENT);
        }
 
        String CUSTOM_ID = entity.getCUSTOM_ID();
        if (CUSTOM_ID != null) {
            stmt.bindString(8, CUSTOM_ID);
        }
 
        String RECHARGE_MONEY = entity.getRECHARGE_MONEY();
        if (RECHARGE_MONEY != null) {
            stmt.bindString(9, RECHARGE_MONEY);
        }
 
        String RECHARGE_TIME = entity.getRECHARGE_TIME();
        if (RECHARGE_TIME != null) {
            stmt.bindString(10, RECHARGE_TIME);
        }
 
        String DEADLY_TIME = entity.getDEADLY_TIME();
        if (DEADLY_TIME != null) {
            stmt.bindString(11, DEADLY_TIME);
        }
 
        String WEEK = entity.getWEEK();
        if (WEEK != null) {
            stmt.bindString(12, WEEK);
        }
 
        String PROTECTED_CODE = entity.getPROTECTED_CODE();
        if (PROTECTED_CODE != null) {
            stmt.bindString(13, PROTECTED_CODE);
        }
 
        String SERVER_DATA = entity.getSERVER_DATA();
        if (SERVER_DATA != null) {
            stmt.bindString(14, SERVER_DATA);
        }
 
        String MAC1 = entity.getMAC1();
        if (MAC1 != null) {
            stmt.bindString(15, MAC1);
        }
 
        String MAC2 = entity.getMAC2();
        if (MAC2 != null) {
            stmt.bindString(16, MAC2);
        }
 
        String KEYS = entity.getKEYS();
        if (KEYS != null) {
            stmt.bindString(17, KEYS);
        }
    }

    /**
     * Reads only the ORDER_FLAG column at the given offset. isNull is checked first, so a NULL
     * there comes back as null rather than as a string.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BusiInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row. With offset 2, ORDER_FLAG comes
        // from column 2 and KEYS from column 18. Values go to the constructor by position, and
        // each SQL NULL becomes a Java null.
        BusiInfo entity = new BusiInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ORDER_FLAG
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TASK_TYPE
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TASK_DATA
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // METER_NO
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TERMINAL_ADDRESS
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // READ_DATES
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // METER_AGREEMENT
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CUSTOM_ID
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // RECHARGE_MONEY
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // RECHARGE_TIME
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DEADLY_TIME
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // WEEK
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // PROTECTED_CODE
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // SERVER_DATA
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // MAC1
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // MAC2
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // KEYS
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BusiInfo entity, int offset) {
        // Overwrites all seventeen fields of an existing object from the row, setting fields back
        // to null where the column is NULL, so no earlier value survives.
        entity.setORDER_FLAG(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTASK_TYPE(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTASK_DATA(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMETER_NO(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTERMINAL_ADDRESS(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setREAD_DATES(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMETER_AGREEMENT(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCUSTOM_ID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRECHARGE_MONEY(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRECHARGE_TIME(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDEADLY_TIME(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setWEEK(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPROTECTED_CODE(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSERVER_DATA(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMAC1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMAC2(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setKEYS(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BusiInfo entity, long rowId) {
        // rowId is ignored: with a text primary key, SQLite's row id is a separate number, not the
        // key. An insert that gets row id 7 still keeps ORDER_FLAG as its key, and this returns
        // that string unchanged.
        return entity.getORDER_FLAG();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BusiInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getORDER_FLAG();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BusiInfo entity) {
        // Unlike getKey, this reads from entity directly, so entity must not be null. An object
        // without an ORDER_FLAG reports false.
        return entity.getORDER_FLAG() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true: every column has a setter, which the in-place readEntity relies on.
        return true;
    }
    
}
