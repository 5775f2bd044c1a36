/*
 * Binds UsbDeviceActivity's annotated view fields to views found by id under a root view, and
 * nulls them on unbind. Every lookup is required, so a missing id or a wrong view class throws
 * during construction.
 */
package com.lorlaro.sport.modules.monitor.device;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class UsbDeviceActivity_ViewBinding implements Unbinder {
  private UsbDeviceActivity target;

  public UsbDeviceActivity_ViewBinding(UsbDeviceActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public UsbDeviceActivity_ViewBinding(UsbDeviceActivity target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_scan_title = Utils.findRequiredViewAsType(source, R.id.tv_scan_title, "field 'tv_scan_title'", TextView.class);
    target.rl_connect = Utils.findRequiredViewAsType(source, R.id.rl_connect, "field 'rl_connect'", RelativeLayout.class);
    target.rl_success = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rl_success'", RelativeLayout.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
  }

  @Override
  public void unbind() {
    UsbDeviceActivity target = this.target;
    // Nulling target first makes a second unbind throw here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.tv_scan_title = null;
    target.rl_connect = null;
    target.rl_success = null;
    target.tv_start = null;
    target.tv_device_name = null;
  }
}
