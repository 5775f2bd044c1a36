/*
 * Links the fragment's recyclerView and tab_layout fields to views in the inflated layout, and
 * sets both back to null on unbind.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;
import com.lorlaro.sport.common.views.easyrecyclerview.MyRecycleView;

public class HealthCustomPlanVideoListFragment_ViewBinding implements Unbinder {
    private HealthCustomPlanVideoListFragment target;

    public HealthCustomPlanVideoListFragment_ViewBinding(HealthCustomPlanVideoListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecycleView.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MagicIndicator.class);
    }

    @Override
    public void unbind() {
        HealthCustomPlanVideoListFragment target = this.target;
        // A second unbind fails here, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tab_layout = null;
    }
}
