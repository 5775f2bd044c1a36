/*
 * Renders factor results in item_health_yinzi rows of three lines: the tinted factor name with the
 * word for factor, a bold score after a score label, and an evaluation line built from
 * getFactor_level. addAll replaces the contents of the constructor's list in place and refreshes
 * the view.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.bean.HealthYinziBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class HeartHealthYinziAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    List<HealthYinziBean> resultListBeans;

    public HeartHealthYinziAdapter(List<HealthYinziBean> resultListBeans, Context context) {
        this.resultListBeans = resultListBeans;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clearing comes first, so passing the same list object that is held here leaves it empty;
     * otherwise the caller's original list is overwritten too.
     */
    public void addAll(List<HealthYinziBean> resultListBeans) {
        this.resultListBeans.clear();
        this.resultListBeans.addAll(resultListBeans);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_health_yinzi, null);
        final TextView tv_yinzi = ViewHodler.get(convertView, R.id.tv_yinzi);
        final TextView tv_score = ViewHodler.get(convertView, R.id.tv_score);
        final TextView tv_pingjia = ViewHodler.get(convertView, R.id.tv_pingjia);
        final HealthYinziBean resultListBean = resultListBeans.get(position);
        SpannableString yinziStr = new SpannableString(resultListBean.getFactor_name() + "因子");
        // The color span runs from 0 to the name's length, leaving the suffix in the default
        // color; getFactor_name must be non-null since its length is read.
        yinziStr.setSpan(new ForegroundColorSpan(Color.parseColor("#408CFF")), 0, resultListBean.getFactor_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_yinzi.setText(yinziStr);
        SpannableString scoreStr = new SpannableString("得分：" + resultListBean.getFactor_score() +"分");
        // Index 3 is just past the three-character score label, so a score of 72 makes a bold
        // "72分" after a plain label.
        scoreStr.setSpan(new StyleSpan(Typeface.BOLD), 3, scoreStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_score.setText(scoreStr);
        SpannableString pingjiaStr = new SpannableString("评价结果：" + resultListBean.getFactor_level());
        tv_pingjia.setText(pingjiaStr);

        return convertView;
    }


}
