/*
 * Binds the child entries of a mouth report to rows with a marker picture and tag labels. Each
 * entry's content string is split on commas into tags shown in a TagFlowLayout, and an empty
 * content clears the layout instead. Tapping a picture collects the mark URL of every entry in
 * adapter order. It then opens MNImageBrowser at the tapped row, configured by the public
 * transition, indicator and orientation fields and a Glide engine.
 */
package com.lorlaro.sport.modules.znkq.adapter;

import android.app.Activity;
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
import com.lorlaro.sport.db.bean.ZNKQReportBean;
import com.lorlaro.sport.utils.GlideImageEngine;
import com.lorlaro.sport.utils.StringUtils;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;
import java.util.List;

public class ZNKQReportAdapter extends BaseQuickAdapter<ZNKQReportBean.MouthInfoBean.ChildBean, BaseViewHolder> {
    /**
     * Created from the activity passed to the constructor and reused for every tag view inflated
     * in convert.
     */
    LayoutInflater mInflater;
    public ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;//转场动画类型
    public ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;//指示器类型
    public ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait;//屏幕方向，默认是竖屏-ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait
    private ImageEngine imageEngine = new GlideImageEngine();//使用的图片加载引擎

    public ZNKQReportAdapter(List<ZNKQReportBean.MouthInfoBean.ChildBean> list, Activity activity) {
        super(R.layout.item_znkq_report, list);
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZNKQReportBean.MouthInfoBean.ChildBean item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        TagFlowLayout tf_content = helper.getView(R.id.tf_content);
        Glide.with(ivPic.getContext()).load(item.getMark_url()).into(ivPic);
        // Content is a comma-separated list of tags
        if(!StringUtils.isEmpty(item.getContent())){
            // Java's split drops trailing empty strings, so "a,b," gives the two tags a and b,
            // while "a,,b" gives three tags with an empty one in the middle.
            tf_content.setAdapter(new TagAdapter<String>(item.getContent().split(",")) {
                @Override
                public View getView(FlowLayout1 parent, int position, String s) {
                    // The tag is inflated against the flow layout without attaching, so its layout
                    // params fit that parent and the view is returned for the flow layout to
                    // place.
                    View tagView = mInflater.inflate(R.layout.item_znkq_record_tag, tf_content, false);
                    TextView tv_label = tagView.findViewById(R.id.tv_label);
                    tv_label.setText(s);
                    return tagView;
                }
            });
        } else {
            // This branch sets no new adapter, so the call clears any tag views a recycled row
            // still holds from its previous item.
            tf_content.removeAllViews();
        }
        ivPic.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The list is rebuilt on each click from getData(), so additions or removals since
                // binding are reflected; for entries A, B and C and a tap on C, the browser
                // receives [A, B, C].
                ArrayList<String> stringList = new ArrayList<>();
                for(ZNKQReportBean.MouthInfoBean.ChildBean bean: getData()){
                    stringList.add(bean.getMark_url());
                }
                // setCurrentPosition takes the tapped row's layout position as the start index, so
                // the tap on C opens at index 2, and show receives the clicked image view.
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
