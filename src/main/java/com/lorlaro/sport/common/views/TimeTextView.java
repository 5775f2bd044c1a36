/*
 * A stopwatch text view that counts up and shows hours, minutes and seconds, each piece formatted
 * by StringUtils.friendlyStr. A Timer posts message 1 to han every second, and han advances
 * seconds, carries into minutes and hours at 60, increases totle_time and redraws. initTimer
 * starts from 00:00:00, pause stops while keeping the counts, restart resumes them, and clearTimer
 * stops and resets the display.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class TimeTextView extends TextView {
    private static final String INITIALTIME = "00:00:00";
    /**
     * Displayed clock parts; hours has no upper limit.
     */
    private int hours = 0, minutes = 0, seconds = 0;
    /**
     * Set while a Timer is running; han drops ticks when it is false.
     */
    private boolean isRun = false;
    private Timer timer;
    private TimerTask timerTask;
    Map<String, Long> map = new HashMap<>();
    private Context mContext;

    /**
     * Seconds counted across runs; nothing in this class resets it, and only setTotle_time changes
     * it from outside.
     */
    private long totle_time;


    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!isRun) return;
            seconds++;
            totle_time++;
            // Carries cascade in one tick: at 0, 59, 59 the next tick makes seconds 60, then
            // minutes 60, ending at hours 1, minutes 0, seconds 0.
            if (seconds == 60) {
                minutes++;
                seconds = 0;
            }
            if (minutes == 60) {
                hours++;
                minutes = 0;
            }
            setText(StringUtils.friendlyStr(hours) + ":"
                    + StringUtils.friendlyStr(minutes) + ":"
                    + StringUtils.friendlyStr(seconds)
            );
        }
    };

    /**
     * 须在主线程中调用
     */
    public void initTimer() {
        // The first tick comes after a full second, so 00:00:00 stays visible for that second;
        // totle_time is not reset here.
        if (!isRun) {
            isRun = true;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    han.sendEmptyMessage(1);
                }
            };
            setText(INITIALTIME);
            hours = 0;
            minutes = 0;
            seconds = 0;
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    public void pause() {
        if (isRun) {
            isRun = false;
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) timer.cancel();
            timer = null;
            han.removeMessages(1);
        }
    }

    /**
     * Resumes from the kept counts; the first tick fires at once (delay 0), so one second is added
     * immediately on resuming.
     */
    public void restart() {
        if (!isRun) {
            isRun = true;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    han.sendEmptyMessage(1);
                }
            };
            String s = StringUtils.friendlyStr(hours) + ":"
                    + StringUtils.friendlyStr(minutes) + ":"
                    + StringUtils.friendlyStr(seconds);
            setText(s);
            timer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Only acts while running, so a paused stopwatch keeps its counts and text until restart or
     * initTimer.
     */
    public void clearTimer() {
        if (isRun) {
            isRun = false;
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) timer.cancel();
            timer = null;
            han.removeMessages(1);
            setText(INITIALTIME);
            hours = 0;
            minutes = 0;
            seconds = 0;

        }
    }


    /**
     * Stops the stopwatch so its Timer thread ends with the screen; totle_time keeps its value.
     */
    public void onDestroy() {
        if (BaseApplication.getInstance().getMap() == null) {
            new HashMap<>();
        }
        clearTimer();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public long getTotle_time() {
        return totle_time;
    }

    public void setTotle_time(long totle_time) {
        this.totle_time = totle_time;
    }
}
