/*
 * Receives position fixes from the location library, logs each raw fix, keeps recent fixes with
 * non-zero coordinates in a small buffer, and packs accepted ones into a snapshot that callers
 * later read back as LocationData or TraceLocation. Each fix is also handed to the native engine,
 * whose returned match grade picks a speed limit that is sent back to it. The locator and its
 * listener are static, so all instances share them; only start() creates the locator, and stop()
 * tears both down. An accelerometer listener is registered, but its callbacks do nothing.
 */
package com.qualelin.trace.d;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;

import com.ixravik.api.location.IMLocation;
import com.ixravik.api.location.IMLocationListener;
import com.qualelin.trace.core.LocationData;
import com.qualelin.trace.core.LocationMode;
import com.qualelin.trace.core.TraceSettings;
import com.qualelin.trace.e.LogWriter;
import com.qualelin.trace.engine.CarLocation;
import com.qualelin.trace.engine.TraceJni;
import com.qualelin.trace.g.CircularBuffer;
import com.qualelin.trace.g.Logger;
import com.qualelin.trace.g.StringUtil2;
import com.qualelin.trace.module.TraceLocation;

public class LocationTracker implements SensorEventListener {
	/**
	 * Shared by all instances. Null means no locator is running, which startLocator checks so that
	 * a second start does not create another.
	 */
	private static Locator locator = null;
	private Context context;
	/**
	 * Latest accepted fix in packed integer form. saveLastLocation writes it and takeLastLocation
	 * clears it; it stays null until a fix passes the accuracy check.
	 */
	private LocationSnapshot lastLocation;
	public PackageManager packageManager = null;
	/**
	 * Static, so a listener created by one start is reused by later starts until stopLocator
	 * clears it.
	 */
	public  static IMLocationListener locationListener;
	SensorManager sensorManager;
    public CircularBuffer circularBuffer;
	/**
	 * Speed limits in km/h indexed by the native match grade, so only grades 0 to 15 have an
	 * entry. onLocation divides by 3.6 to get m/s; for example, grade 1 gives 60 / 3.6 ≈ 16.67.
	 */
	int[] speedLimits = { 90, 60, 50, 40, 30, 30, 60, 45, 35, 30, 20, 0, 0, 0,
			0, 0 };
	int matchGrade = 0;

	public LocationTracker(Context context) {
		
		this.context = context;
		if (packageManager == null)
			packageManager = context.getPackageManager();
		// Getting the singleton here runs the native engine initialisation once, before any fix is
		// passed to the engine.
		TraceManager.getInstance();
		
		registerSensor();
		//用来缓存最近的定位信息
		circularBuffer=new CircularBuffer<IMLocation>(10);
		

	}

	private void startLocator(Context context) {
		if(!isLocationAvailable()){
			return;
		}
		if (locator == null) {
			try {
				if(null==locationListener){
					locationListener=new IMLocationListener() {
						@Override
						public void onLocationChanged(IMLocation imLocation) {
							LocationTracker.this.onLocation(imLocation);
						}
					};
				}
				// If construction throws, the error is logged and locator stays null, so
				// applyLocationMode later does nothing.
				locator = new Locator(context, locationListener);
				
			} catch (Exception e) {
				Logger.error("轨迹sdk无法启动定,请检查相关定位配置!");
				locator = null;
			}
		}

	}

