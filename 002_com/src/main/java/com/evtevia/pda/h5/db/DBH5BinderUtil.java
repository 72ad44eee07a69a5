/*
 * Bridges string-keyed request parameters to a bound remote database service and wraps each reply
 * as a CommonResults. Callers use the single instance from getInstance and call bind first;
 * mService is set only later, when the system delivers the connection to mConnection. execute
 * picks an operation method by name through reflection. Each operation reads its fields from
 * CommonParams, turns JSON text into maps or lists, calls the matching IDBH5Manager method and
 * converts the JSON reply through getDbOperate into a dbCode/dbMsg map. execute may then rewrite
 * that result, and it hands the result to the callback and returns it.
 */
package com.evtevia.pda.h5.db;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evtevia.pda.CommonResultsFactory;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.data.IDBH5Manager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DBH5BinderUtil {
    public final static String SUCCESS = "success";
    private static final String TAG = "DBH5BinderUtil";
    /**
     * Fully qualified name of this class, kept as a package-visible constant.
     */
    static final String CLASS_NAME = "com.evtevia.pda.h5.db.DBH5BinderUtil";

    /**
     * Holder idiom: the nested class is initialised only on first access from getInstance, so the
     * instance is created lazily, and JVM class initialisation creates it exactly once even across
     * threads.
     */
    private static class Instance {
        private final static DBH5BinderUtil mInstance = new DBH5BinderUtil();
    }

    /**
     * Private so that only the holder class can create the instance.
     */
    private DBH5BinderUtil() {}

    public static DBH5BinderUtil getInstance() {
        return Instance.mInstance;
    }

    /**
     * Remote proxy, null until onServiceConnected runs and again after a disconnect or unbind.
     * Operations call it inside try blocks, so while it is null the exception is caught and
     * returned as customErrorResults; closeDatabase has no such catch.
     */
    private IDBH5Manager mService = null;
    /**
     * Set true as soon as bindService accepts the request, before the connection arrives, so a
     * true value does not mean mService is ready yet.
     */
    private boolean isBind = false;

    /**
     * Returns early when a bind is already recorded, so repeated calls do not issue a second
     * bindService. The result only says whether the request was accepted; the service itself
     * arrives later through mConnection.
     */
    public boolean bind(Context context) {
        if(this.isBind)
            return this.isBind;
        Intent intent = new Intent("com.evtevia.pda.data.AIDL_DATA_DB_SERVICE");
        // Setting the package makes the action intent explicit, which bindService requires on
        // current Android versions.
        intent.setPackage("com.evtevia.pda.mdrh");
        try {
            // Any exception thrown by bindService is swallowed and reported as false instead of
            // reaching the caller.
            isBind = context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
            isBind = false;
        }
        return this.isBind;
    }

    /**
     * One shared connection object, because unbindService must be given the same instance that was
     * passed to bindService.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // asInterface wraps the binder in a proxy for cross-process calls, or returns the
            // local object when the service runs in the same process.
            mService = IDBH5Manager.Stub.asInterface(service);
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing both fields lets a later bind call issue a fresh bindService, and it stops
            // callers from using the dead proxy.
            isBind = false;
            mService = null;
        }
    };

    /**
     * unbindService throws IllegalArgumentException when this connection was never registered;
     * that case is swallowed, and the state is cleared whatever the outcome.
     */
    public void unbind(Context context) {
        try {
            context.unbindService(mConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        isBind = false;
        mService = null;
    }

    /**
     * Dispatches by name: getMethod finds only public methods of this class with exactly the
     * (CommonParams, CommonCallback) signature, so closeDatabase and closeAllSqliteHelper can't be
     * reached this way. An unknown name, an argument mismatch or an exception thrown inside the
     * target (wrapped by invoke) all lead to methodInvokeExceptionResults.
     */
    public CommonResults execute(CommonParams params, final CommonCallback callback) {
        String methodName = params.getMethodName();
        CommonResults results;

        try {
            Method method = this.getClass().getMethod(
                    methodName, CommonParams.class, CommonCallback.class);
            // The cast relies on every dispatchable method returning CommonResults.
            results = (CommonResults) method.invoke(this, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.methodInvokeExceptionResults();
        }
        Log.d(TAG, "发送请求：" + methodName + "\n返回结果：" + results.toString());
        // The dbCode check runs only when the code is "1". Example: the service replies
        // {"isSuccess":false,"reason":"r"}, so getDbOperate stores dbCode -1 and the result is
        // replaced by dbInvokeResult(results); with dbCode 0 the result passes through unchanged.
        if(results.getCode().equals("1")) {
            // The cast to Integer matches getDbOperate, which stores dbCode as an autoboxed int.
            if(((Integer)results.getResults().get(DBCODE)) != 0)  {
                results = CommonResultsFactory.dbInvokeResult(results);
            }
        }

        // The callback runs synchronously on the calling thread before the return, so the caller
        // receives the same object both ways.
        callback.callback(results);
        return results;
    }

    /**
     * Request parameter keys shared by most operations.
     */
    private static final String DBNAME = "dbName";
    private static final String TABLENAME = "tableName";
    /**
     * Also the key under which getDbOperate stores its success flag, read back in execute.
     */
    private static final String DBCODE = "dbCode";

    /**
     * The only operation that checks mService and reports a bind failure itself. version is read
     * with getInt and the password is passed through unchanged. The declared RemoteException is
     * caught inside, so none reaches execute.
     */
    public CommonResults initDatabase(CommonParams params, final CommonCallback callback)
            throws RemoteException {
        CommonResults results = CommonResultsFactory.successResults();

        String dbName = params.getString(DBNAME);
        String dbEncrypPwd = params.getString("dbEncrypPwd");
        int version = params.getInt("version");
        try {
            if (this.mService != null) {
                JSONObject jsonObj = new JSONObject(mService.initDatabase(dbName, dbEncrypPwd, version));
                results.setResults(this.getDbOperate(jsonObj));
           } else {
               results = CommonResultsFactory.customErrorResults("h5 bind 绑定失败");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        } catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }

        return results;
    }

    /**
     * tableMapJson is read with getParam(...).toString(), so whatever object the caller stored is
     * turned into text before Gson parses it into a map.
     */
    public CommonResults create(CommonParams params, final CommonCallback callback) {
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString(DBNAME);
        String tableName = params.getString(TABLENAME);
        String tableMapJson = params.getParam("tableMapJson").toString();
        Map<String, String> tableMap;
        try {
            tableMap = new Gson().fromJson(tableMapJson, Map.class);
        } catch (Exception e) {
            tableMap = new HashMap<String, String>();
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj  = new JSONObject(mService.create(dbName, tableName, tableMap));
            results.setResults(this.getDbOperate(jsonObj));
        }catch (RemoteException e){
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        }
        catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }
        return  results;
    }


    /**
     * dataMapJson is flattened to a string map before sending. getString turns non-string values
     * into text, so {"age":3} becomes age → "3". privateKey is passed through as given.
     */
    public CommonResults insertOne(CommonParams params, final CommonCallback callback) {
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString(DBNAME);
        String tableName = params.getString(TABLENAME);
        String privateKey = params.getString("privateKey");
        String dataMapJson = params.getString("dataMapJson");

        try {
            JSONObject jsonObject = new JSONObject(dataMapJson);
            Iterator iterator = jsonObject.keys();
            Map<String, String> insertOne = new HashMap<String, String>();
            while (iterator.hasNext()) {
                String jsonKey = (String) iterator.next();
                String jsonValue = jsonObject.getString(jsonKey);
                insertOne.put(jsonKey, jsonValue);
            }
            JSONObject jsonObj = new JSONObject(mService.insertOne(dbName, tableName, privateKey, insertOne));
            results.setResults(this.getDbOperate(jsonObj));
        } catch (JSONException e) {
            e.printStackTrace();
            results = CommonResultsFactory.parametersExceptionResults();
        }catch (RemoteException e){
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        }
        catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }

        return results;
    }

    /**
     * Unlike insertOne, the JSON list text is sent unparsed, so malformed input is reported by the
     * service's reply, not by parametersExceptionResults. The keys are written as literals with
     * the same values as DBNAME and TABLENAME.
     */
    public CommonResults insertList(CommonParams params, final CommonCallback callback){
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString("dbName");
        String tableName = params.getString("tableName");
        String privateKey = params.getString("privateKey");
        String dataMapListJson = params.getString("dataMapListJson");
        try {
            JSONObject jsonObj = new JSONObject(mService.insertList(dbName, tableName, privateKey, dataMapListJson));
            results.setResults(this.getDbOperate(jsonObj));
        }catch (RemoteException e){
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        }

        catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }
        return results;
    }

    /**
     * Sends the database and table names to the service and converts its reply; it has the same
     * catch layout as clear and delete.
     */
    public CommonResults dropTable(CommonParams params, final CommonCallback callback){
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString(DBNAME);
        String tableName = params.getString(TABLENAME);
        try{
            JSONObject jsonObj = new JSONObject(mService.dropTable(dbName, tableName));
            results.setResults(this.getDbOperate(jsonObj));
        }catch (RemoteException e){
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        }
        catch (Exception e){
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }
        return results;
    }

    /**
     * Sends the database and table names to the service and converts its reply through
     * getDbOperate, as dropTable does.
     */
    public CommonResults clear(CommonParams params, final CommonCallback callback){
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString(DBNAME);
        String tableName = params.getString(TABLENAME);
        try {
            JSONObject jsonObj = new JSONObject(mService.clear(dbName, tableName));
            results.setResults(this.getDbOperate(jsonObj));
        }catch (RemoteException e){
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        }
        catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }
        return results;
    }

    /**
     * Values are flattened the same way as in insertOne, and whereCondition goes to the service
     * unsplit.
     */
    public CommonResults update(CommonParams params, final CommonCallback callback){
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString(DBNAME);
        String tableName = params.getString(TABLENAME);
        String dataMapJson = params.getString("dataMapJson");
        // whereCondition is passed on as one string; this method does not split or check it.
        String whereCondition = params.getString("whereCondition");
        try {
            JSONObject jsonObject = new JSONObject(dataMapJson);
            Map<String, String> updateValues = new HashMap<>();
            Iterator it = jsonObject.keys();
            while (it.hasNext()) {
                String jsonKey = (String) it.next();
                String jsonValue = jsonObject.getString(jsonKey);
                updateValues.put(jsonKey, jsonValue);
            }
            JSONObject jsonObj = new JSONObject(mService.update(dbName, tableName, updateValues,  whereCondition));
            results.setResults(this.getDbOperate(jsonObj));
        }catch (RemoteException e){
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        }
        catch (JSONException e) {
            e.printStackTrace();
            results = CommonResultsFactory.parametersExceptionResults();
        }
        catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }
        return results;
    }

    /**
     * Each list-type parameter is a comma-separated string; null or "" becomes an empty list. The
     * having clause is read from the key "haveingCondition" as written.
     */
    public CommonResults query(CommonParams params, final CommonCallback callback) {
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString(DBNAME);
        String tableName = params.getString(TABLENAME);
        String selectColumnNames = params.getString("selectColumnNames");
        String whereCondition = params.getString("whereCondition");
        String groupByColumnNames = params.getString("groupByColumnNames");
        String havingCondition = params.getString("haveingCondition");
        String orderByCondition = params.getString("orderByCondition");
        String limitCondition = params.getString("limitCondition");
        try {
            JSONObject jsonObject = null;
            String[] tableNames;
            // TextUtils.isEmpty covers both null and "". split does not trim, so "a, b" yields "a"
            // and " b".
            if(TextUtils.isEmpty(tableName))
                tableNames = new String[]{};
            else
                tableNames = tableName.split(",");
            String[] columnNames;
            if(TextUtils.isEmpty(selectColumnNames))
                columnNames = new String[]{};
            else
                columnNames = selectColumnNames.split(",");
            String[] whereConditions;
            String[] groupByColumns;
            if(TextUtils.isEmpty(groupByColumnNames))
                groupByColumns = new String[]{};
            else
                groupByColumns = groupByColumnNames.split(",");
            // More than one table selects joinQuery. Example: tableName "a,b,c" with
            // whereCondition "x;y" gives tables [a,b,c] and conditions [x,y]; with no
            // whereCondition it sends [null,null], one slot per join.
            if(tableNames.length > 1) {// 多表联查
                if(TextUtils.isEmpty(whereCondition))
                    whereConditions = new String[tableNames.length - 1];
                else
                    whereConditions = whereCondition.split(";");

                jsonObject = new JSONObject(mService.joinQuery(dbName, Arrays.asList(tableNames), Arrays.asList(columnNames),
                        Arrays.asList(whereConditions), Arrays.asList(groupByColumns), havingCondition, orderByCondition, limitCondition));
            }
            else
                jsonObject = new JSONObject(mService.query(dbName, tableName, Arrays.asList(columnNames), whereCondition,
                        Arrays.asList(groupByColumns), havingCondition, orderByCondition, limitCondition));
            results.setResults(this.getDbOperate(jsonObject));
        }catch (RemoteException e){
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        }
        catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }
        return results;
    }

    /**
     * whereCondition is passed to the service unchanged; this method does not check it.
     */
    public CommonResults delete(CommonParams params, final CommonCallback callback){
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString(DBNAME);
        String tableName = params.getString(TABLENAME);
        String whereCondition = params.getString("whereCondition");
        try {
            JSONObject jsonObj = new JSONObject(mService.delete(dbName, tableName, whereCondition));
            results.setResults(this.getDbOperate(jsonObj));
        }catch (RemoteException e){
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        }
        catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }
        return results;
    }

    /**
     * The SQL text goes to the service as given; this method adds no parameters and no checks.
     */
    public CommonResults rawQuerySQL(CommonParams params, final CommonCallback callback){
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString(DBNAME);
        String sqlStr = params.getString("sqlStr");
        try {
            JSONObject jsonObj = new JSONObject(mService.rawQuerySQL(dbName, sqlStr));
            results.setResults(this.getDbOperate(jsonObj));
        }catch (RemoteException e){
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        }
        catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }
        return results;
    }

    /**
     * Same flow as rawQuerySQL, but it calls the service's rawExecSQL with the unchanged SQL
     * string.
     */
    public CommonResults rawExecSQL(CommonParams params, final CommonCallback callback){
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString(DBNAME);
        String sqlStr = params.getString("sqlStr");
        try {
            JSONObject jsonObj = new JSONObject(mService.rawExecSQL(dbName, sqlStr));
            results.setResults(this.getDbOperate(jsonObj));
        }catch (RemoteException e){
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        }
        catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }
        return results;
    }

    /**
     * Reads the name with a literal key equal to DBNAME.
     */
    public CommonResults getDBInfo(CommonParams params, final CommonCallback callback){
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString("dbName");
        try {
            JSONObject jsonObj = new JSONObject(mService.getDBInfo(dbName));
            results.setResults(this.getDbOperate(jsonObj));
        }catch (RemoteException e){
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        }
        catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }
        return results;
    }

    /**
     * Passes the database and table names unchanged and converts the service reply through
     * getDbOperate.
     */
    public CommonResults getTableStructureInfo(CommonParams params, final CommonCallback callback){
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString(DBNAME);
        String tableName = params.getString(TABLENAME);
        try {
            JSONObject jsonObj = new JSONObject(mService.getTableStructureInfo(dbName,tableName));
            results.setResults(this.getDbOperate(jsonObj));
        }catch (RemoteException e){
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        }
        catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }
        return results;
    }

    /**
     * Like getTableStructureInfo, it passes both names unchanged and returns the converted reply.
     */
    public CommonResults isTableExist(CommonParams params, final CommonCallback callback) {
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString(DBNAME);
        String tableName = params.getString(TABLENAME);
        try {
            JSONObject jsonObj = new JSONObject(mService.isTableExist(dbName, tableName));
            results.setResults(this.getDbOperate(jsonObj));
        } catch (RemoteException e) {
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        } catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }
        return results;
    }

    /**
     * Reads the old and new names from their own keys instead of TABLENAME.
     */
    public CommonResults reNameTable(CommonParams params, final CommonCallback callback) {
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString(DBNAME);
        String oldTableName = params.getString("oldTableName");
        String newTableName = params.getString("newTableName");
        try {
            JSONObject jsonObj = new JSONObject(mService.reNameTable(dbName, oldTableName, newTableName));
            results.setResults(this.getDbOperate(jsonObj));
        } catch (RemoteException e) {
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        } catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }
        return results;
    }

    /**
     * addColumnMapJson is flattened like insertOne's data, with each column name mapped to the
     * text of its JSON value.
     */
    public CommonResults addColumn(CommonParams params, final CommonCallback callback) {
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString(DBNAME);
        String tableName = params.getString(TABLENAME);
        String addColumnMapJson = params.getString("addColumnMapJson");
        try {
            JSONObject jsonObject = new JSONObject(addColumnMapJson);
            Map<String, String> addColumnMap = new HashMap<String, String>();
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String jsonKey = (String) iterator.next();
                String jsonValue = jsonObject.getString(jsonKey);
                addColumnMap.put(jsonKey, jsonValue);
            }
            JSONObject jsonObj = new JSONObject(mService.addColumn(dbName, tableName, addColumnMap));
            results.setResults(this.getDbOperate(jsonObj));
        } catch (JSONException e) {
            e.printStackTrace();
            results = CommonResultsFactory.parametersExceptionResults();
        } catch (RemoteException e) {
            e.printStackTrace();
            results = CommonResultsFactory.remoteExceptionResults();
        }
        catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }
        return results;
    }

    /**
     * Expects a JSON array of objects that each carry a "sql" string, e.g.
     * [{"sql":"A"},{"sql":"B"}] becomes ["A","B"] in the same order. A missing key or a non-object
     * element throws JSONException before anything is sent, giving parametersExceptionResults.
     */
    public CommonResults transaction(CommonParams params, final CommonCallback callback){
        CommonResults results = CommonResultsFactory.successResults();
        String dbName = params.getString(DBNAME);
        String sqlArrayJson = params.getString("sqlArrayJson");
        try {
            JSONArray jsonArray = new JSONArray(sqlArrayJson);
            List<String> sqlList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String sqlAction = jsonObject.getString("sql");
                sqlList.add(sqlAction);
            }
            JSONObject jsonObj = new JSONObject(mService.transaction(dbName, sqlList));
            results.setResults(this.getDbOperate(jsonObj));
        }catch (JSONException e){
            e.printStackTrace();
            results = CommonResultsFactory.parametersExceptionResults();
        } catch (Exception e) {
            e.printStackTrace();
            results = CommonResultsFactory.customErrorResults(e.getMessage());
        }
        return results;
    }

    /**
     * Not reachable through execute because its signature differs; a RemoteException or a null
     * proxy reaches the caller directly.
     */
    public void closeDatabase(String dbName) throws RemoteException {
        mService.closeDatabase(dbName);
    }

    /**
     * Does nothing when no service is connected; remote failures are only printed.
     */
    public void closeAllSqliteHelper(){
        try {
            if (this.mService != null)
                mService.closeAllSqliteHelper();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the service's JSON reply to a dbCode/dbMsg map: isSuccess true gives dbCode 0 with
     * "result", false gives -1 with "reason". Example: {"isSuccess":true,"result":[1]} becomes
     * {dbCode:0, dbMsg:[1]}.
     */
    private Map<String, Object> getDbOperate(JSONObject jsonObj) {
        Map<String, Object> dbOperate = null;
        try {
            dbOperate = new HashMap<>();
            boolean isSuccess = jsonObj.getBoolean("isSuccess");
            if (isSuccess) {
                dbOperate.put(DBCODE, 0);
                dbOperate.put("dbMsg", jsonObj.get("result"));
            } else {
                dbOperate.put(DBCODE, -1);
                dbOperate.put("dbMsg", jsonObj.get("reason"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dbOperate;
    }

}
