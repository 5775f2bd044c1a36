/*
 * Robolectric tests for the greenDAO-backed local stores that AppContext, CommonUtils and the DAOs
 * use. openFreshDb clears the static GreenDBUtil session before each test, so the next
 * getDaoSession opens that test's own database. The tests cover account rows written at login,
 * today's step total worked out from StepDayEntity rows, and the unread count of ZoneMsgEntity
 * rows after they are marked read.
 */
package com.lorlaro.sport.db;

import com.google.gson.Gson;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.db.entity.AccountDBEntity;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.db.entity.StepDayEntity;
import com.lorlaro.sport.db.entity.ZoneMsgEntity;
import com.lorlaro.sport.db.greendao.StepDayEntityDao;
import com.lorlaro.sport.db.greendao.ZoneMsgEntityDao;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The app's greenDAO stores: saved accounts for switching, step readings by day, zone messages.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    /**
     * The Robolectric application cast to AppContext, so the test setup must use AppContext as its
     * application class.
     */
    private AppContext app;

    @Before
    public void openFreshDb() {
        app = (AppContext) RuntimeEnvironment.getApplication();
        // the session is static; each test has a new data dir, so open it again
        GreenDBUtil.daoSession = null;
    }

    /**
     * Writes the account and password to preferences before saving the entity. The entity has no
     * password, and the test expects the saved account row to carry the password from preferences.
     */
    private void login(String uid, String account, String password) {
        SharedPreferencesUtils.setParam(app, "account", account);
        SharedPreferencesUtils.setParam(app, "password", password);
        LoginEntity user = new LoginEntity();
        user.uid = uid;
        user.account = account;
        app.saveLoginInfo2Db(user);
    }

    @Test
    public void accountSavedAtLoginIsListedForSwitching() {
        login("11", "stu01", "pw1");
        login("12", "stu02", "pw2");
        // logging in again with the first account replaces its row
        login("11", "stu01", "pw1new");

        List<AccountDBEntity> accounts = app.getAllAccountFromDb();
        assertEquals(2, accounts.size());
        // The order of rows is not assumed, so the row for uid 11 is picked out by uid.
        AccountDBEntity first = accounts.get(0).uid.equals("11") ? accounts.get(0) : accounts.get(1);
        assertEquals("stu01", first.account);
        assertEquals("pw1new", first.password);

        // Deleting by uid removes only that account and leaves uid 12.
        app.delAccount("11");
        accounts = app.getAllAccountFromDb();
        assertEquals(1, accounts.size());
        assertEquals("12", accounts.get(0).uid);
    }

    @Test
    public void todayStepsAreNewestMinusOldestReadingOfToday() {
        StepDayEntityDao dao = GreenDBUtil.getDaoSession(app).getStepDayEntityDao();
        String today = CommonUtils.getTodayDate();
        // Of today's rows, 5200 (at 3000) is the newest reading and 1200 (at 1000) the oldest, so
        // the result is 5200 − 1200 = 4000. The middle reading does not change it, and the 90000
        // row has another date, so it counts for nothing.
        dao.insert(new StepDayEntity(null, today, "08", 1000L, 1200));
        dao.insert(new StepDayEntity(null, today, "09", 3000L, 5200));
        dao.insert(new StepDayEntity(null, today, "08", 2000L, 3000));
        dao.insert(new StepDayEntity(null, "20000101", "10", 4000L, 90000));

        assertEquals(4000, CommonUtils.getTodayStep());
    }

    @Test
    public void zoneMessageMarkedReadLeavesNoUnread() {
        ZoneMsgEntityDao dao = GreenDBUtil.getDaoSession(app).getZoneMsgEntityDao();
        // stored as UdpService/MyReceiver store a pushed message and an activity marker
        ZoneMsgEntity msg = new Gson().fromJson("{\"type\":\"3\",\"student_name\":\"Li\",\"time\":\"1500000000\"}", ZoneMsgEntity.class);
        msg.setUid("11");
        dao.insertOrReplace(msg);
        // A row flagged as an activity marker for the same uid. The unread query filters it out,
        // so only the message counts.
        ZoneMsgEntity activity = new ZoneMsgEntity();
        activity.setUid("11");
        activity.setActivity(true);
        dao.insertOrReplace(activity);
        assertEquals(1, unread(dao));

        // marked read as ZoneFragment/FriendZoneFragment do it
        List<ZoneMsgEntity> list = dao.queryBuilder().where(ZoneMsgEntityDao.Properties.Uid.eq("11"),
                ZoneMsgEntityDao.Properties.IsActivity.eq(false)).list();
        for (ZoneMsgEntity entity : list) {
            entity.setRead(true);
        }
        // The changed rows are written back in one transaction.
        dao.insertOrReplaceInTx(list);
        // Clearing the session empties greenDAO's entity cache, so later queries see only what is
        // in the database.
        GreenDBUtil.getDaoSession(app).clear();

        assertEquals(0, unread(dao));
        // insertOrReplace updated the existing rows rather than adding new ones, so both rows
        // remain.
        assertEquals(2, dao.loadAll().size());
    }

    /**
     * Counts rows for uid 11 that are neither read nor activity markers.
     */
    private long unread(ZoneMsgEntityDao dao) {
        return dao.queryBuilder().where(ZoneMsgEntityDao.Properties.Uid.eq("11"), ZoneMsgEntityDao.Properties.IsRead.eq(false),
                ZoneMsgEntityDao.Properties.IsActivity.eq(false)).count();
    }
}
