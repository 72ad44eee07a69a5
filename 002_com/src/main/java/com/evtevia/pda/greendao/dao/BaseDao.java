/*
 * Generic data access over one greenDAO entity type T, which each subclass fixes. The constructor
 * copies the DaoSession held by the DBManager singleton and recovers T's Class by reflection, so
 * DBManager.init has to run before any instance is built. Write methods call into that session,
 * most of them inside runInTx, and return true only if no exception escaped. Null objects and
 * empty lists return false without touching the database. Query methods return null when the DAO
 * lookup or the query fails, and the queryObject1 variants reduce a list to its first element.
 */
package com.evtevia.pda.greendao.dao;

import android.content.Context;

import com.evtevia.pda.greendao.entity.DaoSession;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class BaseDao<T> {

    /**
     * Null when the object is built before DBManager.init. In that case the methods with catch
     * blocks return false or null, while getCursor, getTableName and queryById throw.
     */
    public DaoSession mDaoSession;
    /**
     * T's Class, used as the DAO key by the queryObject1 overload that takes no class argument.
     */
    public Class<T> entityClass;
    public DBManager mDBManager;

    public BaseDao(Context context) {

        mDBManager = DBManager.getInstance();
        mDaoSession = mDBManager.getDaoSession();
        // Reads T from the direct superclass declaration. For example, BusiInfoDBManager extends
        // BaseDao<BusiInfo> gives BusiInfo.class. A concrete subclass naming T is required: for a
        // plain BaseDao the generic superclass is Object, not a ParameterizedType, and this cast
        // throws.
        entityClass = (Class<T>) ((ParameterizedType) getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
    }


    /**
     * Exposes the session's underlying database for SQL that the DAO methods here do not cover.
     */
    public Database getCursor() {
        return mDaoSession.getDatabase();
    }

    /**
     * 插入或替换一条记录，在事务中执行
     */
    public boolean insertObject(final T object) {
        if (object == null) {
            return false;
        }

        boolean flag = false;
        try {
            // DaoSession.insertOrReplace finds the DAO from the object's own class, which is why
            // no daoClass is needed; a row with the same key is overwritten.
            mDaoSession.runInTx(new Runnable() {
                public void run() {
                    mDaoSession.insertOrReplace(object);
                }
            });
            // Reached only if runInTx returned normally; an exception inside rolls the transaction
            // back, skips this line and leaves flag false.
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 保存一条记录，在事务中执行
     */
    public boolean saveObject(final T object, final Class daoClass) {
        if (object == null) {
            return false;
        }

        boolean flag = false;
        try {
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    // saveInTx updates entities that already carry a key and inserts those that do
                    // not, so one call can both create and edit.
                    mDaoSession.getDao(daoClass).saveInTx(object);
                }
            });
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * 保存多个对象，在事务中执行
     */
    public boolean saveMultObject(final List<T> objects, final Class daoClass) {
        // A false result can mean empty input rather than a failed write, since both return false.
        if (objects == null || objects.isEmpty()) {
            return false;
        }

        boolean flag = false;
        try {
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    mDaoSession.getDao(daoClass).saveInTx(objects);
                }
            });
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * 插入或替换多个对象，在事务中执行
     */
    public boolean insertMultObject(final List<T> objects, final Class daoClass) {
        if (objects == null || objects.isEmpty()) {
            return false;
        }

        boolean flag = false;
        try {
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    // The whole list shares the outer transaction, so if one object fails, none of
                    // the list is kept and false is returned.
                    mDaoSession.getDao(daoClass).insertOrReplaceInTx(objects);
                }
            });
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * 更新一个对象，该对象必须包含主键
     */
    public boolean updateObject(T object) {
        if (object == null) {
            return false;
        }

        boolean flag = false;
        try {
            // Runs outside runInTx, unlike the list version below.
            mDaoSession.update(object);
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * 更新对象，会自动运行在事物中
     */
    public boolean updateMultObject(final List<T> objects, final Class daoClass) {
        if (objects == null || objects.isEmpty()) {
            return false;
        }

        boolean flag = false;
        try {
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    // Each object is updated in turn inside one transaction, so a single failing
                    // update also rolls back the ones before it.
                    for (T object : objects) {
                        mDaoSession.update(object);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }


    /**
     * 删除一个表的所有记录
     */
    public boolean deleteAll(Class daoClass) {
        boolean flag = false;
        try {
            // Removes every row of the table for daoClass, outside an explicit transaction.
            mDaoSession.deleteAll(daoClass);
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * 删除单个记录
     */
    public boolean deleteObject(T object) {

        if (object == null) {
            return false;
        }
        boolean flag = false;
        try {
            // delete resolves the DAO from the object's class and removes the row that has the
            // object's key.
            mDaoSession.delete(object);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除执行多条记录，会自动在事物中执行
     */
    public boolean deleteMultObject(final List<T> objects, final Class daoClass) {

        if (objects == null || objects.isEmpty()) {
            return false;
        }

        boolean flag = false;
        try {
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (T object : objects) {
                        mDaoSession.delete(object);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * 获取表名
     */
    public String getTableName(Class daoClass) {
        // Like every daoClass parameter here, this is the entity class (for example
        // BusiInfo.class), because DaoSession.getDao is keyed by entity class.
        return mDaoSession.getDao(daoClass).getTablename();
    }

    /**
     * 通过行ID查询对象
     */
    public T queryById(long id, Class daoClass) {
        // loadByRowId looks the row up by SQLite's internal rowid, which is not necessarily the
        // entity's key property.
        return (T) mDaoSession.getDao(daoClass).loadByRowId(id);
    }

    /**
     * 根据sql where 条件语句查询
     */
    public List<T> queryObject(Class daoClass, String whereCondition, String... params) {
        List<T> list = null;

        try {
            AbstractDao dao = mDaoSession.getDao(daoClass);
            if (dao == null) {
                return null;
            }
            // queryRaw appends whereCondition to the DAO's own SELECT, so it must begin with the
            // clause keyword, as in " where appNo = ?"; params bind to the ? marks in order.
            list = dao.queryRaw(whereCondition, params);
        } catch (Exception e) {

        }
        // Null means the DAO lookup or the query threw; an empty list means no rows matched.
        return list;
    }


    /**
     * 查询表的所有记录
     */
    public List<T> queryAll(Class daoClass) {
        List<T> list = null;
        try {
            // loadAll reads the whole table into memory in one list.
            list = mDaoSession.getDao(daoClass).loadAll();
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 单个条件查询一个对象，返回结果中的第一个
     */
    public T queryObject1(Class daoClass, Property property, String value) {
        try {
            List<T> list = queryObject(daoClass, property, value);
            // An empty result makes get(0) throw, and the catch turns that into a null return, so
            // both no-match cases give null.
            return list != null ? list.get(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 单个条件查询，得到的是一个集合
     */
    public List<T> queryObject(Class daoClass, Property property, String value) {
        List<T> list = null;
        try {
            AbstractDao dao = mDaoSession.getDao(daoClass);
            if (dao == null) {
                return null;
            }
            QueryBuilder qb = dao.queryBuilder();
            // One equality condition; the value is bound as a query parameter, not spliced into
            // the SQL text.
            qb.where(property.eq(value));
            list = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /***
     * 两个和多个条件查询当前实体类的一个对象，返回结果中的第一个
     *
     * @param propertys 多个属性
     * @param values   多个值
     */
    public T queryObject1(Property[] propertys, String[] values) {
        // Queries the subclass's own table through entityClass; for example, BusiInfoDBManager
        // searches BusiInfo rows.
        return queryObject1(entityClass, propertys, values);
    }


    /**
     * 两个和多个条件查询一个对象，返回结果中的第一个
     */
    public T queryObject1(Class daoClass, Property[] property, String[] value) {
        try {
            List<T> list = queryObject(daoClass, property, value);
            return list != null ? list.get(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 多个属性共同查询，property 与 value 按下标一一对应
     */
    public List<T> queryObject(Class daoClass, Property[] property, String[] value) {
        List<T> list = null;
        try {
            /**这里需要重新获取 mDaoSession*/
            mDBManager = DBManager.getInstance();
            mDaoSession = mDBManager.getDaoSession();

            AbstractDao dao = mDaoSession.getDao(daoClass);
            if (dao == null) {
                return null;
            }
            // Each where call adds a condition joined by AND, pairing property[i] with value[i].
            // For example, {ORDER_FLAG} with {"A_7"} matches ORDER_FLAG = 'A_7'. If value is
            // shorter than property, the index error is caught and null is returned.
            QueryBuilder qb = dao.queryBuilder();
            /**参数有多个, 在where 添加多个属性查询*/
            for (int i = 0; i < property.length; i++) {
                /**这个写法是“=”*/
                qb.where(property[i].eq(value[i]));
            }
            list = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
