/*
 * Hosts a single MyAppChildFragment in a ViewPager and refreshes that fragment each time a
 * RedDotRefreshEvent is posted. The activity registers with the default EventBus in initView and
 * unregisters in onDestroy. onEvent is delivered on the main thread.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.events.RedDotRefreshEvent;
import com.evtevia.pda.mdrh.ui.adapter.DeskFragmentAdapter;
import com.evtevia.pda.mdrh.ui.fragment.MyAppChildFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAppActivity extends BaseActivity {

    private MyAppChildFragment fragment;
    private ViewPager mVpDesktop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_app;
    }

    @Override
    protected void initView() {
        mVpDesktop = (ViewPager) findViewById(R.id.vp_desktop);

        // EventBus rejects registering an object that has no @Subscribe methods. onEvent is this
        // class's subscriber, and onDestroy undoes this registration.
        EventBus.getDefault().register(this);


        setTitle("我的应用");
        setTitleBack();

        initAppList();
    }

    private void initAppList() {
        List<Fragment> list = new ArrayList<>();
        fragment = MyAppChildFragment.newInstance();
        list.add(fragment);

        // The fragment field holds the same instance the pager shows, so onEvent refreshes the
        // page on screen.
        DeskFragmentAdapter adapter = new DeskFragmentAdapter(getSupportFragmentManager(), list, null);
        mVpDesktop.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedDotRefreshEvent event) {
        if (fragment != null) {
            fragment.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
