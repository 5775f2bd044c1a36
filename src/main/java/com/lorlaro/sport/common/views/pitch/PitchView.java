/*
 * Builds a pitch chart for a song and draws it as a horizontally scrollable custom view.
 * setCanvasData turns the song length, level labels, measure and beat data and sampled user data
 * into pixel-space lists: staff lines, captions, divider ticks, target bars, user bars and left
 * labels. It maps time at 0.4 px per millisecond and shifts every x by the label column plus the
 * shadow width. onDraw only replays those lists, then paints the label column and a translucent
 * band pinned to the left edge by adding getScrollX. fling and computeScroll move the scroll
 * position through an OverScroller, limited by the total canvas length that setCanvasData
 * computes.
 */
package com.lorlaro.sport.common.views.pitch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import com.lorlaro.sport.R;
import com.lorlaro.sport.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class PitchView extends View {

    private static final String TAG = "PitchView";

    /**
     * Fallbacks for initAttr when an attribute is missing; the two sizes are pixel values
     * converted from dp in the constructor.
     */
    private final int defaultTextSize;
    private final int defaultColor;
    private final int defaultLineHeight;


    /**
     * Only stores the list; user bars are rebuilt on the next setCanvasData call, which takes its
     * own rightDatas argument and overwrites this field.
     */
    public void setRightDatas(List<MusicPitchUserBean> rightDatas) {
        this.rightDatas = rightDatas;
    }

    /**
     * 100dp in pixels, the size measure falls back to when the parent does not force an exact
     * size.
     */
    private final int min_size;
    /**
     * Horizontal scale: each millisecond of song time is 0.4 px, so one second spans 400 px and a
     * 10000 ms song 4000 px.
     */
    private final float lengthByMs = 0.4f;
    private List<String> levels;//谱线左侧的等级文字

    /**
     * Horizontal staff lines; onDraw treats a null or empty list as nothing to draw and returns
     * after clearing to white.
     */
    private List<DrawLineBean> mLineBeans;
    private List<DrawTextBean> mTopJList;//谱线上面的第几小节
    private List<DrawGapLineBean> mGapList;//谱间距
    private List<DrawTextBean> mTopPList;//第几拍
    private List<DrawTextBean> mLeftTextList;//谱线左边的等级文字

    private List<DrawAnserBean> mSystemAnList;//标准答案
    private List<DrawAnserBean> mRightAnsList;//正确位置答案

    private Paint axisPaint;
    private Paint topFestivalPaint;
    private Paint topBeatPaint;
    private int topFestivalTextColor;
    private int topFestivalTextSize;
    private int topBeatTextColor;
    private int topBeatTextSize;
    private int leftLabelTextColor;
    private int leftLabelTextSize;

    /**
     * Width in raw pixels, not dp, of the fixed label column at the left; all chart x positions
     * start after it.
     */
    private int leftLevelWidth = 100;
    /**
     * leftLevelWidth + songLength * lengthByMs + shadowWidth, set by setCanvasData; it is where
     * staff lines end and, minus the view width, the fling limit. It stays 0 until setCanvasData
     * runs.
     */
    private int totalCanvasLength;

    /**
     * Reused by getTextBounds to measure captions and labels without allocating a Rect per item.
     */
    private Rect textTopFRect = new Rect(), textTopBRect = new Rect(), textLeftLRect = new Rect();
    private Paint leftLevelPaint;
    private Paint shadowPaint;
    private int systemColor;
    private int rightColor;
    private int errorColor;
    private int axisColor;
    private int shadowColor;
    /**
     * Width of the translucent band beside the label column, set to 200dp in setCanvasData and 0
     * before that call; every chart x is shifted right by it, so time 0 starts just past the band.
     */
    private int shadowWidth;
    private int leftBorder;
    private int rightBorder;
    private Paint systemScalePaint;
    private Paint rightPaint;
    private Context mContext;
    private OverScroller mScroller;
    private VelocityTracker mVelocityTracker;
    private int mMaxVelocity;
    private int mMinVelocity;
    private float currDownX;
    private float lastDownX;
    private int touchSlop;
    private boolean isOnBorder;
    private long songLength;
    private List<MusicSystemJBean> datas;
    private List<MusicPitchUserBean> rightDatas;
    /**
     * Y of the top staff line, 45dp down: a 20dp measure caption row, a 20dp beat caption row and
     * a 5dp margin. Bars, ticks and labels are positioned from it.
     */
    private int mDrawLineStartY;
    /**
     * View height captured in setCanvasData; later size changes do not update it.
     */
    private int mHeight;
    /**
     * Thickness of every target and user bar, read from styled attribute index 0 with
     * defaultTextSize (12dp) as its fallback.
     */
    private int systemLineHeight;
    private List<MusicPitchUserBean> userDatas;


    public PitchView(Context context) {
        this(context, null);
    }

    public PitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initAttr runs before init because init copies the colours and sizes into the paints; in the
     * other order the paints would get zero values.
     */
    public PitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.min_size = DisplayUtil.dp2px(this.getResources(),100);
        this.defaultTextSize = DisplayUtil.dp2px(context, 12);
        this.defaultColor = Color.parseColor("#D7D7D7");
        this.defaultLineHeight = DisplayUtil.dp2px(context, 5);
        // The TypedArray is recycled once initAttr has copied every value out of it.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PitchView, defStyleAttr, 0);
        initAttr(ta);
        ta.recycle();
        init();
    }

    /**
     * Reads attributes by raw styleable index, so each index must match the attribute order in
     * R.styleable.PitchView; every colour falls back to defaultColor and every size to
     * defaultTextSize.
     */
    private void initAttr(TypedArray a) {
        topFestivalTextColor = a.getColor(10, defaultColor);
        topFestivalTextSize = (int) a.getDimension(11, defaultTextSize);

        topBeatTextColor = a.getColor(8, defaultColor);
        topBeatTextSize = (int) a.getDimension(9, defaultTextSize);

        leftLabelTextColor = a.getColor(2, defaultColor);
        leftLabelTextSize = (int) a.getDimension(3, defaultTextSize);

        shadowColor = a.getColor(5, defaultColor);
        systemColor = a.getColor(7, defaultColor);
        rightColor = a.getColor(6, defaultColor);
        errorColor = a.getColor(1, defaultColor);
        axisColor = a.getColor(4, defaultColor);

        systemLineHeight = (int) a.getDimension(0, defaultTextSize);

    }

    /**
     * Creates one paint per drawn element: measure and beat captions, left labels, staff lines and
     * ticks, the shadow band, target bars and user bars, plus the scroller and fling velocity
     * limits from ViewConfiguration.
     */
    private void init() {
        topFestivalPaint = new Paint();
        topFestivalPaint.setColor(topFestivalTextColor);
        topFestivalPaint.setStyle(Paint.Style.FILL);
        topFestivalPaint.setAntiAlias(true);
        topFestivalPaint.setTextSize(topFestivalTextSize);

        topBeatPaint = new Paint();
        topBeatPaint.setColor(topBeatTextColor);
        topBeatPaint.setStyle(Paint.Style.FILL);
        topBeatPaint.setAntiAlias(true);
        topBeatPaint.setTextSize(topBeatTextSize);

        leftLevelPaint = new Paint();
        leftLevelPaint.setColor(leftLabelTextColor);
        leftLevelPaint.setStyle(Paint.Style.FILL);
        leftLevelPaint.setAntiAlias(true);
        leftLevelPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        leftLevelPaint.setTextSize(leftLabelTextSize);

        axisPaint = new Paint();
        axisPaint.setColor(axisColor);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setAntiAlias(true);

        shadowPaint = new Paint();
        shadowPaint.setColor(shadowColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);
        // setAlpha must follow setColor, since setColor replaces the whole ARGB value; in this
        // order the band is drawn at alpha 20 of 255 whatever alpha the attribute colour had.
        shadowPaint.setAlpha(20);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        axisPaint.setStyle(Paint.Style.STROKE);

        systemScalePaint = new Paint();
        systemScalePaint.setColor(systemColor);
        systemScalePaint.setStyle(Paint.Style.FILL);
        systemScalePaint.setAntiAlias(true);

        rightPaint = new Paint();
        rightPaint.setColor(rightColor);
        rightPaint.setStyle(Paint.Style.FILL);
        rightPaint.setAntiAlias(true);


        mScroller = new OverScroller(mContext);
        touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
        mMaxVelocity = ViewConfiguration.get(mContext).getScaledMaximumFlingVelocity();
        mMinVelocity = ViewConfiguration.get(mContext).getScaledMinimumFlingVelocity();

        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measure(widthMeasureSpec);
        int height = measure(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Resolves one dimension: EXACTLY uses the given size, AT_MOST the smaller of min_size and the
     * limit, and UNSPECIFIED falls through to min_size. Example at density 2: wrap_content under a
     * 300 px limit gives min(200, 300) = 200 px.
     */
    private int measure(int measureSpec) {
        int result = min_size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(min_size, specSize);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Flings horizontally from the current scroll position, clamped between 0 and
     * totalCanvasLength - getWidth(); a 4500 px canvas in a 1080 px view can reach x 3420. Any
     * running fling is stopped first, and the posted frame makes computeScroll start stepping the
     * new one.
     */
    public void fling(int velocityX) {
        mScroller.forceFinished(true);
        int maxX = totalCanvasLength - getWidth();
        // The vertical range 0..0 keeps the vertical scroll at zero throughout the fling.
        mScroller.fling(getScrollX(), 0, velocityX, 0, 0, maxX, 0, 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Runs each frame; while the scroller is still moving it applies the new offset with scrollTo
     * and posts another frame, so the fling continues until computeScrollOffset returns false.
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int currX = mScroller.getCurrX();
            int currY = mScroller.getCurrY();
            Log.d(TAG, "computeScroll: currX" + currX + "-->currY:"+currY+ "-->getScrollX:"+getScrollX());
            //不断的滑行
            scrollTo(currX, currY);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Tracker helpers: obtain lazily when none exists, and recycle then null the field so a later
     * obtain gets a fresh tracker.
     */
    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void initVelocityTrackerIfNotExists() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Replays the lists built by setCanvasData. All of them are created in the same branch as
     * mLineBeans, so a non-empty mLineBeans means every other list exists. Chart content comes
     * first, then the label column and shadow band on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);

        if (mLineBeans == null || mLineBeans.size() == 0) {
            return;
        } else {

            // One path collects the staff line segments; each loop pass adds a segment and strokes
            // the path with axisPaint.
            Path path = new Path();

            //绘制谱线

            for (int i = 0; i < mLineBeans.size(); i++) {
                DrawLineBean lineBeans = mLineBeans.get(i);
                path.moveTo(lineBeans.lineStartX, lineBeans.lineY);
                path.lineTo(lineBeans.lineEndX, lineBeans.lineY);
                canvas.drawPath(path, axisPaint);

            }

            //绘制小节
            for (int i = 0; i < mTopJList.size(); i++) {
                DrawTextBean mTopJBean = mTopJList.get(i);
                canvas.drawText(mTopJBean.text, mTopJBean.x, mTopJBean.y, topFestivalPaint);
            }

            //绘制拍子
            for (int i = 0; i < mTopPList.size(); i++) {
                DrawTextBean mTopJBean = mTopPList.get(i);
                canvas.drawText(mTopJBean.text, mTopJBean.x, mTopJBean.y, topBeatPaint);
            }




            //绘制 间距
            for (int i = 0; i < mGapList.size(); i++) {
                DrawGapLineBean gapLineBeans = mGapList.get(i);
                canvas.drawLine(gapLineBeans.lineStartX, gapLineBeans.lineStartY, gapLineBeans.lineStopX, gapLineBeans.lineStopY,axisPaint);
            }

            //绘制标准答案
            for (int i = 0; i < mSystemAnList.size(); i++) {
                DrawAnserBean tempBean = mSystemAnList.get(i);
                // Bars get 10 px corner radii; target bars are drawn first, so user bars drawn
                // next paint over them where they overlap.
                RectF systemAns = new RectF();
                systemAns.left = tempBean.left;
                systemAns.top = tempBean.top;
                systemAns.right = tempBean.right;
                systemAns.bottom = tempBean.bottom;
                canvas.drawRoundRect(systemAns,10,10,systemScalePaint);
            }

            //绘制正确位置的答案
            for (int i = 0; i < mRightAnsList.size(); i++) {
                DrawAnserBean tempBean = mRightAnsList.get(i);
                RectF rightAns = new RectF();
                rightAns.left = tempBean.left;
                rightAns.top = tempBean.top;
                rightAns.right = tempBean.right;
                rightAns.bottom = tempBean.bottom;
                canvas.drawRoundRect(rightAns,10,10,rightPaint);
            }

            canvas.save();

            // The white rectangle runs from x 0 to the label column's right edge in scrolled
            // coordinates, hiding chart content scrolled under the column before the labels are
            // drawn.
            Paint p = new Paint();
            p.setColor(Color.WHITE);
            canvas.drawRect(new RectF(0,0,leftLevelWidth + getScrollX(),mHeight),p);
            //绘制左侧文字，随滚动固定在左边
            for (int i = 0; i < mLeftTextList.size(); i++) {
                DrawTextBean mLeftTextBean = mLeftTextList.get(i);
                // Adding getScrollX cancels the scroll, so labels keep the same screen x while the
                // chart moves beneath them.
                canvas.drawText(mLeftTextBean.text, mLeftTextBean.x + getScrollX(), mLeftTextBean.y,leftLevelPaint);
            }

            //绘制背景阴影
            canvas.drawRect(new RectF(leftLevelWidth + getScrollX(),mDrawLineStartY,leftLevelWidth + shadowWidth + getScrollX(),mHeight),shadowPaint);

            canvas.restore();

        }

    }


    public List<String> getLevels() {
        return levels;
    }

    /**
     * These setters only store values; setCanvasData takes the same data as arguments and replaces
     * them, and nothing is rebuilt until it runs.
     */
    public void setLevels(List<String> levels) {
        this.levels = levels;
    }

    public void setDatas(List<MusicSystemJBean> datas) {
        this.datas = datas;
    }

    public void setSongLength(long songLength) {
        this.songLength = songLength;
    }

    /**
     * Redraws from the current lists without rebuilding them, so data passed through the setters
     * needs setCanvasData first.
     */
    public void invalidatePitchView() {
        invalidate();
    }

    /**
     * Full chart width in pixels, 0 before the first setCanvasData.
     */
    public int getTotalCanvasLength() {
        return totalCanvasLength;
    }

    /**
     * Builds every draw list from scratch. Call it after layout, because mHeight comes from
     * getHeight() and sets all vertical spacing. It returns before building anything when levels
     * is null or empty, leaving earlier lists and the last drawing in place.
     */
    public void setCanvasData(long songLength, List<String> levels, List<MusicSystemJBean> datas, List<MusicPitchUserBean> rightDatas) {

        this.songLength = songLength;
        this.levels = levels;
        this.datas = datas;
        this.rightDatas = rightDatas;
        mHeight = getHeight();
        this.shadowWidth = DisplayUtil.dp2px(getContext(),200);

        // Example: songLength 10000 ms at density 2 gives 100 + 4000 + 400 = 4500 px.
        totalCanvasLength = (int) (leftLevelWidth + songLength * lengthByMs + shadowWidth);

        // Baselines of the two caption rows; at density 2 they are 40 px and 80 px, putting the
        // top staff line at 90 px.
        float festivalPos = DisplayUtil.dp2px(getResources(), 20);
        float beatPos = DisplayUtil.dp2px(mContext,20) + festivalPos;
        mDrawLineStartY = (int) (DisplayUtil.dp2px(mContext,5) + beatPos);
        /*判断是否需要绘制 谱线*/
        if (levels == null || levels.size() == 0) {
            return;
        } else {

            // Splits the height below the top line into levels.size() + 1 equal gaps, one staff
            // line per boundary including the top. Example: height 690, top 90, five levels: (690
            // - 90) / 6 = 100, lines at y 90, 190 to 590. Integer division drops any remainder.
            int mGap = (mHeight - mDrawLineStartY) / (levels.size() + 1);
            mLineBeans = new ArrayList<>();
            for (int i = 0; i < levels.size() + 1; i++) {
                DrawLineBean mDrawLineBean = new DrawLineBean();
                float mLineY = mDrawLineStartY + mGap * i;
                mDrawLineBean.setLineStartX(leftLevelWidth);
                mDrawLineBean.setLineEndX(totalCanvasLength);
                mDrawLineBean.setLineY(mLineY);
                mLineBeans.add(mDrawLineBean);

            }

            mTopJList = new ArrayList<>();
            mTopPList = new ArrayList<>();
            mGapList = new ArrayList<>();
            mSystemAnList = new ArrayList<>();

            // lastTPX and lastJPX hold the end pixel, before offsets, of the previous beat and
            // previous measure; they carry across measures so each caption is placed from where
            // the previous span ended.
            if (datas != null && datas.size() > 0) {
                int lastTPX = 0;
                int lastJPX = 0;
                for (int i = 0; i < datas.size(); i++) {

                    final MusicSystemJBean jbeans = datas.get(i);
                    // Index of the measure's last beat; that beat adds the measure caption and
                    // gets the taller divider tick.
                    int jPCount = jbeans.PList.size()-1;
                    for (int j = 0; j < jbeans.PList.size(); j++) {

                        MusicPitchSystemBean pBeans = jbeans.PList.get(j);

                        DrawTextBean mTopPJBean = new DrawTextBean();
                        DrawAnserBean mSystemANBean = new DrawAnserBean();
                        DrawGapLineBean mGapBean = new DrawGapLineBean();

                        String jP = "";
                        int pageP = 0;
                        // Only p values 1 to 4 get caption text; any other value leaves jP empty,
                        // yet an empty caption is still added and lastTPX still moves.
                        switch (pBeans.p) {
                            case 1:
                                jP = "第一拍";
                                break;
                            case 2:
                                jP = "第二拍";
                                break;
                            case 3:
                                jP = "第三拍";
                                break;
                            case 4:
                                jP = "第四拍";
                                break;
                        }

                        topBeatPaint.getTextBounds(jP, 0, jP.length(), textTopBRect);
                        // Half the space left after the caption inside the beat's pixel width.
                        // Example: ts 0, te 500 gives 200 px; a 60 px caption leaves (200 - 60) /
                        // 2 = 70, so with lastTPX 0, leftLevelWidth 100 and shadowWidth 400 it is
                        // drawn at x 570. It is centred over the beat when the beat starts where
                        // the previous one ended.
                        pageP = Integer.valueOf((int) ((pBeans.te-pBeans.ts) * lengthByMs) - textTopBRect.width()) / 2;
                        mTopPJBean.setText(jP);
                        mTopPJBean.setX(pageP + lastTPX +leftLevelWidth + shadowWidth);
                        // Beat captions use the 40dp baseline, below measure captions at
                        // festivalPos (20dp) and above the staff.
                        mTopPJBean.setY(festivalPos + DisplayUtil.dp2px(mContext,20));
                        mTopPList.add(mTopPJBean);

                        lastTPX = (int) (pBeans.te * lengthByMs);


                        // The target bar spans ts to te in chart pixels; the switch below picks
                        // its top from n.
                        mSystemANBean.setLeft((pBeans.ts * lengthByMs) + leftLevelWidth + shadowWidth);
                        switch (pBeans.n) {
                            case 0:
                                mSystemANBean.setTop(mDrawLineStartY + mGap - systemLineHeight / 2);
                                break;
                            case 1:
                                mSystemANBean.setTop(mDrawLineStartY + mGap * 2 - mGap / 2 - systemLineHeight / 2);
                                break;
                            case 2:
                                mSystemANBean.setTop(mDrawLineStartY + mGap * 2 - systemLineHeight / 2);
                                break;
                            case 3:
                                mSystemANBean.setTop(mDrawLineStartY + mGap * 3 - mGap / 2 - systemLineHeight / 2);
                                break;
                            case 4:
                                mSystemANBean.setTop(mDrawLineStartY + mGap * 3 - systemLineHeight / 2);
                                break;
                            case 5:
                                mSystemANBean.setTop(mDrawLineStartY + mGap * 4 - systemLineHeight / 2);
                                break;
                            case 6:
                                mSystemANBean.setTop(mDrawLineStartY + mGap * 5 - mGap / 2 - systemLineHeight / 2);
                                break;
                            case 7:
                                mSystemANBean.setTop(mDrawLineStartY + mGap * 5 - systemLineHeight / 2);
                                break;
                            case 8:
                                mSystemANBean.setTop(mDrawLineStartY + mGap * 6 - mGap / 2 - systemLineHeight / 2);
                                break;
                            case 9:
                                mSystemANBean.setTop(mDrawLineStartY + mGap * 6 - systemLineHeight / 2);
                                break;
                            case 10:
                                mSystemANBean.setTop(mDrawLineStartY + mGap * 7 - mGap / 2 - systemLineHeight / 2);
                                break;
                            case 11:
                                mSystemANBean.setTop(mDrawLineStartY + mGap * 7 - systemLineHeight / 2);
                                break;
                            default:
                                mSystemANBean.setTop(0);
                                break;

                        }
                        mSystemANBean.setRight((pBeans.te * lengthByMs) + leftLevelWidth + shadowWidth);
                        mSystemANBean.setBottom(mSystemANBean.top + systemLineHeight);
                        mSystemAnList.add(mSystemANBean);


                        /*画间距*/
                            mGapBean.setLineStartX(leftLevelWidth + (pBeans.te * lengthByMs) + shadowWidth);
                            mGapBean.setLineStartY(mDrawLineStartY);
                            mGapBean.setLineStopX(leftLevelWidth + (pBeans.te * lengthByMs) + shadowWidth);
                        // The measure's last beat adds the measure caption and a 15dp tick, taller
                        // than the 5dp tick at other beat ends.
                        if (j == jPCount) {
                            DrawTextBean mTopJJBean = new DrawTextBean();


                            // Measure width runs from the first beat's start to the last beat's
                            // end and is centred like beat captions. Example: 0 to 2000 ms gives
                            // 800 px; an 80 px caption gives (800 - 80) / 2 = 360, drawn at 360 +
                            // 0 + 100 + 400 = 860 for the first measure. The caption number is i +
                            // 1, the 1-based position in datas.
                            int pageJ = (int) ((pBeans.te - jbeans.PList.get(0).ts) * lengthByMs);
                            String jJ = "第" + (i + 1) + "小节";
                            topFestivalPaint.getTextBounds(jJ, 0, jJ.length(), textTopFRect);
                            pageJ = Integer.valueOf(pageJ - textTopFRect.width()) / 2;
                            mTopJJBean.setText(jJ);
                            mTopJJBean.setX(pageJ + lastJPX + leftLevelWidth + shadowWidth);
                            mTopJJBean.setY(festivalPos);
                            mTopJList.add(mTopJJBean);

                            lastJPX = (int) (pBeans.te * lengthByMs);
                            mGapBean.setLineStopY(mDrawLineStartY - DisplayUtil.dp2px(mContext,15));
                        }else {
                            mGapBean.setLineStopY(mDrawLineStartY - DisplayUtil.dp2px(mContext,5));

                        }
                        mGapList.add(mGapBean);
                    }



                }

            }

            // Each user sample at time t becomes a bar from t to t + 50 ms; lastX holds the
            // previous sample's end time to decide where the next bar starts.
            mRightAnsList = new ArrayList<>();
            if (rightDatas != null && rightDatas.size() > 0) {

                long lastX = 0;
                for (int i = 0, size = rightDatas.size(); i < size; i++) {
                    MusicPitchUserBean pBeans = rightDatas.get(i);

                    DrawAnserBean mRight = new DrawAnserBean();
                    switch (pBeans.n) {
                        case 0:
                            mRight.setTop(mDrawLineStartY + mGap - systemLineHeight / 2);
                            break;
                        case 1:
                            mRight.setTop(mDrawLineStartY + mGap * 2 - mGap / 2 - systemLineHeight / 2);
                            break;
                        case 2:
                            mRight.setTop(mDrawLineStartY + mGap * 2 - systemLineHeight / 2);
                            break;
                        case 3:
                            mRight.setTop(mDrawLineStartY + mGap * 3 - mGap / 2 - systemLineHeight / 2);
                            break;
                        case 4:
                            mRight.setTop(mDrawLineStartY + mGap * 3 - systemLineHeight / 2);
                            break;
                        case 5:
                            mRight.setTop(mDrawLineStartY + mGap * 4 - systemLineHeight / 2);
                            break;
                        case 6:
                            mRight.setTop(mDrawLineStartY + mGap * 5 - mGap / 2 - systemLineHeight / 2);
                            break;
                        case 7:
                            mRight.setTop(mDrawLineStartY + mGap * 5 - systemLineHeight / 2);
                            break;
                        case 8:
                            mRight.setTop(mDrawLineStartY + mGap * 6 - mGap / 2 - systemLineHeight / 2);
                            break;
                        case 9:
                            mRight.setTop(mDrawLineStartY + mGap * 6 - systemLineHeight / 2);
                            break;
                        case 10:
                            mRight.setTop(mDrawLineStartY + mGap * 7 - mGap / 2 - systemLineHeight / 2);
                            break;
                        case 11:
                            mRight.setTop(mDrawLineStartY + mGap * 7 - systemLineHeight / 2);
                            break;
                        default:
                            mRight.setTop(0);
                            break;
                    }
                    // Example: t 1000 with offsets 100 and 400 gives a right edge of 100 + 420 +
                    // 400 = 920.
                    mRight.setRight(leftLevelWidth + ((pBeans.t + 50) * lengthByMs) + shadowWidth);
                    mRight.setBottom(mRight.top + systemLineHeight);
                    // When a sample starts exactly where the previous ended (lastX == t), its bar
                    // reaches 25 ms back so neighbours overlap into one stroke; otherwise it
                    // starts at t. Samples at 1000 and 1050 give bars 900 to 920 and 910 to 940.
                    // The first sample, with lastX still 0, starts at t.
                    mRight.setLeft(lastX == 0 ? (leftLevelWidth + (pBeans.t * lengthByMs) + shadowWidth):lastX == pBeans.t ? (leftLevelWidth + ((pBeans.t - 25) * lengthByMs) + shadowWidth) : lastX != pBeans.t ? (leftLevelWidth + pBeans.t * lengthByMs + shadowWidth) : 0);
                    lastX = pBeans.t + 50;
                    mRightAnsList.add(mRight);


                }
            }

            //左侧文字
            mLeftTextList = new ArrayList<>();
            for (int i = 0; i < levels.size() + 1; i++) {
                float mLineY = mDrawLineStartY + mGap * i;
                if (i > 0) {
                    DrawTextBean mDraw = new DrawTextBean();
                    String levelStr = levels.get(i - 1);
                    mDraw.setText(levelStr);

                    leftLevelPaint.getTextBounds(levelStr, 0, levelStr.length(), textLeftLRect);
                    // Centres text horizontally inside the label column and sets the baseline half
                    // a text height below the line, so the glyphs sit roughly centred on it.
                    int lX = (leftLevelWidth - textLeftLRect.width()) / 2;
                    mDraw.setX(lX);
                    mDraw.setY(mLineY + textLeftLRect.height() / 2);
                    mLeftTextList.add(mDraw);
                }
            }

            // Schedules onDraw to replay the new lists; the early return for empty levels skips
            // this, so the screen stays as it was.
            invalidate();//绘制变化
        }

    }


}
