/*
 * Binds EmptyActivity's toolbar title view and releases it through Unbinder. The one-argument
 * constructor searches the activity window's decor view. unbind clears the field and may run only
 * once; a second call throws IllegalStateException.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class EmptyActivity_ViewBinding implements Unbinder {
    private EmptyActivity target;

    public EmptyActivity_ViewBinding(EmptyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EmptyActivity_ViewBinding(EmptyActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks toolbar_title or that view is not a TextView.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    }

    @Override
    public void unbind() {
        EmptyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
    }
}
