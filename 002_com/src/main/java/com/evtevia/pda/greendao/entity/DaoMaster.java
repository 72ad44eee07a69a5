/*
 * Ties the app's greenDAO schema (version 26) to its DAO classes. Static helpers create or drop
 * every entity table in one fixed sequence, the constructor registers the same DAO classes so
 * sessions get their configs, and the nested open helpers hook table creation into Android's
 * database open lifecycle. A typical path is: an open helper yields a writable Database, a
 * DaoMaster wraps it, then newSession hands out DaoSession objects built from the master's db and
 * daoConfigMap. The create, drop and register lists must be kept in step, or a DAO ends up with no
 * table or no config.
 */
package com.evtevia.pda.greendao.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evtevia.pda.greendao.entity.knowls.DiagsInfoDao;
import com.evtevia.pda.greendao.entity.knowls.InstrsInfoDao;
import com.evtevia.pda.greendao.entity.knowls.KnowInfoResultDao;
import com.evtevia.pda.greendao.entity.knowls.KnowlsInfoDao;
import com.evtevia.pda.greendao.entity.knowls.RepairsInfoDao;
import com.evtevia.pda.greendao.entity.message.MsgDetailInfoDao;
import com.evtevia.pda.greendao.entity.message.MsgInfoDao;
import com.evtevia.pda.greendao.entity.message.MsgListInfoDao;
import com.evtevia.pda.greendao.entity.message.MsgOfflineInfoDao;
import com.evtevia.pda.greendao.entity.message.NewMgsInfoDao;
import com.evtevia.pda.greendao.entity.message.NoticeMessageDao;
import com.evtevia.pda.greendao.entity.task.BaseTaskInfoDao;
import com.evtevia.pda.greendao.entity.task.DataBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 26): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and to the open helpers; raising it makes an existing
     * database file with a lower stored version go through onUpgrade, which for DevOpenHelper
     * wipes every table.
     */
    public static final int SCHEMA_VERSION = 26;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, as onCreate passes, creating a table that already exists throws
        // and stops the sequence partway; true lets this rerun over a partly built database.
        AppApkInfoDao.createTable(db, ifNotExists);
        AppBaseInfoDao.createTable(db, ifNotExists);
        AppDesktopInfoDao.createTable(db, ifNotExists);
        AppInfoDao.createTable(db, ifNotExists);
        AppInstallInfoDao.createTable(db, ifNotExists);
        BehaviorTrajectoryInfoDao.createTable(db, ifNotExists);
        BusiInfoDao.createTable(db, ifNotExists);
        ExceptionInfoDao.createTable(db, ifNotExists);
        FileInfoDao.createTable(db, ifNotExists);
        DiagsInfoDao.createTable(db, ifNotExists);
        InstrsInfoDao.createTable(db, ifNotExists);
        KnowInfoResultDao.createTable(db, ifNotExists);
        KnowlsInfoDao.createTable(db, ifNotExists);
        RepairsInfoDao.createTable(db, ifNotExists);
        MarketDesktopInfoDao.createTable(db, ifNotExists);
        MsgDetailInfoDao.createTable(db, ifNotExists);
        MsgInfoDao.createTable(db, ifNotExists);
        MsgListInfoDao.createTable(db, ifNotExists);
        MsgOfflineInfoDao.createTable(db, ifNotExists);
        NewMgsInfoDao.createTable(db, ifNotExists);
        NoticeMessageDao.createTable(db, ifNotExists);
        MeterAuthInfoDao.createTable(db, ifNotExists);
        NotificationInfoDao.createTable(db, ifNotExists);
        OfflineMsgDao.createTable(db, ifNotExists);
        RegisterInfoDao.createTable(db, ifNotExists);
        SharepreferenceInfoDao.createTable(db, ifNotExists);
        SubscribeInfoDao.createTable(db, ifNotExists);
        BaseTaskInfoDao.createTable(db, ifNotExists);
        DataBeanDao.createTable(db, ifNotExists);
        TaskUpInfoDao.createTable(db, ifNotExists);
        TrafficStatsInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, as DevOpenHelper passes, missing tables are skipped; with false the
        // first missing table throws and the tables after it in this list are left in place.
        AppApkInfoDao.dropTable(db, ifExists);
        AppBaseInfoDao.dropTable(db, ifExists);
        AppDesktopInfoDao.dropTable(db, ifExists);
        AppInfoDao.dropTable(db, ifExists);
        AppInstallInfoDao.dropTable(db, ifExists);
        BehaviorTrajectoryInfoDao.dropTable(db, ifExists);
        BusiInfoDao.dropTable(db, ifExists);
        ExceptionInfoDao.dropTable(db, ifExists);
        FileInfoDao.dropTable(db, ifExists);
        DiagsInfoDao.dropTable(db, ifExists);
        InstrsInfoDao.dropTable(db, ifExists);
        KnowInfoResultDao.dropTable(db, ifExists);
        KnowlsInfoDao.dropTable(db, ifExists);
        RepairsInfoDao.dropTable(db, ifExists);
        MarketDesktopInfoDao.dropTable(db, ifExists);
        MsgDetailInfoDao.dropTable(db, ifExists);
        MsgInfoDao.dropTable(db, ifExists);
        MsgListInfoDao.dropTable(db, ifExists);
        MsgOfflineInfoDao.dropTable(db, ifExists);
        NewMgsInfoDao.dropTable(db, ifExists);
        NoticeMessageDao.dropTable(db, ifExists);
        MeterAuthInfoDao.dropTable(db, ifExists);
        NotificationInfoDao.dropTable(db, ifExists);
        OfflineMsgDao.dropTable(db, ifExists);
        RegisterInfoDao.dropTable(db, ifExists);
        SharepreferenceInfoDao.dropTable(db, ifExists);
        SubscribeInfoDao.dropTable(db, ifExists);
        BaseTaskInfoDao.dropTable(db, ifExists);
        DataBeanDao.dropTable(db, ifExists);
        TaskUpInfoDao.dropTable(db, ifExists);
        TrafficStatsInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Getting the writable db triggers onCreate for a new file, or onUpgrade (drop everything,
        // then recreate) when the stored version is below SCHEMA_VERSION.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Wraps the raw Android SQLiteDatabase in greenDAO's StandardDatabase so both constructors end
     * in the same registration code.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // super stores db and the schema version; each registerDaoClass then builds a DaoConfig
        // for that DAO class and puts it in daoConfigMap, which both newSession methods hand to
        // DaoSession.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AppApkInfoDao.class);
        registerDaoClass(AppBaseInfoDao.class);
        registerDaoClass(AppDesktopInfoDao.class);
        registerDaoClass(AppInfoDao.class);
        registerDaoClass(AppInstallInfoDao.class);
        registerDaoClass(BehaviorTrajectoryInfoDao.class);
        registerDaoClass(BusiInfoDao.class);
        registerDaoClass(ExceptionInfoDao.class);
        registerDaoClass(FileInfoDao.class);
        registerDaoClass(DiagsInfoDao.class);
        registerDaoClass(InstrsInfoDao.class);
        registerDaoClass(KnowInfoResultDao.class);
        registerDaoClass(KnowlsInfoDao.class);
        registerDaoClass(RepairsInfoDao.class);
        registerDaoClass(MarketDesktopInfoDao.class);
        registerDaoClass(MsgDetailInfoDao.class);
        registerDaoClass(MsgInfoDao.class);
        registerDaoClass(MsgListInfoDao.class);
        registerDaoClass(MsgOfflineInfoDao.class);
        registerDaoClass(NewMgsInfoDao.class);
        registerDaoClass(NoticeMessageDao.class);
        registerDaoClass(MeterAuthInfoDao.class);
        registerDaoClass(NotificationInfoDao.class);
        registerDaoClass(OfflineMsgDao.class);
        registerDaoClass(RegisterInfoDao.class);
        registerDaoClass(SharepreferenceInfoDao.class);
        registerDaoClass(SubscribeInfoDao.class);
        registerDaoClass(BaseTaskInfoDao.class);
        registerDaoClass(DataBeanDao.class);
        registerDaoClass(TaskUpInfoDao.class);
        registerDaoClass(TrafficStatsInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Each call returns a new DaoSession; the Session identity scope reuses one entity object
        // per loaded key within that session only, so two sessions do not share cached entities.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets callers pick the identity scope, e.g. IdentityScopeType.None so every query builds
        // fresh entity objects instead of reusing cached ones.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Passing SCHEMA_VERSION lets the helper compare it with the version stored in the file;
         * onUpgrade is not overridden at this level.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Same as the other constructor but lets the caller supply the cursor factory used when
         * queries run.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a database file with no stored version, so tables are
            // expected to be absent and ifNotExists is false.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Only adds the destructive onUpgrade below; creation behaves as in OpenHelper.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true so a table that the old file never had does not abort the drop; e.g. a
            // file at version 25 opened here goes to 26 by losing all rows in all 31 tables.
            dropAllTables(db, true);
            // Rebuilding must follow the drop, otherwise the file would be marked as version 26
            // yet hold no tables.
            onCreate(db);
        }
    }

}
