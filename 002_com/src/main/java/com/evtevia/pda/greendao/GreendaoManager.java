/*
 * Eagerly created singleton that opens a per-user encrypted greenDAO database and keeps its own
 * DaoSession, separate from the one in DBManager that BaseDao reads. init loads the SQLCipher
 * native library from a fixed path, which is why automatic loading is switched off on the helper.
 * It then opens the writable encrypted database for curUser, builds a session from it and writes a
 * database log entry. getDaoSession returns null until init has run.
 */
package com.evtevia.pda.greendao;

import android.util.Log;
import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.mdrh.log.HzLogSaveUtil;
import com.evtevia.pda.greendao.dao.DBOpenHelper;
import com.evtevia.pda.greendao.entity.DaoMaster;
import com.evtevia.pda.greendao.entity.DaoSession;

import org.greenrobot.greendao.database.Database;

public class GreendaoManager {
    private static GreendaoManager instance = new GreendaoManager();
    private DaoSession daoSession;
    private Database db;

    private GreendaoManager(){}
    public void init(String curUser){
        try {
            System.load("/data/data/com.evtevia.pda.mdrh/lib/libsqlcipher.so");//加密库加载方式
        } catch (Throwable t) {
            Log.e("load", "log", t);
        }
        DaoMaster.OpenHelper helper  = new DBOpenHelper(HZBaseApplication.getInstance(), curUser);
        helper.setLoadSQLCipherNativeLibs(false);
        db = helper.getEncryptedWritableDb("DB_PASSWORD_PLACEHOLDER");
        daoSession  = new DaoMaster(db).newSession();
        HzLogSaveUtil.saveLog("daoSession初始化成功，"+daoSession.toString(), HzLogSaveUtil.LogType.DATABASE);
    }
    public static GreendaoManager getInstance(){
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
