/*
 * Checks TrackStore, a singleton over a database that keeps report points. The first test sets the
 * static TraceConfig service id and entity name, then inserts two points. It expects the later
 * loc_time to come back first, with the service id and entity name filled in, and removes one
 * point by passing it back. The second test clears the singleton by reflection and puts a folder
 * where mydata.db belongs. It expects inserts and deletes to do nothing and the count to stay 0
 * without throwing.
 */
package com.qualelin.trace.storage;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.qualelin.trace.core.ReportModel;
import com.qualelin.trace.core.TraceConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/** J54: track points are stored under the configured service and read back newest first, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class TrackStoreTest {

    private static ReportModel point(String lng, String time) {
        ReportModel m = new ReportModel();
        m.setLongitude(lng);
        m.setLatitude("31.2");
        m.setLoc_time(time);
        return m;
    }

    @Test
    public void storesQueriesAndDeletesPoints() {
        // These static fields are read when points are stored; the queried points are expected to
        // carry 7 and "car-1".
        TraceConfig.serviceId = 7;
        TraceConfig.entityName = "car-1";
        TrackStore store = TrackStore.getInstance(RuntimeEnvironment.getApplication());
        store.insertReport(point("121.1", "1000"));
        store.insertReport(point("121.2", "2000"));

        List<ReportModel> tracks = store.queryTracks(0, 10);
        assertEquals(2, store.getTrackCount());
        assertEquals("121.2", tracks.get(0).getLongitude());
        assertEquals(7, tracks.get(0).getServiceId());
        assertEquals("car-1", tracks.get(1).getEntityName());

        store.deleteReports(tracks.subList(0, 1));
        assertEquals(1, store.getTrackCount());
    }

    @Test
    public void aDatabaseThatCannotBeOpenedLosesThePointWithoutCrashing() throws Exception {
        Field instance = TrackStore.class.getDeclaredField("instance");
        // Clearing the static instance forces getInstance to build a new store against the blocked
        // path. The finally block clears it again so that later tests do not reuse the broken
        // store.
        instance.setAccessible(true);
        instance.set(null, null);
        try {
            // a folder stands where the database file belongs, so it cannot be opened
            RuntimeEnvironment.getApplication().getDatabasePath("mydata.db").mkdirs();
            TrackStore store = TrackStore.getInstance(RuntimeEnvironment.getApplication());

            ReportModel p = point("121.1", "1000");
            store.insertReport(p);
            // Neither the delete with this argument nor the delete by list may throw when no
            // database could be opened.
            store.deleteTracksBefore(-3);
            store.deleteReports(Collections.singletonList(p));

            assertEquals(0, store.getTrackCount());
        } finally {
            instance.set(null, null);
        }
    }
}
