/*
 * Binds the lock panel's five control and song views to the activity's fields by id, and nulls
 * them on unbind.
 */
package com.lorlaro.sport.modules.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlaro.sport.R;

public class LockActivity_ViewBinding implements Unbinder {
    private LockActivity target;

    /**
     * Looks views up under the window's decor view, so the ids must be in the layout set in
     * initContentView.
     */
    public LockActivity_ViewBinding(LockActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LockActivity_ViewBinding(LockActivity target, View source) {
        this.target = target;

        // Each lookup is required and type-checked, so a missing id or a view of the wrong class
        // throws during binding.
        target.btn_custom_prev = Utils.findRequiredViewAsType(source, R.id.btn_custom_prev, "field 'btn_custom_prev'", ImageView.class);
        target.btn_custom_play = Utils.findRequiredViewAsType(source, R.id.btn_custom_play, "field 'btn_custom_play'", ImageView.class);
        target.btn_custom_next = Utils.findRequiredViewAsType(source, R.id.btn_custom_next, "field 'btn_custom_next'", ImageView.class);
        target.custom_song_icon = Utils.findRequiredViewAsType(source, R.id.custom_song_icon, "field 'custom_song_icon'", ImageView.class);
        target.tv_custom_song_singer = Utils.findRequiredViewAsType(source, R.id.tv_custom_song_singer, "field 'tv_custom_song_singer'", TextView.class);
    }

    @Override
    public void unbind() {
        LockActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_custom_prev = null;
        target.btn_custom_play = null;
        target.btn_custom_next = null;
        target.custom_song_icon = null;
        target.tv_custom_song_singer = null;
    }
}
