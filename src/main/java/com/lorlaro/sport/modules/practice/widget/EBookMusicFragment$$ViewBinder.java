/*
 * Connects the seven annotated view fields of EBookMusicFragment to views in an inflated layout,
 * and later clears them. bind looks up each id through the Finder as a required view, which fails
 * when the view is absent, then casts the view to the field's declared type. unbind sets the same
 * seven fields back to null so the fragment no longer holds the views.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.HorizontalListView;

public class EBookMusicFragment$$ViewBinder<T extends EBookMusicFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The string passed with each lookup names the field, so a missing or wrongly typed view can be
   * reported against that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_e_book_unit, "field 'tv_e_book_unit'");
    target.tv_e_book_unit = finder.castView(view, R.id.tv_e_book_unit, "field 'tv_e_book_unit'");
    view = finder.findRequiredView(source, R.id.tv_e_book_analysis_title, "field 'tv_e_book_analysis_title'");
    target.tv_e_book_analysis_title = finder.castView(view, R.id.tv_e_book_analysis_title, "field 'tv_e_book_analysis_title'");
    view = finder.findRequiredView(source, R.id.tv_e_book_analysis, "field 'tv_e_book_analysis'");
    target.tv_e_book_analysis = finder.castView(view, R.id.tv_e_book_analysis, "field 'tv_e_book_analysis'");
    view = finder.findRequiredView(source, R.id.tv_e_book_xiangguan, "field 'tv_e_book_xiangguan'");
    target.tv_e_book_xiangguan = finder.castView(view, R.id.tv_e_book_xiangguan, "field 'tv_e_book_xiangguan'");
    view = finder.findRequiredView(source, R.id.ll_hlv_music, "field 'll_hlv_music'");
    target.ll_hlv_music = finder.castView(view, R.id.ll_hlv_music, "field 'll_hlv_music'");
    view = finder.findRequiredView(source, R.id.hlv_music, "field 'hlv_music'");
    target.hlv_music = finder.castView(view, R.id.hlv_music, "field 'hlv_music'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  /**
   * Must cover exactly the fields that bind assigns; a field bound above but not cleared here
   * would keep its view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_e_book_unit = null;
    target.tv_e_book_analysis_title = null;
    target.tv_e_book_analysis = null;
    target.tv_e_book_xiangguan = null;
    target.ll_hlv_music = null;
    target.hlv_music = null;
    target.webview = null;
  }
}
