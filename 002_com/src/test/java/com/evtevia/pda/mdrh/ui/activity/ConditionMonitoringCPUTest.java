/*
 * Opens the CPU share screen with a rate of 25 passed as the "cuprate" extra, gives its pie chart
 * a 200 by 200 box by hand, and taps three points to check which slice each one names in a toast.
 */
package com.evtevia.pda.mdrh.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.evtevia.pda.mdrh.R;
import com.evtevia.pda.mdrh.view.piechart.PieChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J20: the CPU share screen draws the terminal's share against the rest; tapping a slice names it. */
@RunWith(RobolectricTestRunner.class)
public class ConditionMonitoringCPUTest {

    /**
     * Sends only an ACTION_UP whose down time and event time are the same instant, straight to
     * onTouchEvent, so no view dispatch is involved and the chart must react to the up event
     * alone.
     */
    private static void tap(PieChart chart, float x, float y) {
        long t = SystemClock.uptimeMillis();
        chart.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void slicesFollowTheCpuRate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConditionMonitoringCPUActivity.class).putExtra("cuprate", 25f);
        ConditionMonitoringCPUActivity activity = Robolectric.buildActivity(ConditionMonitoringCPUActivity.class, intent).setup().get();
        PieChart chart = activity.findViewById(R.id.chart);
        // No window measures the view here, so these bounds are what the chart draws in; the tap
        // points below assume its centre at (100, 100) and a radius of at most 100.
        chart.layout(0, 0, 200, 200);
        // the terminal's 25% runs clockwise from 12 o'clock to 3 o'clock; the other 75% is the rest
        tap(chart, 150, 60);
        assertEquals("采集运维现场作业终端:25.0%", ShadowToast.getTextOfLatestToast());
        // (60, 150) lies in the lower-left quarter, which only the 75% slice covers.
        tap(chart, 60, 150);
        assertEquals("其他:75.0%", ShadowToast.getTextOfLatestToast());
        // outside the circle nothing is named
        tap(chart, 199, 199);
        // (199, 199) is about 141 from the centre, beyond the radius; the count staying at 2 shows
        // the third tap raised no toast.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
