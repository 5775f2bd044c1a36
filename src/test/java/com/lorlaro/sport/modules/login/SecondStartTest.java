/*
 * Checks the launch path through StartApp rather than the launcher activity. With an account that
 * is registered, logged in and saved, and the first-start flag cleared, StartApp.start must leave
 * a RevisionMainActivity as AppManager's current activity.
 */
package com.lorlaro.sport.modules.login;

import static com.lorlaro.sport.modules.login.LoginTestSupport.notFirstStart;
import static com.lorlaro.sport.modules.login.LoginTestSupport.register;
import static com.lorlaro.sport.modules.login.LoginTestSupport.saveLogin;
import static org.junit.Assert.assertTrue;

import com.lorlaro.sport.AppManager;
import com.lorlaro.sport.modules.main.widget.RevisionMainActivity;
import com.lorlaro.sport.start.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import server.StubServer;

/** The launch through the start runner: a saved account on a second start reaches the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SecondStartTest {

    @Test
    public void savedAccountSecondStartShowsMain() throws Exception {
        StubServer.startForTests();
        // The order matters here. saveLogin needs the registered number, and notFirstStart has to
        // come before start so that the saved state decides the route.
        saveLogin(register("secret1"), "secret1");
        notFirstStart();
        new StartApp().start();
        // The current activity's string is the assert message, so a failure names the screen that
        // was actually reached.
        assertTrue(String.valueOf(AppManager.getAppManager().currentActivity()),
                AppManager.getAppManager().currentActivity() instanceof RevisionMainActivity);
    }
}
