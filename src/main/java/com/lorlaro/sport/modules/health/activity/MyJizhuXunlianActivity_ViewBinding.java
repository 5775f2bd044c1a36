/*
 * Butter Knife binding for MyJizhuXunlianActivity. The constructor stores the EasyRecyclerView
 * with id recyclerView into the activity's field. unbind() clears it once and throws on any later
 * call.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class MyJizhuXunlianActivity_ViewBinding implements Unbinder {
  private MyJizhuXunlianActivity target;

  public MyJizhuXunlianActivity_ViewBinding(MyJizhuXunlianActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyJizhuXunlianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
