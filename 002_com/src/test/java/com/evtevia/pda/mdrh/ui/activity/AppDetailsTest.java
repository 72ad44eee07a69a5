/*
 * Checks the market's details screen and the related-app dialog. market() fills a PlatformServer
 * store with a session and a getAppList answer, starts the server and points the ZoomSPUtils
 * settings at its port. It also clears MarketBusi's cached market info so the next screen fetches
 * again, and stop() undoes the uid and that cache. idleUntil polls a condition while pumping the
 * main looper, because server answers arrive from other threads. The tests cover the details of a
 * market item, an older installed app, choosing a related app after an unnamed one, checkbox state
 * on recycled rows, and a relation click that starts nothing.
 */
package com.evtevia.pda.mdrh.ui.activity;

import static com.evtevia.pda.apimodel.model.MarketListModelTest.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.entity.MinVersionStatus;
import com.evtevia.pda.mdrh.ui.activity.market.MarketActivity;
import com.evtevia.pda.mdrh.ui.dialog.CheckRelationDialog;
import com.evtevia.pda.mdrh.utils.DatabaseInitUtils;
import com.evtevia.pda.mdrh.utils.listener.OnCheckRelationClickListener;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.stub.server.PlatformServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J11: an app picked in the market shows its type, version, introduction and related apps as the server lists them. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailsTest {

    /**
     * Every test assigns it through market() first, since stop() calls stop on it.
     */
    private PlatformServer server;

    /** Points the program at a server stand-in whose market holds the given app types. */
    static PlatformServer market(Object... types) throws Exception {
        // Session UID1 maps to user U1, matching the uid set below, and getAppList answers with
        // APP_LIST holding the given types in call order.
        PlatformServer.Store store = new PlatformServer.Store();
        store.sessions.put("UID1", "U1");
        Map<String, Object> answer = new HashMap<>();
        answer.put("APP_LIST", Arrays.asList(types));
        store.data.put("getAppList", answer);
        PlatformServer server = new PlatformServer(store);
        // USB and encryption are turned off and the address is set to the port that start()
        // returned, so the program's requests go to this server.
        ZoomSPUtils.setCommUsbEnable(false);
        ZoomSPUtils.setEncription(false);
        ZoomSPUtils.setCommIp("127.0.0.1");
        ZoomSPUtils.setCommPort(String.valueOf(server.start()));
        ZoomSPUtils.setUid("UID1");
        // The cached market info is cleared so the next screen asks this server instead of reusing
        // an earlier answer.
        MarketBusi.getInstance().setAppMarketInfoToNull();
        return server;
    }

    static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Up to 200 rounds of 20 ms, about four seconds. On timeout it returns quietly and leaves
        // the caller's assertions to fail.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void stop() {
        server.stop();
        // The uid is emptied so later tests do not run as UID1.
        ZoomSPUtils.setUid("");
        MarketBusi.getInstance().setAppMarketInfoToNull();
    }

    @Test
    public void detailsShowVersionAndRelatedApps() throws Exception {
        // One type holding one app. appFilePath and relPageName are JSON text inside a field, and
        // relPageName lists the two related apps whose names the details screen joins.
        server = market(map("verSortId", "1", "verSortName", "营销", "appList", Collections.singletonList(
                map("appId", "a1", "appName", "抄表助手", "appPackage", "com.example.a1", "verSortId", "1", "verSortName", "营销",
                        "appPubStatus", "1", "verName", "2.1.0", "verTypeCode", 21, "appRemark", "远程抄表",
                        "appFilePath", "[{\"FIDNO\":\"F1\",\"FILENAME\":\"a1.apk\"}]",
                        "relPageName", "[{\"packageName\":\"com.example.r1\",\"appName\":\"采集\"},"
                                + "{\"packageName\":\"com.example.r2\",\"appName\":\"计量\"}]"))));

        MarketActivity market = Robolectric.buildActivity(MarketActivity.class).setup().visible().get();
        final RecyclerView[] list = new RecyclerView[1];
        // The list is looked up inside the condition because it may only gain its adapter after
        // the market answer arrives.
        idleUntil(() -> (list[0] = market.findViewById(R.id.recyclerview)) != null && list[0].getAdapter() != null);
        // Measure and layout make the RecyclerView create its rows. Without them
        // findViewHolderForAdapterPosition returns null.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 480, 800);
        list[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        // The shadow records the intent the click started, and that intent is used to build the
        // details activity.
        Intent details = shadowOf(market).getNextStartedActivity();
        assertEquals(AppDetailsActivity.class.getName(), details.getComponent().getClassName());

        AppDetailsActivity activity = Robolectric.buildActivity(AppDetailsActivity.class, details).setup().get();
        assertEquals("抄表助手", text(activity, R.id.name));
        // The type line is verSortName followed by a fixed suffix, and the version line comes from
        // verName.
        assertEquals("应用类型: 营销应用", text(activity, R.id.software_version));
        assertEquals("应用版本: 2.1.0", text(activity, R.id.release_time));
        assertEquals("远程抄表", text(activity, R.id.app_introduction));
        // The related apps appear in relPageName order, joined with a full-width comma after a
        // label.
        assertEquals("关联应用：采集，计量", text(activity, R.id.tv_relation_app));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_relation_app).getVisibility());
        // Nothing is installed under com.example.a1, so the button offers a download and the
        // update notes stay hidden.
        assertEquals("立即下载", text(activity, R.id.btn_install));
        assertEquals(View.GONE, activity.findViewById(R.id.view_update).getVisibility());
    }

    @Test
    public void olderInstallShowsUpdateNotesAndOpen() throws Exception {
        server = market();
        // Opens the database for U1 before the screen reads from it.
        DatabaseInitUtils.init("U1"); // as the login does
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.a2";
        // The installed version code 20 is below verTypeCode 21, so the app counts as older: the
        // screen shows pubRemark as update notes and offers an update.
        installed.versionCode = 20;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        AppBaseInfo app = new AppBaseInfo();
        app.setAppName("智能抄表");
        app.setAppPackage("com.example.a2");
        app.setVerTypeCode(21);
        app.setPubRemark("修复抄表");
        app.setAppUpdateState("0");
        app.setAppFilePath("[{\"FIDNO\":\"F9\",\"FILENAME\":\"a2.apk\"}]");

        // The AppBaseInfo is passed directly as the INTENT_ID extra, without going through the
        // market list.
        AppDetailsActivity activity = Robolectric.buildActivity(AppDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppDetailsActivity.class).putExtra("INTENT_ID", app)).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_update).getVisibility());
        assertEquals("修复抄表", text(activity, R.id.app_update));
        assertEquals("立即更新", text(activity, R.id.btn_install));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_open).getVisibility()); // update state 0: may open as is
        // Without relPageName the related-apps line stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_relation_app).getVisibility());
    }

    @Test
    public void relatedAppAfterAnUnnamedUnpublishedOneCanBeChosen() throws Exception {
        server = market();
        // A plain Activity only serves as the dialog's context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // as the relation check builds them: an unpublished app the list gives no name, then one the market holds
        AppBaseInfo r1 = new AppBaseInfo();
        r1.setAppName("采集");
        r1.setAppPackage("com.example.r1");
        List<AppBaseInfo> apps = new ArrayList<>(Arrays.asList(new AppBaseInfo(), r1));
        // Statuses pair with apps by index: the first, unnamed app is unpublished, and the second
        // has a higher version.
        List<MinVersionStatus> statuses = new ArrayList<>(Arrays.asList(new MinVersionStatus("", "未发布"), new MinVersionStatus("", "版本高")));
        CheckRelationDialog dialog = new CheckRelationDialog(activity, apps, statuses);
        final List<String> chosen = new ArrayList<>();
        dialog.setOnActionListener(new CheckRelationDialog.OnActionListener() {
            @Override
            public void confirm(List<String> packList) {
                chosen.addAll(packList);
            }

            @Override
            public void cancel() {
            }
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = dialog.findViewById(R.id.rv_relapp);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        // The first row is expected to show r1's name and be enabled, so the unnamed unpublished
        // entry must not take row 0.
        CheckBox box = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_relapp);
        assertEquals("采集", box.getText().toString());
        assertTrue(box.isEnabled());
        box.performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Confirm must return only the package of the box that was ticked.
        assertEquals(Collections.singletonList("com.example.r1"), chosen);
    }

    @Test
    public void aRowReusedWhileScrollingShowsItsOwnChoice() throws Exception {
        server = market();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AppBaseInfo> apps = new ArrayList<>();
        List<MinVersionStatus> statuses = new ArrayList<>();
        // Thirty related apps, each with a status that allows choosing it.
        for (int i = 0; i < 30; i++) {
            AppBaseInfo r = new AppBaseInfo();
            r.setAppName("关联" + i);
            r.setAppPackage("com.example.r" + i);
            apps.add(r);
            statuses.add(new MinVersionStatus("", "版本高"));
        }
        CheckRelationDialog dialog = new CheckRelationDialog(activity, apps, statuses);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = dialog.findViewById(R.id.rv_relapp);
        // An exact height of 200 keeps only a few rows on screen, so scrolling makes the
        // RecyclerView reuse them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 200);
        // Ticking row 0 should mark status 0 as checked.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_relapp).performClick();
        // the user scrolls down the list; the rows that leave the screen are reused for the ones below
        for (int step = 0; step < 40; step++) {
            // Forty steps of 40 px scroll 1600 px in total, far past the first rows.
            rv.scrollBy(0, 40);
            for (int c = 0; c < rv.getChildCount(); c++) {
                RecyclerView.ViewHolder row = rv.getChildViewHolder(rv.getChildAt(c));
                CheckBox box = row.itemView.findViewById(R.id.cb_relapp);
                // Every visible box must match the checked flag of the status at its adapter
                // position. A reused row that kept an earlier row's tick fails here, and the
                // failure message names the row.
                assertEquals(box.getText().toString(), statuses.get(row.getAdapterPosition()).isChecked(), box.isChecked());
            }
        }
        // The choice made at the top survives the scroll.
        assertTrue(statuses.get(0).isChecked());
    }

    @Test
    public void restartWithoutGuideAppDoesNothing() throws Exception {
        server = market();
        DatabaseInitUtils.init("U1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppBaseInfo app = new AppBaseInfo();
        app.setAppPackage("com.example.a2");
        Button btn = new Button(activity);
        // The listener gets the app's own package as its last argument and null as its third. A
        // click is expected to start no activity.
        new OnCheckRelationClickListener(activity, app, null, btn, 7, "com.example.a2").onClick(btn);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static String text(android.app.Activity a, int id) {
        // The cast throws if the id names a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
