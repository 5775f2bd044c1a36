/*
 * A Robolectric test of the daily quiz, run on a 400 by 2400 dp screen, with helpers each test
 * step calls in order. `openQuestions` starts the start page with a bean count and condition text,
 * taps start and builds the question pager from the started intent. `questions` reads the question
 * list that pager was given, and `correct` pulls each question's right option from its answer
 * JSON. `answer` turns the pager and taps an option, and `submit` taps submit and builds the
 * result screen from its intent. The single test answers every question correctly and checks the
 * counts the result screen receives.
 */
package com.lorlaro.sport.modules.health;

import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.bundle;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.start;
import static com.lorlaro.sport.modules.health.HealthRecordsTestSupport.waitFor;
import static com.lorlaro.sport.modules.health.HealthTrainingTestSupport.login;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.modules.health.activity.DayAskActivity;
import com.lorlaro.sport.modules.health.activity.DayAskResultActivity;
import com.lorlaro.sport.modules.health.activity.DayAskViewPageActivity;
import com.lorlaro.sport.modules.health.bean.DayAskBean;

import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The daily quiz from Home › 每日问答: answer, submit, see the result and the beans earned. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class DayAskTest {

    /** Opens today's questions from the quiz's start page. */
    static DayAskViewPageActivity openQuestions() throws Exception {
        // The extras carry the bean reward "2" and its condition text for the start page to show.
        DayAskActivity a = start(DayAskActivity.class, bundle("day_ask_jkd", "2", "day_ask_condition", "答对1题得2豆"));
        Tap.png(a.getWindow().getDecorView(), "dayask-start");
        Tap.tap(a.findViewById(R.id.iv_start));
        // The start tap must launch the pager, and its intent already holds the questions used by
        // `questions`.
        Intent pages = nextActivity();
        assertEquals(DayAskViewPageActivity.class.getName(), pages.getComponent().getClassName());
        return start(DayAskViewPageActivity.class, pages);
    }

    @SuppressWarnings("unchecked")
    static List<DayAskBean> questions(DayAskViewPageActivity p) {
        // The list comes back as the Serializable "data" of the bundle extra; the cast is
        // unchecked, so a different stored type fails only when an element is used.
        return (List<DayAskBean>) p.getIntent().getBundleExtra("bundle").getSerializable("data");
    }

    static int correct(DayAskBean q) {
        // answer is JSON with a "correct" array, and only its first element is used. For example,
        // {"correct":[2]} yields 2, which `answer` uses directly as a list child position, the
        // third option.
        return JsonParser.parseString(q.answer).getAsJsonObject().getAsJsonArray("correct").get(0).getAsInt();
    }

    /** Turns to question i and taps option pick. */
    static void answer(DayAskViewPageActivity p, int i, int pick) throws Exception {
        ViewPager pager = p.findViewById(R.id.viewpage);
        // Passing false skips the smooth scroll, so page i is current at once.
        pager.setCurrentItem(i, false);
        // The page fragment comes from the pager's adapter, and its view holds that question's
        // option list.
        RecyclerView options = ((BaseViewPagerFragmentAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.listview);
        // The options appear only after the page lays out, so the tap waits until a child exists
        // at position pick.
        idleUntil(() -> options.getChildCount() > pick);
        Tap.tap(options.getChildAt(pick));
    }

    /** Submits and opens the result screen the app starts. */
    static DayAskResultActivity submit(DayAskViewPageActivity p) throws Exception {
        Tap.png(p.getWindow().getDecorView(), "dayask-question");
        Tap.tap(p.findViewById(R.id.tv_submit));
        Intent result = nextActivity();
        assertEquals(DayAskResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen is built from the intent the submit tap started, so its bundle holds
        // the app's own counts.
        return start(DayAskResultActivity.class, result);
    }

    @Test
    public void answerAllRightAndSeeTheResult() throws Exception {
        login();
        DayAskViewPageActivity p = openQuestions();
        List<DayAskBean> qs = questions(p);
        // The server hands out five questions for the day.
        assertEquals(5, qs.size());
        // Every question is answered with its correct option, which makes the expected counts 5
        // right and 0 wrong.
        for (int i = 0; i < qs.size(); i++) answer(p, i, correct(qs.get(i)));
        DayAskResultActivity r = submit(p);
        Bundle b = r.getIntent().getBundleExtra("bundle");
        assertEquals("5", b.getString("correct_num"));
        assertEquals("0", b.getString("error_num"));
        // The bean count arrives as a string and must parse to a positive number.
        assertTrue(Integer.parseInt(b.getString("add_jkd_num")) > 0);
        // The test waits until "5" is drawn on screen before taking the snapshot.
        waitFor(r, "5");
        Tap.png(r.getWindow().getDecorView(), "dayask-result");
    }
}
