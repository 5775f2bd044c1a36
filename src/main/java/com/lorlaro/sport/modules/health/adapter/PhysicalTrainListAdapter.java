/*
 * Lists PhysicalTranListBean items with a distinct first row. Position 0 is built from
 * item_physical_train_head by PhysicalTrainListHeadHolder, and every later position from
 * item_physical_train by PhysicalTrainListHolder.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.PhysicalTranListBean;
import com.lorlaro.sport.modules.health.holder.PhysicalTrainListHeadHolder;
import com.lorlaro.sport.modules.health.holder.PhysicalTrainListHolder;

public class PhysicalTrainListAdapter extends RecyclerArrayAdapter<PhysicalTranListBean> {
    public PhysicalTrainListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new PhysicalTrainListHeadHolder(parent, R.layout.item_physical_train_head);
        } else {
            return new PhysicalTrainListHolder(parent, R.layout.item_physical_train);
        }
    }

    @Override
    public int getViewType(int position) {
        // The type depends only on position, so four positions give the types 0, 1, 1, 1.
        // OnCreateViewHolder maps any type other than 0 to the regular row.
        if (position==0){
            return 0;
        }else {
            return 1;
        }
    }

}
