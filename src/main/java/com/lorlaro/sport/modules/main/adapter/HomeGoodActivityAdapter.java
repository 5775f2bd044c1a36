/*
 * Fills a list of ongoing activities, each row showing a hot count, text, a start-to-end time span
 * and an optional image. getView reuses convertView when one is given, looks up the child views
 * through ViewHodler on every call, and loads images through Fresco, with animation turned on for
 * GIF URLs. The constructor stores the list as passed, so changes to it show up when the list is
 * redrawn.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.main.beans.HomePageBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class HomeGoodActivityAdapter extends android.widget.BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<HomePageBean.ActivityingListBean> list;
    private Context mContext;

    public HomeGoodActivityAdapter(List<HomePageBean.ActivityingListBean> list,
                                   Context mContext) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null root drops the layout params of the row's root element; the
            // view is inflated only when no recycled view is offered.
            convertView = layoutInflater.inflate(R.layout.item_home_good_activity, null);
        }
        TextView tvHotNum = ViewHodler.get(convertView, R.id.tv_hot_num);
        TextView tvContent = ViewHodler.get(convertView, R.id.tv_content);
        TextView tvTime = ViewHodler.get(convertView, R.id.tv_time);
        SimpleDraweeView image = ViewHodler.get(convertView, R.id.image);

        HomePageBean.ActivityingListBean bean = list.get(position);
        tvHotNum.setText(String.valueOf(bean.getHot_num()));
        tvContent.setText(bean.getContent() == null ? "" : bean.getContent());
        // The start and end values are read as counts of seconds: each string is parsed to a long
        // and multiplied by 1000 to get milliseconds before formatting, so "60" becomes 60000.
        tvTime.setText("活动时间："+ CommonUtils.parseDateTime8(StringUtils.parseLong(bean.getStime()) * 1000) + "—" + CommonUtils.parseDateTime8(StringUtils.parseLong(bean.getEtime()) * 1000));
        // Visibility is set in both branches because a recycled row may still carry the state of
        // another item.
        if (StringUtils.isEmpty(bean.getImg_url())) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);

            Uri uri = Uri.parse(bean.getImg_url());
            // The suffix check ignores case, so ".GIF" also matches. Only GIF URLs get a
            // controller with autoplay; all other URLs go through setImageURI.
            if (bean.getImg_url().toLowerCase().endsWith(".gif")) {
                DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        .setUri(uri).setAutoPlayAnimations(true).build();
                image.setController(draweeController);
            } else {
                image.setImageURI(uri);
            }
        }
        return convertView;
    }
}
