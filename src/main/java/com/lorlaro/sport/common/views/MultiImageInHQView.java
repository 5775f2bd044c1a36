package com.lorlaro.sport.common.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * MultiImageView of a health question; with the mask (zhezhao) on, the images are covered with
 * grey so that only the asker sees them.
 */
public class MultiImageInHQView extends MultiImageView {
    private boolean needShowZheZhao = false;

    public MultiImageInHQView(Context context) {
        super(context);
    }

    public MultiImageInHQView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedShowZheZhao(boolean needShowZheZhao) {
        this.needShowZheZhao = needShowZheZhao;
        for (ImageView imageView : imageViews) {
            applyMask(imageView);
        }
    }

    @Override
    protected void onImageViewAdded(ImageView imageView) {
        applyMask(imageView);
    }

    private void applyMask(ImageView imageView) {
        if (needShowZheZhao) {
            imageView.setColorFilter(Color.parseColor("#E6DDDDDD"));
        } else {
            imageView.clearColorFilter();
        }
    }
}
