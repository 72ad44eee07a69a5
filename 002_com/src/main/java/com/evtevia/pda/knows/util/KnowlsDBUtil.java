/*
 * Keeps the offline knowledge base in SQLite through greenDAO managers obtained from DBCommit, and
 * answers the screens' queries against it. A download enters through saveKnowlsInfo(Context,
 * Knowls), which wipes all five tables and refills the reason, diagnostic, repair and instruction
 * tables from each abnormality entry. Per-work-order results in KNOW_INFO_RESULT are seeded
 * lazily: findInfo and findKnowsInfoResult join reasons to diagnostics and insert one unchecked
 * row per reason the first time an APP_NO and INV_TYPE pair is asked for. The update methods then
 * rewrite those rows by APP_NO and RSON_CODE, and the Cursor-returning finders leave closing the
 * cursor to the caller.
 */
package com.evtevia.pda.knows.util;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.evtevia.pda.baselibrary.utils.LogUtil;
import com.evtevia.pda.greendao.dao.BaseDao;
import com.evtevia.pda.greendao.dao.DBCommit;
import com.evtevia.pda.greendao.entity.knowls.DiagsInfo;
import com.evtevia.pda.greendao.entity.knowls.InstrsInfo;
import com.evtevia.pda.greendao.entity.knowls.KnowInfoResult;
import com.evtevia.pda.greendao.entity.knowls.KnowlsInfo;
import com.evtevia.pda.greendao.entity.knowls.RepairsInfo;
import com.evtevia.pda.knows.entity.Knowls;
import com.evtevia.pda.sdk.utils.db.SharepreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * @Description 知识库功能相关工具类
 */
public class KnowlsDBUtil {

    public static final String INV_TYPE_1 = "1";

    public static final String INV_TYPE_2 = "2";

    public static final String INV_TYPE_3 = "3";

    /**
     * Lazily created single instance; the class holds no other state, so all calls share only the
     * database behind DBCommit.
     */
    private static KnowlsDBUtil mInstance;


    /**
     * Synchronized so two threads asking at once cannot each build a separate instance.
     */
    public static synchronized KnowlsDBUtil getInstance() {
        if (mInstance == null) {
            mInstance = new KnowlsDBUtil();
        }
        return mInstance;
    }

    /**
     * Entry point for a parsed download: a null response is ignored, otherwise the entries are
     * stored first and the version code NKV is recorded afterwards.
     */
    public void saveKnowlsInfo(Context context, Knowls knowls) {
        LogUtil.e("下载知识库");
        if (knowls == null) {
            return;
        }
        List<Knowls.KNWlSBean> KNWlSBeans = knowls.getKNWlS();
        saveKnowInfo(context, KNWlSBeans);

        // The code is written only when non-empty, so a response without NKV keeps the previously
        // stored value.
        String repKNWlSCode = knowls.getNKV();
        if (!TextUtils.isEmpty(repKNWlSCode)) {
            //设置知识库编码
            SharepreferenceUtil.setKnowledgeNVK(context, repKNWlSCode);
        }
    }

    /**
     * Replaces the whole knowledge base; a null or empty list returns before clearing, so the
     * existing data survives an empty download.
     */
    public void saveKnowInfo(Context context, List<Knowls.KNWlSBean> KNWlSBeans) {
        if (KNWlSBeans == null || KNWlSBeans.isEmpty()) {
            return;
        }
        LogUtil.e("准备开始保存知识库");
        // Clearing first matters because every save below inserts rather than merges; without it a
        // second download would duplicate rows. It also drops all saved KNOW_INFO_RESULT rows.
        clearKnows(context);
        saveKnowlsInfo(context, KNWlSBeans);

        // Each abnormality entry contributes its reasons' diagnostics, repairs and instructions;
        // the abnormality code is passed down so child rows can be tagged with it.
        for (int i = 0; i < KNWlSBeans.size(); i++) {
            if (KNWlSBeans.get(i) != null) {
                String abnType = KNWlSBeans.get(i).getABN_TYPE();
                List<Knowls.KNWlSBean.REASONBean> reasonList = KNWlSBeans.get(i).getRESONS();
                saveDiagsInfo(context, reasonList, abnType);
                saveRepairsInfo(context, reasonList, abnType);
                saveInstrsInfo(context, reasonList, abnType);
            }
        }
    }

