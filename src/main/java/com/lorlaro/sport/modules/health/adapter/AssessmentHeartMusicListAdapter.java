/*
 * Binds day-list entries from the music response to a recycler list. The page index given at
 * construction is passed into every AssessmentHeartMusicViewHolder the adapter creates.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.health.holder.AssessmentHeartMusicViewHolder;
import com.lorlaro.sport.modules.health.response.GetMusicWenResponse;

public class AssessmentHeartMusicListAdapter extends RecyclerArrayAdapter<GetMusicWenResponse.DataBean.DayListBean> {

    /**
     * Page index handed on unchanged to each holder this adapter creates.
     */
    public int viewpager_index;

    public AssessmentHeartMusicListAdapter(Context context, int viewpager_index) {
        super(context);
        this.viewpager_index = viewpager_index;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AssessmentHeartMusicViewHolder(parent, R.layout.item_assessment_heart_music_list, viewpager_index);
    }


}
