/*
 * Runnable that stores a list of texture indexes on a PolylineDelegateImp and rebuilds that
 * polyline's textured segments from them. Each index belongs to one edge, from screenPoints i to
 * i+1. Runs of equal neighbouring indexes become one PolylineSegment. Its coords hold the run's
 * screen points plus the curvePoints between them, found through subListBetween, and its bitmap is
 * the entry of bitmapDescriptors at that index. The polyline's shared segments list is cleared
 * first and read later by drawBitmapSegments, so bitmapDescriptors and at least two screenPoints
 * must be in place before run.
 */
package com.qualelin.api.mapcore;

import com.qualelin.api.maps.model.BitmapDescriptor;
import com.qualelin.mapcore.IPoint;

import java.util.ArrayList;
import java.util.List;

class PolylineDelegateImp$1
  implements Runnable
{
  final PolylineDelegateImp polyline;
  final List indexes;

  PolylineDelegateImp$1(PolylineDelegateImp polyline, List indexes)
  {
    this.polyline = polyline;
    this.indexes = indexes;
  }

  @Override
  public void run()
  {
    // Stored before the rebuild, so the new indexes stay set even when building the segments
    // throws.
    this.polyline.textureIndexes = this.indexes;
    try {
      if (this.polyline.segments == null) this.polyline.segments = new ArrayList();
      else this.polyline.segments.clear();
      // points is the vertex list of the run being built, and edge 0 always seeds it. With fewer
      // than two screen points get(1) throws, the catch prints it, and segments stays empty.
      ArrayList points = new ArrayList();

      points.add(this.polyline.screenPoints.get(0));
      List midPoints = this.polyline.subListBetween((IPoint)this.polyline.screenPoints.get(0), (IPoint)this.polyline.screenPoints.get(1));
      if (!this.polyline.isNullOrEmpty(midPoints)) {
        points.addAll(midPoints);
      }
      points.add(this.polyline.screenPoints.get(1));
      int indexCount = this.polyline.textureIndexes.size();
      int screenPointCount = this.polyline.screenPoints.size();
      // Exactly two screen points make one edge, drawn as one segment with the first index.
      if (screenPointCount != 2) {
        for (int k = 0; k < indexCount - 1; k++) {
          int sameAsNext;
          // A change of index closes the run so far with index k and starts a new run at screen
          // point k+1. Equal indexes just keep extending the run.
          if (this.polyline.textureIndexes.get(k) == this.polyline.textureIndexes.get(k + 1)) {
            sameAsNext = 1; } else {
            int[] coords = this.polyline.toIntArray(points);

            PolylineDelegateImp.PolylineSegment segment = this.polyline.new PolylineSegment();

            segment.bitmap = ((BitmapDescriptor)this.polyline.bitmapDescriptors.get(((Integer)this.polyline.textureIndexes.get(k)).intValue()));
            segment.coords = coords;
            this.polyline.segments.add(segment);
            points.clear();

            points.add(this.polyline.screenPoints.get(k + 1));
            sameAsNext = 0;
          }
          // Edge k+1, from screen point k+1 to k+2, joins the current run.
          midPoints = this.polyline.subListBetween((IPoint)this.polyline.screenPoints.get(k + 1), (IPoint)this.polyline.screenPoints.get(k + 2));
          if (!this.polyline.isNullOrEmpty(midPoints)) {
            points.addAll(midPoints);
          }
          points.add(this.polyline.screenPoints.get(k + 2));
          // Closes the last run after the final index comparison or, when there are at least as
          // many indexes as edges, once the last edge is appended, so get(k+2) never passes the
          // end. Example: 4 screen points, indexes [0,0,1]: k=0 extends, k=1 closes edges 0–1 with
          // 0, then this closes edge 2 with index 1.
          if ((k == indexCount - 2) || ((indexCount >= screenPointCount - 1) && (k == screenPointCount - 3))) {
            int[] coords = this.polyline.toIntArray(points);

            PolylineDelegateImp.PolylineSegment segment = this.polyline.new PolylineSegment();

            segment.bitmap = (sameAsNext != 0 ? (BitmapDescriptor)this.polyline.bitmapDescriptors.get(((Integer)this.polyline.textureIndexes.get(k)).intValue()) : (BitmapDescriptor)this.polyline.bitmapDescriptors.get(((Integer)this.polyline.textureIndexes.get(k + 1)).intValue()));

            segment.coords = coords;
            this.polyline.segments.add(segment);
            points.clear();
            break;
          }
        }
        // With fewer indexes than edges, the remaining edges form one segment with the last index.
        // With a single index the loop is skipped, and this tail is appended to edge 0, which is
        // still in points.
        if (indexCount < screenPointCount - 1) {
          points.add(this.polyline.screenPoints.get(indexCount));
          midPoints = this.polyline.subListBetween((IPoint)this.polyline.screenPoints.get(indexCount), (IPoint)this.polyline.screenPoints.get(screenPointCount - 1));
          if (!this.polyline.isNullOrEmpty(midPoints)) {
            points.addAll(midPoints);
          }
          points.add(this.polyline.screenPoints.get(screenPointCount - 1));
          int[] coords = this.polyline.toIntArray(points);

          PolylineDelegateImp.PolylineSegment segment = this.polyline.new PolylineSegment();

          segment.bitmap = ((BitmapDescriptor)this.polyline.bitmapDescriptors.get(((Integer)this.polyline.textureIndexes.get(indexCount - 1)).intValue()));
          segment.coords = coords;
          this.polyline.segments.add(segment);
          points.clear();
        }
      }
      else {
        int[] coords = this.polyline.toIntArray(points);

        PolylineDelegateImp.PolylineSegment segment = this.polyline.new PolylineSegment();

        segment.bitmap = ((BitmapDescriptor)this.polyline.bitmapDescriptors.get(((Integer)this.polyline.textureIndexes.get(0)).intValue()));
        segment.coords = coords;
        this.polyline.segments.add(segment);
        points.clear();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Reached even when building failed, because the catch above only prints.
    this.polyline.mapDelegate.getMap().setLowFrameRate(false);
  }
}
