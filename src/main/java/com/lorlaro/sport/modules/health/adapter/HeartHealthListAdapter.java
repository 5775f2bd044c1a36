/*
 * Shows HeartTestBean entries in a RecyclerView where the first position gets a header holder and
 * every later position uses the regular row holder.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.HeartTestBean;
import com.lorlaro.sport.modules.health.holder.HeartHealthListHeadHolder;
import com.lorlaro.sport.modules.health.holder.HeartHealthListHolder;

public class HeartHealthListAdapter extends RecyclerArrayAdapter<HeartTestBean> {

    public HeartHealthListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // Type depends only on position, not on the bean: with 5 items, item 0 is drawn by
        // HeartHealthListHeadHolder and items 1 to 4 by HeartHealthListHolder.
        return position == 0 ? 0 : 1;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new HeartHealthListHeadHolder(parent, R.layout.item_heart_health_head);
        }
        return new HeartHealthListHolder(parent, R.layout.item_heart_health);
    }
}
