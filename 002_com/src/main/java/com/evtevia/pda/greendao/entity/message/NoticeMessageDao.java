/*
 * Maps NoticeMessage objects to and from the SQLite table NOTICE_MESSAGE through greenDAO, keyed
 * by the text column MES_ID. Four places share one fixed column order, ordinals 0 to 18: the
 * Properties list, the CREATE TABLE statement, both bindValues methods (bind position = ordinal +
 * 1) and the readEntity/readKey methods (cursor column = offset + ordinal). Any column that is
 * added, removed or moved must change in all four places in the same way, or values land in the
 * wrong fields. The key is the caller-supplied mesId string, not a row id generated by SQLite.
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
 * DAO for table "NOTICE_MESSAGE".
*/
public class NoticeMessageDao extends AbstractDao<NoticeMessage, String> {

    /**
     * Must stay equal to the quoted table name written into the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "NOTICE_MESSAGE";

    /**
     * Properties of entity NoticeMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property has the primary-key flag set to true. Its ordinal 0 means bind
         * position 1 and cursor column offset + 0.
         */
        public final static Property MesId = new Property(0, String.class, "mesId", true, "MES_ID");
        public final static Property MesTitle = new Property(1, String.class, "mesTitle", false, "MES_TITLE");
        public final static Property MesContent = new Property(2, String.class, "mesContent", false, "MES_CONTENT");
        public final static Property MesType = new Property(3, String.class, "mesType", false, "MES_TYPE");
        public final static Property MesDetail = new Property(4, String.class, "mesDetail", false, "MES_DETAIL");
        public final static Property MesPriority = new Property(5, String.class, "mesPriority", false, "MES_PRIORITY");
        /**
         * The Java name timeLong and the column name MES_TIME_LONG differ, so queries must use
         * this Property rather than the field name. The type is the primitive long, which is why
         * the column is declared NOT NULL.
         */
        public final static Property TimeLong = new Property(6, long.class, "timeLong", false, "MES_TIME_LONG");
        /**
         * A boolean stored as an INTEGER column holding 1 or 0. The column name carries a MES_
         * prefix that the Java name lacks.
         */
        public final static Property IsRead = new Property(7, boolean.class, "isRead", false, "MES_IS_READ");
        public final static Property MesTime = new Property(8, String.class, "mesTime", false, "MES_TIME");
        public final static Property SendCode = new Property(9, String.class, "sendCode", false, "SEND_CODE");
        public final static Property MesFromCode = new Property(10, String.class, "mesFromCode", false, "MES_FROM_CODE");
        public final static Property MesFromName = new Property(11, String.class, "mesFromName", false, "MES_FROM_NAME");
        public final static Property MesChildTypeId = new Property(12, String.class, "mesChildTypeId", false, "MES_CHILD_TYPE_ID");
        public final static Property MesChildTypeName = new Property(13, String.class, "mesChildTypeName", false, "MES_CHILD_TYPE_NAME");
        public final static Property ReceiveCode = new Property(14, String.class, "receiveCode", false, "RECEIVE_CODE");
        public final static Property ReceiveName = new Property(15, String.class, "receiveName", false, "RECEIVE_NAME");
        public final static Property ReceiveOrgNo = new Property(16, String.class, "receiveOrgNo", false, "RECEIVE_ORG_NO");
        public final static Property ReceiveDeptNo = new Property(17, String.class, "receiveDeptNo", false, "RECEIVE_DEPT_NO");
        /**
         * The last ordinal, 18, so it is bound at position 19 and read from cursor column offset +
         * 18.
         */
        public final static Property IsChecked = new Property(18, boolean.class, "isChecked", false, "IS_CHECKED");
    }


    /**
     * Builds the DAO without a session.
     */
    public NoticeMessageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning session to AbstractDao together with the table configuration.
     */
    public NoticeMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against a database that already has the table does
        // nothing instead of throwing an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals. Only the primary key and the
        // three primitive-backed columns (timeLong, isRead, isChecked) are NOT NULL, because only
        // those fields are bound on every call.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE_MESSAGE\" (" +
                "\"MES_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: mesId
                "\"MES_TITLE\" TEXT," + // 1: mesTitle
                "\"MES_CONTENT\" TEXT," + // 2: mesContent
                "\"MES_TYPE\" TEXT," + // 3: mesType
                "\"MES_DETAIL\" TEXT," + // 4: mesDetail
                "\"MES_PRIORITY\" TEXT," + // 5: mesPriority
                "\"MES_TIME_LONG\" INTEGER NOT NULL ," + // 6: timeLong
                "\"MES_IS_READ\" INTEGER NOT NULL ," + // 7: isRead
                "\"MES_TIME\" TEXT," + // 8: mesTime
                "\"SEND_CODE\" TEXT," + // 9: sendCode
                "\"MES_FROM_CODE\" TEXT," + // 10: mesFromCode
                "\"MES_FROM_NAME\" TEXT," + // 11: mesFromName
                "\"MES_CHILD_TYPE_ID\" TEXT," + // 12: mesChildTypeId
                "\"MES_CHILD_TYPE_NAME\" TEXT," + // 13: mesChildTypeName
                "\"RECEIVE_CODE\" TEXT," + // 14: receiveCode
                "\"RECEIVE_NAME\" TEXT," + // 15: receiveName
                "\"RECEIVE_ORG_NO\" TEXT," + // 16: receiveOrgNo
                "\"RECEIVE_DEPT_NO\" TEXT," + // 17: receiveDeptNo
                "\"IS_CHECKED\" INTEGER NOT NULL );"); // 18: isChecked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticeMessage entity) {
        // Null strings below are skipped rather than bound, so clearing first is what makes those
        // positions NULL. Without it, a reused statement would keep the previous entity's value in
        // any slot this entity leaves empty.
        stmt.clearBindings();
 
        // A null mesId leaves position 1 unbound, so it becomes NULL, and the PRIMARY KEY NOT NULL
        // column rejects the insert with a constraint error.
        String mesId = entity.getMesId();
        if (mesId != null) {
            stmt.bindString(1, mesId);
        }
 
        String mesTitle = entity.getMesTitle();
        if (mesTitle != null) {
            stmt.bindString(2, mesTitle);
        }
 
        String mesContent = entity.getMesContent();
        if (mesContent != null) {
            stmt.bindString(3, mesContent);
        }
 
        String mesType = entity.getMesType();
        if (mesType != null) {
            stmt.bindString(4, mesType);
        }
 
        String mesDetail = entity.getMesDetail();
        if (mesDetail != null) {
            stmt.bindString(5, mesDetail);
        }
 
        String mesPriority = entity.getMesPriority();
        if (mesPriority != null) {
            stmt.bindString(6, mesPriority);
        }
        // The primitive long is bound even when it is 0, so MES_TIME_LONG never ends up NULL.
        stmt.bindLong(7, entity.getTimeLong());
        // Booleans are written as 1 or 0. For example, an unread message stores 0 in MES_IS_READ.
        stmt.bindLong(8, entity.getIsRead() ? 1L: 0L);
 
        String mesTime = entity.getMesTime();
        if (mesTime != null) {
            stmt.bindString(9, mesTime);
        }
 
        String sendCode = entity.getSendCode();
        if (sendCode != null) {
            stmt.bindString(10, sendCode);
        }
 
        String mesFromCode = entity.getMesFromCode();
        if (mesFromCode != null) {
            stmt.bindString(11, mesFromCode);
        }
 
        String mesFromName = entity.getMesFromName();
        if (mesFromName != null) {
            stmt.bindString(12, mesFromName);
        }
 
        String mesChildTypeId = entity.getMesChildTypeId();
        if (mesChildTypeId != null) {
            stmt.bindString(13, mesChildTypeId);
        }
 
        String mesChildTypeName = entity.getMesChildTypeName();
        if (mesChildTypeName != null) {
            stmt.bindString(14, mesChildTypeName);
        }
 
        String receiveCode = entity.getReceiveCode();
        if (receiveCode != null) {
            stmt.bindString(15, receiveCode);
        }
 
        String receiveName = entity.getReceiveName();
        if (receiveName != null) {
            stmt.bindString(16, receiveName);
        }
 
        String receiveOrgNo = entity.getReceiveOrgNo();
        if (receiveOrgNo != null) {
            stmt.bindString(17, receiveOrgNo);
        }
 
        String receiveDeptNo = entity.getReceiveDeptNo();
        if (receiveDeptNo != null) {
            stmt.bindString(18, receiveDeptNo);
        }
        // Position 19 is ordinal 18 + 1. This is the final placeholder, matching the nineteen
        // columns in createTable.
        stmt.bindLong(19, entity.getIsChecked() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticeMessage entity) {
        // Does the same binding as the DatabaseStatement overload, but on Android's own
        // SQLiteStatement. The two bodies must be kept identical, position for position.
        stmt.clearBindings();
 
        String mesId = entity.getMesId();
        if (mesId != null) {
            stmt.bindString(1, mesId);
        }
 
        String mesTitle = entity.getMesTitle();
        if (mesTitle != null) {
            stmt.bindString(2, mesTitle);
        }
 
        String mesContent = entity.getMesContent();
        if (mesContent != null) {
            stmt.bindString(3, mesContent);
        }
 
        String mesType = entity.getMesType();
        if (mesType != null) {
            stmt.bindString(4, mesType);
        }
 
        String mesDetail = entity.getMesDetail();
        if (mesDetail != null) {
            stmt.bindString(5, mesDetail);
        }
 
        String mesPriority = entity.getMesPriority();
        if (mesPriority != null) {
            stmt.bindString(6, mesPriority);
        }
        stmt.bindLong(7, entity.getTimeLong());
        stmt.bindLong(8, entity.getIsRead() ? 1L: 0L);
 
        String mesTime = entity.getMesTime();
        if (mesTime != null) {
            stmt.bindString(9, mesTime);
        }
 
        String sendCode = entity.getSendCode();
        if (sendCode != null) {
            stmt.bindString(10, sendCode);
        }
 
        String mesFromCode = entity.getMesFromCode();
        if (mesFromCode != null) {
            stmt.bindString(11, mesFromCode);
        }
 
        String mesFromName = entity.getMesFromName();
        if (mesFromName != null) {
            stmt.bindString(12, mesFromName);
        }
 
        String mesChildTypeId = entity.getMesChildTypeId();
        if (mesChildTypeId != null) {
            stmt.bindString(13, mesChildTypeId);
        }
 
        String mesChildTypeName = entity.getMesChildTypeName();
        if (mesChildTypeName != null) {
            stmt.bindString(14, mesChildTypeName);
        }
 
        String receiveCode = entity.getReceiveCode();
        if (receiveCode != null) {
            stmt.bindString(15, receiveCode);
        }
 
        String receiveName = entity.getReceiveName();
        if (receiveName != null) {
            stmt.bindString(16, receiveName);
        }
 
        String receiveOrgNo = entity.getReceiveOrgNo();
        if (receiveOrgNo != null) {
            stmt.bindString(17, receiveOrgNo);
        }
 
        String receiveDeptNo = entity.getReceiveDeptNo();
        if (receiveDeptNo != null) {
            stmt.bindString(18, receiveDeptNo);
        }
        stmt.bindLong(19, entity.getIsChecked() ? 1L: 0L);
    }

    @Override
    protected final String updateKeyAfterInsert(NoticeMessage entity, long rowId) {
        // The key is the text mesId, so the rowId SQLite returns is ignored and the entity's key
        // is left as it was.
        return entity.getMesId();
    }
    
    @Override
    public String getKey(NoticeMessage entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getMesId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NoticeMessage entity) {
        // Reports a key only when mesId is set. There is no row-id fallback, because the key is
        // always the text column.
        return entity.getMesId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks NoticeMessage as mutable, so greenDAO may overwrite an existing
        // instance's fields through the three-argument readEntity.
        return true;
    }
    
    @SuppressWarnings("Duplicates")
    @Override
    public NoticeMessage readEntity(Cursor cursor, int offset) {
        // Column positions are relative to offset, so this entity can be read from a wider joined
        // cursor. For example, with offset 5, mesId is read from column 5 and isChecked from
        // column 23. Text columns check isNull so SQL NULL becomes Java null. The long column has
        // no such check, and a NULL would read as 0. Booleans are true for any nonzero value, so a
        // stored 1 gives true and 0 gives false.
        NoticeMessage entity = new NoticeMessage(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mesId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mesTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mesContent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mesType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mesDetail
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mesPriority
            cursor.getLong(offset + 6), // timeLong
            cursor.getShort(offset + 7) != 0, // isRead
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mesTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sendCode
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // mesFromCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // mesFromName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mesChildTypeId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // mesChildTypeName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // receiveCode
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // receiveName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // receiveOrgNo
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // receiveDeptNo
            cursor.getShort(offset + 18) != 0 // isChecked
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NoticeMessage entity, int offset) {
        // Refreshes an existing instance in place, using the same offset-relative column mapping
        // and null handling as the constructor-based readEntity above.
        entity.setMesId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMesTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMesContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMesType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMesDetail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMesPriority(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // No isNull check is made here, which relies on MES_TIME_LONG being NOT NULL. A NULL would
        // read as 0.
        entity.setTimeLong(cursor.getLong(offset + 6));
        // Any nonzero stored value is treated as read. Only 0 yields false.
        entity.setIsRead(cursor.getShort(offset + 7) != 0);
        entity.setMesTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSendCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMesFromCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMesFromName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMesChildTypeId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMesChildTypeName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReceiveCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReceiveName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setReceiveOrgNo(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setReceiveDeptNo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // The last column, offset + 18. Its value comes from the bindLong at position 19 in
        // bindValues.
        entity.setIsChecked(cursor.getShort(offset + 18) != 0);
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the first column, MES_ID, so the key can be taken from a cursor without
        // building the whole entity. A NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    
}
