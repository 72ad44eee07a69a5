/*
 * Opens a local SQLite database holding a single track table of location samples, and creates that
 * table on first open and again on any version upgrade with the same if-not-exists statement.
 */
package com.qualelin.trace.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TrackDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "mydata.db";
    /**
     * Raising this value makes Android call onUpgrade on the next open.
     */
    private static final int DATABASE_VERSION = 1;

    public TrackDbHelper(Context context) {
        //第1个参数上下文，第2个参数数据库名称，第3个参数游标工厂，第4个参数版本号
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE if not exists  track (id INTEGER PRIMARY KEY AUTOINCREMENT, serviceId integer, entityName varchar(100), longitude varchar(100), " +
                "latitude varchar(100), time varchar(100), direction varchar(100), speed varchar(100), status varchar(100), carloc varchar(100), radius varchar(100), extend varchar(100), extend1 varchar(100));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Because of if not exists, an existing table is left as it is, so rows survive an upgrade
        // and no column is added or changed.
        db.execSQL("CREATE TABLE if not exists  track (id INTEGER PRIMARY KEY AUTOINCREMENT, serviceId integer, entityName varchar(100), longitude varchar(100), " +
                "latitude varchar(100), time varchar(100), direction varchar(100), speed varchar(100), status varchar(100), carloc varchar(100), radius varchar(100), extend varchar(100), extend1 varchar(100));");
    }
}
