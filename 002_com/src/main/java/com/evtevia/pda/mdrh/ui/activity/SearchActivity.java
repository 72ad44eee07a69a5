/*
 * Shows a search screen: saved search history from SearchBusi is laid out as clickable chips in a
 * FlowLayout, and it is rebuilt on every resume and after clearing. A search starts from the
 * keyboard search action, the search button or a history chip, and all three paths go through
 * search(). search() saves the keyword, then queries asynchronously. A non-empty result opens
 * AppClassifyListActivity; an empty one shows the in-page empty panel. A "KEY" extra pre-fills the
 * box at start and on each new intent.
 */
package com.evtevia.pda.mdrh.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.baselibrary.utils.ToastUtils;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.OnResponseListener;
import com.evtevia.pda.mdrh.busi.SearchBusi;
import com.evtevia.pda.mdrh.ui.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class SearchActivity extends BaseActivity {

    /**
     * Created only when the stored history is null; search results hide it if it exists.
     */
    private TextView mTvDefault;
    private EditText mEtSearch;
    private TextView mTvDelete;
    private TextView mTvSearch;
    private FlowLayout mViewHistory;
    private List<String> mList;
    private LayoutInflater mInflater;
    private ImageView mImgDelete;
    private LinearLayout mLLEmpty;
    private TextView mTvNoSearchResult;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        mEtSearch = findViewById(R.id.search);
        mTvDelete = findViewById(R.id.delete);
        mViewHistory = findViewById(R.id.view_history);
        mImgDelete = findViewById(R.id.img_delete);
        mTvSearch = findViewById(R.id.tv_search);
        mLLEmpty = findViewById(R.id.ll_empty);
        mTvNoSearchResult = findViewById(R.id.tv_no_search_data);
    }

    @Override
    protected void initData() {
        setTitleBg(R.color.colorPrimary);
        setTitleBack(R.drawable.ic_back);
        bindData();
        getIntentData(getIntent());
    }

    @Override
    protected void initEvent() {
        // The activity is the click listener, so all three views are handled in onClick by id.
        mTvDelete.setOnClickListener(this);
        mImgDelete.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);

        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a query, and returning false lets normal editor
                // handling go on. Unlike the button path, the text is not trimmed, so " ab " is
                // searched and saved as is.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mEtSearch.getText().toString());
                }
                return false;
            }
        });

        mTvDelete.setOnClickListener(this);
        mImgDelete.setOnClickListener(this);
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        mList = SearchBusi.getInstance().getSearchValue(getApplicationContext());
        mInflater = LayoutInflater.from(getApplicationContext());
        // Null history gets a placeholder. An empty non-null list runs the loop zero times and
        // leaves the area blank.
        if (mList == null) {
            mTvDefault = new TextView(getApplicationContext());
            mTvDefault.setText("暂无搜索记录");
            mTvDefault.setTextColor(ContextCompat.getColor(this, R.color.colorGray));
            mTvDefault.setGravity(Gravity.CENTER);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mTvDefault.setLayoutParams(lp);
            mViewHistory.addView(mTvDefault);
        } else {
            int count = mList.size();
            for (int i = 0; i < count; i++) {
                View view = View.inflate(this, R.layout.item_search, null);
                // Final so the click listener can read it later, and a chip click re-runs the
                // search with the chip's own text.
                final TextView tv = (TextView) view.findViewById(R.id.tv);
                tv.setText(mList.get(i));

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        search(tv.getText().toString());
                    }
                });
                mViewHistory.addView(view);
            }
        }

    }

    /**
     * Empty input gets a toast. Otherwise the keyword is saved before querying, so it joins
     * history even if the search fails; the chips only show it after the next resume or clear.
     */
    private void search(final String key) {
        if (!TextUtils.isEmpty(key)) {
            SearchBusi.getInstance().saveSearchValue(getApplicationContext(), key);
            SearchBusi.getInstance().search(getApplicationContext(), key, new OnResponseListener() {

                @Override
                public void getResponseList(List list, String desc) {
                    if (mTvDefault != null) {
                        mTvDefault.setVisibility(View.GONE);
                    }
                    // Null and empty results are treated alike: the empty panel shows with the
                    // keyword in its message, and no screen is opened.
                    if (list == null || list.isEmpty()) {
                        mLLEmpty.setVisibility(View.VISIBLE);
                        mTvNoSearchResult.setText("暂无关于\"" + key + "\"的搜索结果");
                    }else{
                        mLLEmpty.setVisibility(View.GONE);
                        Intent intent = new Intent(SearchActivity.this, AppClassifyListActivity.class);
                        intent.putExtra("INTENT_ID", "\"" + key + "\"的搜索结果");
                        // The cast requires the listener to deliver an ArrayList of Parcelable
                        // items; any other list type throws ClassCastException here.
                        intent.putParcelableArrayListExtra("INTENT_VALUE", (ArrayList<? extends Parcelable>) list);
                        SearchActivity.this.startActivity(intent);
                    }
                }

                @Override
                public void getFailMessage(String msg) {
                    // Failures are only logged, and the visible state stays unchanged.
                    LogUtil.d(msg);
                }
            });
        } else {
            ToastUtils.showToast(this.getApplicationContext(), "请输入搜索内容!");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.delete:
                // Stored history is cleared and the chips removed, then bindData re-reads the
                // store, so the placeholder shows only if the store now returns null.
                SearchBusi.getInstance().deleteSearchValue(getApplicationContext());
                mViewHistory.removeAllViews();
                bindData();
                break;
            case R.id.img_delete:
                // Clears the input only; history and results are untouched.
                mEtSearch.setText("");
                break;
            case R.id.tv_search:
                // Trimmed here, so whitespace-only input is refused with a toast before search()
                // is reached.
                String key = mEtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showToast(this.getApplicationContext(), "请输入正确搜索关键字!");
                    return;
                } else {
                    search(key);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without clearing first, bindData would append a second copy of every chip on each
        // resume.
        mViewHistory.removeAllViews();
        bindData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the original intent, so the new one must be passed directly to
        // pick up its "KEY".
        getIntentData(intent);
    }

    /**
     * 接收传来的搜索内容并显示在搜索框中
     *
     * @param intent
     */
    private void getIntentData(Intent intent) {
        String key = intent.getStringExtra("KEY");
        // A missing or empty "KEY" leaves the current box text as it is.
        if (!TextUtils.isEmpty(key)) {
            mEtSearch.setText(key);
            // Places the cursor after the pre-filled text so typing continues at the end.
            mEtSearch.setSelection(key.length());
        }
    }
}
