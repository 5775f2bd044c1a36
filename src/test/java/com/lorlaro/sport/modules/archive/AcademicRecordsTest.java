/*
 * Checks the music/art scores path from the personal centre. After login the stored grade is set
 * to 5 and a growth post is made. The personal tab's presenter is then called to fetch the scores,
 * and the activity it starts lists the terms by grade. The row for the current term is picked from
 * the calendar month and its post count is checked. Tapping the row opens the detail screen, whose
 * archive tab lists the post and whose score tab shows the term's total. With the looper paused,
 * every wait on the server goes through idleUntil or idleFor.
 */
package com.lorlaro.sport.modules.archive;

import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.login;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.text;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.entity.LoginEntity;
import com.lorlaro.sport.modules.archive.presenter.GetStudentArchivesScorePresenterImpl;
import com.lorlaro.sport.modules.archive.widget.AcademicRecordsFragment;
import com.lorlaro.sport.modules.archive.widget.AcademicRecordsViewPagerActivity;
import com.lorlaro.sport.modules.archive.widget.AcademicViewPagerActivity;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The music/art scores by grade and term from the server, and a term's growth archive and score detail opened from them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AcademicRecordsTest {

    @Test
    public void aTermsMusicScoreOpensItsGrowthArchiveAndDetail() throws Exception {
        String uid = login();
        LoginEntity me = AppContext.getInstance().getLoginInfoFromDb();
        // The score list's current-term row depends on this grade, so it is saved to the stored
        // login before any screen reads it.
        me.grade = 5; // 五年级, as registered
        AppContext.getInstance().saveLoginInfo2Db(me);
        ArchiveTestSupport.post(uid, "createArchives", "content", "第一次上台唱歌"); // a growth post this term

        // The personal centre asks for the scores and opens them with the answer; no control of its
        // layout starts the request, so its presenter is called here.
        RevisionMainActivity main = Robolectric.buildActivity(RevisionMainActivity.class).setup().get();
        Tap.tap(main.findViewById(R.id.ll_personal));
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_PERSONAL) != null);
        // Clears the activities started while opening the tab, so nextActivity returns the one the
        // presenter starts.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        ((GetStudentArchivesScorePresenterImpl) ReflectionHelpers.getField(main.getSupportFragmentManager()
                .findFragmentByTag("tab" + RevisionMainActivity.TAB_PERSONAL), "presenter")).getStudentArchivesScore();
        // The presenter answers by starting AcademicRecordsViewPagerActivity with the scores in
        // its intent.
        Intent scores = nextActivity();
        assertEquals(AcademicRecordsViewPagerActivity.class.getName(), scores.getComponent().getClassName());
        AcademicRecordsViewPagerActivity a = Robolectric.buildActivity(AcademicRecordsViewPagerActivity.class, scores).setup().get();
        // The first fragment is the music page.
        AcademicRecordsFragment music = (AcademicRecordsFragment) a.getSupportFragmentManager().getFragments().get(0);
        RecyclerView terms = music.getView().findViewById(R.id.recyclerView2);
        // this term's row: 五年级上学期 (row 8, September to February) or 五年级下学期 (row 9)
        int month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH);
        // Calendar.MONTH is compared against its own constants, so March through August count as
        // the second term. In November, for example, spring is false and row 8 is used.
        boolean spring = month >= java.util.Calendar.MARCH && month < java.util.Calendar.SEPTEMBER;
        // Waits for row 9, the later of the two candidate rows, to be bound, so either term's row
        // can be read.
        idleUntil(() -> terms.getAdapter() != null && terms.findViewHolderForAdapterPosition(9) != null);
        Tap.png(a.getWindow().getDecorView(), "academic-scores");
        View term = terms.findViewHolderForAdapterPosition(spring ? 9 : 8).itemView;
        assertEquals(spring ? "五年级下学期" : "五年级上学期", ((android.widget.TextView) term.findViewById(R.id.tv_grade)).getText().toString());
        // 1 counts the growth post made at the start.
        assertEquals("1", ((android.widget.TextView) term.findViewById(R.id.tv_num)).getText().toString()); // the post

        Tap.tap(term.findViewById(R.id.ll_item));
        Intent detail = nextActivity();
        assertEquals(AcademicViewPagerActivity.class.getName(), detail.getComponent().getClassName());
        AcademicViewPagerActivity d = Robolectric.buildActivity(AcademicViewPagerActivity.class, detail).setup().get();
        EasyRecyclerView posts = d.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        // The first page is the growth archive; one entry means the post was filed under this
        // term.
        idleUntil(() -> ((RecyclerArrayAdapter<?>) posts.getAdapter()).getCount() == 1); // 成长档案: the term's post
        Tap.png(d.getWindow().getDecorView(), "academic-archive");
        Tap.tap(ArchiveTestSupport.find(d.getWindow().getDecorView(), "得分明细"));
        // Idles one second of looper time so the tab switch and its score request complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each term has its own total from the server: 90 for the second term and 86 for the
        // first.
        assertEquals(spring ? "90分/100分" : "86分/100分", text(d, R.id.tv_acade_record_total));
        Tap.png(d.getWindow().getDecorView(), "academic-detail");
    }
}
