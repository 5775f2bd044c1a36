/*
 * Binds the six views RepositoryActivity needs from its layout into the activity's fields, and
 * clears the same six fields on unbind. Each view is looked up by id with findRequiredView and
 * then converted to the field's declared type by castView. The quoted field name is passed along
 * so that any failure message names the field involved.
 */
package com.lorlaro.sport.modules.practice.widget;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;

public class RepositoryActivity$$ViewBinder<T extends RepositoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without any one of these ids makes binding fail here
    // rather than leaving a null field for later code to trip over.
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    target.rel_tool_bar = finder.castView(view, R.id.rel_tool_bar, "field 'rel_tool_bar'");
    view = finder.findRequiredView(source, R.id.wv_repository, "field 'wv_repository'");
    target.wv_repository = finder.castView(view, R.id.wv_repository, "field 'wv_repository'");
    view = finder.findRequiredView(source, R.id.image_forward, "field 'image_forward'");
    target.image_forward = finder.castView(view, R.id.image_forward, "field 'image_forward'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
  }

  @Override
  public void unbind(T target) {
    // Drops every reference set in bind, so the activity no longer holds its views after
    // unbinding.
    target.al_main = null;
    target.rel_tool_bar = null;
    target.wv_repository = null;
    target.image_forward = null;
    target.reload = null;
    target.toolbar_title = null;
  }
}
