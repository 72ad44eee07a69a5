/*
 * Runnable that rebuilds a PolylineDelegateImp's colour segments from the colorIndexes it already
 * holds, using the same run merging as the texture case. Each value covers the edge from
 * screenPoints i to i+1. Neighbours that compare equal with equals share one PolylineSegment. Each
 * segment stores the run's value in segment.index, which drawColorSegments decodes as an ARGB
 * colour. The shared segments list is cleared and refilled here and read at draw time, so
 * setPoints must already have left at least two screenPoints.
 */
package com.qualelin.api.mapcore;

import com.qualelin.mapcore.IPoint;

import java.util.ArrayList;
import java.util.List;

class PolylineDelegateImp$2
  implements Runnable
{
  final PolylineDelegateImp polyline;

  PolylineDelegateImp$2(PolylineDelegateImp polyline)
  {
    this.polyline = polyline;
  }

  @Override
  public void run()
  {
    try
    {
      if (this.polyline.segments == null) this.polyline.segments = new ArrayList();
      else this.polyline.segments.clear();
      ArrayList points = new ArrayList();
      points.add(this.polyline.screenPoints.get(0));
      List midPoints = this.polyline.subListBetween((IPoint)this.polyline.screenPoints.get(0), (IPoint)this.polyline.screenPoints.get(1));
      if (!this.polyline.isNullOrEmpty(midPoints)) {
        points.addAll(midPoints);
      }
      points.add(this.polyline.screenPoints.get(1));
      // colorIndexes is not replaced here; the rebuild uses whatever list the polyline holds, so
      // it must be set first.
      int indexCount = this.polyline.colorIndexes.size();
      int screenPointCount = this.polyline.screenPoints.size();
      // Two screen points form a single edge, coloured with the first value.
      if (screenPointCount != 2) {
        for (int k = 0; k < indexCount - 1; k++) {
          int sameAsNext;
          // A change of value flushes the run so far with colour k and restarts the run at screen
          // point k+1.
          if (this.polyline.colorIndexes.get(k).equals(this.polyline.colorIndexes.get(k + 1))) {
            sameAsNext = 1; } else {
            int[] coords = this.polyline.toIntArray(points);

            PolylineDelegateImp.PolylineSegment segment = this.polyline.new PolylineSegment();

            segment.index = ((Integer)this.polyline.colorIndexes.get(k)).intValue();
            segment.coords = coords;
            this.polyline.segments.add(segment);
            points.clear();

            points.add(this.polyline.screenPoints.get(k + 1));
            sameAsNext = 0;
          }
          midPoints = this.polyline.subListBetween((IPoint)this.polyline.screenPoints.get(k + 1), (IPoint)this.polyline.screenPoints.get(k + 2));
          if (!this.polyline.isNullOrEmpty(midPoints)) {
            points.addAll(midPoints);
          }
          points.add(this.polyline.screenPoints.get(k + 2));
          // The second clause stops at the last edge when the values outnumber the edges. Example:
          // 3 screen points and 5 values: at k=0 edge 1 is appended and the run closes, so get(3)
          // is never read.
          if ((k == indexCount - 2) || ((indexCount >= screenPointCount - 1) && (k == screenPointCount - 3))) {
            int[] coords = this.polyline.toIntArray(points);

            PolylineDelegateImp.PolylineSegment segment = this.polyline.new PolylineSegment();

            segment.index = (sameAsNext != 0 ? ((Integer)this.polyline.colorIndexes.get(k)).intValue() : ((Integer)this.polyline.colorIndexes.get(k + 1)).intValue());
            segment.coords = coords;
            this.polyline.segments.add(segment);
            points.clear();
            break;
          }
        }
        // Edges beyond the last value share one final segment in the last colour.
        if (indexCount < screenPointCount - 1) {
          points.add(this.polyline.screenPoints.get(indexCount));
          midPoints = this.polyline.subListBetween((IPoint)this.polyline.screenPoints.get(indexCount), (IPoint)this.polyline.screenPoints.get(screenPointCount - 1));
          if (!this.polyline.isNullOrEmpty(midPoints)) {
            points.addAll(midPoints);
          }
          points.add(this.polyline.screenPoints.get(screenPointCount - 1));
          int[] coords = this.polyline.toIntArray(points);

          PolylineDelegateImp.PolylineSegment segment = this.polyline.new PolylineSegment();

          segment.index = ((Integer)this.polyline.colorIndexes.get(indexCount - 1)).intValue();
          segment.coords = coords;
          this.polyline.segments.add(segment);
          points.clear();
        }
      }
      else {
        int[] coords = this.polyline.toIntArray(points);

        PolylineDelegateImp.PolylineSegment segment = this.polyline.new PolylineSegment();

        segment.index = ((Integer)this.polyline.colorIndexes.get(0)).intValue();
        segment.coords = coords;
        this.polyline.segments.add(segment);
        points.clear();
      }
    }
    catch (Exception e)
    {
      // Failures are only printed, such as an out-of-range screen point. segments keeps whatever
      // runs were added before the failure.
      e.printStackTrace();
    }
    this.polyline.mapDelegate.getMap().setLowFrameRate(false);
  }
}
