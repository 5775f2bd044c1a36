/*
 * Pages through a list of image URLs in a ViewPager, one image per page. instantiateItem inflates
 * a page, starts a Glide bitmap load and adds the page to the container; destroyItem removes it
 * again, and isViewFromObject matches by identity because the page view is its own key. Once a
 * bitmap arrives the image gets a PhotoViewAttacher for zooming: a tap closes the hosting Activity
 * and a long press posts a ReviewImageLongClickEvent on the event bus. The Context must be an
 * Activity, since the tap handlers cast it.
 */
package com.lorlaro.sport.modules.archive.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.lorlaro.sport.R;
import com.lorlaro.sport.event.BusProvider;
import com.lorlaro.sport.event.ReviewImageLongClickEvent;
import com.maning.imagebrowserlibrary.view.photoview.OnViewTapListener;
import com.maning.imagebrowserlibrary.view.photoview.PhotoViewAttacher;

import java.util.List;

public class SingleAnswerViewPagerSheet extends PagerAdapter {

    /**
     * Held by reference; getCount and instantiateItem both read it, so changing it requires
     * notifying the adapter.
     */
    List<String> answerSheetModels;
    Context mContext;

    public SingleAnswerViewPagerSheet(List<String> answerSheetModels, Context mContext) {
        this.answerSheetModels = answerSheetModels;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // An empty list gives zero pages.
        return answerSheetModels.size();
    }

    /**
     * The object is the page view returned by instantiateItem, so it can be removed from the
     * container directly.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The URL is captured for the long-press event as well as for the load.
        String answerSheetModel = answerSheetModels.get(position);
        //container在这里就是ViewPager，是整个viewpager。这里主要返回了当前位置的视图
        RelativeLayout questionAnswerRl = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.ll_single_answer_sheet, null);
        // img shows the loaded bitmap; imageview_placeholder stays visible over it until a load
        // succeeds, and shows the failure image if the load fails.
        final ImageView img = (ImageView) questionAnswerRl.findViewById(R.id.imageview_zoom);
        final ImageView imageview_placeholder = (ImageView) questionAnswerRl.findViewById(R.id.imageview_placeholder);
        // The result goes to a SimpleTarget rather than an ImageView, so only onResourceReady is
        // handled there and the visible loading and failure states come from
        // imageview_placeholder.
        Glide.with(mContext).load(answerSheetModel)
                .asBitmap()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.image_loading_new)
                .fallback(R.mipmap.image_loading_new)
                .error(R.mipmap.image_load_failure_new)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        // Shows the failure image on the placeholder view; returning false lets
                        // Glide carry on with its own error handling.
                        imageview_placeholder.setVisibility(View.VISIBLE);
                        imageview_placeholder.setImageResource(R.mipmap.image_load_failure_new);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Returning false passes the bitmap on to the target below.
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Hides the placeholder so the loaded bitmap can be seen.
                        imageview_placeholder.setVisibility(View.GONE);
                        img.setImageBitmap(resource);
                        // The attacher is created only after the bitmap is set, so zooming works
                        // on the real image.
                        final PhotoViewAttacher attacher = new PhotoViewAttacher(img);
                        // Tapping the zoomable image closes the viewer, like a tap on the page
                        // itself.
                        attacher.setOnViewTapListener(new OnViewTapListener() {
                            @Override
                            public void onViewTap(View view, float x, float y) {
                                ((Activity) mContext).finish();
                            }
                        });

                        attacher.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                // The event carries the URL with the bitmap's height, width and
                                // byte count, e.g. a 1000 by 800 bitmap at 4 bytes per pixel
                                // reports 3,200,000 bytes; returning true consumes the long press.
                                BusProvider.getBusInstance().post(new ReviewImageLongClickEvent(answerSheetModel,resource.getHeight(),resource.getWidth(),resource.getByteCount()));
                                return true;
                            }
                        });
                        // Recomputes the attacher's display state now that its listeners and
                        // bitmap are in place.
                        attacher.update();
                    }
                });

        // Taps on the page outside the zoomable image also close the viewer; the cast requires
        // mContext to be an Activity.
        questionAnswerRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) mContext).finish();
            }
        });
        ((ViewPager) container).addView(questionAnswerRl);
        // The page view is returned as the key that isViewFromObject and destroyItem later
        // receive.
        return questionAnswerRl;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
