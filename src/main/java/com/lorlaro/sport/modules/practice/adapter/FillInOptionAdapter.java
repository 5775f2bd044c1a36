/*
 * A RecyclerArrayAdapter of wrapped fill-in answer items whose view holders are all built with the
 * same testIndex and a reference back to this adapter, so they can reach canEdit and textEd. The
 * index is fixed in the constructor, while canEdit and textEd are set by callers through their
 * setters.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.practice.beans.FillInAnswer;
import com.lorlaro.sport.modules.practice.beans.ItemWrapper;
import com.lorlaro.sport.modules.practice.beans.UserFillInBean;
import com.lorlaro.sport.modules.practice.holder.FillInOptionViewHolder;

import java.util.List;

public class FillInOptionAdapter extends RecyclerArrayAdapter<ItemWrapper<FillInAnswer.Item>> {
    private FillInOptionViewHolder fillInOptionViewHolder;

    public FillInOptionAdapter(Context context, int index) {
        super(context);
        testIndex = index;
    }

    private boolean canEdit;
    /**
     * Stored by reference; it stays null until setTextEd is called.
     */
    private List<UserFillInBean> textEd;

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the most recently created holder stays in fillInOptionViewHolder; each new holder
        // overwrites the last.
        fillInOptionViewHolder = new FillInOptionViewHolder(parent, R.layout.item_fillin_option, testIndex,this);
        return fillInOptionViewHolder;
    }

    /**
     * Declared below its first use but assigned in the constructor, so it is set before any holder
     * is created.
     */
    private int testIndex;

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public List<UserFillInBean> getTextEd() {
        return textEd;
    }

    public void setTextEd(List<UserFillInBean> textEd) {
        this.textEd = textEd;
    }
}
