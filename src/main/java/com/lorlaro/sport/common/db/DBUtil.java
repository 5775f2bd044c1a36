/*
 * Opens the app's separate xUtils SQLite databases, one init method per database, each pairing a
 * name constant with a version constant. Every init method registers an upgrade listener that
 * rebuilds each bean table through updateDbByCls, then creates any missing tables. A DbException
 * is printed and swallowed, so a failed table step does not stop the DbUtils from being returned.
 * The red-dot and IM databases are kept in static fields and built once, while the other init
 * methods create a DbUtils on every call. updateDbByCls keeps existing rows across a schema change
 * by renaming the old table, recreating it from the bean and copying the shared columns back.
 */
package com.lorlaro.sport.common.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.lorlaro.sport.modules.archive.beans.ActivityLocalBean;
import com.lorlaro.sport.modules.archive.beans.ArticleLocalBean;
import com.lorlaro.sport.modules.archive.beans.GrowUpTimeBean;
import com.lorlaro.sport.modules.archive.beans.HealthPlanDoneBean;
import com.lorlaro.sport.modules.archive.beans.StepDayDB;
import com.lorlaro.sport.modules.archive.beans.StudentGrowUpBean;
import com.lorlaro.sport.modules.archive.db.HealthQaQuestionRedBean;
import com.lorlaro.sport.modules.archive.db.ZoneCommentDBBean;
import com.lorlaro.sport.modules.archive.db.ZoneDBBean;
import com.lorlaro.sport.modules.archive.db.ZoneMsgBean;
import com.lorlaro.sport.modules.archive.db.ZoneSupportDBBean;
import com.lorlaro.sport.modules.archive.db.ZoneUpdateTimeBean;
import com.lorlaro.sport.modules.health.bean.HealthPlanZipDownBean;
import com.lorlaro.sport.modules.health.bean.MusicBean;
import com.lorlaro.sport.modules.login.beans.LoginInfo;
import com.lorlaro.sport.modules.main.beans.SplashAdBean;
import com.lorlaro.sport.modules.main.db.DialogJizhucepingShowBean;
import com.lorlaro.sport.modules.personal.beans.AccountDBBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.table.TableUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class DBUtil {


    /**
     * Each database name pairs with the version constant beside it; raising a version makes that
     * database's upgrade listener rebuild its tables the next time its init method opens it.
     */
    public static final String NEWS_DB = "news_db";
    public static final int NEWS_DB_VERSION = 1;
    public static final String STEP_DB = "step_db";
    public static final int STEP_DB_VERSION = 2;
    public static final String COMMON_DB = "common_db";
    public static final int COMMON_DB_VERSION = 9;
    public static final String MUSIC_DB = "music_db";
    public static final int MUSIC_DB_VERSION = 2;
    public static final String ARCHIVERS_DB = "archivers_db";
    public static final String IM_DB = "IM_DB";
    public static final String AD_DB = "ad_db";
    public static final int AD_DB_VERSION = 1;
    public static final int ARCHIVERS_DB_VERSION = 1;
    /**
     * IM_DB's version; unlike the others it is not final, and initIM_DB reads it only when it
     * first builds imDb.
     */
    public static int DB_VERSION = 1216;
    public static final int DESKTOPRED_DB_VERSION = 7;
    public static final String DESKTOPRED_DB = "desktop_red_db";




    /**
     * 记步计步器的db  初始化
     *
     * @param context
     */
    public static DbUtils initStepDb(Context context) {
        // The listener runs when DbUtils reports a version change for STEP_DB and rebuilds both
        // bean tables, so their rows survive a schema change.
        DbUtils utils = DbUtils.create(context, STEP_DB, STEP_DB_VERSION, new DbUtils.DbUpgradeListener() {

            @Override
            public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
                // If a bean's table does not exist yet, the select inside updateDbByCls throws
                // DbException, which is printed there, and the createTableIfNotExist calls below
                // create the table instead.
                updateDbByCls(dbUtils, StepDayDB.class);
                updateDbByCls(dbUtils, DialogJizhucepingShowBean.class);
            }
        });
        try {
            // Both creates share one try, so if the first throws, the second is skipped for this
            // call; an existing table keeps its current columns, so schema changes need the
            // upgrade path above.
            utils.createTableIfNotExist(StepDayDB.class);
            utils.createTableIfNotExist(DialogJizhucepingShowBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return utils;
    }
    /**
     * 公共的db  初始化
     *
     * @param context
     */
    public static DbUtils initCommonDb(Context context) {
        DbUtils utils = DbUtils.create(context, COMMON_DB, COMMON_DB_VERSION, new DbUtils.DbUpgradeListener() {

            @Override
            public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
                // Only beans listed in the listener get rebuilt on upgrade; a bean missing here
                // would keep its old columns, because createTableIfNotExist does not alter an
                // existing table.
                updateDbByCls(dbUtils, HealthPlanZipDownBean.class);
                updateDbByCls(dbUtils, HealthPlanDoneBean.class);
            }
        });
        try {

            utils.createTableIfNotExist(HealthPlanZipDownBean.class);
            utils.createTableIfNotExist(HealthPlanDoneBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return utils;
    }
    /**
     * 音乐的db  初始化
     *
     * @param context
     */
    public static DbUtils initMusicDb(Context context) {
        DbUtils utils = DbUtils.create(context, MUSIC_DB, MUSIC_DB_VERSION, new DbUtils.DbUpgradeListener() {

            @Override
            public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
                updateDbByCls(dbUtils, MusicBean.class);
            }
        });
        try {
            utils.createTableIfNotExist(MusicBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return utils;
    }
    /**
     * 成长档案
     *
     * @param context
     */
    public static DbUtils initArchiversDb(Context context) {
        DbUtils utils = DbUtils.create(context, ARCHIVERS_DB, ARCHIVERS_DB_VERSION, new DbUtils.DbUpgradeListener() {

            @Override
            public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
                updateDbByCls(dbUtils, StudentGrowUpBean.class);
                updateDbByCls(dbUtils, GrowUpTimeBean.class);
            }
        });
        try {
            utils.createTableIfNotExist(StudentGrowUpBean.class);
            utils.createTableIfNotExist(GrowUpTimeBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return utils;
    }
    /**
     * 新闻
     *
     * @param context
     */
    public static DbUtils init_NEWS_DB(Context context) {
        DbUtils utils = DbUtils.create(context, NEWS_DB, NEWS_DB_VERSION, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
                updateDbByCls(dbUtils, ActivityLocalBean.class);
                updateDbByCls(dbUtils, ArticleLocalBean.class);
            }
        });
        try {
            utils.createTableIfNotExist(ActivityLocalBean.class);
            utils.createTableIfNotExist(ArticleLocalBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return utils;
    }
    /**
     * 广告
     *
     * @param context
     */
    public static DbUtils init_AD_DB(Context context) {
        DbUtils utils = DbUtils.create(context, AD_DB, AD_DB_VERSION, new DbUtils.DbUpgradeListener() {

            @Override
            public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
                updateDbByCls(dbUtils, SplashAdBean.class);
            }
        });
        try {
            utils.createTableIfNotExist(SplashAdBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return utils;
    }
    /**
     * 红点
     *
     * @param context
     */
    private static DbUtils redDb;
    /**
     * Built once and cached in redDb; later calls return that instance and ignore context.
     */
    public static DbUtils initHave_DESKTOPRED_DB(Context context) {
        if (redDb==null) {
            redDb = DbUtils.create(context, DESKTOPRED_DB, DESKTOPRED_DB_VERSION, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
                    updateDbByCls(dbUtils, HealthQaQuestionRedBean.class);
                }
            });
            try {
                redDb.createTableIfNotExist(HealthQaQuestionRedBean.class);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        return redDb;
    }
    /**
     * im
     *
     * @param context
     */
    private static DbUtils imDb;
    /**
     * Synchronized so that concurrent first calls build imDb only once; later calls return it and
     * ignore context.
     */
    public synchronized static DbUtils initIM_DB(Context context) {
        if (imDb == null) {
            imDb = DbUtils.create(context, IM_DB, DB_VERSION, new DbUtils.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbUtils dbUtils, int oldVersion, int newVersion) {
                    updateDbByCls(dbUtils, LoginInfo.class);
                    updateDbByCls(dbUtils, ZoneDBBean.class);
                    updateDbByCls(dbUtils, ZoneCommentDBBean.class);
                    updateDbByCls(dbUtils, ZoneSupportDBBean.class);
                    updateDbByCls(dbUtils, ZoneMsgBean.class);
                    updateDbByCls(dbUtils, ZoneUpdateTimeBean.class);
                    updateDbByCls(dbUtils, AccountDBBean.class);
                }
            }).configAllowTransaction(true);// 开启事务


            // Table creation runs on a separate thread, so this method may return imDb before the
            // tables exist; the thread reads imDb, which is already assigned by then.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        imDb.createTableIfNotExist(LoginInfo.class);
                        imDb.createTableIfNotExist(ZoneDBBean.class);
                        imDb.createTableIfNotExist(ZoneCommentDBBean.class);
                        imDb.createTableIfNotExist(ZoneSupportDBBean.class);
                        imDb.createTableIfNotExist(ZoneMsgBean.class);
                        imDb.createTableIfNotExist(ZoneUpdateTimeBean.class);
                        imDb.createTableIfNotExist(AccountDBBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.start();


        }
        return imDb;
    }


    private static void updateDb(DbUtils dbUtils, Class cls, String colunmsString) {
        updateDb(dbUtils, cls, colunmsString, false);
    }

    private static void updateDbByCls(DbUtils dbUtils, Class cls) {
        updateDbByCls(dbUtils, cls, false);
    }

    /**
     * Same rename, create, copy, drop sequence as updateDbByCls, but the caller supplies a
     * comma-separated column list that must name columns present in both the old and the new
     * table.
     */
    private static void updateDb(DbUtils dbUtils, Class cls, String colunmsString, boolean isDebug) {
        // 复制原始表名字段
        try {
            String tableName = TableUtils.getTableName(cls);
            // Renaming first frees the name, so createTableIfNotExist builds a fresh table from
            // the bean's current fields.
            dbUtils.execNonQuery("ALTER TABLE " + tableName + " RENAME TO temp_" + tableName);
            dbUtils.createTableIfNotExist(cls);
            // With colunmsString "id,uid", id and uid are copied from the temp_ table; a name
            // missing on either side makes the INSERT throw, which skips the drop, so the temp
            // table keeps the old rows.
            dbUtils.execNonQuery("INSERT INTO  " +tableName+" (" + colunmsString + ") "+ "SELECT " + colunmsString + " FROM temp_" + tableName);
            dbUtils.execNonQuery("DROP TABLE IF EXISTS temp_" + tableName);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * Rebuilds a table from the bean's current fields while keeping its rows: rename, create,
     * copy, drop. An old column that is no longer a bean field is dropped with its values.
     */
    private static void updateDbByCls(DbUtils dbUtils, Class cls, boolean isDebug) {
        // 复制原始表名字段
        try {
            // getColumnNames gives the old table's columns even when it holds no rows, so an empty
            // table is rebuilt the same way.
            Cursor cursor = dbUtils.execQuery("select * from " + TableUtils.getTableName(cls));
            String[] names = cursor.getColumnNames();
            cursor.close();
            StringBuilder colunmsString = new StringBuilder();
            for (String name : names) {
                colunmsString.append(name).append(",");
            }
            // A SQLite table has at least one column, so there is always a trailing comma to cut:
            // "id,uid,date," becomes "id,uid,date". The result is only logged.
            colunmsString.deleteCharAt(colunmsString.lastIndexOf(","));
            Timber.e("DBUtil updateDbByCls: \n%s", colunmsString);
            String tableName = TableUtils.getTableName(cls);
            // 创建新表
            dbUtils.execNonQuery("ALTER TABLE " + tableName + " RENAME TO temp_" + tableName);
            dbUtils.createTableIfNotExist(cls);
            // Only the columns the old table and the bean share are copied: columns new to the bean
            // are not filled in copied rows, and those the bean no longer has are left out.
            Cursor created = dbUtils.execQuery("PRAGMA table_info(" + tableName + ")");
            List<String> shared = new ArrayList<>();
            while (created.moveToNext()) {
                shared.add(created.getString(created.getColumnIndex("name")));
            }
            created.close();
            // retainAll keeps the new table's column order: new id,uid,planid,date against old
            // id,uid,date,extra leaves id,uid,date.
            shared.retainAll(Arrays.asList(names));
            String sharedString = TextUtils.join(",", shared);
            // One list serves both the INSERT columns and the SELECT, so each copied value lands
            // in the column of the same name.
            dbUtils.execNonQuery("INSERT INTO  " + tableName + " (" + sharedString + ") " + "SELECT " + sharedString + " FROM temp_" + tableName);
            // Reached only when the copy succeeds; if a step after the rename throws, the catch
            // leaves the temp_ table holding the old rows and the new table without them.
            dbUtils.execNonQuery("DROP TABLE IF EXISTS temp_" + tableName);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
