/*
 * Provides a manual test screen for the meter and transformer plugins. Each button builds a
 * CommonParams from fixed sample values and passes it to one call on either
 * TransformerCalibratorUtil or SecurityPluginBinderUtil. Each callback writes the result's JSON to
 * logcat and appends it to the scrollable tv_text log through appendText. Two more buttons open
 * MixWebViewActivity with a "webUrl" extra: one uses an http address typed into the ip and port
 * fields, and the other uses a local index.html under the app's external "dist" folder.
 * BaseActivity drives the screen through getLayoutId, initView and initData.
 */
package com.evtevia.pda.mdrh.test;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.common.aidl.CommonCallback;
import com.evtevia.pda.common.aidl.CommonParams;
import com.evtevia.pda.common.aidl.CommonResults;
import com.evtevia.pda.h5.businessHw.SecurityPluginBinderUtil;
import com.evtevia.pda.h5.businessHw.TransformerCalibratorUtil;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.h5.activity.MixWebViewActivity;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;
import com.evtevia.pda.sdk.utils.DateUtil;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "TestActivity";

    /**
     * initData sets this to the activity itself. onClick uses it as the Context for the H5
     * Intents, so those buttons depend on initData having run first.
     */
    Activity mActivity;
    /**
     * The ip and port fields are read and trimmed only when the online H5 button is pressed.
     */
    private EditText et_h5_ip;
    private EditText et_h5_port;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initView() {
        // Every registered view sends its clicks to this activity's onClick, which dispatches on
        // the view id.
        findViewById(R.id.iv_title_left).setOnClickListener(this);
        findViewById(R.id.bt_h5).setOnClickListener(this);
        findViewById(R.id.bt_h5_offline).setOnClickListener(this);
        findViewById(R.id.bt_read_meter).setOnClickListener(this);
        findViewById(R.id.bt_get_auth).setOnClickListener(this);
        findViewById(R.id.bt_calibration_time).setOnClickListener(this);
        findViewById(R.id.bt_power_off).setOnClickListener(this);
        findViewById(R.id.bt_power_on).setOnClickListener(this);
        findViewById(R.id.bt_init_transformer).setOnClickListener(this);
        findViewById(R.id.bt_show_blue_search).setOnClickListener(this);
        findViewById(R.id.bt_colse_blue).setOnClickListener(this);
        findViewById(R.id.bt_device_info).setOnClickListener(this);
        findViewById(R.id.bt_set_params).setOnClickListener(this);
        findViewById(R.id.bt_function_test).setOnClickListener(this);
        findViewById(R.id.bt_clean_secret_key).setOnClickListener(this);
        et_h5_ip = (EditText) findViewById(R.id.et_h5_ip);
        et_h5_port = (EditText) findViewById(R.id.et_h5_port);
        tv_text = (TextView) findViewById(R.id.tv_text);
        // Without this movement method the log TextView would not scroll once appended lines
        // exceed its height.
        tv_text.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView headTitle = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.bt_clear).setOnClickListener(this);
        headTitle.setText("测试界面");
    }

    @Override
    protected void initData() {
        mActivity = this;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.bt_clear:
                tv_text.setText("");
                break;
            case R.id.bt_h5:
                String ip = et_h5_ip.getText().toString().trim();
                String port = et_h5_port.getText().toString().trim();
                // An empty ip or port shows a toast and then closes this screen. The return stops
                // before any Intent is built, so no page is opened.
                if(TextUtils.isEmpty(ip)){
                    ToastUtils.showToast(this, "h5项目测试ip为空");
                    finish();
                    return;
                }
                if(TextUtils.isEmpty(port)){
                    ToastUtils.showToast(this, "h5项目测试端口为空");
                    finish();
                    return;
                }
                Intent intent = new Intent(mActivity, MixWebViewActivity.class);
                intent.putExtra("webUrl", "http://"+ip+":"+port);
                startActivity(intent);
                break;
            case R.id.bt_h5_offline:
                Intent offlineIntent = new Intent(mActivity, MixWebViewActivity.class);
                // The path has no scheme, only the app's external "dist" directory followed by the
                // separator and "index.html?id=1", and it is passed under the same "webUrl" key as
                // the online address.
                String offlinePath = getExternalFilesDir("dist") + File.separator+"index.html?id=1";
                offlineIntent.putExtra("webUrl", offlinePath);
                startActivity(offlineIntent);
                break;
            case R.id.bt_get_auth:
                getAuth();
                break;
            case R.id.bt_read_meter:
                readMeter();
                break;
            case R.id.bt_calibration_time:
                calibrationTime();
                break;
            case R.id.bt_init_transformer:
                initTransFormer();
                break;
            case R.id.bt_power_off:
                // The off and on buttons pass "03" and "04". powerControl uses that code both to
                // pick the log label and as the suffix of orderNo.
                powerControl("03");
                break;
            case R.id.bt_power_on:
                powerControl("04");
                break;
            case R.id.bt_show_blue_search:
                showBlueSearch();
                break;
            case R.id.bt_set_params:
                setParams();
                break;
            case R.id.bt_device_info:
                getDeviceInfo();
                break;
            case R.id.bt_function_test:
                // The function test always sends "0601" as the "name" parameter.
                transformerTest("0601");
                break;
            case R.id.bt_colse_blue:
                closeBluetooth();
                break;
        }
    }

    private void setBluetoothListener() {
        // Registers a connection-state listener with empty params. Each callback result is logged
        // and appended to the text view.
        TransformerCalibratorUtil.getInstance().setConnectListener(new CommonParams(), new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
                Log.d(TAG, "设置蓝牙状态监听结果： "+results.toJSON());
                appendText("设置蓝牙状态监听结果："+results.toJSON());
            }
        });
    }

    /**
     * 关闭蓝牙连接
     */
    private void closeBluetooth() {

    }

    /**
     * 弹出搜索蓝牙对话框
     */
    private void showBlueSearch() {
        // The callback body is empty, so the search result is neither logged nor shown.
        CommonParams commonParams = new CommonParams();
        TransformerCalibratorUtil.getInstance().showSearchDialog(commonParams, new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
            }
        });
    }

    /**
     * This is the shared output log. appendText writes to it and the clear button empties it.
     */
    TextView tv_text;

    /**
     * 互感器功能测试
     * @param type
     */
    private void transformerTest(String type) {
        appendText("互感器功能测试："+type);
        CommonParams commonParams = new CommonParams();
        commonParams.addParam("name", type);
        TransformerCalibratorUtil.getInstance().functionTest(commonParams, new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
                Log.d(TAG, "互感器功能测试结果： "+results.toJSON());
                appendText("互感器功能测试结果："+results.toJSON());
            }
        });
    }

    /**
     * 设置参数信息
     */
    private void setParams() {
        appendText("设置参数信息：");
        CommonParams commonParams = new CommonParams();
        // All sixteen values are sent as strings in a single CommonParams to the calibrator's
        // setParams.
        commonParams.addParam("name", "01");
        commonParams.addParam("model", "LZZBJ9-10(A)(AQ)");
        commonParams.addParam("number", "4130002015500000130188");
        commonParams.addParam("factoryNo", "8000000020505216");
        commonParams.addParam("onOffNo", "01");
        commonParams.addParam("oneElectric", "15000");
        commonParams.addParam("twoElectric", "5");
        commonParams.addParam("oneVoltage", "6.6");
        commonParams.addParam("twoVoltage", "57.5");
        commonParams.addParam("ratedLoad", "3.75");
        commonParams.addParam("downLoad", "3.75");
        commonParams.addParam("accuracyGrade", "0.01");
        commonParams.addParam("powerFactor", "0.8");
        commonParams.addParam("ratedVoltage", "10.5");
        commonParams.addParam("ratedFrequency", "50.5");
        commonParams.addParam("voltageGear", "4");
        TransformerCalibratorUtil.getInstance().setParams(commonParams, new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
                Log.d(TAG, "设置参数信息结果： "+results.toJSON());
                appendText("设置参数信息结果："+results.toJSON());
            }
        });
    }

    /**
     * 获取设备信息
     */
    private void getDeviceInfo() {
        appendText("获取设备信息：");
        CommonParams commonParams = new CommonParams();
        TransformerCalibratorUtil.getInstance().getDeviceInfo(commonParams, new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
                Log.d(TAG, "获取设备信息结果： "+results.toJSON());
                appendText("获取设备信息结果："+results.toJSON());
            }
        });
    }

    /**
     * 互感器初始化设置
     */
    private void initTransFormer() {
        appendText("互感器初始化设置：");
        CommonParams commonParams = new CommonParams();
        // Initialisation uses a fixed commType and device address.
        commonParams.addParam("commType", "00");
        commonParams.addParam("address", "112233445566");
        TransformerCalibratorUtil.getInstance().init(commonParams, new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
              Log.d(TAG, "互感器初始化设置结果： "+results.toJSON());
              appendText("互感器初始化设置结果："+results.toJSON());
            }
        });
    }

    /**
     * 校时
     */
    private void calibrationTime() {
        appendText("开始校时：");
        CommonParams commonParams = new CommonParams();
        commonParams.addParam("meterAddr", "111111111111");
        commonParams.addParam("meterAgreement", "01");//协议类型
        // The order number is whatever DateUtil.get3YTime() returns with "01" appended. If it
        // returned T, orderNo would be "T01".
        commonParams.addParam("orderNo", DateUtil.get3YTime()+"01");//工单号
        commonParams.addParam("meterType", "13");
        commonParams.addParam("meterNo", "000000000001");
        // commType and baudRate are sent as empty strings rather than left out. powerControl and
        // readMeter do the same.
        commonParams.addParam("commType", "");
        commonParams.addParam("baudRate", "");
        SecurityPluginBinderUtil.getInstance().calibrateTime(commonParams, new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
                Log.d(TAG, "校时结果： "+results.toJSON());
                appendText("校时结果："+results.toJSON());
            }
        });
    }

    /**
     * 停电复电
     */
    public void powerControl(String taskType){
        // Only "03", "04" and "07" get a label. Any other code leaves the label empty, so the
        // start and result lines carry no name.
        String taskTypeStr = "";
        switch (taskType){
            case "03":
                taskTypeStr = "停电";
                break;
            case "04":
                taskTypeStr = "复电";
                break;
            case "07":
                taskTypeStr = "保电解除";
                break;
            default:
                break;
        }
        appendText("开始"+taskTypeStr +":");
        CommonParams commonParams = new CommonParams();
        commonParams.addParam("meterAddr", "111111111111");
        commonParams.addParam("meterAgreement", "01");//协议类型
        // The task code doubles as the order-number suffix. Power-off with a get3YTime() value of
        // T sends "T03".
        commonParams.addParam("orderNo", DateUtil.get3YTime()+taskType);//工单号
        commonParams.addParam("meterType", "13");
        commonParams.addParam("meterNo", "000000000001");
        commonParams.addParam("commType", "");
        commonParams.addParam("baudRate", "");
        commonParams.addParam("taskType", taskType);
        // The label is reassigned inside the switch, so it is not effectively final. This final
        // copy is what lets the anonymous callback capture it.
        String finalTaskTypeStr = taskTypeStr;
        SecurityPluginBinderUtil.getInstance().powerControl(commonParams, new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
                Log.d(TAG, finalTaskTypeStr +"结果: "+results.toJSON());
                appendText(finalTaskTypeStr +"结果："+results.toJSON());
            }
        });
    }

    /**
     * 开始抄读
     */
    public void readMeter(){
        appendText("开始抄读：");
        CommonParams commonParams = new CommonParams();
        // readDatesJson holds one object with a begin date, an end date and a data code. If put
        // threw, the catch would only print the trace and the array would be sent empty.
        JSONArray jsonArr = new JSONArray();
        JSONObject jsonObj = new JSONObject();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("readBeginDate", "2019-10-15");//日期
            jsonObject.put("readEndDate", "2019-10-16");//日期
            jsonObject.put("readDataCode", "05060101");//数据标识
            jsonArr.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commonParams.addParam("meterAddr", "111111111111");
        commonParams.addParam("meterAgreement", "01");//协议类型
        commonParams.addParam("readDatesJson", jsonArr);
        // Reading uses the suffix "04" for its order number.
        commonParams.addParam("orderNo", DateUtil.get3YTime()+"04");//工单号
        commonParams.addParam("meterType", "13");
        commonParams.addParam("meterNo", "000000000001");
        commonParams.addParam("commType", "");
        commonParams.addParam("baudRate", "");
        SecurityPluginBinderUtil.getInstance().readMeter(commonParams, new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
                Log.d(TAG, "callback() returned: " + results.toJSON());
                appendText("抄读结果："+results.toJSON());
            }
        });
    }

    /**
     * 联网获取抄读权限
     */
    public void getAuth(){
        appendText("开始获取抄读权限：");
        CommonParams commonParams = new CommonParams();
        JSONArray jsonArr = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            // Both ends of the range are today's date from DateUtil.getToday(), so the permission
            // request covers a single day.
            jsonObject.put("readBeginDate", DateUtil.getToday());//日期
            jsonObject.put("readEndDate", DateUtil.getToday());//日期
            jsonObject.put("readDataCode", "0001FF00");//数据标识
            jsonArr.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commonParams.addParam("meterAddr", "111111111111");
        commonParams.addParam("meterNo", "000000000001");
        commonParams.addParam("meterAgreement", "01");//协议类型
        // The suffix here is "09" and taskType is "05". Unlike the other meter calls, this request
        // sends no commType or baudRate.
        commonParams.addParam("orderNo", DateUtil.get3YTime()+"09");//工单号
        commonParams.addParam("readDatesJson", jsonArr);
        commonParams.addParam("taskType", "05");
        SecurityPluginBinderUtil.getInstance().getAuthOnLine(commonParams, new CommonCallback() {
            @Override
            public void callback(CommonResults results) {
                Log.d(TAG, "callback() returned: " + results.toJSON());
                appendText("联网获取抄读权限结果："+results.toJSON());
            }
        });
    }

    /**
     * Each call adds the text followed by a newline, so every message takes its own line in the
     * log view.
     */
    private void appendText(String text) {
        tv_text.append(text);
        tv_text.append("\n");
    }
}
