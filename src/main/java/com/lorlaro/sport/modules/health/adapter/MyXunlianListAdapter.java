/*
 * Shows JizhuxunlianDetailBean items as item_my_xunlian rows, each bound by
 * XunlianRecordListHolder, with the item list kept in the RecyclerArrayAdapter base.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.JizhuxunlianDetailBean;
import com.lorlaro.sport.modules.health.holder.XunlianRecordListHolder;

public class MyXunlianListAdapter extends RecyclerArrayAdapter<JizhuxunlianDetailBean> {
    public MyXunlianListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is never read here, so each row is created the same way from parent.
        return new XunlianRecordListHolder(parent, R.layout.item_my_xunlian);
    }

}
