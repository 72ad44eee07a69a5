package com.qualelin.api.maps.overlay;

import android.content.Context;

import com.qualelin.api.maps.MapController;
import com.qualelin.api.maps.model.LatLng;
import com.qualelin.api.maps.model.MarkerOptions;
import com.qualelin.api.maps.model.PolylineOptions;
import com.qualelin.api.services.core.LatLonPoint;
import com.qualelin.api.services.route.WalkPath;
import com.qualelin.api.services.route.WalkStep;

import java.util.List;

/**
 * Draws a walking path as same-colored polylines: a lead-in from the start point, each step's own
 * polyline, connectors between steps, and a lead-out to the end point, plus one marker per step
 * and the start/end markers.
 */
public class WalkRouteOverlay extends RouteOverlay
{
  private WalkPath walkPath;
  
  public WalkRouteOverlay(Context paramContext, MapController paramMapController, WalkPath paramWalkPath, LatLonPoint paramLatLonPoint1, LatLonPoint paramLatLonPoint2)
  {
    super(paramContext);
    this.map = paramMapController;
    this.walkPath = paramWalkPath;
    this.startPoint = LatLngConverter.toLatLng(paramLatLonPoint1);
    this.endPoint = LatLngConverter.toLatLng(paramLatLonPoint2);
  }
  
  /**
   * Order per step: lead-in (first step only), connector or lead-out, marker, then the step's
   * polyline. With an empty step list only the start and end markers are added. A step whose
   * polyline is empty throws inside the loop, which stops the remaining drawing, including the
   * start/end markers; the throwable is only printed.
   */
  public void addToMap()
  {
    try
    {
      List<WalkStep> localList = this.walkPath.getSteps();
      for (int i = 0; i < localList.size(); i++)
      {
        WalkStep localWalkStep2 = (WalkStep)localList.get(i);
        LatLonPoint localLatLonPoint2 = (LatLonPoint)localWalkStep2.getPolyline().get(0);
        LatLng localLatLng = LatLngConverter.toLatLng(localLatLonPoint2);
        // A single-step path takes both this branch and the lead-out branch below.
        if (i == 0) {
          drawSegment(this.startPoint, localLatLng);
        }
        if (i < localList.size() - 1) {
          drawStepConnector(localWalkStep2, (WalkStep)localList.get(i + 1));
        } else {
          drawSegment(LatLngConverter.toLatLng(getLastPoint(localWalkStep2)), this.endPoint);
        }
        addStepMarker(localWalkStep2, localLatLng);
        drawStepPolyline(localWalkStep2);
      }
      addStartAndEndMarker();
    }
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
    }
  }
  
  /**
   * Bridges the gap between the end of one step and the start of the next. Nothing is drawn when
   * the two points are equal, so there is no zero-length segment.
   */
  private void drawStepConnector(WalkStep paramWalkStep1, WalkStep paramWalkStep2)
  {
    LatLonPoint localLatLonPoint1 = getLastPoint(paramWalkStep1);
    LatLonPoint localLatLonPoint2 = getFirstPoint(paramWalkStep2);
    if (!localLatLonPoint1.equals(localLatLonPoint2)) {
      drawPointSegment(localLatLonPoint1, localLatLonPoint2);
    }
  }
  
  /**
   * Requires a non-empty polyline; an empty one throws IndexOutOfBoundsException.
   */
  private LatLonPoint getLastPoint(WalkStep paramWalkStep)
  {
    LatLonPoint localLatLonPoint = (LatLonPoint)paramWalkStep.getPolyline().get(paramWalkStep.getPolyline().size() - 1);
    return localLatLonPoint;
  }
  
  private LatLonPoint getFirstPoint(WalkStep paramWalkStep)
  {
    LatLonPoint localLatLonPoint = (LatLonPoint)paramWalkStep.getPolyline().get(0);
    return localLatLonPoint;
  }
  
  private void drawPointSegment(LatLonPoint paramLatLonPoint1, LatLonPoint paramLatLonPoint2)
  {
    drawSegment(LatLngConverter.toLatLng(paramLatLonPoint1), LatLngConverter.toLatLng(paramLatLonPoint2));
  }
  
  private void drawSegment(LatLng paramLatLng1, LatLng paramLatLng2)
  {
    PolylineOptions localPolylineOptions = new PolylineOptions().add(paramLatLng1, paramLatLng2).color(getWalkColor()).width(getRouteWidth());
    addPolyLine(localPolylineOptions);
  }
  
  private void drawStepPolyline(WalkStep paramWalkStep)
  {
    PolylineOptions localPolylineOptions = new PolylineOptions().addAll(LatLngConverter.toLatLngList(paramWalkStep.getPolyline())).color(getWalkColor()).width(getRouteWidth());
    addPolyLine(localPolylineOptions);
  }
  
  /**
   * The marker sits at the step's first point, with its icon centered on it (anchor 0.5, 0.5).
   */
  private void addStepMarker(WalkStep paramWalkStep, LatLng paramLatLng)
  {
    MarkerOptions localMarkerOptions = new MarkerOptions().position(paramLatLng).title("方向:" + paramWalkStep.getInstruction() + "\n" + "道路:" + paramWalkStep.getRoad()).snippet(paramWalkStep.getInstruction()).visible(this.nodeIconVisible).anchor(0.5F, 0.5F).icon(getWalkBitmapDescriptor());
    addStationMarker(localMarkerOptions);
  }
}
