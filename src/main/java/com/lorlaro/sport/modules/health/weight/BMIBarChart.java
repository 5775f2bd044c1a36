/*
 * Custom view drawing a horizontal BMI scale split into equal segments, one per BMIBarBean, with
 * each segment's status label under the bar. When a position is set, that segment also gets a "当前"
 * label on top and an arrow bitmap between that label and the bar, picked by position and type.
 * init precomputes pixel sizes, paints and bitmaps; onSizeChanged supplies the width that onDraw
 * splits among segments; setData and setPosition store state and trigger a redraw.
 */
package com.lorlaro.sport.modules.health.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.R;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.List;

/**
 * 说明:BMI 图表 bar
 **/

public class BMIBarChart extends View {

    //控件可绘制区域宽高
    int mTotalWidth;
    /**
     * Size minus padding, set in onSizeChanged; only the width is read, to size segments.
     */
    int mTotalHeight;
    //BMI分段数据
    List<BMIBarBean> temperatureBeans;
    Paint rect_paint;

    Paint text_paint;

    /**
     * Full line height (bottom minus top) of the 10dp label text; rows are stacked in multiples of
     * it.
     */
    float text_12_h;
    /**
     * Pixel values of the dp amounts in their names, filled once in init.
     */
    int dp_3;
    int dp_22;
    int dp_15;
    int dp_16;
    int dp_5;
    int dp_12;
    int dp_10;
    int dp_4;
    int dp_1;
    /**
     * Index of the highlighted segment; -1 means neither the top label nor an arrow is drawn.
     */
    int cur_position=-1;

    Bitmap bitmap1,bitmap2,bitmap3,bitmap4,bitmap5;
    Rect srcRect;
    Rect desRect;
    /**
     * Size of bitmap1, used as the source rect and arrow size for all five bitmaps.
     */
    int bitWidth;
    int bitHeight;
    /**
     * Chooses the position-to-arrow mapping; stays 0 unless set through the two-argument
     * setPosition.
     */
    int type;

    public BMIBarChart(Context context) {
        super(context);
        init(context);
    }

    public BMIBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BMIBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //dp与sp 转换用
        dp_1 = DisplayUtil.dp2px(context, 1);
        dp_3 = DisplayUtil.dp2px(context, 3);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_10 = DisplayUtil.dp2px(context, 10);
        dp_12 = DisplayUtil.dp2px(context, 12);
        dp_15 = DisplayUtil.dp2px(context, 15);
        dp_16 = DisplayUtil.dp2px(context, 16);
        dp_22 = DisplayUtil.dp2px(context, 22);
        text_paint = new Paint();
        text_paint.setAntiAlias(true);
        text_paint.setColor(Color.parseColor("#FFC0C0C0"));
        text_paint.setTextSize(DisplayUtil.dp2px(context, 10));
        text_paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = text_paint.getFontMetrics();
        text_12_h = fm.bottom - fm.top;

        rect_paint = new Paint();
        rect_paint.setAntiAlias(true);
        rect_paint.setColor(Color.parseColor("#4AA2FF"));
        rect_paint.setStyle(Paint.Style.FILL);

