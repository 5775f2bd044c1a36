/*
 * Fills one list row for a person's sport project: the project's name and remark go into two text
 * views, and its background image is loaded into an image view through GlideApp.
 */
package com.lorlaro.sport.modules.aisport.holders;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.glide.GlideApp;
import com.lorlaro.sport.common.views.RoundAngleRelativeLayout;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.main.vo.response.SportPersonProjectResponse;

public class SportPersonProjectViewHolder extends BaseViewHolder<SportPersonProjectResponse> {

    /**
     * These view fields are initialized right after the super constructor returns, so each holder
     * looks up its views once and reuses them on every later setData call for a recycled row.
     */
    RoundAngleRelativeLayout rl_bg = (RoundAngleRelativeLayout) $(R.id.rl_bg);
    ImageView iv_bg = (ImageView) $(R.id.iv_bg);
    TextView tv_name = (TextView) $(R.id.tv_name);
    TextView tv_remark = (TextView) $(R.id.tv_remark);

    public SportPersonProjectViewHolder(ViewGroup parent, int i) {
        super(parent, i);

    }

    @Override
    public void setData(SportPersonProjectResponse project) {
        super.setData(project);
        tv_name.setText(project.getName());

        GlideApp.loadImage(project.getBg(), iv_bg);
        tv_remark.setText(project.getRemark());

    }

}
