/*
 * Binds one video of a video detail list. The first row also shows a header with the project name
 * and time. Every row shows a numbered title, a completion mark and a cover image.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.VediosListBean;
import com.lorlaro.sport.utils.ImageLoaderUtils;

public class AssessmentVideoDetailHolder extends BaseViewHolder<VediosListBean> {

    ImageView iv_content, iv_done;
    TextView tv_content;
    FrameLayout fl_top;
    TextView tv_project_name, tv_time;

    public AssessmentVideoDetailHolder(ViewGroup parent, int res) {
        super(parent, res);
        fl_top = $(R.id.fl_top);
        tv_project_name = $(R.id.tv_project_name);
        tv_time = $(R.id.tv_time);

        tv_content = $(R.id.tv_content);
        iv_content = $(R.id.iv_content);
        iv_done = $(R.id.iv_done);
    }

    @Override
    public void setData(VediosListBean data) {
        super.setData(data);
        // Only position 0 shows fl_top, and its null name or time become empty text; other rows
        // hide the header entirely.
        if (getAdapterPosition() == 0) {
            fl_top.setVisibility(View.VISIBLE);
            tv_project_name.setText(data.project_name == null ? "" : data.project_name);
            tv_time.setText(data.time == null ? "" : data.time);
        } else {
            fl_top.setVisibility(View.GONE);
        }
        int index = getAdapterPosition() + 1;
        // An is_complete of 0 hides the done mark; any other value shows it.
        if (data.is_complete == 0) {
            iv_done.setVisibility(View.GONE);
        } else {
            iv_done.setVisibility(View.VISIBLE);
        }
        // Numbers count from 1: position 2 with name "X" reads "3.X", and a null name leaves just
        // "3.".
        tv_content.setText(data.name == null ? index + "." : index + "." + data.name);
        ImageLoaderUtils.loadImage(getContext(), data.cover, iv_content);
    }
}
