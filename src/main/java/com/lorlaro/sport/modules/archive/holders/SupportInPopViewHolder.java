/*
 * Binds one supporter into a pop-up list row: the user name, shown as empty text when null, and
 * the avatar loaded as a bitmap through Glide.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.ZoneSupportBean;

public class SupportInPopViewHolder extends BaseViewHolder<ZoneSupportBean> {
    TextView tv_content;
    ImageView iv_head;

    public SupportInPopViewHolder(ViewGroup parent, int res) {
        super(parent, res);
        tv_content = $(R.id.tv_content);
        iv_head = $(R.id.iv_head);
    }

    @Override
    public void setData(ZoneSupportBean data) {
        super.setData(data);
        String userName = data.getUser_name() == null ? "" : data.getUser_name();
        tv_content.setText(userName);

        // Glide keeps both the source and the resized image in its disk cache, and the default
        // head image stands in while loading and when loading fails.
        Glide.with(getContext()).load(data.getUser_avatar()).asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.head_default)
                .error(R.mipmap.head_default)
                .into(iv_head);
    }
}
