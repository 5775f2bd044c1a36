/*
 * Tests the spine self-assessment. This covers the start page fed with the index the server
 * returns, the first-time how-to, the question pages, results with and without risk, a correction
 * video watched to its end, and the list under my assessments. openQuestions takes a logged-in
 * student from the start page to the question pager. answer then taps the chosen options and
 * submits, leaving the result intent for nextActivity. The tests call these helpers in that order
 * after login, and start each following screen from the intent the previous one started.
 */
package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.bundle;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.start;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.waitFor;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.get;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.tapRow;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.modules.health.activity.AssessmentJizhuViewPageActivity;
import com.lorlaro.sport.modules.health.activity.AssessmentLiuChengActivity;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerStandard;
import com.lorlaro.sport.modules.health.activity.AssessmentResultActivity;
import com.lorlaro.sport.modules.health.activity.AssessmentVideoGuideViewPagerActivity;
import com.lorlaro.sport.modules.health.activity.AssessmentVideoListActivity;
import com.lorlaro.sport.modules.health.activity.HVideoPlayActivity;
import com.lorlaro.sport.modules.health.activity.MyAssessmentViewPagerActivity;
import com.lorlaro.sport.modules.health.activity.StartAssessmentActivity;
import com.lorlaro.sport.modules.health.response.AssessmentTestResponse;

