/*
 * Binds eighteen view fields of GrowUpViewPagerFragment to views found by id in the fragment's
 * layout. These are the app bar, the collapsing toolbar and the coordinator, an indicator and a
 * ViewPager, the toolbar title and frame, a publish container, a refresh layout, three frame
 * layouts, and text and image views. The constructor fills every field from the given root, and
 * unbind sets all eighteen back to null and forgets the fragment. A new field has to be added both
 * here and in unbind to be bound and then released.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class GrowUpViewPagerFragment_ViewBinding implements Unbinder {

    private GrowUpViewPagerFragment target;

    /**
     * The source must be the fragment's inflated root and contain all eighteen ids. Lookups run in
     * order, so a missing id or a view of another type throws and stops the rest, leaving the
     * earlier fields already set.
     */
    public GrowUpViewPagerFragment_ViewBinding(GrowUpViewPagerFragment target, View source) {
        this.target = target;
        target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CoordinatorLayout.class);
        // Field names need not match ids: mTablayout comes from tab_layout and mViewPager from
        // viewpager, so renaming an id in the layout means changing it here too.
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
        target.image_publish = Utils.findRequiredViewAsType(source, R.id.image_publish, "field 'image_publish'", RelativeLayout.class);
        target.swipe_layout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipe_layout'", BGARefreshLayout.class);
        target.fl_all = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'fl_all'", FrameLayout.class);
        target.fl_art = Utils.findRequiredViewAsType(source, R.id.fl_art, "field 'fl_art'", FrameLayout.class);
        target.fl_act = Utils.findRequiredViewAsType(source, R.id.fl_act, "field 'fl_act'", FrameLayout.class);
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.tv_art = Utils.findRequiredViewAsType(source, R.id.tv_art, "field 'tv_art'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.image_all = Utils.findRequiredViewAsType(source, R.id.image_all, "field 'image_all'", ImageView.class);
        target.image_art = Utils.findRequiredViewAsType(source, R.id.image_art, "field 'image_art'", ImageView.class);
        target.image_time = Utils.findRequiredViewAsType(source, R.id.image_time, "field 'image_time'", ImageView.class);
    }

    @Override
    public void unbind() {
        GrowUpViewPagerFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target before the fields makes any second unbind call throw instead of
            // nulling the fields twice.
            this.target = null;
            target.al_main = null;
            target.collapsingToolbar = null;
            target.parent = null;
            target.mTablayout = null;
            target.mViewPager = null;
            target.toolbar_title = null;
            target.toolbar = null;
            target.image_publish = null;
            target.swipe_layout = null;
            target.fl_all = null;
            target.fl_art = null;
            target.fl_act = null;
            target.tv_all = null;
            target.tv_art = null;
            target.tv_time = null;
            target.image_all = null;
            target.image_art = null;
            target.image_time = null;
        }
    }
}
