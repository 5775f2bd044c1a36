/*
 * Live spine-tilt measuring screen: it reads pitch from the accelerometer and magnetometer,
 * subtracts a stored calibration offset and shows the result on a rotating arc and a coloured
 * text. In the tap mode set by updateMode, tapping the confirm button freezes the reading and
 * uploads it through DeviceUploadData for the device id from the intent, and the retest button
 * resumes live readings. In the hold mode, pressing and holding the same button records
 * timestamped samples into measureList; on release the samples are checked for count and span,
 * passed to DeviceDataService.getPitchList and shown with their maximum in a MeasureDialog. The
 * isStart and isRecord flags are shared by the sensor callback and the button handlers and decide
 * whether readings update the screen and whether they are stored.
 */
package com.lorlaro.sport.modules.monitor.spinal;

import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.StuBaseActivity;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.device.DeviceDataService;
import com.lorlaro.sport.common.device.DeviceUploadData;
import com.lorlaro.sport.common.dialog.MeasureDialog;
import com.lorlaro.sport.common.dialog.SpinalOperateDescribeDialog;
import com.lorlaro.sport.common.listener.DialogOnClickListener;
import com.lorlaro.sport.common.listener.TouchListener;
import com.lorlaro.sport.common.views.BottonTouchView;
import com.lorlaro.sport.db.bean.MeasureBean;
import com.lorlaro.sport.listener.HttpCallBack;
import com.lorlaro.sport.utils.SpUtils;
import com.hjq.toast.Toaster;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SpinalActivity extends StuBaseActivity implements SensorEventListener {

    @BindView(R.id.iv_head_setting)
    ImageView iv_head_setting;
    @BindView(R.id.tv_pitch)
    TextView tv_pitch;
    @BindView(R.id.iv_arc)
    ImageView iv_arc;
    @BindView(R.id.iv_ok)
    BottonTouchView iv_ok;
    @BindView(R.id.iv_retest)
    ImageView iv_retest;
    @BindView(R.id.ll_luzhi)
    LinearLayout ll_luzhi;
    @BindView(R.id.iv_head_describe)
    ImageView iv_head_describe;

    private SensorManager mSensorManager;
    private Sensor mAccSensor;//加速度传感器
    private Sensor mMagSensor;//地磁传感器

    float[] mAccValues = new float[3];  //加速度传感器参与坐标系转换的数值
    float[] mMagValues = new float[3];  //地磁传感器参与坐标系转换的数值
    float[] mRMatrix = new float[9];//用于记录
    float[] mPhoneAngleValues = new float[3];

    /**
     * Absolute clamped tilt after each update; this is the value uploaded on confirm and stored as
     * a sample's pitch.
     */
    float pitch = 0;//定义倾斜角度
    /**
     * Signed clamped tilt, kept alongside the absolute value in each recorded sample.
     */
    float pitchDate = 0;//定义倾斜角度
    public int colorState = 0;
    /**
     * While false the sensor callback still computes orientation but leaves the display and the
     * sample list unchanged.
     */
    boolean isStart = true;
    float oldAngle = 0;
    long time = 0;
    int modeType = 0;//0:初测、复测  1：录制数据
    /**
     * True only between press and release of the confirm button in hold mode; samples are added
     * only while it is set.
     */
    boolean isRecord = false;
    private static final int flag = 415;
    public boolean isOk = false;//判断是否长按
    /**
     * Cleared on each press and filled by onSensorChanged, so it holds the samples of the latest
     * hold only.
     */
    public List<MeasureBean> measureList = new ArrayList<>();
    MeasureDialog measureDialog;
    /**
     * Degrees subtracted from the raw pitch; reloaded on every resume so a value saved on another
     * screen applies on return.
     */
    float calibrationPitch;
    long device_id;
    DeviceUploadData deviceUploadData = new DeviceUploadData();

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_spinal);
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to 0 when the intent carries no device_id extra.
        device_id = getIntent().getLongExtra("device_id", 0);
    }

    @Override
    protected void initView() {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Retest starts disabled because there is no frozen reading to retest yet.
        iv_retest.setEnabled(false);
        // The description dialog opens automatically only the first time; the flag is written
        // false before the dialog is built, so later visits skip it.
        if (SpUtils.getBoolean("JZCW_FIRST_OPEN", true)) {
            SpUtils.putBoolean("JZCW_FIRST_OPEN", false);
            SpinalOperateDescribeDialog dialog = new SpinalOperateDescribeDialog(activity);
        }
    }

    @Override
    protected void initEvent() {
        iv_head_describe.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SpinalOperateDescribeDialog dialog = new SpinalOperateDescribeDialog(activity);
            }
        });
        //初测提交
        iv_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Freezes the current reading so the uploaded value and the on-screen value stay
                // the same.
                isStart = false;
                iv_ok.setEnabled(false);
                iv_retest.setEnabled(true);
                Timber.e(pitch + "");
                // The absolute pitch is sent; both callbacks are empty, so the screen stays frozen
                // whether or not the upload succeeds.
                deviceUploadData.jzcwUploadData(device_id, pitch, activity, new HttpCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                    }
                    @Override
                    public void onFailure(String msg) {
                    }
                });
            }
        });
        //复测
        iv_retest.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Re-enables live readings and swaps which of the two buttons is usable.
                iv_ok.setEnabled(true);
                isStart = true;
                iv_retest.setEnabled(false);
            }
        });
        iv_head_setting.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toActivity(SpinalSettingActivity.class);
            }
        });
        //录制测量
        iv_ok.setListener(new TouchListener() {
            @Override
            public void motionDown() {
                // Setting isOk then testing it means the block always runs; motionUp later depends
                // on this flag.
                isOk = true;
                if (isOk) {
                    // Old samples are dropped before recording starts, and the settings button is
                    // disabled for the length of the hold.
                    measureList.clear();
                    isRecord = true;
                    iv_ok.setImageResource(R.drawable.ic_spinal_side_ok_up);
                    ll_luzhi.setVisibility(View.VISIBLE);
                    iv_head_setting.setEnabled(false);
                }
            }

            @Override
            public void motionUp() {
                if (isOk) {
                    iv_head_setting.setEnabled(true);
                    // The release handling is posted to the button's message queue, so it runs
                    // after the current touch event has been dispatched.
                    iv_ok.post(new Runnable() {
                        @Override
                        public void run() {
                            ll_luzhi.setVisibility(View.GONE);
                            isRecord = false;
                            isStart = false;
                            iv_ok.setImageResource(R.drawable.ic_spinal_side_ok_down);
                            //数据小于五个不计算
                            if (measureList.size() < 5 || measureList.get(measureList.size() - 1).time - measureList.get(0).time < 1500) {
                                iv_ok.setEnabled(true);
                                isStart = true;
                                iv_retest.setEnabled(false);
                                Toaster.show("时间较短，请重新测量");
                                return;
                            }
                            iv_ok.setEnabled(false);
                            iv_retest.setEnabled(true);
                            // The samples are handed to DeviceDataService and the dialog shows the
                            // list it returns rather than the raw samples.
                            List<MeasureBean> list = DeviceDataService.get().getPitchList(measureList);
                            //获取校正后数据的最大值
                            float pitchMax = 0;
                            for (MeasureBean bean : list) {
                                if (bean.pitch > pitchMax) {
                                    pitchMax = bean.pitch;
                                }
                            }
                            // Confirming or dismissing the dialog both bring back live readings
                            // and the confirm button.
                            measureDialog = new MeasureDialog(activity, list, device_id, pitchMax, new DialogOnClickListener() {
                                @Override
                                public void sure() {
                                    iv_ok.setEnabled(true);
                                    isStart = true;
                                    iv_retest.setEnabled(false);
                                }

                                @Override
                                public void cancel() {
                                    iv_ok.setEnabled(true);
                                    isStart = true;
                                    iv_retest.setEnabled(false);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    public void updateMode() {
        // Mode 0 is the tap-to-confirm flow with retest visible; any other stored value switches
        // the button to hold-to-record and hides retest.
        modeType = SpUtils.getInt("0", 0);
        if (modeType == 0) {
            iv_ok.setImageResource(R.drawable.btn_spinal_side_ok);
            // The BottonTouchView long-click flag is toggled together with the image, so the
            // button's look matches the flow it triggers.
            iv_ok.setLongOnClick(false);
            iv_retest.setVisibility(View.VISIBLE);
        } else {
            iv_ok.setImageResource(R.drawable.ic_spinal_side_ok_down);
            iv_ok.setLongOnClick(true);
            iv_retest.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // 这里我们可以得到数据，然后根据需要来处理
        switch (event.sensor.getType()) {

            // Each event overwrites only its own sensor's buffer; the orientation below is rebuilt
            // from both latest buffers on every event.
            case Sensor.TYPE_ACCELEROMETER://加速度传感器
                System.arraycopy(event.values, 0, mAccValues, 0, mAccValues.length);
                break;

            case Sensor.TYPE_MAGNETIC_FIELD://地磁传感器
                System.arraycopy(event.values, 0, mMagValues, 0, mMagValues.length);
                break;
        }

        //1、传进加速度传感器和地磁传感器的数值进行坐标系转换
        SensorManager.getRotationMatrix(mRMatrix, null, mAccValues, mMagValues);
        //2、计算手机的方位角
        SensorManager.getOrientation(mRMatrix, mPhoneAngleValues);
        // Index 1 of the orientation output is the pitch in radians, converted here to degrees
        // before the offset is applied.
        float angle = (float) java.lang.Math.toDegrees(mPhoneAngleValues[1]);


        if (isStart) {
            // Only accelerometer events update the screen and add samples; magnetic events just
            // refresh the stored field values.
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Example: raw 12.3 degrees with a stored offset of 2.0 gives 10.3, which lands in
                // band 2.
                float yValue = angle - calibrationPitch;//获取手机倾斜角度
                // The skip test compares raw angles, not calibrated ones: a change under 0.3
                // degrees within a second is ignored, so a steady phone adds a sample about once a
                // second.
                if ((oldAngle - angle < 0.3 && oldAngle - angle > -0.3) && System.currentTimeMillis() - time < 1000)
                    return;
                time = System.currentTimeMillis();//记录时间
                oldAngle = angle;
                pitch = DeviceDataService.get().doubleToFloatWithOneDecimal(yValue);
                //大于五十度的数据均视为50
                if (pitch > 50) pitch = 50;
                if (pitch < -50) pitch = -50;
                // The arc follows the signed value, so it leans in the direction of the tilt.
                iv_arc.setRotation(pitch);
                pitchDate = pitch;
                if (pitch < 0) pitch = -pitch;
                int state = 0;
                // Colour bands on the absolute tilt: under 5 is 0, 5 up to under 10 is 1, 10 or
                // more is 2; the colour is rewritten only when the band changes.
                if (pitch >= 10) state = 2;
                else if (pitch >= 5) state = 1;
                if (state != colorState) {
                    colorState = state;
                    if (colorState == 0) {
                        tv_pitch.setTextColor(Color.parseColor("#FF387BFF"));
                    } else if (colorState == 1) {
                        tv_pitch.setTextColor(Color.parseColor("#FFFFA710"));
                    } else if (colorState == 2) {
                        tv_pitch.setTextColor(Color.parseColor("#FFFF6161"));
                    }
                }
                tv_pitch.setText(pitch + "°");
                if (isRecord) {
                    Timber.e("手机取点:time:" + System.currentTimeMillis() + "   pitchDate:" +pitchDate);
                    // Each sample stores the wall-clock time used by the span check on release,
                    // plus both absolute and signed tilt.
                    MeasureBean bean = new MeasureBean(System.currentTimeMillis(), pitch, pitchDate);
                    measureList.add(bean);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSensorManager.registerListener(this, mAccSensor, SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(this, mMagSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // Read before updateMode so the first reading after returning already uses the current
        // offset.
        calibrationPitch = SpUtils.getFloat("CalibrationPitch", 0);
        updateMode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering stops sensor callbacks while paused, so no samples are added during that
        // time even if isRecord is still set.
        mSensorManager.unregisterListener(this, mAccSensor);
        mSensorManager.unregisterListener(this, mMagSensor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
