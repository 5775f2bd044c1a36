/*
 * Connects a PersonalFragment to the views of its inflated layout and sends taps on seven of those
 * views to its single click method, then undoes both in unbind. The constructor looks each id up
 * under the source view with ButterKnife's Utils helpers and writes the results into the
 * fragment's fields. It keeps every clickable view in a private field of its own so unbind can
 * detach the listener later. The constructor runs once per inflated view and unbind at most once;
 * a second unbind throws.
 */
package com.lorlaro.sport.modules.main.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CircleImageView;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.MyListView;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value is how unbind detects that it
   * has already run.
   */
  private PersonalFragment target;

  /**
   * Held only so unbind can remove their listeners; views bound for clicks alone, such as iv_set,
   * have no field on the fragment.
   */
  private View photoView;
  private View rlToMallView;
  private View ivSetView;
  private View rlGetdouView;
  private View llQiandaoView;
  private View tvCenterView;
  private View tvRuleView;

  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // The findRequired helpers throw when the id is absent, and the quoted text names the field in
    // that error, so a layout that drops or renames an id fails here instead of leaving a null
    // field.
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'click'");
    // castView checks the found view against the declared class and throws on a mismatch, so
    // changing the widget type in the layout also requires changing the fragment field.
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", CircleImageView.class);
    photoView = view;
    // ButterKnife's debouncing listener ignores further taps until a runnable it posts re-enables
    // clicks, and that gate is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view forwards to the same click method with itself as argument, so click
        // must tell the sources apart by the view's id.
        target.click(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_stu_number_1 = Utils.findRequiredViewAsType(source, R.id.tv_stu_number_1, "field 'tv_stu_number_1'", TextView.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.tv_classroom = Utils.findRequiredViewAsType(source, R.id.tv_classroom, "field 'tv_classroom'", TextView.class);
    target.tv_biye = Utils.findRequiredViewAsType(source, R.id.tv_biye, "field 'tv_biye'", TextView.class);
    // Looked up as a plain View with no cast, so any widget type with this id satisfies the
    // binding.
    target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
    target.gridview_fuwu = Utils.findRequiredViewAsType(source, R.id.gridview_fuwu, "field 'gridview_fuwu'", MyGridView.class);
    target.list_jkd = Utils.findRequiredViewAsType(source, R.id.list_jkd, "field 'list_jkd'", MyListView.class);
    target.gridview_chengjiu = Utils.findRequiredViewAsType(source, R.id.gridview_chengjiu, "field 'gridview_chengjiu'", MyGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tv_jkd = Utils.findRequiredViewAsType(source, R.id.tv_jkd, "field 'tv_jkd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_to_mall, "field 'rl_to_mall' and method 'click'");
    target.rl_to_mall = Utils.castView(view, R.id.rl_to_mall, "field 'rl_to_mall'", RelativeLayout.class);
    rlToMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_animation = Utils.findRequiredViewAsType(source, R.id.ll_animation, "field 'll_animation'", LinearLayout.class);
    target.ll_step = Utils.findRequiredViewAsType(source, R.id.ll_step, "field 'll_step'", LinearLayout.class);
    target.ll_xunlian = Utils.findRequiredViewAsType(source, R.id.ll_xunlian, "field 'll_xunlian'", LinearLayout.class);
    target.fl_show_step = Utils.findRequiredViewAsType(source, R.id.fl_show_step, "field 'fl_show_step'", FrameLayout.class);
    target.iv_rotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'iv_rotate'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ll_sport = Utils.findRequiredViewAsType(source, R.id.ll_sport, "field 'll_sport'", LinearLayout.class);
    target.ll_class = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'click'");
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_getdou, "method 'click'");
    rlGetdouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiandao, "method 'click'");
    llQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center, "method 'click'");
    tvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'click'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // Copying the target and nulling the field before clearing anything makes a second call fail
    // here instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe_layout = null;
    target.photo = null;
    target.tv_name = null;
    target.tv_account = null;
    target.tv_stu_number_1 = null;
    target.tv_school = null;
    target.tv_classroom = null;
    target.tv_biye = null;
    target.v_status = null;
    target.gridview_fuwu = null;
    target.list_jkd = null;
    target.gridview_chengjiu = null;
    target.scrollView = null;
    target.tv_jkd = null;
    target.rl_to_mall = null;
    target.ll_animation = null;
    target.ll_step = null;
    target.ll_xunlian = null;
    target.fl_show_step = null;
    target.iv_rotate = null;
    target.rlHead = null;
    target.ll_sport = null;
    target.ll_class = null;

    // Each anonymous listener captures the fragment, so removing it breaks the reference from the
    // view back to the fragment.
    photoView.setOnClickListener(null);
    photoView = null;
    rlToMallView.setOnClickListener(null);
    rlToMallView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    rlGetdouView.setOnClickListener(null);
    rlGetdouView = null;
    llQiandaoView.setOnClickListener(null);
    llQiandaoView = null;
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
