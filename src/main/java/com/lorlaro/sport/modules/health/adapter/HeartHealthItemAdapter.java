/*
 * Shows a mixed list of HeartHealthItemBean entries, where each entry's item_type picks a text,
 * image or audio holder, each with its own layout.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.bean.HeartHealthItemBean;
import com.lorlaro.sport.modules.health.bean.HeartHealthItemType;
import com.lorlaro.sport.modules.health.holder.HeartHealthItemAudioHolder;
import com.lorlaro.sport.modules.health.holder.HeartHealthItemImageHolder;
import com.lorlaro.sport.modules.health.holder.HeartHealthItemTextHolder;

public class HeartHealthItemAdapter extends RecyclerArrayAdapter<HeartHealthItemBean> {

    public HeartHealthItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // The view type comes straight from the bean, so the item at this position must be
        // non-null.
        HeartHealthItemBean bean = getItem(position);
        return bean.item_type;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HeartHealthItemType.TEXT) {
            return new HeartHealthItemTextHolder(parent, R.layout.item_heart_health_text);
        } else if (viewType == HeartHealthItemType.IMAGE) {
            return new HeartHealthItemImageHolder(parent, R.layout.item_heart_health_img);
        } else if (viewType == HeartHealthItemType.AUDIO) {
            return new HeartHealthItemAudioHolder(parent, R.layout.item_heart_health_audio);
        }
        // Any item_type other than TEXT, IMAGE or AUDIO falls back to the text holder and layout,
        // so an unknown type still produces a row.
        return new HeartHealthItemTextHolder(parent, R.layout.item_heart_health_text);
    }
}
