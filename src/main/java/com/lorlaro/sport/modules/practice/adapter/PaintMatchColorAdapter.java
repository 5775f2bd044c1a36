/*
 * Feeds a list of colour-matching groups in which each row carries a title, the group name and its
 * own nested grid of options. Each row builds a fresh PaintMatchColorGridAdapter from the group's
 * option list and passes it the shared test_index, size and PERFORMANCE values. Because of this,
 * changing PERFORMANCE through updateStatus and redrawing rebuilds every nested grid in the new
 * mode.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyGridView;
import com.lorlaro.sport.modules.practice.beans.MatchColorGroupBean;
import com.lorlaro.sport.utils.DisplayUtil;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class PaintMatchColorAdapter extends BaseAdapter{
    private List<MatchColorGroupBean> optionsBeanList;
    private Context context;
    private LayoutInflater layoutInflater;
    private int test_index;
    private int size;
    private boolean PERFORMANCE=false;
    public PaintMatchColorAdapter(List<MatchColorGroupBean> optionsBeanList, Context context, int test_index,int size,boolean PERFORMANCE) {
        this.optionsBeanList = optionsBeanList;
        this.context = context;
        this.test_index = test_index;
        this.size = size;
        layoutInflater = LayoutInflater.from(context);
        this.PERFORMANCE = PERFORMANCE;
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

    public void updateList(List<MatchColorGroupBean> optionsBeanList) {
        this.optionsBeanList = optionsBeanList;
        notifyDataSetChanged();
    }

    /**
     * Switches the mode for all groups at once; the nested grids only pick up the new flag because
     * getView creates their adapters again.
     */
    public void updateStatus(boolean PERFORMANCE) {
        this.PERFORMANCE = PERFORMANCE;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_paint_match_color_list, null);
        MyGridView gridview_color = ViewHodler.get(view, R.id.gridview_color);
        TextView tv_title = ViewHodler.get(view, R.id.tv_title);
        TextView tv_content = ViewHodler.get(view, R.id.tv_content);
        MatchColorGroupBean optionsBean = optionsBeanList.get(position);
        // Groups are numbered from 1, so position 0 shows the label 第1组：.
        tv_title.setText("第"+(position+1)+"组：");
        tv_content.setText(optionsBean.group_name);
        PaintMatchColorGridAdapter adapter = new PaintMatchColorGridAdapter(optionsBean.optionBeanList,
                context,test_index,size,PERFORMANCE);
        // Narrow screens in PERFORMANCE mode collapse the grid to one column. For example, a
        // 480-pixel-wide screen gets one column, while a 481-pixel screen or any non-PERFORMANCE
        // row keeps the layout's column count.
        if(PERFORMANCE&& DisplayUtil.getWidthInPx(context)<=480){
            gridview_color.setNumColumns(1);
        }
        gridview_color.setAdapter(adapter);
        return view;
    }
}
