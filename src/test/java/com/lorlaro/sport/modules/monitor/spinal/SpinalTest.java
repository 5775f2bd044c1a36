/*
 * Robolectric tests cover the phone-based spine check. Each test registers an accelerometer and a
 * magnetometer on the shadow SensorManager and pushes events straight to the screens' listeners,
 * always the magnetometer reading before the accelerometer one. The resulting tilt is read back
 * from the tv_pitch text with the degree sign stripped. Tapping the check uploads the shown angle
 * and opens SpinalReportActivity, whose figure must match within 0.05. The calibration and
 * hold-to-measure tests keep SpinalActivity's controller alive across the settings screens,
 * pausing and resuming it as Android would.
 */
package com.lorlaro.sport.modules.monitor.spinal;

import static com.lorlaro.sport.modules.monitor.DeviceTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorlaro.sport.R;

import com.lorlaro.sport.db.entity.HealthDeviceEntity;
import com.lorlaro.sport.modules.monitor.DeviceTestSupport;

import com.lorlaro.sport.testhost.Tap;
import org.junit.Test;

import java.time.Duration;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * The phone's accelerometer and magnetometer give the tilt shown on SpinalActivity; a tap
 * uploads it (jzcwUploadData) and opens the spine report with that angle; a calibration offsets it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpinalTest {

    @Test
    public void tiltIsMeasuredUploadedAndReported() throws Exception {
        DeviceTestSupport.login();
        // DeviceSelectDialog binds type 6 with no address (the phone itself is the device)
        HealthDeviceEntity spine = DeviceTestSupport.bind(6, "智能脊柱监测", "");

        // Both sensors are added before any screen is built, so they are present when the screen
        // looks for them.
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sm);
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadow.addSensor(acc);
        shadow.addSensor(mag);

        // Health tab › the spine card (no more button on it) › 开始监测
        View card = DeviceTestSupport.card(6);
        // The card bound to type 6 must show its name before anything is tapped.
        DeviceTestSupport.assertNameShows(card, "智能脊柱监测");
        Tap.png(card, "spinal-card");
        // The card starts the check from the application context, so the started intent is read
        // from the application's shadow, not from an activity.
        Tap.tap(card.findViewById(R.id.tv_start_monitor));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SpinalActivity.class.getName(), intent.getComponent().getClassName());
        // The check receives the bound row's device_id as an extra.
        assertEquals(spine.getDevice_id(), intent.getLongExtra("device_id", 0));
        SpinalActivity screen = Robolectric.buildActivity(SpinalActivity.class, intent).setup().get();

        // phone leaning forward: gravity partly along -y
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mag)
                .setValues(new float[]{0f, 22f, -40f}).build());
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc)
                .setValues(new float[]{0f, 1.2f, 9.73f}).build());
        // The shown text ends in a degree sign, which is stripped before parsing; a forward lean
        // must read as a positive angle.
        String shown = screen.tv_pitch.getText().toString();
        float pitch = Float.parseFloat(shown.replace("°", ""));
        assertTrue(shown, pitch > 0f);
        Tap.png(screen.getWindow().getDecorView(), "spinal-tilt");

        // The tap uploads first and opens the report only afterwards, hence the wait on the next
        // started activity.
        Tap.tap(screen.iv_ok);
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SpinalReportActivity.class.getName(), next.getComponent().getClassName());

        SpinalReportActivity report = Robolectric.buildActivity(SpinalReportActivity.class, next).setup().get();
        idleUntil(() -> report.tv_spinal_data.getText().toString().endsWith("°"));
        float reported = Float.parseFloat(report.tv_spinal_data.getText().toString().replace("°", ""));
        // A 0.05 tolerance leaves room for the report's rounding of the same angle.
        assertEquals(pitch, reported, 0.05f);
        assertEquals(View.VISIBLE, report.tv_spinal_info.getVisibility());
        Tap.png(report.getWindow().getDecorView(), "spinal-report");
    }

    /** Settings › 校准: the tilt held during the countdown is saved, and the check then measures from it. */
    @Test
    public void calibrationOffsetsTheMeasuredTilt() throws Exception {
        DeviceTestSupport.login();
        HealthDeviceEntity spine = DeviceTestSupport.bind(6, "智能脊柱监测", "");
        ShadowSensorManager shadow = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadow.addSensor(acc);
        shadow.addSensor(mag);
        // The controller is kept so the check can be paused and resumed around the settings and
        // calibration screens.
        ActivityController<SpinalActivity> check = Robolectric.buildActivity(SpinalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpinalActivity.class).putExtra("device_id", spine.getDevice_id())).setup();

        Tap.tap(check.get().findViewById(R.id.iv_head_setting));
        Intent toSetting = shadowOf(check.get()).getNextStartedActivity();
        assertEquals(SpinalSettingActivity.class.getName(), toSetting.getComponent().getClassName());
        // The check is paused while the other screens are in front.
        check.pause();
        SpinalSettingActivity setting = Robolectric.buildActivity(SpinalSettingActivity.class, toSetting).setup().get();
        Tap.png(setting.getWindow().getDecorView(), "spinal-setting");
        Tap.tap(setting.ll_setting_calibration);
        Intent toCalibration = shadowOf(setting).getNextStartedActivity();
        assertEquals(CalibrationActivity.class.getName(), toCalibration.getComponent().getClassName());
        CalibrationActivity calibration = Robolectric.buildActivity(CalibrationActivity.class, toCalibration).setup().get();

        tilt(shadow, acc, mag);
        // The held angle must exceed 1°, otherwise a zero offset would also pass the final level
        // check.
        float held = calibration.pitchMian;
        assertTrue(String.valueOf(held), Math.abs(held) > 1f);
        Tap.tap(calibration.tv_submit);
        // Four seconds of looper time run the 3-2-1-0 countdown to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // 3-2-1-0 countdown
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The message is the held float followed by the degree sign, so the saved offset is
        // exactly the angle held.
        assertEquals(held + "°", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        Tap.png(dialog.getWindow().getDecorView(), "spinal-calibrated");
        Tap.tap(dialog.findViewById(R.id.tv_sure));
        assertTrue(calibration.isFinishing());

        // Back on the check, the same tilt now reads as level.
        check.resume();
        tilt(shadow, acc, mag);
        // The same tilt now reads 0 within 0.05, which only happens if the saved offset is
        // subtracted from each measurement.
        assertEquals(0f, Float.parseFloat(check.get().tv_pitch.getText().toString().replace("°", "")), 0.05f);
    }

    /**
     * Settings › 按住测量: while the button is held each new tilt is sampled; on release the four
     * peaks show in the measure dialog, and 确定 uploads the largest and opens its report.
     */
    @Test
    public void heldButtonSamplesTiltAndReportsThePeak() throws Exception {
        DeviceTestSupport.login();
        HealthDeviceEntity spine = DeviceTestSupport.bind(6, "智能脊柱监测", "");
        ShadowSensorManager shadow = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadow.addSensor(acc);
        shadow.addSensor(mag);
        ActivityController<SpinalActivity> check = Robolectric.buildActivity(SpinalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpinalActivity.class).putExtra("device_id", spine.getDevice_id())).setup();
        Tap.tap(check.get().findViewById(R.id.iv_head_setting));
        check.pause();
        SpinalSettingActivity setting = Robolectric.buildActivity(SpinalSettingActivity.class,
                shadowOf(check.get()).getNextStartedActivity()).setup().get();
        // Choosing 按住测量 in settings switches the check into hold-to-measure mode before it is
        // resumed.
        Tap.tap(setting.iv_ddqqw_measure);
        check.resume();
        SpinalActivity screen = check.get();

        // ACTION_DOWN on iv_ok starts the recording, and ll_luzhi stays visible while the button
        // is held.
        screen.iv_ok.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, screen.ll_luzhi.getVisibility());
        float peak = 0;
        for (int i = 0; i < 20; i++) {   // ~2 s of a back bending forward and back
            // y rises by 0.15 a step from 0.4 at i=0 to 1.9 at i=10, then falls back to 0.55 at
            // i=19, so the peak tilt comes near the middle.
            float y = 0.4f + 0.15f * (i < 10 ? i : 20 - i);
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mag)
                    .setValues(new float[]{0f, 22f, -40f}).build());
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc)
                    .setValues(new float[]{0f, y, 9.8f}).build());
            // peak tracks the largest angle shown, the value the dialog is expected to report.
            peak = Math.max(peak, Float.parseFloat(screen.tv_pitch.getText().toString().replace("°", "")));
            // Both looper time and wall-clock time move 110 ms per sample, so each event counts as
            // a new sample whichever clock the sampler follows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(110));
            Thread.sleep(110);
        }
        // ACTION_UP ends the recording; idling the looper lets the measure dialog appear.
        screen.iv_ok.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(peak), peak > 1f);
        // The dialog's tv_pitch must equal the tracked peak exactly, formatted as the float
        // followed by the degree sign.
        assertEquals(peak + "°", ((TextView) dialog.findViewById(R.id.tv_pitch)).getText().toString());

        Tap.tap(dialog.findViewById(R.id.tv_sure));
        idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SpinalReportActivity.class.getName(), next.getComponent().getClassName());
        SpinalReportActivity report = Robolectric.buildActivity(SpinalReportActivity.class, next).setup().get();
        idleUntil(() -> report.tv_spinal_data.getText().toString().endsWith("°"));
        // The report shows the uploaded peak, not the last tilt sampled.
        assertEquals(peak, Float.parseFloat(report.tv_spinal_data.getText().toString().replace("°", "")), 0.05f);
    }

    /** The phone leaning forward: gravity partly along -y. */
    private static void tilt(ShadowSensorManager shadow, Sensor acc, Sensor mag) {
        // These are the same readings (y 1.2, z 9.73) as the first test, so both give the same
        // tilt.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mag)
                .setValues(new float[]{0f, 22f, -40f}).build());
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc)
                .setValues(new float[]{0f, 1.2f, 9.73f}).build());
    }
}
