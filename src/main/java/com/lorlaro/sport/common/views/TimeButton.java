/*
 * A button that runs a per-second countdown. A java.util.Timer fires every second on its own
 * thread and posts message 1 to the Handler han, which updates the text, takes 1000 ms off length
 * and reports to the TimeCallback until length reaches zero. initTimer starts a run and disables
 * the button, pause and continueTask stop and resume it while keeping length, and clearTimer stops
 * it and re-enables the button. onDestroy and onCreate carry a running countdown across a
 * recreated screen through the application's shared map, and click listeners set from outside are
 * stored and forwarded rather than starting the countdown.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseApplication;
import com.lorlaro.sport.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * 发送验证码的按钮类
 */
public class TimeButton extends Button implements View.OnClickListener {
    private View.OnClickListener mOnclickListener;
    /**
     * Map keys under which onDestroy stores the remaining countdown in ms and the wall-clock time
     * it was saved.
     */
    private final String TIME = "time";
    private final String CTIME = "ctime";
    /**
     * Remaining countdown in milliseconds; each tick subtracts 1000 and nothing resets it when a
     * run ends, so setLength must be called again before another full run.
     */
    private long length = 60 * 1000;// 倒计时长度,这里给了默认60秒
    private String clickafter = "";
    private String clickbefore = "";// 开始前的字符串
    private String timeafter = "";// 倒计时中的后缀字符串
    private String timebefore = "";// 倒计时中的前缀字符串
    /**
     * True between initTimer or continueTask and pause, clearTimer or the last tick; it stops a
     * second Timer from being started and makes ticks that arrive after a stop do nothing.
     */
    private volatile boolean isRun = false;
    private Timer t;
    private TimerTask tt;
    private Context mContext;
    Map<String, Long> map = new HashMap<>();

    /**
     * Serializes the text changes that han makes through setText1.
     */
    private Object mLock = new Object();

    private TimeCallback timeCallback;

    public TimeButton(Context context) {
        super(context);
        if (!isInEditMode()) {
            // Registers the button itself, which the overridden setOnClickListener passes to
            // super; this is skipped in the layout editor preview.
            setOnClickListener(this);
        }
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        if (!isInEditMode()) {
            setOnClickListener(this);
            mContext.getResources().getString(R.string.get_yzm);
        }
    }

    private void setText1(String text) {
        synchronized (mLock) {
            setText(text);
        }
    }

    private void setText1(int resId) {
        synchronized (mLock) {
            setText(resId);
        }
    }

    /**
     * 和activity的onDestroy()方法同步
     */
    public void onDestroy() {
        // The values go into the map held by BaseApplication so that they outlive this view and
        // onCreate can read them.
        Map<String, Long> map = BaseApplication.getInstance().getMap();
        if (map == null) {
            map = new HashMap<>();
        }
        // While a countdown runs, saves the remaining length and the moment of destruction so
        // onCreate can subtract the time that has passed.
        if (isRun) {
            map.put(TIME, length);
            map.put(CTIME, System.currentTimeMillis());
        }
        clearTimer();
        Timber.e("onDestroy");
    }

    /**
     * Starts a run from the current length, disables the button and fires timeStart; the first
     * tick comes at once (delay 0), so the full number of seconds shows immediately. Does nothing
     * while a run is active.
     */
    public void initTimer() {
        if (!isRun) {
            isRun = true;
            t = new Timer();
            tt = new TimerTask() {
                @Override
                public void run() {
                    // Timer runs on a background thread, so each tick is handed to han to change
                    // the view on the thread that created it.
                    han.sendEmptyMessage(1);
                }
            };

            setEnabled(false);
            if (null != timeCallback) {
                timeCallback.timeStart();
            }

            t.schedule(tt, 0, 1000);
        }
    }

    /**
     * Stops ticking but keeps length and leaves the button disabled, so continueTask resumes where
     * it stopped; queued messages stay, but han ignores them because isRun is false.
     */
    public void pause() {
        if (isRun) {
            isRun = false;
            if (tt != null) {
                tt.cancel();
                tt = null;
            }
            if (t != null) t.cancel();
            t = null;
        }
    }

    /**
     * Resumes from the kept length without calling timeStart; initText shows the current value
     * before the first tick, which fires at once.
     */
    public void continueTask() {
        if (!isRun) {
            isRun = true;
            t = new Timer();
            tt = new TimerTask() {
                @Override
                public void run() {
                    han.sendEmptyMessage(1);
                }
            };

            initText();

            t.schedule(tt, 0, 1000);
        }
    }

