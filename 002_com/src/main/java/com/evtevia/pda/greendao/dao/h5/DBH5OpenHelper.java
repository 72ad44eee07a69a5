/*
 * Wraps SQLCipher's SQLiteOpenHelper for databases whose tables are defined by their users rather
 * than by this class. The constructor registers the file name and version, then tries to load the
 * native SQLCipher library from a fixed application path. The create and upgrade callbacks only
 * log, so the schema is never altered here.
 */
package com.evtevia.pda.greendao.dao.h5;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Database 管理 类 数据库的打开和创建的帮助
 * {@link net.sqlcipher.database.SQLiteOpenHelper}
 */

public class DBH5OpenHelper extends SQLiteOpenHelper {
    private static final String TAG = "DBH5OpenHelper";

    /**
     * Passes null for the cursor factory, so SQLCipher uses its default.
     */
    public DBH5OpenHelper(Context context, @NonNull String name, int version) {
        super(context, name, null, version);
        try {
            // Failure to load is logged and swallowed, so construction succeeds; any problem only
            // shows up later, when a database is opened.
            System.load("/data/data/com.evtevia.pda.mdrh/lib/libsqlcipher.so");
        }catch (Throwable e){
            Log.e("load","log",e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Creates no tables; the log text states that tables are created dynamically by the H5
        // application.
        Log.d(TAG, "onCreate() returned: " + "可以创建数据表，有H5应用动态创建表");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change is only logged; existing tables and data are left as they are.
        Log.d(TAG, "onUpgrade() returned: " + "old=" + oldVersion + "new:" + newVersion);
    }

}
