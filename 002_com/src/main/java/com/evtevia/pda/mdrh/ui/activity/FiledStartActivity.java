/*
 * Shows the locally stored app records whose sort id is the literal "09" and opens the tapped one
 * through AppManagerUtil. initView binds the views, initData creates the shared list and adapter
 * and fills them once through getList, and initEvent attaches the click handler. initEvent uses
 * the adapter that initData creates, so it depends on initData running first.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.adapter.FiledStartAdapter;
import com.evtevia.pda.mdrh.utils.AppManagerUtil;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 现场发起
 */
public class FiledStartActivity extends BaseActivity {


    /**
     * 刷新
     */
    private SwipeRefreshLayout srl_refresh;
    /**
     * 应用列表
     */
    private RecyclerView rv_list;

    /**
     * 未找到
     */
    private TextView tv_empty;
    private FiledStartAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_filed_start;
    }

    @Override
    protected void initView() {
        srl_refresh = findViewById(R.id.srl_refresh);
        rv_list = findViewById(R.id.rv_list);
        tv_empty = findViewById(R.id.tv_empty);
    }

    @Override
    protected void initData() {
        setTitle("现场发起");
        setTitleBack();
        // The refresh gesture is turned off, so the list is filled only once, by getList below.
        srl_refresh.setEnabled(false);
        // The list must exist before the adapter is built and before getList adds to it; the click
        // handler reads this same list.
        list = new ArrayList<>();
        adapter = new FiledStartAdapter(this, list);
        rv_list.setAdapter(adapter);
        getList();

    }

    @Override
    protected void initEvent() {

        adapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The bounds check keeps list.get from throwing when position lies outside the
                // list.
                if (position < list.size()) {
                    AppBaseInfo appBaseInfo = list.get(position);
                    AppManagerUtil.getInstance().openInitiationApp(FiledStartActivity.this, appBaseInfo);
                }
            }
        });

    }


    private List<AppBaseInfo> list;

    private void getList() {

        // Reads every app record from the content provider and keeps only those whose sort id is
        // exactly "09"; TextUtils.equals skips a null id instead of throwing.
        List<AppBaseInfo> appBaseInfos = ContentProviderUtil.getAppBaseInfoList(this);
        for (AppBaseInfo appInfo : appBaseInfos) {

            if (TextUtils.equals(appInfo.getVerSortId(), "09")) {
                list.add(appInfo);
            }
        }

        adapter.setLists(list);
        // With no matching apps the empty-state text replaces the list, otherwise the reverse, so
        // exactly one of the two views is visible.
        if (list.isEmpty()) {

            tv_empty.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        } else {

            rv_list.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
        }
    }

}
