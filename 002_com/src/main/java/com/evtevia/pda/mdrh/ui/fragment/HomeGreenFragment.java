/*
 * Builds a home screen with three lists: a fixed set of work apps kept only if the local app
 * database knows their package, the recently used apps read through ContentProviderUtil, and the
 * two newest notices for the current user. initData registers with EventBus, creates the models
 * and adapters and does the first load. initEvent then attaches click handlers, and it needs
 * mTopAppAdapter, which only refreshTopApp (called from initData) creates. The used-app and notice
 * lists reload on resume while isResume is set, when the fragment is shown again, and on
 * RedDotRefreshEvent or NoticeMessage events. Tapping a top app that is not installed looks up its
 * market record, offers a download with a progress dialog, and installs only after an MD5 match.
 */
package com.evtevia.pda.mdrh.ui.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.entity.message.NoticeMessage;
import com.evtevia.pda.greendao.entity.message.NoticeMessageDao;
import com.evtevia.pda.greendao.model.AppBaseInfoModel;
import com.evtevia.pda.greendao.model.NoticeMessageModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.down.DownUtils;
import com.evtevia.pda.mdrh.entity.HomeMsgItem;
import com.evtevia.pda.mdrh.events.AppApkDownloadEvent;
import com.evtevia.pda.mdrh.events.RedDotRefreshEvent;
import com.evtevia.pda.mdrh.ui.activity.MainTabFragmentActivity;
import com.evtevia.pda.mdrh.ui.activity.MyAppActivity;
import com.evtevia.pda.mdrh.ui.adapter.BaseRecyclerAdapter;
import com.evtevia.pda.mdrh.ui.adapter.HomeAppUsedAdapter;
import com.evtevia.pda.mdrh.ui.adapter.HomeNoticeAdapter;
import com.evtevia.pda.mdrh.ui.adapter.HomeTopAppAdapter;
import com.evtevia.pda.mdrh.ui.widget.dialog.OnDialogsItemClick;
import com.evtevia.pda.mdrh.ui.widget.dialog.TwoButtonDialog;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.Md5CaculateUtil;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.table.FileInfo;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.FileUtils;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.web.download.DownloadListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.WhereCondition;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绿色版主页
 *
 */
public class HomeGreenFragment extends BaseFragment {
    private RecyclerView mRvTop;
    private RecyclerView mRvApp;
    private TextView mTvAll;
    private ConstraintLayout cl_message;
    private RecyclerView rv_message;
    private ImageView iv_badge;
    private TextView tv_empty_message;

    private HomeTopAppAdapter mTopAppAdapter;
    private HomeAppUsedAdapter mAppUsedAdapter;

    private static final String TOP_APP_ID = "90904";//工作台应用ID
    /**
     * Passed to ContentProviderUtil.getSortMarketTopInfo in refreshUsedApp to read the recently
     * used list.
     */
    private static final String USED_APP_ID = "90905";//最近使用应用ID

    /**
     * Both lists are final and handed to adapters, so the refresh methods clear and refill them in
     * place instead of replacing them.
     */
    private final List<AppBaseInfo> mTopAppList = new ArrayList<>();
    private final List<AppBaseInfo> mUsedAppList = new ArrayList<>();
    /**
     * Set by checkUpdate and read later by the dialog, the download callbacks and
     * downloadComplete, so a second tap before a download finishes replaces the app those
     * callbacks refer to.
     */
    private AppBaseInfo appBaseInfo;

    private HomeNoticeAdapter noticeAdapter;
    private NoticeMessageModel messageModel;//消息
    /**
     * Starts true so the first onResume loads the lists, is set again before opening MyAppActivity
     * so that returning reloads them, and onResume clears it after refreshing.
     */
    private boolean isResume = true;

