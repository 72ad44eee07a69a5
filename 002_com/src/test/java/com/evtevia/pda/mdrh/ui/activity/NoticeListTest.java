/*
 * Seeds notice rows into the local database for a user code, opens the notice list and checks how
 * the list and its counters respond. openWith has to do all of its seeding before the activity is
 * built, so that the first load sees the rows and the user code. One test checks a notice through
 * the long-press popup and deletes it. The other checks the filtering by type and receiver, then
 * marks a notice read through its execute button and switches to the read tab.
 */
package com.evtevia.pda.mdrh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.greendao.GreendaoManager;
import com.evtevia.pda.greendao.dao.DBManager;
import com.evtevia.pda.greendao.entity.message.NoticeMessage;
import com.evtevia.pda.greendao.model.NoticeMessageModel;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** J13: the notices of the logged-in user list by type and read state; executing one marks it read; checked ones delete. */
@RunWith(RobolectricTestRunner.class)
public class NoticeListTest {

    /**
     * Builds an unsaved notice whose id also tags its title, content and JSON detail, with the
     * given type, receiver, read flag and time.
     */
    private static NoticeMessage notice(String id, String type, String receiver, boolean read, long time) {
        NoticeMessage m = new NoticeMessage();
        m.setMesId(id);
        m.setMesTitle("title " + id);
        m.setMesContent("content " + id);
        m.setMesType(type);
        m.setMesDetail("{\"elecAddr\":\"addr " + id + "\",\"consName\":\"Li\",\"devAssetNo\":\"A" + id + "\"}");
        m.setReceiveCode(receiver);
        m.setIsRead(read);
        m.setTimeLong(time);
        return m;
    }

    private static NoticeListActivity openWith(NoticeMessage... messages) {
        // as DatabaseInitUtils.init does at start: the provider's store and the host's share one file
        String db = RuntimeEnvironment.getApplication().getFilesDir() + "/marketData.db";
        DBManager.getInstance().init(db);
        GreendaoManager.getInstance().init(db);
        for (NoticeMessage m : messages) {
            new NoticeMessageModel().insertOrReplace(m);
        }
        // The rows carry receiver U1 while the code set here is u1, and the tests still expect the
        // U1 rows listed and the U2 row left out.
        SharepreferenceUtil.setUserCode(RuntimeEnvironment.getApplication(), "u1");
        return Robolectric.buildActivity(NoticeListActivity.class).setup().visible().get();
    }

    private static RecyclerView laidOut(NoticeListActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_notice_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    @Test
    public void longPressCheckThenDeleteRemovesOnlyTheCheckedNotice() {
        NoticeListActivity activity = openWith(notice("1", "01", "U1", false, 1), notice("2", "01", "U1", false, 2));
        RecyclerView rv = laidOut(activity);
        // Position 1 holds notice 1, because the tests expect the later time first: notice 2 (time
        // 2) sits above notice 1 (time 1).
        rv.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_check).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group_delete).getVisibility());

        // Deleting removes notice 1 from the database, leaves one row and hides the delete bar
        // again.
        activity.findViewById(R.id.btn_delete).performClick();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertNull(new NoticeMessageModel().queryByKey("1"));
        assertEquals(View.GONE, activity.findViewById(R.id.group_delete).getVisibility());
    }

    @Test
    public void listsUnreadRemindersThenExecuteMovesOneToRead() {
        NoticeListActivity activity = openWith(notice("1", "01", "U1", false, 1), notice("2", "02", "U1", false, 2),
                notice("3", "08", "U1", false, 3),   // urge, another type
                notice("4", "01", "U2", false, 4));  // another user
        NoticeMessageModel model = new NoticeMessageModel();
        RecyclerView rv = laidOut(activity);
        // Of the four rows only notices 1 and 2 list, since notice 3 has type 08 and notice 4
        // belongs to U2; both are unread, so the counter reads 2.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_unread)).getText().toString());

        // Position 0 is notice 2; executing it saves it as read, drops it from the unread list,
        // and leaves it as the read tab's only row.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_execute).performClick();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(model.queryByKey("2").isRead());

        activity.findViewById(R.id.fl_read).performClick();
        assertEquals(1, rv.getAdapter().getItemCount());
    }
}