    /**
     * 保存检修项目检查指令
     *
     * @param context
     * @param reasonList
     * @param abnType
     */
    private void saveInstrsInfo(Context context, List<Knowls.KNWlSBean.REASONBean> reasonList, String abnType) {
        if (reasonList == null) {
            return;
        }
        // Instruction lists from every reason of one abnormality are flattened into one list so
        // they are written in a single batch call.
        List<InstrsInfo> tempInsList = new ArrayList<>();
        for (int i = 0; i < reasonList.size(); i++) {
            List<InstrsInfo> insinfoList = reasonList.get(i).getINSTRS();
            if (insinfoList != null) {
                tempInsList.addAll(insinfoList);
            }
        }
        LogUtil.e(tempInsList.size() + ":repairsInfos-size");
        DBCommit.getInstrsInfoDBManager(context).saveMultObject(tempInsList, InstrsInfo.class);
    }

    /**
     * 保存数据到检修项目维修措施数据表
     *
     * @param context
     * @param reasonList
     * @param abnType
     */
    private void saveRepairsInfo(Context context, List<Knowls.KNWlSBean.REASONBean> reasonList, String abnType) {
        if (reasonList == null) {
            return;
        }

        // Repairs from every reason of this abnormality are gathered for one batch save; reasons
        // with no REPAIRS list are skipped.
        List<RepairsInfo> tempRepList = new ArrayList<>();

        for (int i = 0; i < reasonList.size(); i++) {
            List<RepairsInfo> reptrsinfoList = reasonList.get(i).getREPAIRS();
            if (reptrsinfoList == null) {
                continue;
            }
            for (RepairsInfo repairsInfo : reptrsinfoList) {
                // The child entity is tagged with the parent's ABN_TYPE, which findAllRepairsInfo
                // later filters on together with RSON_CODE.
                repairsInfo.setABN_TYPE(abnType);
                tempRepList.add(repairsInfo);
            }
        }
        LogUtil.e(tempRepList.size() + ":repairsInfos-size");
        DBCommit.getRepairsInfoDBManager(context).saveMultObject(tempRepList, RepairsInfo.class);
    }

    /**
     * 保存数据到检修项目检查标准数据表
     *
     * @param context
     * @param reasonList
     * @param abnType
     */
    private void saveDiagsInfo(Context context, List<Knowls.KNWlSBean.REASONBean> reasonList, String abnType) {
        if (reasonList == null) {
            return;
        }

        // Diagnostics are gathered the same way; each keeps its own RSON_CODE and gains the parent
        // ABN_TYPE, which the join in findInfo and the filter in findAllDiagsInfo rely on.
        List<DiagsInfo> tempDisList = new ArrayList<>();

        for (int i = 0; i <reasonList.size(); i++) {
            List<DiagsInfo> diaginfoList = reasonList.get(i).getDIAGS();
            if (diaginfoList == null) {
                continue;
            }

            for (DiagsInfo diagsInfo:diaginfoList) {
                diagsInfo.setABN_TYPE(abnType);
                tempDisList.add(diagsInfo);
            }
        }
        LogUtil.e(tempDisList.size() + ":diag-size");
        DBCommit.getDiagsInfoDBManager(context).saveMultObject(tempDisList, DiagsInfo.class);
    }


    /**
     * 保存数据到典型异常数据表
     *
     * @param context
     * @param knowsInfos
     */
    private void saveKnowlsInfo(Context context, List<Knowls.KNWlSBean> knowsInfos) {
        if (knowsInfos == null) {
            return;
        }
        // Builds KNOWLS_INFO rows: one row per reason, not per abnormality. For example two
        // abnormalities with 3 and 2 reasons give 5 rows, each repeating its parent's ABN_TYPE.
        List<KnowlsInfo> knowlsInfoList = new ArrayList<>();

        for (int i = 0; i < knowsInfos.size(); i++) {
            if (knowsInfos.get(i) == null) {
                continue;
            }
            String abntype = knowsInfos.get(i).getABN_TYPE();
            List<Knowls.KNWlSBean.REASONBean> reasonlist = knowsInfos.get(i).getRESONS();

            if (reasonlist == null) {
                continue;
            }
            for (int j = 0; j < reasonlist.size(); j++) {
                KnowlsInfo knowlsInfo = new KnowlsInfo();
                knowlsInfo.setABN_TYPE(abntype);
                knowlsInfo.setE_DEV_CODE(reasonlist.get(j).getE_DEV_CODE());
                knowlsInfo.setRSON_CODE(reasonlist.get(j).getRSON_CODE());
                knowlsInfo.setRSON_NAME(reasonlist.get(j).getRSON_NAME());
                knowlsInfoList.add(knowlsInfo);
            }
        }

        // A single batch write; an empty list is still passed on when no entry has reasons.
        DBCommit.getKnowsInfoDBManager(context).saveMultObject(knowlsInfoList, KnowlsInfo.class);
    }