        // Each drawable must be a BitmapDrawable, or the cast throws.
        bitmap1 = ((BitmapDrawable)getResources().getDrawable(R.mipmap.image_bmi_jiantou1)).getBitmap();
        bitmap2 = ((BitmapDrawable)getResources().getDrawable(R.mipmap.image_bmi_jiantou2)).getBitmap();
        bitmap3 = ((BitmapDrawable)getResources().getDrawable(R.mipmap.image_bmi_jiantou3)).getBitmap();
        bitmap4 = ((BitmapDrawable)getResources().getDrawable(R.mipmap.image_bmi_jiantou4)).getBitmap();
        bitmap5 = ((BitmapDrawable)getResources().getDrawable(R.mipmap.image_bmi_jiantou5)).getBitmap();
        bitWidth = bitmap1.getWidth();
        bitHeight = bitmap1.getHeight();
        srcRect = new Rect(0,0,bitWidth,bitHeight);
        // The arrow row runs from 3dp below the top label line down to twice the text height; left
        // and right are set on each draw.
        desRect = new Rect(0,(int) text_12_h+dp_3,bitWidth,(int)text_12_h*2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //如果有内边距就减去
        mTotalWidth = w - getPaddingLeft() - getPaddingRight();
        mTotalHeight = h- getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at two text lines plus 22, 5 and 12dp for bar and status label, ignoring
        // the height spec; width follows the spec.
        float v = text_12_h * 2+dp_22+dp_5+dp_12;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),(int) v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(temperatureBeans!=null&&temperatureBeans.size()>0) {
            int size = temperatureBeans.size();
            // Segment width: 600px over 5 beans gives 120px, so segment 2 spans 240px plus a 1dp
            // gap up to 360px.
            float temp = (float) mTotalWidth/size;
            for(int i=0; i<size;i++){
                BMIBarBean temperatureBean = temperatureBeans.get(i);
                // Status labels are always gray; the paint then switches to the segment color for
                // the top label.
                text_paint.setColor(Color.parseColor("#FFC0C0C0"));
                canvas.drawText(temperatureBean.status, temp*i+temp/2,text_12_h*2+dp_10+dp_16,text_paint);
                text_paint.setColor(temperatureBean.color);
                if(cur_position==i){
                    canvas.drawText("当前", temp*i+temp/2,text_12_h,text_paint);
                }
                RectF rectF = new RectF();
                rectF.left = temp*i+dp_1;
                rectF.right = temp*(i+1);
                rectF.top = text_12_h*2+dp_3;
                rectF.bottom = text_12_h*2+dp_3+dp_10;
                rect_paint.setColor(temperatureBean.color);
                // The first segment is drawn rounded, then a square rect from 10dp in covers its
                // right corners so only the left end looks rounded; the last segment mirrors this.
                // With a single bean only this branch runs.
                if(i==0){
                    RectF rectF1 = new RectF();
                    rectF1.left = temp*i+dp_10;
                    rectF1.right = temp*(i+1);
                    rectF1.top = text_12_h*2+dp_3;
                    rectF1.bottom = text_12_h*2+dp_3+dp_10;
                    canvas.drawRoundRect(rectF,dp_4,dp_4,rect_paint);
                    canvas.drawRect(rectF1,rect_paint);
                }else if(i==size-1){
                    RectF rectF1 = new RectF();
                    rectF1.left = temp*i+dp_1;
                    rectF1.right = temp*(i+1)-dp_10;
                    rectF1.top = text_12_h*2+dp_3;
                    rectF1.bottom = text_12_h*2+dp_3+dp_10;
                    canvas.drawRoundRect(rectF,dp_4,dp_4,rect_paint);
                    canvas.drawRect(rectF1,rect_paint);
                }else{
                    canvas.drawRect(rectF,rect_paint);
                }
            }

            if(cur_position>=0) {
                rect_paint.setColor(Color.parseColor("#ffffff"));
                // The arrow is centered on the segment at bitWidth minus 5dp wide: temp 120px,
                // position 2, bitWidth 40px and 5dp as 10px give left 60-15+240=285 and right 315.
                desRect.left = (int) (temp / 2 - (bitWidth - dp_5) / 2.0F + temp * cur_position);
                desRect.right = (int) (temp / 2 + (bitWidth - dp_5) / 2.0F + temp * cur_position);
                // Type 0 maps positions 0 to 4 onto bitmaps 1 to 5; any other type maps 0 to 3
                // onto bitmaps 3, 1, 4 and 5. Other positions get the top label but no arrow.
                if (type == 0) {
                    if (cur_position == 0) {
                        canvas.drawBitmap(bitmap1, srcRect, desRect, rect_paint);
                    } else if (cur_position == 1) {
                        canvas.drawBitmap(bitmap2, srcRect, desRect, rect_paint);
                    } else if (cur_position == 2) {
                        canvas.drawBitmap(bitmap3, srcRect, desRect, rect_paint);
                    } else if (cur_position == 3) {
                        canvas.drawBitmap(bitmap4, srcRect, desRect, rect_paint);
                    } else if (cur_position == 4) {
                        canvas.drawBitmap(bitmap5, srcRect, desRect, rect_paint);
                    }
                } else {
                    if (cur_position == 0) {
                        canvas.drawBitmap(bitmap3, srcRect, desRect, rect_paint);
                    } else if (cur_position == 1) {
                        canvas.drawBitmap(bitmap1, srcRect, desRect, rect_paint);
                    } else if (cur_position == 2) {
                        canvas.drawBitmap(bitmap4, srcRect, desRect, rect_paint);
                    } else if (cur_position == 3) {
                        canvas.drawBitmap(bitmap5, srcRect, desRect, rect_paint);
                    }
                }
            }
        }
    }

    /**
     * 设置数据
     *
     * @param temperatureBeans 数据
     */
    public void setData(List<BMIBarBean> temperatureBeans) {
        // Stores the caller's list itself, so later changes to it show on the next redraw.
        this.temperatureBeans = temperatureBeans;
        invalidate();//重绘
    }

    /**
     * Leaves type as it was.
     */
    public void setPosition(int cur_position) {
        this.cur_position = cur_position;
        invalidate();//重绘
    }

    public void setPosition(int cur_position,int type) {
        this.type = type;
        this.cur_position = cur_position;
        invalidate();//重绘
    }

}
