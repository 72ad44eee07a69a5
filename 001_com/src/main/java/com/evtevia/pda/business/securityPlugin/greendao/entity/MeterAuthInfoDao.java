/*
 * Maps MeterAuthInfo records to the SQLite table MeterAuthInfo for greenDAO's AbstractDao, which
 * supplies the generic insert, update, delete and query operations and calls back into this class.
 * createTable and dropTable manage the schema. The two bindValues methods write an entity into
 * statement parameters 1 to 15, and readKey and readEntity read cursor columns starting at a given
 * offset. The table definition, both bind methods, both readEntity methods and Properties all use
 * the same column order, so a new column must go in the same position in every one. After an
 * insert, updateKeyAfterInsert writes the generated row id back into the entity.
 */
package com.evtevia.pda.business.securityPlugin.greendao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @Description: 下载表计密钥dao
 **/
public class MeterAuthInfoDao extends AbstractDao<MeterAuthInfo, Long> {

    /**
     * greenDAO's generated statements use this table name, but createTable and dropTable spell the
     * same name literally, so a rename must change all three.
     */
    public static final String TABLENAME = "MeterAuthInfo";


    /**
     * Constructor without a session, for using the DAO on its own; the second constructor also
     * attaches it to a DaoSession.
     */
    public MeterAuthInfoDao(DaoConfig config) {
        super(config);
    }

    public MeterAuthInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling
        // it on every open leaves an existing table and its rows untouched. When it is false, an
        // existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite treats an INTEGER PRIMARY KEY column as the row id, so a null id on insert
        // receives the next row id. Every other column is nullable TEXT with no constraint, so
        // duplicate keys and missing fields are stored as given.
        db.execSQL("CREATE TABLE " + constraint + "\"MeterAuthInfo\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDER_FLAG\" TEXT," + // 1: ORDER_FLAG
                "\"CODE_IDX\" TEXT," + // 2: CODE_IDX
                "\"AUTH_NUM\" TEXT," + // 3: AUTH_NUM
                "\"MAC\" TEXT," + // 4: MAC
                "\"DIS_FACTOR\" TEXT," + // 5: DIS_FACTOR
                "\"AUTH_TYPE\" TEXT," + // 6: AUTH_TYPE
                "\"AUTH_DATA\" TEXT," + // 7: AUTH_DATA
                "\"PERSIST\" TEXT," + // 8: PERSIST
                "\"IDX\" TEXT," + // 9: IDX
                "\"AUTH_IDX\" TEXT," + // 10: AUTH_IDX
                "\"CODE\" TEXT," + // 11: CODE
                "\"KEY\" TEXT," + // 12: KEY
                "\"KEY_TYPE\" TEXT," + // 13: KEY_TYPE
                "\"DOWNLOAD_TIME\" TEXT);"); // 14: DOWNLOAD_TIME
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table deletes every stored key row. When ifExists is false, a missing table
        // makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MeterAuthInfo\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MeterAuthInfo entity) {
        // Clearing comes first because statements are reused between entities. A parameter skipped
        // below for a null field would otherwise keep the previous entity's value instead of
        // binding NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Parameter indices are one-based and follow the column order, so id binds to 1 and
        // DOWNLOAD_TIME to 15, one more than its cursor index 14.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ORDER_FLAG = entity.getORDER_FLAG();
        if (ORDER_FLAG != null) {
            stmt.bindString(2, ORDER_FLAG);
        }

        String CODE_IDX = entity.getCODE_IDX();
        if (CODE_IDX != null) {
            stmt.bindString(3, CODE_IDX);
        }

        String AUTH_NUM = entity.getAUTH_NUM();
        if (AUTH_NUM != null) {
            stmt.bindString(4, AUTH_NUM);
        }

        String MAC = entity.getMAC();
        if (MAC != null) {
            stmt.bindString(5, MAC);
        }

        String DIS_FACTOR = entity.getDIS_FACTOR();
        if (DIS_FACTOR != null) {
            stmt.bindString(6, DIS_FACTOR);
        }

        String AUTH_TYPE = entity.getAUTH_TYPE();
        if (AUTH_TYPE != null) {
            stmt.bindString(7, AUTH_TYPE);
        }

        String AUTH_DATA = entity.getAUTH_DATA();
        if (AUTH_DATA != null) {
            stmt.bindString(8, AUTH_DATA);
        }

        String PERSIST = entity.getPERSIST();
        if (PERSIST != null) {
            stmt.bindString(9, PERSIST);
        }

        String IDX = entity.getIDX();
        if (IDX != null) {
            stmt.bindString(10, IDX);
        }

        String AUTH_IDX = entity.getAUTH_IDX();
        if (AUTH_IDX != null) {
            stmt.bindString(11, AUTH_IDX);
        }

        String CODE = entity.getCODE();
        if (CODE != null) {
            stmt.bindString(12, CODE);
        }

        String KEY = entity.getKEY();
        if (KEY != null) {
            stmt.bindString(13, KEY);
        }

        String KEY_TYPE = entity.getKEY_TYPE();
        if (KEY_TYPE != null) {
            stmt.bindString(14, KEY_TYPE);
        }

