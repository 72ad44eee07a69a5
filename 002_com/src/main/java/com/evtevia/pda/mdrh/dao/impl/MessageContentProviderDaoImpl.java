/*
 * Sends every message read and write through the app's ContentResolver to paths under one content
 * URI, each operation picking its own path constant. List saves serialize the whole list to JSON
 * under the INTENT_ID key and send it in one insert, while detail saves convert each bean to
 * ContentValues and insert one row per bean. Reads query a path, copy named columns from each
 * cursor row into new beans, close the cursor and return the list. A query that throws or gives no
 * cursor yields null, not an empty list. The class keeps no state besides its string constants.
 */
package com.evtevia.pda.mdrh.dao.impl;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.mdrh.dao.MessageContentProviderDao;
import com.evtevia.pda.mdrh.entity.msg.MsgDetailInfo;
import com.evtevia.pda.mdrh.entity.msg.MsgInfo;
import com.evtevia.pda.mdrh.entity.msg.MsgList;
import com.evtevia.pda.mdrh.entity.msg.MsgListInfo;
import com.evtevia.pda.mdrh.entity.msg.MsgNewData;
import com.evtevia.pda.sdk.utils.DataConversionUtil;
import com.evtevia.pda.sdk.utils.DataConvert;

import java.util.ArrayList;
import java.util.List;

public class MessageContentProviderDaoImpl implements MessageContentProviderDao {
    private static final String TABLE_MSG_INFO = "MSG_INFO";
    private static final String TABLE_MSG_LIST_INFO = "MSG_LIST_INFO";
    /**
     * Used as the path segment for getMsgListInfoListByMsgState, so its value is part of the URI
     * sent to the provider.
     */
    private static final String TABLE_MSG_LIST_INFO_BY_STATE = "TABLE_MSG_LIST_INFO_BY_STATE";
    private static final String TABLE_MSG_DETAIL_INFO = "MSG_DETAIL_INFO";
	/**
	 * Base URI that every method extends with one path constant, e.g. SAVE_MSG_INFO gives
	 * ".../connect/SAVE_MSG_INFO"; since selection strings are always null here, the path and the
	 * selection arguments are all that tell one request from another.
	 */
	private static final String CONTENT_PROVIDER_CONNECT = "content://com.evtevia.pda.mdrh.common.message.connect/";
	private static final String SAVE_MSG_INFO = "SAVE_MSG_INFO";
    private static final String SAVE_MSG_LIST_INFO = "SAVE_MSG_LIST_INFO";
    private static final String SAVE_MSG_DETAIL_INFO = "SAVE_MSG_DETAIL_INFO";
	private static final String FIND_MSG_INFO = "FIND_MSG_INFO";
	private static final String FIND_MSG_DETAIL_INFO = "FIND_MSG_DETAIL_INFO";
	private static final String FIND_MSG_LIST_INFO = "FIND_MSG_LIST_INFO";
	private static final String UPDATE_MSG_STATE = "UPDATE_MSG_STATE";
	private static final String NEW_MSG_INFO = "NEW_MSG_INFO";

