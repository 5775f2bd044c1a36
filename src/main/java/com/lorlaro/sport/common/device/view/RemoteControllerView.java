/*
 * Eye-test remote: a disc drawn with four 90° direction sectors split along the diagonals and a
 * center button. A touch maps to an area through areaAt, and a click fires only when ACTION_UP
 * lands in the same area as ACTION_DOWN. A main-thread Handler runs a countdown that redraws the
 * center number each second and, at zero, reports centerOkClick as if "看不清" had been tapped.
 * setCan_click(false) blocks touches and makes the timeout end without a callback.
 */
package com.lorlaro.sport.common.device.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 视力检测遥控盘：圆盘分上、右、下、左四个方向区和中间的确定键（看不清）。
 * 倒计时开始后中间显示剩余秒数，到时仍未作答按“看不清”处理（回调 centerOkClick）。
 * setCan_click(false) 时不响应点击。
 */
public class RemoteControllerView extends View {

    public interface OnRemoteControllerClickListener {
        void topClick();

        void leftClick();

        void rightClick();

        void bottomClick();

        void centerOkClick();
    }

    /**
     * 每个视标的作答时间（秒）
     */
    public static final int DAOJISHI_SECONDS = 10;
    /**
     * The numbering of TOP through LEFT also indexes the start-angle array in onDraw, so the two
     * must stay in step.
     */
    private static final int NONE = -1, CENTER = 0, TOP = 1, RIGHT = 2, BOTTOM = 3, LEFT = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRemoteControllerClickListener listener;
    private boolean can_click = true;
    /**
     * Set on ACTION_DOWN and reset on ACTION_UP or ACTION_CANCEL; it drives the pressed highlight.
     */
    private int pressedArea = NONE;
    /**
     * -1 means no countdown is running; a positive value is shown in the center.
     */
    private int remainSeconds = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // After a start at 10, ticks at 1 s to 9 s show 9 down to 1, and the tick at 10 s
            // reaches 0, clears the label and fires the timeout.
            remainSeconds--;
            if (remainSeconds <= 0) {
                remainSeconds = -1;
                invalidate();
                // When clicks are disabled, the countdown ends without a callback.
                if (can_click && listener != null) {
                    listener.centerOkClick();
                }
            } else {
                invalidate();
                // Reposts only while time remains, so at most one tick is pending.
                handler.postDelayed(this, 1000);
            }
        }
    };

    public RemoteControllerView(Context context) {
        this(context, null);
    }

    public RemoteControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRemoteControllerClickListener(OnRemoteControllerClickListener listener) {
        this.listener = listener;
    }

    public void setCan_click(boolean can_click) {
        this.can_click = can_click;
    }

    /**
     * 重新开始倒计时
     */
    public void startDaojishiTime() {
        // Removing first stops repeated starts from stacking ticks that would count down twice as
        // fast.
        handler.removeCallbacks(tick);
        remainSeconds = DAOJISHI_SECONDS;
        invalidate();
        handler.postDelayed(tick, 1000);
    }

    public void stopDaojishiTime() {
        handler.removeCallbacks(tick);
        remainSeconds = -1;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Unless the height is exact, it equals the width, which makes the view square under
        // wrap_content.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
    }

    private float radius() {
        // The disc fits the shorter side.
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private int areaAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        float r = radius();
        // Outside the disc is NONE and the inner third is CENTER; for example, with r = 150 a
        // touch at dx = 100, dy = 10 lies about 100.5 from the center, which is past 50, and |dx|
        // > |dy| makes it RIGHT.
        if (distance > r) {
            return NONE;
        }
        if (distance <= r / 3f) {
            return CENTER;
        }
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? RIGHT : LEFT;
        }
        // Screen y grows downward, so dy > 0 means BOTTOM; a tie (|dx| == |dy|) falls to the
        // vertical areas.
        return dy > 0 ? BOTTOM : TOP;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!can_click) {
            // Returning false on ACTION_DOWN means the view gets no further events for that
            // gesture.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedArea = areaAt(event.getX(), event.getY());
                invalidate();
                // A press outside the disc is not consumed, so the gesture can go to views behind.
                return pressedArea != NONE;
            case MotionEvent.ACTION_UP:
                int area = areaAt(event.getX(), event.getY());
                // Sliding to another area before release cancels the click.
                if (area == pressedArea) {
                    // Called before the listener, so accessibility and click sounds see a normal
                    // click.
                    performClick();
                    dispatchArea(area);
                }
                pressedArea = NONE;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedArea = NONE;
                invalidate();
                return true;
        }
        // ACTION_MOVE and other actions are consumed without any change.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void dispatchArea(int area) {
        if (listener == null) {
            return;
        }
        switch (area) {
            case TOP:
                listener.topClick();
                break;
            case RIGHT:
                listener.rightClick();
                break;
            case BOTTOM:
                listener.bottomClick();
                break;
            case LEFT:
                listener.leftClick();
                break;
            case CENTER:
                listener.centerOkClick();
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#EEF2FB"));
        canvas.drawCircle(cx, cy, r, paint);
        // Only direction sectors are highlighted. drawArc measures clockwise from 3 o'clock, so
        // TOP starts at 225 and spans to 315, and the other entries cover RIGHT, BOTTOM and LEFT;
        // index 0 is never used.
        if (pressedArea > CENTER) {
            paint.setColor(Color.parseColor("#C9D6F5"));
            float start = new float[]{0, 225, 315, 45, 135}[pressedArea];
            canvas.drawArc(cx - r, cy - r, cx + r, cy + r, start, 90, true, paint);
        }
        paint.setColor(Color.parseColor("#446BEB"));
        paint.setStrokeWidth(r / 40f);
        // With d = r/√2 the diagonals end on the circle at 45°, the same boundaries areaAt uses
        // between sectors.
        float d = (float) (r / Math.sqrt(2));
        canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
        canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        // The center circle is drawn over the diagonals and turns darker while pressed.
        paint.setColor(pressedArea == CENTER ? Color.parseColor("#2F4FB8") : Color.parseColor("#446BEB"));
        canvas.drawCircle(cx, cy, r / 3f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r / 6f);
        paint.setTextAlign(Paint.Align.CENTER);
        String text = remainSeconds > 0 ? String.valueOf(remainSeconds) : "看不清";
        // Moving the baseline down by -(descent + ascent)/2 centers the text vertically on cy.
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        // 方向箭头
        float a = r * 2f / 3f;
        float s = r / 10f;
        drawArrow(canvas, cx, cy - a, 0, -s);
        drawArrow(canvas, cx + a, cy, s, 0);
        drawArrow(canvas, cx, cy + a, 0, s);
        drawArrow(canvas, cx - a, cy, -s, 0);
    }

    private void drawArrow(Canvas canvas, float x, float y, float dx, float dy) {
        paint.setColor(Color.parseColor("#446BEB"));
        // (dx, dy) points from the arrow's center to its tip, and both lines start at points
        // turned ±90° behind it; for TOP, lines from (x+s, y+s) and (x-s, y+s) meet at (x, y-s),
        // forming an upward chevron.
        canvas.drawLine(x - dy - dx, y + dx - dy, x + dx, y + dy, paint);
        canvas.drawLine(x + dy - dx, y - dx - dy, x + dx, y + dy, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any pending tick, so no countdown callback runs after the view leaves the window.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
