package com.lorlaro.sport.modules.archive;

import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.host;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.login;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.table.TableUtils;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.db.DBUtil;
import com.lorlaro.sport.modules.archive.beans.StepDayDB;
import com.lorlaro.sport.modules.main.beans.HomePageBean;
import com.lorlaro.sport.modules.archive.widget.ExploreViewPagerFragment;

import com.lorlaro.sport.testhost.Tap;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** The explore page loads its index and shows the news channels and the activities going on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ExploreTest {

    @Test
    public void theExplorePageShowsTheNewsChannels() throws Exception {
        login();
        ExploreViewPagerFragment explore = host(new ExploreViewPagerFragment());
        ViewPager pager = explore.getView().findViewById(R.id.viewpager);
        // 精选 / 热门 / 最新 and the server's two news categories
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        assertEquals(0, pager.getCurrentItem());
        // the school activities going on now: 春季校园长跑 (the others are over or not started)
        android.widget.ListView going = explore.getView().findViewById(R.id.lv_good_activity);
        idleUntil(() -> going.getAdapter().getCount() == 1);
        assertEquals(android.view.View.VISIBLE, going.getVisibility());
        assertEquals("春季校园长跑", ((HomePageBean.ActivityingListBean) going.getAdapter().getItem(0)).getTitle());
        Tap.png(explore.getActivity().getWindow().getDecorView(), "explore");
        // the user turns to 热门
        Tap.tap(ArchiveTestSupport.find(explore.getView(), "热门"));
        assertEquals(1, pager.getCurrentItem());
    }

    /** An installed step_db of version 1 whose step table has a column the bean no longer has keeps its rows when the page opens it. */
    @Test
    public void stepDbUpgradeKeepsTheRowsOfADroppedColumn() throws Exception {
        login();
        // the app's databases opened by an earlier test of this JVM belong to that test's app
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(DbUtils.class, "INSTANCES")).clear();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        app.deleteDatabase(DBUtil.STEP_DB);
        android.database.sqlite.SQLiteDatabase old = app.openOrCreateDatabase(DBUtil.STEP_DB, 0, null);
        String table = TableUtils.getTableName(StepDayDB.class);
        old.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, day TEXT, hour TEXT, time INTEGER, step INTEGER, kcal REAL)");
        old.execSQL("INSERT INTO " + table + " (day, hour, time, step, kcal) VALUES ('20240301', '08', 1709251200000, 1234, 50.5)");
        old.setVersion(1);
        old.close();
        ExploreViewPagerFragment explore = host(new ExploreViewPagerFragment());
        ViewPager pager = explore.getView().findViewById(R.id.viewpager);
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5); // the index has come back
        List<StepDayDB> rows = DbUtils.create(app, DBUtil.STEP_DB, DBUtil.STEP_DB_VERSION, null).findAll(StepDayDB.class);
        assertEquals(1, rows.size());
        assertEquals("20240301", rows.get(0).day);
        assertEquals(1234, rows.get(0).step);
    }
}
