/*
 * Lists StudentGrowUpEntity records through RecyclerArrayAdapter and builds each row as a
 * StudentGrowUpViewHolder on item_student_grow_up.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.db.entity.StudentGrowUpEntity;
import com.lorlaro.sport.modules.archive.holders.StudentGrowUpViewHolder;

/**
 * Growth archive records; type (the caller's eventType) is passed to every row.
 */
public class StudentGrowUpAdapter extends RecyclerArrayAdapter<StudentGrowUpEntity> {

    /**
     * Fixed at construction and handed unchanged to every holder created.
     */
    int type;

    public StudentGrowUpAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder class and layout.
        return new StudentGrowUpViewHolder(parent, R.layout.item_student_grow_up, type);
    }
}
