/*
 * Connects HeartHealthListFragment to its layout: bind finds the required R.id.recyclerView view
 * in source, casts it to EasyRecyclerView and stores it in the fragment's recyclerView field, and
 * unbind clears that field again.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.R;

public class HeartHealthListFragment$$ViewBinder<T extends HeartHealthListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
