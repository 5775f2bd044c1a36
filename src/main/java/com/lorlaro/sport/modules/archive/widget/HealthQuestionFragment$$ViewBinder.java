/*
 * Connects each of the twelve view fields of a HealthQuestionFragment to the view with the
 * matching layout id, cast to the field's declared type. bind runs once per target and source;
 * unbind later clears the same fields.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;

public class HealthQuestionFragment$$ViewBinder<T extends HealthQuestionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is missing from source, and its message names the
   * field. A field is assigned only after its view has been found and cast, so a missing id stops
   * binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.collapsingToolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsingToolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
    // The id and the field name differ here: tab_layout is stored in mTablayout. The description
    // string names the field, not the id.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTablayout'");
    target.mTablayout = finder.castView(view, R.id.tab_layout, "field 'mTablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fl_fliter, "field 'fl_fliter'");
    target.fl_fliter = finder.castView(view, R.id.fl_fliter, "field 'fl_fliter'");
    view = finder.findRequiredView(source, R.id.rl_indicator, "field 'rl_indicator'");
    target.rl_indicator = finder.castView(view, R.id.rl_indicator, "field 'rl_indicator'");
    view = finder.findRequiredView(source, R.id.iv_fliter, "field 'iv_fliter'");
    target.iv_fliter = finder.castView(view, R.id.iv_fliter, "field 'iv_fliter'");
    view = finder.findRequiredView(source, R.id.iv_creat, "field 'iv_creat'");
    target.iv_creat = finder.castView(view, R.id.iv_creat, "field 'iv_creat'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipe_layout'");
    target.swipe_layout = finder.castView(view, R.id.swipe_layout, "field 'swipe_layout'");
  }

  /**
   * Clears exactly the fields set in bind, so the target no longer holds references to the
   * released views. After this call, any code that reads these fields sees null.
   */
  @Override public void unbind(T target) {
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
    target.iv_back = null;
    target.swipe_layout = null;
  }
}
