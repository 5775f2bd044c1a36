/*
 * Binds one article-style entry into a row: a main picture loaded through Fresco, then title,
 * subtitle, category name and a formatted visit count. A picture URL ending in ".gif" gets a
 * controller that plays the animation automatically, while any other URL is set directly. Null
 * text fields show as empty text.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.ZhongdianBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

public class ZhongdianHolder extends BaseViewHolder<ZhongdianBean> {

    SimpleDraweeView image;//图片

    TextView tv_title;//标题
    TextView tv_content;//正文
    TextView tv_tag;//标签
    TextView tv_watch;//阅读

    public ZhongdianHolder(ViewGroup parent, int res) {
        super(parent, res);
        image = $(R.id.image);

        tv_title = $(R.id.tv_title);
        tv_content = $(R.id.tv_content);
        tv_tag = $(R.id.tv_tag);
        tv_watch = $(R.id.tv_watch);
    }

    @Override
    public void setData(ZhongdianBean data) {
        super.setData(data);

        Uri uri = Uri.parse(data.getMain_picture_url());
        // The check lower-cases the URL first, so ".GIF" also counts as animated.
        if (data.getMain_picture_url().toLowerCase().endsWith(".gif")) {
            // A new controller is built on each bind and replaces the one the view held before.
            AbstractDraweeController controller =
                    Fresco.newDraweeControllerBuilder()
                            .setUri(uri)
                            //设置为自动播放动画
                            .setAutoPlayAnimations(true)
                            .build();
            //设置Controller
            image.setController(controller);

        } else {
            image.setImageURI(uri);
        }

        String title = (data.getTitle() == null ? "" : data.getTitle());
        tv_title.setText(title);

        String contents = (data.getSub_title() == null ? "" : data.getSub_title());
        tv_content.setText(contents);

        String tag = (data.getCate_name() != null ? data.getCate_name() : "");
        tv_tag.setText(tag);

        // visited_num is a string; it is parsed to an int and passed to getReadNum, whose result
        // is the text shown.
        String send_num = CommonUtils.getReadNum(StringUtils.parseInt(data.getVisited_num()));
        tv_watch.setText(send_num);

    }
}
