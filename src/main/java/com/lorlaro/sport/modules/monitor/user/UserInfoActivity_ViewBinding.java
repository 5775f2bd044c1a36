/*
 * Wires UserInfoActivity's annotated fields to views found in a source view, and sends clicks on
 * rl_photo through a debounced listener to the activity's click method. The one-argument
 * constructor uses the activity window's decor view as the source. Each required lookup throws if
 * the id is missing or the view has the wrong type, and the quoted field name appears in the
 * message. unbind nulls every bound field and detaches the rl_photo listener; a second call throws
 * IllegalStateException.
 */
package com.lorlaro.sport.modules.monitor.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyToolBar;
import com.google.android.material.appbar.AppBarLayout;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Kept so unbind can remove the click listener attached in the constructor.
   */
  private View rlPhotoView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolBar.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", SimpleDraweeView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'click'");
    target.rlPhoto = Utils.castView(view, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    rlPhotoView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap starts the
    // permission and picker flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.edtHeight = Utils.findRequiredViewAsType(source, R.id.edt_height, "field 'edtHeight'", EditText.class);
    target.tvCm = Utils.findRequiredViewAsType(source, R.id.tv_cm, "field 'tvCm'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
    target.alMain = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'alMain'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above instead of touching the
    // activity again.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.photo = null;
    target.rlPhoto = null;
    target.tvName = null;
    target.tv_birthday = null;
    target.tvSex = null;
    target.rlSex = null;
    target.edtHeight = null;
    target.tvCm = null;
    target.btnFinish = null;
    target.alMain = null;

    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
  }
}
