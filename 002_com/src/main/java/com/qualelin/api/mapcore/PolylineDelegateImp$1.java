package com.qualelin.api.mapcore;

import com.qualelin.api.maps.model.BitmapDescriptor;
import com.qualelin.mapcore.IPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Deferred form of the texture-segment split in setTextureIndexes, following the same rules. It
 * reads screenPoints, curvePoints and bitmapDescriptors when run, not when created.
 */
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
    // No null or empty check is made here. An empty list ends in an exception that is caught
    // below, leaving segments empty.
    this.polyline.textureIndexes = this.indexes;
    try {
      if (this.polyline.segments == null) this.polyline.segments = new ArrayList();
      else this.polyline.segments.clear();
      ArrayList localArrayList = new ArrayList();

      localArrayList.add(this.polyline.screenPoints.get(0));
      List localList = this.polyline.subListBetween((IPoint)this.polyline.screenPoints.get(0), (IPoint)this.polyline.screenPoints.get(1));
      if (!this.polyline.isNullOrEmpty(localList)) {
        localArrayList.addAll(localList);
      }
      localArrayList.add(this.polyline.screenPoints.get(1));
      int i = this.polyline.textureIndexes.size();
      int j = this.polyline.screenPoints.size();
      // Two screen points make one segment, styled by the first index.
      if (j != 2) {
        for (int k = 0; k < i - 1; k++) {
          int m;
          // A change of index closes the run with index k; the next run starts at
          // screenPoints[k+1], sharing that vertex.
          if (this.polyline.textureIndexes.get(k) == this.polyline.textureIndexes.get(k + 1)) {
            m = 1; } else {
            int[] arrayOfInt = this.polyline.toIntArray(localArrayList);

            PolylineDelegateImp.PolylineSegment localPolylineSegment2 = this.polyline.new PolylineSegment();

            localPolylineSegment2.bitmap = ((BitmapDescriptor)this.polyline.bitmapDescriptors.get(((Integer)this.polyline.textureIndexes.get(k)).intValue()));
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

            localPolylineSegment3.bitmap = (m != 0 ? (BitmapDescriptor)this.polyline.bitmapDescriptors.get(((Integer)this.polyline.textureIndexes.get(k)).intValue()) : (BitmapDescriptor)this.polyline.bitmapDescriptors.get(((Integer)this.polyline.textureIndexes.get(k + 1)).intValue()));

            localPolylineSegment3.coords = arrayOfInt;
            this.polyline.segments.add(localPolylineSegment3);
            localArrayList.clear();
            break;
          }
        }
        // Edges beyond the index list reuse the last index.
        if (i < j - 1) {
          localArrayList.add(this.polyline.screenPoints.get(i));
          localList = this.polyline.subListBetween((IPoint)this.polyline.screenPoints.get(i), (IPoint)this.polyline.screenPoints.get(j - 1));
          if (!this.polyline.isNullOrEmpty(localList)) {
            localArrayList.addAll(localList);
          }
          localArrayList.add(this.polyline.screenPoints.get(j - 1));
          int[] arrayOfInt = this.polyline.toIntArray(localArrayList);

          PolylineDelegateImp.PolylineSegment localPolylineSegment1 = this.polyline.new PolylineSegment();

          localPolylineSegment1.bitmap = ((BitmapDescriptor)this.polyline.bitmapDescriptors.get(((Integer)this.polyline.textureIndexes.get(i - 1)).intValue()));
          localPolylineSegment1.coords = arrayOfInt;
          this.polyline.segments.add(localPolylineSegment1);
          localArrayList.clear();
        }
      }
      else {
        int[] arrayOfInt = this.polyline.toIntArray(localArrayList);

        PolylineDelegateImp.PolylineSegment localPolylineSegment4 = this.polyline.new PolylineSegment();

        localPolylineSegment4.bitmap = ((BitmapDescriptor)this.polyline.bitmapDescriptors.get(((Integer)this.polyline.textureIndexes.get(0)).intValue()));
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
