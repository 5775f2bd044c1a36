/*
 * Displays a heart report's factor entries as RecyclerView rows, each showing a factor's name,
 * score and description. onCreateViewHolder inflates item_heart_report into a Holder whose fields
 * ButterKnife fills, and onBindViewHolder copies the entry at the given position from mData into
 * those fields.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.response.HeartAnswerDetailResponse;
import com.lorlaro.sport.modules.main.adapter.BaseAdapter;

public class HeartReportDetailAdapter extends BaseAdapter<HeartAnswerDetailResponse.DataBean.WenjuanChildBean.FactorListBean, HeartReportDetailAdapter.Holder> {

    private Context mContext;

    public HeartReportDetailAdapter(Context context) {
        mContext = context;
    }


    @Override
    public HeartReportDetailAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_heart_report, parent, false);
        return new HeartReportDetailAdapter.Holder(inflate);
    }

    @Override
    public void onBindViewHolder(HeartReportDetailAdapter.Holder holder, int position) {
        // Only the last row shows the extra view. Both branches set visibility because a reused
        // holder keeps its previous state. With 5 entries, position 4 shows it and positions 0 to
        // 3 hide it.
        if (position == mData.size() - 1) {
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }
        holder.tvDes.setText(mData.get(position).getFactor_info());
        holder.tvTitle.setText(mData.get(position).getFactor_name());
        // A score of 80 displays as 80分.
        holder.tvScore.setText(mData.get(position).getFactor_score() + "分");
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.view)
        View view;

        public Holder(View view) {
            super(view);
            // Fills the annotated fields from the row view; until this call they are null.
            ButterKnife.bind(this, view);
        }
    }
}
