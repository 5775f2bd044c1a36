/*
 * Binds a named group of music themes as a horizontal strip nested inside the outer list. Each
 * bind creates a new MusicH3Adapter and LinearLayoutManager, attaches them, and then adds the
 * group's music list, so a recycled holder shows only the current group's items.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.MyRecycleView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.adapter.MusicH3Adapter;
import com.lorlaro.sport.modules.health.bean.MusicThemeListBean;

public class Music2Holder extends BaseViewHolder<MusicThemeListBean> {
    TextView tv_name = $(R.id.tv_name);
    MyRecycleView recycle_view = $(R.id.recycle_view);

    public Music2Holder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(MusicThemeListBean data) {
        super.setData(data);
        tv_name.setText(data.getName());
        MusicH3Adapter mAdapter = new MusicH3Adapter(getContext());
        // Horizontal orientation with reverseLayout set to false keeps the first item at the start
        // of the strip.
        recycle_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recycle_view.setAdapter(mAdapter);
        mAdapter.addAll(data.getMusicBeanList());
    }
}
