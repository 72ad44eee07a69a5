/*
 * Declares an update of a BehaviorTrajectoryInfo record that reports success as a boolean, and a
 * lookup of such a record by its String id.
 */
package com.evtevia.pda.data.dao;

import android.content.Context;

import com.evtevia.pda.greendao.entity.BehaviorTrajectoryInfo;

public interface BehaviorTrajectoryInfoDao {

    /**
     *<p>功能描述：更新行为轨迹</p>    
     * @return boolean    
     */
    boolean updateBehaviorTrajectoryInfo(Context context, BehaviorTrajectoryInfo info);

    /**
     * 功能描述：根据id获取行为轨迹信息
     * @param context
     * @param id
     * @return
     */
    BehaviorTrajectoryInfo getBehaviorTrajectoryInfoById(Context context, String id);
}
