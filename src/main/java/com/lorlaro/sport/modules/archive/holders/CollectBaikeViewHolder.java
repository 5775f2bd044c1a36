/*
 * Binds one collected article row: the cover image through Fresco, the title, the subtitle,
 * optional category and author labels, and the view and collection counts formatted by
 * CommonUtils.getReadNum. A click on the usage icon passes the clicked view and the bean to the
 * ShowUsagePopLisenter given to the constructor, and the popup itself is left to that listener.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.presenter.ShowUsagePopLisenter;
import com.lorlaro.sport.modules.main.beans.BaikeListBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

/**
 * Description:百科收藏列表
 */
public class CollectBaikeViewHolder extends BaseViewHolder<BaikeListBean> {

    SimpleDraweeView image = $(R.id.image);

    TextView tv_title = $(R.id.tv_title);

    TextView tv_content = $(R.id.tv_content);

    TextView tv_tag = $(R.id.tv_tag);
    TextView tv_watch = $(R.id.tv_watch);

    ImageView iv_uesage = $(R.id.iv_uesage);

    TextView tv_auth = $(R.id.tv_auth);
    TextView tv_like = $(R.id.tv_like);
    ImageView iv_collect = $(R.id.iv_collect);


    /**
     * Supplied by the owner of the list; it must be non-null by the time the usage icon is
     * clicked.
     */
    ShowUsagePopLisenter lisenter;
    public CollectBaikeViewHolder(ViewGroup parent, int res,ShowUsagePopLisenter lisenter) {
        super(parent, res);
        this.lisenter = lisenter;
    }

    @Override
    public void setData(final BaikeListBean data) {
        super.setData(data);
        Uri uri = Uri.parse(data.img);
        // GIFs are detected by a case-insensitive ".gif" suffix and get a controller with autoplay
        // so they animate; other images go through setImageURI. data.img must be non-null, since
        // it is parsed and lower-cased here.
        if (data.img.toLowerCase().endsWith(".gif")) {
            AbstractDraweeController mControllerCheck = Fresco
                    .newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            image.setController(mControllerCheck);
        } else {
            image.setImageURI(uri);
        }
        tv_title.setText(data.getTitle() == null ? "" : data.getTitle());
        tv_content.setText(data.subtitle != null ? data.subtitle : "");

        // An empty category hides the label entirely rather than showing a blank one. Both
        // branches set visibility, so recycled rows do not keep old state.
        if (StringUtils.isEmpty(data.cate_name)){
            tv_tag.setVisibility(View.GONE);
        }else{
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(data.cate_name);
        }

        if (StringUtils.isEmpty(data.auther_name)){
            tv_auth.setVisibility(View.GONE);
        }else{
            tv_auth.setVisibility(View.VISIBLE);
            tv_auth.setText(data.auther_name);
        }


        // Counts are parsed from strings before formatting, so the bean supplies them as text.
        tv_watch.setText(CommonUtils.getReadNum(StringUtils.parseInt(data.view_num)));
        tv_like.setText(CommonUtils.getReadNum(StringUtils.parseInt(data.collection_num)));

        iv_uesage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisenter.showpop(v,data);
            }
        });

    }
}