    /**
     * 修改异常原因，描述和缺陷记录
     *
     * @param context
     */
    public int updateKnowResult(Context context, String[] whereArgs) {
        // Expects at least six entries: APP_NO, RSON_CODE, APP_TYPE, INV_TYPE, RSON_NAME,
        // RESULT_RECORD in that order; any null among them returns 0 with nothing written.
        if (!((whereArgs[0] != null && whereArgs[1] != null && whereArgs[2] != null && whereArgs[3] != null && whereArgs[4] != null
                && whereArgs[5] != null))) {
            return 0;
        }
        List<KnowInfoResult> knowInfoResultList = DBCommit.getKnowInfoResultDBManager(context).queryAll(KnowInfoResult.class);
        // Inserts only when the result table holds no rows at all; once any row exists, even for
        // another work order, the else branch runs an UPDATE instead.
        if (knowInfoResultList == null || knowInfoResultList.isEmpty()) {
            KnowInfoResult knowInfoResult = new KnowInfoResult();
            knowInfoResult.setAPP_NO(whereArgs[0]);
            knowInfoResult.setRSON_CODE(whereArgs[1]);
            knowInfoResult.setAPP_TYPE(whereArgs[2]);
            knowInfoResult.setINV_TYPE(whereArgs[3]);
            knowInfoResult.setRSON_NAME(whereArgs[4]);
            knowInfoResult.setRESULT_RECORD(whereArgs[5]);
            DBCommit.getKnowInfoResultDBManager(context).insertObject(knowInfoResult);
        } else {
            KnowInfoResult knowInfoResult = new KnowInfoResult();
            knowInfoResult.setAPP_TYPE(whereArgs[2]);
            knowInfoResult.setINV_TYPE(whereArgs[3]);
            knowInfoResult.setRSON_NAME(whereArgs[4]);
            knowInfoResult.setRESULT_RECORD(whereArgs[5]);

            // The UPDATE matches on APP_NO and RSON_CODE (entries 0 and 1) and rewrites the other
            // four fields; 1 is returned whether or not a row matched.
            DBCommit.getKnowInfoResultDBManager(context).getCursor().execSQL("update KNOW_INFO_RESULT set APP_TYPE = ?,INV_TYPE = ?, RSON_NAME = ?,  RESULT_RECORD = ? where APP_NO = ? and RSON_CODE = ? ",
                    new String[]{whereArgs[2], whereArgs[3], whereArgs[4], whereArgs[5], whereArgs[0], whereArgs[1]});
        }

        return 1;
    }

    /**
     * 修改缺陷记录
     *
     * @param context
     */
    public int updateKnowInfoResult(Context context, String[] whereArgs) {
        // Entries are APP_NO, RSON_CODE and the new RESULT_RECORD; only that one column is changed
        // on the matching rows.
        if (!((whereArgs != null) && (whereArgs[0] != null) && (whereArgs[1] != null) && (whereArgs[2] != null))) {
            return 0;
        }
        DBCommit.getKnowInfoResultDBManager(context).getCursor().execSQL("update KNOW_INFO_RESULT set   RESULT_RECORD = ? where APP_NO = ? and RSON_CODE = ? ",
                new String[]{whereArgs[2], whereArgs[0], whereArgs[1]});
        return 1;
    }

    /**
     * 修改异常原因
     *
     * @param context
     */
    public int updateKnowInfoResultName(Context context, String[] whereArgs) {
        // Same key as updateKnowInfoResult, but entry 2 is written to RSON_NAME instead.
        if (whereArgs[0] == null || whereArgs[1] == null || whereArgs[2] == null) {
            return 0;
        }
        DBCommit.getKnowInfoResultDBManager(context).getCursor().execSQL("update KNOW_INFO_RESULT set   RSON_NAME = ? where APP_NO = ? and RSON_CODE = ? ",
                new String[]{whereArgs[2], whereArgs[0], whereArgs[1]});
        return 1;
    }

