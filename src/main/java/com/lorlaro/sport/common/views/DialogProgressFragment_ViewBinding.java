/*
 * Finds DialogProgressFragment's title, progress bar and percent text in the inflated source view
 * and stores them in the fragment's fields. There are no click handlers. unbind nulls the three
 * fields and throws if the binding was already cleared.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogProgressFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DialogProgressFragment target;


  public DialogProgressFragment_ViewBinding(final DialogProgressFragment target, View source) {
    this.target = target;

    View view;
    target.tv_progress_title = Utils.findRequiredViewAsType(source, R.id.tv_progress_title, "field 'tv_progress_title'", TextView.class);
    target.pb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_progress_title = null;
    target.pb_progress = null;
    target.tv_progress = null;
  }
}
