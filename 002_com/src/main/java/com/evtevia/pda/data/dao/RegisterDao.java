/*
 * Declares a single save of a RegisterInfo record that reports success as a boolean.
 */
package com.evtevia.pda.data.dao;

import android.content.Context;

import com.evtevia.pda.greendao.entity.RegisterInfo;

public interface RegisterDao {

    /**
     *<p>功能描述：保存注册信息</p>    
     * @return boolean    
     */
    public boolean saveRegisterInfo(Context context, RegisterInfo registerInfo);
}
