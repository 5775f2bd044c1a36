/*
 * Fills SportPersonProjectActivity's three @BindView fields by id from a root view, and unbind
 * sets them back to null. Each lookup throws, naming the field, if the view is absent or of the
 * wrong type, so the layout must contain recyclerView, tv_refresh and ll_record.
 */
package com.lorlaro.sport.modules.aisport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class SportPersonProjectActivity_ViewBinding implements Unbinder {
  private SportPersonProjectActivity target;

  @UiThread
  public SportPersonProjectActivity_ViewBinding(SportPersonProjectActivity target) {
    // Uses the decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportPersonProjectActivity_ViewBinding(SportPersonProjectActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SportPersonProjectActivity target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_refresh = null;
    target.ll_record = null;
  }
}
