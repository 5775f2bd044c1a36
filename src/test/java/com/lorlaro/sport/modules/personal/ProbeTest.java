package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;

import android.content.Intent;
import android.os.Bundle;

import com.lorlaro.sport.modules.personal.beans.KeFuInfoBean;
import com.lorlaro.sport.modules.personal.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProbeTest {
    private static void run(Class<? extends android.app.Activity> c, Bundle b) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        if (b != null) i.putExtra("bundle", b);
        try {
            Robolectric.buildActivity(c, i).setup();
            idleUntil(() -> true);
            System.out.println("PROBE OK " + c.getSimpleName());
        } catch (Throwable t) {
            System.out.println("PROBE FAIL " + c.getSimpleName() + " " + t);
            for (StackTraceElement e : t.getStackTrace()) if (e.getClassName().startsWith("com.lorlaro")) { System.out.println("   at " + e); }
            Throwable c2 = t.getCause(); if (c2 != null) System.out.println("   cause " + c2);
        }
    }
    @Test
    public void probe() throws Exception {
        PersonalTestSupport.login();
        Bundle t = new Bundle(); t.putString("title", "x"); t.putString("url", ""); t.putString("keyword", "密码"); t.putInt("cat_id", 1);
        Bundle k = new Bundle(); KeFuInfoBean kf = new KeFuInfoBean(); kf.phone = "4000000000"; k.putSerializable("kefu", kf);
        run(CheckActivity.class, null);
        run(StepActivity.class, null);
    }
}
