/*
 * Exposes named SQLCipher databases, obtained from DBH5Manager, through calls that take plain
 * strings, maps and lists and always return a JSON string built by returnJson with the keys
 * isSuccess, reason and result. Each operation asks DBH5Manager for the database by name on every
 * call instead of holding a reference. SQL is built by concatenating the caller's table names,
 * column definitions and clauses. Batch insert parses a JSON array into row maps and sends each
 * row through insertOne inside one transaction. The query methods turn each cursor row into a JSON
 * object keyed by column name.
 */
package com.evtevia.pda.data.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.greendao.dao.h5.DBH5Manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5数据库操作工具类
 * 单例
 */

public class DBH5Util {

    /**
     * Returned as the reason when insertList gets a null or empty JSON string, a null or empty
     * list, or an array whose objects are all empty.
     */
    private static final String INSERT_DATA_EMPTY = "插入的数据集为空";

    /**
     * insertList, dropTable and clear parse the JSON from other methods and read this key back, so
     * renaming it breaks those internal round trips as well as external callers.
     */
    private static final String IS_SUCCESS = "isSuccess";
    private final static String TAG = "DBH5Util";

    /**
     * The only instance is created by the nested holder class.
     */
    private DBH5Util() {
    }

    /**
     * The holder class is initialised on the first call, and the JVM initialises a class once, so
     * every caller gets the same object.
     */
    public static DBH5Util getInstance() {
        return Instance.DBH5UTIL;
    }

    private static class Instance {
        private static final DBH5Util DBH5UTIL = new DBH5Util();
    }

    /**
     * 初始化H5数据库
     */
    public void init(Context context) {
        // Delegates to the manager, which holds all per-database state.
        DBH5Manager.getInstance().init(context);
    }

    /**
     * 初始化一个数据库
     *
     * @param dbVersion 数据库的版本
     * @param dbName    数据库名称
     */
    public String initDatabase(String dbName, String encryptKey, int dbVersion) {
        // The manager reports success with the literal text "true". Any other text is passed on as
        // the failure reason.
        String initDatabase = DBH5Manager.getInstance().initDatabase(dbName, encryptKey, dbVersion);
        if (initDatabase.equals("true")) {
            return returnJson(true, "", "数据库初始化成功");
        }
        return returnJson(false, initDatabase, null);
    }


    /**
     * 创建数据表
     * 此方法创建的所有字段都不指定默认值
     *
     * @param dbName    数据库名称
     * @param tableName 表名称
     * @param columns   字段集合
     */
    public String create(String dbName, String tableName, Map<String, String> columns) {
        // For the map {id=INTEGER PRIMARY KEY, name=TEXT}, this builds "create table if not exists
        // t(id INTEGER PRIMARY KEY,name TEXT)". Column order follows the map's iteration order, so
        // a HashMap gives an unpredictable order and a LinkedHashMap keeps the caller's order. An
        // empty map produces "t()", which SQLite rejects, and that failure is returned by the
        // catch below.
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists ");
        sb.append(tableName);
        sb.append("(");

        Set<Map.Entry<String, String>> entries = columns.entrySet();
        Iterator<Map.Entry<String, String>> ite = entries.iterator();
        while (ite.hasNext()) {
            Map.Entry<String, String> next = ite.next();
            sb.append(next.getKey());
            sb.append(" ");
            sb.append(next.getValue());
            // Adds a comma only when another entry follows, so the list has no trailing comma.
            if (ite.hasNext()) {
                sb.append(",");
            }
        }
        sb.append(")");
        // Because of "if not exists", calling this again for an existing table succeeds and leaves
        // its columns unchanged, even if the map now lists different ones.
        try {
            Log.d(TAG, "H5创建表: " + sb.toString());
            DBH5Manager.getInstance().getWriteDatabase(dbName).execSQL(sb.toString());
            return returnJson(true, null, true);
        } catch (Exception e) {
            LogUtil.d(e.getLocalizedMessage());
            return returnJson(false, e.getLocalizedMessage(), null);
        }
    }

