/*
 * Drives the org picker through two levels. The top activity gets the org tree as JSON in the data
 * extra, and a click on a row with children opens another picker for a result. A confirm there
 * finishes the child with the picked org. That result is then fed back to the top activity, which
 * finishes too and hands the same org up, so the top level's caller sees the deepest pick.
 */
package com.evtevia.pda.mdrh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.mdrh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** J14: a receiver org is picked by drilling down the org tree; the pick goes back up through every level. */
@RunWith(RobolectricTestRunner.class)
public class MsgToOrgTest {

    /**
     * Lays the list out at a fixed 480 by 800 before reading a holder, because a RecyclerView
     * binds no holders until it is laid out and the lookup would return null.
     */
    private static View row(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv_list);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void drillDownAndConfirmReturnsTheOrgToTheTop() {
        String tree = "[{\"orgName\":\"City\",\"orgNo\":\"31\",\"childrens\":[{\"orgName\":\"East\",\"orgNo\":\"3101\",\"pOrgNo\":\"31\"},"
                + "{\"orgName\":\"West\",\"orgNo\":\"3102\",\"pOrgNo\":\"31\"}]},{\"orgName\":\"Town\",\"orgNo\":\"32\"}]";
        Intent start = new Intent().putExtra("data", tree);
        MsgToOrgActivity top = Robolectric.buildActivity(MsgToOrgActivity.class, start).setup().visible().get();
        assertEquals(2, ((RecyclerView) top.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // City has childrens, so its more marker shows; Town has none, so its marker keeps its
        // space but is hidden.
        assertEquals(View.VISIBLE, row(top, 0).findViewById(R.id.tv_more).getVisibility());
        assertEquals(View.INVISIBLE, row(top, 1).findViewById(R.id.tv_more).getVisibility());

        row(top, 0).performClick();
        ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
        MsgToOrgActivity child = Robolectric.buildActivity(MsgToOrgActivity.class, next.intent).setup().visible().get();
        row(child, 1).findViewById(R.id.btn_confirm).performClick();
        assertTrue(child.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(child).getResultCode());
        Intent picked = shadowOf(child).getResultIntent();
        assertEquals("3102", picked.getStringExtra("orgNo"));

        // Answering the top activity's request with the child's intent carries West upward, and
        // pOrgNo 31 comes from the tree.
        shadowOf(top).receiveResult(next.intent, Activity.RESULT_OK, picked);
        assertTrue(top.isFinishing());
        assertEquals("West", shadowOf(top).getResultIntent().getStringExtra("orgName"));
        assertEquals("31", shadowOf(top).getResultIntent().getStringExtra("pOrgNo"));
    }
}
