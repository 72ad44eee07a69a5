/*
 * Lets other processes read and write the message tables (MSG_INFO, MSG_LIST_INFO,
 * MSG_DETAIL_INFO, NEW_MGS_INFO) through a ContentProvider whose URI paths act as command names,
 * not resource paths. A static UriMatcher maps each path under one authority to an int code, and
 * query, insert, delete and update each switch on that code. An unmatched URI yields a null
 * cursor, a null Uri or zero. Reads run raw SQL joins on a Database handle from DBCommit, while
 * writes take a JSON array under the INTENT_ID key, parse it with JsonUtil and pass the list to
 * DAO singletons. Updates change task state through BaseTaskDaoImpl, and one path also reports the
 * new state to the server.
 */
package com.evtevia.pda.data.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.data.dao.impl.BaseTaskDaoImpl;
import com.evtevia.pda.data.dao.impl.MsgDaoImpl;
import com.evtevia.pda.data.dao.impl.NewMsgInfoImpl;
import com.evtevia.pda.data.util.DataConversionUtil;
import com.evtevia.pda.data.util.db.SharepreferenceUtil;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.message.MsgDetailInfo;
import com.evtevia.pda.greendao.entity.message.MsgInfo;
import com.evtevia.pda.greendao.entity.message.MsgListInfo;
import com.evtevia.pda.greendao.entity.message.NewMgsInfo;
import com.evtevia.pda.baselibrary.utils.JsonUtil;
import com.evtevia.pda.hzaidl.IHZAidlCallback;
import com.evtevia.pda.mdrh.entity.msg.MsgList;
import com.evtevia.pda.web.impl.WebControllerImpl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * 消息provider
 */

public class MessageContentProvider extends ContentProvider {

    private static final String CONTENT_AUTHOR = "com.evtevia.pda.mdrh.common.message.connect";

    // 往任务详情表里面 写数据 SQL (写数据)
    private static final String SAVE_MSG_DETAIL_INFO = "SAVE_MSG_DETAIL_INFO";
    /**
     * Each path constant is paired with an int code that the CRUD methods switch on; codes only
     * need to be unique among registered paths and their order means nothing, e.g.
     * FIND_MSG_DETAIL_INFO is 0x000A while FIND_MSG_INFO is 0x0007.
     */
    private static final int SAVE_MSG_DETAIL_INFO_SUCCESS = 0X0000;

    // 往消息表里面写数据 (写数据)
    private static final String SAVE_MSG_INFO = "SAVE_MSG_INFO";
    private static final int SAVE_MSG_INFO_SUCCESS = 0X0001;

    // 往消息列表里面写数据 (写数据)
    private static final String SAVE_MSG_LIST_INFO = "SAVE_MSG_LIST_INFO";
    private static final int SAVE_MSG_LIST_INFO_SUCCESS = 0X0002;

    // 更新消息状态 (更新状态)
    private static final String UPDATE_MSG_STATE = "UPDATE_MSG_STATE";
    private static final int UPDATE_MSG_STATE_SUCCESS = 0X0003;

    // 更新消息状态 (更新状态)
    private static final String UPDATE_MSG_STATE2 = "UPDATE_MSG_STATE2";
    private static final int UPDATE_MSG_STATE2_SUCCESS = 0X000C;

    //删除消息内容
    private static final String DELETE_MSG_DETAIL_INFO = "DELETE_MSG_DETAIL_INFO";
    private static final int DELETE_MSG_DETAIL_INFO_SUCCESS = 0X0004;

    //删除消息类型表
    private static final String DELETE_MSG_INFO = "DELETE_MSG_INFO";
    private static final int DELETE_MSG_INFO_SUCCESS = 0X0005;

    //删除消息列表
    private static final String DELETE_MSG_LIST_INFO = "DELETE_MSG_LIST_INFO";
    private static final int DELETE_MSG_LIST_INFO_SUCCESS = 0X0006;

    //查询消息内容详情(读数据)
    private static final String FIND_MSG_DETAIL_INFO = "FIND_MSG_DETAIL_INFO";
    private static final int FIND_MSG_DETAIL_INFO_SUCCESS = 0X000A;

