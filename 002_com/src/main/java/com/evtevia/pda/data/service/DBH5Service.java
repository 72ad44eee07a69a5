/*
 * A bound service that exposes DBH5Util's database operations to other processes through the
 * IDBH5Manager AIDL interface. onCreate builds a single DBH5Binder that every onBind returns. It
 * also registers a SystemExitReceiver, which onDestroy unregisters before the service is torn
 * down. Each binder method forwards its arguments unchanged to the DBH5Util singleton and returns
 * that call's String result to the caller. All remote clients therefore share the state of that
 * one instance. RemoteException is declared by the interface but never thrown by these bodies.
 */
package com.evtevia.pda.data.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;

import com.evtevia.pda.data.IDBH5Manager;
import com.evtevia.pda.data.util.db.DBH5Util;
import com.evtevia.pda.mdrh.receiver.SystemExitReceiver;

import java.util.List;
import java.util.Map;

/**
 * @describe： 数据库操作-针对H5的
 */
public class DBH5Service extends Service {

    /**
     * One binder per service instance, created in onCreate. Android calls onCreate before any
     * onBind, so this field is set before a client can receive it.
     */
    private DBH5Binder mBinder;
    /**
     * Kept so onDestroy can unregister the exact receiver instance that registerReceiver returned.
     */
    private SystemExitReceiver mSystemExitReceiver;

    public DBH5Service() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mBinder = new DBH5Binder();
        //注册系统退出广播监听
        mSystemExitReceiver = SystemExitReceiver.registerReceiver(this);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate. Android reports a receiver still registered on
        // a destroyed service context as leaked.
        SystemExitReceiver.unregisterReceiver(this, mSystemExitReceiver);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


    /**
     * Calls from other processes run on the binder thread pool, not the main thread, so DBH5Util
     * can receive calls from several clients at the same time.
     */
    public class DBH5Binder extends IDBH5Manager.Stub {

        @Override
        public String initDatabase(String dbName, String dbPw, int dbVersion) throws RemoteException {
            // Every later method names its database by dbName, so the same name given here links
            // the calls.
            return DBH5Util.getInstance().initDatabase(dbName, dbPw, dbVersion);
        }

        @Override
        public String create(String dbName, String tableName, Map colParasMap) throws RemoteException {
            return DBH5Util.getInstance().create(dbName, tableName, colParasMap);
        }

        @Override
        public String insertOne(String dbName, String tableName, String noStrKey, Map colValuesMap) throws RemoteException {
            return DBH5Util.getInstance().insertOne(dbName, tableName, noStrKey, colValuesMap);
        }

        @Override
        public String insertList(String dbName, String tableName, String noStrKey, String dataListStr) throws RemoteException {
            // The remote form takes the rows as one string, dataListStr; turning it into rows is
            // left to DBH5Util.insertList.
            return DBH5Util.getInstance().insertList(dbName, tableName, noStrKey, dataListStr);
        }

        @Override
        public String dropTable(String dbName, String tableName) throws RemoteException {
            return DBH5Util.getInstance().dropTable(dbName, tableName);
        }

        @Override
        public String clear(String dbName, String tableName) throws RemoteException {
            return DBH5Util.getInstance().clear(dbName, tableName);
        }

        @Override
        public String update(String dbName, String tableName, Map colValuesMap, String whereArgs) throws RemoteException {
            return DBH5Util.getInstance().update(dbName, tableName, colValuesMap, whereArgs);
        }

        @Override
        public String query(String dbName, String tableName, List<String> columns, String selection, List<String> selectionArgs, String groupBy, String having, String orderBy) throws RemoteException {
            return DBH5Util.getInstance().query(dbName, tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
        }

        @Override
        public String joinQuery(String dbName, List<String> tables, List<String> columns, List<String> joinCons, List<String> subCols, String selection, String orderBy, String limit) throws RemoteException {
            return DBH5Util.getInstance().joinQuery(dbName, tables, columns, joinCons, subCols, selection, orderBy, limit);
        }

        @Override
        public String delete(String dbName, String tableName, String whereArgs) throws RemoteException {
            return DBH5Util.getInstance().delete(dbName, tableName, whereArgs);
        }

        @Override
        public String rawQuerySQL(String dbName, String sql) throws RemoteException {
            // The interface method rawQuerySQL forwards to DBH5Util.rawQuerySql; the two names
            // differ only in letter case.
            return DBH5Util.getInstance().rawQuerySql(dbName, sql);
        }

        @Override
        public String rawExecSQL(String dbName, String sql) throws RemoteException {
            return DBH5Util.getInstance().rawExecSQL(dbName, sql);
        }

        @Override
        public String getDBInfo(String dbName) throws RemoteException {
            return DBH5Util.getInstance().getDBInfo(dbName);
        }

        @Override
        public String getTableStructureInfo(String dbName, String tableName) throws RemoteException {
            return DBH5Util.getInstance().getTableStructureInfo(dbName, tableName);
        }

        @Override
        public String isTableExist(String dbName, String tableName) throws RemoteException {
            return DBH5Util.getInstance().isTableExist(dbName, tableName);
        }

        @Override
        public String reNameTable(String dbName, String oldTableName, String newTableName) throws RemoteException {
            return DBH5Util.getInstance().reNameTable(dbName, oldTableName, newTableName);
        }

        @Override
        public String addColumn(String dbName, String tableName, Map colParasKeyValue) throws RemoteException {
            return DBH5Util.getInstance().addColumn(dbName, tableName, colParasKeyValue);
        }

        /**
         * The statements are handed over as a list in the caller's order; how they are run
         * together is decided by DBH5Util.transaction.
         */
        @Override
        public String transaction(String dbName, List<String> sQLArray) throws RemoteException {
            return DBH5Util.getInstance().transaction(dbName, sQLArray);
        }

        @Override
        public String closeDatabase(String dbName) throws RemoteException {
            return DBH5Util.getInstance().closeDatabase(dbName);
        }

        @Override
        public String closeAllSqliteHelper() throws RemoteException {
            // Unlike closeDatabase, this call takes no database name.
            return DBH5Util.getInstance().closeAllSqliteHelper();
        }

    }

}
