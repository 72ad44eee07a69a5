/*
 * Drives DBH5Service through its AIDL binder the way a bound client would. Each call takes a
 * database name and answers with a JSON string carrying isSuccess, and either result or reason.
 * The first test runs create, a keyed insert that updates when the key repeats, a filtered query,
 * a join, an update, raw SQL reads and writes, a delete done twice, a malformed statement and a
 * close. The second test checks that an insert breaking a NOT NULL column is reported as failed
 * and leaves the table empty. DBH5Util has to be initialised with the application before the
 * service is built.
 */
package com.evtevia.pda.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import android.content.Intent;

import com.evtevia.pda.data.service.DBH5Service;
import com.evtevia.pda.data.util.db.DBH5Util;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** An H5 app's own database through DBH5Service's binder (SQLCipher stand-in over Android's SQLite). */
@RunWith(RobolectricTestRunner.class)
public class DBH5ServiceTest {

    /**
     * Pairs alternating key and value strings in order, so column definitions are created in the
     * order given; an odd count reads past the array.
     */
    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private static JSONObject json(String s) throws Exception {
        return new JSONObject(s);
    }

    @Test
    public void createInsertQueryJoinUpdateDeleteAndBadSql() throws Exception {
        DBH5Util.getInstance().init(RuntimeEnvironment.getApplication());
        IDBH5Manager db = IDBH5Manager.Stub.asInterface(Robolectric.buildService(DBH5Service.class).create().get()
                .onBind(new Intent("com.evtevia.pda.data.AIDL_DATA_DB_SERVICE")));
        assertTrue(json(db.initDatabase("h5app", "secret", 1)).getBoolean("isSuccess"));
        assertTrue(json(db.create("h5app", "person", map("id", "INTEGER PRIMARY KEY", "name", "TEXT"))).getBoolean("isSuccess"));
        db.create("h5app", "job", map("pid", "INTEGER", "title", "TEXT"));
        // The third argument names the key column. A repeated value in it turns the insert into an
        // update, which is why id 2 ends up named Zhao.
        assertTrue(json(db.insertOne("h5app", "person", "id", map("id", "1", "name", "Li"))).getBoolean("isSuccess"));
        db.insertOne("h5app", "person", "id", map("id", "2", "name", "Wang"));
        // same key again: the row is updated instead
        db.insertOne("h5app", "person", "id", map("id", "2", "name", "Zhao"));
        db.insertOne("h5app", "job", "pid", map("pid", "2", "title", "meter reader"));

        // Matching rows come back under result as JSON objects keyed by column name.
        JSONArray rows = json(db.query("h5app", "person", null, "id = 2", null, null, null, null)).getJSONArray("result");
        assertEquals(1, rows.length());
        assertEquals("Zhao", rows.getJSONObject(0).getString("name"));

        // Joins person and job on person.id = job.pid. Only id 2 has a job, so the first joined
        // row has the title meter reader.
        JSONArray joined = json(db.joinQuery("h5app", Arrays.asList("person", "job"), Arrays.asList("name", "title"),
                Arrays.asList("person.id = job.pid"), null, null, null, null)).getJSONArray("result");
        assertEquals("meter reader", joined.getJSONObject(0).getString("title"));

        assertTrue(json(db.update("h5app", "person", map("name", "Sun"), "id = 1")).getBoolean("isSuccess"));
        assertEquals("Sun", json(db.rawQuerySQL("h5app", "select name from person where id = 1"))
                .getJSONArray("result").getJSONObject(0).getString("name"));
        assertTrue(json(db.delete("h5app", "person", "id = 1")).getBoolean("isSuccess"));
        // Deleting the same row a second time matches nothing and reports isSuccess false.
        assertFalse(json(db.delete("h5app", "person", "id = 1")).getBoolean("isSuccess"));

        // A successful rawExecSQL answers with fixed success text in result instead of rows.
        assertEquals("执行成功", json(db.rawExecSQL("h5app", "update person set name = 'Qian' where id = 2")).getString("result"));
        JSONObject bad = json(db.rawExecSQL("h5app", "delete frm person"));
        assertFalse(bad.getBoolean("isSuccess"));
        // The reason carries the SQLite error message, which contains "syntax error" for the
        // misspelled keyword.
        assertTrue(bad.getString("reason").contains("syntax error"));
        assertTrue(json(db.closeDatabase("h5app")).getBoolean("isSuccess"));
    }

    @Test
    public void aRowMissingARequiredColumnIsNotReportedAsInserted() throws Exception {
        DBH5Util.getInstance().init(RuntimeEnvironment.getApplication());
        IDBH5Manager db = IDBH5Manager.Stub.asInterface(Robolectric.buildService(DBH5Service.class).create().get()
                .onBind(new Intent("com.evtevia.pda.data.AIDL_DATA_DB_SERVICE")));
        db.initDatabase("h5app", "secret", 1);
        db.create("h5app", "meter", map("id", "INTEGER PRIMARY KEY", "assetNo", "TEXT NOT NULL"));
        // Leaving out assetNo breaks its NOT NULL constraint. The insert reports failure, and the
        // following query shows that no partial row was kept.
        assertFalse(json(db.insertOne("h5app", "meter", "id", map("id", "1"))).getBoolean("isSuccess"));
        assertEquals(0, json(db.rawQuerySQL("h5app", "select * from meter")).getJSONArray("result").length());
    }
}
