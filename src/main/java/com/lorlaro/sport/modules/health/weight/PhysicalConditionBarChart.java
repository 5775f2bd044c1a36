/*
 * Draws one stacked bar per month, centred in equal-width slots, with each type's count stacked
 * bottom-up in that type's colour and the month label below. All heights share one scale set by
 * the largest monthly total, which total and maxTotal recompute on every draw and every tap. A tap
 * maps its x to a slot, highlights that bar by dimming the others, and passes the month bean and
 * its bar top y to the listener. dismissPop and setData clear the highlight.
 */
package com.lorlaro.sport.modules.health.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

/**
 * 说明:身体状况月度堆叠柱状图, 每月一柱, 按类型次数叠加并用类型颜色; 点击柱子回调该月数据和柱顶 y
 **/
public class PhysicalConditionBarChart extends View {

    public interface ClickItemLisenter {
        void clickItem(PhysicalConditionBarBean bean, float y);
    }

    List<PhysicalConditionBarBean> list;
    ClickItemLisenter itemLisenter;
    Paint bar_paint;
    Paint text_paint;
    /**
     * Index of the highlighted bar, or -1 for none; while set, every other bar is drawn at alpha
     * 120.
     */
    int click_position = -1;
    int dp_8, dp_16, dp_30;

    public PhysicalConditionBarChart(Context context) {
        this(context, null);
    }

    public PhysicalConditionBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhysicalConditionBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dp_8 = DisplayUtil.dp2px(context, 8);
        dp_16 = DisplayUtil.dp2px(context, 16);
        dp_30 = DisplayUtil.dp2px(context, 30);
        bar_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        text_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        text_paint.setColor(Color.parseColor("#FF999999"));
        text_paint.setTextSize(DisplayUtil.dp2px(context, 10));
        text_paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sum of num over the month's types; a null type list counts as 0.
     */
    private int total(PhysicalConditionBarBean bean) {
        int sum = 0;
        if (bean.list != null) {
            for (PhysicalTypeBean t : bean.list) {
                sum += t.num;
            }
        }
        return sum;
    }

    private int maxTotal() {
        // Starting at 1 keeps the divisor non-zero when every month totals 0, in which case all
        // bars are empty.
        int max = 1;
        for (PhysicalConditionBarBean bean : list) {
            max = Math.max(max, total(bean));
        }
        return max;
    }

    /**
     * onDraw and onTouchEvent both check for a non-empty list before calling this, since an empty
     * list would divide by zero.
     */
    private float slot() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / list.size();
    }

    private float barTop(PhysicalConditionBarBean bean) {
        float bottom = getHeight() - getPaddingBottom() - dp_30;
        // Uses the same scale as unit in onDraw, so the reported y matches the drawn top: a 200 px
        // plot, total 3 and max 6 give bottom minus 100.
        return bottom - (bottom - getPaddingTop() - dp_16) * total(bean) / maxTotal();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (list == null || list.isEmpty()) {
            return;
        }
        float slot = slot();
        float bottom = getHeight() - getPaddingBottom() - dp_30;
        float unit = (bottom - getPaddingTop() - dp_16) / maxTotal();
        for (int i = 0; i < list.size(); i++) {
            PhysicalConditionBarBean bean = list.get(i);
            float center = getPaddingLeft() + slot * i + slot / 2;
            float y = bottom;
            if (bean.list != null) {
                for (PhysicalTypeBean t : bean.list) {
                    // Zero or negative counts add no segment and leave y unchanged.
                    if (t.num <= 0) {
                        continue;
                    }
                    bar_paint.setColor(StringUtils.isEmpty(t.color) ? Color.GRAY : Color.parseColor(t.color));
                    // Alpha must come after the colour because setColor replaces the whole ARGB
                    // value, alpha included.
                    bar_paint.setAlpha(click_position == -1 || click_position == i ? 255 : 120);
                    canvas.drawRect(new RectF(center - dp_8, y - unit * t.num, center + dp_8, y), bar_paint);
                    y -= unit * t.num;
                }
            }
            canvas.drawText(bean.month == null ? "" : bean.month, center, getHeight() - getPaddingBottom() - dp_8, text_paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (list == null || list.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // E.g. 300 px of content and 6 months give 50 px slots, so a tap 120 px past the left
            // padding selects index 2.
            int i = (int) ((event.getX() - getPaddingLeft()) / slot());
            if (i >= 0 && i < list.size()) {
                click_position = i;
                invalidate();
                if (itemLisenter != null) {
                    itemLisenter.clickItem(list.get(i), barTop(list.get(i)));
                }
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the ACTION_UP
        // handled above.
        return true;
    }

    public void setItemLisenter(ClickItemLisenter itemLisenter) {
        this.itemLisenter = itemLisenter;
    }

    /** 弹窗关闭后取消选中柱的高亮 */
    public void dismissPop() {
        click_position = -1;
        invalidate();
    }

    public void setData(List<PhysicalConditionBarBean> list) {
        this.list = list;
        // An old index may point at a different month in the new list, so the highlight is
        // cleared.
        click_position = -1;
        invalidate();
    }
}
