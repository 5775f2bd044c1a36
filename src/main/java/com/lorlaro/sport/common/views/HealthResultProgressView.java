/*
 * Draws a horizontal gauge: a grey rounded track across the full width, a lighter segment for the
 * range between min and max, a ring marker at value, and optional labels above and below the
 * marker. All positions share one scale in which the full width stands for min + max, or twice
 * whichever bound is non-zero. Callers set values through the setters and then call refresh,
 * because the setters alone do not redraw. invalidate is overridden so that every Paint and dp
 * size is rebuilt before each redraw request.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

public class HealthResultProgressView extends View {
    private Context context;
    private Paint bluePaint;
    private Paint greyPaint;
    private Paint normalPaint;
    private Paint circlePaint;
    private Paint circlePaint2;
    private String topText;
    private String bottomText;
    private float value;
    /**
     * 1 colors the labels and the ring blue; any other value colors them red.
     */
    private int status;
    private float min;
    private float max;
    private int blue = Color.parseColor("#466DED");
    private int red = Color.parseColor("#FF6474");
    /**
     * Pixel sizes converted from dp, refreshed by every init call.
     */
    private int dp_20, dp_10, dp_6, dp_3, dp_2, dp_1;

    public HealthResultProgressView(Context context) {
        this(context, null);
    }

    public HealthResultProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HealthResultProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Runs init before each invalidate, so paints and dp sizes are recreated from the current
     * context; onDraw then recolors bluePaint and circlePaint from status.
     */
    @Override
    public void invalidate() {
        init();
        super.invalidate();
    }

    public void init() {
        dp_20 = DisplayUtil.dp2px(context, 20);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_6 = DisplayUtil.dp2px(context, 6);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_1 = DisplayUtil.dp2px(context, 1);
        bluePaint = new Paint();
        bluePaint.setColor(blue);
        bluePaint.setTextSize(DisplayUtil.sp2px(getResources(), 13));
        bluePaint.setAntiAlias(true);

        greyPaint = new Paint();
        greyPaint.setColor(Color.parseColor("#D7D7D7"));
        greyPaint.setAntiAlias(true);

        normalPaint = new Paint();
        normalPaint.setColor(Color.parseColor("#A2B5F6"));
        normalPaint.setAntiAlias(true);

        circlePaint = new Paint();
        circlePaint.setColor(blue);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(dp_2);
        circlePaint.setAntiAlias(true);

        circlePaint2 = new Paint();
        circlePaint2.setColor(Color.parseColor("#ffffff"));
        circlePaint2.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();

        if(status == 1){
            bluePaint.setColor(blue);
            circlePaint.setColor(blue);
        }else {
            bluePaint.setColor(red);
            circlePaint.setColor(red);
        }

        float sum;
        float start;
        float end;

        // The width maps to min + max: min 60, max 100 and a 320px width give sum 160, so the
        // range spans 120px to 200px. With only min set the range runs from the middle to the
        // right edge, with only max set from the left edge to the middle, and with both zero it
        // has no width.
        if (min != 0 && max != 0) {
            sum = min + max;
            start = min * viewWidth / sum;
            end = max * viewWidth / sum;
        } else if (min != 0) {
            sum = min * 2;
            start = min * viewWidth / sum;
            end = viewWidth;
        } else if (max != 0) {
            sum = max * 2;
            start = 0;
            end = max * viewWidth / sum;
        } else {
            start = 0;
            end = 0;
            sum = 0;
        }

        // Marker position on the same scale: value 80 in the example above lands at 80 * 320 / 160
        // = 160px. A zero sum puts it at the left edge instead of dividing by zero.
        float x = sum != 0 ? value * viewWidth / sum : 0;


        if (!StringUtils.isEmpty(topText)) {
            float length1 = bluePaint.measureText(topText);
            // Centers the label on the marker, then shifts it so it never runs past either edge.
            float startX1 = x - length1 / 2;
            if (startX1 <= 0) {
                startX1 = 0;
            } else if ((startX1 + length1) >= viewWidth) {
                startX1 = viewWidth - length1;
            }
            // Baseline 10dp from the top, above the track that spans 20dp to 26dp.
            canvas.drawText(topText, startX1, dp_10, bluePaint);
        }


        RectF rectFGrey = new RectF();
        rectFGrey.left = 0;
        rectFGrey.right = viewWidth;
        rectFGrey.top = dp_20;
        rectFGrey.bottom = dp_20 + dp_6;
        canvas.drawRoundRect(rectFGrey, dp_3, dp_3, greyPaint);

        RectF rectF = new RectF();
        rectF.left = start;
        rectF.right = end;
        rectF.top = dp_20;
        rectF.bottom = dp_20 + dp_6;
        canvas.drawRoundRect(rectF, dp_3, dp_3, normalPaint);

        float cx = x;
        // Keeps the whole marker inside the view: the 6dp radius plus 1dp for the half of the 2dp
        // stroke that lies outside the circle.
        if (cx > (viewWidth - dp_6 - dp_1)) {
            cx = (viewWidth - dp_6 - dp_1);
        }
        if(cx < (dp_6 + dp_1)){
            cx = (dp_6 + dp_1);
        }
        // White fill first, then the colored ring over it, so the track does not show through the
        // marker.
        canvas.drawCircle(cx, dp_20 + dp_3, dp_6, circlePaint2);
        canvas.drawCircle(cx, dp_20 + dp_3, dp_6, circlePaint);

        if (!StringUtils.isEmpty(bottomText)) {
            float length1 = bluePaint.measureText(bottomText);
            float startX1 = x - length1 / 2;
            if (startX1 <= 0) {
                startX1 = 0;
            } else if ((startX1 + length1) >= viewWidth) {
                startX1 = viewWidth - length1;
            }
            // Bottom label baseline sits at 50dp, below the track.
            canvas.drawText(bottomText, startX1, dp_20+dp_20+dp_10, bluePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No custom sizing, so the layout must give the view enough height for the bottom label.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public String getTopText() {
        return topText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public void refresh() {
        invalidate();
    }
}
