/*
 * Shows only the shared title bar, with a fixed title and a back arrow that closes the page.
 */
package com.evtevia.pda.mdrh.ui.activity;

import com.evtevia.pda.mdrh.R;

/**
 * 携带工具: 首页工具按钮打开的页面, 只有标题栏
 */
public class BringToolsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_title;
    }

    @Override
    protected void initView() {
        setTitle("携带工具");
        setTitleBack();
    }
}
