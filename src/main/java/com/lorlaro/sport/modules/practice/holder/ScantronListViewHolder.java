/*
 * Plain holder with public fields for a MyGridView answer-sheet grid and two TextViews; it has no
 * behavior of its own.
 */
package com.lorlaro.sport.modules.practice.holder;

import android.widget.TextView;

import com.lorlaro.sport.common.views.MyGridView;

/**
 * 答题卡
 */

public class ScantronListViewHolder {

    public MyGridView gv_scantron;//答题卡
    public TextView tv_no_item;
    public TextView tv_scanstron_title;
}
