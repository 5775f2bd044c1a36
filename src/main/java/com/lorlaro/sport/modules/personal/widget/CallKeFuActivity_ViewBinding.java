/*
 * Looks up the six TextViews of CallKeFuActivity by id and assigns them to its fields: three
 * detail labels and three action views. unbind sets them all to null. Each lookup fails if the id
 * is missing from the layout or the view is not a TextView, so the layout and these fields must
 * stay in step.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class CallKeFuActivity_ViewBinding implements Unbinder {
  private CallKeFuActivity target;

  public CallKeFuActivity_ViewBinding(CallKeFuActivity target) {
    // Searches the window's decor view, which only holds the activity's views after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public CallKeFuActivity_ViewBinding(CallKeFuActivity target, View source) {
    this.target = target;

    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.tv_call_phone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tv_call_phone'", TextView.class);
    target.tv_call_qq = Utils.findRequiredViewAsType(source, R.id.tv_call_qq, "field 'tv_call_qq'", TextView.class);
    target.tv_call_wechat = Utils.findRequiredViewAsType(source, R.id.tv_call_wechat, "field 'tv_call_wechat'", TextView.class);
  }

  @Override
  public void unbind() {
    CallKeFuActivity target = this.target;
    // A second unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_qq = null;
    target.tv_wechat = null;
    target.tv_call_phone = null;
    target.tv_call_qq = null;
    target.tv_call_wechat = null;
  }
}
