/*
 * Lazily creates one manager that initialises the native trace engine with itself as the callback,
 * and relays motion-status changes from the engine to an optional listener.
 */
package com.qualelin.trace.d;

import android.os.Environment;

import com.qualelin.trace.engine.JniCallback;
import com.qualelin.trace.engine.TraceJni;
import com.qualelin.trace.g.AppConfig;
import com.qualelin.trace.g.StringUtil2;
import com.qualelin.trace.listener.SensorInfoListener;

import java.io.File;

public class TraceManager implements JniCallback {

	private static TraceManager instance = null;
	private SensorInfoListener sensorListener = null;

	private TraceManager() {
		initTrace();
	}

	/**
	 * Get an instance of the trace manager.
	 */
	public static TraceManager getInstance() {
		// Double-checked locking keeps initTrace, and so the native init, from running more than
		// once when threads race on the first call.
		if (instance == null) {
			synchronized (TraceManager.class) {
				if (instance == null) {
					instance = new TraceManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Returns the sdk version
	 * 
	 * @return -version
	 */
	public static String getSdkVersion() {
		return TraceJni.getVersion();
	}

	public void setSensorListener(SensorInfoListener sensorListener) {
		this.sensorListener = sensorListener;
	}

	public void initTrace() {

		// The log path is external storage, then "Android/", then an encoded form of the current
		// time in milliseconds, so each init gets its own name.
		String logBasePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separator
				+ "Android/"
				+ StringUtil2.encodeName(String.valueOf(System
						.currentTimeMillis()));
		TraceJni.init(this, AppConfig.appId, logBasePath);
	}

	@Override
	public void onMotionStatusChanged(int motionFlag) {
		// With no listener set, the change is dropped. Otherwise it is forwarded with 0 as the
		// first argument.
		if (null != sensorListener) {
			sensorListener.sensorInfo(0, motionFlag);
		}
	}

}
