/*
 * Binds one MusicThemeBean to a row showing its name, song count and image. When the row is
 * tapped, it posts a GotoMusicListEvent carrying that bean on the shared bus.
 */
package com.lorlaro.sport.modules.personal.holder;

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

public class CollectHeartRelaxChildHolder extends BaseViewHolder<MusicThemeBean> {

    RelativeLayout rl_music_theme;

    TextView tv_name;

    SimpleDraweeView simple_image;

    TextView tv_num;
    View view_top_line;

    public CollectHeartRelaxChildHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
        view_top_line=$(R.id.view_top_line);
        simple_image=$(R.id.simple_image);
        rl_music_theme=$(R.id.rl_music_theme);
        tv_name=$(R.id.tv_name);
        tv_num=$(R.id.tv_num);
    }

    @Override
    public void setData(final MusicThemeBean data) {
        super.setData(data);

        // Only the row at adapter position 0 shows view_top_line; every other row hides it with
        // GONE.
        if (getAdapterPosition()==0){
            view_top_line.setVisibility(View.VISIBLE);
        }else {
            view_top_line.setVisibility(View.GONE);
        }


        tv_name.setText(data.getName());
        // Appends the 首 unit to the count; for example, 12 shows as "12首".
        tv_num.setText(data.getSongs_num()+"首");
        // The parsed Uri goes to the Fresco SimpleDraweeView, which loads the image itself.
        Uri uri = Uri.parse(data.getImg());
        simple_image.setImageURI(uri);

        rl_music_theme.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                BusProvider.getBusInstance().post(new GotoMusicListEvent(data));
            }
        });
    }
}
