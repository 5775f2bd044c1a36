/*
 * Shows a bottom popup with one wheel listing the choose_check_date string array and reports the
 * chosen index on the event bus. The constructor binds the header views, loads the array and only
 * then adds the wheel, preselecting the index it receives. Each wheel change is stored by
 * onChanged in values under the wheel's tag, which equals choseItem. The confirm button reads that
 * same key and posts a ChangeDateEvent carrying the index and the type field. Cancel just
 * dismisses, and a release above the header goes to the OnClickCancel callback.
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
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.ChangeDateEvent;

import java.util.HashMap;
import java.util.Map;

public class SelectDateWindow extends CustomPopupWindow implements OnWheelChangedListener, View.OnClickListener {
    private Activity context;
    private LinearLayout ll_content;
    /**
     * 每个WheelView的tag,对应item值
     */
    Map<String, Integer> values;
    private TextView tv_cancel, tv_type;

    /**
     * Passed unchanged into ChangeDateEvent; this class never assigns it, so it stays 0 unless a
     * caller sets it before confirming.
     */
    public int type;
    private TextView tv_ensure;
    private OnClickOk onClickOk;
    private OnClickCancel onClickCancel;

    /**
     * 日期
     */
    private String[] datas;

    /**
     * Used as the header text, the wheel's tag and the key into values, which is how onClick finds
     * what onChanged wrote.
     */
    private String choseItem = "时间";

    public SelectDateWindow(Activity context, int mCurrentDate) {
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
        // Consumes every touch on the root view; on a release whose y is above the header's top,
        // it calls OnClickCancel if one is set and leaves dismissing to that callback.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int top = mRootView.findViewById(R.id.tv_popup).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        if(onClickCancel!=null){
                            onClickCancel.dismiss();
                        }
                    }
                }
                return true;
            }
        });
        setType(choseItem);
        // Must be loaded before addWheelView, whose adapter is built from datas.
        datas = context.getResources().getStringArray(R.array.choose_check_date);
        addWheelView(mCurrentDate);
    }

    /**
     * 加入一个wheel
     */
    public void addWheelView(int... item) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_wheel, null);
        final WheelView wheel = (WheelView) view.findViewById(R.id.id_wheel_view);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);
        tv_title.setText(choseItem);
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(context, R.layout.item_wheelview, datas));
        wheel.setTag(choseItem);
        wheel.addChangingListener(this);
        // With an index such as 2 the wheel starts on the third entry and values gets 2, so
        // confirming without scrolling yields 2; without one the key is seeded with 0, so the
        // lookup in onClick always finds an entry.
        if (item.length != 0) {
            wheel.setCurrentItem(item[0]);
            values.put(choseItem, item[0]);
        } else {
            values.put(choseItem, 0);
        }

        // Zero width with weight 1 makes every added wheel take an equal share of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        ll_content.addView(view, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ensure:
                dismiss();
                // The stored value is a position in datas, not the entry text.
                int ensure = getValues().get(choseItem);
                BusProvider.getBusInstance().post(new ChangeDateEvent(ensure, type));
                break;
        }
    }

    /**
     * 更新对应wheel的值
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The tag was set to choseItem in addWheelView, so this overwrites the key onClick reads.
        String listenerTag = (String) wheel.getTag();
        values.put(listenerTag, newValue);
    }

    @Override
    protected void setBackground() {
      setBack();
    }

    public void setOnClickOk(OnClickOk onClickOK) {
        this.onClickOk = onClickOK;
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
     * 获取所有的值
     */
    public Map<String, Integer> getValues() {
        return values;
    }

    public void setType(String tv_type) {
        this.tv_type.setText(tv_type);
    }

    public void setType(int text) {
        this.tv_type.setText(text);
    }
}
