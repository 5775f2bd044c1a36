/*
 * Binds the fragment's recyclerView field to the R.id.recyclerView view found in the given source,
 * and clears it again on unbind. The field name is passed along so that a missing or wrongly typed
 * view is reported by name.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.lorlaro.sport.R;

public class PaintingPracticeFragment$$ViewBinder<T extends PaintingPracticeFragment>
    implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.recyclerView = null;
    }
}
