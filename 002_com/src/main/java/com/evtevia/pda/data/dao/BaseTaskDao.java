/*
 * Declares storage for BaseTaskInfo task records: a batch save-or-update of a list, a lookup by
 * appNo, and a state update that takes a String array and returns an int.
 */
package com.evtevia.pda.data.dao;

import android.content.Context;

import com.evtevia.pda.greendao.entity.task.BaseTaskInfo;

import java.util.List;

public interface BaseTaskDao {

    /**
     * 功能描述：保存任务列表
     * @param context
     * @param list
     */
    void saveOrUpdateBaseTaskInfoList(Context context, List<BaseTaskInfo> list);

    /**
     * 功能描述：根据appNo获取任务基础信息
     * @param context
     * @param appNo
     * @return
     */
    BaseTaskInfo getBaseTaskInfoByAppNo(Context context, String appNo);

    /**
     * 功能描述：更新任务基础信息的状态
     * @param context
     * @param workInfo
     * @return
     */
    int updateBaseTaskInfoState(Context context, String[] workInfo);
}
