/*
 * Assigns the question detail screen's list, empty-retry layout, input bar, answer text and
 * buttons from a view to its fields, and unbind clears them again. The layout must contain each
 * listed id with a matching view class, or the lookup fails.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.FilterTextView;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class HealthQuestionDetailActivity_ViewBinding implements Unbinder {
  private HealthQuestionDetailActivity target;

  public HealthQuestionDetailActivity_ViewBinding(HealthQuestionDetailActivity target) {
    // Without an explicit view, it searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HealthQuestionDetailActivity_ViewBinding(HealthQuestionDetailActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.ll_empty_retry = Utils.findRequiredViewAsType(source, R.id.ll_empty_retry, "field 'll_empty_retry'", LinearLayout.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", RelativeLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The answer field is the app's FilterTextView class.
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", FilterTextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Found untyped, so any view class is accepted for this id.
    target.view_bar = Utils.findRequiredView(source, R.id.view_bar, "field 'view_bar'");
    // The send control is bound as a TextView, not as an image button.
    target.ib_send = Utils.findRequiredViewAsType(source, R.id.ib_send, "field 'ib_send'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthQuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes a second unbind throw.
    this.target = null;

    target.recyclerView = null;
    target.ll_empty_retry = null;
    target.ll_input = null;
    target.et_content = null;
    target.tv_answer = null;
    target.iv_back = null;
    target.view_bar = null;
    target.ib_send = null;
  }
}
