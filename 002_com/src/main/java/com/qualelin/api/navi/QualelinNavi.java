/*
 * Exposes navigation as one shared object that forwards requests to a NaviEngine or to that
 * engine's tbt member. getInstance builds the object once from the application context: it creates
 * the engine, then a NaviHelper bound to it, and then calls init. Most methods check that the
 * engine is still set, catch any Throwable, print it and pass it to ErrorReporter, and return a
 * default such as 0, false, null or -1 instead of throwing. After destroy clears the shared
 * instance and the engine, engine-backed calls on an old reference return those defaults, and the
 * next getInstance builds a new object.
 */
package com.qualelin.api.navi;

import android.content.Context;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;

import com.qualelin.api.maps.MapView;
import com.qualelin.api.navi.enums.PathPlanningStrategy;
import com.qualelin.api.navi.model.QualelinCamera;
import com.qualelin.api.navi.model.QualelinNaviGuide;
import com.qualelin.api.navi.model.QualelinNaviPath;
import com.qualelin.api.navi.model.QualelinTrafficStatus;
import com.qualelin.api.navi.model.NaviAvoidBound;
import com.qualelin.api.navi.model.NaviInfo;
import com.qualelin.api.navi.model.NaviLatLng;
import com.qualelin.navi.GPSDataInfo;
import com.qualelin.navi.LinkStatus;
import com.qualelin.navi.RouteRequest;
import com.qualelin.tbt.util.ErrorReporter;
import com.qualelin.tbt.util.StyleManager;

import java.util.HashMap;
import java.util.List;

public class QualelinNavi
{
  /**
   * Shared instance. getInstance sets it and destroy clears it.
   */
  private static QualelinNavi instance;
  /**
   * Mode values for startNavi; startDirNavi passes GPSNaviMode. These fields are not final, so
   * reassigning GPSNaviMode changes what startDirNavi sends.
   */
  public static int GPSNaviMode = 1;
  public static int EmulatorNaviMode = 2;
  public static int GPS_STATUS_POSITIONING = 2;
  public static int GPS_STATUS_POSITIONED = 3;
  public static final int MODE_CAR = 0;
  public static final int MODE_TRUCK = 1;
  private Context context;
  private NaviEngine naviEngine;
  private NaviHelper naviHelper;
  private MapView mapView;
  private boolean naviRunning;
  
  /**
   * Keeps the application context instead of the one passed in, so the singleton does not hold a
   * shorter-lived context such as an Activity. The engine must exist before the helper that wraps
   * it is created, and init runs only after both are in place.
   */
  private QualelinNavi(Context context)
  {
    this.context = context.getApplicationContext();
    this.naviEngine = NaviEngine.getInstance(this.context);
    this.naviHelper = new NaviHelper(this.context, this.naviEngine);
    this.naviEngine.init();
  }
  
