/*
 * Lists friend zone records using two row kinds, chosen from each item's item_type. The type and
 * student_id given at construction are passed into every record holder and every head holder
 * respectively.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.ZoneBean;
import com.lorlaro.sport.modules.archive.holders.FriendZoneRecordHeadViewHolder;
import com.lorlaro.sport.modules.archive.holders.FriendZoneRecordViewHolder;

public class FriendZoneRecordAdapter extends RecyclerArrayAdapter<ZoneBean> {

    int type;
    int student_id;
    public FriendZoneRecordAdapter(Context context,int type, int student_id) {
        super(context);
        this.type = type;
        this.student_id = student_id;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type of 0 gives a record row, and any other value falls through to the head row.
        if (viewType == 0) {
            return new FriendZoneRecordViewHolder(parent, R.layout.item_friend_zone_record, type);
        }
        return new FriendZoneRecordHeadViewHolder(parent, R.layout.item_friend_zone_record_head,student_id);
    }

    @Override
    public int getViewType(int position) {
        // The row kind comes from the item's own item_type field, so the data decides which holder
        // is used.
        return getItem(position).item_type;
    }
}
