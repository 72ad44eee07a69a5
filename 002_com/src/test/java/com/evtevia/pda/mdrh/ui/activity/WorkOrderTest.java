/*
 * Checks three work-order features under Robolectric. The first test writes SubmitOrder objects as
 * serialized <appNo>.waitorder files in ConstPath.SITE_WORK_PATH, plus one file of plain bytes. It
 * expects WaitUploadActivity to list only the two readable orders, then presses upload and feeds
 * OneKeyExecuteDialog three tasks with two type codes. The second test stores two tasks for user
 * U1 and opens WaitDoAreaActivity on a WaitDoAreaBean holding them. It taps W1, writes W1's
 * waitorder file, then pauses and resumes the screen so it loads again.
 */
package com.evtevia.pda.mdrh.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evtevia.pda.baselibrary.ConstPath;
import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.entity.WaitDoAreaBean;
import com.evtevia.pda.mdrh.ui.dialog.OneKeyExecuteDialog;
import com.evtevia.pda.mdrh.utils.DatabaseInitUtils;
import com.evtevia.pda.sdk.entity.SubmitOrder;
import com.evtevia.pda.sdk.entity.table.BaseTaskInfo;
import com.evtevia.pda.sdk.utils.db.ContentProviderUtil;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * J16: finished work orders saved on the handset list for upload; one-key execute groups a device's orders by type; an
 * area's order list drops the tapped order once it is done.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {

    /**
     * Serializes order to SITE_WORK_PATH/<workId>.waitorder; FileOutputStream does not create
     * folders, so callers run mkdirs first.
     */
    private static void save(String workId, SubmitOrder order) throws Exception {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(ConstPath.SITE_WORK_PATH + workId + ".waitorder"))) {
            out.writeObject(order);
        }
    }

    /**
     * Only the type code is set; the one-key dialog groups tasks by this code.
     */
    private static BaseTaskInfo task(String type) {
        BaseTaskInfo info = new BaseTaskInfo();
        info.setWkstTypeCode(type);
        return info;
    }

    @Test
    public void waitingOrdersListAndOneKeyGroups() throws Exception {
        new File(ConstPath.SITE_WORK_PATH).mkdirs();
        SubmitOrder box = new SubmitOrder();
        box.appNo = "A1";
        SubmitOrder.AlternateFieldBean field = new SubmitOrder.AlternateFieldBean();
        // A1 carries equipment type 01 and no user name, while A2 has a user name and no alternate
        // field. The checks below expect row 0's name to come from the type and row 1's from
        // userName.
        field.setEQUIP_TYPE("01");
        box.setAlternateField(field);
        save("A1", box);
        SubmitOrder user = new SubmitOrder();
        user.appNo = "A2";
        user.userName = "Li";
        save("A2", user);
        // These bytes are not a serialized object, so the list has to skip this file; that is why
        // the count below is 2 and not 3.
        Files.write(new File(ConstPath.SITE_WORK_PATH, "A3.waitorder").toPath(), "broken".getBytes());

        WaitUploadActivity activity = Robolectric.buildActivity(WaitUploadActivity.class).setup().visible().get();
        RecyclerView rv = activity.findViewById(R.id.recyclerview);
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        // A height of 1600 leaves room for both rows, so each gets a view holder.
        rv.layout(0, 0, 480, 1600);
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("计量箱", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("A1", ((TextView) first.findViewById(R.id.order_no)).getText().toString());
        assertEquals("Li", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_wait_sure).getVisibility());
        // upload all: the spinner shows and the button waits for the upload service's answer
        activity.findViewById(R.id.btn_wait_sure).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_spink).getVisibility());
        assertEquals(false, activity.findViewById(R.id.btn_wait_sure).isEnabled());

        // Codes 01, 02, 01: the text counts all 3 tasks, while the list has one row per distinct
        // code, giving 2.
        OneKeyExecuteDialog dialog = new OneKeyExecuteDialog(activity);
        dialog.showDatas(Arrays.asList(task("01"), task("02"), task("01")), null);
        assertEquals("发现此设备共有3条工单，是否一键执行？一键执行将会消耗过长时间。",
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void areaOrdersDropTheTappedOrderOnceItIsDone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The database and the stored user code use the same user, U1, and both are set before the
        // tasks are saved.
        DatabaseInitUtils.init("U1");
        SharepreferenceUtil.setUserCode(app, "U1");
        BaseTaskInfo first = task("01");
        first.setAppNo("W1");
        first.setAppStatus("01");
        BaseTaskInfo second = task("01");
        second.setAppNo("W2");
        second.setAppStatus("01");
        // The tasks are stored through the content provider and also passed to the screen inside
        // the bean.
        ContentProviderUtil.saveOrUpdateBaseTaskInfo(app, Arrays.asList(first, second));
        WaitDoAreaBean area = new WaitDoAreaBean();
        area.setTaskInfoList(Arrays.asList(first, second));
        ActivityController<WaitDoAreaActivity> screen = Robolectric.buildActivity(WaitDoAreaActivity.class,
                new Intent(app, WaitDoAreaActivity.class).putExtra("item", area)).setup().visible();
        SwipeRefreshLayout refresh = screen.get().findViewById(R.id.refreshview);
        // The list loads while the refresh indicator spins, so checks wait until it stops.
        AppDetailsTest.idleUntil(() -> !refresh.isRefreshing());
        RecyclerView rv = screen.get().findViewById(R.id.recyclerview);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick(); // W1, below the area header
        // W1 is done on the handset; back on the screen it leaves the list
        new File(ConstPath.SITE_WORK_PATH).mkdirs();
        // The order's fields stay empty; only the file name ties it to W1.
        save("W1", new SubmitOrder());
        try {
            // Pausing and resuming runs the activity's resume path again. The finally removes W1's
            // file even when the wait fails, so the file does not remain in the folder.
            screen.pause().resume();
            AppDetailsTest.idleUntil(() -> !refresh.isRefreshing());
        } finally {
            new File(ConstPath.SITE_WORK_PATH + "W1.waitorder").delete();
        }
        // Before the tap there were three items (header, W1, W2); two remain, the header and W2,
        // and the total shows 1 order left.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("1", ((TextView) screen.get().findViewById(R.id.tv_total)).getText().toString());
    }
}
