/*
 * Shows education stages as parent rows that can be expanded to list their exam records. Each
 * HealthEduStageViewHolder receives the adapter itself, so the row can call toggle to expand or
 * collapse and dispatchRecordClick to report a record tap. Record taps reach the outside only
 * through a listener registered with setOnRecordClickListener.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.HealthEduStageBean;
import com.lorlaro.sport.modules.health.holder.HealthEduStageViewHolder;
import com.lorlaro.sport.modules.health.response.GetHealthListResponse;

/**
 * 学段健康分组列表适配器。
 */
public class HealthEduStageAdapter extends RecyclerArrayAdapter<HealthEduStageBean> {

    public interface OnRecordClickListener {
        /**
         * 点击某条考试记录。
         */
        void onRecordClick(GetHealthListResponse.DataBean healthBean);
    }

    /**
     * Stays null until a listener is set; in that case record taps are dropped.
     */
    private OnRecordClickListener recordClickListener;

    public void setOnRecordClickListener(OnRecordClickListener recordClickListener) {
        this.recordClickListener = recordClickListener;
    }

    /**
     * 切换父级（学段）展开/折叠状态。
     */
    public void toggle(int parentPosition) {
        // Out-of-range positions are ignored. With 3 items, for example, -1 and 3 both return
        // without any change.
        if (parentPosition < 0 || parentPosition >= getCount()) {
            return;
        }
        HealthEduStageBean parent = getItem(parentPosition);
        // Stages with zero records cannot expand, so tapping them changes nothing.
        if (parent == null || parent.getRecordCount() <= 0) {
            return;
        }
        parent.setExpanded(!parent.isExpanded());
        // Only this row is rebound, so its holder redraws with the flipped expanded state.
        notifyItemChanged(parentPosition);
    }

    /**
     * 触发记录点击回调。
     */
    public void dispatchRecordClick(GetHealthListResponse.DataBean healthBean) {
        // Does nothing if either the listener or the record is null.
        if (recordClickListener != null && healthBean != null) {
            recordClickListener.onRecordClick(healthBean);
        }
    }

    public HealthEduStageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the adapter lets each holder call back into toggle and dispatchRecordClick.
        return new HealthEduStageViewHolder(parent, R.layout.item_health_edu_stage, this);
    }
}
