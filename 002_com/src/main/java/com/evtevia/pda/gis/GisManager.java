/*
 * Keeps one LocationManager listener and the latest fix for the whole process. startLocate
 * registers this object with every enabled provider and seeds the fix from their last known
 * locations. onLocationChanged replaces the fix and hands it to the callbacks queued by
 * getLocation, while getLastValidLocation reports it as JSON. initMap and unInitMap only set and
 * clear authKey, which isInit checks; unInitMap also stops updates and drops waiting callbacks.
 */
package com.evtevia.pda.gis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.model.gis.LocationResult;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Location for the host and its H5 apps (the gis routes): fixes come from Android's LocationManager,
 * GPS first, then the network provider.
 */
public class GisManager implements LocationListener {
    private static final String TAG = "GisManager";
    /**
     * Minimum time between updates in milliseconds; the distance threshold passed with it is 0.
     */
    private static final long MIN_TIME_MS = 2000;
    private static GisManager instance;
    private final LocationManager locationManager;
    /**
     * Callbacks waiting for the first fix; guarded by this object's monitor and emptied each time
     * a fix arrives.
     */
    private final List<LocationCallback> waiting = new ArrayList<>();
    private String authKey;
    private boolean locating;
    private Location lastLocation;

    private GisManager(Context context) {
        // Uses the application context so the singleton does not hold on to the Activity or
        // service passed in.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized GisManager getInstance(Context context) {
        if (instance == null) {
            instance = new GisManager(context);
        }
        return instance;
    }

    public void initMap(String authKey) {
        this.authKey = authKey;
    }

    public boolean isInit() {
        return authKey != null;
    }

    @SuppressLint("MissingPermission")
    public synchronized void startLocate() {
        if (locating) {
            return;
        }
        // GPS is tried first, so when both providers have a last known fix, the GPS one becomes
        // lastLocation. locating turns true if at least one provider is enabled; with none enabled
        // it stays false, and the next call tries again.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                // Updates arrive on the main looper, so onLocationChanged runs on the main thread.
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, 0, this, Looper.getMainLooper());
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && lastLocation == null) {
                    lastLocation = known;
                }
                locating = true;
            }
        }
        LogUtil.i(TAG, "startLocate: " + locating);
    }

    public synchronized void stopLocate() {
        locationManager.removeUpdates(this);
        // lastLocation and any waiting callbacks are kept.
        locating = false;
    }

    /**
     * Gives the last fix at once when there is one; otherwise the callback waits for the next fix.
     */
    public void getLocation(LocationCallback callback) {
        Location location;
        synchronized (this) {
            location = lastLocation;
            if (location == null) {
                waiting.add(callback);
                // startLocate returns at once if updates are already running, so repeated calls do
                // not register the listener twice.
                startLocate();
                return;
            }
        }
        // Called outside the lock, so a slow or remote callback does not hold up other calls.
        deliver(callback, location);
    }

    /**
     * The last fix as LocationResult JSON (code 1), or code 0 when there has been none.
     */
    public synchronized String getLastValidLocation() {
        LocationResult result = new LocationResult();
        if (lastLocation != null) {
            result.setCode(1);
            result.setLat(lastLocation.getLatitude());
            result.setLon(lastLocation.getLongitude());
            result.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(lastLocation.getTime())));
        }
        return new Gson().toJson(result);
    }

    public synchronized void unInitMap() {
        stopLocate();
        waiting.clear();
        authKey = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        List<LocationCallback> callbacks;
        synchronized (this) {
            lastLocation = location;
            // The queue is copied and cleared under the lock and then delivered outside it, so
            // callbacks that call back in already see lastLocation set.
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (LocationCallback callback : callbacks) {
            deliver(callback, location);
        }
    }

    private void deliver(LocationCallback callback, Location location) {
        try {
            callback.onResult(location.getLatitude(), location.getLongitude());
        } catch (RemoteException e) {
            LogUtil.e(TAG, "getLocation: " + e.getMessage());
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
