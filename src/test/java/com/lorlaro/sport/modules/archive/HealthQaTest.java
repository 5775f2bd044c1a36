/*
 * Robolectric tests that drive the health Q&A screens against the local server behind the
 * ArchiveTestSupport helpers. Each test logs in, builds activities, taps views, and waits with
 * idleUntil while the main looper is paused. A screen opened by a tap is taken from nextActivity()
 * and built from that intent, often stacked with Screens.over. Some tests check server replies as
 * well as the UI. Two tests wrap a handler taken from the server's "exact" map, to delay a reply
 * or strip fields from it, and put the original back once the screen has settled.
 */
package com.lorlaro.sport.modules.archive;

import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.get;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.login;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.post;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.text;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.modules.archive.widget.HealthQuestionActivity;
import com.lorlaro.sport.modules.archive.widget.HealthQuestionCateFragment;
import com.lorlaro.sport.modules.archive.widget.HealthQuestionCreatActivity;
import com.lorlaro.sport.modules.archive.widget.HealthQuestionCreatChooseCateListActivity;
import com.lorlaro.sport.modules.archive.widget.HealthQuestionDetailActivity;
import com.lorlaro.sport.modules.archive.widget.HealthQuestionReplayActivity;

import com.lorlaro.sport.testhost.Screens;
import com.lorlaro.sport.testhost.Tap;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Asking a health question in a category, another student answering, the asker seeing it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class HealthQaTest {

    /**
     * login() returns the user id that later server calls run as. This test calls it twice: the
     * first result is the asker and the second is the answering student.
     */
    @Test
    public void aQuestionAskedInACategoryIsAnsweredByAnotherStudent() throws Exception {
        String asker = login();
        ActivityController<HealthQuestionActivity> questions = Robolectric.buildActivity(HealthQuestionActivity.class).setup();
        // The first fragment's list is kept from before the categories load, so the new question
        // can later be looked for in it.
        RecyclerView latestRows = ((EasyRecyclerView) questions.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView)).getRecyclerView();
        idleUntil(() -> questions.get().getSupportFragmentManager().getFragments().size() > 1); // the categories came
        Tap.tap(questions.get().findViewById(R.id.iv_creat));
        // Screens.over builds the ask screen from the intent the tap started and stacks it over
        // the question list.
        ActivityController<HealthQuestionCreatActivity> ask = Screens.over(questions, HealthQuestionCreatActivity.class, nextActivity());
        HealthQuestionCreatActivity create = ask.get();
        Tap.png(create.getWindow().getDecorView(), "health-qa-ask");
        Tap.tap(create.findViewById(R.id.rl_question_cate));
        Intent choose = nextActivity();
        // Tapping the category row must start the category chooser and not some other screen.
        assertEquals(HealthQuestionCreatChooseCateListActivity.class.getName(), choose.getComponent().getClassName());
        ActivityController<HealthQuestionCreatChooseCateListActivity> choosing = Screens.over(ask, HealthQuestionCreatChooseCateListActivity.class, choose);
        HealthQuestionCreatChooseCateListActivity cates = choosing.get();
        RecyclerView list = ((EasyRecyclerView) cates.findViewById(R.id.recyclerView)).getRecyclerView();
        // Two rows are needed because the tap below uses position 1. The extra idle runs the
        // pending layout, so findViewHolderForAdapterPosition does not return null.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        shadowOf(Looper.getMainLooper()).idle();
        Tap.tap(list.findViewHolderForAdapterPosition(1).itemView);
        Tap.png(cates.getWindow().getDecorView(), "health-qa-cates");
        Tap.tap(cates.findViewById(R.id.tv_confirm));
        // Screens.back closes the chooser and returns to the ask screen, where the confirmed
        // category is now shown.
        Screens.back(choosing, ask);
        assertEquals("视力保护", text(create, R.id.tv_cate_name));

        ((EditText) create.findViewById(R.id.edit_content)).setText("孩子看书久了眼睛酸怎么办？");
        // as over a phone's network, the list's reload is answered only after the closed question screen is destroyed
        server.StubServer stub = server.StubServer.startForTests();
        // The handler already registered for the list path is read from the server's "exact" map.
        // The wrapper can then delegate to it, and it can be put back later.
        server.StubServer.Handler held = ((java.util.Map<String, server.StubServer.Handler>) ReflectionHelpers.getField(stub, "exact")).get("/api2/getHealthQuestionList");
        AtomicBoolean destroyed = new AtomicBoolean(); // once its onDestroy has run, not only begun
        stub.handle("/api2/getHealthQuestionList", req -> {
            // The wrapper polls every 10 ms, at most 500 times, so a reload waits up to about 5 s
            // for the flag. After that it answers anyway.
            for (int i = 0; i < 500 && !destroyed.get(); i++) Thread.sleep(10);
            return held.handle(req);
        });
        Tap.tap(create.findViewById(R.id.tv_submit));
        // Submitting finishes the ask screen once the server accepts the question.
        idleUntil(create::isFinishing);
        Screens.back(ask, questions);
        // The flag is set only after Screens.back has destroyed the ask screen. The held reload is
        // therefore answered with no live ask screen.
        destroyed.set(true);
        // The question must reach the list captured at the start, through the reload that was held
        // back.
        idleUntil(() -> ArchiveTestSupport.find(latestRows, "孩子看书久了眼睛酸怎么办？") != null);
        // The plain handler goes back in, so later list calls are not delayed.
        stub.handle("/api2/getHealthQuestionList", held);
        JsonArray mine = new JsonArray();
        // Each poll appends the asker's list to mine and stops at the first non-empty reply. A
        // checked exception from the call is rethrown as an AssertionError carrying the cause.
        idleUntil(() -> {
            try {
                mine.addAll(get(asker, "getHealthQuestionList", "type", "1").getAsJsonObject("data").getAsJsonArray("list"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return mine.size() > 0;
        });
        JsonObject q = mine.get(0).getAsJsonObject();
        // Row 1 of the chooser, shown as 视力保护, is stored by the server as cate_id "2".
        assertEquals("2", q.get("cate_id").getAsString());
        String qaId = q.get("id").getAsString();

        // another student finds it under Home › 健康问答 › 最新 and answers
        String answerer = login();
        HealthQuestionActivity qas = Robolectric.buildActivity(HealthQuestionActivity.class).setup().get();
        // The first fragment is the 最新 page that the comment above names.
        HealthQuestionCateFragment latest = (HealthQuestionCateFragment) qas.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = ((EasyRecyclerView) latest.getView().findViewById(R.id.recyclerView)).getRecyclerView();
        // Waiting for row 0 to be bound makes the tap below find a view.
        idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        Tap.png(qas.getWindow().getDecorView(), "health-qa-questions");
        Tap.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_bg));
        Intent detail = nextActivity();
        // The detail intent carries the question id as "qa_id" inside a Bundle extra named
        // "bundle".
        assertEquals(qaId, detail.getBundleExtra("bundle").getString("qa_id"));
        HealthQuestionDetailActivity other = Robolectric.buildActivity(HealthQuestionDetailActivity.class, detail).setup().get();
        idleUntil(() -> ArchiveTestSupport.find(other.findViewById(R.id.recyclerView), "没有更多了") != null); // settled: page 1 came (the layout already reads 我要回答), then its empty page 2
        assertEquals("我要回答", text(other, R.id.tv_answer));
        Tap.png(other.getWindow().getDecorView(), "health-qa-detail");
        Tap.tap(other.findViewById(R.id.tv_answer));
        Intent reply = nextActivity();
        // The reply screen is built from the intent started by tapping 我要回答 on the detail screen.
        HealthQuestionReplayActivity answer = Robolectric.buildActivity(HealthQuestionReplayActivity.class, reply).setup().get();
        ((EditText) answer.findViewById(R.id.et_content)).setText("每看四十分钟远眺五分钟。");
        Tap.tap(answer.findViewById(R.id.tv_submit));
        // The reply screen finishes after the answer is accepted. The detail screen, still alive,
        // then lists it.
        idleUntil(answer::isFinishing);
        // the question shows the answer as a student's: no 专家 tag, no 问他
        android.view.View answers = other.findViewById(R.id.recyclerView);
        idleUntil(() -> ArchiveTestSupport.find(answers, "每看四十分钟远眺五分钟。") != null);
        assertNull(ArchiveTestSupport.find(answers, "专家"));
        assertNull(ArchiveTestSupport.find(answers, "问他"));

        // the asker's question now has the answer, and they may close it
        JsonObject info = get(asker, "getHealthQaInfo", "qa_id", qaId).getAsJsonObject("data");
        // The answer is the first entry of answer_list. Its id is needed to end the question
        // below.
        assertEquals("每看四十分钟远眺五分钟。", info.getAsJsonArray("answer_list").get(0).getAsJsonObject().get("a_desc").getAsString());
        String answerId = info.getAsJsonArray("answer_list").get(0).getAsJsonObject().get("id").getAsString();
        // Ending the question returns code 1 when the answerer asks and 0 when the asker asks.
        // After that, a reply from the asker returns 1.
        assertEquals(1, post(answerer, "studentEndHealthQuestion", "qa_id", qaId, "qa_a_id", answerId).get("code").getAsInt());
        assertEquals(0, get(asker, "studentEndHealthQuestion", "qa_id", qaId, "qa_a_id", answerId).get("code").getAsInt());
        assertEquals(1, post(asker, "studentReplyHealthQuestion", "qa_id", qaId, "a_desc", "再问一句").get("code").getAsInt());
    }

    /** An answer that comes with no comment list takes its first comment. */
    @Test
    public void anAnswerWithoutACommentListTakesItsFirstComment() throws Exception {
        // Three logins: the first asks, the second answers with code 0, and the third only views.
        String qaId = post(login(), "createHealthQuestion", "q_desc", "眼睛酸怎么办？", "cate_id", "2").getAsJsonObject("data").get("qa_id").getAsString();
        assertEquals(0, post(login(), "studentReplyHealthQuestion", "qa_id", qaId, "a_desc", "多远眺。").get("code").getAsInt());
        login();
        server.StubServer stub = server.StubServer.startForTests();
        server.StubServer.Handler held = ((java.util.Map<String, server.StubServer.Handler>) ReflectionHelpers.getField(stub, "exact")).get("/api2/getHealthQaInfo");
        // The wrapper removes "comments" from every answer, so the detail screen gets answers with
        // no comment list.
        stub.handle("/api2/getHealthQaInfo", req -> {
            JsonObject r = held.handle(req);
            for (com.google.gson.JsonElement a : r.getAsJsonObject("data").getAsJsonArray("answer_list")) a.getAsJsonObject().remove("comments");
            return r;
        });
        android.os.Bundle b = new android.os.Bundle();
        b.putString("qa_id", qaId);
        HealthQuestionDetailActivity detail = Robolectric.buildActivity(HealthQuestionDetailActivity.class, new Intent().putExtra("bundle", b)).setup().get();
        idleUntil(() -> ArchiveTestSupport.find(detail.findViewById(R.id.recyclerView), "没有更多了") != null);
        // The handler is restored once the detail has settled, so only the first loads lacked the
        // lists.
        stub.handle("/api2/getHealthQaInfo", held);
        RecyclerView rows = ((EasyRecyclerView) detail.findViewById(R.id.recyclerView)).getRecyclerView();
        // The comment icon of adapter row 1 opens the input for that row.
        Tap.tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_comment));
        ((EditText) detail.findViewById(R.id.et_content)).setText("谢谢");
        // The send button acts on touch down, so a single ACTION_DOWN event sends it.
        detail.findViewById(R.id.ib_send).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The input is cleared when the comment has been sent. That is the signal that the reply
        // arrived.
        idleUntil(() -> text(detail, R.id.et_content).isEmpty());
        // The row's comment view becomes visible with the first comment, even though the row had
        // no list to add to.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.commentImageView).getVisibility());
    }

    /**
     * No category is chosen here, and the intent marks the question as not for an expert.
     */
    @Test
    public void aQuestionNeedsItsCategory() throws Exception {
        login();
        HealthQuestionCreatActivity create = Robolectric.buildActivity(HealthQuestionCreatActivity.class,
                new Intent().putExtra("replay_zhuanjia", false)).setup().get();
        ((EditText) create.findViewById(R.id.edit_content)).setText("问题");
        Tap.tap(create.findViewById(R.id.tv_submit));
        // Submitting without a category stops at a toast.
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        // Only a registered "Confirm" fragment shows that the arrow asked before leaving.
        Tap.arrow(create.findViewById(R.id.toolbar)); // leaving asks first
        assertNotNull(create.getSupportFragmentManager().findFragmentByTag("Confirm"));
    }

    /** A question put to an expert shows the expert's category. */
    @Test
    public void aQuestionToAnExpertShowsItsCategory() throws Exception {
        login();
        // In the expert case the category comes from the intent's cate_id and cate_name, with no
        // chooser.
        HealthQuestionCreatActivity create = Robolectric.buildActivity(HealthQuestionCreatActivity.class, new Intent()
                .putExtra("replay_zhuanjia", true).putExtra("cate_id", "2").putExtra("cate_name", "视力保护")).setup().get();
        assertEquals(android.view.View.VISIBLE, create.findViewById(R.id.tv_cate_name).getVisibility());
        assertEquals("视力保护", text(create, R.id.tv_cate_name));
    }

    /** Typing past the 100-character limit drops what was typed, not the end of the reply. */
    @Test
    public void aReplyAtItsLimitKeepsWhatWasWritten() throws Exception {
        login();
        android.os.Bundle b = new android.os.Bundle();
        b.putString("qa_id", "1");
        HealthQuestionReplayActivity reply = Robolectric.buildActivity(HealthQuestionReplayActivity.class,
                new Intent().putExtra("bundle", b)).setup().get();
        EditText content = reply.findViewById(R.id.et_content);
        // 99 characters plus 。 make 100, the limit. Inserting one more would give 101, so the
        // insert is dropped and the text stays exactly as written.
        String written = "看".repeat(99) + "。";
        content.setText(written);
        content.getText().insert(0, "再");
        assertEquals(written, content.getText().toString());
    }
}
