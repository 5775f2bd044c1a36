/*
 * The two teacher names are held in fields and reach the views in two ways. setMusicTeacher and
 * setArtTeacher write straight to their view when it is bound. initView copies both fields into
 * the views after binding. onCreateView removes the dialog's title bar and background before the
 * base class inflates the layout. The confirm button does nothing but dismiss.
 */
package com.lorlaro.sport.common.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorlaro.sport.R;
import com.lorlaro.sport.base.BaseFragment;

/**
 * Shows the student's music and art teachers. The names may change between showings; they are
 * written to the views each time the dialog is built, and at once while it is shown.
 */
public class DialogFragmentWithTipForTeacher extends BaseFragment {
    @BindView(R.id.tv_music_teacher)
    TextView tv_music_teacher;
    @BindView(R.id.tv_art_teacher)
    TextView tv_art_teacher;

    private String musicTeacher;
    private String artTeacher;

    public void setMusicTeacher(String musicTeacher) {
        this.musicTeacher = musicTeacher;
        // The view is null before binding, so a name set early waits in the field until initView
        // writes it.
        if (tv_music_teacher != null) {
            tv_music_teacher.setText(musicTeacher);
        }
    }

    public void setArtTeacher(String artTeacher) {
        this.artTeacher = artTeacher;
        if (tv_art_teacher != null) {
            tv_art_teacher.setText(artTeacher);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_with_tip_for_teacher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        // Unlike the other dialogs here, null and empty names are written too, which clears the
        // layout's text.
        tv_music_teacher.setText(musicTeacher);
        tv_art_teacher.setText(artTeacher);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    @OnClick(R.id.tv_confirm)
    public void click(View v) {
        dismiss();
    }
}
