/*
 * Keeps location reports in the track table through one process-wide instance that wraps
 * TrackDbHelper and runs each database operation while holding a lock on that helper. Reports are
 * inserted one at a time, read back newest first in pages, deleted by id, and pruned by a time
 * cutoff. Insert and delete first read the row count and enqueue an event carrying the current
 * time and that count, before taking the lock. Exceptions raised inside each operation are caught
 * and ignored, so callers see an empty or partial list, a count of zero or no change.
 */
package com.qualelin.trace.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.qualelin.trace.core.ReportModel;
import com.qualelin.trace.core.TraceConfig;
import com.qualelin.trace.event.EventRecorder;
import com.qualelin.trace.util.DateUtil;
import com.qualelin.trace.util.LogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 轨迹数据存储，使用数据库管理
 */
public class TrackStore {

    /**
     * Shared monitor for every read and write here, so operations from different threads run one
     * after another.
     */
    private TrackDbHelper helper;
    private Context context;
    private static TrackStore instance;

    private TrackStore(Context context) {
        this.helper = new TrackDbHelper(context);
        this.context = context;
    }

    /**
     * Only the first call's context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static TrackStore getInstance(Context context) {
        if (instance == null) {
            synchronized (TrackStore.class) {
                if (instance == null) {
                    instance = new TrackStore(context);
                }
            }
        }
        return instance;
    }
    /**
     * Returns the number of rows in track, or 0 if the query fails or yields no row.
     */
    public long getTrackCount() {
        long count = 0;
        synchronized (helper) {
            SQLiteDatabase sd = null;
            Cursor cursor = null;
            try {
                sd = helper
                        .getWritableDatabase();
                cursor = sd.rawQuery("select count(*) from track", null);
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getLong(0);
                    cursor.close();
                }
                if (cursor != null) {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                    sd.close();
                }
            } catch (Exception e) {

            } finally {
                if (cursor != null) {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                    sd.close();
                }
            }
        }
        return count;
    }
    /**
     * Reads one page of rows ordered by id from newest to oldest; any error returns the rows read
     * up to that point.
     */
    public List<ReportModel> queryTracks(int offset, int limit) {
        List<ReportModel> trackList = new ArrayList<>();
        synchronized (helper) {
            SQLiteDatabase sd = helper
                    .getWritableDatabase();
            // In SQLite's limit x, y form the first number is the offset and the second the row
            // count, so offset 20 and limit 10 give rows 21 to 30 of this order.
            String sql = "select * from track order by id desc limit  " + String.valueOf(offset) + "," + "? ";
            String[] selectionArgs = new String[] { String.valueOf(limit)};
            Cursor cursor = null;
            try {
                cursor = sd.rawQuery(sql, selectionArgs);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // Columns are looked up by name, so table column order does not matter;
                        // status fills loc_type and time fills loc_time.
                        int id = cursor.getInt(cursor.getColumnIndex("id"));
                        long serviceId = cursor.getLong(cursor.getColumnIndex("serviceId"));
                        String entityName = cursor.getString(cursor.getColumnIndex("entityName"));
                        String longtitude = cursor.getString(cursor.getColumnIndex("longitude"));
                        String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                        String loc_time = cursor.getString(cursor.getColumnIndex("time"));
                        String direction = cursor.getString(cursor.getColumnIndex("direction"));
                        String speed = cursor.getString(cursor.getColumnIndex("speed"));
                        String loc_type = cursor.getString(cursor.getColumnIndex("status"));
                        String carLoc = cursor.getString(cursor.getColumnIndex("carloc"));
                        String radius = cursor.getString(cursor.getColumnIndex("radius"));
                        String extend = cursor.getString(cursor.getColumnIndex("extend"));
                        String extend1 = cursor.getString(cursor.getColumnIndex("extend1"));
                        ReportModel reportModel = new ReportModel();
                        reportModel.setServiceId(serviceId);
                        reportModel.setId(id);
                        reportModel.setLongitude(longtitude);
                        reportModel.setLatitude(latitude);
                        reportModel.setLoc_time(loc_time);
                        reportModel.setDirection(direction);
                        reportModel.setSpeed(speed);
                        reportModel.setLoc_type(loc_type);
                        reportModel.setCarLoc(carLoc);
                        reportModel.setRadius(radius);
                        reportModel.setExtend(extend);
                        reportModel.setExtend1(extend1);
                        reportModel.setEntityName(entityName);
                        trackList.add(reportModel);
                    }
                    while (cursor.moveToNext());
                }
            } catch (Exception e) {

            } finally {
                if (cursor != null) {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                    sd.close();
                }
            }

        }
        return trackList;
    }

    /**
     * Deletes rows whose time is at or below a cutoff in seconds since the epoch. The day argument
     * goes straight to DateUtil.addDays, and the resulting date's milliseconds are divided by
     * 1000; for example, 1,700,000,000,000 ms gives a cutoff of 1,700,000,000.
     */
    public void deleteTracksBefore(int day) {
        synchronized (helper) {
            SQLiteDatabase sd = null;
            try {
                long time = DateUtil.addDays(new Date(), day).getTime()/1000L;
                String sql = "delete from track where time <=" + time;
                sd = helper
                        .getWritableDatabase();
                sd.execSQL(sql);
            } catch (Exception e) {

            } finally {
                if (sd != null) {
                    sd.close();
                }
            }
        }
    }

    /**
     * Stores one report as a new row; a null report is logged and skipped. serviceId and
     * entityName come from TraceConfig at insert time rather than from the model, and the model's
     * id is not written because the table assigns one.
     */
    public void insertReport(ReportModel reportModel) {
        if (reportModel == null) {
            LogUtil.log("数据库入库：reportModel is null");
            return;
        }
        // The count is read before the insert, so the event records the table size without this
        // row. getTrackCount takes and releases the helper lock itself, which is why this step
        // sits outside the synchronized block.
        long maxTraceCount = getInstance(context).getTrackCount();
        String time = DateUtil.formatTime(System.currentTimeMillis());
        EventRecorder.getInstance().enqueue("addReportModel", time + "," + maxTraceCount, context);

        synchronized (helper) {
            SQLiteDatabase sd = null;
            try {
                sd = helper
                        .getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("serviceId", TraceConfig.serviceId);
                values.put("entityName", TraceConfig.entityName);
                values.put("longitude", reportModel.getLongitude());
                values.put("latitude", reportModel.getLatitude());
                values.put("time", reportModel.getLoc_time());
                values.put("direction", reportModel.getDirection());
                values.put("speed", reportModel.getSpeed());
                values.put("status", reportModel.getLoc_type());
                values.put("carloc", reportModel.getCarLoc());
                values.put("radius", reportModel.getRadius());
                values.put("extend", reportModel.getExtend());
                values.put("extend1", reportModel.getExtend1());
                sd.insert("track", null, values);
            } catch (Exception e) {

            } finally {
                if (sd != null) {
                    sd.close();
                }
            }

        }
    }

    /**
     * Removes each given report by its id, one delete per model. Null or empty input returns at
     * once without recording an event, and an id not in the table deletes nothing.
     */
    public void deleteReports(List<ReportModel> models) {
        if (models == null || models.size() == 0) return;
        // As in insertReport, the logged count is taken before any row is removed.
        long maxTraceCount = getInstance(context).getTrackCount();
        String time = DateUtil.formatTime(System.currentTimeMillis());
        EventRecorder.getInstance().enqueue("deleteReportModel", time + "," + maxTraceCount, context);
        synchronized (helper) {
            SQLiteDatabase sd = null;
            try {
                sd = helper.getWritableDatabase();
                // The deletes run one by one without a transaction, so an exception ends the loop
                // while earlier deletes stay applied.
                for (ReportModel m : models) {
                    sd.delete("track", "id=?", new String[] { String.valueOf(m.getId())});
                }
            } catch (Exception e) {

            } finally {
                if (sd != null) {
                    sd.close();
                }
            }
        }
    }
}
