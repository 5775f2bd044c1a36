/*
 * RecyclerView adapter for HeartFileChartBean rows. Each row shows a name, score, state and
 * suggestion. Rows whose isShowHead is true also show a header with the chart title and a running
 * questionnaire number. The data list and item count come from BaseAdapter.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.bean.HeartFileChartBean;
import com.lorlaro.sport.utils.StringFormatUtils;

public class HeartDetailAdapter extends BaseAdapter<HeartFileChartBean, HeartDetailAdapter.Holder> {

    private Context mContext;

    /**
     * No data is set here, so getItemCount returns 0 until setDataList is called.
     */
    public HeartDetailAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout. onBindViewHolder shows or hides the header part for
        // each item.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_heart_detail_title, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        if (mData.get(position).isShowHead()){
            // The number is the count of header rows from the start of the list up to this
            // position.
            index = 0;
            // Example: if items 0 and 3 have isShowHead, binding position 3 counts both and
            // numbers the header 2. The scan starts again from 0 on every bind.
            for (int i = 0; i <= position; i++) {
                if (mData.get(i).isShowHead()) {
                    index++;
                }
            }
            holder.llTitle.setVisibility(View.VISIBLE);
            holder.tvChartName.setText(mData.get(position).getTitle());
            holder.tvTitle.setText("问卷" + index);
        }else {
            holder.llTitle.setVisibility(View.GONE);
        }
        holder.tvName.setText(mData.get(position).getName());
        holder.tvScore.setText("结果：" + mData.get(position).getScore() + "分");
        holder.tvState.setText(mData.get(position).getState());
        // factorStatus 1 sets #333333 and 2 sets #FF6B5A. Any other value leaves whatever color
        // the reused row already had.
        if (mData.get(position).getFactorStatus() == 1){
            holder.tvState.setTextColor(Color.parseColor("#333333"));
        }else if (mData.get(position).getFactorStatus() == 2){
            holder.tvState.setTextColor(Color.parseColor("#FF6B5A"));
        }
        String des = StringFormatUtils.ToDBC(mData.get(position).getSuggest());
        holder.tvDes.setText(des);

    }
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_chart_name)
        TextView tvChartName;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_des)
        TextView tvDes;

        public Holder(View itemView) {
            super(itemView);
            // Fills the annotated fields through HeartDetailAdapter$Holder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Scratch counter used by onBindViewHolder and reset to 0 before each count.
     */
    private int index = 0;
}
