/*
 * Binds the six annotated view fields of the training player screen to views looked up by id, and
 * clears them again in unbind.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.jzvd.JZVideoPlayerStandard;

public class JizhuXunlianPlayActivity_ViewBinding implements Unbinder {
    private JizhuXunlianPlayActivity target;

    /**
     * Uses the window's decor view as the root, so every id must exist somewhere in the activity's
     * content layout.
     */
    public JizhuXunlianPlayActivity_ViewBinding(JizhuXunlianPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JizhuXunlianPlayActivity_ViewBinding(JizhuXunlianPlayActivity target, View source) {
        this.target = target;

        // The required lookups throw if an id is missing or the view has the wrong type, so a
        // layout change fails here instead of at first use.
        target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.jz_video = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jz_video'", JZVideoPlayerStandard.class);
        target.xunlian_list = Utils.findRequiredViewAsType(source, R.id.xunlian_list, "field 'xunlian_list'", RecyclerView.class);
        target.tv_xunlian_name = Utils.findRequiredViewAsType(source, R.id.tv_xunlian_name, "field 'tv_xunlian_name'", TextView.class);
        target.tv_xunlian_content = Utils.findRequiredViewAsType(source, R.id.tv_xunlian_content, "field 'tv_xunlian_content'", TextView.class);
    }

    @Override
    public void unbind() {
        JizhuXunlianPlayActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_status = null;
        target.iv_back = null;
        target.jz_video = null;
        target.xunlian_list = null;
        target.tv_xunlian_name = null;
        target.tv_xunlian_content = null;
    }
}
