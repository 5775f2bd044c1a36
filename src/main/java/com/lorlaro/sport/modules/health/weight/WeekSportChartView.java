/*
 * Draws a weekly bar chart in a custom view, with a title, an optional date, seven grey track
 * bars, one value bar per list entry scaled to max_value, a baseline, weekday labels and five
 * y-axis labels. setWeekSportChartBeanList stores the data, rounds the axis maximum and asks for a
 * redraw. onSizeChanged supplies the padded width and height that onDraw lays everything out
 * against. onTouchEvent records where a touch went down and marks a tap. onDraw then hit-tests
 * that point against each bar, colours the hit bar blue and shows a popup bitmap with its value.
 */
package com.lorlaro.sport.modules.health.weight;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorlaro.sport.R;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class WeekSportChartView extends View {
    //总宽度
    int mTotalWidth;
    //总高度
    int mTotalHeight;

    /**
     * Pixel sizes converted from dp once in init; rect_w is the 24dp bar width shared by the
     * tracks, the value bars and the label positions.
     */
    int dp_1,dp_10,dp_20,rect_w,dp_14,dp_15,dp_4,dp_12,dp_3,dp_40,dp_30,dp_33,dp_38,dp_2,dp_56,dp_8;

    Paint roundRectPaint,whitePaint,blackPaint,linePaint,greyPaint;

    Resources resources;

    /**
     * Top of the y axis, which every bar height is divided by; the setter recomputes it from the
     * data and never leaves it below 10.
     */
    float max_value = 10;

    /**
     * Weekday labels, Monday first, drawn under slots 0 to 6.
     */
    String[] weeks = {"一","二","三","四","五","六","日"};
    List<WeekSportChartBean> weekSportChartBeanList = new ArrayList<>();

    Bitmap bitmap;
    String date;

    /**
     * Touch-down point kept for onDraw's hit test; isClick is set only by a tap, and
     * click_position is rebuilt on every draw.
     */
    float downX,downY;
    boolean isClick = false;
    int click_position = -1;

    public WeekSportChartView(Context context) {
        super(context);
        init();
    }

    public WeekSportChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeekSportChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init(){
        resources = getResources();
        // The cast needs the mipmap to be a bitmap drawable, otherwise construction fails with
        // ClassCastException.
        BitmapDrawable bmpDraw = (BitmapDrawable) resources.getDrawable(R.mipmap.image_run_paihang_pop);
        bitmap = bmpDraw.getBitmap();
        dp_1 = DisplayUtil.dp2px(getContext(),1);
        dp_2 = DisplayUtil.dp2px(getContext(),2);
        dp_3 = DisplayUtil.dp2px(getContext(),3);
        dp_4 = DisplayUtil.dp2px(getContext(),4);
        dp_8 = DisplayUtil.dp2px(getContext(),8);
        dp_10 = DisplayUtil.dp2px(getContext(),10);
        dp_12 = DisplayUtil.dp2px(getContext(),12);
        dp_14 = DisplayUtil.dp2px(getContext(),14);
        dp_15 = DisplayUtil.dp2px(getContext(),15);
        dp_20 = DisplayUtil.dp2px(getContext(),20);
        rect_w = DisplayUtil.dp2px(getContext(),24);
        dp_40 = DisplayUtil.dp2px(getContext(),40);
        dp_30 = DisplayUtil.dp2px(getContext(),30);
        dp_33 = DisplayUtil.dp2px(getContext(),33);
        dp_38 = DisplayUtil.dp2px(getContext(),38);
        dp_56 = DisplayUtil.dp2px(getContext(),56);

        roundRectPaint = new Paint();
        roundRectPaint.setColor(Color.parseColor("#F4F4F4"));
        roundRectPaint.setStyle(Paint.Style.FILL);
        roundRectPaint.setAntiAlias(true);

        whitePaint = new Paint();
        whitePaint.setColor(Color.parseColor("#ffffff"));
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setAntiAlias(true);

        blackPaint = new Paint();
        blackPaint.setColor(Color.parseColor("#333333"));
        blackPaint.setStyle(Paint.Style.FILL);
        blackPaint.setAntiAlias(true);
        blackPaint.setTextSize(dp_15);
        blackPaint.setTypeface(Typeface.DEFAULT_BOLD);

        greyPaint = new Paint();
        greyPaint.setColor(Color.parseColor("#888888"));
        greyPaint.setStyle(Paint.Style.FILL);
        greyPaint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#E6E6E6"));
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dp_1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        click_position = -1;

        // The baseline sits 30dp above the bottom, and bars grow up from it to at most the 56dp
        // top. Each of the 7 slots is (width - 53dp) / 7 wide, and its gap is that minus rect_w.
        // For example, at 1px per dp and width 360: 307 / 7 = 43.86, so the gap is 19.86 and slot
        // 0 starts at 38 + 9.93 = 47.93.
        float bottom_y = mTotalHeight - dp_30;
        float padding_left = dp_38;
        float padding_right = dp_15;
        float center_space = (mTotalWidth - padding_right - padding_left)/7.f-rect_w;
        float content_height = (bottom_y-dp_56);

        // Reset because the value-bar loop below leaves this paint green or blue from the previous
        // draw.
        roundRectPaint.setColor(Color.parseColor("#F4F4F4"));
        for(int i=0;i<7;i++){
            RectF rectf = new RectF();
            rectf.top = dp_56;
            // The bottom extends 4dp past the baseline so the rounded lower corners fall under the
            // white strip drawn later.
            rectf.bottom = bottom_y+dp_4;
            rectf.left = (float) (padding_left + center_space/2. + i*(rect_w+center_space));
            rectf.right = rectf.left + rect_w;
            canvas.drawRoundRect(rectf,dp_4,dp_4,roundRectPaint);
        }

        blackPaint.setTextAlign(Paint.Align.LEFT);
        blackPaint.setTextSize(dp_15);
        canvas.drawText("本周趋势",dp_15,dp_30,blackPaint);

        greyPaint.setTextSize(dp_14);
        greyPaint.setTextAlign(Paint.Align.RIGHT);
        if (date != null){
            canvas.drawText(date,mTotalWidth-dp_15,dp_30,greyPaint);
        }

        //画每一个日期的运动数值条块
        float click_rect_center_x = 0, click_rect_top = 0;
        if (weekSportChartBeanList != null){
            for(int i=0;i<weekSportChartBeanList.size();i++){
                WeekSportChartBean bean = weekSportChartBeanList.get(i);
                // Height is proportional to num / max_value, so num equal to max_value reaches the
                // 56dp top. For example, num 15 with max 20 and content height 200 gives 150.
                float height = bean.num * content_height/max_value;

                RectF rectf = new RectF();
                rectf.top = bottom_y-height;
                rectf.bottom = bottom_y+dp_4;
                rectf.left = (float) (padding_left + center_space/2. + i*(rect_w+center_space));
                rectf.right = rectf.left + rect_w;
                //如果颜色块被点击
                //设置蓝色块
                roundRectPaint.setColor(Color.parseColor("#74DEB3"));
                // Only the coloured bar area counts, not the grey track above it, and the bounds
                // are strict, so a tap exactly on an edge misses.
                if (isClick&&downX>rectf.left&&downX<rectf.right&&downY>rectf.top&&downY<rectf.bottom){
                    click_position = i;
                    click_rect_center_x = (rectf.left + rect_w/2);
                    click_rect_top = rectf.top;
                    roundRectPaint.setColor(Color.parseColor("#73A0FA"));
                }
                canvas.drawRoundRect(rectf,dp_4,dp_4,roundRectPaint);
            }
        }

        //如果条块被点击
        if (click_position>=0){
            // The popup bitmap is centred on the bar with its bottom edge at the bar top, and the
            // value text baseline sits 14dp above the bar top.
            WeekSportChartBean bean = weekSportChartBeanList.get(click_position);

            Paint pin = new Paint(Paint.ANTI_ALIAS_FLAG);
            pin.setFilterBitmap(true);
            pin.setDither(true);
            int measuredWidth = bitmap.getWidth();
            int measuredHeight = bitmap.getHeight();
            canvas.drawBitmap(bitmap, click_rect_center_x-measuredWidth/2, click_rect_top-measuredHeight, pin);

            // Only clickrectf.bottom is read, as the text baseline offset.
            RectF clickrectf = new RectF();
            clickrectf.left = click_rect_center_x-dp_30;
            clickrectf.right = click_rect_center_x+dp_30;
            clickrectf.top = click_rect_top-dp_40;
            clickrectf.bottom = click_rect_top-dp_10;

            blackPaint.setTextAlign(Paint.Align.CENTER);
            blackPaint.setTextSize(dp_12);
            canvas.drawText(String.valueOf(bean.num),click_rect_center_x,clickrectf.bottom-dp_4,blackPaint);
        }

        //遮挡y轴y<bottom_y的条块
        RectF y_rect = new RectF();
        // This white strip covers from 8dp below the baseline up to it, hiding the rounded lower
        // corners so bars meet the axis line flat.
        y_rect.top = bottom_y;
        y_rect.left = dp_38;
        y_rect.bottom = bottom_y+dp_8;
        y_rect.right = mTotalWidth;
        canvas.drawRect(y_rect,whitePaint);
        //划线
        canvas.drawLine(dp_38,bottom_y,mTotalWidth-dp_15,bottom_y,linePaint);

        //画每一个日期下的文字
        greyPaint.setTextSize(dp_12);
        greyPaint.setTextAlign(Paint.Align.CENTER);
        for(int i=0;i<7;i++){
            // The label x is the centre of slot i, computed with the same formula as the bars.
            float x = (float) (padding_left + center_space/2. + i*(rect_w+center_space))+rect_w/2.f;
            canvas.drawText(weeks[i],x,mTotalHeight-dp_10,greyPaint);
        }

        //画y轴数值
        greyPaint.setTextAlign(Paint.Align.RIGHT);
        // Five ticks at quarters of max_value. With max 20 they read 0.0, 5.0, 10.0, 15.0 and
        // 20.0, since the value is a float. They are right-aligned at 33dp and shifted 3dp down to
        // sit near the tick height.
        for(int i=0;i<5;i++){
            float y_value = max_value*i/4;
            float y = bottom_y - content_height/4 * i;
            canvas.drawText(String.valueOf(y_value),dp_33,y+dp_3,greyPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cleared on each down so a redraw during a drag does not reuse a new point as a
                // tap. Returning true here is what lets this view receive the matching UP.
                isClick = false;
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // change your current value and redraw the canvas
                if (event.getAction()==MotionEvent.ACTION_UP&&Math.abs(event.getX()-downX)<dp_3){
                    isClick = true;
                    //取消显示
                    click_position = -1;

                    invalidate();
                }
                return true;
        }

        return super.onTouchEvent(event);
    }

    /**
     * The list is kept by reference and isClick is left as is, so the last tap point is tested
     * again against the new bars.
     */
    public void setWeekSportChartBeanList(List<WeekSportChartBean> weekSportChartBeanList, String date) {
        this.weekSportChartBeanList = weekSportChartBeanList;
        this.date = date;

        //获取一下list中的最大值，用于生成y轴的刻度
        max_value = 10;
        if (weekSportChartBeanList != null){
            for (WeekSportChartBean bean : weekSportChartBeanList){
                if (bean.num > max_value){
                    max_value = bean.num;
                }
            }
        }
        if (max_value>10&&max_value<=20){
            max_value = 20;
        }else if (max_value>20&&max_value<=30){
            max_value = 30;
        }else if (max_value>30&&max_value<=40){
            max_value = 40;
        }else if (max_value>40&&max_value<=50){
            max_value = 50;
        }

        invalidate();
    }
}