    //查询消息类型(读数据)
    private static final String FIND_MSG_INFO = "FIND_MSG_INFO";
    private static final int FIND_MSG_INFO_SUCCESS = 0X0007;

    //查询消息列表(读数据)
    private static final String FIND_MSG_LIST_INFO = "FIND_MSG_LIST_INFO";
    private static final int FIND_MSG_LIST_INFO_SUCCESS = 0X0008;

    // 查询表的数据通过某个状态 (读数据)
    private static final String TABLE_MSG_LIST_INFO_BY_STATE = "TABLE_MSG_LIST_INFO_BY_STATE";
    /**
     * Despite its TABLE_ prefix this is a command path, not a table name, unlike the three
     * table-name constants below it.
     */
    private static final int TABLE_MSG_LIST_INFO_BY_STATE_SUCCESS = 0X0009;

    // MSG_LIST_INFO 表名
    private static final String TABLE_MSG_LIST_INFO = "MSG_LIST_INFO";

    // MSG_DETAIL_INFO 表名
    private static final String TABLE_MSG_DETAIL_INFO = "MSG_DETAIL_INFO";

    // MSG_INFO 表名
    private static final String TABLE_MSG_INFO = "MSG_INFO";

    // 查询 NEW_MGS_INFO 表中当前用户的消息
    private static final String NEW_MSG_INFO = "NEW_MSG_INFO";
    /**
     * One code serves two directions: query reads the current user's rows from NEW_MGS_INFO, and
     * insert writes converted server items into it.
     */
    private static final int NEW_MSG_INFO_SUCCESS = 0X000B;

    //入参
    private static final String INTENT_ID = "INTENT_ID";

    /**
     * 日志内容
     */
    private static final String LOG_REQUEST_DATA = "请求消息数据";


    /**
     * Shared by all calls; the NO_MATCH root makes match() return -1 for unregistered URIs, which
     * no case handles, so every method falls through to its empty result.
     */
    static UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Paths are registered as exact single segments with no wildcards, so a URI with extra
        // path segments does not match.
        mUriMatcher.addURI(CONTENT_AUTHOR, SAVE_MSG_DETAIL_INFO, SAVE_MSG_DETAIL_INFO_SUCCESS);

        mUriMatcher.addURI(CONTENT_AUTHOR, SAVE_MSG_INFO, SAVE_MSG_INFO_SUCCESS);

        mUriMatcher.addURI(CONTENT_AUTHOR, SAVE_MSG_LIST_INFO, SAVE_MSG_LIST_INFO_SUCCESS);

        mUriMatcher.addURI(CONTENT_AUTHOR, UPDATE_MSG_STATE, UPDATE_MSG_STATE_SUCCESS);

        mUriMatcher.addURI(CONTENT_AUTHOR, DELETE_MSG_DETAIL_INFO, DELETE_MSG_DETAIL_INFO_SUCCESS);

        mUriMatcher.addURI(CONTENT_AUTHOR, DELETE_MSG_INFO, DELETE_MSG_INFO_SUCCESS);

        mUriMatcher.addURI(CONTENT_AUTHOR, DELETE_MSG_LIST_INFO, DELETE_MSG_LIST_INFO_SUCCESS);

        mUriMatcher.addURI(CONTENT_AUTHOR, FIND_MSG_INFO, FIND_MSG_INFO_SUCCESS);

        mUriMatcher.addURI(CONTENT_AUTHOR, FIND_MSG_LIST_INFO, FIND_MSG_LIST_INFO_SUCCESS);

        mUriMatcher.addURI(CONTENT_AUTHOR, TABLE_MSG_LIST_INFO_BY_STATE, TABLE_MSG_LIST_INFO_BY_STATE_SUCCESS);

        mUriMatcher.addURI(CONTENT_AUTHOR, FIND_MSG_DETAIL_INFO, FIND_MSG_DETAIL_INFO_SUCCESS);

        mUriMatcher.addURI(CONTENT_AUTHOR, NEW_MSG_INFO, NEW_MSG_INFO_SUCCESS);