  /**
   * Synchronized so that concurrent first calls create only one instance. The context argument
   * matters only on that first creation. If construction throws, the error is reported, instance
   * stays null, null is returned, and the next call tries again.
   */
  public static synchronized QualelinNavi getInstance(Context context)
  {
    try
    {
      if (instance == null) {
        instance = new QualelinNavi(context);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return instance;
  }
  
  public void setAuthFilePath(String path)
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.setAuthFilePath(path);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Clears the shared instance before releasing anything, so the next getInstance builds a new
   * object even if a release below throws. When the whole block completes, the engine field is
   * null and later engine-backed calls on this object return defaults.
   */
  public synchronized void destroy()
  {
    try
    {
      instance = null;
      this.naviHelper.release();
      if (this.naviEngine != null) {
        this.naviEngine.destroy();
      }
      this.mapView = null;
      this.naviEngine = null;
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Reads the length from the engine's tbt. It returns 0 when there is no engine or the call
   * throws, so 0 cannot tell a failure apart from a zero result.
   */
  public int getRouteLength()
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.tbt.getRouteLength();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return 0;
  }
  
  /**
   * Returns the engine's own result, or false when the engine is gone or the call throws.
   * startDirNavi calls this method with GPSNaviMode.
   */
  public boolean startNavi(int naviMode)
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.startNavi(naviMode);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  public void pauseNavi()
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.pauseNavi();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * naviRunning is cleared after the engine call, and also when there is no engine. If the engine
   * call throws, the flag keeps its value.
   */
  public void stopNavi()
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.stopNavi();
      }
      this.naviRunning = false;
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Hands the listener to the engine. With no engine set, the listener is dropped without notice.
   */
  public void setGpsStatusListener(GpsStatus.Listener listener)
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.setGpsStatusListener(listener);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Returns null when the engine is gone or the call throws.
   */
  public GpsStatus getGpsStatus()
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.getGpsStatus();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return null;
  }
  
  /**
   * The value goes straight to tbt.setGPSState unchanged.
   */
  public void setGpsStatus(int status)
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.tbt.setGPSState(status);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Counterpart of pauseNavi. Both do nothing when the engine is gone.
   */
  public void resumeNavi()
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.resumeNavi();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Unlike calRoute, this passes the strategy and flag to the engine without checking them. Both
   * trailing arguments are null, so neither avoid-road text nor avoid bounds are sent.
   */
  @Deprecated
  public boolean calculateDriveRoute(List<NaviLatLng> paramList1, List<NaviLatLng> paramList2, List<NaviLatLng> paramList3, int paramInt, boolean paramBoolean)
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.calculateRoute(paramList1, paramList2, paramList3, paramInt, paramBoolean, null, null);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  /**
   * Variant without a start list that goes to calculateRouteWithoutStart. It also forwards the
   * strategy and flag unchecked.
   */
  @Deprecated
  public boolean calculateDriveRoute(List<NaviLatLng> paramList1, List<NaviLatLng> paramList2, int paramInt, boolean paramBoolean)
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.calculateRouteWithoutStart(paramList1, paramList2, paramInt, paramBoolean);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  /**
   * Rejects three cases before routing: the flag set with a strategy below LOCAL_DRIVING_DEFAULT,
   * the flag clear with a strategy at or above it, and engine mode 2 with any strategy other than
   * DRIVING_SHORT_DISTANCE. For example, flag true with a strategy one below LOCAL_DRIVING_DEFAULT
   * fails the first test. The QualelinNaviException raised for these cases is caught by the catch
   * below like any other Throwable, so the caller gets false and a report instead of the
   * exception.
   */
  public boolean calRoute(List<NaviLatLng> paramList1, List<NaviLatLng> paramList2, List<NaviLatLng> paramList3, int paramInt, boolean paramBoolean)
    throws QualelinNaviException
  {
    try
    {
      if (this.naviEngine != null)
      {
        if (((paramBoolean) && (paramInt < PathPlanningStrategy.LOCAL_DRIVING_DEFAULT)) || ((!paramBoolean) && (paramInt >= PathPlanningStrategy.LOCAL_DRIVING_DEFAULT)) || ((getNaviMode() == 2) && (paramInt != PathPlanningStrategy.DRIVING_SHORT_DISTANCE))) {
          throw new QualelinNaviException("算路策略错误");
        }
        return this.naviEngine.calculateRoute(paramList1, paramList2, paramList3, paramInt, paramBoolean, null, null);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  /**
   * Applies the same strategy checks as the five-argument calRoute, then routes without a start
   * list. A rejected strategy again ends as false, not as a thrown exception.
   */
  public boolean calRoute(List<NaviLatLng> paramList1, List<NaviLatLng> paramList2, int paramInt, boolean paramBoolean)
    throws QualelinNaviException
  {
    try
    {
      if (this.naviEngine != null)
      {
        if (((paramBoolean) && (paramInt < PathPlanningStrategy.LOCAL_DRIVING_DEFAULT)) || ((!paramBoolean) && (paramInt >= PathPlanningStrategy.LOCAL_DRIVING_DEFAULT)) || ((getNaviMode() == 2) && (paramInt != PathPlanningStrategy.DRIVING_SHORT_DISTANCE))) {
          throw new QualelinNaviException("算路策略错误");
        }
        return this.naviEngine.calculateRouteWithoutStart(paramList1, paramList2, paramInt, paramBoolean);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  /**
   * Accepts only strategies below LOCAL_DRIVING_DEFAULT and refuses engine mode 2. It always sends
   * false for the flag and passes the avoid-road text as the sixth argument. Both refusals, and a
   * null road string, end in the catch and return false.
   */
  public boolean calculateDriveRouteWithAvoidRoute(List<NaviLatLng> paramList1, List<NaviLatLng> paramList2, List<NaviLatLng> paramList3, int paramInt, String paramString)
    throws QualelinNaviException
  {
    try
    {
      if (this.naviEngine != null)
      {
        if (paramInt >= PathPlanningStrategy.LOCAL_DRIVING_DEFAULT) {
          throw new QualelinNaviException("算路策略错误");
        }
        if (getNaviMode() == 2) {
          throw new QualelinNaviException("RouteModeError");
        }
        // Encodes the string with the platform default charset and decodes the bytes as UTF-8.
        // Where the default charset is UTF-8, as on Android, the text passes through unchanged.
        return this.naviEngine.calculateRoute(paramList1, paramList2, paramList3, paramInt, false, new String(paramString.getBytes(), "utf-8"), null);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  /**
   * Applies the same checks as the avoid-route variant. The bounds go in the last argument, and
   * the road-text slot is null.
   */
  public boolean calculateDriveRouteWithAvoidBound(List<NaviLatLng> paramList1, List<NaviLatLng> paramList2, List<NaviLatLng> paramList3, int paramInt, List<NaviAvoidBound> paramList)
    throws QualelinNaviException
  {
    try
    {
      if (this.naviEngine != null)
      {
        if (paramInt >= PathPlanningStrategy.LOCAL_DRIVING_DEFAULT) {
          throw new QualelinNaviException("算路策略错误");
        }
        if (getNaviMode() == 2) {
          throw new QualelinNaviException("RouteModeError");
        }
        return this.naviEngine.calculateRoute(paramList1, paramList2, paramList3, paramInt, false, null, paramList);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  /**
   * Returns the engine's result, or false when the engine is gone or the call throws.
   */
  public boolean playNaviSound()
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.playNaviSound();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  /**
   * Forwards the strategy as given, without any of the checks that calRoute makes.
   */
  public boolean reCalculateRoute(int paramInt)
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.reCalculateRoute(paramInt);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  /**
   * Both ints are passed to the engine in order. Returns null when the engine is gone or the call
   * throws.
   */
  public List<QualelinTrafficStatus> getTrafficStatuses(int paramInt1, int paramInt2)
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.getTrafficStatuses(paramInt1, paramInt2);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return null;
  }
  
  /**
   * Reads straight from tbt with the three ints in order. Returns null when the engine is gone or
   * the call throws.
   */
  public LinkStatus getLinkStatus(int paramInt1, int paramInt2, int paramInt3)
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.tbt.getLinkTrafficStatus(paramInt1, paramInt2, paramInt3);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return null;
  }
  
  /**
   * Reads the count from tbt. Returns 0 when the engine is gone or the call throws.
   */
  public int getLinkStatusCount(int paramInt1, int paramInt2)
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.tbt.getLinkTrafficStatusCount(paramInt1, paramInt2);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return 0;
  }
  
  /**
   * Returns the engine's current path, or null when the engine is gone or the call throws.
   */
  public QualelinNaviPath getNaviPath()
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.getNaviPath();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return null;
  }
  
  /**
   * Returns the engine's Integer-keyed map as it is, or null on failure.
   */
  public HashMap<Integer, QualelinNaviPath> getNaviPaths()
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.getNaviPaths();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return null;
  }
  
  /**
   * Returns null when the engine is gone or the call throws.
   */
  public List<QualelinNaviGuide> getNaviGuideList()
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.getNaviGuideList();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return null;
  }
  
  /**
   * Package-level access to the helper. destroy releases the helper but does not clear this field,
   * so the same released helper is still returned afterwards.
   */
  NaviHelper getNaviHelper()
  {
    return this.naviHelper;
  }
  
  /**
   * Clamps the speed to the range 5 to 150 before forwarding: 200 becomes 150, and 0 becomes 5.
   * The clamp runs outside the try block and also runs when there is no engine.
   */
  public void setEmulatorNaviSpeed(int speed)
  {
    if (speed < 5) {
      speed = 5;
    }
    if (speed > 150) {
      speed = 150;
    }
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.setEmulatorNaviSpeed(speed);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * The engine holds the listeners. With no engine set, the call is ignored.
   */
  public void addQualelinNaviListener(QualelinNaviListener listener)
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.addNaviListener(listener);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  public void removeQualelinNaviListener(QualelinNaviListener listener)
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.removeNaviListener(listener);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Passes the flag to the engine unchanged.
   */
  public void setReCalculateRouteForYaw(boolean enabled)
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.setReCalculateRouteForYaw(enabled);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  public void setReCalculateRouteForTrafficJam(boolean enabled)
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.setReCalculateRouteForTrafficJam(enabled);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Returns -1 when there is no engine or the call fails. calRoute and the avoid variants compare
   * this value with 2.
   */
  int getNaviMode()
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.getNaviMode();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return -1;
  }
  
  /**
   * Returns 0 when the engine is gone or the call throws.
   */
  int getGuideState()
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.getGuideState();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return 0;
  }
  
  /**
   * Returns null when the engine is gone or the call throws.
   */
  NaviInfo getNaviInfo()
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.getNaviInfo();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return null;
  }
  
  /**
   * Has no try block, unlike most methods here, so an exception from the engine reaches the
   * caller.
   */
  public void setDetectedMode(int mode)
  {
    if (this.naviEngine != null) {
      this.naviEngine.setDetectedMode(mode);
    }
  }
  
  /**
   * Returns null when the engine is gone or the call throws.
   */
  public int[] getAllRouteID()
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.getAllRouteIds();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return null;
  }
  
  /**
   * Reads from tbt with the three ints in order. Returns null on failure.
   */
  public GPSDataInfo[] getRecentGPS(int paramInt1, int paramInt2, int paramInt3)
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.tbt.getRecentGPS(paramInt1, paramInt2, paramInt3);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return null;
  }
  
  /**
   * Forwards the four floats to tbt in order. Returns 0 when the engine is gone or the call
   * throws.
   */
  public int setTruckInfomation(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.tbt.setTruckInfomation(paramFloat1, paramFloat2, paramFloat3, paramFloat4);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return 0;
  }
  
  /**
   * Returns the engine's result, or 0 when the engine is gone or the call throws.
   */
  public int setLicensePlateNumber(String paramString, int paramInt)
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.setLicensePlateNumber(paramString, paramInt);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return 0;
  }
  
  /**
   * Reads from tbt. Returns 0 when the engine is gone or the call throws.
   */
  public int getLinkLimitStatus(int paramInt1, int paramInt2)
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.tbt.getLinkLimitStatus(paramInt1, paramInt2);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return 0;
  }
  
  /**
   * Passes the value to tbt unchanged and returns its result, or 0 on failure.
   */
  public int setDepartureTime(int departureTime)
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.tbt.setDepartureTime(departureTime);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return 0;
  }
  
