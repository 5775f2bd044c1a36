/*
 * Fills the three view fields of a SingFragment from its view tree by id. findRequiredView
 * requires each id to be present, and castView then casts each view to its field's type.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;

public class SingFragment$$ViewBinder<T extends SingFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.ll_hlv_music, "field 'll_hlv_music'");
      target.ll_hlv_music = finder.castView(view, R.id.ll_hlv_music, "field 'll_hlv_music'");
      view = finder.findRequiredView(source, R.id.multiple_music_content, "field 'multiple_music_content'");
      target.multiple_music_content = finder.castView(view, R.id.multiple_music_content, "field 'multiple_music_content'");
      view = finder.findRequiredView(source, R.id.hlv_music, "field 'hlv_music'");
      target.hlv_music = finder.castView(view, R.id.hlv_music, "field 'hlv_music'");
    }

    @Override
    public void unbind(T target) {
      // unbind sets every bound field back to null, so the fragment no longer holds these views.
      target.ll_hlv_music = null;
      target.multiple_music_content = null;
      target.hlv_music = null;
    }
  }
