/*
 * Feeds the colour-matching analysis list, where each item is either a section title or an option
 * row, as decided by its isTitle flag. Each row layout holds both shapes, and getView shows one
 * container and hides the other. Title rows get their text and colour bar filled in; option rows
 * get a colour name and a MatchColorAnswerView.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MatchColorAnswerView;
import com.lorlaro.sport.modules.practice.beans.MatchColorAnalysisBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class PaintMatchColorAnalysisAdapter extends BaseAdapter {
    private List<MatchColorAnalysisBean> optionsBeanList;
    private Context context;
    private LayoutInflater layoutInflater;
    public PaintMatchColorAnalysisAdapter(List<MatchColorAnalysisBean> optionsBeanList, Context context) {
        this.optionsBeanList = optionsBeanList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return optionsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return optionsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the caller's list reference as is and redraws; rows appear in the list's own order, so
     * title items sit wherever the caller put them.
     */
    public void updateList(List<MatchColorAnalysisBean> optionsBeanList) {
        this.optionsBeanList = optionsBeanList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_paint_match_color_analysis_list, null);
        LinearLayout match_color_title = ViewHodler.get(view, R.id.match_color_title);
        LinearLayout match_color_list = ViewHodler.get(view, R.id.match_color_list);
        TextView tv_title = ViewHodler.get(view, R.id.tv_title);
        TextView tv_color = ViewHodler.get(view, R.id.tv_color);
        View view_title = ViewHodler.get(view, R.id.view_title);
        MatchColorAnswerView match_color_view = ViewHodler.get(view, R.id.match_color_view);
        MatchColorAnalysisBean matchColorAnalysisBean = optionsBeanList.get(position);
        // Both branches set the visibility of both containers, so a row never shows the title
        // strip and the option strip together, whatever the layout's defaults are.
        if(matchColorAnalysisBean.isTitle){
            match_color_list.setVisibility(View.GONE);
            match_color_title.setVisibility(View.VISIBLE);
            tv_title.setText(matchColorAnalysisBean.title);
            // title_color is applied as a packed colour int for the bar beside the title, not as a
            // resource id.
            view_title.setBackgroundColor(matchColorAnalysisBean.title_color);
        }else {
            match_color_title.setVisibility(View.GONE);
            match_color_list.setVisibility(View.VISIBLE);
            tv_color.setText(matchColorAnalysisBean.option_color_name);
            match_color_view.setMatchColor(matchColorAnalysisBean.option_colors);
        }

        return view;
    }
}
