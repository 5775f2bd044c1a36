/*
 * Binds the result screen's seven views to their fields on the activity by id, and clears them
 * again on unbind; the one-argument constructor searches the window's decor view.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class CareEyeResultActivity_ViewBinding implements Unbinder {
    private CareEyeResultActivity target;

    public CareEyeResultActivity_ViewBinding(CareEyeResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: it throws if the id is missing from the layout or the view has a
     * different type, so the layout must contain all of them.
     */
    public CareEyeResultActivity_ViewBinding(CareEyeResultActivity target, View source) {
        this.target = target;

        target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", ImageView.class);
        target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
        target.tv_restart = Utils.findRequiredViewAsType(source, R.id.tv_restart, "field 'tv_restart'", TextView.class);
        target.tv_chengjiu = Utils.findRequiredViewAsType(source, R.id.tv_chengjiu, "field 'tv_chengjiu'", TextView.class);
        target.fl_shallow_bg = Utils.findRequiredViewAsType(source, R.id.fl_shallow_bg, "field 'fl_shallow_bg'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CareEyeResultActivity target = this.target;
        // Unbinding twice throws here because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the references to the views so the activity does not keep them
        // after unbinding.
        target.v_status = null;
        target.iv_back = null;
        target.iv_order = null;
        target.tv_share = null;
        target.tv_restart = null;
        target.tv_chengjiu = null;
        target.fl_shallow_bg = null;
    }
}
