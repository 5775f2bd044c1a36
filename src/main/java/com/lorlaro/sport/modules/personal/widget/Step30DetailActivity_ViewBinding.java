/*
 * Binds the seven text fields of Step30DetailActivity to their views by id and clears them on
 * unbind. The lookups and the one-time unbind rule follow the same pattern as the settings
 * binding.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class Step30DetailActivity_ViewBinding implements Unbinder {
    private Step30DetailActivity target;

    public Step30DetailActivity_ViewBinding(Step30DetailActivity target) {
        // Uses the activity window's decor view as the search root, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public Step30DetailActivity_ViewBinding(Step30DetailActivity target, View source) {
        this.target = target;

        // Each lookup throws with the field named in the message if the id is missing or is not a
        // TextView.
        target.tv_day_step = Utils.findRequiredViewAsType(source, R.id.tv_day_step, "field 'tv_day_step'", TextView.class);
        target.tv_day_juli = Utils.findRequiredViewAsType(source, R.id.tv_day_juli, "field 'tv_day_juli'", TextView.class);
        target.tv_day_shuaizhi = Utils.findRequiredViewAsType(source, R.id.tv_day_shuaizhi, "field 'tv_day_shuaizhi'", TextView.class);
        target.tv_most_step = Utils.findRequiredViewAsType(source, R.id.tv_most_step, "field 'tv_most_step'", TextView.class);
        target.tv_less_step = Utils.findRequiredViewAsType(source, R.id.tv_less_step, "field 'tv_less_step'", TextView.class);
        target.tv_date_most = Utils.findRequiredViewAsType(source, R.id.tv_date_most, "field 'tv_date_most'", TextView.class);
        target.tv_date_less = Utils.findRequiredViewAsType(source, R.id.tv_date_less, "field 'tv_date_less'", TextView.class);
    }

    @Override
    public void unbind() {
        Step30DetailActivity target = this.target;
        // A second unbind throws IllegalStateException because the target was set to null by the
        // first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, initView in the activity would fail if it ran again, since every bound field
        // is null.
        target.tv_day_step = null;
        target.tv_day_juli = null;
        target.tv_day_shuaizhi = null;
        target.tv_most_step = null;
        target.tv_less_step = null;
        target.tv_date_most = null;
        target.tv_date_less = null;
    }
}
