/*
 * Connects HealthSmallToolsActivity's tab strip and pager fields to the views with ids tab_layout
 * and viewpager, and clears those fields on unbind.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.magicindicator.MagicIndicator;

public class HealthSmallToolsActivity_ViewBinding implements Unbinder {
    private HealthSmallToolsActivity target;

    public HealthSmallToolsActivity_ViewBinding(HealthSmallToolsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public HealthSmallToolsActivity_ViewBinding(HealthSmallToolsActivity target, View source) {
        this.target = target;

        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTablayout'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        HealthSmallToolsActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTablayout = null;
        target.mViewPager = null;

    }
}
