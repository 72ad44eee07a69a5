/*
 * Keeps a list of recently used apps, stored through ContentProviderUtil under a fixed id, with
 * the newest app first and no package repeated.
 */
package com.evtevia.pda.mdrh.utils;

import android.content.Context;
import android.text.TextUtils;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.app.ZoomApplication;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;

import java.util.ArrayList;
import java.util.List;

public class RecentlyUsedUtils {

    // 最近使用的应用作为第一个应用.
    public static final List<AppBaseInfo> mDesktopList = new ArrayList<>();


    private static final String USED_APP_ID = "90905";

    /**
     * 添加到页面第一个位置的最近使用的应用列表. 去除重复的.
     *
     * @param app
     */
    public static void add2DesktopList(Context context, AppBaseInfo app) {

        // The static list is refilled from storage on every call, so it mirrors the saved order
        // before this app is added.
        mDesktopList.clear();
        List<AppBaseInfo> desktopInfoList = ContentProviderUtil.getSortMarketTopInfo(context, USED_APP_ID);
        if (desktopInfoList != null && desktopInfoList.size() > 0) {
            mDesktopList.addAll(desktopInfoList);
        }

        List<AppBaseInfo> newList = new ArrayList<>();
        newList.add(app);

        for (AppBaseInfo desktopApp : mDesktopList) {
            if (!TextUtils.equals(desktopApp.getAppPackage(), app.getAppPackage())) {
                newList.add(desktopApp);
            }

            // Caps the saved list at seven entries: the new app plus up to six earlier ones.
            // Entries with the new app's package are skipped, so moving an existing app to the
            // front does not grow the list.
            if (newList.size() > 6)
                break;
        }

        ContentProviderUtil.saveDesktopInfo(ZoomApplication.getInstance(), newList, USED_APP_ID);
    }
}