    private AppBaseInfoModel appBaseInfoModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_green;
    }

    @Override
    public void initView(View view) {
        mRvTop = view.findViewById(R.id.rv_top);
        cl_message = view.findViewById(R.id.cl_message);
        iv_badge = view.findViewById(R.id.iv_badge);
        rv_message = view.findViewById(R.id.rv_message);
        tv_empty_message = view.findViewById(R.id.tv_empty_message);
        mTvAll = view.findViewById(R.id.tv_all);
        mRvApp = view.findViewById(R.id.rv_app);
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; both subscriber methods below are delivered on
        // the main thread.
        EventBus.getDefault().register(this);
        mRvTop.setNestedScrollingEnabled(false);
        rv_message.setNestedScrollingEnabled(false);
        mRvApp.setNestedScrollingEnabled(false);

        messageModel = new NoticeMessageModel();
        noticeAdapter = new HomeNoticeAdapter();

        appBaseInfoModel = new AppBaseInfoModel();
        mAppUsedAdapter = new HomeAppUsedAdapter(getActivity(), mUsedAppList);

        //查询所有应用
        ContentProviderUtil.getAppBaseInfoList(requireContext());
        ContentProviderUtil.getAppTypeList(requireContext());
        appBaseInfoModel.queryAll();

        rv_message.setAdapter(noticeAdapter);
        mRvApp.setAdapter(mAppUsedAdapter);
        // Must run before initEvent, which calls setOnItemClickListener on the adapter this
        // creates.
        refreshTopApp();
        refreshMessage();
    }

    @Override
    protected void initEvent() {
        cl_message.setOnClickListener(this);
        mTvAll.setOnClickListener(this);

        mTopAppAdapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppBaseInfo appInfo = null;
                // Out-of-range positions leave appInfo null, and the tap is ignored.
                if (position < mTopAppList.size()) {
                    appInfo = mTopAppList.get(position);
                }
                if (appInfo != null) {
                    // refreshTopApp always appends this package as the last entry, so it is caught
                    // here with a toast and never launched or downloaded.
                    if ("com.evtevia.pda.mdrh.task.safe.analysis".equals(appInfo.getAppPackage())) {
                        //应用建设中
                        ToastUtils.show(getContext(), "应用建设中，敬请期待！");
                        return;
                    }
                    if (AppManagerUtil.getInstance().isAppInstalled(getActivity(), appInfo.getAppPackage())) {
                        AppManagerUtil.getInstance().openAppByPackageName(getActivity(), appInfo.getAppPackage());
                    } else {
                        // Not installed: look it up in the market data and offer a download.
                        checkUpdate(appInfo.getAppPackage());
                    }
                }
            }
        });

        noticeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnViewClickListener<NoticeMessage>() {
            @Override
            public void onViewClick(BaseRecyclerAdapter<NoticeMessage> adapter, View view, int position) {
                // Tapping any notice row behaves like tapping the message panel and opens the main
                // tab activity.
                onClick(cl_message);
            }
        });

        mAppUsedAdapter.setOnItemClickListener(new HomeAppUsedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppBaseInfo appInfo = mUsedAppList.get(position);
                AppManagerUtil.getInstance().openApp(getActivity(), appInfo, false);
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cl_message:
                startActivity(MainTabFragmentActivity.createIntent(requireContext(), 2, null));
                break;
            case R.id.tv_all:
                // Flags a reload so onResume refreshes the used apps and notices after
                // MyAppActivity returns.
                isResume = true;
                startActivity(new Intent(getActivity(), MyAppActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //当从市场和应用界面回来后，应该刷新列表
        if (isResume) {
            refreshUsedApp();
            refreshMessage();
            isResume = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // While isResume is still true, onResume will reload, so this only refreshes when the
        // fragment becomes visible with no reload pending.
        if (!hidden && !isResume) {
            refreshUsedApp();
            refreshMessage();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered here so the bus stops delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedDotRefreshEvent event) {
        // Only the used-app list reloads for this event; notices and top apps are left as they
        // are.
        refreshUsedApp();
    }

    /**
     * 收到消息后刷新消息列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoticeMessage event) {
        // Any NoticeMessage posted on the bus triggers a reload from the database rather than
        // using the event object itself.
        refreshMessage();
    }


    private void refreshTopApp() {
        // Eight candidates in fixed display order; each is kept only if some record from
        // appBaseInfoModel.queryAll() has the same package, and the candidate order is preserved.
        // Example: if the database holds only the workticket and knowledge packages, the list
        // becomes workticket, knowledge, then the appended analysis entry, three items.
        List<AppBaseInfo> thisList = new ArrayList<>();
        thisList.add(new HomeMsgItem(R.mipmap.home_icon_zyjh, "作业计划", "com.evtevia.pda.mdrh.task.safe.jobplan"));
        thisList.add(new HomeMsgItem(R.mipmap.home_icon_gzp, "工作票", "com.evtevia.pda.mdrh.task.safe.workticket"));
        thisList.add(new HomeMsgItem(R.mipmap.home_icon_bqh, "班前会", "com.evtevia.pda.mdrh.task.safe.classmeeting"));
        thisList.add(new HomeMsgItem(R.mipmap.home_icon_fxd, "风险点", "com.evtevia.pda.mdrh.task.safe.riskpoint"));
        thisList.add(new HomeMsgItem(R.mipmap.home_icon_jdjc, "监督检查", "com.evtevia.pda.mdrh.task.safe.controlcheck"));
        thisList.add(new HomeMsgItem(R.mipmap.home_icon_gqj, "工器具", "com.evtevia.pda.mdrh.task.safe.worktools"));
        thisList.add(new HomeMsgItem(R.mipmap.home_icon_dwry, "队伍人员", "com.evtevia.pda.mdrh.task.safe.members"));
        thisList.add(new HomeMsgItem(R.mipmap.home_icon_zsk, "知识库", "com.evtevia.pda.mdrh.task.safe.knowledge"));

        mTopAppList.clear();
        List<AppBaseInfo> appBaseInfos = appBaseInfoModel.queryAll();
        for (AppBaseInfo item : thisList) {
            for (AppBaseInfo info : appBaseInfos) {
                if (TextUtils.equals(item.getAppPackage(), info.getAppPackage())) {
                    mTopAppList.add(item);
                    break;
                }
            }
        }
        // Appended after filtering, so this entry shows regardless of the database.
        mTopAppList.add(new HomeMsgItem(R.mipmap.home_icon_zhfx, "综合分析", "com.evtevia.pda.mdrh.task.safe.analysis"));

        // A new adapter is created on each call and replaces the one on mRvTop.
        mTopAppAdapter = new HomeTopAppAdapter(getActivity(), mTopAppList);
        mRvTop.setAdapter(mTopAppAdapter);
    }

    /**
     * 刷新最近使用应用列表数据
     */
    private void refreshUsedApp() {
        mUsedAppList.clear();
        // A null result leaves the list empty, and the adapter is still given the cleared list.
        List<AppBaseInfo> usedAppList = ContentProviderUtil.getSortMarketTopInfo(getActivity(), USED_APP_ID);
        //判断用户是否删除应用
        if (usedAppList != null) {
            for (AppBaseInfo info : usedAppList) {
                String packageName = info.getAppPackage();
                // Entries whose app is no longer installed, checked with their install method, are
                // dropped and also deleted from the provider, so they do not come back on the next
                // refresh.
                if (AppManagerUtil.getInstance().isAppInstalled(getActivity(), packageName, info.getAppInstallMethod())) {
                    mUsedAppList.add(info);
                } else {
                    ContentProviderUtil.deleteMarketTopInfo(getActivity(), packageName);
                }
            }
        }
        mAppUsedAdapter.setList(mUsedAppList);
    }

    /***
     * 刷新消息数据
     */
    private void refreshMessage() {
        // Only notices whose ReceiveCode equals the stored user code, newest TimeLong first, at
        // most two rows.
        WhereCondition receiveCondition = NoticeMessageDao.Properties.ReceiveCode.eq(SharepreferenceUtil.getUserCode(getContext()));
        List<NoticeMessage> messageList = messageModel.getGreenDao().queryBuilder()
                .where(receiveCondition).orderDesc(NoticeMessageDao.Properties.TimeLong).limit(2).build().list();

        noticeAdapter.setList(messageList);

        //检查是否有未读消息
        iv_badge.setVisibility(View.GONE);
        for (NoticeMessage message : messageList) {
            if (!message.isRead()) {
                iv_badge.setVisibility(View.VISIBLE);
                break;
            }
        }

        // Exactly one of the list and the empty-state text is visible at any time.
        if (noticeAdapter.getItemCount() > 0) {
            rv_message.setVisibility(View.VISIBLE);
            tv_empty_message.setVisibility(View.GONE);
        } else {
            rv_message.setVisibility(View.GONE);
            tv_empty_message.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 检查应用是否已下载
     * @param packageName 包名
     */
    private void checkUpdate(String packageName) {
        // A null record means the market has no entry for this package, so no dialog is shown.
        appBaseInfo = ContentProviderUtil.getAppBaseInfoByPackageName(getActivity(), packageName);
        if (appBaseInfo == null) {
            ToastUtils.show(getActivity(), "应用未发布");
            return;
        }
        updateDialog();
    }

    /***
     * 更新提示弹窗
     */
    private void updateDialog() {
        // The left button does nothing; only the right button starts a download.
        TwoButtonDialog dialogDownApp = new TwoButtonDialog(getActivity(), true, true, "温馨提示", "该应用还未下载，是否立即下载？", "稍后再说", "立即下载", new OnDialogsItemClick() {
            @Override
            public void onRightBtnClick() {
                String fileJson = appBaseInfo.getAppFilePath();
                FileInfo fileInfo = new FileInfo();
                if (!TextUtils.isEmpty(fileJson)) {
                    try {
                        // Strips square brackets so a one-element JSON array such as
                        // [{"FIDNO":...}] parses as a single object; on a JSONException the stack
                        // trace is printed and the download still starts.
                        String fileStr = fileJson.replace("[", "").replace("]", "");
                        JSONObject jsonObject = new JSONObject(fileStr);
                        fileInfo.setFIDNO(jsonObject.optString("FIDNO"));
                        fileInfo.setFILENAME(jsonObject.optString("FILENAME"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Called whatever happened with the file JSON above; DownLoadH5 works only from
                // appBaseInfo.
                DownLoadH5();
            }

            @Override
            public void onLeftBtnClick() {

            }
        });
        dialogDownApp.show();
    }

    /**
     * Last reported percent as text, appended with "%" in the download events posted to other
     * listeners.
     */
    private String mProgress = "0";
    private ProgressDialog progressDialog;

    /***
     * H5 下载
     */
    private void DownLoadH5() {
        // A missing size or a size of 0 ends with a toast before any dialog or download starts.
        if (!TextUtils.isEmpty(appBaseInfo.getApkFileSize())) {
            final int finalApkSize = Integer.parseInt(appBaseInfo.getApkFileSize());
            if (finalApkSize == 0) {
                ToastUtils.showToast(getActivity(), "获取文件信息失败");
                return;
            }
            initDialog();
            DownUtils.getInstance()
                    .downloadApk(appBaseInfo, new DownloadListener() {
                        @Override
                        public void onProgress(int progress) {
                            // Updates the dialog, then posts the package, 1 and a text such as
                            // "45%" through EventManager.
                            downloadProgress(progress, finalApkSize);
                            EventManager.getDefault()
                                    .post(new AppApkDownloadEvent(appBaseInfo.getAppPackage(), 1, mProgress + "%"));
                        }

                        @Override
                        public void onSuccess(String filePath) {
                            // Verification uses the server MD5 and install method from the app
                            // record captured at the start.
                            downloadComplete(filePath, appBaseInfo.getAppFileMD5(), appBaseInfo.getAppInstallMethod());
                        }

                        @Override
                        public void onStart(String url) {
                            LogUtil.d(" OnMarketBtnClickListener : onStart");
                        }

                        @Override
                        public void onCanceled() {
                            LogUtil.d(" OnMarketBtnClickListener : onCanceled");
                        }

                        @Override
                        public void onPaused() {
                            // Paused and failed downloads both close the dialog; only failure
                            // shows a toast.
                            if ((progressDialog != null) && (progressDialog.isShowing())) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            if ((progressDialog != null) && (progressDialog.isShowing())) {
                                progressDialog.dismiss();
                            }
                            ToastUtils.showToast(getActivity(), "下载失败,请重新下载！");
                        }
                    });
        } else {
            ToastUtils.showToast(getActivity(), "获取文件信息失败");
        }
    }

    private void initDialog() {
        // The dialog is built only on the first download and reused later, so its title, style and
        // message are set once.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());

            //设置进度条风格，风格为长形
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

            //设置ProgressDialog 是否可以按退回键取消
            progressDialog.setCancelable(false);
            //设置点击进度对话框外的区域对话框不消失
            progressDialog.setCanceledOnTouchOutside(false);

            //设置ProgressDialog 的标题图标
            progressDialog.setIcon(R.mipmap.ic_launcher);
            progressDialog.setTitle("提示");
            progressDialog.setMessage(appBaseInfo.getAppName() + " 正在下载,请勿退出");
            progressDialog.setMax(100);
        }
        // show() is wrapped so an exception, for example when the activity is gone, is only
        // logged.
        try {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载进度
     *
     * @param percent 进度
     * @param total   总大小
     */
    private void downloadProgress(int percent, long total) {
        // A zero percent is ignored, so the bar keeps its previous value; the dialog max is 100,
        // so percent maps directly to the bar.
        if (percent != 0 && total != 0) {
            mProgress = String.valueOf(percent);
            progressDialog.setProgress(Integer.valueOf(mProgress));
        }
    }

    /***
     * 下载完成
     * @param filePath 下载文件路径
     * @param serverMd5 服务器文件MD5
     * @param installMethod 安装方式
     */
    private void downloadComplete(String filePath, String serverMd5, String installMethod) {
        // Compares the downloaded file's MD5 with the server value; a null server MD5 counts as a
        // mismatch. On a match the download is reported with "0" and installation starts,
        // otherwise the file is deleted.
        String localMd5 = Md5CaculateUtil.getMD5(filePath);
        LogUtil.i("下载apkMd5信息:", "服务器文件MD5:" + serverMd5 + ",本地文件MD5:" + localMd5);
        if (serverMd5 != null && TextUtils.equals(localMd5, serverMd5)) {
            //市场下载应用成功 上报下载记录到服务器
            MarketBusi.getInstance().postAppRecord(getActivity(), appBaseInfo, "0");
            //进行安装
            AppManagerUtil.getInstance().installApk(getActivity(), filePath, appBaseInfo.getAppPackage(), installMethod);
        } else {
            FileUtils.deleteFile(filePath);
            ToastUtils.showToast(getActivity(), "下载失败,请重新下载");
        }
        // The dialog is closed on both the match and mismatch paths.
        if ((progressDialog != null) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
        }
    }
}
