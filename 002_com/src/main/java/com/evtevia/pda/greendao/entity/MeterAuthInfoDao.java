/*
 * Maps MeterAuthInfo objects to and from the MeterAuthInfo SQLite table through greenDAO's
 * AbstractDao, as fourteen text columns with no primary key (the key type is Void). Writes go from
 * entity getters through bindValues into statement parameters 1 to 14. Reads go from cursor
 * columns offset+0 to offset+13 through readEntity into the constructor or the setters. The
 * Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor offsets all
 * describe one ordering, so a column that is added or moved must change in all of them, in both
 * bindValues overloads. createTable must have run before any insert or query against the table.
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
 * DAO for table "MeterAuthInfo".
*/
public class MeterAuthInfoDao extends AbstractDao<MeterAuthInfo, Void> {

    /**
     * createTable and dropTable spell this name as a literal rather than reading the constant, so
     * a rename must change those SQL strings as well.
     */
    public static final String TABLENAME = "MeterAuthInfo";

    /**
     * Properties of entity MeterAuthInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal: ordinal n is bind index n+1 in bindValues and cursor
         * column offset+n in readEntity. The false flag marks none of these as a primary key, and
         * every type is String to match the TEXT columns.
         */
        public final static Property ORDER_FLAG = new Property(0, String.class, "ORDER_FLAG", false, "ORDER_FLAG");
        public final static Property CODE_IDX = new Property(1, String.class, "CODE_IDX", false, "CODE_IDX");
        public final static Property AUTH_NUM = new Property(2, String.class, "AUTH_NUM", false, "AUTH_NUM");
        public final static Property MAC = new Property(3, String.class, "MAC", false, "MAC");
        public final static Property DIS_FACTOR = new Property(4, String.class, "DIS_FACTOR", false, "DIS_FACTOR");
        public final static Property AUTH_TYPE = new Property(5, String.class, "AUTH_TYPE", false, "AUTH_TYPE");
        public final static Property AUTH_DATA = new Property(6, String.class, "AUTH_DATA", false, "AUTH_DATA");
        public final static Property PERSIST = new Property(7, String.class, "PERSIST", false, "PERSIST");
        public final static Property IDX = new Property(8, String.class, "IDX", false, "IDX");
        public final static Property AUTH_IDX = new Property(9, String.class, "AUTH_IDX", false, "AUTH_IDX");
        public final static Property CODE = new Property(10, String.class, "CODE", false, "CODE");
        public final static Property KEY = new Property(11, String.class, "KEY", false, "KEY");
        public final static Property KEY_TYPE = new Property(12, String.class, "KEY_TYPE", false, "KEY_TYPE");
        public final static Property DOWNLOAD_TIME = new Property(13, String.class, "DOWNLOAD_TIME", false, "DOWNLOAD_TIME");
    }


    /**
     * Both constructors only forward to AbstractDao; the second also hands it the owning
     * DaoSession.
     */
    public MeterAuthInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MeterAuthInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is nullable TEXT with no key or uniqueness constraint, so duplicate rows
        // are accepted; the column order must stay in step with the Property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"MeterAuthInfo\" (" + //
                "\"ORDER_FLAG\" TEXT," + // 0: ORDER_FLAG
                "\"CODE_IDX\" TEXT," + // 1: CODE_IDX
                "\"AUTH_NUM\" TEXT," + // 2: AUTH_NUM
                "\"MAC\" TEXT," + // 3: MAC
                "\"DIS_FACTOR\" TEXT," + // 4: DIS_FACTOR
                "\"AUTH_TYPE\" TEXT," + // 5: AUTH_TYPE
                "\"AUTH_DATA\" TEXT," + // 6: AUTH_DATA
                "\"PERSIST\" TEXT," + // 7: PERSIST
                "\"IDX\" TEXT," + // 8: IDX
                "\"AUTH_IDX\" TEXT," + // 9: AUTH_IDX
                "\"CODE\" TEXT," + // 10: CODE
                "\"KEY\" TEXT," + // 11: KEY
                "\"KEY_TYPE\" TEXT," + // 12: KEY_TYPE
                "\"DOWNLOAD_TIME\" TEXT);"); // 13: DOWNLOAD_TIME
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a table that is not there does not throw; any rows
        // in the table are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MeterAuthInfo\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity's getters through greenDAO's Database
     * abstraction; the SQLiteStatement overload below does the same for the plain Android
     * statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MeterAuthInfo entity) {
        // Clearing first matters because the statement may be reused: without it a null field
        // would keep the previous entity's value instead of being written as NULL.
        stmt.clearBindings();
 
        // A null field is left unbound, which SQLite stores as NULL, so a null value comes back as
        // null through readEntity.
        String ORDER_FLAG = entity.getORDER_FLAG();
        if (ORDER_FLAG != null) {
            stmt.bindString(1, ORDER_FLAG);
        }
 
        String CODE_IDX = entity.getCODE_IDX();
        if (CODE_IDX != null) {
            stmt.bindString(2, CODE_IDX);
        }
 
        String AUTH_NUM = entity.getAUTH_NUM();
        if (AUTH_NUM != null) {
            stmt.bindString(3, AUTH_NUM);
        }
 
        String MAC = entity.getMAC();
        if (MAC != null) {
            stmt.bindString(4, MAC);
        }
 
        String DIS_FACTOR = entity.getDIS_FACTOR();
        if (DIS_FACTOR != null) {
            stmt.bindString(5, DIS_FACTOR);
        }
 
        String AUTH_TYPE = entity.getAUTH_TYPE();
        if (AUTH_TYPE != null) {
            stmt.bindString(6, AUTH_TYPE);
        }
 
        String AUTH_DATA = entity.getAUTH_DATA();
        if (AUTH_DATA != null) {
            stmt.bindString(7, AUTH_DATA);
        }
 
        String PERSIST = entity.getPERSIST();
        if (PERSIST != null) {
            stmt.bindString(8, PERSIST);
        }
 
        String IDX = entity.getIDX();
        if (IDX != null) {
            stmt.bindString(9, IDX);
        }
 
        String AUTH_IDX = entity.getAUTH_IDX();
        if (AUTH_IDX != null) {
            stmt.bindString(10, AUTH_IDX);
        }
 
        String CODE = entity.getCODE();
        if (CODE != null) {
            stmt.bindString(11, CODE);
        }
 
        // Example of the index rule: KEY has ordinal 11, so it binds at index 12 here and is read
        // from cursor column offset+11.
        String KEY = entity.getKEY();
        if (KEY != null) {
            stmt.bindString(12, KEY);
        }
 
        String KEY_TYPE = entity.getKEY_TYPE();
        if (KEY_TYPE != null) {
            stmt.bindString(13, KEY_TYPE);
        }
 
        String DOWNLOAD_TIME = entity.getDOWNLOAD_TIME();
        if (DOWNLOAD_TIME != null) {
            stmt.bindString(14, DOWNLOAD_TIME);
        }
    }

    /**
     * Same binding as the overload above, field by field and index by index; a change to one must
     * be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MeterAuthInfo entity) {
        stmt.clearBindings();
 
        String ORDER_FLAG = entity.getORDER_FLAG();
        if (ORDER_FLAG != null) {
            stmt.bindString(1, ORDER_FLAG);
        }
 
        String CODE_IDX = entity.getCODE_IDX();
        if (CODE_IDX != null) {
            stmt.bindString(2, CODE_IDX);
        }
 
        String AUTH_NUM = entity.getAUTH_NUM();
        if (AUTH_NUM != null) {
            stmt.bindString(3, AUTH_NUM);
        }
 
        String MAC = entity.getMAC();
        if (MAC != null) {
            stmt.bindString(4, MAC);
        }
 
        String DIS_FACTOR = entity.getDIS_FACTOR();
        if (DIS_FACTOR != null) {
            stmt.bindString(5, DIS_FACTOR);
        }
 
        String AUTH_TYPE = entity.getAUTH_TYPE();
        if (AUTH_TYPE != null) {
            stmt.bindString(6, AUTH_TYPE);
        }
 
        String AUTH_DATA = entity.getAUTH_DATA();
        if (AUTH_DATA != null) {
            stmt.bindString(7, AUTH_DATA);
        }
 
        String PERSIST = entity.getPERSIST();
        if (PERSIST != null) {
            stmt.bindString(8, PERSIST);
        }
 
        String IDX = entity.getIDX();
        if (IDX != null) {
            stmt.bindString(9, IDX);
        }
 
        String AUTH_IDX = entity.getAUTH_IDX();
        if (AUTH_IDX != null) {
            stmt.bindString(10, AUTH_IDX);
        }
 
        String CODE = entity.getCODE();
        if (CODE != null) {
            stmt.bindString(11, CODE);
        }
 
        String KEY = entity.getKEY();
        if (KEY != null) {
            stmt.bindString(12, KEY);
        }
 
        String KEY_TYPE = entity.getKEY_TYPE();
        if (KEY_TYPE != null) {
            stmt.bindString(13, KEY_TYPE);
        }
 
        String DOWNLOAD_TIME = entity.getDOWNLOAD_TIME();
        if (DOWNLOAD_TIME != null) {
            stmt.bindString(14, DOWNLOAD_TIME);
        }
    }

    /**
     * With no key column there is nothing to read, so the result is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from one row, starting at column offset so the same code works when
     * these fourteen columns follow other columns in the cursor. Each cell is checked with isNull
     * before getString, so NULL cells give null fields.
     */
    @Override
    public MeterAuthInfo readEntity(Cursor cursor, int offset) {
        // Values are passed by position in ordinal order, so they must match the parameter order
        // of the MeterAuthInfo constructor.
        MeterAuthInfo entity = new MeterAuthInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ORDER_FLAG
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CODE_IDX
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // AUTH_NUM
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // MAC
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DIS_FACTOR
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // AUTH_TYPE
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // AUTH_DATA
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // PERSIST
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // IDX
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // AUTH_IDX
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CODE
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // KEY
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // KEY_TYPE
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // DOWNLOAD_TIME
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same offsets as the
     * constructor form; a NULL cell sets its field to null rather than leaving it unchanged.
     */
    @Override
    public void readEntity(Cursor cursor, MeterAuthInfo entity, int offset) {
        entity.setORDER_FLAG(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCODE_IDX(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAUTH_NUM(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMAC(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDIS_FACTOR(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAUTH_TYPE(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAUTH_DATA(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPERSIST(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIDX(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAUTH_IDX(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCODE(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setKEY(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setKEY_TYPE(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDOWNLOAD_TIME(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /**
     * The rowId that the insert returns is ignored, since the entity has no key field to store it
     * in.
     */
    @Override
    protected final Void updateKeyAfterInsert(MeterAuthInfo entity, long rowId) {
        return null;
    }
    
    /**
     * getKey always gives null and hasKey always gives false, so an entity's identity never comes
     * from a key; rows are reached through queries on the Properties columns.
     */
    @Override
    public Void getKey(MeterAuthInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(MeterAuthInfo entity) {
        return false;
    }

    /**
     * Reports to greenDAO that entities of this table may be updated through the DAO.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
