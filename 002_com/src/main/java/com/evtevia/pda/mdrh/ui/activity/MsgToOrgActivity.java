/*
 * Shows one level of a supply-unit tree received as JSON text. A tap descends into a unit's
 * children, and the row's confirm button returns that unit's name, number and parent number. The
 * "data" extra must be a JSON array of objects keyed "orgName", "orgNo", "pOrgNo", with children
 * under "childrens". Each deeper level is a new instance of this screen started for a result.
 * Whatever a deeper level returns is passed up unchanged and ends this level as well, so the
 * choice reaches the screen that opened the first level.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.ui.adapter.BaseRecyclerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:<选择供电单位>
 */
public class MsgToOrgActivity extends BaseActivity {

    /**
     * Code used only for launching the next level of this same screen; replies under other codes
     * are ignored by onActivityResult.
     */
    private static final int REQUEST_CODE_ITEM = 102;

    private RecyclerView rv_list;
    /**
     * Each row shows "orgName" and makes the "more" marker visible only for units whose
     * "childrens" array has at least one entry. The marker becomes INVISIBLE otherwise, so it
     * keeps its place in the layout. A null item leaves the row unchanged.
     */
    private BaseRecyclerAdapter<JSONObject> adapter = new BaseRecyclerAdapter<JSONObject>(R.layout.item_msg_to_org) {
        @Override
        public void convert(@NonNull RecyclerView.ViewHolder holder, @Nullable JSONObject object, int position) {
            TextView tv_more = (TextView) holder.itemView.findViewById(R.id.tv_more);
            TextView tv_name = (TextView) holder.itemView.findViewById(R.id.tv_name);
            if(object != null){
                tv_name.setText(object.optString("orgName"));
                JSONArray childrens = object.optJSONArray("childrens");
                if(childrens != null && childrens.length() > 0){
                    tv_more.setVisibility(View.VISIBLE);
                }
                else {
                    tv_more.setVisibility(View.INVISIBLE);
                }
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_to_org;
    }

    @Override
    protected void initView() {
        rv_list = findViewById(R.id.rv_list);
    }

    @Override
    protected void initData() {
        setTitleBack();
        setTitle("选择供电单位");

        Intent intent = getIntent();
        String data = intent.getStringExtra("data");

        rv_list.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        rv_list.setAdapter(adapter);

        // If the extra is not valid JSON array text, the JSONException is caught and the screen
        // stays empty. Array elements that are not objects are skipped.
        try {
            JSONArray array = new JSONArray(data);
            if(array.length() > 0){
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    if(object != null){
                        adapter.addItem(object);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvent() {
        // Tapping a leaf unit, one whose "childrens" is missing or empty, has no effect. Only
        // units with children open a further level.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnViewClickListener<JSONObject>() {
            @Override
            public void onViewClick(BaseRecyclerAdapter<JSONObject> adapter, View view, int position) {
                JSONObject object = adapter.getItemData(position);
                if(object != null){
                    JSONArray childrens = object.optJSONArray("childrens");
                    if(childrens != null && childrens.length() > 0){
                        Intent intent = new Intent(MsgToOrgActivity.this, MsgToOrgActivity.class);
                        intent.putExtra("data",childrens.toString());
                        startActivityForResult(intent, REQUEST_CODE_ITEM);
                    }
                }
            }
        });

        // Missing keys come back as empty strings from optString, so the result is RESULT_OK even
        // when "orgNo" or "pOrgNo" is absent.
        adapter.setOnViewClickListener(R.id.btn_confirm, new BaseRecyclerAdapter.OnViewClickListener<JSONObject>() {
            @Override
            public void onViewClick(BaseRecyclerAdapter<JSONObject> adapter, View view, int position) {
                JSONObject object = adapter.getItemData(position);
                if(object != null){
                    String orgName = object.optString("orgName");
                    String orgNo = object.optString("orgNo");
                    String pOrgNo = object.optString("pOrgNo");
                    Intent intent = new Intent();
                    intent.putExtra("orgName", orgName);
                    intent.putExtra("orgNo", orgNo);
                    intent.putExtra("pOrgNo", pOrgNo);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply from the nested level, including a cancel, is copied as this level's result
        // before finishing. With three levels open, confirming in the deepest closes all three,
        // and each forwards the same Intent.
        if(requestCode == REQUEST_CODE_ITEM){
            setResult(resultCode, data);
            finish();
        }
    }
}
