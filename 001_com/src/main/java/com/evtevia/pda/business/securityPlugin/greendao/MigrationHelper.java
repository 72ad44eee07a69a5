/*
 * Keeps rows through a schema change by wrapping the listener's drop and recreate between a copy
 * out to temporary tables and a copy back. Only tables of the DAO classes passed are copied, so
 * any other table the listener drops comes back empty. A listed table that did not exist yet is
 * simply created. DaoMaster's createAllTables and dropAllTables have the listener's signatures.
 */
package com.evtevia.pda.business.securityPlugin.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 数据库升级: keeps the rows of the given DAOs' tables across a schema change. Each table is
 * copied to a temporary table, all tables are recreated, and the columns both versions have are
 * copied back.
 */
public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database database = new StandardDatabase(db);
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(database, daoClass);
            if (exists(database, config.tablename)) {
                // Clears a temporary copy left from an earlier run on this connection; otherwise
                // the CREATE below would fail on the existing name.
                database.execSQL("DROP TABLE IF EXISTS " + temp(config));
                database.execSQL("CREATE TEMPORARY TABLE " + temp(config) + " AS SELECT * FROM \"" + config.tablename + "\"");
                configs.add(config);
            }
        }
        listener.onDropAllTables(database, true);
        listener.onCreateAllTables(database, false);
        for (DaoConfig config : configs) {
            List<String> columns = new ArrayList<>(columns(database, temp(config)));
            // The names are copied into an ArrayList because the list from Arrays.asList cannot
            // remove entries. Keeping only the new DAO's columns leaves out columns the new schema
            // dropped, and columns it added get their defaults.
            columns.retainAll(Arrays.asList(config.allColumns));
            // With no shared column there is nothing to insert, but the temporary table is still
            // dropped below.
            if (!columns.isEmpty()) {
                String list = "\"" + TextUtils.join("\",\"", columns) + "\"";
                database.execSQL("INSERT INTO \"" + config.tablename + "\" (" + list + ") SELECT " + list + " FROM " + temp(config));
            }
            database.execSQL("DROP TABLE " + temp(config));
        }
    }

    private static String temp(DaoConfig config) {
        return "\"" + config.tablename + "_TEMP\"";
    }

    private static boolean exists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 returns no rows, only the column names.
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
            return Arrays.asList(cursor.getColumnNames());
        }
    }
}
