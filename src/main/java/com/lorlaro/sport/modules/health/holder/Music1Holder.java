/*
 * Binds one music theme row: a coloured round marker, a circular image and the name. Only the row
 * at adapter position 0 shows the top divider line. Tapping the row posts a GotoMusicListEvent
 * carrying the theme to the shared bus, and navigation is left to the subscriber.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.CircleImageView;
import com.lorlaro.sport.common.views.RoundView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.health.bean.MusicThemeBean;
import com.lorlaro.sport.modules.health.event.GotoMusicListEvent;
import com.lorlaro.sport.utils.ImageLoaderUtils;

public class Music1Holder extends BaseViewHolder<MusicThemeBean> {
    View view_top_line = $(R.id.view_top_line);
    RelativeLayout rl_to_music_list = $(R.id.rl_to_music_list);
    CircleImageView simple_image = $(R.id.simple_image);
    TextView tv_name = $(R.id.tv_name);
    RoundView round_view = $(R.id.round_view);

    public Music1Holder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(final MusicThemeBean data) {
        super.setData(data);
        // Both branches set visibility, because a holder recycled from position 0 would otherwise
        // keep its line at a later position.
        if (getAdapterPosition() == 0) {
            view_top_line.setVisibility(View.VISIBLE);
        } else {
            view_top_line.setVisibility(View.GONE);
        }
        // getColor() must be a string that Color.parseColor accepts, such as "#RRGGBB"; any other
        // value throws IllegalArgumentException and the bind fails.
        round_view.setColor(Color.parseColor(data.getColor()));
        ImageLoaderUtils.loadImageNoPlaceholder(getContext(), data.getImg(), simple_image);
        tv_name.setText(data.getName());
        // The bean is captured again on each bind, so a recycled row posts the theme it currently
        // shows.
        rl_to_music_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new GotoMusicListEvent(data));
            }
        });
    }
}