    //查询缺陷记录和异常结论
    public Cursor findAllInfos(Context context, String[] args) {
        // Exactly three arguments are required, bound in order to APP_NO, RSON_CODE and INV_TYPE;
        // any other count returns null.
        if (args != null && args.length == 3) {
            List<KnowInfoResult> knowInfoResultList = new ArrayList<>();
            Database db = DBCommit.getKnowInfoResultDBManager(context).getCursor();
            return db.rawQuery("select APP_NO,RSON_CODE, INV_TYPE from KNOW_INFO_RESULT  where APP_NO = ? and RSON_CODE = ? and INV_TYPE = ? ",
                    args);
        } else {
            return null;
        }
    }

    //查询缺陷记录和异常结论
    public List<KnowInfoResult> findAllInfoKnowInfoResults(Context context, String[] columns, String[] selectByAppno) {
        List<KnowInfoResult> knowInfoResultList;
        // The columns array only gates the call by its length and is not used in the SQL;
        // selectByAppno must supply APP_NO, RSON_CODE and INV_TYPE in that order.
        if (columns != null && selectByAppno != null && columns.length == selectByAppno.length) {
            knowInfoResultList = new ArrayList<>();
            Database db = DBCommit.getKnowInfoResultDBManager(context).getCursor();
            Cursor cursor = db.rawQuery("select APP_NO,RSON_CODE, INV_TYPE from KNOW_INFO_RESULT  where APP_NO = ? and RSON_CODE = ? and INV_TYPE = ? ",
                    selectByAppno);
            // Each row becomes a partial KnowInfoResult holding only the three selected columns;
            // other fields stay unset. The cursor is closed here, unlike the Cursor-returning
            // finders.
            while (cursor.moveToNext()) {
                KnowInfoResult knowInfoResult = new KnowInfoResult();
                String APP_NO = cursor.getString(0);
                String RSON_CODE = cursor.getString(1);
                String INV_TYPE = cursor.getString(2);
                knowInfoResult.setAPP_NO(APP_NO);
                knowInfoResult.setRSON_CODE(RSON_CODE);
                knowInfoResult.setINV_TYPE(INV_TYPE);
                knowInfoResultList.add(knowInfoResult);
            }
            cursor.close();
        } else {
            return null;
        }

        return knowInfoResultList;

    }

    /**
     * Builds an AND-joined equality filter from column names. For columns {"RSON_CODE","ABN_TYPE"}
     * the SQL is "select * from DIAGS_INFO where  RSON_CODE=? and  ABN_TYPE=?", bound to selection
     * in the same order.
     */
    public Cursor findAllDiagsInfos(Context context, String[] columns, String[] selection) {
        Cursor cursor;
        Database db = DBCommit.getDiagsInfoDBManager(context).getCursor();
        // A null columns array, or one whose length differs from selection, falls back to
        // returning every diagnostic row.
        if (columns != null && columns.length == selection.length) {
            StringBuilder selectParams = new StringBuilder();
            selectParams.append("select * from DIAGS_INFO").append(" where ");
            for (int i = 0; i < columns.length; i++) {
                //设置where子句中选择我们想要取出的列名
                if (i != 0) {
                    selectParams.append(" and ");
                }
                // Column names go straight into the SQL text, while values are bound through
                // placeholders.
                selectParams.append(" ").append(columns[i]).append("=").append("?");
            }
            cursor = db.rawQuery(selectParams.toString(), selection);
        } else {
            cursor = db.rawQuery("select * from DIAGS_INFO", null);
        }
        return cursor;
    }

