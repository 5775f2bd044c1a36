/*
 * setImageViewList rebuilds the board. It sizes a square cell from the width divided by the column
 * count, wraps each mColumn cells in a horizontal row and resets every place to -1. A cell's click
 * writes its picture's index into the first empty place. Each change to the places goes through
 * refreshIndexText, which finds every picture's place by index and shows or hides its badge.
 * setColumn and setIndexLayoutWidth take effect only at the next setImageViewList.
 */
package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.modules.practice.beans.PaintSortBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture sorting board: the pictures sit in a grid of mColumn columns across indexLayoutWidth.
 * Tapping a picture gives it the next place; each placed picture shows its 1-based place.
 * sortedIndexText holds, for each place in order, the PaintSortBean.index of the picture put
 * there, or -1 while the place is empty.
 */
public class SortPictureLayout extends LinearLayout {

    /**
     * At 0 or less setImageViewList builds no cells, though the places are still reset.
     */
    private int mColumn = 1;
    /**
     * 0 means fall back to the screen width in pixels.
     */
    private int indexLayoutWidth;
    private List<PaintSortBean> mImageList = new ArrayList<>();
    /**
     * Its size equals the picture count after setImageViewList; no other method adds or removes
     * entries.
     */
    private final List<Integer> sortedIndexText = new ArrayList<>();
    /**
     * One badge per cell in mImageList order, so refreshIndexText pairs them by position.
     */
    private final List<TextView> indexTextViews = new ArrayList<>();

    public SortPictureLayout(Context context) {
        this(context, null);
    }

    public SortPictureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setColumn(int column) {
        this.mColumn = column;
    }

    public void setIndexLayoutWidth(int width) {
        this.indexLayoutWidth = width;
    }

    public void setImageViewList(List<PaintSortBean> list) {
        mImageList = list;
        sortedIndexText.clear();
        for (int i = 0; i < list.size(); i++) {
            sortedIndexText.add(-1);
        }
        removeAllViews();
        indexTextViews.clear();
        if (mColumn <= 0) {
            return;
        }
        int margin = dp2px(4);
        // A width of 1080 and 3 columns give 360px cells; at density 3 the margin is 12px, leaving
        // a 336px square picture.
        int cellSize = (indexLayoutWidth > 0 ? indexLayoutWidth : getResources().getDisplayMetrics().widthPixels) / mColumn;
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            // Rows start at indexes 0, mColumn, 2*mColumn and so on, so row is set before its
            // first use.
            if (i % mColumn == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            row.addView(createCell(list.get(i), cellSize - 2 * margin, margin));
        }
    }

    private View createCell(final PaintSortBean bean, int size, int margin) {
        FrameLayout cell = new FrameLayout(getContext());
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(params);

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(imageView, new FrameLayout.LayoutParams(size, size));
        Glide.with(getContext()).load(bean.image_url).into(imageView);

        int badgeSize = dp2px(22);
        TextView indexText = new TextView(getContext());
        indexText.setGravity(Gravity.CENTER);
        indexText.setTextColor(Color.WHITE);
        indexText.setTextSize(12);
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(Color.parseColor("#3F80F6"));
        indexText.setBackground(badge);
        // Hidden until the picture gets a place.
        indexText.setVisibility(GONE);
        cell.addView(indexText, new FrameLayout.LayoutParams(badgeSize, badgeSize, Gravity.TOP | Gravity.END));
        indexTextViews.add(indexText);

        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A picture already placed keeps its place; otherwise it takes the first empty one.
                int emptyPlace = sortedIndexText.indexOf(-1);
                // The contains check keeps a picture from taking two places; when every place is
                // full, emptyPlace is -1 and the tap does nothing.
                if (!sortedIndexText.contains(bean.index) && emptyPlace >= 0) {
                    sortedIndexText.set(emptyPlace, bean.index);
                    refreshIndexText();
                }
            }
        });
        return cell;
    }

    /**
     * Places given as picture indexes in order, -1 for an empty place, e.g. [3, 1, -1].
     */
    public void setSortedIndexText(List<Integer> sorted) {
        for (int i = 0; i < sortedIndexText.size(); i++) {
            // Entries past the picture count are ignored and missing ones become -1: [3] over
            // three places gives [3, -1, -1].
            sortedIndexText.set(i, sorted != null && i < sorted.size() ? sorted.get(i) : -1);
        }
        refreshIndexText();
    }

    public List<Integer> getSortedIndexText() {
        // Returns the field itself rather than a copy; badges follow edits to it only at the next
        // refresh.
        return sortedIndexText;
    }

    /**
     * Takes back the last placed picture.
     */
    public void reBackLayout() {
        // Scans from the end, so [3, 1, -1] loses the 1; with nothing placed, nothing changes.
        for (int i = sortedIndexText.size() - 1; i >= 0; i--) {
            if (sortedIndexText.get(i) != -1) {
                sortedIndexText.set(i, -1);
                break;
            }
        }
        refreshIndexText();
    }

    /**
     * Clears every place.
     */
    public void cancelBack() {
        for (int i = 0; i < sortedIndexText.size(); i++) {
            sortedIndexText.set(i, -1);
        }
        refreshIndexText();
    }

    private int dp2px(int dp) {
        // Rounds to the nearest pixel: 4dp at density 2.75 is 11px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void refreshIndexText() {
        // Bounded by both lists, so pictures without a badge view are skipped.
        for (int i = 0; i < indexTextViews.size() && i < mImageList.size(); i++) {
            int place = sortedIndexText.indexOf(mImageList.get(i).index);
            TextView indexText = indexTextViews.get(i);
            if (place >= 0) {
                // place + 1 turns the 0-based place into the number shown: place 0 shows 1.
                indexText.setText(String.valueOf(place + 1));
                indexText.setVisibility(VISIBLE);
            } else {
                indexText.setVisibility(GONE);
            }
        }
    }
}
