/*
 * Drives the launch through the AppStart launcher activity and checks where each combination of
 * saved state sends it. A first start goes to the guide, a missing or refused login goes to the
 * login screen, a valid saved login goes to main, and a cached advert goes to the splash screen.
 * Each launch builds AppStart from a MAIN/LAUNCHER intent and takes the next activity it starts.
 * Robolectric only records that start, so each follow-on screen is built by hand from the intent
 * the app produced. The last tests build the splash and advert detail screens directly.
 */
package com.lorlaro.sport.modules.login;

import static com.lorlaro.sport.modules.login.LoginTestSupport.byText;
import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.login.LoginTestSupport.notFirstStart;
import static com.lorlaro.sport.modules.login.LoginTestSupport.register;
import static com.lorlaro.sport.modules.login.LoginTestSupport.saveLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lorlaro.sport.AppStart;
import com.lorlaro.sport.SplashActivity;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.common.constants.GJConstant;
import com.lorlaro.sport.common.service.UdpService;
import com.lorlaro.sport.modules.guide.widget.GuideActivity;
import com.lorlaro.sport.modules.login.widget.LoginActivity;
import com.lorlaro.sport.modules.main.beans.SplashAdBean;
import com.lorlaro.sport.modules.main.widget.SplashAdDetailActivity;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.modules.main.widget.SplashAdDetailActivity;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.utils.ValueUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import server.StubServer;

