/*
 * Attaches SportRecordPersonFragment's recycler view and refresh text fields to the inflated
 * layout by id. findRequiredViewAsType requires each view to exist and to match its type. unbind
 * nulls both fields and drops the target, so calling unbind a second time throws
 * IllegalStateException instead of clearing again.
 */
package com.lorlaro.sport.modules.aisport.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class SportRecordPersonFragment_ViewBinding implements Unbinder {
    private SportRecordPersonFragment target;

    public SportRecordPersonFragment_ViewBinding(SportRecordPersonFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    }

    @Override
    public void unbind() {
        SportRecordPersonFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_refresh = null;
    }
}
