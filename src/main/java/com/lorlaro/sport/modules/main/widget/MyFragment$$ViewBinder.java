/*
 * Wires the views of a MyFragment layout into the fragment's fields through ButterKnife and clears
 * them again. bind looks up each of the thirteen required views by id, checks it against the
 * field's declared type, and assigns it to the target. unbind sets the same thirteen fields back
 * to null, so the fragment stops holding references to views from a layout that is gone. Until
 * bind runs, those fields keep Java's default of null.
 */
package com.lorlaro.sport.modules.main.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;

/**
 * Typed on T extends MyFragment so the same binder can fill a MyFragment subclass, whose inherited
 * package-private fields it can still reach from this package.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each assignment pair below only needs it until the
        // cast is done.
        View view;
        // findRequiredView fails when the id is not in the inflated layout, and the description
        // string names the field in that failure instead of leaving a null field behind.
        view = (View) finder.findRequiredView(source, R.id.text_red_homework, "field 'text_red_homework'");
        // castView checks the found view against the field type, so a layout that changes this id
        // to another widget class fails here at bind time.
        target.text_red_homework = (TextView) finder.castView(view, R.id.text_red_homework, "field 'text_red_homework'");
        view = (View) finder.findRequiredView(source, R.id.text_red_exam, "field 'text_red_exam'");
        target.text_red_exam = (TextView) finder.castView(view, R.id.text_red_exam, "field 'text_red_exam'");
        view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
        target.refresh_layout = (BGARefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
        view = (View) finder.findRequiredView(source, R.id.rl_cuoti, "field 'rl_cuoti'");
        target.rl_cuoti = (FrameLayout) finder.castView(view, R.id.rl_cuoti, "field 'rl_cuoti'");
        view = (View) finder.findRequiredView(source, R.id.rl_shangxi, "field 'rl_shangxi'");
        target.rl_shangxi = (FrameLayout) finder.castView(view, R.id.rl_shangxi, "field 'rl_shangxi'");
        view = (View) finder.findRequiredView(source, R.id.rl_shoucang, "field 'rl_shoucang'");
        target.rl_shoucang = (FrameLayout) finder.castView(view, R.id.rl_shoucang, "field 'rl_shoucang'");
        view = (View) finder.findRequiredView(source, R.id.rl_kaoshi, "field 'rl_kaoshi'");
        target.rl_kaoshi = (FrameLayout) finder.castView(view, R.id.rl_kaoshi, "field 'rl_kaoshi'");
        view = (View) finder.findRequiredView(source, R.id.rl_zuoye, "field 'rl_zuoye'");
        target.rl_zuoye = (FrameLayout) finder.castView(view, R.id.rl_zuoye, "field 'rl_zuoye'");
        view = (View) finder.findRequiredView(source, R.id.rl_inquire, "field 'rl_inquire'");
        target.rl_inquire = (FrameLayout) finder.castView(view, R.id.rl_inquire, "field 'rl_inquire'");
        view = (View) finder.findRequiredView(source, R.id.rl_review, "field 'rl_review'");
        target.rl_review = (FrameLayout) finder.castView(view, R.id.rl_review, "field 'rl_review'");
        view = (View) finder.findRequiredView(source, R.id.ll_ll, "field 'll_ll'");
        target.ll_ll = (LinearLayout) finder.castView(view, R.id.ll_ll, "field 'll_ll'");
        view = (View) finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
        target.rl_top = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'rl_top'");
    }

    /**
     * unbind clears every field that bind filled, so adding a bound field means adding a line to
     * both methods.
     */
    @Override
    public void unbind(T target) {
        target.text_red_homework = null;
        target.text_red_exam = null;
        target.scrollView = null;
        target.refresh_layout = null;
        target.rl_cuoti = null;
        target.rl_shangxi = null;
        target.rl_shoucang = null;
        target.rl_kaoshi = null;
        target.rl_zuoye = null;
        target.rl_inquire = null;
        target.rl_review = null;
        target.ll_ll = null;
        target.rl_top = null;
    }
}
