/*
 * Binds ZNKQRecordActivity's recyclerView and tv_refresh fields to their layout views through
 * ButterKnife, and clears them on unbind. The one-argument constructor searches the activity's
 * decor view, so the content view must be set first.
 */
package com.lorlaro.sport.modules.znkq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class ZNKQRecordActivity_ViewBinding implements Unbinder {
  private ZNKQRecordActivity target;

  public ZNKQRecordActivity_ViewBinding(ZNKQRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZNKQRecordActivity_ViewBinding(ZNKQRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
  }

  @Override
  public void unbind() {
    ZNKQRecordActivity target = this.target;
    // target is nulled before the fields are cleared, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_refresh = null;
  }
}
