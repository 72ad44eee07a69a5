/*
 * Finds the business apps on a fixed package list that are recorded in the local database but not
 * installed, shows them, and starts a download for each one, installing each download when it
 * succeeds. All downloads report to one shared progress bar and one label. Every onResume rebuilds
 * the displayed list. Once nothing is left to install, it starts the activity for the action
 * string below and finishes, or shows a toast if that start throws.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.model.AppBaseInfoModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.down.DownUtils;
import com.evtevia.pda.mdrh.ui.adapter.BusinessAppListAdapter;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.download.DownloadListener;

import java.util.Iterator;
import java.util.List;

/**
 * @Description 下载并安装尚未安装的业务app
 */
public class InstallBusinessAppActivity extends BaseActivity{
    private static final String TAG = "cj";
    private RecyclerView rv_business_app;
    private ProgressBar pb_down_progress;
    private TextView tv_downloading_name;
    private BusinessAppListAdapter mAdapter;
    /**
     * Bound to the thread that creates the activity; onStart uses it to move label updates onto
     * that thread when called from another thread.
     */
    private Handler handler = new Handler();
    private String[] businessAppsName = {"采集运维","计量异常","购电下发","现场补抄","现场校时","参数下发","台区经理","设备主人巡视"};
    /**
     * Package names checked by isNeedInstall; a database app outside this list is never offered.
     */
    private String[] businessAppsPkg = {"com.evtevia.pda.mdrh.task.cj", "com.evtevia.pda.mdrh.task.jlyc", "com.evtevia.pda.mdrh.task.dfxf", "com.evtevia.pda.mdrh.task.bc", "com.evtevia.pda.mdrh.task.js", "com.evtevia.pda.mdrh.task.sc", "com.evtevia.pda.shyy.llgis", "com.evtevia.pda.mdrh.task.eos"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_install_business_app;
    }

    @Override
    protected void initView() {
        rv_business_app = findViewById(R.id.rv_business_app);
        pb_down_progress = findViewById(R.id.pb_down_progress);
        tv_downloading_name = findViewById(R.id.tv_downloading_name);
        SharepreferenceUtil.setSafeVersion(this, ZoomSPUtils.getSafetyUnitVersion());
    }

    @Override
    protected void initData() {
        super.initData();
        // Downloads are started only here, for the list as it was at creation; onResume later
        // refreshes only what is displayed.
        List<AppBaseInfo> list = getNeedInstallAPP();
        mAdapter = new BusinessAppListAdapter(this, list, R.layout.item_app_market_new);
        rv_business_app.setLayoutManager(new LinearLayoutManager(this));
        rv_business_app.setAdapter(mAdapter);
        for (AppBaseInfo appBaseInfo : list) {
            // Each download gets its own listener holding its AppBaseInfo, so onSuccess passes its
            // message to installApk together with that app's package name and install method.
            DownUtils.getInstance().downloadApk(appBaseInfo, new DownloadListener() {
                @Override
                public void onProgress(int progress) {
                    Log.e(TAG, "onProgress: "+progress+"  线程："+Thread.currentThread().getName());
                    // Every download writes to this one bar, so it shows the progress of whichever
                    // download reported last.
                    pb_down_progress.setProgress(progress);
                }
                @Override
                public void onSuccess(String message) {
                    Log.e(TAG, "onSuccess: "+message+"  线程："+Thread.currentThread().getName());
                    AppManagerUtil.getInstance().installApk(InstallBusinessAppActivity.this, message, appBaseInfo.getAppPackage(), appBaseInfo.getAppInstallMethod());
                }
                @Override
                public void onFailed(String message) {
                    Log.e(TAG, "onFailed: 下载失败："+message+"  线程："+Thread.currentThread().getName());
                    tv_downloading_name.setText(message);
                }
                @Override
                public void onPaused() {

                }
                @Override
                public void onStart(final String msg) {

                    // The thread name is compared with "main": on that thread the label is set
                    // directly, otherwise the update is posted to handler.
                    if (Thread.currentThread().getName().equals("main")) {
                        tv_downloading_name.setText("正在下载："+msg);
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tv_downloading_name.setText("正在下载："+msg);
                            }
                        });
                    }
                }
                @Override
                public void onCanceled() {
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume, so apps installed while the screen was hidden drop out; for
        // example, three pending apps with two installed since leaves one.
        List<AppBaseInfo> list = getNeedInstallAPP();
        mAdapter.setLists(list);
        // An empty list means every qualifying app is present, so this screen hands over and
        // closes; if no activity answers the action, startActivity throws and the toast is shown
        // instead.
        if (list.size()==0) {
            try {
                Intent intent = new Intent();
                intent.setAction("com.evtevia.pda.mdrh.uniongisface.MainActivity");
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(this, "门户app未安装");
            }

        }
    }

    private List<AppBaseInfo> getNeedInstallAPP() {
        // Two passes: the first drops records whose package is not in businessAppsPkg, the second
        // drops those already installed. Iterator.remove avoids a ConcurrentModificationException
        // while removing.
        List<AppBaseInfo> list = new AppBaseInfoModel().queryAll();
        Iterator<AppBaseInfo> appBaseInfoIterator = list.iterator();
        while (appBaseInfoIterator.hasNext()) {
            AppBaseInfo appBaseInfo = appBaseInfoIterator.next();
            if (!isNeedInstall(appBaseInfo.getAppPackage())) {
                appBaseInfoIterator.remove();
            }
        }
        appBaseInfoIterator = list.iterator();
        while (appBaseInfoIterator.hasNext()) {
            AppBaseInfo appBaseInfo = appBaseInfoIterator.next();
            String packageName = appBaseInfo.getAppPackage();
            if (AppManagerUtil.getInstance().isAppInstalled(this, packageName)) {
                appBaseInfoIterator.remove();
            }
        }
        return list;
    }

    /** 判断当前的包名是否是我们需要的
     * @param packageName 包名
     */
    private boolean isNeedInstall(String packageName) {
        // Linear search over the list, returning true at the first exact match.
        for (String pkg : businessAppsPkg) {
            // packageName must not be null, since it is the receiver of equals.
            if (packageName.equals(pkg)) {
                return true;
            }
        }
        return false;
    }
}