    public Cursor findInfo(Context context, String[] selection, String appNo) {
        Cursor cursor;
        List<KnowInfoResult> allknowInfoResults = new ArrayList<>();
        // selection is ABN_TYPE, E_DEV_CODE, INV_TYPE, matching the join's placeholders; any null
        // entry returns null.
        if (selection[0] != null && selection[1] != null && selection[2] != null) {
            Database db = DBCommit.getKnowInfoResultDBManager(context).getCursor();
            // Binds appNo and selection[2] (INV_TYPE).
            String[] args = {appNo, selection[2]};
            cursor = db.rawQuery("select * from KNOW_INFO_RESULT  where APP_NO = ? and INV_TYPE = ? ", args);
            // No stored results yet for this work order and type, so they are seeded from the
            // knowledge tables.
            if (cursor.getCount() == 0) {
                String selectBySql = "SELECT a.RSON_CODE,a.E_DEV_CODE,a.RSON_NAME,a.ABN_TYPE,b.AT_CODE,b.INV_TYPE " +
                        " FROM " +
                        " KNOWLS_INFO a ,DIAGS_INFO b" +
                        " WHERE" +
                        " a.RSON_CODE = b.RSON_CODE and a.ABN_TYPE = ? AND a.E_DEV_CODE = ? and b.INV_TYPE = ? GROUP BY a.RSON_CODE";
                // The join keeps reasons that have a diagnostic of the requested INV_TYPE; GROUP
                // BY a.RSON_CODE yields one row per reason even when it has several diagnostics.
                cursor = db.rawQuery(selectBySql, selection);
                while (cursor.moveToNext()) {
                    KnowInfoResult knowInfoResult = new KnowInfoResult();
                    String RSON_CODE = cursor.getString(0);
                    String E_DEV_CODE = cursor.getString(1);
                    String RSON_NAME = cursor.getString(2);
                    String APP_TYPE = cursor.getString(3);
                    String AT_CODE = cursor.getString(4);
                    String INV_TYPE = cursor.getString(5);
                    knowInfoResult.setAPP_NO(appNo);
                    knowInfoResult.setE_DEV_CODE(E_DEV_CODE);
                    knowInfoResult.setRSON_CODE(RSON_CODE);
                    knowInfoResult.setRSON_NAME(RSON_NAME);
                    knowInfoResult.setAPP_TYPE(APP_TYPE);
                    knowInfoResult.setAT_CODE(AT_CODE);
                    knowInfoResult.setINV_TYPE(INV_TYPE);
                    // Column 3 is the reason's ABN_TYPE, stored as APP_TYPE; RESULT_RECORD starts
                    // at "0" for every new row.
                    knowInfoResult.setRESULT_RECORD("0");
                    allknowInfoResults.add(knowInfoResult);
                }
                // The join cursor is closed before the variable is reused, and the rows are
                // inserted before re-running the first query.
                cursor.close();
                saveKnowInfoResult(context, allknowInfoResults);
                // Re-querying returns the freshly inserted rows through the same cursor shape as
                // an already seeded work order.
                cursor = db.rawQuery("select * from KNOW_INFO_RESULT  where APP_NO = ? and INV_TYPE = ? ",
                        args);
            }
        } else {
            return null;
        }
        return cursor;
    }

    /**
     * Lists one row per AT_CODE for a reason code, device code and INV_TYPE; suitsCode binds to
     * E_DEV_CODE. invType is not null-checked, only the first two arguments are.
     */
    public Cursor findInfo(Context context, String knowlsCode, String suitsCode, String invType) {
        if (knowlsCode != null && suitsCode != null) {
            String selectBySql = "SELECT KNOWLS_INFO.E_DEV_CODE,KNOWLS_INFO.RSON_CODE,KNOWLS_INFO.RSON_NAME,Diags_Info.ABN_TYPE,Diags_Info.AT_CODE,Diags_Info.DIA_DESP " +
                    "FROM KNOWLS_INFO,Diags_Info " +
                    "WHERE Knowls_Info.RSON_CODE = Diags_Info.RSON_CODE and Knowls_Info.ABN_TYPE = ? AND Knowls_Info.E_DEV_CODE = ? and INV_TYPE = ? GROUP BY AT_CODE";
            Database db = DBCommit.getKnowInfoResultDBManager(context).getCursor();
            return db.rawQuery(selectBySql, new String[]{knowlsCode, suitsCode, invType});
        } else {
            return null;
        }
    }

    /**
     * Lists reasons of one device and abnormality that have a diagnostic with the given AT_CODE;
     * no grouping is applied, so a reason appears once per matching diagnostic row.
     */
    public Cursor findAllInfo(Context context, String E_DEV_CODE, String ABN_TYPE, String AT_CODE) {
        String selectBySql = "select Knowls_Info.RSON_CODE,Knowls_Info.RSON_NAME" +
                " from Knowls_Info,Diags_Info " +
                "where " +
                "Knowls_Info.RSON_CODE = Diags_Info.RSON_CODE AND " +
                "Knowls_Info.E_DEV_CODE = ? AND " +
                "Knowls_Info.ABN_TYPE = ? AND Diags_Info.AT_CODE = ?";
        if (E_DEV_CODE != null && ABN_TYPE != null && AT_CODE != null) {
            Database db = DBCommit.getKnowInfoResultDBManager(context).getCursor();
            return db.rawQuery(selectBySql, new String[]{E_DEV_CODE, ABN_TYPE, AT_CODE});
        } else {
            return null;
        }

    }

