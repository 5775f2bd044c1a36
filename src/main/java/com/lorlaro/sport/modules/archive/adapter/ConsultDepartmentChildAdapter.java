/*
 * Lists ConsultDepartmentChildBean items in a recycler list, binding each one through
 * ConsultDepartmentChildHolder with the item_consult_department_child layout.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.holders.ConsultDepartmentChildHolder;
import com.lorlaro.sport.modules.health.bean.ConsultDepartmentChildBean;

public class ConsultDepartmentChildAdapter extends RecyclerArrayAdapter<ConsultDepartmentChildBean>{

    public ConsultDepartmentChildAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is not read, so every row uses this one holder and layout.
        return new ConsultDepartmentChildHolder(parent,R.layout.item_consult_department_child);
    }
}
