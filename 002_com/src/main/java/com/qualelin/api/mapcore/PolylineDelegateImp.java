/*
 * Map overlay that projects a list of LatLngs to map points and draws them through
 * NativeLineRenderer, in a style chosen by styleMode. setPoints and addPoint project the
 * coordinates. screenPoints keeps one point per input, curvePoints adds straight fill points or,
 * for geodesic lines, arc points, and pointCoords flattens curvePoints for the single-style draws.
 * setColor, setScaled, setTexture, setBitmapTextures and setColorIndexes switch the mode. For
 * segmented styles, setTextureIndexes or setColorIndexes then cut screenPoints into
 * PolylineSegments, which requires points (and bitmaps) to be set first. draw dispatches once per
 * frame; commit and destroy release textures and bitmaps.
 */
package com.qualelin.api.mapcore;

import android.graphics.Color;
import android.os.RemoteException;
import android.util.Log;

import com.qualelin.api.mapcore.util.AppLog;
import com.qualelin.api.mapcore.util.ErrorReporter;
import com.qualelin.api.mapcore.util.TextureUtil;
import com.qualelin.api.maps.MapUtils;
import com.qualelin.api.maps.model.BitmapDescriptor;
import com.qualelin.api.maps.model.LatLng;
import com.qualelin.api.maps.model.LatLngBounds;
import com.qualelin.mapcore.IPoint;
import com.qualelin.mapcore.NativeLineRenderer;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

class PolylineDelegateImp implements Overlay
{
  /**
   * One GL texture id per entry of bitmapDescriptors, at the same positions. drawBitmapSegments
   * fills it lazily and commit releases it.
   */
  private int[] textureIds;
  private BitmapDescriptor texture = null;
  MapDelegate mapDelegate;
  /**
   * One projected point per LatLng passed to setPoints, duplicates included. The segment builders
   * cut this list; addPoint never touches it.
   */
  List<IPoint> screenPoints = new ArrayList();
  /**
   * curvePoints flattened as x0,y0,x1,y1,…; the single-colour, scaled and single-texture draws
   * read it.
   */
  private int[] pointCoords;
  private float width = 10.0F;
  private float lineOffset = 0.0F;
  private FloatBuffer vertexBuffer;
  /**
   * Returned by getColor. Drawing reads the four channel fields below, which only setColor fills.
   */
  private int color = -16777216;

  private float colorAlpha = 0;
  private float colorRed = 0;
  private float colorGreen = 0;
  private float colorBlue = 0;

  private boolean visible = true;
  private boolean geodesic = false;
  /**
   * Set by the first draw call that finds points and a positive width.
   */
  private boolean drawn = false;
  private boolean enabled = true;
  /**
   * When false, the next drawSingleTexture creates and loads textureId.
   */
  private boolean textureReady = false;
  private boolean scaled = false;
  /**
   * Cleared by setTexture and by multi-texture or multi-colour setup. Once false, setColor and
   * setScaled still store their values but no longer switch the mode to 0 or 2.
   */
  private boolean smooth = true;

  // 0 color, 1 single texture, 2 scaled color, 3 color segments, 4 animated (not drawn), 5 texture segments
  private int styleMode = 0;
  /**
   * One run of consecutive edges with the same style. coords are its interleaved screen points,
   * bitmap is the texture for texture runs, and index is the ARGB colour for colour runs.
   */
  class PolylineSegment {

    public BitmapDescriptor bitmap;
    public int[] coords;
    public int index;
  }

  /**
   * The type name is made up front. A failure is reported and printed, and since typeName stays
   * null, getTypeName tries again later.
   */
  public PolylineDelegateImp(MapDelegate mapDelegate)
  {
    this.mapDelegate = mapDelegate;
    try {
      this.typeName = getTypeName();
    } catch (RemoteException e) {
      ErrorReporter.report(e, "PolylineDelegateImp", "create");
      e.printStackTrace();
    }
  }

  public void setEnabled(boolean enable)
  {
    // Disabling forces the plain single-colour mode, and enabling again leaves it there.
    if (!enable) styleMode = 0;
    enabled = enable;
    mapDelegate.getMap().setLowFrameRate(false);
  }

  @Override
  public void setGeodesic(boolean isGeodesic) throws RemoteException {
    geodesic = isGeodesic;

    mapDelegate.getMap().setLowFrameRate(false);
  }

  @Override
  public boolean isGeodesic() {
    return geodesic;
  }

  @Override
  public void setScaled(boolean scaledAble)
  {
    // Only the plain and scaled colour modes react. In texture and segment modes even the scaled
    // flag is left unchanged.
    if ((styleMode == 2) || (styleMode == 0))
    {
      scaled = scaledAble;

      if (scaled)
      {
        if (smooth)
        {
          styleMode = 2;
        }
      }
      mapDelegate.getMap().setLowFrameRate(false);
    }
  }

  @Override
  public boolean isScaled() {
    return scaled;
  }

  /**
   * Size of curvePoints after the last update; draw skips drawing when it is zero.
   */
  private int pointCount = 0;

  private List<IPoint> curvePoints = new ArrayList();
  private List<LatLng> latLngs = new ArrayList();

  List<BitmapDescriptor> bitmapDescriptors = new ArrayList();
  List<Integer> textureIndexes = new ArrayList();
  List<Integer> colorIndexes = new ArrayList();
  /**
   * Lat/lng extent of the line, used by isInScreen; it stays null until some point has been added.
   */
  private LatLngBounds bounds = null;
  /**
   * Guards the rebuild of curvePoints, pointCoords and bounds in addPoint and setPoints.
   */
  private Object lock = new Object();

