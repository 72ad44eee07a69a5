/*
 * Robolectric tests of the goods-check screens. The ticket list asks a local platform server for
 * the user's work tickets and leaves out any ticket already marked as checked; it reloads when it
 * resumes and keeps ticks on added rows. The detail screen builds one card per goods item, holding
 * the devices of that item. The selection list keeps ticks across scrolling. Server answers arrive
 * off the main thread, so the tests poll, sleeping and idling the main looper, until the views
 * fill or 5 s pass. Each server is stopped in a finally block.
 */
package com.evtevia.pda.mdrh.ui.activity.wphd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.WPHDBusi;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.stub.server.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * J19: the goods check lists the user's open work tickets that the platform answers (through the host router's web
 * route), less those already checked.
 */
@RunWith(RobolectricTestRunner.class)
public class WPHDTest {

    /**
     * Every ticket has the same state "02"; only the number and name differ.
     */
    private static Map<String, Object> ticket(String no, String name) {
        Map<String, Object> t = new HashMap<>();
        t.put("wtNo", no);
        t.put("wtState", "02");
        t.put("wtName", name);
        return t;
    }

    /** WPHDActivity for user U1 against the platform server, once its ticket list has answered or 5 s have gone. */
    private static ActivityController<WPHDActivity> openTicketList(PlatformServer server) throws Exception {
        // Points the app's platform calls at the server, for user U1 with an empty session id.
        ZoomSPUtils.setCommUsbEnable(false);
        ZoomSPUtils.setCommIp("127.0.0.1");
        ZoomSPUtils.setCommPort(String.valueOf(server.start()));
        ZoomSPUtils.setUserCode("U1");
        ZoomSPUtils.setUid("");
        ActivityController<WPHDActivity> controller = Robolectric.buildActivity(WPHDActivity.class).setup();
        RecyclerView rv = controller.get().findViewById(R.id.recyclerview);
        // Up to 100 rounds of 50 ms; each idle runs the main-thread work the answer posted. The
        // method also returns on timeout, so callers assert the count themselves.
        for (int i = 0; i < 100 && (rv.getAdapter() == null || rv.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return controller;
    }

    @Test
    public void listsOpenTicketsNotYetChecked() throws Exception {
        PlatformServer.Store store = new PlatformServer.Store();
        Map<String, Object> answer = new HashMap<>();
        answer.put("data", Arrays.asList(ticket("W1", "ticket one"), ticket("W2", "ticket two")));
        store.data.put("getWorkTicketList", answer);
        PlatformServer server = new PlatformServer(store);
        try {
            // W2 is recorded as already checked, so only W1 should be listed.
            WPHDBusi.getInstance().setWPHDTicket(RuntimeEnvironment.getApplication(), "W2");
            RecyclerView rv = openTicketList(server).get().findViewById(R.id.recyclerview);
            // A list with no adapter yet counts as 0, so a timeout fails on the count instead of
            // throwing an exception, and the message shows the server's calls.
            assertEquals(store.calls.toString(), 1, rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount());
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 800);
            TextView title = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title);
            assertEquals("ticket one", title.getText().toString());
        } finally {
            server.stop();
        }
    }

    private static Map<String, Object> dev(String sortCode, String assetNo) {
        Map<String, Object> d = new HashMap<>();
        d.put("sortCode", sortCode);
        d.put("assetNo", assetNo);
        return d;
    }

    /**
     * All goods share sort 05; the name id links an item to the devices whose sortCode matches it.
     */
    private static Map<String, Object> goods(String nameId, String name) {
        Map<String, Object> g = new HashMap<>();
        g.put("goodsSortId", "05");
        g.put("goodsSortName", "计量设备");
        g.put("goodsNameId", nameId);
        g.put("goodsName", name);
        return g;
    }

