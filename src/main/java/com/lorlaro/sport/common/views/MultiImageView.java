/*
 * Builds an image grid as nested LinearLayouts. setList swaps in the list and rebuilds every child
 * view. createImageView makes each ImageView, starts a Glide load for its URL, records it in
 * imageViews, and calls onImageViewAdded so subclasses can style it. Click listeners capture their
 * position when the view is built, so taps report the index into imagesList.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Image grid: one image shown wide, otherwise square cells, COLUMNS to a row. A tap on an image
 * reports the ImageView and its position.
 */
public class MultiImageView extends LinearLayout {
    protected static final int COLUMNS = 3;
    protected List<String> imagesList = new ArrayList<>();
    /**
     * Holds the ImageViews in position order; it is cleared and refilled on every rebuild, so
     * subclasses may iterate it to restyle all current images.
     */
    protected final List<ImageView> imageViews = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private int pxGap;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pxGap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setList(List<String> lists) {
        // A null list becomes an empty one, so initView can always read size(). A non-null list is
        // kept by reference and read by index while building.
        imagesList = lists == null ? new ArrayList<String>() : lists;
        initView();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private void initView() {
        removeAllViews();
        imageViews.clear();
        int count = imagesList.size();
        if (count == 0) {
            return;
        }
        // Before the first layout getWidth() is 0, so the screen width is used instead, and the
        // cells are then sized from that.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        // Two gaps sit between three columns. At width 1080 and density 3 the gap is 12, so each
        // cell is (1080 - 24) / 3 = 352 pixels.
        int cell = (width - pxGap * (COLUMNS - 1)) / COLUMNS;
        if (count == 1) {
            // A single image gets a square two thirds of the width (720 for 1080), added straight
            // to the vertical layout with no row.
            addView(createImageView(0, width * 2 / 3, width * 2 / 3));
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // A new horizontal row starts at every multiple of COLUMNS, so 5 images give rows of
            // 0,1,2 and 3,4. Every row but the first gets a top margin of one gap.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    rowLp.topMargin = pxGap;
                }
                addView(row, rowLp);
            }
            ImageView imageView = createImageView(i, cell, cell);
            // The cast holds because createImageView set LinearLayout.LayoutParams, which is what
            // LayoutParams names inside this class. Only the first cell of each row has no left
            // gap.
            if (i % COLUMNS != 0) {
                ((LayoutParams) imageView.getLayoutParams()).leftMargin = pxGap;
            }
            row.addView(imageView);
        }
    }

    private ImageView createImageView(final int position, int w, int h) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new LayoutParams(w, h));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        Glide.with(getContext()).load(imagesList.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        imageViews.add(imageView);
        // The hook runs after sizing, click wiring and the load request, but before the view is
        // attached to its parent.
        onImageViewAdded(imageView);
        return imageView;
    }

    /** Lets subclasses style each image as it is made. */
    protected void onImageViewAdded(ImageView imageView) {
    }
}
