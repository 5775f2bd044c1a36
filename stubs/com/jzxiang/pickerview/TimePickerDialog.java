// Stand-in for TimePickerDialog (com.jzxiang.pickerview), written from this app's calls.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Date picking dialog built by {@link Builder}: a DatePicker held between the min and max times,
 * starting at the max (or now). On "sure" the listener gets the picked day at 00:00 local time.
 * The wheel colours and column labels belong to the wheel look and have no DatePicker equivalent.
 */
public class TimePickerDialog extends DialogFragment {
    /**
     * Shows the platform DatePicker inside an AlertDialog, where the library draws its own
     * scrolling wheels and toolbar; Builder writes these fields on one dialog instance, and
     * onCreateDialog reads them when the fragment's dialog is made.
     */
    private OnDateSetListener callBack;
    private String cancelString;
    private String sureString;
    private String titleString;
    private long minMillseconds;
    private long maxMillseconds;
    private int themeColor;
    private int toolBarTextColor;
    /**
     * In this stub the type is stored but never read, so the dialog always picks a date, whereas
     * the library shows the wheels that the chosen Type names, such as hours and minutes.
     */
    private Type type = Type.YEAR_MONTH_DAY;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final DatePicker picker = new DatePicker(getActivity());
        long now = System.currentTimeMillis();
        if (minMillseconds > 0) picker.setMinDate(minMillseconds);
        if (maxMillseconds > 0) picker.setMaxDate(maxMillseconds);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(maxMillseconds > 0 && maxMillseconds < now ? maxMillseconds : now);
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(titleString)
                .setView(picker)
                .setNegativeButton(cancelString, null)
                .setPositiveButton(sureString, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = Calendar.getInstance();
                        picked.clear();
                        picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        if (callBack != null) {
                            callBack.onDateSet(TimePickerDialog.this, picked.getTimeInMillis());
                        }
                    }
                })
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (themeColor != 0) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(themeColor);
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(toolBarTextColor != 0 ? toolBarTextColor : themeColor);
                }
            }
        });
        return dialog;
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            dialog.cancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            dialog.sureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            dialog.titleString = text;
            return this;
        }

        public Builder setYearText(String text) {
            return this;
        }

        public Builder setMonthText(String text) {
            return this;
        }

        public Builder setDayText(String text) {
            return this;
        }

        public Builder setHourText(String text) {
            return this;
        }

        public Builder setMinuteText(String text) {
            return this;
        }

        /**
         * Ignored in this stub; in the library a cyclic wheel wraps from its last value back to
         * its first.
         */
        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.minMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.maxMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setToolBarTextColor(int color) {
            dialog.toolBarTextColor = color;
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
