/*
 * Fills SpinalSettingActivity's three view fields by id, using the same required, type-checked
 * lookup as the other binder. unbind nulls the fields and throws IllegalStateException when called
 * a second time.
 */
package com.lorlaro.sport.modules.monitor.spinal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class SpinalSettingActivity_ViewBinding implements Unbinder {
    private SpinalSettingActivity target;

    public SpinalSettingActivity_ViewBinding(SpinalSettingActivity target) {
        // Searches the window's decor view, so setContentView must have run.
        this(target, target.getWindow().getDecorView());
    }

    public SpinalSettingActivity_ViewBinding(SpinalSettingActivity target, View source) {
        this.target = target;

        target.iv_qqw_measure = Utils.findRequiredViewAsType(source, R.id.iv_qqw_measure, "field 'iv_qqw_measure'", ImageView.class);
        target.iv_ddqqw_measure = Utils.findRequiredViewAsType(source, R.id.iv_ddqqw_measure, "field 'iv_ddqqw_measure'", ImageView.class);
        target.ll_setting_calibration = Utils.findRequiredViewAsType(source, R.id.ll_setting_calibration, "field 'll_setting_calibration'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SpinalSettingActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_qqw_measure = null;
        target.iv_ddqqw_measure = null;
        target.ll_setting_calibration = null;
    }
}