  /**
   * Writes a static field of RouteRequest, so the setting applies across the whole process rather
   * than to this instance. It has a floor of 3000: 1000 becomes 3000, and 5000 stays 5000. It does
   * not use the engine and still works after destroy.
   */
  public void setConnectionTimeout(int timeout)
  {
    RouteRequest.connectTimeout = timeout < 3000 ? 3000 : timeout;
  }
  
  /**
   * Applies the same 3000 floor, here to the read timeout.
   */
  public void setSoTimeout(int timeout)
  {
    RouteRequest.readTimeout = timeout < 3000 ? 3000 : timeout;
  }
  
  /**
   * Maps the engine's -1 result to false and any other result to true.
   */
  public boolean selectRouteId(int routeId)
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.selectRouteId(routeId) != -1;
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  /**
   * True means only that the engine was present and startGPS did not throw.
   */
  public boolean startGPS()
  {
    try
    {
      if (this.naviEngine != null)
      {
        this.naviEngine.startGPS();
        return true;
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  /**
   * Passes both values to startGPSUpdates unchanged, with the same meaning of true as the
   * no-argument form.
   */
  public boolean startGPS(long paramLong, int paramInt)
  {
    try
    {
      if (this.naviEngine != null)
      {
        this.naviEngine.startGPSUpdates(paramLong, paramInt);
        return true;
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  /**
   * True means only that the engine was present and stopGPS did not throw.
   */
  public boolean stopGPS()
  {
    try
    {
      if (this.naviEngine != null)
      {
        this.naviEngine.stopGPS();
        return true;
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  /**
   * Returns the engine's answer, or false when the engine is gone or the call throws.
   */
  public boolean isGpsReady()
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.isGpsReady();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  /**
   * Forwards only when the flag is true and the path is not null. Any other input returns false
   * without reaching the engine.
   */
  public boolean saveGpsNmea(boolean paramBoolean, String paramString)
  {
    try
    {
      if ((this.naviEngine != null) && (paramBoolean) && (paramString != null)) {
        return this.naviEngine.saveGpsNmea(paramBoolean, paramString);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  public boolean isSaveGpsNmea()
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.isSaveGpsNmea();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return false;
  }
  
  /**
   * Hands the listener to the engine. With no engine set, the listener is dropped.
   */
  public void setLocationListener(LocationListener listener)
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.setLocationListener(listener);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Passes both arguments to the engine unchanged.
   */
  public void setGPSInfo(int paramInt, Location location)
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.setGPSInfo(paramInt, location);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Returns only the m_nDrivenDist field of tbt's static info. Returns 0 on failure, including
   * when tbt gives back null.
   */
  public int getNaivStaticInfo()
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.tbt.getNaviStaticInfo().m_nDrivenDist;
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return 0;
  }
  
  /**
   * Converts the camera source's list to an array through QualelinCamera.getAllCameraForArray.
   * Returns null on failure.
   */
  public QualelinCamera[] getAllCamera()
  {
    try
    {
      if (this.naviEngine != null) {
        return QualelinCamera.getAllCameraForArray(this.naviEngine.getCameraSource().getAllCamera());
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return null;
  }
  
  /**
   * Forwards to the engine's isSwitchParallelRoad with both ints in order. Returns 0 on failure.
   */
  public int isSwitchParalleRoad(int paramInt1, int paramInt2)
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.isSwitchParallelRoad(paramInt1, paramInt2);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return 0;
  }
  
  public void switchParalleRoad()
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.switchParallelRoad();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Passes the path to the engine unchanged.
   */
  public void setLocalDataPath(String path)
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.setLocalDataPath(path);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Goes to StyleManager instead of the engine, so it still works after destroy.
   */
  public void setStyleFilePath(String path)
  {
    try
    {
      StyleManager.setStyleFilePath(path);
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Only stores the reference; destroy clears it.
   */
  @Deprecated
  public void setMapView(MapView mapView)
  {
    this.mapView = mapView;
  }
  
  @Deprecated
  public MapView getMapView()
  {
    return this.mapView;
  }
  
  /**
   * Static, so it can be called without an instance.
   */
  public static String getVersion()
  {
    return "1.8.0";
  }
  
  /**
   * Checks tbt as well as the engine before pushing the data straight to tbt.
   */
  @Deprecated
  public int pushRouteData(int paramInt1, int paramInt2, byte[] paramArrayOfByte, int paramInt3)
  {
    try
    {
      if ((this.naviEngine != null) && (this.naviEngine.tbt != null)) {
        return this.naviEngine.tbt.pushRouteData(paramInt1, paramInt2, paramArrayOfByte, paramInt3);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return 0;
  }
  
  /**
   * Skips the engine and returns 0 when the point list is null.
   */
  @Deprecated
  public int pushRouteData(int paramInt1, int paramInt2, byte[] paramArrayOfByte, int paramInt3, List<NaviLatLng> paramList)
  {
    try
    {
      if ((this.naviEngine != null) && (paramList != null)) {
        return this.naviEngine.pushRouteData(paramInt1, paramInt2, paramArrayOfByte, paramInt3, paramList);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return 0;
  }
  
  /**
   * Passes both ints to the engine in order.
   */
  public void setRouteProtocol(int paramInt1, int paramInt2)
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.setRouteProtocol(paramInt1, paramInt2);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Returns the engine's result, or 0 on failure.
   */
  public int setRouteCalcMode(int mode)
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.setRouteCalcMode(mode);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return 0;
  }
  
  /**
   * Always passes 0 as the engine's third argument. The method returns nothing, so any output can
   * only come back through the array.
   */
  public void getLimitDetailInfo(int paramInt, int[] paramArrayOfInt)
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.getLimitDetailInfo(paramInt, paramArrayOfInt, 0);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Converts the flag to 1 or 0 for tbt.
   */
  public void isPlayLinkDetailInfo(boolean paramBoolean)
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.tbt.playLinkDetailInfo(paramBoolean ? 1 : 0);
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Has no try block, so engine exceptions propagate. Returns 0 only when there is no engine.
   */
  public int getRouteToll()
  {
    if (this.naviEngine != null) {
      return this.naviEngine.getRouteToll();
    }
    return 0;
  }
  
  /**
   * Sets up the route on the engine, then calls startNavi with GPSNaviMode even when there is no
   * engine; in that case startNavi returns false. The result of startNavi is ignored.
   */
  public void startDirNavi(List<NaviLatLng> paramList1, List<NaviLatLng> paramList2, List<NaviLatLng> paramList3)
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.startDirNavi(paramList1, paramList2, paramList3);
      }
      startNavi(GPSNaviMode);
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Does nothing when the engine is gone.
   */
  public void stopDirNavi()
  {
    try
    {
      if (this.naviEngine != null) {
        this.naviEngine.stopDirNavi();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
  }
  
  /**
   * Returns null when the engine is gone or the call throws.
   */
  public NaviLatLng getDirNaviStartPos()
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.getDirNaviStartPos();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return null;
  }
  
  /**
   * Mirrors getDirNaviStartPos for the end position.
   */
  public NaviLatLng getDirNaviEndPos()
  {
    try
    {
      if (this.naviEngine != null) {
        return this.naviEngine.getDirNaviEndPos();
      }
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
      ErrorReporter.report(throwable);
    }
    return null;
  }
}
