/*
 * Persists MsgDetailInfo objects in the MSG_DETAIL_INFO table, which has thirteen TEXT columns and
 * is keyed by the string mesDetailId. createTable and dropTable manage the schema. The bindValues
 * overloads write the getters to parameters 1 to 13, and the readEntity overloads read columns
 * offset+0 to offset+12 back. Properties, createTable, the bindings and the reads share one column
 * order and must change together. The key is mesDetailId, which sits second (ordinal 1), so every
 * key method reads or returns that one field.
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
 * DAO for table "MSG_DETAIL_INFO".
*/
public class MsgDetailInfoDao extends AbstractDao<MsgDetailInfo, String> {

    /**
     * Must match the quoted table name in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "MSG_DETAIL_INFO";

    /**
     * Properties of entity MsgDetailInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals here equal the column positions in createTable and the cursor offsets in
         * readEntity; each bind index is the ordinal plus one.
         */
        public final static Property DevType = new Property(0, String.class, "devType", false, "devType");
        /**
         * This is the only property with true as its fourth argument, which makes mesDetailId the
         * primary key. Its ordinal 1 is why readKey reads offset+1.
         */
        public final static Property MesDetailId = new Property(1, String.class, "mesDetailId", true, "mesDetailId");
        public final static Property TgNo = new Property(2, String.class, "tgNo", false, "tgNo");
        public final static Property OrderNo = new Property(3, String.class, "orderNo", false, "orderNo");
        public final static Property OrgNo = new Property(4, String.class, "orgNo", false, "orgNo");
        public final static Property MesId = new Property(5, String.class, "mesId", false, "mesId");
        public final static Property TgName = new Property(6, String.class, "tgName", false, "tgName");
        public final static Property UserName = new Property(7, String.class, "userName", false, "userName");
        public final static Property DevAssetNo = new Property(8, String.class, "devAssetNo", false, "devAssetNo");
        public final static Property DevInsAdd = new Property(9, String.class, "devInsAdd", false, "devInsAdd");
        public final static Property Latitude = new Property(10, String.class, "latitude", false, "latitude");
        public final static Property Longitude = new Property(11, String.class, "longitude", false, "longitude");
        /**
         * Unlike the camelCase columns above, this column name is upper case. Each quoted name in
         * createTable must match the last Property argument exactly.
         */
        public final static Property USER_CODE = new Property(12, String.class, "USER_CODE", false, "USER_CODE");
    }


    /**
     * Passes only the config to AbstractDao; the second constructor also hands over the
     * DaoSession.
     */
    public MsgDetailInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MsgDetailInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running createTable against an existing table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // mesDetailId is TEXT PRIMARY KEY NOT NULL. A second plain insert with the same id fails
        // on the constraint, where insertOrReplace would overwrite the row instead. The other
        // twelve columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_DETAIL_INFO\" (" +
                "\"devType\" TEXT," + // 0: devType
                "\"mesDetailId\" TEXT PRIMARY KEY NOT NULL ," + // 1: mesDetailId
                "\"tgNo\" TEXT," + // 2: tgNo
                "\"orderNo\" TEXT," + // 3: orderNo
                "\"orgNo\" TEXT," + // 4: orgNo
                "\"mesId\" TEXT," + // 5: mesId
                "\"tgName\" TEXT," + // 6: tgName
                "\"userName\" TEXT," + // 7: userName
                "\"devAssetNo\" TEXT," + // 8: devAssetNo
                "\"devInsAdd\" TEXT," + // 9: devInsAdd
                "\"latitude\" TEXT," + // 10: latitude
                "\"longitude\" TEXT," + // 11: longitude
                "\"USER_CODE\" TEXT);"); // 12: USER_CODE
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_DETAIL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgDetailInfo entity) {
        // Null fields are skipped, not bound, so clearing first makes them NULL. Without it, a
        // reused statement would carry the previous entity's values.
        stmt.clearBindings();
 
        String devType = entity.getDevType();
        if (devType != null) {
            stmt.bindString(1, devType);
        }
 
        String mesDetailId = entity.getMesDetailId();
        if (mesDetailId != null) {
            // If mesDetailId is null, parameter 2 stays NULL after clearBindings, and the NOT NULL
            // key column rejects the insert.
            stmt.bindString(2, mesDetailId);
        }
 
        String tgNo = entity.getTgNo();
        if (tgNo != null) {
            stmt.bindString(3, tgNo);
        }
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(4, orderNo);
        }
 
        String orgNo = entity.getOrgNo();
        if (orgNo != null) {
            stmt.bindString(5, orgNo);
        }
 
        String mesId = entity.getMesId();
        if (mesId != null) {
            stmt.bindString(6, mesId);
        }
 
        String tgName = entity.getTgName();
        if (tgName != null) {
            stmt.bindString(7, tgName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(8, userName);
        }
 
        String devAssetNo = entity.getDevAssetNo();
        if (devAssetNo != null) {
            stmt.bindString(9, devAssetNo);
        }
 
        String devInsAdd = entity.getDevInsAdd();
        if (devInsAdd != null) {
            stmt.bindString(10, devInsAdd);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(11, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(12, longitude);
        }
 
        String USER_CODE = entity.getUSER_CODE();
        if (USER_CODE != null) {
            // USER_CODE has ordinal 12 and binds at 13, the last parameter.
            stmt.bindString(13, USER_CODE);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgDetailInfo entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must keep the
        // same indices.
        stmt.clearBindings();
 
        String devType = entity.getDevType();
        if (devType != null) {
            stmt.bindString(1, devType);
        }
 
        String mesDetailId = entity.getMesDetailId();
        if (mesDetailId != null) {
            stmt.bindString(2, mesDetailId);
        }
 
        String tgNo = entity.getTgNo();
        if (tgNo != null) {
            stmt.bindString(3, tgNo);
        }
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(4, orderNo);
        }
 
        String orgNo = entity.getOrgNo();
        if (orgNo != null) {
            stmt.bindString(5, orgNo);
        }
 
        String mesId = entity.getMesId();
        if (mesId != null) {
            stmt.bindString(6, mesId);
        }
 
        String tgName = entity.getTgName();
        if (tgName != null) {
            stmt.bindString(7, tgName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(8, userName);
        }
 
        String devAssetNo = entity.getDevAssetNo();
        if (devAssetNo != null) {
            stmt.bindString(9, devAssetNo);
        }
 
        String devInsAdd = entity.getDevInsAdd();
        if (devInsAdd != null) {
            stmt.bindString(10, devInsAdd);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(11, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(12, longitude);
        }
 
        String USER_CODE = entity.getUSER_CODE();
        if (USER_CODE != null) {
            stmt.bindString(13, USER_CODE);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset+1 because mesDetailId has ordinal 1. With offset 0,
        // for example, it reads column 1, and a NULL there yields null.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public MsgDetailInfo readEntity(Cursor cursor, int offset) {
        // Each argument is read at offset plus ordinal, and the constructor order must follow the
        // ordinals. With offset 0, devType is column 0 and USER_CODE column 12.
        MsgDetailInfo entity = new MsgDetailInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // devType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mesDetailId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tgNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // orderNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orgNo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mesId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tgName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // devAssetNo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // devInsAdd
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // latitude
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // longitude
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // USER_CODE
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MsgDetailInfo entity, int offset) {
        entity.setDevType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Overwrites the key along with the other fields, so the instance takes on the identity of
        // the row under the cursor.
        entity.setMesDetailId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTgNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderNo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrgNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMesId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTgName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDevAssetNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDevInsAdd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLatitude(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLongitude(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUSER_CODE(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(MsgDetailInfo entity, long rowId) {
        // The key is the string id the caller set, not SQLite's row id. rowId is therefore ignored
        // and the entity's own mesDetailId is returned unchanged.
        return entity.getMesDetailId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MsgDetailInfo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getMesDetailId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MsgDetailInfo entity) {
        // True only when mesDetailId is non-null; an empty string still counts as a key. entity
        // must be non-null here, because the getter is called on it directly.
        return entity.getMesDetailId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // With true, AbstractDao calls updateKeyAfterInsert after each insert, which hands back
        // the existing mesDetailId.
        return true;
    }
    
}
