/*
 * Registers eighteen entity DAOs against one database and the schema version from
 * BuildConfig.db_version, and creates DaoSession objects that share the resulting per-DAO
 * configuration. Creating and dropping tables is passed to each DAO's static createTable and
 * dropTable, in a fixed order. The nested OpenHelper ties this into Android's database open
 * lifecycle by creating every table when a new database is opened. A caller opens the database,
 * wraps it in a DaoMaster and calls newSession to reach the DAOs.
 */
package com.lorlaro.sport.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import com.lorlaro.sport.BuildConfig;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version BuildConfig.db_version): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the superclass and to OpenHelper, so the version recorded in the database
     * file and the version the DAOs are registered under always agree.
     */
    public static final int SCHEMA_VERSION = BuildConfig.db_version;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists is passed to every table; when it is false, the first table that already
        // exists makes its CREATE throw and the calls after it never run.
        AccountDBEntityDao.createTable(db, ifNotExists);
        AiSportDataEntityDao.createTable(db, ifNotExists);
        DialogJizhucepingShowEntityDao.createTable(db, ifNotExists);
        GrowUpTimeEntityDao.createTable(db, ifNotExists);
        HealthDeviceEntityDao.createTable(db, ifNotExists);
        HealthPlanDoneEntityDao.createTable(db, ifNotExists);
        HealthPlanZipDownEntityDao.createTable(db, ifNotExists);
        HealthQaQuestionRedEntityDao.createTable(db, ifNotExists);
        LoginEntityDao.createTable(db, ifNotExists);
        MusicEntityDao.createTable(db, ifNotExists);
        StepDayEntityDao.createTable(db, ifNotExists);
        StudentGrowUpEntityDao.createTable(db, ifNotExists);
        ValueEntityDao.createTable(db, ifNotExists);
        ZoneCommentDBEntityDao.createTable(db, ifNotExists);
        ZoneDBEntityDao.createTable(db, ifNotExists);
        ZoneMsgEntityDao.createTable(db, ifNotExists);
        ZoneSupportDBEntityDao.createTable(db, ifNotExists);
        ZoneUpdateTimeEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, the first missing table throws and stops the drops after it; every
        // dropped table loses its rows.
        AccountDBEntityDao.dropTable(db, ifExists);
        AiSportDataEntityDao.dropTable(db, ifExists);
        DialogJizhucepingShowEntityDao.dropTable(db, ifExists);
        GrowUpTimeEntityDao.dropTable(db, ifExists);
        HealthDeviceEntityDao.dropTable(db, ifExists);
        HealthPlanDoneEntityDao.dropTable(db, ifExists);
        HealthPlanZipDownEntityDao.dropTable(db, ifExists);
        HealthQaQuestionRedEntityDao.dropTable(db, ifExists);
        LoginEntityDao.dropTable(db, ifExists);
        MusicEntityDao.dropTable(db, ifExists);
        StepDayEntityDao.dropTable(db, ifExists);
        StudentGrowUpEntityDao.dropTable(db, ifExists);
        ValueEntityDao.dropTable(db, ifExists);
        ZoneCommentDBEntityDao.dropTable(db, ifExists);
        ZoneDBEntityDao.dropTable(db, ifExists);
        ZoneMsgEntityDao.dropTable(db, ifExists);
        ZoneSupportDBEntityDao.dropTable(db, ifExists);
        ZoneUpdateTimeEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's StandardDatabase so that the constructor below
        // can handle both kinds the same way.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call records a DaoConfig for that DAO in daoConfigMap, and
        // sessions are built only from that map, so a DAO left out here is not reachable through
        // newSession.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AccountDBEntityDao.class);
        registerDaoClass(AiSportDataEntityDao.class);
        registerDaoClass(DialogJizhucepingShowEntityDao.class);
        registerDaoClass(GrowUpTimeEntityDao.class);
        registerDaoClass(HealthDeviceEntityDao.class);
        registerDaoClass(HealthPlanDoneEntityDao.class);
        registerDaoClass(HealthPlanZipDownEntityDao.class);
        registerDaoClass(HealthQaQuestionRedEntityDao.class);
        registerDaoClass(LoginEntityDao.class);
        registerDaoClass(MusicEntityDao.class);
        registerDaoClass(StepDayEntityDao.class);
        registerDaoClass(StudentGrowUpEntityDao.class);
        registerDaoClass(ValueEntityDao.class);
        registerDaoClass(ZoneCommentDBEntityDao.class);
        registerDaoClass(ZoneDBEntityDao.class);
        registerDaoClass(ZoneMsgEntityDao.class);
        registerDaoClass(ZoneSupportDBEntityDao.class);
        registerDaoClass(ZoneUpdateTimeEntityDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope caches loaded entities by key within the session, so loading
        // the same row twice there gives the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the caching, for example IdentityScopeType.None to get a fresh
        // object on every load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * SCHEMA_VERSION is passed as the database version, and Android compares it with the
         * version stored in the file to decide between create and upgrade; the class is abstract,
         * so a subclass supplies the rest.
         */
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a database that has not been created yet, so no table exists
            // and ifNotExists can be false.
            createAllTables(db, false);
        }
    }

}
