/*
 * Download management screen with a two-page ViewPager kept in step with a group of two radio
 * buttons. initView hands the activity to the presenter. The pager is only built when
 * setTab(String[], Fragment[]) is called with the tab titles and fragments. setTab wires the pager
 * and the radio group to each other, so a swipe checks the matching button and a tapped button
 * moves the pager.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.presenter.DownLoadManagerPresenter;
import com.evtevia.pda.mdrh.ui.adapter.FragmentAdapter;
import com.evtevia.pda.mdrh.view.DownLoadManagerView;

public class DownLoadManagerActivity extends BaseMvpActivity<DownLoadManagerView, DownLoadManagerPresenter> implements DownLoadManagerView {
    private ViewPager mViewPager;
    private FragmentAdapter mViewPagerAdapter;
    private RadioGroup mRG;
    private RadioButton mRB1;
    private RadioButton mRB2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_manager;
    }

    @Override
    protected void initView() {
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mRG = (RadioGroup) findViewById(R.id.rg);
        mRB1 = (RadioButton) findViewById(R.id.rb1);
        mRB2 = (RadioButton) findViewById(R.id.rb2);
        setTitleBack();
        setTitle("下载管理");
        // The pager shows nothing until setTab is called with the tab data.
        mPresenter.setTab(this);
    }

    @Override
    public DownLoadManagerPresenter initPresenter() {
        return new DownLoadManagerPresenter();
    }

    @Override
    public void setTab(String[] titleArray, final Fragment[] tabFragment) {
        // titleArray and tabFragment are passed together to FragmentAdapter, which takes the page
        // titles and fragments from them.
        mViewPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), tabFragment, titleArray);
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only pages 0 and 1 map to buttons; any other page leaves the radio selection as
                // it was.
                switch (position) {
                    case 0:
                        mRB1.setChecked(true);
                        break;
                    case 1:
                        mRB2.setChecked(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Checking a button moves the pager to the matching page, which closes the loop with the
        // page listener above.
        mRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb2:
                        mViewPager.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });
        // Called after the listener is registered, so checking the first button also moves the
        // pager to page 0 at start.
        mRB1.setChecked(true);
    }
}
