/*
 * Fills HelpWebActivity's eight view fields from a root view and nulls them on unbind. The
 * one-argument constructor uses the activity window's decor view as that root. Each lookup throws
 * if its id is absent, and the typed lookups also throw when the view is of another class.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.google.android.material.appbar.AppBarLayout;

public class HelpWebActivity_ViewBinding implements Unbinder {
    private HelpWebActivity target;

    public HelpWebActivity_ViewBinding(HelpWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpWebActivity_ViewBinding(HelpWebActivity target, View source) {
        this.target = target;

        target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
        target.rel_tool_bar = Utils.findRequiredViewAsType(source, R.id.rel_tool_bar, "field 'rel_tool_bar'", RelativeLayout.class);
        target.ll_help = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'll_help'", LinearLayout.class);
        target.tv_help = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tv_help'", TextView.class);
        // The underline views are held as plain View, so only their presence is checked, not their
        // class.
        target.v_help = Utils.findRequiredView(source, R.id.v_help, "field 'v_help'");
        target.ll_feed = Utils.findRequiredViewAsType(source, R.id.ll_feed, "field 'll_feed'", LinearLayout.class);
        target.tv_feed = Utils.findRequiredViewAsType(source, R.id.tv_feed, "field 'tv_feed'", TextView.class);
        target.v_feed = Utils.findRequiredView(source, R.id.v_feed, "field 'v_feed'");
    }

    @Override
    public void unbind() {
        HelpWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so a second unbind throws IllegalStateException
        // instead of clearing twice.
        this.target = null;

        // Dropping these references lets the views be released once the activity is gone.
        target.al_main = null;
        target.rel_tool_bar = null;
        target.ll_help = null;
        target.tv_help = null;
        target.v_help = null;
        target.ll_feed = null;
        target.tv_feed = null;
        target.v_feed = null;
    }
}
