/*
 * Gives each table model one common set of reads and writes over a DAO that its subclass supplies.
 * The DAO is built on first use through initDao and then reused, so every method goes through
 * getGreenDao rather than reading the field.
 */
package com.evtevia.pda.greendao.model;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Base of the table models: each subclass names its DAO in initDao(); the common reads and writes
 * go through that DAO. update and delete return 0 on success and -1 on failure.
 */
public abstract class HZBaseSqliteModel<K, T> {
    private AbstractDao<T, K> greenDao;

    protected abstract AbstractDao<T, K> initDao();

    /**
     * Calls initDao only while the cached DAO is null; a null result from initDao makes the next
     * call try again.
     */
    public AbstractDao<T, K> getGreenDao() {
        if (greenDao == null) {
            greenDao = initDao();
        }
        return greenDao;
    }

    public T queryByKey(K key) {
        return getGreenDao().load(key);
    }

    public List<T> queryAll() {
        return getGreenDao().loadAll();
    }

    /**
     * Returns null when nothing matches; greenDAO's unique throws when more than one row matches,
     * so the conditions must single out one row.
     */
    public T queryAndUnique(WhereCondition condition, WhereCondition... more) {
        return getGreenDao().queryBuilder().where(condition, more).unique();
    }

    public long count() {
        return getGreenDao().count();
    }

    public long insert(T entity) {
        return getGreenDao().insert(entity);
    }

    public long insertOrReplace(T entity) {
        return getGreenDao().insertOrReplace(entity);
    }

    /**
     * Writes the whole list in one transaction.
     */
    public void insertOrReplace(List<T> entities) {
        getGreenDao().insertOrReplaceInTx(entities);
    }

    public long update(T entity) {
        try {
            getGreenDao().update(entity);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public long delete(T entity) {
        try {
            getGreenDao().delete(entity);
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public void deleteAll() {
        getGreenDao().deleteAll();
    }
}
