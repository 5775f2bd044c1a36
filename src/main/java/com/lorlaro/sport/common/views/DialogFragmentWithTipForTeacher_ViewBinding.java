/*
 * Binds the two teacher name views of DialogFragmentWithTipForTeacher. It attaches a debounced
 * listener to the confirm view that calls the fragment's click method. The confirm view has no
 * field in the fragment, only the listener. unbind clears the two name fields and then removes
 * that listener; a second call throws.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogFragmentWithTipForTeacher_ViewBinding implements Unbinder {
  private DialogFragmentWithTipForTeacher target;

  private View view_tv_confirm;

  public DialogFragmentWithTipForTeacher_ViewBinding(final DialogFragmentWithTipForTeacher target, View source) {
    this.target = target;

    View view;
    target.tv_music_teacher = Utils.findRequiredViewAsType(source, R.id.tv_music_teacher, "field 'tv_music_teacher'", TextView.class);
    target.tv_art_teacher = Utils.findRequiredViewAsType(source, R.id.tv_art_teacher, "field 'tv_art_teacher'", TextView.class);
    // Looked up only so the listener can be attached. The fragment has no field for this view, so
    // the view is kept only in view_tv_confirm.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'click'");
    view_tv_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogFragmentWithTipForTeacher target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_music_teacher = null;
    target.tv_art_teacher = null;
    view_tv_confirm.setOnClickListener(null);
    view_tv_confirm = null;
  }
}
