/*
 * Composes a message and publishes it over MQTT. The receiver comes back from
 * MsgToReceiverActivity as org, dept, role, worker and series fields, and the validity date and
 * time come from popup pickers. checkMsg validates the input and builds a MsgList.Item, which it
 * serializes with Gson. It then routes the message by precedence: a worker id goes to a personal
 * topic, otherwise a role id or an org number goes in a JSON envelope on the business topic. The
 * screen closes only when publish reports success.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.Gson;
import com.evtevia.pda.baselibrary.utils.DeviceUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.mdrh.entity.msg.MsgList;
import com.evtevia.pda.mdrh.util.MyInputFilter;
import com.evtevia.pda.mdrh.utils.SystemTimeUtils;
import com.evtevia.pda.mdrh.view.DatePopuWindow;
import com.evtevia.pda.mdrh.view.TimePopuWindow;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.ssal.mqtt.MQTTManager;

import java.text.ParseException;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息发送页面
 */
public class MsgSendActivity extends BaseActivity {
    private static final int REQUEST_CODE_SELECT = 30;

    private EditText et_title;
    private EditText et_content;
    private ImageView img_title_left;
    private Button btn_send;
    private TextView tv_receiver;
    private TextView tv_date;
    private TextView tv_time;

    private TimePopuWindow timePopuWindow;
    private DatePopuWindow datePopuWindow;

    /**
     * The five receiver fields are written only by onActivityResult and stay null until a receiver
     * is picked.
     */
    private String orgNo;
    private String deptNo;
    private String roleId;
    private String wkNo;
    private String seriesNo;

    @Override
    protected void initView() {
        img_title_left = findViewById(R.id.iv_title_left);
        tv_receiver = findViewById(R.id.tv_receiver);
        et_title = findViewById(R.id.et_title);
        et_content = findViewById(R.id.et_content);
        tv_date = findViewById(R.id.tv_date);
        tv_time = findViewById(R.id.tv_time);
        btn_send = findViewById(R.id.btn_send);
    }

    @Override
    protected void initData() {
        setTitle("发送消息");
        setTitleBack();

        // Prefills the current date and time. The popup listeners below write the same zero-padded
        // "yyyy-MM-dd" and "HH:mm" shapes that checkMsg concatenates.
        tv_date.setText(SystemTimeUtils.getSystemThreeDate());
        tv_time.setText(SystemTimeUtils.getSystemTime());
        et_title.setFilters(new InputFilter[]{new MyInputFilter(),//字符过滤
                new InputFilter.LengthFilter(40)// 最长长度限制
        });
        et_content.setFilters(new InputFilter[]{new MyInputFilter(),//字符过滤
                new InputFilter.LengthFilter(180)// 最长长度限制
        });
    }

