/*
 * A test screen that calls DBH5Util and other storage helpers directly from button clicks and
 * shows each returned string in a toast. onCreate inflates the layout and wires five buttons for
 * the shared-preference record count, IP and port, SIM serial and exception-record write. It then
 * queues finish, so the screen closes right after its first layout. initDbView binds the
 * database-test fields and buttons. onClick routes every button by its id to one helper call,
 * building fixed column maps, SQL lists and table names as test data. The field index is the only
 * state shared between clicks; it links the insert and row-delete cases.
 */
package com.evtevia.pda.data.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.data.util.db.DBH5Util;
import com.evtevia.pda.data.util.db.ExceptionInfoUtil;
import com.evtevia.pda.data.util.db.SharepreferenceUtil;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.RegisterInfo;
import com.evtevia.pda.greendao.entity.SharepreferenceInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Column names shared by the create, insert, update and batch-insert cases, so the test rows
     * match the test table's columns.
     */
    private static final String TEXT_KEY = "textKey";
    private static final String INTEGER_KEY = "integerKey";
    private static final String NUM_KEY = "numKey";

    private Button bt_create_db;//创建db
    private Button bt_create_table;//创建表
    private Button bt_isexist;//是否存在
    private Button bt_insert;//添加行数据
    private Button bt_delete;//删除表
    private Button bt_clear;//清空表
    private Button bt_update;//更新表
    private Button bt_query;//查询表
    private Button bt_delete_data;//删除表行数据
    private Button bt_execute_sql;//执行sql语句
    private Button bt_get_dbinfo;//获取数据库信息
    private Button bt_get_tableinfo;//获取表结构
    private Button bt_rename_table;//修改表名
    private Button bt_add_column;//增加字段
    private Button bt_transaction;//事务
    private Button bt_insert_list;//批量添加
    private Button bt_join_query;//多表查询

    private EditText et_db_name;
    private EditText et_table_name;
    private EditText et_db_psw;
    private EditText et_db_version;
    private EditText etsql_table_name;
    private EditText etsql_db_name;
    private EditText et_new_tbname;

    /**
     * Starts at 0 and lives only as long as this activity instance. The insert case raises it, and
     * the row-delete case uses it as the id to remove.
     */
    private int index;

    private Button mBtnRead;
    private Button mBtnReadIpAndPort;
    private Button mBtnWrite;
    private Button mBtnSimCard;
    private Button mBtnSimCardRead;
    private TextView mTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.data_activity_main);

        // Reads every RegisterInfo row through DBCommit's manager; the returned list is not kept.
        DBCommit.getRegisterInfoInstance(getApplicationContext()).queryAll(RegisterInfo.class);

        mBtnRead = (Button) findViewById(R.id.btn_read);
        mBtnWrite = (Button) findViewById(R.id.btn_write);
        mBtnReadIpAndPort = (Button) findViewById(R.id.btn_read_ip_port);
        mBtnSimCard = (Button) findViewById(R.id.btn_write_simcard);
        mBtnSimCardRead = (Button) findViewById(R.id.btn_read_simcard);
        mTv = (TextView) findViewById(R.id.tv);


        // All five buttons route to this activity's onClick, which dispatches on the view id.
        mBtnWrite.setOnClickListener(this);
        mBtnRead.setOnClickListener(this);
        mBtnReadIpAndPort.setOnClickListener(this);
        mBtnSimCard.setOnClickListener(this);
        mBtnSimCardRead.setOnClickListener(this);

        //界面布局完成后直接关闭
        mBtnSimCardRead.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });

    }

    /**
     * The ids must exist in the inflated layout. Otherwise findViewById returns null and the
     * setOnClickListener calls below throw NullPointerException.
     */
    private void initDbView() {

        et_db_name = (EditText) findViewById(R.id.et_db_name);
        et_db_psw = (EditText) findViewById(R.id.et_db_psw);
        et_db_version = (EditText) findViewById(R.id.et_db_version);
        et_table_name = (EditText) findViewById(R.id.et_table_name);
        etsql_db_name = (EditText) findViewById(R.id.etsql_db_name);
        etsql_table_name = (EditText) findViewById(R.id.etsql_table_name);
        et_new_tbname = (EditText) findViewById(R.id.et_new_tbname);


        //一、数据库操作相关/////////////////////////////////////
        //初始化数据库
        bt_create_db = (Button) findViewById(R.id.bt_create_db);
        //创建表
        bt_create_table = (Button) findViewById(R.id.bt_create_table);
        //表是否存在
        bt_isexist = (Button) findViewById(R.id.bt_isexist);
        //添加数据
        bt_insert = (Button) findViewById(R.id.bt_insert);
        //删除表
        bt_delete = (Button) findViewById(R.id.bt_delete);
        //清空表
        bt_clear = (Button) findViewById(R.id.bt_clear);
        //更新表
        bt_update = (Button) findViewById(R.id.bt_update);
        //查询表
        bt_query = (Button) findViewById(R.id.bt_query);
        //删除表行数据
        bt_delete_data = (Button) findViewById(R.id.bt_delete_data);
        //执行sql语句
        bt_execute_sql = (Button) findViewById(R.id.bt_execute_sql);
        //获取数据库信息
        bt_get_dbinfo = (Button) findViewById(R.id.bt_get_dbinfo);
        //获取表结构
        bt_get_tableinfo = (Button) findViewById(R.id.bt_get_tableinfo);
        //修改表名
        bt_rename_table = (Button) findViewById(R.id.bt_rename_table);
        //增加字段
        bt_add_column = (Button) findViewById(R.id.bt_add_column);
        //事务
        bt_transaction = (Button) findViewById(R.id.bt_transaction);
        //批量添加
        bt_insert_list = (Button) findViewById(R.id.bt_insert_list);
        //多表查询
        bt_join_query = (Button) findViewById(R.id.bt_join_query);


        //初始化数据库
        bt_create_db.setOnClickListener(this);
        //创建表
        bt_create_table.setOnClickListener(this);
        //表是否存在
        bt_isexist.setOnClickListener(this);
        //添加数据
        bt_insert.setOnClickListener(this);
        //删除表
        bt_delete.setOnClickListener(this);
        //清空表
        bt_clear.setOnClickListener(this);
        //更新表
        bt_update.setOnClickListener(this);
        //查询表
        bt_query.setOnClickListener(this);
        //删除表行数据
        bt_delete_data.setOnClickListener(this);
        //执行sql语句
        bt_execute_sql.setOnClickListener(this);
        //获取数据库信息
        bt_get_dbinfo.setOnClickListener(this);
        //获取表结构
        bt_get_tableinfo.setOnClickListener(this);
        //修改表名
        bt_rename_table.setOnClickListener(this);
        //增加字段
        bt_add_column.setOnClickListener(this);
        //事务
        bt_transaction.setOnClickListener(this);
        //批量添加
        bt_insert_list.setOnClickListener(this);
        //多表查询
        bt_join_query.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class logs every click before the switch dispatches on the view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_create_db:

                // The version field must hold a decimal integer. An empty or non-numeric value
                // makes Integer.parseInt throw NumberFormatException before DBH5Util is called.
                ToastUtils.show(this, DBH5Util.getInstance().initDatabase(et_db_name
                        .getText().toString(), et_db_psw.getText().toString(), Integer.parseInt(et_db_version.getText().toString())));
                break;
            case R.id.bt_create_table:

                // Maps each column name to its SQL type and constraint text. For example, "id"
                // becomes an autoincrement integer primary key and textKey a TEXT column with
                // default 000. A HashMap keeps no column order.
                HashMap<String, String> map = new HashMap<>();
                String tableName = et_table_name.getText().toString().trim();
                map.put("id", "INTEGER PRIMARY KEY AUTOINCREMENT");
                map.put(TEXT_KEY, "TEXT default 000");
                map.put(INTEGER_KEY, "INTEGER default 0");
                map.put(NUM_KEY, "NUMERIC");

                ToastUtils.show(this, DBH5Util.getInstance().create(et_db_name.getText().toString(), tableName, map));
                break;
            case R.id.bt_isexist:
                String istable = et_table_name.getText().toString().trim();
                ToastUtils.show(this, DBH5Util.getInstance().isTableExist(et_db_name.getText().toString(), istable));

                break;
            case R.id.bt_insert:
                // Raised on every press, independently of the row's own id, which is fixed at "5".
                // After three presses index is 3, so a row delete then targets id=3.
                index++;
                HashMap<String, String> insertmap = new HashMap<>();
                String tb_insert = etsql_table_name.getText().toString();
                insertmap.put("id", "5");
                insertmap.put(TEXT_KEY, "nameFan");
                insertmap.put(NUM_KEY, "190");

                // Writes into the fixed table "trans", naming "id" as the noStrKey column; the map
                // supplies id, textKey and numKey.
                ToastUtils.show(this, DBH5Util.getInstance().insertOne(etsql_db_name.getText().toString(), "trans", "id", insertmap));
                break;
            case R.id.bt_delete:
                String db_delete = etsql_db_name.getText().toString();
                // The database name comes from the SQL-section field, while the table name comes
                // from the first section's et_table_name.
                ToastUtils.show(this, DBH5Util.getInstance().dropTable(db_delete, et_table_name.getText().toString()));

                break;
            case R.id.bt_clear:
                String db_clear = etsql_db_name.getText().toString();
                String tb_name = etsql_table_name.getText().toString();
                ToastUtils.show(this, DBH5Util.getInstance().clear(db_clear, tb_name));

                break;

            case R.id.bt_update:
                HashMap<String, String> updatemap = new HashMap<>();

                String tb_update = etsql_table_name.getText().toString();
                updatemap.put(TEXT_KEY, "textKeyNew");
                updatemap.put(INTEGER_KEY, "18New");
                updatemap.put(NUM_KEY, "183New");
                // Passing null as whereArgs leaves the row filter to DBH5Util.update. Note that
                // integerKey receives the non-numeric text "18New".
                ToastUtils.show(this, DBH5Util.getInstance().update(etsql_db_name.getText().toString(), tb_update, updatemap, null));

                break;
            case R.id.bt_query:
                String tb_query = etsql_table_name.getText().toString();

                // Nulls for columns, selection, arguments, grouping, having and order request the
                // table without those clauses. The result is both toasted and put in mTv, so it
                // stays readable after the toast fades.
                String resultObj = DBH5Util.getInstance().query(etsql_db_name.getText().toString(), tb_query, null, null, null, null, null, null);
                ToastUtils.show(this, "查询表结果：" + resultObj);
                mTv.setText("查询表结果：" + resultObj);
                break;
            case R.id.bt_delete_data://删除表行数据
                String tb_delete_data = etsql_table_name.getText().toString();

                // The where text is built from index: "id=0" before any insert press, "id=2" after
                // two presses.
                ToastUtils.show(this, DBH5Util.getInstance().delete(etsql_db_name.getText().toString(), tb_delete_data, "id=" + index));

                break;
            case R.id.bt_execute_sql://执行sql语句
                // Always queries the fixed table fanTable1, whatever the table field holds.
                String sql = "select * from fanTable1";
                ToastUtils.show(this, DBH5Util.getInstance().rawQuerySql(etsql_db_name.getText().toString(), sql));

                break;

            case R.id.bt_get_dbinfo://获取数据库信息
                ToastUtils.show(this, "数据库信息：" + DBH5Util.getInstance().getDBInfo(etsql_db_name.getText().toString()));
                break;
            case R.id.bt_get_tableinfo://获取表结构
                ToastUtils.show(this, "表信息：" + DBH5Util.getInstance().getTableStructureInfo(etsql_db_name.getText().toString(), etsql_table_name.getText().toString()));
                break;
            case R.id.bt_rename_table://修改表名
                String old_tbname = etsql_table_name.getText().toString().trim();
                String new_tbname = et_new_tbname.getText().toString().trim();

                ToastUtils.show(this, DBH5Util.getInstance().reNameTable(etsql_db_name.getText().toString(), old_tbname, new_tbname));
                break;
            case R.id.bt_add_column://增加字段
                Map<String, String> columnMap = new HashMap<String, String>();
                columnMap.put("addCol1", "TEXT");

                ToastUtils.show(this, DBH5Util.getInstance().addColumn(etsql_db_name.getText().toString(), etsql_table_name.getText().toString().trim(), columnMap));
                break;
            case R.id.bt_transaction://事务
                // Emptying personInfo first keeps the fixed ids 1 and 2 below from colliding with
                // rows left by an earlier press. This clear runs before, and separately from, the
                // transaction call, and its result is not shown.
                DBH5Util.getInstance().clear(etsql_db_name.getText().toString(), "personInfo");
                List<String> list = new ArrayList<String>();
                // The statements are listed in insertion order, and their values are written as
                // single-quoted SQL literals.
                list.add("INSERT into personInfo (id,textKey,sex) values (1,'nameFan','男')");
                list.add("INSERT into personInfo (id,textKey,sex) values (2,'nameFan','女')");

                ToastUtils.show(this, DBH5Util.getInstance().transaction(etsql_db_name.getText().toString(), list));
                break;
            case R.id.bt_insert_list://批量添加
                // Two rows with ids 2 and 3, keyed by the same column-name constants as the create
                // case. The second row puts the text "haha2" into integerKey.
                List<Map> listMap = new ArrayList<Map>();
                Map map1 = new HashMap();
                map1.put("id", "2");
                map1.put(TEXT_KEY, "text1_1_1");
                map1.put(INTEGER_KEY, "111");
                map1.put(NUM_KEY, "111");
                listMap.add(map1);
                Map map2 = new HashMap();
                map2.put("id", "3");
                map2.put(TEXT_KEY, "text2_2");
                map2.put(INTEGER_KEY, "haha2");
                map2.put(NUM_KEY, "222");
                listMap.add(map2);

                // Passes "id" as the key column, as in the single-insert case.
                ToastUtils.show(this, DBH5Util.getInstance().insertList(etsql_db_name.getText().toString(), etsql_table_name.getText().toString().trim(), "id", listMap));
                break;
            case R.id.bt_join_query://多表查询
                List<String> tableList = new ArrayList<String>();
                tableList.add("trans");
                tableList.add("personInfo");

                // Holds the join conditions; here it matches textKey between trans and personInfo.
                List<String> joinCols = new ArrayList<String>();

                List<String> groupBy = new ArrayList<String>();
                joinCols.add("trans.textKey=personInfo.textKey");

                groupBy.add("sex");

                // The column list, selection, order and limit are null. The list named groupBy,
                // holding "sex", fills the subCols parameter.
                ToastUtils.show(this, DBH5Util.getInstance().joinQuery(etsql_db_name.getText().toString(), tableList, null, joinCols, groupBy, null, null, null));
                break;
            case R.id.btn_read://读取数据个数
                List dataList = DBCommit.getSharepreferenceInfoDBManager(getApplicationContext()).queryAll(SharepreferenceInfo.class);
                // The break inside the if skips the empty-data toast. A null or empty list falls
                // through to the "数据为空" message.
                if (dataList != null && !dataList.isEmpty()) {
                    ToastUtils.show(getApplicationContext(), "数据个数:" + dataList.size());
                    Log.e("data-app", "数据个数:" + dataList.size());
                    break;
                }
                ToastUtils.show(getApplicationContext(), "数据为空");
                Log.e("data-app", "数据为空");
                break;
            case R.id.btn_read_ip_port://读取IP和端口
                String commIp = ZoomSPUtils.getCommIp();
                String commPort = ZoomSPUtils.getCommPort();
                // Both IP and port must be non-empty. If, for example, the IP is set but the port
                // is empty, the prompt to set them is still shown.
                if (!TextUtils.isEmpty(commIp) && !TextUtils.isEmpty(commPort)) {
                    ToastUtils.showToast(getApplicationContext(), commIp + ":" + commPort);
                    break;
                }
                ToastUtils.showToast(getApplicationContext(), "请设置IP和端口号");
                break;
            case R.id.btn_read_simcard://读取SIM卡序列号
                // Reads back what the btn_write_simcard case stores through SharepreferenceUtil;
                // an empty or null value shows "暂无数据".
                String simCardSn = SharepreferenceUtil.getSimCardSn(getApplicationContext());
                if (TextUtils.isEmpty(simCardSn)) {
                    ToastUtils.showToast(getApplicationContext(), "暂无数据");
                    break;
                }
                ToastUtils.showToast(getApplicationContext(), "-----:" + simCardSn);
                break;
            case R.id.btn_write://写入数据
                // The boolean from writeData decides which toast appears.
                if (writeData()) {
                    ToastUtils.show(getApplicationContext(), "写入成功");
                    break;
                }
                ToastUtils.show(getApplicationContext(), "写入失败");
                break;
            case R.id.btn_write_simcard://写入SIM卡序列号
                // Each press writes a new random UUID, replacing the previous serial. It is shown
                // in mTv so it can be compared with what btn_read_simcard returns.
                String newSimCardSn = UUID.randomUUID().toString();
                SharepreferenceUtil.setSimCardSn(getApplicationContext(), newSimCardSn);
                mTv.setText(newSimCardSn);
                break;
            default:
                break;
        }
    }

    /**
     * Stores one fixed test record through ExceptionInfoUtil, the same call DataService exposes
     * remotely, and returns its success flag.
     */
    private boolean writeData() {
        return ExceptionInfoUtil.saveExceptionInfo(getApplicationContext(), "testId", "testDetail",
                "testData", "testStatus", "testType");
    }


    /**
     * Parses response as a JSON object and returns its "isSuccess" boolean. Malformed JSON, a
     * missing key, or a value that is neither a boolean nor the text true or false raises
     * JSONException. The exception is printed, and the result stays false.
     */
    private boolean isSuccess(String response) {
        boolean result = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            result = jsonObject.getBoolean("isSuccess");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
