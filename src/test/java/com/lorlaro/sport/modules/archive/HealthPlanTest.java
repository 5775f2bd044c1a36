/*
 * Drives the health screens of the archive module under Robolectric against the test server. Each
 * test checks what the screens show and also reads back what the server then holds through
 * ArchiveTestSupport.get. Every test starts by logging in a fresh student. Screens are then built
 * from the intents that nextActivity reports, or they are stacked and unstacked with Screens.over
 * and Screens.back so their lifecycles follow one another. Private fields of screens and widgets,
 * such as popups, loaded responses and chart beans, are read by reflection through field. Because
 * the looper is paused, each asynchronous step is awaited with idleUntil or an explicit idle
 * before it is asserted.
 */
package com.lorlaro.sport.modules.archive;

import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.get;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.host;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.intent;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.login;
import static com.lorlaro.sport.modules.archive.ArchiveTestSupport.text;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.SetHealthPlanNoticePopupWindow;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.BMIHBarBean;
import com.lorlaro.sport.modules.archive.widget.BMIDetectionActivity;
import com.lorlaro.sport.modules.health.weight.BMIBarBean;
import com.lorlaro.sport.modules.archive.widget.CustomPlanListNewActivity;
import com.lorlaro.sport.modules.archive.widget.ResetCustomPlanDataActivity;
import com.lorlaro.sport.modules.archive.widget.HealthCustomPlanFragment;
import com.lorlaro.sport.modules.archive.widget.HealthPlanFragment;
import com.lorlaro.sport.modules.archive.widget.HealthPlanViewPagerFragment;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.archive.widget.HealthQuestionActivity;
import com.lorlaro.sport.modules.archive.widget.HealthRecyclePopActivity;
import com.lorlaro.sport.modules.archive.widget.HealthSmallToolsActivity;
import com.lorlaro.sport.modules.archive.widget.SetCustomPlanDataActivity;
import com.lorlaro.sport.modules.health.activity.CustomVideoPlayActivity;
import com.lorlaro.sport.modules.archive.widget.HealthBaikeFragment;
import com.lorlaro.sport.modules.archive.widget.HealthBaikeListActivity;
import com.lorlaro.sport.modules.main.vo.response.GetBaikeResponse;
import com.google.gson.Gson;
import android.widget.PopupWindow;
import com.lorlaro.sport.modules.main.widget.BaikeDetailActivity;

