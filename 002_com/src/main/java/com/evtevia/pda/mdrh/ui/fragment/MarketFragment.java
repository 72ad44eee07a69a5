/*
 * Builds the app market screen: a horizontal row of category radio buttons linked to a ViewPager
 * of AppMarketNewFragment pages, plus tiles that open the update, download, uninstall,
 * install-record and search screens. initData asks MarketBusi for the categorised app list. Its
 * callback copies the result into mList and calls the no-argument initView, which creates one
 * button and one page per category. The installed-app count label loads at start and again on
 * every InstallAppNumEvent. onResume and onPause share the reDownLoad flag to decide when
 * DownUtils restarts all downloads.
 */
package com.evtevia.pda.mdrh.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtevia.pda.apimodel.response.AppMarketInfo;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.down.DownUtils;
import com.evtevia.pda.mdrh.events.InstallAppNumEvent;
import com.evtevia.pda.mdrh.ui.activity.InstallRecordManagerActivity;
import com.evtevia.pda.mdrh.ui.activity.SearchActivity;
import com.evtevia.pda.mdrh.ui.activity.UninstallManagerActivity;
import com.evtevia.pda.mdrh.ui.activity.UpdateManagerActivity;
import com.evtevia.pda.mdrh.ui.activity.market.DownloadManagerActivity;
import com.evtevia.pda.mdrh.ui.adapter.FragmentAdapter;
import com.evtevia.pda.mdrh.utils.CommonUtils;
import com.evtevia.pda.sdk.utils.DensityUtil;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarketFragment extends BaseFragment {

    private RadioGroup mRG;
    private ViewPager mViewPager;
    private HorizontalScrollView mHView;
    private List<AppMarketInfo.AppListInfo> mList;
    /**
     * mFragments and mRBs are parallel arrays indexed by category position, and both are rebuilt
     * by initView().
     */
    private Fragment[] mFragments;
    private RadioButton[] mRBs;
    private RelativeLayout mRL1, mRL2, mRL3, mRL4;
    private TextView mTvNumUpdate, mTvNumDownload, mTvNumUpdateIntro, mTvNumUnInstall;
    private ImageView mImgSearch;
    //下拉刷新
    private SwipeRefreshLayout market_swipeRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    public void initView(View view) {
        // Registering on the default bus lets onEvent receive InstallAppNumEvent. The matching
        // unregister is in onDestroy.
        EventManager.getDefault().register(this);
        mRG = view.findViewById(R.id.rg);
        mViewPager = view.findViewById(R.id.viewpager);
        mHView = view.findViewById(R.id.hview);
        mRL1 = view.findViewById(R.id.rl1);
        mRL2 = view.findViewById(R.id.rl2);
        mRL3 = view.findViewById(R.id.rl3);
        mRL4 = view.findViewById(R.id.rl4);
        mTvNumUpdate = view.findViewById(R.id.tv_num_update);
        mTvNumDownload = view.findViewById(R.id.tv_num_download);
        mTvNumUpdateIntro = view.findViewById(R.id.tv_update_intro);
        mTvNumUnInstall = view.findViewById(R.id.tv_uninstall_lable);
        mImgSearch = view.findViewById(R.id.img_search);
        market_swipeRefresh = view.findViewById(R.id.market_swipeRefresh);
        mTvNumDownload.setVisibility(View.GONE);

        mRL1.setOnClickListener(this);
        mRL2.setOnClickListener(this);
        mRL3.setOnClickListener(this);
        mRL4.setOnClickListener(this);
        mImgSearch.setOnClickListener(this);
        // The pull gesture is switched off. The layout still shows its spinner, which bindData
        // turns on and both response callbacks turn off.
        market_swipeRefresh.setEnabled(false);
    }

    @Override
    protected void initData() {
        // A refresh calls bindData(true), while the first load below passes false. The flag is
        // forwarded to MarketBusi as isOnRefresh.
        market_swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                bindData(true);
            }
        });
        bindData(false);
        bindInstalledCount();
    }

    private void bindData(boolean isOnRefresh) {
        // The spinner starts before the request. The success and failure callbacks each stop it.
        market_swipeRefresh.setRefreshing(true);
        MarketBusi.getInstance().getAllMarketAppListWithType(getActivity(), isOnRefresh,new OnResponseListener<AppMarketInfo.AppListInfo>() {
            @Override
            public void getResponseList(List<AppMarketInfo.AppListInfo> list, String message) {
                // mList is created lazily and refilled with clear and addAll, so it holds exactly
                // the latest response before initView reads it.
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                mList.clear();
                mList.addAll(list);
                initView();
                market_swipeRefresh.setRefreshing(false);
            }

            @Override
            public void getFailMessage(String message) {
                market_swipeRefresh.setRefreshing(false);
            }
        });
    }

    private void bindInstalledCount() {
        // On success the label shows the size of the returned list; for 12 apps it reads
        // "已安装12应用". On failure "暂无" is posted through CommonUtils.runOnUIThread.
        MarketBusi.getInstance().getInstalledAppList(getActivity(), false,new OnResponseListener() {
            @Override
            public void getResponseList(List list, String message) {
                mTvNumUnInstall.setText("已安装" + list.size() + "应用");
            }

            @Override
            public void getFailMessage(String message) {
                CommonUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvNumUnInstall.setText("暂无");
                    }
                });
            }
        });

    }

    private void initView() {
        // 设置好分类标签
        int size = mList.size();
        // Both arrays are sized to the category count. With zero categories no buttons or pages
        // are made and nothing is checked at the end.
        mFragments = new Fragment[size];
        mRBs = new RadioButton[size];
        final int width = DensityUtil.dip2px(getActivity(),100);
        final int screenWidth = DensityUtil.getDeviceWidth(getActivity());
        for (int i = 0; i < size; i++) {
            AppMarketInfo.AppListInfo appListInfo = mList.get(i);
            View itemView = View.inflate(getActivity(), R.layout.item_market_rb, null);
            RadioButton rb = (RadioButton) itemView.findViewById(R.id.rb);
            rb.setText(appListInfo.getVerSortName());
            // Each button's id is set to its index, so the checkedId in onCheckedChanged can be
            // used directly as the ViewPager page index.
            rb.setId(i);
            mRG.addView(itemView);
            mRBs[i] = rb;
            List<AppBaseInfo> list = appListInfo.getAppList();
            mFragments[i] = new AppMarketNewFragment();
            Bundle bundle = new Bundle();
            // Each page receives its category's app list under INTENT_ID and its index under
            // INTENT_SECTION_NO. The cast needs getAppList to return an ArrayList at runtime, or a
            // ClassCastException is thrown.
            bundle.putParcelableArrayList("INTENT_ID", (ArrayList<? extends Parcelable>) list);
            bundle.putInt("INTENT_SECTION_NO", i);
            mFragments[i].setArguments(bundle);
        }
        // 设置viewpager
        mViewPager.setOffscreenPageLimit(size);
        // The offscreen limit set just above equals the page count, so every category page is kept
        // alive once created.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setAdapter(fragmentAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // width is 100dp in pixels. With width 300px and a 1080px screen, page 5 scrolls
                // to 1500-1080=420, and page 1 gives -780. HorizontalScrollView clamps that
                // negative value to 0.
                mHView.scrollTo(position * width - screenWidth, 0);
                // Checking the button fires onCheckedChanged, which calls setCurrentItem with the
                // page that is already current.
                mRBs[position].setChecked(true);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mViewPager.setCurrentItem(checkedId);
            }
        });
        // Checking the first button selects page 0 through the RadioGroup listener.
        if (size > 0) {
            mRBs[0].setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl1:
                //更新
                startActivity(new Intent(getActivity(), UpdateManagerActivity.class));
                break;
            case R.id.rl2:
                //下载中
                startActivity(new Intent(getActivity(), DownloadManagerActivity.class));
                break;
            case R.id.rl3:
                //卸载
                startActivity(new Intent(getActivity(), UninstallManagerActivity.class));
                break;
            case R.id.rl4:
                //已安装
                startActivity(new Intent(getActivity(), InstallRecordManagerActivity.class));
                break;
            // The search icon and btn_search open the same screen.
            case R.id.img_search:
            case R.id.btn_search:
                //搜索
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * reDownLoad is true until the first onPause, so the first resume always calls downloadAll.
     * Later resumes do so only when the "reDownLoad" preference is true.
     */
    boolean reDownLoad=true;

    @Override
    public void onResume() {
        super.onResume();
        if (reDownLoad) {
            DownUtils.getInstance().downloadAll();
        } else {
            if (SharePrefUtil.getBoolean(getActivity(), "reDownLoad", false)) {
                //标记为需要重新下载时才重新下载全部
                DownUtils.getInstance().downloadAll();
            }
            // The preference is cleared on every later resume, so one flagged request triggers at
            // most one downloadAll.
            SharePrefUtil.saveBoolean(getActivity(), "reDownLoad", false);
        }
    }

    //接收事件，更新已安装个数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InstallAppNumEvent event) {
        bindInstalledCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        // After the first pause, resumes follow the preference-driven path above.
        reDownLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getDefault().unregister(this);
    }

}
