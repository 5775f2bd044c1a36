/*
 * Supplies consultation department rows to a list: the inherited array adapter holds
 * MyConsultDepartmentBean items, and each MyConsultDepartmentHolder receives the click callback
 * given to the constructor.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.holders.MyConsultDepartmentHolder;
import com.lorlaro.sport.modules.health.bean.MyConsultDepartmentBean;

public class MyConsultDepartmentAdapter extends RecyclerArrayAdapter<MyConsultDepartmentBean> {
    /**
     * Kept so every holder created later receives the same callback; it is set once in the
     * constructor.
     */
    MyConsultDepartmentHolder.OnItemClick onItemClick;

    public MyConsultDepartmentAdapter(Context context, MyConsultDepartmentHolder.OnItemClick onItemClick) {
        super(context);
        this.onItemClick = onItemClick;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder gets the shared callback, so clicks from any row reach the same handler.
        return new MyConsultDepartmentHolder(parent, R.layout.item_my_consult_department, onItemClick);
    }
}
