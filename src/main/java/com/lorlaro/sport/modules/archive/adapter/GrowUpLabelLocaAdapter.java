/*
 * Renders a list of labels as selectable chips in an AdapterView, drawing each as checked or
 * unchecked from its isSelected flag. A click never changes that flag here. Instead it posts a
 * LocaLabelChangeEvent carrying the row position to the shared event bus, so any change in
 * selection has to come from outside this adapter before the rows redraw.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.FitTextView;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.LocaLabelChangeEvent;
import com.lorlaro.sport.modules.archive.beans.LabelBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class GrowUpLabelLocaAdapter extends BaseAdapter{
    public Context mContext;
    public List<LabelBean> list;
    private LayoutInflater layoutInflater;

    public GrowUpLabelLocaAdapter(Context mContext, List<LabelBean> list) {
        this.mContext = mContext;
        this.list = list;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public List<LabelBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_grow_up_label_local, null);
        }
        LinearLayout ll_grow_up_bg = (LinearLayout) ViewHodler.get(view, R.id.item_ll_grow_up_bg);
        FitTextView tv_label = (FitTextView) ViewHodler.get(view, R.id.item_tv_label);
        LabelBean labelBean = list.get(position);
        // Both branches set the background and the text color, so a recycled view never keeps the
        // look of the label it showed before.
        if (labelBean.isSelected){
            ll_grow_up_bg.setBackground(ContextCompat.getDrawable(mContext,R.drawable.border_item_checked));
            tv_label.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else {
            ll_grow_up_bg.setBackground(ContextCompat.getDrawable(mContext,R.drawable.border_item_no_checked));
            tv_label.setTextColor(ContextCompat.getColor(mContext,R.color.cyan));
        }
        tv_label.setText(labelBean.name);
        // A new listener is attached on every bind, and the final position it captures is the row
        // being bound now, so a recycled view posts its current position rather than an old one.
        ll_grow_up_bg.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                BusProvider.getBusInstance().post(new LocaLabelChangeEvent(position));
            }
        });
        return view;
    }
}
