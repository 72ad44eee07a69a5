/*
 * Lists work tickets from WPHDBusi in a RecyclerView with single-choice selection and opens
 * WPHDCheckDetailActivity for the chosen ticket. Selection is kept in mMapSelect, keyed by row
 * position and shared with WPHDAdapter. A click clears every entry and then marks the clicked row.
 * The list is reloaded on every resume. The button takes the first selected row, joins its related
 * app numbers with ";", and passes them with the ticket number to the detail screen.
 */
package com.evtevia.pda.mdrh.ui.activity.wphd;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.busi.WPHDBusi;
import com.evtevia.pda.mdrh.entity.GZPInfo;
import com.evtevia.pda.mdrh.ui.activity.BaseActivity;
import com.evtevia.pda.mdrh.ui.adapter.WPHDAdapter;
import com.evtevia.pda.sdk.adapter.CommonRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作票核对
 */
public class WPHDActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private WPHDAdapter mAdapter;
    private Button mBtn;

    // 数据源
    private List<GZPInfo> mList = new ArrayList<>();
    /**
     * Keyed by row position, with true for the selected row. Entries are seeded to false only when
     * the adapter is first built, so later reloads keep earlier selections.
     */
    private Map<Integer,Boolean> mMapSelect = new HashMap<>();

    @Override
    protected void initView() {
        setTitleBack();
        setTitle("工作票选择");

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mBtn = (Button) findViewById(R.id.btn);
    }

    private void bindData(){
        WPHDBusi.getInstance().getWorkTicketList(this, new OnResponseListener<GZPInfo>() {
            @Override
            public void getResponseList(final List<GZPInfo> list, String msg) {
                mList.clear();
                mList.addAll(list);

                if (mAdapter == null){
                    for (int i = 0; i < list.size();i++) {
                        mMapSelect.put(i,false);
                    }
                    // The adapter gets the same map instance, so changes made on click show up
                    // after notifyDataSetChanged.
                    mAdapter = new WPHDAdapter(getApplicationContext(),list,R.layout.item_wphd,mMapSelect);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                    mRecyclerView.setLayoutManager(layoutManager);
                    mRecyclerView.setAdapter(mAdapter);

                    mAdapter.setOnItemClickListener(new CommonRecyclerViewAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // 每次点击清空之前的状态
                            for (int i = 0; i < mList.size();i++) {
                                mMapSelect.put(i,false);
                            }
                            // 实现RadioButton的切换作用
                            mMapSelect.put(position,!mMapSelect.get(position));
                            // 更新UI
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    mAdapter.setLists(list);
                }

                // The next button gets its listener only after a successful load, so it does
                // nothing until tickets have arrived.
                mBtn.setOnClickListener(WPHDActivity.this);
            }

            @Override
            public void getFailMessage(String msg) {
                // On failure the rows are emptied, so next() reports that nothing is selected. The
                // selection map is left unchanged.
                mList.clear();
                if (mAdapter != null){
                    mAdapter.setLists(mList);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn){
            next();
        }
    }

    private void next(){
        if (mList == null || mList.isEmpty()){
            ToastUtils.showToast(getApplicationContext(),"请选择工作票");
            return;
        }
        String appNo = "";
        String wtNo = "";
        int size = mList.size();
        for (int i = 0; i < size; i++) {
            // Boolean.TRUE.equals treats positions missing from the map (null) as unselected.
            if (Boolean.TRUE.equals(mMapSelect.get(i))){
                wtNo = mList.get(i).getWtNo();
                appNo = getAppNo(mList.get(i).getRelatedWordList());
                break;
            }
        }

        // A selected ticket whose related-work list is null or empty also yields an empty appNo,
        // so it is rejected the same way as no selection.
        if (TextUtils.isEmpty(appNo)){
            ToastUtils.showToast(getApplicationContext(),"请选择工作票");
            return;
        }

        goDetail(appNo,wtNo);
    }

    private String getAppNo(List<GZPInfo.RelatedWordList> mList){
        if (mList == null || mList.isEmpty()){
            return "";
        }

        int size = mList.size();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < size; i++) {
            GZPInfo.RelatedWordList info = mList.get(i);
            builder.append(info.getAppNo());
            builder.append(";");
        }

        String appNos = builder.toString();
        // The list is non-empty here, so at least one ";" was appended and dropping the last
        // character is in range. For example, app numbers "A" and "B" build "A;B;" and return
        // "A;B".
        return appNos.substring(0,appNos.length()-1);
    }

    private void goDetail(String appNo,String wtNo){
        Intent intent = new Intent(this, WPHDCheckDetailActivity.class);
        // The detail screen gets the joined app numbers under "INTENT_ID" and the ticket number
        // under "INTENT_VALUE".
        intent.putExtra("INTENT_ID",appNo);
        intent.putExtra("INTENT_VALUE",wtNo);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wphd;
    }
}