    public Cursor findAllGroupByResonName(Context context) {

        // The ABN_TYPE filter value is a fixed literal in the SQL, ordered by RSON_CODE ascending.
        String selectBySql = "select * from Knowls_Info where ABN_TYPE = '4001' order by RSON_CODE asc";

        Database db = DBCommit.getKnowInfoResultDBManager(context).getCursor();
        return db.rawQuery(selectBySql, new String[0]);

    }

    /**
     * A null selection returns all diagnostics; otherwise selection must hold RSON_CODE then
     * ABN_TYPE.
     */
    public Cursor findAllDiagsInfo(Context context, String[] selection) {
        Cursor cursor;
        Database db = DBCommit.getDiagsInfoDBManager(context).getCursor();
        String selectBySql;
        if (selection == null) {
            selectBySql = "select * from DIAGS_INFO";
            cursor = db.rawQuery(selectBySql, null);
        } else {
            selectBySql = "select * from DIAGS_INFO where RSON_CODE = ? and ABN_TYPE = ?";
            cursor = db.rawQuery(selectBySql, selection);
        }
        return cursor;
    }

    /**
     * Same shape as findAllDiagsInfo but against REPAIRS_INFO, with RSON_CODE then ABN_TYPE.
     */
    public Cursor findAllRepairsInfo(Context context, String[] selection) {
        Database db = DBCommit.getDiagsInfoDBManager(context).getCursor();
        Cursor cursor;
        String selectBySql;
        if (selection == null) {
            selectBySql = "select * from REPAIRS_INFO";
            cursor = db.rawQuery(selectBySql, null);
        } else {
            selectBySql = "select * from REPAIRS_INFO where RSON_CODE = ? and ABN_TYPE = ?";
            cursor = db.rawQuery(selectBySql, selection);
        }
        return cursor;

    }

    public Cursor findAllExceptional(Context context, String state, String appNo) {
        Cursor cursor;
        Database db = DBCommit.getKnowInfoResultDBManager(context).getCursor();
        String selectBySql;
        // A non-empty state filters by RESULT_RECORD and APP_NO, e.g. state "0" lists rows not yet
        // recorded for that work order; an empty state returns every row of the table.
        if (!state.isEmpty()) {
            selectBySql = "select * from know_info_result where RESULT_RECORD = ? and APP_NO = ?";
            cursor = db.rawQuery(selectBySql, new String[]{state, appNo});
        } else {
            selectBySql = "select * from know_info_result";
            cursor = db.rawQuery(selectBySql, null);
        }
        return cursor;
    }

