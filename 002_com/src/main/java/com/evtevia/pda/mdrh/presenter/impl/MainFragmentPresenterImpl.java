/*
 * Builds the home screen's function list. getMainFunctions reads the top entries through
 * ContentProviderUtil, uses an empty list when that returns null, and always adds one final "更多"
 * entry, so the view gets at least one item.
 */
package com.evtevia.pda.mdrh.presenter.impl;

import android.content.Context;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentPresenterImpl {

    String[] names = new String[] {"采集异常","现场复电","电价调整","现场巡视","费控异常","现场校时","现场补超","更多"};
    int[] icons = new int[]{R.drawable.ic_function_djtz,R.drawable.ic_function_xcbc,R.drawable.ic_function_xccz,R.drawable.ic_function_xcfd
            ,R.drawable.ic_function_xcxs,R.drawable.ic_function_cjyc_s,R.drawable.ic_function_djtz,R.drawable.ic_function_more};

    //添加图标
    public List<AppBaseInfo> getMainFunctions(Context context){
        // This list is changed in place below, so the provider result is returned with an extra
        // element.
        List<AppBaseInfo> appbaseInfoList = ContentProviderUtil.getMarketTopInfo(context);
        if (appbaseInfoList == null) {
            appbaseInfoList = new ArrayList<>();
        }
        AppBaseInfo appBaseInfo = new AppBaseInfo();

        appBaseInfo.setAppName("更多");
        // The drawable resource id is stored in the AppShowNum field of this entry.
        appBaseInfo.setAppShowNum(R.drawable.ic_function_more);

        appbaseInfoList.add(appBaseInfo);
        LogUtil.e("桌面的个数----------" + appbaseInfoList.size());
        // For example, 3 provider entries give 4 items, with "更多" last.
        return appbaseInfoList;
    }
}
