/*
 * Builds a tag cloud from an adapter: TagFlowLayout asks its TagAdapter for one view per item,
 * wires each view's click to report that item's index, and adds it to the flow layout it extends.
 * The adapter keeps a link back to the layout, set by setAdapter through attach, so
 * notifyDataChanged can rebuild all tag views; before that link exists the call does nothing.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tag cloud: TagFlowLayout shows one view per item of its TagAdapter in wrapping rows (FlowLayout1)
 * and reports the position of a tapped tag to its OnSelectListener. notifyDataChanged on the
 * adapter rebuilds the tags.
 */
public class TagFlow {

    /**
     * Only a holder for the nested classes; it is never instantiated.
     */
    private TagFlow() {
    }

    /** Wrapping row layout of the tags. */
    public static class FlowLayout1 extends FlowLayout {
        public FlowLayout1(Context context) {
            super(context);
        }

        public FlowLayout1(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public FlowLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
    }

    public abstract static class TagAdapter<T> {
        private final List<T> mTagDatas;
        private TagFlowLayout mLayout;

        public TagAdapter(List<T> datas) {
            // A given list is kept by reference, so later edits to it show up after
            // notifyDataChanged; null becomes an empty list.
            mTagDatas = datas == null ? new ArrayList<T>() : datas;
        }

        public TagAdapter(T[] datas) {
            // The array is copied into a new list, so later edits to the array are not seen.
            mTagDatas = datas == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(datas));
        }

        public int getCount() {
            return mTagDatas.size();
        }

        public T getItem(int position) {
            return mTagDatas.get(position);
        }

        public void notifyDataChanged() {
            if (mLayout != null) {
                mLayout.changeAdapter();
            }
        }

        void attach(TagFlowLayout layout) {
            mLayout = layout;
        }

        public abstract View getView(FlowLayout1 parent, int position, T t);
    }

    public static class TagFlowLayout extends FlowLayout1 {
        private TagAdapter mTagAdapter;
        private OnSelectListener mOnSelectListener;

        public interface OnSelectListener {
            void onSelected(int position);
        }

        public TagFlowLayout(Context context) {
            super(context);
        }

        public TagFlowLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        public void setOnSelectListener(OnSelectListener onSelectListener) {
            mOnSelectListener = onSelectListener;
        }

        public void setAdapter(TagAdapter adapter) {
            mTagAdapter = adapter;
            if (adapter != null) {
                // Attach comes before changeAdapter so the adapter can trigger later rebuilds; a
                // null adapter just clears the tags.
                adapter.attach(this);
            }
            changeAdapter();
        }

        @SuppressWarnings("unchecked")
        void changeAdapter() {
            // Every rebuild discards all tag views and creates them again from position 0, so
            // state held in the old views is lost.
            removeAllViews();
            if (mTagAdapter == null) {
                return;
            }
            for (int i = 0; i < mTagAdapter.getCount(); i++) {
                View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
                // The loop variable cannot be captured by the listener, so each pass copies it;
                // the listener reads mOnSelectListener at click time, so a listener set after the
                // rebuild still receives clicks.
                final int position = i;
                tagView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnSelectListener != null) {
                            mOnSelectListener.onSelected(position);
                        }
                    }
                });
                addView(tagView);
            }
        }
    }
}
