/*
 * Draws a three-bar GPS signal indicator whose lit bars depend on gps_status: level 1 lights the
 * first bar in #F24646, level 2 the first two in #00CEAB, level 3 all three in #00CEAB, and unlit
 * bars stay #D8D8D8. setGps_status stores the level and redraws.
 */
package com.lorlaro.sport.modules.health.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.utils.DisplayUtil;

public class GPSStatusView extends View {
    /**
     * Starts at 3, so all three bars are lit until a status is set.
     */
    int gps_status=3;
    Paint roundRectPaint;
    /**
     * Bar gap, height, width and corner radius in pixels, filled in init.
     */
    int dp_3;
    int dp_8;
    int dp_4;
    int dp_2;
    public GPSStatusView(Context context) {
        super(context);
        init();
    }

    public GPSStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GPSStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init(){
        dp_2 = DisplayUtil.dp2px(this.getContext(),2);
        dp_3 = DisplayUtil.dp2px(this.getContext(),3);
        dp_4 = DisplayUtil.dp2px(this.getContext(),4);
        dp_8 = DisplayUtil.dp2px(this.getContext(),8);
        roundRectPaint = new Paint();
        // Gray for unlit bars; onDraw sets the color again for each bar.
        roundRectPaint.setColor(Color.parseColor("#D8D8D8"));
        roundRectPaint.setStyle(Paint.Style.FILL);//充满
        roundRectPaint.setAntiAlias(true);// 设置抗锯齿
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
//        1差
//        2中
//        3强
        if(gps_status==1){
            for(int i=0;i<3;i++) {
                RectF rectF1 = new RectF();
                rectF1.top = 0;
                rectF1.bottom = dp_8;
                // Bars are 4dp wide with 3dp gaps, so they start at 0, 7 and 14dp; the row is 18dp
                // wide and 8dp tall, from the view's top-left corner with no padding applied.
                rectF1.left = dp_4 * i + dp_3 * i;
                rectF1.right = rectF1.left + dp_4;
                if (i == 0) {
                    roundRectPaint.setColor(Color.parseColor("#F24646"));
                } else {
                    roundRectPaint.setColor(Color.parseColor("#D8D8D8"));
                }
                canvas.drawRoundRect(rectF1,dp_2,dp_2,roundRectPaint);
            }
        }else if(gps_status==2){
            for(int i=0;i<3;i++) {
                RectF rectF1 = new RectF();
                rectF1.top = 0;
                rectF1.bottom = dp_8;
                rectF1.left = dp_4 * i + dp_3 * i;
                rectF1.right = rectF1.left + dp_4;
                if (i == 0 || i == 1) {
                    roundRectPaint.setColor(Color.parseColor("#00CEAB"));
                } else {
                    roundRectPaint.setColor(Color.parseColor("#D8D8D8"));
                }
                canvas.drawRoundRect(rectF1,dp_2,dp_2,roundRectPaint);
            }
        }else if(gps_status==3) {
                for(int i=0;i<3;i++){
                    RectF rectF1 = new RectF();
                    rectF1.top = 0;
                    rectF1.bottom = dp_8;
                    rectF1.left = dp_4 * i + dp_3 * i;
                    rectF1.right = rectF1.left + dp_4;
                    roundRectPaint.setColor(Color.parseColor("#00CEAB"));
                    canvas.drawRoundRect(rectF1,dp_2,dp_2,roundRectPaint);
                }
        }
    }

    /**
     * Values other than 1, 2 and 3 match no branch in onDraw, so the redraw leaves the view blank.
     */
    public void setGps_status(int gps_status){
        this.gps_status = gps_status;
        invalidate();//重绘
    }
}
