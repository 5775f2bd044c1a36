/*
 * Connects HealthSmallToolsFragment's @BindView fields to the views of an inflated layout and
 * later releases them. The constructor resolves each of the fragment's nineteen view fields from
 * the source view by id, and unbind clears all of them again and may run only once.
 */
package com.lorlaro.sport.modules.archive.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyScrollView;

public class HealthSmallToolsFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private HealthSmallToolsFragment target;

    /**
     * Each lookup finds the view by id under source and casts it to the field's type;
     * Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
     * id is missing or the view has another type. So a layout that lacks any of these views fails
     * here when binding, not later with a NullPointerException.
     */
    public HealthSmallToolsFragment_ViewBinding(HealthSmallToolsFragment target, View source) {
        this.target = target;

        target.ll_shallow = Utils.findRequiredViewAsType(source, R.id.ll_shallow, "field 'll_shallow'", LinearLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", MyScrollView.class);
        target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
        target.fl_boy = Utils.findRequiredViewAsType(source, R.id.fl_boy, "field 'fl_boy'", FrameLayout.class);
        target.tv_boy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tv_boy'", TextView.class);
        target.fl_girl = Utils.findRequiredViewAsType(source, R.id.fl_girl, "field 'fl_girl'", FrameLayout.class);
        target.tv_girl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tv_girl'", TextView.class);
        target.ed_age = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'ed_age'", EditText.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.ed_1 = Utils.findRequiredViewAsType(source, R.id.ed_1, "field 'ed_1'", EditText.class);
        target.tv_unit_1 = Utils.findRequiredViewAsType(source, R.id.tv_unit_1, "field 'tv_unit_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.ed_2 = Utils.findRequiredViewAsType(source, R.id.ed_2, "field 'ed_2'", EditText.class);
        target.tv_unit_2 = Utils.findRequiredViewAsType(source, R.id.tv_unit_2, "field 'tv_unit_2'", TextView.class);
        target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        // ll_2 is bound as a RelativeLayout, so the layout's element with this id must be one.
        target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", RelativeLayout.class);
        target.ll_result_parent = Utils.findRequiredViewAsType(source, R.id.ll_result_parent, "field 'll_result_parent'", LinearLayout.class);
    }

    /**
     * The target is read and cleared before any field is nulled, so a second call finds null and
     * throws. Afterwards the fragment keeps no references to the bound views, and any listener or
     * callback that still touches one of these fields would hit null.
     */
    @Override
    public void unbind() {
        HealthSmallToolsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_shallow = null;
        target.ll_empty = null;
        target.scroll_view = null;
        target.ll_result = null;
        target.fl_boy = null;
        target.tv_boy = null;
        target.fl_girl = null;
        target.tv_girl = null;
        target.ed_age = null;
        target.tv_1 = null;
        target.ed_1 = null;
        target.tv_unit_1 = null;
        target.tv_2 = null;
        target.ed_2 = null;
        target.tv_unit_2 = null;
        target.tv_join = null;
        target.tv_search = null;
        target.ll_2 = null;
        target.ll_result_parent = null;
    }
}