    /**
     * 创建数据表 为数据表字段设置默认值，这里只是拼串了字段默认值parm1 xxx default ''
     *
     * @param dbName    数据库名称
     * @param tableName 表名称
     * @param columns   字段集合
     */
    @Deprecated
    public String createWithDefault(String dbName, String tableName, Map<String, String> columns) {
        // Builds the same statement as create, but appends a default chosen by
        // getDefaultByColumnType. For example, "age INTEGER" becomes "age INTEGER default 0",
        // "name TEXT" becomes "name TEXT default ''", and "id INTEGER PRIMARY KEY" stays as it is.
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists ");
        sb.append(tableName);
        sb.append("(");

        Set<Map.Entry<String, String>> entries = columns.entrySet();
        Iterator<Map.Entry<String, String>> ite = entries.iterator();
        while (ite.hasNext()) {
            Map.Entry<String, String> next = ite.next();
            sb.append(next.getKey());
            sb.append(" ");
            sb.append(next.getValue());
            String typeDefault = getDefaultByColumnType(next.getValue());
            if (typeDefault != null) {
                sb.append(" default ");
                sb.append(typeDefault);
            }
            if (ite.hasNext()) {
                sb.append(",");
            }
        }
        sb.append(")");
        try {
            Log.d(TAG, "H5创建表: " + sb.toString());
            DBH5Manager.getInstance().getWriteDatabase(dbName).execSQL(sb.toString());
            return returnJson(true, null, true);
        } catch (Exception e) {
            LogUtil.e(e.getLocalizedMessage());
            return returnJson(false, e.getLocalizedMessage(), null);
        }
    }

    /**
     * 根据数据库字段定义来生成默认值
     */
    private String getDefaultByColumnType(String columnType) {
        // A null or empty type gets no default clause.
        if (TextUtils.isEmpty(columnType)) {
            return null;
        }

        // The checks ignore case. Key or autoincrement columns get no default, and neither does a
        // type that already has its own DEFAULT, which would otherwise be written twice.
        if (columnType.toUpperCase().contains("KEY")
                || columnType.toUpperCase().contains("AUTOINCREMENT")
                || columnType.toUpperCase().contains("DEFAULT")) {
            return null;
        }

        // The checks look for substrings, and numeric types are tested first. A type containing
        // both INTEGER and TEXT therefore gets 0. Types that match neither group, such as BLOB or
        // VARCHAR, get no default.
        if (columnType.toUpperCase().contains("INTEGER") || columnType.toUpperCase().contains("NUMERIC") || columnType.toUpperCase().contains("REAL")) {
            return "0";
        } else if (columnType.toUpperCase().contains("TEXT")) {
            return "''";
        }

        return null;
    }

