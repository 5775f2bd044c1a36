/*
 * Butter Knife view binding for CheckTrumpetFragment: the constructor looks up the three annotated
 * views in the given root and writes them into the fragment's fields, and unbind nulls them again.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.VoiceLineView;

public class CheckTrumpetFragment_ViewBinding implements Unbinder {
  private CheckTrumpetFragment target;

  public CheckTrumpetFragment_ViewBinding(CheckTrumpetFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout mismatch shows up at bind time.
    target.tv_can = Utils.findRequiredViewAsType(source, R.id.tv_can, "field 'tv_can'", TextView.class);
    target.tv_cannot = Utils.findRequiredViewAsType(source, R.id.tv_cannot, "field 'tv_cannot'", TextView.class);
    target.voicLine = Utils.findRequiredViewAsType(source, R.id.voicLine, "field 'voicLine'", VoiceLineView.class);
  }

  @Override
  public void unbind() {
    CheckTrumpetFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_can = null;
    target.tv_cannot = null;
    target.voicLine = null;
  }
}
