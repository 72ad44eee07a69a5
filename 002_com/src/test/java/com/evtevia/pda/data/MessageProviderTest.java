/*
 * Drives the message content provider through a ContentResolver the way outside callers do. Every
 * operation is chosen by the last path segment of a content URI under one authority. Message lists
 * and type lists arrive as JSON arrays in an INTENT_ID value, and details arrive as converted
 * beans. Queries pass the message state as their single selection argument. Each test opens the
 * database through DBManager first, and the last test checks the business layer's save against the
 * DAO's read without going through the provider.
 */
package com.evtevia.pda.data;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.evtevia.pda.baselibrary.application.HZBaseApplication;
import com.evtevia.pda.greendao.dao.DBManager;
import com.evtevia.pda.greendao.entity.message.MsgDetailInfo;
import com.evtevia.pda.mdrh.busi.MsgBusi;
import com.evtevia.pda.mdrh.dao.impl.MessageContentProviderDaoImpl;
import com.evtevia.pda.mdrh.entity.msg.MsgList;
import com.evtevia.pda.mdrh.entity.msg.MsgNewData;
import com.evtevia.pda.sdk.utils.DataConversionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** Messages and their work-order details through the message provider, sent as its clients send them. */
@RunWith(RobolectricTestRunner.class)
public class MessageProviderTest {
    /**
     * Each operation name is appended to this base URI; the provider tells inserts, queries and
     * deletes apart by that segment alone.
     */
    private static final String BASE = "content://com.evtevia.pda.mdrh.common.message.connect/";

    @Test
    public void messagesAreStoredAndListedByState() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The provider works on DBManager's database, so it is initialised before the first
        // insert.
        DBManager.getInstance().init("marketData.db");
        ContentValues list = new ContentValues();
        // One message in state 0 under child type 0101; its sender name is checked later through
        // the detail query.
        list.put("INTENT_ID", "[{\"MES_ID\":\"M1\",\"MES_CHILD_TYPE_ID\":\"0101\",\"MES_FROM_NAME\":\"调度\","
                + "\"MES_TIME\":\"2026-01-01 08:00:00\",\"MSG_STATE\":0}]");
        resolver.insert(Uri.parse(BASE + "SAVE_MSG_LIST_INFO"), list);
        MsgDetailInfo detail = new MsgDetailInfo();
        detail.setMesDetailId("D1");
        detail.setMesId("M1");
        detail.setDevAssetNo("3300001");
        detail.setOrderNo("GD01");
        detail.setTgName("台区一");
        resolver.insert(Uri.parse(BASE + "SAVE_MSG_DETAIL_INFO"), DataConversionUtil.BeanToContentValues(detail));
        // the same detail again is not stored twice
        resolver.insert(Uri.parse(BASE + "SAVE_MSG_DETAIL_INFO"), DataConversionUtil.BeanToContentValues(detail));

        // Selection argument "0" asks for state 0. The single row holds both the detail's tgName
        // and the list's MES_FROM_NAME, and its count of 1 shows the repeated insert added no row.
        try (Cursor c = resolver.query(Uri.parse(BASE + "FIND_MSG_DETAIL_INFO"), null, null, new String[]{"0"}, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("台区一", c.getString(c.getColumnIndex("tgName")));
            assertEquals("调度", c.getString(c.getColumnIndex("MES_FROM_NAME")));
        }
        // The state listing reports the detail's device asset number as MES_FROM_CODE and its
        // order number as MES_CONTENT.
        try (Cursor c = resolver.query(Uri.parse(BASE + "TABLE_MSG_LIST_INFO_BY_STATE"), null, null, new String[]{"0"}, null)) {
            c.moveToFirst();
            assertEquals("3300001", c.getString(c.getColumnIndex("MES_FROM_CODE")));
            assertEquals("GD01", c.getString(c.getColumnIndex("MES_CONTENT")));
        }
        // M1 was stored with MSG_STATE 0, so state "1" finds nothing.
        try (Cursor c = resolver.query(Uri.parse(BASE + "FIND_MSG_DETAIL_INFO"), null, null, new String[]{"1"}, null)) {
            assertEquals(0, c.getCount());
        }
        // A delete with no selection clears the detail rows, so the next query in state 0 finds
        // none.
        resolver.delete(Uri.parse(BASE + "DELETE_MSG_DETAIL_INFO"), null, null);
        try (Cursor c = resolver.query(Uri.parse(BASE + "FIND_MSG_DETAIL_INFO"), null, null, new String[]{"0"}, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void aTypeWithReadAndUnreadMessagesCountsItsUnreadOnes() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        DBManager.getInstance().init("marketData.db");
        ContentValues types = new ContentValues();
        // The type list is saved first, so FIND_MSG_INFO has a row for type 0101 to count against.
        types.put("INTENT_ID", "[{\"MES_CHILD_TYPE_ID\":\"0101\",\"CHILD_NAME\":\"装表\"}]");
        resolver.insert(Uri.parse(BASE + "SAVE_MSG_INFO"), types);
        ContentValues list = new ContentValues();
        list.put("INTENT_ID", "[{\"MES_ID\":\"M1\",\"MES_CHILD_TYPE_ID\":\"0101\",\"MSG_STATE\":0},"
                + "{\"MES_ID\":\"M2\",\"MES_CHILD_TYPE_ID\":\"0101\",\"MSG_STATE\":1}]");
        resolver.insert(Uri.parse(BASE + "SAVE_MSG_LIST_INFO"), list);
        // Both messages get a detail row, so they differ only in MSG_STATE.
        for (String id : new String[]{"M1", "M2"}) {
            MsgDetailInfo detail = new MsgDetailInfo();
            detail.setMesDetailId("D" + id);
            detail.setMesId(id);
            resolver.insert(Uri.parse(BASE + "SAVE_MSG_DETAIL_INFO"), DataConversionUtil.BeanToContentValues(detail));
        }
        try (Cursor c = resolver.query(Uri.parse(BASE + "FIND_MSG_INFO"), null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // Only M1, in state 0, is counted; M2 in state 1 is not.
            assertEquals(1, c.getInt(c.getColumnIndex("TASK_COUNT")));
        }
    }

    @Test
    public void newMessagesAreStoredForTheUser() {
        DBManager.getInstance().init("marketData.db");
        MsgList.Item item = new MsgList.Item();
        item.setMesId("N1");
        item.setMesTitle("停电通知");
        item.setMesContent("明日检修");
        // The validity end lies far ahead, so a check against the current time would keep the
        // item.
        item.setMesValidityEnddate("2099-01-01 08:00:00");
        MsgBusi.getInstance().saveNewMsgInfoList(RuntimeEnvironment.getApplication(), Collections.singletonList(item));

        // Read back through the DAO rather than the provider; one item with the saved title shows
        // that the save and this read share a table.
        List<MsgNewData.DataBean> stored = new MessageContentProviderDaoImpl().getNewMgsInfoList(RuntimeEnvironment.getApplication());
        assertEquals(1, stored.size());
        assertEquals("停电通知", stored.get(0).getMES_TITLE());
    }
}
