/*
 * Binds the five views used by PitchActivity, found in the given source by id: the pitch chart,
 * the duration text switcher, the play/pause icon, the progress seek bar and the back icon. Each
 * lookup must succeed, and each view is cast to its field's type. The field name is passed so that
 * a missing view or a wrong type is reported by name. unbind nulls the same five fields so the
 * activity no longer holds them.
 */
package com.lorlaro.sport.modules.practice.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextSwitcher;

import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.pitch.PitchView;

public class PitchActivity$$ViewBinder<T extends PitchActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pv_view, "field 'mPitchView'");
        target.mPitchView = (PitchView) finder.castView(view, R.id.pv_view, "field 'mPitchView'");
        view = finder.findRequiredView(source, R.id.tv_music_duration, "field 'mTextSwitcher'");
        target.mTextSwitcher = (TextSwitcher) finder.castView(view, R.id.tv_music_duration, "field 'mTextSwitcher'");
        view = finder.findRequiredView(source, R.id.iv_music_state, "field 'iv_music_state'");
        target.iv_music_state = (ImageView) finder.castView(view, R.id.iv_music_state, "field 'iv_music_state'");
        view = finder.findRequiredView(source, R.id.sb_proess, "field 'mSeekBar'");
        target.mSeekBar = (SeekBar) finder.castView(view, R.id.sb_proess, "field 'mSeekBar'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
    }

    @Override public void unbind(T target) {
        target.mPitchView = null;
        target.mTextSwitcher = null;
        target.iv_music_state = null;
        target.mSeekBar = null;
        target.iv_back = null;
    }
}
