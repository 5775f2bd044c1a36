/*
 * Fills one list row from a ZoneActivityBean. The constructor looks up the child views once
 * through the base holder's $ call. setData then writes the content text, a start–end time line, a
 * stage badge, an optional image and the hot count into those views on each bind.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.ZoneActivityBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

public class ZoneActivityViewHolder extends BaseViewHolder<ZoneActivityBean> {
    TextView tv_time;
    SimpleDraweeView image;
    TextView tv_content;
    ImageView image_status;
    TextView tv_hot_num;

    public ZoneActivityViewHolder(ViewGroup parent, int mLayout) {
        super(parent, mLayout);
        tv_time = $(R.id.tv_time);
        image = $(R.id.image);
        tv_content = $(R.id.tv_content);
        image_status = $(R.id.image_status);
        tv_hot_num = $(R.id.tv_hot_num);
    }

    @Override
    public void setData(ZoneActivityBean itemBean) {
        super.setData(itemBean);
        // Empty or missing content still sets an empty string, so a reused row does not keep the
        // text of an earlier item.
        if (!StringUtils.isEmpty(itemBean.content)) {
            tv_content.setText(itemBean.content);
        } else {
            tv_content.setText("");
        }
        String stime = itemBean.stime;
        String qtime = itemBean.etime;
        // stime and etime are read as counts of seconds and scaled to milliseconds before
        // formatting, e.g. "1500" becomes 1500000.
        Long startTime = StringUtils.parseLong(stime) * 1000L;
        Long endTime = StringUtils.parseLong(qtime) * 1000L;
        String start = CommonUtils.parseDateTime8(startTime);
        String end = CommonUtils.parseDateTime8(endTime);

        tv_time.setText("活动时间：" + start + "—" + end);

        // stage: 1 not started, 2 in progress, 3 ended
        int status = StringUtils.parseInt(itemBean.stage);
        // Only stages 1, 2 and 3 pick a badge; any other value leaves the badge background as it
        // was.
        if (status == 2) {
            image_status.setBackgroundResource(R.mipmap.image_jinxingzhong);
        } else if (status == 1) {
            image_status.setBackgroundResource(R.mipmap.image_weikaishi);
        } else if (status == 3) {
            image_status.setBackgroundResource(R.mipmap.image_jieshu);
        }
        // Visibility is set on both branches, so a row that hid its image for an earlier item
        // shows it again; the URL string is parsed into a Uri for the drawee view.
        if (StringUtils.isEmpty(itemBean.img_url)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(itemBean.img_url);
            image.setImageURI(uri);
        }
        tv_hot_num.setText(String.valueOf(itemBean.hot_num));
    }
}
