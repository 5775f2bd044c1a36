/*
 * Binds one health encyclopedia article card: cover image, title, subtitle, optional category tag
 * and author, and formatted view and collection counts. Animated GIF covers get a Fresco
 * controller that plays them automatically, while other covers load directly by URI. The usage
 * icon does nothing itself; it hands the tapped view and the article to the ShowUsagePopLisenter
 * passed in at construction.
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

public class HealthBaikeViewHolder extends BaseViewHolder<BaikeListBean> {
    SimpleDraweeView image;
    TextView tv_title, tv_content, tv_tag, tv_watch, tv_auth, tv_like;
    ImageView iv_collect, iv_uesage;

    ShowUsagePopLisenter lisenter;

    public HealthBaikeViewHolder(ViewGroup view, int layoutId, ShowUsagePopLisenter lisenter) {
        super(view, layoutId);
        this.lisenter = lisenter;
        image = (SimpleDraweeView) $(R.id.image);
        tv_title = (TextView) $(R.id.tv_title);
        tv_content = (TextView) $(R.id.tv_content);
        tv_tag = (TextView) $(R.id.tv_tag);
        tv_watch = (TextView) $(R.id.tv_watch);
        iv_uesage = (ImageView) $(R.id.iv_uesage);
        tv_auth = (TextView) $(R.id.tv_auth);
        tv_like = (TextView) $(R.id.tv_like);
        iv_collect = (ImageView) $(R.id.iv_collect);
    }

    @Override
    public void setData(final BaikeListBean data) {
        super.setData(data);
        Uri uri = Uri.parse(data.img);
        // The .gif test is case-insensitive, so A.GIF also animates. data.img must be non-null
        // because toLowerCase is called on it.
        if (data.img.toLowerCase().endsWith(".gif")) {
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
            image.setController(controller);
        } else {
            image.setImageURI(uri);
        }
        // A null title or subtitle becomes an empty string, so a recycled row never keeps the
        // previous article's text.
        tv_title.setText(data.getTitle() == null ? "" : data.getTitle());
        tv_content.setText(data.subtitle == null ? "" : data.subtitle);
        // Both branches set visibility because the holder may be reused from a row where the tag
        // was hidden; the author line below follows the same rule.
        if (StringUtils.isEmpty(data.cate_name)) {
            tv_tag.setVisibility(View.GONE);
        } else {
            tv_tag.setVisibility(View.VISIBLE);
            tv_tag.setText(data.cate_name);
        }

        if (StringUtils.isEmpty(data.auther_name)) {
            tv_auth.setVisibility(View.GONE);
        } else {
            tv_auth.setVisibility(View.VISIBLE);
            tv_auth.setText(data.auther_name);
        }

        // Counts arrive as strings, are parsed with StringUtils.parseInt, and are then formatted
        // for display by getReadNum.
        tv_watch.setText(CommonUtils.getReadNum(StringUtils.parseInt(data.view_num)));
        tv_like.setText(CommonUtils.getReadNum(StringUtils.parseInt(data.collection_num)));

        iv_uesage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures data, so the popup receives the article bound in this
                // setData call.
                lisenter.showpop(v, data);
            }
        });

    }
}
