package com.lorlaro.sport.common.views;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.lorlaro.sport.common.views.widget.OnWheelChangedListener;
import com.lorlaro.sport.common.views.widget.WheelView;
import com.lorlaro.sport.common.views.widget.adapters.ArrayWheelAdapter;

import com.lorlaro.sport.R;

import java.util.Calendar;

/**
 * SelectPopupWindow1 plus date pickers: year/month/day(/hour/minute) wheels keyed 年, 月, 日, 时,
 * 分 in getValues(). The day wheel always holds the days of the chosen year and month.
 */
public class SelectPopupWindow extends SelectPopupWindow1 {
    private String[] yDatas;
    private String[] mDatas;
    /** Months on offer; by semester, the current year offers only the months up to now. */
    private String[] newMDatas;
    private boolean bySemester = false;
    private WheelView yearWheel, monthWheel, dayWheel;

    private final Activity context;

    public SelectPopupWindow(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * Year, month, day, hour and minute wheels opening at the given indexes. Days come from
     * dDatas when given, else from the chosen year and month.
     */
    public void addYMDHM(String[] yDatas, String[] mDatas, String[] hDatas, String[] minDatas,
                         int year, int month, int day, int hour, int min, String[] dDatas) {
        this.yDatas = yDatas;
        this.mDatas = mDatas;
        this.newMDatas = mDatas;
        yearWheel = addNamedWheel("年", yDatas, year);
        monthWheel = addNamedWheel("月", mDatas, month);
        dayWheel = addNamedWheel("日", dDatas != null ? dDatas : dayDatas(year, month), day);
        addNamedWheel("时", hDatas, hour);
        addNamedWheel("分", minDatas, min);
        if (dDatas == null) {
            listenForDays();
        }
    }

    /**
     * Year, month and day wheels; in the current year (index 0) only months up to the current
     * one are offered.
     */
    public void addYMDBySemester(Activity activity, String[] yDatas, String[] mDatas, int year, int month, int day) {
        this.yDatas = yDatas;
        this.mDatas = mDatas;
        this.bySemester = true;
        this.newMDatas = monthDatas(year);
        yearWheel = addNamedWheel("年", yDatas, year);
        monthWheel = addNamedWheel("月", newMDatas, Math.min(month, newMDatas.length - 1));
        dayWheel = addNamedWheel("日", dayDatas(year, Math.min(month, newMDatas.length - 1)), day);
        listenForDays();
    }

    public String[] getNewMData() {
        return newMDatas;
    }

    private WheelView addNamedWheel(String name, String[] contents, int select) {
        addWheelView(name, contents, select);
        LinearLayout content = (LinearLayout) mRootView.findViewById(R.id.ll_content);
        View last = content.getChildAt(content.getChildCount() - 1);
        WheelView wheel = (WheelView) last.findViewById(R.id.id_wheel_view);
        if (select >= contents.length) {
            values.put(name, Math.max(0, contents.length - 1));
        }
        return wheel;
    }

    private void listenForDays() {
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (bySemester && wheel == yearWheel) {
                    newMDatas = monthDatas(newValue);
                    int m = Math.min(values.get("月"), newMDatas.length - 1);
                    monthWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, R.layout.item_wheelview, newMDatas));
                    monthWheel.setCurrentItem(m);
                    values.put("月", m);
                }
                String[] days = dayDatas(values.get("年"), values.get("月"));
                int d = Math.min(values.get("日"), days.length - 1);
                dayWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, R.layout.item_wheelview, days));
                dayWheel.setCurrentItem(d);
                values.put("日", d);
            }
        };
        yearWheel.addChangingListener(listener);
        monthWheel.addChangingListener(listener);
    }

    private String[] monthDatas(int yearIndex) {
        if (!bySemester) {
            return mDatas;
        }
        Calendar now = Calendar.getInstance();
        if (parse(yDatas[yearIndex], -1) == now.get(Calendar.YEAR)) {
            String[] months = new String[now.get(Calendar.MONTH) + 1];
            System.arraycopy(mDatas, 0, months, 0, months.length);
            return months;
        }
        return mDatas;
    }

    /** "01".."NN" for the days of the year and month at these wheel indexes. */
    private String[] dayDatas(int yearIndex, int monthIndex) {
        String[] months = newMDatas != null ? newMDatas : mDatas;
        int y = yearIndex >= 0 && yearIndex < yDatas.length ? parse(yDatas[yearIndex], 2000) : 2000;
        int m = monthIndex >= 0 && monthIndex < months.length ? parse(months[monthIndex], monthIndex + 1) : 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        int count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] days = new String[count];
        for (int i = 0; i < count; i++) {
            days[i] = i < 9 ? "0" + (i + 1) : String.valueOf(i + 1);
        }
        return days;
    }

    /** The leading digits of s ("3月" gives 3), or def when there are none. */
    private static int parse(String s, int def) {
        if (s == null) {
            return def;
        }
        int i = 0;
        while (i < s.length() && Character.isDigit(s.charAt(i))) {
            i++;
        }
        return i == 0 ? def : Integer.parseInt(s.substring(0, i));
    }
}
