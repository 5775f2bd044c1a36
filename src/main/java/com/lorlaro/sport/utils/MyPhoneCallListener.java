/*
 * Telephony listener that calls one optional callback when the phone starts ringing. Every state
 * change is still passed on to the base class. The callback can be set or replaced at any time,
 * because it is read on each state change.
 */
package com.lorlaro.sport.utils;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 来电时通知
 */
public class MyPhoneCallListener extends PhoneStateListener {

    public interface CallListener {
        void onCallRinging();
    }

    private CallListener callListener;

    public void setCallListener(CallListener callListener) {
        this.callListener = callListener;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        if (state == TelephonyManager.CALL_STATE_RINGING && callListener != null) {
            callListener.onCallRinging();
        }
        super.onCallStateChanged(state, phoneNumber);
    }
}
