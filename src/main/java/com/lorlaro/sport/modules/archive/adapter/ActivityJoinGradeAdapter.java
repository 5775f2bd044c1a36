/*
 * Backs an AdapterView with a list of grades, each row showing the grade name and that grade's tag
 * names chained with arrows. getView inflates item_activity_join_grade only when no recycled view
 * is offered, then rebinds both text views from the item at that position, so every field is set
 * on every call.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.archive.beans.ArtActivityBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

import java.util.List;

public class ActivityJoinGradeAdapter extends BaseAdapter{
    public Context mContext;
    public List<ArtActivityBean.GradesBean> list;
    private LayoutInflater layoutInflater;

    public ActivityJoinGradeAdapter(Context mContext, List<ArtActivityBean.GradesBean> list) {
        this.mContext = mContext;
        this.list = list;
        // The inflater is built once from the given context and reused for every row.
        layoutInflater = LayoutInflater.from(mContext);
    }

    public List<ArtActivityBean.GradesBean> getList() {
        return list;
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
            convertView = layoutInflater.inflate(R.layout.item_activity_join_grade, null);
        }
        ArtActivityBean.GradesBean gradesBean = list.get(position);
        TextView tv_grade_name = (TextView) convertView.findViewById(R.id.item_grade_name);
        TextView tv_type_name = (TextView) convertView.findViewById(R.id.item_type_name);
        // The grade arrives as a string, is parsed to an int and is turned into a display name by
        // index through CommonUtils.
        tv_grade_name.setText(CommonUtils.getGradeByIndex(StringUtils.parseInt(gradesBean.getGrade())));

        StringBuilder sb = new StringBuilder();
        for (ArtActivityBean.GradesBean.TagsBean tags : gradesBean.getTags()) {
            // Each tag name gets "->" appended, so tags "A" and "B" build "A->B->".
            sb.append(tags.getTag_name() + "->");
        }
        String str = sb.toString();
        // Without this check an empty string would reach substring with end index -2 and throw.
        // With no tags, the type text is cleared, so a recycled row keeps no earlier grade's tags.
        if (!StringUtils.isEmpty(str)&&str.length() > 0) {
            // Cuts the trailing two-character separator, turning "A->B->" into "A->B".
            str = str.substring(0, str.length() - 2);
            tv_type_name.setText(str);
        } else {
            tv_type_name.setText("");
        }
        return convertView;
    }
}
