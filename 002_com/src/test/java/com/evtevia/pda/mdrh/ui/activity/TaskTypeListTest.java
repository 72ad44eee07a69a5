/*
 * Checks the task screens under Robolectric. It opens one database file in the app's files folder
 * for both DBManager and GreendaoManager and stores a server answer through MsgBusi. It then opens
 * TaskTypeListActivity, taps its row, and builds TaskListActivity from the intent that tap
 * produced. In the answer, child type C1 carries two messages and C2 none, so the type list has
 * one row and the task list has two.
 */
package com.evtevia.pda.mdrh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.greendao.GreendaoManager;
import com.evtevia.pda.greendao.dao.DBManager;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.busi.MsgBusi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J15: task messages stored from a server answer list by type, then the tasks of one type. */
@RunWith(RobolectricTestRunner.class)
public class TaskTypeListTest {

    @Test
    public void typesListThenOneTypeListsItsTasks() {
        // Both managers are opened on the same file path before anything is saved or read.
        String db = RuntimeEnvironment.getApplication().getFilesDir() + "/marketData.db";
        DBManager.getInstance().init(db);
        GreendaoManager.getInstance().init(db);
        String answer = "{\"RT_F\":\"1\",\"MESSAGES\":["
                + "{\"MES_TYPE_ID\":\"T1\",\"MES_CHILD_TYPE_ID\":\"C1\",\"CHILD_NAME\":\"抄表\",\"MES_TYPE_NAME\":\"工单\",\"TASK_COUNT\":\"2\",\"MES_LIST\":["
                + "{\"MES_ID\":\"M1\",\"MES_TIME\":\"2026-12-01 08:30:00\",\"MES_CHILD_TYPE_ID\":\"C1\",\"MES_TITLE\":\"t1\",\"MES_DETAIL\":{\"mesId\":\"M1\",\"mesDetailId\":\"D1\",\"tgName\":\"台区一\",\"devAssetNo\":\"A1\"}},"
                + "{\"MES_ID\":\"M2\",\"MES_CHILD_TYPE_ID\":\"C1\",\"MES_TITLE\":\"t2\",\"MES_DETAIL\":{\"mesId\":\"M2\",\"mesDetailId\":\"D2\",\"tgName\":\"台区二\",\"devAssetNo\":\"A2\"}}]},"
                + "{\"MES_TYPE_ID\":\"T1\",\"MES_CHILD_TYPE_ID\":\"C2\",\"CHILD_NAME\":\"换表\",\"MES_TYPE_NAME\":\"工单\",\"TASK_COUNT\":\"0\",\"MES_LIST\":[]}]}";
        // The answer is stored before the activity is built, so the list already has rows when
        // setup runs.
        MsgBusi.getInstance().saveMsgResultInfo(RuntimeEnvironment.getApplication(), answer);

        TaskTypeListActivity types = Robolectric.buildActivity(TaskTypeListActivity.class).setup().visible().get();
        RecyclerView rv = types.findViewById(R.id.recyclerview);
        // only types that hold tasks are listed
        assertEquals(1, rv.getAdapter().getItemCount());
        // RecyclerView creates view holders only after a measure and layout pass; without it
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the intent passed to startActivity instead of launching it, so the
        // next screen is built by hand from that intent.
        Intent open = shadowOf(types).getNextStartedActivity();
        assertEquals(TaskListActivity.class.getName(), open.getComponent().getClassName());

        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class, open).setup().visible().get();
        RecyclerView list = tasks.findViewById(R.id.recyclerview);
        // The tapped row passes its child type id, C1, the group that holds M1 and M2.
        assertEquals("C1", open.getStringExtra("INTENT_ID"));
        assertEquals(2, list.getAdapter().getItemCount());
        // each row shows when its task was received
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Only M1 has a MES_TIME and M2 has none, so the texts of both rows are joined and
        // searched, and the check does not depend on row order.
        String received = "";
        for (int i = 0; i < 2; i++) {
            received += ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.recevice_time)).getText();
        }
        assertTrue(received, received.contains("2026-12-01 08:30:00"));
    }
}