  /**
   * Rebuilds screenPoints and curvePoints from latLngList and grows the bounds over every point
   * added to the curve. A null list empties curvePoints but leaves screenPoints and bounds as they
   * were.
   */
  void updatePoints(List<LatLng> latLngList)
    throws RemoteException
  {
    List<IPoint> curve = new ArrayList();
    LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
    LatLng previous = null;
    if (latLngList == null) {
      this.curvePoints = curve;
    } else {
      if ((this.screenPoints != null) && (!this.screenPoints.isEmpty())) this.screenPoints.clear();
      for (LatLng latLng : latLngList) {
        IPoint point = new IPoint();
        // Every entry is projected into screenPoints, even consecutive duplicates, so screenPoints
        // index i matches list index i, which the per-edge indexes rely on.
        this.mapDelegate.getMap().latLngToPoint(latLng.latitude, latLng.longitude, point);
        this.screenPoints.add(point);
        // Consecutive equal LatLngs add nothing to the curve.
        if ((latLng != null) && (!latLng.equals(previous)))
        {

          // In geodesic mode a lone first point adds nothing, and each pair adds both of its ends,
          // so shared vertices repeat in curvePoints. A single geodesic point leaves the curve
          // empty.
          if (!this.geodesic)
          {
            // Only the first point is added on its own; later ones arrive as the end of each
            // straight segment, so no vertex repeats.
            if (previous == null) {
              point = new IPoint();
              this.mapDelegate.getMap().latLngToPoint(latLng.latitude, latLng.longitude, point);
              curve.add(point);
              boundsBuilder.include(latLng);
            }
            else {
              addStraightSegment(previous, latLng, curve, boundsBuilder);
            }

          }
          else if (previous != null) {
            // Pairs less than 0.01 degrees of longitude apart are joined straight. This also keeps
            // computeArcPoint, which divides by the chord's x difference, away from chords with
            // almost no x extent.
            if (Math.abs(latLng.longitude - previous.longitude) < 0.01D) {
              point = new IPoint();
              this.mapDelegate.getMap().latLngToPoint(previous.latitude, previous.longitude, point);
              curve.add(point);
              boundsBuilder.include(previous);

              point = new IPoint();
              this.mapDelegate.getMap().latLngToPoint(latLng.latitude, latLng.longitude, point);
              curve.add(point);
              boundsBuilder.include(latLng);
            } else {
              addArcSegment(previous, latLng, curve, boundsBuilder);
            }
          }
          previous = latLng;
        }

      }

      this.curvePoints = curve;
    }

    this.pointCount = this.curvePoints.size();

    // Bounds are replaced only when the new curve has points; otherwise the previous value stays.
    if (this.curvePoints.size() > 0) {
      this.bounds = boundsBuilder.build();
    }
    this.mapDelegate.getMap().setLowFrameRate(false);
  }

  /**
   * Appends the end point of one straight edge to curve, preceded by evenly spaced fill points
   * when the edge is long on screen. The start point is expected to be in curve already.
   */
  private void addStraightSegment(LatLng from, LatLng to, List<IPoint> curve, LatLngBounds.Builder boundsBuilder) {
    IPoint fromPoint = new IPoint();
    this.mapDelegate.getMap().latLngToPoint(from.latitude, from.longitude, fromPoint);
    IPoint toPoint = new IPoint();
    this.mapDelegate.getMap().latLngToPoint(to.latitude, to.longitude, toPoint);
    long squaredLength = squaredDistance(fromPoint.x, fromPoint.y, toPoint.x, toPoint.y);

    // number of intermediate points grows with the squared screen distance
    int midpointCount = (int)(squaredLength / 65000000000L);

    // Example: a squared length of 130e9 gives midpointCount 2 and stepCount 3, adding points one
    // and two thirds of the way along. An edge must be about 255,000 units long before any fill
    // point appears.
    if (midpointCount > 0) {
      int stepCount = midpointCount + 1;
      // Steps use integer division, so intermediate points can fall short of the exact line by
      // less than stepCount units. The end point is added exactly.
      int stepX = (toPoint.x - fromPoint.x) / stepCount;
      int stepY = (toPoint.y - fromPoint.y) / stepCount;
      for (int n = 1; n < stepCount; n++) curve.add(new IPoint(fromPoint.x + n * stepX, fromPoint.y + n * stepY));

    }

    curve.add(toPoint);
    boundsBuilder.include(to);
  }

  /**
   * Returns a point offset from base perpendicular to the chord chordStart to chordEnd, at
   * distance |side * offset|. The sign of that product picks the side along y. The two endpoints
   * must differ in x, because the slope d2/d1 divides by it.
   */
  IPoint computeArcPoint(IPoint chordStart, IPoint chordEnd, IPoint base, double offset, int side)
  {
    IPoint point = new IPoint();
    double d1 = chordEnd.x - chordStart.x;
    double d2 = chordEnd.y - chordStart.y;
    double d3 = side * offset;
    double d4 = Math.sqrt(d2 * d2 / (d1 * d1) + 1.0D);
    point.y = ((int)(d3 / d4 + base.y));
    point.x = ((int)((base.y - point.y) * d2 / d1 + base.x));
    return point;
  }

