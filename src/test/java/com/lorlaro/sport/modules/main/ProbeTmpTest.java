package com.lorlaro.sport.modules.main;

import static com.lorlaro.sport.modules.login.LoginTestSupport.register;
import static com.lorlaro.sport.modules.login.LoginTestSupport.saveLogin;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.lorlaro.sport.modules.login.widget.CompatibleBindStudentIdActivity;
import com.lorlaro.sport.modules.main.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProbeTmpTest {
    static void open(Class<? extends Activity> c, Bundle b) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        if (b != null) i.putExtra("bundle", b);
        try {
            Robolectric.buildActivity(c, i).setup();
            for (int k = 0; k < 30; k++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(30); }
            System.out.println("PROBE OK " + c.getSimpleName());
        } catch (Throwable t) {
            System.out.println("PROBE FAIL " + c.getSimpleName() + ": " + t);
            Throwable x = t; while (x.getCause() != null) x = x.getCause();
            System.out.println("   root: " + x);
            for (StackTraceElement e : x.getStackTrace()) if (e.getClassName().contains("lorlaro")) { System.out.println("   at " + e); break; }
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void probe() throws Exception {
        StubServer.startForTests();
        saveLogin(register("secret1"), "secret1");
        open(CompatibleBindStudentIdActivity.class, null);
        Intent ci = new Intent(RuntimeEnvironment.getApplication(), CheckInfoActivity.class).putExtra("from_login", true);
        try { Robolectric.buildActivity(CheckInfoActivity.class, ci).setup(); System.out.println("PROBE OK CheckInfo"); } catch (Throwable t) { System.out.println("PROBE FAIL CheckInfo " + t); t.printStackTrace(System.out); }
        Bundle b = new Bundle(); b.putString("url", "http://127.0.0.1:18080/x"); b.putInt("type", 2);
        open(HomeAdDetailActivity.class, b);
        open(NewStudentActionActivity.class, b);
        open(HealthInformationListActivity.class, null);
        open(HeartKpActivity.class, null);
        open(QueqinWebActivity.class, null);
        open(QueqinListWebActivity.class, null);
        Bundle r = new Bundle(); r.putString("record_id", "0");
        open(PhysicalRecordPersonalDetailActivity.class, r);
        open(TestScoreInquiryActivity.class, null);
        open(SplashAdDetailActivity.class, b);
    }
}
