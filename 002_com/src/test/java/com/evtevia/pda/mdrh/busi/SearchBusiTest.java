/*
 * Seeds the market database with four apps through AppBaseInfoModel, then runs SearchBusi's
 * search, whose results arrive through an OnResponseListener. It then exercises the saved search
 * history. Both database singletons are initialised on the same file before any model call. Three
 * names contain the query, but only the two with publish status 1 are expected back, so the test
 * also checks that status 0 is filtered out.
 */
package com.evtevia.pda.mdrh.busi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.greendao.GreendaoManager;
import com.evtevia.pda.greendao.dao.DBManager;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.model.AppBaseInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J10: market apps found by part of their name through the app provider; the search history keeps each value once, newest first. */
@RunWith(RobolectricTestRunner.class)
public class SearchBusiTest {

    /**
     * Builds an app whose package is derived from its id (a1 gives com.example.a1), with the given
     * name and publish status.
     */
    private static AppBaseInfo app(String id, String name, String pubStatus) {
        AppBaseInfo info = new AppBaseInfo();
        info.setAppId(id);
        info.setAppPackage("com.example." + id);
        info.setAppName(name);
        info.setAppPubStatus(pubStatus);
        return info;
    }

    @Test
    public void searchByPartOfNameAndKeepHistory() {
        Context context = RuntimeEnvironment.getApplication();
        // One file for both managers, so that the model and the search read the same store.
        String db = context.getFilesDir() + "/marketData.db";
        DBManager.getInstance().init(db);
        GreendaoManager.getInstance().init(db);
        // stored as the market list stores the apps the server lists
        new AppBaseInfoModel().insertOrReplace(Arrays.asList(app("a1", "抄表助手", "1"), app("a2", "智能抄表", "1"),
                app("a3", "巡检", "1"), app("a4", "抄表旧版", "0")));

        final List<String> found = new ArrayList<>();
        // The assertions follow the call directly, so the listener must have been called before
        // search returns. If it is not called, found stays empty and the size check fails.
        SearchBusi.getInstance().search(context, "抄表", new OnResponseListener() {
            @Override
            public void getResponseList(List data, String msg) {
                for (Object o : data) {
                    found.add(((AppBaseInfo) o).getAppName());
                }
            }

            @Override
            public void getFailMessage(String msg) {
            }
        });
        assertEquals(2, found.size());
        assertTrue(found.containsAll(Arrays.asList("抄表助手", "智能抄表")));

        SearchBusi.getInstance().saveSearchValue(context, "抄表");
        SearchBusi.getInstance().saveSearchValue(context, "巡检");
        // Saving a value that is already stored moves it to the front and adds no copy. Saving the
        // first value, then the second, then the first again leaves the first value ahead of the
        // second.
        SearchBusi.getInstance().saveSearchValue(context, "抄表");
        assertEquals(Arrays.asList("抄表", "巡检"), SearchBusi.getInstance().getSearchValue(context));
        SearchBusi.getInstance().deleteSearchValue(context);
        // After the delete, the history reads back as null, not as an empty list.
        assertNull(SearchBusi.getInstance().getSearchValue(context));
    }
}
