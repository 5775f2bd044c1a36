/*
 * Shows a mixed list of text and image entries. getViewType picks a type from each item's fields,
 * and OnCreateViewHolder maps that type to a text or image holder.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.DayAskItemBean;
import com.lorlaro.sport.modules.health.holder.DayAskItemImageHolder;
import com.lorlaro.sport.modules.health.holder.DayAskItemTextHolder;
import com.lorlaro.sport.utils.StringUtils;

public class DayAskItemAdapter extends RecyclerArrayAdapter<DayAskItemBean> {
    public DayAskItemAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

            // Type 2 is the only one that gets the image holder. Type 1 and any other value fall
            // back to the text holder.
            if (viewType == 1) {
                return new DayAskItemTextHolder(parent, R.layout.item_day_ask_text);
            } else if (viewType == 2) {
                return new DayAskItemImageHolder(parent,R.layout.item_day_ask_img);
            }
            return new DayAskItemTextHolder(parent, R.layout.item_day_ask_text);
    }

    @Override
    public int getViewType(int position) {

        if(!StringUtils.isEmpty(getItem(position).text)) {
            return 1;
        }else if(!StringUtils.isEmpty(getItem(position).image)) {
            return 2;
        }else {
            return 1;
        }

    }
}
