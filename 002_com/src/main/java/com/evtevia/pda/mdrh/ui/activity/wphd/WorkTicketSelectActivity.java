/*
 * Shows one goods category from INTENT_ID as a selectable list and reports the choice back to
 * WPHDCheckDetailActivity. getIntentData must run before initList, which fills mMapSelect with one
 * flag per index from each item's SeltFlag and any earlier selections. The adapter receives that
 * same map. The button collects the flagged items and posts a WPHDEvent carrying INTENT_POSITION,
 * so the caller can tell which category row it belongs to.
 */
package com.evtevia.pda.mdrh.ui.activity.wphd;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.wphd.GoodsInfo;
import com.evtevia.pda.mdrh.events.WPHDEvent;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;
import com.evtevia.pda.mdrh.ui.adapter.WPHDSelectAdapter;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;
import com.evtevia.pda.sdk.utils.EventManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkTicketSelectActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    private List<GoodsInfo> mList;
    private WPHDSelectAdapter mAdapter;
    private Button mBtn;
    /**
     * Keyed by list index. initList writes an entry for every index, so the unboxing in onClick
     * never meets a missing key.
     */
    private Map<Integer, Boolean> mMapSelect;
    /**
     * Category position from the caller, or -1 when the extra is absent. It is returned unchanged
     * in the event.
     */
    private int mPosition;
    /**
     * Stays null when INTENT_VALUE is empty, and initList treats null the same as an empty list.
     */
    private List<GoodsInfo> mListSelect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_ticket_select;
    }

    public WorkTicketSelectActivity() {
        mMapSelect = new HashMap<>();
    }

    @Override
    protected void initView() {
        setTitleBack();
        setTitle("工器具核对");
        getIntentData();
        initList();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mBtn = (Button) findViewById(R.id.btn);
        mBtn.setOnClickListener(this);
        initRecyclerView();
    }

    private void getIntentData() {
        mList = JsonUtil.parseList(getIntent().getStringExtra("INTENT_ID"), GoodsInfo.class);
        mPosition = getIntent().getIntExtra("INTENT_POSITION", -1);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("INTENT_VALUE"))) {
            mListSelect = JsonUtil.parseList(getIntent().getStringExtra("INTENT_VALUE"), GoodsInfo.class);
        }
    }

    private void initList() {
        for (int i = 0; i < mList.size(); i++) {
            final GoodsInfo info = mList.get(i);
            String selectFlag = info.getSeltFlag();
            // Selection rules: an empty flag means unselected, "0" means selected only if its
            // goods name id appears in the earlier selections, and any other value means selected.
            if (TextUtils.isEmpty(selectFlag)) {
                // 无标记，默认不选中
                mMapSelect.put(i, false);
            } else {
                // flag = 0 时根据已选数据判断是否选中
                if (selectFlag.equals("0")) {
                    if (mListSelect == null || mListSelect.isEmpty()) {
                        mMapSelect.put(i, false);
                    } else {
                        int lengthSelect = mListSelect.size();
                        // The loop writes false for each id that does not match and stops at the
                        // first match with true. For ids [x, y] and item y, the entry goes false
                        // then true.
                        for (int j = 0; j < lengthSelect; j++) {
                            String id = mListSelect.get(j).getGoodsNameId();
                            if (info.getGoodsNameId().equals(id)) {
                                mMapSelect.put(i, true);
                                break;
                            } else {
                                mMapSelect.put(i, false);
                            }
                        }
                    }
                } else {
                    // 都选中
                    mMapSelect.put(i, true);
                }
            }
        }
    }

    private void initRecyclerView() {
        // The adapter gets the same map instance, so the selection state the button reads is this
        // map.
        mAdapter = new WPHDSelectAdapter(getApplicationContext(), mList, mMapSelect, R.layout.item_wphd_detail);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int resId = v.getId();
        switch (resId) {
            case R.id.btn:
                List<GoodsInfo> selectList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    if (mMapSelect.get(i)) {
                        selectList.add(mList.get(i));
                    }
                }
                // With nothing selected the screen stays open. Otherwise the event carries only
                // the chosen items, and onEvent replaces the category's earlier selections with
                // them.
                if (selectList.isEmpty()) {
                    ToastUtils.show(getApplicationContext(), "请核对物品");
                } else {
                    EventManager.getDefault().post(new WPHDEvent(mPosition, selectList));
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
