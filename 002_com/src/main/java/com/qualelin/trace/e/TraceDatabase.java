/*
 * Wraps a database helper that loads all stored trace points and inserts or updates one point
 * matched by its key.
 */
package com.qualelin.trace.e;

import android.content.Context;

import com.qualelin.trace.a.TracePoint;

import java.util.List;

public class TraceDatabase {
	private Context context = null;
	private DbHelper db = null;

	public TraceDatabase(Context context, boolean fatal) {
		this.context = context;

		this.db = openDb(this.context, fatal);
	}

	private DbHelper openDb(Context context, boolean fatal) {
		try {
			DbHelper db = new DbHelper(context, DbPathProvider.getPath());
			return db;
		} catch (Throwable ex) {
			// With fatal set to false, the error goes to ErrorReporter; with true, it is only
			// printed. Either way null is returned and db stays null.
			if (!fatal)
				ErrorReporter.report(ex, "SDKDB", "getDB");
			else {
				ex.printStackTrace();
			}
		}
		return null;
	}

	public List<TracePoint> loadAll() {
		try {
            PointRecord point = new PointRecord();
            String tableName = PointRecord.getTableName();
            // Any failure, including a null db, is printed, and null is returned instead of a
            // list.
            return this.db.query(tableName, point, true);
		} catch (Throwable ex) {
			ex.printStackTrace();
		}

		return null;
	}

	public void insertPoint(TracePoint point) {
		if (point == null) {
			return;
		}
		try {
			// A database that failed to open is retried here, and a second failure is reported.
			if (this.db == null) {
				this.db = openDb(this.context, false);
			}
			PointRecord record = new PointRecord();
			record.setPoint(point);
			String where = PointRecord.buildWhere(point.getKey());
			// Upsert: if no row matches the point's key, the record is inserted; otherwise that
			// row is updated.
			List filterContent = this.db.find(where, new PointRecord());
			if ((filterContent == null) || (filterContent.size() == 0))
				this.db.insert(record);
			else
				this.db.update(where, record);
		} catch (Throwable ex) {
			ErrorReporter.report(ex, "SDKDB", "insert");
			ex.printStackTrace();
		}
	}

}
