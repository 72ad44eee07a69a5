/*
 * Hosts the app market: a row of category RadioButtons in a HorizontalScrollView tied to a
 * ViewPager with one AppMarketNewFragment per category, plus entry points to update, download,
 * install/uninstall, install-record and search screens. initData asks MarketBusi for the
 * categories, and the response builds the buttons and fragments; it separately asks for the
 * installed-app list, whose size is shown and refetched on each InstallAppNumEvent. The pager and
 * the RadioGroup drive each other through the button ids, which equal the category index. onResume
 * restarts all downloads on the first resume and later only when a stored "reDownLoad" flag is
 * true.
 */
package com.evtevia.pda.mdrh.ui.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;
import com.evtevia.pda.mdrh.ui.activity.InstallRecordManagerActivity;
import com.evtevia.pda.mdrh.ui.activity.SearchActivity;
import com.evtevia.pda.mdrh.ui.activity.UninstallManagerActivity;
import com.evtevia.pda.mdrh.ui.activity.UpdateManagerActivity;
import com.evtevia.pda.mdrh.ui.adapter.FragmentAdapter;
import com.evtevia.pda.mdrh.ui.fragment.AppMarketNewFragment;
import com.evtevia.pda.mdrh.utils.CommonUtils;
import com.evtevia.pda.sdk.utils.DensityUtil;
import com.evtevia.pda.sdk.utils.EventManager;
import com.evtevia.pda.sdk.utils.SharePrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 应用市场(新)
public class MarketActivity extends BaseActivity {

    private RadioGroup mRG;
    private ViewPager mViewPager;
    private Fragment [] mFragments;
    private RadioButton [] mRBs;
    private HorizontalScrollView mHView;

    private ImageView mImgSearch;
    private RelativeLayout mRL1,mRL2,mRL3,mRL4;
    private TextView mTvNumUpdate,mTvNumDownload,mTvNumUnInstall,mTvNumUpdateIntro;
    private List<AppMarketInfo.AppListInfo> mList;

    /**
     * Stays true until the first onPause, so only the first onResume after creation calls
     * downloadAll unconditionally.
     */
    boolean reDownLoad = true;

    @Override
    protected void initView() {
        EventManager.getDefault().register(this);

        mRG = (RadioGroup) findViewById(R.id.rg);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mHView = (HorizontalScrollView) findViewById(R.id.hview);

        mRL1 = (RelativeLayout) findViewById(R.id.rl1);
        mRL2 = (RelativeLayout) findViewById(R.id.rl2);
        mRL3 = (RelativeLayout) findViewById(R.id.rl3);
        mRL4 = (RelativeLayout) findViewById(R.id.rl4);

        mTvNumUpdate = (TextView) findViewById(R.id.tv_num_update);
        mTvNumDownload = (TextView) findViewById(R.id.tv_num_download);
        mTvNumUpdateIntro = (TextView) findViewById(R.id.tv_update_intro);
        mTvNumUnInstall = (TextView) findViewById(R.id.tv_uninstall_lable);
        mImgSearch = (ImageView) findViewById(R.id.img_search);
        mTvNumDownload.setVisibility(View.GONE);

        mRL1.setOnClickListener(this);
        mRL2.setOnClickListener(this);
        mRL3.setOnClickListener(this);
        mRL4.setOnClickListener(this);
        mImgSearch.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        bindData(false);
        bindInstalledCount();
    }

    private void bindData(boolean isRefresh){
        MarketBusi.getInstance().getAllMarketAppListWithType(this, isRefresh, new OnResponseListener<AppMarketInfo.AppListInfo>() {
            @Override
            public void getResponseList(List<AppMarketInfo.AppListInfo> list, String msg) {
                // The list is created on first use, then cleared and refilled, so each response
                // replaces the held categories rather than appending to them.
                if (MarketActivity.this.mList == null){
                    MarketActivity.this.mList = new ArrayList<>();
                }

                MarketActivity.this.mList.clear();
                MarketActivity.this.mList.addAll(list);
                initFragment();
            }

            @Override
            public void getFailMessage(String msg) {

            }
        });
    }

