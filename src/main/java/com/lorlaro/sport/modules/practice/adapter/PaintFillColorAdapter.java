/*
 * Feeds a list view of fill-colour answer options: each row is a text label whose colours and
 * background switch between a pressed and a normal style according to the option's choose flag.
 * The caller supplies the option list and later swaps it through updateList, which triggers a
 * redraw.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.practice.beans.PaintFillColorAnswer;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class PaintFillColorAdapter extends BaseAdapter {
    private List<PaintFillColorAnswer.OptionsBean> optionsBeanList;
    private Context context;
    private LayoutInflater layoutInflater;
    private int test_index;
    public PaintFillColorAdapter(List<PaintFillColorAnswer.OptionsBean> optionsBeanList, Context context,int test_index) {
        this.optionsBeanList = optionsBeanList;
        this.context = context;
        this.test_index = test_index;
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
     * Keeps the new list reference without copying it and asks the view to redraw, so rows are
     * rebuilt from the new list on the next layout pass.
     */
    public void updateList(List<PaintFillColorAnswer.OptionsBean> optionsBeanList) {
        this.optionsBeanList = optionsBeanList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_paint_fill_color_list, null);
        TextView tv_title = ViewHodler.get(view, R.id.tv_title);
        PaintFillColorAnswer.OptionsBean optionsBean = optionsBeanList.get(position);
        tv_title.setText(optionsBean.getText());
        // Only the value 1 counts as chosen and gets white text on the pressed background; any
        // other value, such as 0, falls through to theme-blue text on the normal background.
        if(optionsBean.getIsChoose()==1){
            tv_title.setTextColor(Color.parseColor("#FFFFFF"));
            tv_title.setBackgroundResource(R.drawable.gj_practice_option_item_pressed);
        }else {
            tv_title.setTextColor(ContextCompat.getColor(context, R.color.theme_blue));
            tv_title.setBackgroundResource(R.drawable.gj_practice_option_item_normal);
        }

        return view;
    }
}
