package com.lorlaro.sport.modules.aisport;

import static com.lorlaro.sport.modules.aisport.AiSportTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.common.service.AiSportService;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.AiSportDataEntity;
import com.lorlaro.sport.db.greendao.AiSportDataEntityDao;
import com.lorlaro.sport.modules.main.vo.response.SportTaskProjectResponse;
import com.lorlaro.sport.modules.main.vo.response.SportTaskRecordBean;
import com.lorlaro.sport.testhost.Tap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.StubServer;

/** School sport homework — a task's project result is queued by AiSportService and submitted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SportHomeworkTest {
    private String mobile;

    @Before
    public void setUp() throws Exception {
        mobile = AiSportTestSupport.login();
    }

    static List<AiSportDataEntity> queued() {
        return GreenDBUtil.getDaoSession().getAiSportDataEntityDao().queryBuilder()
                .where(AiSportDataEntityDao.Properties.User_id.eq(AppContext.getUserId_2())).list();
    }

    static SportProjectActivity projects(String recordId) throws Exception {
        return projects(new Intent(RuntimeEnvironment.getApplication(), SportProjectActivity.class).putExtra("record_id", recordId));
    }

    static SportProjectActivity projects(Intent intent) throws Exception {
        SportProjectActivity a = Robolectric.buildActivity(SportProjectActivity.class, intent).setup().get();
        idleUntil(() -> a.adapter.getCount() > 0);
        return a;
    }

    static SportTaskProjectResponse project(SportProjectActivity a, int type) {
        for (SportTaskProjectResponse p : a.adapter.getAllData()) {
            if (p.getProject_type() == type) return p;
        }
        throw new AssertionError("no project " + type);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void taskResultIsQueuedThenSubmitted() throws Exception {
        // Without a bundle the record screen opens on its second tab, the training tasks.
        SportRecordActivity records = Robolectric.buildActivity(SportRecordActivity.class).setup().get();
        assertEquals(1, records.viewPager.getCurrentItem());
        EasyRecyclerView list = ((BaseViewPagerFragmentAdapter) records.viewPager.getAdapter()).getItem(1)
                .getView().findViewById(R.id.recyclerView);
        RecyclerArrayAdapter<SportTaskRecordBean> tasks = (RecyclerArrayAdapter<SportTaskRecordBean>) list.getAdapter();
        idleUntil(() -> tasks.getCount() > 0);
        SportTaskRecordBean task = tasks.getItem(0);
        assertEquals("101", task.getId());
        assertEquals(1, task.getState());
        assertEquals(3, task.getTotal_num());
        Tap.png(records.getWindow().getDecorView(), "homework-tasks");

        Tap.tap(list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_training));
        SportProjectActivity projects = projects(shadowOf(records).getNextStartedActivity());
        SportTaskProjectResponse squat = project(projects, 24);
        assertEquals(0, squat.getInit_result());
        Tap.png(projects.getWindow().getDecorView(), "homework-projects");
        Tap.tap(projects.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(projects.adapter.getAllData().indexOf(squat))
                .itemView.findViewById(R.id.tv_sport_start));
        assertEquals("101", shadowOf(projects).getNextStartedActivity().getStringExtra("record_id"));

        // ProjectAiActivity hands the count to the result screen with the task's record id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportScoreResultActivity.class)
                .putExtra("path", "/no/such/video.mp4").putExtra("record_id", "101").putExtra("value", "12")
                .putExtra("SportTaskProjectResponse", squat);
        SportScoreResultActivity result = Robolectric.buildActivity(SportScoreResultActivity.class, intent).setup().get();
        Tap.png(result.getWindow().getDecorView(), "homework-result");
        Tap.tap(result.tv_submit);
        assertTrue(result.isFinishing());

        idleUntil(() -> queued().isEmpty());
        SportProjectActivity after = projects("101");
        assertEquals(12, project(after, 24).getInit_result());
        // AiSportAddEvent reloads the task list: one of three projects done.
        idleUntil(() -> tasks.getItem(0).getDone_num() == 1);
    }

    @Test
    public void failedSubmitStaysQueuedAndIsRetried() throws Exception {
        SportProjectActivity host = projects("101");
        StubServer.startForTests().stop();

        AiSportService.get().addData(host, "101", 24, "7", "/no/such/video.mp4");
        long queuedAt = queued().get(0).getLuru_time();
        // The refused request puts the row at the back of the queue instead of dropping it.
        idleUntil(() -> queued().get(0).getLuru_time() > queuedAt);
        assertEquals(1, queued().size());
        assertEquals("7", queued().get(0).getInit_result());

        // The queue retries at once: let the try in flight fail on the stopped server (its answer
        // then waits on the main looper), or it could reach the restarted server before the
        // account is back there and be answered 700 (logged out).
        long end = System.nanoTime() + 5_000_000_000L;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.nanoTime() < end) Thread.sleep(10);

        // The server is back (same account): the queue's next try goes through.
        AiSportTestSupport.register(mobile, "secret1");
        idleUntil(() -> queued().isEmpty());
        assertEquals(7, project(projects("101"), 24).getInit_result());
    }
}
