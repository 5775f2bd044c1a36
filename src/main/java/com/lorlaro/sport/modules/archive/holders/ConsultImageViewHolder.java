/*
 * Binds one cell of a four-across image grid. It sizes the cell to a quarter of the spare screen
 * width, then shows either a loaded picture with a delete badge or a placeholder add tile, and
 * marks video items. Taps are not handled here: they are posted on the shared event bus as a
 * delete, image-click or add-image event for whoever subscribes.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.event.AddImageClickEvent;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.ImageClickEvent;
import com.lorlaro.sport.event.ImageDelEvent;
import com.lorlaro.sport.modules.archive.beans.ImageBean;
import com.lorlaro.sport.utils.DisplayUtil;

public class ConsultImageViewHolder extends BaseViewHolder<ImageBean> {
    ImageView image, video, image_del;
    RelativeLayout rel_image, rel_grow_up_media;

    public ConsultImageViewHolder(ViewGroup view, int layoutId) {
        super(view, layoutId);
        image = (ImageView) $(R.id.image);
        video = (ImageView) $(R.id.video);
        image_del = (ImageView) $(R.id.image_del);
        rel_image = (RelativeLayout) $(R.id.rel_image);
        rel_grow_up_media = (RelativeLayout) $(R.id.rel_grow_up_media);
    }

    @Override
    public void setData(final ImageBean data) {
        super.setData(data);
        // Cell side = (screen width − 60dp − four 4dp gaps) / 4. For example, a 1080px screen
        // where 60dp is 180px and 4dp is 12px gives (1080 − 180 − 48) / 4 = 213px, and integer
        // division drops any remainder.
        int image_with = (DisplayUtil.getWidthInPx(getContext()) - DisplayUtil.dp2px(getContext(), 60) - DisplayUtil.dp2px(getContext(), 4) * 4) / 4;
        // The casts require rel_image to sit in a LinearLayout and rel_grow_up_media in a
        // RelativeLayout; any other parent type throws ClassCastException.
        LinearLayout.LayoutParams params_image = (LinearLayout.LayoutParams) rel_image.getLayoutParams();
        params_image.width = image_with;
        params_image.height = image_with;
        rel_image.setLayoutParams(params_image);
        RelativeLayout.LayoutParams params_grow_up_media = (RelativeLayout.LayoutParams) rel_grow_up_media.getLayoutParams();
        // The inner media frame is 10dp smaller than the cell in each direction, so in the example
        // above it is 213 − 30 = 183px.
        params_grow_up_media.width = image_with - DisplayUtil.dp2px(getContext(), 10);
        params_grow_up_media.height = image_with - DisplayUtil.dp2px(getContext(), 10);
        rel_grow_up_media.setLayoutParams(params_grow_up_media);
        // Holders are recycled, so the previous item's background and bitmap are cleared before
        // either branch sets new ones.
        image.setBackgroundResource(0);
        image.setImageDrawable(null);
        // When del is set, the tile is a real picture: it is loaded from image_path and the delete
        // badge is shown. Otherwise the tile shows image_res when show_image_res is set, or else
        // the built-in add image.
        if (data.del) {
            Glide.with(getContext()).load(data.image_path).asBitmap().into(image);
            image_del.setVisibility(View.VISIBLE);
        } else {
            if (data.show_image_res) {
                image.setBackgroundResource(data.image_res);
            } else {
                image.setBackgroundResource(R.mipmap.image_add_consult_image);
            }
            image_del.setVisibility(View.GONE);
        }
        if (data.getMedie_type() == 2) {
            video.setVisibility(View.VISIBLE);
        } else {
            video.setVisibility(View.GONE);
        }
        image_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition() is read at click time, so the event carries the row's
                // current position rather than its position at bind time.
                BusProvider.getBusInstance().post(new ImageDelEvent(data,getAdapterPosition()));
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picture tiles report which image and view were tapped, while placeholder tiles
                // ask for a new image to be added.
                if (data.del) {
                    BusProvider.getBusInstance().post(new ImageClickEvent(data,getAdapterPosition(),image));
                } else {
                    BusProvider.getBusInstance().post(new AddImageClickEvent());
                }
            }
        });
    }
}