    /**
     * List-based twin of findInfo(Context, String[], String): the same selection order, the same
     * seeding with RESULT_RECORD "0", and null on any null selection entry.
     */
    public List<KnowInfoResult> findKnowsInfoResult(Context context, String[] selection, String appNo) {
        List<KnowInfoResult> allknowInfoResults = new ArrayList<>();
        List<KnowInfoResult> allKnowInfoResultlist;
        if (selection[0] != null && selection[1] != null && selection[2] != null) {
            // Reuses the DAO lookup with selection[2] as INV_TYPE; a null or empty appNo makes it
            // read the whole table, which then skips seeding if any rows exist.
            allKnowInfoResultlist = findZGJCAll(context, KnowInfoResult.class, appNo, selection[2]);
            if (allKnowInfoResultlist == null || allKnowInfoResultlist.isEmpty()) {
                String selectBySql;
                selectBySql = "SELECT a.RSON_CODE,a.E_DEV_CODE,a.RSON_NAME,a.ABN_TYPE,b.AT_CODE,b.INV_TYPE " +
                        " FROM" +
                        " Knowls_Info a ,Diags_Info b" +
                        " WHERE" +
                        " a.RSON_CODE = b.RSON_CODE and a.ABN_TYPE = ? AND a.E_DEV_CODE = ? and b.INV_TYPE = ? GROUP BY a.RSON_CODE";

                Database db = DBCommit.getKnowsInfoDBManager(context).getCursor();
                Cursor cursor = db.rawQuery(selectBySql, selection);
                while (cursor.moveToNext()) {
                    KnowInfoResult knowInfoResult = new KnowInfoResult();
                    String RSON_CODE = cursor.getString(0);
                    String E_DEV_CODE = cursor.getString(1);
                    String RSON_NAME = cursor.getString(2);
                    String APP_TYPE = cursor.getString(3);
                    String AT_CODE = cursor.getString(4);
                    String INV_TYPE = cursor.getString(5);
                    knowInfoResult.setAPP_NO(appNo);
                    knowInfoResult.setE_DEV_CODE(E_DEV_CODE);
                    knowInfoResult.setRSON_CODE(RSON_CODE);
                    knowInfoResult.setRSON_NAME(RSON_NAME);
                    knowInfoResult.setAPP_TYPE(APP_TYPE);
                    knowInfoResult.setAT_CODE(AT_CODE);
                    knowInfoResult.setINV_TYPE(INV_TYPE);
                    knowInfoResult.setRESULT_RECORD("0");
                    allknowInfoResults.add(knowInfoResult);
                }
                cursor.close();
                saveKnowInfoResult(context, allknowInfoResults);
                // Returns the in-memory list just inserted rather than re-reading it, so fields
                // not set above come back unset.
                return allknowInfoResults;
            } else {
                return allKnowInfoResultlist;
            }
        } else {
            return null;
        }

    }

    /**
     * Inserts all given rows in one call; a null list is ignored.
     */
    public void saveKnowInfoResult(Context context, List<KnowInfoResult> knowInfoResultList) {
        if (knowInfoResultList != null) {
            DBCommit.getKnowInfoResultDBManager(context).insertMultObject(knowInfoResultList, KnowInfoResult.class);
        }

    }

    /**
     * Cursor form of the typed overload below.
     */
    public Cursor findZGJCAll(Context context, String appNo, String invType) {
        Cursor cursor;
        Database db = DBCommit.getKnowsInfoDBManager(context).getCursor();
        // A null or empty appNo returns the whole table. Otherwise rows are filtered by APP_NO and
        // INV_TYPE, with invType bound as given.
        if ((appNo == null) || TextUtils.isEmpty(appNo)) {
            String selectBySql = "SELECT *  FROM KNOW_INFO_RESULT";
            cursor = db.rawQuery(selectBySql, null);
        } else {
            String selectBySql = "SELECT *  FROM KNOW_INFO_RESULT  where APP_NO = ? and INV_TYPE = ?";
            cursor = db.rawQuery(selectBySql, new String[]{appNo, invType});
        }
        return cursor;
    }

    /**
     * Generic lookup through a fresh BaseDao; the fragment is appended to the entity's own SELECT,
     * with appNo and invType bound in that order.
     */
    public <T> List<T> findZGJCAll(Context context, Class<T> objectClass, String appNo, String invType) {
        List<T> allKnowInfoResults;
        BaseDao<T> dao = new BaseDao<>(context);
        // objectClass selects the table. The WHERE fragment names APP_NO and INV_TYPE, so only
        // entities with those columns fit. A null or empty appNo returns all rows.
        if ((appNo == null) || "".equals(appNo)) {
            allKnowInfoResults = dao.queryAll(objectClass);
        } else {
            String selectBySql = " where APP_NO = ? and INV_TYPE = ?";
            allKnowInfoResults = dao.queryObject(objectClass, selectBySql, appNo, invType);
        }
        return allKnowInfoResults;
    }

    /**
     * Empties all five knowledge tables; saveKnowInfo calls this before refilling, so user results
     * in KNOW_INFO_RESULT are lost on each new download.
     */
    public void clearKnows(Context context) {
        DBCommit.getKnowsInfoDBManager(context).deleteAll(KnowlsInfo.class);
        DBCommit.getRepairsInfoDBManager(context).deleteAll(RepairsInfo.class);
        DBCommit.getDiagsInfoDBManager(context).deleteAll(DiagsInfo.class);
        DBCommit.getInstrsInfoDBManager(context).deleteAll(InstrsInfo.class);
        DBCommit.getKnowInfoResultDBManager(context).deleteAll(KnowInfoResult.class);
    }


}
