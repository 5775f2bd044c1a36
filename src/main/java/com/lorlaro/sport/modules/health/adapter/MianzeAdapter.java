/*
 * Backs an AdapterView with a list of MianzeBean, one row per bean showing its content text.
 * getCount and getItem read the list passed to the constructor, and getView inflates item_mianze
 * and writes the bean's content into its tv_content view.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.bean.MianzeBean;
import com.lorlaro.sport.utils.ViewHodler;

import java.util.List;

public class MianzeAdapter extends BaseAdapter {
    List<MianzeBean> resultListBeans;
    Context context;
    LayoutInflater inflater;

    public MianzeAdapter(List<MianzeBean> resultListBeans, Context context) {
        this.resultListBeans = resultListBeans;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list is kept by reference and must not be null. Callers that change it need to
        // refresh the adapter before new rows appear.
        return resultListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return resultListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_mianze, null);
        TextView tvContent = ViewHodler.get(view, R.id.tv_content);
        final MianzeBean singleListBean = resultListBeans.get(position);
        tvContent.setText(singleListBean.content);
        return view;
    }
}