    /**
     * Shows clickbefore when it is set, otherwise the countdown text for the current length, e.g.
     * length 30000 with empty affixes shows "30".
     */
    public void initText() {
        if (StringUtils.isEmpty(clickbefore)) {
            setText(timebefore + length / 1000 + timeafter);
        } else {
            setText(clickbefore);
        }
    }

    /**
     * Removes queued ticks first so that none lands after the stop, then cancels the timer and
     * re-enables the button only if a run was active; length is left as it was.
     */
    public void clearTimer() {
        han.removeMessages(1);
        if (isRun) {
            isRun = false;
            if (tt != null) {
                tt.cancel();
                tt = null;
            }
            if (t != null) t.cancel();
            t = null;
            setEnabled(true);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Only a TimeButton, here this button from the constructor, becomes the real view
        // listener; any other listener is kept in mOnclickListener and called from onClick, so an
        // outside click handler has to call initTimer itself.
        if (l instanceof TimeButton) {
            super.setOnClickListener(l);
        } else
            this.mOnclickListener = l;
    }

    @Override
    public void onClick(View v) {
        if (mOnclickListener != null)
            mOnclickListener.onClick(v);
    }

    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // i is the whole number of seconds before this tick's subtraction, shown as at least
            // 1; with length 60000 the first tick shows 60 and leaves 59000, and the last shows 1
            // and leaves 0.
            if (isRun) {
                int i = (int) (length / 1000);
                setText1(timebefore + (i > 0 ? i : 1) + timeafter);
                length = length - 1000;

                // Reaching zero or below stops the timer and fires timeEnd; every earlier tick
                // fires timeGo with the milliseconds still left.
                if (length <= 0) {
                    clearTimer();
                    setEnabled(true);
                    if (null != timeCallback) {
                        timeCallback.timeEnd();
                    }
                } else if (length > 0) {
                    if (null != timeCallback) {
                        timeCallback.timeGo(length);
                    }
                }
            }
        }
    };

    /**
     * Restores a countdown saved by onDestroy, where mytime is the time elapsed since saving minus
     * the saved remainder. With 30000 ms saved and 10000 ms elapsed, mytime is -20000 and the run
     * restarts with length 20000; after 40000 ms mytime is 10000 and nothing restarts. The map is
     * cleared either way, so the values are used once.
     */
    public void onCreate(Bundle savedInstanceState) {
        Map<String, Long> map = BaseApplication.getInstance().getMap();
        Timber.e(String.valueOf(map));
        if (map == null)
            return;
        if (map.size() <= 0)
            return;
        long ctime = map.get(CTIME);
        long time = map.get(TIME);
        long mytime = System.currentTimeMillis() - ctime - time;
        map.clear();
        if (mytime > 0)
            return;
        initTimer();
        length = Math.abs(mytime);
        setText(mytime + clickafter);
        setEnabled(false);
    }

    /**
     * 设置计时时候显示的文本
     */
    public void setTimebefore(String timebefore) {
        this.timebefore = timebefore;
    }

    /**
     * 设置点击之前的文本
     */
    public void setClickbefore(String clickbefore) {
        this.clickbefore = clickbefore;
    }

    /**
     * 设置计时时候显示的后缀文本
     */
    public void setTimeafter(String timeafter) {
        this.timeafter = timeafter;
    }

    /**
     * 设置点击之后的文本
     */
    public void setClickafter(String clickafter) {
        this.clickafter = clickafter;
    }

    /**
     * 设置到计时长度
     *
     * @param length 时间 默认毫秒
     */
    public TimeButton setLength(long length) {
        // Rounds up to a whole second so the per-second ticks end exactly at zero: 1500 becomes
        // 2000 and 60000 stays. Returns this for chaining.
        long t = length % 1000;
        if (t > 0) {
            length += (1000 - t);
        }
        this.length = length;
        return TimeButton.this;
    }

    /**
     * 停止计时并设置固定文本
     *
     * @param staticText
     */
    public void setStaticText(String staticText) {
        // Stops any run and re-enables the button before showing fixed text.
        clearTimer();
        setText1(staticText);
    }

    public void setStaticText(int staticText) {
        clearTimer();
        setText1(staticText);
    }

    public void setTimeCallback(TimeCallback timeCallback) {
        this.timeCallback = timeCallback;
    }

    /**
     * timeStart is called from initTimer, and timeGo and timeEnd from han's ticks; timeGo gets the
     * milliseconds remaining.
     */
    public interface TimeCallback {

        void timeStart();

        /**
         * 毫秒
         *
         * @param time
         */
        void timeGo(long time);


        void timeEnd();
    }

}
