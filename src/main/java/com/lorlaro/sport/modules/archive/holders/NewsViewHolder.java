/*
 * Binds one article from the explore index response to a row: a cover image, title, subtitle,
 * category tag, and a read count formatted by CommonUtils.getReadNum. A cover URL ending in .gif,
 * checked without regard to case, gets a Fresco controller that plays the animation automatically.
 * Any other URL is set directly on the SimpleDraweeView.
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
import com.lorlaro.sport.modules.archive.vo.GetExploreIndexResponse;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.StringUtils;

public class NewsViewHolder extends BaseViewHolder<GetExploreIndexResponse.DataBean.ArticleListBean> {

    SimpleDraweeView image = $(R.id.image);
    TextView tv_title = $(R.id.tv_title);
    TextView tv_content = $(R.id.tv_content);
    TextView tv_tag = $(R.id.tv_tag);
    TextView tv_watch = $(R.id.tv_watch);

    public NewsViewHolder(ViewGroup parent, int itemType) {
        super(parent, itemType);
    }

    @Override
    public void setData(GetExploreIndexResponse.DataBean.ArticleListBean data) {
        super.setData(data);

        // getMain_picture_url() is dereferenced here and on the next line without a null check, so
        // the bean must carry a URL.
        Uri uri = Uri.parse(data.getMain_picture_url()); //传入Uri对象
        //判断是否是gif动图
        if (data.getMain_picture_url().toLowerCase().endsWith(".gif")) {
            // Example: "cover.GIF" is lowercased to "cover.gif" and takes this branch.
            AbstractDraweeController controller =
                    Fresco.newDraweeControllerBuilder()
                            .setUri(uri)
                            .setAutoPlayAnimations(true) //设置加载图片完成后是否直接进行播放
                            .build();

            image.setController(controller);
        } else {
            image.setImageURI(uri);
        }
        // Null title, subtitle and tag are shown as empty text, which clears any value left from
        // the row's previous item.
        tv_title.setText(data.getTitle() == null ? "" : data.getTitle());
        tv_content.setText(data.getSub_title() == null ? "" : data.getSub_title());
        tv_tag.setText(data.getCate_name() != null ? data.getCate_name() : "");
        // The visited count arrives as a string and is parsed to an int before formatting.
        tv_watch.setText(CommonUtils.getReadNum(StringUtils.parseInt(data.getVisited_num())));
    }
}
