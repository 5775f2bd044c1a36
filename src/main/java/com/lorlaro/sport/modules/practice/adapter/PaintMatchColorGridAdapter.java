/*
 * Fills the option grid inside one colour-matching group and works in two modes, chosen by the
 * PERFORMANCE flag passed from the parent list. In the normal mode each cell shows a tappable
 * module label plus its colour name, styled by the chosen flag. A tap posts a
 * ShowMatchColorOptionEvent on the shared bus. In PERFORMANCE mode the label is hidden, the text
 * joins the name and the colour name, and a swatch shows the colour picked by index.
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
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.ShowMatchColorOptionEvent;
import com.lorlaro.sport.modules.practice.beans.MatchColorGroupOptionBean;
import com.lorlaro.sport.utils.StringUtils;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class PaintMatchColorGridAdapter extends BaseAdapter {
    private List<MatchColorGroupOptionBean> colorsBeanList;
    private Context context;
    private LayoutInflater layoutInflater;
    private int test_index;
    private int size;
    private boolean PERFORMANCE=false;
    public PaintMatchColorGridAdapter(List<MatchColorGroupOptionBean> colorsBeanList,
                                      Context context, int test_index,int size,boolean PERFORMANCE) {
        this.colorsBeanList = colorsBeanList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.test_index = test_index;
        this.size = size;
        this.PERFORMANCE = PERFORMANCE;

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

    public void updateList(List<MatchColorGroupOptionBean> colorsBeanList) {
        this.colorsBeanList = colorsBeanList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_paint_match_color_grid, null);
        TextView tv_color = ViewHodler.get(view, R.id.tv_color);
        TextView tv_module = ViewHodler.get(view, R.id.tv_module);
        View v_color = ViewHodler.get(view, R.id.v_color);
        final MatchColorGroupOptionBean colorsBean = colorsBeanList.get(position);
        // Each view whose visibility differs between the two modes is set explicitly here, since
        // the same layout serves both.
        if(!PERFORMANCE) {
            v_color.setVisibility(View.GONE);
            tv_module.setVisibility(View.VISIBLE);
            tv_color.setVisibility(View.VISIBLE);
            tv_module.setText(colorsBean.name);
            tv_color.setText(colorsBean.color_name);
            if (colorsBean.isChoose) {
                tv_module.setTextColor(Color.parseColor("#FFFFFF"));
                tv_module.setBackgroundResource(R.drawable.gj_practice_option_item_pressed);
            } else {
                tv_module.setTextColor(ContextCompat.getColor(context, R.color.theme_blue));
                tv_module.setBackgroundResource(R.drawable.gj_practice_option_item_normal);
            }
        }else {
            tv_module.setVisibility(View.GONE);
            tv_color.setVisibility(View.VISIBLE);
            tv_color.setText(colorsBean.name+"（"+colorsBean.color_name+"）");
            // Indices -1 and 0 leave the swatch INVISIBLE rather than GONE, so the cell keeps its
            // size and the text lines up with coloured neighbours. Any other index is looked up
            // through StringUtils.getMatchColorByIndex and parsed as a colour string.
            if(colorsBean.color_index==-1||colorsBean.color_index==0){
                v_color.setVisibility(View.INVISIBLE);
            }else {
                v_color.setVisibility(View.VISIBLE);
                v_color.setBackgroundColor(Color.parseColor(StringUtils.getMatchColorByIndex(colorsBean.color_index)));
            }

        }
        // The listener is attached in both modes but only posts when PERFORMANCE is false, and in
        // PERFORMANCE mode tv_module is GONE anyway. The event pairs this grid's test_index and
        // size with the tapped option's image_index and color_index.
        tv_module.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!PERFORMANCE) {
                    BusProvider.getBusInstance().post(new ShowMatchColorOptionEvent(test_index, colorsBean.image_index, colorsBean.color_index,size, 1));
                }
            }
        });
        return view;
    }
}