  // rational quadratic Bezier through the three control points, weight on the middle one
  void addBezierPoints(List<IPoint> controlPoints, List<IPoint> curve, double weight, int steps)
  {
    // Produces steps + 1 points for t from 0 to 1 inclusive, so the first and last equal the
    // first and third control points exactly. steps must be positive, or t divides by zero.
    if (controlPoints.size() != 3) {
      return;
    }
    float f1;
    // Going through a float still steps i by exactly one each pass.
    for (int i = 0; i <= steps; i = (int)(f1 + 1.0F)) {
      f1 = i;
      float f2 = f1 / steps;
      IPoint point = new IPoint();
      double d1 = 1.0D - f2;
      double d2 = d1 * d1;
      double d3 = 2.0F * f2 * d1;
      float f3 = f2 * f2;
      // Example: with weight 1 at t = 0.5 the denominator is 0.25 + 0.5 + 0.25 = 1, so the point
      // is a quarter of each end point plus half the control point.
      double d4 = d2 + d3 * weight + f3;
      point.x = (int)((controlPoints.get(0).x * d2 + controlPoints.get(1).x * d3 * weight + controlPoints.get(2).x * f3) / d4);
      point.y = (int)((controlPoints.get(0).y * d2 + controlPoints.get(1).y * d3 * weight + controlPoints.get(2).y * f3) / d4);
      curve.add(point);
    }
  }

  /**
   * Same rational curve as addBezierPoints, with steps fixed at 10, so it adds 11 points from the
   * first control point to the third.
   */
  void addBezierPointsDefault(List<IPoint> controlPoints, List<IPoint> curve, double weight) {
    if (controlPoints.size() != 3) {
      return;
    }
    float f1;
    for (int i = 0; i <= 10; i = (int)(f1 + 1.0F)) {
      f1 = i;
      float f2 = f1 / 10.0F;
      IPoint point = new IPoint();
      double d1 = 1.0D - f2;
      double d2 = d1 * d1;
      double d3 = 2.0F * f2 * d1;
      float f3 = f2 * f2;
      double d4 = d2 + d3 * weight + f3;
      point.x = (int)((controlPoints.get(0).x * d2 + controlPoints.get(1).x * d3 * weight + controlPoints.get(2).x * f3) / d4);
      point.y = (int)((controlPoints.get(0).y * d2 + controlPoints.get(1).y * d3 * weight + controlPoints.get(2).y * f3) / d4);
      curve.add(point);
    }
  }

  /**
   * Appends a curved edge between two LatLngs: a rational quadratic curve from the projected start
   * to the projected end, both included. It is used for geodesic pairs at least 0.01 degrees of
   * longitude apart.
   */
  void addArcSegment(LatLng from, LatLng to, List<IPoint> curve, LatLngBounds.Builder boundsBuilder)
  {
    // Longitude span in radians. Half of it sets both the bulge of the control point and the
    // middle weight.
    double d1 = Math.PI * Math.abs(from.longitude - to.longitude) / 180.0D;
    double d3 = (to.longitude + from.longitude) / 2.0D;
    double d4 = (to.latitude + from.latitude) / 2.0D;
    LatLng midLatLng = new LatLng(d4, d3, false);
    boundsBuilder.include(from).include(midLatLng).include(to);
    // The bulge side follows the sign of the mid latitude: -1 north of the equator, 1 on or south
    // of it.
    int side = midLatLng.latitude > 0.0D ? -1 : 1;
    IPoint fromPoint = new IPoint();
    this.mapDelegate.getMap().latLngToPoint(from.latitude, from.longitude, fromPoint);
    IPoint toPoint = new IPoint();
    this.mapDelegate.getMap().latLngToPoint(to.latitude, to.longitude, toPoint);
    IPoint midPoint = new IPoint();
    this.mapDelegate.getMap().latLngToPoint(midLatLng.latitude, midLatLng.longitude, midPoint);
    double d5 = d1 * 0.5D;
    double d6 = Math.cos(d5);
    // Example: a 90 degree span gives d5 = π/4, so the control point lies half a chord length from
    // the projected midpoint and the weight is cos(π/4) ≈ 0.707.
    double d7 = Math.hypot(fromPoint.x - toPoint.x, fromPoint.y - toPoint.y) * 0.5D;

    IPoint controlPoint = computeArcPoint(fromPoint, toPoint, midPoint, d7 * Math.tan(d5), side);

    // Only scaled lines get extra steps. steps exceeds 10 only once the squared length reaches
    // 11 × 65e9, a length of about 846,000 units.
    int steps = 0;
    if (this.scaled) {
      long squaredLength = squaredDistance(fromPoint.x, fromPoint.y, toPoint.x, toPoint.y);

      steps = (int)(squaredLength / 65000000000L);
    }
    ArrayList controlPoints = new ArrayList();
    controlPoints.add(fromPoint);
    controlPoints.add(controlPoint);
    controlPoints.add(toPoint);
    // The fixed 11-point curve is used at 10 or fewer computed steps, and always when the line is
    // not scaled.
    if (steps > 10){
      addBezierPoints(controlPoints, curve, d6, steps);
    }
    else
      addBezierPointsDefault(controlPoints, curve, d6);
  }

  /**
   * Removes this overlay from the map by its type name and releases every GL texture id it holds.
   * The ids are cleared, so a second call releases nothing. Bitmaps stay alive for destroy to
   * recycle.
   */
  @Override
  public void commit()
    throws RemoteException
  {
    this.mapDelegate.removeOverlay(getTypeName());

    if ((this.textureIds != null) && (this.textureIds.length > 0)) {
      for (int i = 0; i < this.textureIds.length; i++) {
        this.mapDelegate.releaseTexture(Integer.valueOf(this.textureIds[i]));
      }
      this.textureIds = null;
    }

    if (this.textureId > 0) {
      this.mapDelegate.releaseTexture(Integer.valueOf(this.textureId));
      this.textureId = 0;
    }
    this.mapDelegate.getMap().setLowFrameRate(false);
  }

  private String typeName = null;

  /**
   * Created once per instance with ResourceNames.createId, then reused by commit and contains.
   */
  @Override
  public String getTypeName() throws RemoteException {
    if (this.typeName == null) this.typeName = ResourceNames.createId("Polyline");
    return this.typeName;
  }

