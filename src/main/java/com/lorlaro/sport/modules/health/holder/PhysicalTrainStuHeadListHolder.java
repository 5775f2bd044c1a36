/*
 * Binds a student entry of the physical-training screen, showing the avatar and name from a
 * PhysicalStuHeadBean.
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

public class PhysicalTrainStuHeadListHolder extends BaseViewHolder<PhysicalStuHeadBean> {
    ImageView iv_head;
    TextView tv_name;

    public PhysicalTrainStuHeadListHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        iv_head = $(R.id.iv_head);
        tv_name = $(R.id.tv_name);
    }

    @Override
    public void setData(PhysicalStuHeadBean data) {
        super.setData(data);
        // The avatar is fully cached on disk, and a failed load falls back to the default head
        // image, so the slot still shows a head picture.
        Glide.with(getContext()).load(data.getHead_img())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.head_default)
                .into(iv_head);
        tv_name.setText(data.getName());

    }
}
