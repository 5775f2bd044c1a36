/*
 * Binds one tile of a media grid. A tile is either an existing picture or video (del true) or the
 * add tile. Taps are not handled here: they post ImageDelEvent, ImageClickEvent or
 * AddImageClickEvent on the shared bus for any subscriber.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.AddImageClickEvent;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.ImageClickEvent;
import com.lorlaro.sport.event.ImageDelEvent;
import com.lorlaro.sport.modules.archive.beans.ImageBean;
import com.lorlaro.sport.utils.RadiusImageView;

public class ImageViewHolder extends BaseViewHolder<ImageBean> {
    RadiusImageView image;
    RelativeLayout rel_image;
    ImageView video;
    ImageView image_del;
    RelativeLayout rel_grow_up_media;

    public ImageViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        image = $(R.id.image);
        video = $(R.id.video);
        image_del = $(R.id.image_del);
        rel_image = $(R.id.rel_image);
        rel_grow_up_media = $(R.id.rel_grow_up_media);
    }

    @Override
    public void setData(final ImageBean data) {
        super.setData(data);
        // Both the background and the drawable are cleared so a reused tile shows neither the
        // previous picture nor the add placeholder.
        image.setBackgroundResource(0);
        image.setImageDrawable(null);
        if (data.del) {
            Glide.with(getContext()).load(data.image_path).into(image);
            image_del.setVisibility(View.VISIBLE);
        } else {
            if (data.show_image_res) {
                // Tiles without del show a bundled resource when show_image_res is set, and
                // otherwise the add-photo placeholder as their background.
                image.setImageResource(data.image_res);
            } else {
                image.setBackgroundResource(R.mipmap.image_grow_add_photo);
            }
            image_del.setVisibility(View.GONE);
        }

        // medie_type 2 overlays the video icon; every other value hides it.
        if (data.getMedie_type() == 2) {
            video.setVisibility(View.VISIBLE);
        } else {
            video.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind so they capture the current data. getAdapterPosition
        // is read at tap time, so it reflects moves since binding and is NO_POSITION (-1) if the
        // row is gone.
        image_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new ImageDelEvent(data, getAdapterPosition()));
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.del) {
                    BusProvider.getBusInstance().post(new ImageClickEvent(data, getAdapterPosition(),image));
                } else {
                    BusProvider.getBusInstance().post(new AddImageClickEvent());
                }
            }
        });
    }
}
