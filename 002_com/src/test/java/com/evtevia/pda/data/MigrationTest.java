/*
 * Builds a version 25 database by hand with raw SQL, then opens it through DBOpenHelper so the
 * current greenDAO schema upgrades it. The rows are then read back through a DaoSession. The
 * assertions check that old values survive, that columns missing from the old tables read as 0,
 * and that tables with no old rows exist empty.
 */
package com.evtevia.pda.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.greendao.dao.DBOpenHelper;
import com.evtevia.pda.greendao.entity.DaoMaster;
import com.evtevia.pda.greendao.entity.DaoSession;
import com.evtevia.pda.greendao.entity.SharepreferenceInfo;
import com.evtevia.pda.greendao.entity.TaskUpInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A version 25 database opened by the version 26 schema keeps its settings and upload marks. */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    @Test
    public void upgradeKeepsRowsAndFillsNewColumns() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old.db"), null);
        old.execSQL("CREATE TABLE SHAREPREFERENCE_INFO (_id INTEGER PRIMARY KEY, KEY TEXT, VALUE TEXT, EDITOR_KEY TEXT)");
        old.execSQL("INSERT INTO SHAREPREFERENCE_INFO (KEY, VALUE, EDITOR_KEY) VALUES ('COMM_IP', '10.0.0.9', 'DORVITO_COMM')");
        old.execSQL("CREATE TABLE TASK_UP_INFO (workNo TEXT PRIMARY KEY NOT NULL, workType TEXT)");
        old.execSQL("INSERT INTO TASK_UP_INFO VALUES ('W1', 'T')");
        // Stamping version 25 makes the helper see an older file and take its upgrade path instead
        // of creating a fresh schema.
        old.setVersion(25);
        // Closed so that the helper opens the file itself.
        old.close();

        // The upgrade runs inside getWritableDb, so every DAO read below sees the upgraded tables.
        DaoSession session = new DaoMaster(new DBOpenHelper(context, "old.db").getWritableDb()).newSession();
        List<SharepreferenceInfo> settings = session.getSharepreferenceInfoDao().loadAll();
        assertEquals(1, settings.size());
        assertEquals("10.0.0.9", settings.get(0).getValue());
        assertEquals("DORVITO_COMM", settings.get(0).getEditorKey());
        // EDITOR_MODE had no column in the old table, so this 0 comes from the upgrade.
        assertEquals(0, settings.get(0).getEditorMode());
        TaskUpInfo up = session.getTaskUpInfoDao().load("W1");
        assertEquals("T", up.getWorkType());
        // workNoUpTime likewise had no old column and reads back as 0.
        assertEquals(0L, up.getWorkNoUpTime());
        // tables that had no rows to keep are created empty
        assertEquals(0, session.getRegisterInfoDao().count());
    }
}
