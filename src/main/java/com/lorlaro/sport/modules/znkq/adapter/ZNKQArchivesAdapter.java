/*
 * Binds archive records to rows that show a marker image and a flow of tag labels taken from the
 * record's content. Tapping an image collects the mark_url of every item in the adapter, in
 * adapter order. It then opens MNImageBrowser at the tapped row, using the public transition,
 * indicator and orientation fields and a Glide image engine.
 */
package com.lorlaro.sport.modules.znkq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.NoDoubleClickListener;
import com.lorlaro.sport.common.views.TagFlow.FlowLayout1;
import com.lorlaro.sport.common.views.TagFlow.TagAdapter;
import com.lorlaro.sport.common.views.TagFlow.TagFlowLayout;
import com.lorlaro.sport.modules.health.response.GetHealthResultNewResponse;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class ZNKQArchivesAdapter extends BaseQuickAdapter<GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean, BaseViewHolder> {
    /**
     * Created once from the constructor's context and reused to inflate one tag view for each
     * content entry.
     */
    LayoutInflater mInflater;
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;//转场动画类型
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;//指示器类型
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;//屏幕方向，默认是竖屏-ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait
    private ImageEngine imageEngine = new GlideImageEngine();//使用的图片加载引擎

    /**
     * The list becomes the adapter's data, and the context serves only to build the inflater.
     */
    public ZNKQArchivesAdapter(List<GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean> list,Context context) {
        super(R.layout.item_znkq_archives, list);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        TagFlowLayout tf_content = helper.getView(R.id.tf_content);
        Glide.with(ivPic.getContext()).load(item.mark_url).into(ivPic);
        // A fresh TagAdapter is built from this item's content on every bind, so a reused row gets
        // its tags from the item it now shows.
        tf_content.setAdapter(new TagAdapter<String>(item.content) {
            @Override
            public View getView(FlowLayout1 parent, int position, String s) {
                // The flow layout is passed as the parent without attaching, so the tag's layout
                // params are resolved against it while the view itself is returned unattached.
                View tagView = mInflater.inflate(R.layout.item_znkq_record_tag, tf_content, false);
                TextView tv_label = tagView.findViewById(R.id.tv_label);
                tv_label.setText(s);
                return tagView;
            }
        });
        ivPic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The URL list is built at click time from getData(), so it matches the adapter's
                // current items; with rows A, B and C and a tap on B, the browser gets [A, B, C].
                ArrayList<String> stringList = new ArrayList<>();
                for(GetHealthResultNewResponse.DataBean.HealthDataBean.ListBeanX.ListBean bean: getData()){
                    stringList.add(bean.mark_url);
                }
                // The tapped row's layout position picks the starting image in that list, so the
                // tap on B opens at index 1, and show is given the clicked image view.
                MNImageBrowser.with(getContext())
                        .setTransformType(transformType)
                        .setIndicatorType(indicatorType)
                        .setIndicatorHide(false)
                        .setCustomShadeView(null)
                        .setCurrentPosition(helper.getLayoutPosition())
                        .setImageEngine(imageEngine)
                        .setImageList(stringList)
                        .setScreenOrientationType(screenOrientationType)
                        .show(v);
            }
        });
    }
}
