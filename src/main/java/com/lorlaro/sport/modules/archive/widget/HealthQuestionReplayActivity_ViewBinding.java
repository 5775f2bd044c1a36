/*
 * Looks up the reply input, the character counter and the submit button of
 * HealthQuestionReplayActivity by ID under a root view and stores them in the activity's fields.
 * unbind sets those fields and the stored target back to null. The single-argument form uses the
 * window's decor view, so the layout must already be set, and a second unbind throws.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HealthQuestionReplayActivity_ViewBinding implements Unbinder {
  private HealthQuestionReplayActivity target;

  public HealthQuestionReplayActivity_ViewBinding(HealthQuestionReplayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthQuestionReplayActivity_ViewBinding(HealthQuestionReplayActivity target,
      View source) {
    this.target = target;

    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthQuestionReplayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_count = null;
    target.tv_submit = null;
  }
}
