/*
 * Finds each of the activity's view fields by id under a root view and assigns it, then clears
 * those fields again in unbind. findRequiredViewAsType fails at once if a view is missing or has
 * the wrong type, so the layout must already be set.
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

public class BaikeDetailActivity_ViewBinding implements Unbinder {
    private BaikeDetailActivity target;

    public BaikeDetailActivity_ViewBinding(BaikeDetailActivity target) {
        // The window's decor view is used as the root, so any view set by setContentView is found.
        this(target, target.getWindow().getDecorView());
    }

    public BaikeDetailActivity_ViewBinding(BaikeDetailActivity target, View source) {
        this.target = target;

        target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
        target.wv_adDetail = Utils.findRequiredViewAsType(source, R.id.wv_homeAdsDetail, "field 'wv_adDetail'", WebView.class);
        target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
        target.goto_assessment = Utils.findRequiredViewAsType(source, R.id.goto_assessment, "field 'goto_assessment'", LinearLayout.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // The layout id image_forward is the view bound to the image_collect field.
        target.image_collect = Utils.findRequiredViewAsType(source, R.id.image_forward, "field 'image_collect'", TextView.class);
    }

    @Override
    public void unbind() {
        BaikeDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind call hits the exception
        // above.
        this.target = null;

        target.al_main = null;
        target.wv_adDetail = null;
        target.reload = null;
        target.goto_assessment = null;
        target.toolbar_title = null;
        target.image_collect = null;
    }
}
