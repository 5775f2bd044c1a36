/*
 * Wires ConsultDocMsgActivity's views. Each is looked up by id under the source view, cast, and
 * stored in an activity field. Four views, the send-image icon, the send-image text, the
 * new-message dot and the back button, also get a DebouncingOnClickListener that forwards to
 * target.click. Those four views are kept in this object's fields so unbind can detach their
 * listeners. unbind then nulls the activity's fields and these references, and throws if called
 * twice.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class ConsultDocMsgActivity_ViewBinding implements Unbinder {
  private ConsultDocMsgActivity target;

  private View ivSendImageView;

  private View tvSendImageView;

  private View newMsgDotView;

  private View ivBackView;

  @UiThread
  public ConsultDocMsgActivity_ViewBinding(ConsultDocMsgActivity target) {
    // Using the decor view lets the lookups cover the whole window's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultDocMsgActivity_ViewBinding(final ConsultDocMsgActivity target, View source) {
    this.target = target;

    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.tv_consult_status = Utils.findRequiredViewAsType(source, R.id.tv_consult_status, "field 'tv_consult_status'", TextView.class);
    target.view_state = Utils.findRequiredView(source, R.id.view_state, "field 'view_state'");
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    // The description names both the field and the click method, so a missing view reports both
    // uses. findRequiredView fails with that text when the id is absent.
    View iv_send_image_view = Utils.findRequiredView(source, R.id.iv_send_image, "field 'iv_send_image' and method 'click'");
    target.iv_send_image = Utils.castView(iv_send_image_view, R.id.iv_send_image, "field 'iv_send_image'", ImageView.class);
    ivSendImageView = iv_send_image_view;
    // The debouncing listener suppresses rapid repeated clicks before they reach click.
    iv_send_image_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    View tv_send_image_view = Utils.findRequiredView(source, R.id.tv_send_image, "field 'tv_send_image' and method 'click'");
    target.tv_send_image = Utils.castView(tv_send_image_view, R.id.tv_send_image, "field 'tv_send_image'", TextView.class);
    tvSendImageView = tv_send_image_view;
    tv_send_image_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_consult_end = Utils.findRequiredViewAsType(source, R.id.tv_consult_end, "field 'tv_consult_end'", TextView.class);
    target.v_keyborad = Utils.findRequiredView(source, R.id.v_keyborad, "field 'v_keyborad'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    View new_msg_dot_view = Utils.findRequiredView(source, R.id.new_msg_dot, "field 'new_msg_dot' and method 'click'");
    target.new_msg_dot = Utils.castView(new_msg_dot_view, R.id.new_msg_dot, "field 'new_msg_dot'", LinearLayout.class);
    newMsgDotView = new_msg_dot_view;
    new_msg_dot_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.fl_option = Utils.findRequiredViewAsType(source, R.id.fl_option, "field 'fl_option'", FrameLayout.class);
    // The back button has no field in the activity. Only its click handler is bound, and the view
    // is kept here solely so unbind can remove the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultDocMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_status = null;
    target.tv_consult_status = null;
    target.view_state = null;
    target.ed_content = null;
    target.iv_send_image = null;
    target.tv_send_image = null;
    target.tv_name = null;
    target.tv_consult_end = null;
    target.v_keyborad = null;
    target.recyclerView = null;
    target.new_msg_dot = null;
    target.fl_option = null;

    // Each listener captures the final target, so removing them keeps the views from holding the
    // activity after unbinding.
    ivSendImageView.setOnClickListener(null);
    ivSendImageView = null;
    tvSendImageView.setOnClickListener(null);
    tvSendImageView = null;
    newMsgDotView.setOnClickListener(null);
    newMsgDotView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
