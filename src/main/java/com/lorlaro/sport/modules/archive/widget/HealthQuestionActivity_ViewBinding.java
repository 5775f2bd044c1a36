/*
 * Butter Knife binder for HealthQuestionActivity. The constructor finds each @BindView field's
 * view by id under a root view and assigns it to the activity's field. Unbind nulls those fields.
 * The one-argument form uses the window's decor view as the root, so the content view must already
 * be set when it runs. A binder can be unbound only once.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class HealthQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private HealthQuestionActivity target;

  public HealthQuestionActivity_ViewBinding(HealthQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthQuestionActivity_ViewBinding(HealthQuestionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has a different
    // type; the quoted field name is used in that error.
    target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CoordinatorLayout.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.fl_fliter = Utils.findRequiredViewAsType(source, R.id.fl_fliter, "field 'fl_fliter'", FrameLayout.class);
    target.rl_indicator = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'rl_indicator'", RelativeLayout.class);
    target.iv_fliter = Utils.findRequiredViewAsType(source, R.id.iv_fliter, "field 'iv_fliter'", ImageView.class);
    target.iv_creat = Utils.findRequiredViewAsType(source, R.id.iv_creat, "field 'iv_creat'", ImageView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.iv_mine_zixun = Utils.findRequiredViewAsType(source, R.id.iv_mine_zixun, "field 'iv_mine_zixun'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_to_zixun = Utils.findRequiredViewAsType(source, R.id.iv_to_zixun, "field 'iv_to_zixun'", ImageView.class);
    target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
  }

  @Override
  public void unbind() {
    HealthQuestionActivity target = this.target;
    // A second unbind call fails here rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binder stops referencing the activity.
    this.target = null;

    // Nulling each bound field means the activity no longer holds its views after unbinding; later
    // code that reads them must allow for null.
    target.al_main = null;
    target.collapsingToolbar = null;
    target.parent = null;
    target.mTablayout = null;
    target.mViewPager = null;
    target.toolbar = null;
    target.fl_fliter = null;
    target.rl_indicator = null;
    target.iv_fliter = null;
    target.iv_creat = null;
    target.iv_search = null;
    target.iv_mine_zixun = null;
    target.iv_back = null;
    target.iv_to_zixun = null;
    target.swipe_layout = null;
  }
}
