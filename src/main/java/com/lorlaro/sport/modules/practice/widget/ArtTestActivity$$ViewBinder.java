/*
 * Binds the art-test screen's views to fields of an ArtTestActivity. bind first lets the
 * BaseArtTestActivity binder fill its fields, then looks up each id through the Finder and stores
 * the cast view in the matching target field. unbind reverses this by calling the parent's unbind
 * and then setting the same fields to null. Every lookup here is required, so the layout must
 * contain each id and each view must match its field's type. bind must run after the layout is
 * attached to the source and before any of these fields are read.
 */
package com.lorlaro.sport.modules.practice.widget;

import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.TimeTextView;

/**
 * The type bound lets subclasses of ArtTestActivity reuse this binder, and extending the base
 * binder keeps the parent screen's fields bound by the same call.
 */
public class ArtTestActivity$$ViewBinder<T extends com.lorlaro.sport.modules.practice.widget.ArtTestActivity> extends com.lorlaro.sport.modules.practice.widget.BaseArtTestActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first means the base activity's fields are assigned before these. If a
    // required view is missing from the base layout, binding stops before reaching this point.
    super.bind(finder, target, source);

    // A single local is reused for every lookup and only carries each result from findRequiredView
    // to castView.
    View view;
    // findRequiredView raises an error naming the quoted field if the id is absent from source,
    // and castView does the same if the view has another type. A layout change therefore shows up
    // at bind time rather than as a null later on.
    view = finder.findRequiredView(source, R.id.al_main, "field 'al_main'");
    target.al_main = (AppBarLayout) finder.castView(view, R.id.al_main, "field 'al_main'");
    view = finder.findRequiredView(source, R.id.sdv_hint_slide_right, "field 'sdv_hint_slide_right'");
    target.sdv_hint_slide_right = (SimpleDraweeView) finder.castView(view, R.id.sdv_hint_slide_right, "field 'sdv_hint_slide_right'");
    view = finder.findRequiredView(source, R.id.tv_timer, "field 'tv_timer'");
    target.tv_timer = (TimeTextView) finder.castView(view, R.id.tv_timer, "field 'tv_timer'");
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'll_collect'");
    target.ll_collect = (LinearLayout) finder.castView(view, R.id.ll_collect, "field 'll_collect'");
    view = finder.findRequiredView(source, R.id.ll_review_my_pass, "field 'll_review_my_pass'");
    target.ll_review_my_pass = (LinearLayout) finder.castView(view, R.id.ll_review_my_pass, "field 'll_review_my_pass'");
    view = finder.findRequiredView(source, R.id.tv_review_my_pass, "field 'tv_review_my_pass'");
    target.tv_review_my_pass = (TextView) finder.castView(view, R.id.tv_review_my_pass, "field 'tv_review_my_pass'");
    view = finder.findRequiredView(source, R.id.pb_review_my_pass, "field 'pb_review_my_pass'");
    target.pb_review_my_pass = (ProgressBar) finder.castView(view, R.id.pb_review_my_pass, "field 'pb_review_my_pass'");
    view = finder.findRequiredView(source, R.id.ll_finish, "field 'll_finish'");
    target.ll_finish = (LinearLayout) finder.castView(view, R.id.ll_finish, "field 'll_finish'");
    view = finder.findRequiredView(source, R.id.iv_finish, "field 'iv_finish'");
    target.iv_finish = (ImageView) finder.castView(view, R.id.iv_finish, "field 'iv_finish'");
    view = finder.findRequiredView(source, R.id.practice_num, "field 'practice_num'");
    target.practice_num = (TextView) finder.castView(view, R.id.practice_num, "field 'practice_num'");
    view = finder.findRequiredView(source, R.id.testing_bottom, "field 'testing_bottom'");
    target.testing_bottom = (LinearLayout) finder.castView(view, R.id.testing_bottom, "field 'testing_bottom'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'");
    target.tv_collect = (TextView) finder.castView(view, R.id.tv_collect, "field 'tv_collect'");
    view = finder.findRequiredView(source, R.id.iv_collect_or_remove, "field 'iv_collect_or_remove'");
    target.iv_collect_or_remove = (ImageView) finder.castView(view, R.id.iv_collect_or_remove, "field 'iv_collect_or_remove'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    view = finder.findRequiredView(source, R.id.tv_e_book_mulu, "field 'tv_e_book_mulu'");
    target.tv_e_book_mulu = (TextView) finder.castView(view, R.id.tv_e_book_mulu, "field 'tv_e_book_mulu'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = (LinearLayout) finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.ll_review, "field 'll_review'");
    target.ll_review = (FrameLayout) finder.castView(view, R.id.ll_review, "field 'll_review'");
    view = finder.findRequiredView(source, R.id.tv_review, "field 'tv_review'");
    target.tv_review = (TextView) finder.castView(view, R.id.tv_review, "field 'tv_review'");
    view = finder.findRequiredView(source, R.id.fl_upload, "field 'fl_upload'");
    target.fl_upload = (FrameLayout) finder.castView(view, R.id.fl_upload, "field 'fl_upload'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'tv_upload'");
    target.tv_upload = (TextView) finder.castView(view, R.id.tv_upload, "field 'tv_upload'");
    // upload_red is stored as a plain View with no cast, so any view type with this id satisfies
    // it.
    view = finder.findRequiredView(source, R.id.upload_red, "field 'upload_red'");
    target.upload_red = view;
    view = finder.findRequiredView(source, R.id.ll_color_option, "field 'll_color_option'");
    target.ll_color_option = (LinearLayout) finder.castView(view, R.id.ll_color_option, "field 'll_color_option'");
    view = finder.findRequiredView(source, R.id.image_close, "field 'image_close'");
    target.image_close = (ImageView) finder.castView(view, R.id.image_close, "field 'image_close'");
    // The view with this id must be a MyGridView from the app's common views, not a plain
    // GridView, or the cast fails.
    view = finder.findRequiredView(source, R.id.gridview_color, "field 'gridview_color'");
    target.gridview_color = (MyGridView) finder.castView(view, R.id.gridview_color, "field 'gridview_color'");
  }

  /**
   * Clears the parent's fields first through super, then drops each view reference set in bind, so
   * the activity stops holding them.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // Each field assigned in bind is nulled here, so any field added to bind needs a matching line
    // in this list.
    target.al_main = null;
    target.sdv_hint_slide_right = null;
    target.tv_timer = null;
    target.ll_collect = null;
    target.ll_review_my_pass = null;
    target.tv_review_my_pass = null;
    target.pb_review_my_pass = null;
    target.ll_finish = null;
    target.iv_finish = null;
    target.practice_num = null;
    target.testing_bottom = null;
    target.tv_collect = null;
    target.iv_collect_or_remove = null;
    target.toolbar_title = null;
    target.tv_e_book_mulu = null;
    target.ll_bottom = null;
    target.ll_review = null;
    target.tv_review = null;
    target.fl_upload = null;
    target.tv_upload = null;
    target.upload_red = null;
    target.ll_color_option = null;
    target.image_close = null;
    target.gridview_color = null;
  }
}
