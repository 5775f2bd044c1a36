/*
 * Robolectric tests of the help features against the stub server: sending feedback from settings
 * and from the help screen's tab, browsing and searching the help centre's questions, opening
 * support contact, and viewing a friend's zone. Each test logs in, builds a screen and taps a
 * view. Where the tap starts a screen, the test takes the captured intent from nextActivity() and
 * builds the next activity from it. Because the looper is paused, results are waited for with
 * idleUntil. Server effects are checked by reading the stub store or by calling the server
 * directly with serverCall.
 */
package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.login.LoginTestSupport.register;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.login;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.me;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.serverCall;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.tapLate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.testhost.Screens;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.personal.beans.KeFuInfoBean;
import com.lorlaro.sport.modules.personal.beans.QaInfoBean;
import com.lorlaro.sport.modules.personal.widget.CallCenterActivity;
import com.lorlaro.sport.modules.personal.widget.CallKeFuActivity;
import com.lorlaro.sport.modules.personal.widget.FeedbackActivity;
import com.lorlaro.sport.modules.personal.widget.FeedbackFragment;
import com.lorlaro.sport.modules.personal.widget.HelpWebActivity;
import com.lorlaro.sport.modules.personal.widget.FriendZoneActivity;
import com.lorlaro.sport.modules.personal.widget.QaDetailListActivity;
import com.lorlaro.sport.modules.personal.widget.QaDetailWebActivity;
import com.lorlaro.sport.modules.personal.widget.QaSearchResultActivity;
import com.lorlaro.sport.modules.personal.widget.SettingsActivity;
import com.lorlaro.sport.utils.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import server.StubServer;

