/*
 * Runs each SnappyDB operation as a callback. It opens the database through SnappyDBFactory,
 * passes it to the callback, and closes it in a finally block once that call ends. Beans are
 * stored and looked up by their key field. A list is stored as one array under a key given by the
 * caller and read back with the bean class. update and close do nothing.
 */
package com.lorlaro.sport.common.db;

import android.content.Context;

import com.lorlaro.sport.base.BaseBean;
import com.lorlaro.sport.interfaces.DBOperations;
import com.lorlaro.sport.interfaces.DBOperationsCallback;
import com.lorlaro.sport.utils.SnappyDBFactory;
import com.snappydb.DB;
import com.snappydb.SnappydbException;

import java.util.Arrays;
import java.util.List;

public class DBTemplate implements DBOperations {

    private Context context;

    public DBTemplate(Context context) {
        this.context = context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns the callback's result. A SnappydbException is printed and rethrown, and the finally
     * block still closes the database unless opening it failed and db is still null.
     */
    protected <T> T doExecute(DBOperationsCallback<T> action) throws SnappydbException {
        DB db = null;
        try {
            db = SnappyDBFactory.with(context);
            return action.doInSnappyDB(db);
        } catch (SnappydbException e) {
            e.printStackTrace();
            throw e;
        } finally {
            System.out.println("数据库自动关闭");
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Allows only BaseBean results, so queryListByCondition, which returns a List, calls doExecute
     * directly.
     */
    public <T extends BaseBean> T executeWithSnappydb(DBOperationsCallback<T> action) throws SnappydbException {
        return doExecute(action);
    }

    @Override
    public <T extends BaseBean> void insert(final T t) throws SnappydbException {
        executeWithSnappydb(new DBOperationsCallback<T>() {
            @Override
            public T doInSnappyDB(DB db) throws SnappydbException {
                // Keyed by the bean's own key field; null is returned because there is no result
                // to give.
                db.put(t.key, t);
                return null;
            }
        });
    }

    @Override
    public <T extends BaseBean> void insertArray(final String key, final List<T> list) throws SnappydbException {
        executeWithSnappydb(new DBOperationsCallback<T>() {
            @Override
            public T doInSnappyDB(DB db) throws SnappydbException {
                // The whole list is stored as one object array under the given key.
                db.put(key, list.toArray());
                return null;
            }
        });
    }

    @Override
    public <T extends BaseBean> void update(T t) throws SnappydbException {

    }

    @Override
    public <T extends BaseBean> void delete(final T t) throws SnappydbException {
        executeWithSnappydb(new DBOperationsCallback<T>() {
            @Override
            public T doInSnappyDB(DB db) throws SnappydbException {
                // Deletes by key alone; no other field of t is used.
                db.del(t.key);
                return null;
            }
        });
    }

    @Override
    public void close() throws SnappydbException {

    }

    @Override
    public <T extends BaseBean> T query(final T t, final Class<T> clazz) throws SnappydbException {
        return executeWithSnappydb(new DBOperationsCallback<T>() {
            @Override
            public T doInSnappyDB(DB db) throws SnappydbException {
                // Only t.key is read, so t serves as a key holder, and the stored value is rebuilt
                // as clazz.
                return db.get(t.key, clazz);
            }
        });
    }

    @Override
    public <T extends BaseBean> List<T> queryListByCondition(final T t, final Class<T> clazz) throws SnappydbException {
        return doExecute(new DBOperationsCallback<List<T>>() {
            @Override
            public List<T> doInSnappyDB(DB db) throws SnappydbException {
                // Reads the array that insertArray stored, so t.key must equal the key passed
                // there. Arrays.asList returns a fixed-size list backed by this array.
                T[] arrays = db.getObjectArray(t.key, clazz);
                return Arrays.asList(arrays);
            }
        });
    }

}
