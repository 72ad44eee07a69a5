/*
 * Exercises the home tab, my apps, the top-app editor, the editable grid adapter and the
 * field-start list. setUp opens a user database, stores the user code and serves a two-type market
 * list from a PlatformServer. It also installs only com.example.meter and saves the same list into
 * the local app table as the login would. Screens are laid out at 720 by 2400 and read as text
 * through ProgramStart.screenText, so assertions match lines joined by newlines in screen order.
 * tearDown stops the server and clears SPUtil.
 */
package com.evtevia.pda.mdrh.ui.activity;

import static com.evtevia.pda.apimodel.model.MarketListModelTest.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evtevia.pda.apimodel.response.AppMarketInfo;
import com.evtevia.pda.baselibrary.utils.SPUtil;
import com.evtevia.pda.greendao.entity.AppBaseInfo;
import com.evtevia.pda.greendao.entity.message.NoticeMessage;
import com.evtevia.pda.greendao.model.NoticeMessageModel;
import com.evtevia.pda.mdrh.ProgramStart;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MarketBusi;
import com.evtevia.pda.mdrh.busi.MsgBusi;
import com.evtevia.pda.mdrh.ui.adapter.MyAppTypeAdapter;
import com.evtevia.pda.mdrh.ui.widget.draggridview.DragGridViewBaseAdapter;
import com.evtevia.pda.mdrh.entity.msg.MsgList;
import com.evtevia.pda.mdrh.ui.fragment.HomeFragment;
import com.evtevia.pda.mdrh.utils.DatabaseInitUtils;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;
import com.evtevia.pda.stub.server.PlatformServer;
import com.google.gson.Gson;

