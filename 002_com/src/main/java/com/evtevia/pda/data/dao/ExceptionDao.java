/*
 * Declares the saving of one exception entry from the same five String fields that
 * DataBinderUtil.saveExceptionInfo forwards.
 */
package com.evtevia.pda.data.dao;

import android.content.Context;

public interface ExceptionDao {

    /**
     *<p>功能描述：保存异常信息</p>    
     * @return boolean    
     */
    public boolean saveExceptionInfo(Context context, String userId, String detail, String data, String status, String etype);
}
