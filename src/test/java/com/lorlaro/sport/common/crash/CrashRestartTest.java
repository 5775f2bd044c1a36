package com.lorlaro.sport.common.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.lorlaro.sport.AppStart;
import com.lorlaro.sport.common.service.UdpService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** J96: an uncaught crash stops the UDP service, relaunches the app in a new task and ends the process. */
@RunWith(RobolectricTestRunner.class)
public class CrashRestartTest {

    @Test
    public void crashRelaunchesTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertNotNull(handler);

        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));

        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(UdpService.class.getName(), stopped.getComponent().getClassName());
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(AppStart.class.getName(), relaunch.getComponent().getClassName());
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
