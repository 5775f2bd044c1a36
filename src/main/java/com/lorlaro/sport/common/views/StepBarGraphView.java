/*
 * Draws today's per-hour calories as a bar chart in a custom View. refreshView empties the shared
 * stepBeanList, rebuilds it from the day's StepDayEntity records one hour at a time, then runs an
 * animator that grows every bar through the scale field. refreshViewByHour instead adds one step
 * to the current hour's bean and redraws at once. onDraw reads viewW and viewH, which only
 * onMeasure sets, and places grid lines, labels and bars by dp offsets from the bottom edge.
 */
package com.lorlaro.sport.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.R;
import com.lorlaro.sport.db.GreenDBUtil;
import com.lorlaro.sport.db.entity.StepDayEntity;
import com.lorlaro.sport.db.greendao.StepDayEntityDao;
import com.lorlaro.sport.modules.health.bean.StepByHourBean;
import com.lorlaro.sport.utils.RunUtils;
import com.lorlaro.sport.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StepBarGraphView extends View {
    private int viewW;
    private int viewH;
    private Paint linePaint;
    private Paint textPaint;
    private Paint xTextPaint;
    private Paint barGrapPaint;
    /**
     * One bean per hour that has data; onDraw places each bar by bean.hour, so list order does not
     * matter.
     */
    private List<StepByHourBean> stepBeanList;
    private List<String> xTime;
    /**
     * Value of bean.cal that fills the full 240dp bar range.
     */
    private int maxStep = 900;
    private Context context;
    /**
     * Multiplies every bar height; the animator moves it from 0 to 1, and it stays at 1 when no
     * animation has run.
     */
    float scale = 1;

    public StepBarGraphView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public StepBarGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public StepBarGraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }


    /**
     * Called by every constructor; it creates the empty list, the five axis labels and the paints
     * that onDraw reuses.
     */
    public void init() {
        stepBeanList = new ArrayList<>();
        xTime = new ArrayList<>();
        xTime.add("00:00");
        xTime.add("06:00");
        xTime.add("12:00");
        xTime.add("18:00");
        xTime.add("23:59");

        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.theme_blue));
        linePaint.setStyle(Paint.Style.FILL);

        barGrapPaint = new Paint();
        barGrapPaint.setStyle(Paint.Style.FILL);


        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#30446BEB"));
        textPaint.setTextSize(dipToPx(12));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setAntiAlias(true);

        xTextPaint = new Paint();
        xTextPaint.setColor(Color.parseColor("#CCCCCC"));
        xTextPaint.setTextSize(dipToPx(12));
        xTextPaint.setTextAlign(Paint.Align.CENTER);
        xTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        xTextPaint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(Color.parseColor("#30446BEB"));
        // The faint lines sit 190dp and 110dp above the bottom and the axis sits 30dp above it,
        // each 2dp thick. With 240dp spanning 900, a value of 300 rises 80dp above the axis top at
        // 32dp, which is 112dp, the second line's top.
        RectF rect = new RectF(0, viewH - dipToPx(192), viewW, viewH - dipToPx(190));
        canvas.drawRect(rect, linePaint);
        rect = new RectF(0, viewH - dipToPx(112), viewW, viewH - dipToPx(110));
        canvas.drawRect(rect, linePaint);
        linePaint.setColor(getResources().getColor(R.color.theme_blue));
        rect = new RectF(0, viewH - dipToPx(32), viewW, viewH - dipToPx(30));
        canvas.drawRect(rect, linePaint);

        // Each label's baseline falls 2dp plus one text height below its line, so the text hangs
        // just under the line at the left edge.
        canvas.drawText("600", 0, viewH - dipToPx(190) + dipToPx(2) + getFontHeight(dipToPx(12), "600"), textPaint);
        canvas.drawText("300", 0, viewH - dipToPx(110) + dipToPx(2) + getFontHeight(dipToPx(12), "300"), textPaint);
        canvas.drawText("（单位：KCal）", 0, getFontHeight(dipToPx(13), "（单位：KCal）"), textPaint);

        int xc = xTime.size();
        // Five labels share the width minus 60dp in four integer gaps from 40dp. At density 2.5
        // and 1080px width: (1080 - 150) / 4 = 232, so the labels are centred at 100, 332, 564,
        // 796 and 1028px.
        int xSpace = (viewW - dipToPx(60)) / (xc - 1);
        int x = 0;
        // Baseline just under the axis: one label height plus 4dp below the axis bottom.
        int y = viewH - dipToPx(30) + getFontHeight(dipToPx(12), xTime.get(0)) + dipToPx(4);
        for (int i = 0; i < xc; i++) {
            x = dipToPx(40) + xSpace * i;
            canvas.drawText(xTime.get(i), x, y, xTextPaint);
        }

        int xc2 = stepBeanList.size();
        // One slot per hour across the same width. With 930px this truncates to 38, so hour 12
        // starts at 100 + 456 - 10 = 546px, the 10px centring the 8dp bar.
        int xSpace2 = (viewW - dipToPx(60)) / (24);
        int color1 = Color.parseColor("#79D3FF");
        int color2 = Color.parseColor("#79FF8E");
        int color3 = Color.parseColor("#FFF06F");
        barGrapPaint.setColor(Color.parseColor("#819EFF"));
        for (int i = 0; i < xc2; i++) {
            StepByHourBean bean = stepBeanList.get(i);
            float x2 = dipToPx(40) + xSpace2 * bean.hour - dipToPx(8) / 2;
            // maxStep spans a fixed 240dp above the baseline, matching the 300/600 grid lines. With
            // 240dp = 600px, cal 300 and scale 1, the bar is 300 * 600 / 900 = 200px tall. Values
            // above maxStep reach past the 240dp range.
            float y2 = viewH - dipToPx(32) - bean.cal * scale * dipToPx(240) / maxStep;
            // Each bar runs from y2 down to the axis top, 32dp above the bottom edge.
            canvas.drawRect(new RectF(x2, y2, x2 + dipToPx(8), viewH - dipToPx(32)), barGrapPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The only place viewW and viewH are set, so onDraw needs a measure pass first.
        viewW = getMeasuredWidth();
        viewH = getMeasuredHeight();
    }

    /**
     * Measures tight text bounds with a fresh default Paint, ignoring textPaint's bold typeface,
     * and returns the height in pixels for baseline placement.
     */
    public int getFontHeight(float fontSize, String text) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * dp转px
     */
    private int dipToPx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds non-negative results to nearest: 5dp at density 1.5
        // is 7.5 + 0.5 = 8px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 刷新整天的柱状图
     */
    public void refreshView() {
        // The list is cleared before reloading, so bars from an earlier load do not repeat; the
        // animation then grows the fresh bars from zero.
        if (null != stepBeanList) {
            stepBeanList.clear();
        } else {
            stepBeanList = new ArrayList<>();
        }
        getTodayAllStep();
        setAnimation();
    }

    public void setAnimation() {
        // Each call makes a new 500ms animator whose frames write scale and request a redraw.
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0, 1);
        scaleAnimator.setDuration(500);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        scaleAnimator.start();
    }

    /**
     * 刷新当前小时的柱状图
     */
    public void refreshViewByHour() {
        // With no list, the whole day is loaded and drawn without animation instead of adding one
        // step.
        if (stepBeanList == null) {
            stepBeanList = new ArrayList<>();
            getTodayAllStep();
            invalidate();
            return;
        }
        // Current hour, 0 to 23, from the two-digit HH clock string.
        int hour = StringUtils.parseInt(getTodayDateHour());
        Boolean isHas = false;
        // Each call counts one step: a bean for this hour has step raised by one and cal
        // recomputed from its total, truncated to int.
        for (StepByHourBean bean : stepBeanList) {
            if (bean.hour == hour) {
                bean.step++;
                bean.cal = (int) RunUtils.getKCalorieByStep(bean.step);
                isHas = true;
            }
        }
        // No bean for this hour yet, so one is added holding that single step.
        if (!isHas) {
            StepByHourBean bean = new StepByHourBean(hour);
            bean.step++;
            bean.cal = (int) RunUtils.getKCalorieByStep(bean.step);
            stepBeanList.add(bean);
        }
        invalidate();
    }

    /**
     * 获取当天每个小时的的总步数
     */
    private void getTodayAllStep() {
        List<StepDayEntity> list;
        // Hours are zero-padded to match HH-style values: 7 becomes "07".
        for (int i = 0; i < 24; i++) {
            String hour;
            if (i < 10) {
                hour = "0" + i;
            } else {
                hour = String.valueOf(i);
            }
            // Today's records for this hour, newest Time first.
            list = GreenDBUtil.getDaoSession().getStepDayEntityDao().queryBuilder()
                    .where(StepDayEntityDao.Properties.Day.eq(getTodayDate()),
                            StepDayEntityDao.Properties.Hour.eq(hour))
                    .orderDesc(StepDayEntityDao.Properties.Time)
                    .list();
            int size = list.size();
            // At least two records are needed; the hour's steps are newest minus oldest, e.g. 1500
            // - 1200 = 300. Hours with zero or one record get no bean, so no bar. Math.abs keeps
            // cal non-negative even when step is negative.
            if (null != list && size > 1) {
                StepByHourBean bean = new StepByHourBean(StringUtils.parseInt(hour));
                bean.step = list.get(0).step - list.get(size - 1).step;
                bean.cal = (int) RunUtils.getKCalorieByStep(Math.abs(bean.step));
                stepBeanList.add(bean);
            }
        }
    }

    /**
     * Today as yyyyMMdd in the default time zone, the form compared with the Day column.
     */
    private String getTodayDate() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
        return sdf1.format(date);
    }

    /**
     * Current hour as two 24-hour digits, e.g. "09".
     */
    private String getTodayDateHour() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH");
        return sdf1.format(date);
    }
}
