/*
 * Connects StepSettingActivity's confirm text and wheel fields to views looked up by id, either in
 * a given view or in the activity window's decor view, and sets them back to null on unbind.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.widget.WheelView;

public class StepSettingActivity_ViewBinding implements Unbinder {
    private StepSettingActivity target;

    public StepSettingActivity_ViewBinding(StepSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StepSettingActivity_ViewBinding(StepSettingActivity target, View source) {
        this.target = target;

        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        target.wheel_view = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheel_view'", WheelView.class);
    }

    @Override
    public void unbind() {
        StepSettingActivity target = this.target;
        // A second unbind call throws, because the target reference was dropped on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_confirm = null;
        target.wheel_view = null;
    }
}
