/*
 * Binds MySignUpActivity's three view fields to the views with matching ids, and clears them again
 * on unbind. findRequiredViewAsType throws when a view is missing or has the wrong type, so the
 * layout must contain all three ids. The one-argument constructor searches the activity's whole
 * window.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class MySignUpActivity_ViewBinding implements Unbinder {
  private MySignUpActivity target;

  public MySignUpActivity_ViewBinding(MySignUpActivity target) {
    // With no source view given, lookups start from the window's decor view, which covers the
    // whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  public MySignUpActivity_ViewBinding(MySignUpActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
      target.iv_yuyuebaoming = Utils.findRequiredViewAsType(source, R.id.iv_yuyuebaoming, "field 'iv_yuyuebaoming'", ImageView.class);
  }

  @Override
  public void unbind() {
    MySignUpActivity target = this.target;
    // unbind works once. A second call finds target already null and throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.recyclerView = null;
      target.iv_yuyuebaoming = null;
  }
}