import com.lorlaro.sport.modules.archive.widget.JizhuLiuchengScrollPopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.lorlaro.sport.testhost.Screens;
import com.lorlaro.sport.testhost.Tap;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The spine self-assessment from Home's spine card; its correction videos; my assessments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpineAssessmentTest {

    /** Home's spine card fetches the questions and opens the start page with them; returns the question pages. */
    static AssessmentJizhuViewPageActivity openQuestions(String uid) throws Exception {
        // The index reply is deserialised with Gson into AssessmentTestResponse, the type the
        // start page takes as its "data" extra.
        AssessmentTestResponse index = new Gson().fromJson(get(uid, "spineHealthCheckingIndex"), AssessmentTestResponse.class);
        StartAssessmentActivity s = start(StartAssessmentActivity.class, bundle("data", index));
        Tap.tap(s.findViewById(R.id.tv_zijian));
        Intent flow = nextActivity();
        // The first time, the how-to page comes first.
        assertEquals(AssessmentLiuChengActivity.class.getName(), flow.getComponent().getClassName());
        AssessmentLiuChengActivity l = start(AssessmentLiuChengActivity.class, flow);
        Tap.png(l.getWindow().getDecorView(), "assess-how-to");
        Tap.tap(l.findViewById(R.id.tv_i_know));
        Intent pages = nextActivity();
        assertEquals(AssessmentJizhuViewPageActivity.class.getName(), pages.getComponent().getClassName());
        // Returns the question pager, started from the intent sent by the how-to page's tv_i_know
        // button.
        return start(AssessmentJizhuViewPageActivity.class, pages);
    }

    /** Taps option pick on each page (picks[i] < 0 leaves it), moving on with the next button, then submits. */
    static void answer(AssessmentJizhuViewPageActivity p, int... picks) throws Exception {
        ViewPager pager = p.findViewById(R.id.viewpage);
        for (int i = 0; i < picks.length; i++) {
            // A negative pick skips the page entirely, pager move included, so the pager stays
            // where an earlier call or the previous pick left it.
            if (picks[i] < 0) continue;
            // The page switch has no smooth scroll, so it takes effect at once; the option list is
            // then taken from page i's fragment view.
            pager.setCurrentItem(i, false);
            RecyclerView options = ((BaseViewPagerFragmentAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.listview);
            int pick = picks[i];
            // Options may bind after the page shows, so the loop waits until child pick exists.
            // pick is copied to a local because the lambda needs an effectively final value.
            idleUntil(() -> options.getChildCount() > pick);
            Tap.tap(options.getChildAt(pick));
        }
        // Advancing the system clock by 1100 ms separates the option taps from the tap on tv_next
        // in clock time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        Tap.png(p.getWindow().getDecorView(), "assess-questions");
        Tap.tap(p.findViewById(R.id.tv_next));
    }

    @Test
    public void aSymptomAnswerPointsAtItsProblem() throws Exception {
        String uid = login();
        AssessmentJizhuViewPageActivity p = openQuestions(uid);
        // a question's arrow opens the check's how-to over the page
        ViewPager pager = p.findViewById(R.id.viewpage);
        // Page 0's arrow must open JizhuLiuchengScrollPopActivity over the questions; that screen
        // is then closed with back.
        Tap.tap(((BaseViewPagerFragmentAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.iv_go_to_liucheng));
        Intent howTo = nextActivity();
        assertEquals(JizhuLiuchengScrollPopActivity.class.getName(), howTo.getComponent().getClassName());
        start(JizhuLiuchengScrollPopActivity.class, howTo).onBackPressed();
        // 下一题 shows greyed before an answer and does nothing; once answered it is active and moves on
        RoundTextView next = p.findViewById(R.id.tv_next);
        // 0xFFBCBCBC is the grey fill of the unanswered next button, and tapping it leaves the
        // pager on page 0.
        assertEquals(0xFFBCBCBC, ((GradientDrawable) next.getBackground()).getColor().getDefaultColor());
        Tap.png(p.getWindow().getDecorView(), "assess-unanswered");
        Tap.tap(next);
        assertEquals(0, pager.getCurrentItem());
        // answer(p, 1) picks option 1 on page 0 and taps next, which moves to page 1. answer(p,
        // -1, 0, 0) then skips page 0, picks option 0 on pages 1 and 2, and submits.
        answer(p, 1);
        assertEquals(1, pager.getCurrentItem());
        answer(p, -1, 0, 0);
        Intent result = nextActivity();
        assertEquals(AssessmentResultActivity.class.getName(), result.getComponent().getClassName());
        AssessmentResultActivity r = start(AssessmentResultActivity.class, result);
        // With option 1 picked on the first question, the result must show the "脊柱侧弯风险" text.
        waitFor(r, "脊柱侧弯风险");
        Tap.png(r.getWindow().getDecorView(), "assess-result");
    }

    @Test
    public void noSymptomShowsTheNoRiskResult() throws Exception {
        String uid = login();
        // Picking option 0 on all three pages gives the no-risk result: ll_normal is visible and
        // rl_watch_video is hidden.
        answer(openQuestions(uid), 0, 0, 0);
        AssessmentResultActivity r = start(AssessmentResultActivity.class, nextActivity());
        assertEquals(View.VISIBLE, r.findViewById(R.id.ll_normal).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.rl_watch_video).getVisibility());
        Tap.png(r.getWindow().getDecorView(), "assess-no-risk");
    }

    @Test
    public void watchACorrectionVideoToTheEnd() throws Exception {
        String uid = login();
        answer(openQuestions(uid), 1, 0, 0);
        AssessmentResultActivity r = start(AssessmentResultActivity.class, nextActivity());
        // record_id is read from the result intent's nested bundle and turned into a string for
        // the server query below.
        String recordId = String.valueOf(r.getIntent().getBundleExtra("bundle").getInt("record_id"));
        Tap.tap(r.findViewById(R.id.rl_watch_video));
        Intent guide = nextActivity();
        assertEquals(AssessmentVideoGuideViewPagerActivity.class.getName(), guide.getComponent().getClassName());
        AssessmentVideoGuideViewPagerActivity g = start(AssessmentVideoGuideViewPagerActivity.class, guide);
        waitFor(g, "第一阶段：拉伸放松");
        Tap.png(g.getWindow().getDecorView(), "correction-plan");
        tapRow(g, "第一阶段：拉伸放松");
        // The list screen's controller is kept so the player can be placed over it with
        // Screens.over and later returned to with Screens.back.
        ActivityController<AssessmentVideoListActivity> listScreen = Robolectric.buildActivity(AssessmentVideoListActivity.class, nextActivity()).setup();
        AssessmentVideoListActivity list = listScreen.get();
        waitFor(list, "1.猫式伸展");
        Tap.png(list.getWindow().getDecorView(), "correction-videos");
        tapRow(list, "1.猫式伸展");
        Intent play = nextActivity();
        assertEquals(HVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        ActivityController<HVideoPlayActivity> video = Screens.over(listScreen, HVideoPlayActivity.class, play);
        HVideoPlayActivity v = video.get();
        Tap.png(v.getWindow().getDecorView(), "correction-play");
        // The player reaches the end of the video.
        ((JZVideoPlayerStandard) v.findViewById(R.id.jz_video)).onCompletion(null);
        // The completed video is recorded on the server asynchronously, so the test polls disease
        // 1's plan until its first entry counts one completed video.
        idleUntil(() -> {
            try {
                return get(uid, "spineHealthCheckingDiseasePlan", "record_id", recordId, "disease_id", "1").getAsJsonArray("data")
                        .get(0).getAsJsonObject().get("complete_vedio_num").getAsInt() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        Tap.tap(v.findViewById(R.id.iv_back)); // back to the videos
        Screens.back(video, listScreen);
    }

    @Test
    public void myAssessmentsListTheSpineResults() throws Exception {
        String uid = login();
        answer(openQuestions(uid), 1, 0, 0);
        // The result intent is read and ignored; this test checks only the list and the result it
        // reopens.
        nextActivity();
        // Personal › 我的评估 opens on the spine tab.
        MyAssessmentViewPagerActivity a = start(MyAssessmentViewPagerActivity.class, bundle("cur_position", 0));
        waitFor(a, "脊柱健康自测");
        Tap.png(a.getWindow().getDecorView(), "assess-mine");
        // Tapping the listed spine test must reopen AssessmentResultActivity showing the same risk
        // text as the first result.
        tapRow(a, "脊柱健康自测");
        Intent result = nextActivity();
        assertEquals(AssessmentResultActivity.class.getName(), result.getComponent().getClassName());
        waitFor(start(AssessmentResultActivity.class, result), "脊柱侧弯风险");
    }
}
