/*
 * ButterKnife binding for the feedback pop-up: after the base class binds its own views, it finds
 * tv_upload in the given view tree and assigns it to the activity.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HealthFeedBackScrollPopActivity_ViewBinding extends BaseRecyclePopActivity_ViewBinding {
  private HealthFeedBackScrollPopActivity target;

  public HealthFeedBackScrollPopActivity_ViewBinding(HealthFeedBackScrollPopActivity target) {
    // With no source view given, it searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HealthFeedBackScrollPopActivity_ViewBinding(HealthFeedBackScrollPopActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tv_upload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tv_upload'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthFeedBackScrollPopActivity target = this.target;
    // A second unbind throws, because target is cleared before this class's field and then the
    // base bindings are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_upload = null;

    super.unbind();
  }
}
