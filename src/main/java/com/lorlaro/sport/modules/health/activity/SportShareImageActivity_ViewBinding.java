/*
 * Binds SportShareImageActivity's iv_share field and sends clicks on the cancel and share views to
 * its click method, undoing both in unbind. A missing or wrongly typed id throws when the binding
 * is built, and unbind throws if it is called twice.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class SportShareImageActivity_ViewBinding implements Unbinder {
  private SportShareImageActivity target;

  private View tvCancleView;
  private View tvShareView;

  @UiThread
  public SportShareImageActivity_ViewBinding(SportShareImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportShareImageActivity_ViewBinding(final SportShareImageActivity target, View source) {
    this.target = target;

    View view;
    // This is the only field binding. The two buttons are held in tvCancleView and tvShareView so
    // their listeners can be removed later.
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'click'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'click'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportShareImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_share = null;

    // Removing the listeners frees the activity reference captured by each anonymous listener.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
