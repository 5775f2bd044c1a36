/*
 * Adapts a list of GridProgressBean items into grid cells. Each cell gets a solid background from
 * the bean's color, rounded outer corners if it is the first or last cell, the bean's tip as its
 * label, and a down marker only when that tip equals the select string. The setters only swap
 * fields, so a new list or selection appears only after the adapter is redrawn.
 */
package com.lorlaro.sport.modules.monitor.bmiscale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.roundView.RoundAngelImageView;
import com.lorlaro.sport.db.bean.GridProgressBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class BmiGridAdapter extends BaseAdapter {

    List<GridProgressBean> gridProgressList;
    Context context;
    LayoutInflater inflater;

    public BmiGridAdapter(List<GridProgressBean> gridProgressList, Context context) {
        this.gridProgressList = gridProgressList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Tip of the cell that shows the down marker. While it is empty, no cell shows the marker
     * unless a bean's tip is also empty.
     */
    String select = "";

    @Override
    public int getCount() {
        return gridProgressList.size();
    }

    @Override
    public Object getItem(int i) {
        return gridProgressList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new item view is inflated on every call and the passed-in view is not reused. Because
        // the root is null, layout params from the parent are not applied.
        View conentView = inflater.inflate(R.layout.item_bmi_grid, null);
        GridProgressBean bean = gridProgressList.get(i);
        RoundAngelImageView iv_bg =  ViewHodler.get(conentView, R.id.iv_bg);
        TextView tv_name = ViewHodler.get(conentView, R.id.tv_name);
        ImageView iv_down = ViewHodler.get(conentView, R.id.iv_down);

        GradientDrawable myGrad = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // bean's color must be a color string such as "#RRGGBB".
        myGrad.setColor(Color.parseColor(bean.color));
        iv_bg.setImageDrawable(myGrad);

        // The first cell gets radius 20 on the first and third arguments and the last cell on the
        // second and fourth. With a one-item list only the i==0 branch runs; with two items, cell
        // 0 takes the first branch and cell 1 the second.
        if (i==0){
            iv_bg.setCornerRadius(20,0,20,0);
        }else if (i==gridProgressList.size()-1){
            iv_bg.setCornerRadius(0,20,0,20);
        }else{
            iv_bg.setCornerRadius(0,0,0,0);
        }

        tv_name.setText(bean.tip);
        // A null tip would throw here, so every bean needs a non-null tip.
        if (bean.tip.equals(select)){
            iv_down.setVisibility(View.VISIBLE);
        }else {
            iv_down.setVisibility(View.GONE);
        }
        return conentView;
    }

    public List<GridProgressBean> getGridProgressList() {
        return gridProgressList;
    }

    public void setGridProgressList(List<GridProgressBean> gridProgressList) {
        this.gridProgressList = gridProgressList;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }
}
