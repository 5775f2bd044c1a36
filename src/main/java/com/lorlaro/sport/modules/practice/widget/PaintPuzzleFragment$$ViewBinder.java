/*
 * Looks up seven views in the given source by resource id, casts each one to its field's type and
 * stores it on the puzzle fragment. unbind clears the same fields so the fragment stops holding
 * those views.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;

public class PaintPuzzleFragment$$ViewBinder<T extends PaintPuzzleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'");
    target.tv_answer = finder.castView(view, R.id.tv_answer, "field 'tv_answer'");
    view = finder.findRequiredView(source, R.id.ll_answer, "field 'll_answer'");
    target.ll_answer = finder.castView(view, R.id.ll_answer, "field 'll_answer'");
    view = finder.findRequiredView(source, R.id.iv_answer, "field 'iv_answer'");
    target.iv_answer = finder.castView(view, R.id.iv_answer, "field 'iv_answer'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.puzzleLayout, "field 'puzzleLayout'");
    target.puzzleLayout = finder.castView(view, R.id.puzzleLayout, "field 'puzzleLayout'");
    view = finder.findRequiredView(source, R.id.iv_puzzle_right_anwer, "field 'iv_puzzle_right_anwer'");
    target.iv_puzzle_right_anwer = finder.castView(view, R.id.iv_puzzle_right_anwer, "field 'iv_puzzle_right_anwer'");
    view = finder.findRequiredView(source, R.id.image_load, "field 'image_load'");
    target.image_load = finder.castView(view, R.id.image_load, "field 'image_load'");
  }

  @Override
  public void unbind(T target) {
    target.tv_answer = null;
    target.ll_answer = null;
    target.iv_answer = null;
    target.tv_right = null;
    target.puzzleLayout = null;
    target.iv_puzzle_right_anwer = null;
    target.image_load = null;
  }
}