import com.lorlaro.sport.testhost.Screens;
import com.lorlaro.sport.testhost.Tap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/** Baike reading, small tools, custom plans with their body measures, and habit reminders. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class HealthPlanTest {

    /**
     * Looks only at fields declared on the object's own class, so an inherited field is not found.
     * Reflection failures become AssertionError, which fails the test with the cause attached.
     */
    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Creates a type-1 plan straight on the server with height 150, weight 45 and target 42,
     * skipping the screens. The target array goes as one value, so query URL-encodes its quotes
     * and brackets. The call requires code 0 and returns the new task_id as a string.
     */
    static String startBmiPlan(String uid) throws Exception {
        JsonObject r = get(uid, "updateStudentHealthPlanTarget", "target", "[{\"type\":1,\"height\":\"150\",\"weight\":\"45\",\"target\":\"42\"}]");
        assertEquals(0, r.get("code").getAsInt());
        return r.getAsJsonObject("data").get("task_id").getAsString();
    }

    @Test
    public void readingABaikeArticleEarnsBeansOnceADay() throws Exception {
        String uid = login();
        // Personal › 阅读百科 opens the list with the server's first page
        Bundle all = new Bundle();
        // The first popular page is fetched from the server, mapped to GetBaikeResponse, and put
        // under "response" inside the "bundle" extra that intent builds.
        all.putSerializable("response", new Gson().fromJson(get(uid, "getBaikeList", "page", "1", "is_remen", "1"), GetBaikeResponse.class));
        ActivityController<HealthBaikeListActivity> listScreen = Robolectric.buildActivity(HealthBaikeListActivity.class, intent(HealthBaikeListActivity.class, all)).setup();
        HealthBaikeListActivity list = listScreen.get();
        // The list screen's first fragment is taken as the page whose rows are tapped.
        HealthBaikeFragment page = (HealthBaikeFragment) list.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = ((EasyRecyclerView) page.getView().findViewById(R.id.recyclerView)).getRecyclerView();
        // Row 0 only has a holder once the paused looper has run the adapter's binding.
        idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        Tap.png(list.getWindow().getDecorView(), "baike-list");
        // rate the first article: 有用
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        Tap.tap(first.findViewById(R.id.iv_uesage));
        // The rating popup is not reachable from the view tree, so it is read from the page's
        // popupPublishGrowUp field after the usage icon is tapped.
        View rating = ((PopupWindow) field(page, "popupPublishGrowUp")).getContentView();
        Tap.png(rating, "baike-rating");
        Tap.tap(rating.findViewById(R.id.ll_art));
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // read it: beans once a day, then collect it
        Tap.tap(first);
        // The same intent is replayed for the second opening, so both readings are of the same
        // article.
        Intent detail = nextActivity();
        ActivityController<BaikeDetailActivity> read = Screens.over(listScreen, BaikeDetailActivity.class, detail);
        idleUntil(() -> "完成阅读健康百科，获得+2健康豆".equals(ShadowToast.getTextOfLatestToast()));
        Tap.arrow(read.get().findViewById(R.id.toolbar)); // its back arrow, to the list
        Screens.back(read, listScreen);
        // Clears the recorded toasts so the final assertion only sees what the second opening
        // showed.
        ShadowToast.reset();
        BaikeDetailActivity again = Screens.over(listScreen, BaikeDetailActivity.class, detail).get();
        Tap.png(again.getWindow().getDecorView(), "baike-detail");
        Tap.tap(again.findViewById(R.id.image_forward));
        idleUntil(() -> "取消收藏".equals(text(again, R.id.image_forward)));
        // The second reading on the same day must not repeat the beans toast.
        assertEquals(false, ShadowToast.showedToast("完成阅读健康百科，获得+2健康豆"));
    }

    @Test
    public void theBmiToolRatesHeightAndWeight() throws Exception {
        login();
        HealthQuestionActivity qa = Robolectric.buildActivity(HealthQuestionActivity.class).setup().get();
        Tap.tap(qa.findViewById(R.id.iv_search));
        Intent next = nextActivity();
        assertEquals(HealthSmallToolsActivity.class.getName(), next.getComponent().getClassName());
        HealthSmallToolsActivity tools = Robolectric.buildActivity(HealthSmallToolsActivity.class, next).setup().get();
        ViewPager pager = tools.findViewById(R.id.viewpager);
        // The first pager page is taken from the adapter, and its view is awaited before the
        // fields are filled.
        Fragment bmi = ((com.lorlaro.sport.base.BaseViewPagerFragmentAdapter) pager.getAdapter()).getItem(0);
        idleUntil(() -> bmi.getView() != null);
        ((EditText) bmi.getView().findViewById(R.id.ed_age)).setText("10");
        ((EditText) bmi.getView().findViewById(R.id.ed_1)).setText("150");
        ((EditText) bmi.getView().findViewById(R.id.ed_2)).setText("45");
        Tap.png(tools.getWindow().getDecorView(), "small-tools");
        Tap.tap(bmi.getView().findViewById(R.id.tv_search));
        android.view.ViewGroup rows = bmi.getView().findViewById(R.id.ll_result_parent);
        idleUntil(() -> rows.getChildCount() == 1);
        // 45 kg at 1.50 m gives 45 ÷ (1.5 × 1.5) = 20, which the tool shows as "BMI 20".
        assertEquals("BMI 20", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_result)).getText().toString());
        assertEquals("正常", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_range)).getText().toString());
        assertEquals(View.VISIBLE, bmi.getView().findViewById(R.id.tv_join).getVisibility());
        Tap.png(tools.getWindow().getDecorView(), "small-tools-result");
    }

    @Test
    public void aCustomPlanIsPickedAndItsTargetsSet() throws Exception {
        String uid = login();
        HealthCustomPlanFragment plans = host(new HealthCustomPlanFragment());
        EasyRecyclerView list = plans.getView().findViewById(R.id.recyclerView);
        // The list is ready once the fragment's response field has been filled.
        idleUntil(() -> field(plans, "response") != null);
        Tap.png(plans.getView(), "custom-plans");
        Tap.tap(plans.getView().findViewById(R.id.rl_show_pop));
        Intent pop = nextActivity();
        assertEquals(HealthRecyclePopActivity.class.getName(), pop.getComponent().getClassName());
        HealthRecyclePopActivity picker = Robolectric.buildActivity(HealthRecyclePopActivity.class, pop).setup().get();
        RecyclerView modules = picker.findViewById(R.id.recyclerView);
        // Four modules are offered, and all of them start picked.
        assertEquals(4, modules.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sheet slides up
        // only BMI stays picked
        for (int i = 1; i < 4; i++) {
            // Each tap is preceded by an idle so the previous tap's changes are applied before the
            // next holder is looked up. Positions 1 to 3 are unpicked, which leaves only position
            // 0.
            shadowOf(Looper.getMainLooper()).idle();
            Tap.tap(modules.findViewHolderForAdapterPosition(i).itemView);
        }
        Tap.png(picker.getWindow().getDecorView(), "custom-plan-picker");
        Tap.tap(picker.findViewById(R.id.tv_start_set_data));
        Intent set = nextActivity();
        assertEquals(SetCustomPlanDataActivity.class.getName(), set.getComponent().getClassName());
        // the targets screen: height, weight and target weight, then the plan-making animation
        SetCustomPlanDataActivity targets = Robolectric.buildActivity(SetCustomPlanDataActivity.class, set).setup().get();
        // the host leaves every window's visibility GONE, which keeps GIFs from playing: show it
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callInstanceMethod(targets.getWindow().getDecorView(), "getViewRootImpl"),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ((EditText) targets.findViewById(R.id.edit_height)).setText("150");
        ((EditText) targets.findViewById(R.id.edit_weight)).setText("45");
        ((EditText) targets.findViewById(R.id.edit_target_weight)).setText("42");
        Tap.png(targets.getWindow().getDecorView(), "custom-plan-targets");
        // Confirming starts the plan-making animation and the requests that create the plan.
        Tap.tap(targets.findViewById(R.id.tv_confirm));
        GifImageView making = targets.findViewById(R.id.gif_imageview);
        idleUntil(() -> making.getVisibility() == View.VISIBLE);
        // the plan's detail comes while the animation plays, as on a phone: the clock stands until it is in
        for (long end = System.nanoTime() + 15_000_000_000L; ReflectionHelpers.getField(targets, "response") == null && System.nanoTime() < end; Thread.sleep(10))
            shadowOf(Looper.getMainLooper()).idle();
        // once the animation's loop ends, the plan opens
        Intent days = nextActivity();
        // This is the intent started when the animation's loop ended.
        assertEquals(CustomPlanListNewActivity.class.getName(), days.getComponent().getClassName());
        // The server now holds the target weight entered on the targets screen.
        assertEquals("42", get(uid, "getStudentHealthPlanTZRecord", "type", "1").getAsJsonObject("data").get("target").getAsString());
        // the plan's days, and the first day's workout opened from them
        CustomPlanListNewActivity plan = Robolectric.buildActivity(CustomPlanListNewActivity.class, days).setup().get();
        idleUntil(() -> "科学减重计划".equals(text(plan, R.id.tv_plan_name)));
        assertEquals("7天", text(plan, R.id.tv_bilian)); // trained on 7 days a week
        Tap.png(plan.getWindow().getDecorView(), "custom-plan-days");
        Tap.tap(plan.findViewById(R.id.tv_start));
        Intent play = nextActivity();
        assertEquals(CustomVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // the day's two videos (the server's placeholder media) play through, with the rest between them
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        CustomVideoPlayActivity player = Robolectric.buildActivity(CustomVideoPlayActivity.class, play).setup().get();
        // Advances the paused clock far enough for both videos and the rest between them to run
        // out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        idleUntil(() -> player.getSupportFragmentManager().findFragmentByTag("finishcustom") != null); // the server's answer to the day's completion
        // the day's summary can't be cancelled: its close button is the way out of the player
        androidx.fragment.app.DialogFragment done = (androidx.fragment.app.DialogFragment) player.getSupportFragmentManager().findFragmentByTag("finishcustom");
        Tap.png(done.getDialog().getWindow().getDecorView(), "custom-plan-done");
        // The left button of the summary dialog is the exit, checked by the player finishing.
        Tap.tap(done.getDialog().findViewById(R.id.tv_left));
        assertTrue(player.isFinishing());
        // the plan's day tabs show the first day done, and so does the server
        Fragment dayList = ((com.lorlaro.sport.base.BaseViewPagerFragmentAdapter) ((ViewPager) plan.findViewById(R.id.viewpager)).getAdapter()).getItem(0);
        // The first day's tab shows its done mark once the completion has been reloaded.
        idleUntil(() -> dayList.getView().findViewById(R.id.iv_done_status).getVisibility() == View.VISIBLE);
        // task looks up the plan's id on the server, and state 1 on the first video confirms the
        // day was recorded there.
        assertEquals(1, get(uid, "getStudentHealthPlanDetail", "task_id", task(uid)).getAsJsonObject("data")
                .getAsJsonArray("vedio_arr").get(0).getAsJsonObject().get("state").getAsInt());
    }

    @Test
    public void newPlansShowOnReturnToThePlanPage() throws Exception {
        login();
        ActivityController<RevisionMainActivity> main = Robolectric.buildActivity(RevisionMainActivity.class).setup();
        HealthPlanViewPagerFragment tab = HealthTabTest.healthTab(main.get());
        // The tab is found by its shown text, because find skips hidden views.
        Tap.tap(ArchiveTestSupport.find(tab.getView(), "健康计划"));
        // Both conditions are needed: the page may exist before its response has arrived.
        idleUntil(() -> HealthTabTest.page(tab, HealthCustomPlanFragment.class) != null && field(HealthTabTest.page(tab, HealthCustomPlanFragment.class), "response") != null);
        HealthCustomPlanFragment plans = HealthTabTest.page(tab, HealthCustomPlanFragment.class);
        Tap.tap(plans.getView().findViewById(R.id.rl_show_pop));
        // The picker is stacked over main so that going back later resumes main.
        ActivityController<HealthRecyclePopActivity> picker = Screens.over(main, HealthRecyclePopActivity.class, nextActivity());
        RecyclerView modules = picker.get().findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sheet slides up
        for (int i = 2; i < 4; i++) { // BMI and 肺活量 stay picked
            shadowOf(Looper.getMainLooper()).idle();
            Tap.tap(modules.findViewHolderForAdapterPosition(i).itemView);
        }
        Tap.tap(picker.get().findViewById(R.id.tv_start_set_data));
        ActivityController<SetCustomPlanDataActivity> set = Screens.over(picker, SetCustomPlanDataActivity.class, nextActivity());
        picker.destroy(); // it finished as the targets opened
        SetCustomPlanDataActivity targets = set.get();
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callInstanceMethod(targets.getWindow().getDecorView(), "getViewRootImpl"),
                "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        ((EditText) targets.findViewById(R.id.edit_height)).setText("150");
        ((EditText) targets.findViewById(R.id.edit_weight)).setText("45");
        ((EditText) targets.findViewById(R.id.edit_target_weight)).setText("42"); // BMI's targets; 肺活量 keeps its suggested ones
        Tap.tap(targets.findViewById(R.id.tv_confirm));
        idleUntil(targets::isFinishing); // two plans: once made, the screen closes
        // the animation plays on as the screen goes: its loop's end is on its way when the screen is destroyed
        pl.droidsonroids.gif.GifDrawable making = (pl.droidsonroids.gif.GifDrawable) ((GifImageView) targets.findViewById(R.id.gif_imageview)).getDrawable();
        // Waits until the animation sits on its last frame, so its loop's end is close when the
        // screen goes.
        idleUntil(() -> making.getCurrentFrameIndex() == making.getNumberOfFrames() - 1);
        // as over a phone's network, the page's reload is still on its way when the closed screen is destroyed
        server.StubServer stub = server.StubServer.startForTests();
        // The current handler for the plan list is read from the server's private exact-path map,
        // so it can be wrapped now and put back afterwards.
        server.StubServer.Handler planList = ((java.util.Map<String, server.StubServer.Handler>) ReflectionHelpers.getField(stub, "exact")).get("/api2/getStudentHealthPlanList");
        // The wrapper waits up to 500 × 10 ms = 5 s for the targets screen to be destroyed before
        // answering, so the reply lands after that screen is gone.
        stub.handle("/api2/getStudentHealthPlanList", req -> {
            for (int i = 0; i < 500 && !targets.isDestroyed(); i++) Thread.sleep(10);
            return planList.handle(req);
        });
        // Returning to main destroys the targets screen, which releases the delayed handler.
        Screens.back(set, main);
        EasyRecyclerView list = plans.getView().findViewById(R.id.recyclerView);
        // Two plans are listed: one for each module left picked.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The original handler is put back so later requests to this path are not delayed.
        stub.handle("/api2/getStudentHealthPlanList", planList);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the loop's end reaches the closed screen
        Tap.png(main.get().getWindow().getDecorView(), "custom-plan-returned");
    }

    private static String task(String uid) throws Exception {
        // Takes the first entry of the server's task list; an empty list throws.
        return get(uid, "getStudentHealthPlanList").getAsJsonObject("data").getAsJsonArray("task_list").get(0).getAsJsonObject().get("task_id").getAsString();
    }

    @Test
    public void aPlanDayDoneShowsInThePlanListAndBodyRecords() throws Exception {
        String uid = login();
        String task = startBmiPlan(uid);
        // Day 1 is completed directly on the server, and completing it grants 2 beans.
        assertEquals(2, get(uid, "completeStudentHealthPlan", "task_id", task, "day", "1", "vedio_collection_id", "10101")
                .getAsJsonObject("data").get("add_jkd_num").getAsInt());
        HealthCustomPlanFragment plans = host(new HealthCustomPlanFragment());
        EasyRecyclerView list = plans.getView().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView rv = list.getRecyclerView();
        // The row is measured and laid out by hand at 1000 × 4000 px so that row 0 is bound before
        // its holder is looked up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        // One completed day out of the plan's 7 gives "进度：1/7".
        assertEquals("进度：1/7", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_progress)).getText().toString());

        JsonObject records = get(uid, "getStudentHealthPlanTZRecord", "type", "1").getAsJsonObject("data");
        assertEquals("42", records.get("target").getAsString());
        // The last record's BMI is the 45 ÷ 1.5² = 20 worked out from the plan's measures.
        assertEquals("20", records.getAsJsonObject("last_record").get("bmi").getAsString());

        // the plan's 健康监测 shows the last weighing; the user updates it
        Tap.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_start_plan));
        CustomPlanListNewActivity plan = Robolectric.buildActivity(CustomPlanListNewActivity.class, nextActivity()).setup().get();
        Tap.tap(plan.findViewById(R.id.tv_bmi_detection));
        BMIDetectionActivity bmi = Robolectric.buildActivity(BMIDetectionActivity.class, nextActivity()).setup().get();
        // The screen is ready once the last weighing of 45 is shown.
        idleUntil(() -> "45".equals(text(bmi, R.id.tv_weight)));
        Tap.png(bmi.getWindow().getDecorView(), "custom-plan-bmi");
        // 当前 stands over BMI 20's band, and the chart's bar is dated the day it was weighed
        View bar = bmi.findViewById(R.id.bmi_bar);
        // cur_position indexes temperatureBeans, the bar's bands, and the band it picks must be
        // the one for BMI 20.
        assertEquals("正常", ((BMIBarBean) ((List<?>) field(bar, "temperatureBeans")).get((Integer) field(bar, "cur_position"))).status);
        List<?> weighings = (List<?>) field(bmi.findViewById(R.id.bmi_h_bar), "yinziBeanList");
        // The bar label is formatted as the month without padding, a dash, and a two-digit day of
        // today.
        assertEquals(new SimpleDateFormat("M-dd").format(new Date()), ((BMIHBarBean) weighings.get(0)).getname());
        Tap.tap(bmi.findViewById(R.id.tv_change_data));
        ResetCustomPlanDataActivity reset = Robolectric.buildActivity(ResetCustomPlanDataActivity.class, nextActivity()).setup().get();
        ((EditText) reset.findViewById(R.id.edit_weight)).setText("43");
        Tap.png(reset.getWindow().getDecorView(), "custom-plan-bmi-reset");
        Tap.tap(reset.findViewById(R.id.tv_confirm));
        // The screen closes once the new measure has been accepted.
        idleUntil(reset::isFinishing);
        JsonObject remeasured = get(uid, "getStudentHealthPlanTZRecord", "type", "1").getAsJsonObject("data");
        // The re-measure replaces the last weight but leaves the stored target at 42.
        assertEquals("43", remeasured.getAsJsonObject("last_record").get("weight").getAsString());
        assertEquals("42", remeasured.get("target").getAsString()); // the re-measure sends target 0
    }

    @Test
    public void aPlanWithoutDaysOpensWithStartOff() throws Exception {
        login();
        Bundle bundle = new Bundle();
        // The detail is given inline with an empty vedio_arr, so the plan has no days.
        bundle.putSerializable("data", new Gson().fromJson("{\"code\":0,\"data\":{\"plan_id\":\"1\",\"task_id\":1,\"name\":\"科学减重计划\",\"cycle\":\"7\",\"week_do\":\"7\",\"vedio_arr\":[],\"descripe\":\"\",\"advice\":\"\"}}", com.lorlaro.sport.modules.archive.vo.GetHealthPlanDetailResponse.class));
        CustomPlanListNewActivity plan = Robolectric.buildActivity(CustomPlanListNewActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
        // With no days there is nothing to start, so the start button is disabled.
        assertEquals(false, plan.findViewById(R.id.tv_start).isEnabled());
    }

    @Test
    public void aHabitReminderIsSetAndEarnsBeans() throws Exception {
        String uid = login();
        com.lorlaro.sport.modules.main.widget.RevisionMainActivity main =
                Robolectric.buildActivity(com.lorlaro.sport.modules.main.widget.RevisionMainActivity.class).setup().get();
        com.lorlaro.sport.modules.archive.widget.HealthPlanViewPagerFragment tab = HealthTabTest.healthTab(main);
        Tap.tap(ArchiveTestSupport.find(tab.getView(), "健康习惯"));
        idleUntil(() -> HealthTabTest.page(tab, HealthPlanFragment.class) != null && HealthTabTest.page(tab, HealthPlanFragment.class).getView() != null);
        HealthPlanFragment habits = HealthTabTest.page(tab, HealthPlanFragment.class);
        EasyRecyclerView list = habits.getView().findViewById(R.id.recyclerView);
        // Four habit cards are loaded; position 1 is the eye-care one.
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        // the eye-care card's reminder bell
        RecyclerView rows = list.getRecyclerView();
        idleUntil(() -> rows.findViewHolderForAdapterPosition(1) != null);
        Tap.tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_notice));
        // The reminder popup is read from the fragment's dateSelect field.
        SetHealthPlanNoticePopupWindow pop = (SetHealthPlanNoticePopupWindow) field(habits, "dateSelect");
        // the popup's own switch and confirm button, as the user taps them
        View shown = pop.getContentView();
        Tap.png(shown, "habit-reminder-notice");
        Tap.tap(shown.findViewById(R.id.toggle));
        Tap.tap(shown.findViewById(R.id.tv_ensure));
        // Turning the switch on and confirming grants 5 beans, shown as a toast.
        idleUntil(() -> "设置提醒成功，获得+5健康豆".equals(ShadowToast.getTextOfLatestToast()));
        // The server's habit index records the reminder on the same card, at position 1.
        JsonObject eye = get(uid, "healthPlanIndex").getAsJsonObject("data").getAsJsonArray("list").get(1).getAsJsonObject();
        assertEquals(1, eye.get("set_notice").getAsInt());
    }
}
