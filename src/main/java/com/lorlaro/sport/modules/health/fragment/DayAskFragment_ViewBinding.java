/*
 * Looks up ten views by id in the inflated source view and assigns them to the fields of a
 * DayAskFragment, then clears those fields in unbind. Every lookup is required, so a layout
 * missing any of these ids fails when the binding is created rather than at first use.
 */
package com.lorlaro.sport.modules.health.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CircleImageView;
import com.lorlaro.sport.common.views.FlowLayout;
import com.lorlaro.sport.common.views.MyEasyRecycleView;

public class DayAskFragment_ViewBinding implements Unbinder {
    private DayAskFragment target;

    public DayAskFragment_ViewBinding(DayAskFragment target, View source) {
        this.target = target;

        target.circle_view = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'circle_view'", CircleImageView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyEasyRecycleView.class);
        target.ll_jiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'll_jiexi'", LinearLayout.class);
        target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
        target.fl_introduce = Utils.findRequiredViewAsType(source, R.id.fl_introduce, "field 'fl_introduce'", FlowLayout.class);
        target.tv_answer =  Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
        target.tv_jiexi =  Utils.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tv_jiexi'", TextView.class);
        // line_jiexi is declared as a plain View, so it is looked up without a type check.
        target.line_jiexi =  Utils.findRequiredView(source, R.id.line_jiexi, "field 'line_jiexi'");
        target.ll_baike =  Utils.findRequiredViewAsType(source, R.id.ll_baike, "field 'll_baike'", LinearLayout.class);
        target.tv_baike =  Utils.findRequiredViewAsType(source, R.id.tv_baike, "field 'tv_baike'", TextView.class);

    }

    @Override
    public void unbind() {
        DayAskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes a second unbind throw instead of clearing the
        // fields twice; after this the fragment's view fields are null and must not be used.
        this.target = null;

        target.circle_view = null;
        target.listview = null;
        target.ll_jiexi = null;
        target.tv_index = null;
        target.fl_introduce = null;
        target.tv_answer = null;
        target.tv_jiexi = null;
        target.line_jiexi = null;
        target.ll_baike = null;
        target.tv_baike = null;
    }
}
