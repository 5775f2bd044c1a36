/*
 * Binds six views of the camera screen, namely the toolbar title, preview surface, not-connected
 * text, photo grid, submit button and reconnect button. It looks them up from a root view into the
 * activity's fields and nulls them in unbind. Construct it after the layout is inflated, and
 * unbind at most once.
 */
package com.lorlaro.sport.modules.monitor.znkq;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.serenegiant.widget.AspectRatioSurfaceView;

public class ZNKQMonitorActivity_ViewBinding implements Unbinder {
  private ZNKQMonitorActivity target;

  @UiThread
  public ZNKQMonitorActivity_ViewBinding(ZNKQMonitorActivity target) {
    // The decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZNKQMonitorActivity_ViewBinding(ZNKQMonitorActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The layout must hold an AspectRatioSurfaceView at this id, since the activity hands that
    // view to ZNKQService in onStart.
    target.sv_camera_view = Utils.findRequiredViewAsType(source, R.id.sv_camera_view, "field 'sv_camera_view'", AspectRatioSurfaceView.class);
    target.tv_not_connect = Utils.findRequiredViewAsType(source, R.id.tv_not_connect, "field 'tv_not_connect'", TextView.class);
    target.rv_pic_list = Utils.findRequiredViewAsType(source, R.id.rv_pic_list, "field 'rv_pic_list'", RecyclerView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_reset_connect = Utils.findRequiredViewAsType(source, R.id.tv_reset_connect, "field 'tv_reset_connect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZNKQMonitorActivity target = this.target;
    // A second unbind throws; the target is cleared first so the binding no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.sv_camera_view = null;
    target.tv_not_connect = null;
    target.rv_pic_list = null;
    target.tv_submit = null;
    target.tv_reset_connect = null;
  }
}