    @Override
    protected void initEvent() {
        tv_receiver.setOnClickListener(this);
        tv_date.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        btn_send.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_send;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_receiver://选择接收人
                selectReceiver();
                break;
            case R.id.tv_date:
                showDatePopupWindow();
                break;
            case R.id.tv_time:
                showTimePopupWindow();
                break;
            case R.id.btn_send://发送按钮
                checkMsg();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only when they come from the receiver picker with RESULT_OK. Each
        // accepted result overwrites all five fields, so extras that are absent become null and
        // clear an earlier choice.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_OK && data != null) {
            orgNo = data.getStringExtra("orgNo");
            deptNo = data.getStringExtra("deptNo");
            roleId = data.getStringExtra("roleId");
            wkNo = data.getStringExtra("wkNo");
            seriesNo = data.getStringExtra("seriesNo");

            //加入显示
            if (!TextUtils.isEmpty(wkNo)) {
                String wkName = data.getStringExtra("wkName");
                tv_receiver.setText(wkName);
            } else if (!TextUtils.isEmpty(roleId)) {
                String roleName = data.getStringExtra("roleName");
                tv_receiver.setText(roleName);
            } else if (!TextUtils.isEmpty(orgNo)) {
                if (!TextUtils.isEmpty(deptNo)) {
                    String deptName = data.getStringExtra("deptName");
                    tv_receiver.setText(deptName);
                } else {
                    String orgName = data.getStringExtra("orgName");
                    tv_receiver.setText(orgName);
                }
            }
        }
    }

    /**
     * 选择接受人
     */
    public void selectReceiver() {
        Intent intent = new Intent(this, MsgToReceiverActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * 检查信息有效性
     */
    private void checkMsg() {
        String title = et_title.getText().toString();
        String content = et_content.getText().toString();

        // At least one of worker, role or org must be set. A department alone is not enough.
        if (TextUtils.isEmpty(wkNo) && TextUtils.isEmpty(roleId) && TextUtils.isEmpty(orgNo)) {
            ToastUtils.showToast(this, "请选择接收人！");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast(this, "请输入消息标题！");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "请输入消息内容！");
            return;
        }

        //处理时间
        String date = tv_date.getText().toString();
        String time = tv_time.getText().toString();
        // The date, the time and ":00" are joined. For example, date D and time "08:30" give "D
        // 08:30:00".
        String validity = date + " " + time + ":00";
        try {
            // A true result stops the send. If parsing fails, the exception is only logged and
            // sending continues without the date check.
            boolean beforeNow = SystemTimeUtils.compare(validity, SystemTimeUtils.getSystemDateTime());
            if (beforeNow) {
                ToastUtils.showToast(this, "有效期不能小于当前日期！");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //创建临时对象
        MsgList.Item item = new MsgList.Item();
        item.setMesTitle(title);
        item.setMesContent(content);
        item.setMesValidityEnddate(validity);
        // A random UUID with its dashes removed gives a 32-character hexadecimal message id.
        item.setMesId(UUID.randomUUID().toString().replace("-", ""));
        item.setReceiveOrgNo(orgNo);
        item.setReceiveDeptNo(deptNo);
        item.setReceiveRoleId(roleId);
        item.setSendOperId(SharepreferenceUtil.getUserCode(this));
        item.setReceiveCode(wkNo);

        //发送消息
        Gson gson = new Gson();
        String data = gson.toJson(item);
        String imei = DeviceUtil.getDeviceIMEI(ZoomApplication.getInstance());
        //消息发送者
        String sender = SharepreferenceUtil.getUserCode(ZoomApplication.getInstance()) + "@" + imei;

        if (!TextUtils.isEmpty(wkNo)) {
            // A missing series number becomes an empty string, so the receiver becomes "wkNo@"
            // rather than "wkNo@null".
            if (seriesNo == null) {
                seriesNo = "";
            }
            String receiver = wkNo + "@" + seriesNo;
            send2Person(receiver, data);
        } else if (!TextUtils.isEmpty(roleId)) {
            send2Role(sender, roleId, data);
        } else if (!TextUtils.isEmpty(orgNo)) {
            send2Org(sender, orgNo, data);
        } else {
            ToastUtils.show(this, "请选择接收人");
        }
    }

    /**
     * 选择时间
     */
    private void showTimePopupWindow() {
        // A new popup is built on each click and stored in the field, which the listener reads
        // when the choice is confirmed.
        timePopuWindow = new TimePopuWindow(this, TimeOnclistener);
        timePopuWindow.showAtLocation(img_title_left, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 选择日期
     */
    private void showDatePopupWindow() {
        datePopuWindow = new DatePopuWindow(this, DateOnclistener);
        datePopuWindow.showAtLocation(img_title_left, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    //时间选中监听器
    private View.OnClickListener TimeOnclistener = new View.OnClickListener() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void onClick(View v) {
            String hour, minute;
            TimePicker timePicker = timePopuWindow.getTimePicket();
            // Pads single digits to two, so hour 9 and minute 5 become "09:05", while 14 stays
            // "14".
            if (timePicker.getCurrentHour() >= 10) {
                hour = "" + timePicker.getCurrentHour();
            } else {
                hour = "0" + timePicker.getCurrentHour();
            }
            if (timePicker.getCurrentMinute() >= 10) {
                minute = "" + timePicker.getCurrentMinute();
            } else {
                minute = "0" + timePicker.getCurrentMinute();
            }
            tv_time.setText(hour + ":" + minute);
            timePopuWindow.dismiss();
        }
    };
    //日期选中监听器
    private View.OnClickListener DateOnclistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String month, day;
            DatePicker datePicker = datePopuWindow.getDatePicket();
            // DatePicker months are zero-based, so 1 is added before padding. For example, 0
            // becomes "01" and 11 becomes "12".
            if (datePicker.getMonth() + 1 < 10) {
                month = "0" + (datePicker.getMonth() + 1);
            } else {
                month = "" + (datePicker.getMonth() + 1);
            }
            // Days below 10 get a leading zero, so day 7 becomes "07".
            if (datePicker.getDayOfMonth() < 10) {
                day = "0" + datePicker.getDayOfMonth();
            } else {
                day = "" + datePicker.getDayOfMonth();
            }
            tv_date.setText(datePicker.getYear() + "-" + month + "-" + day);
            datePopuWindow.dismiss();
        }
    };


    /**
     * 发送给个人的消息
     */
    private void send2Person(String receiver, String data) {
        // The personal topic ends with the receiver, e.g. "IOT_MQTT_TOPIC/message/" followed by
        // "wkNo@seriesNo".
        String topic = "IOT_MQTT_TOPIC/message/" + receiver;
        publish(topic, data);
    }

    /**
     * 发送给班组的消息
     */
    private void send2Org(String sender, String orgNo, String data) {
        // Wraps the item JSON as a string under "data" and lists the single org number in the
        // "org" array. A JSONException is only logged, and whatever was built so far is still
        // published.
        JSONObject params = new JSONObject();
        try {
            params.put("data", data);
            params.put("key", "business");
            params.put("p2pType", "user");
            params.put("msgType", "org");
            JSONArray org = new JSONArray();
            org.put(orgNo);
            params.put("org", org);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String topic = "WF_MP_BUSINESS_TOPIC/business/" + sender;
        publish(topic, params.toString());
    }

    /**
     * 发送给角色的消息
     */
    private void send2Role(String sender, String orgNo, String data) {
        // The second argument carries the role id passed from checkMsg and goes into a one-element
        // "role" array. The other envelope keys match send2Org.
        JSONObject params = new JSONObject();
        try {
            params.put("data", data);
            params.put("key", "business");
            params.put("p2pType", "user");
            params.put("msgType", "role");
            JSONArray org = new JSONArray();
            org.put(orgNo);
            params.put("role", org);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String topic = "WF_MP_BUSINESS_TOPIC/business/" + sender;
        publish(topic, params.toString());
    }

    /**
     * 发送
     */
    private void publish(String topic, String data) {
        MQTTManager mqttManager = MQTTManager.getInstance();
        // Closes the screen only when publish returns true. On false the screen stays open with
        // its input and no message is shown.
        final boolean published = mqttManager.publish(topic, data);
        if (published) {
            finish();
        }
    }
}