    @Override
    public void saveMsgInfoList(Context context, List<MsgInfo> beanList) {
		ContentResolver contentResolver = context.getContentResolver();
		Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + SAVE_MSG_INFO);
		ContentValues contentValues = new ContentValues();
		// The whole list is packed into one JSON string under a single key, so one insert carries
		// every item; the insert is sent even when the list is empty, unlike saveNewMgsInfoList.
		contentValues.put("INTENT_ID", JsonUtil.listToString(beanList,MsgInfo.class));
		contentResolver.insert(uri, contentValues);
    }

    @Override
    public void saveMsgListInfoList(Context context, List<MsgListInfo> beanList) {
		ContentResolver contentResolver = context.getContentResolver();
		Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + SAVE_MSG_LIST_INFO);
		ContentValues contentValues = new ContentValues();
		contentValues.put("INTENT_ID", JsonUtil.listToString(beanList,MsgListInfo.class));
		contentResolver.insert(uri, contentValues);
    }

    @Override
    public void saveMsgDetailInfoList(Context context, List<MsgDetailInfo> beanList) {
		ContentResolver contentResolver = context.getContentResolver();
		Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + SAVE_MSG_DETAIL_INFO);

		// One insert per bean, so n beans make n provider calls; an empty list makes none and a
		// null list throws NullPointerException.
		for (MsgDetailInfo info:beanList){
			contentResolver.insert(uri, DataConversionUtil.BeanToContentValues(info));
		}
    }

	@Override
	public void saveMsgDetailInfo(Context context,MsgDetailInfo msgDetailInfo) {
		ContentResolver contentResolver = context.getContentResolver();
		Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + SAVE_MSG_DETAIL_INFO);
		// Uses the same bean-to-ContentValues conversion as saveMsgDetailInfoList, so a single
		// save and a one-item list save send the same row.
		contentResolver.insert(uri, DataConversionUtil.BeanToContentValues(msgDetailInfo));
	}

	@Override
    public List<MsgInfo> getMsgInfoListWithCount(Context context) {
		ContentResolver contentResolver = context.getContentResolver();
		Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_MSG_INFO);
		Cursor cursor ;
		// Any exception from the query is logged and turned into a null result, so callers cannot
		// tell a failed query from a null cursor, but an empty list always means the query ran and
		// found no rows.
		try {
			cursor = contentResolver.query(uri, null, null, null, null);
		} catch (Exception e) {
			LogUtil.e("ContentProviderDaoImpl", "获取cursor报错");
			return null;
		}
		// ContentResolver.query may itself return null, for instance when no provider answers the
		// URI; that case also returns null.
		if(cursor == null){
			return null;
		}
		List<MsgInfo> msgInfoList = new ArrayList<>();

		// A fresh cursor sits before the first row, so moveToNext visits each row once and an
		// empty cursor gives an empty list.
		while (cursor.moveToNext()) {
			MsgInfo msgInfo = new MsgInfo();
			msgInfo.setCHILD_CODE(cursor.getString(cursor.getColumnIndex("CHILD_CODE")));
			msgInfo.setMES_IMG_ID(cursor.getString(cursor.getColumnIndex("MES_IMG_ID")));
			msgInfo.setCHILD_NAME(cursor.getString(cursor.getColumnIndex("CHILD_NAME")));
			msgInfo.setMES_TYPE_NAME(cursor.getString(cursor.getColumnIndex("MES_TYPE_NAME")));
			msgInfo.setMES_CHILD_TYPE_ID(cursor.getString(cursor.getColumnIndex("MES_CHILD_TYPE_ID")));
			msgInfo.setMES_TYPE_CODE(cursor.getString(cursor.getColumnIndex("MES_TYPE_CODE")));
			msgInfo.setCHILD_IMG_ID(cursor.getString(cursor.getColumnIndex("CHILD_IMG_ID")));
			msgInfo.setMES_TYPE_ID(cursor.getString(cursor.getColumnIndex("MES_TYPE_ID")));
			// TASK_COUNT is read as text, like every other column here, so any number conversion
			// is left to the caller.
			msgInfo.setTASK_COUNT(cursor.getString(cursor.getColumnIndex("TASK_COUNT")));
			msgInfo.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
			msgInfo.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
			msgInfoList.add(msgInfo);
		}
		// The cursor is closed only after the loop finishes normally.
		cursor.close();
		return msgInfoList;
    }

	@Override
	public List<MsgDetailInfo> getMsgDetailInfoListByState(Context context, int messageState) {
		ContentResolver contentResolver = context.getContentResolver();
		Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_MSG_DETAIL_INFO);
		Cursor cursor ;
		try {
            // The int state becomes its decimal text because selection arguments are strings, e.g.
            // state 2 is sent as "2"; the selection itself is null, so how the value filters rows
            // is decided by the provider.
            String[] selectionArgs = {messageState+""};
            cursor = contentResolver.query(uri, null, null, selectionArgs, null);
		} catch (Exception e) {
			LogUtil.e("ContentProviderDaoImpl", "获取cursor报错");
			return null;
		}
		if(cursor == null){
			return null;
		}
        List<MsgDetailInfo> msgDetailInfoList = new ArrayList<>();
		while (cursor.moveToNext()) {
			MsgDetailInfo msgDetailInfo = new MsgDetailInfo();
			msgDetailInfo.setDevAssetNo(cursor.getString(cursor.getColumnIndex("devAssetNo")));
			msgDetailInfo.setDevInsAdd(cursor.getString(cursor.getColumnIndex("devInsAdd")));
			msgDetailInfo.setDevType(cursor.getString(cursor.getColumnIndex("devType")));
			msgDetailInfo.setMesDetailId(cursor.getString(cursor.getColumnIndex("mesDetailId")));
			msgDetailInfo.setMesId(cursor.getString(cursor.getColumnIndex("mesId")));
			msgDetailInfo.setOrderNo(cursor.getString(cursor.getColumnIndex("orderNo")));
			msgDetailInfo.setOrgNo(cursor.getString(cursor.getColumnIndex("orgNo")));
			msgDetailInfo.setTgName(cursor.getString(cursor.getColumnIndex("tgName")));
			msgDetailInfo.setTgNo(cursor.getString(cursor.getColumnIndex("tgNo")));
			msgDetailInfo.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
			msgDetailInfo.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
			msgDetailInfo.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
			msgDetailInfoList.add(msgDetailInfo);
		}
		cursor.close();
		return msgDetailInfoList;
	}

	@Override
	public List<MsgDetailInfo> getMsgDetailInfoListBySelect(Context context, String msgId) {
		ContentResolver contentResolver = context.getContentResolver();
		// Reads the FIND_MSG_LIST_INFO path with msgId as the only argument. Besides the columns
		// read by getMsgDetailInfoListByState, it also fills MES_CHILD_TYPE_ID, MES_FROM_NAME and MES_TIME.
		Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + FIND_MSG_LIST_INFO);
		Cursor cursor ;
		try {
            // msgId is sent unchanged as the single argument.
            String[] selectionArgs = {msgId};
            cursor = contentResolver.query(uri, null, null, selectionArgs, null);
		} catch (Exception e) {
			LogUtil.e("ContentProviderDaoImpl", "获取cursor报错");
			return null;
		}
		if(cursor == null){
			return null;
		}
        List<MsgDetailInfo> msgDetailInfoList = new ArrayList<>();
		while (cursor.moveToNext()) {
			MsgDetailInfo msgDetailInfo = new MsgDetailInfo();
			msgDetailInfo.setDevAssetNo(cursor.getString(cursor.getColumnIndex("devAssetNo")));
			msgDetailInfo.setDevInsAdd(cursor.getString(cursor.getColumnIndex("devInsAdd")));
			msgDetailInfo.setDevType(cursor.getString(cursor.getColumnIndex("devType")));
			msgDetailInfo.setMesDetailId(cursor.getString(cursor.getColumnIndex("mesDetailId")));
			msgDetailInfo.setMesId(cursor.getString(cursor.getColumnIndex("mesId")));
			msgDetailInfo.setOrderNo(cursor.getString(cursor.getColumnIndex("orderNo")));
			msgDetailInfo.setOrgNo(cursor.getString(cursor.getColumnIndex("orgNo")));
			msgDetailInfo.setTgName(cursor.getString(cursor.getColumnIndex("tgName")));
			msgDetailInfo.setTgNo(cursor.getString(cursor.getColumnIndex("tgNo")));
			msgDetailInfo.setUserName(cursor.getString(cursor.getColumnIndex("userName")));
			msgDetailInfo.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
			msgDetailInfo.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
			msgDetailInfo.setMES_CHILD_TYPE_ID(cursor.getString(cursor.getColumnIndex("MES_CHILD_TYPE_ID")));
			msgDetailInfo.setMES_FROM_NAME(cursor.getString(cursor.getColumnIndex("MES_FROM_NAME")));
			msgDetailInfo.setMES_TIME(cursor.getString(cursor.getColumnIndex("MES_TIME")));
			msgDetailInfoList.add(msgDetailInfo);
		}
		cursor.close();
		return msgDetailInfoList;
	}

	@Override
	public List<MsgListInfo> getMsgListInfoListByMsgState(Context context, int messageState) {
		ContentResolver contentResolver = context.getContentResolver();
		// Unlike the other reads, this path comes from a TABLE_ constant rather than a FIND_ one.
		Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + TABLE_MSG_LIST_INFO_BY_STATE);
		Cursor cursor;
		try {
			// Same string conversion as getMsgDetailInfoListByState, e.g. state 0 is sent as "0".
			String[] selectionArgs = {messageState+""};
			cursor = contentResolver.query(uri, null, null, selectionArgs, null);
		} catch (Exception e) {
			LogUtil.e("ContentProviderDaoImpl", "获取cursor报错");
			return null;
		}
		if (cursor == null) {
			return null;
		}
		List<MsgListInfo> msgListInfoList = new ArrayList<>();
		while (cursor.moveToNext()) {
			MsgListInfo msgListInfo = new MsgListInfo();
			// Only these five message columns are copied; other MsgListInfo fields stay at their
			// defaults.
			msgListInfo.setMES_CONTENT(cursor.getString(cursor.getColumnIndex("MES_CONTENT")));
			msgListInfo.setMES_FROM_CODE(cursor.getString(cursor.getColumnIndex("MES_FROM_CODE")));
			msgListInfo.setMES_FROM_NAME(cursor.getString(cursor.getColumnIndex("MES_FROM_NAME")));
			msgListInfo.setMES_ID(cursor.getString(cursor.getColumnIndex("MES_ID")));
			msgListInfo.setMES_TIME(cursor.getString(cursor.getColumnIndex("MES_TIME")));

			msgListInfoList.add(msgListInfo);
		}
		cursor.close();
		return msgListInfoList;
	}

	@Override
	public boolean updateMsgState(Context context, int messageState, String msgId) {
		ContentResolver contentResolver = context.getContentResolver();
		Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + UPDATE_MSG_STATE);
		ContentValues contentValues = new ContentValues();
		contentValues.put("test","test");
		// Order is state first, then id, e.g. state 1 and id "A" give {"1", "A"}; swapping them
		// changes what the provider receives.
		String[] selectionArgs = {messageState+"",msgId};
		int processCount = contentResolver.update(uri, contentValues, null, selectionArgs);
		// True only when exactly one row is reported changed; zero rows, or more than one row,
		// give false.
		return processCount == 1;
	}

	@Override
	public void saveNewMgsInfoList(Context context, List<MsgList.Item> beanList) {
		ContentResolver contentResolver = context.getContentResolver();
		Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + NEW_MSG_INFO);
		ContentValues contentValues = new ContentValues();
		// An empty list sends nothing; a null list throws NullPointerException at size().
		if(beanList.size()>0) {
			contentValues.put("INTENT_ID", JsonUtil.listToString(beanList, MsgList.Item.class));
			contentResolver.insert(uri, contentValues);
		}
	}

	@Override
	public List<MsgNewData.DataBean> getNewMgsInfoList(Context context) {
		ContentResolver contentResolver = context.getContentResolver();
		Uri uri = Uri.parse(CONTENT_PROVIDER_CONNECT + NEW_MSG_INFO);
		Cursor cursor;
		try {
			// Asks for rows ordered by MES_TIME descending, so the returned list keeps that
			// newest-first order.
			cursor = contentResolver.query(uri, null, null, null, "MES_TIME desc");
		} catch (Exception e) {
			LogUtil.e("ContentProviderDaoImpl", "获取cursor报错");
			return null;
		}
		if (cursor == null) {
			return null;
		}
		// Column-to-field mapping is done by the shared DataConvert helper rather than by hand as
		// in the other reads, so new DataBean fields need no change here.
		List<MsgNewData.DataBean> list = DataConvert.cursor2VOList(cursor,
				MsgNewData.DataBean.class);
		cursor.close();
		return list;
	}

}
