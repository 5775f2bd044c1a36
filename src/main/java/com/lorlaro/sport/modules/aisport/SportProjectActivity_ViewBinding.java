/*
 * Connects SportProjectActivity's recycler view and refresh text fields to the views with matching
 * ids, and sets them back to null on unbind.
 */
package com.lorlaro.sport.modules.aisport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;

public class SportProjectActivity_ViewBinding implements Unbinder {
    private SportProjectActivity target;

    public SportProjectActivity_ViewBinding(SportProjectActivity target) {
        // Uses the activity's window decor view as the search root, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SportProjectActivity_ViewBinding(SportProjectActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes this lookup fail, with the quoted field
        // name in the error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    }

    @Override
    public void unbind() {
        SportProjectActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_refresh = null;
    }
}
