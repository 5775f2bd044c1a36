/*
 * Binds the header row of a heart-test list, which holds two nested grids inside one list item.
 * When the bean has a non-empty top list, a three-column grid is filled from it and its section
 * container is shown; otherwise that section is hidden. A four-column grid is then filled from the
 * category list on every bind. Each bind builds new adapters and layout managers, so rebinding a
 * recycled holder replaces what the previous item showed instead of appending to it.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.manager.NoScroolGridManager;
import com.lorlaro.sport.modules.health.adapter.HealthHeartHead1Adapter;
import com.lorlaro.sport.modules.health.adapter.HealthHeartHead2Adapter;
import com.lorlaro.sport.modules.health.bean.HeartTestBean;

public class HeartHealthListHeadHolder extends BaseViewHolder<HeartTestBean> {

    RecyclerView type_recycle = $(R.id.type_recycle);
    RecyclerView tuijian_recycle = $(R.id.tuijian_recycle);
    LinearLayout ll_jingxuan = $(R.id.ll_jingxuan);

    public HeartHealthListHeadHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(HeartTestBean data) {
        super.setData(data);
        // Null and empty are handled the same way: both take the GONE branch, so the section takes
        // no space instead of showing an empty grid.
        if (data.getTopList() != null && data.getTopList().size() > 0) {
            HealthHeartHead1Adapter healthHeartHead1Adapter = new HealthHeartHead1Adapter(getContext());
            tuijian_recycle.setLayoutManager(new NoScroolGridManager(getContext(), 3));
            tuijian_recycle.setItemAnimator(new DefaultItemAnimator());
            tuijian_recycle.setAdapter(healthHeartHead1Adapter);
            healthHeartHead1Adapter.addAll(data.getTopList());
            ll_jingxuan.setVisibility(View.VISIBLE);
        }else{
            ll_jingxuan.setVisibility(View.GONE);
        }
        // Runs whatever the top list holds; getCateBeanList() is passed straight to addAll with no
        // null check here.
        HealthHeartHead2Adapter healthHeartHead2Adapter = new HealthHeartHead2Adapter(getContext());
        type_recycle.setLayoutManager(new NoScroolGridManager(getContext(), 4));
        type_recycle.setItemAnimator(new DefaultItemAnimator());
        type_recycle.setAdapter(healthHeartHead2Adapter);
        healthHeartHead2Adapter.addAll(data.getCateBeanList());
    }
}
