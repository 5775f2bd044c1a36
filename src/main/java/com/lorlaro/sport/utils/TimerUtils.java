/*
 * Reports elapsed milliseconds to an optional listener about once a second. It does this with a
 * Runnable that reposts itself on a Handler bound to the Looper of the thread that built this
 * object.
 */
package com.lorlaro.sport.utils;

import android.os.Handler;

public class TimerUtils {
    public long startTime;
    private Handler handler = new Handler();
    boolean isStart = true;
    private long elapsedTime;
    private TimerListener timerListener;
    private Runnable runnable = new Runnable() {
        public void run() {
            if (!isStart) {
                return;
            }
            long currentTime = System.currentTimeMillis();
            elapsedTime = currentTime - startTime;
            updateUI(elapsedTime);
            handler.postDelayed(this, 1000);
        }
    };

    public void start(long time) {
        isStart = true;
        // startTime is pushed forward by the delay, so the first tick reports about 0; start(3000)
        // at clock 10000 gives startTime 13000, and ticks report about 0, 1000 and 2000.
        startTime = System.currentTimeMillis()+time;
        // Pending ticks are removed first so only one repost chain runs. elapsedTime is not
        // reused, so start after pause counts from zero again.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, time);
    }

    public void pause() {
        isStart = false;
        handler.removeCallbacks(runnable);
    }

    public void reset() {
        isStart = false;
        elapsedTime = 0;
        updateUI(0);
        handler.removeCallbacks(runnable);
    }
    private void updateUI(long updateTime) {
        if (null != timerListener)
            timerListener.updateTime(updateTime);
    }
   public interface TimerListener{
         void updateTime(long updateTime);
    }

    public void setTimerListener(TimerListener timerListener) {
        this.timerListener = timerListener;
    }
}
