/*
 * Keeps one process-wide holder for the greenDAO open helper, master and session over authData.db.
 * A separate path copies a bundled SQLite file out of assets and opens it directly. init must
 * store a context before getDaoSession, which otherwise returns null; the session is built lazily
 * from the master, and the master from the helper. getWritableDatabase shares that helper, and
 * closeDatabase releases the helper and drops the session and master, so the next getDaoSession
 * rebuilds the whole chain.
 */
package com.evtevia.pda.business.securityPlugin.greendao.dao;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.business.securityPlugin.greendao.entity.DaoMaster;
import com.evtevia.pda.business.securityPlugin.greendao.entity.DaoSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * 数据库管理类
 *
 */
public class DBManager {
    private final String TAG = getClass().getSimpleName();
    /**
     * 数据库文件路径
     */
    private String filePath = "/data/data/%s/databases/DataSignInfo.sqlite";
    private String pathStr = "data/data/%s/databases";
    public static final String DB_NAME = "authData.db";

    private static DBManager mInstance;
    private Context mContext;
    private  DaoMaster mDaoMaster;


    private DaoSession mDaoSession;
    private DBOpenHelper mOpenHelper;
    //数据库的密码
    private static final String DB_ENCRYP_PAWD = "YOUR_DB_PASSWORD";

    /**
     * @Title: getInstance
     * @Description: 获得操作数据对象实例
     */
    public static DBManager getInstance() {
        // Double-checked creation: the outer test skips the lock once an instance exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (null == mInstance)
            synchronized (DBManager.class) {
                if (null == mInstance)
                    mInstance = new DBManager();
            }
        return mInstance;
    }
    /**
     * @param context
     *            上下文
     * @Title: init
     * @Description: 操作实体初始化
     */
    public void init(Context context) {
        // Each call replaces the stored context, so the last caller's context is the one any later
        // helper is built with.
        mContext = context;
    }

    /**
     * 初始化
     * @return
     */
    public DaoSession getDaoSession() {
        if (null == mContext) {
            return null;
        }
        if (null == mDaoSession) {
            if(null == mDaoMaster)
            {
                mDaoMaster = getDaoMaster();
            }
            // The session is reused until closeDaoSession clears its identity cache and drops
            // the object.
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }


    public DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            if (mOpenHelper == null) {
                mOpenHelper=new DBOpenHelper(mContext,DB_NAME,null);
            }
            // The helper is told not to load the cipher libraries itself, because the explicit
            // System.load below provides them. Catching Throwable rather than Exception also
            // covers link errors from a missing native library.
            mOpenHelper.setLoadSQLCipherNativeLibs(false);
            try {
                System.load("/data/data/com.evtevia.pda.hw/lib/libsqlcipher.so");
                mDaoMaster = new DaoMaster(mOpenHelper.getEncryptedWritableDb(DB_ENCRYP_PAWD));
            } catch (Throwable e) {
                // 加密库不可用时使用未加密数据库
                mDaoMaster=new DaoMaster(mOpenHelper.getWritableDatabase());
            }

        }

        return mDaoMaster;
    }

    /**
     * 原生数据库查询
     *
     * @return SQLiteDatabase对象
     */
    public SQLiteDatabase getWritableDatabase() {
        if (mOpenHelper == null) {
            mOpenHelper = new DBOpenHelper(mContext, DB_NAME, null);
        }
        return mOpenHelper.getWritableDatabase();
    }
    /**
     * 关闭数据库
     */
    public void closeDatabase() {
        closeSqliteHelper();
        closeDaoSession();
    }

    /**
     * 关闭数据库Seesion
     */
    public void closeDaoSession() {
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
            // Clearing the master makes the next getDaoSession go back through getDaoMaster, which
            // recreates the helper that closeSqliteHelper nulled. The master is cleared only when
            // a session existed.
            mDaoMaster=null;
        }
    }

    /**
     * 关闭数据库Helper
     */
    public void closeSqliteHelper() {
        if (mOpenHelper != null) {
            mOpenHelper.close();
            mOpenHelper = null;
        }
    }


    public  SQLiteDatabase openDataBase(Context context) {
        // The fields are overwritten with the formatted paths, so after the first call they hold
        // no format specifier and later calls keep the first package name's paths.
        filePath = String.format(Locale.CHINA, filePath, context.getPackageName());
        pathStr = String.format(Locale.CHINA, pathStr, context.getPackageName());
        LogUtil.i(TAG, "openDataBase: " + filePath);
        File jhPath = new File(filePath);
        //查看数据库文件是否存在
        if (jhPath.exists()) {
            LogUtil.i(TAG, "存在数据库");
            //存在则直接返回打开的数据库
            return SQLiteDatabase.openOrCreateDatabase(filePath, null);
        } else {
            //不存在先创建文件夹
            File dbDir = new File(pathStr);
            LogUtil.i(TAG, "pathStr=" + dbDir);
            // A failed mkdir, for instance when the folder already exists, is only logged and the
            // copy is still attempted.
            boolean created = dbDir.mkdir();
            if (created){
                LogUtil.i(TAG, "创建成功");
            }else {
                LogUtil.i(TAG, "创建失败");
            }
            FileOutputStream fos = null;
            try {
                //得到资源
                String assetsDB = "DataSignInfo.sqlite";
                AssetManager am = context.getAssets();
                InputStream is=am.open(assetsDB);
                LogUtil.i(TAG, "inputStream=" + is);


                //用输出流写到这个文件
                fos = new FileOutputStream(jhPath);
                LogUtil.i(TAG, "fos=" + fos);
                LogUtil.i(TAG, "jhPath="+jhPath);
                //创建临时缓冲区
                byte[] buffer = new byte[1024 * 20];
                int len = 0;
                while ((len = is.read(buffer)) > 0) {
                    LogUtil.i(TAG, "得到");
                    fos.write(buffer, 0, len);
                }
                fos.flush();
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException while reading the asset or writing the file ends the method with
                // null. After a successful copy, control falls through to the recursive call,
                // which now finds the file and opens it.
                return null;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        //递归调用
        return openDataBase(context);
    }
}