import web.pda.sgcc.com.websdk.http.OkHttpManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * J7: the home tab shows the apps and notices that the stores hold, with a red dot for unread notices; my apps by
 * type, the top-app editor and the field-start list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private Application app;
    private PlatformServer server;
    /**
     * The same market answer is served by the server and saved locally, so both sources agree.
     */
    private Map<String, Object> appList;

    private static Map<String, Object> app(String pkg, String name) {
        // Every entry built here is published, has install method 01 and type 1. Callers override
        // verSortId where they need another type.
        return map("appPackage", pkg, "appName", name, "appInstallMethod", "01", "appPubStatus", "1", "verSortId", "1");
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a logged-in user: the login opened his stores
        DatabaseInitUtils.init("ZHANG");
        SharepreferenceUtil.setUserCode(app, "ZHANG");
        appList = map("APP_LIST", Arrays.asList(
                map("verSortId", "1", "verSortName", "安全管控", "appList", Arrays.asList(
                        app("com.evtevia.pda.mdrh.task.safe.workticket", "工作票"),
                        app("com.evtevia.pda.mdrh.task.safe.jobplan", "作业计划"))),
                map("verSortId", "2", "verSortName", "营销", "appList", Collections.singletonList(
                        app("com.example.meter", "抄表助手")))));
        // The session maps UID1 to the user whose database was opened above.
        PlatformServer.Store store = new PlatformServer.Store();
        store.sessions.put("UID1", "ZHANG");
        store.data.put("getAppList", appList);
        server = new PlatformServer(store);
        ZoomSPUtils.setCommUsbEnable(false);
        ZoomSPUtils.setCommIp("127.0.0.1");
        ZoomSPUtils.setCommPort(String.valueOf(server.start()));
        ZoomSPUtils.setUid("UID1");
        // Only the meter app is installed. The two type-1 apps stay uninstalled, which the top-row
        // click and the my-apps filter below rely on.
        PackageInfo meter = new PackageInfo();
        meter.packageName = "com.example.meter";
        meter.applicationInfo = new ApplicationInfo();
        meter.applicationInfo.packageName = meter.packageName;
        shadowOf(app.getPackageManager()).installPackage(meter);
        // the market list as the login saved it
        MarketBusi.getInstance().commenSaveAppBaseInfoDB(app, new Gson().fromJson(new Gson().toJson(appList), AppMarketInfo.class));
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing SPUtil keeps settings written here out of later tests.
        SPUtil.getInstance().clear();
    }

    /** What the screen shows once laid out on a handset's screen. */
    private static String screen(android.app.Activity activity) {
        // Posted work, such as adapter updates, runs before the measure so the text read reflects
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2400);
        return ProgramStart.screenText(activity);
    }

    @Test
    public void homeShowsStoredAppsAndNoticesWithRedDot() throws Exception {
        // a used app and one unread notice
        AppBaseInfo used = new AppBaseInfo();
        used.setAppPackage("com.example.meter");
        used.setAppName("抄表助手");
        used.setAppInstallMethod("01");
        // Saves the used app into the desktop list under key 90905.
        ContentProviderUtil.saveDesktopInfo(app, Collections.singletonList(used), "90905");
        NoticeMessage notice = new NoticeMessage();
        notice.setMesId("N1");
        notice.setMesTitle("停电检修通知");
        notice.setMesContent("明日城东线路检修");
        // The receive code matches the user code stored in setUp.
        notice.setReceiveCode("ZHANG");
        notice.setTimeLong(1);
        new NoticeMessageModel().insertOrReplace(notice);

        MainTabFragmentActivity main = Robolectric.buildActivity(MainTabFragmentActivity.class).setup().get();
        String screen = screen(main);
        // The top row shows the two type-1 apps in the reverse of the market-list order, followed
        // by an entry the market list does not contain.
        assertTrue(screen, screen.contains("作业计划\n工作票\n综合分析\n"));
        assertTrue(screen, screen.contains("抄表助手"));
        assertTrue(screen, screen.contains("停电检修通知"));
        // The unread notice leaves the badge visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_badge).getVisibility());

        RecyclerView top = main.findViewById(R.id.rv_top);
        // Position 2, the entry that is absent from the market, answers with a toast instead of a
        // dialog.
        top.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("应用建设中，敬请期待！", ShadowToast.getTextOfLatestToast());
        top.findViewHolderForAdapterPosition(1).itemView.performClick(); // published, not installed
        TextView offer = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_te_content);
        assertEquals("该应用还未下载，是否立即下载？", offer.getText().toString());
        main.findViewById(R.id.tv_all).performClick();
        assertEquals(MyAppActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The message area opens the messages screen with its INDEX extra set to 2.
        main.findViewById(R.id.cl_message).performClick();
        Intent messages = shadowOf(main).getNextStartedActivity();
        assertEquals(2, messages.getIntExtra("INDEX", -1));
    }

    @Test
    public void messagesThatArriveAfterTheHomeFragmentIsGoneAreDropped() throws Exception {
        MsgList.Item stored = new MsgList.Item();
        stored.setMesId("M1");
        stored.setMesValidityEnddate("2030-01-01 00:00:00");
        // The stored message has a validity end date well ahead, so it stays current.
        MsgBusi.getInstance().saveNewMsgInfoList(app, Collections.singletonList(stored));
        FragmentManager fragments = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment at once, which sends its message request.
        fragments.beginTransaction().add(android.R.id.content, home).commitNow();
        // the message request is out when the user leaves the tab; its answer comes on the main thread
        fragments.beginTransaction().remove(home).commitNow();
        // Waits until the server has logged getMessageList and OkHttp has no running calls, so the
        // answer is waiting on the main looper. The idle that follows delivers it to the removed
        // fragment, and the test passes only if that throws nothing.
        AppDetailsTest.idleUntil(() -> server.getStore().calls.contains("commserver getMessageList")
                && OkHttpManager.getClient(app).dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.getStore().calls.toString(), server.getStore().calls.contains("commserver getMessageList"));
    }

    @Test
    public void myAppsAndTopAppEditorFollowTheMarketList() throws Exception {
        MyAppActivity mine = Robolectric.buildActivity(MyAppActivity.class).setup().get();
        String screen = "";
        // My apps fetches on its own, so the screen is re-laid out up to 100 times at 20 ms until
        // the installed app appears.
        for (int i = 0; i < 100 && !screen.contains("抄表助手"); i++) {
            Thread.sleep(20);
            screen = screen(mine);
        }
        // only the installed app, under its type
        assertTrue(screen, screen.contains("营销\n抄表助手"));
        assertFalse(screen, screen.contains("工作票"));

        HomeTopAppEditActivity edit = Robolectric.buildActivity(HomeTopAppEditActivity.class).setup().get();
        RecyclerView all = edit.findViewById(R.id.rv_app_list);
        // the types with installed apps (the editor takes the list my apps just fetched)
        assertTrue(screen(edit).contains("营销\n抄表助手"));
        // The first type's inner list. Clicking its first app adds that app to the top apps.
        RecyclerView group = all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_item_list);
        group.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Leaving the editor saves the choice, shows a toast and writes the top list under key
        // 90904.
        edit.onBackPressed();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertEquals("com.example.meter", ContentProviderUtil.getSortMarketTopInfo(app, "90904").get(0).getAppPackage());
    }

    @Test
    public void uncheckingAnAppInTheEditableGridLeavesNoStaleCell() throws Exception {
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        List<AppBaseInfo> apps = new ArrayList<>();
        for (String name : Arrays.asList("工作票", "作业计划", "抄表助手")) {
            AppBaseInfo info = new AppBaseInfo();
            info.setAppName(name);
            apps.add(info);
        }
        MyAppTypeAdapter adapter = new MyAppTypeAdapter(app, apps) {
            @Override
            public void onMenuChange(int positionFrom, int positionTo, boolean isScroll) {
            }
        };
        // the grid creates and binds one cell per app
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Cells are created and bound by hand, as the grid would do, without a grid view.
            DragGridViewBaseAdapter.ViewHolder holder = adapter.onCreateView(i, parent);
            adapter.onBindView(i, holder);
            cells.add(holder.itemView);
        }
        CheckBox middle = cells.get(1).findViewById(R.id.ck);
        // Unticking the middle app removes it from the shared list, so the later app moves up to
        // index 1 and the count drops from 3 to 2.
        middle.performClick();
        assertEquals(Arrays.asList("工作票", "抄表助手"), Arrays.asList(apps.get(0).getAppName(), apps.get(1).getAppName()));
        assertEquals(2, adapter.getCount());
        // Cell 1 is rebound to the app that moved up, stays ticked, and the now spare last cell is
        // made invisible.
        assertEquals("抄表助手", ((TextView) cells.get(1).findViewById(R.id.name)).getText().toString());
        // the cell now shows an app that is still chosen, and the last cell shows no app twice
        assertTrue(middle.isChecked());
        assertEquals(View.INVISIBLE, cells.get(2).getVisibility());
    }

    @Test
    public void fieldStartListsTheFieldApps() throws Exception {
        Map<String, Object> field = app("com.example.field", "现场勘查");
        // Type 09 marks the field app. The meter entry keeps type 1 and must not be listed.
        field.put("verSortId", "09");
        MarketBusi.getInstance().commenSaveAppBaseInfoDB(app, new Gson().fromJson(new Gson().toJson(
                map("APP_LIST", Collections.singletonList(map("verSortName", "现场", "appList", Arrays.asList(field,
                        app("com.example.meter", "抄表助手")))))), AppMarketInfo.class));
        FiledStartActivity start = Robolectric.buildActivity(FiledStartActivity.class).setup().get();
        String screen = screen(start);
        // The screen starts with the title line, then the field app.
        assertTrue(screen, screen.startsWith("现场发起\n现场勘查\n"));
        assertFalse(screen, screen.contains("抄表助手"));
        RecyclerView list = start.findViewById(R.id.rv_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The field app is not installed, so clicking it only shows a toast.
        assertEquals("应用未安装，请先安装！", ShadowToast.getTextOfLatestToast());
    }
}
