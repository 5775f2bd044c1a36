/*
 * Lists heart test items as cards, each with a cover image, a title, the number of people who took
 * the test and the number of questions. Rows are built through Holder and filled in
 * onBindViewHolder from the inherited mData list. Holder forwards row taps to the inherited
 * onItemClickListener with the row's current layout position.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.common.views.roundView.RoundAngelImageView;
import com.lorlaro.sport.modules.health.bean.HeartTestBean;
import com.lorlaro.sport.modules.main.adapter.BaseAdapter;
import com.lorlaro.sport.utils.DisplayUtil;

public class HeartHealthTypeAdapter extends BaseAdapter<HeartTestBean, HeartHealthTypeAdapter.Holder> {


    /**
     * Used both for inflating rows and for Glide loads and dp conversions, so it must stay valid
     * while the list is shown.
     */
    private Context mContext;

    public HeartHealthTypeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
        // parent still supplies its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_heart_health_type, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        // The card background is applied on every bind with sizes given in dp and converted to
        // pixels, so it scales with screen density; rows are recycled, so reapplying keeps each
        // bound row consistent.
        ShadowDrawable.setShadowDrawable(holder.rlBg, Color.parseColor("#ffffff"),
                DisplayUtil.dp2px(mContext, 8), Color.parseColor("#30626262"), DisplayUtil.dp2px(mContext, 5), 0, 0);


        // The cover is loaded as a bitmap with DiskCacheStrategy.ALL, keeping both the source and
        // the resized result on disk, so scrolling back to a row does not refetch it.
        Glide.with(mContext).load(mData.get(position).getCover()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivP);
        holder.tvPName.setText(mData.get(position).getTitle());
        // Counts are shown as the number followed by a unit suffix, e.g. 12 students gives "12人已测"
        // (people tested) and 30 questions gives "30题".
        holder.tvPersonNum.setText(mData.get(position).getTotal_student() + "人已测");
        holder.tvNum.setText(mData.get(position).getTotal_question() + "题");

    }

    /**
     * Inner class so that its click handler can reach the adapter's onItemClickListener;
     * ButterKnife fills the annotated fields from the row view.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_p_name)
        TextView tvPName;
        @BindView(R.id.tv_person_num)
        TextView tvPersonNum;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_p)
        RoundAngelImageView ivP;
        @BindView(R.id.rl_bg)
        FrameLayout rlBg;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder rather than per bind, so it asks
            // getLayoutPosition at click time for the row currently shown; the third argument is
            // always 0.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until a listener has been set on the adapter.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemView, getLayoutPosition(), 0);
                    }
                }
            });
        }
    }
}
