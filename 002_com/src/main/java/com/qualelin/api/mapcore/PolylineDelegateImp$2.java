package com.qualelin.api.mapcore;

import com.qualelin.mapcore.IPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Deferred form of the color-segment split in setColorIndexes, following the same rules. Indexes
 * come from colorIndexes when run. That field is null after destroy, so a run then ends in a
 * caught exception with segments empty.
 */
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
      ArrayList localArrayList = new ArrayList();
      localArrayList.add(this.polyline.screenPoints.get(0));
      List localList = this.polyline.subListBetween((IPoint)this.polyline.screenPoints.get(0), (IPoint)this.polyline.screenPoints.get(1));
      if (!this.polyline.isNullOrEmpty(localList)) {
        localArrayList.addAll(localList);
      }
      localArrayList.add(this.polyline.screenPoints.get(1));
      int i = this.polyline.colorIndexes.size();
      int j = this.polyline.screenPoints.size();
      if (j != 2) {
        for (int k = 0; k < i - 1; k++) {
          int m;
          // A change of index closes the run with color k; the next run starts at
          // screenPoints[k+1], sharing that vertex.
          if (this.polyline.colorIndexes.get(k).equals(this.polyline.colorIndexes.get(k + 1))) {
            m = 1; } else {
            int[] arrayOfInt = this.polyline.toIntArray(localArrayList);

            PolylineDelegateImp.PolylineSegment localPolylineSegment2 = this.polyline.new PolylineSegment();

            localPolylineSegment2.index = ((Integer)this.polyline.colorIndexes.get(k)).intValue();
            localPolylineSegment2.coords = arrayOfInt;
            this.polyline.segments.add(localPolylineSegment2);
            localArrayList.clear();

            localArrayList.add(this.polyline.screenPoints.get(k + 1));
            m = 0;
          }
          localList = this.polyline.subListBetween((IPoint)this.polyline.screenPoints.get(k + 1), (IPoint)this.polyline.screenPoints.get(k + 2));
          if (!this.polyline.isNullOrEmpty(localList)) {
            localArrayList.addAll(localList);
          }
          localArrayList.add(this.polyline.screenPoints.get(k + 2));
          // Stops at the last index pair, or when edge k+1 is the last edge.
          if ((k == i - 2) || ((i >= j - 1) && (k == j - 3))) {
            int[] arrayOfInt = this.polyline.toIntArray(localArrayList);

            PolylineDelegateImp.PolylineSegment localPolylineSegment3 = this.polyline.new PolylineSegment();

            localPolylineSegment3.index = (m != 0 ? ((Integer)this.polyline.colorIndexes.get(k)).intValue() : ((Integer)this.polyline.colorIndexes.get(k + 1)).intValue());
            localPolylineSegment3.coords = arrayOfInt;
            this.polyline.segments.add(localPolylineSegment3);
            localArrayList.clear();
            break;
          }
        }
        // Edges beyond the index list reuse the last color.
        if (i < j - 1) {
          localArrayList.add(this.polyline.screenPoints.get(i));
          localList = this.polyline.subListBetween((IPoint)this.polyline.screenPoints.get(i), (IPoint)this.polyline.screenPoints.get(j - 1));
          if (!this.polyline.isNullOrEmpty(localList)) {
            localArrayList.addAll(localList);
          }
          localArrayList.add(this.polyline.screenPoints.get(j - 1));
          int[] arrayOfInt = this.polyline.toIntArray(localArrayList);

          PolylineDelegateImp.PolylineSegment localPolylineSegment1 = this.polyline.new PolylineSegment();

          localPolylineSegment1.index = ((Integer)this.polyline.colorIndexes.get(i - 1)).intValue();
          localPolylineSegment1.coords = arrayOfInt;
          this.polyline.segments.add(localPolylineSegment1);
          localArrayList.clear();
        }
      }
      else {
        int[] arrayOfInt = this.polyline.toIntArray(localArrayList);

        PolylineDelegateImp.PolylineSegment localPolylineSegment4 = this.polyline.new PolylineSegment();

        localPolylineSegment4.index = ((Integer)this.polyline.colorIndexes.get(0)).intValue();
        localPolylineSegment4.coords = arrayOfInt;
        this.polyline.segments.add(localPolylineSegment4);
        localArrayList.clear();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    this.polyline.mapDelegate.getMap().setLowFrameRate(false);
  }
}
