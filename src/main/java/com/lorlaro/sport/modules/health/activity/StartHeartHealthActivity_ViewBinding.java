/*
 * Binds StartHeartHealthActivity's view fields to the views in its layout by resource id, and
 * clears them again on unbind. The constructor fills every field at once, and unbind nulls the
 * same fields.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.FlowLayout;

public class StartHeartHealthActivity_ViewBinding implements Unbinder {
  private StartHeartHealthActivity target;

  public StartHeartHealthActivity_ViewBinding(StartHeartHealthActivity target) {
    // Uses the window's decor view as the root for finding views, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public StartHeartHealthActivity_ViewBinding(StartHeartHealthActivity target, View source) {
    this.target = target;

    // ButterKnife throws an IllegalStateException when a required id is missing from the layout;
    // the description string names the field in that message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_test_num = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'tv_test_num'", TextView.class);
    target.tv_num_person = Utils.findRequiredViewAsType(source, R.id.tv_num_person, "field 'tv_num_person'", TextView.class);
    target.tv_cate_name = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tv_cate_name'", TextView.class);
    target.tv_sub_title = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tv_sub_title'", TextView.class);
    target.tv_auther = Utils.findRequiredViewAsType(source, R.id.tv_auther, "field 'tv_auther'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    StartHeartHealthActivity target = this.target;
    // Unbinding can be done only once; a second call throws because target was cleared on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so a repeated call hits the
    // check above.
    this.target = null;

    target.tv_title = null;
    target.tv_grade = null;
    target.webview = null;
    target.tv_test_num = null;
    target.tv_num_person = null;
    target.tv_cate_name = null;
    target.tv_sub_title = null;
    target.tv_auther = null;
    target.tv_start = null;
    target.flow_layout = null;
  }
}
