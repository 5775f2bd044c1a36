/*
 * Tests the screens reached from the main screen's Home and Personal tabs against the data
 * StubServer serves. Every test starts from an account registered and saved in setUp. It opens a
 * tab on a real RevisionMainActivity, or builds a screen directly, then taps views as a user would
 * and reads the intent each tap starts through nextActivity. Started activities are only recorded,
 * so open builds each next screen from that intent after clearing the queue. Waits go through
 * idleUntil, because in paused mode server replies only land when the main looper runs.
 */
package com.lorlaro.sport.modules.main;

import static com.lorlaro.sport.modules.login.LoginTestSupport.byText;
import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.login.LoginTestSupport.register;
import static com.lorlaro.sport.modules.login.LoginTestSupport.saveLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.net.URLs;
import com.lorlaro.sport.common.views.widget.WheelView;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.main.beans.HealthInformationBean;
import com.lorlaro.sport.modules.archive.ArchiveTestSupport;
import com.lorlaro.sport.modules.archive.widget.ZiXunViewPagerActivity;
import com.lorlaro.sport.modules.main.widget.CheckInfoActivity;
import com.lorlaro.sport.modules.main.widget.HealthCourseContentActivity;
import com.lorlaro.sport.modules.main.widget.HealthInformationListActivity;
import com.lorlaro.sport.modules.main.widget.HeartKpActivity;
import com.lorlaro.sport.modules.main.widget.HomeAdDetailActivity;
import com.lorlaro.sport.modules.main.widget.NewStudentActionActivity;
import com.lorlaro.sport.modules.main.widget.MyFragment;
import com.lorlaro.sport.modules.main.widget.PhysicalRecordPersonalDetailActivity;
import com.lorlaro.sport.modules.main.widget.QueqinListWebActivity;
import com.lorlaro.sport.modules.main.widget.QueqinWebActivity;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.main.widget.TestScoreInquiryActivity;
import com.lorlaro.sport.modules.personal.widget.DetailActivity;
import com.lorlaro.sport.modules.personal.widget.ModifySchoolActivity;
import com.lorlaro.sport.testhost.Screens;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StubServer;

