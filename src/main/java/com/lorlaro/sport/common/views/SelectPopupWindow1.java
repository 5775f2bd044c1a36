/*
 * Builds a popup, shown with the bottom animation style, that lays out one or more titled
 * scrolling wheels side by side and tracks the selected index of each wheel under its title. Each
 * addWheelView call appends a column and tags its wheel with the title, so onChanged can store the
 * new index under that key in values, which getValues exposes. Taps on ensure and cancel, and a
 * release above the title view, are passed on to whichever OnClickOk or OnClickCancel listener is
 * set. The popup itself only forwards these events.
 */
package com.lorlaro.sport.common.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.widget.OnWheelChangedListener;
import com.lorlaro.sport.common.views.widget.WheelView;
import com.lorlaro.sport.common.views.widget.adapters.ArrayWheelAdapter;

import java.util.HashMap;
import java.util.Map;

public class SelectPopupWindow1 extends CustomPopupWindow implements
        OnWheelChangedListener, View.OnClickListener {
    /**
     * Maps each wheel's title to its current selected index. Keys are the names passed to
     * addWheelView, so two wheels with the same name share one entry and the later change
     * overwrites it.
     */
    Map<String, Integer> values;
    private LinearLayout ll_content;
    private Activity context;
    private TextView tv_ensure;
    private TextView tv_cancel;
    private TextView tv_type;

    private OnClickOk onClickOk;
    private OnClickCancel onClickCancel;

    public SelectPopupWindow1(final Activity context) {
        super(context, R.layout.popup_select1);
        this.context = context;
        values = new HashMap<String, Integer>();
        ll_content = (LinearLayout) mRootView.findViewById(R.id.ll_content);
        tv_ensure = (TextView) mRootView.findViewById(R.id.tv_ensure);
        tv_cancel = (TextView) mRootView.findViewById(R.id.tv_cancel);
        tv_type = (TextView) mRootView.findViewById(R.id.tv_popup);
        setAnimationStyle(R.style.AnimBottom);
        tv_cancel.setOnClickListener(this);
        tv_ensure.setOnClickListener(this);

        // 添加自定义事件
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A release whose y lies above the title view's top is treated as cancel. For
                // example, with the title's top at 400, a release at y=120 reports cancel and one
                // at y=450 does nothing.
                int height = mRootView.findViewById(R.id.tv_popup).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        if (onClickCancel != null) {
                            onClickCancel.dismiss();
                        }
                    }
                }
                // Returning true consumes every touch on the root, including ACTION_DOWN, which
                // Android requires for the matching ACTION_UP to arrive here; views beneath never
                // get these events.
                return true;
            }
        });

    }

    /**
     * Inflates one titled wheel column and appends it to ll_content. Only the first vararg is
     * used, as the starting index, and it is also seeded into values; with none given, 0 is stored
     * but the wheel is not moved. For example, addWheelView("Age", ages, 5) selects item 5 and
     * stores 5 under "Age".
     */
    public void addWheelView(String name, String[] contents, int... select) {
        View wheelview = LayoutInflater.from(context).inflate(R.layout.layout_wheel, null);
        WheelView wheel = (WheelView) wheelview.findViewById(R.id.id_wheel_view);
        TextView tv = (TextView) wheelview.findViewById(R.id.tv_title);
        tv.setText(name);
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(context,R.layout.item_wheelview, contents));
        // The tag is the only way onChanged finds this wheel's key, so it must equal the string
        // used in values.
        wheel.setTag(name);
        wheel.addChangingListener(this);
        if (select.length != 0) {
            wheel.setCurrentItem(select[0]);
            values.put(name, select[0]);
        } else {
            values.put(name, 0);
        }
        // Zero width plus weight 1 splits ll_content's width evenly among all added columns, so
        // three wheels each get a third.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.weight = 1;
        ll_content.addView(wheelview, param);
    }

    /**
     * Works like the other overload but inflates the scrolling wheel layout and shows the title
     * only when flag is true. A hidden title still serves as the tag and values key.
     */
    public void addWheelView(String name, String[] contents,boolean flag, int... select) {
        View wheelview = LayoutInflater.from(context).inflate(R.layout.layout_wheel_srcoll, null);
        WheelView wheel = (WheelView) wheelview.findViewById(R.id.id_wheel_view);
        TextView tv = (TextView) wheelview.findViewById(R.id.tv_title);
        tv.setText(name);
        if (flag){
            tv.setVisibility(View.VISIBLE);
        }else {
            tv.setVisibility(View.GONE);
        }

        wheel.setViewAdapter(new ArrayWheelAdapter<String>(context, R.layout.item_wheelview, contents));
        wheel.setTag(name);
        wheel.addChangingListener(this);
        if (select.length != 0) {
            wheel.setCurrentItem(select[0]);
            values.put(name, select[0]);
        } else {
            values.put(name, 0);
        }
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.weight = 1;
        ll_content.addView(wheelview, param);
    }


    @Override
    public void onClick(View v) {
        // A listener left null makes the matching tap do nothing.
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

        // The cast assumes the tag set in addWheelView, which is always a String there.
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
     * Returns the live map rather than a copy, so later wheel moves show up in it.
     */
    public Map<String, Integer> getValues() {
        return values;
    }

    /**
     * 设置标题
     * @param typeStr 类型，作为标题
     */
    public void setType(String typeStr){
        tv_type.setText(typeStr);
    }

    /**
     * 设置标题
     * @param typeId 类型，作为标题
     */
    public void setType(int typeId){
        tv_type.setText(typeId);
    }
}
