/*
 * Robolectric tests drive the body-fat scale flow against the stub server. Each scale test logs
 * in, binds a type-4 device at SCALE_MAC and starts a scan from a bare host activity. It then
 * passes built adverts straight into the app's scan callback. The upload is detected by polling
 * getIotCheckReport until it answers code 0, and only then is the report screen built and its
 * views or chart fields read. The last test seeds the saved login reply itself before opening the
 * height screen.
 */
package com.lorlaro.sport.modules.monitor.bmiscale;

import static com.lorlaro.sport.modules.monitor.DeviceTestSupport.idleFor;
import static com.lorlaro.sport.modules.monitor.DeviceTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.le.ScanCallback;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorlaro.sport.AppContext;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.login.vo.response.LoginResponse;
import com.lorlaro.sport.modules.monitor.user.UserInfoActivity;
import com.lorlaro.sport.utils.JsonUtils;
import com.lorlaro.sport.utils.UserUtils;
import com.lorlaro.sport.modules.monitor.DeviceTestSupport;
import com.lorlaro.sport.db.entity.HealthDeviceEntity;

import com.lorlaro.sport.testhost.Tap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;

import server.StubServer;

/**
 * The body-fat scale's advert goes through the app's scan callback, decoding and upload
 * (DeviceUploadData.tzcUploadData), and the weight report shows the BMI worked out from it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BmiScaleTest {

    @Test
    public void scaleAdvertIsUploadedAndReportShowsBmi() throws Exception {
        // The returned uid is what every getIotCheckReport query is keyed on.
        String uid = DeviceTestSupport.login();
        // Binding creates the device row; its device_id is what both the report endpoint and the
        // report screen look up.
        HealthDeviceEntity scale = DeviceTestSupport.bind(4, "智能体脂称", DeviceTestSupport.SCALE_MAC);
        // The plain Activity is only a context for starting the scan; the callback startScan
        // returns receives the adverts with no radio involved.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanCallback cb = DeviceTestSupport.startScan(host);

        // 45.00 kg, impedance 500, locked
        cb.onScanResult(1, DeviceTestSupport.scanResult(DeviceTestSupport.SCALE_MAC,
                DeviceTestSupport.scaleAdvert(4500, 500, 0xFF)));

        // The report screen finds its device through the device_id extra.
        Intent intent = new Intent().putExtra("device_id", scale.getDevice_id());
        // The upload runs asynchronously, so the test polls until the server has a reading. Any
        // exception while polling, such as a reply without the expected field, counts as not
        // ready, so the loop keeps waiting instead of failing on the first early reply.
        idleUntil(() -> {
            try {
                return DeviceTestSupport.report("getIotCheckReport", uid, scale.getDevice_id()).get("code").getAsInt() == 0;
            } catch (Exception e) {
                return false;
            }
        });
        // The screen is built only after the upload, so its first load already sees the reading.
        BmiScaleActivity report = Robolectric.buildActivity(BmiScaleActivity.class,
                intent.setClass(host, BmiScaleActivity.class)).setup().get();
        // The loading layout hides whether the load succeeded or not; the next assertion tells the
        // two apart by requiring the error layout to stay hidden.
        idleUntil(() -> report.ll_laoding.getVisibility() == View.GONE);
        assertEquals(View.GONE, report.ll_error.getVisibility());
        // 45 kg at 150 cm: BMI 20.0
        assertEquals("20.0 (正常)", report.tv_bmi.getText().toString());
        // body fat came from the impedance through the AiCare equations
        assertTrue(report.tv_body_fat.getText().toString().endsWith(")"));
        Tap.png(report.getWindow().getDecorView(), "bmi-scale-report");
    }

    /** Pulling the report down to refresh it, with the same readings, keeps the weight chart's scale. */
    @Test
    public void refreshKeepsTheWeightChartScale() throws Exception {
        String uid = DeviceTestSupport.login();
        HealthDeviceEntity scale = DeviceTestSupport.bind(4, "智能体脂称", DeviceTestSupport.SCALE_MAC);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanCallback cb = DeviceTestSupport.startScan(host);
        cb.onScanResult(1, DeviceTestSupport.scanResult(DeviceTestSupport.SCALE_MAC,
                DeviceTestSupport.scaleAdvert(4500, 500, 0xFF)));
        idleUntil(() -> {
            try {
                return DeviceTestSupport.report("getIotCheckReport", uid, scale.getDevice_id()).get("code").getAsInt() == 0;
            } catch (Exception e) {
                return false;
            }
        });
        BmiScaleActivity report = Robolectric.buildActivity(BmiScaleActivity.class,
                new Intent(host, BmiScaleActivity.class).putExtra("device_id", scale.getDevice_id())).setup().get();
        idleUntil(() -> report.ll_laoding.getVisibility() == View.GONE);
        // 45 kg: the top of the scale is 45 + 10 rounded up, 60
        assertEquals(60, (int) ReflectionHelpers.getField(report.weight_chart, "maxValue"));
        // Two refreshes in a row, so the check covers repeated reloads and not only the first one.
        for (int i = 0; i < 2; i++) {
            // This reference is the chart's current bean list before the refresh.
            Object shown = ReflectionHelpers.getField(report.weight_chart, "gradeEyeSightBeans");
            // beginRefreshing starts the same reload a pull-down does.
            report.swipe_layout.beginRefreshing();
            // The wait compares by identity, so it ends once the chart has been handed a new list
            // object, meaning the reload has reached the chart.
            idleUntil(() -> ReflectionHelpers.getField(report.weight_chart, "gradeEyeSightBeans") != shown);
            assertEquals(60, (int) ReflectionHelpers.getField(report.weight_chart, "maxValue"));
        }
    }

    /** A reading still settling (status not 0xFF) is not uploaded; a scale that is not bound never uploads. */
    @Test
    public void onlyLockedReadingsOfTheBoundScaleAreUploaded() throws Exception {
        String uid = DeviceTestSupport.login();
        HealthDeviceEntity scale = DeviceTestSupport.bind(4, "智能体脂称", DeviceTestSupport.SCALE_MAC);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanCallback cb = DeviceTestSupport.startScan(host);

        // Status 0x01 is a reading still settling: the address matches but it must not be
        // uploaded.
        cb.onScanResult(1, DeviceTestSupport.scanResult(DeviceTestSupport.SCALE_MAC,
                DeviceTestSupport.scaleAdvert(4500, 500, 0x01)));
        // An address that was never bound, with a locked 50 kg reading; it must be ignored too.
        cb.onScanResult(1, DeviceTestSupport.scanResult("C8:47:8C:00:99:99",
                DeviceTestSupport.scaleAdvert(5000, 500, 0xFF)));
        // Nothing observable marks that an advert was dropped, so the test waits a fixed 1.5 s
        // before asking the server.
        idleFor(1500);
        JsonObject r = DeviceTestSupport.report("getIotCheckReport", uid, scale.getDevice_id());
        // Code 1 rather than 0 shows the server has no report for this device, so neither advert
        // was uploaded.
        assertEquals(1, r.get("code").getAsInt());
    }

    /** A weight beyond the scale's range is refused, so the report keeps the earlier reading. */
    @Test
    public void readingOutOfRangeIsRefused() throws Exception {
        String uid = DeviceTestSupport.login();
        HealthDeviceEntity scale = DeviceTestSupport.bind(4, "智能体脂称", DeviceTestSupport.SCALE_MAC);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanCallback cb = DeviceTestSupport.startScan(host);

        // A locked 45 kg reading gives the report a baseline before the out-of-range advert is
        // sent.
        cb.onScanResult(1, DeviceTestSupport.scanResult(DeviceTestSupport.SCALE_MAC,
                DeviceTestSupport.scaleAdvert(4500, 0, 0xFF)));
        idleUntil(() -> {
            try {
                return DeviceTestSupport.report("getIotCheckReport", uid, scale.getDevice_id()).get("code").getAsInt() == 0;
            } catch (Exception e) {
                return false;
            }
        });
        // 600.00 kg
        cb.onScanResult(1, DeviceTestSupport.scanResult(DeviceTestSupport.SCALE_MAC,
                DeviceTestSupport.scaleAdvert(60000, 0, 0xFF)));
        // A fixed wait, because a refused reading produces no change to poll for.
        idleFor(1500);
        // last_rt holds the report's latest reading.
        JsonObject last = DeviceTestSupport.report("getIotCheckReport", uid, scale.getDevice_id())
                .getAsJsonObject("data").getAsJsonObject("last_rt");
        // The entry keyed "174" still starting with "45" shows the 600 kg reading did not replace
        // the earlier one.
        assertTrue(last.getAsJsonObject("init_result").getAsJsonObject("174").get("init_result")
                .getAsString().startsWith("45"));
    }

    /**
     * UserInfoActivity (asked before weighing): the sex and birthday the login saved show there;
     * 完成 saves the height with that sex, and reopening reads all three back.
     */
    @Test
    public void userInfoShowsSavedSexAndBirthdayAndSavesHeight() throws Exception {
        String uid = DeviceTestSupport.login();
        // The birthday goes to the server as Unix seconds: the parsed local-midnight milliseconds
        // divided by 1000.
        long birth = new SimpleDateFormat("yyyy-MM-dd").parse("2015-06-01").getTime() / 1000;
        // Sex "0" is the value the screen later shows as 女.
        assertEquals(0, DeviceTestSupport.post("confirmStuBasicInfo", "uid", uid, "sex", "0",
                "birth", String.valueOf(birth)).get("code").getAsInt());
        // logging in again saves the reply as LoginActivity does
        String account = StubServer.startForTests().store.user(uid).get("account").getAsString();
        // The account name is read from the stub server's store. Logging in again makes the reply
        // carry the sex and birthday that were just confirmed.
        String reply = DeviceTestSupport.post("mobileStudentLogin", "client", "android", "account", account,
                "passwd", DeviceTestSupport.md5("secret1")).toString();
        LoginResponse response = JsonUtils.deserialize(reply, LoginResponse.class);
        // These two calls store the reply as the login flow does; that saved data is where the
        // screen is expected to find sex and birthday.
        AppContext.getInstance().saveLoginInfo2Db(response.data);
        UserUtils.saveUserInfo(RuntimeEnvironment.getApplication(), response, reply);

        UserInfoActivity user = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("女", ((TextView) user.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("2015-06-01", ((TextView) user.findViewById(R.id.tv_birthday)).getText().toString());
        ((EditText) user.findViewById(R.id.edt_height)).setText("148");
        // Tapping 完成 sends the height, and the screen finishes once the save is done, so
        // isFinishing is the signal to wait for.
        Tap.tap(user.findViewById(R.id.btn_finish));
        idleUntil(user::isFinishing);
        JsonObject saved = StubServer.startForTests().store.user(uid);
        // The server keeps the height in the "sg" field.
        assertEquals("148", saved.get("sg").getAsString());
        assertEquals(0, saved.get("sex").getAsInt());

        // A fresh instance shows the three values are read back from saved state, not left over in
        // the first screen's views.
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("148", ((EditText) again.findViewById(R.id.edt_height)).getText().toString());
        assertEquals("女", ((TextView) again.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("2015-06-01", ((TextView) again.findViewById(R.id.tv_birthday)).getText().toString());
    }
}
