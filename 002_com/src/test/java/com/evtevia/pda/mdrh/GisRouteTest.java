/*
 * Drives the router's gis routes by posting RequestBeans to AIDLServiceImpl and reading the JSON
 * replies with Gson, while Robolectric's shadow LocationManager supplies the fix. The permissions
 * and an enabled GPS provider are set up before startLocate. The fix is simulated only after that
 * call, and the main looper is idled so the listener sees it before the last query.
 */
package com.evtevia.pda.mdrh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.evtevia.pda.hzaidl.AIDLServiceImpl;
import com.evtevia.pda.hzaidl.entity.RequestBean;
import com.evtevia.pda.hzaidl.entity.ResponseBean;
import com.evtevia.pda.model.gis.LocationResult;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J54: the host router's gis routes init the map, start locating (both answered as done) and give back the fix that
 * Android's LocationManager reports.
 */
@RunWith(RobolectricTestRunner.class)
public class GisRouteTest {

    /**
     * Each request names the route under main code "gis" and uses the method as its tag; the reply
     * string is parsed into a ResponseBean.
     */
    private static ResponseBean post(String method) {
        RequestBean request = new RequestBean();
        request.setPackageName("com.evtevia.pda.caller");
        request.setMainCode("gis");
        request.setMethodName(method);
        request.setTag(method);
        request.setParamJson("{\"authKey\":\"K1\"}"); // read by initMap only
        return new Gson().fromJson(AIDLServiceImpl.getInstance().post(request, null), ResponseBean.class);
    }

    @Test
    public void startLocateThenLastValidLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(Looper.getMainLooper()).idle();

        // Before any fix, the LocationResult carries code 0.
        assertEquals(0, new Gson().fromJson(post("gis_getLastValidLocation").getMsgJson(), LocationResult.class).getCode());
        assertEquals(1, post("gis_initMap").getRetCode());
        // isInit answers the text "true" in msgJson, not a retCode.
        assertEquals("true", post("gis_isInit").getMsgJson());
        assertEquals(1, post("gis_startLocate").getRetCode());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the registered listeners; the idle that follows runs
        // their callbacks.
        shadowOf(lm).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();

        LocationResult last = new Gson().fromJson(post("gis_getLastValidLocation").getMsgJson(), LocationResult.class);
        assertEquals(1, last.getCode());
        assertEquals(30.5, last.getLat(), 1e-9);
        assertEquals(114.3, last.getLon(), 1e-9);
        post("gis_stopLocate");
    }
}
