/*
 * Binds one row of a physical-training list from a MyPhysicalTrainBean, setting a cover image, a
 * name and a list-name string into three view fields that are filled once in the constructor and
 * reused on every bind.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.MyPhysicalTrainBean;

public class MyPhysicalTrainListHolder extends BaseViewHolder<MyPhysicalTrainBean> {
    ImageView iv_live_bg;
    TextView tv_name;
    TextView tv_num;

    public MyPhysicalTrainListHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        iv_live_bg = $(R.id.iv_live_bg);
        tv_name = $(R.id.tv_name);
        tv_num = $(R.id.tv_num);
    }

    @Override
    public void setData(MyPhysicalTrainBean data) {
        super.setData(data);
        // The cover is decoded as a bitmap and cached on disk in both source and resized forms, so
        // scrolling back to a row can reload it from disk rather than the network.
        Glide.with(getContext()).load(data.getCover())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_live_bg);

        tv_name.setText(data.getName());
        // tv_num shows the bean's list name as text, not a computed count.
        tv_num.setText(data.getList_name());
    }
}
