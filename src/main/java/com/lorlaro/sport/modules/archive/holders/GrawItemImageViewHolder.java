/*
 * Shows one growth-record thumbnail in a Fresco SimpleDraweeView. The image address has a size
 * suffix appended for a 100dp by 60dp target.
 */
package com.lorlaro.sport.modules.archive.holders;

import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorlaro.sport.R;
import com.lorlaro.sport.common.views.easyrecyclerview.adapter.BaseViewHolder;
import com.lorlaro.sport.modules.archive.beans.GrawUpImageBean;
import com.lorlaro.sport.utils.CommonUtils;
import com.lorlaro.sport.utils.DisplayUtil;

public class GrawItemImageViewHolder extends BaseViewHolder<GrawUpImageBean> {
    SimpleDraweeView image;

    public GrawItemImageViewHolder(ViewGroup view, int layoutId) {
        super(view, layoutId);
        image = (SimpleDraweeView) $(R.id.image);
    }

    @Override
    public void setData(GrawUpImageBean data) {
        super.setData(data);
        // The request address is data.image, then an underscore, then the string getOSSImagePath
        // builds from the two sizes. Both sizes are converted from dp to pixels first, so the
        // suffix follows the screen density.
        image.setImageURI(Uri.parse(data.image + "_" + CommonUtils.getOSSImagePath(DisplayUtil.dp2px(getContext(), 100), DisplayUtil.dp2px(getContext(), 60))));
    }
}