  /**
   * Appends one LatLng to the end of the line without geodesic arcs or fill points. It extends
   * curvePoints, bounds and pointCoords only, so screenPoints and any built segments are
   * unchanged. Null and a repeat of the last point are ignored.
   */
  @Override
  public void addPoint(LatLng latLng)
    throws RemoteException
  {
    if (latLng == null) return;

    int count = this.latLngs.size();
    if ((count > 0) && (latLng.equals(this.latLngs.get(count - 1)))) {
      return;
    }
    // latLngs grows before the locked update, so after a failure it keeps the point while
    // curvePoints is cleared.
    this.latLngs.add(latLng);
    try {
      synchronized (this.lock) {
        IPoint point = new IPoint();
        this.mapDelegate.getMap().latLngToPoint(latLng.latitude, latLng.longitude, point);

        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        // The old corners are included again, so the new bounds cover the earlier extent plus the
        // new point.
        if (this.bounds != null) {
          boundsBuilder.include(this.bounds.northeast);
          boundsBuilder.include(this.bounds.southwest);
        }
        boundsBuilder.include(latLng);

        this.curvePoints.add(point);

        this.pointCount = this.curvePoints.size();

        if (this.pointCount > 0)
          this.bounds = boundsBuilder.build();
        updatePointArray();
      }
      this.mapDelegate.getMap().setLowFrameRate(false);
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable, "PolylineDelegateImp", "addPoint");

      this.curvePoints.clear();
      throwable.printStackTrace();
    }
  }

  /**
   * Replaces the whole line. The caller's list itself is kept as latLngs and returned by
   * getPoints. The segment builders read screenPoints, so call this before setTextureIndexes or
   * setColorIndexes. On failure curvePoints is cleared and the error is reported.
   */
  @Override
  public void setPoints(List<LatLng> latLngList)
    throws RemoteException
  {
    try {
      this.latLngs = latLngList;
      synchronized (this.lock) {
        updatePoints(latLngList);
        updatePointArray();
        clearCache();
      }
      this.mapDelegate.getMap().setLowFrameRate(false);
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable, "PolylineDelegateImp", "setPoints");

      this.curvePoints.clear();
      throwable.printStackTrace();
    }
  }

  /**
   * Example: curve points (5,7) and (9,2) give [5, 7, 9, 2]; an empty curve gives an empty array.
   */
  private void updatePointArray() {
    int count = this.curvePoints.size();
    int[] coords = new int[count * 2];
    for (int j = 0; j < count; j++) {
      coords[(j * 2)] = ((IPoint)this.curvePoints.get(j)).x;
      coords[(j * 2 + 1)] = ((IPoint)this.curvePoints.get(j)).y;
    }
    this.pointCoords = coords;
  }

  @Override
  public List<LatLng> getPoints() throws RemoteException {
    return this.latLngs;
  }

  @Override
  public void clearCache() throws RemoteException {
  }

  @Override
  public void setWidth(float width) throws RemoteException {
    this.width = width;
    this.mapDelegate.getMap().setLowFrameRate(false);
  }

  @Override
  public float getWidth() throws RemoteException {
    return this.width;
  }

  @Override
  public void setColor(int color)
  {
    // Ignored in texture and segment modes. Example: 0xFF0080FF sets alpha 1, red 0, green about
    // 0.502 and blue 1, and these fractions are what drawing uses.
    if ((styleMode == 0) || (styleMode == 2)) {
      this.color = color;
      this.colorAlpha = (Color.alpha(color) / 255.0F);
      this.colorRed = (Color.red(color) / 255.0F);
      this.colorGreen = (Color.green(color) / 255.0F);
      this.colorBlue = (Color.blue(color) / 255.0F);

      if (smooth) styleMode = 0;

      this.mapDelegate.getMap().setLowFrameRate(false);
    }
  }

  @Override
  public int getColor() throws RemoteException {
    return this.color;
  }

  @Override
  public void setLineOffset(float offset) throws RemoteException {
    this.lineOffset = offset;
    this.mapDelegate.refreshOverlays();
    this.mapDelegate.getMap().setLowFrameRate(false);
  }

  @Override
  public float getLineOffset() throws RemoteException {
    return this.lineOffset;
  }

  @Override
  public void setVisible(boolean visible) throws RemoteException {
    this.visible = visible;
    this.mapDelegate.getMap().setLowFrameRate(false);
  }

  @Override
  public boolean isVisible() throws RemoteException {
    return this.visible;
  }

  @Override
  public boolean contains(OverlayItem item) throws RemoteException {
    return (equals(item)) || (item.getTypeName().equals(getTypeName()));
  }

  @Override
  public int getHashCodeValue() throws RemoteException
  {
    return super.hashCode();
  }

  /**
   * False until points have set bounds, and true when the map reports no visible bounds. Otherwise
   * it is true when either box holds or overlaps the other.
   */
  @Override
  public boolean isInScreen() {
    if (this.bounds == null) {
      return false;
    }
    LatLngBounds visibleBounds = this.mapDelegate.getMap().getVisibleBounds();
    if (visibleBounds == null) return true;
    return (visibleBounds.contains(this.bounds)) || (this.bounds.intersects(visibleBounds));
  }

  /**
   * Switches to the single-texture mode for good, since smooth goes off, and drops the current GL
   * texture. Setting textureReady to false makes the next drawSingleTexture load the new bitmap.
   */
  public void setTexture(BitmapDescriptor texture)
  {
    smooth = false;
    styleMode = 1;
    this.texture = texture;
    if (this.textureId > 0) {
      this.mapDelegate.releaseTexture(Integer.valueOf(this.textureId));
      this.textureId = 0;
    }
    this.textureReady = false;

    this.mapDelegate.getMap().setLowFrameRate(false);
  }
  /**
   * Returns without drawing for an empty curve or a non-positive width; drawn is set only past
   * those checks.
   */
  @Override
  public void draw(GL10 gl) throws RemoteException {
    if ((this.curvePoints == null) || (this.curvePoints.size() == 0)) return;
    if (this.width <= 0.0F) return;

    if (this.pointCount > 0) {
      drawByMode(gl);
    }

    this.drawn = true;
  }

  private void drawByMode(GL10 gl)
  {
    // The width is truncated to whole pixels before getMapLenWithWin turns it into a map length.
    // That value is passed to every style.
    float f = this.mapDelegate.getMap().getMapCore().getMapLenWithWin((int)this.width);
    switch (styleMode) {
    case 0:
      drawSingleColor(gl, f);

      break;
    case 1:
      drawSingleTexture(gl, f);

      break;
    case 2:
      drawSolidLine(gl, f);

      break;
    case 3:
      drawColorSegments(gl, f);

      break;
    case 5:
      drawBitmapSegments(gl, f);

      break;
    case 4:
    }
  }

  /**
   * Draws each texture segment with its own bitmap's texture and creates GL textures on first use.
   * textureMap caches the id per bitmap, so each distinct bitmap is loaded once. textureIds
   * records the id at the bitmap's position so commit can release it.
   */
  private void drawBitmapSegments(GL10 gl, float mapLineWidth) {
    try {
      long l = this.mapDelegate.getMap().getMapCore().getInstanceHandle();
      float f1 = this.mapDelegate.getMap().getMapCore().getMapLenWithWin(64);
      // Packs the channel fields back into ARGB. Example: alpha 1, red 1, green 0 and blue 0 give
      // 0xFFFF0000.
      int i = (int)(this.colorAlpha * 255.0F) << 24 | (int)(this.colorRed * 255.0F) << 16 | (int)(this.colorGreen * 255.0F) << 8 | (int)(this.colorBlue * 255.0F);

      for (PolylineSegment segment : this.segments)
      {

        BitmapDescriptor bitmap = segment.bitmap;
        int[] coords = segment.coords;

        int j = 0;
        if (!this.textureMap.containsKey(bitmap)) {
          // The map may supply a texture id. 0 means it supplied none, so a new id is generated
          // with glGenTextures.
          j = this.mapDelegate.getMap().obtainTextureId();
          if (j == 0) {
            int[] textures = { 0 };
            gl.glGenTextures(1, textures, 0);
            j = textures[0];
          }
          if (bitmap != null) {
            TextureUtil.loadTexture(gl, j, bitmap.getBitmap(), true);
          }
          this.textureMap.put(bitmap, Integer.valueOf(j));
          // A bitmap not found in bitmapDescriptors is still cached and drawn, but it gets no slot
          // in textureIds.
          int k = this.bitmapDescriptors.indexOf(bitmap);
          if (k >= 0)
            this.textureIds[k] = j;
        }
        else {
          j = ((Integer)this.textureMap.get(bitmap)).intValue();
        }

        NativeLineRenderer.nativeDrawLineByTextureID(coords, 
          coords.length, l, f1, mapLineWidth, 
          j, i, false, false);
      }
    } catch (Throwable throwable) {
      // Any failure skips the remaining segments for this frame and is only logged.
      AppLog.log(AppLog.defaultLog, hashCode() + " drawSingleColorLine exception: " + throwable.getMessage(), 115);
    }
  }

  /**
   * Built by setTextureIndexes, setColorIndexes and the two Runnables, and read by the segment
   * draw modes. Each rebuild clears it first.
   */
  List<PolylineSegment> segments = new ArrayList();

  /**
   * Draws each colour segment with the map's shared line texture, tinted by the segment's index,
   * which holds an ARGB colour.
   */
  private void drawColorSegments(GL10 gl, float mapLineWidth)
  {
    try
    {
      long l = this.mapDelegate.getMap().getMapCore().getInstanceHandle();

      float f1 = this.mapDelegate.getMap().getMapCore().getMapLenWithWin(32);

      int i = this.mapDelegate.getMap().getLineTextureId();
      for (PolylineSegment segment : this.segments) {
        int j = segment.index;

        int[] coords = segment.coords;
        float[] channels = colorToFloats(j);
        // Repacked in the same ARGB order the single-colour draws use.
        int j2 = (int)(channels[0] * 255.0F) << 24 | (int)(channels[1] * 255.0F) << 16 | (int)(channels[2] * 255.0F) << 8 | (int)(channels[3] * 255.0F);

        NativeLineRenderer.nativeDrawLineByTextureID(coords, 
          coords.length, l, f1, mapLineWidth, 
          i, j2, false, true);
      }
    } catch (Throwable throwable) {
      AppLog.log(AppLog.defaultLog, hashCode() + " drawSingleColorLine exception: " + throwable.getMessage(), 115);
    }
  }

  /**
   * Flattens points into x,y pairs like updatePointArray, but returns null rather than an empty
   * array for null or empty input.
   */
  int[] toIntArray(List<IPoint> points) {
    int[] coords;
    if ((points == null) || (points.isEmpty())) return null;

    int count = points.size();
    coords = new int[count * 2];
    for (int j = 0; j < count; j++) {
      coords[(j * 2)] = points.get(j).x;
      coords[(j * 2 + 1)] = points.get(j).y;
    }
    return coords;
  }

  /**
   * Returns alpha, red, green and blue as fractions of 255. For example, 0x80FF0000 gives about
   * [0.502, 1, 0, 0].
   */
  private float[] colorToFloats(int color)
  {
    int i = color;
    float[] channels = new float[4];

    float f1 = Color.alpha(i) / 255.0F;
    float f2 = Color.red(i) / 255.0F;
    float f3 = Color.green(i) / 255.0F;
    float f4 = Color.blue(i) / 255.0F;
    channels[0] = f1;
    channels[1] = f2;
    channels[2] = f3;
    channels[3] = f4;
    return channels;
  }

  private int textureId = 0;

  /**
   * Loads the texture on the first draw after setTexture, then draws pointCoords with it, tinted
   * by the current channel colour.
   */
  private void drawSingleTexture(GL10 gl, float mapLineWidth)
  {
    if (!this.textureReady) {
      this.textureId = this.mapDelegate.getMap().obtainTextureId();
      if (this.textureId == 0) {
        int[] textures = { 0 };
        gl.glGenTextures(1, textures, 0);
        this.textureId = textures[0];
      }
      if (this.texture != null) {
        TextureUtil.loadTexture(gl, this.textureId, this.texture.getBitmap(), true);
      }
      this.textureReady = true;
    }

    int i = this.textureId;
    long l = this.mapDelegate.getMap().getMapCore().getInstanceHandle();

    float f1 = this.mapDelegate.getMap().getMapCore().getMapLenWithWin(64);
    LatLng firstLatLng = (LatLng)this.latLngs.get(0);

    int k = (int)(this.colorAlpha * 255.0F) << 24 | (int)(this.colorRed * 255.0F) << 16 | (int)(this.colorGreen * 255.0F) << 8 | (int)(this.colorBlue * 255.0F);

    NativeLineRenderer.nativeDrawLineByTextureID(this.pointCoords, 
      this.pointCoords.length, l, f1, mapLineWidth, i, k, false, false);
  }

  /**
   * Scaled style: draws pointCoords in the current colour with the map's scaled line texture
   * instead of the plain one.
   */
  private void drawSolidLine(GL10 gl, float mapLineWidth)
  {
    long l = this.mapDelegate.getMap().getMapCore().getInstanceHandle();
    float f1 = this.mapDelegate.getMap().getMapCore().getMapLenWithWin(32);

    int j = this.mapDelegate.getMap().getScaledLineTextureId();

    int k = (int)(this.colorAlpha * 255.0F) << 24 | (int)(this.colorRed * 255.0F) << 16 | (int)(this.colorGreen * 255.0F) << 8 | (int)(this.colorBlue * 255.0F);

    NativeLineRenderer.nativeDrawLineByTextureID(this.pointCoords, 
      this.pointCoords.length, l, f1, mapLineWidth, j, k, false, true);
  }

  /**
   * Default style. A failure is logged, and the frame goes on without the line.
   */
  private void drawSingleColor(GL10 gl, float mapLineWidth)
  {
    try
    {
      long l = this.mapDelegate.getMap().getMapCore().getInstanceHandle();
      float f = this.mapDelegate.getMap().getMapCore().getMapLenWithWin(32);

      int j = this.mapDelegate.getMap().getLineTextureId();

      int k = (int)(this.colorAlpha * 255.0F) << 24 | (int)(this.colorRed * 255.0F) << 16 | (int)(this.colorGreen * 255.0F) << 8 | (int)(this.colorBlue * 255.0F);

      NativeLineRenderer.nativeDrawLineByTextureID(this.pointCoords, 
        this.pointCoords.length, l, f, mapLineWidth, 
        j, k, false, true);
    }
    catch (Throwable throwable)
    {
      AppLog.log(AppLog.defaultLog, hashCode() + " drawSingleColorLine exception: " + throwable.getMessage(), 115);
    }
  }

  /**
   * Releases textures through commit, recycles every bitmap in bitmapDescriptors and the single
   * texture, then drops both index lists. After this setAnimated stays off because colorIndexes is
   * null. A failure is reported and logged and ends the cleanup at that point.
   */
  @Override
  public void destroy()
  {
    try {
      commit();
      if (this.vertexBuffer != null) {
        this.vertexBuffer.clear();
        this.vertexBuffer = null;
      }
      if ((this.bitmapDescriptors != null) && (this.bitmapDescriptors.size() > 0)) {
        for (BitmapDescriptor bitmap : this.bitmapDescriptors) {
          bitmap.recycle();
        }
      }
      if (this.texture != null) {
        this.texture.recycle();
      }
      if (this.colorIndexes != null) {
        this.colorIndexes.clear();
        this.colorIndexes = null;
      }
      if (this.textureIndexes != null) {
        this.textureIndexes.clear();
        this.textureIndexes = null;
      }
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable, "PolylineDelegateImp", "destroy");
      throwable.printStackTrace();
      Log.d("destroy erro", "PolylineDelegateImp destroy");
    }
  }

  @Override
  public boolean isDrawn() {
    return this.drawn;
  }

  private List<Long> objectIds = new ArrayList();

  private int styleType;

  private float opacity = 0.0F;

  private float extra = 0.0F;

  private float reserved = 0.0F;

  private double threshold = 5.0D;
  /**
   * Texture id per distinct bitmap for drawBitmapSegments. It is cleared when setBitmapTextures
   * installs a new set.
   */
  private HashMap<BitmapDescriptor, Integer> textureMap = new HashMap();

  @Override
  public List<Long> getObjectIds() {
    return this.objectIds;
  }

  @Override
  public void setObjectIds(List objectIds) {
    this.objectIds = objectIds;
  }

  @Override
  public int getStyleType() {
    return this.styleType;
  }

  @Override
  public void setStyleType(int type) {
    this.styleType = type;
  }

  /**
   * Linear scan of latLngs using MapUtils.calculateLineDistance. Ties keep the earlier point,
   * because only a strictly shorter distance replaces the best. Returns null for null input, no
   * points, or a failure during the scan.
   */
  @Override
  public LatLng getNearestLatLng(LatLng latLng) {
    int i = 0;

    if (latLng == null) return null;
    if ((this.latLngs == null) || (this.latLngs.size() == 0)) {
      return null;
    }int nearestIndex = 0;
    float nearestDistance = 0.0F;
    try {
      while (i < this.latLngs.size()) {
        if (i == 0) {
          nearestDistance = MapUtils.calculateLineDistance(latLng, 
            (LatLng)this.latLngs.get(i));
        } else {
          float distance = MapUtils.calculateLineDistance(latLng, 
            (LatLng)this.latLngs.get(i));
          if (nearestDistance > distance) {
            nearestIndex = i;
            nearestDistance = distance;
          }
        }
        i++;
      }
      return (LatLng)this.latLngs.get(nearestIndex);
    } catch (Throwable throwable) {
      ErrorReporter.report(throwable, "PolylineDelegateImp", "getNearestLatLng");
      throwable.printStackTrace();
    }
    return null;
  }

  @Override
  public void setOpacity(float opacity)
  {
    this.opacity = opacity;
    this.mapDelegate.getMap().setLowFrameRate(false);
  }

  /**
   * Two or more bitmaps select the texture-segment mode, keeping the caller's list. A fresh
   * textureIds array and an empty textureMap make drawBitmapSegments load them on the next frame.
   * One bitmap falls back to setTexture, and null or empty input is ignored. Segments are not
   * built here: call setTextureIndexes afterwards, since it looks bitmaps up by index at build
   * time.
   */
  public void setBitmapTextures(List<BitmapDescriptor> bitmaps) {
    if ((bitmaps == null) || (bitmaps.size() == 0)) {
      return;
    }
    if (bitmaps.size() > 1) {
      this.smooth = false;
      styleMode = 5;

      this.bitmapDescriptors = bitmaps;

      this.textureIds = new int[bitmaps.size()];
      if (!this.textureMap.isEmpty())
        this.textureMap.clear();
    }
    else {
      setTexture((BitmapDescriptor)bitmaps.get(0));
    }
  }

  /**
   * Builds texture segments from one index per edge, from screen point i to i+1, merging runs of
   * equal neighbours. The mode is not changed, so a multi-bitmap setBitmapTextures must have
   * selected mode 5 for these segments to draw. An index outside bitmapDescriptors throws, is
   * printed, and leaves segments partly built.
   */
  public void setTextureIndexes(List<Integer> indexes) {
    if ((indexes == null) || (indexes.size() == 0)) {
      return;
    }
    this.textureIndexes = indexes;
    try
    {
      int i;
      if (this.segments == null) this.segments = new ArrayList();
      else this.segments.clear();
      ArrayList points = new ArrayList();

      points.add(this.screenPoints.get(0));
      List midPoints = subListBetween((IPoint)this.screenPoints.get(0), (IPoint)this.screenPoints.get(1));
      if (!isNullOrEmpty(midPoints)) {
        points.addAll(midPoints);
      }
      points.add(this.screenPoints.get(1));
      int indexCount = this.textureIndexes.size();
      int screenPointCount = this.screenPoints.size();
      // Two screen points make one edge and one segment with the first index.
      if (screenPointCount == 2) {
        int[] coords = toIntArray(points);

        PolylineSegment segment = new PolylineSegment();

        segment.bitmap = ((BitmapDescriptor)this.bitmapDescriptors.get(((Integer)this.textureIndexes.get(0)).intValue()));
        segment.coords = coords;
        this.segments.add(segment);
        points.clear();
      } else {
        for (i = 0; i < indexCount - 1; i++) {
          int sameAsNext;
          if (this.textureIndexes.get(i) == this.textureIndexes.get(i + 1)) {
            sameAsNext = 1; } else {
            int[] coords = toIntArray(points);

            PolylineSegment segment = new PolylineSegment();

            segment.bitmap = ((BitmapDescriptor)this.bitmapDescriptors.get(((Integer)this.textureIndexes.get(i)).intValue()));
            segment.coords = coords;
            this.segments.add(segment);
            points.clear();

            points.add(this.screenPoints.get(i + 1));
            sameAsNext = 0;
          }
          midPoints = subListBetween((IPoint)this.screenPoints.get(i + 1), (IPoint)this.screenPoints.get(i + 2));
          if (!isNullOrEmpty(midPoints)) {
            points.addAll(midPoints);
          }
          points.add(this.screenPoints.get(i + 2));
          // Example: 5 screen points and indexes [2,2]. At i=0 this closes edges 0–1 with index 2,
          // then the tail after the loop adds edges 2–3 as a second segment with index 2.
          if ((i == indexCount - 2) || ((indexCount >= screenPointCount - 1) && (i == screenPointCount - 3))) {
            int[] coords = toIntArray(points);

            PolylineSegment segment = new PolylineSegment();

            segment.bitmap = (sameAsNext != 0 ? (BitmapDescriptor)this.bitmapDescriptors.get(((Integer)this.textureIndexes.get(i)).intValue()) : (BitmapDescriptor)this.bitmapDescriptors.get(((Integer)this.textureIndexes.get(i + 1)).intValue()));

            segment.coords = coords;
            this.segments.add(segment);
            points.clear();
            break;
          }
        }
        if (indexCount < screenPointCount - 1) {
          points.add(this.screenPoints.get(indexCount));
          midPoints = subListBetween((IPoint)this.screenPoints.get(indexCount), (IPoint)this.screenPoints.get(screenPointCount - 1));
          if (!isNullOrEmpty(midPoints)) {
            points.addAll(midPoints);
          }
          points.add(this.screenPoints.get(screenPointCount - 1));
          int[] coords = toIntArray(points);

          PolylineSegment segment = new PolylineSegment();

          segment.bitmap = ((BitmapDescriptor)this.bitmapDescriptors.get(((Integer)this.textureIndexes.get(indexCount - 1)).intValue()));
          segment.coords = coords;
          this.segments.add(segment);
          points.clear();
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    this.mapDelegate.getMap().setLowFrameRate(false);
  }

  /**
   * Two or more colours select the colour-segment mode and build one segment per run of equal
   * neighbouring colours, each colour covering the edge from screen point i to i+1. A single
   * colour goes through setColor, which applies only in the plain or scaled modes. setPoints must
   * come first, with at least two points.
   */
  public void setColorIndexes(List<Integer> indexes) {
    if ((indexes == null) || (indexes.size() == 0)) {
      return;
    }
    if (indexes.size() > 1) {
      this.smooth = false;
      this.colorIndexes = indexes;
      styleMode = 3;
      try
      {
        int i;
        if (this.segments == null) this.segments = new ArrayList();
        else this.segments.clear();
        ArrayList points = new ArrayList();

        points.add(this.screenPoints.get(0));
        List midPoints = subListBetween((IPoint)this.screenPoints.get(0), (IPoint)this.screenPoints.get(1));
        if (!isNullOrEmpty(midPoints)) {
          points.addAll(midPoints);
        }
        points.add(this.screenPoints.get(1));
        int indexCount = this.colorIndexes.size();
        int screenPointCount = this.screenPoints.size();
        if (screenPointCount == 2) {
          int[] coords = toIntArray(points);

          PolylineSegment segment = new PolylineSegment();

          segment.index = ((Integer)this.colorIndexes.get(0)).intValue();
          segment.coords = coords;
          this.segments.add(segment);
          points.clear();
        } else {
          for (i = 0; i < indexCount - 1; i++) {
            int sameAsNext;
            if (this.colorIndexes.get(i).equals(this.colorIndexes.get(i + 1))) {
              sameAsNext = 1; } else {
              int[] coords = toIntArray(points);

              PolylineSegment segment = new PolylineSegment();

              segment.index = ((Integer)this.colorIndexes.get(i)).intValue();
              segment.coords = coords;
              this.segments.add(segment);
              points.clear();

              points.add(this.screenPoints.get(i + 1));
              sameAsNext = 0;
            }
            midPoints = subListBetween((IPoint)this.screenPoints.get(i + 1), (IPoint)this.screenPoints.get(i + 2));
            if (!isNullOrEmpty(midPoints)) {
              points.addAll(midPoints);
            }
            points.add(this.screenPoints.get(i + 2));
            if ((i == indexCount - 2) || ((indexCount >= screenPointCount - 1) && (i == screenPointCount - 3))) {
              int[] coords = toIntArray(points);

              PolylineSegment segment = new PolylineSegment();

              segment.index = (sameAsNext != 0 ? ((Integer)this.colorIndexes.get(i)).intValue() : ((Integer)this.colorIndexes.get(i + 1)).intValue());
              segment.coords = coords;
              this.segments.add(segment);
              points.clear();
              break;
            }
          }
          // When there are fewer colours than edges, the uncovered edges join one last segment in
          // the final colour.
          if (indexCount < screenPointCount - 1) {
            points.add(this.screenPoints.get(indexCount));
            midPoints = subListBetween((IPoint)this.screenPoints.get(indexCount), (IPoint)this.screenPoints.get(screenPointCount - 1));
            if (!isNullOrEmpty(midPoints)) {
              points.addAll(midPoints);
            }
            points.add(this.screenPoints.get(screenPointCount - 1));
            int[] coords = toIntArray(points);

            PolylineSegment segment = new PolylineSegment();

            segment.index = ((Integer)this.colorIndexes.get(indexCount - 1)).intValue();
            segment.coords = coords;
            this.segments.add(segment);
            points.clear();
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      this.mapDelegate.getMap().setLowFrameRate(false);
    }
    else {
      setColor(((Integer)indexes.get(0)).intValue());
    }
  }

  // curve points lying strictly between the two given points
  List<IPoint> subListBetween(IPoint start, IPoint end)
  {
    // Positions come from indexOf, so the first equal point in curvePoints is used. Example: with
    // curve [A, m1, m2, B], start A and end B give [m1, m2], and adjacent or equal points give an
    // empty list. The result is a subList view of curvePoints, which callers copy at once with
    // addAll.
    List between = new ArrayList();
    int startIndex = this.curvePoints.indexOf(start);
    int endIndex = this.curvePoints.indexOf(end);
    if ((startIndex == endIndex) || (startIndex == endIndex)) return between;
    if ((startIndex >= this.curvePoints.size() - 1) || (startIndex + 1 > endIndex)) return between;
    between = this.curvePoints.subList(startIndex + 1, endIndex);
    return between;
  }

  boolean isNullOrEmpty(List list) {
    return (list == null) || (list.isEmpty());
  }

  private boolean animated = false;

  /**
   * Takes effect only when animating and when setColorIndexes has stored two or more colours.
   * false is ignored and leaves the mode unchanged.
   */
  public void setAnimated(boolean animated) {
    if ((animated) && (this.colorIndexes != null) && (this.colorIndexes.size() > 1)) {
      this.animated = animated;
      styleMode = 4;
      this.mapDelegate.getMap().setLowFrameRate(false);
    }
  }

  /**
   * Works in long, so squaring differences of large projected coordinates does not wrap as int
   * would. The 65e9 thresholds in the callers are also beyond the int range.
   */
  private long squaredDistance(long x1, long y1, long x2, long y2) {
    long dx = x1 - x2;
    long dy = y1 - y2;
    return dx * dx + dy * dy;
  }
}
