/*
 * Keeps its items in mObjects and lays its rows out as headers, then items, then footers, then at
 * most one load-more row. Header and footer rows get negative view types counted down from fixed
 * bases, so each one gets its own holder built by its ItemView. The load-more row is one shared
 * FrameLayout holding the "more", "no more" and "error" views, and status picks which of them
 * shows whenever the row is bound. Binding it while status is "more" posts a single onLoadMore
 * call. The loading flag blocks further calls until data is added, the status is set or the list
 * is cleared.
 */
package com.lorlaro.sport.common.views.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter that keeps its items in a list, shows header and footer views around them and, after
 * the items, a load-more footer (the "more", "no more" or "error" layout). Binding the "more" footer
 * asks the OnLoadMoreListener for the next page.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Header i gets type -1000-i and footer i gets -2000-i, which keeps fewer than 1000 of each
     * apart from one another and from TYPE_MORE. Types from getViewType must stay outside these
     * ranges, or onCreateViewHolder treats them as headers, footers or the load-more row.
     */
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;
    private static final int TYPE_MORE = -3000;

    private static final int STATUS_NONE = 0;
    private static final int STATUS_MORE = 1;
    private static final int STATUS_NOMORE = 2;
    private static final int STATUS_ERROR = 3;

    protected List<T> mObjects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private final List<ItemView> footers = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLoadMoreListener mLoadMoreListener;
    private FrameLayout moreContainer;
    private View moreView;
    private View noMoreView;
    private View errorView;
    /**
     * Chooses which state view the load-more row shows; STATUS_NONE means there is no such row at
     * all.
     */
    private int status = STATUS_NONE;
    /**
     * True from posting onLoadMore until data is added, a status is set or the list is cleared, so
     * rebinding the "more" row cannot ask again in the meantime.
     */
    private boolean loading;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @SuppressWarnings("unchecked")
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    /** Binds the row together with the item before it (null for the first row). */
    @SuppressWarnings("unchecked")
    public void OnBindViewHolderWithPreData(BaseViewHolder holder, int position) {
        holder.setData(getItem(position), position > 0 ? getItem(position - 1) : null);
    }

    public int getViewType(int position) {
        return 0;
    }

    // ---- data ----

    public void add(T object) {
        if (object != null) {
            mObjects.add(object);
        }
        // A null object is not stored but still counts as an add of length 0, which ends paging:
        // with a load-more listener, the footer switches to "no more", or to none.
        dataAdded(object == null ? 0 : 1);
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        int n = 0;
        if (collection != null) {
            mObjects.addAll(collection);
            n = collection.size();
        }
        // Counts the whole collection. With a listener and a "more" view, adding 20 items sets
        // STATUS_MORE, while a later empty collection sets STATUS_NOMORE, or STATUS_NONE when no
        // "no more" view exists, which drops the row.
        dataAdded(n);
        notifyDataSetChanged();
    }

    public void add(int index, T object) {
        insert(object, index);
    }

    public void addAll(int index, Collection<? extends T> collection) {
        if (collection != null) {
            // Unlike the other addAll, this leaves the load-more status and the loading flag as
            // they were.
            mObjects.addAll(index, collection);
        }
        notifyDataSetChanged();
    }

    public void insert(T object, int index) {
        // Checks whether the load-more row exists before and after, because the first item into an
        // empty list makes that row appear too, and it needs its own notify.
        boolean moreFooter = hasMoreFooter();
        mObjects.add(index, object);
        notifyItemInserted(headers.size() + index);
        // the load-more footer comes back with the first item
        if (!moreFooter && hasMoreFooter()) {
            // The row sits after all headers, items and footers: one header, the one new item and
            // no footers put it at position 2.
            notifyItemInserted(headers.size() + mObjects.size() + footers.size());
        }
    }

    public void remove(T object) {
        int index = mObjects.indexOf(object);
        if (index >= 0) {
            remove(index);
        }
    }

    public void remove(int position) {
        // Mirrors insert: removing the last item also takes the load-more row away.
        boolean moreFooter = hasMoreFooter();
        mObjects.remove(position);
        notifyItemRemoved(headers.size() + position);
        // the load-more footer goes with the last item
        if (moreFooter && !hasMoreFooter()) {
            // The first notify has already moved the row up by one, so this is its position now:
            // with one header and the only item removed, the row, once at 2, is removed at 1.
            notifyItemRemoved(headers.size() + mObjects.size() + footers.size());
        }
    }

    /** Removes by list position; with withHeaders the position counts the header rows too. */
    public void remove(int position, boolean withHeaders) {
        // With two headers, list position 5 removes item 3.
        remove(withHeaders ? position - headers.size() : position);
    }

    public void clear() {
        mObjects.clear();
        // Resetting the status hides the load-more row until data is added again or a status is
        // set.
        status = STATUS_NONE;
        loading = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getCount() {
        return mObjects.size();
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    // ---- headers / footers ----

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    // ---- load more ----

    public void setMore(@LayoutRes int res, OnLoadMoreListener listener) {
        // The status is left as it is, so the "more" footer shows only after data is added or
        // resumeMore is called.
        moreView = inflateState(res);
        mLoadMoreListener = listener;
    }

    public void setNoMore(@LayoutRes int res) {
        noMoreView = inflateState(res);
    }

    /**
     * Returns the inflated view so the caller can, for example, attach a retry click to it.
     */
    public View setError(@LayoutRes int res) {
        errorView = inflateState(res);
        return errorView;
    }

    /** No further pages: shows the "no more" footer (or none). */
    public void stopMore() {
        // Without a "no more" view the row is dropped rather than left blank; pauseMore and
        // resumeMore fall back to STATUS_NONE the same way.
        setStatus(noMoreView != null ? STATUS_NOMORE : STATUS_NONE);
    }

    /** The page load failed: shows the error footer. */
    public void pauseMore() {
        setStatus(errorView != null ? STATUS_ERROR : STATUS_NONE);
    }

    /** Shows the "more" footer again, which asks for the next page when it is bound. */
    public void resumeMore() {
        setStatus(moreView != null ? STATUS_MORE : STATUS_NONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    private View inflateState(int res) {
        // All three state views share one container, built on first use; hasMoreFooter shows no
        // row while it does not exist.
        if (moreContainer == null) {
            moreContainer = new FrameLayout(mContext);
            moreContainer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        View v = LayoutInflater.from(mContext).inflate(res, moreContainer, false);
        // Each starts hidden; bindMoreFooter shows only the one that matches the status.
        v.setVisibility(View.GONE);
        moreContainer.addView(v);
        return v;
    }

    private void dataAdded(int length) {
        loading = false;
        if (mLoadMoreListener != null && moreView != null) {
            // With paging set up, any new data means another page may follow and zero means the
            // end. Without it, a "no more" view turns the end footer on after every add.
            status = length > 0 ? STATUS_MORE : (noMoreView != null ? STATUS_NOMORE : STATUS_NONE);
        } else if (noMoreView != null) {
            status = STATUS_NOMORE;
        }
    }

    private void setStatus(int newStatus) {
        loading = false;
        status = newStatus;
        notifyDataSetChanged();
    }

    private boolean hasMoreFooter() {
        // Needs the container, a status other than none and at least one item, so an empty list
        // never shows the load-more row.
        return moreContainer != null && status != STATUS_NONE && !mObjects.isEmpty();
    }

    private void bindMoreFooter() {
        if (moreView != null) moreView.setVisibility(status == STATUS_MORE ? View.VISIBLE : View.GONE);
        if (noMoreView != null) noMoreView.setVisibility(status == STATUS_NOMORE ? View.VISIBLE : View.GONE);
        if (errorView != null) errorView.setVisibility(status == STATUS_ERROR ? View.VISIBLE : View.GONE);
        // Both the status and the loading flag must allow it, so rebinding a row already waiting
        // for a page posts nothing more.
        if (status == STATUS_MORE && !loading && mLoadMoreListener != null) {
            loading = true;
            final OnLoadMoreListener listener = mLoadMoreListener;
            // posted: the listener may change the data, which is not allowed during layout
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMore();
                }
            });
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // One header, ten items, no footers and STATUS_MORE give 12 rows, the last being the
        // load-more row.
        return headers.size() + mObjects.size() + footers.size() + (hasMoreFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            // With two headers, position 1 gets type -1001.
            return TYPE_HEADER - position;
        }
        position -= headers.size();
        if (position < mObjects.size()) {
            return getViewType(position);
        }
        position -= mObjects.size();
        if (position < footers.size()) {
            return TYPE_FOOTER - position;
        }
        // Any position past the footers can only be the load-more row.
        return TYPE_MORE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            // The one container can have only one parent, so it is taken from any earlier holder
            // before it becomes the view of this one.
            if (moreContainer.getParent() != null) {
                ((ViewGroup) moreContainer.getParent()).removeView(moreContainer);
            }
            return new StateViewHolder(moreContainer);
        }
        // Decodes the type back to an index, so -1001 means header 1. A type outside both ranges
        // falls through to the subclass's OnCreateViewHolder.
        if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER && TYPE_HEADER - viewType < headers.size()) {
            return new StateViewHolder(headers.get(TYPE_HEADER - viewType).onCreateView(parent));
        }
        if (viewType <= TYPE_FOOTER && viewType > TYPE_MORE && TYPE_FOOTER - viewType < footers.size()) {
            return new StateViewHolder(footers.get(TYPE_FOOTER - viewType).onCreateView(parent));
        }
        final BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time and subtracts the headers, so the index
                    // stays right after rows move, and clicks on rows that are no longer items are
                    // ignored. Only holders created while a listener was set get this click
                    // handler.
                    int pos = holder.getAdapterPosition() - headers.size();
                    if (mItemClickListener != null && pos >= 0 && pos < mObjects.size()) {
                        mItemClickListener.onItemClick(v, pos);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < headers.size()) {
            headers.get(position).onBindView(holder.itemView);
            return;
        }
        position -= headers.size();
        if (position < mObjects.size()) {
            // The subclass is given the item's index in mObjects, not its adapter position.
            OnBindViewHolder(holder, position);
            return;
        }
        position -= mObjects.size();
        if (position < footers.size()) {
            footers.get(position).onBindView(holder.itemView);
            return;
        }
        // Each bind of the row, for example after notifyDataSetChanged, updates which state view
        // shows and may ask for the next page.
        bindMoreFooter();
    }

    private static class StateViewHolder extends BaseViewHolder<Object> {
        StateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
