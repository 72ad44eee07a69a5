/*
 * Shows the to-do work orders in three tabs: an area view and two task-list pages, each a fragment
 * told its own index. The starting tab comes from the int extra "INTENT_ID". A later string extra
 * "INDEX", read at creation and again in onNewIntent, can switch tabs. While alive the activity is
 * registered on the event bus, and each TaskNumInfo event puts that task number into the title.
 * The scan icon opens ScanActivity and the search icon only shows a toast.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.task.TaskNumInfo;
import com.evtevia.pda.mdrh.ui.fragment.task.WaitDoAreaFragment;
import com.evtevia.pda.mdrh.ui.fragment.task.WaitDoTaskFragment;
import com.evtevia.pda.sdk.utils.EventManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待办工作 viewpager + fragment
 */

public class WaitDoActivity extends BaseActivity {

    private List<String> mTitleList = new ArrayList<>();

    private TabLayout mTlTitle;
    private FragmentPagerAdapter mAdapter;
    private ImageView mImgScan;
    private ImageView mImgSearch;
    private ViewPager mViewPager;
    /**
     * Starting tab index read once from "INTENT_ID", defaulting to 0.
     */
    private int mPosition;



    @Override
    protected void initView() {
        setTitleBack();
        setTitle("工单列表");

        // Paired with unregister in onDestroy; without it onEvent would never be called.
        EventManager.getDefault().register(this);

        mTlTitle = (TabLayout) findViewById(R.id.tl_title);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mImgScan = (ImageView) findViewById(R.id.img_scan);
        mImgSearch = (ImageView) findViewById(R.id.img_search);
        mImgScan.setOnClickListener(this);
        mImgSearch.setOnClickListener(this);
        mPosition = getIntent().getIntExtra("INTENT_ID", 0);

        initViewPager();

        // Runs after the pager has its adapter, so a valid "INDEX" overrides the tab chosen from
        // "INTENT_ID".
        getIntentData(getIntent());
    }

    private void initViewPager() {
        // The adapter is built only once, so a second call does nothing and the titles and pages
        // are not rebuilt.
        if (mAdapter == null) {
            mTitleList.clear();
            mTitleList.add("台区排列");
            mTitleList.add("紧急程度");
            mTitleList.add("时限");
            // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does
            // not recreate them.
            mViewPager.setOffscreenPageLimit(3);
            mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

                @Override
                public Fragment getItem(int position) {
                    Fragment fragment = null;
                    // Pages 1 and 2 use the same fragment class; only the "INTENT_ID" argument set
                    // below tells them apart.
                    switch (position) {
                        case 0:
                            fragment = new WaitDoAreaFragment();
                            break;
                        case 1:
                            fragment = new WaitDoTaskFragment();
                            break;
                        case 2:
                            fragment = new WaitDoTaskFragment();

                            break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("INTENT_ID", position);

                    if (fragment != null) {
                        fragment.setArguments(bundle);
                    }
                    return fragment;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return mTitleList.get(position);
                }

                @Override
                public int getCount() {
                    return 3;
                }
            };
            mViewPager.setAdapter(mAdapter);
            mTlTitle.setupWithViewPager(mViewPager);
            // Values outside 0 to 2 change nothing, so the pager stays on its first page.
            switch (mPosition) {
                case 0:
                    mViewPager.setCurrentItem(0);
                    break;
                case 1:
                    mViewPager.setCurrentItem(1);
                    break;
                case 2:
                    mViewPager.setCurrentItem(2);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pending_order;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_scan:
                Intent intent = new Intent(getApplicationContext(), ScanActivity.class);
                startActivity(intent);
                break;

            case R.id.img_search:
                ToastUtils.showToast(getApplicationContext(), "这个 ");
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskNumInfo info) {
        String taskNo = info.getTaskNo();
        setTitle("工单列表 (" + taskNo + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getDefault().unregister(this);
    }

    /**
     * 切换到指定位置的页面
     *
     */
    private void showTab(int position) {
        switch (position) {
            case 0:
                mViewPager.setCurrentItem(0);
                break;

            case 1:
                mViewPager.setCurrentItem(1);
                break;
            case 2:
                mViewPager.setCurrentItem(2);
                break;
            // Indexes other than 0, 1 or 2 are ignored and the current tab stays.
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Covers a new intent reaching an existing instance, so the requested tab is applied
        // without recreating the pager.
        getIntentData(intent);

    }

    /**
     * 解析出传入的值
     *
     */
    private void getIntentData(Intent intent) {
        // For example, "2" selects the third tab. "abc" throws NumberFormatException, which is
        // logged, and the tab stays the same. An empty or missing value does nothing.
        String position = intent.getStringExtra("INDEX");
        if (!TextUtils.isEmpty(position)) {
            try {
                int i = Integer.parseInt(position);
                showTab(i);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

    }
}
