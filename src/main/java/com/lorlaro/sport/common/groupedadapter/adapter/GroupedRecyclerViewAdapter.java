/*
 * Flattens a list of groups into RecyclerView rows. Each group takes an optional header row, one
 * row per child and an optional footer row. Every row lookup is recomputed from the subclass's
 * counts by walking the groups from the start; nothing is cached, so the counts must already match
 * the data whenever RecyclerView asks. judgeType decides a row's kind from its offset within its
 * group, onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the holder
 * to the header, child or footer bind method, with the row position translated back to group and
 * child indexes.
 */
package com.lorlaro.sport.common.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.common.groupedadapter.holder.BaseViewHolder;

/**
 * A list of groups, each laid out as an optional header, its children and an optional footer.
 * Subclasses give the counts, the layouts and the binding; taps on headers and children go to the
 * click listeners with the group (and child) position.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    /**
     * Row kinds returned by getItemViewType; RecyclerView keeps a separate holder pool for each
     * kind.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    /** Rows the group takes: header, children and footer. */
    public int countGroupItem(int groupPosition) {
        // Example: a group with a header, 2 children and a footer takes 4 rows; without a header
        // and footer it takes 2; an empty group with neither takes 0.
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    /** Adapter position of the group's first row. */
    public int getPositionForGroup(int groupPosition) {
        int position = 0;
        // Sums the rows of all earlier groups: with two groups of 4 rows each, group 1 starts at
        // row 4 and group 2 at row 8.
        for (int i = 0; i < groupPosition; i++) {
            position += countGroupItem(i);
        }
        return position;
    }

    /**
     * Adds up row counts group by group until the total passes the position; with groups of 4 rows
     * each, position 5 gives group 1. Positions at or beyond getItemCount give -1.
     */
    public int getGroupPositionForPosition(int position) {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
            if (position < count) {
                return i;
            }
        }
        return -1;
    }

    public int getChildPositionForPosition(int groupPosition, int position) {
        // Subtracts the group's start row and its header row: group 1, starting at row 4 with a
        // header, maps position 5 to child 0. Header and footer rows fall outside 0..childCount-1
        // and give -1.
        int offset = position - getPositionForGroup(groupPosition) - (hasHeader(groupPosition) ? 1 : 0);
        return offset >= 0 && offset < getChildrenCount(groupPosition) ? offset : -1;
    }

    private int judgeType(int position) {
        int groupPosition = getGroupPositionForPosition(position);
        int offset = position - getPositionForGroup(groupPosition);
        // Offset 0 is the header only when the group has one, and the last offset is the footer
        // only when it has one; every row of a group with neither is a child.
        if (hasHeader(groupPosition) && offset == 0) {
            return TYPE_HEADER;
        }
        if (hasFooter(groupPosition) && offset == countGroupItem(groupPosition) - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        // The total is recomputed as a sum over all groups on every call.
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += countGroupItem(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return judgeType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is passed through to the layout getters, so a subclass receives
        // TYPE_HEADER, TYPE_FOOTER or TYPE_CHILD there.
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int type = judgeType(position);
        final int groupPosition = getGroupPositionForPosition(position);
        if (type == TYPE_HEADER) {
            // A new listener is set on every bind, replacing the one left from the holder's
            // previous row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnHeaderClickListener != null) {
                        // The group is read from the holder's adapter position at click time, not
                        // at bind time, so a row shifted by later inserts or removals reports
                        // where it is now.
                        int group = getGroupPositionForPosition(holder.getAdapterPosition());
                        mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, group);
                    }
                }
            });
            onBindHeaderViewHolder(holder, groupPosition);
        } else if (type == TYPE_FOOTER) {
            // Footer rows get no click listener.
            onBindFooterViewHolder(holder, groupPosition);
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChildClickListener != null) {
                        int pos = holder.getAdapterPosition();
                        int group = getGroupPositionForPosition(pos);
                        mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, group,
                                getChildPositionForPosition(group, pos));
                    }
                }
            });
            // Each child is bound with its index within its group, derived from the row position.
            onBindChildViewHolder(holder, groupPosition, getChildPositionForPosition(groupPosition, position));
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** The group's children were added (its child count went up from 0). */
    public void notifyChildrenInserted(int groupPosition) {
        int count = getChildrenCount(groupPosition);
        if (count > 0) {
            // The first child row is the group's start row plus its header row. Example: group 1
            // starting at row 4, with a header and 3 children, inserts rows 5 to 7. Nothing is
            // signalled when the group still has no children.
            int start = getPositionForGroup(groupPosition) + (hasHeader(groupPosition) ? 1 : 0);
            notifyItemRangeInserted(start, count);
        }
    }

    /** The group's children were removed; their former count is not kept, so all rows are redrawn. */
    public void notifyChildrenRemoved(int groupPosition) {
        notifyDataSetChanged();
    }
}
