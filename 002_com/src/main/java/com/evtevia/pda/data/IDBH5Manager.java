package com.evtevia.pda.data;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Binder contract of DBH5Service (action com.evtevia.pda.data.AIDL_DATA_DB_SERVICE): the SQL toolkit for H5 apps.
 * Every call answers a JSON string made by DBH5Util.
 */
public interface IDBH5Manager extends IInterface {
    String initDatabase(String dbName, String dbPw, int dbVersion) throws RemoteException;

    String create(String dbName, String tableName, Map colParasMap) throws RemoteException;

    String insertOne(String dbName, String tableName, String noStrKey, Map colValuesMap) throws RemoteException;

    String insertList(String dbName, String tableName, String noStrKey, String dataListStr) throws RemoteException;

    String dropTable(String dbName, String tableName) throws RemoteException;

    String clear(String dbName, String tableName) throws RemoteException;

    String update(String dbName, String tableName, Map colValuesMap, String whereArgs) throws RemoteException;

    String query(String dbName, String tableName, List<String> columns, String selection, List<String> selectionArgs, String groupBy, String having, String orderBy) throws RemoteException;

    String joinQuery(String dbName, List<String> tables, List<String> columns, List<String> joinCons, List<String> subCols, String selection, String orderBy, String limit) throws RemoteException;

    String delete(String dbName, String tableName, String whereArgs) throws RemoteException;

    String rawQuerySQL(String dbName, String sql) throws RemoteException;

    String rawExecSQL(String dbName, String sql) throws RemoteException;

    String getDBInfo(String dbName) throws RemoteException;

    String getTableStructureInfo(String dbName, String tableName) throws RemoteException;

    String isTableExist(String dbName, String tableName) throws RemoteException;

    String reNameTable(String dbName, String oldTableName, String newTableName) throws RemoteException;

    String addColumn(String dbName, String tableName, Map colParasKeyValue) throws RemoteException;

    String transaction(String dbName, List<String> sQLArray) throws RemoteException;

    String closeDatabase(String dbName) throws RemoteException;

    String closeAllSqliteHelper() throws RemoteException;

