/*
 * Looks up fl_main by id in a TutorialFragment's view tree and stores it in the field. The view is
 * required, and unbind sets the field back to null.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;

public class TutorialFragment$$ViewBinder<T extends TutorialFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.fl_main, "field 'fl_main'");
      target.fl_main = finder.castView(view, R.id.fl_main, "field 'fl_main'");
    }

    @Override
    public void unbind(T target) {
      target.fl_main = null;
    }
  }
