/*
 * Shows consult images in a recycler list and lets drag and swipe gestures reorder or delete them
 * through MyItemTouchCallback.ItemTouchAdapter. Both gesture methods act on imageBeanList, which
 * comes in through setImageBeanList and has to be set before any gesture is handled. After
 * changing the list, each method tells the RecyclerView which rows moved or went away.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.MyItemTouchCallback;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.modules.archive.beans.ImageBean;
import com.lorlaro.sport.modules.archive.holders.ConsultImageViewHolder;

import java.util.Collections;
import java.util.List;

public class ConsultImageAdapter extends RecyclerArrayAdapter<ImageBean> implements MyItemTouchCallback.ItemTouchAdapter {
    List<ImageBean> imageBeanList;
    public ConsultImageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConsultImageViewHolder(parent,R.layout.item_add_consult_image);
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // If either end of the drag is the last index, nothing moves and no notification is sent,
        // so the last item always keeps its place.
        if (fromPosition == imageBeanList.size()-1 || toPosition == imageBeanList.size()-1) {
            // 最后一项不参与移动
        } else {
            // Adjacent swaps walk the dragged item one slot at a time: moving 0 to 2 swaps 0 with
            // 1, then 1 with 2, so the item lands at 2 and the two items it passed shift up by
            // one.
            if (fromPosition < toPosition) {
                // （6）如果是原位置小于目标位置，即是将前面的项拖拽到后面（用户由上往下拖拽），
                for (int i = fromPosition; i < toPosition; i++) {
                    // 这时需要把原位置到目标位置之间的数据向上移一位
                    Collections.swap(imageBeanList, i, i + 1);
                }
            } else {
                // （7）如果是原位置大于目标位置，即是将后面的项拖拽到前面（用户由下往上拖拽），
                for (int i = fromPosition; i > toPosition; i--) {
                    // 这时需要把原位置到目标位置之间的数据向下移一位
                    Collections.swap(imageBeanList, i, i - 1);
                }
            }
            // （8）通知Adapter数据集合变动了
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onSwiped(int position) {
        // （10）删除数据
        imageBeanList.remove(position);
        // （11）通知数据集合有changed到RecyclerView里面
        notifyItemRemoved(position);
    }

    public void setImageBeanList(List<ImageBean> imageBeanList) {
        this.imageBeanList = imageBeanList;
    }
}