        String DOWNLOAD_TIME = entity.getDOWNLOAD_TIME();
        if (DOWNLOAD_TIME != null) {
            stmt.bindString(15, DOWNLOAD_TIME);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MeterAuthInfo entity) {
        // Performs the same binding as the DatabaseStatement overload, for a raw Android
        // SQLiteStatement. Both overloads must change together, or rows written by the two paths
        // will differ.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ORDER_FLAG = entity.getORDER_FLAG();
        if (ORDER_FLAG != null) {
            stmt.bindString(2, ORDER_FLAG);
        }

        String CODE_IDX = entity.getCODE_IDX();
        if (CODE_IDX != null) {
            stmt.bindString(3, CODE_IDX);
        }

        String AUTH_NUM = entity.getAUTH_NUM();
        if (AUTH_NUM != null) {
            stmt.bindString(4, AUTH_NUM);
        }

        String MAC = entity.getMAC();
        if (MAC != null) {
            stmt.bindString(5, MAC);
        }

        String DIS_FACTOR = entity.getDIS_FACTOR();
        if (DIS_FACTOR != null) {
            stmt.bindString(6, DIS_FACTOR);
        }

        String AUTH_TYPE = entity.getAUTH_TYPE();
        if (AUTH_TYPE != null) {
            stmt.bindString(7, AUTH_TYPE);
        }

        String AUTH_DATA = entity.getAUTH_DATA();
        if (AUTH_DATA != null) {
            stmt.bindString(8, AUTH_DATA);
        }

        String PERSIST = entity.getPERSIST();
        if (PERSIST != null) {
            stmt.bindString(9, PERSIST);
        }

        String IDX = entity.getIDX();
        if (IDX != null) {
            stmt.bindString(10, IDX);
        }

        String AUTH_IDX = entity.getAUTH_IDX();
        if (AUTH_IDX != null) {
            stmt.bindString(11, AUTH_IDX);
        }

        String CODE = entity.getCODE();
        if (CODE != null) {
            stmt.bindString(12, CODE);
        }

        String KEY = entity.getKEY();
        if (KEY != null) {
            stmt.bindString(13, KEY);
        }

        String KEY_TYPE = entity.getKEY_TYPE();
        if (KEY_TYPE != null) {
            stmt.bindString(14, KEY_TYPE);
        }

        String DOWNLOAD_TIME = entity.getDOWNLOAD_TIME();
        if (DOWNLOAD_TIME != null) {
            stmt.bindString(15, DOWNLOAD_TIME);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets the key be read when the entity's columns do not start at cursor column 0.
        // The isNull check keeps a NULL _id as null rather than turning it into a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public MeterAuthInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity from cursor columns offset+0 to offset+14 in constructor order. Each
        // isNull check keeps SQL NULL as Java null: a row whose KEY column is NULL gives getKEY()
        // == null, not an empty string.
        MeterAuthInfo entity = new MeterAuthInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ORDER_FLAG
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CODE_IDX
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // AUTH_NUM
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // MAC
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DIS_FACTOR
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // AUTH_TYPE
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // AUTH_DATA
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // PERSIST
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // IDX
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // AUTH_IDX
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // CODE
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // KEY
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // KEY_TYPE
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // DOWNLOAD_TIME
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MeterAuthInfo entity, int offset) {
        // Fills an existing entity in place, as used when refreshing an object already held, with
        // the same column positions as the constructor path above. Each field is overwritten,
        // including with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setORDER_FLAG(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCODE_IDX(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAUTH_NUM(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMAC(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDIS_FACTOR(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAUTH_TYPE(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAUTH_DATA(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPERSIST(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIDX(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAUTH_IDX(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCODE(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setKEY(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setKEY_TYPE(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDOWNLOAD_TIME(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MeterAuthInfo entity, long rowId) {
        // Runs after an insert with the row id that SQLite assigned. For example, inserting into
        // an empty table with id null gives rowId 1, which is stored on the entity and returned as
        // its key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(MeterAuthInfo entity) {
        // Tolerates null: returns null both for a null entity and for one not yet inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MeterAuthInfo entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        // A null id marks the entity as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run update statements against existing rows of this
        // entity.
        return true;
    }

    /** Properties of entity MeterAuthInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position and must match the cursor indices in
         * readEntity. Only Id is flagged as the primary key and maps to column _id; every other
         * property uses its field name as the column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ORDER_FLAG = new Property(1, String.class, "ORDER_FLAG", false, "ORDER_FLAG");
        public final static Property CODE_IDX = new Property(2, String.class, "CODE_IDX", false, "CODE_IDX");
        public final static Property AUTH_NUM = new Property(3, String.class, "AUTH_NUM", false, "AUTH_NUM");
        public final static Property MAC = new Property(4, String.class, "MAC", false, "MAC");
        public final static Property DIS_FACTOR = new Property(5, String.class, "DIS_FACTOR", false, "DIS_FACTOR");
        public final static Property AUTH_TYPE = new Property(6, String.class, "AUTH_TYPE", false, "AUTH_TYPE");
        public final static Property AUTH_DATA = new Property(7, String.class, "AUTH_DATA", false, "AUTH_DATA");
        public final static Property PERSIST = new Property(8, String.class, "PERSIST", false, "PERSIST");
        public final static Property IDX = new Property(9, String.class, "IDX", false, "IDX");
        public final static Property AUTH_IDX = new Property(10, String.class, "AUTH_IDX", false, "AUTH_IDX");
        public final static Property CODE = new Property(11, String.class, "CODE", false, "CODE");
        public final static Property KEY = new Property(12, String.class, "KEY", false, "KEY");
        public final static Property KEY_TYPE = new Property(13, String.class, "KEY_TYPE", false, "KEY_TYPE");
        /**
         * DOWNLOAD_TIME is stored as TEXT, so query conditions or ordering on it compare strings.
         * Those match time order only if every stored value uses the same fixed-width format.
         */
        public final static Property DOWNLOAD_TIME = new Property(14, String.class, "DOWNLOAD_TIME", false, "DOWNLOAD_TIME");
    }

}