    /**
     * 新增一条数据  IGNORE
     * 当主键字段存在你要新增的数据值时，insert不生效，update生效
     *
     * @param dbName      数据库名称
     * @param tableName   表名称
     * @param primaryName 表中主键字段名
     * @param map         需要新增的数据键值对
     */
    public String insertOne(String dbName, String tableName, String primaryName, Map<String, String> map) {
        // Every value goes in as a String, so SQLite's column affinity decides how it is stored.
        // The logging prints every key and value.
        ContentValues value = new ContentValues();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            Log.d(TAG, "H5插入数据: " + entry.getKey() + ":" + entry.getValue());
            value.put(entry.getKey(), entry.getValue());
        }
        // The SQLCipher insert returns the new row id, or -1 when the row could not be inserted,
        // for example because of a primary key conflict. Only -1 triggers the update fallback
        // below.
        long num = DBH5Manager.getInstance().getWriteDatabase(dbName).insert(tableName, null, value);
        if (num == -1) {
            // The fallback is an upsert: it updates only if a row with the same primary key value
            // already exists. If the failure had another cause, such as a missing table, the
            // lookup fails or finds nothing and num stays -1.
            String text = map.get(primaryName);
            boolean isQuerySuccess = false;
            try (Cursor cursor = DBH5Manager.getInstance().getWriteDatabase(dbName)
                    .rawQuery("select * from " + tableName + " where " + primaryName + "=?", new String[]{text})) {
                isQuerySuccess = cursor != null && cursor.getCount() > 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isQuerySuccess) {
                // Update returns the number of affected rows, so from here any result, even 0,
                // counts as success in the check below.
                num = DBH5Manager.getInstance().getWriteDatabase(dbName)
                        .update(tableName, value, primaryName + "=?", new String[]{map.get(primaryName)});
            }
        }
        // Both the failure reason and the success result are filled in whatever the outcome, so
        // callers must decide by isSuccess alone.
        return returnJson(num != -1, "插入失败", "插入成功");
    }

    /**
     * 批量插入数据 （传入的list只包含一个map时，与insertOne逻辑一致）
     * 当主键字段存在你要新增的数据值时，insert不生效，update生效
     *
     * @param dbName      数据库名称
     * @param tableName   表名称
     * @param primaryName 表中主键字段名
     * @param json        数据集合，json格式
     */
    public String insertList(String dbName, String tableName, String primaryName, String json) {
        // A null or empty string fails before any parsing.
        if (TextUtils.isEmpty(json)) {
            return returnJson(false, INSERT_DATA_EMPTY, null);
        }
        String reason = "";
        boolean isSuccess = true;
        try {
            // The input must be an array of flat objects. For example, [{"id":"1","name":"a"},{}]
            // gives one row map {id=1, name=a}. getString turns numbers and booleans into text, so
            // each row reaches insertOne as strings only.
            JSONArray array = new JSONArray(json);
            List<Map> rows = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Iterator<String> it = item.keys();
                Map<String, String> row = new HashMap<>();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = item.getString(key);
                    row.put(key, value);
                }
                // Empty objects are dropped. If every object is empty, the overload receives an
                // empty list and reports INSERT_DATA_EMPTY.
                if (row != null && row.size() != 0) {
                    rows.add(row);
                }
            }
            // When parsing succeeds, the overload's result is returned as it is. The returnJson
            // below is reached only when the JSON is malformed or an element is not an object.
            return insertList(dbName, tableName, primaryName, rows);
        } catch (JSONException e) {
            reason = e.getLocalizedMessage();
            isSuccess = false;
        }
        return returnJson(isSuccess, reason, "插入成功");
    }

    /**
     * 批量插入数据（ insert 不生效的情况下数据会被 update掉）
     *
     * @param dbName      数据库名称
     * @param tableName   表名称
     * @param primaryName 表中主键字段名
     * @param list        数据集合
     */
    public String insertList(String dbName, String tableName, String primaryName, List<Map> list) {
        // Both early checks treat a null or empty list as failure before any transaction is
        // opened.
        boolean isSuccess = false;
        String reason = "";
        if (list == null || list.size() <= 0) {
            return returnJson(false, INSERT_DATA_EMPTY, null);
        }

        if (list == null || list.size() == 0) {
            reason = INSERT_DATA_EMPTY;
        } else {
            try {
                // All rows share one transaction, and insertOne's insert, lookup and update calls
                // run inside it. The first failing row stops the loop, setTransactionSuccessful is
                // skipped, and endTransaction then rolls back every row written earlier. The batch
                // therefore lands completely or not at all.
                beginTransaction(dbName);
                Iterator<Map> iterator = list.iterator();
                boolean isSuccessInsert = true;
                while (iterator.hasNext()) {
                    Map map = iterator.next();
                    // insertOne reports through a JSON string, so its result is parsed back to
                    // read isSuccess and reason. Its reason is filled even on success, but it is
                    // only copied here when a row fails.
                    JSONObject json = new JSONObject(insertOne(dbName, tableName, primaryName, map));
                    isSuccessInsert = json.getBoolean(IS_SUCCESS);
                    if (!isSuccessInsert) {
                        reason = json.getString("reason");
                        break;
                    }
                }
                if (isSuccessInsert) {
                    setTransactionSuccessful(dbName);
                    isSuccess = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                reason = e.getLocalizedMessage();

            } finally {
                // Running in finally keeps begin and end balanced when a row fails or an exception
                // is thrown, so no transaction stays open on the database.
                endTransaction(dbName);
            }
        }
        return returnJson(isSuccess, reason, "插入成功");
    }


    /**
     * 删除一张表
     * 使用时请注意表的删除对应用的影响
     *
     * @param dbName    数据库名称
     * @param tableName 表名称
     */
    public String dropTable(String dbName, String tableName) {
        try {
            // Goes through isTableExist so that a missing table is reported as a failure instead
            // of SQLite throwing on the drop statement.
            JSONObject json = new JSONObject(isTableExist(dbName, tableName));
            // isSuccess只表示查询成功，result才表示表是否存在
            if (json.getBoolean(IS_SUCCESS) && json.optBoolean("result")) {
                // The table name is inserted into the SQL text without quoting, so it has to be a
                // valid SQLite identifier.
                DBH5Manager.getInstance().getWriteDatabase(dbName).execSQL("drop table " + tableName);
                Log.d(TAG, "删除数据表: " + tableName);
                return returnJson(true, null, "删除成功");
            }
            return returnJson(false, "表不存在", null);

        } catch (JSONException e) {
            return returnJson(false, e.getLocalizedMessage(), null);

        }
    }

    /**
     * 清空数据表数据
     *
     * @param dbName    数据库名称
     * @param tableName 表名称
     */
    public String clear(String dbName, String tableName) {
        try {
            JSONObject json = new JSONObject(isTableExist(dbName, tableName));
            // isSuccess只表示查询成功，result才表示表是否存在
            if (json.getBoolean(IS_SUCCESS) && json.optBoolean("result")) {
                // Removes every row but keeps the table and its columns. dropTable removes the
                // table itself.
                DBH5Manager.getInstance().getWriteDatabase(dbName).execSQL("delete from " + tableName);
                Log.d(TAG, "清空数据表: " + tableName);
                return returnJson(true, null, "清空成功");
            }
            return returnJson(false, "表不存在", null);

        } catch (JSONException e) {
            return returnJson(false, e.getLocalizedMessage(), null);

        }
    }

    /**
     * 修改表数据
     *
     * @param dbName      数据库名称
     * @param tableName   表名称
     * @param columns     需要修改的字段键值对集合
     * @param whereClause 表字段条件
     */
    @Deprecated
    public boolean updateWithSQL(String dbName, String tableName, Map<String, String> columns, @Nullable String whereClause) {
        // Column values are bound as arguments, while whereClause is appended as raw text. For
        // {name=a, age=3} with "id=1", the SQL is "update t set name=?, age=? where id=1" with the
        // arguments [a, 3]; map order decides argument order. A null or empty whereClause updates
        // every row. This method returns a boolean instead of JSON.
        if (columns == null || columns.size() == 0) {
            return false;
        }

        StringBuilder sb = new StringBuilder();
        List<Object> bindArgs = new ArrayList<>();
        sb.append("update ");
        sb.append(tableName);
        sb.append(" set ");
        Iterator<Map.Entry<String, String>> ite = columns.entrySet().iterator();
        while (ite.hasNext()) {
            Map.Entry<String, String> next = ite.next();
            sb.append(next.getKey());
            sb.append("=");
            // 字段值以参数绑定的方式传入
            sb.append("?");
            bindArgs.add(next.getValue());
            if (ite.hasNext()) {
                sb.append(", ");
            }
        }
        if (!TextUtils.isEmpty(whereClause)) {
            sb.append(" where ");
            sb.append(whereClause);
        }

        try {
            Log.d(TAG, "H5更新数据: " + sb.toString());
            DBH5Manager.getInstance().getWriteDatabase(dbName).execSQL(sb.toString(), bindArgs.toArray());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 更新数据库
     *
     * @param dbName      数据库名称
     * @param tableName   表名称
     * @param columns     数据键值对集合
     * @param whereClause 更新条件
     */
    public String update(String dbName, String tableName, Map<String, String> columns, @Nullable String whereClause) {
        // The where arguments are passed as null, so whereClause must contain literal values, not
        // ? placeholders. A null whereClause updates every row.
        if (columns == null || columns.size() == 0) {
            return returnJson(false, "更新的数据为空", null);
        }

        ContentValues values = new ContentValues();
        for (Map.Entry<String, String> entry : columns.entrySet()) {
            Log.d(TAG, "H5更新数据: " + entry.getKey() + ":" + entry.getValue());
            values.put(entry.getKey(), entry.getValue());
        }
        try {
            int num = DBH5Manager.getInstance().getWriteDatabase(dbName).update(tableName, values, whereClause, null);
            Log.d(TAG, "更新影响的条目数为: " + num);
            // Zero affected rows gives isSuccess false with no reason, but the same result text is
            // used in both cases, so only isSuccess tells them apart.
            if (num > 0) {
                return returnJson(true, null, "更新成功");
            }
            return returnJson(false, null, "更新成功");
        } catch (Exception e) {
            e.printStackTrace();
            return returnJson(false, e.getLocalizedMessage(), null);
        }
    }

    /**
     * 查询一张表中的相关字段数据
     *
     * @param tableName   表名称
     * @param columns     需要查询的字段集合
     * @param whereClause 查询条件
     * @param groupBy     分组
     * @param having      筛选条件
     * @param orderBy     排序
     * @param limit       值域
     */
    public String query(String dbName, String tableName, @Nullable List<String> columns,
                        @Nullable String whereClause, List<String> groupBy,
                        String having, String orderBy, String limit) {
        // For columns [id,name], where "age>3", groupBy [name], orderBy "id desc" and limit "10",
        // the SQL is "select id,name from t where age>3 group by name order by id desc limit 10".
        // Each empty or null part is left out. Limit is plain text, so "5 offset 10" passes
        // straight through.
        StringBuilder sb = new StringBuilder();
        sb.append("select ");
        if (columns == null || columns.size() == 0) {
            sb.append(" * ");
        } else {
            Iterator<String> iterator = columns.iterator();
            while (iterator.hasNext()) {
                sb.append(iterator.next());
                if (iterator.hasNext()) {
                    sb.append(",");
                }
            }
        }
        sb.append(" from ");
        sb.append(tableName);
        if (!TextUtils.isEmpty(whereClause)) {
            sb.append(" where ");
            sb.append(whereClause);
        }
        if (groupBy != null && groupBy.size() != 0) {
            sb.append(" group by ");
            Iterator<String> iterator = groupBy.iterator();
            while (iterator.hasNext()) {
                sb.append(iterator.next());
                if (iterator.hasNext()) {
                    sb.append(",");
                }
            }
        }
        if (!TextUtils.isEmpty(having)) {
            sb.append(" having ");
            sb.append(having);
        }
        if (!TextUtils.isEmpty(orderBy)) {
            sb.append(" order by ");
            sb.append(orderBy);
        }
        if (!TextUtils.isEmpty(limit)) {
            sb.append(" limit ");
            sb.append(limit);
        }

        // Every value is read with getString, so numbers come back as text. A SQL NULL gives a
        // null string, and putting null into an org.json object removes that key, so NULL columns
        // are missing from the row object. Two result columns with the same name overwrite each
        // other.
        try (Cursor cursor = DBH5Manager.getInstance().getWriteDatabase(dbName).rawQuery(sb.toString(), null)) {
            if (cursor != null) {
                JSONArray arr = new JSONArray();
                while (cursor.moveToNext()) {
                    JSONObject obj = new JSONObject();
                    int num = cursor.getColumnCount();
                    for (int i = 0; i < num; i++) {

                        String columnName = cursor.getColumnName(i);
                        String columnValue = cursor.getString(i);
                        obj.put(columnName, columnValue);
                    }
                    arr.put(obj);
                }
                Log.d(TAG, "查询数据表 【" + tableName + "】:" + arr.toString() + "\n共" + arr.length() + "条数据");

                return returnJson(true, null, arr);
            } else {
                // Reached only if rawQuery gives no cursor. An empty result takes the branch above
                // and returns an empty array.
                return returnJson(false, "没有符合查询条件的结果", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return returnJson(false, e.getLocalizedMessage(), null);
        }
    }

    /**
     * 联表查询
     *
     * @param dbName  数据库名称
     * @param tables  表名称集合
     * @param columns 需要查询的字段集合 null时所有字段
     * @param joinConditions 字段色连接条件，例如[a.id=b.jobId,a.id=c.instanceId|at.orderId=ao.id]
     * @param groupBy 分组
     * @param having  筛选条件
     * @param orderBy 排序
     * @param limit   值域
     */
    public String joinQuery(String dbName, List<String> tables, @Nullable List<String> columns,
                            @Nullable List<String> joinConditions, List<String> groupBy, String having, String orderBy, String limit) {
        // Reading tables.get(0) inside the try turns a null or empty table list into a caught
        // exception whose message becomes the reason. Join condition k goes with table k+1. For
        // example, tables [a,b,c] and conditions ["a.id=b.jobId","a.id=c.instanceId"] give "select
        // * from a join b on a.id=b.jobId join c on a.id=c.instanceId". With no conditions, the
        // tables are joined with no on clause. Fewer conditions than tables minus one throws
        // IndexOutOfBoundsException. No where clause is ever added.
        boolean isSuccess = false;
        String reason = null;
        JSONArray arr = null;
        StringBuilder sb = new StringBuilder();
        sb.append("select ");
        if (columns == null || columns.size() == 0) {
            sb.append("* ");
        } else {
            Iterator<String> it = columns.iterator();
            while (it.hasNext()) {
                sb.append(it.next());
                if (it.hasNext()) {
                    sb.append(",");
                }
            }
        }

        try {
            sb.append(" from ");
            sb.append(tables.get(0));
            //第一个用from，之后的用join
            for (int i = 1; i < tables.size(); i++) {
                if (joinConditions == null || joinConditions.size() == 0) {
                    sb = joinTable(sb, tables.get(i), "");
                } else {
                    sb = joinTable(sb, tables.get(i), joinConditions.get(i - 1));
                }
            }
            if (groupBy != null && groupBy.size() != 0) {
                sb.append(" group by ");
                Iterator<String> it = groupBy.iterator();
                while (it.hasNext()) {
                    sb.append(it.next());
                    if (it.hasNext()) {
                        sb.append(",");
                    }
                }
            }
            if (!TextUtils.isEmpty(having)) {
                sb.append(" having ");
                sb.append(having);
            }
            if (!TextUtils.isEmpty(orderBy)) {
                sb.append(" order by ");
                sb.append(orderBy);
            }
            if (!TextUtils.isEmpty(limit)) {
                sb.append(" limit ");
                sb.append(limit);
            }
            try (Cursor cursor = DBH5Manager.getInstance().getWriteDatabase(dbName).rawQuery(sb.toString(), null)) {
            if (cursor != null) {
                arr = new JSONArray();
                while (cursor.moveToNext()) {
                    JSONObject obj = new JSONObject();
                    int num = cursor.getColumnCount();
                    for (int i = 0; i < num; i++) {
                        String columnName = cursor.getColumnName(i);
                        String columnValue = cursor.getString(i);
                        obj.put(columnName, columnValue);
                    }
                    arr.put(obj);
                }
                // On success, arr holds one object per row. On any failure it stays null, so the
                // result key is missing from the returned JSON.
                Log.d(TAG, "查询数据表:" + arr.toString() + "\n共" + arr.length() + "条数据");
                isSuccess = true;
            } else {
                reason = "Cursor为空";
            }
            }
        } catch (NullPointerException e) {
            reason = e.getLocalizedMessage();
        } catch (IndexOutOfBoundsException e) {
            reason = e.getLocalizedMessage();
        } catch (Exception e) {
            reason = e.getLocalizedMessage();
        }
        return returnJson(isSuccess, reason, arr);
    }

    /**
     * Appends to the builder it was given and returns that same builder, so the caller's
     * reassignment keeps the same object.
     */
    private StringBuilder joinTable(StringBuilder sb, String tablesName, String joinCondition) {
        sb.append(" join ");
        sb.append(tablesName);
        if (!TextUtils.isEmpty(joinCondition)) {
            sb.append(" on " + joinCondition);
        }
        return sb;
    }

    /**
     * 查询数据库
     */
    public String rawQuerySql(String dbName, String sql) {
        // The statement runs exactly as given. An empty string returns isSuccess false with no
        // reason and no result. Rows are converted to JSON the same way as in query.
        boolean isSuccess = false;
        String reason = null;
        JSONArray arr = null;
        if (!TextUtils.isEmpty(sql)) {
            try (Cursor cursor = DBH5Manager.getInstance().getWriteDatabase(dbName).rawQuery(sql, null)) {
                if (cursor != null) {
                    arr = new JSONArray();
                    while (cursor.moveToNext()) {
                        JSONObject obj = new JSONObject();
                        int num = cursor.getColumnCount();
                        for (int i = 0; i < num; i++) {
                            String columnName = cursor.getColumnName(i);
                            String columnValue = cursor.getString(i);
                            obj.put(columnName, columnValue);
                        }
                        arr.put(obj);
                    }
                    Log.d(TAG, "查询数据rqwQuery 【" + sql + "】:" + arr.toString() + "\n共" + arr.length() + "条数据");
                    isSuccess = true;
                }
            } catch (Exception e) {
                reason = e.getLocalizedMessage();
            }
        }
        return returnJson(isSuccess, reason, arr);
    }

    /**
     * 删除表中的部分数据，或删除相关的数据
     *
     * @param dbName      数据库名称
     * @param tableName   表名称
     * @param whereClause 删除条件
     */
    public String delete(String dbName, String tableName, String whereClause) {
        // A null whereClause deletes every row. Deleting zero rows is reported as a failure with
        // its own reason, not as an error.
        try {
            int num = DBH5Manager.getInstance().getWriteDatabase(dbName).delete(tableName, whereClause, null);
            Log.d(TAG, "删除数据: " + num + "条");
            if (num > 0) {
                return returnJson(true, null, "删除成功");
            }
            return returnJson(false, "数据不存在", null);

        } catch (Exception e) {
            return returnJson(false, e.getLocalizedMessage(), null);

        }
    }

    /**
     * Runs the text through SQLCipher's rawExecSQL and returns no rows. It suits statements that
     * produce no result set.
     */
    public String rawExecSQL(String dbName, String sql){
        if (!TextUtils.isEmpty(sql)){
            try {
                DBH5Manager.getInstance().getWriteDatabase(dbName).rawExecSQL(sql);
                return returnJson(true, null,"执行成功");
            } catch (Exception e) {
                return  returnJson(false,e.getLocalizedMessage(),null);
            }
        }
        return returnJson(false,"sql语句为空",null);
    }

    /**
     * 获取数据库信息
     */
    public String getDBInfo(String dbName) {
        // sqlite_master lists every schema object, so indexes, views and triggers appear in
        // tableList along with tables. isLast stops a trailing comma from being added. If
        // getWriteDatabase returns null, the result is isSuccess false with an empty object.
        boolean isSuccess = false;
        String reason = null;
        JSONObject obj = new JSONObject();
        SQLiteDatabase db = DBH5Manager.getInstance().getWriteDatabase(dbName);
        if (db != null) {
            String sql = "select name from sqlite_master";
            try (Cursor cursor = db.rawQuery(sql, null)) {
                StringBuilder sb = new StringBuilder();
                while (cursor.moveToNext()) {
                    sb.append(cursor.getString(0));
                    if (!cursor.isLast()) {
                        sb.append(",");
                    }
                }
                obj.put("tableList", sb.toString());
                obj.put("version", db.getVersion());
                obj.put("path", db.getPath());

                // Reads the stored path back and prints it to standard output in addition to
                // returning it.
                String path = obj.getString("path");
                System.out.println(path);
            } catch (JSONException e) {
                return returnJson(isSuccess, e.getLocalizedMessage(), null);
            }

            isSuccess = true;
        }
        return returnJson(isSuccess, reason, obj);
    }

    /**
     * 获取表结构信息
     */
    public String getTableStructureInfo(String dbName, String tableName) {
        boolean isSuccess = true;
        String reason = null;
        StringBuilder sb = new StringBuilder();
        SQLiteDatabase database = DBH5Manager.getInstance().getWriteDatabase(dbName);
        String sql = "pragma table_info(" + tableName + ")";
        try (Cursor cursor = database.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                sb.append(cursor.getString(1));
                sb.append(":");
                sb.append(cursor.getString(2));
                if (!cursor.isLast()) {
                    sb.append(",");
                }
            }
        } catch (Exception e) {
            isSuccess = false;
            reason = e.getLocalizedMessage();
        }
        return returnJson(isSuccess, reason, sb.toString());
    }

    /**
     * 判断数据表是否存在
     */
    public String isTableExist(String dbName, String tableName) {
        if (TextUtils.isEmpty(tableName)) {
            return returnJson(false, "表名为空", null);
        }
        boolean isSuccess = true;
        String reason = "";
        boolean isExist = false;
        String sql = "pragma table_info(" + tableName + ")";
        try (Cursor cursor = DBH5Manager.getInstance().getWriteDatabase(dbName).rawQuery(sql, null)) {
            if (cursor.getCount() > 0) {
                isExist = true;
            }
            if (!isExist) {
                reason = "表不存在";
            }
        } catch (Exception e) {
            isSuccess = false;
            reason = e.getLocalizedMessage();
        }
        return returnJson(isSuccess, reason, isExist);
    }

    /**
     * 修改表名
     *
     * @param oldName 原表名
     * @param newName 新表名
     */
    public String reNameTable(String dbName, String oldName, String newName) {
        boolean isSuccess = false;
        String reason = null;
        // A null or empty name on either side fails before any SQL runs. On failure, the result
        // still carries the success text, so only isSuccess is meaningful.
        if (TextUtils.isEmpty(oldName) || TextUtils.isEmpty(newName)) {
            return returnJson(false, "表名为空", null);
        }
        try {
            DBH5Manager.getInstance().getWriteDatabase(dbName).rawExecSQL("alter table " + oldName + " rename to " + newName);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
            reason = e.getLocalizedMessage();
        }
        return returnJson(isSuccess, reason, "表名修改成功");
    }

    /**
     * 增加表字段
     */
    public String addColumn(String dbName, String tableName, Map<String, String> map) {
        // Each map entry runs its own statement, built from a copy of the shared prefix "alter
        // table t add ". For example, {c1=TEXT,c2=INTEGER} runs "alter table t add c1 TEXT" and
        // then "alter table t add c2 INTEGER". The statements are not in a transaction, so a
        // failure partway leaves the earlier columns added. A null or empty map returns isSuccess
        // false with no reason.
        boolean isSuccess = false;
        String reason = null;
        if (TextUtils.isEmpty(tableName)) {
            return returnJson(false, "表名为空", null);
        }
        if (map != null && map.size() != 0) {
            StringBuilder sb = new StringBuilder();
            try {
                sb.append("alter table ");
                sb.append(tableName);
                sb.append(" add ");
                Iterator<Map.Entry<String, String>> ite = map.entrySet().iterator();
                while (ite.hasNext()) {
                    Map.Entry<String, String> next = ite.next();
                    StringBuilder column = new StringBuilder(sb);
                    column.append(next.getKey());
                    column.append(" ");
                    column.append(next.getValue());
                    DBH5Manager.getInstance().getWriteDatabase(dbName).rawExecSQL(column.toString());
                }
                isSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
                reason = e.getLocalizedMessage();
            }
        }
        return returnJson(isSuccess, reason, "字段添加成功");
    }

    /**
     * 开启事务
     */
    public void beginTransaction(String dbName) {
        // These three calls each look the database up again by name. They form one transaction
        // only when they are called in order with the same dbName and getWriteDatabase returns the
        // same connection each time.
        DBH5Manager.getInstance().getWriteDatabase(dbName).beginTransaction();
    }

    /**
     * 设置事务成功
     */
    public void setTransactionSuccessful(String dbName) {
        DBH5Manager.getInstance().getWriteDatabase(dbName).setTransactionSuccessful();
    }

    /**
     * 结束事务
     */
    public void endTransaction(String dbName) {
        DBH5Manager.getInstance().getWriteDatabase(dbName).endTransaction();
    }

    /**
     * 执行批量SQL
     */
    public String transaction(String dbName, List<String> sqls) {
        // All statements share one transaction, and the first failing one skips
        // setTransactionSuccessful, so endTransaction rolls the whole list back. A null list
        // throws inside the try and is reported as the reason. The finally block also closes db
        // after ending the transaction.
        boolean isSuccess = false;
        String reason = null;
        SQLiteDatabase db = DBH5Manager.getInstance().getWriteDatabase(dbName);
        if (db != null) {
            db.beginTransaction();
            try {
                for (String sql : sqls) {
                    db.rawExecSQL(sql);
                }
                db.setTransactionSuccessful();
                isSuccess = true;
            } catch (Exception e) {
                reason = e.getLocalizedMessage();
            } finally {
                if (db != null) {
                    try {
                        db.endTransaction();
                        db.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return returnJson(isSuccess, reason, "事务执行成功");
    }

    /**
     * 关闭数据库
     */
    public String closeDatabase(String dbName) {
        // As with initDatabase, the manager signals success with the text "true" and otherwise
        // returns the error text.
        String reason = DBH5Manager.getInstance().closeSqliteHelper(dbName);
        if (reason.equals("true")) {
            return returnJson(true, null, dbName + "关闭成功");
        }
        return returnJson(false, reason, null);
    }

    /**
     * 关闭所有数据库
     */
    public String closeAllSqliteHelper() {
        String reason = DBH5Manager.getInstance().closeAllSqliteHelper();
        if (reason.equals("true")) {
            return returnJson(true, null, "数据库关闭成功");
        }
        return returnJson(false, reason, null);
    }

    /**
     * 返回Json
     */
    private String returnJson(boolean isSuccess, String reason, Object object) {
        // Every public result has this shape. Putting a null reason or result removes that key in
        // org.json, so callers should treat a missing key as null.
        JSONObject json = new JSONObject();
        try {
            json.put(IS_SUCCESS, isSuccess);
            json.put("reason", reason);
            json.put("result", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
