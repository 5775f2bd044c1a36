/*
 * Connects DialogFragmentGongyueWithConfirm to its inflated layout: the constructor finds each
 * view by id under source, casts it into the fragment's fields, and routes clicks on tv_right and
 * image_close to the fragment's click method. unbind reverses this, nulling every field and
 * listener, and can succeed only once per binding.
 */
package com.lorlaro.sport.common.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class DialogFragmentGongyueWithConfirm_ViewBinding implements Unbinder {
  private DialogFragmentGongyueWithConfirm target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View tvRightView;

  private View imageCloseView;

  public DialogFragmentGongyueWithConfirm_ViewBinding(final DialogFragmentGongyueWithConfirm target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'click'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops repeat clicks arriving in quick succession, so a double tap
    // does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.image_check = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'image_check'", ImageView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_close, "method 'click'");
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogFragmentGongyueWithConfirm target = this.target;
    // A second unbind fails here with an exception rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_right = null;
    target.list = null;
    target.ll_check = null;
    target.image_check = null;
    target.tv_check = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
