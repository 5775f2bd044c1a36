/*
 * Shows record entries, each row with a project name, a date, a result with its unit and a score,
 * on backgrounds that alternate between white and grey. The list is stored as passed. Each getView
 * reads the bean at its position and writes every field again, so a recycled row keeps nothing
 * from the item it showed before.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.main.beans.PhyscialPersonDetailBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class PhyscialPersonDetailAdapter extends android.widget.BaseAdapter {
    LayoutInflater layoutInflater;
    List<PhyscialPersonDetailBean> detailBeanList;

    public PhyscialPersonDetailAdapter(List<PhyscialPersonDetailBean> detailBeanList,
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
            convertView = layoutInflater.inflate(R.layout.item_physical_record_person_detail, null);
        }

        View viewBg = ViewHodler.get(convertView, R.id.view_bg);
        TextView tvProjectName = ViewHodler.get(convertView, R.id.tv_project_name);
        TextView tvDate = ViewHodler.get(convertView, R.id.tv_date);
        TextView tvResult = ViewHodler.get(convertView, R.id.tv_result);
        TextView tvScore = ViewHodler.get(convertView, R.id.tv_score);

        // Even positions get the white background and odd ones the grey, so positions 0, 1 and 2
        // come out white, grey, white. Both branches set a background because a recycled row may
        // come from the other parity.
        if (position % 2 == 0) {
            viewBg.setBackgroundResource(R.drawable.gj_bg_radiu_4_white);
        } else {
            viewBg.setBackgroundResource(R.drawable.gj_bg_radiu_4_grey);
        }
        PhyscialPersonDetailBean bean = detailBeanList.get(position);
        tvProjectName.setText(bean.project_name);
        tvDate.setText(bean.create_time);
        // The result and the unit are joined by string concatenation, with no separator between
        // them.
        tvResult.setText(bean.init_result + bean.unit);
        tvScore.setText(bean.score);
        return convertView;
    }
}
