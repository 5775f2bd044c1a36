/*
 * Shows one student entry as an avatar and a name. The avatar is fetched as a bitmap and cached on
 * disk, and a default head image is used if the load fails.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.PhysicalStuHeadBean;

public class HeartHealthStuHeadListHolder extends BaseViewHolder<PhysicalStuHeadBean> {
    ImageView iv_head = $(R.id.iv_head);
    TextView tv_name = $(R.id.tv_name);
    public HeartHealthStuHeadListHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(PhysicalStuHeadBean data) {
        super.setData(data);
        // DiskCacheStrategy.ALL keeps both the source image and the resized result, so rebinding
        // the same avatar URL can be served from disk.
        Glide.with(getContext()).load(data.getHead_img()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.head_default).into(iv_head);
        tv_name.setText(data.getName());
    }
}
