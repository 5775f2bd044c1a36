/*
 * Connects the assessment question fragment's seven view fields to their layout views by id and
 * type, and sets each of them back to null when unbind is called.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.FlowLayout;
import com.lorlaro.sport.common.views.MyEasyRecycleView;

public class AssessmentTaskFragment_ViewBinding implements Unbinder {
  private AssessmentTaskFragment target;

  public AssessmentTaskFragment_ViewBinding(AssessmentTaskFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view cannot be cast to the requested class.
    // The fragment's BindView fields are not usable until this constructor has run.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyEasyRecycleView.class);
    target.fl_introduce = Utils.findRequiredViewAsType(source, R.id.fl_introduce, "field 'fl_introduce'", FlowLayout.class);
    target.tv_zhengzhuang = Utils.findRequiredViewAsType(source, R.id.tv_zhengzhuang, "field 'tv_zhengzhuang'", TextView.class);
    target.tv_zhengzhuang_tag = Utils.findRequiredViewAsType(source, R.id.tv_zhengzhuang_tag, "field 'tv_zhengzhuang_tag'", TextView.class);
    target.ll_zhengzhuang = Utils.findRequiredViewAsType(source, R.id.ll_zhengzhuang, "field 'll_zhengzhuang'", LinearLayout.class);
    target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
    target.iv_go_to_liucheng = Utils.findRequiredViewAsType(source, R.id.iv_go_to_liucheng, "field 'iv_go_to_liucheng'", ImageView.class);
  }

  @Override
  public void unbind() {
    AssessmentTaskFragment target = this.target;
    // A second unbind call throws, because the target reference is set to null right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.fl_introduce = null;
    target.tv_zhengzhuang = null;
    target.tv_zhengzhuang_tag = null;
    target.ll_zhengzhuang = null;
    target.iv_content = null;
    target.iv_go_to_liucheng = null;
  }
}
