/*
 * Eagerly created singleton holding the DaoSession that every BaseDao subclass copies when it is
 * built. init loads the SQLCipher native library from a fixed path and opens the given user's
 * database encrypted through DBOpenHelper. Because it replaces the session, objects built before a
 * later init keep the old session. getDaoMaster is a separate lazy path: on its first call it
 * opens DB_NAME through getWritableDb without a password and caches the resulting master. It never
 * touches mDaoSession.
 */
package com.evtevia.pda.greendao.dao;

import android.content.Context;
import android.util.Log;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.greendao.entity.DaoMaster;
import com.evtevia.pda.greendao.entity.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DBManager {

    private static final String DB_ENCRYP_PASD = "DB_PASSWORD_PLACEHOLDER";
    private static DBManager instance = new DBManager();
    public static final String DB_NAME = "marketData.db";
    private DaoMaster mDaoMaster;
    private DBOpenHelper mOpenHelper;
    private DaoSession mDaoSession;
    private Database db;
    private Context mContext;

    public static DBManager getInstance() {
        return instance;
    }

    public void init(String curUser) {
        try {
            System.load("/data/data/com.evtevia.pda.mdrh/lib/libsqlcipher.so");//加密库加载方式
        } catch (Throwable t) {
            Log.e("load", "log", t);
        }
        DaoMaster.OpenHelper helper = new DBOpenHelper(HZBaseApplication.getInstance(), curUser);
        helper.setLoadSQLCipherNativeLibs(false);
        db = helper.getEncryptedWritableDb(DB_ENCRYP_PASD);
        // Each init builds a new helper and session; this reference is the only one getDaoSession
        // hands out.
        mDaoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * @return com.evtevia.pda.greendao.entity.DaoMaster
     * @Description 获取DaoMaster
     */
    public DaoMaster getDaoMaster() {
        // mOpenHelper doubles as the first-call flag, so later calls return the cached master
        // without reopening the database.
        if (mOpenHelper == null) {
            mContext = HZBaseApplication.getInstance();
            mOpenHelper = new DBOpenHelper(mContext, DB_NAME, null);
            /**不自动加载SQLCipher库，改为下面手动加载*/
            mOpenHelper.setLoadSQLCipherNativeLibs(false);
            try {
                System.load("/data/data/com.evtevia.pda.mdrh/lib/libsqlcipher.so");//加密库加载方式
                mDaoMaster = new DaoMaster(mOpenHelper.getWritableDb());
            } catch (Throwable t) {
                Log.e("load", "log", t);
                // Both branches build the master the same way, so a failed library load only adds
                // a log entry.
                mDaoMaster = new DaoMaster(mOpenHelper.getWritableDb());
            }
        }
        return mDaoMaster;
    }
}
