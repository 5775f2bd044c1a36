/*
 * Draws a horizontal scale of equal-width coloured segments, one per level, with each level's name
 * below it. Over the segment at cur_position it adds a label in that level's colour and a downward
 * triangle. onMeasure fixes the height to two text lines plus fixed dp gaps, onSizeChanged stores
 * the usable width, and onDraw divides that width by the level count. setData and setPosition only
 * store their argument and redraw.
 */
package com.lorlaro.sport.modules.health.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.utils.DisplayUtil;

import java.util.List;

/**
 * 说明:体温分级 bar, 每级一段同宽色块, 下方级别名, 当前级别上方标 "当前" 和三角
 **/
public class TemperatureBarChart extends View {
    /**
     * Set only in onSizeChanged, so it is 0 until the view has been laid out, and segments have no
     * width before that.
     */
    int mTotalWidth;
    List<TemperatureBean> temperatureBeans;
    Paint rect_paint;
    Paint text_paint;
    /**
     * Height of one text line from the font metrics; every vertical position in onDraw is built
     * from it.
     */
    float text_h;
    int dp_1, dp_3, dp_4, dp_5, dp_10, dp_12, dp_16, dp_22;
    int cur_position = -1;

    public TemperatureBarChart(Context context) {
        this(context, null);
    }

    public TemperatureBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_12 = DisplayUtil.dp2px(context, 12);
        dp_16 = DisplayUtil.dp2px(context, 16);
        dp_22 = DisplayUtil.dp2px(context, 22);
        text_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        text_paint.setTextSize(DisplayUtil.dp2px(context, 10));
        text_paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = text_paint.getFontMetrics();
        text_h = fm.bottom - fm.top;
        rect_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect_paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Two text lines plus 22, 5 and 12 dp; the width follows the parent's spec, while the
        // height ignores it.
        float v = text_h * 2 + dp_22 + dp_5 + dp_12;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (temperatureBeans == null || temperatureBeans.isEmpty()) {
            return;
        }
        int size = temperatureBeans.size();
        float segmentWidth = (float) mTotalWidth / size;
        float left0 = getPaddingLeft();
        for (int i = 0; i < size; i++) {
            TemperatureBean bean = temperatureBeans.get(i);
            float center = left0 + segmentWidth * i + segmentWidth / 2;
            // Reset on each pass because the marked level below changes this paint's colour.
            text_paint.setColor(Color.parseColor("#FFC0C0C0"));
            canvas.drawText(bean.status, center, text_h * 2 + dp_10 + dp_16, text_paint);
            rect_paint.setColor(bean.color);
            // Every segment after the first starts 1 dp right of its slot edge, leaving a thin gap
            // between neighbours.
            RectF rectF = new RectF(left0 + segmentWidth * i + (i == 0 ? 0 : dp_1), text_h * 2 + dp_3,
                    left0 + segmentWidth * (i + 1), text_h * 2 + dp_3 + dp_10);
            // Only the two end segments get rounded corners, which rounds the ends of the whole
            // bar; a single level is rounded on both sides.
            canvas.drawRoundRect(rectF, i == 0 || i == size - 1 ? dp_4 : 0, i == 0 || i == size - 1 ? dp_4 : 0, rect_paint);
            if (cur_position == i) {
                text_paint.setColor(bean.color);
                canvas.drawText("当前", center, text_h, text_paint);
                // The triangle points down from just under the label to the line above the bar,
                // and is filled with rect_paint, which still holds this level's colour.
                Path path = new Path();
                path.moveTo(center - dp_4, text_h + dp_3);
                path.lineTo(center + dp_4, text_h + dp_3);
                path.lineTo(center, text_h * 2);
                path.close();
                canvas.drawPath(path, rect_paint);
            }
        }
    }

    /** 设置分级数据 */
    public void setData(List<TemperatureBean> temperatureBeans) {
        this.temperatureBeans = temperatureBeans;
        invalidate();
    }

    /** 当前所在级别 (下标); 超出范围时不标记 */
    public void setPosition(int cur_position) {
        this.cur_position = cur_position;
        invalidate();
    }
}
