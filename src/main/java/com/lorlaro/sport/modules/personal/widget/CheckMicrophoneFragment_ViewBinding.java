/*
 * Binds the voiceLine view and the tv_start text view of CheckMicrophoneFragment from a given root
 * view, and sends taps on tv_start to the fragment's click method. The tapped view is also kept in
 * view7f0908ea, so unbind can remove its listener as well as clear the fields.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.VoiceLineView;

public class CheckMicrophoneFragment_ViewBinding implements Unbinder {
  private CheckMicrophoneFragment target;

  private View view7f0908ea;

  public CheckMicrophoneFragment_ViewBinding(final CheckMicrophoneFragment target, View source) {
    this.target = target;

    target.voiceLine = Utils.findRequiredViewAsType(source, R.id.voiceLine, "field 'voiceLine'", VoiceLineView.class);
    View view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'click'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    view7f0908ea = view;
    // DebouncingOnClickListener ignores a click that lands right after another one, so a quick
    // double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CheckMicrophoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceLine = null;
    target.tv_start = null;

    // Removing the listener drops its captured reference to target, so the view no longer keeps
    // the fragment reachable.
    view7f0908ea.setOnClickListener(null);
    view7f0908ea = null;
  }
}
