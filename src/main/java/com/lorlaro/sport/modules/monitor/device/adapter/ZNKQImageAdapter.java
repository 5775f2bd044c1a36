/*
 * Shows picked images, given as strings and loaded with Glide, each with a close control that
 * removes it from the adapter's list. The shared item layout also has an add cell, which is always
 * hidden here, so every row shows an image.
 */
package com.lorlaro.sport.modules.monitor.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.sport.R;

import java.util.ArrayList;

public class ZNKQImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ZNKQImageAdapter(ArrayList<String> data) {
        super( R.layout.item_check_znkq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        LinearLayout ll_close = helper.getView(R.id.ll_close);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        LinearLayout ll_add = helper.getView(R.id.ll_add);

        ll_close.setVisibility(View.VISIBLE);
        ll_add.setVisibility(View.GONE);
        iv_pic.setVisibility(View.VISIBLE);

        // The context comes from the image view itself, so the adapter needs none of its own.
        Glide.with(iv_pic.getContext()).load(item).into(iv_pic);

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time, so the right item is removed
                // even after earlier rows have shifted.
                remove(helper.getLayoutPosition());
            }
        });

    }
}