    private void bindInstalledCount(){
        // 已安装应用列表
        MarketBusi.getInstance().getInstalledAppList(MarketActivity.this, false, new OnResponseListener() {
            @Override
            public void getResponseList(List list, String msg) {
                // The label shows how many items the installed-app request returned.
                mTvNumUnInstall.setText("已安装"+list.size()+"应用");
            }

            @Override
            public void getFailMessage(String msg) {
                // Only the failure branch routes its label change through
                // CommonUtils.runOnUIThread.
                CommonUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvNumUnInstall.setText("暂无");
                    }
                });
            }
        });
    }

    /**
     * 按分类创建RadioButton, 并将每个分类的应用列表加载到fragment中
     */
    private void initFragment(){
        // Index i ties together the category, its RadioButton in mRBs and its fragment in
        // mFragments.
        int size = mList.size();
        mFragments = new Fragment[size];
        mRBs = new RadioButton[size];

        // 用于控制HorizontalScrollView中RadioButton位置
        final int width = DensityUtil.dip2px(this,100);
        final int screenWidth = DensityUtil.getDeviceWidth(this);
        for (int i = 0; i < size; i++) {
            AppMarketInfo.AppListInfo sort = mList.get(i);
            View view = View.inflate(this,R.layout.item_market_rb,null);
            RadioButton radioButton = (RadioButton) view.findViewById(R.id.rb);
            radioButton.setText(sort.getVerSortName());
            // Using the index as the view id lets onCheckedChanged pass checkedId straight to
            // setCurrentItem.
            radioButton.setId(i);
            mRG.addView(view);
            mRBs[i] = radioButton;

            // 每个分类下的应用列表
            List<AppBaseInfo> appList = sort.getAppList();
            // 给每个Fragment传递他自己的App列表
            mFragments[i] = new AppMarketNewFragment();
            Bundle bundle = new Bundle();
            // The cast requires the category's app list to be an ArrayList of Parcelable items.
            // The fragment receives that list under "INTENT_ID" and its own index under
            // "INTENT_SECTION_NO".
            bundle.putParcelableArrayList("INTENT_ID", (ArrayList<? extends Parcelable>) appList);
            bundle.putInt("INTENT_SECTION_NO", i);
            mFragments[i].setArguments(bundle);
        }
        // A limit equal to the category count keeps every category's fragment in memory once
        // created, instead of rebuilding pages as the user swipes.
        mViewPager.setOffscreenPageLimit(size);
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(),mFragments);
        mViewPager.setAdapter(adapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The strip is scrolled to one button width per position, minus the screen width.
                // With 300 px buttons on a 1080 px screen, page 5 gives 1500 - 1080 = 420. Pages 0
                // to 3 give negative offsets, which HorizontalScrollView clamps to 0.
                mHView.scrollTo(width * position - screenWidth,0);
                // Checking the button fires onCheckedChanged, which asks the pager for the page it
                // is already showing.
                mRBs[position].setChecked(true);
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

        // Checking the first button selects page 0 through the RadioGroup listener. With no
        // categories there is no button to check.
        if (size > 0) {
            mRBs[0].setChecked(true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_search:
            case R.id.btn_search:
                startActivity(new Intent(this,SearchActivity.class));
                break;
            case R.id.rl1:
                // 更新管理
                startActivity(new Intent(this,UpdateManagerActivity.class));
                break;
            case R.id.rl2:
                // 下载管理
                startActivity(new Intent(this,DownloadManagerActivity.class));
                break;
            case R.id.rl3:
                // 安装/卸载应用
                startActivity(new Intent(this, UninstallManagerActivity.class));
                break;
            case R.id.rl4:
                // 安装记录
                startActivity(new Intent(this, InstallRecordManagerActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //给下载队列初始化数据
        if (reDownLoad) {
            DownUtils.getInstance().downloadAll();
        } else {
            // After the first pause, downloads restart only if the "reDownLoad" preference is
            // true. The flag is then written back as false, so each time it is set it triggers at
            // most one restart.
            if (SharePrefUtil.getBoolean(this, "reDownLoad", false)) {
                DownUtils.getInstance().downloadAll();
            }
            SharePrefUtil.saveBoolean(this, "reDownLoad", false);
        }
    }

    /**
     * 监听EventBus
     * @param installAppNumEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InstallAppNumEvent installAppNumEvent){
        // 已安装应用列表
        bindInstalledCount();
    }

    @Override
    public void onPause() {
        super.onPause();
        // From now on onResume takes the preference-controlled branch.
        reDownLoad = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑
        EventManager.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market;
    }
}
