package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyItemTouchCallback;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.ImageBean;
import com.lorlaro.sport.modules.archive.holders.ImageViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * Picked photos/video of a post or a health question, with the add tile last. Drag and swipe act
 * on imageBeanList (set through setImageBeanList), like ConsultImageAdapter.
 */
public class ImageAdapter extends RecyclerArrayAdapter<ImageBean> implements MyItemTouchCallback.ItemTouchAdapter {

    List<ImageBean> imageBeanList;
    /**
     * True for the health-question form (HealthQuestionCreatActivity); the cells are the same.
     */
    boolean isHealthQuestion;

    public ImageAdapter(Context context) {
        super(context);
    }

    public ImageAdapter(Context context, boolean isHealthQuestion) {
        super(context);
        this.isHealthQuestion = isHealthQuestion;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(parent, R.layout.item_grow_up_image);
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // The add tile (last item) neither moves nor takes another item's place.
        if (fromPosition == imageBeanList.size() - 1 || toPosition == imageBeanList.size() - 1) {
            return;
        }
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(imageBeanList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(imageBeanList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        imageBeanList.remove(position);
        notifyItemRemoved(position);
    }

    public void setImageBeanList(List<ImageBean> imageBeanList) {
        this.imageBeanList = imageBeanList;
    }
}
