/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and switches between the list and the progress,
 * empty and error views, all inflated from one layout, by visibility alone. An adapter set through
 * attach gets the shared data observer, whose every callback runs update; update stops the spinner
 * and picks the empty view or the list from the adapter's contents. Pull-to-refresh stays disabled
 * until setRefreshListener is called. A startRefresh made before then is remembered and run on the
 * listener once it arrives.
 */
package com.lorlaro.sport.common.views.easyrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * A pull-to-refresh RecyclerView with progress, empty and error views: the progress view shows while
 * the first load of setAdapterWithProgress runs, the empty view when the adapter has no data after a
 * change, the list otherwise; a change of the adapter's data also stops the refresh spinner.
 */
public class EasyRecyclerView extends FrameLayout {

    /** Told of every touch that reaches the list. */
    public interface DispatchTouchEvent {
        void touchEvent();
    }

    private SwipeRefreshLayout mPtrLayout;
    private RecyclerView mRecycler;
    private ViewGroup mProgressView;
    private ViewGroup mEmptyView;
    private ViewGroup mErrorView;
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    /**
     * Set by startRefresh while no listener exists; setRefreshListener clears it and runs the new
     * listener once.
     */
    private boolean pendingRefresh;
    private DispatchTouchEvent touchEvent;

    /**
     * Every kind of adapter change leads to update, so inserts, removals, moves and full resets
     * all re-check the empty state the same way.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.easy_recycler_view, this);
        mPtrLayout = findViewById(R.id.easy_recycler_swipe);
        mRecycler = findViewById(R.id.easy_recycler_list);
        mProgressView = findViewById(R.id.easy_recycler_progress);
        mEmptyView = findViewById(R.id.easy_recycler_empty);
        mErrorView = findViewById(R.id.easy_recycler_error);
        // Stays off until setRefreshListener turns it on, so a pull does nothing while no listener
        // could answer it.
        mPtrLayout.setEnabled(false);
        // the swipe layout's child is the frame, so ask the list whether it can still scroll up
        mPtrLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // Reports false while the list is hidden behind the progress, empty or error view,
                // so a pull over those views still starts a refresh.
                return mRecycler.getVisibility() == View.VISIBLE && mRecycler.canScrollVertically(-1);
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public RecyclerView getmRecycler() {
        return mRecycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mRecycler.getLayoutManager();
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecycler.setItemAnimator(animator);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        mRecycler.addOnScrollListener(listener);
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }

    public void setRecyclerPadding(int left, int top, int right, int bottom) {
        // Lets items draw into the padding area, so they scroll through it instead of being cut at
        // its edge.
        mRecycler.setClipToPadding(false);
        mRecycler.setPadding(left, top, right, bottom);
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecycler.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Shows the list at once, even when the adapter is empty; the empty view appears only
        // after the adapter next reports a change.
        attach(adapter);
        showRecycler();
    }

    /** Sets the adapter and shows the progress view until its data first changes. */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        attach(adapter);
        // An adapter that already holds data goes straight to the list, since no change may arrive
        // to replace the progress view.
        if (isEmpty(adapter)) {
            showProgress();
        } else {
            showRecycler();
        }
    }

    private void attach(RecyclerView.Adapter adapter) {
        // Unhooking the previous adapter first keeps its later changes from driving this view's
        // visibility.
        RecyclerView.Adapter old = mRecycler.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        mRecycler.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    private void update() {
        // Runs on every data change, including one that leaves the list empty, so a refresh that
        // returns no rows still ends the spinner.
        mPtrLayout.setRefreshing(false);
        RecyclerView.Adapter adapter = mRecycler.getAdapter();
        if (adapter == null) {
            return;
        }
        if (isEmpty(adapter)) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    private static boolean isEmpty(RecyclerView.Adapter adapter) {
        // For this adapter, footers and the load-more row are not content: zero items, zero
        // headers and two footers count as empty, although getItemCount is 2.
        if (adapter instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter arrayAdapter = (RecyclerArrayAdapter) adapter;
            return arrayAdapter.getCount() == 0 && arrayAdapter.getHeaderCount() == 0;
        }
        // Any other adapter is empty only when it reports no rows at all.
        return adapter.getItemCount() == 0;
    }

    private void show(View view) {
        // Exactly one of the four views is visible. The list turns INVISIBLE rather than GONE, so
        // it keeps its space in the layout.
        mProgressView.setVisibility(view == mProgressView ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(view == mEmptyView ? View.VISIBLE : View.GONE);
        mErrorView.setVisibility(view == mErrorView ? View.VISIBLE : View.GONE);
        mRecycler.setVisibility(view == mRecycler ? View.VISIBLE : View.INVISIBLE);
    }

    public void showRecycler() {
        show(mRecycler);
    }

    public void showProgress() {
        show(mProgressView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showError() {
        show(mErrorView);
    }

    /** Shows the error view at least heightDp tall (for a list that wraps its content). */
    public void showError(int heightDp) {
        // Converts dp to pixels, rounding to the nearest: 101 dp at density 1.5 is 151.5 pixels,
        // which the +0.5 and the cast turn into 152.
        mErrorView.setMinimumHeight((int) (heightDp * getResources().getDisplayMetrics().density + 0.5f));
        show(mErrorView);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mRefreshListener = listener;
        // Turning the layout on here is what enables pulling; canNotRefreshing can turn it off
        // again.
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
        // A startRefresh made earlier without a listener runs now on the new listener, and only
        // once.
        if (pendingRefresh) {
            pendingRefresh = false;
            listener.onRefresh();
        }
    }

    public void setRefreshing(boolean refreshing) {
        mPtrLayout.setRefreshing(refreshing);
    }

    /** Shows the refresh spinner and runs the refresh listener (once one is set). */
    public void startRefresh() {
        // The spinner shows at once even without a listener; update turns it off at the adapter's
        // next change.
        mPtrLayout.setRefreshing(true);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        } else {
            // Only a flag is kept, so several calls made before a listener exists still lead to a
            // single onRefresh.
            pendingRefresh = true;
        }
    }

    /** Turns pull-to-refresh off. */
    public void canNotRefreshing() {
        mPtrLayout.setEnabled(false);
    }

    public void setRefreshingColorResources(int... colRes) {
        mPtrLayout.setColorSchemeResources(colRes);
    }

    public void setTouchEvent(DispatchTouchEvent touchEvent) {
        this.touchEvent = touchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is reported, once at the start of each gesture, for touches anywhere in
        // this frame, including the progress, empty and error views. The event is passed on
        // unchanged either way.
        if (touchEvent != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchEvent.touchEvent();
        }
        return super.dispatchTouchEvent(ev);
    }
}
