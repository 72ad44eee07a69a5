/*
 * Draws a walking route on a map. For each step of a WalkPath it adds the step's polyline, a
 * marker at the step's first point, and straight segments that join the start point, the steps and
 * the end point, then adds start and end markers. Every line uses the walk color and route width
 * from RouteOverlay, and each shape is added through its addPolyLine and addStationMarker.
 */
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

public class WalkRouteOverlay extends RouteOverlay
{
  private WalkPath walkPath;
  
  /**
   * Converts both endpoints to LatLng once so addToMap can reuse them. map, startPoint and
   * endPoint are fields inherited from RouteOverlay.
   */
  public WalkRouteOverlay(Context context, MapController mapController, WalkPath walkPath, LatLonPoint start, LatLonPoint end)
  {
    super(context);
    this.map = mapController;
    this.walkPath = walkPath;
    this.startPoint = LatLngConverter.toLatLng(start);
    this.endPoint = LatLngConverter.toLatLng(end);
  }
  
  /**
   * With three steps, step 0 gets a segment from startPoint to its first point and a connector to
   * step 1, step 1 gets a connector to step 2, and step 2 gets a segment from its last point to
   * endPoint. An empty step list draws only the start and end markers.
   */
  public void addToMap()
  {
    try
    {
      List<WalkStep> steps = this.walkPath.getSteps();
      for (int i = 0; i < steps.size(); i++)
      {
        WalkStep step = (WalkStep)steps.get(i);
        // A step with an empty polyline throws here. The catch below prints the error, and shapes
        // already added stay on the map.
        LatLonPoint firstPoint = (LatLonPoint)step.getPolyline().get(0);
        LatLng firstLatLng = LatLngConverter.toLatLng(firstPoint);
        if (i == 0) {
          drawSegment(this.startPoint, firstLatLng);
        }
        if (i < steps.size() - 1) {
          drawStepConnector(step, (WalkStep)steps.get(i + 1));
        } else {
          drawSegment(LatLngConverter.toLatLng(getLastPoint(step)), this.endPoint);
        }
        addStepMarker(step, firstLatLng);
        drawStepPolyline(step);
      }
      addStartAndEndMarker();
    }
    catch (Throwable throwable)
    {
      throwable.printStackTrace();
    }
  }
  
  /**
   * Bridges a gap between consecutive steps with a straight line. Nothing is drawn when one step
   * ends where the next begins, as judged by LatLonPoint.equals.
   */
  private void drawStepConnector(WalkStep step, WalkStep nextStep)
  {
    LatLonPoint stepEnd = getLastPoint(step);
    LatLonPoint nextStart = getFirstPoint(nextStep);
    if (!stepEnd.equals(nextStart)) {
      drawPointSegment(stepEnd, nextStart);
    }
  }
  
  private LatLonPoint getLastPoint(WalkStep step)
  {
    return (LatLonPoint)step.getPolyline().get(step.getPolyline().size() - 1);
  }
  
  private LatLonPoint getFirstPoint(WalkStep step)
  {
    return (LatLonPoint)step.getPolyline().get(0);
  }
  
  private void drawPointSegment(LatLonPoint from, LatLonPoint to)
  {
    drawSegment(LatLngConverter.toLatLng(from), LatLngConverter.toLatLng(to));
  }
  
  private void drawSegment(LatLng from, LatLng to)
  {
    PolylineOptions polylineOptions = new PolylineOptions().add(from, to).color(getWalkColor()).width(getRouteWidth());
    addPolyLine(polylineOptions);
  }
  
  private void drawStepPolyline(WalkStep step)
  {
    PolylineOptions polylineOptions = new PolylineOptions().addAll(LatLngConverter.toLatLngList(step.getPolyline())).color(getWalkColor()).width(getRouteWidth());
    addPolyLine(polylineOptions);
  }
  
  /**
   * Adds a centered marker whose title puts the step's instruction and road on two lines. The
   * marker is visible only when nodeIconVisible is set.
   */
  private void addStepMarker(WalkStep step, LatLng position)
  {
    MarkerOptions markerOptions = new MarkerOptions().position(position).title("方向:" + step.getInstruction() + "\n" + "道路:" + step.getRoad()).snippet(step.getInstruction()).visible(this.nodeIconVisible).anchor(0.5F, 0.5F).icon(getWalkBitmapDescriptor());
    addStationMarker(markerOptions);
  }
}
