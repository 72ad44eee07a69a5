/*
 * Shows the tasks found for a scanned device number, with a header row of the apps that handle
 * those tasks above them. On each resume it reloads the tasks through TaskBusi and drops tasks
 * whose app number matches a locally stored task name. It then maps each remaining task's type
 * code to an app package, looks the apps up through ContentProviderUtil, and builds the
 * RecyclerView adapter with the app row as its header. Tapping an app compares its installed
 * version code with the stored version data, then either opens the app or asks for an update
 * first. mList is the task list that the load callback fills and the adapter displays.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.busi.TaskBusi;
import com.evtevia.pda.mdrh.ui.adapter.WaitDoAdapter;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.sdk.entity.TaskConstant;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.utils.DialogUtil;
import com.evtevia.pda.sdk.utils.ObjectSerializableUtil;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.dialog.DialogLoadingFMV4;

import java.util.ArrayList;
import java.util.List;

public class ScanResultActivity extends BaseActivity {

    private String mDevNo;
    private Activity mActivity;
    private LayoutInflater mInflater;
    private WaitDoAdapter mAdapter;
    /**
     * Shared between the load callbacks and the adapter; bindData clears it before each reload,
     * and the result paths append to it.
     */
    private List<BaseTaskInfo> mList = new ArrayList<>();

    private TextView mTvDevNo;
    private RecyclerView mRecyclerView;
    private LinearLayout mLLEmpty;

    private DialogLoadingFMV4 dialogLoadingFMV4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    @Override
    protected void initView() {
        // Kept so the anonymous response listener can pass this activity to DialogUtil.dismiss.
        mActivity = ScanResultActivity.this;

        setTitle("扫描结果");

        setTitleBack();

        mRecyclerView = findViewById(R.id.recyclerview);
        mTvDevNo = findViewById(R.id.tv_dev_no);
        mLLEmpty = findViewById(R.id.ll_empty);

        Intent intent = getIntent();

        // Without a launching intent there is no device number to query, so the screen closes.
        if (intent == null) {
            finish();
            return;
        }
        // The device number arrives under the INTENT_ID extra and is passed unchanged to the task
        // query; it is null if the extra is absent.
        mDevNo = intent.getStringExtra("INTENT_ID");
        mTvDevNo.setText(mDevNo);
        mInflater = LayoutInflater.from(this);
        dialogLoadingFMV4 = DialogUtil.getProgressDialogV4(this,"正在加载...");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initView reloads the list every time the screen comes back
        // to the foreground.
        bindData();
    }

    private void bindData() {
        // Cleared first because every result path appends to mList instead of replacing it.
        mList.clear();
        if (dialogLoadingFMV4 != null) {
            DialogUtil.show(this, dialogLoadingFMV4);
        }
        TaskBusi.getInstance().getTaskListByDevAssetNo(mActivity, mDevNo, new OnResponseListener<BaseTaskInfo>() {
            @Override
            public void getResponseList(List<BaseTaskInfo> list, String key) {
                //获取本地已下载任务信息
                List<String> taskNames = ObjectSerializableUtil.getTaskNames(ConstPath.SITE_WORK_PATH);
                // Filtering runs only when both lists have entries; removeCountFromData then fills
                // mList, builds the views and dismisses the dialog itself, so this branch must not
                // repeat that work.
                if (taskNames != null && !taskNames.isEmpty() && list !=null && !list.isEmpty()){
                    removeCountFromData(taskNames, list);
                }else {
                    if (list != null) {
                        mList.addAll(list);
                    }
                    initRecyclerView();
                    if (dialogLoadingFMV4 != null){
                        DialogUtil.dismiss(mActivity,dialogLoadingFMV4);
                    }
                }
            }

            @Override
            public void getFailMessage(String message) {
                // After the clear mList is still empty here, so initAdapter shows the empty
                // placeholder and no app header is added.
                initAdapter();
                if (dialogLoadingFMV4 != null) {
                    DialogUtil.dismiss(mActivity, dialogLoadingFMV4);
                }
            }
        });
    }

    /**
     * Collects the app records for every task's type code, rebuilds the adapter, then adds a
     * header that lists each package once.
     */
    private void initRecyclerView() {
        List<AppBaseInfo> appInfoList = new ArrayList<>();

        for (BaseTaskInfo info : this.mList) {
            //根据任务类型获取应用信息
            String appPackage = TaskConstant.mapTaskPackage.get(info.getWkstTypeCode());
            // Task types without a mapped package contribute no apps.
            if (!TextUtils.isEmpty(appPackage)) {
                List<AppBaseInfo> appBaseInfoList = ContentProviderUtil.getAppBaseInfoListBySearchAppName(this, appPackage);
                appInfoList.addAll(appBaseInfoList);
            }
        }

        initAdapter();

        // When no task yields an app record, the header is skipped entirely.
        if (!appInfoList.isEmpty()) {
            ArrayList<AppBaseInfo> appList = new ArrayList<>();
            appList.addAll(appInfoList);
            // An entry is removed when a later entry has the same package, so the last occurrence
            // of each package stays; for packages A, B, A the first A goes and the header shows B,
            // A.
            for (int i = 0; i < appInfoList.size(); i++) {
                AppBaseInfo info1 = appInfoList.get(i);
                for (int j = i + 1; j < appInfoList.size(); j++) {
                    AppBaseInfo info2 = appInfoList.get(j);
                    if (info1.getAppPackage().equals(info2.getAppPackage())) {
                        appList.remove(info1);
                    }
                }
            }
            addHeadView(appList);
        }
    }

    private void initAdapter() {
        // Shows the placeholder when there are no tasks; the adapter is still built with the empty
        // list so a header can be attached to it.
        if (mList == null || mList.isEmpty()) {
            mLLEmpty.setVisibility(View.VISIBLE);
        }
        // A new adapter is created on every load, so a header added to an earlier adapter is
        // dropped along with it.
        mAdapter = new WaitDoAdapter(this, mList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Task rows get a null click listener; only the header's app rows react to taps.
        mAdapter.setOnItemClickListener(null);
    }

    /**
     * Builds one tappable row per app showing its name and attaches the header to mAdapter, so
     * initAdapter must have run before this.
     */
    private void addHeadView(ArrayList<AppBaseInfo> appList) {
        View headerView = mInflater.inflate(R.layout.view_scan_header, null);
        TextView tvEmpty = headerView.findViewById(R.id.tv_dev_empty);
        LinearLayout llAdd = headerView.findViewById(R.id.ll_dev_add);

        if (!appList.isEmpty()) {
            tvEmpty.setVisibility(View.GONE);
            for (int i = 0; i < appList.size(); i++) {
                AppBaseInfo info = appList.get(i);
                View view = View.inflate(this, R.layout.item_scan_app, null);
                ImageView icon = view.findViewById(R.id.icon);
                TextView name = view.findViewById(R.id.name);
                info.getAppIcon();
                name.setText(info.getAppName());
                // Captured for the click callback, which passes it to clickAppItem as the
                // position.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickAppItem(finalI, info.getAppPackage(), info.getAppInstallMethod());
                    }
                });
                llAdd.addView(view);
            }
        }
        mAdapter.addHeaderView(headerView);
    }

    /**
     * 点击应该图标的状态
     *
     * @param position
     * @param appPackageName
     * @param appInstallMethod
     */
    public void clickAppItem(int position, String appPackageName, String appInstallMethod) {
        // 根据包名获取应用数据
        List<AppBaseInfo> appBaseInfoList = ContentProviderUtil
                .getAppBaseInfoListBySearchAppName(this, appPackageName);
        // 根据包名获取对应的应用版本号
        int versionCodeByPackageName = AppManagerUtil.getInstance()
                .getAppVersionCode(this, appPackageName, appInstallMethod);
        String strCurrentVersionCode = "";
        // Assumes the lookup returns at least one record; an empty list throws at get(0). The
        // target is the stored version string only when the update type is set, is not "1", and
        // the installed code has reached the stored type code. Otherwise the type code is the
        // target. Example: update type "2", installed 5, type code 4 gives getVerCode(); update
        // type "1" gives "4".
        if (!TextUtils.isEmpty(appBaseInfoList.get(0).getUpdType())
                && !appBaseInfoList.get(0).getUpdType().equals("1")
                && versionCodeByPackageName >= appBaseInfoList.get(0).getVerTypeCode()) {
            strCurrentVersionCode = appBaseInfoList.get(0).getVerCode();
        } else {
            strCurrentVersionCode = appBaseInfoList.get(0).getVerTypeCode() + "";
        }
        // 判断是否更新
        if (versionCodeByPackageName == Integer.valueOf(strCurrentVersionCode)) {
            // 根据包名打开应用
            AppManagerUtil.getInstance().openAppByPackageName(this, appBaseInfoList.get(0));
        } else if (appBaseInfoList.get(0).getAppUpdateState().equals("0")) {
            AppManagerUtil.getInstance().openAppByPackageName(this, appBaseInfoList.get(0));
        } else {
            // Any other state blocks the launch until the app is updated.
            ToastUtils.showToast(this, "请先在应用市场更新此应用！");
        }
    }

    //去掉本地已下载的任务
    private void removeCountFromData(List<String> taskNames,List<BaseTaskInfo> list){
        if (taskNames != null && !taskNames.isEmpty()){
            for (String str : taskNames){
                // The app number is the part of each stored name before its first '.'; "A01.dat"
                // gives "A01". A name without '.' makes indexOf return -1, and substring then
                // throws.
                String appNo = str.substring(0,str.indexOf("."));
                for (BaseTaskInfo taskInfo : list) {
                    if (taskInfo.getAppNo().equals(appNo)) {
                        // Only the first task with that app number is removed per name, and the
                        // break leaves the for-each right after the removal, so the iterator never
                        // steps over the changed list.
                        list.remove(taskInfo);
                        break;
                    }
                }
            }
            // The caller's list has been changed in place; its remaining tasks are now copied into
            // mList.
            mList.addAll(list);
            initRecyclerView();
            if (dialogLoadingFMV4 != null) {
                DialogUtil.dismiss(mActivity, dialogLoadingFMV4);
            }
        }
    }

}
