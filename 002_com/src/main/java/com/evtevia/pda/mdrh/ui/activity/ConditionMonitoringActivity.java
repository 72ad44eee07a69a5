/*
 * Shows the terminal's running state (memory, CPU, storage, and day, month and overall traffic)
 * and raises one delayed warning dialog when any reading passes its threshold. initData fetches
 * thresholds over the web controller and stores them in SharePrefUtil. It then fills memory, CPU
 * and storage at once and starts two traffic requests whose callbacks post results to the UI
 * thread. Twenty seconds later a check parses the displayed text back into numbers and compares it
 * with the stored thresholds. If any warning fires, it shows a dialog and uploads the readings. A
 * failed upload is sent on as an error log.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.hzaidl.entity.CommonErrorBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.ThresholdValue;
import com.evtevia.pda.mdrh.util.ConditionMonitoring;
import com.evtevia.pda.sdk.utils.DateUtil;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.SharePrefUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.sdk.utils.dialog.AlterDialog;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;
import com.evtevia.pda.web.impl.WebControllerImpl;

public class ConditionMonitoringActivity extends BaseActivity {

    /**
     * MonthCount, ARMRate and CPURate also feed the delayed warning check, which parses their text
     * back into numbers. Their formats ("…%" and "…MB") must therefore stay in step with that
     * parsing.
     */
    private TextView Avaiable, CPURate, ARMRate, DayCount, MonthCount, AllCount;

    /**
     * CPU load rounded to two decimals by initDetail and passed to the CPU pie chart screen. It
     * stays 0.0 until initDetail has run.
     */
    float _mCPURate = 0.0f;

    /**
     * Created once and shown in initData; only the monthly traffic callback dismisses it.
     */
    DialogLoadingFMV4 loadingProgress = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_condition_monitoring;
    }

    @Override
    protected void initView() {
        MonthCount = (TextView) findViewById(R.id.MonthCount);
        DayCount = (TextView) findViewById(R.id.DayCount);
        AllCount = (TextView) findViewById(R.id.AllCount);
        ARMRate = (TextView) findViewById(R.id.ARMRate);
        CPURate = (TextView) findViewById(R.id.CPURate);
        Avaiable = (TextView) findViewById(R.id.Avaiable);

    }

    @Override
    protected void initEvent() {
        findViewById(R.id.linear_MonthCount).setOnClickListener(this);
        findViewById(R.id.linear_CPURate).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setTitle("终端运行监控信息");
        setTitleBack();

        // The request answers asynchronously. The thresholds it stores are what the delayed check
        // reads, while the red colouring in initDetail uses the thresholds held by
        // ConditionMonitoring.
        initThresholdData();
        if (loadingProgress == null) {
            loadingProgress = DialogUtil.getProgressDialogV4(ConditionMonitoringActivity.this, "加载中...");
        }
        DialogUtil.show(ConditionMonitoringActivity.this, loadingProgress);

        // initDetail fills its cells synchronously; the two traffic requests answer later through
        // callbacks that post to the UI thread.
        initDetail();
        getDayTraffic();
        getAvailMonthTraffic();
        // Runs once, 20000 ms after initData, and compares the view text as it stands at that
        // moment with the stored thresholds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                float wraning_traffic = SharePrefUtil.getFloat(ConditionMonitoringActivity.this, SharePrefUtil.WARNING_TRAFFIC, 0f);
                float wraning_memory = SharePrefUtil.getFloat(ConditionMonitoringActivity.this, SharePrefUtil.WARNING_MEMORY, 0f);
                float wraning_cpu = SharePrefUtil.getFloat(ConditionMonitoringActivity.this, SharePrefUtil.WARNING_CPU, 0f);

                // A missing traffic threshold (default 0) skips every warning, even when memory or
                // CPU thresholds are stored.
                if (wraning_traffic == 0.0f) {

                    return;
                }
                String _mMonthCount = MonthCount.getText().toString();
                String _marmrate = ARMRate.getText().toString();
                String _mcpurate = CPURate.getText().toString();

                // Splitting on the unit strips the suffix: "85.30%" gives "85.30" and "12.50MB"
                // gives "12.50".
                String[] aryArm = _marmrate.split("%");
                String[] arycpu = _mcpurate.split("%");
                String[] arytraffic = _mMonthCount.split("MB");
                String texttraffic = "";
                String textmemory = "";
                String textcpu = "";
                // With a memory threshold of 80 and ARMRate showing 85.30%, 80 < 85.30 adds the
                // memory warning. Equal values do not warn.
                if (wraning_memory < Double.parseDouble(aryArm[0])) {
                    textmemory = "内存预警";
                }

                if (wraning_cpu < Double.parseDouble(arycpu[0])) {
                    textcpu = "CPU预警";
                }

                if (wraning_traffic < Double.parseDouble(arytraffic[0])) {
                    texttraffic = "流量预警";
                }

                // Empty parts still add their line breaks, so the dialog shows blank lines where a
                // check did not fire.
                String texts = textmemory + "\r\n" + texttraffic + "\r\n" + textcpu;

                if (!TextUtils.isEmpty(textmemory) || !TextUtils.isEmpty(texttraffic) || !TextUtils.isEmpty(textcpu)) {
                    // Runs only when at least one warning fired, and sends the readings as the
                    // displayed strings, unit suffixes included.
                    upRunState(_mcpurate, _marmrate, _mMonthCount);
                    DialogUtil.alter(ConditionMonitoringActivity.this, "提示", texts,
                            "确定", false, false, new AlterDialog.IOkClickedListener() {
                                @Override
                                public void callback() {

                                }
                            });
                }

            }
        }, 20000);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.linear_MonthCount:
                startActivity(ConditionMonitoringMonthActivity.class);
                break;
            case R.id.linear_CPURate:
                Intent intentcpu = new Intent(ConditionMonitoringActivity.this, ConditionMonitoringCPUActivity.class);
                // The key "cuprate" must match the one ConditionMonitoringCPUActivity reads.
                intentcpu.putExtra("cuprate", _mCPURate);
                startActivity(intentcpu);
                break;
        }

    }

    /**
     * Fills memory, CPU and storage synchronously from ConditionMonitoring. For each reading, a
     * threshold of 0 turns off the red warning colour.
     */
    private void initDetail() {

        float MEMORY_THRESHOLDFloat = ConditionMonitoring.getInstance().getThresholdDataBean().getRUN_SAVE_THRESHOLDFloat(); // 内存阈值

        String ramstring = ConditionMonitoring.getInstance().getUsedMemPercent();
        // ramstring must parse as a float; it is shown with "%" appended.
        if (MEMORY_THRESHOLDFloat != 0.0f && Float.parseFloat(ramstring) > MEMORY_THRESHOLDFloat) {
            // 给予警告
            ARMRate.setTextColor(Color.RED);
        } else {
            ARMRate.setTextColor(ContextCompat.getColor(ConditionMonitoringActivity.this, R.color.colorGray));
        }
        ARMRate.setText(ramstring + "%");

        float CPU_THRESHOLDFloat = ConditionMonitoring.getInstance().getThresholdDataBean().getCPU_THRESHOLDFloat(); // CPU值阈值

        double cpu = ConditionMonitoring.getInstance().getCPU();
        if (CPU_THRESHOLDFloat != 0.0f && cpu > CPU_THRESHOLDFloat) {
            // 给予警告
            CPURate.setTextColor(Color.RED);
        } else {
            CPURate.setTextColor(ContextCompat.getColor(ConditionMonitoringActivity.this, R.color.colorGray));
        }
        // Parsing the same two-decimal text keeps the value sent to the pie chart equal to what is
        // shown. For example, 12.346 becomes "12.35" and 12.35f.
        _mCPURate = Float.parseFloat(String.format("%.2f", cpu));
        CPURate.setText(String.format("%.2f", cpu) + "%");

        // Storage sizes are filled only on API 18 and above; below that the cell keeps its layout
        // text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Avaiable.setText(ConditionMonitoring.getInstance().getAvailableSize() + "GB/"
                    + ConditionMonitoring.getInstance().getTotalSize() + "GB");
        }
    }

    /**
     * Asks ConditionMonitoring for this month's traffic. The answer is shown on the UI thread, and
     * this is the step that ends the loading dialog.
     */
    private void getAvailMonthTraffic() {
        ConditionMonitoring.getInstance().getAvailMonthTraffic(new ConditionMonitoring.IMonthTotalTraffic() {
            @Override
            public void setTotal(final double total, double mobileTotal) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Monthly usage above 100 turns red whatever the fetched thresholds
                            // are.
                            if (total > 100) {
                                MonthCount.setTextColor(Color.RED);
                            } else {
                                MonthCount.setTextColor(ContextCompat.getColor(ConditionMonitoringActivity.this, R.color.colorGray));
                            }
                            MonthCount.setText(String.format("%.2f", total) + "MB");

                            // The day total that getDayTraffic keeps as the DayCount tag is used
                            // only if that callback ran first. When it exceeds the month total,
                            // e.g. day 12.5 against month 10.0, the month cell shows "12.50MB".
                            // The colour chosen above from the month total stays.
                            if (DayCount.getTag() != null) {
                                try {
                                    double dayTraffic = (double) DayCount.getTag();
                                    if (dayTraffic > total) {
                                        MonthCount.setText(String.format("%.2f", dayTraffic) + "MB");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // This is the only dismissal, so the loading dialog stays up until the
                            // monthly figure arrives.
                            if (loadingProgress != null) DialogUtil.dismiss(ConditionMonitoringActivity.this, loadingProgress);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks ConditionMonitoring for today's traffic and shows it with two decimals on the UI
     * thread.
     */
    private void getDayTraffic() {
        ConditionMonitoring.getInstance().getDayTraffic(new ConditionMonitoring.IDayTotalTraffic() {
            @Override
            public void setTotal(final double total) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DayCount.setText(String.format("%.2f", total) + "MB");
                            // Keeping the raw double as a tag lets getAvailMonthTraffic compare
                            // the two totals without reparsing text.
                            DayCount.setTag(total);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Requests the threshold data and saves the traffic, memory and CPU limits as floats for the
     * delayed check. It also fills the overall traffic cell.
     */
    private void initThresholdData() {
        WebControllerImpl.getIntance().getThresholdData(ConditionMonitoringActivity.this, "", new IHZAidlCallback.Stub() {

            @Override
            public void callback(String data) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(data, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    if (!TextUtils.isEmpty(responseBean.getMsgJson())) {
                        ThresholdValue value = JsonUtil.parse(responseBean.getMsgJson(), ThresholdValue.class);
                        // Only the first entry is used, and each of its threshold strings must
                        // parse as a float.
                        if (value.getData() != null && value.getData().size() > 0) {
                            SharePrefUtil.saveFloat(ConditionMonitoringActivity.this, SharePrefUtil.WARNING_TRAFFIC, Float.parseFloat(value.getData().get(0).getTRAFFIC_THRESHOLD()));
                            SharePrefUtil.saveFloat(ConditionMonitoringActivity.this, SharePrefUtil.WARNING_MEMORY, Float.parseFloat(value.getData().get(0).getRUN_SAVE_THRESHOLD()));
                            SharePrefUtil.saveFloat(ConditionMonitoringActivity.this, SharePrefUtil.WARNING_CPU, Float.parseFloat(value.getData().get(0).getCPU_THRESHOLD()));
                            if (!TextUtils.isEmpty(value.getData().get(0).getALL_TRAFFIC())) {
                                AllCount.setText(value.getData().get(0).getALL_TRAFFIC() + "MB");
                            }
                        } else {
                            // An empty list shows 100MB as overall traffic and stores nothing, so
                            // any thresholds saved earlier stay in effect.
                            AllCount.setText("100MB");
                        }
                    }
                } else {
                    // A failed request leaves the previously saved thresholds untouched.
                    ToastUtils.showToast(ConditionMonitoringActivity.this, "获取阈值数据失败！");
                }
            }
        });
    }

    /**
     * Uploads the given CPU, memory and month readings. A reply without retCode 1 is passed on to
     * uploadErrorLog.
     */
    public void upRunState(String cpu, String ram, String month) {
        WebControllerImpl.getIntance().upRunState(ConditionMonitoringActivity.this, cpu, ram, month, new IHZAidlCallback.Stub() {
            @Override
            public void callback(String data) throws RemoteException {
                ResponseBean responseBean = JsonUtil.parseJsonToBean(data, ResponseBean.class);
                if (responseBean.getRetCode() == 1) {
                    LogUtil.e("text", responseBean.getMsgJson());
                } else {
                    // On failure the whole reply is parsed again as an error bean, and its message
                    // becomes the error log description.
                    CommonErrorBean errorBean = JsonUtil.parseJsonToBean(data, CommonErrorBean.class);
                    uploadErrorLog(errorBean.getMsg());
                }
            }
        });
    }

    /**
     * Sends the description with the current time, the stored user code and the fixed label "登录".
     * The reply is only logged, under the same tag for success and failure.
     */
    private void uploadErrorLog(String description) {
        WebControllerImpl.getIntance().uploadErrorLog(ConditionMonitoringActivity.this, description, DateUtil.getTime(), "",
                "登录", SharepreferenceUtil.getUserCode(ConditionMonitoringActivity.this), "", "", "", new IHZAidlCallback.Stub() {
                    @Override
                    public void callback(String data) throws RemoteException {

                        ResponseBean responseBean = JsonUtil.parseJsonToBean(data, ResponseBean.class);
                        if (responseBean.getRetCode() == 1) {
                            LogUtil.e("错误日志上传", data);
                        } else {
                            LogUtil.e("错误日志上传", data);
                        }
                    }
                });
    }

}
