/*
 * Binds the fragment's recyclerView field to the view with id recyclerView, and sets it back to
 * null on unbind so the fragment keeps no reference to a destroyed view.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.R;

public class SingleBaikeListFragment$$ViewBinder<T extends SingleBaikeListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with a message naming the field if the layout has no view with
        // this id.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
