/*
 * Builds a row of title views and an indicator from a CommonNavigatorAdapter and keeps them in
 * step with a pager. init rebuilds everything. It runs when the navigator is attached to a
 * MagicIndicator, when an adapter is set after that, and whenever the adapter reports a data
 * change. Adjust mode, padding and pivot are read only during init, so set them before attaching.
 * Each layout measures the titles into PositionData for the indicator, and page events recolour
 * the titles, move the indicator and, outside adjust mode, scroll the row to follow the page.
 */
package com.lorlaro.sport.common.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lorlaro.sport.common.magicindicator.abs.IPagerNavigator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lorlaro.sport.common.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's titles out in a row (equal widths in adjust mode, otherwise a scrollable row)
 * with the adapter's indicator under them, and moves the selection with the pager.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    /**
     * Null in adjust mode, where the titles sit directly in this frame and nothing scrolls.
     */
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;

    private boolean mAdjustMode;
    /**
     * Fraction of the navigator's width at which the followed title centre is held while
     * scrolling: 0.5 keeps it centred, 0 at the left edge.
     */
    private float mScrollPivotX = 0.5f;
    private int mLeftPadding;
    private int mRightPadding;

    /**
     * The last selected page; it survives rebuilds, clamped to the new count, and is reapplied on
     * the next layout.
     */
    private int mCurrentIndex;
    /**
     * Offset from the previous scroll event, compared with the new offset to tell the scroll
     * direction.
     */
    private float mLastOffset;
    /**
     * The latest pager scroll state; 0 is idle, and layouts reselect titles only while idle.
     */
    private int mScrollState;
    /**
     * Set by init so the next layout replays the current selection onto the newly built titles.
     */
    private boolean mReselect;
    /**
     * Bounds of each title, rebuilt on every layout and passed to the indicator.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    /**
     * Any data change in the adapter triggers a full rebuild.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        // The old adapter is unregistered so its later changes no longer rebuild this navigator.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
            // Titles exist only after init. Before the navigator is attached, the build is left to
            // onAttachToMagicIndicator. Setting null leaves the current titles in place.
            if (mTitleContainer != null) {
                init();
            }
        }
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public void setLeftPadding(int leftPadding) {
        mLeftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        mRightPadding = rightPadding;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        // Null before the first build and for indexes outside the built titles.
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    private int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    private void init() {
        // Everything from the previous build is discarded; mScrollView is cleared because adjust
        // mode creates none.
        removeAllViews();
        mScrollView = null;
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTitleContainer.setPadding(mLeftPadding, 0, mRightPadding, 0);
        mIndicatorContainer = new FrameLayout(getContext());
        ViewGroup holder;
        if (mAdjustMode) {
            holder = this;
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the content to the scroll view's width when the titles are
            // narrower, so the indicator container still spans the whole strip.
            mScrollView.setFillViewport(true);
            FrameLayout content = new FrameLayout(getContext());
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            holder = content;
        }
        // The indicator container is added first, so the titles are drawn over the indicator.
        holder.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        holder.addView(mTitleContainer, new LayoutParams(
                mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        int count = getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            // Titles that aren't Views are skipped and never added.
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp;
                if (mAdjustMode) {
                    // Zero width plus a weight splits the row by the adapter's weights: weights 1,
                    // 1 and 2 in a 400 px row with no padding give 100, 100 and 200 px.
                    lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                    lp.weight = mAdapter.getTitleWeight(getContext(), i);
                } else {
                    lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        mIndicator = mAdapter == null ? null : mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Keeps the selection in range after the count shrinks: index 5 with 3 titles becomes 2,
        // and an empty adapter gives 0.
        if (mCurrentIndex >= count) {
            mCurrentIndex = Math.max(0, count - 1);
        }
        // The old bounds belong to views that were just removed; fresh ones come from the next
        // layout.
        mPositionDataList.clear();
        mReselect = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        // Bounds are read on every layout, after super.onLayout has placed the children, so the
        // indicator always gets current positions.
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        // titles are (re)selected after a rebuild or a size change only: a title's listener may
        // request another layout
        if ((mReselect || changed) && mScrollState == 0 && getCount() > 0) {
            mReselect = false;
            // Replaying the selection and then a zero-offset scroll recolours the titles, puts the
            // indicator on the current title and scrolls that title into view.
            onPageSelected(mCurrentIndex);
            onPageScrolled(mCurrentIndex, 0, 0);
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            // Coordinates are relative to the title container.
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // Measurable titles report their own content bounds; other titles use their whole
            // bounds as the content.
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                data.mContentLeft = m.getContentLeft();
                data.mContentTop = m.getContentTop();
                data.mContentRight = m.getContentRight();
                data.mContentBottom = m.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleContainer == null) {
            return;
        }
        // An offset larger than the last one means the scroll is moving toward the next page; an
        // equal offset also counts as left to right.
        boolean leftToRight = positionOffset >= mLastOffset;
        mLastOffset = positionOffset;
        int count = mTitleContainer.getChildCount();
        // Example: at position 2 with offset 0.3, title 2 leaves at 0.3, title 3 enters at 0.3,
        // and every other title is treated as fully left (1f).
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == position) {
                title.onLeave(i, count, positionOffset, leftToRight);
            } else if (i == position + 1) {
                title.onEnter(i, count, positionOffset, leftToRight);
            } else {
                title.onLeave(i, count, 1f, leftToRight);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // Only the scrollable row is moved, and only once title bounds exist.
        if (mScrollView != null && !mPositionDataList.isEmpty() && position >= 0) {
            // Both indexes are clamped to the last title, so on the last page the centre stays on
            // that title.
            int cur = Math.min(position, mPositionDataList.size() - 1);
            int next = Math.min(position + 1, mPositionDataList.size() - 1);
            // Interpolates between the centres of the current and next titles: centres 100 and 300
            // with offset 0.25 give 150. With a width of 400 and a pivot of 0.5, the row scrolls
            // to -50, which HorizontalScrollView clamps to 0.
            float center = mPositionDataList.get(cur).horizontalCenter()
                    + (mPositionDataList.get(next).horizontalCenter() - mPositionDataList.get(cur).horizontalCenter()) * positionOffset;
            mScrollView.scrollTo((int) (center - getWidth() * mScrollPivotX), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mTitleContainer == null) {
            return;
        }
        // Stored so that rebuilds and later layouts reselect the same page.
        mCurrentIndex = position;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A non-zero state (dragging or settling) stops onLayout from reselecting titles in the
        // middle of a swipe.
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Builds the titles once the navigator is inside a MagicIndicator.
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // Goes through the adapter so that its registered observer runs init; without an adapter,
        // nothing changes.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
