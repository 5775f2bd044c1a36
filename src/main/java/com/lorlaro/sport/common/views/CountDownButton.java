/*
 * Runs a one-second countdown on a button, which stays disabled while counting and shows
 * "Ns后重新获取". At zero it is re-enabled with its initial text. Each tick is a message 0 handled on
 * the main looper: the handler decrements currTime and, if time remains, posts delayRunnable,
 * which queues the next message one second later. Start, stop, pause and restart change that chain
 * and notify the optional OnOperationListener.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.lorlaro.sport.R;

/**
 * 功能： 倒计时按钮
 */
public class CountDownButton extends AppCompatButton {

    private Context mContext;

    /**
     * Seconds counted per run; init sets it to 60.
     */
    private int totalTime;

    private int currTime;

    private String prefix;
    private String suffix;

    private String pauseText;
    private String initText;

    private OnOperationListener mOnOperationListener;

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        totalTime = 60;
        prefix = "";
        suffix = "s";
        initText=getResources().getString(R.string.get_yzm);
        pauseText=getResources().getString(R.string._continue);
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The first message is sent with no delay, so the first text shown is one
                    // below totalTime (59s for 60), and the button re-enables 59 seconds after the
                    // start.
                    currTime--;
                    if (currTime == 0) {
                        setEnabled(true);
                        setText(initText);
                        mHandler.removeCallbacks(delayRunnable);
                    } else {
                        setText(prefix + currTime + suffix+"后重新获取");
                        mHandler.post(delayRunnable);
                    }
                    break;
            }
        }
    };

    private Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            // Only this runnable adds the one-second gap; the handler posts it rather than sending
            // the delayed message itself.
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    public void startCountdown() {
        currTime = totalTime;
        mHandler.sendEmptyMessage(0);
        setEnabled(false);
        if (mOnOperationListener != null) {
            mOnOperationListener.onStart();
        }
    }

    public void stopCountdown() {
        currTime = 0;
        setText(initText);
        setEnabled(true);
        // The pending tick is usually a delayed message already queued, not the runnable, so
        // removeMessages(0) is the call that halts the chain.
        mHandler.removeCallbacks(delayRunnable);
        mHandler.removeMessages(0);
        if (mOnOperationListener != null) {
            mOnOperationListener.onStop();
        }
    }

    /**
     * Leaves currTime as it is and shows the pause text. restartCountdown begins its next run from
     * totalTime rather than from this value.
     */
    public void pauseCountdown() {
        setText(pauseText);
        setEnabled(true);
        mHandler.removeCallbacks(delayRunnable);
        mHandler.removeMessages(0);
        if (mOnOperationListener != null) {
            mOnOperationListener.onPause();
        }
    }

    public void restartCountdown() {
        currTime = totalTime;
        setEnabled(false);
        mHandler.sendEmptyMessage(0);
        if (mOnOperationListener != null) {
            mOnOperationListener.onRestart();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setOnOperationListener(OnOperationListener l) {
        mOnOperationListener = l;
    }

    public interface OnOperationListener {
        void onStart();

        void onStop();

        void onPause();

        void onRestart();
    }

}
