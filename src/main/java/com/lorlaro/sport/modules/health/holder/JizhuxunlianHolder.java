/*
 * Binds a training video entry with its cover image, title and duration. The duration is held as a
 * string, parsed to an int by StringUtils, and formatted by CommonUtils.paserSecond2 for display.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.JizhuxunlianBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

public class JizhuxunlianHolder extends BaseViewHolder<JizhuxunlianBean> {
    ImageView iv_xunlian = $(R.id.iv_xunlian);
    TextView tv_xunlian_name = $(R.id.tv_xunlian_name);
    TextView tv_time = $(R.id.tv_time);

    public JizhuxunlianHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(JizhuxunlianBean data) {
        super.setData(data);
        // dontAnimate turns off Glide's fade-in, so a recycled row shows the new cover without an
        // animation from the old one.
        Glide.with(getContext()).load(data.getVedio_cover()).asBitmap().dontAnimate().into(iv_xunlian);
        tv_xunlian_name.setText(data.getTitle());
        tv_time.setText(CommonUtils.paserSecond2(StringUtils.parseInt(data.getTime())));
    }
}
