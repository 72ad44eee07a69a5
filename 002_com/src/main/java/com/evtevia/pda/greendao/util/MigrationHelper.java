/*
 * Rebuilds tables for a new schema while carrying over their rows. migrate copies each existing
 * table aside, lets the listener drop and recreate every table, then refills each saved table from
 * its copy and drops the copy. Columns kept in the new table get their old values, new NOT NULL
 * columns get a zero value, and columns gone from the new table are lost.
 */
package com.evtevia.pda.greendao.util;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 数据库升级: keeps the rows of the given tables across a schema change. Their rows are copied
 * into temporary tables, all tables are dropped and created anew through the listener, and the
 * rows are copied back in the columns the old and the new table share.
 */
public final class MigrationHelper {
    private static final String TAG = "MigrationHelper";
    private static final String TEMP = "_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> saved = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            // An empty column list means the table does not exist yet, so there is nothing to save
            // and the listener creates it fresh.
            if (columns(db, table).isEmpty()) {
                continue;
            }
            // Clears a copy left by an earlier run, because CREATE TABLE AS fails if the name is
            // already taken.
            db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP + "\"");
            db.execSQL("CREATE TABLE \"" + table + TEMP + "\" AS SELECT * FROM \"" + table + "\"");
            saved.add(table);
        }
        // The drop must come first, since creating with ifNotExists false fails on tables that
        // still exist.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : saved) {
            List<String> old = columns(db, table + TEMP);
            List<String> into = new ArrayList<>();
            List<String> from = new ArrayList<>();
            // Reads the recreated table's columns; a column's values are copied only if the saved
            // copy has a column of the same name.
            try (Cursor info = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
                while (info.moveToNext()) {
                    String name = info.getString(info.getColumnIndex("name"));
                    if (old.contains(name)) {
                        into.add("\"" + name + "\"");
                        from.add("\"" + name + "\"");
                    } else if (info.getInt(info.getColumnIndex("notnull")) == 1) {
                        // a new NOT NULL column takes its type's zero value
                        into.add("\"" + name + "\"");
                        String type = info.getString(info.getColumnIndex("type"));
                        // Example: a new INTEGER NOT NULL column is filled with 0 and a new TEXT
                        // NOT NULL column with an empty string; new nullable columns are left out
                        // and stay null.
                        from.add(type.contains("INT") || type.contains("REAL") ? "0" : "''");
                    }
                }
            }
            if (!into.isEmpty()) {
                db.execSQL("INSERT INTO \"" + table + "\" (" + TextUtils.join(",", into) + ") SELECT "
                        + TextUtils.join(",", from) + " FROM \"" + table + TEMP + "\"");
            }
            db.execSQL("DROP TABLE \"" + table + TEMP + "\"");
            Log.d(TAG, "migrated " + table + " " + into);
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns the column names without reading any rows; a query error, as for a
        // missing table, yields an empty list.
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } catch (Exception e) {
            // no such table yet
            return new ArrayList<>();
        }
    }
}
