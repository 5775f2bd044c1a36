/*
 * Connects HealthRenwuFragment's five view fields to the views with matching ids under a given
 * root, and clears those fields again on unbind.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HealthRenwuFragment_ViewBinding implements Unbinder {
    private HealthRenwuFragment target;

    public HealthRenwuFragment_ViewBinding(HealthRenwuFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing under source or
        // the view has another type.
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.rl_renwu = Utils.findRequiredViewAsType(source, R.id.rl_renwu, "field 'rl_renwu'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HealthRenwuFragment target = this.target;
        // A second unbind throws; target is cleared before the fields so the binding keeps no
        // reference to the fragment afterward.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_1 = null;
        target.tv_2= null;
        target.tv_status = null;
        target.tv_time = null;
        target.rl_renwu = null;

    }
}
