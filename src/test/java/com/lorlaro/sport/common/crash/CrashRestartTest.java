/*
 * Covers two failure paths: the default uncaught-exception handler the app installs at startup,
 * and the report made when a reply field has the wrong JSON type. The second test wraps one stub
 * route so its reply carries a bad field. It then checks that the jkd screen still fills in its
 * other texts and reads the report lines written under the app's files folder.
 */
package com.lorlaro.sport.common.crash;

import static com.lorlaro.sport.modules.login.LoginTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorlaro.sport.AppStart;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.service.UdpService;
import com.lorlaro.sport.modules.login.LoginTestSupport;
import com.lorlaro.sport.modules.personal.widget.JkdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.StubServer;

/**
 * An uncaught crash stops the UDP service, relaunches the app in a new task and ends the
 * process; a reply field of the wrong JSON type is reported to Bugly and the rest of the reply shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashRestartTest {

    @Test
    public void crashRelaunchesTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertNotNull(handler);

        // The handler is called directly rather than by throwing, so the test thread survives to
        // check the effects.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));

        // Robolectric records the stopped service, the started activity and the process kill
        // instead of carrying them out, so each can be read back here.
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(UdpService.class.getName(), stopped.getComponent().getClassName());
        Intent relaunch = shadowOf(app).getNextStartedActivity();
        assertEquals(AppStart.class.getName(), relaunch.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context such
        // as the application.
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void aMistypedReplyFieldIsReportedAndTheRestShows() throws Exception {
        StubServer stub = StubServer.startForTests();
        String mobile = LoginTestSupport.register("secret1");
        LoginTestSupport.saveLogin(mobile, "secret1");
        // The stub keeps its handlers in a private map, "exact"; reading it gives the original
        // handler to wrap now and restore later.
        StubServer.Handler tasks = ((Map<String, StubServer.Handler>) ReflectionHelpers.getField(stub, "exact")).get("/api2/getStudentTask");
        stub.handle("/api2/getStudentTask", req -> {
            JsonObject reply = tasks.handle(req);
            // Replaces the first novice task's "completed" value with an empty object, so parsing
            // that field meets an object.
            reply.getAsJsonObject("data").getAsJsonArray("novice_task").get(0).getAsJsonObject().add("completed", new JsonObject());
            return reply;
        });
        try {
            JkdActivity jkd = Robolectric.buildActivity(JkdActivity.class).setup().get();
            TextView plan = jkd.findViewById(R.id.tv_health_plan);
            idleUntil(() -> "健康计划提醒(最高15豆)".equals(plan.getText().toString()));
            assertEquals("设置签到提醒(+5豆)", ((TextView) jkd.findViewById(R.id.tv_tixing)).getText().toString());
        } finally {
            // Restores the route even when an assert fails, so other tests get normal replies.
            stub.handle("/api2/getStudentTask", tasks);
        }
        File reports = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bugly/reports.txt");
        List<String> typeErrors = Files.readAllLines(reports.toPath(), StandardCharsets.UTF_8).stream()
                .filter(l -> l.contains("类型解析异常")).collect(Collectors.toList());
        // There must be exactly one such line, so the bad field is reported once, and it names the
        // field and the token type Gson met.
        assertEquals(1, typeErrors.size());
        assertTrue(typeErrors.get(0), typeErrors.get(0).contains("#completed，后台返回的类型为：BEGIN_OBJECT"));
    }
}
