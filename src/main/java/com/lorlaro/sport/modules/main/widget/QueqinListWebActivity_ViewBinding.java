/*
 * Looks up the activity's five view fields by id under a root view and nulls them on unbind,
 * following ButterKnife's Unbinder contract. findRequiredViewAsType throws when a view is missing
 * or has another type, naming the field in its message.
 */
package com.lorlaro.sport.modules.main.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.google.android.material.appbar.AppBarLayout;

public class QueqinListWebActivity_ViewBinding implements Unbinder {
    private QueqinListWebActivity target;

    public QueqinListWebActivity_ViewBinding(QueqinListWebActivity target) {
        // The one-argument form searches the whole window, using its decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    public QueqinListWebActivity_ViewBinding(QueqinListWebActivity target, View source) {
        this.target = target;

        target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
        target.wv_adDetail = Utils.findRequiredViewAsType(source, R.id.wv_homeAdsDetail, "field 'wv_adDetail'", WebView.class);
        target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.iv_fliter = Utils.findRequiredViewAsType(source, R.id.iv_fliter, "field 'iv_fliter'", TextView.class);
    }

    @Override
    public void unbind() {
        QueqinListWebActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call throws instead
        // of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.al_main = null;
        target.wv_adDetail = null;
        target.reload = null;
        target.toolbar_title = null;
        target.iv_fliter = null;
    }
}
