/*
 * Draws a row of small dots as a page indicator for a ViewPager. setViewPager registers this view
 * as the pager's page listener and takes the page count, which sets the measured width. onDraw
 * paints one plain dot per page and a larger dot in the select paint at mViewPagerIndex, which
 * onPageSelected updates before each redraw.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lorlaro.sport.utils.DisplayUtil;

public class NormalIndCircleView extends View implements ViewPager.OnPageChangeListener {
    int dp_1_5;
    int dp_2;
    int dp_4;
    int dp_5;
    int dp_8;
    int dp_9;
    int dp_10;

    private float radius;
    private int div;
    private int mCount;
    private float mc;

    private Paint paint;

    float mhight;
    private Paint mPaintCircle;
    Paint normalPaint;
    Paint selectPaint;

    private static final double BZAI_CIRCLE = 0.552284749831;

    int mViewPagerIndex = 0;
    float precent = 0;

    public NormalIndCircleView(Context context) {
        super(context);
        init(context, null);
    }

    public NormalIndCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,  attrs);
    }

    public NormalIndCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        dp_1_5 = DisplayUtil.dp2px(context, 1.5f);
        dp_2 = DisplayUtil.dp2px(context, 2);
        dp_4 = DisplayUtil.dp2px(context, 4);
        dp_5 = DisplayUtil.dp2px(context, 5);
        dp_8 = DisplayUtil.dp2px(context, 8);
        dp_9 = DisplayUtil.dp2px(context, 9);
        dp_10 = DisplayUtil.dp2px(context, 10);

        radius = 50;
        div = 30;
        mc = (float) (radius * BZAI_CIRCLE);

        paint = new Paint();
        paint.setColor(Color.parseColor("#FF5231"));

        mPaintCircle = new Paint();
        mPaintCircle.setColor(Color.parseColor("#FF5231"));
        mPaintCircle.setStyle(Paint.Style.FILL);
        mPaintCircle.setStrokeWidth(3);
        mPaintCircle.setAntiAlias(true);

        normalPaint = new Paint();
        normalPaint.setColor(Color.parseColor("#D8D8D8"));
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setAntiAlias(true);

        selectPaint = new Paint();
        selectPaint.setColor(Color.parseColor("#676B6C"));
        selectPaint.setStyle(Paint.Style.FILL);
        selectPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dot centers sit at dp_2 + i * dp_9 and the selected dot has radius dp_2, so the last
        // edge lands at dp_4 + dp_9 * (count - 1); at density 1 with 3 pages that is 4 + 18 = 22
        // px. No pages gives zero width.
        float mWidth = mCount > 0 ? (dp_4 + (dp_9 * (mCount - 1))) : 0;
        // Kept for onDraw, which centers every dot vertically at half this height.
        mhight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension((int) mWidth, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(i * dp_9 + dp_2, mhight / 2, dp_1_5, normalPaint);
        }
        // Drawn after the loop so the larger selected dot covers the plain dot at the same center.
        canvas.drawCircle(mViewPagerIndex * dp_9 + dp_2, mhight / 2, dp_2, selectPaint);
    }

    public void setViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
        // The pager must already have an adapter; the count is read only here, so later adapter
        // changes do not resize the row.
        mCount = viewPager.getAdapter().getCount();
        // Width depends on mCount, so a new layout pass is needed besides the redraw.
        requestLayout();
        invalidate();
    }

    public int getmViewPagerIndex() {
        return mViewPagerIndex;
    }

    public void setmViewPagerIndex(int mViewPagerIndex) {
        // Does not invalidate; the new index shows on the next draw.
        this.mViewPagerIndex = mViewPagerIndex;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Fraction of the drag relative to the current page: at index 2, dragging toward page 1
        // reports position 1 with offset 0.3, giving 0.7.
        if (mViewPagerIndex == i) {
            precent = v;
        } else {
            precent = 1 - v;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int i) {
        mViewPagerIndex = i;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
