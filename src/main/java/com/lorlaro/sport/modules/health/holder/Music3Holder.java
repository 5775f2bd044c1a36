/*
 * Binds a music theme row whose image is a Fresco SimpleDraweeView loaded from the image URL, plus
 * the name. As in Music1Holder, only adapter position 0 shows the top divider. Tapping the row
 * container posts a GotoMusicListEvent with the theme to the bus.
 */
package com.lorlaro.sport.modules.health.holder;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.health.bean.MusicThemeBean;
import com.lorlaro.sport.modules.health.event.GotoMusicListEvent;

public class Music3Holder extends BaseViewHolder<MusicThemeBean> {
    View view_top_line = $(R.id.view_top_line);
    SimpleDraweeView simple_image = $(R.id.simple_image);
    TextView tv_name = $(R.id.tv_name);
    RelativeLayout rl_music_theme=$(R.id.rl_music_theme);

    public Music3Holder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(final MusicThemeBean data) {
        super.setData(data);
        if (getAdapterPosition() == 0) {
            view_top_line.setVisibility(View.VISIBLE);
        } else {
            view_top_line.setVisibility(View.GONE);
        }
        // Uri.parse throws NullPointerException for a null string, so getImg() must return a value
        // here.
        Uri uri =Uri.parse(data.getImg());
        simple_image.setImageURI(uri);
        tv_name.setText(data.getName());

        // The bean is captured on each bind, so a recycled row reports the theme it now shows.
        rl_music_theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new GotoMusicListEvent(data));
            }
        });
    }
}
