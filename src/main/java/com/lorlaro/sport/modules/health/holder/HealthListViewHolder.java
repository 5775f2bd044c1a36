/*
 * Binds one health-list entry into a card row, showing its year label, name and start-to-end time
 * span. The constructor looks up the child views once and records a type flag. On each bind,
 * setData fills the text and picks one of two colour and icon styles from that flag.
 */
package com.lorlaro.sport.modules.health.holder;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.ShadowDrawable;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.response.GetHealthListResponse;
import com.lorlaro.sport.utils.DisplayUtil;

public class HealthListViewHolder extends BaseViewHolder<GetHealthListResponse.DataBean> {

    TextView tv_semester;
    TextView tv_name;
    TextView tv_time;
    ImageView iv_shiji;
    FrameLayout fl_bg;
    int type;

    /**
     * type is fixed for the holder's life, so one holder keeps one style across rebinds.
     */
    public HealthListViewHolder(ViewGroup parent, int res, int type) {
        super(parent, res);
        this.type = type;
        tv_semester = $(R.id.tv_semester);
        tv_name = $(R.id.tv_name);
        tv_time = $(R.id.tv_time);
        iv_shiji = $(R.id.iv_shiji);
        fl_bg = $(R.id.fl_bg);

    }

    @Override
    public void setData(GetHealthListResponse.DataBean dataBean) {
        super.setData(dataBean);

        // Redraws the white rounded card shadow behind fl_bg on every bind; sizes go through dp2px
        // so they scale with screen density.
        ShadowDrawable.setShadowDrawable(fl_bg, Color.parseColor("#ffffff"), DisplayUtil.dp2px(getContext(),8),
                Color.parseColor("#50A6A6A6"), DisplayUtil.dp2px(getContext(),5), 0, 5);

        tv_semester.setText(dataBean.getYear() == null ? "" : dataBean.getYear());
        tv_name.setText(dataBean.getName() == null ? "" :dataBean.getName());
        String startTime = dataBean.getStart_time() == null ? "" :dataBean.getStart_time();
        String endTime = dataBean.getEnd_time() == null ? "" :dataBean.getEnd_time();
        // Null times become empty strings, so a missing end time yields a label like "startTime至"
        // instead of the word null.
        String timeStr = startTime + "至" + endTime;
        tv_time.setText(timeStr);

        // Only type 1 gets the first label colour and icon; every other value, including 0, falls
        // into the second style.
        if(type == 1) {
            tv_semester.setTextColor(Color.parseColor("#2A8CF8"));
            tv_semester.setBackgroundResource(R.drawable.gj_label_bg_shiji);
            iv_shiji.setBackgroundResource(R.mipmap.shiji);
        } else {
            tv_semester.setTextColor(Color.parseColor("#5881FF"));
            tv_semester.setBackgroundResource(R.drawable.gj_label_bg_xiaoji);
            iv_shiji.setBackgroundResource(R.mipmap.xiaoji);
        }
    }
}
