/*
 * Robolectric tests of the growth zone: the main screen's 社区 tab, a post's detail screen, the
 * messages screen and publishing. Posts and comments are made through server helpers; the app is
 * then driven by taps and waits on the paused main looper. The static helpers publish posts, open
 * the main screen and the tab, find pager pages by type, and read rows. Some tests wrap a server
 * handler to alter or delay replies and restore it afterward. touchSend holds the rule that send
 * buttons act on touch down.
 */
package com.lorlaro.sport.modules.archive;

import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.get;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.intent;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.login;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.post;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.text;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lorlaro.sport.testhost.Tap.tap;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorlaro.sport.AppStart;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.lorlaro.sport.common.views.ChatEditText;
import com.lorlaro.sport.common.views.CommentsView;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerManager;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.ZoneMsgEntity;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.ShowOrHideTabHost;
import com.lorlaro.sport.modules.archive.widget.ActionDetailActivity;
import com.lorlaro.sport.modules.archive.widget.ActivityFilterActivity;
import com.lorlaro.sport.modules.archive.widget.ActivityFilterResultActivity;
import com.lorlaro.sport.modules.archive.widget.GrowUpDetailActivity;
import com.lorlaro.sport.modules.archive.widget.GrowUpMessageActivity;
import com.lorlaro.sport.modules.archive.widget.GrowUpViewPagerFragment;
import com.lorlaro.sport.modules.archive.widget.PublishGrawRecordActivity;
import com.lorlaro.sport.modules.archive.widget.ZoneActivityFragment;
import com.lorlaro.sport.modules.archive.widget.ZoneFragment;
import com.lorlaro.sport.modules.login.LoginTestSupport;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.personal.widget.FriendZoneActivity;
import com.lorlaro.sport.testhost.Screens;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.SdCardUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/** The main screen's 社区 tab (the growth zone), publishing a post, and a zone message leading to its post. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZoneTest {

    /**
     * Publishes a text post as uid with fixed sub_type and limit_type. It asserts the server
     * answered code 0 and returns the new post's id.
     */
    static String publish(String uid, String content) throws Exception {
        JsonObject r = post(uid, "createArchives", "content", content, "sub_type", "1", "limit_type", "1");
        assertEquals(0, r.get("code").getAsInt());
        return r.getAsJsonObject("data").get("id").getAsString();
    }

    /**
     * Picks the zone page whose "type" argument matches and whose view exists. It returns null
     * while that page is not yet built, so callers poll it.
     */
    static ZoneFragment page(GrowUpViewPagerFragment tab, int type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof ZoneFragment && f.getArguments().getInt("type") == type && f.getView() != null) return (ZoneFragment) f;
        }
        return null;
    }

    /**
     * Takes the bound view holder at the position and a child view of it by id. It fails with a
     * NullPointerException if that row is not laid out.
     */
    static View row(ZoneFragment page, int position, int id) {
        RecyclerView.ViewHolder h = ((EasyRecyclerView) page.getView().findViewById(R.id.recyclerView)).getRecyclerView().findViewHolderForAdapterPosition(position);
        return h.itemView.findViewById(id);
    }

    /**
     * The count comes from the RecyclerArrayAdapter's getCount rather than from the RecyclerView.
     */
    static int rows(ZoneFragment page) {
        return ((RecyclerArrayAdapter<?>) ((EasyRecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter()).getCount();
    }

    /** The main screen as AppStart opens it for the saved account. */
    static RevisionMainActivity mainFromAppStart() throws Exception {
        // Marks the app as started before, then launches AppStart as the launcher would.
        LoginTestSupport.notFirstStart();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), AppStart.class.getName());
        Robolectric.buildActivity(AppStart.class, launch).setup();
        Intent main = nextActivity();
        if (main.getComponent().getClassName().equals(com.lorlaro.sport.SplashActivity.class.getName())) { // the ad an earlier start cached
            tap(Robolectric.buildActivity(com.lorlaro.sport.SplashActivity.class, main).setup().get().findViewById(R.id.sp_jump_btn)); // 跳过
            main = nextActivity();
        }
        // Whether or not a splash screen came between, the launch must end at the main screen.
        assertEquals(RevisionMainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(RevisionMainActivity.class, main).setup().get();
    }

    /**
     * Taps the 社区 button and waits until the fragment tagged "tab" plus TAB_COMMUNICATION is a
     * GrowUpViewPagerFragment.
     */
    static GrowUpViewPagerFragment zoneTab(RevisionMainActivity main) throws Exception {
        tap(main.findViewById(R.id.ll_communication));
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_COMMUNICATION) instanceof GrowUpViewPagerFragment);
        return (GrowUpViewPagerFragment) main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_COMMUNICATION);
    }

    /** The send buttons send on touch down (their click handlers are empty or absent). */
    static void touchSend(View send) {
        // Idling first runs any pending layout, so the button has a size before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The asserts make sure the touch goes to a visible, laid-out 发送 button.
        assertTrue(send.isShown() && send.getWidth() > 0 && send.getHeight() > 0);
        assertEquals("发送", text(send));
        send.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /**
     * The options of a post's more menu are looked up in the latest dialog shown.
     */
    static View option(int id) {
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void theZoneTabListsLikesCommentsReportsBlocksAndDeletes() throws Exception {
        String other = login();
        String theirs = publish(other, "今天跑了三公里");
        String me = login();
        String mine = publish(me, "跳绳一百个");
        post(other, "archivesAddComment", "evaluation_id", mine, "content", "真棒", "type", "2");
        ZoneMsgEntity msg = new ZoneMsgEntity(); // the UDP message (211) about that comment, as the app stores it
        msg.setUid(me);
        msg.setType("2");
        msg.setEvaluation_id(mine);
        // The time is stored in whole seconds.
        msg.setTime(String.valueOf(System.currentTimeMillis() / 1000));
        GreenDBUtil.getDaoSession().getZoneMsgEntityDao().insertOrReplace(msg);

        RevisionMainActivity main = mainFromAppStart();
        GrowUpViewPagerFragment tab = zoneTab(main);
        idleUntil(() -> page(tab, ZoneFragment.NEW_ZONE) != null && rows(page(tab, ZoneFragment.NEW_ZONE)) >= 2);
        ZoneFragment zone = page(tab, ZoneFragment.NEW_ZONE);
        // The count is kept so that blocking can later remove one row and deleting another: listed
        // - 1, then listed - 2.
        int listed = rows(zone); // newest first: mine, then theirs
        Tap.png(main.getWindow().getDecorView(), "zone-tab");
        assertEquals("跳绳一百个", text(row(zone, 0, R.id.content)));
        assertEquals("今天跑了三公里", text(row(zone, 1, R.id.content)));

        tap(row(zone, 1, R.id.image_support)); // like the second post
        idleUntil(() -> "1个赞".equals(text(row(zone, 1, R.id.tv_good))));
        assertEquals(1, get(me, "getArchives", "evaluation_id", theirs).getAsJsonObject("data").get("is_support").getAsInt());

        tap(row(zone, 1, R.id.circle_head)); // the writer's avatar opens their zone
        Intent friend = nextActivity();
        // The avatar's intent passes the writer's id as an int extra.
        assertEquals(Integer.parseInt(other), friend.getIntExtra("friend_student_id", 0));
        ActivityController<FriendZoneActivity> friendScreen = Robolectric.buildActivity(FriendZoneActivity.class, friend).setup();
        FriendZoneActivity friendZone = friendScreen.get();
        // Two rows: a head row and their one post.
        idleUntil(() -> friendZone.findViewById(R.id.recyclerView) != null && ((RecyclerArrayAdapter<?>) ((EasyRecyclerView) friendZone.findViewById(R.id.recyclerView)).getAdapter()).getCount() == 2);
        Tap.png(friendZone.getWindow().getDecorView(), "friend-zone");
        RecyclerView friendList = ((EasyRecyclerView) friendZone.findViewById(R.id.recyclerView)).getRecyclerView();
        View theirsThere = friendList.findViewHolderForAdapterPosition(1).itemView; // under the head row
        // A tap on the like toggles it. The first tap empties the count and the second brings back
        // 1个赞, so the server ends as it was.
        tap(theirsThere.findViewById(R.id.image_support)); // the like taken back there, and given again
        idleUntil(() -> text(theirsThere.findViewById(R.id.tv_good)).isEmpty());
        tap(theirsThere.findViewById(R.id.image_support));
        idleUntil(() -> "1个赞".equals(text(theirsThere.findViewById(R.id.tv_good))));
        assertEquals(1, get(me, "getArchives", "evaluation_id", theirs).getAsJsonObject("data").get("is_support").getAsInt());
        friendZone.onBackPressed(); // and back
        // The friend screen is run through its lifecycle to destroy, so it does not stay alive
        // under the tests below.
        friendScreen.pause().stop().destroy();

        tap(row(zone, 1, R.id.iv_comment)); // comment on it
        // The event reports the keyboard as open with a height of 50 dp converted to pixels.
        BusProvider.getBusInstance().post(new ShowOrHideTabHost(true, DisplayUtil.dp2px(main, 50))); // the keyboard opening, as the pager reports it
        ChatEditText input = zone.getView().findViewById(R.id.et_content);
        input.setText("加油");
        touchSend(zone.getView().findViewById(R.id.ib_send));
        // One comment view in the row means the comment was added. The input bar hides after
        // sending.
        idleUntil(() -> ((CommentsView) row(zone, 1, R.id.commentImageView)).getChildCount() == 1);
        assertEquals(View.GONE, zone.getView().findViewById(R.id.ll_input).getVisibility());
        BusProvider.getBusInstance().post(new ShowOrHideTabHost(false)); // and closing
        // The shown comment ends with the text followed by a space.
        assertTrue(text(((CommentsView) row(zone, 1, R.id.commentImageView)).getChildAt(0)).endsWith("加油 "));
        assertEquals(1, get(me, "getArchives", "evaluation_id", theirs).getAsJsonObject("data").getAsJsonArray("comment").size());

        // delete that comment from its popup
        assertTrue(((CommentsView) row(zone, 1, R.id.commentImageView)).getChildAt(0).performLongClick());
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_delete));
        // With its only comment gone, the row's comment area is hidden.
        idleUntil(() -> row(zone, 1, R.id.ll_comment).getVisibility() == View.GONE);
        assertEquals(0, get(me, "getArchives", "evaluation_id", theirs).getAsJsonObject("data").getAsJsonArray("comment").size());

        // the message about my post: 我的 › 新消息 › the message › the post
        CommonNavigator tabs = (CommonNavigator) ((MagicIndicator) tab.getView().findViewById(R.id.tab_layout)).getNavigator();
        // Title 4 switches the pager to the 我的 page.
        tap((View) tabs.getPagerTitleView(4));
        View pager = tab.getView().findViewById(R.id.viewpager);
        idleUntil(() -> { // the pager scrolls as frames draw, which the host does not do by itself
            pager.computeScroll();
            // Done when my page has its one post and the pager has scrolled to that page's left
            // edge.
            return page(tab, ZoneFragment.MY_ZONE) != null && rows(page(tab, ZoneFragment.MY_ZONE)) == 1
                    && pager.getScrollX() == page(tab, ZoneFragment.MY_ZONE).getView().getLeft();
        });
        ZoneFragment my = page(tab, ZoneFragment.MY_ZONE);
        Tap.png(main.getWindow().getDecorView(), "zone-mine");
        // The single message row inserted above is counted as 1条新消息.
        assertEquals("1条新消息", text(row(my, 0, R.id.tv_new_zone_msg)));
        tap(row(my, 0, R.id.tv_new_zone_msg));
        GrowUpMessageActivity messages = Robolectric.buildActivity(GrowUpMessageActivity.class, nextActivity()).setup().get();
        EasyRecyclerView list = messages.findViewById(R.id.recyclerView);
        tap(list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        GrowUpDetailActivity detail = Robolectric.buildActivity(GrowUpDetailActivity.class, nextActivity()).setup().get();
        idleUntil(() -> "跳绳一百个".equals(text(detail, R.id.tv_grow_up_content)));
        Tap.png(detail.getWindow().getDecorView(), "zone-detail");
        tap(detail.findViewById(R.id.image_support)); // like and answer there
        idleUntil(() -> "1个赞".equals(text(detail, R.id.tv_good)));
        ((ChatEditText) detail.findViewById(R.id.et_content)).setText("谢谢");
        touchSend(detail.findViewById(R.id.tv_send));
        idleUntil(() -> text(detail, R.id.et_content).isEmpty());
        JsonObject post = get(me, "getArchives", "evaluation_id", mine).getAsJsonObject("data");
        assertEquals(1, post.get("is_support").getAsInt());
        // The other student's comment is at index 0, so my reply from the detail screen is at
        // index 1.
        assertEquals("谢谢", post.getAsJsonArray("comment").get(1).getAsJsonObject().get("context").getAsString());
        // Back to the first title, so the rows below come from the 最新 page again.
        tap((View) tabs.getPagerTitleView(0));

        tap(row(zone, 1, R.id.iv_more)); // report the second post
        tap(option(R.id.text_jubao));
        idleUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        tap(row(zone, 1, R.id.iv_more)); // block its writer
        tap(option(R.id.text_pingbi));
        // Blocking the writer removes their post from both the page and the server list.
        idleUntil(() -> rows(zone) == listed - 1);
        assertEquals(listed - 1, get(me, "getNewStudentArchives", "type", "4").getAsJsonObject("data").getAsJsonArray("list").size());

        tap(row(zone, 0, R.id.iv_more)); // delete my own post
        tap(option(R.id.text_delete));
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("del") != null);
        // Deleting asks first in a dialog fragment tagged "del"; its right button confirms.
        tap(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("del")).getDialog().findViewById(R.id.tv_right));
        idleUntil(() -> rows(zone) == listed - 2);
        // After deletion, fetching my post returns code 1.
        assertEquals(1, get(me, "getArchives", "evaluation_id", mine).get("code").getAsInt());
    }

    /** A post that comes with no comment list takes its first comment. */
    @Test
    public void aPostWithoutACommentListTakesItsFirstComment() throws Exception {
        String me = login();
        Bundle b = new Bundle();
        b.putInt("id", Integer.parseInt(publish(me, "跳绳一百个")));
        server.StubServer stub = server.StubServer.startForTests();
        server.StubServer.Handler held = ((java.util.Map<String, server.StubServer.Handler>) ReflectionHelpers.getField(stub, "exact")).get("/api2/getArchives");
        // The wrapper sets the post's "comment" field to JSON null, so the detail screen gets no
        // comment list.
        stub.handle("/api2/getArchives", req -> {
            JsonObject r = held.handle(req);
            r.getAsJsonObject("data").add("comment", com.google.gson.JsonNull.INSTANCE);
            return r;
        });
        GrowUpDetailActivity detail = Robolectric.buildActivity(GrowUpDetailActivity.class, intent(GrowUpDetailActivity.class, b)).setup().get();
        idleUntil(() -> "跳绳一百个".equals(text(detail, R.id.tv_grow_up_content)));
        // The handler is restored after the post shows, so later calls get the real data.
        stub.handle("/api2/getArchives", held);
        ((ChatEditText) detail.findViewById(R.id.et_content)).setText("加油");
        touchSend(detail.findViewById(R.id.tv_send));
        idleUntil(() -> text(detail, R.id.et_content).isEmpty());
        // The first comment is added even though the screen started with no list.
        assertEquals(1, ((CommentsView) detail.findViewById(R.id.commentImageView)).getChildCount());
    }

    /** A comment deleted on a post's screen stays gone when another is sent there. */
    @Test
    public void aDeletedCommentStaysGoneWhenAnotherIsSent() throws Exception {
        String me = login();
        String mine = publish(me, "跳绳一百个");
        // The comment is added through the server, so the detail screen opens with one comment.
        post(me, "archivesAddComment", "evaluation_id", mine, "content", "加油", "type", "2");
        Bundle b = new Bundle();
        b.putInt("id", Integer.parseInt(mine));
        GrowUpDetailActivity detail = Robolectric.buildActivity(GrowUpDetailActivity.class, intent(GrowUpDetailActivity.class, b)).setup().get();
        CommentsView comments = detail.findViewById(R.id.commentImageView);
        idleUntil(() -> comments.getChildCount() == 1);
        assertTrue(comments.getChildAt(0).performLongClick());
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_delete));
        // Deleting the only comment hides the comment view.
        idleUntil(() -> comments.getVisibility() == View.GONE);
        ((ChatEditText) detail.findViewById(R.id.et_content)).setText("谢谢");
        touchSend(detail.findViewById(R.id.tv_send));
        idleUntil(() -> text(detail, R.id.et_content).isEmpty());
        // Only the new comment is shown; the deleted one does not come back with the refresh.
        assertEquals(1, comments.getChildCount());
    }

    /** A comment sent on a post's screen keeps its text when the page is dragged before the server answers. */
    @Test
    public void aCommentSentKeepsItsTextWhenThePageIsDraggedMeanwhile() throws Exception {
        String me = login();
        Bundle b = new Bundle();
        b.putInt("id", Integer.parseInt(publish(me, "跳绳一百个")));
        GrowUpDetailActivity detail = Robolectric.buildActivity(GrowUpDetailActivity.class, intent(GrowUpDetailActivity.class, b)).setup().get();
        idleUntil(() -> "跳绳一百个".equals(text(detail, R.id.tv_grow_up_content)));
        ((ChatEditText) detail.findViewById(R.id.et_content)).setText("加油");
        touchSend(detail.findViewById(R.id.tv_send));
        // The drag comes right after sending, while the server's answer is still waiting on the
        // paused looper.
        detail.findViewById(R.id.scoll_grow_up).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        CommentsView comments = detail.findViewById(R.id.commentImageView);
        idleUntil(() -> comments.getChildCount() == 1);
        // The failure message shows the comment text that was actually rendered.
        assertTrue(text(comments.getChildAt(0)), text(comments.getChildAt(0)).endsWith("加油 "));
    }

    /** Swiping through a post's photos moves its counter on. */
    @Test
    public void swipingAPostsPhotosMovesTheCounter() throws Exception {
        String me = login();
        JsonObject r = post(me, "createArchives", "content", "三张照片", "files",
                "http://127.0.0.1/files/a.jpg,http://127.0.0.1/files/b.jpg,http://127.0.0.1/files/c.jpg");
        Bundle b = new Bundle();
        b.putInt("id", r.getAsJsonObject("data").get("id").getAsInt());
        GrowUpDetailActivity detail = Robolectric.buildActivity(GrowUpDetailActivity.class, intent(GrowUpDetailActivity.class, b)).setup().get();
        // With three photos the counter starts at 1/3.
        idleUntil(() -> "1/3".equals(text(detail, R.id.tv_index)));
        ((ViewPager) detail.findViewById(R.id.image_viewpage)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Page index 1 is shown as 2/3, because the counter counts from one.
        assertEquals("2/3", text(detail, R.id.tv_index));
    }

    /** A comment pasted into the input with a bracketed word that is no face stays as it is. */
    @Test
    public void aPastedBracketedWordThatIsNoFaceStaysText() {
        // The input is built directly; the paste goes through its context-menu handler.
        ChatEditText input = new ChatEditText(RuntimeEnvironment.getApplication());
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("copy", "明天见[加油]"));
        // The paste call must report that it was handled.
        assertTrue(input.onTextContextMenuItem(android.R.id.paste));
        assertEquals("明天见[加油]", input.getText().toString());
    }

    @Test
    public void openingTheMessagesKeepsActivityMessages() throws Exception {
        login();
        com.lorlaro.sport.db.greendao.ZoneMsgEntityDao dao = GreenDBUtil.getDaoSession().getZoneMsgEntityDao();
        long id = dao.insert(new ZoneMsgEntity(null, com.lorlaro.sport.AppContext.getInstance().getLoginInfoFromDb().getUid(), "1", "小明", "春季校园长跑开始报名", "1600000000", false, true, "1"));
        Robolectric.buildActivity(GrowUpMessageActivity.class).setup();
        // The row inserted above, found by its generated id, is still stored after the messages
        // screen opens.
        assertEquals(1, dao.queryBuilder().where(com.lorlaro.sport.db.greendao.ZoneMsgEntityDao.Properties.Id.eq(id)).count());
    }

    @Test
    public void aSportResultIsSharedAsAPostWithItsPhoto() throws Exception {
        String me = login();
        // A 4 × 4 PNG is written as map_screen.png under the app's storage path.
        File shot = new File(SdCardUtil.getNormalSDCardPath() + File.separator + "map_screen.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bundle b = new Bundle();
        // The extras ask the screen to publish with the share image of a "run" result.
        b.putInt("publishTime", 1);
        b.putInt("share_image", 1);
        b.putString("health_plan_do_type", "run");
        PublishGrawRecordActivity a = Robolectric.buildActivity(PublishGrawRecordActivity.class,
                intent(PublishGrawRecordActivity.class, b)).setup().get();
        // The loading dialog must have been shown and then closed before the screen is used.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // The arrow only asks for confirmation, so the publish button is still reachable
        // afterward.
        Tap.arrow(a.findViewById(R.id.toolbar)); // leaving asks first
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("Confirm"));
        tap(a.findViewById(R.id.text_publish));
        idleUntil(a::isFinishing);
        JsonArray mine = get(me, "getNewStudentArchives", "type", "1").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(1, mine.size());
        String img = mine.get(0).getAsJsonObject().get("img").getAsString();
        // The published post's img points under /files/; the failure message shows the actual
        // value.
        assertTrue(img, img.contains("/files/"));
    }

    /** Joining an activity with a post closes the post and activity screens; the post then shows in 最新. */
    @Test
    public void aPostJoiningAnActivityShowsInTheLatest() throws Exception {
        login();
        GrowUpViewPagerFragment tab = zoneTab(mainFromAppStart());
        idleUntil(() -> page(tab, ZoneFragment.NEW_ZONE) != null && page(tab, ZoneFragment.NEW_ZONE).getView().findViewById(R.id.recyclerView) != null);
        tap(tab.getView().findViewById(R.id.fl_act));
        ActivityController<ActivityFilterActivity> filter = Robolectric.buildActivity(ActivityFilterActivity.class, nextActivity()).setup();
        ((EditText) filter.get().findViewById(R.id.ed_key)).setText("长跑");
        tap(filter.get().findViewById(R.id.tv_grow_up_filter));
        ActivityController<ActivityFilterResultActivity> result = Screens.over(filter, ActivityFilterResultActivity.class, nextActivity());
        idleUntil(() -> result.get().getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof ZoneActivityFragment
                && result.get().getSupportFragmentManager().findFragmentById(R.id.fl_content).getView() != null);
        EasyRecyclerView found = result.get().getSupportFragmentManager().findFragmentById(R.id.fl_content).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> ActivityTest.listed(found) == 1);
        tap(found.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        ActivityController<ActionDetailActivity> detail = Screens.over(result, ActionDetailActivity.class, nextActivity());
        idleUntil(() -> "春季校园长跑".equals(text(detail.get(), R.id.tv_action_title)));
        tap(detail.get().findViewById(R.id.tv_join));
        ActivityController<PublishGrawRecordActivity> publish = Screens.over(detail, PublishGrawRecordActivity.class, nextActivity());
        // as over a phone's network, the lists' reload is answered only after the closed activity screen is destroyed
        server.StubServer stub = server.StubServer.startForTests();
        server.StubServer.Handler held = ((java.util.Map<String, server.StubServer.Handler>) ReflectionHelpers.getField(stub, "exact")).get("/api2/getNewStudentArchives");
        AtomicBoolean destroyed = new AtomicBoolean();
        // Reloads of the post lists wait, up to about 5 s, until the flag is set.
        stub.handle("/api2/getNewStudentArchives", req -> {
            for (int i = 0; i < 500 && !destroyed.get(); i++) Thread.sleep(10);
            return held.handle(req);
        });
        ActivityTest.publish(publish.get(), "长跑打卡");
        // Publishing finishes the activity detail screen as well as the publish screen.
        assertTrue(detail.get().isFinishing());
        // The lifecycle steps run in the order the system would use: the publish screen pauses,
        // the result list comes back, and then the two closed screens are destroyed.
        publish.pause(); // both close: the result list comes back
        result.restart().resume();
        publish.stop().destroy();
        detail.destroy();
        // The held reloads are released only after both closed screens are destroyed.
        destroyed.set(true);
        stub.handle("/api2/getNewStudentArchives", held);
        // The new post must appear first on the 最新 page.
        idleUntil(() -> rows(page(tab, ZoneFragment.NEW_ZONE)) > 0 && "长跑打卡".equals(text(row(page(tab, ZoneFragment.NEW_ZONE), 0, R.id.content))));
    }

    /** A friend's video that autoplays when the list stops scrolling leaves the device's music volume as it was. */
    @Test
    public void anAutoplayedVideoLeavesTheMusicVolume() throws Exception {
        String other = login();
        assertEquals(0, post(other, "createArchives", "content", "投篮", "video", "http://127.0.0.1/files/shot.mp4",
                "sub_type", "1", "limit_type", "1").get("code").getAsInt());
        login();
        new File(GJConstant.APP_MUSIC).mkdirs();
        // The video file is written where the app keeps downloads, as 4096 zero bytes.
        try (FileOutputStream out = new FileOutputStream(GJConstant.APP_MUSIC + "shot.mp4")) { // downloaded before
            out.write(new byte[4096]);
        }
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The music stream is set to 7 so that any change made by the video would show.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        Intent friend = new Intent(RuntimeEnvironment.getApplication(), FriendZoneActivity.class)
                .putExtra("friend_student_id", Integer.parseInt(other));
        FriendZoneActivity friendZone = Robolectric.buildActivity(FriendZoneActivity.class, friend).setup().get();
        idleUntil(() -> friendZone.findViewById(R.id.recyclerView) != null
                && ((RecyclerArrayAdapter<?>) ((EasyRecyclerView) friendZone.findViewById(R.id.recyclerView)).getAdapter()).getCount() > 0);
        RecyclerView list = ((EasyRecyclerView) friendZone.findViewById(R.id.recyclerView)).getRecyclerView();
        // Scrolling by 250 brings the video fully on screen; playback starts when scrolling stops.
        list.smoothScrollBy(0, 250); // up to the video, whole on the screen
        idleUntil(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE
                && JZVideoPlayerManager.getCurrentJzvd() != null);
        // The device's music volume stays at 7.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The player's own left volume is 0, so only the video is muted.
        assertEquals(0f, (float) ReflectionHelpers.getField(JZVideoPlayerManager.getCurrentJzvd(), "leftVolume"), 0f); // the video alone is muted
    }
}
