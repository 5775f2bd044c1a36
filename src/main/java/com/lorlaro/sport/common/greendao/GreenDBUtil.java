/*
 * Static entry points for two stores: a greenDAO SQLite database opened by setupDatabase, and a
 * SnappyDB key-value store named "cache" for Serializable objects. setupDatabase must run before
 * anything reads daoSession, including SqlTestModle's field initializer. Each cache read or write
 * opens the store if needed, performs one get or put, and closes it in a finally block, so sDB is
 * normally null between calls. SnappydbException is printed and swallowed, so a failed read
 * returns null and a failed write is lost.
 */
package com.lorlaro.sport.common.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.snappydb.DB;
import com.snappydb.SnappyDB;
import com.snappydb.SnappydbException;

import java.io.Serializable;

public class GreenDBUtil {

    /**
     * Database Name
     */
    public final static String MAIN_DB = "lorlaro_health_db";

    /**
     * DaoMaster
     */
    public static DaoMaster daoMaster;
    /**
     * DaoSession
     */
    public static DaoSession daoSession;

    /**
     * open Database
     */
    public static SQLiteDatabase db;

    public static void setupDatabase(Context context) {
        // The helper opens or creates the database named MAIN_DB. The writable handle is then
        // wrapped by DaoMaster, and the session is taken from it.
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, MAIN_DB, null);
        db = helper.getWritableDatabase();
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }


    /**
     * Current SnappyDB handle, or null when closed. The cache methods use the null check to decide
     * whether to reopen.
     */
    private static DB sDB;

    /**
     * open snappydb
     *
     * @throws SnappydbException
     */
    public static void openSnappydb(Context ctx) throws SnappydbException {
        sDB = new SnappyDB.Builder(ctx)
                .name("cache")
                .build();
    }

    /**
     *
     * close snappydb
     */
    public static void closeSnappydb() {
        try {
            if (sDB != null) {
                sDB.close();
                // Nulling the handle after closing lets the next cache call reopen the store.
                sDB = null;
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    /**
     * destroy snappydb
     */
    public static void destroySnappydb() {
        try {
            if (sDB != null) {
                // closeSnappydb() clears sDB, so keep the instance to destroy
                DB snappyDB = sDB;
                closeSnappydb();

                // Called only after the store has been closed through closeSnappydb.
                snappyDB.destroy();
                sDB = null;
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }


    /**
     * get object with key = clz.getName()
     */
    public static <T extends Serializable> T getCache(Context ctx, Class<T> clz) {
        T result = null;
        try {
            // Reopens the store when there is no handle or the current one has been closed.
            if (sDB == null || !sDB.isOpen()) {
                openSnappydb(ctx);
            }
            // The key is the class's fully qualified name, matching saveCache. For example, saving
            // an instance of class X stores it under X's name, so getCache(ctx, X.class) finds it
            // only when the saved object's runtime class is exactly X.
            result = sDB.get(clz.getName(), clz);
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            // Runs after success or failure alike, so every call pays for one open and one close.
            closeSnappydb();
        }
        // Stays null when the get threw SnappydbException.
        return result;
    }

    /**
     *
     * get object with specified key
     */
    public static <T extends Serializable> T getCacheByKey(Context ctx, String key, Class<T> clz) {
        T result = null;
        try {
            if (sDB == null || !sDB.isOpen()) {
                openSnappydb(ctx);
            }
            result = sDB.get(key, clz);
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            closeSnappydb();
        }
        return result;
    }


    /**
     * save object with key = t.getClass().getName()
     */
    public static <T extends Serializable> void saveCache(Context ctx, T t) {
        try {
            if (sDB == null || !sDB.isOpen()) {
                openSnappydb(ctx);
            }
            // Uses the object's runtime class name, so a subclass instance is stored under the
            // subclass name rather than a declared supertype.
            sDB.put(t.getClass().getName(), t);
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            closeSnappydb();
        }
    }

    /**
     * save object with specified key
     */
    public static <T extends Serializable> void saveCacheByKey(Context ctx, String key, T t) {
        try {
            if (sDB == null) {
                openSnappydb(ctx);
            }
            // Replaces any value already stored under the same key.
            sDB.put(key, t);
        } catch (SnappydbException e) {
            e.printStackTrace();
        } finally {
            closeSnappydb();
        }
    }
}
