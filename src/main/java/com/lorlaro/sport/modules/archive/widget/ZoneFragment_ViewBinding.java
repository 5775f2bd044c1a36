/*
 * Fills ZoneFragment's four view fields, a list, a text input, a send control and the input bar,
 * by id under a caller-supplied root view, and clears them on unbind. Only the two-argument
 * constructor exists, so the caller must always pass the root to search.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ChatEditText;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class ZoneFragment_ViewBinding implements Unbinder {
  private ZoneFragment target;

  public ZoneFragment_ViewBinding(ZoneFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type. The quoted
    // field name appears in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", ChatEditText.class);
    target.ib_send = Utils.findRequiredViewAsType(source, R.id.ib_send, "field 'ib_send'", TextView.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind throws instead of repeating the
    // work.
    this.target = null;

    target.recyclerView = null;
    target.et_content = null;
    target.ib_send = null;
    target.ll_input = null;
  }
}
