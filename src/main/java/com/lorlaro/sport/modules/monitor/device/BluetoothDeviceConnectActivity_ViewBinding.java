/*
 * Binds BluetoothDeviceConnectActivity's annotated view fields to the views with matching ids
 * under a root view, and sets them back to null on unbind. The one-argument constructor uses the
 * window's decor view as that root. Each lookup is required: a missing id or a view of the wrong
 * class makes construction throw, and the quoted field name is used in that error.
 */
package com.lorlaro.sport.modules.monitor.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class BluetoothDeviceConnectActivity_ViewBinding implements Unbinder {
  private BluetoothDeviceConnectActivity target;

  public BluetoothDeviceConnectActivity_ViewBinding(BluetoothDeviceConnectActivity target) {
    // Must run after the activity's setContentView. Before that the decor view has none of these
    // ids, and the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothDeviceConnectActivity_ViewBinding(BluetoothDeviceConnectActivity target,
      View source) {
    this.target = target;

    // Each field is filled by id and cast to the field's declared class. A layout that changes a
    // view's type, for example a TextView into an ImageView, fails here rather than later.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_scan_title = Utils.findRequiredViewAsType(source, R.id.tv_scan_title, "field 'tv_scan_title'", TextView.class);
    target.iv_bluetooth_device_scan = Utils.findRequiredViewAsType(source, R.id.iv_bluetooth_device_scan, "field 'iv_bluetooth_device_scan'", ImageView.class);
    target.rl_scan = Utils.findRequiredViewAsType(source, R.id.rl_scan, "field 'rl_scan'", RelativeLayout.class);
    target.ll_fail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'll_fail'", LinearLayout.class);
    target.rl_bind = Utils.findRequiredViewAsType(source, R.id.rl_bind, "field 'rl_bind'", RelativeLayout.class);
    target.rl_success = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rl_success'", RelativeLayout.class);
    target.rv_device_find = Utils.findRequiredViewAsType(source, R.id.rv_device_find, "field 'rv_device_find'", RecyclerView.class);
    target.tv_reset_scan = Utils.findRequiredViewAsType(source, R.id.tv_reset_scan, "field 'tv_reset_scan'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_device_mac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tv_device_mac'", TextView.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.tv_device_tip = Utils.findRequiredViewAsType(source, R.id.tv_device_tip, "field 'tv_device_tip'", TextView.class);
    target.iv_bluetooth_device_find = Utils.findRequiredViewAsType(source, R.id.iv_bluetooth_device_find, "field 'iv_bluetooth_device_find'", ImageView.class);
  }

  @Override
  public void unbind() {
    BluetoothDeviceConnectActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw at this check instead
    // of clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so any handler or callback that still runs, such as a
    // late scan result, would hit a null view.
    target.toolbar_title = null;
    target.tv_scan_title = null;
    target.iv_bluetooth_device_scan = null;
    target.rl_scan = null;
    target.ll_fail = null;
    target.rl_bind = null;
    target.rl_success = null;
    target.rv_device_find = null;
    target.tv_reset_scan = null;
    target.tv_start = null;
    target.tv_device_name = null;
    target.tv_device_mac = null;
    target.tv_bind = null;
    target.tv_device_tip = null;
    target.iv_bluetooth_device_find = null;
  }
}
