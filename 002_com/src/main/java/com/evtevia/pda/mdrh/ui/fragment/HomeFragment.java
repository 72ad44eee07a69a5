/*
 * Drives the home screen: a banner pager, a pinned-app grid, a message preview with a red dot, a
 * used-app list and shortcut tiles. initView binds the views, initData builds the adapters over
 * the shared lists and registers for EventBus, and initEvent wires the clicks. Both app lists are
 * reread from the content provider on each refresh, and entries whose package is not installed are
 * deleted from that store. The isResume flag decides whether onResume or onHiddenChanged reloads
 * the lists and messages. Two stored message counts drive the red dot and the vibrate-and-sound
 * alert.
 */
package com.evtevia.pda.mdrh.ui.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.AudioUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.baselibrary.utils.VibratorUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.model.NotificationModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MsgBusi;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.busi.TaskBusi;
import com.evtevia.pda.mdrh.entity.HomeMsgItem;
import com.evtevia.pda.mdrh.entity.PoiBean;
import com.evtevia.pda.mdrh.entity.msg.MsgNewData;
import com.evtevia.pda.mdrh.events.RedDotRefreshEvent;
import com.evtevia.pda.mdrh.ui.activity.BringToolsActivity;
import com.evtevia.pda.mdrh.ui.activity.FiledStartActivity;
import com.evtevia.pda.mdrh.ui.activity.HomeTopAppEditActivity;
import com.evtevia.pda.mdrh.ui.activity.MyAppActivity;
import com.evtevia.pda.mdrh.ui.activity.SearchActivity;
import com.evtevia.pda.mdrh.ui.activity.WaitDoActivity;
import com.evtevia.pda.mdrh.ui.adapter.HomeAppUsedAdapter;
import com.evtevia.pda.mdrh.ui.adapter.HomeMsgAdapter;
import com.evtevia.pda.mdrh.ui.adapter.HomeTopAppAdapter;
import com.evtevia.pda.mdrh.ui.adapter.LoopViewPagerAdapter;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.mdrh.utils.ImageUtil;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.utils.SharePrefUtil;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {

    /**
     * Keys passed to getSortMarketTopInfo to choose which stored list to read; both lists go
     * through the same query and the same install check.
     */
    private static final String TOP_APP_ID = "90904";// 工作置顶
    private static final String USED_APP_ID = "90905";// 常用应用
    /**
     * Preference key for the message count saved when the user taps the message area; a fetched
     * list longer than this count shows the red dot.
     */
    private static final String MSG_NUM = "msgNum";// 消息数量

    /**
     * The adapters are built over these same instances, which are cleared and refilled in place,
     * so click positions index what the adapter shows.
     */
    private final List<AppBaseInfo> mTopAppList = new ArrayList<>();// 首页置顶app
    private final List<AppBaseInfo> mUsedAppList = new ArrayList<>();// 首页常用app
    /**
     * On success this list is replaced in place; on failure it keeps the last fetched messages for
     * the red dot check.
     */
    private List<MsgNewData.DataBean> mMsgList = new ArrayList<>();
    private boolean isRefresh = true;
    /**
     * Reloaded from MSG_NUM just before each getMsgData call.
     */
    private int msgNum;
    private LoopViewPagerAdapter viewPagerAdapter;
    TextView tv_no_msg;
    /**
     * Filled only by refreshMsgData, one entry per fetched task.
     */
    private List<PoiBean> mPoiList = new ArrayList<>();
    private HomeTopAppAdapter mTopAppAdapter;
    private HomeMsgAdapter mMsgAdapter;
    private HomeAppUsedAdapter mAppUsedAdapter;
    ViewPager mVpBanner;
    RecyclerView mRvTop;
    LinearLayout mLlMsg;
    RecyclerView mRvMsg;
    RelativeLayout mRlGdfq;
    RelativeLayout mRlDbgd;
    RecyclerView mRvApp;
    Button mBtnSearch;
    TextView mTvAll;
    ImageView mIvDotRed;

    /**
     * Starts true so the first onResume loads everything; onResume clears it, and handlers that
     * open another screen set it again so the return reloads. onHiddenChanged reloads only while
     * it is false, so a screen that already reloads in onResume is not loaded twice.
     */
    private boolean isResume = true;

    @Override
    public void initView(View view) {
        mBtnSearch = view.findViewById(R.id.btn_search);
        mVpBanner = view.findViewById(R.id.vp_banner);
        mRvTop = view.findViewById(R.id.rv_top);
        mLlMsg = view.findViewById(R.id.ll_msg);
        mIvDotRed = view.findViewById(R.id.iv_dot_red);
        mRvMsg = view.findViewById(R.id.rv_msg);
        tv_no_msg = view.findViewById(R.id.tv_no_msg);
        mRlGdfq = view.findViewById(R.id.rl_gdfq);
        mRlDbgd = view.findViewById(R.id.rl_dbgd);
        mTvAll = view.findViewById(R.id.tv_all);
        mRvApp = view.findViewById(R.id.rv_app);
        // Nested scrolling is turned off on all three lists, so they take no part in a parent's
        // nested scrolling.
        mRvTop.setNestedScrollingEnabled(false);
        mRvMsg.setNestedScrollingEnabled(false);
        mRvApp.setNestedScrollingEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData() {
        // The adapters get the lists while they are still empty. The pinned list is first filled
        // here without the install check, which refreshTopApp applies in the next onResume.
        mTopAppAdapter = new HomeTopAppAdapter(getActivity(), mTopAppList);
        mAppUsedAdapter = new HomeAppUsedAdapter(getActivity(), mUsedAppList);
        mMsgAdapter = new HomeMsgAdapter(getActivity(), mMsgList);
//        工作置顶数据
        List<AppBaseInfo> homeTopAppSortLists = ContentProviderUtil.getSortMarketTopInfo(getActivity(), TOP_APP_ID);
        if (homeTopAppSortLists != null) mTopAppList.addAll(homeTopAppSortLists);

        mRvTop.setAdapter(mTopAppAdapter);
        mRvMsg.setAdapter(mMsgAdapter);
        mRvApp.setAdapter(mAppUsedAdapter);
        // Paired with the unregister in onDestroy; between the two, RedDotRefreshEvent reaches
        // onEvent.
        EventBus.getDefault().register(this);
        initBanner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initEvent() {
        mBtnSearch.setOnClickListener(this);
        mLlMsg.setOnClickListener(this);
        mRlGdfq.setOnClickListener(this);
        mRlDbgd.setOnClickListener(this);
        mTvAll.setOnClickListener(this);
        // Entries of type HomeMsgItem are opened by package name, the others through openApp. The
        // app's notifications are then deleted, and onEvent is called directly so both lists
        // reload right away.
        mTopAppAdapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppBaseInfo appBaseInfo = mTopAppList.get(position);
                if (appBaseInfo instanceof HomeMsgItem) {
                    AppManagerUtil.getInstance().openAppByPackageName(getActivity(), appBaseInfo);
                } else {
                    AppManagerUtil.getInstance().openApp(getActivity(), mTopAppList.get(position), false);
                }
//                清除该应用的通知并刷新红点
                new NotificationModel().deleteNotification(appBaseInfo.getAppPackage());
                onEvent(new RedDotRefreshEvent());

            }
        });

        // Setting isResume makes the return from the edit screen reload the pinned list.
        mTopAppAdapter.setOnItemLongClickListener(new CommonRecyclerViewAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                isResume = true;
                startActivity(new Intent(getActivity(), HomeTopAppEditActivity.class));
            }
        });

        // A finger lift on the message list is forwarded as a click on mLlMsg, so tapping a row
        // runs the ll_msg case in onClick. Returning false leaves the event to the list for
        // scrolling.
        mRvMsg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    mLlMsg.performClick();
                }
                return false;
            }
        });

        // Opens the tapped used app without the HomeMsgItem branch the pinned list has.
        mAppUsedAdapter.setOnItemClickListener(new HomeAppUsedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppBaseInfo appBaseInfo = mUsedAppList.get(position);
                AppManagerUtil.getInstance().openApp(getActivity(), appBaseInfo, false);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped unless isResume is set, so a plain resume does no reload or network request.
        if (isResume) {
            refreshTopApp();
            refreshUsedApp();
            msgNum = SharePrefUtil.getInt(getActivity(), MSG_NUM, 0);
            getMsgData();
            isResume = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible and onResume has already cleared the flag.
        if (!hidden) {
            if (!isResume) {
                refreshTopApp();
                refreshUsedApp();
                msgNum = SharePrefUtil.getInt(getActivity(), MSG_NUM, 0);
                getMsgData();
            }
        }

    }

    /**
     * Delivered on the main thread because the refresh touches adapters; only the app lists
     * reload, not the messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedDotRefreshEvent redCountEvent) {
        refreshTopApp();
        refreshUsedApp();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            // Saving the current size as the seen count clears the dot on the next fetch: with 5
            // saved, a fetch of 5 hides it and a fetch of 6 shows it. Setting isResume reloads on
            // the next onResume.
            case R.id.rv_msg:
            case R.id.ll_msg:
                isResume = true;
                SharePrefUtil.saveInt(getActivity(), MSG_NUM, mMsgList.size());
                break;
            case R.id.rl_dbgd:
                startActivity(new Intent(getActivity(), WaitDoActivity.class));
                isResume = true;
                break;
            case R.id.rl_gdfq:
                openFiledStartApp();
                break;
            case R.id.tv_all:
                isResume = true;
                startActivity(new Intent(getActivity(), MyAppActivity.class));
                break;
        }
    }

    /**
     * The list is cleared first, so a null query result leaves the pinned grid empty.
     */
    private void refreshTopApp() {
        mTopAppList.clear();
//        工作置顶数据
        List<AppBaseInfo> homeTopAppSortLists = ContentProviderUtil.getSortMarketTopInfo(getActivity(), TOP_APP_ID);
        if (homeTopAppSortLists != null) {
            for (AppBaseInfo applist : homeTopAppSortLists) {
                String appPackage = applist.getAppPackage();
                if (AppManagerUtil.getInstance().isAppInstalled(getActivity(), appPackage, applist.getAppInstallMethod())) {
                    mTopAppList.add(applist);
                } else {
                    // Deleting the record of an uninstalled app keeps it from coming back on later
                    // refreshes.
                    ContentProviderUtil.deleteMarketTopInfo(getActivity(), appPackage);
                }
            }
        }
        // The adapter gets the same list instance it already holds.
        mTopAppAdapter.setLists(mTopAppList);
    }

    private void refreshUsedApp() {
        mUsedAppList.clear();

//        常用应用数据
        List<AppBaseInfo> homeUsedAppSortLists = ContentProviderUtil.getSortMarketTopInfo(getActivity(), USED_APP_ID);
        if (homeUsedAppSortLists != null) {
            for (AppBaseInfo applist : homeUsedAppSortLists) {
                String appPackage = applist.getAppPackage();
                if (AppManagerUtil.getInstance().isAppInstalled(getActivity(), appPackage, applist.getAppInstallMethod())) {
                    mUsedAppList.add(applist);
                } else {
                    ContentProviderUtil.deleteMarketTopInfo(getActivity(), appPackage);
                }
            }
        }
        mAppUsedAdapter.setList(mUsedAppList);

    }

    /**
     * Asks MsgBusi for the newest messages with 0 as the second argument; both callbacks update
     * the red dot and the empty-state text.
     */
    private void getMsgData() {
        MsgBusi.getInstance().requestMsgNew(getActivity(), 0, new OnResponseListener<MsgNewData.DataBean>() {
            @Override
            public void getResponseList(List<MsgNewData.DataBean> dataList, String pageTotal) {
                // The reply can arrive after the fragment is detached, when getActivity and the
                // views can no longer be used, so it is dropped.
                if (!isAdded()) return;
                mMsgList.clear();
                mMsgList.addAll(dataList);
                if (mMsgAdapter != null) {
                    mMsgAdapter.setLists(mMsgList);
                }
                if (mMsgList.size() > msgNum) {
                    mIvDotRed.setVisibility(View.VISIBLE);
                } else {
                    mIvDotRed.setVisibility(View.GONE);
                }

                // A stored value of -1 means no earlier fetch, so there is no alert. If 3 are
                // stored and 4 arrive, the device vibrates with the given pattern and plays the
                // message sound.
                int messageNumber = SharePrefUtil.getInt(getActivity(), "messageNumber", -1);
                if (messageNumber != -1) {
                    if (mMsgList.size() > messageNumber) {
                        VibratorUtil.Vibrate(requireContext(), new long[]{300L, 500L, 300L, 500L}, false);
                        AudioUtil.play(getActivity(), R.raw.message_audio);
                    }
                }

                // Saved after every success, so the alert fires only when the list grows since the
                // last fetch, separately from the seen count in MSG_NUM.
                SharePrefUtil.saveInt(getActivity(), "messageNumber", mMsgList.size());

                tv_no_msg.setVisibility(mMsgList.size()>0?View.GONE:View.VISIBLE);
            }

            @Override
            public void getFailMessage(String errorMessage) {
                // Keeps the previous list and only rechecks the dot against msgNum, which may have
                // just been reloaded.
                if (mMsgList.size() > msgNum) {
                    mIvDotRed.setVisibility(View.VISIBLE);
                } else {
                    mIvDotRed.setVisibility(View.GONE);
                }
                tv_no_msg.setVisibility(mMsgList.size()>0?View.GONE:View.VISIBLE);
            }
        });
    }

    /**
     * Picks the stored apps whose verSortId equals "09". With none it shows a toast saying the
     * function is not enabled. With exactly one it opens that app. With more it opens
     * FiledStartActivity to choose. The last two paths set isResume.
     */
    private void openFiledStartApp() {
        List<AppBaseInfo> allAppBaseInfoList = ContentProviderUtil.getAppBaseInfoList(getActivity());
        List<AppBaseInfo> endUserInfoList = new ArrayList<>();
//        筛选出分类为09的应用
        for (AppBaseInfo applist : allAppBaseInfoList) {
            String verSortId = applist.getVerSortId();
            if (TextUtils.equals(verSortId, "09"))
                endUserInfoList.add(applist);
        }

        if (endUserInfoList.isEmpty()) {
            ToastUtils.show(getActivity(), "未开通此功能");
        } else {
            List<AppBaseInfo> fileStartApps = new ArrayList<>();
            for (AppBaseInfo endUsers : endUserInfoList) {
                fileStartApps.add(endUsers);
            }
            if (fileStartApps.isEmpty()) {
                ToastUtils.show(getActivity(), "对不起,您还没有操作此app的权限!");
            } else if (fileStartApps.size() == 1) {
                AppBaseInfo endUser = fileStartApps.get(0);
                AppManagerUtil.getInstance().openApp(getActivity(), endUser, false);
                isResume = true;
            } else {
                startActivity(new Intent(getActivity(), FiledStartActivity.class));
                isResume = true;
            }
        }
    }

    /**
     * Each banner item string is parsed as JSON. The image is loaded only when both FIDNO and
     * FILENAME are non-empty, with R.mipmap.home_banner passed to the loader. A parse error is
     * printed and the ImageView is left as the adapter set it.
     */
    private void initBanner() {
        viewPagerAdapter = new LoopViewPagerAdapter();
        viewPagerAdapter.setInitViewListener(new LoopViewPagerAdapter.OnInitViewListener() {
            @Override
            public void onInitView(LoopViewPagerAdapter adapter, ImageView imageView, String url, int position) {
                try {
                    JSONObject bannerJson = new JSONObject(url);
                    String fidNo = bannerJson.optString("FIDNO");
                    String fileName = bannerJson.optString("FILENAME");
                    if (!TextUtils.isEmpty(fidNo) && !TextUtils.isEmpty(fileName)) {
                        ImageUtil.getInstance().loadImage(requireContext(), imageView, fidNo, fileName, R.mipmap.home_banner);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mVpBanner.setAdapter(viewPagerAdapter);

        // The whole stored banner string goes to the adapter, which produces the per-item strings
        // given to onInitView.
        String jsonParam = SharepreferenceUtil.getBannerImg(requireContext());
        viewPagerAdapter.addData(jsonParam);
    }


    /**
     * Starts BringToolsActivity; no dialog is built here.
     */
    public void showDialog() {
        startActivity(new Intent(getActivity(), BringToolsActivity.class));
    }


    /**
     * The list is cleared before the request, so it stays empty until the reply arrives. Each task
     * becomes a PoiBean with its GPS latitude and longitude, its name, its install address and its
     * work type code. A failure is only logged, leaving the list empty.
     */
    private void refreshMsgData() {
        mPoiList.clear();
        TaskBusi.getInstance().getTaskListAll(getActivity(), isRefresh, new OnResponseListener<BaseTaskInfo>() {

            @Override
            public void getResponseList(List<BaseTaskInfo> dataList, String pageTotal) {

                for (BaseTaskInfo taskDataBean : dataList) {
                    PoiBean item = new PoiBean();
                    item.setTASK_LAT(taskDataBean.getGPSLATITUDE());
                    item.setTASK_LON(taskDataBean.getGPSLONGITUDE());

                    item.setTASK_NAME(taskDataBean.getConsName());
                    item.setTASK_POSITION(taskDataBean.getDevInsAdd());
                    item.setTASK_VER(taskDataBean.getWkstTypeCode());
                    mPoiList.add(item);

                }
            }

            @Override
            public void getFailMessage(String errorMessage) {
                LogUtil.d(errorMessage);
            }
        });
    }

}
