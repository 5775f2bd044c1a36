/*
 * Binds HelpWebFragment's web view and reload layout from the root view passed in by the caller,
 * and clears both on unbind. A missing id or a wrong view class makes construction throw, and a
 * second unbind throws IllegalStateException.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class HelpWebFragment_ViewBinding implements Unbinder {
    private HelpWebFragment target;

    public HelpWebFragment_ViewBinding(HelpWebFragment target, View source) {
        this.target = target;

        target.wv_help = Utils.findRequiredViewAsType(source, R.id.wv_help, "field 'wv_help'", WebView.class);
        target.reload = Utils.findRequiredViewAsType(source, R.id.reload, "field 'reload'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HelpWebFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding is marked as spent.
        this.target = null;

        target.wv_help = null;
        target.reload = null;
    }
}
