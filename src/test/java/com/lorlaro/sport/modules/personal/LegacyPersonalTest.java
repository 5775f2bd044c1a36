package com.lorlaro.sport.modules.personal;

import static com.lorlaro.sport.modules.login.LoginTestSupport.nextActivity;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.login;
import static com.lorlaro.sport.modules.personal.PersonalTestSupport.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.lorlaro.sport.R;
import com.lorlaro.sport.testhost.Tap;
import com.lorlaro.sport.modules.login.widget.CompatibleBindStudentIdActivity;
import com.lorlaro.sport.modules.personal.widget.BindPhoneActivity;
import com.lorlaro.sport.modules.personal.widget.HelpWebActivity;
import com.lorlaro.sport.modules.personal.widget.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** J34 the legacy personal centre, opened by its intent: the profile shown and its routes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyPersonalTest {

    private static String opens(PersonalActivity a, int row) throws Exception {
        Tap.tap(a.findViewById(row));
        return nextActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheProfileAndItsRoutes() throws Exception {
        String mobile = login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class);
        PersonalActivity a = Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
        assertEquals("小明", text(a, R.id.tv_name));
        assertEquals("学号：未绑定", text(a, R.id.tv_account));
        assertEquals(mobile, text(a, R.id.tv_tel));
        Tap.png(a.getWindow().getDecorView(), "legacy-personal");

        assertEquals(HelpWebActivity.class.getName(), opens(a, R.id.rl_feedback));
        assertEquals(BindPhoneActivity.class.getName(), opens(a, R.id.rl_tel));
        assertEquals(CompatibleBindStudentIdActivity.class.getName(), opens(a, R.id.rl_stu_number));
        Robolectric.buildActivity(HelpWebActivity.class).setup();
    }
}
