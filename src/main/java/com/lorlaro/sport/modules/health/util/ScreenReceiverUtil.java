/*
 * Wraps one BroadcastReceiver for screen-on, screen-off and user-present broadcasts and forwards
 * each one to the current listener. The receiver is registered on the first
 * setScreenReceiverListener call and unregistered by stopScreenReceiverListener. The two calls
 * must be paired on the same instance, or the receiver stays registered with mContext.
 */
package com.lorlaro.sport.modules.health.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports screen on, screen off and unlock to a listener while it is registered
 * (setScreenReceiverListener ... stopScreenReceiverListener).
 */
public class ScreenReceiverUtil {
    private final Context mContext;
    private SreenStateListener mStateReceiverListener;
    private ScreenBroadcastReceiver mScreenReceiver;

    public ScreenReceiverUtil(Context context) {
        mContext = context;
    }

    public void setScreenReceiverListener(SreenStateListener listener) {
        mStateReceiverListener = listener;
        // The receiver is registered only once: a second call swaps the listener but reuses the
        // receiver already in place.
        if (mScreenReceiver == null) {
            mScreenReceiver = new ScreenBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            mContext.registerReceiver(mScreenReceiver, filter);
        }
    }

    public void stopScreenReceiverListener() {
        // The null check lets this run twice, or before any listener was set, without calling
        // unregisterReceiver on a receiver that was never registered.
        if (mScreenReceiver != null) {
            mContext.unregisterReceiver(mScreenReceiver);
            mScreenReceiver = null;
        }
        mStateReceiverListener = null;
    }

    public interface SreenStateListener {
        void onSreenOn();

        void onSreenOff();

        void onUserPresent();
    }

    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast arriving after the listener was cleared is dropped here.
            if (mStateReceiverListener == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mStateReceiverListener.onSreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mStateReceiverListener.onSreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mStateReceiverListener.onUserPresent();
            }
        }
    }
}
