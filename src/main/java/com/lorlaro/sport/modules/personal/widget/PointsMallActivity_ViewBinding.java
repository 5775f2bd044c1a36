/*
 * Binds the activity's six annotated view fields by looking up each id in a source view, the
 * window's decor view by default. unbind sets those fields back to null and can run only once per
 * binding.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.google.android.material.appbar.AppBarLayout;

public class PointsMallActivity_ViewBinding implements Unbinder {
  private PointsMallActivity target;
  
  public PointsMallActivity_ViewBinding(PointsMallActivity target) {
    // Uses the decor view, so it must be constructed after setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }
  
  public PointsMallActivity_ViewBinding(PointsMallActivity target, View source) {
    this.target = target;
    
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.wv_store = Utils.findRequiredViewAsType(source, R.id.wv_store, "field 'wv_store'", WebView.class);
    target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
  }
  
  @Override
  public void unbind() {
    PointsMallActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.al_main = null;
    target.rel_tool_bar = null;
    target.toolbar_title = null;
    target.tv_address = null;
    target.wv_store = null;
    target.reload = null;
  }
}
