/*
 * Shows picked local media as picture slots, where an entry with an empty real path is the add
 * slot. Each bound row either shows the add view, or loads the picture with Glide and shows a
 * close button that deletes that entry from the adapter's list.
 */
package com.lorlaro.sport.modules.znkq.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.utils.StringUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class ZNKQAddAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public ZNKQAddAdapter(ArrayList<LocalMedia> localMediaList) {
        super(R.layout.item_check_znkq,localMediaList);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        LinearLayout llClose = helper.getView(R.id.ll_close);
        ImageView ivPic = helper.getView(R.id.iv_pic);
        LinearLayout llAdd = helper.getView(R.id.ll_add);
        // An item without a path is the "add" placeholder
        if (StringUtils.isEmpty(item.getRealPath())) {
            // All three views are set in both branches because a recycled holder keeps the
            // visibility the previous item left.
            llClose.setVisibility(View.GONE);
            llAdd.setVisibility(View.VISIBLE);
            ivPic.setVisibility(View.GONE);
        }else{
            llClose.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.GONE);
            ivPic.setVisibility(View.VISIBLE);
            Glide.with(ivPic.getContext()).load(item.getRealPath()).into(ivPic);
        }
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not at bind time, so the right
                // entry is removed even after earlier rows were deleted.
                remove(helper.getLayoutPosition());
            }
        });
    }
}