/** The screens the home dashboard and the personal centre open, reached by tapping them, with what the server serves them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeAndPersonalScreensTest {

    @Before
    public void setUp() throws Exception {
        StubServer.startForTests();
        // A fresh account per test, logged in and saved, so that screens reading the user row or
        // sending the uid find one.
        saveLogin(register("secret1"), "secret1");
        // the fast-click guard keeps the last click's time, and each test's clock starts over
        org.robolectric.util.ReflectionHelpers.setStaticField(com.lorlaro.sport.utils.ClickUtil.class, "lastClickTime", 0L);
    }

    private static <T extends Activity> T open(Class<T> c, Intent next) {
        // Clearing before the build drops leftovers from earlier taps. Anything the new screen
        // starts during its own setup stays queued for the caller's next nextActivity.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return Robolectric.buildActivity(c, next).setup().get();
    }

    private static <T extends Activity> T open(Class<T> c) {
        // For screens that need no extras in their intent.
        return open(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    /**
     * Controller of the main screen the last tab call built. It is kept so that Screens.over can
     * stack a detail page above it and Screens.back can return to it.
     */
    private ActivityController<RevisionMainActivity> mainScreen;

    /** The main screen's tab (Home 0, Personal 3) once it shows, with what opening it started cleared. */
    private View tab(int tab) throws InterruptedException {
        mainScreen = Robolectric.buildActivity(RevisionMainActivity.class).setup();
        RevisionMainActivity main = mainScreen.get();
        // Home is what the main screen shows first, so only other tabs need the tap on
        // ll_personal.
        if (tab != RevisionMainActivity.TAB_HOME) Tap.tap(main.findViewById(R.id.ll_personal));
        Fragment[] f = new Fragment[1];
        // Waits for the fragment tagged "tab" plus the number and also for its view, since a
        // fragment can be found before its view exists.
        idleUntil(() -> (f[0] = main.getSupportFragmentManager().findFragmentByTag("tab" + tab)) != null && f[0].getView() != null);
        // Drops whatever opening the main screen started, so the first nextActivity after a tap
        // returns the tapped screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return f[0].getView();
    }

    /** Taps v and returns the screen it opens. */
    private static Intent tapOpens(View v, Class<?> screen) throws InterruptedException {
        Tap.tap(v);
        Intent next = nextActivity();
        // Fails unless the first started activity is exactly screen. The wait is bounded by
        // idleUntil's 15 seconds.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(Activity a, int id) {
        // id must name a TextView on a; its current text is returned as a String.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView listOf(View easy) {
        // The lists under test are EasyRecyclerView wrappers. Adapters and rows are read from the
        // RecyclerView inside them.
        return ((EasyRecyclerView) easy).getRecyclerView();
    }

    /** A list row a user taps: shown with a size, then clicked through its list. */
    private static void tapRow(ListView list, int position) {
        View row = list.getChildAt(position);
        // getChildAt counts laid-out children, which matches the adapter position only while the
        // list is at its top. The row must be shown and measured before the click goes through.
        assertTrue("row " + position + " is not shown", row != null && row.isShown() && row.getHeight() > 0);
        list.performItemClick(row, position, position);
    }

    @Test
    public void checkInfoFromLoginChecksFieldsThenSavesAndOpensMain() throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CheckInfoActivity.class).putExtra("from_login", true);
        CheckInfoActivity a = open(CheckInfoActivity.class, in);
        // The 确定 button is looked up once and tapped after each round of input.
        View confirm = byText(a.getWindow().getDecorView(), "确定");
        ((EditText) a.findViewById(R.id.edt_name)).setText("小明");
        ((TextView) a.findViewById(R.id.tv_nation)).setText("汉族");
        ((EditText) a.findViewById(R.id.edt_height)).setText("");
        Tap.tap(confirm);
        // The toasts show the order in which the screen checks its fields: birth date, then a
        // missing height, then a height out of range. The height was emptied above so that the
        // second message is the missing-height one.
        assertEquals("请选择出生日期", ShadowToast.getTextOfLatestToast()); // the account has no birth day yet
        Tap.tap(a.findViewById(R.id.tv_date));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // Confirming the dialog's positive button accepts the date it shows, which is enough for
        // the birth-date check.
        Tap.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Tap.tap(confirm);
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edt_height)).setText("10");
        ((EditText) a.findViewById(R.id.edt_weight)).setText("35");
        Tap.tap(confirm);
        // Height 10 is rejected as out of range while weight 35 passes. 142 then saves.
        assertEquals("身高填写有误", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.edt_height)).setText("142");
        Tap.tap(confirm);
        // Because the screen was opened with from_login true, a save that passes must start the
        // main screen. Height and nation are then read back from preferences.
        assertEquals(RevisionMainActivity.class.getName(), nextActivity().getComponent().getClassName());
        assertEquals("142", SharedPreferencesUtils.getParam(a, "user_height", ""));
        assertEquals("汉族", SharedPreferencesUtils.getParam(a, "user_nation", ""));
    }

    @Test
    public void homeNewsOpensTheArticlePageAndMoreOpensTheNewsTabs() throws Exception {
        View home = tab(RevisionMainActivity.TAB_HOME);
        ListView news = home.findViewById(R.id.lv_zixun);
        // Waits for both adapter rows and laid-out children, since tapRow needs a shown row.
        idleUntil(() -> news.getAdapter() != null && news.getAdapter().getCount() > 0 && news.getChildCount() > 0);
        tapRow(news, 0);
        Intent next = nextActivity();
        assertEquals(HomeAdDetailActivity.class.getName(), next.getComponent().getClassName());
        // News rows pass type 2 in their bundle; the mental articles further down pass 5.
        assertEquals(2, next.getBundleExtra("bundle").getInt("type"));

        // Screens.over builds the article page above the kept main screen. Its title and loaded
        // url must match the bundle that Home sent.
        ActivityController<HomeAdDetailActivity> pageScreen = Screens.over(mainScreen, HomeAdDetailActivity.class, next);
        HomeAdDetailActivity page = pageScreen.get();
        assertEquals("资讯详情", text(page, R.id.toolbar_title));
        WebView web = page.findViewById(R.id.wv_homeAdsDetail);
        assertEquals(next.getBundleExtra("bundle").getString("url"), shadowOf(web).getLastLoadedUrl());
        Tap.arrow(page.findViewById(R.id.toolbar)); // its back arrow: Home, which goes on
        Screens.back(pageScreen, mainScreen);

        // 更多: the news screen, a tab per category after the three fixed ones.
        ZiXunViewPagerActivity tabs = open(ZiXunViewPagerActivity.class, tapOpens(home.findViewById(R.id.img_more_zixun), ZiXunViewPagerActivity.class));
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        // Five tabs: the three fixed ones plus one per category the server lists, so two
        // categories here.
        assertEquals(5, pager.getAdapter().getCount());
        // each channel its own rows: the featured, the most visited, the newest, a category's
        assertEquals("全市中小学田径赛开幕,学生体质健康标准发布", newsShown(pager));
        Tap.tap(byText(tabs.findViewById(R.id.tab_layout), "热门"));
        assertEquals("学生体质健康标准发布,全市中小学田径赛开幕,近视防控进校园", newsShown(pager));
        Tap.tap(byText(tabs.findViewById(R.id.tab_layout), "最新"));
        assertEquals("近视防控进校园,全市中小学田径赛开幕,学生体质健康标准发布", newsShown(pager));
        Tap.tap(byText(tabs.findViewById(R.id.tab_layout), "行业新闻"));
        // 行业新闻 is index 3, the first category tab after the three fixed ones.
        assertEquals(3, pager.getCurrentItem());
        assertEquals("近视防控进校园,学生体质健康标准发布", newsShown(pager));
    }

    /** The titles of the rows on the news page the pager shows, once it has loaded. */
    private static String newsShown(ViewPager pager) throws InterruptedException {
        // Takes the fragment for the pager's current page from the adapter and searches its view
        // for the row list.
        Fragment page = ((com.lorlaro.sport.base.BaseViewPagerFragmentAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView rows = listOf(page.getView().findViewById(R.id.recyclerView));
        idleUntil(() -> ((RecyclerArrayAdapter<?>) rows.getAdapter()).getCount() > 0 && rows.getChildCount() > 0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < ((RecyclerArrayAdapter<?>) rows.getAdapter()).getCount(); i++) {
            // Every adapter position needs a bound view holder, so this works only while all rows
            // fit on screen. A row that is not laid out gives a null holder and the line throws.
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertTrue(row.isShown());
            titles.append(i == 0 ? "" : ",").append(((TextView) row.findViewById(R.id.tv_title)).getText());
        }
        return titles.toString();
    }

    @Test
    public void healthCourseListOpensTheCourseText() throws Exception {
        View home = tab(RevisionMainActivity.TAB_HOME);
        HealthInformationListActivity a = open(HealthInformationListActivity.class,
                tapOpens(home.findViewById(R.id.img_more_read), HealthInformationListActivity.class)); // 更多好文
        RecyclerView list = listOf(a.findViewById(R.id.recyclerView));
        // Exactly two courses must load before the first row is tapped. Its bundle then carries
        // course_id 1 and readTime 60.
        idleUntil(() -> list.getAdapter() != null && ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() == 2 && list.getChildCount() > 0);
        Intent next = tapOpens(list.getChildAt(0), HealthCourseContentActivity.class);
        Bundle b = next.getBundleExtra("bundle");
        assertEquals(1, b.getInt("course_id"));
        assertEquals(60, b.getInt("readTime"));

        HealthCourseContentActivity course = open(HealthCourseContentActivity.class, next);
        assertEquals("正确的洗手方法", text(course, R.id.tv_name));
        Tap.arrow(course.findViewById(R.id.toolbar)); // before the reading time: asks first
        // Leaving before the reading time adds a dialog fragment tagged readTime instead of
        // closing the page.
        assertNotNull(course.getSupportFragmentManager().findFragmentByTag("readTime"));
    }

    /** 更多好文 searches the course names and filters them by time (近一年 leaves out a course of 2024). */
    @Test
    public void healthCoursesAreSearchedAndFilteredByTime() throws Exception {
        HealthInformationListActivity a = open(HealthInformationListActivity.class);
        RecyclerArrayAdapter<HealthInformationBean> rows = (RecyclerArrayAdapter<HealthInformationBean>) listOf(a.findViewById(R.id.recyclerView)).getAdapter();
        // Each settles call waits for one state of the list before the next change, so the query
        // and the filter never overlap an outstanding load.
        settles(a, rows, 2);
        ((SearchView) a.findViewById(R.id.search)).setQuery("饮食", true);
        settles(a, rows, 1);
        // The query 饮食 narrows the two courses to 科学饮食金字塔. Clearing it without submitting brings
        // both back.
        assertEquals("科学饮食金字塔", rows.getItem(0).course_name);
        ((SearchView) a.findViewById(R.id.search)).setQuery("", false);
        settles(a, rows, 2);

        Tap.tap(a.findViewById(R.id.text_fliter));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) picker.getContentView().findViewById(R.id.id_wheel_view)).setCurrentItem(4); // 近一年
        // After tv_ensure confirms the wheel's choice, only course 1 may remain.
        Tap.tap(picker.getContentView().findViewById(R.id.tv_ensure));
        settles(a, rows, 1);
        assertEquals("1", rows.getItem(0).course_id);
    }

    /**
     * Waits until the list holds n rows and its automatic load-more has come back empty (没有更多了
     * shows); a search sent while that request is out would share the screen's page and refresh flag.
     */
    private static void settles(Activity a, RecyclerArrayAdapter<?> rows, int n) throws InterruptedException {
        idleUntil(() -> {
            View end = byText(a.findViewById(R.id.recyclerView), "没有更多了");
            // The count alone can be reached before the load-more answer returns. The footer text
            // must also be shown, not merely present in the tree.
            return rows.getCount() == n && end != null && end.isShown();
        });
    }

    /** The Home banner shows the server's ad and opens its page. */
    @Test
    public void homeBannerOpensTheAdPage() throws Exception {
        // Storage permissions are granted before the Home tab opens, so any check for them made
        // while the tab builds finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View home = tab(RevisionMainActivity.TAB_HOME);
        // The first child of banner_ad is the banner's ViewPager. It is held as a ViewGroup to
        // read its page views.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner_ad)).getChildAt(0);
        // the ad's picture from the server, laid out: the placeholder page shown before the answer shows the layout's art and ignores taps
        idleUntil(() -> pager.getChildCount() > 0 && ((ViewPager) pager).getAdapter().getCount() == 1 && pager.getChildAt(0).getWidth() > 0
                && shadowOf(((ImageView) pager.getChildAt(0).findViewById(R.id.ad_image_view)).getDrawable()).getCreatedFromResId() != R.mipmap.banner_default);
        // The single banner page must open NewStudentActionActivity with the page url and image
        // link the server gave.
        Intent next = tapOpens(pager.getChildAt(0), NewStudentActionActivity.class);
        assertTrue(next.getBundleExtra("bundle").getString("url").endsWith("/files/home_ads_1.html"));
        assertTrue(next.getBundleExtra("bundle").getString("image").endsWith("/files/placeholder.png"));
    }

    @Test
    public void mentalArticlesShowByCategoryAndOpenTheArticle() throws Exception {
        View home = tab(RevisionMainActivity.TAB_HOME);
        HeartKpActivity a = open(HeartKpActivity.class, tapOpens(home.findViewById(R.id.rl_xlkp), HeartKpActivity.class)); // 心理科普
        ViewPager pager = a.findViewById(R.id.view_pager);
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // The three categories come from the server, the first titled 情绪调节.
        assertEquals("情绪调节", pager.getAdapter().getPageTitle(0).toString());
        // Reads the first fragment the manager holds as the first category's page, which must show
        // two articles.
        RecyclerView list = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        Intent next = tapOpens(list.getChildAt(0), HomeAdDetailActivity.class);
        // Mental articles pass type 5, where Home news passes 2.
        assertEquals(5, next.getBundleExtra("bundle").getInt("type"));
        assertTrue(next.getBundleExtra("bundle").getString("url").endsWith("/files/xinli_articles_1.html")); // a page the server serves
    }

    /** 缺勤 loads for the student; its records page takes a document the chooser picks, here one whose provider gives no file path. */
    @Test
    public void absencePageLoadsForTheStudentAndTheListTakesAPickedDocument() throws Exception {
        View home = tab(RevisionMainActivity.TAB_HOME);
        QueqinWebActivity a = open(QueqinWebActivity.class, tapOpens(home.findViewById(R.id.rl_queqin), QueqinWebActivity.class)); // 缺勤
        String url = shadowOf((WebView) a.findViewById(R.id.wv_homeAdsDetail)).getLastLoadedUrl();
        // The loaded url must carry the student_id from the saved user row.
        assertTrue(url, url.contains("student_id=" + AppContext.getInstance().getLoginInfoFromDb().student_id));
        assertTrue(url, url.startsWith("https://")); // the page's bridges hand it the login
        QueqinListWebActivity records = open(QueqinListWebActivity.class, tapOpens(a.findViewById(R.id.iv_fliter), QueqinListWebActivity.class)); // 上报记录
        assertTrue(shadowOf((WebView) records.findViewById(R.id.wv_homeAdsDetail)).getLastLoadedUrl().startsWith("https://"));

        File doc = new File(Environment.getExternalStorageDirectory(), "Download/leave.txt");
        doc.getParentFile().mkdirs();
        Files.write(doc.toPath(), "病假一天".getBytes(StandardCharsets.UTF_8));
        // Shares a text file from the external Download folder through the app's FileProvider
        // authority, which gives a content uri.
        Uri picked = FileProvider.getUriForFile(records, "com.lorlaro.sport.fileprovider", doc); // no _data column
        Uri[][] given = new Uri[1][];
        WebView page = records.findViewById(R.id.wv_homeAdsDetail);
        // Calls onShowFileChooser as the page's file input would, with a callback that keeps the
        // uris the screen returns. The screen must start an activity for result.
        page.getWebChromeClient().onShowFileChooser(page, uris -> given[0] = uris, null); // the page's file input
        Intent chooser = shadowOf(records).getNextStartedActivityForResult().intent;
        // Returns the content uri as the chooser's result. The page must then receive a file uri
        // whose file holds the same text, so the screen has written the content out to a file of
        // its own.
        shadowOf(records).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("file", given[0][0].getScheme());
        assertEquals("病假一天", new String(Files.readAllBytes(new File(given[0][0].getPath()).toPath()), StandardCharsets.UTF_8));
        for (String at : new String[]{"", "#record"}) shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl() + at); // the list, then a record opened in it
        Tap.arrow(records.findViewById(R.id.toolbar)); // back to the list, not out
        // With two history entries, the toolbar arrow must go back once in the web view rather
        // than close the screen.
        assertEquals(1, shadowOf(page).getGoBackInvocations());
    }

    /** The ad page hands a share without a title to the app, then 分享 is tapped: the page is shared again, without one. */
    @Test
    public void adPageSharesAgainAfterItSentAShareWithoutTitle() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("url", URLs.host + "/files/home_ads_1.html");
        NewStudentActionActivity a = open(NewStudentActionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewStudentActionActivity.class).putExtra("bundle", bundle));
        // The bridge object comes from the name the web view registered it under. Its method is
        // reached by reflection and made accessible before it is called.
        Object bridge = shadowOf((WebView) a.findViewById(R.id.wv_homeAdsDetail)).getJavascriptInterface("forwardMessage");
        java.lang.reflect.Method forward = bridge.getClass().getMethod("forwardMessage", String.class);
        forward.setAccessible(true);
        // The JSON carries content and url but no title. Idling the main looper then runs whatever
        // the call posted, which must start a chooser.
        forward.invoke(bridge, "{\"content\":\"新生活动\",\"url\":\"" + URLs.host + "/files/home_ads_1.html\"}"); // the page's share
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
        Tap.tap(a.findViewById(R.id.image_forward));
        // The tap on image_forward must start a second chooser for the same page.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).getNextStartedActivity().getAction());
    }

    /** 缺勤's getUserInfo bridge answers its own site's pages; a page of another site that it goes on to gets nothing. */
    @Test
    public void absenceBridgeGivesTheUserOnlyToItsOwnSite() throws Exception {
        WebView web = open(QueqinWebActivity.class).findViewById(R.id.wv_homeAdsDetail);
        Object bridge = shadowOf(web).getJavascriptInterface("getUserInfo");
        java.lang.reflect.Method getUserInfo = bridge.getClass().getMethod("getUserInfo");
        getUserInfo.setAccessible(true);
        // onPageStarted is called by hand to set the page the bridge checks against. With the
        // screen's own loaded url, the answer contains mobilePhone.
        web.getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        assertTrue(((String) getUserInfo.invoke(bridge)).contains("\"mobilePhone\""));
        web.getWebViewClient().onPageStarted(web, "https://elsewhere.example/page", null); // a link the page follows
        // The later onPageStarted replaces the earlier one, so the bridge answers by the latest
        // page only.
        assertEquals("", getUserInfo.invoke(bridge));
    }

    @Test
    public void personalGridOpensThePhysicalArchiveWithTheLatestTest() throws Exception {
        View personal = tab(RevisionMainActivity.TAB_PERSONAL);
        // The header shows the name that saveLogin stored.
        assertEquals("小明", ((TextView) personal.findViewById(R.id.tv_name)).getText().toString());
        ViewGroup grid = personal.findViewById(R.id.gridview_fuwu);
        idleUntil(() -> grid.getChildCount() > 1);
        Thread.sleep(1000); // the grid takes one tap a second (ClickUtil)
        Intent next = tapOpens(grid.getChildAt(1), PhysicalRecordPersonalDetailActivity.class); // 体质档案
        // Grid entry 1 opens the archive with record_id 0. That screen then loads its status, its
        // year and three list rows from the server.
        assertEquals("0", next.getBundleExtra("bundle").getString("record_id"));

        PhysicalRecordPersonalDetailActivity a = open(PhysicalRecordPersonalDetailActivity.class, next);
        idleUntil(() -> "良好".equals(text(a, R.id.tv_status)));
        assertEquals("2025学年", text(a, R.id.tv_year));
        assertEquals(3, ((ListView) a.findViewById(R.id.listview)).getAdapter().getCount());
    }

    /** A school change drops the student number, not the system account the header shows. */
    @Test
    public void schoolChangeKeepsTheSystemAccountOnThePersonalTab() throws Exception {
        View personal = tab(RevisionMainActivity.TAB_PERSONAL);
        TextView account = personal.findViewById(R.id.tv_stu_number_1);
        String shown = account.getText().toString();
        // The header's account line must end with the saved account both before and after the
        // school change.
        assertTrue(shown, shown.endsWith(AppContext.getInstance().getLoginInfoFromDb().account));
        Thread.sleep(1000); // the header takes one tap a second (ClickUtil)
        DetailActivity detail = open(DetailActivity.class, tapOpens(personal.findViewById(R.id.photo), DetailActivity.class));
        ModifySchoolActivity school = open(ModifySchoolActivity.class, tapOpens(detail.findViewById(R.id.rl_school), ModifySchoolActivity.class));
        EasyRecyclerView list = school.findViewById(R.id.recyclerView);
        idleUntil(() -> ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount() > 0 && list.getRecyclerView().getChildCount() > 0);
        // The first school in the list is chosen, and the screen finishing ends the change. The
        // personal tab's views, still held from before, are then read again.
        Tap.tap(list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView);
        idleUntil(school::isFinishing);
        assertEquals(shown, account.getText().toString());
        assertEquals("未绑定", ((TextView) personal.findViewById(R.id.tv_account)).getText().toString());
    }

    @Test
    public void studyTabOpensScoreInquiryWithThisSemestersTotal() throws Exception {
        // the user's term set to 五年级下学期 (the profile's grade/term, type 6)
        ArchiveTestSupport.post(AppContext.getInstance().getLoginInfoFromDb().uid, "saveStudentInfo", "type", "6", "key", "5:2");
        // MyFragment has no host in the tree; it is shown where the main screen shows its tabs.
        RevisionMainActivity main = open(RevisionMainActivity.class);
        // commitNow puts MyFragment in place synchronously, so rl_inquire can be found on the main
        // screen right after.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, new MyFragment()).commitNow();
        TestScoreInquiryActivity a = open(TestScoreInquiryActivity.class,
                tapOpens(main.findViewById(R.id.rl_inquire), TestScoreInquiryActivity.class)); // 成绩查询
        RecyclerView list = listOf(a.findViewById(R.id.recyclerView));
        idleUntil(() -> text(a, R.id.tv_total).length() > 0 && list.getChildCount() > 0); // the rows too: laid out a frame after the answer
        // The total is for the term saved above: a score of 90 out of 100.
        assertEquals("下学期总分：90分/100分", text(a, R.id.tv_total));
        assertEquals(1, list.getAdapter().getItemCount()); // 音乐 alone has a score that term
        // The row is read through its view holder, which exists once the list has laid it out.
        View music = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("音乐", ((TextView) music.findViewById(R.id.tv_fa_name)).getText().toString());
        assertEquals("90", ((TextView) music.findViewById(R.id.text_my_score)).getText().toString());
    }
}
