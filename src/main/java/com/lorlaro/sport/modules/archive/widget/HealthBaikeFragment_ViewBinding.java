/*
 * Connects HealthBaikeFragment's annotated fields and click handler to views in the given root.
 * The constructor looks up each required view and fails if one is missing or of the wrong type,
 * then routes clicks on the three tab containers to the fragment's click method. unbind undoes
 * this once, clearing the fragment's view fields and the click listeners.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthBaikeFragment_ViewBinding implements Unbinder {
  private HealthBaikeFragment target;

  /**
   * The three tab containers are kept only so unbind can remove the click listeners set on them.
   */
  private View view7f0903af;

  private View view7f0903bb;

  private View view7f09042b;

  public HealthBaikeFragment_ViewBinding(final HealthBaikeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", LinearLayout.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.tv_jingxuan = Utils.findRequiredViewAsType(source, R.id.tv_jingxuan, "field 'tv_jingxuan'", TextView.class);
    target.tv_zuixin = Utils.findRequiredViewAsType(source, R.id.tv_zuixin, "field 'tv_zuixin'", TextView.class);
    target.v_hot = Utils.findRequiredView(source, R.id.v_hot, "field 'v_hot'");
    target.v_jingxuan = Utils.findRequiredView(source, R.id.v_jingxuan, "field 'v_jingxuan'");
    target.v_zuixin = Utils.findRequiredView(source, R.id.v_zuixin, "field 'v_zuixin'");
    view = Utils.findRequiredView(source, R.id.ll_hot, "method 'click'");
    view7f0903af = view;
    // A debouncing listener drops clicks that come too close after another, so a quick double tap
    // on a tab does not start two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jingxuan, "method 'click'");
    view7f0903bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuixin, "method 'click'");
    view7f09042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthBaikeFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty = null;
    target.tv_hot = null;
    target.tv_jingxuan = null;
    target.tv_zuixin = null;
    target.v_hot = null;
    target.v_jingxuan = null;
    target.v_zuixin = null;

    view7f0903af.setOnClickListener(null);
    view7f0903af = null;
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
  }
}
