/*
 * Binds each ToothBrushBean to a list row that shows its date and two circle views, one for
 * morning and one for evening, each drawn with that item's text, score and progress color. The
 * constructor computes one width from the screen width minus a 6 dp margin. convert then forces
 * both circles to that width as a square, so every row uses the same circle size.
 */
package com.lorlaro.sport.modules.monitor.toothbrush.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ToothBrushCircleView;
import com.lorlaro.sport.db.bean.ToothBrushBean;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.List;

public class ToothBrushAdapter extends BaseQuickAdapter<ToothBrushBean, BaseViewHolder> {
    Activity activity;

    public ToothBrushAdapter(List<ToothBrushBean> list, int mScreenWidth, Activity activity) {
        super(R.layout.item_tooth_brush, list);
        this.activity = activity;
        // For example, on a 1080 px screen where 6 dp converts to 18 px, mWidth is 1062. It is
        // computed once here, so a different screen width needs a new adapter.
        mWidth = mScreenWidth - DisplayUtil.dp2px(activity, 6);
    }


    private int mWidth;

    @Override
    protected void convert(BaseViewHolder helper, ToothBrushBean item) {
        ToothBrushCircleView iv_morning = helper.getView(R.id.iv_morning);
        ToothBrushCircleView iv_evening = helper.getView(R.id.iv_evening);
        TextView tv_time = helper.getView(R.id.tv_time);
        // Drops the first five characters, so a date shaped like yyyy-MM-dd shows as MM-dd. A date
        // shorter than five characters throws StringIndexOutOfBoundsException.
        tv_time.setText(item.getDate().substring(5));
        iv_morning.setText(item.getAm(), item.getAm_score());
        iv_evening.setText(item.getPm(), item.getPm_score());
        iv_morning.setTextColor(R.color.text_blue_color);
        iv_morning.setTextSize(DisplayUtil.dp2px(activity, 8));
        iv_morning.setStrokeWidth(DisplayUtil.dp2px(activity, 3));
        iv_morning.setCircleBackgroundColor("#DCDFE6");
        iv_morning.setProgressColor(item.getAm_tooth_color());
        // Width and height both take mWidth so the circle stays square. The evening view below
        // repeats the same styling with its own pm fields.
        iv_morning.getLayoutParams().width = mWidth;
        iv_morning.getLayoutParams().height = mWidth;
        iv_evening.setTextColor(R.color.text_blue_color);
        iv_evening.setTextSize(DisplayUtil.dp2px(activity, 8));
        iv_evening.setStrokeWidth(DisplayUtil.dp2px(activity, 3));
        iv_evening.setCircleBackgroundColor("#DCDFE6");
        iv_evening.setProgressColor(item.getPm_tooth_color());
        iv_evening.getLayoutParams().width = mWidth;
        iv_evening.getLayoutParams().height = mWidth;
    }


}