/** Feedback, the help centre's Q&A (categories, search) and support contact, a friend's zone. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings("unchecked")
public class HelpTest {

    @Test
    public void sendsFeedback() throws Exception {
        login();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tapLate(settings.findViewById(R.id.rl_feedback));
        // The intent that settings started is passed to buildActivity, so the feedback screen
        // receives the same extras it would in the app.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, nextActivity()).setup().get();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("计步不准");
        Tap.png(feedback.getWindow().getDecorView(), "feedback");
        Tap.tap(feedback.findViewById(R.id.tv_done));
        // Waits until the store holds a feedback record for this user, then checks that its
        // content field is exactly the typed text.
        idleUntil(() -> !StubServer.startForTests().store.records("feedback", me().uid).isEmpty());
        assertEquals("计步不准", StubServer.startForTests().store.records("feedback", me().uid).get(0).get("content").getAsString());
        // After a successful send the content field is emptied; the test waits for that rather
        // than asserting it at once.
        idleUntil(() -> ((EditText) feedback.findViewById(R.id.et_content)).getText().length() == 0);
    }

    /** The help screen's 意见反馈 tab (FeedbackFragment) sends the same feedback. */
    @Test
    public void sendsFeedbackFromTheHelpScreen() throws Exception {
        login();
        HelpWebActivity help = Robolectric.buildActivity(HelpWebActivity.class).setup().get();
        Tap.tap(help.findViewById(R.id.ll_feed));
        // The fragment is matched by type and visibility because the page switch after tapping
        // ll_feed is only seen once the looper has run.
        idleUntil(() -> help.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FeedbackFragment && f.isVisible()));
        // findFirst().get() would throw if no FeedbackFragment were attached; the wait above makes
        // one visible first.
        android.view.View page = help.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FeedbackFragment).findFirst().get().getView();
        ((EditText) page.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        Tap.png(help.getWindow().getDecorView(), "help-feedback");
        Tap.tap(page.findViewById(R.id.tv_done));
        idleUntil(() -> !StubServer.startForTests().store.records("feedback", me().uid).isEmpty());
        assertEquals("希望增加夜间模式", StubServer.startForTests().store.records("feedback", me().uid).get(0).get("content").getAsString());
    }

    /**
     * Each help-centre screen used here keeps its question list in recyclerView_qa, so this one
     * helper serves the centre, a category list and search results.
     */
    private static <T> RecyclerArrayAdapter<T> rows(android.app.Activity a) {
        return (RecyclerArrayAdapter<T>) ((EasyRecyclerView) a.findViewById(R.id.recyclerView_qa)).getAdapter();
    }

    @Test
    public void browsesTheHelpCentre() throws Exception {
        login();
        CallCenterActivity centre = Robolectric.buildActivity(CallCenterActivity.class).setup().get();
        RecyclerArrayAdapter<QaInfoBean> all = rows(centre);
        // The centre's full list must settle at exactly three questions from the stub server.
        idleUntil(() -> all.getCount() == 3);

        // The header grid: the first three categories, then 联系客服.
        MyGridView grid = centre.findViewById(R.id.mgv_cate);
        idleUntil(() -> grid.getAdapter() != null);
        // 4 = three category cells + one contact cell.
        assertEquals(4, grid.getAdapter().getCount());
        Tap.png(centre.getWindow().getDecorView(), "call-center");
        // performItemClick with a null view and id 0 calls the grid's item-click listener for
        // position 0 directly, without a touch event.
        grid.performItemClick(null, 0, 0); // 账号问题
        Intent next = nextActivity();
        QaDetailListActivity cate = Robolectric.buildActivity(QaDetailListActivity.class, next).setup().get();
        RecyclerArrayAdapter<QaInfoBean> inCate = rows(cate);
        idleUntil(() -> inCate.getCount() > 0);
        // Every row in the opened list must have cat_id "1", the category of the first cell.
        for (QaInfoBean q : inCate.getAllData()) assertEquals("1", q.cat_id);
        Tap.png(cate.getWindow().getDecorView(), "qa-list");

        // Position 3 is the last cell, the contact entry, which starts CallKeFuActivity instead of
        // a question list.
        grid.performItemClick(null, 3, 0); // 联系客服
        next = nextActivity();
        assertEquals(CallKeFuActivity.class.getName(), next.getComponent().getClassName());
        // The contact data travels as a Serializable KeFuInfoBean under "kefu", inside the Bundle
        // stored as the "bundle" extra.
        assertEquals("4000000000", ((KeFuInfoBean) next.getBundleExtra("bundle").getSerializable("kefu")).phone);
        Tap.png(Robolectric.buildActivity(CallKeFuActivity.class, next).setup().get().getWindow().getDecorView(), "kefu");
    }

    /** A keyword search lists the matching questions; a question opens its answer page. */
    @Test
    public void searchesTheHelpCentre() throws Exception {
        login();
        CallCenterActivity centre = Robolectric.buildActivity(CallCenterActivity.class).setup().get();
        // The search field is only reachable after the hint row has been tapped.
        Tap.tap(centre.findViewById(R.id.ll_ed_hint)); // 请输入关键字 opens the search field
        EditText key = centre.findViewById(R.id.ed_key);
        key.setText("健康豆");
        // Fires the same editor action that the keyboard's search key sends, which starts the
        // results screen.
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = nextActivity();
        assertEquals(QaSearchResultActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept, not only the activity, so the answer page can be opened over it
        // and the test can return to it later.
        ActivityController<QaSearchResultActivity> foundScreen = Robolectric.buildActivity(QaSearchResultActivity.class, next).setup();
        QaSearchResultActivity found = foundScreen.get();
        RecyclerArrayAdapter<QaInfoBean> rows = rows(found);
        idleUntil(() -> rows.getCount() > 0);
        assertEquals(1, rows.getCount());
        assertEquals("怎样获得健康豆？", rows.getItem(0).title);

        Tap.png(found.getWindow().getDecorView(), "qa-search");
        // Taps the item view of the first result row, which opens that question's answer page.
        Tap.tap(((EasyRecyclerView) found.findViewById(R.id.recyclerView_qa)).getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        next = nextActivity();
        assertEquals(QaDetailWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("怎样获得健康豆？", next.getBundleExtra("bundle").getString("title"));
        // the answer page is served, and the screen loads it
        String url = next.getBundleExtra("bundle").getString("url");
        // Reads the answer URL with java.net.URL and decodes it as UTF-8, showing that the stub
        // server really serves the answer text.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("每日签到、完成每日任务都可获得健康豆。"));
        }
        ActivityController<QaDetailWebActivity> pageScreen = Screens.over(foundScreen, QaDetailWebActivity.class, next);
        QaDetailWebActivity page = pageScreen.get();
        // The shadow WebView records the last URL it loaded; equality shows the page loads the
        // bundle's URL unchanged.
        assertEquals(url, org.robolectric.Shadows.shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_qa)).getLastLoadedUrl());
        Tap.png(page.getWindow().getDecorView(), "qa-answer");
        // Back is pressed on the answer page before Screens.back returns control to the results
        // screen's controller.
        page.onBackPressed(); // Back to the results
        Screens.back(pageScreen, foundScreen);
    }

    /** Whether the row at position shows text in one of its visible views. */
    private static boolean shows(androidx.recyclerview.widget.RecyclerView list, int position, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        list.findViewHolderForAdapterPosition(position).itemView.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void showsAFriendsZone() throws Exception {
        login();
        // Registers a second account and logs it in through mobileStudentLogin with the MD5 of its
        // password, then takes the uid from data.uid.
        String friend = serverCall("mobileStudentLogin", "account", register("secret2"), "passwd", MD5.getMD5Code("secret2"))
                .getAsJsonObject("data").get("uid").getAsString();
        serverCall("saveStudentInfo", "uid", friend, "name", "小红");
        // createArchives must reply with code 0; the post it creates is what the zone's second row
        // shows.
        assertEquals(0, serverCall("createArchives", "uid", friend, "content", "今天跳绳500下").get("code").getAsInt());

        // The zone takes the friend id as an int extra, so the string uid is parsed here; a
        // non-numeric uid would throw NumberFormatException.
        Intent intent = new Intent().putExtra("friend_student_id", Integer.parseInt(friend));
        FriendZoneActivity zone = Robolectric.buildActivity(FriendZoneActivity.class, intent).setup().get();
        // Both the fragment in fl_content and its view must exist before the list inside it can be
        // looked up.
        idleUntil(() -> zone.getSupportFragmentManager().findFragmentById(R.id.fl_content) != null
                && zone.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView() != null);
        EasyRecyclerView rows = zone.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView().findViewById(R.id.recyclerView);
        androidx.recyclerview.widget.RecyclerView list = rows.getRecyclerView();
        // The friend's header (name), then the friend's post.
        idleUntil(() -> ((RecyclerArrayAdapter<?>) rows.getAdapter()).getCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertTrue(shows(list, 0, "小红"));
        // Row 1 may not be laid out yet, so the list scrolls to it and the test waits for its
        // holder.
        list.scrollToPosition(1);
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertTrue(shows(list, 1, "今天跳绳500下"));
        // the next page, which the list asks for by itself, comes back empty before the test ends
        java.util.ArrayList<android.view.View> end = new java.util.ArrayList<>();
        // end is reused across polls, and findViewsWithText only appends, so once the footer text
        // has appeared the check stays true.
        idleUntil(() -> { list.findViewsWithText(end, "没有更多了", android.view.View.FIND_VIEWS_WITH_TEXT); return !end.isEmpty(); });
    }
}
