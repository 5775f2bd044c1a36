/*
 * Robolectric tests that build several health screens directly, each with the extras it reads,
 * after a login: a live-care course list, an eye-department result, a health result with its
 * report-error dialog, the heart test list and type pager, the student's questions and the
 * more-projects grid. Each test checks the text shown, list counts and the intent that a tap
 * starts, and captures the screen with Tap.png before its key interaction. Server side effects are
 * read back either from the stub server's stored records or through get and post, using the uid
 * that login returns.
 */
package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.bundle;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.shown;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.start;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.waitFor;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.get;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.post;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.tapRow;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.activity.EyeResultActivity;
import com.lorlaro.sport.modules.health.activity.HealthExaminationDetailViewPagerActivity;
import com.lorlaro.sport.modules.health.activity.HealthMoreDetailActivity;
import com.lorlaro.sport.modules.health.activity.HealthResultActivity;
import com.lorlaro.sport.modules.health.activity.HeartHealthTypeViewPagerActivity;
import com.lorlaro.sport.modules.health.activity.HeartTestListActivity;
import com.lorlaro.sport.modules.health.activity.LiveDetailActivity;
import com.lorlaro.sport.modules.health.activity.MyHealthQuestionActivity;
import com.lorlaro.sport.modules.health.activity.MyLiveCareActivity;
import com.lorlaro.sport.modules.health.activity.StartHeartHealthActivity;
import com.lorlaro.sport.modules.health.response.GetHealthInfoResponse;
import com.lorlaro.sport.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.lorlaro.sport.testhost.Tap;

import server.StubServer;

