/*
 * Connects the seven view fields of a BaseArtTestActivity to views found by id in the given
 * source, and clears them again. bind needs the activity's content view to exist already, because
 * every lookup is a required one. unbind sets each field back to null, so the activity keeps no
 * view references afterwards.
 */
package com.lorlaro.sport.modules.practice.widget;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.TestingViewPager;

public class BaseArtTestActivity$$ViewBinder<T extends com.lorlaro.sport.modules.practice.widget.BaseArtTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // without one of these ids stops binding at that line. castView converts the view to the
    // field's declared type, while upload_red and fl_upload keep the plain View.
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.upload_red, "field 'upload_red'");
    target.upload_red = view;
    view = finder.findRequiredView(source, R.id.fl_upload, "field 'fl_upload'");
    target.fl_upload = view;
    view = finder.findRequiredView(source, R.id.content_view, "field 'content_view'");
    target.content_view = finder.castView(view, R.id.content_view, "field 'content_view'");
    view = finder.findRequiredView(source, R.id.tv_finish_or_scantron, "field 'tv_finish_or_scantron'");
    target.tv_finish_or_scantron = finder.castView(view, R.id.tv_finish_or_scantron, "field 'tv_finish_or_scantron'");
    view = finder.findRequiredView(source, R.id.tv_pause, "field 'tv_pause'");
    target.tv_pause = finder.castView(view, R.id.tv_pause, "field 'tv_pause'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
    target.upload_red = null;
    target.fl_upload = null;
    target.content_view = null;
    target.tv_finish_or_scantron = null;
    target.tv_pause = null;
    target.rel_tool_bar = null;
  }
}
