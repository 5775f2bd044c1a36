/*
 * Binds EbookAppreciationFragment's single webview field to the required R.id.webview view, cast
 * to WebView, and sets that field back to null on unbind.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;

public class EbookAppreciationFragment$$ViewBinder<T extends EbookAppreciationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
