/*
 * Shows a vertical picker with the selected item in the middle row and its neighbours fading above
 * and below. A drag feeds scrollBy, which adds to offset and steps currentItem one row each time
 * offset passes half a row height. On release a Scroller either flings or snaps back, and
 * computeScroll replays its per-frame deltas through the same scrollBy until offset is zero;
 * finishScrolling then reports the end. Listeners sit in plain lists and are called synchronously
 * in the order added.
 */
package com.lorlaro.sport.common.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.TextView;

import com.lorlaro.sport.common.views.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. It draws the adapter's items around the selected one in the middle
 * (in the selected colour, between two lines unless drawline is off). Dragging or flinging moves
 * the selection one item per row height; each change tells the changing listeners (old, new),
 * and the scrolling listeners hear when a touch scroll starts and when it settles.
 */
public class WheelView extends View {
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    private static final int STEP_VISIBLE_ITEMS = 3;

    /** Draw the two lines around the selected item. */
    public boolean drawline = true;

    private WheelAdapter adapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Text size in pixels; it starts at 16sp, may be replaced by the item layout's TextView size,
     * and sets the row height at 2.2 times itself.
     */
    private float textSize;
    private int normalColor = Color.parseColor("#999999");
    private int curColor = Color.parseColor("#333333");
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Scroller scroller;
    /**
     * Non-null from the first touch event until UP or CANCEL; computeScroll waits while it exists,
     * so the drag and the Scroller never move offset together.
     */
    private VelocityTracker velocityTracker;
    private float lastY;
    /** Pixels the items are shifted from the rest position of currentItem. */
    private float offset = 0;
    private int lastScrollerY;
    /**
     * True from ACTION_DOWN until the settle ends; it makes the started and finished callbacks
     * fire once per gesture and gates computeScroll.
     */
    private boolean scrolling = false;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        if (adapter instanceof ArrayWheelAdapter) {
            // Only array adapters carry an item layout to copy the style from.
            readItemStyle((ArrayWheelAdapter<?>) adapter);
        }
        // Keeps the selection in range when the new adapter is shorter, e.g. item 7 with 5 items
        // becomes 4; zero items gives 0.
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        offset = 0;
        requestLayout();
        invalidate();
    }

    /** Takes text size and colour from the item layout's TextView, if it has one. */
    private void readItemStyle(ArrayWheelAdapter<?> arrayAdapter) {
        // Resource id 0 means no layout was given.
        if (arrayAdapter.getItemResource() == 0) {
            return;
        }
        try {
            // Inflated without a parent only to read its attributes; the view is then dropped.
            View item = LayoutInflater.from(getContext()).inflate(arrayAdapter.getItemResource(), null);
            TextView tv = findTextView(item);
            if (tv != null) {
                textSize = tv.getTextSize();
                // Only the normal colour comes from the layout; the selected colour stays as set.
                normalColor = tv.getCurrentTextColor();
            }
        } catch (RuntimeException ignored) {
            // no usable item layout: keep the defaults
        }
    }

    /**
     * Depth-first: returns the view itself if it is a TextView, else the first match in child
     * order, or null.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView tv = findTextView(group.getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }

    public void setStep(boolean step) {
        visibleItems = step ? STEP_VISIBLE_ITEMS : DEFAULT_VISIBLE_ITEMS;
        requestLayout();
        invalidate();
    }

    public void setCur_color(String color) {
        curColor = Color.parseColor(color);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Selects index, clamped to the items; a change is reported to the changing listeners.
     * The move is immediate either way.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // E.g. with 10 items, 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(count - 1, index));
        // Drops any drag shift so the chosen item lands exactly centred.
        offset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        // E.g. 48px text gives (int) 105.6 = 105px rows.
        return (int) (textSize * 2.2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width limit, the width is the longest item's character count (at least 4)
            // times textSize, plus padding; e.g. 6 characters at 48px gives 288 plus padding.
            int maxLen = adapter == null ? 4 : Math.max(4, adapter.getMaximumLength());
            width = (int) (maxLen * textSize + getPaddingLeft() + getPaddingRight());
        }
        // The wanted height fits visibleItems rows, e.g. 5 * 105 = 525 plus padding; EXACTLY
        // replaces it and AT_MOST caps it.
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (drawline) {
            canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
            canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        }
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so this moves the baseline down by half the glyph height less the
        // descent, which centres the text on y.
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        // Draws one more row on each side than is visible: 5 visible gives half 3, so rows
        // currentItem-3 to currentItem+3 are drawn and rows sliding in at the edges appear while
        // dragging.
        int half = visibleItems / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            String text = adapter.getItem(i);
            if (text == null) {
                continue;
            }
            // Row i sits (i - currentItem) rows from the centre, shifted by the drag offset.
            float y = centerY + (i - currentItem) * itemHeight + offset;
            float distance = Math.abs(y - centerY) / itemHeight;
            textPaint.setColor(distance < 0.5f ? curColor : normalColor);
            // The centred item is opaque; the others fade with distance, e.g. half 3 and distance
            // 2 gives 255 * (1 - 2/4) = 127, and alpha never drops below 60.
            textPaint.setAlpha(distance < 0.5f ? 255 : Math.max(60, (int) (255 * (1 - distance / (half + 1)))));
            canvas.drawText(text, centerX, y + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                }
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                startScrolling();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                // Clearing the tracker lets computeScroll drive the settle.
                velocityTracker = null;
                lastScrollerY = 0;
                int itemHeight = getItemHeight();
                // Faster than 300 px/s flings within as many rows as there are items in each
                // direction. Slower releases snap back by scrolling -offset over 200ms, e.g.
                // offset 30 scrolls -30. computeScroll applies either one because DOWN set
                // scrolling.
                if (Math.abs(velocity) > 300) {
                    scroller.fling(0, 0, 0, velocity, 0, 0, -itemHeight * getItemsCount(), itemHeight * getItemsCount());
                } else {
                    scroller.startScroll(0, 0, 0, -Math.round(offset), 200);
                }
                invalidate();
                break;
        }
        // Every event is consumed, so the whole gesture stays with this view.
        return true;
    }

    /** Moves the items by dy pixels, turning the selection each time it passes half a row. */
    private void scrollBy(float dy) {
        offset += dy;
        int itemHeight = getItemHeight();
        int count = getItemsCount();
        // Positive dy (finger moving down) brings earlier items in. Each time offset passes half a
        // row, the selection steps back one item and a full row comes off offset; e.g. with 100px
        // rows, offset 140 becomes 40 and the selection moves back one.
        while (offset > itemHeight / 2f && currentItem > 0) {
            offset -= itemHeight;
            setSelectionWhileScrolling(currentItem - 1);
        }
        while (offset < -itemHeight / 2f && currentItem < count - 1) {
            offset += itemHeight;
            setSelectionWhileScrolling(currentItem + 1);
        }
        // no further items past the ends
        offset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, offset));
        invalidate();
    }

    /**
     * Reports the change like setCurrentItem, but without clamping or clearing offset, so the drag
     * carries on; the loops in scrollBy keep the index in range.
     */
    private void setSelectionWhileScrolling(int index) {
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
    }

    @Override
    public void computeScroll() {
        if (!scrolling || velocityTracker != null) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            // Each frame's Scroller delta moves the wheel as a drag would.
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollerY);
            lastScrollerY = y;
            invalidate();
        } else if (offset != 0) {
            lastScrollerY = 0;
            scroller.startScroll(0, 0, 0, -Math.round(offset), 150);
            if (Math.round(offset) == 0) {
                offset = 0;
            }
            invalidate();
        } else {
            finishScrolling();
        }
    }

    private void startScrolling() {
        // A DOWN during an unfinished settle does not report a new start.
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            // The item is centred exactly before the listeners are told the wheel stopped.
            offset = 0;
            invalidate();
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
