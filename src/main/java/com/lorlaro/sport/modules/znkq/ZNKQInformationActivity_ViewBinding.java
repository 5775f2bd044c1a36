/*
 * Connects ZNKQInformationActivity's annotated view fields to the views in its layout through
 * ButterKnife, and sets them back to null on unbind. The one-argument constructor looks views up
 * from the activity window's decor view, so the content view must already be set.
 */
package com.lorlaro.sport.modules.znkq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class ZNKQInformationActivity_ViewBinding implements Unbinder {
  private ZNKQInformationActivity target;

  public ZNKQInformationActivity_ViewBinding(ZNKQInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from the layout or the view is not of the stated type.
   * The quoted field name appears in the message.
   */
  public ZNKQInformationActivity_ViewBinding(ZNKQInformationActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.ll_gather = Utils.findRequiredViewAsType(source, R.id.ll_gather, "field 'll_gather'", LinearLayout.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    target.tv_head_text2 = Utils.findRequiredViewAsType(source, R.id.tv_head_text2, "field 'tv_head_text2'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
  }

  @Override
  public void unbind() {
    ZNKQInformationActivity target = this.target;
    // target is nulled before the view fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ll_gather = null;
    target.ll_record = null;
    target.tv_head_text2 = null;
    target.tv_more = null;
    target.tv_refresh = null;
  }
}
