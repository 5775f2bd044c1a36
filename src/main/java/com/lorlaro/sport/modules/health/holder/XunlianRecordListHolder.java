/*
 * Binds one row of the training record list: cover, name, video count, formatted duration, the
 * start-count button text, and an off-shelf marker. The bean's state sets the marker and the
 * button background together, and both branches are set on every bind so a reused row never keeps
 * the previous row's look.
 */
package com.lorlaro.sport.modules.health.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.health.bean.JizhuxunlianDetailBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

public class XunlianRecordListHolder extends BaseViewHolder<JizhuxunlianDetailBean> {
    ImageView iv_live_bg;
    ImageView iv_xiajia;//已下架标识
    TextView tv_name;
    TextView tv_num;
    TextView tv_time;
    TextView tv_start_times;

    public XunlianRecordListHolder(ViewGroup parent, int resId) {
        super(parent, resId);
        iv_live_bg = $(R.id.iv_live_bg);
        iv_xiajia = $(R.id.iv_xiajia);
        tv_name = $(R.id.tv_name);
        tv_num = $(R.id.tv_num);
        tv_time = $(R.id.tv_time);
        tv_start_times = $(R.id.tv_start_times);
    }

    @Override
    public void setData(JizhuxunlianDetailBean data) {
        super.setData(data);
        // The cover is cached on disk in both source and resized forms, so rows scrolled back into
        // view can reload it without another download.
        Glide.with(getContext()).load(data.getCover())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_live_bg);

        tv_name.setText(data.getName());
        // With a null collection, tv_num is cleared here. Three videos shows "3个视频".
        if (data.getVedio_collection() != null){
            tv_num.setText(data.getVedio_collection().size() + "个视频");
        } else {
            tv_num.setText("");
        }

        // time is parsed to an int and handed to CommonUtils.paserSecond2, whose result is shown
        // as the duration text.
        tv_time.setText(CommonUtils.paserSecond2(StringUtils.parseInt(data.getTime())));

        // train_num is inserted as is into the start text, so 5 gives 开始第5次训练.
        tv_start_times.setText("开始第" + data.getTrain_num() + "次训练");

        // Only a parsed state of 0 shows the off-shelf marker and the grey button; any other
        // value, such as 1, hides the marker and uses the other background.
        if (StringUtils.parseInt(data.getState()) == 0) {//是否下架 0下架 1  上架
            iv_xiajia.setVisibility(View.VISIBLE);
            tv_start_times.setBackgroundResource(R.drawable.gj_bg_corner_18_grey);

        } else {
            iv_xiajia.setVisibility(View.GONE);
            tv_start_times.setBackgroundResource(R.drawable.gj_bg_corner_8_0387ff);
        }


    }
}
