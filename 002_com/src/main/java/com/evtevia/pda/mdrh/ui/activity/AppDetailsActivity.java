/*
 * Shows one app's details from the AppBaseInfo in the intent and drives a single action button for
 * download, install, update, open or restart. init fills the text, the related-app list and the
 * screenshots, then calls bindBtn. bindBtn works out the app's status from the local download
 * record, the active download count, the installed version and the file on disk. bindBtnByState
 * turns a state code into a label and a click handler backed by OnCheckRelationClickListener.
 * Download events from the bus change the button while the screen is open, and each resume after
 * the first runs bindBtn again.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketIconBusi;
import com.evtevia.pda.mdrh.down.DownUtils;
import com.evtevia.pda.mdrh.entity.RelAppInfo;
import com.evtevia.pda.mdrh.events.AppApkDownloadEvent;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.ImageUtil;
import com.evtevia.pda.mdrh.utils.listener.OnCheckRelationClickListener;
import com.evtevia.pda.sdk.entity.table.AppApkInfo;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.utils.DensityUtil;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.NetWorkUtil;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppDetailsActivity extends BaseActivity {

    private TextView mTvName;
    private TextView mTvVersion;
    private TextView mTvTime;

    private TextView mTvHardVersion;
    private TextView mTvContent;
    private Button mBtn;
    private ImageView mImgIcon;
    private LinearLayout mLayoutImgs;
    private LinearLayout mLayoutUpdate;
    private TextView mTvUpdate;
    private AppBaseInfo mAppInfo;

    /**
     * JSON keys for the file id and file name, used both in the screenshot array and in the app
     * and patch file path strings.
     */
    private static final String FILE_NAME = "FILENAME";
    private static final String F_ID_NO = "FIDNO";
    /**
     * Set by bindBtn to whether the expected local file exists under the download folder.
     */
    private boolean isFileExit = false;
    /**
     * The first onResume comes right after initView has already called bindBtn, so this flag skips
     * a second, duplicate binding.
     */
    private boolean isFirstLoad = true;
    private Button mBtnOpen;
    /**
     * Download progress read from the stored download record in bindBtn.
     */
    private String progress;
    private boolean mIsInstalled;
    private TextView tv_relation_app;

    @Override
    protected void initView() {

        EventManager.registEventBus(this);

        setTitle("应用详情");
        setTitleBack();
        mLayoutUpdate = findViewById(R.id.view_update);
        mTvUpdate = findViewById(R.id.app_update);
        mBtnOpen = findViewById(R.id.btn_open);
        mTvName = findViewById(R.id.name);
        mTvVersion = findViewById(R.id.software_version);
        mTvTime = findViewById(R.id.release_time);
        tv_relation_app = (TextView) findViewById(R.id.tv_relation_app);
        mTvHardVersion = findViewById(R.id.hardware_version);
        mTvContent = findViewById(R.id.app_introduction);
        mBtn = findViewById(R.id.btn_install);
        mImgIcon = findViewById(R.id.icon);
        mLayoutImgs = findViewById(R.id.layout1);

        // With no network the screen closes before reading the intent, so init never runs and
        // mAppInfo stays null.
        if (!NetWorkUtil.getInstance().isConnected(this)) {
            ToastUtils.showToast(this, "请检查网络");
            this.finish();
            return;
        }

        if (getIntent() != null) {
            // The intent must carry the app record under "INTENT_ID", because init and onEvent
            // dereference mAppInfo without a null check.
            mAppInfo = getIntent().getParcelableExtra("INTENT_ID");
            init();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppApkDownloadEvent event) {
        // Only events for this app's package are handled. In state 1, bindBtnByState(1) binds the
        // install handler first, and then the progress text replaces its label.
        if (event.getPackageName().equals(mAppInfo.getAppPackage())) {
            int state = event.getState();
            switch (state) {
                case 1:
                    bindBtnByState(state);
                    mBtn.setText("已下载: " + event.getProgress());
                    break;
                case 2:
                    mBtn.setEnabled(true);
                    bindBtnByState(state);
                    break;
                case 3:
                    mBtn.setEnabled(true);
                    mBtn.setText("下载失败");
                    bindBtnByState(state);
                    break;
                default:
                    break;
            }
        }
    }

    private void init() {
        String appName = mAppInfo.getAppName();
        String verSortName = mAppInfo.getVerSortName();

        mTvName.setText(appName);
        mTvVersion.setText("应用类型: " + verSortName + "应用");
        // Falls back to the version type name when no version name is set.
        if (mAppInfo.getVerName() == null || TextUtils.isEmpty(mAppInfo.getVerName())) {
            mTvTime.setText("应用版本: " + mAppInfo.getVerTypeName());
        } else {
            mTvTime.setText("应用版本: " + mAppInfo.getVerName());
        }
        //关联应用逻辑处理
        String relPageName = mAppInfo.getRelPageName();
        // relPageName is a JSON array of RelAppInfo, and "[]" counts as no related apps. Two
        // entries named A and B produce "关联应用：A，B", with a separator only between names.
        if (!TextUtils.isEmpty(relPageName) && !relPageName.equals("[]")) {
            Type listType = new TypeToken<List<RelAppInfo>>() {
            }.getType();
            Gson gson = new Gson();
            List<RelAppInfo> list = gson.fromJson(relPageName, listType);
            StringBuilder stringBuilder = new StringBuilder("关联应用：");
            for (int i = 0; i < list.size(); i++) {
                if (i == (list.size() - 1)) {
                    stringBuilder.append(list.get(i).getAppName());
                } else {
                    stringBuilder.append(list.get(i).getAppName() + "，");
                }
            }
            tv_relation_app.setVisibility(View.VISIBLE);
            tv_relation_app.setText(stringBuilder.toString());
        }

        // The hardware version row is always hidden here.
        mTvHardVersion.setVisibility(View.GONE);

        mTvContent.setText(mAppInfo.getAppRemark());

        MarketIconBusi.getInstance().initAppIcon(this, mImgIcon, mAppInfo);

        final LinearLayout.LayoutParams params;
        // Each screenshot is 100×190 dp, and the 8 dp right padding spaces them apart.
        params = new LinearLayout.LayoutParams(DensityUtil.dip2px(this, 100), DensityUtil.dip2px(this, 190));
        int dp8 = DensityUtil.dip2px(this, 8);
        String appScreenShot = mAppInfo.getAppScreenShot();
        if (!TextUtils.isEmpty(appScreenShot)) {
            try {
                // Each array element must be an object with FIDNO and FILENAME. A bad element ends
                // the loop, but the images added before it stay.
                JSONArray jsonArray = new JSONArray(appScreenShot);
                int length = jsonArray.length();
                JSONObject jsonObject;
                for (int i = 0; i < length; i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    ImageView imageview = new ImageView(this);
                    imageview.setLayoutParams(params);
                    imageview.setPadding(0, 0, dp8, 0);
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setFIDNO(jsonObject.getString(F_ID_NO));
                    fileInfo.setFILENAME(jsonObject.getString(FILE_NAME));

                    ImageUtil.getInstance().loadImageview(this, imageview, fileInfo.getFIDNO(), fileInfo.getFILENAME());

                    mLayoutImgs.addView(imageview);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.e("截图出错问题:" + e.getLocalizedMessage());
            }
        }
        // Runs last, after the rest of the screen has been filled.
        bindBtn();
    }

    private void bindBtn() {
        // The open button starts hidden and is shown only when an update is available and the
        // update state is "0".
        mBtnOpen.setVisibility(View.GONE);
        String appPackage = mAppInfo.getAppPackage();
        String apkFileSize = mAppInfo.getApkFileSize();
        mIsInstalled = AppManagerUtil.getInstance().isAppInstalled(this, appPackage, mAppInfo.getAppInstallMethod());
        // Stays 0 when there is no stored download record for the package.
        int apkFileState = 0;
        AppApkInfo appInfo = ContentProviderUtil.getAppApkInfoByPackageName(this, appPackage);
        if (appInfo != null) {
            apkFileState = appInfo.getApkFileState();
            progress = appInfo.getAppDownloadProgress();
        }

        int downloadingNum = DownUtils.getInstance().getDownloadingNum();
        // A stored state of 1 counts as downloading only while the download manager reports active
        // downloads, so a stale record falls through to the normal checks. A progress of "45"
        // shows as "45%", and the value "zero" shows as "0%".
        if (apkFileState == 1 && downloadingNum != 0) {
            //正在下载
            mBtn.setEnabled(false);
            mBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
            if (progress.equals("zero")) {
                mBtn.setText("0%");
            } else {
                mBtn.setText(progress + "%");
            }
        } else {
            //不在下载中
            int appVersionCode = AppManagerUtil.getInstance().getAppVersionCode(this, appPackage, mAppInfo.getAppInstallMethod());

            //应用分为 安装和未安装设置页面按键
            if (!mIsInstalled) {
                //未安装
                //判断应用是否需要下载补丁包
                String appBugFilePath;
                // Uses the patch file when the update type is set and is not "1", and the
                // installed version code is at least verTypeCode. Otherwise it uses the full file.
                // Example: update type "2", installed code 10, verTypeCode 9 selects the patch.
                // bindBtnByState and the installed branch below repeat this same test.
                if (!TextUtils.isEmpty(mAppInfo.getUpdType()) && !mAppInfo.getUpdType().equals("1") && appVersionCode >= mAppInfo.getVerTypeCode()) {
                    appBugFilePath = mAppInfo.getAppBugFilePath();
                } else {
                    appBugFilePath = mAppInfo.getAppFilePath();
                }

                FileInfo fileInfo = new FileInfo();
                if (!TextUtils.isEmpty(appBugFilePath)) {

                    try {
                        // Removes the brackets so a one-element JSON array can be parsed as a
                        // single object. A missing path or a parse failure closes the screen.
                        appBugFilePath = appBugFilePath.replace("[", "").replace("]", "");
                        JSONObject jsonObject = new JSONObject(appBugFilePath);
                        fileInfo.setFIDNO(jsonObject.getString(F_ID_NO));
                        fileInfo.setFILENAME(jsonObject.getString(FILE_NAME));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        finish();
                        return;
                    }
                } else {
                    finish();
                    return;
                }
                String fileName = fileInfo.getFILENAME();
                // The local file name is FIDNO plus the extension of FILENAME; for example "abc"
                // and "tool.apk" give "abc.apk". A name with no dot cannot be mapped, so the
                // screen closes.
                if (fileName.lastIndexOf(".") < 0) {
                    finish();
                    return;
                }
                String localFileName = fileInfo.getFIDNO() + fileName.substring(fileName.lastIndexOf("."), fileName.length());
                String path = ConstPath.DOWNLOAD_PATH + localFileName;
                LogUtil.e("文件路径:" + path);
                File file = new File(path);
                isFileExit = file.exists();
                if (isFileExit) {
                    //文件存在
                    long originalSize = 0;
                    if (!TextUtils.isEmpty(apkFileSize)) {
                        originalSize = Long.parseLong(apkFileSize);
                    }

                    // A size of zero or empty means the expected size is unknown, and the existing
                    // file is accepted as complete.
                    if (originalSize > 0) {
                        long filSize = 0;
                        try {
                            // If reading the size fails, filSize stays 0. The file then counts as
                            // damaged whenever the expected size is 500 bytes or more.
                            filSize = FileUtils.getFileSize(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Allows less than 500 bytes of difference. Expected 1,000,000 with
                        // 999,700 on disk is offered for install; with 990,000 on disk the file is
                        // deleted and a fresh download is offered.
                        if (Math.abs(filSize - originalSize) < 500) {
                            bindBtnByState(1);//点击安装
                        } else {
                            //文件损坏
                            FileUtils.deleteFile(path);//删除原有文件
                            bindBtnByState(0);
                        }
                    } else {
                        bindBtnByState(1);
                    }

                } else {
                    //文件不存在
                    bindBtnByState(0);
                }
            } else {
                //已经安装
                String verTypeCode;//判断是否需要更新
                // The target version comes from verCode on the patch path and from verTypeCode
                // otherwise.
                if (!TextUtils.isEmpty(mAppInfo.getUpdType()) && !mAppInfo.getUpdType().equals("1") && appVersionCode >= mAppInfo.getVerTypeCode()) {
                    verTypeCode = mAppInfo.getVerCode();
                } else {
                    verTypeCode = String.valueOf(mAppInfo.getVerTypeCode());
                }
                if (!TextUtils.isEmpty(verTypeCode)) {
                    // Any mismatch with the installed code, higher or lower, is treated as an
                    // update.
                    if (appVersionCode != Integer.valueOf(verTypeCode)) {
                        // If the update file is already on disk, the button offers install instead
                        // of update.
                        if (isDownloaded(mAppInfo)) {
                            //已经下载过，点击安装
                            bindBtnByState(1);

                        } else {
                            //更新应用显示按钮
                            mLayoutUpdate.setVisibility(View.VISIBLE);
                            mTvUpdate.setText(mAppInfo.getPubRemark());
                            //更新状态为"0"时同时显示打开按钮
                            if (mAppInfo.getAppUpdateState().equals("0")) {
                                // State 5 shows update with white text, alongside the open button.
                                bindBtnByState(5);
                                mBtnOpen.setVisibility(View.VISIBLE);
                                mBtnOpen.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AppManagerUtil.getInstance().openAppByPackageName(AppDetailsActivity.this, mAppInfo);
                                    }
                                });
                            } else {
                                // State 3 shows update but leaves the text color as it was.
                                bindBtnByState(3);
                            }

                        }
                    } else {
                        //应用版本最新显示按钮
                        mBtn.setText("打开");
                        // An up-to-date app gets its open handler directly, bypassing
                        // bindBtnByState and its state-based listener.
                        mBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppManagerUtil.getInstance().openAppByPackageName(AppDetailsActivity.this, mAppInfo);
                            }
                        });
                    }
                }

            }
        }
    }

    /**
     * 按钮绑定状态
     *
     * @param btnState 按钮状态
     */
    private void bindBtnByState(int btnState) {
        String appPackage = mAppInfo.getAppPackage();
        // Repeats bindBtn's patch-or-full choice so the file info given to the listener names the
        // same file that bindBtn checked. On a parse failure the empty FileInfo is still bound.
        int appVersionCode = AppManagerUtil.getInstance().getAppVersionCode(this, appPackage, mAppInfo.getAppInstallMethod());

        //判断应用是否需要下载补丁包
        String appBugFilePath;
        if (!TextUtils.isEmpty(mAppInfo.getUpdType()) && !mAppInfo.getUpdType().equals("1") && appVersionCode >= mAppInfo.getVerTypeCode()) {
            appBugFilePath = mAppInfo.getAppBugFilePath();
        } else {
            appBugFilePath = mAppInfo.getAppFilePath();
        }
        FileInfo fileInfo = new FileInfo();
        if (!TextUtils.isEmpty(appBugFilePath)) {

            try {
                appBugFilePath = appBugFilePath.replace("[", "").replace("]", "");
                JSONObject jsonObject = new JSONObject(appBugFilePath);
                fileInfo.setFIDNO(jsonObject.getString(F_ID_NO));
                fileInfo.setFILENAME(jsonObject.getString(FILE_NAME));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Codes: 0 is download, 1 is install, 2 is install or open for install method "03", 3 and
        // 5 are update. Any other code keeps the current label.
        switch (btnState) {
            case 0:
                mBtn.setText("立即下载");
                mBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 1:
                mBtn.setText("点击安装");
                mBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 2:
                if ("03".equals(mAppInfo.getAppInstallMethod())) {
                    mBtn.setText("打开");
                } else {
                    mBtn.setText("安装");
                }
                mBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
                break;
            case 3:
                mBtn.setText("立即更新");
                break;
            case 5:
                mBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
                mBtn.setText("立即更新");
                break;
            default:
                break;
        }

        AppApkInfo apkInfoByPackageName = ContentProviderUtil.getAppApkInfoByPackageName(this, appPackage);
        // A stored record whose add-update flag is "0" overrides any code with a restart label and
        // binds action 7 without file info.
        if (apkInfoByPackageName != null && apkInfoByPackageName.getAddUpdate() != null && apkInfoByPackageName.getAddUpdate().equals("0")) {
            //重启操作
            mBtn.setText("重启");
            mBtn.setTextColor(ContextCompat.getColor(this, R.color.white));
            mBtn.setOnClickListener(new OnCheckRelationClickListener(this, mAppInfo, null, mBtn, 7, appPackage));
        } else {
            //按状态绑定点击事件
            mBtn.setOnClickListener(new OnCheckRelationClickListener(this, mAppInfo, fileInfo, mBtn, btnState, appPackage));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstLoad) {
            isFirstLoad = false;
        } else {
            // Later resumes bind the button again, so an install, uninstall or download that
            // finished elsewhere is shown.
            bindBtn();
        }
    }

    /**
     * 检测文件是否已经下载
     */
    private boolean isDownloaded(AppBaseInfo appBaseInfo) {
        //检测文件是否已经下载
        String appFilePath = appBaseInfo.getAppFilePath();
        // Always checks the full app file, never the patch, and counts the app as downloaded only
        // when the returned state is 1. A parse failure still queries with an empty FileInfo.
        if (!TextUtils.isEmpty(appFilePath)) {
            FileInfo fileInfo = new FileInfo();
            try {
                appFilePath = appFilePath.replace("[", "").replace("]", "");
                JSONObject jsonObject = new JSONObject(appFilePath);
                fileInfo.setFIDNO(jsonObject.getString(F_ID_NO));
                fileInfo.setFILENAME(jsonObject.getString(FILE_NAME));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            int appStateByAppFilePath = AppManagerUtil.getInstance().getAppStateByAppFilePath(appBaseInfo, fileInfo);
            return appStateByAppFilePath == 1;
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the top of initView; this runs even when the no-network
        // check closed the screen early.
        EventManager.unRegistEventBus(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_details;
    }
}
