// Stand-in for TimePickerDialog (com.jzxiang.pickerview), written from this app's calls.
package com.jzxiang.pickerview.data;

/** Which parts of a time the dialog picks. */
public enum Type {
    YEAR_MONTH_DAY
}
