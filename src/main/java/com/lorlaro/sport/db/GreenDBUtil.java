/*
 * Opens one writable SQLite database through greenDAO on first use and keeps the raw database,
 * master and session in static fields shared by the whole app. Both getDaoSession overloads call
 * setupDatabase only while no session exists, one with the given context and one with the
 * application instance. Calling setupDatabase directly replaces all three fields with fresh
 * objects.
 */
package com.lorlaro.sport.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.db.greendao.DaoMaster;
import com.lorlaro.sport.db.greendao.DaoSession;

public class GreenDBUtil {
    public static final String MAIN_DB = "lorlaro_music_db";

    public static DaoMaster daoMaster;
    public static DaoSession daoSession;
    public static SQLiteDatabase db;

    public static void setupDatabase(Context context) {
        // Opening through this helper is what runs its onUpgrade migration when the stored schema
        // version is older.
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, MAIN_DB, null);
        db = helper.getWritableDatabase();

        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * The context is used only when no session exists yet; later calls ignore it.
     */
    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            setupDatabase(context);
        }

        return daoSession;
    }
    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            setupDatabase(AppContext.getInstance());
        }

        return daoSession;
    }
}
