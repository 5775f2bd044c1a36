/*
 * Wires the three annotated view fields of CompatibleBindStudentIdActivity: bind looks up each
 * required view by id in the source and casts it into the matching target field, and unbind sets
 * the same fields back to null so the activity stops holding the views.
 */
package com.lorlaro.sport.modules.login.widget;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;

public class CompatibleBindStudentIdActivity$$ViewBinder<T extends CompatibleBindStudentIdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the field, so ButterKnife's error for a missing or wrongly
    // typed view points at it.
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'tv_ensure'");
    target.tv_ensure = finder.castView(view, R.id.tv_ensure, "field 'tv_ensure'");
    view = finder.findRequiredView(source, R.id.et_modify, "field 'et_modify'");
    target.et_modify = finder.castView(view, R.id.et_modify, "field 'et_modify'");
  }

  @Override
  public void unbind(T target) {
    target.al_main = null;
    target.tv_ensure = null;
    target.et_modify = null;
  }
}
