/*
 * Shows a numbered answer sheet with one cell per question, built from a list of QuestionsBean.
 * Each cell shows the question's position counted from 1. Its style depends on whether the
 * question's select field holds a value. Cells are recycled through a Holder stored as the view's
 * tag, so the TextView is looked up only once per inflated view.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.main.beans.QuestionsBean;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

public class AnswerSheetAdapter extends BaseAdapter {

    Context context;
    List<QuestionsBean> list;
    LayoutInflater layoutInflater;

    public AnswerSheetAdapter(Context context, List<QuestionsBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public QuestionsBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // When convertView is null, a new cell is inflated and its Holder is attached as the tag;
        // otherwise the Holder saved on the recycled view is reused.
        Holder holder = null;
        View view = null;
        if (convertView == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_answer_sheet, null);
            holder.tv_page = (TextView) view.findViewById(R.id.tv_page);
            view.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            view = convertView;
        }
        QuestionsBean bean = getItem(position);
        // Positions start at zero, so position 0 is shown as "1" and position 9 as "10".
        holder.tv_page.setText("" + (position + 1));
        // An empty select means the question has no answer yet and gets the normal style; any
        // non-empty value switches the cell to the pressed style.
        if (StringUtils.isEmpty(bean.select)) {
            holder.tv_page.setBackgroundResource(R.drawable.bg_answer_sheet_page_normal);
            holder.tv_page.setTextColor(Color.parseColor("#C9CDD4"));
        } else {
            holder.tv_page.setBackgroundResource(R.drawable.bg_answer_sheet_page_pressed);
            holder.tv_page.setTextColor(Color.parseColor("#446BEB"));
        }
        return view;
    }

    public List<QuestionsBean> getList() {
        return list;
    }

    /**
     * Only the reference is swapped here; nothing is redrawn until the caller asks the adapter to
     * refresh.
     */
    public void setList(List<QuestionsBean> list) {
        this.list = list;
    }

    protected class Holder {
        TextView tv_page;
    }
}
