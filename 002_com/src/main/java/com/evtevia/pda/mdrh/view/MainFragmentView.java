/*
 * View callback that receives the app entries to show as home functions.
 */
package com.evtevia.pda.mdrh.view;

import com.evtevia.pda.greendao.entity.AppBaseInfo;

import java.util.List;

/**
 * 首页功能视图
 */
public interface MainFragmentView {

    void showFunctionView(List<AppBaseInfo> appBaseInfoList);
}
