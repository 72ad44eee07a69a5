/*
 * Supplies the greenDAO open helper for the app's main database and defines what happens when its
 * schema version rises. Opening and table creation come from the generated DaoMaster.OpenHelper;
 * only onUpgrade is overridden. On a version increase it hands a fixed list of DAO classes to
 * MigrationHelper, along with a callback that lets the helper drop and recreate every table
 * through DaoMaster.
 */
package com.evtevia.pda.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evtevia.pda.greendao.entity.AppApkInfoDao;
import com.evtevia.pda.greendao.entity.AppBaseInfoDao;
import com.evtevia.pda.greendao.entity.BehaviorTrajectoryInfoDao;
import com.evtevia.pda.greendao.entity.DaoMaster;
import com.evtevia.pda.greendao.entity.MarketDesktopInfoDao;
import com.evtevia.pda.greendao.entity.SharepreferenceInfoDao;
import com.evtevia.pda.greendao.entity.TaskUpInfoDao;
import com.evtevia.pda.greendao.entity.task.BaseTaskInfoDao;
import com.evtevia.pda.greendao.entity.task.DataBeanDao;
import com.evtevia.pda.greendao.util.MigrationHelper;

import org.greenrobot.greendao.database.Database;

/**
 * 创建数据库
 */
public class DBOpenHelper extends DaoMaster.OpenHelper {

    /**
     * Uses the default cursor factory; name is the database file name passed on to the greenDAO
     * helper.
     */
    public DBOpenHelper(Context context, String name) {
        super(context, name);
    }

    public DBOpenHelper(Context context,String name,SQLiteDatabase.CursorFactory factory){
        super(context,name,factory);
    }

    /**
     * 数据库版本升级时调用，迁移所有表
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Logs the old and new version numbers at error level whenever an upgrade is reported.
        Log.e("vvvvvvvvvvvvvvvvv",oldVersion+"--sssssssssssssssssssssss--"+newVersion);
        // Migration runs only when the version rises; an equal or lower newVersion leaves the
        // schema untouched.
        if(newVersion > oldVersion){
            // Only the DAO classes listed after the listener are passed to the migration helper.
            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {

                @Override
                public void onCreateAllTables(Database db, boolean ifNotExists) {
                    // Delegates creation of all generated tables to DaoMaster, forwarding the IF
                    // NOT EXISTS choice unchanged.
                    DaoMaster.createAllTables(db,ifNotExists);
                }

                @Override
                public void onDropAllTables(Database db, boolean ifExists) {
                    // Delegates dropping of all generated tables to DaoMaster, forwarding the IF
                    // EXISTS choice unchanged.
                    DaoMaster.dropAllTables(db,ifExists);
                }
            }, AppApkInfoDao.class,AppBaseInfoDao.class,BaseTaskInfoDao.class,MarketDesktopInfoDao.class,
                    SharepreferenceInfoDao.class,TaskUpInfoDao.class,DataBeanDao.class,BehaviorTrajectoryInfoDao.class);
        }
    }
}
