/*
 * Shows a scaled popup with a notice on/off toggle and, once addTime runs, hour and minute wheels
 * whose selected indices are kept in values under the keys "时" and "分". The constructor sets the
 * toggle from ifCloseNotice, clears the window background, and wires the ensure and cancel taps to
 * the optional OnClickOk and OnClickCancel listeners. Callers read the toggle through its public
 * field and the wheel indices through getValues, which onChanged keeps current as the wheels move.
 */
package com.lorlaro.sport.common.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.widget.OnWheelChangedListener;
import com.lorlaro.sport.common.views.widget.WheelView;
import com.lorlaro.sport.common.views.widget.adapters.ArrayWheelAdapter;
import com.lorlaro.sport.common.views.widget.togglebutton.ToggleButton;

import java.util.HashMap;
import java.util.Map;

public class SetHealthPlanNoticePopupWindow extends CustomPopupWindow implements
        OnWheelChangedListener, View.OnClickListener {
    Map<String, Integer> values;
    private LinearLayout ll_content;
    private Activity context;
    private TextView tv_ensure;
    private TextView tv_cancel;
    /**
     * Public so callers can read or change the toggle state directly after the popup is built.
     */
    public ToggleButton toggle;

    private OnClickOk onClickOk;
    private OnClickCancel onClickCancel;

    public SetHealthPlanNoticePopupWindow(final Activity context, int ifCloseNotice) {
        super(context, R.layout.popup_set_health_plan_notice);
        this.context = context;
        values = new HashMap<String, Integer>();
        ll_content = (LinearLayout) mRootView.findViewById(R.id.ll_content);
        tv_ensure = (TextView) mRootView.findViewById(R.id.tv_ensure);
        tv_cancel = (TextView) mRootView.findViewById(R.id.tv_cancel);
        toggle = (ToggleButton) mRootView.findViewById(R.id.toggle);
        setAnimationStyle(R.style.AnimScale);

        // 0 starts the toggle off and any other value starts it on; the is_on field and the visual
        // state are both set here.
        if(ifCloseNotice==0){
            toggle.is_on=false;
            toggle.setToggleOff();
        }else {
            toggle.is_on=true;
            toggle.setToggleOn();
        }
        // A fully transparent color, so only the layout's own drawing is visible.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
        tv_cancel.setOnClickListener(this);
        tv_ensure.setOnClickListener(this);

    }
    /**
     * hour and minute are item indices into the two string arrays, not clock values. -2 means no
     * preset: 0 is stored in values and the wheel is left where it is. Calling this twice adds two
     * more columns that write to the same two keys.
     */
    public void addTime(Context context, int hour, int minute){
        String[] shours = context.getResources().getStringArray(R.array.homework_hour_notice);
        String[] sminute = context.getResources().getStringArray(R.array.homework_min);
        View wheelview = LayoutInflater.from(context).inflate(R.layout.layout_wheel_srcoll, null);
        // Two separate inflations are needed because one view instance cannot be added to a parent
        // twice.
        View wheelview1 = LayoutInflater.from(context).inflate(R.layout.layout_wheel_srcoll, null);
        WheelView wheel_hours = (WheelView) wheelview.findViewById(R.id.id_wheel_view);
        TextView tv_hours = (TextView) wheelview.findViewById(R.id.tv_title);
        WheelView wheel_minute = (WheelView) wheelview1.findViewById(R.id.id_wheel_view);
        TextView tv_minute = (TextView) wheelview1.findViewById(R.id.tv_title);

        tv_hours.setText("时");
        wheel_hours.setViewAdapter(new ArrayWheelAdapter<String>(context, R.layout.item_wheelview, shours));
        // The tag doubles as the values key that onChanged writes to.
        wheel_hours.setTag("时");
        wheel_hours.addChangingListener(this);
        if (hour != -2) {
            wheel_hours.setCurrentItem(hour);
            values.put("时", hour);
        } else {
            values.put("时", 0);
        }

        tv_minute.setText("分");
        wheel_minute.setViewAdapter(new ArrayWheelAdapter<String>(context, R.layout.item_wheelview, sminute));
        wheel_minute.setTag("分");
        wheel_minute.addChangingListener(this);
        if (minute != -2) {
            wheel_minute.setCurrentItem(minute);
            values.put("分", minute);
        } else {
            values.put("分", 0);
        }

        // Both columns share this one LayoutParams, each with weight 1, so they split the row's
        // width equally.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.weight = 1;
        ll_content.addView(wheelview, param);
        ll_content.addView(wheelview1, param);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ensure:
                if (onClickOk != null)
                    onClickOk.dismiss();
                break;
            case R.id.tv_cancel:
                if (onClickCancel != null)
                    onClickCancel.dismiss();
                break;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

        // Keeps values in step with whichever wheel moved, using its tag as the key.
        values.put((String) wheel.getTag(), newValue);
    }

    @Override
    protected void setBackground() {
        setBack();
    }


    public void setOnClickOk(OnClickOk onClickOk) {
        this.onClickOk = onClickOk;
    }

    public void setOnClickCancel(OnClickCancel onClickCancel) {
        this.onClickCancel = onClickCancel;
    }

    public interface OnClickOk {
        void dismiss();
    }

    public interface OnClickCancel {
        void dismiss();
    }



    /**
     * Returns the live map rather than a copy.
     */
    public Map<String, Integer> getValues() {
        return values;
    }


}
