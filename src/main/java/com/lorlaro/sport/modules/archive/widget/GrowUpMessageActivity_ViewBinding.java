/*
 * Binds GrowUpMessageActivity's three view fields, al_main, recyclerView and text_del, to the
 * views with matching ids, and unbind sets them back to null so the activity no longer holds them.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.EasyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class GrowUpMessageActivity_ViewBinding implements Unbinder {

    private GrowUpMessageActivity target;

    public GrowUpMessageActivity_ViewBinding(GrowUpMessageActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is absent or if the view found has a different type.
     */
    public GrowUpMessageActivity_ViewBinding(GrowUpMessageActivity target, View source) {
        this.target = target;
        target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
        target.text_del = Utils.findRequiredViewAsType(source, R.id.text_del, "field 'text_del'", ImageView.class);
    }

    @Override
    public void unbind() {
        GrowUpMessageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes a second unbind call throw.
            this.target = null;
            target.al_main = null;
            target.recyclerView = null;
            target.text_del = null;
        }
    }
}
