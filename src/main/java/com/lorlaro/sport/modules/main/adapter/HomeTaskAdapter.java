/*
 * Lists tasks, each row showing a title with progress and a go button. Tapping the button posts a
 * HomeTaskEvent carrying the task key on the shared bus; the adapter does nothing else with the
 * tap, so whichever subscriber listens on that bus decides what happens. A row is inflated only
 * when no recycled view is given.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.HomeTaskEvent;
import com.lorlaro.sport.modules.main.beans.HomeTaskBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class HomeTaskAdapter extends android.widget.BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<HomeTaskBean.TaskInfo> list;
    private Context mContext;

    public HomeTaskAdapter(List<HomeTaskBean.TaskInfo> list,
                           Context mContext) {
        this.list = list;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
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
            convertView = layoutInflater.inflate(R.layout.item_home_child_task_info, null);
        }
        TextView tvItemTaskTitle = ViewHodler.get(convertView, R.id.tv_item_task_title);
        TextView tvItemGoto = ViewHodler.get(convertView, R.id.tv_item_goto);

        final HomeTaskBean.TaskInfo bean = list.get(position);
        // Progress is capped at the goal when shown: with condition 5, done 7 reads "(5/5)" and
        // done 3 reads "(3/5)". When done equals condition the else branch runs and prints the
        // same as the cap.
        if (bean.done > bean.condition) {
            tvItemTaskTitle.setText(bean.title + "(" + bean.condition + "/" + bean.condition + ")");
        } else {
            tvItemTaskTitle.setText(bean.title + "(" + bean.done + "/" + bean.condition + ")");
        }
        // A new listener is set on every bind, so a recycled button always posts the key of the
        // item it now shows. bean is final so that the anonymous class can capture it.
        tvItemGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getBusInstance().post(new HomeTaskEvent(bean.key));
            }
        });
        return convertView;
    }
}
