/*
 * Supplies the greenDAO open helper that DBManager builds, overriding schema upgrade so existing
 * rows are migrated rather than lost. On a version change the parent upgrade runs first, then
 * MigrationHelper gets callbacks that drop and recreate every DaoMaster table.
 */
package com.evtevia.pda.business.securityPlugin.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evtevia.pda.business.securityPlugin.greendao.MigrationHelper;
import com.evtevia.pda.business.securityPlugin.greendao.entity.DaoMaster;
import com.evtevia.pda.business.securityPlugin.greendao.entity.MeterAuthInfoDao;

import org.greenrobot.greendao.database.Database;

/**
 * 重构版本添加新的数据库表时用到（将旧版本数据库迁移至新版本）
 * 数据库表结构升则有所变化，未避免安装的时候做全表清除的动作
 */
public class DBOpenHelper extends DaoMaster.OpenHelper {

    public DBOpenHelper(Context context, String name) {
        super(context, name);
    }

    public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // OpenHelper's own upgrade changes nothing; the migration below keeps the rows.
        super.onUpgrade(db, oldVersion, newVersion);
        // The only DAO class handed to the migration is MeterAuthInfoDao.class, so the list given
        // to MigrationHelper names no other entity table.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {

            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, MeterAuthInfoDao.class);
    }
}
