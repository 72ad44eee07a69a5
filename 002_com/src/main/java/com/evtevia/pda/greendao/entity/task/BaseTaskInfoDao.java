/*
 * Maps BaseTaskInfo objects to and from rows of the BASE_TASK_INFO SQLite table through greenDAO's
 * AbstractDao, with the text column appNo as primary key. Every column has a fixed position shared
 * by three places: the Properties ordinals, the bind indices in bindValues, which are the ordinal
 * plus one, and the cursor offsets in readEntity, which are the ordinal added to the caller's
 * offset. On writes, the base class hands each entity to bindValues; on reads, it hands a
 * positioned cursor to readEntity or readKey. The nested alternateField bean is stored as TEXT
 * through one converter instance that both directions share. createTable and dropTable are static
 * and need no DAO instance, so schema setup can run before any DAO exists.
 */
package com.evtevia.pda.greendao.entity.task;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evtevia.pda.greendao.entity.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BASE_TASK_INFO".
*/
public class BaseTaskInfoDao extends AbstractDao<BaseTaskInfo, String> {

    /**
     * The SQL in createTable and dropTable spells this table name literally rather than using the
     * constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "BASE_TASK_INFO";

    /**
     * Properties of entity BaseTaskInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column position: ordinal n is read from cursor
         * index offset + n and bound at statement index n + 1, so AppNo (0) binds at 1 and
         * AlternateField (42) at 43. The true flag marks appNo as the primary key. The last
         * argument is the SQL column name, which here always equals the Java property name.
         */
        public final static Property AppNo = new Property(0, String.class, "appNo", true, "appNo");
        public final static Property DevType = new Property(1, String.class, "devType", false, "devType");
        public final static Property BusiName = new Property(2, String.class, "busiName", false, "busiName");
        /**
         * Upper-case names such as ROWNUM, USER_CODE, ORDER_STATE, GPSLONGITUDE and WORK_STATUS
         * are used verbatim as both property and column names. The CREATE TABLE statement quotes
         * every column, so the exact spelling and case in these Properties must be kept when
         * building queries.
         */
        public final static Property ROWNUM = new Property(3, String.class, "ROWNUM", false, "ROWNUM");
        public final static Property OperatorNo = new Property(4, String.class, "operatorNo", false, "operatorNo");
        public final static Property ConsName = new Property(5, String.class, "consName", false, "consName");
        public final static Property DevAssetNo = new Property(6, String.class, "devAssetNo", false, "devAssetNo");
        public final static Property DevInsAdd = new Property(7, String.class, "devInsAdd", false, "devInsAdd");
        public final static Property ConsId = new Property(8, String.class, "consId", false, "consId");
        public final static Property AppId = new Property(9, String.class, "appId", false, "appId");
        public final static Property TgId = new Property(10, String.class, "tgId", false, "tgId");
        public final static Property PriorityLvl = new Property(11, String.class, "priorityLvl", false, "priorityLvl");
        public final static Property TgName = new Property(12, String.class, "tgName", false, "tgName");
        public final static Property VoltCode = new Property(13, String.class, "voltCode", false, "voltCode");
        public final static Property TgNo = new Property(14, String.class, "tgNo", false, "tgNo");
        public final static Property OrgName = new Property(15, String.class, "orgName", false, "orgName");
        public final static Property WarningDate = new Property(16, String.class, "warningDate", false, "warningDate");
        public final static Property ActivityNo = new Property(17, String.class, "activityNo", false, "activityNo");
        public final static Property OverdureDate = new Property(18, String.class, "overdureDate", false, "overdureDate");
        public final static Property ConsNo = new Property(19, String.class, "consNo", false, "consNo");
        public final static Property AppStatus = new Property(20, String.class, "appStatus", false, "appStatus");
        public final static Property ProTitle = new Property(21, String.class, "proTitle", false, "proTitle");
        public final static Property TimeStamp = new Property(22, String.class, "timeStamp", false, "timeStamp");
        public final static Property BeginDate = new Property(23, String.class, "beginDate", false, "beginDate");
        public final static Property WkstTypeCode = new Property(24, String.class, "wkstTypeCode", false, "wkstTypeCode");
        public final static Property AppTypeCode = new Property(25, String.class, "appTypeCode", false, "appTypeCode");
        public final static Property ElecAddr = new Property(26, String.class, "elecAddr", false, "elecAddr");
        public final static Property AppSource = new Property(27, String.class, "appSource", false, "appSource");
        public final static Property PlanConsNo = new Property(28, String.class, "planConsNo", false, "planConsNo");
        public final static Property USER_CODE = new Property(29, String.class, "USER_CODE", false, "USER_CODE");
        /**
         * Properties typed Long.class are nullable: they are stored in INTEGER columns, bound with
         * bindLong only when non-null, and read back with getLong only when the column is not
         * NULL.
         */
        public final static Property WarningDateLong = new Property(30, Long.class, "warningDateLong", false, "warningDateLong");
        public final static Property OverdureDateLong = new Property(31, Long.class, "overdureDateLong", false, "overdureDateLong");
        /**
         * ORDER_STATE is the only primitive property, so its column is INTEGER NOT NULL. It is
         * bound on every write and read without a null check; a NULL that reached this column
         * would come back as 0 through getInt.
         */
        public final static Property ORDER_STATE = new Property(32, int.class, "ORDER_STATE", false, "ORDER_STATE");
        public final static Property GPSLONGITUDE = new Property(33, String.class, "GPSLONGITUDE", false, "GPSLONGITUDE");
        public final static Property GPSLATITUDE = new Property(34, String.class, "GPSLATITUDE", false, "GPSLATITUDE");
        public final static Property LineName = new Property(35, String.class, "lineName", false, "lineName");
        public final static Property LineId = new Property(36, String.class, "lineId", false, "lineId");
        public final static Property LineNo = new Property(37, String.class, "lineNo", false, "lineNo");
        public final static Property ReciveDateLong = new Property(38, Long.class, "reciveDateLong", false, "reciveDateLong");
        public final static Property ReciveDate = new Property(39, String.class, "reciveDate", false, "reciveDate");
        public final static Property BeginDateLong = new Property(40, Long.class, "beginDateLong", false, "beginDateLong");
        public final static Property WORK_STATUS = new Property(41, String.class, "WORK_STATUS", false, "WORK_STATUS");
        /**
         * The type is declared String.class because the stored value is the converter's string
         * form, while the entity itself holds a BaseTaskInfo.AlternateFieldBean.
         */
        public final static Property AlternateField = new Property(42, String.class, "alternateField", false, "alternateField");
    }

    /**
     * This single converter instance serves both bindValues overloads and both readEntity methods,
     * so the string it writes must be one that convertToEntityProperty can turn back into an equal
     * bean.
     */
    private final BaseTaskInfo.AlternateFieldBeanConverter alternateFieldConverter = new BaseTaskInfo.AlternateFieldBeanConverter();

    /**
     * The base class takes table and column metadata from config; this constructor leaves the DAO
     * without a DaoSession.
     */
    public BaseTaskInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but it also links the DAO to a DaoSession.
     */
    public BaseTaskInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "BASE_TASK_INFO"
        // (...), so calling it again on an existing schema does nothing. With false, SQLite raises
        // an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order, 0 to 42, matching Properties. appNo is TEXT
        // PRIMARY KEY NOT NULL, ORDER_STATE is INTEGER NOT NULL, the four *Long columns are
        // INTEGER, and all others are nullable TEXT, including alternateField.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_TASK_INFO\" (" + //
                "\"appNo\" TEXT PRIMARY KEY NOT NULL ," + // 0: appNo
                "\"devType\" TEXT," + // 1: devType
                "\"busiName\" TEXT," + // 2: busiName
                "\"ROWNUM\" TEXT," + // 3: ROWNUM
                "\"operatorNo\" TEXT," + // 4: operatorNo
                "\"consName\" TEXT," + // 5: consName
                "\"devAssetNo\" TEXT," + // 6: devAssetNo
                "\"devInsAdd\" TEXT," + // 7: devInsAdd
                "\"consId\" TEXT," + // 8: consId
                "\"appId\" TEXT," + // 9: appId
                "\"tgId\" TEXT," + // 10: tgId
                "\"priorityLvl\" TEXT," + // 11: priorityLvl
                "\"tgName\" TEXT," + // 12: tgName
                "\"voltCode\" TEXT," + // 13: voltCode
                "\"tgNo\" TEXT," + // 14: tgNo
                "\"orgName\" TEXT," + // 15: orgName
                "\"warningDate\" TEXT," + // 16: warningDate
                "\"activityNo\" TEXT," + // 17: activityNo
                "\"overdureDate\" TEXT," + // 18: overdureDate
                "\"consNo\" TEXT," + // 19: consNo
                "\"appStatus\" TEXT," + // 20: appStatus
                "\"proTitle\" TEXT," + // 21: proTitle
                "\"timeStamp\" TEXT," + // 22: timeStamp
                "\"beginDate\" TEXT," + // 23: beginDate
                "\"wkstTypeCode\" TEXT," + // 24: wkstTypeCode
                "\"appTypeCode\" TEXT," + // 25: appTypeCode
                "\"elecAddr\" TEXT," + // 26: elecAddr
                "\"appSource\" TEXT," + // 27: appSource
                "\"planConsNo\" TEXT," + // 28: planConsNo
                "\"USER_CODE\" TEXT," + // 29: USER_CODE
                "\"warningDateLong\" INTEGER," + // 30: warningDateLong
                "\"overdureDateLong\" INTEGER," + // 31: overdureDateLong
                "\"ORDER_STATE\" INTEGER NOT NULL ," + // 32: ORDER_STATE
                "\"GPSLONGITUDE\" TEXT," + // 33: GPSLONGITUDE
                "\"GPSLATITUDE\" TEXT," + // 34: GPSLATITUDE
                "\"lineName\" TEXT," + // 35: lineName
                "\"lineId\" TEXT," + // 36: lineId
                "\"lineNo\" TEXT," + // 37: lineNo
                "\"reciveDateLong\" INTEGER," + // 38: reciveDateLong
                "\"reciveDate\" TEXT," + // 39: reciveDate
                "\"beginDateLong\" INTEGER," + // 40: beginDateLong
                "\"WORK_STATUS\" TEXT," + // 41: WORK_STATUS
                "\"alternateField\" TEXT);"); // 42: alternateField
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "BASE_TASK_INFO", while
        // dropTable(db, false) fails when the table is absent. All rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_TASK_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reusable greenDAO DatabaseStatement for insert or update. Every index here must
     * equal the Property ordinal plus one, and the statement's column list is assumed to follow
     * that same order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseTaskInfo entity) {
        // The statement is reused across entities, and null fields are skipped rather than bound.
        // Clearing first is what makes a skipped parameter NULL; without it, a value from the
        // previously bound entity would be written into this row.
        stmt.clearBindings();
 
        // appNo is the key. If it is null, parameter 1 stays NULL after clearBindings, and the NOT
        // NULL constraint on appNo makes SQLite reject the insert.
        String appNo = entity.getAppNo();
        if (appNo != null) {
            stmt.bindString(1, appNo);
        }
 
        String devType = entity.getDevType();
        if (devType != null) {
            stmt.bindString(2, devType);
        }
 
        String busiName = entity.getBusiName();
        if (busiName != null) {
            stmt.bindString(3, busiName);
        }
 
        String ROWNUM = entity.getROWNUM();
        if (ROWNUM != null) {
            stmt.bindString(4, ROWNUM);
        }
 
        String operatorNo = entity.getOperatorNo();
        if (operatorNo != null) {
            stmt.bindString(5, operatorNo);
        }
 
        String consName = entity.getConsName();
        if (consName != null) {
            stmt.bindString(6, consName);
        }
 
        String devAssetNo = entity.getDevAssetNo();
        if (devAssetNo != null) {
            stmt.bindString(7, devAssetNo);
        }
 
        String devInsAdd = entity.getDevInsAdd();
        if (devInsAdd != null) {
            stmt.bindString(8, devInsAdd);
        }
 
        String consId = entity.getConsId();
        if (consId != null) {
            stmt.bindString(9, consId);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(10, appId);
        }
 
        String tgId = entity.getTgId();
        if (tgId != null) {
            stmt.bindString(11, tgId);
        }
 
        String priorityLvl = entity.getPriorityLvl();
        if (priorityLvl != null) {
            stmt.bindString(12, priorityLvl);
        }
 
        String tgName = entity.getTgName();
        if (tgName != null) {
            stmt.bindString(13, tgName);
        }
 
        String voltCode = entity.getVoltCode();
        if (voltCode != null) {
            stmt.bindString(14, voltCode);
        }
 
        String tgNo = entity.getTgNo();
        if (tgNo != null) {
            stmt.bindString(15, tgNo);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(16, orgName);
        }
 
        String warningDate = entity.getWarningDate();
        if (warningDate != null) {
            stmt.bindString(17, warningDate);
        }
 
        String activityNo = entity.getActivityNo();
        if (activityNo != null) {
            stmt.bindString(18, activityNo);
        }
 
        String overdureDate = entity.getOverdureDate();
        if (overdureDate != null) {
            stmt.bindString(19, overdureDate);
        }
 
        String consNo = entity.getConsNo();
        if (consNo != null) {
            stmt.bindString(20, consNo);
        }
 
        String appStatus = entity.getAppStatus();
        if (appStatus != null) {
            stmt.bindString(21, appStatus);
        }
 
        String proTitle = entity.getProTitle();
        if (proTitle != null) {
            stmt.bindString(22, proTitle);
        }
 
        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(23, timeStamp);
        }
 
        String beginDate = entity.getBeginDate();
        if (beginDate != null) {
            stmt.bindString(24, beginDate);
        }
 
        String wkstTypeCode = entity.getWkstTypeCode();
        if (wkstTypeCode != null) {
            stmt.bindString(25, wkstTypeCode);
        }
 
        String appTypeCode = entity.getAppTypeCode();
        if (appTypeCode != null) {
            stmt.bindString(26, appTypeCode);
        }
 
        String elecAddr = entity.getElecAddr();
        if (elecAddr != null) {
            stmt.bindString(27, elecAddr);
        }
 
        String appSource = entity.getAppSource();
        if (appSource != null) {
            stmt.bindString(28, appSource);
        }
 
        String planConsNo = entity.getPlanConsNo();
        if (planConsNo != null) {
            stmt.bindString(29, planConsNo);
        }
 
        String USER_CODE = entity.getUSER_CODE();
        if (USER_CODE != null) {
            stmt.bindString(30, USER_CODE);
        }
 
        // Nullable Long fields are unboxed by bindLong only inside the null check; calling it on a
        // null value would throw.
        Long warningDateLong = entity.getWarningDateLong();
        if (warningDateLong != null) {
            stmt.bindLong(31, warningDateLong);
        }
 
        Long overdureDateLong = entity.getOverdureDateLong();
        if (overdureDateLong != null) {
            stmt.bindLong(32, overdureDateLong);
        }
        // ORDER_STATE is an int, so it is bound unconditionally as a long, keeping the NOT NULL
        // column filled; for example, 0 binds as 0L at index 33.
        stmt.bindLong(33, entity.getORDER_STATE());
 
        String GPSLONGITUDE = entity.getGPSLONGITUDE();
        if (GPSLONGITUDE != null) {
            stmt.bindString(34, GPSLONGITUDE);
        }
 
        String GPSLATITUDE = entity.getGPSLATITUDE();
        if (GPSLATITUDE != null) {
            stmt.bindString(35, GPSLATITUDE);
        }
 
        String lineName = entity.getLineName();
        if (lineName != null) {
            stmt.bindString(36, lineName);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(37, lineId);
        }
 
        String lineNo = entity.getLineNo();
        if (lineNo != null) {
            stmt.bindString(38, lineNo);
        }
 
        Long reciveDateLong = entity.getReciveDateLong();
        if (reciveDateLong != null) {
            stmt.bindLong(39, reciveDateLong);
        }
 
        String reciveDate = entity.getReciveDate();
        if (reciveDate != null) {
            stmt.bindString(40, reciveDate);
        }
 
        Long beginDateLong = entity.getBeginDateLong();
        if (beginDateLong != null) {
            stmt.bindLong(41, beginDateLong);
        }
 
        String WORK_STATUS = entity.getWORK_STATUS();
        if (WORK_STATUS != null) {
            stmt.bindString(42, WORK_STATUS);
        }
 
        // The bean is serialized by the converter and stored as a string at index 43. A null bean
        // leaves the parameter NULL and the converter is not called, so the converter never
        // receives null here.
        BaseTaskInfo.AlternateFieldBean alternateField = entity.getAlternateField();
        if (alternateField != null) {
            stmt.bindString(43, alternateFieldConverter.convertToDatabaseValue(alternateField));
        }
    }

    /**
     * Android SQLiteStatement overload with the same indices and null handling as the
     * DatabaseStatement version; any column change must be made in both overloads identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseTaskInfo entity) {
        // The reason is the same as in the other overload: clearing stops values from a prior
        // entity from remaining bound at indices this entity leaves null.
        stmt.clearBindings();
 
        String appNo = entity.getAppNo();
        if (appNo != null) {
            stmt.bindString(1, appNo);
        }
 
        String devType = entity.getDevType();
        if (devType != null) {
            stmt.bindString(2, devType);
        }
 
        String busiName = entity.getBusiName();
        if (busiName != null) {
            stmt.bindString(3, busiName);
        }
 
        String ROWNUM = entity.getROWNUM();
        if (ROWNUM != null) {
            stmt.bindString(4, ROWNUM);
        }
 
        String operatorNo = entity.getOperatorNo();
        if (operatorNo != null) {
            stmt.bindString(5, operatorNo);
        }
 
        String consName = entity.getConsName();
        if (consName != null) {
            stmt.bindString(6, consName);
        }
 
        String devAssetNo = entity.getDevAssetNo();
        if (devAssetNo != null) {
            stmt.bindString(7, devAssetNo);
        }
 
        String devInsAdd = entity.getDevInsAdd();
        if (devInsAdd != null) {
            stmt.bindString(8, devInsAdd);
        }
 
        String consId = entity.getConsId();
        if (consId != null) {
            stmt.bindString(9, consId);
        }
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(10, appId);
        }
 
        String tgId = entity.getTgId();
        if (tgId != null) {
            stmt.bindString(11, tgId);
        }
 
        String priorityLvl = entity.getPriorityLvl();
        if (priorityLvl != null) {
            stmt.bindString(12, priorityLvl);
        }
 
        String tgName = entity.getTgName();
        if (tgName != null) {
            stmt.bindString(13, tgName);
        }
 
        String voltCode = entity.getVoltCode();
        if (voltCode != null) {
            stmt.bindString(14, voltCode);
        }
 
        String tgNo = entity.getTgNo();
        if (tgNo != null) {
            stmt.bindString(15, tgNo);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(16, orgName);
        }
 
        String warningDate = entity.getWarningDate();
        if (warningDate != null) {
            stmt.bindString(17, warningDate);
        }
 
        String activityNo = entity.getActivityNo();
        if (activityNo != null) {
            stmt.bindString(18, activityNo);
        }
 
        String overdureDate = entity.getOverdureDate();
        if (overdureDate != null) {
            stmt.bindString(19, overdureDate);
        }
 
        String consNo = entity.getConsNo();
        if (consNo != null) {
            stmt.bindString(20, consNo);
        }
 
        String appStatus = entity.getAppStatus();
        if (appStatus != null) {
            stmt.bindString(21, appStatus);
        }
 
        String proTitle = entity.getProTitle();
        if (proTitle != null) {
            stmt.bindString(22, proTitle);
        }
 
        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(23, timeStamp);
        }
 
        String beginDate = entity.getBeginDate();
        if (beginDate != null) {
            stmt.bindString(24, beginDate);
        }
 
        String wkstTypeCode = entity.getWkstTypeCode();
        if (wkstTypeCode != null) {
            stmt.bindString(25, wkstTypeCode);
        }
 
        String appTypeCode = entity.getAppTypeCode();
        if (appTypeCode != null) {
            stmt.bindString(26, appTypeCode);
        }
 
        String elecAddr = entity.getElecAddr();
        if (elecAddr != null) {
            stmt.bindString(27, elecAddr);
        }
 
        String appSource = entity.getAppSource();
        if (appSource != null) {
            stmt.bindString(28, appSource);
        }
 
        String planConsNo = entity.getPlanConsNo();
        if (planConsNo != null) {
            stmt.bindString(29, planConsNo);
        }
 
        String USER_CODE = entity.getUSER_CODE();
        if (USER_CODE != null) {
            stmt.bindString(30, USER_CODE);
        }
 
        Long warningDateLong = entity.getWarningDateLong();
        if (warningDateLong != null) {
            stmt.bindLong(31, warningDateLong);
        }
 
        Long overdureDateLong = entity.getOverdureDateLong();
        if (overdureDateLong != null) {
            stmt.bindLong(32, overdureDateLong);
        }
        stmt.bindLong(33, entity.getORDER_STATE());
 
        String GPSLONGITUDE = entity.getGPSLONGITUDE();
        if (GPSLONGITUDE != null) {
            stmt.bindString(34, GPSLONGITUDE);
        }
 
        String GPSLATITUDE = entity.getGPSLATITUDE();
        if (GPSLATITUDE != null) {
            stmt.bindString(35, GPSLATITUDE);
        }
 
        String lineName = entity.getLineName();
        if (lineName != null) {
            stmt.bindString(36, lineName);
        }
 
        String lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindString(37, lineId);
        }
 
        String lineNo = entity.getLineNo();
        if (lineNo != null) {
            stmt.bindString(38, lineNo);
        }
 
        Long reciveDateLong = entity.getReciveDateLong();
        if (reciveDateLong != null) {
            stmt.bindLong(39, reciveDateLong);
        }
 
        String reciveDate = entity.getReciveDate();
        if (reciveDate != null) {
            stmt.bindString(40, reciveDate);
        }
 
        Long beginDateLong = entity.getBeginDateLong();
        if (beginDateLong != null) {
            stmt.bindLong(41, beginDateLong);
        }
 
        String WORK_STATUS = entity.getWORK_STATUS();
        if (WORK_STATUS != null) {
            stmt.bindString(42, WORK_STATUS);
        }
 
        BaseTaskInfo.AlternateFieldBean alternateField = entity.getAlternateField();
        if (alternateField != null) {
            stmt.bindString(43, alternateFieldConverter.convertToDatabaseValue(alternateField));
        }
    }

    /**
     * offset is where this entity's columns start in the cursor row; it is 0 for a plain query and
     * larger when other columns come first. The key is column 0 of that block, returned as null if
     * the column is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BaseTaskInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments must appear in column order because each one is read by position.
        // For example, with offset 5, warningDateLong comes from cursor index 35 and ORDER_STATE
        // from index 37. Every column except ORDER_STATE is checked with isNull first, so SQL NULL
        // becomes a Java null and not a default value.
        BaseTaskInfo entity = new BaseTaskInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appNo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // devType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // busiName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ROWNUM
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // operatorNo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // consName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // devAssetNo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // devInsAdd
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // consId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // appId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // tgId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // priorityLvl
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // tgName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // voltCode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // tgNo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // orgName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // warningDate
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // activityNo
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // overdureDate
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // consNo
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // appStatus
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // proTitle
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // timeStamp
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // beginDate
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // wkstTypeCode
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // appTypeCode
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // elecAddr
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // appSource
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // planConsNo
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // USER_CODE
            cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30), // warningDateLong
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // overdureDateLong
            cursor.getInt(offset + 32), // ORDER_STATE
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // GPSLONGITUDE
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // GPSLATITUDE
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // lineName
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // lineId
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // lineNo
            cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38), // reciveDateLong
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // reciveDate
            cursor.isNull(offset + 40) ? null : cursor.getLong(offset + 40), // beginDateLong
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // WORK_STATUS
            cursor.isNull(offset + 42) ? null : alternateFieldConverter.convertToEntityProperty(cursor.getString(offset + 42)) // alternateField
        );
        // The result is a fresh object built entirely from the current cursor row; the cursor
        // position is not changed here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BaseTaskInfo entity, int offset) {
        // Refreshes an existing object in place: every field, including the key, is overwritten
        // from the row, and any column that is NULL sets its field to null.
        entity.setAppNo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDevType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusiName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setROWNUM(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOperatorNo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConsName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDevAssetNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDevInsAdd(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setConsId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAppId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTgId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPriorityLvl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTgName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVoltCode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTgNo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOrgName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWarningDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setActivityNo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOverdureDate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setConsNo(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAppStatus(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setProTitle(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTimeStamp(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBeginDate(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setWkstTypeCode(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAppTypeCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setElecAddr(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setAppSource(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPlanConsNo(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setUSER_CODE(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // For example, a non-null INTEGER value of 1700 at offset + 30 is set as Long 1700, and
        // NULL sets the field to null rather than 0.
        entity.setWarningDateLong(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
        entity.setOverdureDateLong(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        // There is no null check, matching the NOT NULL column and the primitive field.
        entity.setORDER_STATE(cursor.getInt(offset + 32));
        entity.setGPSLONGITUDE(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setGPSLATITUDE(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setLineName(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setLineId(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setLineNo(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setReciveDateLong(cursor.isNull(offset + 38) ? null : cursor.getLong(offset + 38));
        entity.setReciveDate(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setBeginDateLong(cursor.isNull(offset + 40) ? null : cursor.getLong(offset + 40));
        entity.setWORK_STATUS(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        // The converter is called only for a non-null string, so a NULL column yields a null bean
        // without calling convertToEntityProperty.
        entity.setAlternateField(cursor.isNull(offset + 42) ? null : alternateFieldConverter.convertToEntityProperty(cursor.getString(offset + 42)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BaseTaskInfo entity, long rowId) {
        // The key is the entity's own appNo, not the SQLite rowId, because the primary key is a
        // text column; rowId is ignored, and the entity is returned unchanged.
        return entity.getAppNo();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BaseTaskInfo entity) {
        // Unlike hasKey, this method accepts null and returns null for it.
        if(entity != null) {
            return entity.getAppNo();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseTaskInfo entity) {
        // The entity must be non-null here, since it is dereferenced directly. The result is true
        // only when appNo is set, which is the value the base class needs for key-based updates
        // and deletes.
        return entity.getAppNo() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations on rows of this table, with
        // appNo as the key.
        return true;
    }
    
}
