/*
 * Shows a list of image URLs as thumbnails loaded with Glide. Tapping a thumbnail opens
 * MNImageBrowser over the whole list, starting at the tapped image. The browser's transform,
 * indicator and orientation settings come from this adapter's public fields, which are read at tap
 * time.
 */
package com.lorlaro.sport.modules.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class HealthAITTAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    LayoutInflater mInflater;
    public HealthAITTAdapter(List<String> data, Context context) {
        super(R.layout.item_health_aitt, data);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        final ImageView iv_pic = helper.getView(R.id.iv_pic);
        //加载图片
        Glide.with(iv_pic.getContext()).load(item).into(iv_pic);
        //点击
        iv_pic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                //配置图片路径
                ArrayList<String> list = new ArrayList<>();
                for (String item : getData()) {
                    list.add(item);
                }

                //准备工作
                MNImageBrowser
                        .with(getContext())
                        .setTransformType(transformType)
                        .setIndicatorType(indicatorType)
                        .setIndicatorHide(false)
                        .setCustomShadeView(null)
                        .setCurrentPosition(helper.getLayoutPosition())
                        .setImageEngine(imageEngine)
                        .setImageList(list)
                        .setScreenOrientationType(screenOrientationType)
                        .show(v);
            }
        });
    }
    /**
     * The public fields below are read on each tap, so changing them affects only later taps.
     */
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;
    /**
     * Image engine used by the browser to load full-size images.
     */
    private ImageEngine imageEngine = new GlideImageEngine();

}
