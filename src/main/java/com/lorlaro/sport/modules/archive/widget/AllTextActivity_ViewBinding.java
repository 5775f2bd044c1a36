/*
 * Binds AllTextActivity's single text view by id from the given root, which defaults to the
 * window's decor view, and sets it to null again on unbind. Calling unbind a second time throws.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class AllTextActivity_ViewBinding implements Unbinder {
  private AllTextActivity target;

  public AllTextActivity_ViewBinding(AllTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllTextActivity_ViewBinding(AllTextActivity target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    AllTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
  }
}
