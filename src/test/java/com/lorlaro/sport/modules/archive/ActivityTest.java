/*
 * Drives the 社区 screens end to end against the stub server. The open helper taps a control, checks
 * the class of the activity that tap started, and builds it. The publish helper fills in a post,
 * sends it and waits for the screen to finish. Each test chains screens through these two helpers.
 * The tests cover publishing with its health-bean reward, filtering my posts by keyword, filtering
 * activities by category and state, joining an activity by posting, keeping a sent comment while
 * the list is dragged, grade rows without tags, and the 已结束 filter. With the looper paused, every
 * wait on the server goes through idleUntil.
 */
package com.lorlaro.sport.modules.archive;

import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.login;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.text;
import static com.lorlaro.sport.modules.archive.ZoneTest.page;
import static com.lorlaro.sport.modules.archive.ZoneTest.row;
import static com.lorlaro.sport.modules.archive.ZoneTest.rows;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.testhost.Tap.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CommentsView;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.ZoneActivityBean;
import com.lorlaro.sport.modules.archive.widget.ActionDetailActivity;
import com.lorlaro.sport.modules.archive.widget.ActivityFilterActivity;
import com.lorlaro.sport.modules.archive.widget.ActivityFilterResultActivity;
import com.lorlaro.sport.modules.archive.widget.FilteredMineGrowUpActivity;
import com.lorlaro.sport.modules.archive.widget.GrowUpFilterActivity;
import com.lorlaro.sport.modules.archive.widget.GrowUpViewPagerFragment;
import com.lorlaro.sport.modules.archive.widget.PublishGrawRecordActivity;
import com.lorlaro.sport.modules.archive.widget.ZoneActivityFragment;
import com.lorlaro.sport.modules.archive.widget.ZoneFragment;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** From the 社区 tab: publishing a post, the 类别 and 时间 filters (进行中, 已结束), joining a school activity. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityTest {

    /** Taps v and opens the screen it starts, of the class expected. */
    static <T extends Activity> T open(android.view.View v, Class<T> cls) throws Exception {
        tap(v);
        // nextActivity takes the intent the tap started; the class check fails at once if the tap
        // led somewhere else.
        Intent next = nextActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /**
     * Counts the adapter's data rather than laid-out rows, so the count is valid before any row is
     * bound.
     */
    static int listed(EasyRecyclerView list) {
        return ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount();
    }

    /** Writes the post and taps 发布; the screen closes once the server has it. */
    static void publish(PublishGrawRecordActivity publish, String content) throws Exception {
        Tap.png(publish.getWindow().getDecorView(), "publish");
        ((EditText) publish.findViewById(R.id.edit_content)).setText(content);
        tap(publish.findViewById(R.id.text_publish));
        // The screen finishes only after the server confirms, so waiting on isFinishing waits for
        // the upload.
        idleUntil(publish::isFinishing);
    }

    @Test
    public void theZoneTabPublishesAPostAndFiltersMyPostsByCategory() throws Exception {
        login();
        RevisionMainActivity main = ZoneTest.mainFromAppStart();
        tap(main.findViewById(R.id.ll_personal));
        // Waits for the personal tab's fragment and its view, since under the paused looper the
        // tap adds them only on later idles.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_PERSONAL) != null
                && main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_PERSONAL).getView() != null);
        android.view.View beans = main.getSupportFragmentManager().findFragmentByTag("tab" + RevisionMainActivity.TAB_PERSONAL).getView().findViewById(R.id.tv_jkd);
        // The bean count is 0 after login, so the later rise to 2 can only come from the post.
        idleUntil(() -> "0".equals(text(beans)));
        GrowUpViewPagerFragment tab = ZoneTest.zoneTab(main);
        // image_publish on the zone tab opens the publisher; the post is sent and the screen
        // closes.
        publish(open(tab.getView().findViewById(R.id.image_publish), PublishGrawRecordActivity.class), "跳绳一百个");
        // the daily-post task's beans, shown on the personal tab
        assertTrue(ShadowToast.showedToast("完成发布动态，获得+2健康豆"));
        assertEquals("2", text(beans));
        // The newest page shows the post once its list reloads; the text check makes sure row 0 is
        // this post.
        idleUntil(() -> page(tab, ZoneFragment.NEW_ZONE) != null && rows(page(tab, ZoneFragment.NEW_ZONE)) > 0
                && "跳绳一百个".equals(text(row(page(tab, ZoneFragment.NEW_ZONE), 0, R.id.content))));

        // fl_art opens the post filter, and the keyword 跳绳 then narrows my posts to the one just
        // published.
        GrowUpFilterActivity filter = open(tab.getView().findViewById(R.id.fl_art), GrowUpFilterActivity.class);
        Tap.png(filter.getWindow().getDecorView(), "grow-up-filter");
        ((EditText) filter.findViewById(R.id.ed_key)).setText("跳绳");
        FilteredMineGrowUpActivity mine = open(filter.findViewById(R.id.tv_grow_up_filter), FilteredMineGrowUpActivity.class);
        EasyRecyclerView list = mine.findViewById(R.id.recyclerView);
        idleUntil(() -> listed(list) == 1);
    }

    @Test
    public void theZoneTabFindsARunningActivityByTimeAndJoinsIt() throws Exception {
        login();
        GrowUpViewPagerFragment tab = ZoneTest.zoneTab(ZoneTest.mainFromAppStart());
        // fl_act opens the activity filter.
        ActivityFilterActivity filter = open(tab.getView().findViewById(R.id.fl_act), ActivityFilterActivity.class);
        Tap.png(filter.getWindow().getDecorView(), "activity-filter");
        ((EditText) filter.findViewById(R.id.ed_key)).setText("长跑");
        // Taps text_music for the category and text_going for 进行中; the result screen searches with
        // the keyword, category and state together.
        tap(filter.findViewById(R.id.text_music));
        tap(filter.findViewById(R.id.text_going));
        ActivityFilterResultActivity result = open(filter.findViewById(R.id.tv_grow_up_filter), ActivityFilterResultActivity.class);
        // The results fragment is added after the screen starts, so the wait covers both its type
        // and its view.
        idleUntil(() -> result.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof ZoneActivityFragment
                && result.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView() != null);
        EasyRecyclerView found = result.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView().findViewById(R.id.recyclerView);
        // Exactly one activity matches the keyword, category and state.
        idleUntil(() -> listed(found) == 1);
        Tap.png(result.getWindow().getDecorView(), "activity-result");

        ActionDetailActivity detail = open(found.getRecyclerView().findViewHolderForAdapterPosition(0).itemView, ActionDetailActivity.class);
        // The title appears once the detail has loaded.
        idleUntil(() -> "春季校园长跑".equals(text(detail, R.id.tv_action_title)));
        // The time shown is the publishing time, checked by its leading date; on failure the
        // message shows the actual text.
        assertTrue(text(detail, R.id.tv_action_time), text(detail, R.id.tv_action_time).startsWith("2023/12/25")); // when it was published
        Tap.png(detail.getWindow().getDecorView(), "activity-detail");
        // tv_join opens the publisher for this activity; after posting, tv_join_detail lists that
        // one post under the 参与详情 title.
        publish(open(detail.findViewById(R.id.tv_join), PublishGrawRecordActivity.class), "长跑打卡");
        FilteredMineGrowUpActivity joined = open(detail.findViewById(R.id.tv_join_detail), FilteredMineGrowUpActivity.class);
        EasyRecyclerView list = joined.findViewById(R.id.recyclerView);
        idleUntil(() -> listed(list) == 1);
        assertEquals("参与详情", text(joined, R.id.toolbar_title));
    }

    /** A comment sent on a filtered post keeps its text when the list is dragged before the server answers. */
    @Test
    public void aCommentSentKeepsItsTextWhenTheFilteredListIsDraggedMeanwhile() throws Exception {
        // The post is made through ZoneTest.publish, so the filtered list below has one matching
        // post.
        ZoneTest.publish(login(), "踢毽子二十个");
        android.os.Bundle b = new android.os.Bundle();
        b.putInt("sub_type", 1);
        // With the keyword in the bundle, the list holds only this post.
        b.putString("ed_key", "踢毽子");
        FilteredMineGrowUpActivity mine = Robolectric.buildActivity(FilteredMineGrowUpActivity.class, new Intent().putExtra("bundle", b)).setup().get();
        EasyRecyclerView list = mine.findViewById(R.id.recyclerView);
        idleUntil(() -> listed(list) == 1);
        tap(list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_comment));
        ((EditText) mine.findViewById(R.id.et_content)).setText("加油");
        // Idles so the comment box and send button are laid out before the touch.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(mine.findViewById(R.id.ib_send).isShown()); // sends on touch down
        // The send button acts on ACTION_DOWN, so a single down event sends the comment.
        mine.findViewById(R.id.ib_send).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A move on the list right after the send, while the paused looper still holds the
        // server's answer; the sent text must outlast it.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_MOVE, 0, 0, 0));
        // Waits for the comment to appear as the only child of the row's comments view.
        idleUntil(() -> ((CommentsView) list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commentImageView)).getChildCount() == 1);
        String shown = text(((CommentsView) list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commentImageView)).getChildAt(0));
        // The shown line ends with the sent text followed by a space.
        assertTrue(shown, shown.endsWith("加油 "));
    }

    /** A grade with no tags shows no tag chain, not the one of a grade its row was bound to before. */
    @Test
    public void aGradeWithoutTagsShowsNoTags() throws Exception {
        login();
        server.StubServer stub = server.StubServer.startForTests();
        // Takes the registered handler from the stub's private "exact" map, so the override can
        // wrap it and later be put back.
        server.StubServer.Handler held = ((java.util.Map<String, server.StubServer.Handler>) ReflectionHelpers.getField(stub, "exact")).get("/api2/getActivityDetail");
        stub.handle("/api2/getActivityDetail", req -> {
            JsonObject r = held.handle(req);
            // Grade 4 gets an empty tag list and grade 5 one tag, so grade 4's row shows whether
            // tags from an earlier binding carry over.
            r.getAsJsonObject("data").add("grades", JsonParser.parseString("[{\"grade\": \"4\", \"tags\": []}, {\"grade\": \"5\", \"tags\": [{\"tag_id\": \"11\", \"tag_name\": \"长跑\"}]}]"));
            return r;
        });
        android.os.Bundle b = new android.os.Bundle();
        b.putInt("action_id", 1);
        ActionDetailActivity detail = Robolectric.buildActivity(ActionDetailActivity.class, new Intent().putExtra("bundle", b)).setup().get();
        idleUntil(() -> "春季校园长跑".equals(text(detail, R.id.tv_action_title)));
        // Puts the original handler back once the detail has loaded.
        stub.handle("/api2/getActivityDetail", held);
        android.view.ViewGroup grades = detail.findViewById(R.id.gv_grade);
        // One child for each of the two grades.
        idleUntil(() -> grades.getChildCount() == 2);
        // An empty tag text for grade 4 means no tag chain was carried over from another binding.
        assertEquals("", text(grades.getChildAt(0).findViewById(R.id.item_type_name)));
        assertEquals("长跑", text(grades.getChildAt(1).findViewById(R.id.item_type_name)));
    }

    /** 已结束 lists the activities that are over. */
    @Test
    public void theActivityFilterPicksTheEndedOnes() throws Exception {
        login();
        // Opened directly, with no keyword and no category.
        ActivityFilterActivity filter = Robolectric.buildActivity(ActivityFilterActivity.class).setup().get();
        // text_end selects 已结束.
        tap(filter.findViewById(R.id.text_end));
        ActivityFilterResultActivity result = open(filter.findViewById(R.id.tv_grow_up_filter), ActivityFilterResultActivity.class);
        idleUntil(() -> result.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof ZoneActivityFragment
                && result.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView() != null);
        EasyRecyclerView found = result.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> listed(found) == 1);
        // The bean's title identifies the one activity listed as over.
        assertEquals("区级田径运动会", ((ZoneActivityBean) ((RecyclerArrayAdapter<?>) found.getAdapter()).getItem(0)).title);
    }
}