    public static abstract class Stub extends Binder implements IDBH5Manager {
        private static final String DESCRIPTOR = "com.evtevia.pda.data.IDBH5Manager";
        static final int TRANSACTION_initDatabase = 1;
        static final int TRANSACTION_create = 2;
        static final int TRANSACTION_insertOne = 3;
        static final int TRANSACTION_insertList = 4;
        static final int TRANSACTION_dropTable = 5;
        static final int TRANSACTION_clear = 6;
        static final int TRANSACTION_update = 7;
        static final int TRANSACTION_query = 8;
        static final int TRANSACTION_joinQuery = 9;
        static final int TRANSACTION_delete = 10;
        static final int TRANSACTION_rawQuerySQL = 11;
        static final int TRANSACTION_rawExecSQL = 12;
        static final int TRANSACTION_getDBInfo = 13;
        static final int TRANSACTION_getTableStructureInfo = 14;
        static final int TRANSACTION_isTableExist = 15;
        static final int TRANSACTION_reNameTable = 16;
        static final int TRANSACTION_addColumn = 17;
        static final int TRANSACTION_transaction = 18;
        static final int TRANSACTION_closeDatabase = 19;
        static final int TRANSACTION_closeAllSqliteHelper = 20;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDBH5Manager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDBH5Manager)) {
                return new Proxy(iBinder);
            }
            return (IDBH5Manager) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == INTERFACE_TRANSACTION) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
            ClassLoader cl = getClass().getClassLoader();
            switch (i) {
                case TRANSACTION_initDatabase: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = initDatabase(parcel.readString(), parcel.readString(), parcel.readInt());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_create: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = create(parcel.readString(), parcel.readString(), parcel.readHashMap(cl));
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_insertOne: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = insertOne(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readHashMap(cl));
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_insertList: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = insertList(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_dropTable: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = dropTable(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_clear: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = clear(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_update: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = update(parcel.readString(), parcel.readString(), parcel.readHashMap(cl), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_query: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = query(parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_joinQuery: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = joinQuery(parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_delete: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = delete(parcel.readString(), parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_rawQuerySQL: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = rawQuerySQL(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_rawExecSQL: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = rawExecSQL(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_getDBInfo: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = getDBInfo(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_getTableStructureInfo: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = getTableStructureInfo(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_isTableExist: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = isTableExist(parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_reNameTable: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = reNameTable(parcel.readString(), parcel.readString(), parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_addColumn: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = addColumn(parcel.readString(), parcel.readString(), parcel.readHashMap(cl));
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_transaction: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = transaction(parcel.readString(), parcel.createStringArrayList());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_closeDatabase: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = closeDatabase(parcel.readString());
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                case TRANSACTION_closeAllSqliteHelper: {
                    parcel.enforceInterface(DESCRIPTOR);
                    String result = closeAllSqliteHelper();
                    parcel2.writeNoException();
                    parcel2.writeString(result);
                    return true;
                }
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        private static class Proxy implements IDBH5Manager {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String initDatabase(String dbName, String dbPw, int dbVersion) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeString(dbPw);
                    obtain.writeInt(dbVersion);
                    this.mRemote.transact(Stub.TRANSACTION_initDatabase, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String create(String dbName, String tableName, Map colParasMap) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeString(tableName);
                    obtain.writeMap(colParasMap);
                    this.mRemote.transact(Stub.TRANSACTION_create, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String insertOne(String dbName, String tableName, String noStrKey, Map colValuesMap) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeString(tableName);
                    obtain.writeString(noStrKey);
                    obtain.writeMap(colValuesMap);
                    this.mRemote.transact(Stub.TRANSACTION_insertOne, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String insertList(String dbName, String tableName, String noStrKey, String dataListStr) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeString(tableName);
                    obtain.writeString(noStrKey);
                    obtain.writeString(dataListStr);
                    this.mRemote.transact(Stub.TRANSACTION_insertList, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String dropTable(String dbName, String tableName) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeString(tableName);
                    this.mRemote.transact(Stub.TRANSACTION_dropTable, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String clear(String dbName, String tableName) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeString(tableName);
                    this.mRemote.transact(Stub.TRANSACTION_clear, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String update(String dbName, String tableName, Map colValuesMap, String whereArgs) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeString(tableName);
                    obtain.writeMap(colValuesMap);
                    obtain.writeString(whereArgs);
                    this.mRemote.transact(Stub.TRANSACTION_update, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String query(String dbName, String tableName, List<String> columns, String selection, List<String> selectionArgs, String groupBy, String having, String orderBy) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeString(tableName);
                    obtain.writeStringList(columns);
                    obtain.writeString(selection);
                    obtain.writeStringList(selectionArgs);
                    obtain.writeString(groupBy);
                    obtain.writeString(having);
                    obtain.writeString(orderBy);
                    this.mRemote.transact(Stub.TRANSACTION_query, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String joinQuery(String dbName, List<String> tables, List<String> columns, List<String> joinCons, List<String> subCols, String selection, String orderBy, String limit) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeStringList(tables);
                    obtain.writeStringList(columns);
                    obtain.writeStringList(joinCons);
                    obtain.writeStringList(subCols);
                    obtain.writeString(selection);
                    obtain.writeString(orderBy);
                    obtain.writeString(limit);
                    this.mRemote.transact(Stub.TRANSACTION_joinQuery, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String delete(String dbName, String tableName, String whereArgs) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeString(tableName);
                    obtain.writeString(whereArgs);
                    this.mRemote.transact(Stub.TRANSACTION_delete, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String rawQuerySQL(String dbName, String sql) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeString(sql);
                    this.mRemote.transact(Stub.TRANSACTION_rawQuerySQL, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String rawExecSQL(String dbName, String sql) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeString(sql);
                    this.mRemote.transact(Stub.TRANSACTION_rawExecSQL, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String getDBInfo(String dbName) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    this.mRemote.transact(Stub.TRANSACTION_getDBInfo, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String getTableStructureInfo(String dbName, String tableName) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeString(tableName);
                    this.mRemote.transact(Stub.TRANSACTION_getTableStructureInfo, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String isTableExist(String dbName, String tableName) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeString(tableName);
                    this.mRemote.transact(Stub.TRANSACTION_isTableExist, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String reNameTable(String dbName, String oldTableName, String newTableName) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeString(oldTableName);
                    obtain.writeString(newTableName);
                    this.mRemote.transact(Stub.TRANSACTION_reNameTable, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String addColumn(String dbName, String tableName, Map colParasKeyValue) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeString(tableName);
                    obtain.writeMap(colParasKeyValue);
                    this.mRemote.transact(Stub.TRANSACTION_addColumn, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String transaction(String dbName, List<String> sQLArray) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    obtain.writeStringList(sQLArray);
                    this.mRemote.transact(Stub.TRANSACTION_transaction, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String closeDatabase(String dbName) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeString(dbName);
                    this.mRemote.transact(Stub.TRANSACTION_closeDatabase, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String closeAllSqliteHelper() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    this.mRemote.transact(Stub.TRANSACTION_closeAllSqliteHelper, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