/** The screens only their manifest intent opens, each with the extras its code reads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrphanScreensTest {

    @Test
    public void aCourseCardOpensTheCourse() throws Exception {
        login();
        MyLiveCareActivity a = Robolectric.buildActivity(MyLiveCareActivity.class).setup().get();
        EasyRecyclerView list = a.findViewById(R.id.recyclerView);
        // Asserting exactly ten rows before tapping means an empty list fails here, rather than
        // later as a null view holder at position 0.
        assertEquals(10, ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount());
        Tap.png(a.getWindow().getDecorView(), "orphan-courses");
        // The tap goes to the holder's itemView, so the row's own click handling is what must
        // start the course detail screen.
        Tap.tap(list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        Intent next = nextActivity();
        assertEquals(LiveDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is built from the very intent the list started, so it gets the same
        // extras; tapping iv_back exercises its close path.
        LiveDetailActivity live = Robolectric.buildActivity(LiveDetailActivity.class, next).setup().get();
        Tap.tap(live.findViewById(R.id.iv_back));
    }

    @Test
    public void eyeResultShowsTheRecordsEyeDepartment() throws Exception {
        login();
        // Record 101 is the record the health result test also opens; only its eye department
        // should show here, and the assertFalse checks that the other department's label is
        // absent.
        EyeResultActivity a = start(EyeResultActivity.class, bundle("record_id", 101));
        waitFor(a, "2024年春季学生体检");
        String s = shown(a);
        assertTrue(s, s.contains("眼科") && s.contains("视力") && s.contains("2023-2024学年"));
        assertFalse(s, s.contains("口腔"));
        // The iv_fliter icon must be hidden on this screen.
        assertEquals(View.GONE, a.findViewById(R.id.iv_fliter).getVisibility());
        Tap.png(a.getWindow().getDecorView(), "orphan-eye-result");
    }

    @Test
    public void healthResultReportsAnErrorOnACategory() throws Exception {
        String uid = login();
        // The uid is kept so the report record can be looked up under it afterwards.
        HealthResultActivity a = start(HealthResultActivity.class, bundle("record_id", 101));
        waitFor(a, "口腔");
        assertTrue(shown(a).contains("形体指标"));
        // find returns the view showing the label, and the loop below climbs parents until it
        // reaches the direct child of the RecyclerView, which is the row item, so ll_report_error
        // is taken from that row and not from another category's row.
        View eye = HealthRecordsTestSupport.find(a.getWindow().getDecorView(), "眼科");
        while (!(eye.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) eye = (View) eye.getParent();
        Tap.png(a.getWindow().getDecorView(), "orphan-health-result");
        Tap.tap(eye.findViewById(R.id.ll_report_error));
        // The dialog fragment is added asynchronously, so the test waits for the "reportError" tag
        // before casting it.
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("reportError") != null);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("reportError");
        // Clicking the confirm button in the dialog window sends the report; the request completes
        // off the test thread, so the test waits until exactly one health_cate_error record exists
        // for this uid.
        HealthRecordsTestSupport.find(d.getDialog().getWindow().getDecorView(), "确定").performClick();
        idleUntil(() -> StubServer.startForTests().store.records("health_cate_error", uid).size() == 1);
        JsonObject rec = StubServer.startForTests().store.records("health_cate_error", uid).get(0);
        // The stored record carries record_id 101 from the start bundle and cate_id 2 for the row
        // that was tapped.
        assertEquals("101", rec.get("record_id").getAsString());
        assertEquals("2", rec.get("cate_id").getAsString());
    }

    @Test
    public void heartTestListOpensAQuestionnaire() throws Exception {
        login();
        // The Bundle cast selects the start overload that takes a bundle; null means the screen
        // starts with no extras.
        HeartTestListActivity a = start(HeartTestListActivity.class, (android.os.Bundle) null);
        waitFor(a, "儿童焦虑情绪自评");
        Tap.png(a.getWindow().getDecorView(), "orphan-heart-tests");
        // Tapping the questionnaire's row must start StartHeartHealthActivity.
        tapRow(a, "儿童焦虑情绪自评");
        Intent next = nextActivity();
        assertEquals(StartHeartHealthActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void heartTypePagerOpensOnTheGivenCategory() throws Exception {
        login();
        // cur_id 2 selects the category, and the pager is expected on index 1, so the id is not
        // used as a page index directly.
        HeartHealthTypeViewPagerActivity a = start(HeartHealthTypeViewPagerActivity.class, bundle("cur_id", 2));
        ViewPager pager = a.findViewById(R.id.view_pager);
        // Waiting for the adapter first ensures getCurrentItem is read only after the pager has
        // pages.
        idleUntil(() -> pager.getAdapter() != null);
        waitFor(a, "学习适应性小测");
        assertEquals(1, pager.getCurrentItem());
        Tap.png(a.getWindow().getDecorView(), "orphan-heart-types");
        // The questionnaire title from the heart test list must not show, so the page lists only
        // its own category's tests.
        assertFalse(shown(a).contains("儿童焦虑情绪自评"));
    }

    @Test
    public void myQuestionsListsTheStudentsQuestion() throws Exception {
        String uid = login();
        // The question is created through the API first, where code 0 is success; the screen must
        // then list that exact text.
        assertEquals(0, post(uid, "createHealthQuestion", "q_desc", "孩子最近总是揉眼睛", "cate_id", "1").get("code").getAsInt());
        MyHealthQuestionActivity a = start(MyHealthQuestionActivity.class, (android.os.Bundle) null);
        waitFor(a, "孩子最近总是揉眼睛");
        Tap.png(a.getWindow().getDecorView(), "orphan-my-questions");
    }

    @Test
    public void moreProjectsOpensAnAbnormalProject() throws Exception {
        String uid = login();
        // Project info for record 101 is fetched and deserialised into GetHealthInfoResponse, the
        // type the screen takes as its "response" extra.
        JsonObject info = get(uid, "getStudentHealthProjectInfo", "record_id", "101");
        GetHealthInfoResponse response = JsonUtils.deserialize(info.toString(), GetHealthInfoResponse.class);
        HealthMoreDetailActivity a = start(HealthMoreDetailActivity.class, bundle("response", response));
        GridView grid = a.findViewById(R.id.gridview);
        // The grid is expected to hold four projects.
        assertEquals(4, grid.getAdapter().getCount());
        String s = shown(a);
        assertTrue(s, s.contains("身高") && s.contains("龋齿"));
        Tap.png(a.getWindow().getDecorView(), "orphan-more");
        // Clicking position 0 must start no screen, while position 1 opens the examination detail
        // pager. performItemClick passes a null view because only the position and id are used.
        grid.performItemClick(null, 0, 0);
        assertEquals(null, org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
        grid.performItemClick(null, 1, 1);
        Intent next = nextActivity();
        assertEquals(HealthExaminationDetailViewPagerActivity.class.getName(), next.getComponent().getClassName());
        // The project name travels inside a nested "bundle" extra, not as a top-level extra.
        assertEquals("体重", next.getBundleExtra("bundle").getString("project_name"));
    }
}
