/*
 * Binds SportShareEyeActivity's eight view fields and sends clicks on the cancel and share views
 * to its click method, then clears both in unbind. Views are looked up under the given source,
 * which is the window's decor view by default. Any missing or wrongly typed id throws while the
 * binding is built. The two clickable views are kept in their own fields because the activity has
 * no field for them, and unbind uses these to remove the listeners.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class SportShareEyeActivity_ViewBinding implements Unbinder {
  private SportShareEyeActivity target;

  private View tvCancleView;
  private View tvShareView;

  @UiThread
  public SportShareEyeActivity_ViewBinding(SportShareEyeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportShareEyeActivity_ViewBinding(final SportShareEyeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the id is not found or the view
    // is not the stated class.
    target.tv_done = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tv_done'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_paiming = Utils.findRequiredViewAsType(source, R.id.tv_paiming, "field 'tv_paiming'", TextView.class);
    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'click'");
    tvCancleView = view;
    // Both listeners forward to the same click method, which switches on the view id. The
    // debouncing listener drops a click that arrives while a previous one is still being handled,
    // so a fast double tap on share reaches click once.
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
    SportShareEyeActivity target = this.target;
    // A second unbind throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_done = null;
    target.tv_3 = null;
    target.rl_share = null;
    target.toolbar_title = null;
    target.tv_order_name = null;
    target.tv_paiming = null;
    target.tv_times = null;
    target.iv_order = null;

    // Clearing each listener drops the reference to the activity captured by its anonymous
    // listener.
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
