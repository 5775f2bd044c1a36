/*
 * On layout it builds one child for each adapter item and places them side by side, shifted left
 * by mScrollOffset. The data observer and setAdapter set mDataChanged and request a layout.
 * onLayout then rebuilds every child, places them and records the content width that
 * scrollContentBy clamps against. Touch events go to the children first and then to a
 * GestureDetector. Its scrolls change the offset and request a layout, and its taps are matched to
 * a child by x position. Every item view is created at once and none are recycled.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out in one horizontal row. Drag scrolls it sideways; a tap on an item goes to the
 * OnItemClickListener. The row is rebuilt when the adapter's data change.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * How many pixels the row is shifted left, kept between 0 and the content width minus the view
     * width.
     */
    private int mScrollOffset = 0;
    /**
     * Width of all children plus padding, set by onLayout. It is 0 until the first layout, so any
     * scroll before then is clamped to 0.
     */
    private int mContentWidth = 0;
    /**
     * Starts as true so the first layout builds the children.
     */
    private boolean mDataChanged = true;
    private final GestureDetector mGesture;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Only marks the data as stale; the children are rebuilt in the next onLayout.
            // onInvalidated is handled the same way.
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // onDown must return true for the detector to keep reporting scrolls and taps in
                // this gesture.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x. A drag to the left is therefore
                // positive, raises the offset and shows items further to the right.
                scrollContentBy((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // A child's left and right edges already include the scroll shift, so the raw
                    // touch x can be compared with them directly. The child index serves as the
                    // adapter position, since onLayout adds one child per item in order.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first, so data changes in a replaced adapter no longer
        // trigger rebuilds.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // A new adapter starts scrolled to the beginning.
        mScrollOffset = 0;
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void scrollContentBy(int dx) {
        int max = Math.max(0, mContentWidth - getWidth());
        mScrollOffset = Math.max(0, Math.min(max, mScrollOffset + dx));
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // When the height is not fixed, the view's height becomes the natural height of item 0
        // plus padding. A fresh view is created for item 0 only for this measurement, and the
        // other items are not measured.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
            View first = mAdapter.getView(0, null, this);
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            setMeasuredDimension(getMeasuredWidth(), first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mAdapter == null) {
            // Without an adapter, any old children are removed and nothing is placed.
            removeAllViewsInLayout();
            return;
        }
        if (mDataChanged) {
            removeAllViewsInLayout();
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                addViewInLayout(child, -1, lp, true);
            }
            mDataChanged = false;
        }
        int height = bottom - top - getPaddingTop() - getPaddingBottom();
        int x = getPaddingLeft() - mScrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are measured directly, so their layout params are not used here: each gets
            // its natural width and a height of at most the inner height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // x ends at the right edge of the last child minus the offset, so adding mScrollOffset
        // back gives the unscrolled content width. For example, with padding 10 on each side,
        // three children 100 wide and an offset of 50: x = 10 - 50 + 300 = 260, and the content
        // width is 260 + 50 + 10 = 320.
        mContentWidth = x + mScrollOffset + getPaddingRight();
        int max = Math.max(0, mContentWidth - (right - left));
        // If the content has shrunk, the offset is pulled back to the new maximum and the children
        // already placed are moved right by the difference, without a second layout. For example,
        // with a width of 200, content of 320 and an offset of 150: the maximum is 120, so the
        // children move 30 to the right.
        if (mScrollOffset > max) {
            int shift = mScrollOffset - max;
            mScrollOffset = max;
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetLeftAndRight(shift);
            }
        }
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The children's result is ignored and the detector's result is returned instead. The
        // detector returns true on every down, so the rest of the gesture comes to this view, and
        // both a child and the row may react to it.
        super.dispatchTouchEvent(ev);
        return mGesture.onTouchEvent(ev);
    }
}
