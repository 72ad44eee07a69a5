/*
 * Shows the history task messages from MsgBusi in a RecyclerView, or shows an empty-state text
 * when there are none. The list reloads on every resume and whenever a MsgEvent arrives. The
 * fragment subscribes to events when its layout id is requested and unsubscribes in onDestroy. The
 * adapter and its backing list are created once and then refilled in place.
 */
package com.evtevia.pda.mdrh.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MsgBusi;
import com.evtevia.pda.mdrh.entity.msg.MsgListInfo;
import com.evtevia.pda.mdrh.events.MsgEvent;
import com.evtevia.pda.mdrh.ui.adapter.MsgListAdapter;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.utils.EventManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPage2Fragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;
    private MsgListAdapter mAdapter;
    private List<MsgListInfo> mList;

    @Override
    public int getLayoutId() {
        // Subscription starts when the layout id is asked for, which is before any view exists. It
        // is undone in onDestroy.
        EventManager.registEventBus(this);
        return R.layout.fragment_main_page2;
    }

    @Override
    public void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerview);
        mTvEmpty = view.findViewById(R.id.tv_empty);
    }

    /**
     * MAIN thread mode makes the view updates in initRecyclerView run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        List<MsgListInfo> listInfos = MsgBusi.getInstance().getHistoryTaskList(getActivity());
        // On a null or empty result only the empty text is shown. The list and adapter keep their
        // previous rows.
        if (listInfos == null || listInfos.isEmpty()) {
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.GONE);
            if (mList == null) {
                mList = new ArrayList<>();
            }
            // mList is the same instance the adapter was built with, so clear followed by addAll
            // replaces its rows rather than appending to them.
            mList.clear();
            mList.addAll(listInfos);
            // The layout manager, adapter and click listener are set up only on the first
            // non-empty load. Later loads just hand the refilled list to setLists.
            if (mAdapter == null) {
                mAdapter = new MsgListAdapter(getActivity(), mList, R.layout.item_main_page2);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, final int position) {
                    }
                });
            } else {
                mAdapter.setLists(mList);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unRegistEventBus(this);
    }
}
