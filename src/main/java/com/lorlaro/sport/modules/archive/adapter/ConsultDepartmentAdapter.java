/*
 * Lists ConsultDepartmentBean items in a recycler list, binding each one through
 * ConsultDepartmentHolder with the item_consult_department layout.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.holders.ConsultDepartmentHolder;
import com.lorlaro.sport.modules.health.bean.ConsultDepartmentBean;

public class ConsultDepartmentAdapter extends RecyclerArrayAdapter<ConsultDepartmentBean> {

    public ConsultDepartmentAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not read, so every row uses this holder and layout.
        return new ConsultDepartmentHolder(parent,R.layout.item_consult_department);
    }
}
