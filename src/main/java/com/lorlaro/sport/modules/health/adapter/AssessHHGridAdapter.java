/*
 * Fills a grid with music entries and turns taps into bus events instead of handling them here.
 * Each cell shows the name, a formatted duration, a cover image, a collect icon and a play/pause
 * icon. Each event carries viewpager_index and list_index from the constructor plus the row
 * position and entity, so one subscriber can tell which grid, in which page, was tapped. Because
 * listeners are set again on every bind, a recycled view always reports the row it currently
 * shows.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.modules.health.event.HHMusicPlayItemClickEvent;
import com.lorlaro.sport.modules.health.event.HHMusicPlayLikeClickEvent;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class AssessHHGridAdapter extends BaseAdapter {

    private List<MusicEntity> list;
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Page index passed unchanged into every event this grid posts.
     */
    public int viewpager_index;
    /**
     * Index of this grid's list within its page, also passed into every event.
     */
    public int list_index;

    public AssessHHGridAdapter(List<MusicEntity> list, Context mContext, int viewpager_index, int list_index) {
        this.list = list;
        layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.viewpager_index = viewpager_index;
        this.list_index = list_index;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(final int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewgroup) {
        // Only a missing view is inflated; a recycled view is reused and its child views are
        // fetched again below through ViewHodler.get.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_assess_hh_grid, null);
        }
        SimpleDraweeView simpleImage = (SimpleDraweeView) ViewHodler.get(view, R.id.simple_image);
        TextView tvMusicName = (TextView) ViewHodler.get(view, R.id.tv_music_name);
        TextView tvTime = (TextView) ViewHodler.get(view, R.id.tv_time);
        ImageView ivCollect = (ImageView) ViewHodler.get(view, R.id.iv_collect);
        ImageView ivPlayOrPause = (ImageView) ViewHodler.get(view, R.id.iv_play_or_pause);
        final MusicEntity data = list.get(position);
        tvMusicName.setText(data.music_name);
        // The stored time is a string; it is parsed to an int first and then handed to
        // CommonUtils.paserMusicSecond for display.
        tvTime.setText(CommonUtils.paserMusicSecond(StringUtils.parseInt(data.music_time)));
        simpleImage.setImageURI(Uri.parse(data.music_image));
        // is_collect equal to 0 shows the not-collected icon; any other value, such as 1, shows
        // the collected one.
        if (data.is_collect == 0) {
            ivCollect.setBackgroundResource(R.mipmap.image_music_no_collect);
        } else {
            ivCollect.setBackgroundResource(R.mipmap.image_collected_in_play);
        }
        // music_status equal to 0 shows the play icon; any other value shows the pause icon.
        if (data.music_status == 0) {

            ivPlayOrPause.setBackgroundResource(R.mipmap.image_play_in_hh_grid);
        } else {
            ivPlayOrPause.setBackgroundResource(R.mipmap.image_physical_video_pause);
        }
        // Tapping the cover posts an item-click event whose last argument is 1.
        simpleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new HHMusicPlayItemClickEvent(viewpager_index, list_index, position, data, 1));
            }
        });
        // Tapping the play/pause icon posts the same event type, but with a last argument of 0, so
        // the subscriber can tell it apart from a cover tap.
        ivPlayOrPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new HHMusicPlayItemClickEvent(viewpager_index, list_index, position, data, 0));
            }
        });
        // Tapping the collect icon posts a like event with the same page, list and row
        // coordinates.
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new HHMusicPlayLikeClickEvent(viewpager_index, list_index, position, data));
            }
        });
        return view;
    }


}
