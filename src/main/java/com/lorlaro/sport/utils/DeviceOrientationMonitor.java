/*
 * Watches the accelerometer to report orientation changes and shakes. startListening registers for
 * readings. Each reading is first checked for a shake, then classified by orientationOf. The
 * listener is told only when the class differs from the last one reported.
 */
package com.lorlaro.sport.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 用重力加速度判断手机摆放方向，方向变化时回调
 */
public class DeviceOrientationMonitor implements SensorEventListener {

    public interface OrientationListener {
        void onOrientationChanged(DeviceOrientation orientation);

        void onShakeDetected();
    }

    /** 加速度超过两倍重力算一次抖动，两次抖动之间至少隔 1 秒 */
    private static final double SHAKE_G = 2.0;
    private long lastShake;

    private final SensorManager sensorManager;
    private OrientationListener listener;
    private DeviceOrientation current;

    public DeviceOrientationMonitor(Context context) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void startListening(OrientationListener listener) {
        this.listener = listener;
        // Clearing current means the first reading after each start is always reported.
        current = null;
        // Without a sensor service or an accelerometer, no readings arrive and the listener is
        // never called.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stopListening() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        long now = System.currentTimeMillis();
        // Two g is about 19.6 m/s², and a phone at rest reads about 9.8, so only sharp movement
        // passes. The one-second gap stops a single shake from firing again and again.
        if (listener != null && Math.sqrt(x * x + y * y + z * z) > SHAKE_G * SensorManager.GRAVITY_EARTH && now - lastShake > 1000) {
            lastShake = now;
            listener.onShakeDetected();
        }
        DeviceOrientation o = orientationOf(x, y, z);
        if (o != current && listener != null) {
            current = o;
            listener.onOrientationChanged(o);
        }
    }

    /**
     * z 轴分量占重力的 80% 以上算平放，否则看 x、y 哪个大
     */
    static DeviceOrientation orientationOf(float x, float y, float z) {
        double g = Math.sqrt(x * x + y * y + z * z);
        // g > 0 guards the division. For x=1, y=2, z=9.5, g is about 9.76 and z/g about 0.97, so
        // the result is FLAT. For x=1, y=9.7, z=2 the ratio is about 0.2, and |y| ≥ |x| gives
        // PORTRAIT; equal x and y also count as PORTRAIT.
        if (g > 0 && Math.abs(z) / g > 0.8) {
            return DeviceOrientation.FLAT;
        }
        return Math.abs(y) >= Math.abs(x) ? DeviceOrientation.PORTRAIT : DeviceOrientation.LANDSCAPE;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
