/*
 * Binds one day of a music plan. Each row shows a "第N天" label counted from the adapter position, a
 * done/total counter colored by completion, and a top connector line that is hidden on the first
 * row. It also shows a grid of that day's tracks: the remote list is converted to MusicEntity
 * objects and handed to a new AssessHHGridAdapter, together with the page index given at
 * construction and this row's position.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.db.entity.MusicEntity;
import com.lorlaro.sport.modules.health.adapter.AssessHHGridAdapter;
import com.lorlaro.sport.modules.health.response.GetMusicWenResponse;
import com.lorlaro.sport.modules.health.util.RemoteMusicToLocalUtil;

import java.util.List;

public class AssessmentHeartMusicViewHolder extends BaseViewHolder<GetMusicWenResponse.DataBean.DayListBean> {

    TextView tv_time_name, tv_index;
    View line_top;
    MyGridView grid_view;
    /**
     * The page index supplied by the creator, forwarded unchanged to every grid adapter this
     * holder builds.
     */
    public int viewpager_index;

    public AssessmentHeartMusicViewHolder(ViewGroup parent, int res,int vindex) {
        super(parent, res);
        tv_time_name = $(R.id.tv_time_name);
        tv_index = $(R.id.tv_index);
        line_top = $(R.id.line_top);
        grid_view = $(R.id.grid_view);
        viewpager_index = vindex;
    }

    @Override
    public void setData(GetMusicWenResponse.DataBean.DayListBean data) {
        super.setData(data);
        tv_time_name.setText("第" + (getAdapterPosition() + 1) + "天");
        tv_index.setText(data.getDone() + "/" + data.getTotal());
        // Completion uses >=, so done 5 of total 5 gets the highlight color, while 4 of 5 gets the
        // muted one.
        if (data.getDone() >= data.getTotal()) {
            tv_index.setTextColor(Color.parseColor("#0387FF"));
        } else {
            tv_index.setTextColor(Color.parseColor("#c2c2c2"));
        }

        // Both branches set visibility because recycled holders keep the last value; only the row
        // at position 0 drops the connector line above it.
        if (getAdapterPosition() == 0) {
            line_top.setVisibility(View.GONE);
        } else {
            line_top.setVisibility(View.VISIBLE);
        }

        List<MusicEntity> list = RemoteMusicToLocalUtil.toLocalMusicList(data.getList());
        // A new adapter is built on every bind, so the grid always shows the current day's tracks
        // and position.
        AssessHHGridAdapter adapter = new AssessHHGridAdapter(list, getContext(),viewpager_index,getAdapterPosition());
        grid_view.setAdapter(adapter);
    }

}
