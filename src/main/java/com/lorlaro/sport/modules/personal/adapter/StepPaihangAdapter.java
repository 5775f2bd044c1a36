/*
 * Shows a step-count leaderboard built from the rank entries of a step detail response, one row
 * per entry. The top three positions are marked with medal images and titles, and the rest show
 * their rank number. The entries live in a public field that is read on every getCount and getView
 * call, so the rows reflect that list as it stands when the ListView asks.
 */
package com.lorlaro.sport.modules.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.personal.vo.response.GetStepDetailResponse;
import com.lorlaro.sport.utils.ImageLoaderUtils;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class StepPaihangAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;

    public List<GetStepDetailResponse.DataBean.RankDataBean> resultListBeans;

    public StepPaihangAdapter(List<GetStepDetailResponse.DataBean.RankDataBean> resultListBeans, Context context) {
        this.resultListBeans = resultListBeans;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void addAll(List<GetStepDetailResponse.DataBean.RankDataBean> resultListBeans) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return resultListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return resultListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView, so each row starts
        // from the layout's defaults before the fields below are set.
        convertView = inflater.inflate(R.layout.item_step_paihang, null);
        GetStepDetailResponse.DataBean.RankDataBean resultListBean = resultListBeans.get(position);
        ImageView image_paihang = ViewHodler.get(convertView, R.id.image_paihang);
        ImageView image_head = ViewHodler.get(convertView, R.id.image_head);
        TextView tv_paihang = ViewHodler.get(convertView, R.id.tv_paihang);
        TextView tv_name = ViewHodler.get(convertView, R.id.tv_name);
        TextView tv_content = ViewHodler.get(convertView, R.id.tv_content);
        TextView tv_step = ViewHodler.get(convertView, R.id.tv_step);

        // An empty name shows as blank text.
        tv_name.setText(StringUtils.isEmpty(resultListBean.getName()) ? "" : resultListBean.getName());
        // The ternary is evaluated before the concatenation. Empty steps give "0" with no unit;
        // otherwise "8000", for example, gives "8000步".
        tv_step.setText(StringUtils.isEmpty(resultListBean.getSteps()) ? "0" : resultListBean.getSteps() + "步");

        // Rank styling depends only on position. Positions 0, 1 and 2 each get their own medal and
        // title in the highlight color. Later rows show position + 1 in the second color, so
        // position 5 shows "6".
        if (position == 0) {
            image_paihang.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_paihang.setVisibility(View.GONE);
            image_paihang.setBackgroundResource(R.mipmap.image_paihang_1);
            tv_content.setText("运动之星");
            tv_step.setTextColor(Color.parseColor("#F6A532"));
            
        } else if (position == 1) {
            image_paihang.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_paihang.setVisibility(View.GONE);
            image_paihang.setBackgroundResource(R.mipmap.image_paihang_2);
            tv_content.setText("运动楷模");
            tv_step.setTextColor(Color.parseColor("#F6A532"));
        } else if (position == 2) {
            image_paihang.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_paihang.setVisibility(View.GONE);
            image_paihang.setBackgroundResource(R.mipmap.image_paihang_3);
            tv_content.setText("最佳运动员");
            tv_step.setTextColor(Color.parseColor("#F6A532"));
        } else {
            image_paihang.setVisibility(View.GONE);
            tv_paihang.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            tv_paihang.setText(String.valueOf(position + 1));
            tv_step.setTextColor(Color.parseColor("#476EEC"));
        }
        // The avatar comes from the entry's head_img and is loaded through ImageLoaderUtils after
        // the text fields are set.
        ImageLoaderUtils.displayPhotoByGlide(context, resultListBean.getHead_img(), "", image_head);

        return convertView;
    }
}
