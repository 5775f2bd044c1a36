/*
 * Drives a recycler list of practice answer options and links its view holders to the hosting
 * screen. Each holder created here gets the adapter itself. The adapter forwards option clicks to
 * the OnRadioButtonClickListener and image taps to the OnImagePreivewListener. Alongside the items
 * it keeps selection state that holders and host read and write: a set of checked positions, the
 * playing position, the previously selected position and a list of previous multiple selections.
 */
package com.lorlaro.sport.modules.practice.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lorlaro.sport.R;
import com.lorlaro.sport.modules.practice.beans.ItemWrapper;
import com.lorlaro.sport.modules.practice.beans.SingleAnswer;
import com.lorlaro.sport.modules.practice.holder.PracticeOptionViewHolder;
import com.lorlaro.sport.modules.practice.holder.PracticeOptionViewHolder.OnImagePreivewListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PracticeOptionAdapter extends RecyclerArrayAdapter<ItemWrapper<SingleAnswer.Item>> implements PracticeOptionViewHolder.OnPlayClickListener, PracticeOptionViewHolder.OnImagePreivewListener {
    /**
     * The listener is copied into each holder when it is created, so it must be set before holders
     * are built; holders made earlier keep the old value.
     */
    public void setOnImagePreivewListener(OnImagePreivewListener mOnImagePreivewListener) {
        this.mOnImagePreivewListener = mOnImagePreivewListener;
    }

    private OnImagePreivewListener mOnImagePreivewListener;
    public interface OnRadioButtonClickListener{
        void OnRadioButtonClick(int position, boolean isCheck);
    }
    private OnRadioButtonClickListener onRadioButtonClickListener;
    private PracticeOptionViewHolder practiceOptionViewHolder;

    public PracticeOptionAdapter(Context context, int collection) {
        super(context);
        this.collection = collection;
    }

    /**
     * 多选所选 checkbox
     */
    private Set<Integer> checkedItems = new HashSet<>();

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the most recently created holder stays in this field; earlier ones are still bound
        // but no longer referenced here.
        practiceOptionViewHolder=new PracticeOptionViewHolder(parent, R.layout.item_practice_option, this,collection);
        practiceOptionViewHolder.setOnPlayClickListener(this);
        practiceOptionViewHolder.setOnImagePreivewListener(mOnImagePreivewListener);
        return practiceOptionViewHolder;
    }

    public void setOnRadioButtonClick(OnRadioButtonClickListener onRadioButtonClickListener){
        this.onRadioButtonClickListener = onRadioButtonClickListener;
    }

    @Override
    public void onPlayClick(int index, boolean isChecked) {
        // Called without a null check, so setOnRadioButtonClick must have been called before any
        // option is clicked.
        onRadioButtonClickListener.OnRadioButtonClick(index,isChecked);
    }
    public void removeCheckedPosition(int position){
        // Removes by value, because the int is boxed to an Integer, so it drops that position from
        // the set.
        checkedItems.remove(position);
    }
    public void clearCheckedItems(){
        checkedItems.clear();
    }

    @Override
    public void onImageClick(int index, ImageView imageView, String url) {
        mOnImagePreivewListener.onImageClick(index,imageView,url);
    }

    /**
     * Returns the live set itself, so changes made by the caller change the adapter's selection
     * state.
     */
    public Set<Integer> getCheckedItems() {
        return checkedItems;
    }
    public void addCheckedPosition(int mCheckPosition){
        checkedItems.add(mCheckPosition);
    }
    public void addCheckedPositions(List<Integer> indexs){
        checkedItems.addAll(indexs);
    }

    /**
     * 单选播放的 indicator
      */
    private int mPlayCheckPosition = -1;

    public int getmPlayCheckPosition() {
        return mPlayCheckPosition;
    }
    public void setmPrevSelected(int mPrevSelected) {
        this.mPrevSelected = mPrevSelected;
    }
    public List<Integer> getMultiPrevSelected() {
        return mMultiPrevSelected;
    }
    public void setMultiPrevSelected(List<Integer> multiPrevSelected) {
        mMultiPrevSelected = multiPrevSelected;
    }

    /**
     * 缓存上一个选中的值
     */
    private int mPrevSelected = -1;

    public int getmPrevSelected() {
        return mPrevSelected;
    }


    private List<Integer> mMultiPrevSelected;

    public void setmPlayCheckPosition(int mPlayCheckPosition) {
        this.mPlayCheckPosition = mPlayCheckPosition;
    }

    public int collection;
    public boolean canScale = false;
    public int scalePosition = -1;

}
