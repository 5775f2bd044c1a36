/*
 * Binds each annotated view field of SettingsActivity to the view with the matching id, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 * The two-argument form accepts any root view. Each lookup requires the view to exist and to be of
 * the declared type, otherwise it throws an error naming the field. After unbind the binding
 * cannot be reused.
 */
package com.lorlaro.sport.modules.personal.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.widget.togglebutton.ToggleButton;
import com.google.android.material.appbar.AppBarLayout;

public class SettingsActivity_ViewBinding implements Unbinder {
    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target) {
        // Delegates to the two-argument constructor with the window's decor view as the search
        // root, so it only works after setContentView has inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        // Each id maps to exactly one field. The description string appears in the error when the
        // view is missing or of the wrong class.
        target.al_main = Utils.findRequiredViewAsType(source, R.id.al_main, "field 'al_main'", AppBarLayout.class);
        target.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.rl_manage_account = Utils.findRequiredViewAsType(source, R.id.rl_manage_account, "field 'rl_manage_account'", RelativeLayout.class);
        target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
        target.rl_about = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rl_about'", RelativeLayout.class);
        target.rl_feedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rl_feedback'", RelativeLayout.class);
        target.tb_vibration = Utils.findRequiredViewAsType(source, R.id.tb_vibration, "field 'tb_vibration'", ToggleButton.class);
        target.tb_ring = Utils.findRequiredViewAsType(source, R.id.tb_ring, "field 'tb_ring'", ToggleButton.class);
        target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", ToggleButton.class);
        target.rl_clear = Utils.findRequiredViewAsType(source, R.id.rl_clear, "field 'rl_clear'", RelativeLayout.class);
        target.tv_logout_account = Utils.findRequiredViewAsType(source, R.id.tv_logout_account, "field 'tv_logout_account'", TextView.class);
        target.rl_check_update = Utils.findRequiredViewAsType(source, R.id.rl_check_update, "field 'rl_check_update'", RelativeLayout.class);
        target.rl_privacy_policy = Utils.findRequiredViewAsType(source, R.id.rl_privacy_policy, "field 'rl_privacy_policy'", RelativeLayout.class);
        target.rlProtect = Utils.findRequiredViewAsType(source, R.id.rl_protect, "field 'rlProtect'", RelativeLayout.class);
        target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
        target.rlOther = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rlOther'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        // The null target marks a binding that was already cleared, so a second unbind throws
        // IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views. Any later use of these
        // fields in the activity would hit null.
        target.al_main = null;
        target.tv_logout = null;
        target.iv_head = null;
        target.tv_account = null;
        target.rl_manage_account = null;
        target.rl_check = null;
        target.rl_about = null;
        target.rl_feedback = null;
        target.tb_vibration = null;
        target.tb_ring = null;
        target.toggle = null;
        target.rl_clear = null;
        target.tv_logout_account = null;
        target.rl_check_update = null;
        target.rl_privacy_policy = null;
        target.rlProtect = null;
        target.rlAccount = null;
        target.rlOther = null;
    }
}
