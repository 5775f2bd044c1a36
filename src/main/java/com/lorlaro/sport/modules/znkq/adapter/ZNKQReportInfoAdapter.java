/*
 * Binds report info entries to rows with an image, a title, a bold 释义 label followed by coloured
 * content text, and a bold 建议 label followed by coloured advice text. A divider shows below every
 * row except the last.
 */
package com.lorlaro.sport.modules.znkq.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.db.bean.ZNKQReportBean;
import com.lorlaro.sport.utils.ClickableSpanUtils;

import java.util.List;

public class ZNKQReportInfoAdapter extends BaseQuickAdapter<ZNKQReportBean.InfoBean, BaseViewHolder> {
    LayoutInflater mInflater;

    public ZNKQReportInfoAdapter(List<ZNKQReportBean.InfoBean> list, Activity activity) {
        super(R.layout.item_znkq_report_info, list);
        // The inflater is built from the activity, but convert here inflates nothing itself.
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZNKQReportBean.InfoBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tv_content = helper.getView(R.id.tv_content);
        TextView tv_advice = helper.getView(R.id.tv_advice);
        View vLine = helper.getView(R.id.v_line);
        Glide.with(ivImg.getContext()).load(item.getImg_url()).into(ivImg);
        tvTitle.setText(item.getTitle());
        // The text must be cleared first because the appends below add to whatever the view
        // already holds; otherwise a recycled row would keep the previous item's text ahead of the
        // new label.
        tv_content.setText("");
        tv_content.append(ClickableSpanUtils.getSpannableStringByBold("释义："));
        tv_content.append(ClickableSpanUtils.getSpannableStringByColor("#FF606266", item.getContent()));
        // The advice view is cleared for the same reason before its label and text are appended.
        tv_advice.setText("");
        tv_advice.append(ClickableSpanUtils.getSpannableStringByBold("建议："));
        tv_advice.append(ClickableSpanUtils.getSpannableStringByColor("#FF606266", item.getAdvice()));

        // Hide the divider under the last item
        if(helper.getLayoutPosition() == getData().size() - 1){
            vLine.setVisibility(View.GONE);
        }else {
            vLine.setVisibility(View.VISIBLE);
        }
    }
}
