/*
 * Feeds ZNKQRecordListBean.InfoBean entries to a RecyclerArrayAdapter whose rows are all built as
 * ZNKQRecordViewHolder instances on the item_znkq_record layout.
 */
package com.lorlaro.sport.modules.znkq.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.bean.ZNKQRecordListBean;
import com.lorlaro.sport.modules.archive.holders.ZNKQRecordViewHolder;

public class ZNKQRecordAdapter extends RecyclerArrayAdapter<ZNKQRecordListBean.InfoBean> {

    public ZNKQRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZNKQRecordViewHolder(parent, R.layout.item_znkq_record);
    }
}
