/*
 * Declares storage of preference-style entries, each identified by a name and a key. Writes take
 * an editorKey, an int mode, the key, a String value and an int type, or a whole
 * SharepreferenceInfo bean, and return a success flag. The typed getters each read one value back
 * by name and key.
 */
package com.evtevia.pda.data.dao;

import android.content.Context;

import com.evtevia.pda.greendao.entity.SharepreferenceInfo;

/**
 * Every value is written as a String together with an int type. Reads come back as String, int,
 * boolean, float or long, depending on which getter is called.
 */
public interface SharepreferenceDao {

    /**
     *<p>功能描述：保存或更新sp信息</p>    
     * @return boolean    
     */
    public boolean saveOrUpdateSharepreferenceInfo(Context context, String editorKey, int mode, String key, String value, int type);

    /**
     *<p>功能描述：保存或更新sp信息</p>    
     * @return boolean    
     */
    public boolean saveOrUpdateSharepreferenceInfoByBean(Context context, SharepreferenceInfo info);

    /**
     *<p>功能描述：保存sp信息</p>    
     * @return boolean    
     */
    public boolean saveSharepreferenceInfo(Context context, String editorKey, int mode, String key, String value, int type);

    /**
     *<p>功能描述：获取String配置文件</p>    
     * @return String    
     */
    public String getString(Context context, String name, String key);

    /**
     *<p>功能描述：获取int类型的sp</p>    
     * @return int    
     */
    public int getInt(Context context, String name, String key);

    /**
     *<p>功能描述：获取boolean类型的sp</p>    
     * @return boolean    
     */
    public boolean getBoolean(Context context, String name, String key);

    /**
     *<p>功能描述：获取float类型的sp</p>    
     * @return float    
     */
    public float getFloat(Context context, String name, String key);

    /**
     *<p>功能描述：获取long类型的sp</p>    
     * @return long    
     */
    public long getLong(Context context, String name, String key);
}
