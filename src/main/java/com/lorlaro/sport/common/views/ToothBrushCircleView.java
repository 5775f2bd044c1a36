/*
 * A circular progress view that draws a full background ring, a round-capped progress arc running
 * clockwise from the top, and in the middle either a minutes line above a seconds line or, when
 * score is not positive, the close bitmap. setText turns elapsed seconds into two zero-padded
 * strings and passes score to setProgress, which converts it into the arc's sweep angle. The
 * setters store colors, widths and sizes and invalidate so that onDraw repaints with them.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorlaro.sport.R;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.StringUtils;

import timber.log.Timber;

public class ToothBrushCircleView extends View {
    /**
     * Sweep of the progress arc in degrees, set from the score in setProgress.
     */
    private int mAngleValue = 0;
    // 外部背景圆环画笔
    private Paint mArcCirclePaint;
    /**
     * Minutes and seconds strings drawn on two lines; setText overwrites both.
     */
    private String mText = "00%";
    private String mText2 = "01";
    private Bitmap closeBitmap;

    // 背景颜色
    private int mCircleBackgroundColor = 0x4c11af9c;
    // 进度颜色值
    private int mProgressColor = 0xffffffff;
    // 文字画笔
    private Paint mTextPaint;
    private int mTopTextColor = 0xffffffff;
    private int mBottomTextColor = 0xffffffff ;
    private int mTextColor = 0xffffffff;
    /**
     * Stroke widths and text sizes are applied as raw pixels in onDraw, with no dp conversion.
     */
    private int mStrokeWidth = 8;           // 宽度
    private int mInnerStrokeWidth = 7;         // 内环宽度
    private int mTextSize = 12;         // 字体大小
    private int mTopTextSize = 10;
    private Context mContext;

    public ToothBrushCircleView(Context context) {
        super(context);
        init(context);
    }

    public ToothBrushCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ToothBrushCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 初始化
        closeBitmap = BitmapFactory.decodeResource(getContext().getResources(),
                R.drawable.ic_tooth_brush_colse);
        mContext = context;
        // Pixels per dp, used to shift the text baselines by 1 dp.
        dpUnitPx = DisplayUtil.dp2px(mContext, 1.0F);
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setLinearText(true);
        mTextPaint.setFakeBoldText(true);
        mArcCirclePaint = new Paint();
        mArcCirclePaint.setAntiAlias(true);
        mArcCirclePaint.setStyle(Paint.Style.STROKE);
    }
    int dpUnitPx = 0;
    /**
     * progress is elapsed seconds: 125 gives minutes "02" and seconds "05", and 100 minutes or
     * more prints every digit. score drives both the arc and whether the text or the close icon is
     * drawn.
     */
    public void setText(int progress,int score) {
        this.score = score;
       int  mMinute = progress / 60;
        int  mSeconds = progress % 60;
        if (mMinute >= 10)
            mText = mMinute + "";
        else
            mText = "0" + mMinute;
        if (mSeconds >= 10)
            mText2 = mSeconds + "";
        else
            mText2 = "0" + mSeconds;
        Timber.d("setText: " + mText + "  " + mText2 + "   " + score);

        setProgress(score);
        invalidate();
    }

    public void setTextColor(int color) {
        // Takes a color resource id and resolves it, not a color value.
        this.mTextColor = mContext.getResources().getColor(color);
        invalidate();
    }

    public void setBottomTextColor(int color) {
        this.mBottomTextColor = mContext.getResources().getColor(color);
        invalidate();
    }
    public void setTopTextColor(int color) {
        this.mTopTextColor = mContext.getResources().getColor(color);
        invalidate();
    }
    /**
     * Takes a string for Color.parseColor, e.g. "#ffffff"; an empty string keeps the current
     * color.
     */
    public void setProgressColor(String color) {
        if (StringUtils.isEmpty(color)) return;
        this.mProgressColor = Color.parseColor(color);
        invalidate();
    }

    /**
     * Unlike setProgressColor there is no empty check, and Color.parseColor throws on a string it
     * cannot parse.
     */
    public void setCircleBackgroundColor(String color) {
        this.mCircleBackgroundColor = Color.parseColor(color);
        invalidate();
    }

    public void setStrokeWidth(int width) {
        this.mStrokeWidth = width;
        invalidate();
    }
    public void setInnerStrokeWidth(int width) {
        this.mInnerStrokeWidth = width;
        invalidate();
    }
    public void setTextSize(int width) {
        this.mTextSize = width;
        invalidate();
    }
    public void setTopTextSize(int size) {
        this.mTopTextSize = size;
        invalidate();
    }
    public void setProgress(float sumTime) {
        // Ten score units make a full turn: 2.5 gives 90 degrees and 10 gives 360. A negative
        // angle or a score above 100 leaves the previous angle in place.
        int mAngleStep = (int) (sumTime * 1.0 / 10 * 360);
        if (mAngleStep >= 0 && sumTime <= 100)
            this.mAngleValue = mAngleStep;

        invalidate();
    }
    int score = 0;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mArcCirclePaint.setColor(mCircleBackgroundColor);
        mArcCirclePaint.setStrokeWidth(mStrokeWidth);
        // Layout uses the width alone: the oval spans 0.1w to 0.9w vertically and is narrowed by
        // 0.1w on each side to a square, e.g. width 200 gives (20, 20, 180, 180).
        int width = getMeasuredWidth();
        RectF oval = new RectF();
        oval.left = 0;
        oval.top = width * 0.1F; // 上边
        oval.right = width; // 右边
        oval.bottom = width * 0.9F; // 下边
        if ((oval.right - oval.left) > (oval.bottom - oval.top)) {
            float margin = ((oval.right - oval.left) - (oval.bottom - oval.top)) / 2;
            oval.left = oval.left + margin;
            oval.right = oval.right - margin;
        }
        // The background ring is drawn first so that the progress arc is painted over it.
        canvas.drawArc(oval, 270, 360, false, mArcCirclePaint);
        mArcCirclePaint.setColor(mProgressColor);
        mArcCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        mArcCirclePaint.setStrokeWidth(mInnerStrokeWidth);
        canvas.drawArc(oval, 270, mAngleValue, false, mArcCirclePaint);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        // Center coordinate used for both x and y, matching the square oval centered at (w/2,
        // w/2).
        int xPos = width / 2 ;


            // The minutes baseline sits 1 dp above the center and the seconds baseline one text
            // size below that, each line centered horizontally by its measured width.
            if (score > 0) {
                int top = xPos - (int) mTextPaint.measureText(mText, 0, mText.length()) / 2;
                canvas.drawText(mText, top, xPos - dpUnitPx, mTextPaint);

                int xPos2_ = xPos - (int) mTextPaint.measureText(mText2, 0, mText2.length()) / 2;
                canvas.drawText(mText2, xPos2_, xPos  + mTextSize - dpUnitPx , mTextPaint);
            } else {

                // The icon is offset by half its width on both axes, so a square icon sits at the
                // center.
                canvas.drawBitmap(closeBitmap, xPos - (closeBitmap.getWidth() / 2), xPos
                        - (closeBitmap.getWidth() / 2), null);
            }

    }



}
