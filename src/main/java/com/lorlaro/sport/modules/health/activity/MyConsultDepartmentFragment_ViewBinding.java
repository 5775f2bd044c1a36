/*
 * Butter Knife binding for MyConsultDepartmentFragment. The constructor looks up five views in the
 * fragment's layout by id, casts each one and stores it in the matching fragment field. unbind()
 * later clears the same five fields. The constructor needs the fragment's view to exist already,
 * and unbind() may run only once.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class MyConsultDepartmentFragment_ViewBinding implements Unbinder {
  private MyConsultDepartmentFragment target;

  public MyConsultDepartmentFragment_ViewBinding(MyConsultDepartmentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id, or if that view is not of
    // the given class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", RoundTextView.class);
    target.tv_zixun_ing = Utils.findRequiredViewAsType(source, R.id.tv_zixun_ing, "field 'tv_zixun_ing'", RoundTextView.class);
    target.tv_zixun_end = Utils.findRequiredViewAsType(source, R.id.tv_zixun_end, "field 'tv_zixun_end'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    MyConsultDepartmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared. A repeated unbind() then fails the check
    // above and throws "Bindings already cleared."
    this.target = null;

    target.recyclerView = null;
    target.iv_no_data = null;
    target.tv_all = null;
    target.tv_zixun_ing = null;
    target.tv_zixun_end = null;
  }
}