        //更新消息状态
        mUriMatcher.addURI(CONTENT_AUTHOR, UPDATE_MSG_STATE2, UPDATE_MSG_STATE2_SUCCESS);

    }


    @Override
    public boolean onCreate() {
        // Nothing is prepared at creation; each operation obtains its database or DAO through
        // getContext() at call time.
        return false;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // Stays null when the URI is unmatched or the database handle is null, so callers must
        // null-check the returned cursor.
        Cursor cursor = null;

        LogUtil.e(LOG_REQUEST_DATA);
        switch (mUriMatcher.match(uri)) {
            case FIND_MSG_INFO_SUCCESS:
                // The subquery counts unread (MSG_STATE '0') list rows per child type, e.g. three
                // unread rows of one type give TASK_COUNT 3 and one output row. MES_ID is not
                // aggregated, so SQLite takes it from one row of each group and only that
                // message's detail coordinates are joined; types with the most unread rows come
                // first.
                String sql= "SELECT a.*, b.*,c.latitude,c.longitude,c.devInsAdd FROM MSG_INFO a,(SELECT MSG_STATE, MES_CHILD_TYPE_ID,MES_ID,count(MSG_LIST_INFO.MES_CHILD_TYPE_ID) AS TASK_COUNT FROM MSG_LIST_INFO WHERE MSG_LIST_INFO.MSG_STATE = '0' GROUP BY MSG_LIST_INFO.MES_CHILD_TYPE_ID) b,MSG_DETAIL_INFO c WHERE a.MES_CHILD_TYPE_ID = b.MES_CHILD_TYPE_ID AND b.MSG_STATE = '0' AND b.MES_ID = c.mesId ORDER BY TASK_COUNT DESC";
                LogUtil.e(sql);
                // Although obtained from the MsgInfo manager, this handle must see all three
                // tables because the SQL joins them in one statement.
                Database db1 = DBCommit.getMsgInfoDBManager(getContext()).getCursor();
                if (db1 != null) {
                    LogUtil.e(LOG_REQUEST_DATA, "请求消息数据成功");
                    cursor = db1.rawQuery(sql, selectionArgs);
                }
                break;
            case FIND_MSG_LIST_INFO_SUCCESS:
                Database db2 = DBCommit.getMsgListInfoDBManager(getContext()).getCursor();
                if (db2 != null) {
                    // 按消息子类型查询消息列表及详情
                    StringBuilder sb = new StringBuilder();
                    sb.append("SELECT * FROM ");
                    sb.append(TABLE_MSG_LIST_INFO);
                    sb.append(" a ");
                    sb.append(",");
                    sb.append(TABLE_MSG_DETAIL_INFO);
                    sb.append(" b");
                    sb.append(" WHERE a.MES_ID = b.mesId");
                    sb.append(" ");
                    sb.append("AND");
                    sb.append(" ");
                    // The single placeholder binds selectionArgs[0] as the child type id; the
                    // inner join drops list rows that have no matching detail row.
                    sb.append(" a.MES_CHILD_TYPE_ID = ? ");
                    cursor = db2.rawQuery(sb.toString(), selectionArgs);
                }
                break;


            case TABLE_MSG_LIST_INFO_BY_STATE_SUCCESS:
                Database db3 = DBCommit.getMsgListInfoDBManager(getContext()).getCursor();
                if (db3 != null) {

                    StringBuilder sb = new StringBuilder();
                    // 查询消息列表
                    sb.append("SELECT b.devAssetNo AS MES_FROM_CODE, a.MES_ID AS MES_ID,b.orderNo AS MES_CONTENT,a.MES_TIME AS MES_TIME,");
                    sb.append("a.MES_FROM_NAME FROM ");
                    sb.append(TABLE_MSG_LIST_INFO);
                    sb.append(" a,");
                    sb.append(TABLE_MSG_DETAIL_INFO);
                    sb.append(" b");
                    sb.append(" where a.MES_ID = b.mesId AND a.MSG_STATE = ?");

                    // selectionArgs[0] binds the MSG_STATE placeholder; only the five aliased
                    // columns are returned, unlike the SELECT * variants.
                    cursor = db3.rawQuery(sb.toString(), selectionArgs);

                }
                break;


            case FIND_MSG_DETAIL_INFO_SUCCESS:

                // Same join as the child-type query but filtered on MSG_STATE, returning all
                // columns of both tables.
                Database db4 = DBCommit.getMsgListInfoDBManager(getContext()).getCursor();
                if (db4 != null) {

                    // 按消息状态查询消息列表及详情
                    StringBuilder sb = new StringBuilder();
                    sb.append("SELECT * FROM ");
                    sb.append(TABLE_MSG_LIST_INFO);
                    sb.append(" a ");
                    sb.append(",");
                    sb.append(TABLE_MSG_DETAIL_INFO);
                    sb.append(" b");
                    sb.append(" WHERE a.MES_ID = b.mesId");
                    sb.append(" ");
                    sb.append("AND");
                    sb.append(" ");
                    sb.append("a.MSG_STATE = ?");


                    cursor = db4.rawQuery(sb.toString(), selectionArgs);

                }
                break;
            case NEW_MSG_INFO_SUCCESS:
                //删除未读表中过期的消息
                NewMsgInfoImpl.getInstance().deleteOverdueMsg(getContext());
                Database db5 = DBCommit.getNewMgsInfoDBManager(getContext()).getCursor();
                if (db5 != null) {
                    // 查询当前用户的消息，按时间倒序
                    StringBuilder sb = new StringBuilder();
                    sb.append("SELECT * FROM ");
                    sb.append("NEW_MGS_INFO");
                    sb.append(" ");
                    sb.append("WHERE");
                    sb.append(" ");
                    sb.append("USER_CODE");
                    sb.append(" = ? ");
                    sb.append(" ");
                    sb.append("ORDER BY");
                    sb.append(" ");
                    sb.append("MES_TIME");
                    sb.append(" ");
                    sb.append("DESC");
                    // The caller's selectionArgs are ignored here; the placeholder is bound to the
                    // user code kept in shared preferences, so each user sees only their own rows.
                    String userCode = SharepreferenceUtil.getUserCode(getContext());
                    cursor = db5.rawQuery(sb.toString(), new String[]{userCode});

                }
                break;
            default:
                break;
        }


        return cursor;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Every branch returns null, success included, so callers cannot tell from the return
        // value whether anything was written.
        switch (mUriMatcher.match(uri)) {
            case SAVE_MSG_DETAIL_INFO_SUCCESS:
                // Unlike the other branches, this one reads the ContentValues columns directly
                // rather than a JSON string, and a failed save is only logged.
                MsgDetailInfo msgDetailInfo = DataConversionUtil.contentValuesToMsgDetailInfo(getContext(), values);
                if (MsgDaoImpl.getInstance().saveOrUpdateMsgDetailInfo(getContext(), msgDetailInfo)) {
                    LogUtil.e("写入MsgDetailInfo数据", "添加成功");
                } else {
                    LogUtil.e("写入MsgDetailInfo数据", "添加失败");
                }
                break;

            case SAVE_MSG_INFO_SUCCESS:
                // Expects a JSON array string under INTENT_ID; a missing key, an empty string or a
                // parse giving null or an empty list returns early without writing, and a
                // non-String value makes the cast below throw.
                if (values.get(INTENT_ID) == null) {
                    return null;
                }

                String jsonInfoStringList = (String) values.get(INTENT_ID);

                if (TextUtils.isEmpty(jsonInfoStringList)) {
                    return null;
                }
                List<MsgInfo> msgInfoList = JsonUtil.parseList(jsonInfoStringList, MsgInfo.class);
                if (msgInfoList == null || msgInfoList.isEmpty()) {
                    return null;
                }
                MsgDaoImpl.getInstance().saveOrUpdateMsgInfoList(getContext(), msgInfoList);
                LogUtil.e("写入MsgInfo数据", "添加成功");
                break;

            case NEW_MSG_INFO_SUCCESS:
                if (values.get(INTENT_ID) == null) {
                    return null;
                }

                String jsonNewMgsInfo = (String) values.get(INTENT_ID);
                if (TextUtils.isEmpty(jsonNewMgsInfo)) {
                    return null;
                }
                // Items arrive in the server's MsgList.Item shape and are converted field by field
                // into NewMgsInfo entities below.
                List<MsgList.Item> newMgsInfoList = JsonUtil.parseList(jsonNewMgsInfo, MsgList.Item.class);
                if (newMgsInfoList == null || newMgsInfoList.isEmpty()) {
                    return null;
                }

                List<NewMgsInfo> newMsgInfoList = new ArrayList<>(newMgsInfoList.size());
                for (MsgList.Item info : newMgsInfoList) {
                    // Null elements are skipped, so a three-element array holding one null saves
                    // two rows.
                    if (info != null) {
                        NewMgsInfo newInfo = new NewMgsInfo();
                        newInfo.setMES_ID(info.getMesId());
                        newInfo.setMES_TITLE(info.getMesTitle());
                        newInfo.setMES_CONTENT(info.getMesContent());
                        // MES_TIME takes the validity end date, which is the column the
                        // NEW_MSG_INFO query sorts by.
                        newInfo.setMES_TIME(info.getMesValidityEnddate());
                        newMsgInfoList.add(newInfo);
                    }
                }
                // Unlike the neighbouring branches, success here is not logged.
                NewMsgInfoImpl.getInstance().saveOrUpdateNewMsgInfoList(getContext(), newMsgInfoList);
                break;

            case SAVE_MSG_LIST_INFO_SUCCESS:
                if (values.get(INTENT_ID) == null) {
                    return null;
                }

                String jsonListStringList = (String) values.get(INTENT_ID);

                if (TextUtils.isEmpty(jsonListStringList)) {
                    return null;
                }
                // Same early-exit rules as the MsgInfo branch: nothing is written unless the
                // parsed list has at least one element.
                List<MsgListInfo> msgListInfoList = JsonUtil.parseList(jsonListStringList, MsgListInfo.class);
                if (msgListInfoList == null || msgListInfoList.isEmpty()) {
                    return null;
                }
                MsgDaoImpl.getInstance().saveOrUpdateMsgListInfoList(getContext(), msgListInfoList);
                LogUtil.e("写入MsgListInfo数据", "添加成功");
                break;

        }

        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // selection and selectionArgs are ignored; each matched path clears its whole table
        // through deleteAll.
        switch (mUriMatcher.match(uri)) {
            case DELETE_MSG_DETAIL_INFO_SUCCESS:
                DBCommit.getMsgDetailInfoDBManager(getContext()).deleteAll(MsgDetailInfo.class);
                break;
            case DELETE_MSG_INFO_SUCCESS:
                DBCommit.getMsgInfoDBManager(getContext()).deleteAll(MsgInfo.class);
                break;
            case DELETE_MSG_LIST_INFO_SUCCESS:
                DBCommit.getMsgListInfoDBManager(getContext()).deleteAll(MsgListInfo.class);
                break;
        }
        // Always 0, whether a table was cleared or the URI was unmatched, so the count cannot
        // confirm a delete.
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        LogUtil.e("更新消息");
        switch (mUriMatcher.match(uri)) {
            case UPDATE_MSG_STATE_SUCCESS:
                // selectionArgs go straight to the DAO; this branch also treats selectionArgs[0]
                // as the order number and selectionArgs[1] as the new status when syncing.
                int result = BaseTaskDaoImpl.getInstance().updateBaseTaskInfoState(getContext(), selectionArgs);
                LogUtil.e("zh", "result" + result);
                // A zero count means no local row changed, so the server is not told about it.
                if (result != 0) {
                    String orderNo = selectionArgs[0];
                    // 同步工单状态到服务端
                    WebControllerImpl.getIntance().updateWorkOrderStatus(getContext(), "", orderNo, selectionArgs[1], new IHZAidlCallback.Stub() {
                        @Override
                        public void callback(String s) throws RemoteException {
                            LogUtil.i("zh", s);
                        }
                    });
                    // Returns the local count right away; the server's answer has no effect on the
                    // result. Both branches return, so this case never falls through into the
                    // next.
                    return result;
                } else {
                    return 0;
                }
            case UPDATE_MSG_STATE2_SUCCESS:
                // Same local state change as UPDATE_MSG_STATE, but without reporting it to the
                // server.
                return BaseTaskDaoImpl.getInstance().updateBaseTaskInfoState(getContext(), selectionArgs);
        }
        // Reached only for unmatched URIs.
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // No MIME types are declared for any path, so callers should not rely on getType to
        // identify a result.
        return null;
    }
}
