/*
 * Lets the user pick a minutes-and-seconds time with a minute wheel from 0 to 59 and a second
 * wheel from 0 to 99. The time is encoded as one number: minutes times 100 plus seconds. The view
 * listens to both wheels. onChanged builds cur_value and the display text from the two indexes.
 * onScrollingFinished reports the parsed value to the optional listener; in target mode with
 * status shown, it then caps the value below the upper bound cur_time. setCurColorByRange looks
 * the value up in rangeBeanList to set the status text and, in that mode, the colour.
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

import java.util.List;

public class SelectMinWheelView extends RelativeLayout implements OnWheelChangedListener,OnWheelScrollListener {
    WheelView wheel_min;
    WheelView wheel_sec;
    String[] datas;
    String[] datas_sec;
    TextView tv_status;
    TextView tv_time;
    TextView tv_target;
    /**
     * Both flags must be true for the upper-bound cap and colouring by range;
     * setShow_target_status also shows or hides the status text.
     */
    public boolean show_target = false;
    public boolean show_target_status = false;

    TextView tv_dot_1,tv_dot_2;
    /**
     * Selected minute and second indexes; the defaults match init's positions and the encoded
     * default 505, that is minute 5, second 5.
     */
    int cur_min = 5;
    int cur_src = 5;

    String cur_value = "505";
    /**
     * Upper bound in the same encoding; in target mode, a scrolled value at or above it is reset
     * to it.
     */
    double cur_time = 505;


    List<HealthPlanRangeBean> rangeBeanList;
    ScrollingFinishedListener listener;

    public SelectMinWheelView(Context context) {
        super(context);
        init();
    }

    public SelectMinWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SelectMinWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    /**
     * Switches the label and, only when true, sets the target colour; false leaves the current
     * colour in place.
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

    public void setShow_target_status(boolean show_target_status) {
        this.show_target_status = show_target_status;
        if (show_target_status) {
            tv_status.setVisibility(VISIBLE);
        }else {
            tv_status.setVisibility(GONE);
        }
    }

    /**
     * Colours the selection on both wheels plus the time text and both dot texts; Color.parseColor
     * throws on a malformed colour string.
     */
    public void setWheelColor(String color){
        wheel_sec.setCur_color(color);
        wheel_min.setCur_color(color);
        tv_time.setTextColor(Color.parseColor(color));
        tv_dot_1.setTextColor(Color.parseColor(color));
        tv_dot_2.setTextColor(Color.parseColor(color));
    }

    /**
     * Inflates the layout into this view; each item string equals its index, so wheel indexes are
     * the digits themselves.
     */
    public void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.wheel_min_layout,this);
        datas = new String[60];
        datas_sec = new String[100];
        for(int i=0;i<60;i++){
            datas[i] = String.valueOf(i);
        }
        for(int i=0;i<100;i++){
            datas_sec[i] = String.valueOf(i);
        }

        //分钟选择控件
        wheel_min = (WheelView) view.findViewById(R.id.wheel_min);
        wheel_sec = (WheelView) view.findViewById(R.id.wheel_sec);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_status = (TextView) view.findViewById(R.id.tv_status);
        tv_target = (TextView) view.findViewById(R.id.tv_target);
        tv_dot_1 = (TextView) view.findViewById(R.id.tv_dot_1);
        tv_dot_2 = (TextView) view.findViewById(R.id.tv_dot_2);
        wheel_min.drawline = false;
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(getContext(), R.layout.item_min_wheelview, datas);
        wheel_min.setViewAdapter(adapter);
        // Both wheels report to this view, which tells them apart by reference in onChanged.
        wheel_min.addChangingListener(this);
        wheel_min.addScrollingListener(this);
        wheel_min.setCurrentItem(5);

        wheel_sec.drawline = false;
        ArrayWheelAdapter<String> adapter_sec = new ArrayWheelAdapter<String>(getContext(), R.layout.item_min_wheelview, datas_sec);
        wheel_sec.setViewAdapter(adapter_sec);
        wheel_sec.addChangingListener(this);
        wheel_sec.addScrollingListener(this);
        wheel_sec.setCurrentItem(5);
        setWheelColor("#FF3F80F6");
    }

    public void setRangeBeanList(List<HealthPlanRangeBean> rangeBeanList) {
        this.rangeBeanList = rangeBeanList;
    }

    public String getCur_value() {
        return cur_value;
    }

    @Override
    public void onChanged(WheelView wheel,int oldValue, int newValue) {
        if (wheel == wheel_min) {
            cur_min = newValue;
        } else if (wheel == wheel_sec) {
            cur_src = newValue;
        }
        // Seconds below 10 get a leading zero so the encoding stays minutes times 100 plus
        // seconds: minute 3 and second 7 give "307", not "37".
        if(cur_src>9){
            cur_value = datas[cur_min] + datas_sec[cur_src];
        }else {
            cur_value = datas[cur_min] + "0" + datas_sec[cur_src];
        }

        // The display uses the same padding with a '' separator, e.g. "3''07".
        if(cur_src>9){
            tv_time.setText(datas[cur_min] + "''" + datas_sec[cur_src]);
        }else {
            tv_time.setText(datas[cur_min] + "''0" + datas_sec[cur_src]);
        }

    }

    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // The listener gets the value as scrolled, before the cap below may lower it.
        if(listener != null){
            listener.scrollFinished(StringUtils.parseDouble(cur_value));
        }
        if (show_target && show_target_status) {
            // The comparison is strict, so a value equal to the bound is also reset to it.
            if (StringUtils.parseDouble(cur_value) < cur_time) {
                //判断所在范围，并设置颜色
                setCurColorByRange();
            } else {
                //否则默认设置为最大值
                cur_value = String.valueOf(cur_time);
                // cur_value was just set to the double's text, e.g. "505.0"; the cast applies to
                // cur_time before dividing, so 505 splits into minute 5 and second 5.
                int min = (int) cur_time / 100;
                int sec = (int) cur_time % 100;
                wheel_min.setCurrentItem(min,true);
                wheel_sec.setCurrentItem(sec,true);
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
        // Each bean is checked on its own with both ends exclusive, so a value exactly on a min or
        // max matches no bean and the status text is left unchanged; when ranges overlap, the last
        // match wins.
        if(rangeBeanList != null) {
            for (HealthPlanRangeBean bean : rangeBeanList) {
                //判断所在范围，并设置颜色
                double min = bean.min;
                double max = bean.max;
                if (StringUtils.parseDouble(cur_value) > min && StringUtils.parseDouble(cur_value) < max) {
                    //设置颜色和字符
                    tv_status.setText(bean.status);
                    if (show_target && show_target_status) {
                        setWheelColor(bean.color);
                    }
                }
            }
        }
    }


    public void setListener(ScrollingFinishedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the parsed value each time either wheel stops scrolling.
     */
    public interface ScrollingFinishedListener{
        void scrollFinished(double value);
    }

    /**
     * 设置当前minwheelView的值
     * @param cur_value 当前值
     */
    public void setCur_value(double cur_value){
        // Stores the value as the double's text, so 1230 becomes "1230.0", and splits it into
        // minute 12 and second 30; the wheels are set without animation.
        this.cur_value = String.valueOf(cur_value);
        int minnums = (int) cur_value/100;
        int srcnums = (int) cur_value%100;

        wheel_min.setCurrentItem(minnums,false);
        wheel_sec.setCurrentItem(srcnums,false);
        //设置颜色
        setCurColorByRange();
    }

    /**
     * 设置当前minwheelView的值
     * @param cur_value 当前值
     * @param cur_time 目标值的上限
     */
    public void setCur_value(double cur_value,double cur_time){
        // Also stores the upper bound, but does not cap the given value against it here.
        this.cur_time = cur_time;
        this.cur_value = String.valueOf(cur_value);
        int minnums = (int) cur_value/100;
        int srcnums = (int) cur_value%100;

        wheel_min.setCurrentItem(minnums,false);
        wheel_sec.setCurrentItem(srcnums,false);
        //设置颜色
        setCurColorByRange();
    }


    /**
     * Moves the wheels, with animation, only when the new bound is below the current value;
     * cur_value keeps its old text.
     */
    public void setCur_time(double cur_time){
        this.cur_time = cur_time;
        if(cur_time < StringUtils.parseDouble(cur_value)){
            int minnums = (int) cur_time/100;
            int srcnums = (int) cur_time%100;

            wheel_min.setCurrentItem(minnums,true);
            wheel_sec.setCurrentItem(srcnums,true);
        }
    }
}
