/*
 * Draws horizontal bars as rounded rectangles spanning the full view height, each as wide as its
 * value's share of maxValue times the view width. setData replaces the colours and values and
 * requests a redraw. onDraw paints bars in list order from the same left edge, so a later bar
 * covers earlier ones wherever it reaches.
 */
package com.lorlaro.sport.common.views.aisport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class StackedBarChartView extends View {
    private List<Paint> paints = new ArrayList<>();
    private List<Float> data = new ArrayList<>();
    private float maxValue = 100f;

    public StackedBarChartView(Context context) {
        super(context);
        init();
    }

    public StackedBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StackedBarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    int radius = 0;

    private void init() {
        radius = DisplayUtil.dp2px(getContext(), 4);
    }

    /**
     * The value at index i is drawn with the paint built from colors at index i, so colors needs
     * at least as many entries as data. The data list is stored by reference.
     */
    public void setData(List<Float> data, List<String> colors) {
        paints.clear();
        for (String color : colors) {
            Paint paint = new Paint();
            paint.setColor(Color.parseColor(color));
            paints.add(paint);
        }
        this.data = data;
        invalidate(); // 重新绘制
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // 所有条形均从左端开始绘制，后绘制的覆盖在前面之上
        float startX = 0;
        float bottom = viewHeight;
        for (int i = 0; i < data.size(); i++) {
            // E.g. a value of 25 in a 400 px wide view gives a 100 px bar; with maxValue fixed at
            // 100, values above 100 reach past the right edge.
            float barWidth = (data.get(i) / maxValue) * viewWidth;
            RectF rect = new RectF(startX, 0, startX + barWidth, bottom);
            canvas.drawRoundRect(rect, radius, radius, paints.get(i));
        }

    }

}
