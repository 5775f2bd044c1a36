/*
 * Recycler adapter for the fill-in options of one question, identified by a test index and a
 * QuestionsBean that it hands to every view holder it creates. It also holds the user's saved
 * answers in textEd, which each holder reads by adapter position to restore typed text when a row
 * is rebound.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.health.bean.HeartHealthItemBean;
import com.lorlaro.sport.modules.health.holder.HHFillInOptionViewHolder;
import com.lorlaro.sport.modules.main.beans.QuestionsBean;
import com.lorlaro.sport.modules.practice.beans.UserFillInBean;

import java.util.List;

public class HHFillInOptionAdapter extends RecyclerArrayAdapter<HeartHealthItemBean> {
    /**
     * Only the most recently created holder is kept here; each new one overwrites it.
     */
    private HHFillInOptionViewHolder fillInOptionViewHolder;
    private List<UserFillInBean> textEd;
    private int testIndex;
    QuestionsBean questionsBean;

    public HHFillInOptionAdapter(Context context, int index,QuestionsBean questionsBean){
        super(context);
        this.testIndex = index;
        this.questionsBean=questionsBean;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        fillInOptionViewHolder = new HHFillInOptionViewHolder(parent, R.layout.item_hh_fillin_option, testIndex, this,questionsBean);
        return fillInOptionViewHolder;
    }

    public List<UserFillInBean> getTextEd() {
        return textEd;
    }

    public void setTextEd(List<UserFillInBean> textEd) {
        this.textEd = textEd;
    }
}
