/*
 * Lists every counted installed package with its traffic for this month, plus the month's total at
 * the top. initData links an empty list to the adapter and shows a loading dialog. initDetail then
 * scans packages on a worker thread. Its UI-thread step fills the list, writes the total and
 * dismisses the dialog. Each row keeps the package's ApplicationInfo and its pre-formatted
 * traffic, and the adapter turns the ApplicationInfo into the app label.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.thread.FixedThreadUtil;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.util.ConditionMonitoring;
import com.evtevia.pda.mdrh.utils.CommonUtils;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class ConditionMonitoringMonthActivity extends BaseActivity {

    TextView MonthCount;

    ListView listView;


    AppAdapter appAdapter;
    /**
     * The adapter is built on this same list, so adding to it and calling notifyDataSetChanged
     * refreshes the rows.
     */
    List<AppTrafficModel> appTrafficModels;
    DialogLoadingFMV4 loadingProgress = null;
    /**
     * Sum of each counted package's unrounded monthly traffic. The worker thread writes it and the
     * UI step reads it after the loop. It is only ever added to, so it matches a single run of
     * initDetail.
     */
    double _mTotal = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_condition_monitoring_month;
    }

    @Override
    protected void initView() {
        MonthCount = (TextView) findViewById(R.id.MonthCount);

        listView = (ListView) findViewById(R.id.listview);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

        setTitle("本月流量明细");
        setTitleBack();
        appTrafficModels = new ArrayList<>();
        appAdapter = new AppAdapter(ConditionMonitoringMonthActivity.this, appTrafficModels);
        listView.setAdapter(appAdapter);

        // Dismissed by initDetail's UI-thread step once the list has been filled.
        if (loadingProgress == null) {
            loadingProgress = DialogUtil.getProgressDialogV4(ConditionMonitoringMonthActivity.this, "加载中...");
        }
        DialogUtil.show(ConditionMonitoringMonthActivity.this, loadingProgress);
        initDetail();
    }

    /**
     * The package scan runs on a worker thread and only appends to a local list. That list is
     * copied into the adapter's list, which is then notified once, on the UI thread, after the
     * loop has finished.
     */
    private void initDetail() {
        FixedThreadUtil.executeThread(new Runnable() {
            @Override
            public void run() {
                List<PackageInfo> packages = getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_PERMISSIONS);
                final List<AppTrafficModel> rows = new ArrayList<>();
                for (PackageInfo packageInfo : packages) {

                    // Fetched for every package before the uid check, so skipped packages are
                    // still queried.
                    double monthTraffic = ConditionMonitoring.getInstance().getAppMonthTrafficMonitor(packageInfo.packageName);

                    int packageInfo_uid = packageInfo.applicationInfo.uid;
                    int applicationInfo_uid = getApplicationInfo().uid;
                    // Of the packages that share this app's uid, only this app's own package is
                    // counted; the others are skipped.
                    if (packageInfo_uid != applicationInfo_uid || packageInfo.packageName.equals(getPackageName())) {
                        // The total adds raw values while rows show two-decimal text, so the two
                        // can differ. Two rows of 0.004 each show 0.00, yet the header shows 0.01.
                        _mTotal += monthTraffic;
                        // The "com.evtevia.pda.mdrh" row is inserted at the top; all other rows keep
                        // the order the package manager returned.
                        if (packageInfo.packageName.equals("com.evtevia.pda.mdrh")) {
                            rows.add(0, new AppTrafficModel(packageInfo.applicationInfo, String.format("%.2f", monthTraffic)));
                        } else {
                            rows.add(new AppTrafficModel(packageInfo.applicationInfo, String.format("%.2f", monthTraffic)));
                        }
                    }
                }

                CommonUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MonthCount.setText(String.format("%.2f", _mTotal) + "MB");
                            appTrafficModels.addAll(rows);
                            appAdapter.notifyDataSetChanged();
                            if (loadingProgress != null) {
                                DialogUtil.dismiss(ConditionMonitoringMonthActivity.this, loadingProgress);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    public class AppAdapter extends ArrayAdapter<AppTrafficModel> {

        /**
         * Looks up the label for each row's ApplicationInfo.
         */
        PackageManager pm = getPackageManager();

        public AppAdapter(Context context, List<AppTrafficModel> users) {
            // Resource 0 is passed because getView inflates its own row layout.
            super(context, 0, users);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ConditionMonitoringMonthActivity.AppAdapter.TextWrapper wrapper;
            // Recycled rows reuse the TextWrapper stored in the view's tag, so findViewById runs
            // only when a row is first inflated.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.item_condition_monitoring_month_activity, null);

                wrapper = new ConditionMonitoringMonthActivity.AppAdapter.TextWrapper();
                wrapper.Name = (TextView) convertView.findViewById(R.id.Name);
                wrapper.Count = (TextView) convertView.findViewById(R.id.Count);

                convertView.setTag(wrapper);

            } else {
                wrapper = (ConditionMonitoringMonthActivity.AppAdapter.TextWrapper) convertView.getTag();
            }

            wrapper.Name.setText(pm.getApplicationLabel(getItem(position).getAppInfo()));
            wrapper.Count.setText(getItem(position).getTotalCount() + "MB");

            return convertView;
        }

        /**
         * Holds one row's name and count views.
         */
        class TextWrapper {
            TextView Name;

            TextView Count;

        }
    }

    /**
     * One list row: the package's ApplicationInfo, used for its label, and its monthly traffic
     * already formatted to two decimals.
     */
    public class AppTrafficModel {

        private ApplicationInfo AppInfo;
        private String TotalCount;


        public AppTrafficModel() {

        }

        public AppTrafficModel(ApplicationInfo applicationInfo, String totalCount) {
            AppInfo = applicationInfo;
            TotalCount = totalCount;
        }


        public ApplicationInfo getAppInfo() {
            return AppInfo;
        }

        public void setAppInfo(ApplicationInfo appInfo) {
            AppInfo = appInfo;
        }


        public String getTotalCount() {
            return TotalCount;
        }

        public void setTotalCount(String totalCount) {
            TotalCount = totalCount;
        }


    }


}
