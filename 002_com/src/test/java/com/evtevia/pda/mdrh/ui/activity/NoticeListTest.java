package com.evtevia.pda.mdrh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** J13: the notices of the logged-in user list by type and read state; executing one marks it read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HZBaseApplication.class)
public class NoticeListTest {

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

    @Test
    public void listsUnreadRemindersThenExecuteMovesOneToRead() {
        // as DatabaseInitUtils.init does at start: the provider's store and the host's share one file
        String db = RuntimeEnvironment.getApplication().getFilesDir() + "/marketData.db";
        DBManager.getInstance().init(db);
        GreendaoManager.getInstance().init(db);
        NoticeMessageModel model = new NoticeMessageModel();
        model.insertOrReplace(notice("1", "01", "U1", false, 1));
        model.insertOrReplace(notice("2", "02", "U1", false, 2));
        model.insertOrReplace(notice("3", "08", "U1", false, 3));   // urge, another type
        model.insertOrReplace(notice("4", "01", "U2", false, 4));   // another user
        SharepreferenceUtil.setUserCode(RuntimeEnvironment.getApplication(), "u1");

        ActivityController<NoticeListActivity> controller = Robolectric.buildActivity(NoticeListActivity.class).setup().visible();
        NoticeListActivity activity = controller.get();
        RecyclerView rv = activity.findViewById(R.id.rv_notice_list);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_unread)).getText().toString());

        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_execute).performClick();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(model.queryByKey("2").isRead());

        activity.findViewById(R.id.fl_read).performClick();
        assertEquals(1, rv.getAdapter().getItemCount());
    }
}