    @Test
    public void meteringCardListsTheDevicesOfItsOwnItem() throws Exception {
        PlatformServer.Store store = new PlatformServer.Store();
        // One device for M1 and two for M2, so the cards should count 1 and 2.
        store.data.put("getMeasurementinMation", Collections.<String, Object>singletonMap("data",
                Arrays.asList(dev("M1", "3301"), dev("M2", "3302"), dev("M2", "3303"))));
        store.data.put("getEquipment", Collections.<String, Object>singletonMap("data",
                Arrays.asList(goods("M1", "电能表"), goods("M2", "互感器"))));
        PlatformServer server = new PlatformServer(store);
        try {
            ZoomSPUtils.setCommUsbEnable(false);
            ZoomSPUtils.setCommIp("127.0.0.1");
            ZoomSPUtils.setCommPort(String.valueOf(server.start()));
            ZoomSPUtils.setUid("");
            // INTENT_ID and INTENT_VALUE carry A1 and W1 to the detail screen.
            WPHDCheckDetailActivity activity = Robolectric.buildActivity(WPHDCheckDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), WPHDCheckDetailActivity.class)
                            .putExtra("INTENT_ID", "A1").putExtra("INTENT_VALUE", "W1")).setup().get();
            LinearLayout cards = activity.findViewById(R.id.view_add);
            // Waits up to 5 s for both cards to be added.
            for (int i = 0; i < 100 && cards.getChildCount() < 2; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(store.calls.toString(), 2, cards.getChildCount());
            // The first card is M1's: its name, a count of 1 and its single device 3301.
            View meter = cards.getChildAt(0);
            assertEquals("电能表", ((TextView) meter.findViewById(R.id.name)).getText().toString());
            assertEquals("1", ((TextView) meter.findViewById(R.id.num)).getText().toString());
            LinearLayout devices = meter.findViewById(R.id.view_group_add);
            assertEquals("3301", ((TextView) devices.getChildAt(0).findViewById(R.id.no)).getText().toString());
            // The second card counts M2's two devices.
            assertEquals("2", ((TextView) cards.getChildAt(1).findViewById(R.id.num)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void ticketAddedOnReturnCanBeTicked() throws Exception {
        PlatformServer.Store store = new PlatformServer.Store();
        Map<String, Object> answer = new HashMap<>();
        answer.put("data", Arrays.asList(ticket("W1", "ticket one")));
        store.data.put("getWorkTicketList", answer);
        PlatformServer server = new PlatformServer(store);
        try {
            ActivityController<WPHDActivity> controller = openTicketList(server);
            RecyclerView rv = controller.get().findViewById(R.id.recyclerview);
            // a second ticket is opened while the user is away; coming back lists it
            answer.put("data", Arrays.asList(ticket("W1", "ticket one"), ticket("W3", "ticket three")));
            // Resuming the screen asks the platform for the list again.
            controller.pause().resume();
            for (int i = 0; i < 100 && rv.getAdapter().getItemCount() < 2; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, rv.getAdapter().getItemCount());
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 800);
            // Ticks the newly added second row.
            rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ck).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Laid out again after the tick, so the holder read next reflects any rebind.
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 800);
            assertTrue(((CheckBox) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ck)).isChecked());
        } finally {
            server.stop();
        }
    }

    @Test
    public void tickedGoodsStayTickedAfterScrolling() {
        // 40 goods, only the first with seltFlag "2", which the screen shows as ticked.
        List<Map<String, Object>> goods = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            Map<String, Object> g = new HashMap<>();
            g.put("goodsNameId", "G" + i);
            g.put("goodsName", "goods " + i);
            // the first is ticked, the others are not
            g.put("seltFlag", i == 0 ? "2" : "");
            goods.add(g);
        }
        WorkTicketSelectActivity activity = Robolectric.buildActivity(WorkTicketSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkTicketSelectActivity.class)
                        .putExtra("INTENT_ID", new com.google.gson.Gson().toJson(goods))).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recyclerview);
        show(rv);
        // the user scrolls down the list and back up
        for (int i = 0; i < 40; i++) {
            rv.scrollBy(0, 50);
        }
        for (int i = 0; i < 40; i++) {
            rv.scrollBy(0, -50);
        }
        assertTrue(((CheckBox) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ck)).isChecked());
    }

    /** Lays the list out on a screen that shows a few rows only. */
    private static void show(RecyclerView rv) {
        // EXACTLY specs fix the list at 480 by 300 px, unlike measure(0, 0) elsewhere, so only a
        // few rows are bound at a time.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 300);
    }
}
