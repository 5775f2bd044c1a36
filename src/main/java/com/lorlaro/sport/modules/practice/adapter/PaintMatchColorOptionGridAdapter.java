/*
 * Feeds a grid of colour swatches for picking a match answer. Each cell fills a plain view with
 * the bean's colour int and shows a check image when the bean is marked chosen. The list reference
 * comes from the caller and is replaced through updateList.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.practice.beans.MatchAnswerColorBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class PaintMatchColorOptionGridAdapter extends BaseAdapter {
    private List<MatchAnswerColorBean> colorsBeanList;
    private Context context;
    private LayoutInflater layoutInflater;
    public int test_index;
    public PaintMatchColorOptionGridAdapter(List<MatchAnswerColorBean> colorsBeanList, Context context, int test_index) {
        this.colorsBeanList = colorsBeanList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.test_index = test_index;
    }

    @Override
    public int getCount() {
        return colorsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return colorsBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateList(List<MatchAnswerColorBean> colorsBeanList) {
        this.colorsBeanList = colorsBeanList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_paint_match_color_option_grid, null);
        View tv_color = ViewHodler.get(view, R.id.tv_color);
        final ImageView iv_choose = ViewHodler.get(view, R.id.iv_choose);
        MatchAnswerColorBean colorsBean = colorsBeanList.get(position);
        // When not chosen, the check mark uses GONE rather than INVISIBLE, so it takes no space in
        // the cell.
        if(colorsBean.isChoosed){
            iv_choose.setVisibility(View.VISIBLE);
        }else{
            iv_choose.setVisibility(View.GONE);
        }
        // color is applied as an already resolved colour int, so the bean must hold a value such
        // as one from Color.parseColor, not a resource id.
        tv_color.setBackgroundColor(colorsBean.color);
        return view;
    }
}
