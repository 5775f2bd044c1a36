/*
 * Shows a list of image URLs, one item view per URL, loading each into the item's image view
 * through the shared Glide preview loader.
 */
package com.lorlaro.sport.modules.hospital.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.utils.ImageLoaderUtils;

import java.util.List;

public class HospitalMentalAnswerPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HospitalMentalAnswerPicAdapter(List<String> data, Context context) {
        super(R.layout.item_hospital_mental_answer_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        // Each bind reloads the URL, so a reused item view shows the new item's image once loading
        // finishes; what a null or empty URL shows is decided by ImageLoaderUtils.
        ImageLoaderUtils.displayPreviewImageByGlide(imageView.getContext(), url, imageView);
    }
}
