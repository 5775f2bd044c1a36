/*
 * Binds the views of the custom plan data screen into fields of the activity and later releases
 * them. The constructor looks up each id under a root view and stores it, cast to the expected
 * type, in a field of the target; unbind sets each of those fields back to null. A binding works
 * once: the target reference it keeps is cleared on unbind, and a second unbind throws. The layout
 * must contain every listed id, since each lookup is a required one.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.RoundTextView;
import com.lorlaro.sport.common.views.RulerIntFHLTableView;
import com.lorlaro.sport.common.views.RulerIntRangeScaleTableView;
import com.lorlaro.sport.common.views.RulerIntScaleTableView;
import com.lorlaro.sport.common.views.widget.SelectCMWheelView;
import com.lorlaro.sport.common.views.widget.SelectMinWheelView;
import com.google.android.material.appbar.AppBarLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements Unbinder so the activity can hold this object and call unbind when its views should
 * be released; target stays non-null from construction until then.
 */
public class SetCustomPlanDataActivity_ViewBinding implements Unbinder {
    private SetCustomPlanDataActivity target;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole window
     * content; the window must already have its content set, or the required lookups throw.
     */
    public SetCustomPlanDataActivity_ViewBinding(SetCustomPlanDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Utils lookup finds the view by id under source and casts it to the given class; a
     * missing view or a view of another type throws IllegalStateException, and the quoted field
     * description goes into that message.
     */
    public SetCustomPlanDataActivity_ViewBinding(SetCustomPlanDataActivity target, View source) {
        this.target = target;

        target.edit_height = Utils.findRequiredViewAsType(source, R.id.edit_height, "field 'edit_height'", EditText.class);
        target.edit_weight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'edit_weight'", EditText.class);
        target.edit_target_weight = Utils.findRequiredViewAsType(source, R.id.edit_target_weight, "field 'edit_target_weight'", EditText.class);
        target.edit_fhl_target = Utils.findRequiredViewAsType(source, R.id.edit_fhl_target, "field 'edit_fhl_target'", EditText.class);
        target.edit_fhl = Utils.findRequiredViewAsType(source, R.id.edit_fhl, "field 'edit_fhl'", EditText.class);

        target.ruler_height = Utils.findRequiredViewAsType(source, R.id.ruler_height, "field 'ruler_height'", RulerIntScaleTableView.class);
        target.ruler_weight = Utils.findRequiredViewAsType(source, R.id.ruler_weight, "field 'ruler_weight'", RulerIntScaleTableView.class);
        // Unlike the height and weight rulers, the target weight ruler is bound as the range
        // variant, so the layout view for this id must be of that type.
        target.ruler_target_weight = Utils.findRequiredViewAsType(source, R.id.ruler_target_weight, "field 'ruler_target_weight'", RulerIntRangeScaleTableView.class);
        target.ruler_fhl_target = Utils.findRequiredViewAsType(source, R.id.ruler_fhl_target, "field 'ruler_fhl_target'", RulerIntFHLTableView.class);
        target.ruler_fhl = Utils.findRequiredViewAsType(source, R.id.ruler_fhl, "field 'ruler_fhl'", RulerIntFHLTableView.class);

        target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", RelativeLayout.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", RoundTextView.class);

        target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);

        target.select_cm_target = Utils.findRequiredViewAsType(source, R.id.select_cm_target, "field 'select_cm_target'", SelectCMWheelView.class);
        target.select_cm = Utils.findRequiredViewAsType(source, R.id.select_cm, "field 'select_cm'", SelectCMWheelView.class);
        target.select_min = Utils.findRequiredViewAsType(source, R.id.select_min, "field 'select_min'", SelectMinWheelView.class);
        target.select_min_target = Utils.findRequiredViewAsType(source, R.id.select_min_target, "field 'select_min_target'", SelectMinWheelView.class);
        target.tv_cur_ml_status = Utils.findRequiredViewAsType(source, R.id.tv_cur_ml_status, "field 'tv_cur_ml_status'", TextView.class);
        target.tv_cur_ml_target_status = Utils.findRequiredViewAsType(source, R.id.tv_cur_ml_target_status, "field 'tv_cur_ml_target_status'", TextView.class);

        target.rl_bmi = Utils.findRequiredViewAsType(source, R.id.rl_bmi, "field 'rl_bmi'", RelativeLayout.class);
        target.rl_fhl = Utils.findRequiredViewAsType(source, R.id.rl_fhl, "field 'rl_fhl'", RelativeLayout.class);
        target.rl_qianqu = Utils.findRequiredViewAsType(source, R.id.rl_qianqu, "field 'rl_qianqu'", RelativeLayout.class);
        target.rl_50_m = Utils.findRequiredViewAsType(source, R.id.rl_50_m, "field 'rl_50_m'", RelativeLayout.class);

        // The layout id here is gif_imageview while the field is gifImageView; the description
        // string uses the field name, not the id.
        target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_imageview, "field 'gifImageView'", GifImageView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the member, so the fields below can still be
        // nulled while this binding already counts as cleared; a second call finds null and
        // throws.
        SetCustomPlanDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned, one for one, so the activity holds no
        // references to these views after unbind.
        target.edit_height = null;
        target.edit_weight = null;
        target.edit_target_weight = null;
        target.edit_fhl_target = null;
        target.edit_fhl = null;

        target.ruler_height = null;
        target.ruler_weight = null;
        target.ruler_target_weight = null;
        target.ruler_fhl_target = null;
        target.ruler_fhl = null;

        target.ll_bg = null;
        target.tv_confirm = null;

        target.al_main = null;

        target.select_cm_target = null;
        target.select_cm = null;
        target.select_min = null;
        target.select_min_target = null;
        target.tv_cur_ml_status = null;
        target.tv_cur_ml_target_status = null;

        target.rl_bmi = null;
        target.rl_fhl = null;
        target.rl_qianqu = null;
        target.rl_50_m = null;

        target.gifImageView = null;
    }
}