	public static void stopLocator() {
		// Returns early only when the location library is present and no locator exists. In every
		// other case Locator.stop() runs and both statics are cleared.
		if(isLocationAvailable()&&locator==null){
			return;
		}
		Locator.stop();
		locator = null;
		locationListener = null;
	}
	
	
	private static boolean isLocationAvailable(){
		boolean flag = true;
		try {
			// Probes the class path for the location library. A missing class makes callers skip
			// locator work instead of failing later.
			Class.forName("com.ixravik.api.location.IMLocationListener");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	private void applyLocationMode() {
		// A mode starts only when the app holds fine location permission and a locator exists. A
		// locationMode that matches none of the three branches starts nothing.
		int permissionState = packageManager.checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION,StringUtil2.getPackageName(context));
		final boolean hasPermission = (permissionState == PackageManager.PERMISSION_GRANTED);
		if (!hasPermission) {
			return;
		}

		if (locator == null)
			return;
		if (LocationMode.Battery_Saving == TraceSettings.locationMode) {
			locator.startBatterySaving();
		} else if (LocationMode.High_Accuracy == TraceSettings.locationMode) {
			locator.startHighAccuracy();
		} else if (LocationMode.Device_Sensors == TraceSettings.locationMode) {
			locator.startDeviceSensors();
		}
	}

	public void start() {
		// Order matters: the locator must exist before applyLocationMode runs, because that method
		// returns early when the locator is null.
		registerSensor();
		if(!isLocationAvailable()){
			Logger.error("定位sdk初始化失败,请检查相关配置!");
			return;
		}
		startLocator(context);
		applyLocationMode();
	}

    public void onLocation(Location imLocation) {
    	String time = String.valueOf(imLocation.getTime());
        time = StringUtil2.encodeTime(time);
            String content = time + "," + imLocation.getLatitude() + ","
                    + imLocation.getLongitude() + "," + imLocation.getAccuracy()
                    + "," + imLocation.getSpeed()*3.6 + ","
                    + imLocation.getBearing();
                // The raw fix is queued for the "origin" log with speed converted from m/s to
                // km/h, so 10 m/s is written as 36.0. LogWriter drops the line unless logging is
                // enabled.
                LogWriter.getInstance().enqueue("origin", content, context);
        
		if (null==circularBuffer) {
			Logger.info("alCircularBuffer is null");
			return;
		}
            // Fixes with a zero latitude or longitude are not buffered, so the steps below may act
            // on an earlier buffered fix instead.
            if (imLocation.getLatitude() != 0
                    && imLocation.getLongitude() != 0) {
                circularBuffer.add(imLocation);
           }
           // Picks the newest entry at size - 1. An empty buffer falls back to index 0, and a null
           // result ends processing.
           int index = circularBuffer.size();
           if(index>=1){
        	   index--;
           }
           Location bufferLocation = (Location) circularBuffer.get(index);
           
           if (null==bufferLocation) {
			Logger.info("imLocation is null");
			return;
		}
           // The provider is read from the incoming fix, not from the buffered one.
           String provider = imLocation.getProvider();
           if(null==provider){
        	   return;
           }
           boolean isAccurate = false;
           // "lbs" fixes are always accepted, and their time is reset to the current clock, which
           // also changes the object held in the buffer. Other fixes need an accuracy of 100 or
           // less.
           if (provider.equals(
                   "lbs")) {
                isAccurate = true;
                bufferLocation.setTime(System.currentTimeMillis());
            } else if (bufferLocation.getAccuracy() <= 100) {
                isAccurate = true;
            }

            if (isAccurate) {
                // The gps flag is 0 for "lbs" fixes and 1 for all others.
                if (provider.equals(
                        "lbs")) {
                    saveLastLocation(bufferLocation, 0);
                } else {
                    saveLastLocation(bufferLocation, 1);
                }
            }

            try {
            	// The buffered fix goes to the native engine even when it failed the accuracy
            	// check above.
            	CarLocation carLocation = TraceJni.statisticsSetGPSInfo(System.currentTimeMillis(),
                        bufferLocation.getLongitude(),
                        bufferLocation.getLatitude(), bufferLocation.getBearing(),
                        bufferLocation.getSpeed(), bufferLocation.getAccuracy(), 0, 1);
            	if(null==carLocation){
            		return;
            	}
                // A grade outside 0 to 15 throws when speedLimits is indexed below. The empty
                // catch swallows it, so no limit is sent.
                matchGrade = carLocation.m_MatchGrade;
                double speedlimit = speedLimits[matchGrade] / 3.6;
                TraceJni.statisticsSetSpeedLimit(speedlimit, 0);
            } catch (Exception e) {
            }
        }

    public void saveLastLocation(Location location, int gps){
        // Packs the fix into integers: coordinates are multiplied by 600000, speed by 360, and
        // bearing is halved. For example, longitude 116.5 becomes 69900000, 10.5 m/s becomes 3780,
        // and bearing 271 becomes 135.
        lastLocation = new LocationSnapshot();
        lastLocation.longitude = (int) (location.getLongitude() * 600000.0D);
        lastLocation.latitude = (int) (location.getLatitude() * 600000.0D);
        lastLocation.speed = ((int) (location.getSpeed() * 360.0F));
        lastLocation.direction = ((int) (location.getBearing() / 2.0F));
        lastLocation.radius = ((int) location.getAccuracy());
        lastLocation.altitude = ((int) location.getAltitude());
        lastLocation.time = location.getTime();
        lastLocation.gps = gps;
    }

	@Override
	public void onSensorChanged(SensorEvent event) {
		
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	public void stop(){
		// sensorManager is set by registerSensor in the constructor, so it is non-null here.
		sensorManager.unregisterListener(this);
		stopLocator();
	}
	
	/**
	 * Unpacks the snapshot and then clears it, so each fix is returned only once. A null snapshot
	 * or a zero coordinate gives null. Integer division truncates: stored speed 3780 gives 10, and
	 * direction 135 gives 270. Time goes from milliseconds to seconds.
	 */
	public LocationData takeLastLocation(){
        if ((this.lastLocation == null) || (this.lastLocation.latitude == 0) || (this.lastLocation.longitude == 0)) {
            return null;
          }
        final LocationData location = new LocationData();
        location.setRadius(this.lastLocation.radius);
        location.setAltitude(this.lastLocation.altitude);
        location.setSpeed(this.lastLocation.speed / 360);
        location.setDirection(this.lastLocation.direction * 2);
        location.setLongitude(this.lastLocation.longitude / 600000.0D);
        location.setLatitude(this.lastLocation.latitude / 600000.0D);
        location.setGps(this.lastLocation.gps);
        location.setTime(this.lastLocation.time / 1000L);
        this.lastLocation = null;
        return location;
	}
	
	/**
	 * Uses the same unpacking as takeLastLocation, but keeps the snapshot, so repeated calls
	 * return the same fix. The gps field becomes true for any non-zero flag.
	 */
	public TraceLocation takeTraceLocation(){
        if ((this.lastLocation == null) || (this.lastLocation.latitude == 0) || (this.lastLocation.longitude == 0)) {
            return null;
          }
        final TraceLocation location = new TraceLocation();
        location.setRadius(this.lastLocation.radius);
        location.setAltitude(this.lastLocation.altitude);
        location.setSpeed(this.lastLocation.speed / 360);
        location.setDirection(this.lastLocation.direction * 2);
        location.setLongitude(this.lastLocation.longitude / 600000.0D);
        location.setLatitude(this.lastLocation.latitude / 600000.0D);
        location.setGps(this.lastLocation.gps!=0);
        location.setTime(this.lastLocation.time / 1000L);
        return location;
	}
	
	/**
	 * Fetches the sensor service on each call and registers this object for the accelerometer.
	 * Both the constructor and start() call it.
	 */
	public void registerSensor() {
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);


	}
}
