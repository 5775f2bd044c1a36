/*
 * Feeds report items into the easy-recyclerview list, creating a HospitalReportViewHolder for each
 * row and handing it the query-click listener so that a click in a row can be reported back with
 * that row's HospitalReportBean.
 */
package com.lorlaro.sport.modules.hospital.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.hospital.holders.HospitalReportViewHolder;
import com.lorlaro.sport.modules.hospital.vo.HospitalReportBean;

/**
 * @description: 报告
 */
public class HospitalReportAdapter extends RecyclerArrayAdapter<HospitalReportBean> {

    /**
     * Read only when a holder is created, so it must be set before the list builds its rows; rows
     * created earlier keep whatever listener, possibly null, was current then.
     */
    private OnReportQueryClickListener listener;

    public interface OnReportQueryClickListener {
        void onReportQueryClick(HospitalReportBean report);
    }

    public void setOnReportQueryClickListener(OnReportQueryClickListener listener) {
        this.listener = listener;
    }

    public HospitalReportAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HospitalReportViewHolder(parent, R.layout.item_hospital_report, listener);
    }
}