/** Launch routing, the intro guide, the splash advert the server serves. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartChainTest {

    @Before
    public void setUp() {
        StubServer.startForTests();
        // As on a phone: starting a screen the manifest does not declare throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /**
     * setup takes AppStart through create, start, resume and visible. nextActivity then returns
     * the oldest intent still queued, so every earlier start a test caused must already have been
     * taken off the queue. If none appears within 15 seconds, the wait fails with "timed out".
     */
    private static Intent launch() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), AppStart.class.getName());
        Robolectric.buildActivity(AppStart.class, intent).setup();
        return nextActivity();
    }

    @Test
    public void savedAccountLogsInAndOpensMainWithUdpService() throws Exception {
        String mobile = register("secret1");
        saveLogin(mobile, "secret1");
        notFirstStart();

        assertEquals(RevisionMainActivity.class.getName(), launch().getComponent().getClassName());
        // Takes the first service the launch queued. The assert needs that first one to be
        // UdpService.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(service);
        assertEquals(UdpService.class.getName(), service.getComponent().getClassName());
        // The start registered for Xiaomi push, and the channel's login carries the regId.
        assertFalse(BaseApplication.regId.isEmpty());
        assertEquals(BaseApplication.regId, service.getBundleExtra("bundle").getString("regId"));
    }

    @Test
    public void startRoutesByFirstStartAndLogin() throws Exception {
        // Fresh install, nobody logged in: the guide, told the login did not happen.
        Intent first = launch();
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        // The query's default is true, so this passes only if AppStart explicitly put loginSuccess
        // false.
        assertFalse(first.getBooleanExtra("loginSuccess", true));
        Tap.tap(byText(guide(first), "跳过"));
        // Nothing in this test clears the first-start flag, so the next assert depends on the
        // first launch and the skipped guide having recorded it.
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());

        // Started before, nobody logged in: the login screen.
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());

        // A saved account whose password the server refuses: the login screen too.
        String mobile = register("secret1");
        saveLogin(mobile, "secret1");
        // Only the stored password is swapped, after saveLogin. The account and the user row stay
        // in place, and the app's login with the wrong password must route to login.
        com.lorlaro.sport.utils.SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "password", "wrong1");
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    /** The guide screen AppStart started, built from its intent. */
    private static View guide(Intent started) {
        // The decor view is returned so that byText searches the whole window, including the
        // guide's buttons.
        return Robolectric.buildActivity(GuideActivity.class, started).setup().get().getWindow().getDecorView();
    }

    @Test
    public void firstStartWithASavedLoginLeavesTheGuideForMain() throws Exception {
        saveLogin(register("secret1"), "secret1");
        Intent first = launch();
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        // Here the default is false, so only an explicit loginSuccess true passes.
        assertTrue(first.getBooleanExtra("loginSuccess", false));
        View guide = guide(first);
        // Two 下一页 taps and then 完成 walk to the guide's last page. Finishing with a saved login
        // goes to main rather than to login.
        Tap.tap(byText(guide, "下一页"));
        Tap.tap(byText(guide, "下一页"));
        Tap.tap(byText(guide, "完成"));
        assertEquals(RevisionMainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    @Test
    public void theServersAdShowsOnTheNextStartAndOpensItsPage() throws Exception {
        saveLogin(register("secret1"), "secret1");
        notFirstStart();
        // The first start opens the main screen, which fetches the ad and caches its image.
        Intent main = launch();
        assertEquals(RevisionMainActivity.class.getName(), main.getComponent().getClassName());
        // The launch only recorded main's intent, so main is built here from it. Its setup is what
        // requests the advert.
        Robolectric.buildActivity(RevisionMainActivity.class, main).setup();
        File img = new File(GJConstant.APP_SPLASH + "placeholder.png");
        // Waits until the advert image is on disk under the splash directory. Its presence is what
        // sends the second launch to the splash screen.
        LoginTestSupport.idleUntil(img::exists);

        Intent splash = launch();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        img.delete(); // as below: the screen is built without the file
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        // A click on sp_bg must start the detail page with the advert's url in its bundle. The url
        // is then fetched from the server to check that it serves the expected page text.
        activity.findViewById(com.lorlaro.sport.R.id.sp_bg).performClick();
        Intent page = nextActivity();
        assertEquals(SplashAdDetailActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getBundleExtra("bundle").getString("url");
        assertTrue(url, url.endsWith("/files/splash_ads_1.html"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("健康校园开放日"));
        }
    }

    @Test
    public void cachedAdShowsSplashThenSkipOpensLogin() throws Exception {
        notFirstStart();
        SplashAdBean ad = new SplashAdBean();
        ad.id = "1";
        ad.show_type = 1;
        ad.image1 = "http://127.0.0.1/ad/splash_test.png";
        // Caches an advert by hand: the bean is stored as JSON under SplashAdBean, and a file
        // named after the last segment of image1 is put in the splash directory.
        ValueUtils.setPrefsJson("SplashAdBean", ad);
        File img = new File(GJConstant.APP_SPLASH + "splash_test.png");
        img.getParentFile().mkdirs();
        // createNewFile leaves an empty file. The exists check also accepts a file left from an
        // earlier run.
        assertTrue(img.exists() || img.createNewFile());

        Intent splash = launch();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Bundle b = splash.getBundleExtra("bundle");
        // Nobody logged in during this test, so the splash's bundle must say the login did not
        // succeed.
        assertFalse(b.getBoolean("loginSuccess"));

        // The route was taken on the cached file; the screen itself is built without it, since
        // ImageView reading a file needs java.io opened to Robolectric (--add-opens) on Java 17.
        img.delete();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        Tap.tap(activity.findViewById(com.lorlaro.sport.R.id.sp_jump_btn)); // 跳过
        // Skipping with no login must lead to the login screen.
        assertEquals(LoginActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    /** An advert with a page: a tap opens it and closes the splash, so Back from Main can't restart it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappedAdOpensItsPageAndClosesTheSplash() throws Exception {
        SplashAdBean ad = new SplashAdBean();
        ad.id = "1";
        ad.image1 = "http://127.0.0.1/ad/splash_tap.png";
        ad.url = "http://127.0.0.1:18080/files/ad.html";
        ValueUtils.setPrefsJson("SplashAdBean", ad);
        File img = new File(GJConstant.APP_SPLASH + "splash_tap.png");
        img.getParentFile().mkdirs();
        // A real PNG copied from the launcher icon, not an empty file, because this test runs with
        // native graphics.
        Files.copy(new File("src/main/res/mipmap-xxhdpi/ic_launcher.png").toPath(), img.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Bundle b = new Bundle();
        b.putBoolean("loginSuccess", true);
        Intent splash = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("bundle", b);
        // Built directly from an intent carrying loginSuccess true, with no launch. The tap below
        // must pass that flag on to the detail page's bundle.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        Tap.tap(activity.findViewById(com.lorlaro.sport.R.id.sp_bg));
        Intent page = nextActivity();
        assertEquals(SplashAdDetailActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getBundleExtra("bundle").getBoolean("loginSuccess"));
        assertTrue(activity.isFinishing());
    }

    /** A volume key on the advert's page only sets the volume; the page stays open. */
    @Test
    public void volumeKeyKeepsTheAdPage() {
        Bundle b = new Bundle();
        b.putString("url", "http://127.0.0.1:18080/files/splash_ads_1.html");
        SplashAdDetailActivity page = Robolectric.buildActivity(SplashAdDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashAdDetailActivity.class).putExtra("bundle", b)).setup().get();
        // After volume-down the page must not be finishing. The app-wide queue of started
        // activities must also stay empty.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(page.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
