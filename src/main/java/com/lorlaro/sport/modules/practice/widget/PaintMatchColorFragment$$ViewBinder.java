/*
 * Connects PaintMatchColorFragment's view fields to the views of its inflated layout and later
 * clears them. bind looks up each of ten ids through the Finder and casts the result to the
 * field's widget type, except option_line, which is stored as a plain View. unbind sets the same
 * ten fields back to null. The fragment's widget fields must be reachable from this package, and
 * every id must exist in the layout passed as source.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyListView;

/**
 * <p>Package：com.lorlaro.sport.modules.practice.widget</p>
 */

public class PaintMatchColorFragment$$ViewBinder<T extends PaintMatchColorFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails when an id is missing, and the quoted text names the field in that
     * failure; castView does the same when a view has the wrong type. All these assignments must
     * run before the fragment touches its fields in initView or initEvent.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // option_line is declared as a plain View in the fragment, so it is assigned without
        // castView.
        view = (View) finder.findRequiredView(source, R.id.option_line, "field 'option_line'");
        target.option_line = view;
        view = (View) finder.findRequiredView(source, R.id.ll_reset, "field 'll_reset'");
        target.ll_reset = (LinearLayout) finder.castView(view, R.id.ll_reset, "field 'll_reset'");

        view = (View) finder.findRequiredView(source, R.id.tv_reset, "field 'tv_reset'");
        target.tv_reset = (TextView) finder.castView(view, R.id.tv_reset, "field 'tv_reset'");

        view = (View) finder.findRequiredView(source, R.id.tv_match_color_score, "field 'tv_match_color_score'");
        target.tv_match_color_score = (TextView) finder.castView(view, R.id.tv_match_color_score, "field 'tv_match_color_score'");

        view = (View) finder.findRequiredView(source, R.id.fl_fill, "field 'fl_fill'");
        target.fl_fill = (FrameLayout) finder.castView(view, R.id.fl_fill, "field 'fl_fill'");

        view = (View) finder.findRequiredView(source, R.id.image_p, "field 'image_p'");
        target.image_p = (ImageView) finder.castView(view, R.id.image_p, "field 'image_p'");

        view = (View) finder.findRequiredView(source, R.id.image_fill, "field 'image_fill'");
        target.image_fill = (ImageView) finder.castView(view, R.id.image_fill, "field 'image_fill'");

        view = (View) finder.findRequiredView(source, R.id.list_fill, "field 'list_fill'");
        target.list_fill = (MyListView) finder.castView(view, R.id.list_fill, "field 'list_fill'");

        view = (View) finder.findRequiredView(source, R.id.list_match_color_analysis, "field 'list_match_color_analysis'");
        target.list_match_color_analysis = (MyListView) finder.castView(view, R.id.list_match_color_analysis, "field 'list_match_color_analysis'");

        view = (View) finder.findRequiredView(source, R.id.ll_analysis_match_color, "field 'll_analysis_match_color'");
        target.ll_analysis_match_color = (LinearLayout) finder.castView(view, R.id.ll_analysis_match_color, "field 'll_analysis_match_color'");
    }

    /**
     * Drops every reference that bind set, so the fragment no longer holds views from a discarded
     * layout; keep this list in step with bind.
     */
    @Override
    public void unbind(T target) {
        target.option_line = null;
        target.ll_reset = null;
        target.tv_reset = null;
        target.tv_match_color_score = null;
        target.fl_fill = null;
        target.image_p = null;
        target.image_fill = null;
        target.list_fill = null;
        target.list_match_color_analysis = null;
        target.ll_analysis_match_color = null;
    }
}
