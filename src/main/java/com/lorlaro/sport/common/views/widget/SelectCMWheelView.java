/*
 * Lets the user pick a signed number with one decimal using three wheels: a sign wheel of "-" and
 * "+", an integer wheel from 0 to 40 and a tenths wheel from 0 to 9. The view registers itself as
 * change and scroll listener on each wheel. onChanged rebuilds the cur_value string from the three
 * indexes and shows it. onScrollingFinished reports the parsed value to the optional listener; in
 * target mode with status shown, it then pulls the value up to the lower bound cur_time before
 * recolouring. setCurColorByRange maps the current value onto rangeBeanList to pick the status
 * text and, in that mode, the wheel colour.
 */
package com.lorlaro.sport.common.views.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.widget.adapters.ArrayWheelAdapter;
import com.lorlaro.sport.modules.archive.beans.HealthPlanRangeBean;
import com.lorlaro.sport.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class SelectCMWheelView extends RelativeLayout implements OnWheelChangedListener, OnWheelScrollListener {
    /**
     * When true, the picker edits a target; together with show_target_status it turns on the
     * lower-bound clamp and colouring by range.
     */
    public boolean show_target = false;
    public boolean show_target_status = false;
    WheelView wheel;
    WheelView wheel_cm;
    WheelView wheel_mm;
    String[] datas;
    String[] datas2;
    String[] datas3;
    TextView tv_status;
    TextView tv_time;
    TextView tv_target;
    TextView tv_dot;

    /**
     * Selected indexes of the integer, tenths and sign wheels; the defaults match the positions
     * init sets (5, 5, and 1 for "+").
     */
    int cur_cm = 5;
    int cur_mm = 5;
    int cur = 1;
    /**
     * Lower bound used in target mode; values scrolled below it are reset to it.
     */
    double cur_time = 5.5;
    /**
     * Current value as text: onChanged writes it with a sign prefix, e.g. "+5.5", while the
     * setters write it from a double, e.g. "5.5".
     */
    String cur_value = "5.5";
    List<HealthPlanRangeBean> rangeBeanList;
    ScrollingFinishedListener listener;

    /**
     * Every constructor calls init, so the wheels and text views exist before any setter runs.
     */
    public SelectCMWheelView(Context context) {
        super(context);
        init();
    }

    public SelectCMWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SelectCMWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Switches the label between target and current; only the true case changes the colour, so
     * switching back to false keeps the target colour.
     */
    public void setShow_target(boolean show_target) {
        this.show_target = show_target;
        if (show_target) {
            tv_target.setText("目标");
            setWheelColor("#FF01CCA9");
        }else {
            tv_target.setText("当前");
        }
    }

    /**
     * Shows or hides the status text; the flag also gates the clamp in onScrollingFinished and the
     * colour change in setCurColorByRange.
     */
    public void setShow_target_status(boolean show_target_status) {
        this.show_target_status = show_target_status;
        if (show_target_status) {
            tv_status.setVisibility(VISIBLE);
        }else {
            tv_status.setVisibility(GONE);
        }
    }

    public void init() {
        // Inflates the layout into this view, so the wheel and text ids below are looked up inside
        // it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.wheel_cm_layout, this);
        datas = new String[41];
        datas2 = new String[10];
        // Sign items: index 0 is "-" and index 1 is "+", the order setWheelItemIndex relies on.
        datas3 = new String[]{"-", "+"};
        // Integer items 0 to 40 and tenths items 0 to 9; each string equals its index, so a wheel
        // index doubles as the digit.
        for (int i = 0; i < 41; i++) {
            datas[i] = String.valueOf(i);
        }
        for (int i = 0; i < 10; i++) {
            datas2[i] = String.valueOf(i);
        }

        //正负号选择控件
        wheel = (WheelView) view.findViewById(R.id.wheel);
        wheel_cm = (WheelView) view.findViewById(R.id.wheel_min);
        wheel_mm = (WheelView) view.findViewById(R.id.wheel_sec);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_dot = (TextView) view.findViewById(R.id.tv_dot);
        tv_status = (TextView) view.findViewById(R.id.tv_status);
        tv_target = (TextView) view.findViewById(R.id.tv_target);
        wheel.drawline = false;
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(getContext(), R.layout.item_min_wheelview, datas3);
        wheel.setViewAdapter(adapter);
        // Each wheel reports to this view, which tells the wheels apart by reference in onChanged.
        wheel.addChangingListener(this);
        wheel.addScrollingListener(this);
        wheel.setCurrentItem(1);

        //整数位选择控件
        wheel_cm.drawline = false;
        ArrayWheelAdapter<String> adapter_cm = new ArrayWheelAdapter<String>(getContext(), R.layout.item_min_wheelview, datas);
        wheel_cm.setViewAdapter(adapter_cm);
        wheel_cm.addChangingListener(this);
        wheel_cm.addScrollingListener(this);
        wheel_cm.setCurrentItem(5);

        //小数位选择控件
        wheel_mm.drawline = false;
        ArrayWheelAdapter<String> adapter_mm = new ArrayWheelAdapter<String>(getContext(), R.layout.item_min_wheelview, datas2);
        wheel_mm.setViewAdapter(adapter_mm);
        wheel_mm.addChangingListener(this);
        wheel_mm.addScrollingListener(this);
        wheel_mm.setCurrentItem(5);

        setWheelColor("#FF3F80F6");
    }

    /**
     * 设置当前值
     *
     * @param cur_value 当前值
     */
    public void setCur_value(double cur_value) {
        // The "#.0" pattern keeps one decimal, so 12.34 becomes "12.3", and 0.5 becomes ".5"
        // because the integer digit is optional.
        DecimalFormat format = new DecimalFormat("#.0");
        this.cur_value = format.format(cur_value);
        // Moves the wheels without animation, then updates the status text for the new value.
        setWheelItemIndex(cur_value,false);
        //设置颜色
        setCurColorByRange();
    }

    /**
     * 设置当前值
     *
     * @param cur_value 当前值
     * @param cur_time 目标值的下限
     */
    public void setCur_value(double cur_value,double cur_time) {
        // Stores the lower bound without moving the wheels to it, unlike setCur_time; the value is
        // stored unformatted, so 5.0 becomes "5.0".
        this.cur_time = cur_time;
        this.cur_value = String.valueOf(cur_value);
        setWheelItemIndex(cur_value,false);
        //设置颜色
        setCurColorByRange();
    }


    public void setCur_time(double cur_time) {
        this.cur_time = cur_time;
        // Moves the wheels only when the new bound exceeds the current value; cur_value itself is
        // not rewritten here.
        if (cur_time > StringUtils.parseDouble(cur_value)) {
            setWheelItemIndex(cur_time,true);
        }
    }

    /**
     * Splits a value across the three wheels: the sign wheel from its sign, the integer wheel from
     * the truncated absolute value, and the tenths wheel from the last digit of the value times
     * ten. For -2.5: sign index 0, integer 2, and (int)(-25.0) % 10 is -5, so tenths index 5.
     */
    private void setWheelItemIndex(double cur_value,boolean show_animal) {
        if(cur_value <0){
            wheel.setCurrentItem(0,show_animal);
        }else {
            wheel.setCurrentItem(1,show_animal);
        }

        wheel_cm.setCurrentItem(Math.abs((int) cur_value),show_animal);
        wheel_mm.setCurrentItem(Math.abs((int) (cur_value*10) %10),show_animal);
    }

    public void setRangeBeanList(List<HealthPlanRangeBean> rangeBeanList) {
        this.rangeBeanList = rangeBeanList;
    }

    public String getCur_value() {
        return cur_value;
    }

    /**
     * Applies one colour string to the selection on all three wheels and to the value and dot
     * text; Color.parseColor throws on a malformed colour string.
     */
    public void setWheelColor(String color){
        wheel_mm.setCur_color(color);
        wheel_cm.setCur_color(color);
        wheel.setCur_color(color);
        tv_time.setTextColor(Color.parseColor(color));
        tv_dot.setTextColor(Color.parseColor(color));
    }

    /**
     * 选中的值显示
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The parameter shadows the field, so the sign wheel is matched through this.wheel.
        if (wheel == wheel_cm) {
            cur_cm = newValue;
        } else if (wheel == wheel_mm) {
            cur_mm = newValue;
        } else if (wheel == this.wheel) {
            cur = newValue;
        }
        // Rebuilds the text from all three indexes: sign 1, integer 12 and tenths 3 give "+12.3".
        cur_value = datas3[cur] + datas[cur_cm] + "." + datas[cur_mm];
        tv_time.setText(cur_value);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // The listener gets the value as scrolled, before the clamp below may raise it.
        if (listener != null) {
            listener.scrollFinished(StringUtils.parseDouble(cur_value));
        }
        if (show_target && show_target_status) {
            // Values at or above the bound are kept; lower ones are replaced by cur_time, and the
            // wheels animate to it.
            if (StringUtils.parseDouble(cur_value) >= cur_time) {
                //判断所在范围，并设置颜色
                setCurColorByRange();
            } else {
                //否则设置为下限值
                cur_value = String.valueOf(cur_time);
                setWheelItemIndex(cur_time,true);
                setCurColorByRange();
            }
        } else {
            //判断所在范围，并设置颜色
            setCurColorByRange();
        }
    }

    /**
     * 根据当前值所在区间，设置相应的颜色和字符串
     */
    private void setCurColorByRange() {
        // Ranges are treated as contiguous: the first bean supplies the lower edge, and each later
        // bean starts at the previous bean's max. Both ends are inclusive, so a value on a shared
        // edge matches two beans and the later status wins; with ranges [0,3] and a second max of
        // 6, a value of 3 shows the second status. If nothing matches, the old status text stays.
        if (rangeBeanList != null) {
            int i = 0;
            double min = 0;
            for (HealthPlanRangeBean bean : rangeBeanList) {
                //判断所在范围，并设置颜色
                double max = bean.max;
                if (i == 0) {
                    min = bean.min;
                }
                if (StringUtils.parseDouble(cur_value) >= min && StringUtils.parseDouble(cur_value) <= max) {
                    //设置颜色和字符
                    tv_status.setText(bean.status);
                    if (show_target && show_target_status) {
                        setWheelColor(bean.color);
                    }
                }
                min = max;
                i++;
            }
        }
    }


    public void setListener(ScrollingFinishedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the parsed value each time any wheel stops scrolling.
     */
    public interface ScrollingFinishedListener {
        void scrollFinished(double value);
    }
}
