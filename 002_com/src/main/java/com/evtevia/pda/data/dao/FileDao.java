/*
 * Declares a single save-or-update of a FileInfo record that reports success as a boolean.
 */
package com.evtevia.pda.data.dao;

import android.content.Context;

import com.evtevia.pda.greendao.entity.FileInfo;

public interface FileDao {

    /**
     *<p>功能描述：更新记录文件信息</p>    
     * @return boolean    
     */
    public boolean saveOrUpdateFileInfo(Context context, FileInfo info);
}
