/*
 * Lists one entry per project: each row shows a project name and a line built from getJige, a
 * full-width colon and getJianyi. The getJige part and the colon are drawn bold in colour #FF6474.
 * A row is inflated only when no recycled view is given, and each call reads the list passed to
 * the constructor at its position.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.main.beans.PhyscialJianyiBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class PhyscialPersonJianyiAdapter extends android.widget.BaseAdapter {
    LayoutInflater layoutInflater;
    List<PhyscialJianyiBean> detailBeanList;

    public PhyscialPersonJianyiAdapter(List<PhyscialJianyiBean> detailBeanList,
                                       Context mContext) {
        this.detailBeanList = detailBeanList;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return detailBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return detailBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_physical_record_person_jianyi, null);
        }

        PhyscialJianyiBean bean = detailBeanList.get(position);
        TextView tvProjectName = ViewHodler.get(convertView, R.id.tv_project_name);
        TextView tvJianyi = ViewHodler.get(convertView, R.id.tv_jianyi);

        tvProjectName.setText(bean.getName());
        // The full-width colon is one character, so the styled part ends at getJige().length() +
        // 1, which is exclusive. For a getJige of "ABC" the text starts "ABC：", and the range 0 to
        // 4 covers "ABC：".
        SpannableString spannableString = new SpannableString(bean.getJige() + "：" + bean.getJianyi());

        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF6474"));
        // SPAN_EXCLUSIVE_EXCLUSIVE stops the span from growing when text is inserted at its edges.
        // Both spans use the same range, so the colour and the bold style cover the same
        // characters.
        spannableString.setSpan(span, 0, bean.getJige().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, bean.getJige().length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The SpannableString goes to setText as it is, so the TextView shows the colour and bold
        // spans.
        tvJianyi.setText(spannableString);
        return convertView;
    }
}
