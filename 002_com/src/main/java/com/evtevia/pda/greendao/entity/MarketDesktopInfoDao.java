/*
 * Maps MarketDesktopInfo objects to rows of the MARKET_DESKTOP_INFO SQLite table for greenDAO,
 * using the nullable Long id column as the row key. The static createTable and dropTable methods
 * build and remove the schema. The two bindValues methods write an entity into a prepared
 * statement, and readEntity and readKey read a cursor row back, so all of them must agree on one
 * column order, with appId first and id second. After an insert, greenDAO's base class passes the
 * new row id to updateKeyAfterInsert, which stores it on the entity so getKey and hasKey can find
 * the row for later updates and deletes.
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
 * DAO for table "MARKET_DESKTOP_INFO".
*/
public class MarketDesktopInfoDao extends AbstractDao<MarketDesktopInfo, Long> {

    /**
     * createTable and dropTable spell this name out rather than reading this constant, so a rename
     * must change all three places.
     */
    public static final String TABLENAME = "MARKET_DESKTOP_INFO";

    /**
     * Properties of entity MarketDesktopInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal that readEntity adds to the cursor
         * offset, the fourth flags the primary key (set only on Id), and the last is the SQL
         * column name.
         */
        public final static Property AppId = new Property(0, String.class, "appId", false, "appId");
        /**
         * Id sits at ordinal 1, not 0, which is why readKey reads offset + 1 and the bind methods
         * put it at parameter 2.
         */
        public final static Property Id = new Property(1, Long.class, "id", true, "id");
        public final static Property AppPackage = new Property(2, String.class, "appPackage", false, "appPackage");
        public final static Property AppIcon = new Property(3, String.class, "appIcon", false, "appIcon");
        public final static Property AppName = new Property(4, String.class, "appName", false, "appName");
        public final static Property AppFilePath = new Property(5, String.class, "appFilePath", false, "appFilePath");
        public final static Property UserCode = new Property(6, String.class, "userCode", false, "userCode");
        public final static Property DId = new Property(7, String.class, "dId", false, "dId");
        public final static Property IsAuthor = new Property(8, String.class, "isAuthor", false, "isAuthor");
        public final static Property UpdType = new Property(9, String.class, "updType", false, "updType");
        public final static Property VerCode = new Property(10, String.class, "verCode", false, "verCode");
        public final static Property VerTypeCode = new Property(11, String.class, "verTypeCode", false, "verTypeCode");
        public final static Property AppInstallMethod = new Property(12, String.class, "appInstallMethod", false, "appInstallMethod");
        public final static Property AppStartActivity = new Property(13, String.class, "appStartActivity", false, "appStartActivity");
    }

    public MarketDesktopInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession, which the base class keeps alongside the config.
     */
    public MarketDesktopInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty prefix, CREATE fails if the table already exists; passing true makes
        // repeated schema setup harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns follow the Properties ordinals exactly; id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite assigns it when the bound id is left NULL, and every other
        // column is TEXT that accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MARKET_DESKTOP_INFO\" (" +
                "\"appId\" TEXT," + // 0: appId
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 1: id
                "\"appPackage\" TEXT," + // 2: appPackage
                "\"appIcon\" TEXT," + // 3: appIcon
                "\"appName\" TEXT," + // 4: appName
                "\"appFilePath\" TEXT," + // 5: appFilePath
                "\"userCode\" TEXT," + // 6: userCode
                "\"dId\" TEXT," + // 7: dId
                "\"isAuthor\" TEXT," + // 8: isAuthor
                "\"updType\" TEXT," + // 9: updType
                "\"verCode\" TEXT," + // 10: verCode
                "\"verTypeCode\" TEXT," + // 11: verTypeCode
                "\"appInstallMethod\" TEXT," + // 12: appInstallMethod
                "\"appStartActivity\" TEXT);"); // 13: appStartActivity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MARKET_DESKTOP_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MarketDesktopInfo entity) {
        // The statement is reused across entities, so clearing resets every parameter to NULL;
        // without it, a null field would keep the previous entity's value instead of writing NULL.
        stmt.clearBindings();
 
        // Statement parameters are 1-based, so each column binds at its Properties ordinal plus
        // one: appId at 1, id at 2, and appStartActivity at 14.
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(1, appId);
        }
 
        // A null id leaves parameter 2 as NULL, so on insert the AUTOINCREMENT column picks the
        // next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String appPackage = entity.getAppPackage();
        if (appPackage != null) {
            stmt.bindString(3, appPackage);
        }
 
        String appIcon = entity.getAppIcon();
        if (appIcon != null) {
            stmt.bindString(4, appIcon);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(5, appName);
        }
 
        String appFilePath = entity.getAppFilePath();
        if (appFilePath != null) {
            stmt.bindString(6, appFilePath);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(7, userCode);
        }
 
        String dId = entity.getDId();
        if (dId != null) {
            stmt.bindString(8, dId);
        }
 
        String isAuthor = entity.getIsAuthor();
        if (isAuthor != null) {
            stmt.bindString(9, isAuthor);
        }
 
        String updType = entity.getUpdType();
        if (updType != null) {
            stmt.bindString(10, updType);
        }
 
        String verCode = entity.getVerCode();
        if (verCode != null) {
            stmt.bindString(11, verCode);
        }
 
        String verTypeCode = entity.getVerTypeCode();
        if (verTypeCode != null) {
            stmt.bindString(12, verTypeCode);
        }
 
        String appInstallMethod = entity.getAppInstallMethod();
        if (appInstallMethod != null) {
            stmt.bindString(13, appInstallMethod);
        }
 
        String appStartActivity = entity.getAppStartActivity();
        if (appStartActivity != null) {
            stmt.bindString(14, appStartActivity);
        }
    }

    /**
     * Binds the same way as the DatabaseStatement overload but for the raw Android statement type,
     * so any column change must be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MarketDesktopInfo entity) {
        stmt.clearBindings();
 
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(1, appId);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        String appPackage = entity.getAppPackage();
        if (appPackage != null) {
            stmt.bindString(3, appPackage);
        }
 
        String appIcon = entity.getAppIcon();
        if (appIcon != null) {
            stmt.bindString(4, appIcon);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(5, appName);
        }
 
        String appFilePath = entity.getAppFilePath();
        if (appFilePath != null) {
            stmt.bindString(6, appFilePath);
        }
 
        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(7, userCode);
        }
 
        String dId = entity.getDId();
        if (dId != null) {
            stmt.bindString(8, dId);
        }
 
        String isAuthor = entity.getIsAuthor();
        if (isAuthor != null) {
            stmt.bindString(9, isAuthor);
        }
 
        String updType = entity.getUpdType();
        if (updType != null) {
            stmt.bindString(10, updType);
        }
 
        String verCode = entity.getVerCode();
        if (verCode != null) {
            stmt.bindString(11, verCode);
        }
 
        String verTypeCode = entity.getVerTypeCode();
        if (verTypeCode != null) {
            stmt.bindString(12, verTypeCode);
        }
 
        String appInstallMethod = entity.getAppInstallMethod();
        if (appInstallMethod != null) {
            stmt.bindString(13, appInstallMethod);
        }
 
        // Index 14 is the last parameter, matching the fourteen columns that createTable defines.
        String appStartActivity = entity.getAppStartActivity();
        if (appStartActivity != null) {
            stmt.bindString(14, appStartActivity);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes from offset + 1 because id is the second column, and offset lets the base
        // class read this entity where its columns start later in a row; isNull is checked first
        // so a NULL id comes back as null.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public MarketDesktopInfo readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order, ordinals 0 through 13, so this depends on the
        // MarketDesktopInfo constructor taking appId first and id second.
        MarketDesktopInfo entity = new MarketDesktopInfo(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appPackage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appIcon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // appName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // appFilePath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // userCode
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isAuthor
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // updType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // verCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // verTypeCode
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // appInstallMethod
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // appStartActivity
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MarketDesktopInfo entity, int offset) {
        // Refills an existing entity with the same mapping as above; a NULL column sets its field
        // to null, so no value from the entity's earlier state survives.
        entity.setAppId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAppPackage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAppName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAppFilePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsAuthor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVerCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setVerTypeCode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAppInstallMethod(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAppStartActivity(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MarketDesktopInfo entity, long rowId) {
        // Because id is the INTEGER PRIMARY KEY, the SQLite row id is the id column itself; for
        // example, the first insert into a freshly created table gives 1, and that value is
        // written back onto the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MarketDesktopInfo entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MarketDesktopInfo entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException;
        // it returns false for an entity whose id is still null, such as one not yet inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on these entities, which are matched by their id key.
        return true;
    }

}
