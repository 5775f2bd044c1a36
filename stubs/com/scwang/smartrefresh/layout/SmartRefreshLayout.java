// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Hosts one content view (its first child). Pulling the content down at its top past a
 * threshold refreshes; pulling it up at its end loads more. The content stays offset, with a
 * progress bar in the gap, until finishRefresh / finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, DRAG_DOWN = 1, DRAG_UP = 2, REFRESHING = 3, LOADING = 4;

    private final int touchSlop;
    private final float triggerDistance;
    private final float maxDistance;
    private OnRefreshLoadMoreListener listener;
    private View content;
    private ProgressBar header;
    private ProgressBar footer;
    private int state = IDLE;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet goes only to FrameLayout, so this stub reads none of the library's srl XML
     * attributes, which SmartRefreshLayout applies.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        triggerDistance = 60 * density;
        maxDistance = 150 * density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildCount() > 0 ? getChildAt(0) : null;
        // Plain ProgressBars stand in for the header and footer here, where SmartRefreshLayout
        // shows its own refresh header and footer views.
        header = addIndicator(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footer = addIndicator(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar addIndicator(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        int size = (int) (triggerDistance * 0.6f);
        LayoutParams lp = new LayoutParams(size, size, gravity);
        lp.topMargin = lp.bottomMargin = (int) (triggerDistance * 0.2f);
        bar.setVisibility(GONE);
        addView(bar, 0, lp);
        return bar;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            settle(IDLE, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            settle(IDLE, 0);
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state == REFRESHING || state == LOADING) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            state = IDLE;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (content == null || state == REFRESHING || state == LOADING) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE && !startDrag(dy)) {
                    return true;
                }
                float offset = state == DRAG_DOWN ? Math.min(Math.max(dy / 2, 0), maxDistance)
                        : Math.max(Math.min(dy / 2, 0), -maxDistance);
                content.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = content.getTranslationY();
                if (state == DRAG_DOWN && pulled >= triggerDistance) {
                    settle(REFRESHING, triggerDistance);
                    if (listener != null) listener.onRefresh(this);
                } else if (state == DRAG_UP && -pulled >= triggerDistance) {
                    settle(LOADING, -triggerDistance);
                    if (listener != null) listener.onLoadMore(this);
                } else {
                    settle(IDLE, 0);
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startDrag(float dy) {
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            state = DRAG_DOWN;
        } else if (dy < -touchSlop && !content.canScrollVertically(1)) {
            state = DRAG_UP;
        } else {
            return false;
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void settle(int newState, float offset) {
        state = newState;
        header.setVisibility(newState == REFRESHING ? VISIBLE : GONE);
        footer.setVisibility(newState == LOADING ? VISIBLE : GONE);
        content.animate().translationY(offset).setDuration(200).start();
    }
}
