package com.evtevia.pda.business.securityPlugin.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evtevia.pda.business.securityPlugin.greendao.entity.DaoSession;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Generic base for greenDAO tables. A subclass must fix the entity type, e.g. extends
 * BaseDao<MeterAuthInfo>, so that the constructor can read T and every overload without a Class
 * argument can use entityClass.
 */
public class BaseDao<T> {


    public DBManager mDBManager;
    public Class<T> entityClass;
    public DaoSession mDaoSession;
    //事务id
    private static final String APP_NO = "AppNo";


    @SuppressWarnings("unchecked")
    public BaseDao(Context context) {
        mDBManager = DBManager.getInstance();
        // DBManager is one shared instance for the whole process, so each new BaseDao replaces the
        // context it holds; init must run before getDaoSession, which returns null while no
        // context is set.
        mDBManager.init(context);
        mDaoSession = mDBManager.getDaoSession();

        Type type = getClass().getGenericSuperclass();// 得到Type对象
        // getGenericSuperclass returns a ParameterizedType only when a subclass supplies T;
        // creating BaseDao<T> directly makes this cast throw ClassCastException.
        entityClass = (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    /**
     * 原生数据库查询
     *
     * @return SQLiteDatabase对象
     */
    public SQLiteDatabase getWritableDatabase() {
        return mDBManager.getWritableDatabase();
    }

    public Database getCursor() {
        return mDaoSession.getDatabase();
    }

    /**
     * greenDAO joins repeated where conditions with AND, so a row must match the AppNo, MpSchemeId
     * and Tag values all at once.
     */
    public List<T> findFinishedByMPSchemeId(String AppNo, String mPSchemeId, boolean isFinished) {
        Property[] properties = new Property[]{getDaoProperty(APP_NO),
                getDaoProperty("MpSchemeId"),
                getDaoProperty("Tag")};
        // Tag is compared as the text "1" or "0", so isFinished=true selects rows where Tag = "1".
        String[] values = new String[]{AppNo, mPSchemeId, isFinished ? "1" : "0"};
        return queryObject(properties, values);
    }

    public List<T> findFinished(String AppNo, boolean isFinished) {
        Property[] properties = new Property[]{getDaoProperty(APP_NO),
                getDaoProperty("Tag")};
        String[] values = new String[]{AppNo, isFinished ? "1" : "0"};
        return queryObject(properties, values);
    }

    public List<T> findByMPSchemeId(String AppNo, String mPSchemeId) {
        Property[] properties = new Property[]{getDaoProperty(APP_NO),
                getDaoProperty("MpSchemeId")};
        String[] values = new String[]{AppNo, mPSchemeId};
        return queryObject(properties, values);
    }

    public List<T> findByAppNo(String appNo) {
        return queryObject(getDaoProperty(APP_NO), appNo);
    }

    /**
     * Returns false when no row matches as well as on error, because deleteMultObject rejects a
     * null or empty list.
     */
    public boolean deleteByAppNo(String appNo) {
        List<T> list = queryObject(getDaoProperty(APP_NO), appNo);
        return deleteMultObject(list);
    }

    public boolean deleteByOrderFlag(String orderFlag) {
        // Works only if the generated Properties class has a field named ORDER_FLAG; otherwise the
        // property is null, the query catches the failure and returns null, and this returns
        // false.
        List<T> list = queryObject(getDaoProperty("ORDER_FLAG"), orderFlag);
        return deleteMultObject(list);
    }

    /**
     * @param propStr 属性名
     * @return DAO属性
     * @Title: getDaoProperty
     * @Description: 获取DAO属性
     */
    @SuppressWarnings({"unused"})
    protected Property getDaoProperty(String propStr) {
        try {
            // Relies on greenDAO naming, where the Dao class is the entity class name plus "Dao".
            Class detailClass = Class.forName(entityClass.getName() + "Dao");
            // Assumes the first public nested class of the Dao is the generated Properties holder.
            Class propClass = detailClass.getClasses()[0];
            Field f = propClass.getField(propStr);
            // The property fields are static, so the argument passed to get is ignored.
            return (Property) f.get(propClass);
        } catch (Exception e) {
            Log.e("info_getProperty_" + entityClass.getName(), "未找到属性" + propStr);
            // Callers get null instead of an exception, so a misspelt name only shows up as a log
            // line and an empty result.
            return null;
        }
    }

    /**
     * @param entity Bean对象
     * @return 是否插入成功
     * @Title: insertObject
     * @Description: 插入数据
     */
    public boolean insertObject(T entity) {
        if (null == entity) {
            return false;
        }
        boolean isSuccess = false;
        try {
            // A row with the same key is overwritten, so this call also serves as an update.
            mDaoSession.insertOrReplace(entity);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * @param objectList Bean对象列表
     * @return 是否插入成功
     * @Title: insertMultObject
     * @Description: 插入多条数据
     */
    public boolean insertMultObject(List<T> objectList) {
        return insertMultObject(objectList, entityClass);
    }

    /**
     * @param objectList Bean对象列表
     * @param cla        类
     * @return 是否插入成功
     * @Title: insertMultObject
     * @Description: 插入多条数据
     */
    public boolean insertMultObject(List<T> objectList, Class cla) {
        if (null == objectList || objectList.isEmpty()) {
            return false;
        }
        boolean isSuccess = false;
        try {
            // All rows go in one transaction; an empty or null list returns false without touching
            // the database.
            mDaoSession.getDao(cla).insertOrReplaceInTx(objectList);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * @param entity Bean对象
     * @return 是否更新成功
     * @Title: updateObject
     * @Description: 更新数据
     */
    public boolean updateObject(T entity) {
        if (null == entity) {
            return false;
        }
        boolean isSuccess = false;
        try {
            // The row is matched by the entity's key.
            mDaoSession.update(entity);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * @param objectList Bean对象列表
     * @return 是否更新成功
     * @Title: updateMultObject
     * @Description: 更新多条数据
     */
    public boolean updateMultObject(List<T> objectList) {
        return updateMultObject(objectList, entityClass);
    }

    /**
     * @param objectList Bean对象列表
     * @param cla        类
     * @return 是否更新成功
     * @Title: updateMultObject
     * @Description: 更新多条数据
     */
    public boolean updateMultObject(List<T> objectList, Class cla) {
        if (null == objectList || objectList.isEmpty()) {
            return false;
        }
        boolean isSuccess = false;
        try {
            mDaoSession.getDao(cla).updateInTx(objectList);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }


    /**
     * @return 是否成功
     * @Title: deleteAll
     * @Description: 删除全部
     */
    public boolean deleteAll() {
        return deleteAll(entityClass);
    }

    /**
     * @param cla 类
     * @return 是否成功
     * @Title: deleteAll
     * @Description: 删除全部
     */
    public boolean deleteAll(Class cla) {
        boolean isSuccess = false;
        try {
            // Clears every row of the table mapped to cla, whatever the entity type of this DAO.
            mDaoSession.deleteAll(cla);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * @param entity Bean对象
     * @return 是否删除成功
     * @Title: deleteObject
     * @Description: 删除指定对象
     */
    public boolean deleteObject(T entity) {
        if (null == entity) {
            return false;
        }
        boolean isSuccess = false;
        try {
            mDaoSession.delete(entity);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * @param key 主键
     * @Title: deleteById
     * @Description: 根据id删除
     */
    public void deleteById(Object key) {
        deleteById(entityClass, key);
    }

    /**
     * @param cla 类
     * @param key 主键
     * @Title: deleteById
     * @Description: 根据id删除
     */
    @SuppressWarnings("unchecked")
    public void deleteById(Class cla, Object key) {
        AbstractDao dao = mDaoSession.getDao(cla);
        // No catch here, so exceptions reach the caller, unlike the boolean methods.
        dao.deleteByKey(key);
    }

    /**
     * @param objectList Bean对象列表
     * @return 是否删除成功
     * @Title: deleteMultObject
     * @Description: 删除多个对象
     */
    public boolean deleteMultObject(List<T> objectList) {
        return deleteMultObject(objectList, entityClass);
    }

    /**
     * @param objectList Bean对象列表
     * @param cla        类
     * @return 是否删除成功
     * @Title: deleteMultObject
     * @Description: 删除多个对象
     */
    public boolean deleteMultObject(List<T> objectList, Class cla) {
        if (null == objectList || objectList.isEmpty()) {
            return false;
        }
        boolean isSuccess = false;
        try {
            mDaoSession.getDao(cla).deleteInTx(objectList);
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * @param cla 类
     * @return 表名
     * @Title: getTableName
     * @Description: 返回表名
     */
    public String getTableName(Class cla) {
        return mDaoSession.getDao(cla).getTablename();
    }

    /**
     * @return 表名
     * @Title: getTableName
     * @Description: 返回表名
     */
    public String getTableName() {
        return getTableName(entityClass);
    }

    /**
     * @param cla 类
     * @param key 主键
     * @return Bean对象
     * @Title: queryObjectById
     * @Description: 根据id查询
     */
    @SuppressWarnings("unchecked")
    public T queryObjectById(Class cla, Object key) {
        AbstractDao dao = mDaoSession.getDao(cla);
        // load returns null when no row has that key; the unchecked cast assumes cla maps to T.
        return (T) dao.load(key);
    }

    /**
     * @param key 主键
     * @return Bean对象
     * @Title: queryObjectById
     * @Description: 根据id查询
     */
    public T queryObjectById(Object key) {
        return queryObjectById(entityClass, key);
    }

    /**
     * @param cla   类
     * @param prop  属性
     * @param value 属性值
     * @return 该属性的Bean
     * @Title: queryObject1
     * @Description: 按属性得到唯一对象
     */
    public T queryObject1(Class cla, Property prop, String value) {
        try {
            List<T> list = queryObject(cla, prop, value);
            // An empty result makes get(0) throw, which is caught, so null means no match or an
            // error; with several matches only the first is returned.
            if (null != list)
                return list.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param prop  属性
     * @param value 属性值
     * @return 该属性的Bean
     * @Title: queryObject1
     * @Description: 按属性得到唯一对象
     */
    public T queryObject1(Property prop, String value) {
        return queryObject1(entityClass, prop, value);
    }

    /**
     * @param cla        类
     * @param properties 属性数组
     * @param values     属性值数组
     * @return 该属性的Bean
     * @Title: queryObject1
     * @Description: 按属性得到唯一对象
     */
    public T queryObject1(Class cla, Property[] properties, String[] values) {
        try {
            List<T> list = queryObject(cla, properties, values);
            if (null != list)
                return list.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * @param properties 属性数组
     * @param values     属性值数组
     * @return 该属性的Bean
     * @Title: queryObject1
     * @Description: 按属性得到唯一对象
     */
    public T queryObject1(Property[] properties, String[] values) {
        return queryObject1(entityClass, properties, values);
    }

    /**
     * @param cla   类
     * @param prop  属性
     * @param value 属性值
     * @return 该属性的列表
     * @Title: queryObject
     * @Description: 按属性得到列表
     */
    public List<T> queryObject(Class cla, Property prop, String value) {
        List<T> list = null;
        try {
            @SuppressWarnings("unchecked")
            AbstractDao<T, ?> dao = (AbstractDao<T, ?>) mDaoSession.getDao(cla);
            if (null != dao) {
                QueryBuilder<T> builder = (QueryBuilder<T>) dao.queryBuilder();
                // 包装查询条件
                builder.where(prop.eq(value));
                list = builder.list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * @param prop  属性
     * @param value 属性值
     * @return 该属性的列表
     * @Title: queryObject
     * @Description: 按属性得到列表
     */
    public List<T> queryObject(Property prop, String value) {
        return queryObject(entityClass, prop, value);
    }

    /**
     * @param cla        类
     * @param properties 属性数组
     * @param values     属性值数组
     * @return 该属性的列表
     * @Title: queryObject
     * @Description: 按属性得到列表
     */
    public List<T> queryObject(Class cla, Property[] properties, String[] values) {
        List<T> list = null;
        try {
            // This overload fetches the shared session again before querying, while the Object[]
            // overload uses the session kept since construction.
            mDBManager = DBManager.getInstance();
            mDaoSession = mDBManager.getDaoSession();
            @SuppressWarnings("unchecked")
            AbstractDao<T, ?> dao = (AbstractDao<T, ?>) mDaoSession.getDao(cla);
            if (null != dao) {
                // values must be at least as long as properties. A shorter array throws, is
                // caught, and returns null; extra values are ignored.
                QueryBuilder<T> builder = (QueryBuilder<T>) dao.queryBuilder();
                // 包装查询条件
                for (int i = 0; i < properties.length; i++)
                    builder.where(properties[i].eq(values[i]));
                list = builder.list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Object[] values allow columns that are not text, such as Long keys, to be compared with
     * their own type.
     */
    public List<T> queryObject(Class cla, Property[] properties, Object[] values) {
        List<T> list = null;
        try {
            @SuppressWarnings("unchecked")
            AbstractDao<T, ?> dao = (AbstractDao<T, ?>) mDaoSession.getDao(cla);
            if (null != dao) {
                QueryBuilder<T> builder = (QueryBuilder<T>) dao.queryBuilder();
                // 包装查询条件
                for (int i = 0; i < properties.length; i++)
                    builder.where(properties[i].eq(values[i]));
                list = builder.list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * @param properties 属性数组
     * @param values     属性值数组
     * @return 该属性的列表
     * @Title: queryObject
     * @Description: 按属性得到列表
     */
    public List<T> queryObject(Property[] properties, String[] values) {
        return queryObject(entityClass, properties, values);
    }

    public List<T> queryObject(Property[] properties, Object[] values) {
        return queryObject(entityClass, properties, values);
    }

    /**
     * @param cla 类
     * @return 全部该数据
     * @Title: queryAll
     * @Description: 得到全部数据
     */
    @SuppressWarnings("unchecked")
    public List<T> queryAll(Class cla) {
        List<T> list = null;
        try {
            AbstractDao dao = mDaoSession.getDao(cla);
            list = (List<T>) dao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * @return 全部该数据
     * @Title: queryAll
     * @Description: 得到全部数据
     */
    public List<T> queryAll() {
        return queryAll(entityClass);
    }


    /**
     * 关闭数据库
     */
    public void closeDataBase() {

        // Closes the shared helper, which affects every DAO that uses the same DBManager.
        mDBManager.closeDatabase();
    }


}
