/*
 * Connects HeartHealthTypeViewPagerActivity to its layout: bind finds the required R.id.tab_layout
 * and R.id.view_pager views in source, casts them to MagicIndicator and ViewPager, and stores them
 * in mTablayout and view_pager. The quoted name passed with each lookup is used in the error when
 * a view is missing.
 */
package com.lorlaro.sport.modules.health.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;

import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class HeartHealthTypeViewPagerActivity$$ViewBinder<T extends HeartHealthTypeViewPagerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTablayout'");
        target.mTablayout = (MagicIndicator) finder.castView(view, R.id.tab_layout, "field 'mTablayout'");
        view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
        target.view_pager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'view_pager'");
    }

    @Override
    public void unbind(T target) {
        // Clears both fields, so the activity keeps no views after unbinding.
        target.mTablayout = null;
        target.view_pager = null;
    }
}
