/*
 * Binds the views of JizhuXunlianActivity for ButterKnife. The constructor looks up each @BindView
 * id under the given root and stores it in the matching activity field, and unbind sets those
 * fields back to null. The one-argument constructor uses the activity window's decor view as that
 * root. Every lookup is required, so a layout that lacks one of these ids stops binding, with the
 * quoted field name in the error message.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.MyRecycleView;

public class JizhuXunlianActivity_ViewBinding implements Unbinder {
  private JizhuXunlianActivity target;

  public JizhuXunlianActivity_ViewBinding(JizhuXunlianActivity target) {
    // With no explicit root, the whole window's view tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  public JizhuXunlianActivity_ViewBinding(JizhuXunlianActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the found view to the given class and fails if the id
    // belongs to a view of another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", MyRecycleView.class);
    // The three status spacers are declared as plain View, so no type check is needed.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.view_status1 = Utils.findRequiredView(source, R.id.view_status1, "field 'view_status1'");
    target.view_status2 = Utils.findRequiredView(source, R.id.view_status2, "field 'view_status2'");
    target.iv_back1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'iv_back1'", ImageView.class);
    target.iv_mohu = Utils.findRequiredViewAsType(source, R.id.iv_mohu, "field 'iv_mohu'", ImageView.class);
    target.iv_xunlian = Utils.findRequiredViewAsType(source, R.id.iv_xunlian, "field 'iv_xunlian'", ImageView.class);
    target.fl_bottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'fl_bottom'", FrameLayout.class);
    target.fl_toolbar2 = Utils.findRequiredViewAsType(source, R.id.fl_toolbar2, "field 'fl_toolbar2'", FrameLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", ScrollView.class);
    target.tv_xunlian_title = Utils.findRequiredViewAsType(source, R.id.tv_xunlian_title, "field 'tv_xunlian_title'", TextView.class);
    target.tv_renshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tv_renshu'", TextView.class);
    target.tv_xunlian_num = Utils.findRequiredViewAsType(source, R.id.tv_xunlian_num, "field 'tv_xunlian_num'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_xunlian_content = Utils.findRequiredViewAsType(source, R.id.tv_xunlian_content, "field 'tv_xunlian_content'", TextView.class);
  }

  @Override
  public void unbind() {
    JizhuXunlianActivity target = this.target;
    // A second unbind call throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once binding ends.
    target.recyclerview = null;
    target.view_status = null;
    target.view_status1 = null;
    target.view_status2 = null;
    target.iv_back1 = null;
    target.iv_mohu = null;
    target.iv_xunlian = null;
    target.fl_bottom = null;
    target.fl_toolbar2 = null;
    target.scroll_view = null;
    target.tv_xunlian_title = null;
    target.tv_renshu = null;
    target.tv_xunlian_num = null;
    target.tv_num = null;
    target.tv_xunlian_content = null;
  }
}
