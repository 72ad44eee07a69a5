package com.evtevia.pda.gis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.evtevia.pda.model.gis.LocationResult;
import com.google.gson.Gson;

/**
 * 地图与定位: 图参键值初始化, 通过系统定位服务持续定位, 记下最近一次有效位置
 */
public class GisManager {

    private static final String TAG = "GisManager";
    private static GisManager sInstance;

    private final LocationManager mLocationManager;
    private String mAuthKey;
    private Location mLastLocation;
    private boolean mLocating;

    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mLastLocation = location;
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
    };

    private GisManager(Context context) {
        mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized GisManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GisManager(context);
        }
        return sInstance;
    }

    public void initMap(String authKey) {
        mAuthKey = authKey;
    }

    public boolean isInit() {
        return mAuthKey != null && !mAuthKey.isEmpty();
    }

    public void unInitMap() {
        stopLocate();
        mAuthKey = null;
    }

    @SuppressLint("MissingPermission")
    public void startLocate() {
        if (mLocating || mLocationManager == null) {
            return;
        }
        try {
            for (String provider : mLocationManager.getProviders(true)) {
                mLocationManager.requestLocationUpdates(provider, 5000, 0, mListener, Looper.getMainLooper());
                Location last = mLocationManager.getLastKnownLocation(provider);
                if (last != null && (mLastLocation == null || last.getTime() > mLastLocation.getTime())) {
                    mLastLocation = last;
                }
            }
            mLocating = true;
        } catch (SecurityException e) {
            Log.e(TAG, "startLocate: " + e.getMessage());
        }
    }

    public void stopLocate() {
        if (mLocating) {
            mLocationManager.removeUpdates(mListener);
            mLocating = false;
        }
    }

    /**
     * 回调最近一次有效位置; 还没有位置时回调 (0, 0)
     */
    public void getLocation(LocationCallback callback) {
        try {
            callback.onResult(mLastLocation == null ? 0 : mLastLocation.getLatitude(),
                    mLastLocation == null ? 0 : mLastLocation.getLongitude());
        } catch (Exception e) {
            Log.e(TAG, "getLocation: " + e.getMessage());
        }
    }

    /**
     * 最近一次有效位置(JSON), 没有时为 null
     */
    public String getLastValidLocation() {
        if (mLastLocation == null) {
            return null;
        }
        LocationResult result = new LocationResult();
        result.setLat(mLastLocation.getLatitude());
        result.setLon(mLastLocation.getLongitude());
        return new Gson().toJson(result);
    }
}
