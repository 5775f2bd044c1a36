/*
 * Shows the phone's live pitch (front-to-back tilt) in degrees, built from accelerometer and
 * magnetic-field readings. The sensors are looked up in initData, registered in onResume and
 * unregistered in onPause, so readings arrive only while the screen is in the foreground. Each
 * sensor event stores that sensor's latest values, then rebuilds the rotation matrix and
 * orientation from both stored arrays. Only accelerometer events, and only when the angle or time
 * has moved enough, rotate the arc image, update the text and recolour it by how far the tilt is
 * from level.
 */
package com.lorlaro.sport.modules.monitor.spinal;

import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.device.DeviceDataService;
import com.lorlaro.sport.common.dialog.CalibrationDialog;

import timber.log.Timber;

public class CalibrationActivity extends StuBaseActivity implements SensorEventListener {

    @BindView(R.id.tv_pitch)
    TextView tv_pitch;
    @BindView(R.id.iv_arc)
    ImageView iv_arc;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Looked up once in initData and reused by the resume/pause registration pair.
     */
    private SensorManager mSensorManager;
    private Sensor mAccSensor;//加速度传感器
    private Sensor mMagSensor;//地磁传感器

    /**
     * Each event overwrites only its own sensor's array, so the matrix always pairs the newest
     * accelerometer sample with the newest magnetic sample, whichever came last.
     */
    float[] mAccValues = new float[3];  //加速度传感器参与坐标系转换的数值
    float[] mMagValues = new float[3];  //地磁传感器参与坐标系转换的数值
    float[] mRMatrix = new float[9];//用于记录
    float[] mPhoneAngleValues = new float[3];

    /**
     * After an update this holds the absolute, clamped tilt shown in the text, while pitchMian
     * keeps the signed clamped value.
     */
    public float pitch = 0;//定义倾斜角度
    public float pitchMian = 0;//定义倾斜角度
    /**
     * Last tilt band applied to the text colour (0, 1 or 2), kept so the colour is set only when
     * the band changes.
     */
    public int colorState = 0;
    public boolean isStart = true;
    int count = 0;
    boolean xiangtong = false;
    double oldAngle = 0;
    long time = 0;

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_calibration);
    }

    @Override
    protected void initData() {
        super.initData();
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks so one tap opens a
        // single dialog.
        tv_submit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The dialog is constructed with this activity and no reference to it is kept
                // here.
                CalibrationDialog dialog=new CalibrationDialog(CalibrationActivity.this);
            }
        });
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // 这里我们可以得到数据，然后根据需要来处理
        switch (event.sensor.getType()) {

            case Sensor.TYPE_ACCELEROMETER:  //加速度传感器
                // Only the first three values (x, y, z) are copied, matching the three-element
                // buffer.
                System.arraycopy(event.values, 0, mAccValues, 0, mAccValues.length);
                break;

            case Sensor.TYPE_MAGNETIC_FIELD:  //地磁传感器
                System.arraycopy(event.values, 0, mMagValues, 0, mMagValues.length);
                break;
        }

        //1、传进加速度传感器和地磁传感器的数值进行坐标系转换
        SensorManager.getRotationMatrix(mRMatrix, null, mAccValues, mMagValues);
        //2、计算手机的方位角
        SensorManager.getOrientation(mRMatrix, mPhoneAngleValues);
        // getOrientation fills azimuth, pitch and roll in radians, so index 1 is the pitch, turned
        // into degrees before DeviceDataService converts it to a float.
        float yValue = DeviceDataService.get().doubleToFloatWithOneDecimal(java.lang.Math.toDegrees(mPhoneAngleValues[1]));//获取手机倾斜角度

        if (isStart) {
            // Magnetic events only refresh mMagValues; the display follows accelerometer events
            // alone.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                Timber.e("angle:" + yValue + "  ");

                // An update is skipped when the angle moved less than 0.3 degrees and under a
                // second has passed, e.g. old 4.2, new 4.4 after 300 ms is dropped, but the same
                // change after 1200 ms is shown.
                if ((oldAngle - yValue < 0.3 && oldAngle - yValue > -0.3) && System.currentTimeMillis() - time<1000) {
                    Timber.e("xiangtong:"+(oldAngle-yValue));
                    return;
                }

                // The timer and oldAngle are reset only for accepted updates, so a slow drift
                // still refreshes at least once a second.
                time=System.currentTimeMillis();//记录时间

                oldAngle = yValue;
                pitch = yValue;
                // Tilt is limited to plus or minus 50 degrees, e.g. -63.5 becomes -50.
                if (pitch > 50) pitch = 50;
                if (pitch < -50) pitch = -50;
                pitchMian = pitch;
                // The arc is rotated with the signed value so it leans the same way as the phone,
                // before the sign is dropped for the text.
                iv_arc.setRotation(pitch);
                if (pitch < 0) pitch = -pitch;

                int state = 0;
                // Bands on the absolute tilt: under 5 is 0, 5 up to under 10 is 1, 10 or more is
                // 2; e.g. -7.3 shows as 7.3° in band 1.
                if (pitch >= 10) {
                    state = 2;
                } else if (pitch >= 5) {
                    state = 1;
                }

                if (state != colorState) {
                    colorState = state;
                    Timber.e("sssssssss");
                    if (colorState == 0) {
                        tv_pitch.setTextColor(Color.parseColor("#FF387BFF"));
                    } else if (colorState == 1) {
                        tv_pitch.setTextColor(Color.parseColor("#FFFFA710"));
                    } else if (colorState == 2) {
                        tv_pitch.setTextColor(Color.parseColor("#FFFF6161"));
                    }
                }
                tv_pitch.setText(pitch + "°");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SENSOR_DELAY_NORMAL sets the delivery rate; both sensors must be registered or the
        // matrix keeps stale values for the missing one.
        mSensorManager.registerListener(this, mAccSensor, SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(this, mMagSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here stops sensor callbacks, and the views they touch stop updating, while
        // the activity is paused.
        mSensorManager.unregisterListener(this, mAccSensor);
        mSensorManager.unregisterListener(this, mMagSensor);
    }
}
