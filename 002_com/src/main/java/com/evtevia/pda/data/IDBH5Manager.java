/*
 * Declares a cross-process contract for database operations, together with both ends of its Binder
 * plumbing. A client passes the service's IBinder to Stub.asInterface. From another process that
 * returns a Proxy, which writes the interface token and every argument into a Parcel, sends it
 * with a per-method code, and reads back an exception marker and one String. On the service side,
 * Stub.onTransact checks the token, reads the arguments back, calls the abstract method that the
 * service implements, and writes the result. The Proxy's write order, onTransact's read order and
 * the codes must stay in step.
 */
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
    /**
     * dbVersion is the only int parameter in the contract, so it travels through writeInt and
     * readInt while every other scalar argument travels as a String.
     */
    String initDatabase(String dbName, String dbPw, int dbVersion) throws RemoteException;

    /**
     * The raw Map crosses the process boundary through Parcel.writeMap and readHashMap. Its keys
     * and values must therefore be types Parcel can write, and the implementation always receives
     * a HashMap whatever Map type the caller passed.
     */
    String create(String dbName, String tableName, Map colParasMap) throws RemoteException;

    String insertOne(String dbName, String tableName, String noStrKey, Map colValuesMap) throws RemoteException;

    String insertList(String dbName, String tableName, String noStrKey, String dataListStr) throws RemoteException;

    String dropTable(String dbName, String tableName) throws RemoteException;

    String clear(String dbName, String tableName) throws RemoteException;

    String update(String dbName, String tableName, Map colValuesMap, String whereArgs) throws RemoteException;

    /**
     * The two List parameters are sent with writeStringList and rebuilt with
     * createStringArrayList. A null list arrives as null rather than as an empty list, so
     * implementations must handle both.
     */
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

    /**
     * The statements arrive in the same order the caller listed them, because a string list is
     * written and read element by element.
     */
    String transaction(String dbName, List<String> sQLArray) throws RemoteException;

    String closeDatabase(String dbName) throws RemoteException;

    /**
     * Takes no arguments, so only the interface token is sent, and the token check still applies.
     */
    String closeAllSqliteHelper() throws RemoteException;

    /**
     * Base class for the service side. The service subclasses it, implements the abstract methods
     * and returns the instance as its IBinder; incoming calls then reach onTransact.
     */
    public static abstract class Stub extends Binder implements IDBH5Manager {
        /**
         * Interface token shared by both ends. Proxy writes it first in every request and
         * onTransact checks it with enforceInterface, so the same string must be compiled into
         * client and service.
         */
        private static final String DESCRIPTOR = "com.evtevia.pda.data.IDBH5Manager";
        /**
         * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION. Each code is the number a
         * Proxy method sends and the case that onTransact dispatches on. Renumbering or reordering
         * them makes clients built against the old numbers call a different method, for example an
         * old 10 (delete) landing on whatever now holds 10.
         */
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

        /**
         * attachInterface records this object under DESCRIPTOR, which is what lets
         * queryLocalInterface in asInterface find it when the caller shares the service's process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When the binder is a Stub in the same process it returns
         * that object itself, so calls run directly with no Parcel. Otherwise it wraps the binder
         * in a new Proxy on each call.
         */
        public static IDBH5Manager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards against a local object registered under the same
            // descriptor that does not implement this interface; such a binder is treated as
            // remote and wrapped in a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IDBH5Manager)) {
                return new Proxy(iBinder);
            }
            return (IDBH5Manager) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on a Binder thread of the service for each incoming call. Every handled case
         * returns true after writing a reply, and unknown codes go to Binder's own handling in the
         * default branch.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is Binder's built-in request for the interface name, answered
            // with DESCRIPTOR before any token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // The class loader is passed to readHashMap so that map values written as Parcelable
            // or Serializable can be rebuilt with this service's classes.
            ClassLoader cl = getClass().getClassLoader();
            switch (code) {
                case TRANSACTION_initDatabase: {
                    // enforceInterface reads the token the Proxy wrote first and throws
                    // SecurityException on a mismatch, so a request built for another interface
                    // never reaches the method.
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates call arguments left to right, so the nested reads consume the
                    // Parcel in exactly the order Proxy.initDatabase wrote it: name, password,
                    // then version.
                    String result = initDatabase(data.readString(), data.readString(), data.readInt());
                    // The no-exception marker must come before the result, because Proxy calls
                    // readException before readString on the same reply.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_create: {
                    data.enforceInterface(DESCRIPTOR);
                    // readHashMap must sit third here because Proxy.create writes the map after
                    // the two strings; reading it earlier would misparse every later field.
                    String result = create(data.readString(), data.readString(), data.readHashMap(cl));
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_insertOne: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = insertOne(data.readString(), data.readString(), data.readString(), data.readHashMap(cl));
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_insertList: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = insertList(data.readString(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_dropTable: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = dropTable(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_clear: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = clear(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_update: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = update(data.readString(), data.readString(), data.readHashMap(cl), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_query: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads follow the proxy's layout exactly: string, string, list, string, list,
                    // then three strings. Swapping a read for a list and a read for a string
                    // corrupts the rest of the Parcel.
                    String result = query(data.readString(), data.readString(), data.createStringArrayList(), data.readString(), data.createStringArrayList(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_joinQuery: {
                    data.enforceInterface(DESCRIPTOR);
                    // joinQuery sends its four lists before the three strings, unlike query, which
                    // mixes them; each read here mirrors Proxy.joinQuery.
                    String result = joinQuery(data.readString(), data.createStringArrayList(), data.createStringArrayList(), data.createStringArrayList(), data.createStringArrayList(), data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_delete: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = delete(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_rawQuerySQL: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = rawQuerySQL(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_rawExecSQL: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = rawExecSQL(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getDBInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = getDBInfo(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getTableStructureInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = getTableStructureInfo(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_isTableExist: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = isTableExist(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_reNameTable: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = reNameTable(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_addColumn: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = addColumn(data.readString(), data.readString(), data.readHashMap(cl));
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_transaction: {
                    data.enforceInterface(DESCRIPTOR);
                    // The statement list is rebuilt in order, so the implementation sees the
                    // statements as the caller listed them.
                    String result = transaction(data.readString(), data.createStringArrayList());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_closeDatabase: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = closeDatabase(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_closeAllSqliteHelper: {
                    data.enforceInterface(DESCRIPTOR);
                    // Even with no arguments, enforceInterface has already consumed the token,
                    // which is all the request contains.
                    String result = closeAllSqliteHelper();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                // Codes outside 1 to 20 fall through to Binder.onTransact, which handles the
                // framework's own codes and returns false for the rest.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IDBH5Manager {
            /**
             * The remote service binder that every call is sent through, set once in the
             * constructor.
             */
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                // Returns the remote binder rather than the Proxy, so callers can link to its
                // death or pass it on.
                return this.mRemote;
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String initDatabase(String dbName, String dbPw, int dbVersion) throws RemoteException {
                // Both Parcels come from the platform pool and are handed back in the finally
                // block, including when transact throws RemoteException.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be the first thing written, because Stub.onTransact checks it
                    // before reading any argument.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    data.writeString(dbPw);
                    data.writeInt(dbVersion);
                    // Flags 0 makes this a two-way call: the calling thread blocks until the
                    // service has written its reply.
                    this.mRemote.transact(Stub.TRANSACTION_initDatabase, data, reply, 0);
                    // readException rethrows any exception the service side recorded in the reply.
                    // Otherwise it consumes the no-exception marker, so that readString next reads
                    // the result.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // The result String is already copied out of the reply before the finally
                    // block runs, so recycling here cannot lose it.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String create(String dbName, String tableName, Map colParasMap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    data.writeString(tableName);
                    // writeMap follows the two strings to match the read order in onTransact; the
                    // map's entries must be types Parcel can write.
                    data.writeMap(colParasMap);
                    this.mRemote.transact(Stub.TRANSACTION_create, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String insertOne(String dbName, String tableName, String noStrKey, Map colValuesMap) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    data.writeString(tableName);
                    data.writeString(noStrKey);
                    // noStrKey is written before the map, and onTransact reads the three strings
                    // first and the map last.
                    data.writeMap(colValuesMap);
                    this.mRemote.transact(Stub.TRANSACTION_insertOne, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String insertList(String dbName, String tableName, String noStrKey, String dataListStr) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    data.writeString(tableName);
                    data.writeString(noStrKey);
                    // The row list travels as one String rather than a Parcel list, so its format
                    // is whatever the implementation parses.
                    data.writeString(dataListStr);
                    this.mRemote.transact(Stub.TRANSACTION_insertList, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String dropTable(String dbName, String tableName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    data.writeString(tableName);
                    this.mRemote.transact(Stub.TRANSACTION_dropTable, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String clear(String dbName, String tableName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    data.writeString(tableName);
                    this.mRemote.transact(Stub.TRANSACTION_clear, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String update(String dbName, String tableName, Map colValuesMap, String whereArgs) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    data.writeString(tableName);
                    // The map is written before whereArgs; that order matches the update case in
                    // onTransact.
                    data.writeMap(colValuesMap);
                    data.writeString(whereArgs);
                    this.mRemote.transact(Stub.TRANSACTION_update, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String query(String dbName, String tableName, List<String> columns, String selection, List<String> selectionArgs, String groupBy, String having, String orderBy) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    data.writeString(tableName);
                    // writeStringList also accepts null, which reaches the service as a null list
                    // rather than an empty one.
                    data.writeStringList(columns);
                    data.writeString(selection);
                    // selectionArgs follows selection and precedes the three trailing strings, in
                    // the order Stub reads them.
                    data.writeStringList(selectionArgs);
                    data.writeString(groupBy);
                    data.writeString(having);
                    data.writeString(orderBy);
                    this.mRemote.transact(Stub.TRANSACTION_query, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String joinQuery(String dbName, List<String> tables, List<String> columns, List<String> joinCons, List<String> subCols, String selection, String orderBy, String limit) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    // All four lists go first, then selection, orderBy and limit, mirroring the
                    // joinQuery case in onTransact.
                    data.writeStringList(tables);
                    data.writeStringList(columns);
                    data.writeStringList(joinCons);
                    data.writeStringList(subCols);
                    data.writeString(selection);
                    data.writeString(orderBy);
                    data.writeString(limit);
                    this.mRemote.transact(Stub.TRANSACTION_joinQuery, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String delete(String dbName, String tableName, String whereArgs) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    data.writeString(tableName);
                    // whereArgs is sent as a single String; the Proxy does no parsing or
                    // validation.
                    data.writeString(whereArgs);
                    this.mRemote.transact(Stub.TRANSACTION_delete, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String rawQuerySQL(String dbName, String sql) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    // The SQL text is passed through unchanged; what it may do is decided entirely
                    // by the service's implementation.
                    data.writeString(sql);
                    this.mRemote.transact(Stub.TRANSACTION_rawQuerySQL, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String rawExecSQL(String dbName, String sql) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    data.writeString(sql);
                    // Same layout as rawQuerySQL, with only the transaction code differing, so the
                    // two must not share a code.
                    this.mRemote.transact(Stub.TRANSACTION_rawExecSQL, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String getDBInfo(String dbName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The database name is the only argument written after the token.
                    data.writeString(dbName);
                    this.mRemote.transact(Stub.TRANSACTION_getDBInfo, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String getTableStructureInfo(String dbName, String tableName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    data.writeString(tableName);
                    this.mRemote.transact(Stub.TRANSACTION_getTableStructureInfo, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String isTableExist(String dbName, String tableName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    data.writeString(tableName);
                    this.mRemote.transact(Stub.TRANSACTION_isTableExist, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String reNameTable(String dbName, String oldTableName, String newTableName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    data.writeString(oldTableName);
                    data.writeString(newTableName);
                    this.mRemote.transact(Stub.TRANSACTION_reNameTable, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String addColumn(String dbName, String tableName, Map colParasKeyValue) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    data.writeString(tableName);
                    // As in create, the map is written last, after the database and table names.
                    data.writeMap(colParasKeyValue);
                    this.mRemote.transact(Stub.TRANSACTION_addColumn, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String transaction(String dbName, List<String> sQLArray) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    // The statements are written as a string list, so their order and any null
                    // entries reach the service unchanged.
                    data.writeStringList(sQLArray);
                    this.mRemote.transact(Stub.TRANSACTION_transaction, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String closeDatabase(String dbName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeString(dbName);
                    this.mRemote.transact(Stub.TRANSACTION_closeDatabase, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.evtevia.pda.data.IDBH5Manager
            public String closeAllSqliteHelper() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Only the interface token is written, matching the no-argument case in
                    // onTransact.
                    this.mRemote.transact(Stub.TRANSACTION_closeAllSqliteHelper, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
