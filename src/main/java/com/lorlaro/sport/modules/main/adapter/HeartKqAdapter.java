/*
 * Shows items in a RecyclerView, each with an image, a title, a subtitle and a visit count, and
 * reports row taps to an optional listener. onCreateViewHolder inflates the rows and
 * onBindViewHolder fills them from mData and getItemCount, both inherited from BaseAdapter. The
 * Holder's click handler reads the same mData at the tapped position, so the list must match what
 * is on screen when a row is tapped.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.main.vo.request.HeartKpResponse;

public class HeartKqAdapter extends BaseAdapter<HeartKpResponse.DataBean.InfoBean, HeartKqAdapter.Holder> {
    private Context mContext;
    private OnItemClickListener1 OnItemClickListener;

    public HeartKqAdapter(Context context) {
        mContext = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies item_heart_kp's layout params without
        // adding the row to the parent; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_heart_kp, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Only the last row hides its divider; with 5 items, position 4 hides it and positions 0
        // to 3 show it. The else branch matters because a recycled holder may still be INVISIBLE
        // from an earlier last position.
        if (position == getItemCount() - 1) {
            holder.vLine.setVisibility(View.INVISIBLE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(mData.get(position).getMain_picture_url()).into(holder.img);
        holder.tvTitle.setText(mData.get(position).getTitle());
        holder.tvDes.setText(mData.get(position).getSub_title());
        holder.tvCount.setText(mData.get(position).getVisited_num());
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.iv_player)
        ImageView ivPlayer;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.v_line)
        View vLine;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Holder is an inner class, so the handler can reach the adapter's listener and mData.
            // The listener is read at click time, so one set after the rows exist still receives
            // taps.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (OnItemClickListener != null) {
                        // The listener gets two values through the varargs: first the layout
                        // position, then that item's redirect URL.
                        OnItemClickListener.setOnItemClickListener(getLayoutPosition(), mData.get(getLayoutPosition()).getRedirect_url());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener1(OnItemClickListener1 listener) {
        this.OnItemClickListener = listener;
    }

    /**
     * Callback for row taps; an implementation must take the Object varargs by index and cast each
     * one itself.
     */
    public interface OnItemClickListener1 {
        void setOnItemClickListener(Object... position);
    }
}
