/*
 * Keeps a process-wide registry of SQLCipher-encrypted databases, each identified by a
 * caller-chosen name. init must run first, because it creates the two maps that all later calls
 * read. initDatabase registers a DBH5OpenHelper and an encryption key under that name, and
 * getWriteDatabase opens the database with the stored key. The close methods release helpers and
 * remove them from the registry. Results are returned as the string "true" or as a message, not as
 * exceptions, except in getWriteDatabase.
 */
package com.evtevia.pda.greendao.dao.h5;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

/**
 *
 * 数据库管理器
 */
public class DBH5Manager {
    private static final String TAG = "DBH5Manager";
    /**
     * Fallback passphrase stored for any database registered with a null or empty key.
     */
    private static final String DEFAULT_DB_ENCRYP_PASD = "12345678";//默认数据库加密秘钥
    private Context mContext;
    //存储创建不同数据库文件的openHelper
    private Map<String, DBH5OpenHelper> openHelperMap;
    /**
     * Passphrase per database name; it is read by getWriteDatabase when the database is opened.
     */
    private Map<String, String> encryptKeyMap;

    /**
     * Private so that the only instance is the one held by the Instance holder class.
     */
    private DBH5Manager() {
    }

    public static DBH5Manager getInstance() {
        return Instance.DBH5MANAGER;
    }

    /**
     * 静态内部类单例
     */
    private static class Instance {
        /**
         * Created when Instance is first accessed, which the JVM does lazily and only once.
         */
        private static final DBH5Manager DBH5MANAGER = new DBH5Manager();
    }

    /**
     * 必须调用:初始化DB环境
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // Each call replaces both maps with empty ones, so this must run before initDatabase or
        // getWriteDatabase.
        this.mContext = context;
        this.openHelperMap = new HashMap<>();
        this.encryptKeyMap = new HashMap<>();
    }

    /**
     * 创建和打开数据库，初始化时调用
     *
     * @param dbName 数据库文件名,example:eventLogs.db
     */
    public String initDatabase(@NonNull String dbName, String encryptkey, int version) {
        // Any exception is caught and returned as its localized message; success is reported as
        // the string "true".
        try {
            String dbFileName;
            // A null or empty name returns an error message instead of creating a helper.
            if (TextUtils.isEmpty(dbName)) {
                return "数据库名字不能为空";
            } else {
                //判断后缀是否是.DB结尾,否则自动添加
                if (dbName.toUpperCase().endsWith(".DB")) {
                    dbFileName = dbName;
                } else {
                    dbFileName = dbName + ".db";
                }
            }
            //已存在则复用openHelper,不存在时创建
            DBH5OpenHelper dbh5OpenHelper = openHelperMap.get(dbName);
            if (dbh5OpenHelper == null) {

                // version is used only when a new helper is built; on reuse, the version passed to
                // this call has no effect.
                dbh5OpenHelper = new DBH5OpenHelper(mContext, dbFileName, version);

            }
            //保存创建对象
            openHelperMap.put(dbName, dbh5OpenHelper);
            // The key entry is rewritten on every call, even when the helper is reused, so a later
            // call can change the passphrase used.
            if (encryptkey == null || "".equals(encryptkey)) {
                encryptKeyMap.put(dbName,DEFAULT_DB_ENCRYP_PASD);
            } else {
                encryptKeyMap.put(dbName,encryptkey);
            }
            return "true";
        } catch (Exception e) {
            return e.getLocalizedMessage();
        }
    }

    /**
     * 获取数据库对象，打开以读写模式打开{@link DBH5Manager#initDatabase(String, String, int)}使用
     *
     * @param dbName 数据库文件名
     */
    public SQLiteDatabase getWriteDatabase(String dbName) {
        // dbName must match the exact string given to initDatabase; a name that was never
        // registered throws.
        DBH5OpenHelper helper = openHelperMap.get(dbName);
        if (helper == null) {
            throw new RuntimeException("openHelperMap == null,请确认是否init" + dbName);

        }
        String key = encryptKeyMap.get(dbName);
        // SQLCipher opens or creates the file with this passphrase, so it must match the key the
        // file was created with.
        return helper.getWritableDatabase(key);
    }


    /**
     * 必须调用:关闭数据库
     */
    public String closeSqliteHelper(String dbName) {
        // A null map means init was never called; the case is reported as a message rather than an
        // exception.
        if (openHelperMap != null) {
            DBH5OpenHelper dbh5OpenHelper = openHelperMap.get(dbName);
            if (dbh5OpenHelper != null) {
                // Closes the helper's open database before removing it, so a later initDatabase
                // under this name builds a fresh helper.
                dbh5OpenHelper.close();
                openHelperMap.remove(dbName);
                return "true";
            } else {
                Log.d(TAG, "closeSqliteHelper() returned: " + "找不到数据库dbName=" + dbName);
                return "找不到数据库dbName=" + dbName;
            }
        } else {
            Log.d(TAG, "closeSqliteHelper: dbh5OpenHelper == null,请确认是否init");
            return "closeSqliteHelper: dbh5OpenHelper == null,请确认是否init";
        }
    }


    /**
     * 必须调用:关闭数据库
     */
    public String closeAllSqliteHelper() {
        // Stops at the first name that fails to close and returns its message; an empty registry
        // returns "".
        if (openHelperMap != null) {
            String result = "";
            //遍历副本,关闭时会从map中移除
            for (String key : new ArrayList<>(openHelperMap.keySet())) {
                result = closeSqliteHelper(key);
                if (result.equals("true")) {
                    //关闭一个,移除一个
                    openHelperMap.remove(key);
                } else {
                    return result;
                }
            }
            return result;
        } else {
            String msg = "closeAllSqliteHelper:dbh5OpenHelper == null,请确认是否init";
            Log.e(TAG, "closeAllSqliteHelper:dbh5OpenHelper == null,请确认是否init ");
            return msg;
        }
    }
}
