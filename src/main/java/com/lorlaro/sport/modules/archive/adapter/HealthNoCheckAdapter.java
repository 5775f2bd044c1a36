/*
 * Shows health-check feedback rows in four layouts, picking one for each item from its type field.
 * getViewType supplies that type, and OnCreateViewHolder maps each HealthCheckFeedBackType
 * constant to its numbered holder and matching layout.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.HealthCheckFeedBackType;
import com.lorlaro.sport.modules.archive.beans.HealthNoCheckBean;
import com.lorlaro.sport.modules.archive.holders.HealthNoCheckViewHolder1;
import com.lorlaro.sport.modules.archive.holders.HealthNoCheckViewHolder2;
import com.lorlaro.sport.modules.archive.holders.HealthNoCheckViewHolder3;
import com.lorlaro.sport.modules.archive.holders.HealthNoCheckViewHolder4;

public class HealthNoCheckAdapter extends RecyclerArrayAdapter<HealthNoCheckBean> {

    public HealthNoCheckAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The constants are checked in order: HEALTH_TAG, HEALTH_NO_CHECK, HEALTH_FLOW_tAG and
        // HEALTH_ERROR map to holders 1 through 4.
        if (viewType==HealthCheckFeedBackType.HEALTH_TAG){
            return new HealthNoCheckViewHolder1(parent, R.layout.item_no_check_health1);
        }else if (viewType==HealthCheckFeedBackType.HEALTH_NO_CHECK){
            return new HealthNoCheckViewHolder2(parent, R.layout.item_no_check_health2);
        }else if (viewType==HealthCheckFeedBackType.HEALTH_FLOW_tAG){
            return new HealthNoCheckViewHolder3(parent, R.layout.item_no_check_health3);
        }else if (viewType==HealthCheckFeedBackType.HEALTH_ERROR){
            return new HealthNoCheckViewHolder4(parent, R.layout.item_no_check_health4);
        }
        // A type that matches none of the four constants falls back to the first holder and layout
        // instead of failing.
        return new HealthNoCheckViewHolder1(parent, R.layout.item_no_check_health1);
    }

    @Override
    public int getViewType(int position) {
        // The type is read from getAllData() by position, so it must be one of the four known
        // constants or the item is shown in the first layout.
        return getAllData().get(position).type;
    }
}
