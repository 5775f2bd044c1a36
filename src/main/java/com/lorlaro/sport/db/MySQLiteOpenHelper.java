/*
 * Opens the greenDAO database and, on a schema version change, hands the listed entity DAOs to
 * MigrationHelper so their tables are rebuilt for the new schema while keeping existing rows.
 */
package com.lorlaro.sport.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.lorlaro.sport.db.greendao.AccountDBEntityDao;
import com.lorlaro.sport.db.greendao.AiSportDataEntityDao;
import com.lorlaro.sport.db.greendao.DaoMaster;
import com.lorlaro.sport.db.greendao.DialogJizhucepingShowEntityDao;
import com.lorlaro.sport.db.greendao.GrowUpTimeEntityDao;
import com.lorlaro.sport.db.greendao.HealthDeviceEntityDao;
import com.lorlaro.sport.db.greendao.HealthPlanDoneEntityDao;
import com.lorlaro.sport.db.greendao.HealthPlanZipDownEntityDao;
import com.lorlaro.sport.db.greendao.HealthQaQuestionRedEntityDao;
import com.lorlaro.sport.db.greendao.LoginEntityDao;
import com.lorlaro.sport.db.greendao.MusicEntityDao;
import com.lorlaro.sport.db.greendao.StepDayEntityDao;
import com.lorlaro.sport.db.greendao.StudentGrowUpEntityDao;
import com.lorlaro.sport.db.greendao.ValueEntityDao;
import com.lorlaro.sport.db.greendao.ZoneCommentDBEntityDao;
import com.lorlaro.sport.db.greendao.ZoneDBEntityDao;
import com.lorlaro.sport.db.greendao.ZoneMsgEntityDao;
import com.lorlaro.sport.db.greendao.ZoneSupportDBEntityDao;
import com.lorlaro.sport.db.greendao.ZoneUpdateTimeEntityDao;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    /**
     * GreenDBUtil passes null for factory, which makes SQLite use its default cursor factory; name
     * is the database file name.
     */
    public MySQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Android calls this only when the version stored in the database file is lower than the
     * version the code declares, with both numbers logged below.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.d("onUpgrade","old_"+oldVersion+",new_"+newVersion);
        // MigrationHelper acts only on the DAO classes passed here, so every entity whose table
        // must survive an upgrade needs its DAO in this list; a newly added entity DAO has to be
        // appended, or its table gets none of this migration step. The order of the classes is
        // simply the order they are handed over.
        MigrationHelper.migrate(db, ValueEntityDao.class, StepDayEntityDao.class,
                HealthQaQuestionRedEntityDao.class, ZoneMsgEntityDao.class, MusicEntityDao.class,
                DialogJizhucepingShowEntityDao.class, HealthPlanDoneEntityDao.class,
                HealthPlanZipDownEntityDao.class,GrowUpTimeEntityDao.class,
                StudentGrowUpEntityDao.class, AccountDBEntityDao.class,
                ZoneUpdateTimeEntityDao.class, ZoneSupportDBEntityDao.class,
                ZoneCommentDBEntityDao.class, ZoneDBEntityDao.class, LoginEntityDao.class,
                HealthDeviceEntityDao.class, AiSportDataEntityDao.class);
    }

}
