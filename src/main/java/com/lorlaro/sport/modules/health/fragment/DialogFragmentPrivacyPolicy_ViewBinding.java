/*
 * Binds DialogFragmentPrivacyPolicy to its layout. tv_policy is stored in the target, and the
 * confirm and refuse views each get a debouncing click listener that forwards to target.click,
 * which tells them apart by id. The two clickable views are kept in fields so that unbind can
 * remove their listeners before clearing every reference. A second unbind throws.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogFragmentPrivacyPolicy_ViewBinding implements Unbinder {
  private DialogFragmentPrivacyPolicy target;

  private View view7f090739;

  private View view7f09089b;

  public DialogFragmentPrivacyPolicy_ViewBinding(final DialogFragmentPrivacyPolicy target,
      View source) {
    this.target = target;

    View view;
    target.tv_policy = Utils.findRequiredViewAsType(source, R.id.tv_policy, "field 'tv_policy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    view7f090739 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run the re-enable
    // posted by the first one, so a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'click'");
    view7f09089b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DialogFragmentPrivacyPolicy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_policy = null;

    view7f090739.setOnClickListener(null);
    view7f090739 = null;
    view7f09089b.setOnClickListener(null);
    view7f09089b = null;
  }
}
