/*
 * Looks up four views by id under the given root (two text views, a progress bar and a grid) and
 * assigns them to the answer-sheet fragment's fields. unbind nulls all four and drops the fragment
 * reference.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HeartHealthAnswerSheetFragment_ViewBinding implements Unbinder {
  private HeartHealthAnswerSheetFragment target;

  public HeartHealthAnswerSheetFragment_ViewBinding(HeartHealthAnswerSheetFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with that id is missing or has another type, so the
    // layout must contain all four ids with these types.
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_index_totle = Utils.findRequiredViewAsType(source, R.id.tv_index_totle, "field 'tv_index_totle'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.gv_data = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gv_data'", GridView.class);
  }

  @Override
  public void unbind() {
    HeartHealthAnswerSheetFragment target = this.target;
    // Clearing target first makes a second unbind fail fast with IllegalStateException, so each
    // binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_index = null;
    target.tv_index_totle = null;
    target.progress_bar = null;
    target.gv_data = null;
  }
}
