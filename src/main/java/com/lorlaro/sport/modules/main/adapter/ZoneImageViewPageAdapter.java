/*
 * Supplies ViewPager pages, one ImageView per string in the list, loaded through Glide and scaled
 * according to the hasRatio flag; the optional click listener receives the page index, its string
 * and the ImageView. Each page view is returned as its own key object, so isViewFromObject
 * compares by identity and destroyItem removes that same view.
 */
package com.lorlaro.sport.modules.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 成长录卡片里的图片翻页。hasRatio 为 true 时图片按原比例完整显示，否则裁剪铺满
 */
public class ZoneImageViewPageAdapter extends PagerAdapter {

    public interface ItemClickListener {
        void itemClick(int position, String res, ImageView imageView);
    }

    private final List<String> images;
    private final Context context;
    private final boolean hasRatio;
    /**
     * Read at click time rather than captured, so setting it after pages exist still affects them.
     */
    private ItemClickListener clickListener;

    public ZoneImageViewPageAdapter(List<String> images, Context context, boolean hasRatio) {
        this.images = images;
        this.context = context;
        this.hasRatio = hasRatio;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // A fresh ImageView is built for every page; nothing is recycled between positions.
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(hasRatio ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        final String res = images.get(position);
        Glide.with(context).load(res).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.itemClick(position, res, imageView);
                }
            }
        });
        // The view has to be added to the container before it is returned as the page key.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
