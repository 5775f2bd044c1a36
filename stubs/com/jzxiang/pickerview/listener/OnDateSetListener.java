// Stand-in for TimePickerDialog (com.jzxiang.pickerview), written from this app's calls.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/** The picked time, in milliseconds since the epoch. */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
