/*
 * Binds the session screen's nine views, including the pager, the indicator and the ripple view,
 * to the activity's fields by id, and releases them on unbind; the one-argument constructor
 * searches the window's decor view.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.NumberIndCircleView;
import com.lorlaro.sport.common.views.RippleDiffuse;

public class CareEyeViewPageActivity_ViewBinding implements Unbinder {
    private CareEyeViewPageActivity target;

    public CareEyeViewPageActivity_ViewBinding(CareEyeViewPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of a different class throws, so the layout
     * and these field types must match.
     */
    public CareEyeViewPageActivity_ViewBinding(CareEyeViewPageActivity target, View source) {
        this.target = target;

        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
        target.v_status = Utils.findRequiredView(source, R.id.v_status, "field 'v_status'");
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_play_music = Utils.findRequiredViewAsType(source, R.id.iv_play_music, "field 'iv_play_music'", ImageView.class);
        // The ripple and indicator are custom views, so their ids must point at exactly those
        // classes in the layout.
        target.iv_animation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'iv_animation'", RippleDiffuse.class);
        target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", NumberIndCircleView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    }

    @Override
    public void unbind() {
        CareEyeViewPageActivity target = this.target;
        // A second unbind throws because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field stops the activity from holding its views after unbinding; code that
        // reads them later gets null.
        target.parent = null;
        target.v_status = null;
        target.iv_back = null;
        target.iv_play_music = null;
        target.iv_animation = null;
        target.viewpage = null;
        target.indicator = null;
        target.tv_time = null;
        target.tv_1 = null;
    }
}
