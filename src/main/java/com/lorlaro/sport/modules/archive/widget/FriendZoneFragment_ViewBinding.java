/*
 * Binds the view fields of a FriendZoneFragment to the views under a root view, and clears them on
 * unbind. There is only the two-argument constructor, so the caller must supply the root that
 * holds these ids. unbind may run once; after that the target reference is gone.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ChatEditText;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class FriendZoneFragment_ViewBinding implements Unbinder {
  private FriendZoneFragment target;

  public FriendZoneFragment_ViewBinding(FriendZoneFragment target, View source) {
    this.target = target;

    // v_status and rl_top_bg are fetched without a class check, so the fields receiving them must
    // be typed as View. Each later lookup is cast and throws if the layout declares a different
    // class for that id.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.rl_top_bg = Utils.findRequiredView(source, R.id.rl_top_bg, "field 'rl_top_bg'");
    target.iv_back_white = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'iv_back_white'", ImageView.class);
    target.iv_back_black = Utils.findRequiredViewAsType(source, R.id.iv_back_black, "field 'iv_back_black'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", ChatEditText.class);
    target.ib_send = Utils.findRequiredViewAsType(source, R.id.ib_send, "field 'ib_send'", TextView.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FriendZoneFragment target = this.target;
    // A second call throws here, because the first call set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are the same set the constructor filled, cleared so the fragment keeps no views
    // after release.
    target.v_status = null;
    target.rl_top_bg = null;
    target.iv_back_white = null;
    target.iv_back_black = null;
    target.recyclerView = null;
    target.et_content = null;
    target.ib_send = null;
    target.ll_input = null;
  }
}
