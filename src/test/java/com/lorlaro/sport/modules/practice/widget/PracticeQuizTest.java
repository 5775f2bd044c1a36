/*
 * Quiz tests against StubServer. Each test starts from a fresh registration and a bound
 * TestingService. Most tests open the music tab of PrimaryPracticeActivity, tap a row, and build
 * ArtTestActivity from the intent that tap started. They answer the SingleTestingFragment pages by
 * tapping options, then submit through the answer sheet, and submitSheet waits for the
 * practice_practice record so the test can read it. One test builds the quiz directly from a
 * hand-made LoadPracticesResponse.Data, and the last test calls the static rhythm scorer directly.
 */
package com.lorlaro.sport.modules.practice.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseViewPagerFragmentAdapter;
import com.lorlaro.sport.common.service.TestingService;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.SubmitEvent;
import com.lorlaro.sport.modules.login.LoginTestSupport;
import com.lorlaro.sport.modules.practice.beans.ArtPracticeBean;
import com.lorlaro.sport.modules.practice.vo.response.LoadPracticesResponse;

import org.junit.Before;
import com.lorlaro.sport.testhost.Tap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import server.StubServer;

/**
 * Pick a question type, answer the quiz page by page, open the answer sheet and submit it;
 * then the answer-checking rules the quiz rests on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PracticeQuizTest {

    /**
     * This is the uid of the user registered in login(). The server's practice records are looked
     * up under it.
     */
    private String uid;

    /**
     * JUnit runs this before every test, so each test has its own logged-in user and a bound audio
     * service.
     */
    @Before
    public void login() throws Exception {
        StubServer.startForTests();
        String mobile = LoginTestSupport.register("secret1");
        LoginTestSupport.saveLogin(mobile, "secret1");
        uid = com.lorlaro.sport.AppContext.getInstance().getLoginInfoFromDb().uid;
        // the quiz's audio service, bound the way the app binds it
        TestingService service = Robolectric.setupService(TestingService.class);
        // Robolectric's bindService returns this binder for the TestingService component.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), TestingService.class), service.onBind(new Intent()));
    }

    /** Music tab, first type (乐理): the server's two theory questions open in ArtTestActivity. */
    private ArtTestActivity openMusicTheoryQuiz() throws Exception {
        // Row 0 of the music tab is the theory type, whose server data holds two questions.
        return openMusicQuiz(0);
    }

    /** Taps row `row` of the music tab and opens the quiz it starts. */
    private ArtTestActivity openMusicQuiz(int row) throws Exception {
        PrimaryPracticeActivity practice = Robolectric.buildActivity(PrimaryPracticeActivity.class).setup().get();
        // One idle pass lets queued work run before the tab's list is read.
        LoginTestSupport.idleUntil(() -> true);
        // Page 0 of the pager adapter is the music fragment.
        GJMusicPracticeFragment music = (GJMusicPracticeFragment)
                ((BaseViewPagerFragmentAdapter) practice.mViewPager.getAdapter()).getItem(0);
        RecyclerView list = music.recyclerView.getRecyclerView();
        Tap.png(practice.getWindow().getDecorView(), "quiz-practice");
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // rows on screen can be tapped this way.
        Tap.tap(list.findViewHolderForAdapterPosition(row).itemView);

        Intent intent = LoginTestSupport.nextActivity();
        assertEquals(ArtTestActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ArtTestActivity> c = Robolectric.buildActivity(ArtTestActivity.class, intent).setup();
        LoginTestSupport.idleUntil(() -> c.get().adapter.getItem(0).getView() != null);
        return c.get();
    }

    private static SingleTestingFragment page(ArtTestActivity quiz, int i) throws InterruptedException {
        // Moving without animation lets the pager create the page at once. The test then waits for
        // its view before returning the fragment.
        quiz.viewpager.setCurrentItem(i, false);
        LoginTestSupport.idleUntil(() -> quiz.adapter.getItem(i).getView() != null);
        return (SingleTestingFragment) quiz.adapter.getItem(i);
    }

    /** Taps option number n (1 = A) on the page. */
    private static void tapOption(SingleTestingFragment page, int n) {
        // Callers count options from 1, and the adapter counts from 0, so n = 2 taps position 1,
        // which is B.
        Tap.tap(page.rv_option.findViewHolderForAdapterPosition(n - 1).itemView);
    }

    /** Opens the answer sheet from the quiz and confirms the submit dialog; returns the dialog's text. */
    private String submitSheet(ArtTestActivity quiz) throws Exception {
        Tap.png(quiz.getWindow().getDecorView(), "quiz-page");
        // This button opens the answer sheet. The test then builds ScantronActivity from the
        // started intent.
        Tap.tap(quiz.tv_finish_or_scantron);
        Intent sheetIntent = LoginTestSupport.nextActivity();
        assertEquals(ScantronActivity.class.getName(), sheetIntent.getComponent().getClassName());
        ScantronActivity sheet = Robolectric.buildActivity(ScantronActivity.class, sheetIntent).setup().get();
        Tap.png(sheet.getWindow().getDecorView(), "quiz-sheet");
        Tap.tap(sheet.tv_finish_for_result);
        // The confirm dialog is a fragment tagged "yes". The test waits for both the fragment and
        // its view before reading the message.
        LoginTestSupport.idleUntil(() -> sheet.getSupportFragmentManager().findFragmentByTag("yes") != null
                && sheet.getSupportFragmentManager().findFragmentByTag("yes").getView() != null);
        Fragment dialog = sheet.getSupportFragmentManager().findFragmentByTag("yes");
        String message = ((TextView) dialog.getView().findViewById(R.id.tv_message)).getText().toString();
        // tv_right confirms the submission, and the record it sends is awaited next.
        Tap.tap(dialog.getView().findViewById(R.id.tv_right));
        LoginTestSupport.idleUntil(() -> !StubServer.startForTests().store.records("practice_practice", uid).isEmpty());
        return message;
    }

    @Test
    public void answerTheQuizAndSubmitTheSheet() throws Exception {
        ArtTestActivity quiz = openMusicTheoryQuiz();
        // The server's two questions set total to 2, and the counter starts on the first page.
        assertEquals(2, quiz.total);
        assertEquals("1/2", quiz.practice_num.getText().toString());

        tapOption(page(quiz, 0), 2);   // 一拍: right
        tapOption(page(quiz, 1), 3);   // Sol: right
        // select holds the chosen option number as a string, in the same 1-based numbering as
        // tapOption.
        assertEquals("2", quiz.artPracticeBeanArrayList.get(0).select);
        assertEquals("3", quiz.artPracticeBeanArrayList.get(1).select);

        // With no question left unanswered, the dialog asks only for confirmation.
        assertEquals("是否确定提交当前成绩？", submitSheet(quiz));
        JsonObject rec = StubServer.startForTests().store.records("practice_practice", uid).get(0);
        assertEquals(2, rec.get("total").getAsInt());
        assertEquals(2, rec.get("right").getAsInt());
        // The record's practice_id matches the one in the quiz data.
        assertEquals(quiz.data.practice_id, rec.get("practice_id").getAsString());
    }

    @Test
    public void wrongOptionIsMarkedWrong() throws Exception {
        ArtTestActivity quiz = openMusicTheoryQuiz();
        SingleTestingFragment first = page(quiz, 0);
        // Option 1 is A, and the key for this question is B.
        tapOption(first, 1);           // 四拍: wrong, the key is B
        tapOption(page(quiz, 1), 3);

        // the page's analysis after the paper is handed in
        BusProvider.getBusInstance().post(new SubmitEvent());
        assertEquals("回答错误", first.tv_right_wrong.getText().toString());
        assertEquals("正确答案: B", first.tv_result.getText().toString());
        // The earlier choice is kept as adapter position 0, which is option A.
        assertEquals(Arrays.asList(0), first.adapter.getMultiPrevSelected());

        submitSheet(quiz);
        JsonObject rec = StubServer.startForTests().store.records("practice_practice", uid).get(0);
        // One of the two answers is right, and item 0 is stored with correct 0.
        assertEquals(1, rec.get("right").getAsInt());
        assertEquals(0, rec.getAsJsonArray("items").get(0).getAsJsonObject().get("correct").getAsInt());
    }

    @Test
    public void unansweredQuestionIsCountedOnTheSheet() throws Exception {
        ArtTestActivity quiz = openMusicTheoryQuiz();
        tapOption(page(quiz, 0), 2);
        // choosing and un-choosing nothing leaves the second question at "-1"
        assertEquals("-1", quiz.artPracticeBeanArrayList.get(1).select);
        // Only the second question has select "-1", so the count of unanswered questions is 1.
        assertEquals(1, quiz.calcNumberHaveNotDone());

        // With one question open, the dialog names the count.
        assertEquals("你还有1题未答，确定要提交成绩吗？", submitSheet(quiz));
        JsonObject rec = StubServer.startForTests().store.records("practice_practice", uid).get(0);
        // Here answered is 1, right is 1, and item 1 keeps select "-1" in the stored record.
        assertEquals(1, rec.get("answered").getAsInt());
        assertEquals(1, rec.get("right").getAsInt());
        assertEquals("-1", rec.getAsJsonArray("items").get(1).getAsJsonObject().get("select").getAsString());
    }

    @Test
    public void rhythmRowOpensItsQuestion() throws Exception {
        // the row asks for types 8 and 9: the server's type 8 question gets a rhythm page
        ArtTestActivity quiz = openMusicQuiz(3);
        // Row 3 yields one question, shown as a RhythmFragment rather than a choice page.
        assertEquals(1, quiz.total);
        assertTrue(quiz.adapter.getItem(0) instanceof RhythmFragment);
    }

    @Test
    public void puzzleQuestionOpens() throws Exception {
        // a painting practice handing over one 2x2 puzzle question
        ArtPracticeBean q = new ArtPracticeBean();
        q.id = "901";
        q.stype = 2;
        // q has stype 2 and question_type 7, and the same numbers are used as keys below.
        q.question_type = 7;
        q.content = "把拼图拼完整";
        // The answer asks for a puzzle of 2 × 2 fragments.
        q.answer = "{\"pt_art_pic_frag_x\":\"2\",\"pt_art_pic_frag_y\":\"2\",\"default_no\":\"1\"}";
        // questions are keyed by stype and then by question_type, with the question list
        // innermost. LinkedHashMap keeps the insertion order.
        LinkedHashMap<Integer, ArrayList<ArtPracticeBean>> byType = new LinkedHashMap<>();
        byType.put(7, new ArrayList<>(Arrays.asList(q)));
        LoadPracticesResponse.Data data = new LoadPracticesResponse.Data();
        data.practice_id = "1";
        // The outer key 2 matches q.stype.
        data.questions.put(2, byType);
        Bundle bundle = new Bundle();
        bundle.putParcelable("questions", data);
        bundle.putInt("type", 1006);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtTestActivity.class).putExtra("bundle", bundle);
        // This quiz is built directly from the bundle, without the practice screen.
        ArtTestActivity quiz = Robolectric.buildActivity(ArtTestActivity.class, intent).setup().get();
        LoginTestSupport.idleUntil(() -> quiz.adapter.getItem(0).getView() != null);
        // A single question makes the counter "1/1".
        assertEquals("1/1", quiz.practice_num.getText().toString());
        assertTrue(quiz.adapter.getItem(0) instanceof PaintPuzzleFragment);
    }

    @Test
    public void rhythmTapsAreMarkedPerBeat() {
        // half a beat of tolerance at 120 bpm (250 ms): the 490 ms late tap misses the second beat
        List<Long> taps = Arrays.asList(20L, 990L);
        // At 120 bpm a beat lasts 500 ms, so the tolerance is 250 ms. The tap at 20 is 20 ms from
        // 0 and scores 1. The tap at 990 is 490 ms from 500 and scores 0. It is 10 ms from 1000
        // and scores 1. That gives "1,0,1".
        assertEquals("1,0,1", GJDialogBitFragment.computeDetail("0,500,1000", taps, "120"));
        // With no taps, every beat scores 0, and there is still one entry per beat.
        assertEquals("0,0", GJDialogBitFragment.computeDetail("0,500", Arrays.<Long>asList(), "120"));
    }
}
