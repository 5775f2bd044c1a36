/*
 * Holds HeartEduStageBean rows for a RecyclerView, where a stage with records can be expanded, and
 * relays a tapped record to one registered listener. Each holder is built with a reference to this
 * adapter, giving it access to toggle and dispatchRecordClick; a click with a null record or no
 * listener is dropped.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.HeartEduStageBean;
import com.lorlaro.sport.modules.health.holder.HeartEduStageViewHolder;
import com.lorlaro.sport.modules.health.response.HeartFilesListResponse;

public class HeartEduStageAdapter extends RecyclerArrayAdapter<HeartEduStageBean> {

    public interface OnRecordClickListener {
        void onRecordClick(HeartFilesListResponse.DataBean.ListBean bean);
    }

    private OnRecordClickListener recordClickListener;

    public HeartEduStageAdapter(Context context) {
        super(context);
    }

    public void setOnRecordClickListener(OnRecordClickListener listener) {
        this.recordClickListener = listener;
    }

    /**
     * Out-of-range positions and stages with no records are ignored; otherwise the expanded flag
     * flips and only that item is rebound, e.g. a stage with 3 records opens or closes, while one
     * with 0 never changes.
     */
    public void toggle(int position) {
        if (position < 0 || position >= getCount()) return;
        HeartEduStageBean data = getItem(position);
        if (data != null && data.getRecordCount() > 0) {
            data.setExpanded(!data.isExpanded());
            notifyItemChanged(position);
        }
    }

    public void dispatchRecordClick(HeartFilesListResponse.DataBean.ListBean record) {
        if (recordClickListener != null && record != null) {
            recordClickListener.onRecordClick(record);
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeartEduStageViewHolder(parent, R.layout.item_health_edu_stage, this);
    }
}
