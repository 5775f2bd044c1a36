/*
 * Connects the seven @BindView fields of SportPersonSettingActivity to the views with matching
 * ids, and sets them back to null on unbind.
 */
package com.lorlaro.sport.modules.aisport;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class SportPersonSettingActivity_ViewBinding implements Unbinder {
    private SportPersonSettingActivity target;

    public SportPersonSettingActivity_ViewBinding(SportPersonSettingActivity target) {
        // Searches the activity's whole window decor view, so this constructor must run after
        // setContentView has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public SportPersonSettingActivity_ViewBinding(SportPersonSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is not found or the view has another type; the
        // quoted string names the field in that error.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.iv_time_cut = Utils.findRequiredViewAsType(source, R.id.iv_time_cut, "field 'iv_time_cut'", ImageView.class);
        target.iv_time_add = Utils.findRequiredViewAsType(source, R.id.iv_time_add, "field 'iv_time_add'", ImageView.class);
        target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
        target.iv_num_cut = Utils.findRequiredViewAsType(source, R.id.iv_num_cut, "field 'iv_num_cut'", ImageView.class);
        target.iv_num_add = Utils.findRequiredViewAsType(source, R.id.iv_num_add, "field 'iv_num_add'", ImageView.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    }

    @Override
    public void unbind() {
        SportPersonSettingActivity target = this.target;
        // unbind may run only once: the first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references keeps the activity from holding views after unbind.
        target.tv_time = null;
        target.iv_time_cut = null;
        target.iv_time_add = null;
        target.et_num = null;
        target.iv_num_cut = null;
        target.iv_num_add = null;
        target.tv_start = null;
    }
}
