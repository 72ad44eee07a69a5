/*
 * Wraps the generic BaseDao operations for MeterAuthInfo rows. Most of its methods forward
 * directly to an inherited insert, update, delete or query helper. The order-flag lookups build a
 * parameterised where clause against the generated ORDER_FLAG column name.
 */
package com.evtevia.pda.greendao.dao;

import android.content.Context;

import com.evtevia.pda.greendao.entity.MeterAuthInfo;
import com.evtevia.pda.greendao.entity.MeterAuthInfoDao;

import java.util.List;

/**
 * MeterAuthInfo 表操作
 */
public class MeterAuthInfoDBManager extends BaseDao<MeterAuthInfo>{

    /**
     * Passes the context to BaseDao, which the inherited query and write helpers rely on.
     */
    public MeterAuthInfoDBManager(Context context){
        super(context);
    }

    /**
     * 根据工单标识查询列表信息
     * @param orderFlag 工单标识
     */
    public List<MeterAuthInfo> findMeterAuthListByOrderFlag(String orderFlag){
        // Takes the real column name from the generated Properties, so the clause follows the
        // schema rather than a hard-coded string.
        String orderFlagStr = MeterAuthInfoDao.Properties.ORDER_FLAG.columnName;
        //拼装条件字符串
        StringBuilder builder = new StringBuilder();
        // Produces " where <column> = ?"; the value is supplied as a bind argument rather than
        // spliced into the SQL.
        builder.append(" where ")
                .append(orderFlagStr).append(" = ?");
        String whereCause = builder.toString();
        // An orderFlag with no matching rows yields whatever BaseDao.queryObject returns for an
        // empty result.
        return queryObject(MeterAuthInfo.class, whereCause, orderFlag);

    }
    /**
     * 根据工单标识+ID查询列表信息
     * @param orderFlag 工单标识
     * @param id 任务ID
     */
    public List<MeterAuthInfo> findMeterAuthListByOrderFlag(String orderFlag, String id){
        //组合成 orderFlag_id
        orderFlag = orderFlag + "_" +id;
        // For example, orderFlag "A1" with id "7" is looked up as "A1_7"; a null id becomes
        // "A1_null" through string concatenation.
        return findMeterAuthListByOrderFlag(orderFlag);
    }


    /**
     * 更新信息
     */
    public boolean updateMeterAuthInfoObject(MeterAuthInfo info){
        // Returns the boolean result of the inherited update for this entity.
        return updateObject(info);
    }


    /**
     * 删除信息
     */
    public boolean deleteMeterAuthInfoObject(MeterAuthInfo info){
        // Returns the boolean result of the inherited delete for this entity.
        return deleteObject(info);
    }


    /**
     * 新增信息
     */
    public boolean insertMeterAuthInfoObject(MeterAuthInfo info){
        // Returns the boolean result of the inherited single-row insert.
        return insertObject(info);
    }

    /**
     * 批量插入数据
     *
     * @param infos 需要批量插入的信息
     * @return true or false
     */
    public boolean insertMeterAuthInfoList(List<MeterAuthInfo> infos) {
        // The entity class is passed along with the list so BaseDao can resolve the target DAO for
        // the batch insert.
        return insertMultObject(infos,MeterAuthInfo.class );
    }


}
