/*
 * Covers three parts of the receiver picker: a name search answered by a local stub platform
 * server, the drop of a picked dept when another org is picked afterwards, and the time comparison
 * the send screen applies to a message's validity. The search test points the comm settings at the
 * stub's port and stops the server in finally, so a failing assertion never leaves it running.
 */
package com.evtevia.pda.mdrh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.utils.SystemTimeUtils;
import com.evtevia.pda.sdk.utils.ZoomSPUtils;
import com.evtevia.pda.stub.server.PlatformServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** J14: a receiver searched by name lists only the platform's operator of that name. */
@RunWith(RobolectricTestRunner.class)
public class MsgToReceiverTest {

    /**
     * Builds one operator record as a map of name and operId, the shape placed under the data key
     * of the stub's answers.
     */
    private static Map<String, Object> oper(String name, String operId) {
        Map<String, Object> o = new HashMap<>();
        o.put("name", name);
        o.put("operId", operId);
        return o;
    }

    @Test
    public void nameSearchListsOnlyTheMatchingOperator() throws Exception {
        // The operator query is answered with two names, so a list of exactly one row shows that
        // the other name was dropped; the role query gets one role so that lookup has an answer
        // too.
        PlatformServer.Store store = new PlatformServer.Store();
        store.data.put("GetOperByOperIdOrName", Collections.<String, Object>singletonMap("data",
                Arrays.asList(oper("张三", "Z001"), oper("李四", "L002"))));
        store.data.put("GetRoleByOper", Collections.<String, Object>singletonMap("data",
                Collections.singletonList(Collections.singletonMap("roleName", "抄表员"))));
        PlatformServer server = new PlatformServer(store);
        try {
            ZoomSPUtils.setCommUsbEnable(false);
            ZoomSPUtils.setCommIp("127.0.0.1");
            // The port is the one start() returned, and USB comm is turned off so the IP and port
            // are the ones in use.
            ZoomSPUtils.setCommPort(String.valueOf(server.start()));
            ZoomSPUtils.setUid("");
            MsgToReceiverActivity activity = Robolectric.buildActivity(MsgToReceiverActivity.class).setup().get();
            ((EditText) activity.findViewById(R.id.et_name)).setText("李四");
            activity.findViewById(R.id.btn_search).performClick();
            RecyclerView rv = activity.findViewById(R.id.rv_users);
            // The count is polled rather than read at once because the search answer comes after
            // the click; on timeout the message lists the calls the store recorded.
            assertTrue(store.calls.toString(), LoginFlowTest.await(() -> rv.getAdapter().getItemCount() > 0));
            assertEquals(1, rv.getAdapter().getItemCount());
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 800);
            assertEquals("李四", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void anotherOrgDropsTheDeptPickedInTheFormerOne() {
        MsgToReceiverActivity activity = Robolectric.buildActivity(MsgToReceiverActivity.class).setup().get();
        // the dept picker (request 32), then the org picker (request 31) answer
        activity.onActivityResult(32, Activity.RESULT_OK, new Intent().putExtra("deptNo", "310101").putExtra("deptName", "East One"));
        activity.onActivityResult(31, Activity.RESULT_OK, new Intent().putExtra("orgNo", "3102").putExtra("orgName", "West"));
        // Confirming after both answers must give orgNo 3102 and no deptNo, because dept 310101
        // was picked under the earlier org.
        activity.findViewById(R.id.btn_ok).performClick();
        Intent picked = shadowOf(activity).getResultIntent();
        assertEquals("3102", picked.getStringExtra("orgNo"));
        assertNull(picked.getStringExtra("deptNo"));
    }

    @Test
    public void validityInTheNoonHourIsNotBeforeTheMorning() throws Exception {
        // MsgSendActivity refuses a message whose validity compares as before now
        assertFalse(SystemTimeUtils.compare("2024-06-01 12:30:00", "2024-06-01 11:00:00"));
    }
}
